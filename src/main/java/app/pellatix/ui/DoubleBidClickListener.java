/*
 * Handles the double choice in a bid dialog. After the one-second debounce it marks a single bet,
 * then either settles at once and cancels the dialog, or sets the quad-bet flag and schedules code
 * 13 for 1000 ms later with the dialog left open.
 */
package app.pellatix.ui;

import Playing29.Playing29Card;

import android.app.Dialog;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import app.core.DispatchRunnable;

import com.google.android.gms.internal.ads.x4_2;

public final class DoubleBidClickListener implements View.OnClickListener {

    public final Playing29Card game;
    public final Dialog  dialog;

    public DoubleBidClickListener(Playing29Card game, Dialog dialog) {
        this.game   = game;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (now - game.frameStartTime < 1000) return;
        game.frameStartTime = SystemClock.elapsedRealtime();

        x4_2.f(game).r(x4_2.m);

        game.hasSingleBet = true;
        int bottom = game.leftBidS  + game.bidPhase;

        // Compares the two sides; e.g. leftBidS 16 and bidPhase 2 give 18, within rightBidS 10
        // plus 10, so bets settle now, while rightBidS 7 sets the limit at 17 and the delayed path
        // runs.
        if (bottom <= game.rightBidS + 10) {

            Log.d("LOG", "In else... part of OpponentTrumpSelected &&  IsUserCallDouble");
            game.hasQuadBet = false;
            Playing29Card.settleBets(game);
            dialog.cancel();

        } else {

            Log.d("LOG", "(BottomUserDeclaredBid + TopUserDeclaredBid =" + (game.bottomBid + game.topBid)
                    + " LeftUserDeclaredBid=" + game.leftBid
                    + " RightUserDeclaredBid=" + game.rightBid);
            game.hasQuadBet = true;
            if (game.handler!=null)game.handler.schedule(new DispatchRunnable(this, 13), 1000);

        }


    }
}
