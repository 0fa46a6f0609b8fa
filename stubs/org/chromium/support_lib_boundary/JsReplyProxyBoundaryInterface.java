// Stand-in for Chromium's WebView support-library boundary interface JsReplyProxyBoundaryInterface (only named by the app).
package org.chromium.support_lib_boundary;

public interface JsReplyProxyBoundaryInterface extends IsomorphicObjectBoundaryInterface {
}
