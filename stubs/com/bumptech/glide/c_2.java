// Stand-in for two library helpers under one obfuscated name (c_2): emptying the app's cache directory, and
// the WebView feature check, which supports no optional feature here.
package com.bumptech.glide;

import android.content.Context;

import java.io.File;

public class c_2 {
    public static void j(Context context) {
        delete(context.getCacheDir());
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
                child.delete();
            }
        }
    }

    public static boolean u(String feature) {
        return false;
    }
}
