package sorting;

import java.util.Comparator;
import java.util.List;

import app.cards.CardView;

/**
 * Card orders chosen by kind. Cards may be CardViews or names "suit-rank"; suits go diamond,
 * club, heart, spade as CardView.getSuitInt numbers them.
 * <ul>
 *     <li>3, 13, 21, 25: by suit, then rank up.</li>
 *     <li>22, 26: by rank down, then suit (the other order of the sort buttons).</li>
 *     <li>23, 24: by rank up, so equal ranks sit together.</li>
 *     <li>28: a 29 hand by strength, rank 1 (the jack) first, then suit.</li>
 *     <li>29: lists of cards, shortest first.</li>
 * </ul>
 */
public final class CardComparator implements Comparator<Object> {
    public final int kind;

    public CardComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 22:
            case 26: {
                // Comparing second to first puts higher ranks first; equal ranks fall back to suit
                // in ascending order.
                int byRank = Integer.compare(rank(second), rank(first));
                return byRank != 0 ? byRank : Integer.compare(suit(first), suit(second));
            }
            case 23:
            case 24:
                return Integer.compare(rank(first), rank(second));
            case 28: {
                int byRank = Integer.compare(rank(first), rank(second));
                return byRank != 0 ? byRank : Integer.compare(suit(first), suit(second));
            }
            case 29:
                // Kind 29 expects every item to be a List; any other item throws
                // ClassCastException here.
                return Integer.compare(((List) first).size(), ((List) second).size());
            // Kinds not handled above, including 3, 13, 21 and 25, sort by suit and then by
            // ascending rank.
            default: {
                int bySuit = Integer.compare(suit(first), suit(second));
                return bySuit != 0 ? bySuit : Integer.compare(rank(first), rank(second));
            }
        }
    }

    public static int rank(Object card) {
        if (card instanceof CardView) {
            return ((CardView) card).getRank();
        }
        // The part after the first dash must be a whole number: "k-7" gives 7, and "k-x" throws
        // NumberFormatException.
        return Integer.parseInt(((String) card).split("-")[1]);
    }

    public static int suit(Object card) {
        String suit = card instanceof CardView ? ((CardView) card).getSuit() : ((String) card).split("-")[0];
        switch (suit) {
            case "c":
                return 0;
            case "f":
                return 1;
            case "l":
                return 2;
            // Any other suit letter, including an unknown one, sorts last as 3.
            default:
                return 3;
        }
    }
}
