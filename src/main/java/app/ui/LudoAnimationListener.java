/*
 * Animator listener made with an index into a list of items. When its animation ends, it calls
 * PlayingLudo.finishMove with the stored piece and position, but only if its index is the list's
 * last position and its flag is set. A sequence of listeners therefore completes the move once.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.ludo.KukariView;
import com.dorlario.pellatix.PlayingLudo;

import java.util.ArrayList;

/**
 * Notifies PlayingLudo when the animation of the last item in the list ends.
 */
public final class LudoAnimationListener extends AnimatorListenerAdapter {
    public final int mode;
    public final int index;
    public final ArrayList items;
    public final boolean flag;
    public final KukariView piece;
    public final int position;

    public LudoAnimationListener(PlayingLudo ludo, int index, ArrayList list, boolean flag,
                        KukariView piece, int position, int mode) {
        super();
        this.mode = mode;
        this.index = index;
        this.items = list;
        this.flag = flag;
        this.piece = piece;
        this.position = position;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // In either mode the superclass callback runs first, then the same last-item check.
        switch (mode) {
            case 0:
                super.onAnimationEnd(animator);
                // The size is read when the animation ends, not when the listener was built. With
                // 4 items only index 3 qualifies; an empty list gives -1, which no stored index of
                // 0 or more matches.
                int i = this.items.size() - 1;
                if (this.index == i && this.flag) {
                    PlayingLudo.finishMove(this.piece, this.position);
                }
                break;
            default:
                super.onAnimationEnd(animator);
                i = this.items.size() - 1;
                if (this.index == i && this.flag) {
                    PlayingLudo.finishMove(this.piece, this.position);
                }

                break;
        }
    }
}
