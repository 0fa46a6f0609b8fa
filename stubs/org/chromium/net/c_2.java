// Stand-in for Glide's Option.CacheKeyUpdater (obfuscated c_2): adds an option's value to a cache-key digest.
package org.chromium.net;

import java.security.MessageDigest;

public interface c_2 {
    void b(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
