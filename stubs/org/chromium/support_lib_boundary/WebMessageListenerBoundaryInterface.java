// Stand-in for Chromium's WebView support-library boundary interface WebMessageListenerBoundaryInterface (with getSupportedFeatures from its FeatureFlagHolder parent).
package org.chromium.support_lib_boundary;

import android.net.Uri;
import android.webkit.WebView;

import org.json.JSONException;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

public interface WebMessageListenerBoundaryInterface {
    String[] getSupportedFeatures();

    void onPostMessage(WebView view, InvocationHandler message, Uri sourceOrigin, boolean isMainFrame, InvocationHandler replyProxy)
            throws IllegalAccessException, InvocationTargetException, JSONException;
}
