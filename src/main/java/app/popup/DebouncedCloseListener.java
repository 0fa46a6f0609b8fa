/*
 * Close button for a MenuDialog that ignores taps within 800 ms of the last accepted one. The
 * owner's coins field holds the time of that last tap. The dialog is dismissed only while its host
 * is not finishing and it is showing. The SaveManager is cleared on every accepted tap.
 */
package app.popup;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import app.achievement.SaveManager;

import com.google.android.gms.internal.ads.x4_2;

public final class DebouncedCloseListener implements View.OnClickListener {
    public final MenuDialog owner;

    public final SaveManager callback;

    public DebouncedCloseListener(MenuDialog owner, SaveManager callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        final Activity ctx = this.owner.host;
        // The time is read before the check and stored again after it, so any tap less than 800 ms
        // after the last accepted one returns with no effect.
        if (now - this.owner.coins < 800L) return;

        this.owner.coins = SystemClock.elapsedRealtime();
        x4_2.f(ctx).r(x4_2.m);

        if (!ctx.isFinishing() && this.owner.isShowing()) {
            this.owner.dismiss();
        }

        // Cleared even when the dialog was not dismissed.
        callback.clear();
    }
}
