package popup;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The lobby's wait spinner over a dimmed screen, shown while a room is joined or a table is
 * prepared; it hides itself when its time is up.
 */
public final class ProgressPopup extends Dialog {
    public final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable instance, so removeCallbacks can find the pending timed hide.
     */
    private final Runnable hideTask = this::hide;

    public ProgressPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        // Has to come before setContentView; Android refuses window features requested afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(new ProgressBar(activity), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(frame);
        // Back cannot close it; only the timer or hide() does.
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Shows the spinner for at most millis; a second call restarts the time. */
    public void showFor(long millis) {
        // A window shown on a finishing activity can fail to attach.
        if (activity.isFinishing()) {
            return;
        }
        // showFor(3000), then showFor(5000) one second later, hides 5 s after the second call.
        handler.removeCallbacks(hideTask);
        if (!isShowing()) {
            show();
        }
        handler.postDelayed(hideTask, millis);
    }

    @Override
    public void hide() {
        // An early hide also cancels the pending timed hide.
        handler.removeCallbacks(hideTask);
        if (isShowing() && !activity.isFinishing()) {
            dismiss();
        }
    }
}
