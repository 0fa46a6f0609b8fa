/*
 * Dismiss button for a HomeSwipePopup flow with a 200 ms debounce on the owner's lastClickTime. An
 * accepted tap runs the x4_2 call with the owner's homeScreen and clears the SaveManager. It then
 * dismisses the given dialog if it is showing.
 */
package app.popup;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.google.android.gms.internal.ads.x4_2;
import app.achievement.SaveManager;

public final class DebouncedDismissListener implements View.OnClickListener {
    public final HomeSwipePopup owner;

    public final SaveManager callback;

    public final Dialog dialog;

    public DebouncedDismissListener(HomeSwipePopup owner, SaveManager callback, Dialog dialog) {
        this.owner = owner;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (SystemClock.elapsedRealtime() - this.owner.lastClickTime < 200L) return;

        this.owner.lastClickTime = SystemClock.elapsedRealtime();
        x4_2.f(this.owner.homeScreen).r(x4_2.m);
        // The callback is cleared before the dismiss, and whether or not the dialog was showing.
        this.callback.clear();

        final Dialog dialogRef = this.dialog;
        if (dialogRef.isShowing()) {
            dialogRef.dismiss();
        }
    }
}
