package com.dorlario.pellatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import app.achievement.GameState;
import app.achievement.GameUtils;
import app.achievement.PrefKeys;
import app.achievement.TitledList;
import app.cards.CardView;
import app.popup.AlertPopup;
import app.ui.ScoreboardDialog;
import utility.GamePreferences;

/**
 * The Pellatix table against three bots, started from the home screen as a user starts it: Play
 * Now, 9 Card, a custom room, resuming a saved game, and the in-game menu.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h450dp-land")
public class PlayingTest {

    @Before
    public void setUp() {
        // Frames run only as the clock moves, so the endless turn pulse does not keep idle() busy.
        ShadowChoreographer.setPaused(true);
        // Lottie loads its animations on the calling thread, so no turn waits on a loader thread.
        com.airbnb.lottie.LottieTask.EXECUTOR = Runnable::run;
        // A returning player: no tutorial on the home screen.
        GamePreferences.editor.putInt("bcvc", 46).apply();
        // A table left open by an earlier test would hold back the home screen's launch.
        Playing.instance = null;
    }

    @After
    public void tearDown() {
        // These statics outlive the activities. The GameUtils resets put the next test back on a
        // points game at the default target and five rounds.
        HomeScreen.localBroadcastManager = null;
        Playing.instance = null;
        Playing.cardsHolder = null;
        Playing.playerList.clear();
        Playing.autoWinActive = false;
        GameUtils.tableSession = null;
        GameUtils.isCardsDealt = false;
        GameUtils.gameType = GameUtils.GAME_TYPE_1;
        GameUtils.targetPoint = GameUtils.DEFAULT_POINT_LIMIT;
        GameUtils.targetRound = 5;
        GameUtils.INITIAL_AMOUNT = 0;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A user's tap: a second passes first, so no tap falls in a debounce window. */
    static void tap(View view) {
        idle(1000);
        view.performClick();
        idle(100);
    }

    static HomeScreen home() {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class, HomeScreenTest.splash()).setup().get();
        // A short idle lets the home screen's posted start-up work run before the test taps
        // anything.
        idle(100);
        return home;
    }

    /** The game the home screen starts from the room picker of this tile at the lowest boot. */
    static Intent playFrom(HomeScreen home, int tile) {
        // The tile opens the room picker, and playroom then launches the table at the picker's
        // boot.
        tap(home.findViewById(tile));
        idle(500);
        assertEquals(View.VISIBLE, home.findViewById(R.id.frmRoomsMain).getVisibility());
        tap(home.findViewById(R.id.playroom));
        idle(1000);
        return started(home, Playing.class);
    }

    /** The last activity of this class the screen started (other screens it opened are passed over). */
    static Intent started(android.app.Activity screen, Class<?> activity) {
        Intent found = null;
        // Every started intent is drained, so a later call sees only what was started after this
        // one.
        for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(activity.getName())) {
                found = next;
            }
        }
        assertNotNull(activity.getSimpleName() + " started", found);
        return found;
    }

    static Playing start(Intent intent) {
        Playing game = Robolectric.buildActivity(Playing.class, intent).setup().get();
        idle(100);
        return game;
    }

    static ScoreboardDialog scoreboard() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a scoreboard that is showing counts, since a dismissed one still stays the latest
        // dialog.
        return dialog instanceof ScoreboardDialog && dialog.isShowing() ? (ScoreboardDialog) dialog : null;
    }

    static boolean gameOver() {
        ScoreboardDialog board = scoreboard();
        return board != null && board.isGameFinished;
    }

    static List<String> hand(int seat) {
        ArrayList<String> cards = new ArrayList<>();
        for (CardView card : GameUtils.cacheMap.get(seat).cards) {
            cards.add(card.toString());
        }
        return cards;
    }

    /**
     * Plays the user's side until stop holds: goes on past the want-this-card offer, readies the
     * hand, plays each turn, takes each trick and plays on from each round's scoreboard.
     */
    static void play(Playing game, BooleanSupplier stop) {
        // The loop is capped at 4000 steps of at least 200 ms each. A table that stops moving then
        // fails the assert below instead of looping forever.
        for (int step = 0; step < 4000 && !stop.getAsBoolean(); step++) {
            idle(200);
            if (stop.getAsBoolean()) {
                return;
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                View onward = dialog.findViewById(R.id.wtc_ha_frm_tap_to_continue);
                if (onward != null) {
                    // The tap-to-continue control is tapped only once it has fully faded in; until
                    // then the loop waits another step.
                    if (onward.getAlpha() == 1f) {
                        HomeScreenTest.assertOnScreen(onward);
                        tap(onward);
                    }
                    continue;
                }
                if (dialog instanceof ScoreboardDialog) {
                    // The board's PLAY is touched a second after it shows up.
                    idle(1000);
                    HomeScreenTest.touch(dialog.findViewById(R.id.btn_play));
                    idle(100);
                    continue;
                }
            }
            // At most one of these buttons is tapped per step, in this order, and the next step
            // sees the table's new state.
            for (int id : new int[]{R.id.btnReady, R.id.tv_g_ready, R.id.btnPlayPLaying, R.id.btnArrow}) {
                View button = game.findViewById(id);
                if (button.isShown() && button.isEnabled()) {
                    tap(button);
                    break;
                }
            }
        }
        // The loop ended without the awaited state, either because the 4000 steps ran out or
        // because the loop left with stop false.
        assertTrue("the table stalled before the point waited for", stop.getAsBoolean());
    }

    static int crowns(ScoreboardDialog board) {
        int count = 0;
        // Each leading seat gets a crown, so the count is how many seats share the win.
        for (int id : new int[]{R.id.iv_crown_bottomUser, R.id.iv_crown_leftUser, R.id.iv_crown_rightUser, R.id.iv_crown_topUser}) {
            count += board.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return count;
    }

    static void drag(View card, float fromX, float toX, float y) {
        long now = SystemClock.uptimeMillis();
        // Down, move and up are 50 ms apart at one height, which makes a horizontal drag from
        // fromX to toX.
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, y, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, toX, y, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, y, 0));
    }

    /** The rewarded-ad stand-in loads on a background thread: waits until it is ready. */
    static void waitForRewardedAd() throws InterruptedException {
        // The wait is at most 300 sleeps of 10 ms, about three seconds. The main looper is idled
        // each time so that callbacks posted there by the load can run.
        for (int i = 0; i < 300 && (GamePreferences.adManager == null || GamePreferences.adManager.googleReward == null
                || GamePreferences.adManager.googleReward.ad == null); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(GamePreferences.adManager.googleReward.ad);
    }

    @Test
    public void playNowPlaysAWholePointsGameWithTheWantedMeldSortingAndTheBootsPaidToTheWinner() throws InterruptedException {
        HomeScreen home = home();
        long balance = GamePreferences.getCoins();
        Intent intent = playFrom(home, R.id.ffplaynow);
        // Play Now starts a new points game to the current target, not a resumed one, at a boot of
        // 100.
        assertEquals(GameUtils.GAME_TYPE_1, intent.getIntExtra("GT", -1));
        assertEquals(GameUtils.targetPoint, intent.getIntExtra("MaxPoints", -1));
        assertFalse(intent.getBooleanExtra("RESUME", true));
        assertEquals(100L, intent.getLongExtra("Boot", 0));

        Playing game = start(intent);
        // The meld offer is paid for with a rewarded ad, so an ad must be loaded before play
        // reaches the offer.
        waitForRewardedAd();
        // The table offers a meld for a rewarded ad; taking it deals those cards to the user.
        play(game, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.wtc_ha_frm_get_meld_btn) != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        ArrayList<String> meld = new ArrayList<>();
        // Only filled slots add a card to the meld.
        for (int id : new int[]{R.id.wtc_ha_frm_card_1, R.id.wtc_ha_frm_card_2, R.id.wtc_ha_frm_card_3}) {
            ViewGroup slot = offer.findViewById(id);
            if (slot.getChildCount() > 0) {
                meld.add(slot.getChildAt(0).toString());
            }
        }
        HomeScreenTest.assertOnScreen(offer.findViewById(R.id.wtc_ha_frm_get_meld_btn));
        tap(offer.findViewById(R.id.wtc_ha_frm_get_meld_btn));
        play(game, () -> game.findViewById(R.id.btnReady).isShown());
        // Only the boot has left the balance, since the meld cost an ad rather than coins.
        assertEquals(balance - 100, GamePreferences.getCoins());
        assertEquals(13, hand(0).size());
        assertTrue(hand(0).containsAll(meld));
        // The hand lies on the table where the user can touch it.
        for (CardView card : GameUtils.cacheMap.get(0).cards) {
            HomeScreenTest.assertReachable(card);
        }

        // The user drags the first card past the second, then sorts by the button.
        List<String> before = hand(0);
        View first = GameUtils.cacheMap.get(0).cards.get(0);
        float[] slots = game.computeCardPositions(13);
        // The drag runs from just inside the first slot to one card width past the second slot's
        // left edge, which swaps the two cards.
        drag(first, slots[0] + 5, slots[1] + first.getWidth(), 600);
        assertEquals(before.get(1), hand(0).get(0));
        assertEquals(before.get(0), hand(0).get(1));
        // The sort button lays the hand out from high rank to low.
        tap(game.findViewById(R.id.btnSort));
        for (int i = 1; i < 13; i++) {
            assertTrue(GameUtils.cacheMap.get(0).cards.get(i - 1).getRank() >= GameUtils.cacheMap.get(0).cards.get(i).getRank());
        }
        // Auto sort is unlocked by a rewarded ad and lays the hand out in its best groups.
        waitForRewardedAd();
        tap(game.findViewById(R.id.btnautoSort));
        idle(1000);
        assertTrue(GamePreferences.prefs.getBoolean(PrefKeys.AUTO_SORT_UNLOCKED, false));
        ArrayList<CardView> best = CardView.arrangeHand(new ArrayList<>(GameUtils.cacheMap.get(0).cards), 0);
        // Auto sort must match the first group that arrangeHand(..., 0) makes from the same cards.
        assertEquals(best.subList(0, 3).toString(), GameUtils.cacheMap.get(0).cards.subList(0, 3).toString());

        play(game, PlayingTest::gameOver);
        ScoreboardDialog board = scoreboard();
        // Every seat paid the boot at the start; the leaders share the four boots.
        long won = board.isWinner ? 400 / crowns(board) : 0;
        assertEquals(balance - 100 + won, GamePreferences.getCoins());
        assertEquals(board.isWinner ? 1 : 0, GamePreferences.getWinCount());
        // After one game the multiplier is 1.2 for a win and 1.1 for a loss.
        assertEquals(board.isWinner ? 1.2f : 1.1f, GamePreferences.getMultiplier(), 0.001f);
        assertEquals(1, GamePreferences.getGamesPlayed());
        int[] totals = new int[4];
        for (Object round : Playing.playerList) {
            for (int seat = 0; seat < 4; seat++) {
                totals[seat] += ((GameState) round).roll.b(seat);
            }
        }
        // The game ended because a seat reached the target points.
        int leader = Math.max(Math.max(totals[0], totals[1]), Math.max(totals[2], totals[3]));
        assertTrue(leader >= GameUtils.targetPoint);
        // isHintShown is false once the game has finished; it is true only after leaving through
        // the menu while keeping the game.
        assertFalse(GamePreferences.isHintShown());

        // HOME and PLAY stand where nothing covers them, the reward button of a lost game included.
        idle(1000);
        HomeScreenTest.assertTouchReaches(board.findViewById(R.id.btn_home));
        HomeScreenTest.assertTouchReaches(board.findViewById(R.id.btn_play));
        if (!board.isWinner) {
            // A lost game offers the boot back for a rewarded ad, from the board's corner.
            waitForRewardedAd();
            idle(1000);
            long pending = GameUtils.INITIAL_AMOUNT;
            HomeScreenTest.touch(board.findViewById(R.id.ha_sc_frm_reward_ads_btn));
            idle(3000);
            // The ad returns the boot of 100 into INITIAL_AMOUNT rather than straight to the
            // balance.
            assertEquals(pending + 100, GameUtils.INITIAL_AMOUNT);
        }
        // HOME leaves the table.
        idle(1000);
        HomeScreenTest.touch(board.findViewById(R.id.btn_home));
        idle(1000);
        assertTrue(game.isFinishing());
    }

    @Test
    public void nineCardDealsNineCardsAndASingleLeaderTakesThePot() {
        HomeScreen home = home();
        long balance = GamePreferences.getCoins();
        Intent intent = playFrom(home, R.id.ffplayNineCardnow);
        assertEquals(GameUtils.GAME_TYPE_2, intent.getIntExtra("GT", -1));

        Playing game = start(intent);
        // 9 Card runs in mode 3, while the custom rounds game below runs in mode 1.
        assertEquals(3, game.gameMode);
        play(game, () -> game.findViewById(R.id.btnReady).isShown());
        for (int seat = 0; seat < 4; seat++) {
            assertEquals(9, hand(seat).size());
        }
        // The pot is the four seats' boots of 100.
        assertEquals("Pot : 400", ((TextView) game.findViewById(R.id.tv_target_details)).getText().toString());
        play(game, PlayingTest::gameOver);
        ScoreboardDialog board = scoreboard();
        assertTrue(board.isNineCardGame);
        String title = ((TextView) board.findViewById(R.id.tv_title)).getText().toString();
        assertEquals(board.isWinner ? "YOU WON" : "YOU LOST", title);
        // In 9 Card the single leader takes the whole 400.
        assertEquals(balance - 100 + (board.isWinner ? 400 : 0), GamePreferences.getCoins());
        assertEquals(board.isWinner ? 1 : 0, GamePreferences.getKittiWinCount());
    }

    @Test
    public void aCustomRoomStoresItsRulesAndStartsAGroupedRoundsGame() {
        HomeScreen home = home();
        tap(home.findViewById(R.id.ffcustomroom));
        Dialog room = ShadowDialog.getLatestDialog();
        room.findViewById(R.id.rb_Rounds).performClick();
        // Rounds with rb_3 and boot progress 2 give the ten rounds and the 300 boot asserted
        // below, and the point target stays at 750.
        room.findViewById(R.id.rb_3).performClick();
        ((SeekBar) room.findViewById(R.id.cr_bootseek)).setProgress(2);
        ((SwitchCompat) room.findViewById(R.id.btn_cr_grouping)).setChecked(true);
        tap(room.findViewById(R.id.playcustomroom));
        idle(1000);
        assertFalse(room.isShowing());
        assertEquals(0, GamePreferences.prefs.getInt("GameType", -1));
        assertEquals(10, GamePreferences.prefs.getInt("TRound", -1));
        assertEquals(750, GamePreferences.prefs.getInt("TPoint", -1));
        assertTrue(GamePreferences.isGroupMode());
        Intent intent = started(home, Playing.class);
        assertEquals(0, intent.getIntExtra("GT", -1));
        assertEquals(10, intent.getIntExtra("TotalRound", -1));
        assertEquals(300L, intent.getLongExtra("Boot", 0));

        Playing game = start(intent);
        assertEquals(1, game.gameMode);
        assertEquals("Rounds : 1/10", ((TextView) game.findViewById(R.id.tv_target_details)).getText().toString());
        // Grouped: the hand shows in four named groups and the user plays them as they lie.
        play(game, () -> game.findViewById(R.id.tv_g_ready).isShown());
        idle(500);
        assertEquals(4, game.groupViews.size());
        List<String> firstGroup = new ArrayList<>(hand(0).subList(0, 3));
        Collections.sort(firstGroup);
        play(game, () -> game.bottomSeatCards.size() == 4);
        int userSet = -1;
        for (int i = 0; i < 4; i++) {
            // Level 0 marks the user's set among the four on the table.
            if (((TitledList) game.bottomSeatCards.get(i)).level == 0) {
                userSet = i;
            }
        }
        List<String> played = new ArrayList<>();
        for (Object card : ((TitledList) game.bottomSeatCards.get(userSet)).items) {
            played.add(card.toString());
        }
        Collections.sort(played);
        // In group mode the user's first play is the first three cards of the hand as it was
        // grouped.
        assertEquals(firstGroup, played);
    }

    @Test
    public void aGameLeftMidwayResumesWithTheSameHandsAndScoresAndNewGameClearsIt() {
        HomeScreen home = home();
        Playing game = start(playFrom(home, R.id.ffplaynow));
        // One round ends and a trick of the next is taken.
        play(game, () -> Playing.playerList.size() == 1 && game.bidHistory.size() == 1 && game.findViewById(R.id.btnArrow).isShown());
        ArrayList<List<String>> hands = new ArrayList<>();
        for (int seat = 0; seat < 4; seat++) {
            List<String> cards = hand(seat);
            Collections.sort(cards);
            hands.add(cards);
        }
        // These are the four seats' running counts for the current round, from seat 0 to seat 3.
        int[] scores = {game.animDelay, game.animIndex, game.leftSeat, game.scoreEast};
        int[] firstRound = ((GameState) Playing.playerList.get(0)).roll.points.clone();
        long balance = GamePreferences.getCoins();

        // Leave through the menu (online, the one with the native ad), keeping the game.
        tap(game.findViewById(R.id.btn_Menu));
        tap(GameUtils.tableSession.findViewById(R.id.m_na_frm_leave));
        idle(500);
        tap(game.dialog.findViewById(R.id.btnRight));
        assertTrue(game.isFinishing());
        assertTrue(GamePreferences.isHintShown());

        home = home();
        tap(home.findViewById(R.id.ffplaynow));
        // With a kept game, Play Now asks first, and btnleft resumes it.
        AlertPopup resume = home.confirmDialog;
        assertTrue(resume.isShowing());
        assertTrue(((TextView) resume.findViewById(R.id.tvMessage)).getText().toString().contains("PELLATIX"));
        tap(resume.findViewById(R.id.btnleft));
        idle(500);
        Intent intent = started(home, Playing.class);
        assertTrue(intent.getBooleanExtra("RESUME", false));
        Playing resumed = start(intent);
        // Two seconds pass so the saved hands and counts are laid back on the table.
        idle(2000);
        for (int seat = 0; seat < 4; seat++) {
            List<String> cards = hand(seat);
            Collections.sort(cards);
            assertEquals(hands.get(seat), cards);
        }
        assertEquals(scores[0], resumed.animDelay);
        assertEquals(scores[1], resumed.animIndex);
        assertEquals(scores[2], resumed.leftSeat);
        assertEquals(scores[3], resumed.scoreEast);
        assertEquals(1, Playing.playerList.size());
        assertEquals(java.util.Arrays.toString(firstRound), java.util.Arrays.toString(((GameState) Playing.playerList.get(0)).roll.points));
        // A resumed game takes no second boot.
        assertEquals(balance, GamePreferences.getCoins());
        // The resumed game plays on to the end of its round.
        play(resumed, () -> scoreboard() != null);
        assertEquals(2, Playing.playerList.size());

        // New game: the saved game is dropped for a fresh one.
        resumed.finish();
        home = home();
        tap(home.findViewById(R.id.ffplaynow));
        // btnRight drops the kept game, and the room picker then starts a fresh one.
        tap(home.confirmDialog.findViewById(R.id.btnRight));
        idle(500);
        tap(home.findViewById(R.id.playroom));
        idle(1000);
        intent = started(home, Playing.class);
        assertFalse(intent.getBooleanExtra("RESUME", true));
        assertFalse(GamePreferences.isHintShown());
    }

    @Test
    public void theMenuOpensScorecardHelpThemeAndStoreAndLeavingForfeitsTheBoot() {
        HomeScreen home = home();
        long balance = GamePreferences.getCoins();
        Playing game = start(playFrom(home, R.id.ffplaynow));
        play(game, () -> game.findViewById(R.id.btnReady).isShown());
        // Offline the menu is the plain one.
        shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        tap(game.findViewById(R.id.btn_Menu));
        assertTrue(game.exitDialog.isShowing());
        tap(game.exitDialog.findViewById(R.id.m_frm_scorecard));
        idle(500);
        assertTrue(game.playerInfo.isShowing());
        // The scorecard holds the table until it is closed.
        assertTrue(game.handler.paused);
        idle(1000);
        HomeScreenTest.touch(game.playerInfo.findViewById(R.id.btn_play));
        idle(100);
        assertFalse(game.playerInfo.isShowing());
        assertFalse(game.handler.paused);

        tap(game.findViewById(R.id.btn_Menu));
        tap(game.exitDialog.findViewById(R.id.m_frm_help));
        idle(500);
        Intent help = started(game, Help.class);
        // Help opens for a points game, not for 9 Card.
        assertFalse(help.getBooleanExtra("Is9Cards", true));

        tap(game.findViewById(R.id.btn_Menu));
        tap(game.exitDialog.findViewById(R.id.m_frm_theme));
        idle(500);
        assertTrue(game.menuDialog.isShowing());
        // The second table is free: choosing it lays it on this table at once.
        tap(game.menuDialog.tableClaimButtons[1]);
        assertEquals(1, GamePreferences.prefs.getInt(PrefKeys.SELECTED_TABLE, 0));
        android.graphics.drawable.Drawable table = ((android.widget.ImageView) game.findViewById(R.id.iv_table_bg)).getDrawable();
        assertEquals(GameUtils.tableImageIds[1], shadowOf(table).getCreatedFromResId());
        tap(game.menuDialog.findViewById(R.id.th_btnClose));
        assertFalse(game.menuDialog.isShowing());

        tap(game.findViewById(R.id.btn_Menu));
        tap(game.exitDialog.findViewById(R.id.m_frm_store));
        idle(500);
        Intent store = started(game, SuperMarket.class);
        assertTrue(store.getBooleanExtra("IsCoinsStore", false));

        tap(game.findViewById(R.id.btn_Menu));
        tap(game.exitDialog.findViewById(R.id.m_frm_leave));
        idle(500);
        assertEquals("EXIT", ((TextView) game.dialog.findViewById(R.id.btnleft)).getText().toString().trim());
        // EXIT leaves without keeping the game, and the boot stays spent.
        tap(game.dialog.findViewById(R.id.btnleft));
        assertTrue(game.isFinishing());
        assertFalse(GamePreferences.isHintShown());
        assertEquals(balance - 100, GamePreferences.getCoins());
    }
}
