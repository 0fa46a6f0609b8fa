package app.cards;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * One finished trick of the 29 table as kept in Playing29Card.trickCards: the cards in play order,
 * who led and who won, and the table state after it, which the history pager shows, the bots read
 * and an undo restores.
 */
public final class Trick {
    /** Seat that led the trick; the first key of playedCards. */
    public int leadSeat;
    /** Seat to card, in the order the cards were played. */
    public LinkedHashMap playedCards;
    /** Seat to its seatFlags value (the seat that called for the trump) for the seats that played. */
    public LinkedHashMap seatFlags;
    /**
     * Seat that took the trick.
     */
    public int winnerSeat;
    /** Whether the trump was open when this trick was played. */
    public boolean doubleAllowed;
    /** Whether nobody had yet called for the trump when this trick was played. */
    public boolean firstTimeEnter;
    /**
     * The scores and the per-seat points from here on are the table state after this trick, which
     * an undo puts back.
     */
    public int scoreA;
    public int opponentTeamPoints;
    public int topPoints;
    public int rightPoints;
    public int leftPoints;
    public int bottomPoints;
    public int scoreC;
    public int dealerSeat;
    public ArrayList selectedSuits;
    public int currentBid;
}
