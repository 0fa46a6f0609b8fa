package app.pellatix.ui;

import Playing29.Playing29Card;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import app.core.DispatchRunnable;

import com.google.android.gms.internal.ads.x4_2;

/**
 * YES of the single hand prompt: the user plays the hand alone, so the partner (top seat) sits it
 * out, and the user leads the first trick (DispatchRunnable kind 18 sends the turn).
 */
public final class SingleHandYesListener implements View.OnClickListener {
    public final Playing29Card game;
    public final Dialog dialog;

    public SingleHandYesListener(Playing29Card game, Dialog dialog) {
        this.game = game;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // One-second debounce shared with the other dialog buttons of the table.
        if (SystemClock.elapsedRealtime() - game.frameStartTime < 1000L) return;
        // The timestamp is taken before any work, so a second tap within a second is dropped while
        // the dialog is closing.
        game.frameStartTime = SystemClock.elapsedRealtime();

        x4_2.f(game).r(x4_2.m);
        Playing29Card.eliminateSeat(game, Playing29Card.SEAT_TOP);
        // Without a handler the seat is still removed and the dialog still closes, but no turn is
        // sent.
        if (game.handler != null) {
            game.handler.postDelayed(new DispatchRunnable(this, 18), 1500L);
        }
        dialog.cancel();
    }
}
