/*
 * CollectCallback that runs when something is collected. It reads the WinAnimationTask stored as
 * its owner's payload and calls x4_2 with k. It clears HomeScreen.hasRoundSpinner and turns the
 * slp preference off. It then shows the amount popup for that task's Playing. Mode 0 passes twice
 * delayMillis, and any other mode passes delayMillis unchanged.
 */
package app.ui;

import app.popup.CollectCallback;
import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.Playing;
import com.google.android.gms.internal.ads.x4_2;
import utility.GamePreferences;

public final class PlayDelayedTask implements CollectCallback {

    /**
     * Only the value 0 is treated specially; every other value takes the default branch.
     */
    public final int mode;
    public final DispatchRunnable owner;
    public final long delayMillis;

    public PlayDelayedTask(DispatchRunnable owner, long delayMillis, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void onCollect() {
        switch (this.mode) {
            case 0:
                // The owner's payload must be a WinAnimationTask, or this cast throws a
                // ClassCastException.
                WinAnimationTask winTask = (WinAnimationTask) this.owner.payload;
                x4_2.f(winTask.playing).r(x4_2.k);
                HomeScreen.hasRoundSpinner = false;
                GamePreferences.setSlpEnabled(false);
                // Doubles the delay in mode 0. For example, a delayMillis of 1500 shows the popup
                // with 3000.
                Playing.showAmountPopup(winTask.playing, this.delayMillis * 2L, true);
                return;
            default:
                WinAnimationTask winTask2 = (WinAnimationTask) this.owner.payload;
                x4_2.f(winTask2.playing).r(x4_2.k);
                HomeScreen.hasRoundSpinner = false;
                GamePreferences.setSlpEnabled(false);
                Playing.showAmountPopup(winTask2.playing, this.delayMillis, true);
                return;
        }
    }
}
