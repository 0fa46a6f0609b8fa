// Stand-in for androidx.webkit WebViewCompat.WebMessageListener: receives the messages a page posts.
package webkitcompat;

import android.net.Uri;
import android.webkit.WebView;

import app.compat.DialogCallback;

public interface MessageListener {
    void onPostMessage(WebView view, MessageData message, Uri sourceOrigin, boolean isMainFrame, DialogCallback replyProxy);
}
