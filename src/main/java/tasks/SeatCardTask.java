package tasks;

import android.widget.ImageView;

import com.dorlario.pellatix.Playing;

import java.util.ArrayList;

/**
 * One step of the deal animation on the Playing table: the next card back flies to the seat after
 * this one in turn order (bottom, right, top, left), until the deck view has none left.
 */
public final class SeatCardTask implements Runnable {
    public final Playing playing;
    /**
     * This is the seat that has just been dealt to, from 0 to 3. run passes the next card to the
     * seat numbered below it.
     */
    public final int seat;
    public final ImageView deckView;
    public final ArrayList cards;

    public SeatCardTask(Playing playing, int seat, ImageView deckView, ArrayList cards) {
        this.playing = playing;
        this.seat = seat;
        this.deckView = deckView;
        this.cards = cards;
    }

    @Override
    public final void run() {
        // Turns pass from seat 0 to 3, then 2 and 1, so the deal goes round the same way.
        int next = seat == 0 ? 3 : seat - 1;
        // The same deck view and cards list are handed on at every step of the deal.
        Playing.animateCardToSeat(playing, next, deckView, cards);
    }
}
