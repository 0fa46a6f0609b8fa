/*
 * Handles the cancel choice in a bid dialog. After a one-second debounce on the game's
 * frameStartTime, it clears the single-bet flag. If a handler exists, it schedules
 * DispatchRunnable code 14 for 1200 ms later, then cancels the dialog.
 */
package app.pellatix.ui;

import Playing29.Playing29Card;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import app.core.DispatchRunnable;

import com.google.android.gms.internal.ads.x4_2;

public final class CancelBidClickListener implements View.OnClickListener {

    public final Playing29Card game;
    public final Dialog  dialog;

    public CancelBidClickListener(Playing29Card game, Dialog dialog) {
        this.game   = game;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (now - game.frameStartTime < 1000) return;
        game.frameStartTime = SystemClock.elapsedRealtime();

        x4_2.f(game).r(x4_2.m);
        game.hasSingleBet = false;
        if (game.handler!=null)game.handler.schedule(new DispatchRunnable(this, 14), 1200);
        dialog.cancel();
    }
}
