// Stand-in for Glide's DataFetcher (obfuscated d_2).
package com.bumptech.glide.load.data;

public interface d_2 {
}
