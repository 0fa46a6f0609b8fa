package app.popup;

/**
 * Collect button of the home ad dialog: schedules a follow-up task, then dismisses the dialog.
 */
public final class CollectClickListener3 implements android.view.View.OnClickListener {
    public final HomeSwipePopup dialog;

    public CollectClickListener3(HomeSwipePopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(android.view.View view) {
        // Reads the current activity; the value is not used here
        android.app.Activity topActivity = app.achievement.GameUtils.activity;
        android.app.Activity activity = dialog.homeScreen;

        // Throttle: ignore clicks within 700ms of last tap
        long currentTime = android.os.SystemClock.elapsedRealtime();
        // Shares lastTapTime with the other HomeSwipePopup listeners, so any of their taps resets
        // the same 700ms window.
        if ((currentTime - dialog.lastTapTime) < 700L) {
            return;
        }
        // Record last tap time
        dialog.lastTapTime = android.os.SystemClock.elapsedRealtime();

        com.google.android.gms.internal.ads.x4_2.f(activity)
                .r(com.google.android.gms.internal.ads.x4_2.m);

        // Delay action by 50ms using Handler
        android.os.Handler handler = new android.os.Handler();
        // The task is posted before dismissal, so it still runs 50ms later even after the dialog
        // has closed.
        handler.postDelayed(new app.pellatix.ui.UiTaskRunner(this, 16), 50L);

        // Dismiss dialog safely
        if (!(activity.isFinishing())) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
