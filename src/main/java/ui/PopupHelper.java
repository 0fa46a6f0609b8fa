package ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.Toast;

import app.achievement.GameUtils;

/**
 * The short message popup GameUtils shows; tag is the message. It shows as a toast, which stays
 * above the activity and any dialog window passed in. When the toast has run its time the popup
 * stops being GameUtils' active one, so the same message can be shown again; dismiss() hides it
 * at once and leaves it active.
 */
public final class PopupHelper {
    /** How long a short toast stays up. */
    public static final long SHOW_MILLIS = 2000L;

    public final String tag;
    public final Toast toast;

    public PopupHelper(Activity activity, Window window, String tag) {
        this.tag = tag;
        // The application context lets the toast stay independent of the activity's lifetime.
        this.toast = Toast.makeText(activity.getApplicationContext(), tag, Toast.LENGTH_SHORT);
        this.toast.show();
        // The clear is posted to the main looper so that it touches GameUtils.activePopup on the
        // UI thread. SHOW_MILLIS matches the 2 s of LENGTH_SHORT.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // A newer popup that has replaced this one stays active.
            if (GameUtils.activePopup == this) {
                GameUtils.activePopup = null;
            }
        }, SHOW_MILLIS);
    }

    public final void dismiss() {
        toast.cancel();
    }
}
