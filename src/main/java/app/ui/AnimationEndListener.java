/*
 * Moves a view back and places the activity's dealer icon once a dealer-icon move animation ends.
 * The animated view returns to its start coordinates and the activity's dealerIcon goes to the end
 * coordinates and is shown. When grouping is on and restoreVisible is false, a new round starts. A
 * separate view that was animated is then detached. Only onAnimationEnd does work; the cancel,
 * repeat and start callbacks are empty.
 */
package app.ui;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorlario.pellatix.MultiPlayerActivity;
import com.dorlario.pellatix.Playing_MultiPlayer;
import com.dorlario.pellatix.R;

import app.achievement.GameUtils;

public final class AnimationEndListener implements Animator.AnimatorListener {
    public final Playing_MultiPlayer activity;
    public final View view;
    public final float startX;
    public final float startY;
    public final float endX;
    public final float endY;
    public final boolean restoreVisible;

    /**
     * The passed ImageView is stored as view and may be the activity's dealerIcon itself; the end
     * handler checks for that before removing anything.
     */
    public AnimationEndListener(Playing_MultiPlayer activity, ImageView ivDealer, float startX, float startY, float endX, float endY, boolean restoreVisible) {
        this.activity = activity;
        this.view = ivDealer;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.restoreVisible = restoreVisible;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Playing_MultiPlayer activity = this.activity;
        try {
            Activity main = GameUtils.activity;
            // For dealer seat 0 the bottom user's dealer badge is shown and raised above its
            // siblings; dealerIcon is then set visible by the statement after this block.
            if (this.activity.dealerSeat == 0) {
                this.activity.findViewById(R.id.tvUserBottomDealericon).setVisibility(View.VISIBLE);
                this.activity.findViewById(R.id.tvUserBottomDealericon).bringToFront();
                this.activity.dealerIcon.setVisibility(View.INVISIBLE);
            }
            this.activity.dealerIcon.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These moves sit outside the try, so the views are repositioned even if the badge lookup
        // above throws.
        this.view.setX(this.startX);
        this.view.setY(this.startY);
        this.activity.dealerIcon.setX(this.endX);
        this.activity.dealerIcon.setY(this.endY);

        if (!this.restoreVisible) {
            this.activity.dealerIcon.setVisibility(View.VISIBLE);
        }
        // A listener built with restoreVisible true never starts a round; the round starts only
        // when grouping is on and the flag is false.
        if (MultiPlayerActivity.isGrouping && !this.restoreVisible) {
            Playing_MultiPlayer.startNewRound(activity);
        }
        try {
            // The animated view is hidden and detached only when it is a different view from
            // dealerIcon. A null parent makes removeView throw, and that exception is caught and
            // printed.
            if (this.view != this.activity.dealerIcon) {
                this.view.setVisibility(View.GONE);
                ((ViewGroup) this.view.getParent()).removeView(this.view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
