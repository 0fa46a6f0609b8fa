/*
 * Handles the end of an animation on a ScorecardDialog, with kind choosing what follows. Kind 0
 * brings the reward-ads button to full opacity, enables it and starts a two-pulse scale animation
 * that is kept in the dialog's animatorSet field. Every other kind re-enables the previous-round,
 * next-round, exit and continue buttons.
 */
package app.pellatix.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.dorlario.pellatix.R;

public final class ButtonAnimationListener extends AnimatorListenerAdapter {
    public final int kind;
    public final ScorecardDialog screen;

    public ButtonAnimationListener(ScorecardDialog gameScreen, int v) {

        this.kind = v;
        this.screen = gameScreen;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 0:
                super.onAnimationEnd(animation);
                this.screen.findViewById(R.id.s29_sc_frm_reward_ads_btn).setAlpha(1f);
                this.screen.findViewById(R.id.s29_sc_frm_reward_ads_btn).setEnabled(true);
                // The keyframes 1, 1.1, 1, 1.1, 1 make the button swell by 10% twice within the
                // 800 ms and end at its normal size; X and Y share them, so it scales evenly.
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(this.screen.findViewById(R.id.s29_sc_frm_reward_ads_btn), View.SCALE_X, 1f, 1.1f, 1f, 1.1f, 1f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(this.screen.findViewById(R.id.s29_sc_frm_reward_ads_btn), View.SCALE_Y, 1f, 1.1f, 1f, 1.1f, 1f);
                this.screen.animatorSet = new AnimatorSet();
                this.screen.animatorSet.playTogether(scaleX, scaleY);
                this.screen.animatorSet.setDuration(800L);
                // The new set replaces any earlier one stored on animatorSet, and its end listener
                // is given the dialog with kind 1.
                this.screen.animatorSet.addListener(new androidx.recyclerview.widget.n_2(this.screen, 1));
                this.screen.animatorSet.start();
                break;

            default:
                super.onAnimationEnd(animation);
                this.screen.findViewById(R.id.btnPriviousRound).setEnabled(true);
                this.screen.findViewById(R.id.btnNextRound).setEnabled(true);
                this.screen.findViewById(R.id.btnExitGame).setEnabled(true);
                this.screen.findViewById(R.id.btnContinueGame).setEnabled(true);
        }
    }
}
