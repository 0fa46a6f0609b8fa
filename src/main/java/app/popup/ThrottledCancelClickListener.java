/*
 * Handles a cancel tap on a MenuDialog. An 800ms throttle is kept in popup.lastClickTime. A tap
 * that passes it calls the callback's onAction, then dismisses the popup.
 */
package app.popup;

public final class ThrottledCancelClickListener implements android.view.View.OnClickListener {
    public final MenuDialog popup;
    public final ActionCallback callback;

    public ThrottledCancelClickListener(MenuDialog popup, ActionCallback callback) {
        this.popup = popup;
        this.callback = callback;
    }

    @Override
    public void onClick(android.view.View v) {
        long currentTime = android.os.SystemClock.elapsedRealtime();
        long lastClick = popup.lastClickTime;
        long timeDiff = (currentTime - lastClick);

        // Example: with the last click at 2000 and now 2700, the difference of 700 is under 800,
        // so the tap is ignored.
        if (timeDiff < 800L) {
            return;
        }

        // Update last click time
        popup.lastClickTime = android.os.SystemClock.elapsedRealtime();

        com.google.android.gms.internal.ads.x4_2.f(popup.host).r(com.google.android.gms.internal.ads.x4_2.m);

        // Execute callback and dismiss popup
        callback.onAction();
        // The dismiss comes after onAction, so the callback runs while the popup is still showing;
        // unlike the SettingsDialog listeners, nothing checks whether the activity is finishing.
        popup.dismiss();
    }
}
