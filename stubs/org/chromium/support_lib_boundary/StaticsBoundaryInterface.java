// Stand-in for Chromium's WebView support-library boundary interface StaticsBoundaryInterface: the WebView statics
// the app asks about.
package org.chromium.support_lib_boundary;

public interface StaticsBoundaryInterface {
    boolean isMultiProcessEnabled();
}
