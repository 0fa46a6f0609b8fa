package tasks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorlario.pellatix.Playing;

/**
 * Ends the flight of one dealt card back on the Playing table: once it reaches the seat it leaves
 * the table.
 */
public final class CardFlyListener extends AnimatorListenerAdapter {
    public final Playing playing;
    public final ImageView card;
    public final int duration;

    public CardFlyListener(Playing playing, ImageView card, int duration) {
        this.playing = playing;
        this.card = card;
        this.duration = duration;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The card is hidden first, so it also stops showing when it has no parent to be removed
        // from.
        card.setVisibility(View.GONE);
        ViewGroup parent = (ViewGroup) card.getParent();
        // The parent is null once the card is already off the table, and then hiding it is all
        // that is left to do.
        if (parent != null) {
            parent.removeView(card);
        }
    }
}
