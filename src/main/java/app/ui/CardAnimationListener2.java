/*
 * Chains card animations on the HiLoGame table, with mode choosing the next step when the previous
 * animator ends. Modes 0 and 2 pass the card to HiLoGame.shakeCard with a UiActionTask
 * continuation (codes 24 and 25). Mode 1 and every other mode fly the card to the throw-card slot
 * with a random tilt, then hand over to AnimatorEndCallback with code 5 or 6. The start, repeat
 * and cancel callbacks take no action.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import app.cards.CardView;
import app.pellatix.ui.AnimatorEndCallback;
import app.popup.UiActionTask;
import com.dorlario.pellatix.R;

import java.util.Random;

public final class CardAnimationListener2 implements Animator.AnimatorListener {
    /**
     * Selects the branch in onAnimationEnd: 0, 1 and 2 each have a case, and any other value takes
     * the default flight.
     */
    public final int mode;
    public final HiLoGame table;
    public final CardView card;

    public CardAnimationListener2(HiLoGame hiLoGame, CardView cardView, int i) {
        this.mode = i;
        this.table = hiLoGame;
        this.card = cardView;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        int i = this.mode;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int i = this.mode;
        HiLoGame hiLoGame = this.table;
        CardView cardView = this.card;
        switch (i) {
            case 0:
                HiLoGame.shakeCard(hiLoGame, cardView, new UiActionTask(this, 24));
                return;
            case 1:
                // The target is where iv_throwCard sits at the moment this animation ends, read
                // fresh from the game view each time.
                float x = hiLoGame.game.findViewById(R.id.iv_throwCard).getX();
                float y = hiLoGame.game.findViewById(R.id.iv_throwCard).getY();
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(cardView, View.X, x);
                ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(cardView, View.Y, y);
                // nextInt(20) gives 0..19, so the final tilt is -10..9 degrees; for example, a
                // draw of 3 ends at -7.
                ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(cardView, View.ROTATION, 0.0f, (float) (new Random().nextInt(20) - 10));
                AnimatorSet animatorSet = new AnimatorSet();
                // The move and the tilt run together under the set's 500 ms duration, so they
                // finish at the same time.
                animatorSet.setDuration(500);
                animatorSet.playTogether(new Animator[]{ofFloat, ofFloat2, ofFloat3});
                // Code 5 marks the mode-1 flight; the default branch is otherwise identical and
                // passes 6.
                animatorSet.addListener(new AnimatorEndCallback(this, 5));
                animatorSet.start();
                return;
            case 2:
                HiLoGame.shakeCard(hiLoGame, cardView, new UiActionTask(this, 25));
                return;
            default:
                float x2 = hiLoGame.game.findViewById(R.id.iv_throwCard).getX();
                float y2 = hiLoGame.game.findViewById(R.id.iv_throwCard).getY();
                ObjectAnimator ofFloat4 = ObjectAnimator.ofFloat(cardView, View.X, x2);
                ObjectAnimator ofFloat5 = ObjectAnimator.ofFloat(cardView, View.Y, y2);
                ObjectAnimator ofFloat6 = ObjectAnimator.ofFloat(cardView, View.ROTATION, 0.0f, (float) (new Random().nextInt(20) - 10));
                AnimatorSet animatorSet2 = new AnimatorSet();
                animatorSet2.setDuration(500);
                animatorSet2.playTogether(new Animator[]{ofFloat4, ofFloat5, ofFloat6});
                animatorSet2.addListener(new AnimatorEndCallback(this, 6));
                animatorSet2.start();
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        int i = this.mode;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        int i = this.mode;
    }
}
