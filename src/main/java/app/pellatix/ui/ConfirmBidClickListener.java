/*
 * Handles the confirm choice in a bid dialog. After a one-second debounce on frameStartTime, it
 * marks a triple bet, settles the bets and cancels the dialog.
 */
package app.pellatix.ui;

import Playing29.Playing29Card;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.google.android.gms.internal.ads.x4_2;

public final class ConfirmBidClickListener implements View.OnClickListener {

    public final Playing29Card game;
    public final Dialog  dialog;

    public ConfirmBidClickListener(Playing29Card game, Dialog dialog) {
        this.game   = game;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (now - game.frameStartTime < 1000) return;
        game.frameStartTime = SystemClock.elapsedRealtime();

        x4_2.f(game).r(x4_2.m);

        // Set before settleBets runs, so the flag is already in place when the bets are settled.
        game.hasTripleBet = true;
        Playing29Card.settleBets(game);
        dialog.cancel();
    }
}
