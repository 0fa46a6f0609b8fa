package app.popup;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import com.google.android.gms.internal.ads.x4_2;

import app.achievement.SaveManager;

//-- KEY: DIALOG CLOSE BUTTON
//--     Handles close action with debounce and cleanup
//-- APPLIED TO: ThemeDialog
public final class DialogCloseClickListener implements View.OnClickListener {

    // KEY: OWNER
    // Parent ThemeDialog instance
    public final ThemeDialog owner;

    // KEY: CALLBACK
    // Cleared after the dialog closes
    public final SaveManager dialog;

    public DialogCloseClickListener(ThemeDialog owner, SaveManager dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        long currentTime = SystemClock.elapsedRealtime();

        Activity activity = owner.owner;

        // KEY: GLOBAL SPAM GUARD
        // Prevents rapid consecutive close actions
        if (currentTime - owner.lastToggleTime < 500L)
            return;

        // KEY: TIME UPDATE
        owner.lastToggleTime = SystemClock.elapsedRealtime();

        x4_2.f(activity)
                .r(x4_2.m);

        // KEY: DISMISS DIALOG
        // Safely closes popup
        if (!activity.isFinishing() && owner.isShowing()) {
            owner.dismiss();
        }

        // KEY: CALLBACK CLEANUP
        if (dialog != null) {
            // The callback is cleared even when the dialog was not dismissed above.
            dialog.clear();
        }
    }
}
