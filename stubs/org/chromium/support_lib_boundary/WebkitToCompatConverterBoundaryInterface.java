// Stand-in for Chromium's WebView support-library boundary interface WebkitToCompatConverterBoundaryInterface (only named by the app).
package org.chromium.support_lib_boundary;

public interface WebkitToCompatConverterBoundaryInterface {
}
