package app.popup;

import android.app.Activity;
import android.app.Dialog;

/**
 * A popup that keeps the activity it belongs to and the time of its last accepted tap, which its
 * click handlers read to ignore double taps.
 */
public abstract class TimedDialog extends Dialog {
    public final Activity activity;
    /**
     * Zero until a handler records a tap; each dialog keeps its own value, not shared between
     * popups.
     */
    public long lastClickTime = 0L;

    public TimedDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
    }
}
