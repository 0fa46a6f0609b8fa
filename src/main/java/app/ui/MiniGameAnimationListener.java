/*
 * Responds only to the end of an animation, hiding one panel in MiniGames chosen by mode. Modes 0,
 * 1 and 2 hide frmMiniGame, 3 hides frmScrtch, 4 hides frmUpDown, and any other value hides
 * frmHiLo. Start and repeat leave every view unchanged.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;

import com.dorlario.pellatix.MiniGames;
import com.dorlario.pellatix.R;

/**
 * Hides the finished mini game panel when its animation ends.
 */
public final class MiniGameAnimationListener implements Animation.AnimationListener {
    /**
     * Fixed at construction. It selects which panel onAnimationEnd hides.
     */
    public final int mode;
    public final MiniGames games;
    private void ignoreAnimationA(Animation animation) { }
    private void ignoreAnimationB(Animation animation) { }
    private void ignoreAnimationC(Animation animation) { }
    private void ignoreAnimationD(Animation animation) { }
    private void ignoreAnimationE(Animation animation) { }
    private void ignoreAnimationF(Animation animation) { }
    private void ignoreAnimationG(Animation animation) { }
    private void ignoreAnimationH(Animation animation) { }
    private void ignoreAnimationI(Animation animation) { }
    private void ignoreAnimationJ(Animation animation) { }
    private void ignoreAnimationK(Animation animation) { }
    private void ignoreAnimationL(Animation animation) { }

    public MiniGameAnimationListener(MiniGames games, int mode) {
        this.mode = mode;
        this.games = games;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (mode) {
            // Covers every mode outside 0 to 4, including negative values.
            default:
                games.findViewById(R.id.frmHiLo).setVisibility(View.GONE);
                break;
            // Modes 0, 1 and 2 all end on the same panel, frmMiniGame.
            case 1:
                games.findViewById(R.id.frmMiniGame).setVisibility(View.GONE);
                break;
            case 2:
                games.findViewById(R.id.frmMiniGame).setVisibility(View.GONE);
                break;
            case 0:
                games.findViewById(R.id.frmMiniGame).setVisibility(View.GONE);
                break;
            case 3:
                games.findViewById(R.id.frmScrtch).setVisibility(View.GONE);
                break;
            case 4:
                games.findViewById(R.id.frmUpDown).setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Reads mode and discards it, so a repeat changes no view.
     */
    @Override
    public final void onAnimationRepeat(Animation animation) {
        int current = this.mode;
    }

    /**
     * Reads mode and discards it, so no panel changes when the animation starts.
     */
    @Override
    public final void onAnimationStart(Animation animation) {
        int current = this.mode;
    }
}
