/*
 * Measures how much of a rectangle of a ScratchImageView's bitmap is cleared and reports it back
 * through a Handler. run copies the rectangle and takes the share of its pixel bytes that are
 * zero. It then decrements the view's pendingTasks counter and posts a ConvertClickListener
 * carrying that ratio.
 */
package app.achievement;

import android.graphics.Bitmap;
import android.os.Handler;

import java.nio.ByteBuffer;

import utility.ScratchImageView;

public final class ScratchPixelCounter implements Runnable {
    public final ScratchImageView view;
    public final int x, y, width, height;
    public final Handler handler;

    public ScratchPixelCounter(ScratchImageView view, int x, int y, int width, int height, Handler handler) {
        this.view = view;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.handler = handler;
    }

    @Override
    public final void run() {
        float ratio;
        final ScratchImageView view = this.view;
        final int x = this.x, y = this.y, width = this.width, height = this.height;
        try {
            Bitmap b = Bitmap.createBitmap(view.bitmap, x, y, width, height);
            if (b == null) {
                ratio = 0;
            } else {
                // The ratio is over bytes, not pixels: a 4×4 copy with 16 bytes per row has 64
                // bytes, so 16 zero bytes give 0.25.
                final int bytes = b.getHeight() * b.getRowBytes();
                final ByteBuffer buffer = ByteBuffer.allocate(bytes);
                b.copyPixelsToBuffer(buffer);
                final byte[] array = buffer.array();
                // count fully transparent (zero) bytes
                int count = 0;
                for (final byte item : array) {
                    if (item == 0) {
                        count++;
                    }
                }
                ratio = count / (float) array.length;
            }
        } finally {
            // Runs even when createBitmap throws for a rectangle outside the bitmap, keeping
            // pendingTasks balanced; in that case the exception propagates and nothing is posted.
            --view.pendingTasks;
        }
        final ConvertClickListener r = new ConvertClickListener(view, ratio);
        this.handler.post(r);

    }

}
