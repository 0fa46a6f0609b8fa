package strategy;

/**
 * One card of a suit in Playing29Card.cardViews, kept at the index of its rank (index 0 is a
 * blank): its name "suit-rank" and whether it has been played this round.
 */
public final class CardState {
    /**
     * Kept as "suit-rank", the form CardComparator.rank and suit split.
     */
    public String name;
    public boolean played;
}
