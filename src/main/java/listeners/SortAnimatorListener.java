package listeners;

import android.animation.AnimatorListenerAdapter;

/**
 * Listener of a card's move in the auto-sort of the multiplayer hand; nothing follows the move.
 */
public final class SortAnimatorListener extends AnimatorListenerAdapter {
}
