// Stand-in for Glide's DiskCacheStrategy as the files name it: the disk-cache choice the more-games icons load with.
// The RequestBuilder stand-in keeps no disk cache, so the choice is only passed along.
package imagecache;

public final class CachePolicy {
    public static final CachePolicy ICON_POLICY = new CachePolicy();
}
