package Playing29;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.cards.CardView;
import strategy.CardStrategy;
import utility.GamePreferences;

/**
 * The 29 rules the bots play by: which card wins a trick with and without the trump open, and
 * that a bot follows the suit led when it can. Ranks 1 to 8 are J, 9, A, 10, K, Q, 8, 7.
 */
@RunWith(RobolectricTestRunner.class)
public class Playing29RulesTest {
    private Playing29Card game;

    @Before
    public void setUp() {
        // The table is made but not shown: the rules need only its state.
        game = Robolectric.buildActivity(Playing29Card.class).get();
        // Slot 0 is filler, so ranks 1 to 8 index their own names.
        game.storeCardNames("f", new String[]{" ", "f-1", "f-2", "f-3", "f-4", "f-5", "f-6", "f-7", "f-8"});
        game.storeCardNames("k", new String[]{" ", "k-1", "k-2", "k-3", "k-4", "k-5", "k-6", "k-7", "k-8"});
        game.storeCardNames("c", new String[]{" ", "c-1", "c-2", "c-3", "c-4", "c-5", "c-6", "c-7", "c-8"});
        game.storeCardNames("l", new String[]{" ", "l-1", "l-2", "l-3", "l-4", "l-5", "l-6", "l-7", "l-8"});
        // Hearts ("l") are trump in every test; doubleAllowed marks whether trump counts as open.
        GamePreferences.setTrumpSuit("l");
    }

    private CardView card(String name) {
        CardView card = new CardView(game);
        card.setSuit(name.split("-")[0]);
        card.setRank(Integer.parseInt(name.split("-")[1]));
        return card;
    }

    private CardStrategy strategyFor(int seat, ArrayList<CardView> hand) {
        return new CardStrategy(game, seat, hand, game.doubleAllowed, Playing29Card.SEAT_TOP);
    }

    /**
     * Seat i plays cards[i], and seat 0 leads; the assertions take seats 1, 2 and 3 as right, top
     * and left.
     */
    private void playTrick(String... cards) {
        game.seatCards.clear();
        for (int seat = 0; seat < cards.length; seat++) {
            game.seatCards.put(seat, card(cards[seat]));
        }
    }

    @Test
    public void withoutTrumpTheHighestCardOfTheLedSuitWins() {
        game.doubleAllowed = false;
        // Bottom leads the ace of spades; right plays the jack of spades, top the jack of hearts
        // (hearts are trump but not yet open), left the nine of spades.
        playTrick("k-3", "k-1", "l-1", "k-2");
        // The jack (rank 1) tops the spades, and the jack of hearts counts for nothing while trump
        // is closed.
        assertEquals(Playing29Card.SEAT_RIGHT, strategyFor(0, new ArrayList<>()).getWinningIndex());
    }

    @Test
    public void withTrumpOpenAnyTrumpBeatsTheLedSuitAndTheHigherTrumpWins() {
        game.doubleAllowed = true;
        playTrick("k-3", "k-1", "l-7", "k-2");
        assertEquals(Playing29Card.SEAT_TOP, strategyFor(0, new ArrayList<>()).getWinningIndex());
        // All three later cards are trumps: rank 2, the nine, beats ranks 5 and 7, because a lower
        // rank number ranks higher.
        playTrick("k-3", "l-5", "l-7", "l-2");
        assertEquals(Playing29Card.SEAT_LEFT, strategyFor(0, new ArrayList<>()).getWinningIndex());
    }

    @Test
    public void aBotFollowsTheSuitLedWhenItCan() {
        game.doubleAllowed = false;
        game.seatCards.clear();
        game.seatCards.put(0, card("k-3"));
        ArrayList<CardView> hand = new ArrayList<>();
        hand.add(card("l-2"));
        hand.add(card("k-5"));
        hand.add(card("f-7"));
        CardView chosen = strategyFor(Playing29Card.SEAT_RIGHT, hand).chooseCard();
        assertEquals("k", chosen.getSuit());

        // Without the suit led any card of the hand may go.
        hand.remove(chosen);
        // Only l-2 and f-7 remain, with no spade among them.
        CardView discard = strategyFor(Playing29Card.SEAT_RIGHT, hand).chooseCard();
        assertTrue(hand.contains(discard));
    }
}
