// Stand-in for Chromium's WebView support-library boundary interface WebMessagePortBoundaryInterface (only named by the app).
package org.chromium.support_lib_boundary;

public interface WebMessagePortBoundaryInterface {
}
