/*
 * On click, after the x4_2 call, sets the match target to 1000 points for GAME_TYPE_1 or 8 rounds
 * otherwise. Only the target for the current game type changes.
 */
package app.ui;

import android.view.View;

import com.dorlario.pellatix.MultiPlayerActivity;
import com.google.android.gms.internal.ads.x4_2;

import app.achievement.GameUtils;

public final class SpeedSlowListener implements View.OnClickListener {

    public final MultiPlayerActivity activity;
    public SpeedSlowListener(MultiPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        x4_2.f(activity).r(x4_2.m);
        if (GameUtils.gameType == GameUtils.GAME_TYPE_1) {
            GameUtils.targetPoint = 1000;
        } else {
            GameUtils.targetRound = 8;
        }
    }
}
