/*
 * Handles a tap on one theme option inside a ThemeDialog and ignores a tap on the option already
 * in use or one within 700 ms of the dialog's last toggle. A locked option starts a rewarded ad
 * flow while the dialog is covered. An unlocked option is saved as the selected theme, the dialog
 * is refreshed on the UI thread, and the optional SaveManager is cleared.
 */
package app.popup;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

import app.achievement.GameUtils;
import app.achievement.PrefKeys;
import app.achievement.SaveManager;
import app.pellatix.ui.RewardTask;
import utility.GamePreferences;

/**
 * Click handler for one option of the owning dialog; index selects the entry in ThemeDialog's
 * backCardNames and rankPoints tables.
 */
public final class SpeedOptionClickListener implements View.OnClickListener {
    public final SaveManager callback;
    public final ThemeDialog owner;
    public final int index;

    public SpeedOptionClickListener(final ThemeDialog owner, final int index, final SaveManager callback) {
        this.owner = owner;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public void onClick(final View view) {
        final ThemeDialog owner = this.owner;
        final Activity activity = owner.owner;
        // lastToggleTime belongs to the owning dialog, so every option listener of that dialog
        // shares one 700 ms guard.
        if (GamePreferences.getCardBackIndex() == index || SystemClock.elapsedRealtime() - owner.lastToggleTime < 700L)
            return;


        // The time is stamped before either branch, so a repeat tap during the ad flow is dropped
        // as well.
        owner.lastToggleTime = SystemClock.elapsedRealtime();


        x4_2.f(activity)
                .r(x4_2.m);

        // Not yet unlocked: cover the dialog and go through the ad flow instead
        if (GamePreferences.getThemeAdCount(ThemeDialog.backCardNames[index]) != ThemeDialog.rankPoints[index] && ThemeDialog.rankPoints[index] != 0) {
            // If rankPoints is 3, a count of 1 opens the ad flow, a count of 3 selects the option,
            // and a rankPoints of 0 always selects; the disable view blocks other taps meanwhile.
            owner.findViewById(R.id.th_frm_disable_view).setVisibility(View.VISIBLE);
            GameUtils.getSharedHelper(activity,
                    activity.getApplicationContext()).showReward(activity, owner.getWindow(), new RewardTask(this, 18));
        } else {
            GamePreferences.editor.putInt(PrefKeys.KEY_SELECTED_THEME, index);
            GamePreferences.editor.apply();

            activity.runOnUiThread(new ThemeUpdater(owner, 0));

            final SaveManager callback = this.callback;
            // The callback is optional and is cleared only on a direct selection.
            if (callback != null) callback.clear();

        }

    }
}
