package app.popup;

import android.view.View;

import app.achievement.PrefKeys;
import app.achievement.GameUtils;
import app.achievement.SaveManager;
import app.pellatix.ui.RewardTask;

import com.dorlario.pellatix.R;

import utility.GamePreferences;

/**
 * Picks option index; locked options need a rewarded ad first, unlocked ones are saved straight
 * away.
 */
public final class SelectOptionClickListener implements android.view.View.OnClickListener {
    public final ThemeDialog activity;
    public final int index;
    public final SaveManager callback;

    public SelectOptionClickListener(ThemeDialog activity, int index, SaveManager callback) {
        this.activity = activity;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public void onClick(android.view.View v) {
        android.app.Activity currentActivity = activity.owner;
        android.content.SharedPreferences prefs = GamePreferences.prefs;

        // Get currently selected option from prefs
        String prefKey = PrefKeys.SELECTED_TABLE;
        int currentValue = prefs.getInt(prefKey, 0);

        // If clicked same index as current, do nothing
        if (currentValue == index) {
            // Re-selecting the stored option returns before the throttle, so it does not update
            // lastToggleTime.
            return;
        }

        // Ignore rapid successive clicks
        long currentTime = android.os.SystemClock.elapsedRealtime();
        if ((currentTime - activity.lastToggleTime) < 700L) {
            return;
        }

        activity.lastToggleTime = android.os.SystemClock.elapsedRealtime();

        com.google.android.gms.internal.ads.x4_2.f(currentActivity).r(com.google.android.gms.internal.ads.x4_2.m);

        // Compare the stored value for this option with the required one
        String rankKey = ThemeDialog.tableNames[index];
        int requiredRank = GamePreferences.getThemeAdCount(rankKey);

        // An option is treated as unlocked when its stored value equals rankCoins[index] or its
        // rankCoins entry is 0; anything else needs the ad.
        if (requiredRank != ThemeDialog.rankCoins[index] && ThemeDialog.rankCoins[index] != 0) {
            // Show disable view
            android.view.View disableView = activity.findViewById(R.id.th_frm_disable_view);
            // The disable view covers the dialog while the ad is showing, blocking further taps.
            disableView.setVisibility(View.VISIBLE);

            // Launch reward logic
            GameUtils.getSharedHelper(currentActivity, currentActivity.getApplicationContext())
                    .showReward(currentActivity, activity.getWindow(), new RewardTask(this, 17));

        } else {
            // Save selected index
            GamePreferences.editor.putInt(prefKey, index);
            // apply() writes asynchronously; the in-memory prefs already hold the new index when
            // the refresh runs.
            GamePreferences.editor.apply();

            // Refresh the dialog on the UI thread
            currentActivity.runOnUiThread(new ThemeUpdater(activity, 2));

            // Notify callback
            if (callback != null) {
                // The callback is optional here, unlike the other listeners.
                callback.clear();
            }
        }
    }
}
