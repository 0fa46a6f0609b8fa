package wifiMultiPlayer.DataHelper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The turn mark behind a seat's avatar on the multiplayer table: a filled circle in a translucent
 * green, shown while it is that seat's turn.
 */
public class ProgressPieView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Stops what animates the mark; AnimatorEndListener kind 2 calls it when the animator ends. */
    public final Handle handle = new Handle();

    public ProgressPieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The colour is ARGB: an alpha of 0x80 is about half opaque, over the green 33CC33.
        paint.setColor(0x8033CC33);
    }

    public final class Handle {
        public void reset() {
            // Both kinds of animation are stopped: the ViewPropertyAnimator and any View Animation
            // set on the view.
            animate().cancel();
            clearAnimation();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The arc starts at the top (-90°) and sweeps 360° with the centre included, so it is a
        // filled oval that fits the view's bounds.
        canvas.drawArc(0, 0, getWidth(), getHeight(), -90f, 360f, true, paint);
    }
}
