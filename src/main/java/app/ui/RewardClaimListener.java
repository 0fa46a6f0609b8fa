/*
 * Collects a finished achievement's reward after a one-second debounce shared through the
 * activity's lastTime. When the adapter is enabled, it marks the claim with a true boolean under
 * the catalog's extraKeys entry for this index. Otherwise it marks the streak for the sorted point
 * as collected. It then adds the item's rewards to coins and diamonds, shows the reward dialog and
 * refreshes the list.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;

import com.dorlario.pellatix.AchivementClass;
import com.google.android.gms.internal.ads.x4_2;

import java.util.ArrayList;

import app.achievement.AchievementCatalog;
import utility.GamePreferences;

public final class RewardClaimListener implements View.OnClickListener {
    public final AchivementAdapter owner;
    public final int index;

    public RewardClaimListener(AchivementAdapter owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        AchivementClass activity = owner.activity;
        ArrayList<ItemData> items = owner.items;

        // Ignore repeated clicks within one second
        if (SystemClock.elapsedRealtime() - activity.lastTime < 1000) {
            return;
        } else {
            activity.lastTime = SystemClock.elapsedRealtime();
        }
        x4_2.f(activity).r(x4_2.m);
        if (owner.enabled) {
            SharedPreferences.Editor sharedPreferencesEditor = GamePreferences.editor;
            // apply updates the in-memory preferences at once and writes to storage in the
            // background.
            sharedPreferencesEditor.putBoolean(AchievementCatalog.instance.extraKeys[index], true);
            sharedPreferencesEditor.apply();
        } else {
            GamePreferences.markStreakCollected(AchivementAdapter.getSortedPoint(index));
        }

        // Setting selected before refreshItems lets the redrawn row show the claimed state.
        items.get(index).selected = true;
        // In this code timeMillis holds the coin reward and count holds the diamond reward, and
        // the dialog receives both.
        long rewardAmount = items.get(index).timeMillis;
        int popupTimer = items.get(index).count;
        GamePreferences.setCoins(GamePreferences.getCoins() + rewardAmount);
        GamePreferences.setDiamonds(GamePreferences.getDiamonds() + popupTimer);

        owner.showRewardDialog(popupTimer, rewardAmount);
        owner.refreshItems();
    }
}
