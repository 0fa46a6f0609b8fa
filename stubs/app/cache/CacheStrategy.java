// Stand-in for Glide's DiskCacheStrategy: the strategies the app picks.
package app.cache;

public enum CacheStrategy {
    /** Nothing is written to the disk cache. */
    NONE
}
