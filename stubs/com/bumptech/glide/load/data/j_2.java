// Stand-in for Glide's asset fetcher (obfuscated j_2): an asset path to open, as a file descriptor (kind 0) or a stream.
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

public class j_2 implements d_2 {
    public final AssetManager a;
    public final String b;
    public final int c;

    public j_2(AssetManager assetManager, String path, int kind) {
        this.a = assetManager;
        this.b = path;
        this.c = kind;
    }
}
