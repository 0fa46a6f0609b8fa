package score;

/**
 * One finished 29 round for the scorecard, indexed by seat: the bid (only the bidder's seat is
 * non-zero), the points taken and the coins won or lost; userWon tells whether the user's team
 * won.
 */
public final class RoundScore {
    /**
     * Left null until a caller fills them; the class sets no lengths.
     */
    public int[] bids;
    public int[] points;
    public int[] coins;
    public boolean userWon;
}
