package com.google.android.gms.internal.ads;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.dorlario.pellatix.PlayingLudo;
import com.dorlario.pellatix.R;

import app.ludo.KukariView;
import app.pellatix.ui.ThrowAnimationListener;
import app.ui.LudoKukariAnimatorListener;
import utility.GamePreferences;

/**
 * A table step posted to the UI thread, chosen by the constructor:
 * <ul>
 * <li>29 Card: the card e thrown by seat c flies from the seat to its thrown-card slot d, turning
 * to b degrees (f is the Playing29Card); ThrowAnimationListener kind 2 carries on once it has landed.</li>
 * <li>Ludo: one step of a move of b cells: the piece e of seat c goes on one cell, a[0] steps
 * being done already (f is the PlayingLudo). Its LudoKukariAnimatorListener posts the next step,
 * or ends the move after the last.</li>
 * </ul>
 */
public final class i10 implements Runnable {
    public final Activity f;
    public final int[] a;
    public final int b;
    public final int c;
    public final ImageView d;
    public final View e;

    /**
     * 29 Card form; a stays null, and run() uses that to tell the two forms apart.
     */
    public i10(Activity activity, ImageView target, int rotation, View card, int seat) {
        this.f = activity;
        this.a = null;
        this.b = rotation;
        this.c = seat;
        this.d = target;
        this.e = card;
    }

    public i10(PlayingLudo activity, int[] stepsDone, int totalSteps, int seat, KukariView kukari) {
        this.f = activity;
        this.a = stepsDone;
        this.b = totalSteps;
        this.c = seat;
        this.d = null;
        this.e = kukari;
    }

    @Override
    public final void run() {
        if (a == null) {
            e.setVisibility(View.VISIBLE);
            ObjectAnimator throwCard = ObjectAnimator.ofPropertyValuesHolder(e,
                    PropertyValuesHolder.ofFloat(View.X, d.getX()),
                    PropertyValuesHolder.ofFloat(View.Y, d.getY()),
                    PropertyValuesHolder.ofFloat(View.ROTATION, b));
            // The flight time scales with the speed setting; a speed of 0.5 gives 300 ms.
            throwCard.setDuration((long) (GamePreferences.getSpeed() * 600));
            // Once landed the trick is decided or the next seat plays, as for the user's throw.
            throwCard.addListener(new ThrowAnimationListener(2, f, e));
            // Raised before starting so the card is drawn above the other cards while it flies.
            e.bringToFront();
            throwCard.start();
            return;
        }
        PlayingLudo game = (PlayingLudo) f;
        KukariView piece = (KukariView) e;
        // Steps are counted from 1, so with a[0] = 2 done this is the third cell along the path.
        int step = a[0] + 1;
        // The piece's position is only advanced after the last step, so each step counts from it.
        int[] cell = game.getCellLocation(PlayingLudo.seats.get(c).boardPath.get(piece.getKukariPos() + step));
        View unit = game.findViewById(R.id.view0);
        // One glow per step marks the cell the piece lands on.
        ImageView glow = game.selectedPieces.get(step - 1);
        glow.setX(cell[0]);
        glow.setY(cell[1]);
        // Centres the piece in the cell. A cell x of 100, a unit width of 40 and a piece width of
        // 30 give 100 + 20 - 15 = 105.
        ObjectAnimator moveX = ObjectAnimator.ofFloat(piece, View.X, unit.getWidth() / 2 + cell[0] - game.getPieceSize()[0] / 2);
        // Vertically, offsetRatio of the unit height replaces the half used for x.
        ObjectAnimator moveY = ObjectAnimator.ofFloat(piece, View.Y, unit.getHeight() * game.offsetRatio + cell[1] - game.getPieceSize()[1] / 2);
        AnimatorSet hop = new AnimatorSet();
        hop.playTogether(moveX, moveY);
        hop.setDuration(120L);
        // The listener gets this step's number, so it can tell whether the move of b cells is
        // complete.
        hop.addListener(new LudoKukariAnimatorListener(this, step, glow));
        hop.start();
    }
}
