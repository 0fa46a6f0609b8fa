// Stand-in for Glide BitmapPool (used by ReviewManager).
package pool;

import android.graphics.Bitmap;

public class BitmapPool {
    public void put(Bitmap bitmap) {
    }
}
