/*
 * Tier button in the free-coins list, guarded for 1000 ms by the host dialog's lastTick. It looks
 * up the coin amount for its tier and stores the current free-coins count as the dialog's mode. It
 * then asks the shared helper to show a reward whose GameActionTask carries that amount.
 */
package app.popup;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import com.google.android.gms.internal.ads.x4_2;

import app.achievement.GameUtils;
import app.pellatix.ui.GameActionTask;
import utility.GamePreferences;

public final class RewardTierClickListener implements View.OnClickListener {
    public final MixedItemAdapter owner;
    public final int tierIndex;

    public RewardTierClickListener(MixedItemAdapter owner, int tierIndex) {
        this.owner = owner;
        this.tierIndex = tierIndex;
    }

    @Override
    public void onClick(View v) {
        // owner.host must be a FreeCoinsDialog, otherwise this cast throws ClassCastException
        // before the guard is even checked.
        if (SystemClock.elapsedRealtime()
                - ((FreeCoinsDialog) owner.host).lastTick < 1000L)
            return;

        FreeCoinsDialog dialog = (FreeCoinsDialog) owner.host;
        dialog.lastTick = SystemClock.elapsedRealtime();
        x4_2.f(dialog.activity).r(x4_2.m);

        // tierIndex must lie inside coinAmounts; index 2, for example, reads the third amount.
        int coins = FreeCoinsDialog.coinAmounts[tierIndex];
        dialog.mode = GamePreferences.getFreeCoinsCount();
        Activity activity = dialog.activity;
        GameUtils.getSharedHelper(activity, activity.getApplicationContext())
                .showReward(activity, dialog.getWindow(), new GameActionTask(coins, 2, dialog));
    }
}
