/*
 * Handles a tap on a ludo piece in one of two ways: it brings a piece out of home, or it starts a
 * move by the seat's current steps. Both branches first reset the seat's pieces through the
 * playing activity, then read the piece's seat state from PlayingLudo.seats. A piece at home is
 * animated to the first cell of its board path, and TokenMoveEnd is attached to that animation. A
 * piece on the board is moved by a task posted to the UI thread, unless the steps would overrun
 * the track or the activity is finishing.
 */
package app.ludo;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;

import com.dorlario.pellatix.PlayingLudo;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.i10;
import com.google.android.gms.internal.ads.x4_2;

import app.achievement.GameUtils;
import app.ui.TokenMoveEnd;

public final class KukariClickListener implements View.OnClickListener {
    public final KukariView kukari;

    public KukariClickListener(KukariView kukariView) {
        this.kukari = kukariView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        KukariView kukariView = this.kukari;
        if (kukariView.getKukariPos() == -1) {
            // The piece is still at home: animate it onto its start cell.
            PlayingLudo playingLudo = (PlayingLudo) kukariView.activity;
            int userIndex = kukariView.getUserIndex();
            int kukariIndex = kukariView.getKukariIndex();
            playingLudo.resetPieces(userIndex);
            PlayingLudo.seats.get(userIndex).released = Boolean.TRUE;
            // The piece is looked up in the seat's list by the tapped view's index, so the
            // animation targets the seat's own stored piece.
            KukariView kukari = PlayingLudo.seats.get(userIndex).pieces.get(kukariIndex);
            int[] cellLocation = playingLudo.getCellLocation(PlayingLudo.seats.get(userIndex).boardPath.get(0));
            // Centres the piece on the cell: half of view0's width plus the cell x, minus half the
            // piece width, with int halves truncated. For a width of 100, an x of 300 and a piece
            // of 40, this gives 50 + 300 - 20 = 330.
            float targetX = playingLudo.findViewById(R.id.view0).getWidth() / 2 + cellLocation[0] - playingLudo.getPieceSize()[0] / 2;
            // The vertical offset uses offsetRatio of view0's height rather than half of it.
            float targetY = playingLudo.findViewById(R.id.view0).getHeight() * playingLudo.offsetRatio + cellLocation[1] - playingLudo.getPieceSize()[1] / 2;
            ObjectAnimator moveX = ObjectAnimator.ofFloat(kukari, View.X, targetX);
            ObjectAnimator moveY = ObjectAnimator.ofFloat(kukari, View.Y, targetY);
            // The scale returns to 1 while the piece moves, since both run together in the set.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(kukari, View.SCALE_X, 1.0f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(kukari, View.SCALE_Y, 1.0f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(moveX, moveY, scaleX, scaleY);
            animatorSet.start();
            x4_2.f(playingLudo).r(x4_2.s);
            animatorSet.addListener(new TokenMoveEnd(playingLudo, userIndex, kukariIndex, kukari));
            return;
        }
        PlayingLudo playingLudo = (PlayingLudo) kukariView.activity;
        int userIndex = kukariView.getUserIndex();
        int kukariIndex = kukariView.getKukariIndex();
        playingLudo.resetPieces(userIndex);
        int steps = PlayingLudo.seats.get(userIndex).steps;
        // The seat's stored piece is checked again, so it is not moved if it is at -1 there,
        // whatever the tapped view holds.
        if (PlayingLudo.seats.get(Integer.valueOf(userIndex)).pieces.get(kukariIndex).getKukariPos() == -1) {
            return;
        }
        // Not enough cells left on the path for this roll.
        if (playingLudo.maxTrackSteps - PlayingLudo.seats.get(userIndex).pieces.get(kukariIndex).getKukariPos() <= steps) {
            Activity activity = GameUtils.activity;
            return;
        }
        KukariView kukari = PlayingLudo.seats.get(userIndex).pieces.get(kukariIndex);
        // No move is posted once the activity is finishing.
        if (playingLudo.isFinishing()) {
            return;
        }
        // The counter starts at 0 and is passed as a one-element array, a holder whose slot the
        // posted task is able to change.
        int[] stepCounter = {0};
        playingLudo.runOnUiThread(new i10(playingLudo, stepCounter, steps, userIndex, kukari));
    }
}
