/*
 * Extends ResourceError with a platform WebResourceError field and a boundary-interface field,
 * both initially null.
 */
package app.compat;

import android.webkit.WebResourceError;

import org.chromium.support_lib_boundary.WebResourceErrorBoundaryInterface;

import webkitcompat.ResourceError;

public final class WebResourceErrorHolder extends ResourceError {
    public WebResourceError error;
    public WebResourceErrorBoundaryInterface errorBoundary;
}
