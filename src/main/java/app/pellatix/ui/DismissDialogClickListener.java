package app.pellatix.ui;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import com.google.android.gms.internal.ads.x4_2;

import app.tasks.ScheduledTask;

/**
 * Closes the scorecard once the given task has run: the round's exit, or the resume of the
 * timers after the scorecard was opened from the table.
 */
public final class DismissDialogClickListener implements View.OnClickListener {

    public final ScorecardDialog dialog;
    public final ScheduledTask         action;

    public DismissDialogClickListener(ScorecardDialog dialog, ScheduledTask action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        Activity activity = dialog.activity;
        // Ignores clicks less than a second after the last one accepted, which blocks double taps.
        if (now - dialog.timestamp < 1000) return;
        dialog.timestamp = SystemClock.elapsedRealtime();

        x4_2.f(activity).r(x4_2.m);
        ScorecardDialog.stopRewardAnimation(dialog);

        // The task runs before the dismiss, and the dismiss is skipped if the activity is
        // finishing.
        action.execute();

        if (!activity.isFinishing() && dialog.isShowing())
            dialog.dismiss();
    }
}
