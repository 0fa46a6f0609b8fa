// Stand-in for Glide Option.CacheKeyUpdater (used by MultiPurposeCallback).
package cache;

import java.security.MessageDigest;

public interface KeyUpdater {
    void update(byte[] bytes, Object obj, MessageDigest messageDigest);
}
