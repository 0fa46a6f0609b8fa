package utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

import app.achievement.ScratchPixelCounter;

/**
 * Scratch card spot: a cover (overlayDrawable) is drawn over the view's image into bitmap, and touch
 * strokes erase it. After each stroke ScratchPixelCounter measures the cleared share of the cover off
 * the main thread; its result lands in scratchedPercent and reveals the card once enough is clear.
 */
public class ScratchImageView extends ImageView {
    public BitmapDrawable overlayDrawable;
    // The cover layer being erased; fully transparent bytes count as scratched.
    public Bitmap bitmap;
    public Canvas canvas;
    public final Path path = new Path();
    public final Paint erasePaint = new Paint();
    public final Paint bitmapPaint = new Paint(Paint.DITHER_FLAG);
    public float lastX, lastY;
    public float scratchedPercent;
    // Counts still running; a stroke starts no new count while two are pending.
    public volatile int pendingTasks;
    public x4_2 revealListener;

    public ScratchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        overlayDrawable = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.scratch_part));
        erasePaint.setAntiAlias(true);
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // The stroke is 24 dp in pixels: at density 3 it is 72 px wide.
        erasePaint.setStrokeWidth(24 * getResources().getDisplayMetrics().density);
    }

    public void setRevealListener(x4_2 listener) {
        this.revealListener = listener;
    }

    /** Rebuilds the cover at the new size; public so the controller can size it before layout. */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bitmap.createBitmap throws on a zero or negative size, so the old cover is kept until a
        // real size arrives.
        if (w <= 0 || h <= 0) {
            return;
        }
        // Every size change drops all strokes made so far and starts from a full cover.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        resetScratch();
    }

    /** Covers the whole spot again. */
    public void resetScratch() {
        path.reset();
        if (bitmap == null) {
            return;
        }
        // The bitmap is cleared before the overlay is drawn, so spots the overlay image leaves
        // transparent count as scratched from the start.
        bitmap.eraseColor(Color.TRANSPARENT);
        overlayDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        overlayDrawable.draw(canvas);
    }

    /** Clears the whole cover and tells the listener the card is uncovered. */
    public void reveal() {
        if (bitmap != null) {
            bitmap.eraseColor(Color.TRANSPARENT);
        }
        // 1.0 is the whole cover; scratchedPercent is a share from 0 to 1, not a percentage.
        scratchedPercent = 1.0f;
        invalidate();
        if (revealListener != null) {
            // With no listener set, reveal only clears the cover.
            revealListener.onRevealed();
        }
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        if (bitmap != null) {
            // The cover is drawn over the image that super.onDraw painted, anchored at the view's
            // top left.
            c.drawBitmap(bitmap, 0, 0, bitmapPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // canvas exists only after a size change with nonzero sides; until then touches pass
        // through unhandled.
        if (canvas == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(x, y);
                // A single tap clears a dot.
                path.lineTo(x + 0.1f, y);
                canvas.drawPath(path, erasePaint);
                break;
            case MotionEvent.ACTION_MOVE:
                // The curve ends at the midpoint of the last and current points, with the last
                // point as its control. This smooths the stroke between touch samples.
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                canvas.drawPath(path, erasePaint);
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                canvas.drawPath(path, erasePaint);
                path.reset();
                // The cleared share is counted once per stroke, when it ends, not on every move.
                countScratched();
                break;
            default:
                // Cancel and other actions draw nothing and leave lastX and lastY as they were.
                // Returning true keeps the gesture with this view.
                return true;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    // Measures the cleared share of the cover on a worker thread; the result is posted to the main
    // thread.
    public final void countScratched() {
        if (pendingTasks > 1) {
            return;
        }
        pendingTasks++;
        // The count covers the whole cover, from (0, 0) to its full width and height. Its result
        // comes back through a main-looper Handler.
        new Thread(new ScratchPixelCounter(this, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                new Handler(Looper.getMainLooper()))).start();
    }
}
