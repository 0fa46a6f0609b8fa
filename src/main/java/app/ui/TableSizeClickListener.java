/*
 * On click, calls x4_2.f(activity).r(x4_2.m), then resets one target. When gameType equals
 * GAME_TYPE_1 it sets targetPoint to 750; otherwise it sets targetRound to 5.
 */
package app.ui;

import android.view.View;

import com.dorlario.pellatix.MultiPlayerActivity;

import app.achievement.GameUtils;
import com.google.android.gms.internal.ads.x4_2;

public final class TableSizeClickListener implements View.OnClickListener {
    public final MultiPlayerActivity activity;

    public TableSizeClickListener(MultiPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        x4_2.f(activity).r(x4_2.m);
        // Only one of the two targets changes; the other keeps its previous value.
        if (GameUtils.gameType == GameUtils.GAME_TYPE_1) {
            GameUtils.targetPoint = 750;
        } else {
            GameUtils.targetRound = 5;
        }
    }
}
