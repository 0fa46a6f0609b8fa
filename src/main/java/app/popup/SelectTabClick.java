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
 * Claim button of one card face in the theme dialog; index selects the entry in faceCardNames and
 * rankValues.
 */
public final class SelectTabClick implements View.OnClickListener {
    public final ThemeDialog host;
    public final int index;
    /**
     * May be null; onClick calls clear on it only when it isn't.
     */
    public final SaveManager callback;

    public SelectTabClick(ThemeDialog host, int index, SaveManager callback) {
        this.host = host;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        Activity activity = host.owner;
        // The face in use and taps within 700 ms of the last one are ignored.
        if (GamePreferences.prefs.getInt(PrefKeys.faceTheme, 0) == index || SystemClock.elapsedRealtime() - host.lastToggleTime < 700L) {
            return;
        }
        // This is stamped only after both checks pass, so ignored taps don't extend the 700 ms
        // window. The time is kept on the dialog, so every listener that reads host.lastToggleTime
        // shares it.
        host.lastToggleTime = SystemClock.elapsedRealtime();
        x4_2.f(activity).r(x4_2.m);
        // A locked face goes through a rewarded ad (RewardTask kind 16 counts it); an unlocked one
        // is stored as the face theme at once.
        if (GamePreferences.getThemeAdCount(ThemeDialog.faceCardNames[index]) != ThemeDialog.rankValues[index] && ThemeDialog.rankValues[index] != 0) {
            // Cards 1 to 3 have rank value 0 and never reach here. Card 4 has 3, so it counts as
            // unlocked only while the stored ad count for face_card_4 equals 3.
            host.findViewById(R.id.th_frm_disable_view).setVisibility(View.VISIBLE);
            GameUtils.getSharedHelper(activity, activity.getApplicationContext()).showReward(activity, host.getWindow(), new RewardTask(this, 16));
        } else {
            // The early return above compares against this stored index, so a later tap on the
            // same card returns without effect.
            GamePreferences.editor.putInt(PrefKeys.faceTheme, index);
            GamePreferences.editor.apply();
            activity.runOnUiThread(new ThemeUpdater(host, 1));
            if (callback != null) {
                callback.clear();
            }
        }
    }
}
