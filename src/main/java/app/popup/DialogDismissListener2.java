package app.popup;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import app.achievement.SaveManager;
import com.google.android.gms.internal.ads.x4_2;

/**
 * Listener class that handles the click event for a dialog dismiss action.
 * <p>
 * Implements {@link View.OnClickListener} to handle the click event.
 */
public final class DialogDismissListener2 implements View.OnClickListener {

    /**
     * dialog,
     * The {@link MenuDialog} instance that will be dismissed.
     */
    public final MenuDialog dialog;

    /**
     * callback,
     * The {@link SaveManager} that is cleared after the dialog is dismissed.
     */
    public final SaveManager callback;

    /**
     * Constructor for the DialogDismissListener2 class.
     *
     * @param dialog   The {@link MenuDialog} instance that the listener will dismiss.
     * @param callback The {@link SaveManager} that is cleared after the dismiss action.
     */
    public DialogDismissListener2(MenuDialog dialog, SaveManager callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        long currentTimeMillis = SystemClock.elapsedRealtime();
        MenuDialog menuDialog = dialog;
        // The timestamp for debouncing is stored in the dialog's coins field; 800 ms must pass
        // between accepted taps.
        Activity host = menuDialog.host;
        // Ignore taps that come too soon after the previous one.
        if (currentTimeMillis - menuDialog.coins < 800) return;

        menuDialog.coins = SystemClock.elapsedRealtime();
        x4_2.f(host).r(x4_2.m);
        // Dismisses only while the host is alive and the dialog is visible, since dismissing
        // otherwise can throw.
        if (!host.isFinishing() && menuDialog.isShowing()) {
            menuDialog.dismiss();
        }
        // The callback is cleared on every accepted tap, even when no dismiss happened.
        callback.clear();
    }
}
