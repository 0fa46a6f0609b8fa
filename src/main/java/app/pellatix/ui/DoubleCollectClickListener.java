package app.pellatix.ui;

import android.view.View;
import android.view.animation.Animation;

import com.dorlario.pellatix.R;

import Playing29.Playing29Card;

/**
 * The 29 table's trump reveal when a seat calls for the trump: kind 1 ends the face-down card's
 * move from the highest bidder to the centre and starts the half flip there; kind 0 ends the half
 * flip, shows the trump suit at the centre and sends it to the trump slot (CardActionTask step 4).
 */
public final class DoubleCollectClickListener implements Animation.AnimationListener {
    public final Playing29Card activity;
    public final int kind;

    public DoubleCollectClickListener(Playing29Card activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * AnimationListener requires this method and onAnimationRepeat; neither has anything to do.
     */
    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        View centreCard = activity.findViewById(R.id.ivCenterTrumpCard);
        // Any kind other than 1 takes the kind 0 path below.
        if (kind == 1) {
            // Resource 0 empties these four images before the centre card starts its flip.
            activity.bottomSeatImage.setImageResource(0);
            activity.ivOverlay.setImageResource(0);
            activity.leftThrowCard.setImageResource(0);
            activity.handImage.setImageResource(0);
            centreCard.setVisibility(View.VISIBLE);
            centreCard.startAnimation(activity.cardFlipAnim);
            return;
        }
        // INVISIBLE, not GONE, so the card keeps its place in the layout.
        centreCard.setVisibility(View.INVISIBLE);
        // revealTrump puts the trump suit's image where the card was and moves it on to the
        // trump slot (CardActionTask step 4).
        Playing29Card.revealTrump(activity);
        // Shown only after revealTrump has set its image. bringToFront keeps it above the other
        // views during its move.
        activity.animatedTrumpCard.setVisibility(View.VISIBLE);
        activity.animatedTrumpCard.bringToFront();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
