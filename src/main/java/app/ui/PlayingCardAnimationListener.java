/*
 * Finishes one card move. It puts the animated view back at its start point and parks centerMarker
 * at the end point. It then posts the next step on the screen's handler unless this is the final
 * move, and detaches the animated view unless that view is centerMarker itself.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorlario.pellatix.Playing;
import com.dorlario.pellatix.R;
import utility.GamePreferences;

/**
 * Resets the animated views when a card animation ends and schedules the next step.
 */
public final class PlayingCardAnimationListener extends AnimatorListenerAdapter {

    public final Playing playing;
    public final View view;
    public final float startX;
    public final float startY;
    public final float endX;
    public final float endY;
    /**
     * Taken from the constructor's queueOnly argument; when true, no follow-up is posted.
     */
    public final boolean isFinal;

    public PlayingCardAnimationListener(Playing playing, ImageView queueId, float startX, float startY, float endX, float endY, boolean queueOnly) {
        this.playing = playing;
        this.view = queueId;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.isFinal = queueOnly;
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        Playing playing = this.playing;
        super.onAnimationEnd(animation);
        // Exceptions from the dealer-icon lookups are printed and swallowed, so the position reset
        // below still runs.
        try {
            // A dealerSeat2 of 0 shows the bottom player's dealer icon and raises it above its
            // siblings.
            if (playing.dealerSeat2 == 0) {
                playing.findViewById(R.id.tvUserBottomDealericon).setVisibility(View.VISIBLE);
                playing.findViewById(R.id.tvUserBottomDealericon).bringToFront();
                playing.centerMarker.setVisibility(View.INVISIBLE);
            }
            playing.centerMarker.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        view.setX(startX);
        view.setY(startY);
        playing.centerMarker.setX(endX);
        playing.centerMarker.setY(endY);

        // Unless this is the final animation, the next step is posted with a delay of speed ×
        // 1500 ms; for example, speed 0.5 gives 750 ms.
        if (!isFinal) {
            // isDoubleTap is cleared before the delayed post, so it is already false during the
            // wait.
            playing.isDoubleTap = false;
            playing.handler.postDelayed(
                    new DispatchRunnable(this, 12),
                    (long) (GamePreferences.getSpeed() * 1500.0f));
        }
        try {
            // This return skips only the removal; the follow-up has already been posted above.
            if (view == playing.centerMarker) {
                return;
            }
            // If the view has no parent, removeView is called on null, and the resulting exception
            // is caught and printed.
            view.setVisibility(View.GONE);
            ((ViewGroup) view.getParent()).removeView(view);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
