/*
 * When its animation ends, hides the given LinearLayout and detaches it from its parent; kind 0,
 * kind 1 and every other value do exactly this.
 */
package app.pellatix.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class RemoveViewAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final LinearLayout layout;

    public RemoveViewAnimatorListener(LinearLayout linearLayout, int v) {

        this.kind = v;
        this.layout = linearLayout;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 0:
                super.onAnimationEnd(animation);
                // GONE is set first, so the layout stops taking up space even when it has no
                // parent to be removed from.
                this.layout.setVisibility(View.GONE);
                // The parent check turns removal into a no-op, rather than a NullPointerException,
                // when the layout was already removed or the end callback arrives a second time.
                if (this.layout.getParent() != null) {
                    ((ViewGroup) this.layout.getParent()).removeView(this.layout);
                }

                break;

            case 1:
                super.onAnimationEnd(animation);
                this.layout.setVisibility(View.GONE);
                if (this.layout.getParent() != null) {
                    ((ViewGroup) this.layout.getParent()).removeView(this.layout);
                }

                break;

            default:
                super.onAnimationEnd(animation);
                this.layout.setVisibility(View.GONE);
                if (this.layout.getParent() != null) {
                    ((ViewGroup) this.layout.getParent()).removeView(this.layout);
                }
        }
    }
}
