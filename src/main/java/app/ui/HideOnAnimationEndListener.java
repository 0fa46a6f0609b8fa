/*
 * Clears overlay views on the activity held by a HiLoGame once an animation ends. Mode 0 hides
 * only the mi_frm_disable layer; any other mode also hides frm_dialog.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;

import com.dorlario.pellatix.R;

public final class HideOnAnimationEndListener extends AnimatorListenerAdapter {
    public final int mode;
    public final HiLoGame dialogHost;

    public HideOnAnimationEndListener(HiLoGame dialogHost, int mode) {
        this.mode = mode;
        this.dialogHost = dialogHost;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Only mode 0 is matched explicitly; every other value falls into the default branch. In
        // both branches the base call runs before any view is hidden.
        switch (mode) {
            case 0:{
                super.onAnimationEnd(animator);
                Activity game = dialogHost.game;
                game.findViewById(R.id.mi_frm_disable).setVisibility(View.GONE);
                break;
            }
            default:{super.onAnimationEnd(animator);
                Activity game = dialogHost.game;
                game.findViewById(R.id.frm_dialog).setVisibility(View.GONE);
                game.findViewById(R.id.mi_frm_disable).setVisibility(View.GONE);
                break;}
        }
    }
}
