// Stand-in for androidx.webkit WebResourceErrorCompat.
package webkitcompat;

public abstract class ResourceError {
}
