package com.dorlario.pellatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.r1_2;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import app.achievement.GameState;
import app.achievement.GameUtils;
import app.achievement.SaveManager;
import app.achievement.TitledList;
import app.achievement.TrickRecord;
import app.cards.CardView;
import utility.GamePreferences;

/**
 * The rules the Pellatix table rests on: which hand takes a trick and what it scores, when a game
 * ends, what a bot may play, and the saved score sheet.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h450dp-land")
public class PlayingRulesTest {

    @Before
    public void setUp() {
        // With frames paused they run only as the clock advances, so idling the main looper in the
        // resume test cannot spin on frame callbacks.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        // These fields are static and outlive the activity, so a table or score sheet left here
        // would carry into the next test.
        Playing.instance = null;
        Playing.cardsHolder = null;
        Playing.playerList.clear();
        Playing.autoWinActive = false;
        GameUtils.INITIAL_AMOUNT = 0;
    }

    /** A table as the home screen starts it, before its first deal. */
    static Playing table(int gameType, int rounds, int points, boolean resume) {
        return Robolectric.buildActivity(Playing.class, intent(gameType, rounds, points, resume)).setup().get();
    }

    /**
     * Boot is the stake a new game takes from the balance, as the resume test checks with balance
     * - 100.
     */
    static Intent intent(int gameType, int rounds, int points, boolean resume) {
        return new Intent(RuntimeEnvironment.getApplication(), Playing.class)
                .putExtra("TotalRound", rounds).putExtra("MaxPoints", points).putExtra("GT", gameType)
                .putExtra("RESUME", resume).putExtra("Boot", 100L);
    }

    /**
     * Cards take the table's card height and width, so the table must be set up before they are
     * built.
     */
    static ArrayList<CardView> cards(Playing game, String... names) {
        ArrayList<CardView> cards = new ArrayList<>();
        for (String name : names) {
            CardView card = new CardView(game);
            card.setCard(game.cardHeight, game.cardWidth, name);
            cards.add(card);
        }
        return cards;
    }

    /**
     * One seat's play in the current trick, stored under the hand key the table compares.
     */
    static void lay(Playing game, int seat, String... names) {
        ArrayList<CardView> set = cards(game, names);
        game.bottomSeatCards.add(new TitledList(seat, CardView.toKey(set), set));
    }

    static String key(String... names) {
        return CardView.toKey(new ArrayList<>(Arrays.asList(names)));
    }

    /**
     * A score sheet entry for one round: its number and the four seats' points, with no tricks
     * recorded.
     */
    static GameState round(int number, int... points) {
        return new GameState(new r1_2(number, points), new ArrayList());
    }

    /**
     * Sorted, so comparisons ignore the order cards were dealt, played or saved in.
     */
    static List<String> names(List cards) {
        ArrayList<String> names = new ArrayList<>();
        for (Object card : cards) {
            names.add(card.toString());
        }
        Collections.sort(names);
        return names;
    }

    @Test
    public void handsRankTroyColourRunRunColourPairIndi() {
        // The key is the kind, a dash, then the ranks from high to low. A pair puts its paired
        // rank first. Kinds run 5 troy, 4 colour run, 3 run, 2 colour, 1 pair, 0 indi. For
        // example, c-5 k-5 c-13 gives "1-5/5/13".
        String[] strongestFirst = {
                key("k-2", "l-2", "f-2"),
                key("k-2", "k-3", "k-4"),
                key("l-10", "f-11", "c-12"),
                key("c-5", "c-9", "c-13"),
                key("c-5", "k-5", "c-13"),
                key("c-5", "k-9", "l-14")};
        assertEquals(Arrays.asList("5-2/2/2", "4-4/3/2", "3-12/11/10", "2-13/9/5", "1-5/5/13", "0-14/9/5"), Arrays.asList(strongestFirst));
        // Every stronger hand must beat every weaker one and never the reverse, so the order holds
        // both ways and between hands that are not neighbours.
        for (int i = 0; i < strongestFirst.length; i++) {
            for (int j = i + 1; j < strongestFirst.length; j++) {
                assertTrue(Playing.isVersionGreater(strongestFirst[i], strongestFirst[j]));
                assertFalse(Playing.isVersionGreater(strongestFirst[j], strongestFirst[i]));
            }
        }
        // Within a kind the higher cards win; the ace-two-three run counts the ace as one.
        assertTrue(Playing.isVersionGreater(key("k-13", "l-13", "f-13"), key("k-12", "l-12", "f-12")));
        // The ace is stored as 14 but counts as 1 in this run, so A-2-3 keys as "3-3/2/1" and
        // loses to 2-3-4.
        assertEquals("3-3/2/1", key("k-14", "l-2", "f-3"));
        assertFalse(Playing.isVersionGreater(key("k-14", "l-2", "f-3"), key("k-2", "l-3", "f-4")));
    }

    @Test
    public void theBestHandTakesTheTrickWithItsCardPointsAndFourTricksMakeARound() {
        Playing game = table(GameUtils.GAME_TYPE_1, 5, 750, false);
        // The same four hands are laid each trick, so seat 1 with three aces takes all four tricks
        // and its count climbs by 95 a trick.
        for (int trick = 1; trick <= 4; trick++) {
            game.bottomSeatCards.clear();
            // Cards of ten and up count 10, the others 5: 20 + 15 + 30 + 30 = 95.
            lay(game, 0, "c-5", "c-9", "c-13");
            lay(game, 3, "k-2", "k-3", "k-4");
            lay(game, 2, "l-10", "f-11", "c-12");
            lay(game, 1, "k-14", "l-14", "f-14");
            Playing.finishTurn(game);
            // The trick's winner leads the next one.
            assertEquals(1, game.currentTurn);
            assertEquals(1, ((TrickRecord) game.bidHistory.get(trick - 1)).winnerSeat);
            if (trick < 4) {
                assertEquals(95 * trick, game.animIndex);
                // Seat 1's running count is animIndex; the counts of seats 0, 2 and 3 stay at
                // zero.
                assertEquals(0, game.animDelay + game.leftSeat + game.scoreEast);
            }
        }
        // The fourth trick closes the round: its points go to the score sheet and the count restarts.
        assertEquals(1, Playing.playerList.size());
        // Four tricks of 95 make 380 on seat 1's entry.
        assertEquals("[0, 380, 0, 0]", Arrays.toString(((GameState) Playing.playerList.get(0)).roll.points));
        assertEquals(0, game.animIndex);

        // At 9 Card a trick is worth one point, whatever its cards.
        Playing nine = table(GameUtils.GAME_TYPE_2, 5, 750, false);
        lay(nine, 0, "c-5", "c-9", "c-13");
        lay(nine, 2, "l-10", "l-11", "l-12");
        Playing.finishTurn(nine);
        // Seat 2's colour run beats seat 0's colour, and leftSeat holds seat 2's trick count.
        assertEquals(1, nine.leftSeat);
    }

    @Test
    public void theGameEndsAtTheTargetPointsOrRoundsAndNineCardAtASingleLeader() {
        // In a points game to 750, one round leaves the leader at 400, so the game goes on.
        Playing points = table(GameUtils.GAME_TYPE_1, 5, 750, false);
        Playing.playerList.add(round(1, 400, 100, 200, 50));
        assertNull(points.findLeadingSeats());
        // 400 + 360 = 760 reaches 750, and seat 0 alone leads.
        Playing.playerList.add(round(2, 360, 100, 200, 50));
        assertEquals(Arrays.asList(0), points.findLeadingSeats());

        // Game type 0 ends on rounds. After four rounds seats 1 and 2 stand at 360 each, and
        // nothing ends before the fifth round.
        Playing rounds = table(0, 5, 750, false);
        Playing.playerList.clear();
        for (int i = 1; i <= 4; i++) {
            Playing.playerList.add(round(i, 10, 90, 90, 10));
        }
        assertNull(rounds.findLeadingSeats());
        Playing.playerList.add(round(5, 10, 10, 10, 10));
        // Tied leaders share the win.
        assertEquals(new HashSet<>(Arrays.asList(1, 2)), new HashSet<>(rounds.findLeadingSeats()));

        Playing nine = table(GameUtils.GAME_TYPE_2, 5, 750, false);
        Playing.playerList.clear();
        // 9 Card ends only with a single leader, so three seats on one trick each is a tie and
        // play goes on.
        Playing.playerList.add(round(1, 1, 1, 1, 0));
        assertNull(nine.findLeadingSeats());
        Playing.playerList.clear();
        Playing.playerList.add(round(1, 0, 2, 1, 0));
        assertEquals(Arrays.asList(1), nine.findLeadingSeats());
    }

    @Test
    public void aBotPlaysOneWholeGroupOfItsHandAndItsLastFourCardsTogether() {
        Playing game = table(GameUtils.GAME_TYPE_1, 5, 750, false);
        ArrayList<CardView> hand = cards(game, "k-2", "l-9", "f-14", "c-7", "k-14", "l-14", "f-5", "c-12",
                "k-11", "l-3", "f-8", "c-13", "k-6");
        // arrangeHand(hand, 1) puts the hand's three groups of three in its first nine places, and
        // a bot's play must be one of those groups.
        ArrayList<CardView> arranged = CardView.arrangeHand(hand, 1);
        List<List<String>> groups = Arrays.asList(names(arranged.subList(0, 3)), names(arranged.subList(3, 6)),
                names(arranged.subList(6, 9)));
        // The call is repeated twenty times, and every pick must be one of the groups.
        for (int i = 0; i < 20; i++) {
            ArrayList play = CardView.buildSortedCandidates(1, hand, false);
            // The pick is three distinct indexes into the hand, so no card is played twice.
            assertEquals(3, new HashSet<>(play).size());
            ArrayList<CardView> chosen = new ArrayList<>();
            for (Object index : play) {
                chosen.add(hand.get((Integer) index));
            }
            assertTrue(groups.contains(names(chosen)));
        }
        // With grouping (the hard table) the bot leads its strongest group, here the three aces.
        assertEquals(Arrays.asList("f-14", "k-14", "l-14"), names(pick(hand, CardView.buildSortedCandidates(1, hand, true))));
        // The last four cards go down together.
        ArrayList<CardView> four = cards(game, "k-2", "l-9", "f-14", "c-7");
        // With four cards left, all four indexes come back.
        assertEquals(4, CardView.buildSortedCandidates(1, four, false).size());
        // A 9 Card bot plays its three highest cards.
        ArrayList<CardView> nine = cards(game, "k-2", "l-9", "f-14", "c-7", "k-13", "l-3", "f-8", "c-12", "k-6");
        assertEquals(Arrays.asList("c-12", "f-14", "k-13"), names(pick(nine, CardView.buildCandidates(nine, 1))));
    }

    static List<CardView> pick(ArrayList<CardView> hand, ArrayList indexes) {
        ArrayList<CardView> picked = new ArrayList<>();
        for (Object index : indexes) {
            picked.add(hand.get((Integer) index));
        }
        return picked;
    }

    @Test
    public void theScoreSheetSurvivesASaveAndAnUnreadableSaveStartsANewGame() throws Exception {
        // The controller is kept so this activity can be paused later in the test.
        ActivityController<Playing> first = Robolectric.buildActivity(Playing.class, intent(GameUtils.GAME_TYPE_1, 5, 750, false)).setup();
        Playing game = first.get();
        TrickRecord trick = new TrickRecord();
        trick.winnerSeat = 2;
        trick.cardsBySeat.put(0, cards(game, "c-5", "c-9", "c-13"));
        trick.cardsBySeat.put(2, cards(game, "l-10", "f-11", "c-12"));
        ArrayList tricks = new ArrayList();
        tricks.add(trick);
        GameState sheet = new GameState(new r1_2(1, new int[]{0, 0, 65, 0}), tricks);
        // The sheet is written as one list under gameListKey. loadSaved must bring back the
        // round's number, its points and the trick with each seat's cards.
        SaveManager.writeSave(game, new JSONObject().put(GameUtils.gameListKey, new JSONArray().put(SaveManager.gameToJson(sheet))), true);

        ArrayList back = SaveManager.loadSaved(game);
        assertEquals(1, back.size());
        GameState round = (GameState) back.get(0);
        assertEquals(1, round.roll.e);
        assertEquals("[0, 0, 65, 0]", Arrays.toString(round.roll.points));
        TrickRecord trickBack = (TrickRecord) round.history.get(0);
        assertEquals(2, trickBack.winnerSeat);
        assertEquals(Arrays.asList("c-12", "f-11", "l-10"), names((List) trickBack.cardsBySeat.get(2)));

        // Unreadable files: an empty sheet, and resuming starts a new game, which takes the boot.
        for (String name : new String[]{GameUtils.scoreDetailsKey, GameUtils.dataFileKey}) {
            // Both the score sheet and the game data file are overwritten with text that is not
            // JSON.
            FileWriter writer = new FileWriter(new File(game.getFilesDir(), name + ".json"));
            writer.write("{not json");
            writer.close();
        }
        assertTrue(SaveManager.loadSaved(game).isEmpty());
        first.pause();
        long balance = GamePreferences.getCoins();
        Playing resumed = table(GameUtils.GAME_TYPE_1, 5, 750, true);
        // This gives six seconds of main-looper time, in 100 ms steps, for the new table to take
        // the boot and deal.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(balance - 100, GamePreferences.getCoins());
        // The new game reaches its first deal.
        assertTrue(resumed.currentState >= 3);
    }
}
