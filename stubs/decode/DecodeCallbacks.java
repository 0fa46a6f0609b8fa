// Stand-in for Glide decode internals (used by ReviewManager).
package decode;

import android.graphics.Bitmap;
import pool.BitmapPool;

public interface DecodeCallbacks {
    void deliverBitmap(Bitmap bitmap, BitmapPool bitmapPool);

    void resetCount();
}
