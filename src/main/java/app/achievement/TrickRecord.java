package app.achievement;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One finished trick: the cards each seat put on the table, keyed by seat in play order, and the
 * seat that won it.
 */
public final class TrickRecord {
    public LinkedHashMap cardsBySeat = new LinkedHashMap();
    /**
     * -1 until setWinnerSeat runs.
     */
    public int winnerSeat = -1;

    public final void setWinnerSeat(int seat) {
        this.winnerSeat = seat;
    }

    /**
     * Copies the entries in the map's iteration order; the card lists themselves are shared.
     */
    public final void setCardsBySeat(Map cards) {
        // Later changes to the caller's map do not reach this record, and the seat order is kept.
        this.cardsBySeat = new LinkedHashMap(cards);
    }
}
