// Stand-in for the soundcloud crop library's CropImageActivity (not served): the image view it zooms.
package com.soundcloud.android.crop;

import android.app.Activity;

public class CropImageActivity extends Activity {
    public CropView m;

    public static class CropView {
        public float scale = 1.0f;

        public float getScale() {
            return scale;
        }

        /** Centres the image; this stand-in shows none. */
        public void a() {
        }
    }
}
