// Stand-in for androidx.webkit JavaScriptReplyProxyImpl: the reply side of a web message, kept as the peer of the
// WebView's reply proxy.
package app.compat;

public class DialogCallback {
}
