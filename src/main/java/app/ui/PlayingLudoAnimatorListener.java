/*
 * Clears overlays in the ludo screen when an animation ends. Every mode hides pl_ld_frm_disable,
 * and any mode other than 0 also hides pl_ld_frm_buttons_close.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dorlario.pellatix.PlayingLudo;
import com.dorlario.pellatix.R;

public final class PlayingLudoAnimatorListener extends AnimatorListenerAdapter {

    public final PlayingLudo ludo;
    /**
     * Fixed at construction; only 0 is told apart from all other values.
     */
    public final int mode ;

    public PlayingLudoAnimatorListener(PlayingLudo ludo , int code) {
        this.mode = code ;
        this.ludo = ludo;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.mode) {
            case 0:
                super.onAnimationEnd(animation);
                ludo.findViewById(R.id.pl_ld_frm_disable).setVisibility(View.GONE);
                break;
            // Every nonzero mode lands here, not just 1.
            default:
                super.onAnimationEnd(animation);
                ludo.findViewById(R.id.pl_ld_frm_disable).setVisibility(View.GONE);
                ludo.findViewById(R.id.pl_ld_frm_buttons_close).setVisibility(View.GONE);
                break;
        }
    }
}
