// Stand-in for an API 28 window helper (obfuscated m4_2.c): sets how a window lays out around the display cutout.
package com.google.protobuf;

import android.view.WindowManager;

public class m4_2 {
    public static void c(WindowManager.LayoutParams params, int mode) {
        params.layoutInDisplayCutoutMode = mode;
    }
}
