package com.dorlario.pellatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashSet;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import app.achievement.GameUtils;
import app.achievement.PrefKeys;
import app.dialogs.RewardAdDialog;
import app.ludo.KukariView;
import app.ludo.Player;
import util.RandomUtil;
import utility.GamePreferences;

/**
 * The Ludo table: opened from the home screen's room picker with the boot value and the player
 * count, the user rolling and moving by taps, the bots by AiPlayer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h450dp-land")
public class PlayingLudoTest {

    @Before
    public void setUp() {
        // Frames run only as the clock moves, so the endless turn animations do not keep idle busy.
        ShadowChoreographer.setPaused(true);
        // 16 ms frames match the step of idle, so each step runs one frame.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // Lottie loads its animations on the calling thread, so no turn waits on a loader thread.
        com.airbnb.lottie.LottieTask.EXECUTOR = Runnable::run;
        // The static instance is cleared before building, so no earlier table is picked up.
        PlayingLudo.instance = null;
        // 10000 coins leaves room for the boot of 100 at every deal.
        GamePreferences.editor.putLong(PrefKeys.BALANCE, 10000).apply();
    }

    @After
    public void tearDown() {
        PlayingLudo.instance = null;
        HomeScreen.localBroadcastManager = null;
        HomeScreen.pendingWinDialog = false;
        GameUtils.tableReady = false;
        GameUtils.isRoundOver = false;
        GameUtils.INITIAL_AMOUNT = 0;
        // Reseeding from the clock undoes the fixed seed roll() leaves behind.
        RandomUtil.random.setSeed(System.nanoTime());
    }

    /** Runs the main looper for the time given, a 16 ms frame at a time so animations move. */
    private static void idle(long millis) {
        // The time rounds up to whole frames: idle(100) runs 7 frames, 112 ms.
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Taps a view after the screens' double-tap guards have passed. */
    private static void tap(View view) {
        // Five seconds of clock time pass every double-tap guard before the click.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        view.performClick();
    }

    /** A user's touch through the window at the view's middle, after the double-tap guards have passed. */
    private static void touch(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        HomeScreenTest.touch(view);
        idle(100);
    }

    /** Opens the table with the extras given, once the boot is paid and the user is to roll. */
    private static PlayingLudo open(Intent intent) {
        PlayingLudo game = Robolectric.buildActivity(PlayingLudo.class, intent).setup().get();
        idle(16);
        // Robolectric adds a window without telling it that it is shown; the Lottie dice only
        // play in a shown window.
        ReflectionHelpers.callInstanceMethod(game.getWindow().getDecorView().getViewRootImpl(), "dispatchAppVisibility",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        // Up to 40 rounds of 250 ms, 10 seconds, for the boot to be paid and the turn to reach the
        // user.
        for (int i = 0; i < 40 && !game.canRoll; i++) {
            idle(250);
        }
        assertTrue("the user rolls first", game.canRoll);
        return game;
    }

    private static PlayingLudo open(int players) {
        // BValue must be a long, since the table reads it with getLongExtra.
        return open(new Intent(RuntimeEnvironment.getApplication(), PlayingLudo.class).putExtra("BValue", 100L).putExtra("TPlayer", players));
    }

    /** From Splash, the home screen's Ludo tile, the player count radio and Play: the table's start. */
    private static Intent startFromHome(int playersRadio) {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class, HomeScreenTest.splash()).setup().get();
        idle(500);
        tap(home.findViewById(R.id.ffLudo));
        idle(600);
        assertEquals(View.VISIBLE, home.findViewById(R.id.frmRoomsMain).getVisibility());
        tap(home.findViewById(playersRadio));
        tap(home.findViewById(R.id.playroom));
        idle(600);
        Intent table = null;
        // Drains every started activity and keeps the last one aimed at PlayingLudo.
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(PlayingLudo.class.getName())) {
                table = next;
            }
        }
        assertNotNull("Play opens the Ludo table", table);
        assertEquals(home.selectedBet, table.getLongExtra("BValue", 0));
        return table;
    }

    /**
     * Plays until the scorecard shows: the user rolls whenever the dice is offered and moves the
     * first piece it may.
     */
    private static RewardAdDialog playToScorecard(PlayingLudo game) {
        Player user = PlayingLudo.seats.get(0);
        // Up to 12000 rounds of 250 ms, 3000 seconds of looper time, before giving up with null.
        for (int step = 0; step < 12000; step++) {
            idle(250);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof RewardAdDialog && dialog.isShowing()) {
                return (RewardAdDialog) dialog;
            }
            if (game.canRoll) {
                // The user's panel view is the dice; clicking it rolls.
                user.panel.view.performClick();
            } else {
                for (KukariView piece : user.pieces) {
                    if (piece.isEnabled()) {
                        piece.performClick();
                        break;
                    }
                }
            }
        }
        return null;
    }

    /** Checks the finished game: every seat ranked, the winner's pieces home, the boot paid out. */
    private static void checkWinner(PlayingLudo game, int players, long balanceBefore, RewardAdDialog scorecard) {
        assertNotNull("the game reaches the scorecard", scorecard);
        // Each seat joins moveQueue once as it is ranked, so the distinct count equals the player
        // count.
        assertEquals(players, new HashSet<>(game.moveQueue).size());
        int winner = game.moveQueue.get(0);
        assertTrue(PlayingLudo.hasAllPiecesHome(winner));
        assertEquals(PlayingLudo.seats.get(winner).name, ((TextView) scorecard.findViewById(R.id.txt_nm_win)).getText().toString());
        // Every seat paid the boot; the winner takes four boots.
        assertEquals(balanceBefore - 100 + (winner == 0 ? 400 : 0), GamePreferences.getCoins());
    }

    /** The user's next roll shows value: the dice's Random is seeded so that its next pick is that face. */
    private static void roll(PlayingLudo game, int value) {
        long seed = 0;
        // The smallest seed whose first nextInt(6) + 1 is the face wanted. java.util.Random
        // repeats its sequence for a given seed, and the assert below fails if the roll draws
        // differently.
        while (new Random(seed).nextInt(6) + 1 != value) {
            seed++;
        }
        RandomUtil.random.setSeed(seed);
        PlayingLudo.seats.get(0).panel.view.performClick();
        assertEquals(value, PlayingLudo.seats.get(0).steps);
    }

    /** Waits for the rolled dice to offer the piece (its tap moves it). */
    private static void waitMovable(KukariView piece) {
        // Up to 60 rounds of 50 ms, 3 seconds.
        for (int i = 0; i < 60 && !piece.isEnabled(); i++) {
            idle(50);
        }
        assertTrue("the roll offers the piece", piece.isEnabled());
    }

    /** Puts a piece of a seat on its path at pos (56 is the centre). */
    private static KukariView place(int seat, int index, int pos) {
        Player player = PlayingLudo.seats.get(seat);
        KukariView piece = player.pieces.get(index);
        piece.setKukariPos(pos);
        piece.setInUserHome(false);
        // Only position 56, the centre, marks the piece as home in the centre.
        piece.setInCenterHome(pos == 56);
        // The piece goes on the board cell its path maps pos to, where moves and captures look for
        // it.
        PlayingLudo.cells.get(player.boardPath.get(pos)).placedKukaris.add(piece);
        player.released = true;
        return piece;
    }

    @Test
    public void aTwoPlayerGameFromTheHomeScreenEndsWithTheWinnerPaidAndExitLeaves() {
        Intent table = startFromHome(R.id.rb_p1);
        assertEquals(2, table.getIntExtra("TPlayer", 0));
        long balance = GamePreferences.getCoins();
        PlayingLudo game = open(table);
        // The boot of 100 is taken as the table opens.
        assertEquals(balance - 100, GamePreferences.getCoins());
        RewardAdDialog scorecard = playToScorecard(game);
        checkWinner(game, 2, balance, scorecard);
        // Two players leave the second and third losers' rows empty.
        assertEquals(View.GONE, scorecard.findViewById(R.id.lin1).getVisibility());

        touch(scorecard.findViewById(R.id.btnExit));
        idle(500);
        assertTrue(game.isFinishing());
    }

    @Test
    public void aFourPlayerGameFromTheHomeScreenEndsWithTheWinnerPaidAndNewGameDealsAgain() throws InterruptedException {
        Intent table = startFromHome(R.id.rb_p2);
        assertEquals(4, table.getIntExtra("TPlayer", 0));
        long balance = GamePreferences.getCoins();
        PlayingLudo game = open(table);
        RewardAdDialog scorecard = playToScorecard(game);
        checkWinner(game, 4, balance, scorecard);
        if (game.moveQueue.get(0) != 0) {
            // A lost game offers the boot back for a rewarded ad, once the button has faded in.
            PlayingTest.waitForRewardedAd();
            idle(1000);
            // The rewarded ad gives the boot back to the balance and raises INITIAL_AMOUNT by the
            // same 100.
            long pending = GameUtils.INITIAL_AMOUNT;
            touch(scorecard.findViewById(R.id.ld_sc_frm_reward_ads_btn));
            idle(3000);
            assertEquals(balance, GamePreferences.getCoins());
            assertEquals(pending + 100, GameUtils.INITIAL_AMOUNT);
        }

        // New game: the boot is paid again, the pieces are back home and the user rolls first.
        long before = GamePreferences.getCoins();
        touch(scorecard.findViewById(R.id.btnNewGame));
        for (int i = 0; i < 40 && !game.canRoll; i++) {
            idle(250);
        }
        assertTrue(game.canRoll);
        assertEquals(before - 100, GamePreferences.getCoins());
        assertTrue(game.moveQueue.isEmpty());
        for (Player player : PlayingLudo.seats.values()) {
            for (KukariView piece : player.pieces) {
                assertEquals(-1, piece.getKukariPos());
            }
        }
    }

    @Test
    public void theMenuLeavesTheTableAfterAsking() {
        long balance = GamePreferences.getCoins();
        PlayingLudo game = open(4);
        tap(game.findViewById(R.id.pl_ld_btn_menu));
        idle(500);
        tap(game.findViewById(R.id.pl_ld_btn_leave));
        idle(500);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive answer keeps the table open; the negative one below leaves it.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(500);
        assertFalse(ask.isShowing());
        assertFalse(game.isFinishing());

        tap(game.findViewById(R.id.pl_ld_btn_menu));
        idle(500);
        tap(game.findViewById(R.id.pl_ld_btn_leave));
        idle(500);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(500);
        assertTrue(game.isFinishing());
        assertTrue(HomeScreen.pendingWinDialog);
        // The boot paid for the game is not given back.
        assertEquals(balance - 100, GamePreferences.getCoins());
    }

    @Test
    public void landingOnARivalSendsItHomeAndTheUserPlaysAgain() {
        PlayingLudo game = open(2);
        KukariView mine = place(0, 0, 2);
        // The second seat starts across the board: its 31st cell is the user's 5th, not a safe one.
        KukariView rival = place(1, 0, 31);
        roll(game, 3);
        waitMovable(mine);
        mine.performClick();
        idle(3000);
        assertEquals(5, mine.getKukariPos());
        // A captured piece goes back to -1, its start at home.
        assertEquals(-1, rival.getKukariPos());
        assertTrue(rival.getInUserHome());
        assertFalse(PlayingLudo.cells.get(5).placedKukaris.contains(rival));
        // A capture keeps the turn with the user for another roll.
        assertEquals(0, game.currentSeat);
        assertTrue(game.canRoll);
    }

    @Test
    public void aPieceLeavesHomeOnlyOnASixAndNeverPassesTheCentre() {
        PlayingLudo game = open(2);
        KukariView nearCentre = place(0, 0, 54);
        // A five moves nothing: the pieces at home need a six and 54 + 5 passes the centre.
        roll(game, 5);
        // Waits up to 5 seconds for the turn to pass to the other seat.
        for (int i = 0; i < 20 && game.currentSeat == 0; i++) {
            idle(250);
        }
        assertEquals(1, game.currentSeat);
        assertEquals(54, nearCentre.getKukariPos());
        for (KukariView piece : PlayingLudo.seats.get(0).pieces) {
            assertFalse(piece.isEnabled());
        }

        // Waits up to 100 seconds for the bot's turn to end and the dice to come back.
        for (int i = 0; i < 400 && !game.canRoll; i++) {
            idle(250);
        }
        // A six lets a piece out of home, not the piece two cells from the centre.
        roll(game, 6);
        // Only piece 0 was placed, so piece 1 is still at home.
        KukariView atHome = PlayingLudo.seats.get(0).pieces.get(1);
        waitMovable(atHome);
        assertFalse(nearCentre.isEnabled());
        atHome.performClick();
        idle(2000);
        assertEquals(0, atHome.getKukariPos());
        assertEquals(54, nearCentre.getKukariPos());
        // A six rolls again.
        assertEquals(0, game.currentSeat);
        assertTrue(game.canRoll);
    }

    @Test
    public void theLastPieceReachingTheCentreWinsAndPaysFourBoots() {
        PlayingLudo game = open(2);
        // The balance is read after open, so the boot is already paid; the win adds four boots,
        // 400.
        long balance = GamePreferences.getCoins();
        for (int i = 0; i < 3; i++) {
            place(0, i, 56);
        }
        // 52 + 4 lands exactly on 56, the centre.
        KukariView last = place(0, 3, 52);
        // Three pieces in the centre are not yet a win.
        assertFalse(PlayingLudo.hasAllPiecesHome(0));
        roll(game, 4);
        waitMovable(last);
        last.performClick();
        for (int i = 0; i < 40 && !(ShadowDialog.getLatestDialog() instanceof RewardAdDialog); i++) {
            idle(250);
        }
        assertTrue(ShadowDialog.getLatestDialog() instanceof RewardAdDialog);
        assertEquals(56, last.getKukariPos());
        assertEquals(0, (int) game.moveQueue.get(0));
        assertEquals(balance + 400, GamePreferences.getCoins());
    }
}
