package Playing29;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlario.pellatix.Help29Card;
import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;
import com.dorlario.pellatix.SuperMarket;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import app.achievement.GameUtils;
import app.achievement.PrefKeys;
import app.cards.CardView;
import app.pellatix.ui.ScorecardDialog;
import app.popup.MenuDialog;
import score.RoundScore;
import utility.GamePreferences;

/**
 * The 29 Card table against three bots: started from the home screen's room picker, then played
 * with the extras the home screen passes, by tapping its views and cards.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h450dp-land")
public class Playing29CardTest {

    @Before
    public void setUp() {
        // Frames run only as the clock moves, so the endless turn pulse does not keep idle busy.
        ShadowChoreographer.setPaused(true);
        // activeInstance is static and would otherwise keep the table from an earlier test.
        Playing29Card.activeInstance = null;
        // The screen size Splash measures and stores; the table scales its layout to it.
        GamePreferences.editor.putInt(PrefKeys.SCREEN_WIDTH, 800).putInt(PrefKeys.SCREEN_HEIGHT, 450).apply();
    }

    @After
    public void tearDown() {
        // These statics outlive their activities. Clearing them keeps one test's table or
        // broadcast manager out of the next test.
        Playing29Card.activeInstance = null;
        Playing29Card.activeDialog = null;
        HomeScreen.localBroadcastManager = null;
    }

    /** Runs the main looper for the time given, a 16 ms frame at a time so view animations move. */
    private static void idle(long millis) {
        // Time goes in whole 16 ms frames, rounded up: 240 ms is 15 frames, and 250 ms is 16
        // frames (256 ms).
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Taps a view after the screens' double-tap guards have passed. */
    private static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        view.performClick();
    }

    private static Playing29Card start() {
        // The boot of 100 is what the continue test expects to be taken for each new round.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Playing29Card.class).putExtra("Boot", 100L);
        return Robolectric.buildActivity(Playing29Card.class, intent).setup().get();
    }

    private static String title(Dialog dialog) {
        TextView title = dialog.findViewById(R.id.tv_title);
        // A dialog without tv_title gives "", so the title checks in play never see null.
        return title == null ? "" : title.getText().toString();
    }

    /**
     * Plays until a scorecard shows, as a user would: bids 28 at the first turn and passes after,
     * picks spades as trump, asks to see the trump when it may, declines doubles and the single
     * hand, closes anything else, and plays the first card the table lets it play.
     */
    private static ScorecardDialog playRound(Playing29Card game) {
        return play(game, () -> false);
    }

    /** Plays as playRound does until the scorecard shows or done holds (then null). */
    private static ScorecardDialog play(Playing29Card game, BooleanSupplier done) {
        boolean bid = false;
        // 1200 steps of 240 ms give about 288 s of game time before play gives up and returns
        // null.
        for (int step = 0; step < 1200 && !done.getAsBoolean(); step++) {
            idle(240);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The scorecard is checked first, so it is returned instead of being closed like the
            // other dialogs.
            if (dialog instanceof ScorecardDialog && dialog.isShowing()) {
                return (ScorecardDialog) dialog;
            } else if (dialog != null && dialog.isShowing()) {
                View yes = dialog.findViewById(R.id.YES);
                View no = dialog.findViewById(R.id.NO);
                // The trump dialog is answered with yes before the NO check, which would otherwise
                // decline it.
                if (title(dialog).equals("DECLARE TRUMP")) {
                    tap(yes);
                } else if (no != null && no.getVisibility() == View.VISIBLE) {
                    tap(no);
                } else if (dialog.findViewById(R.id.frm2) != null) {
                    tap(dialog.findViewById(R.id.frm2));
                } else if (yes != null) {
                    tap(yes);
                } else {
                    dialog.dismiss();
                }
            } else if (game.bidContainer.getVisibility() == View.VISIBLE) {
                // The first bid turn taps 28 and every later one passes.
                tap(game.findViewById(bid ? R.id.btnBidpass : R.id.btnBid28));
                bid = true;
            } else if (game.historyAvailable) {
                for (CardView card : GameUtils.cacheMap.get(0).cards) {
                    if (card.isClickable()) {
                        long now = SystemClock.uptimeMillis();
                        // An ACTION_UP alone is what a card takes as a tap. Only the first
                        // playable card is played at each step.
                        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
                        break;
                    }
                }
            }
        }
        return null;
    }

    /** The Playing29Card start among the activities the screen has started since last asked. */
    private static Intent startedTable(HomeScreen home) {
        Intent table = null;
        // The whole queue of started activities is drained, keeping the last table start, so a
        // later call sees only new starts.
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(Playing29Card.class.getName())) {
                table = next;
            }
        }
        return table;
    }

    @Test
    public void theRoomPickerOpensTheTableWhenTheBalanceCoversFourBoots() {
        // 399 coins are one short of four boots of 100.
        GamePreferences.editor.putInt("bcvc", 46).putLong(PrefKeys.BALANCE, 399).apply();
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        idle(500);
        tap(home.findViewById(R.id.ff29Card));
        idle(600);
        assertEquals(View.VISIBLE, home.findViewById(R.id.frmRoomsMain).getVisibility());
        assertEquals(100L, home.selectedBet);

        // 399 coins do not cover four boots of 100: the offer to change diamonds for coins shows
        // instead of the table.
        tap(home.findViewById(R.id.playroom));
        idle(600);
        assertEquals(null, startedTable(home));
        assertTrue(ShadowDialog.getLatestDialog() instanceof MenuDialog);
        ShadowDialog.getLatestDialog().dismiss();

        // 400 coins are exactly four boots, which is enough.
        GamePreferences.editor.putLong(PrefKeys.BALANCE, 400).apply();
        tap(home.findViewById(R.id.playroom));
        idle(600);
        Intent table = startedTable(home);
        assertNotNull(table);
        assertEquals(100L, table.getLongExtra("Boot", 0));
    }

    @Test
    public void aRoundBidByTheUserEndsOnTheScorecardWithTheCoinsPaidAndContinueDealsAgain() {
        Playing29Card game = start();
        // The balance is read before the round, because the boot is taken during playRound.
        long balance = GamePreferences.getCoins();
        ScorecardDialog scorecard = playRound(game);
        assertNotNull("the round reaches the scorecard", scorecard);

        // The user won the bidding at 28 and named spades; the trump was shown during play.
        assertEquals("k", GamePreferences.getTrumpSuit());
        assertTrue(game.doubleAllowed);
        RoundScore round = (RoundScore) Playing29Card.adItems.get(0);
        assertEquals(28, round.bids[0]);
        if (!game.anyEliminated) {
            // Unless a bot played a single hand, all eight tricks were played: the 28 card points
            // and the last trick's one. The bid is made with 28 of them.
            int points = 0;
            for (int seatPoints : round.points) {
                points += seatPoints;
            }
            assertEquals(29, points);
            // SEAT_TOP is the user's partner; together they make the team score in scoreA.
            assertEquals(round.points[0] + round.points[Playing29Card.SEAT_TOP], game.scoreA);
            assertEquals(game.scoreA >= 28, round.userWon);
            assertEquals(round.userWon, game.userRoundScore > 0);
        }
        // The user paid the boot; a won round pays back half the pot.
        long afterBoot = balance - game.currentBet;
        assertEquals(round.userWon ? afterBoot + game.coinAmount / 2 : afterBoot, GamePreferences.getCoins());
        assertEquals("28", ((TextView) scorecard.findViewById(R.id.s29_sc_tv_bid_bottom)).getText().toString());

        // Continue takes the next boot and deals again.
        long beforeNext = GamePreferences.getCoins();
        tap(scorecard.findViewById(R.id.btnContinueGame));
        idle(3000);
        // Continue takes the next boot of 100, the value of the "Boot" extra.
        assertEquals(beforeNext - 100, GamePreferences.getCoins());
        idle(5000);
        int dealt = 0;
        for (int seat = 0; seat < 4; seat++) {
            dealt += GameUtils.cacheMap.get(seat).cards.size();
        }
        assertTrue(dealt > 0);
    }

    @Test
    public void roundAfterRoundTakesTheLastTrumpCardAwayAndLogsNoException() {
        Playing29Card game = start();
        ArrayList<View> trumpCards = new ArrayList<>();
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // autoFlush makes each stack trace printed to System.err land in log before the check
        // below.
        System.setErr(new PrintStream(log, true));
        try {
            for (int round = 0; round < 3; round++) {
                ScorecardDialog scorecard = playRound(game);
                assertNotNull("round " + round + " reaches the scorecard", scorecard);
                // The view is taken before Continue, while it is still this round's trump card.
                trumpCards.add(game.animatedTrumpCard);
                tap(scorecard.findViewById(R.id.btnContinueGame));
                idle(3000);
            }
        } finally {
            // System.err is restored in finally, so a failed round does not leave it redirected
            // for the tests that follow.
            System.setErr(err);
        }
        // Each new deal took the trump card of the round before off the table.
        for (View trumpCard : trumpCards) {
            assertNotNull(trumpCard);
            // A null parent means the view was removed from the table.
            assertNull(trumpCard.getParent());
        }
        // On failure the captured log is the assertion message.
        assertFalse(log.toString(), log.toString().contains("Exception"));
    }

    @Test
    public void theTricksPanelNamesTheTrickShownOfTheTricksPlayed() {
        Playing29Card game = start();
        // play returns null only when done holds before any scorecard shows, so at least three
        // tricks have been played and the round is still running.
        assertNull(play(game, () -> game.trickCards.size() >= 3));
        int tricks = game.trickCards.size();
        // The panel is one of the features a rewarded video unlocks.
        tap(game.findViewById(R.id.btnHistory));
        // The unlock button grants the feature in this test run.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.uf_frm_unlock_feature_btn));
        idle(1000);
        assertEquals(View.VISIBLE, game.trumpBanner.getVisibility());
        assertEquals(String.valueOf(tricks), ((TextView) game.findViewById(R.id.tvCurrentTrick)).getText().toString());
        assertEquals(String.valueOf(tricks), ((TextView) game.findViewById(R.id.tvTotalTricks)).getText().toString());

        // Scrolling left shows the trick before, while the total stays the same.
        tap(game.findViewById(R.id.btnHistoryScrollLeft));
        idle(500);
        assertEquals(String.valueOf(tricks - 1), ((TextView) game.findViewById(R.id.tvCurrentTrick)).getText().toString());
        assertEquals(String.valueOf(tricks), ((TextView) game.findViewById(R.id.tvTotalTricks)).getText().toString());
    }

    @Test
    public void aTeamAtSixEndsTheGameAndExitLeavesTheTable() {
        Playing29Card game = start();
        // One round from the end: a lost bid of 28 brings the user's team to -6.
        game.userRoundScore = -5;
        ScorecardDialog scorecard = playRound(game);
        // Should the bid be made, the game goes on to the next round.
        while (scorecard != null && !game.pointCardCovered) {
            tap(scorecard.findViewById(R.id.btnContinueGame));
            scorecard = playRound(game);
        }
        assertNotNull(scorecard);
        // The winners' side shows the jackpot tray; Exit leaves the table.
        int tray = game.dealDone ? R.id.frmJackpot1 : R.id.frmJackpot2;
        assertEquals(View.VISIBLE, scorecard.findViewById(tray).getVisibility());
        tap(scorecard.findViewById(R.id.btnExitGame));
        assertTrue(game.isFinishing());
    }

    @Test
    public void theRoundScoreGoesUpWhenTheBiddersMakeTheirBidAndDownWhenTheyFail() {
        Playing29Card game = start();
        // The user bid 17 and the user's team took 17 points.
        game.bottomBid = 17;
        game.currentBid = 17;
        game.highestBidSeat = 0;
        game.scoreA = 17;
        game.opponentTeamPoints = 12;
        Message made = new Message();
        made.what = 37;
        // The message goes straight to activeDialog, with no cards played.
        Playing29Card.activeDialog.handleMessage(made);
        assertEquals(1, game.userRoundScore);
        assertTrue(game.dealDone);

        // The right seat bid 20 and the opponents took 19: they fail, and their score drops.
        game.dealDone = false;
        game.bottomBid = -1;
        game.rightBid = 20;
        game.currentBid = 20;
        game.highestBidSeat = Playing29Card.SEAT_RIGHT;
        // Taking 19 on a bid of 20 is one short, which fails and scores -1 for the bidders.
        game.scoreA = 10;
        game.opponentTeamPoints = 19;
        Message failed = new Message();
        failed.what = 37;
        Playing29Card.activeDialog.handleMessage(failed);
        assertEquals(-1, game.opponentRoundScore);
        assertTrue(game.dealDone);
    }

    @Test
    public void helpOpensTheRules() {
        Playing29Card game = start();
        // Two seconds let the table finish building before its buttons are tapped.
        idle(2000);
        tap(game.findViewById(R.id.btn_Help));
        Intent help = shadowOf(game).getNextStartedActivity();
        assertEquals(Help29Card.class.getName(), help.getComponent().getClassName());
        Help29Card rules = Robolectric.buildActivity(Help29Card.class, help).setup().get();
        assertTrue(((ListView) rules.findViewById(R.id.listView)).getAdapter().getCount() > 0);
    }

    @Test
    public void theStoreButtonOpensTheCoinStore() {
        Playing29Card game = start();
        idle(2000);
        tap(game.findViewById(R.id.btn_BuyCoins));
        Intent store = shadowOf(game).getNextStartedActivity();
        assertNotNull(store);
        assertEquals(SuperMarket.class.getName(), store.getComponent().getClassName());
        SuperMarket market = Robolectric.buildActivity(SuperMarket.class, store).setup().get();
        // The store lists its packs a second after it opens.
        idle(1100);
        // The store lists six packs.
        assertEquals(6, market.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void theMenuLeavesTheTable() {
        Playing29Card game = start();
        idle(2000);
        tap(game.findViewById(R.id.btn_Menu));
        Dialog menu = ShadowDialog.getLatestDialog();
        // The menu comes in two layouts, each with its own leave frame id.
        View leave = menu.findViewById(R.id.m_frm_leave) != null ? menu.findViewById(R.id.m_frm_leave)
                : menu.findViewById(R.id.m_na_frm_leave);
        tap(leave);
        idle(500);
        // btnleft confirms leaving the table.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnleft));
        idle(500);
        assertTrue(game.isFinishing());
    }
}
