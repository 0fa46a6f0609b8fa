package com.dorlario.pellatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.achievement.ConvertClickListener;
import app.achievement.GameUtils;
import app.achievement.PrefKeys;
import app.cards.CardView;
import app.popup.MenuDialog;
import app.ui.HiLoGame;
import app.ui.ScratchCardController;
import app.ui.UpDownController;
import utility.GamePreferences;
import utility.ScratchImageView;

/**
 * The home screen's mini games button opens MiniGames: Hi-Lo and the scratch card cost a diamond,
 * 7 Up-Down its bet in coins; each pays by its rules, and short of the stake the store or the
 * converter opens. Native graphics, so scratching really clears the card's cover.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h450dp-land")
public class MiniGamesTest {

    @After
    public void tearDown() {
        // The field is static; clearing it keeps one test's activity from reaching the next.
        GameUtils.activity = null;
    }

    private static MiniGames open() {
        // The screen size Splash stores at start, the layouts are scaled by it.
        GamePreferences.editor.putInt(PrefKeys.SCREEN_WIDTH, 800).putInt(PrefKeys.SCREEN_HEIGHT, 450).apply();
        Intent intent = new Intent().putExtra("isMiniGameOpenHomeScreenButtonClick", true);
        return Robolectric.buildActivity(MiniGames.class, intent).setup().get();
    }

    /** Taps a view past the debounces, then lets the animations it starts run out. */
    private static void tap(MiniGames game, int id, int seconds) {
        // The second of looper time before the click lets the debounce of an earlier tap run out.
        // With seconds at 0, only the tasks already due run afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        game.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void assertShown(MiniGames game, int counter, long value) {
        assertEquals(GameUtils.formatAmount(value, true), ((TextView) game.findViewById(counter)).getText().toString());
    }

    private static void assertStoreOpened(MiniGames game, boolean coinsStore) {
        Intent next = shadowOf(game).getNextStartedActivity();
        // A null here, with no activity started, fails the test with a NullPointerException.
        assertEquals(SuperMarket.class.getName(), next.getComponent().getClassName());
        // The default is the opposite of the expected value, so an intent without the extra fails
        // the check.
        assertEquals(coinsStore, next.getBooleanExtra("IsCoinsStore", !coinsStore));
    }

    /** The deck card a Hi-Lo guess is judged by: equal ranks are passed over. */
    private static int nextHiLoRank(HiLoGame hiLo) {
        // Index 0 of revealedCards is the card the guess is compared with.
        int shown = hiLo.revealedCards.get(0).getRank();
        for (CardView card : hiLo.deckCards) {
            if (card.getRank() != shown) {
                return card.getRank();
            }
        }
        throw new AssertionError("deck of one rank");
    }

    /**
     * Drags a finger over the whole card, row by row, through the screen's window (so an overlay
     * would catch it), and waits for the count of what is clear.
     */
    private static void scratch(MiniGames game, ScratchImageView card) {
        long t = SystemClock.uptimeMillis();
        int[] at = new int[2];
        card.getLocationInWindow(at);
        int w = card.getWidth(), h = card.getHeight();
        // Points sit 1 px inside the card, so x runs from 1 to w - 1 and y from 1 to h - 1.
        // Sending them to the activity routes them through the whole window.
        game.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 1, at[1] + 1, 0));
        // Rows are 8 px apart and alternate sides. For example, y = 1 ends at the right edge, y =
        // 9 at the left and y = 17 at the right, so the path zigzags across the card.
        for (int y = 1; y < h; y += 8) {
            game.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, at[0] + ((y / 8) % 2 == 0 ? w - 1 : 1), at[1] + y, 0));
        }
        game.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, at[0] + w - 1, at[1] + h - 1, 0));
        // Up to 200 real sleeps of 10 ms, about 2 seconds. Thread.sleep passes real time, which
        // the looper's clock does not, and idle then runs whatever was posted meanwhile.
        for (int i = 0; i < 200 && card.scratchedPercent < ConvertClickListener.REVEAL_SHARE; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Two more seconds of looper time for the reveal and the payout to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void hiLoTakesADiamondAndPaysTheShownStep() {
        // Exactly one diamond, so reading 0 afterwards shows the game cost one.
        GamePreferences.setDiamonds(1);
        MiniGames game = open();
        tap(game, R.id.btn_hi_lo, 1);
        assertEquals(0, GamePreferences.getDiamonds());
        TextView step = game.findViewById(R.id.tv_hilo_coinsValues);
        assertEquals("100", step.getText().toString());

        long coins = GamePreferences.getCoins();
        HiLoGame hiLo = game.hiLoGame;
        // The answer is read from the deck, so the tap below is always the right guess.
        boolean higher = nextHiLoRank(hiLo) > hiLo.revealedCards.get(0).getRank();
        tap(game, higher ? R.id.btn_high : R.id.btn_low, 4);
        // A right guess pays the shown step of 100 and moves the shown step on to 500.
        assertEquals(coins + 100, GamePreferences.getCoins());
        assertShown(game, R.id.tv_coinsValues, coins + 100);
        assertEquals("500", step.getText().toString());
    }

    @Test
    public void hiLoWithoutADiamondOpensTheDiamondStore() {
        GamePreferences.setDiamonds(0);
        MiniGames game = open();
        tap(game, R.id.btn_hi_lo, 1);
        assertStoreOpened(game, false);
        assertEquals(View.GONE, game.findViewById(R.id.frmHiLo).getVisibility());
    }

    @Test
    public void hiLoWrongGuessOffersANewGameForADiamond() {
        GamePreferences.setDiamonds(2);
        MiniGames game = open();
        tap(game, R.id.btn_hi_lo, 1);
        HiLoGame hiLo = game.hiLoGame;
        ViewGroup table = game.findViewById(R.id.frmHiLo);
        int views = table.getChildCount();
        long coins = GamePreferences.getCoins();
        boolean higher = nextHiLoRank(hiLo) > hiLo.revealedCards.get(0).getRank();
        // The opposite button of the right answer, so the guess is always wrong.
        tap(game, higher ? R.id.btn_low : R.id.btn_high, 4);
        assertEquals(coins, GamePreferences.getCoins());
        assertEquals(View.VISIBLE, game.findViewById(R.id.frm_dialog).getVisibility());

        // The new game takes the second diamond: 2 goes to 1 at the first tap and to 0 here.
        tap(game, R.id.btn_start, 1);
        assertEquals(0, GamePreferences.getDiamonds());
        assertEquals(View.GONE, game.findViewById(R.id.frm_dialog).getVisibility());
        assertEquals(0, hiLo.payoutIndex);
        // The new deal's cards take the place of all the old ones, the undealt ones too.
        assertEquals(views, table.getChildCount());
    }

    @Test
    public void scratchCardTakesADiamondAndPaysTheScratchedCard() {
        GamePreferences.setDiamonds(1);
        MiniGames game = open();
        tap(game, R.id.btn_scratch_card, 1);
        assertEquals(0, GamePreferences.getDiamonds());

        ScratchCardController sc = game.scratchGame;
        int win = 0;
        // Walks to the first card with a nonzero reward. With none, get runs past the end and
        // throws.
        while ((Long) sc.rewardAmounts.get(win) == 0L) {
            win++;
        }
        long coins = GamePreferences.getCoins();
        scratch(game, (ScratchImageView) sc.scratchViews.get(win));
        assertEquals(coins + (Long) sc.rewardAmounts.get(win), GamePreferences.getCoins());
        assertShown(game, R.id.tv_coinsValues, GamePreferences.getCoins());
        assertShown(game, R.id.tv_diamondValue, 0);
        assertEquals(1, sc.scratchesUsed);
    }

    @Test
    public void scratchCardWithoutADiamondOpensTheDiamondStore() {
        GamePreferences.setDiamonds(0);
        MiniGames game = open();
        tap(game, R.id.btn_scratch_card, 1);
        assertStoreOpened(game, false);
    }

    @Test
    public void scratchTicketsPayOneCardEachAndTheLastRevealsAll() {
        GamePreferences.setDiamonds(1);
        MiniGames game = open();
        tap(game, R.id.btn_scratch_card, 1);
        ScratchCardController sc = game.scratchGame;
        long coins = GamePreferences.getCoins();
        long paid = 0;
        // A losing card uses its ticket and pays nothing; after the third ticket one more is offered.
        int loser = sc.rewardAmounts.indexOf(0L);
        // Four distinct cards with the loser first. For example, loser 2 gives {2, 0, 3, 4} and
        // loser 4 gives {4, 0, 2, 5}, so index 5 must exist.
        int[] cards = {loser, loser == 0 ? 1 : 0, loser == 2 ? 3 : 2, loser == 4 ? 5 : 4};
        for (int i = 0; i < 3; i++) {
            scratch(game, (ScratchImageView) sc.scratchViews.get(cards[i]));
            paid += (Long) sc.rewardAmounts.get(cards[i]);
        }
        assertEquals(coins + paid, GamePreferences.getCoins());
        assertEquals(View.VISIBLE, game.findViewById(R.id.frm_dialog_sc).getVisibility());

        // The extra ticket comes with a rewarded ad; it pays its card, then every card is uncovered.
        tap(game, R.id.btn_one_more_sc, 1);
        assertEquals(View.GONE, game.findViewById(R.id.frm_dialog_sc).getVisibility());
        scratch(game, (ScratchImageView) sc.scratchViews.get(cards[3]));
        paid += (Long) sc.rewardAmounts.get(cards[3]);
        assertEquals(coins + paid, GamePreferences.getCoins());
        assertTrue(sc.finished);
        for (Object card : sc.scratchViews) {
            assertEquals(1f, ((ScratchImageView) card).scratchedPercent, 0f);
        }
        assertEquals(View.VISIBLE, game.findViewById(R.id.btn_play_scratch).getVisibility());
    }

    @Test
    public void upDownTakesTheBetAndPaysAHit() {
        // 1000 coins covers the bet of 100 with the winnings still easy to add up.
        GamePreferences.setCoins(1000);
        MiniGames game = open();
        tap(game, R.id.btn_7updown, 1);
        UpDownController ud = game.upDownGame;
        int rank = ud.cardViews.get(0).getRank();
        // The bet matches the top card: 7 goes on "7", 8 to 13 on "8 to K", and anything else, the
        // ace's 14 included, on "A to 6".
        tap(game, rank == 7 ? R.id.btn_7 : rank >= 8 && rank <= 13 ? R.id.btn_8toK : R.id.btn_Ato6, 0);
        tap(game, R.id.btn_card_bunch7, 2);
        // The bet of 100 goes, a hit pays what its option shows: 4x on "7", 2x on the others.
        assertEquals(1000 - 100 + (rank == 7 ? 400 : 200), GamePreferences.getCoins());
        assertShown(game, R.id.tv_coinsValues, GamePreferences.getCoins());
        assertFalse(ud.isGameLocked);

        // A miss keeps only the bet.
        rank = ud.cardViews.get(0).getRank();
        // A 7 bets "A to 6" and any other rank bets "7", so the bet always misses.
        tap(game, rank == 7 ? R.id.btn_Ato6 : R.id.btn_7, 0);
        long coins = GamePreferences.getCoins();
        tap(game, R.id.btn_card_bunch7, 2);
        assertEquals(coins - 100, GamePreferences.getCoins());
        assertShown(game, R.id.tv_coinsValues, coins - 100);
    }

    @Test
    public void upDownShortOfCoinsOpensTheConverter() {
        // 50 coins is short of the 100 bet, while the diamonds can be converted.
        GamePreferences.setCoins(50);
        GamePreferences.setDiamonds(3);
        MiniGames game = open();
        tap(game, R.id.btn_7updown, 1);
        assertEquals(View.GONE, game.findViewById(R.id.frmUpDown).getVisibility());
        MenuDialog converter = (MenuDialog) ShadowDialog.getLatestDialog();
        assertTrue(converter.isShowing());
        // The converter opens at one diamond, not the three owned.
        assertEquals(1, converter.diamonds);
        // No bet is taken when the game does not open.
        assertEquals(50, GamePreferences.getCoins());
    }

    @Test
    public void upDownDoubleUpDoublesAHitForOneRound() {
        GamePreferences.setCoins(1000);
        MiniGames game = open();
        tap(game, R.id.btn_7updown, 1);
        UpDownController ud = game.upDownGame;
        // Double-up comes with a rewarded ad.
        tap(game, R.id.mi_ud_frm_double_up_btn, 2);
        // The double-up round shows in the preferences as isSortEnabled.
        assertTrue(GamePreferences.isSortEnabled());
        // The ace counts low: it hits "A to 6".
        int ace = 0;
        while (ud.cardViews.get(ace).getRank() != 14) {
            ace++;
        }
        // Moving the ace to index 0 makes it the card read as the next draw, as the other tests
        // read it.
        ud.cardViews.add(0, ud.cardViews.remove(ace));
        tap(game, R.id.btn_Ato6, 0);
        tap(game, R.id.btn_card_bunch7, 2);
        // The bet of 100 goes and the 2x option doubled pays 4x: 1000 - 100 + 400.
        assertEquals(1000 - 100 + 400, GamePreferences.getCoins());
        // Double-up lasts one round; afterwards the option shows its plain 2x, 200 on the 100 bet.
        assertFalse(GamePreferences.isSortEnabled());
        assertEquals("200", ((TextView) game.findViewById(R.id.tv_coinsValues_Ato6)).getText().toString());
    }
}
