package app.popup;

import android.os.SystemClock;
import android.view.View;

import app.achievement.GameUtils;
import app.pellatix.ui.GameActionTask;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

import utility.GamePreferences;

/**
 * Click listener for reward slots in the EventPopupDialog.
 *
 * <p>Taps within 1000 ms of the previous one are ignored. For slots with a required
 * count it shows the disabling overlay and asks the shared helper to show an ad over
 * the dialog window; otherwise it claims the reward for the current claim progress
 * directly.
 *
 * <p><strong>Thread-safety:</strong>
 * - onClick should be invoked on the UI thread (Android view callbacks).
 */
public final class SlotClickListener implements View.OnClickListener {
    public final EventPopupDialog dialog;
    public final int slot;

    public SlotClickListener(EventPopupDialog dialog, int slot) {
        this.dialog = dialog;
        this.slot = slot;
    }

    @Override
    public void onClick(View view) {
        final long currentClickTime = SystemClock.elapsedRealtime();
        final HomeScreen homeScreen = this.dialog.homeScreen;

        // Prevent rapid double-clicks
        if (currentClickTime - this.dialog.pendingReward < 1000) {
            return;
        }
        this.dialog.pendingReward = SystemClock.elapsedRealtime();
        x4_2.f(homeScreen).r(x4_2.m);

        // A slot needing a positive count goes through an ad; a count of zero or less is claimed
        // at once.
        if (EventPopupDialog.requiredCounts[slot] > 0) {
            // Logic requiring an ad
            final int claimProgress = GamePreferences.getEventLevel();
            // The overlay blocks further taps on the dialog until the ad flow finishes.
            dialog.findViewById(R.id.fe_frm_disable).setVisibility(View.VISIBLE);

            GameUtils.getSharedHelper(homeScreen, homeScreen.getApplicationContext())
                    .showReward(homeScreen, dialog.getWindow(), new GameActionTask(claimProgress,1, this.dialog));
        } else {
            // Logic for direct claiming
            this.dialog.claimReward(GamePreferences.getEventLevel());
        }
    }
}
