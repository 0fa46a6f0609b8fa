/*
 * Handles a tap on the scorecard. A one-second debounce is kept in the dialog's timestamp. The tap
 * then stops the reward animation and runs the round task. The dialog is dismissed only when the
 * coin balance still covers four base bets.
 */
package app.pellatix.ui;

import Playing29.Playing29Card;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import com.google.android.gms.internal.ads.x4_2;

import utility.GamePreferences;

public final class BalanceCheckClickListener implements View.OnClickListener {

    public final ScorecardDialog dialog;
    public final GameRoundTask         action;

    public BalanceCheckClickListener(ScorecardDialog dialog, GameRoundTask action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        Activity activity = dialog.activity;
        // Taps within 1000 ms of the last accepted tap are ignored; e.g. a second tap 400 ms later
        // returns here without doing anything.
        if (now - dialog.timestamp < 1000) return;
        dialog.timestamp = SystemClock.elapsedRealtime();

        x4_2.f(activity).r(x4_2.m);
        ScorecardDialog.stopRewardAnimation(dialog);

        action.execute();

        long isFrd = Playing29Card.baseBet;
        if (GamePreferences.getCoins() >= isFrd*4 ) {

            if (!activity.isFinishing() && dialog.isShowing())
                dialog.dismiss();
        }
    }
}
