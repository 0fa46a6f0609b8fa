// Stand-in for Glide's RequestOptions: the disk-cache strategy and memory-cache skipping a request asks for, and the
// lock that makes a shared options object copy itself instead of changing.
package app.request;

public class RequestOptions {
    /** The shared skip-memory-cache options, built once by the first caller. */
    public static RequestOptions skipMemoryCacheOptions;
    public boolean isLocked;
    public boolean isAutoCloneEnabled;
    public Object diskCacheStrategy;
    public boolean skipMemoryCache;

    /**
     * isLocked is ignored here; Glide throws IllegalStateException when locked options are
     * changed.
     */
    public RequestOptions diskCacheStrategy(Object strategy) {
        RequestOptions options = isAutoCloneEnabled ? copy() : this;
        options.diskCacheStrategy = strategy;
        return options;
    }

    public RequestOptions skipMemoryCache(boolean skip) {
        RequestOptions options = isAutoCloneEnabled ? copy() : this;
        options.skipMemoryCache = skip;
        return options;
    }

    private RequestOptions copy() {
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy = diskCacheStrategy;
        options.skipMemoryCache = skipMemoryCache;
        return options;
    }
}
