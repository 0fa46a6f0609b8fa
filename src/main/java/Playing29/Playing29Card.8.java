package Playing29;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;
import com.makeramen.roundedimageview.RoundedImageView;
import app.pellatix.ui.CardFlyTask;
import app.pellatix.ui.CardTouchListener;
import ui.ClickCallback;
import ui.DismissAction;
import app.pellatix.ui.GameActionTask;
import ui.GameHolder;
import app.pellatix.ui.HideViewTask;
import ui.ViewMoveTask;

import anim.AnimationPanel;

import app.cards.CardColor;
import app.cards.CardView;
import app.cards.PlayerData;

import app.popup.DebouncedDismissClick;
import app.popup.DebouncedExitListener;
import app.popup.DelayedDismissClick;
import app.popup.DialogButtonClickListener;
import app.popup.DialogDismissClickListener;
import app.popup.DialogDismissListener2;
import app.popup.LevelUpDialog;
import app.popup.MenuDialog;
import app.popup.SettingsDialog;
import app.popup.ThrottledCloseListener;
import app.popup.ThrottledDismissListener;
import app.popup.ThrottledDismissListener2;
import app.popup.ThrottledHideListener;

import review.ReviewManager;

import strategy.CardState;

import app.achievement.GameUtils;
import app.achievement.PrefKeys;

import effects.Effect;
import particles.StarBurst;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

import scheduler.Scheduler;
import utility.GamePreferences;

public class Playing29Card extends Activity implements View.OnClickListener {
    public static GameHolder gameHandler;
    public static Playing29Card activeInstance;
    public static int SEAT_RIGHT = 1;
    public static int SEAT_TOP = 2;
    public static int SEAT_LEFT = 3;
    public LevelUpDialog dialog;
    public AnimationPanel animPanelA;
    public AnimationPanel animPanelB;
    public ImageView bottomPlayerIcon;
    public int cardWidth;
    public int cardHeight;
    public ImageView ivOverlay;
    public ImageView[] cardBadges;
    public ReviewManager adManager;
    public View[] playerLayouts, bannerLayouts, starFrames, avatarViews;
    public CountDownTimer roundTimer;
    public MenuDialog menuDialog;
    public final LinkedHashMap seatCards = new LinkedHashMap<>();
    public final LinkedHashMap cardViews = new LinkedHashMap<>();
    public boolean gameActive = true;
    public boolean isLocked = false;
    public boolean autoPlayEnabled;
    public int opponentRoundScore;
    public int currentBid;
    public boolean isWaiting;
    public boolean hasWinner;
    public boolean hasSingleBet, doubleCalled;
    public boolean firstTrick;
    public boolean bottomHasPoints;
    public boolean gameEnded;
    public boolean hasQuadBet;
    public boolean isFirstRound;
    public boolean canLead;
    public boolean isFinished;
    public int bidCount;
    public final float cardRotationX;
    public Scheduler handler;
    public int roundCount;
    public long coinAmount;
    public final CardTouchListener cardTouchHandler;
    public boolean historyAvailable;
    public boolean doubleAllowed;
    public final boolean[] seatFlags;
    public final boolean[] playableFlags;
    public int highestBidSeat;
    public final ArrayList deck;
    public long frameStartTime;

    public final void resetSeatFlags() {
        // seatFlags is assumed to have four entries, one for each seat 0 to 3.
        for (int i = 0; i < 4; i++) this.seatFlags[i] = false;
    }

    public final void setTimersPaused(boolean paused) {
        // Pausing only sets the flag, while resuming calls resume(); both the instance scheduler
        // and the static game handler are handled, each only when it is non-null.
        if (paused) {
            if (this.handler != null) this.handler.paused = true;
            if (Playing29Card.gameHandler != null) Playing29Card.gameHandler.paused = true;
        } else {
            if (this.handler != null) this.handler.resume();
            if (Playing29Card.gameHandler != null) Playing29Card.gameHandler.resume();
        }
    }

    public final void showWinningStar(int seat) {
        ImageView star = (ImageView) this.playerLayouts[seat];
        FrameLayout star_banner_frame = (FrameLayout) this.starFrames[seat];

        // This is called before any view is shown for the star.
        x4_2.f(this).r(x4_2.n);

        star.setVisibility(View.VISIBLE);

        // Relative pivots of 0.5 spin the star around its own centre, one full turn every 2.3
        // seconds, repeating until the view is hidden.
        RotateAnimation rotation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        rotation.setRepeatMode(Animation.RESTART);

        rotation.setDuration(2300L);
        rotation.setRepeatCount(Animation.INFINITE);

        rotation.setInterpolator(new LinearInterpolator());
        star.startAnimation(rotation);

        star_banner_frame.setVisibility(View.VISIBLE);
        // The star and its banner stay up for 4 seconds, matching the 4000 ms burst below, and
        // then HideViewTask hides them.
        handler.schedule(new HideViewTask(star, star_banner_frame, 0), 4000L);


        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.new_winning_star);
        // The particle bitmap is scaled to a small square before StarBurst uses it, so each
        // particle stays a fixed size.
        src = Bitmap.createScaledBitmap(src, scaleSize(10), scaleSize(10), true);

        StarBurst emitter = new StarBurst((LinearLayout) this.bannerLayouts[seat], src, scaleSize(150));
        emitter.prepare();
        emitter.start();
        emitter.animate();
        emitter.reveal();

        emitter.play((RoundedImageView) this.avatarViews[seat], 4000, new Effect(9));


    }

    public final void showCoinChange(int seat) {
        int[] startLocation = new int[2];
        int[] endLocation = new int[2];
        int startCenterX;
        int endCenterX;

        // the amount flies from both partners of a team: bottom/top or left/right
        if (seat == 0) {
            findViewById(R.id.ivUserBottomPic).getLocationInWindow(startLocation);
            startCenterX = findViewById(R.id.ivUserBottomPic).getWidth() / 2 + startLocation[0];
            findViewById(R.id.ivUserTopPic).getLocationInWindow(endLocation);
            endCenterX = findViewById(R.id.ivUserTopPic).getWidth() / 2 + endLocation[0];
        } else if (seat != SEAT_LEFT) {
            startCenterX = 0;
            endCenterX = 0;
        } else {
            findViewById(R.id.ivUserLeftPic).getLocationInWindow(startLocation);
            startCenterX = findViewById(R.id.ivUserLeftPic).getWidth() / 2 + startLocation[0];
            findViewById(R.id.ivUserRightPic).getLocationInWindow(endLocation);
            endCenterX = findViewById(R.id.ivUserRightPic).getWidth() / 2 + endLocation[0];
        }

        int startY = startLocation[1];
        int endY = endLocation[1];
        // A centre of 0 or less means no centre was measured, so the raw window x is used instead.
        int startX = startCenterX <= 0 ? startLocation[0] : startCenterX;
        int endX = endCenterX <= 0 ? endLocation[0] : endCenterX;

        ImageView ivCoin1 = new ImageView(this);
        ImageView ivCoin2 = new ImageView(this);

        // The amount is split evenly between the two partners, and integer division drops an odd
        // unit: 7 gives 3 each.
        long amount = coinAmount / 2L;
        ivCoin1.setImageBitmap(buildAmountBitmap((amount < 0 ? "-" : "+") + GameUtils.abbreviateAmount((amount < 0 ? -(amount) : amount))));

        FrameLayout.LayoutParams lParams1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        ((FrameLayout) findViewById(R.id.frmuserFrameLayout)).addView(ivCoin1, lParams1);
        ivCoin1.setVisibility(View.INVISIBLE);

        ivCoin1.post(new CardFlyTask(this, ivCoin1, startX, startY, seat, amount));

        ivCoin2.setImageBitmap(buildAmountBitmap((amount < 0 ? "-" : "+") + GameUtils.abbreviateAmount((amount < 0 ? -(amount) : amount))));

        FrameLayout.LayoutParams lParams2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        ((FrameLayout) findViewById(R.id.frmuserFrameLayout)).addView(ivCoin2, lParams2);
        ivCoin2.setVisibility(View.INVISIBLE);

        // The second coin's move is posted on the first coin's view, so it runs after the first
        // coin's task in the same queue.
        ivCoin1.post(new ViewMoveTask(this, ivCoin2, endX, endY));
    }

    public final void showCollectCoinsDialog(int coins) {
        ArrayList list = new ArrayList();

        String heading = null;

        // The collect entry is only listed when the saved coins plus this reward would reach the
        // coin goal; otherwise the dialog gets an empty list.
        if (GamePreferences.isCoinGoalReached(GamePreferences.prefs.getInt(PrefKeys.coinKey, 0) + coins)) {
            list.add("a-Collect coins from magic coins");
        }

        new com.bumptech.glide.manager.t_2(this, heading, list, false);
    }

    public final void addCardToHand(String card) {

        View inflate = this.createCardView(card);
        inflate.setOnTouchListener(this.cardTouchHandler);
        inflate.setX(GamePreferences.getScreenWidth() / 2);
        inflate.setY(GamePreferences.getScreenHeight());
        inflate.setVisibility(View.GONE);

        // The new card goes where it would fall in a sorted copy of the hand, so the hand stays in
        // sorted order as long as it was sorted before.
        ArrayList cards = ((PlayerData) GameUtils.cacheMap.get(0)).cards;
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(cards);
        // The copy is sorted once before the card is added so that indexOf finds the card's sorted
        // position even if the live list was unsorted.
        Collections.sort(arrayList);
        arrayList.add(inflate);
        Collections.sort(arrayList);
        int indexOf = arrayList.indexOf(inflate);

        ((PlayerData) GameUtils.cacheMap.get(0)).cards.add(indexOf, inflate);
    }

    public final void leaveTable(final long bet) {
        // A positive step count first opens a dialog and defers leaving to its dismiss callback.
        // Zero or negative leaves straight away, after clearing the static instance so no stale
        // activity is reached through it.
        final int roundDiamonds = GameUtils.countPointSteps(bet);
        int normalizedDiamonds = roundDiamonds;

        if (normalizedDiamonds > 0) {
            MenuDialog replaceDialog = new MenuDialog(this);
            replaceDialog.setDiamonds(normalizedDiamonds);
            replaceDialog.setDismissCallback(new androidx.recyclerview.widget.c_2(this, bet, 6));
        } else {

            GameUtils.isRoundOver = true;
            HomeScreen.pendingWinDialog = true;

            GameUtils.tableReady = false;
            x4_2.p(getApplicationContext(), true);

            activeInstance = null;
            finish();
            overridePendingTransition(0, R.anim.fadein);
        }
    }

    public final void onCollectClicked() {
        final int coins = HomeScreen.coinValues[roundCount];
        TextView collectButton = (TextView) findViewById(R.id.mc_tv_Collect29);

        // A visible collect button pays out at once and moves the round timer on; otherwise a
        // confirmation is asked for first.
        if (collectButton.getVisibility() == View.VISIBLE) {
            GamePreferences.setCoinBalance(GamePreferences.getAdIntervalMillis() + coins);
            showCollectCoinsDialog(coins);
            advanceRoundTimer();
            LevelUpDialog dialog = new LevelUpDialog(this, false, coins, 0L, 1);
            dialog.setCollectListener(new x4_2(coins, 9, this));
            this.dialog = dialog;
        } else {
            GameUtils.getDialogHelper(this, getApplicationContext()).showConfirm(this, null, new GameActionTask(coins, 0, this));
        }
    }

    public final void showMenuDialog() {
        // This returns early while either dialog is already showing, so repeated taps cannot stack
        // menus.
        if (menuDialog != null && menuDialog.isShowing()) return;
        if (GameUtils.tableSession != null && GameUtils.tableSession.isShowing()) return;

        // The settings layout with its own listener codes 5 to 8 is used only when online and the
        // new layout is off; otherwise the menu with codes 1 to 4 is used.
        if (GamePreferences.isNetworkAvailable(this) && !GamePreferences.isNewLayoutEnabled()) {
            GameUtils.dismissPopup();

            SettingsDialog settingDialog = new SettingsDialog(this, GameUtils.TIER_2);

            DismissAction onCloseClick = new DismissAction(1);
            ClickCallback onLeaveClick = new ClickCallback(this, 8);
            ClickCallback onStoreClick = new ClickCallback(this, 7);
            ClickCallback onHelpClick = new ClickCallback(this, 6);
            ClickCallback onSoundsClick = new ClickCallback(this, 5);

            settingDialog.findViewById(R.id.m_na_iv_close).setOnClickListener(new DebouncedDismissClick(settingDialog, onCloseClick));
            settingDialog.findViewById(R.id.m_na_frm_leave).setOnClickListener(new DelayedDismissClick(settingDialog, onLeaveClick));
            settingDialog.findViewById(R.id.m_na_frm_store).setOnClickListener(new ThrottledDismissListener2(settingDialog, onStoreClick));
            settingDialog.findViewById(R.id.m_na_frm_help).setOnClickListener(new ThrottledCloseListener(settingDialog, onHelpClick));
            settingDialog.findViewById(R.id.m_na_frm_theme).setOnClickListener(new ThrottledHideListener(settingDialog, onSoundsClick));

            GameUtils.tableSession = settingDialog;

        } else {
            MenuDialog menu = new MenuDialog(this, GameUtils.TIER_2);

            DismissAction onCloseClick = new DismissAction(0);
            ClickCallback onLeaveClick = new ClickCallback(this, 4);
            ClickCallback onStoreClick = new ClickCallback(this, 3);
            ClickCallback onHelpClick = new ClickCallback(this, 2);
            ClickCallback onSoundsClick = new ClickCallback(this, 1);

            menu.findViewById(R.id.m_iv_close).setOnClickListener(new ThrottledDismissListener(menu, onCloseClick));
            menu.findViewById(R.id.m_frm_leave).setOnClickListener(new DialogButtonClickListener(menu, onLeaveClick));
            menu.findViewById(R.id.m_frm_store).setOnClickListener(new DebouncedExitListener(menu, onStoreClick));
            menu.findViewById(R.id.m_frm_help).setOnClickListener(new DialogDismissListener2(menu, onHelpClick));
            menu.findViewById(R.id.m_frm_theme).setOnClickListener(new DialogDismissClickListener(menu, onSoundsClick));

            this.menuDialog = menu;
        }
    }

    public final Bitmap buildAmountBitmap(String amountText) {

        int i;
        ArrayList numList = new ArrayList();

        int[] numbers = GameUtils.amountGreenGlyphIds;

        if (!amountText.equals("")) {
            char[] arry = amountText.toCharArray();

            if (arry[0] == '-') numbers = GameUtils.amountRedGlyphIds;

            for (int value : arry) {
                // glyph index of this character, -1 when it has none
                int glyphIndex = -1;
                for (i = 0; i < GameUtils.amountGlyphChars.length; i++) {
                    if (value == GameUtils.amountGlyphChars[i]) {
                        glyphIndex = i;
                        break;
                    }
                }

                // If a character is not in amountGlyphChars, glyphIndex stays -1 and numbers[-1]
                // throws ArrayIndexOutOfBoundsException, so the text may only hold characters
                // listed there.
                Bitmap original = BitmapFactory.decodeResource(getResources(), numbers[glyphIndex]);

                // The target box is two thirds as wide as it is tall; for scaleSize(15) = 30 it
                // would be 20 by 30.
                int bw = scaleSize(15) * 10 / 15;
                int bh = scaleSize(15);

                // A missing or zero-sized resource falls back to the target box itself, so the
                // aspect ratio below becomes that of the box.
                int widthIm = (original == null || original.getWidth() <= 0 || original.getHeight() <= 0) ? bw : original.getWidth();
                int heightIm = (original == null || original.getWidth() <= 0 || original.getHeight() <= 0) ? bh : original.getHeight();
                Log.v("Pictures", "Width and height are " + widthIm + "--" + heightIm);

                int scaledW = bw;
                int scaledH = bh;
                // Keeps the glyph's aspect ratio inside the box: a 40x20 source into a 20x30 box
                // gives factor 2 and a height of 10, so the result is 20x10.
                if (widthIm > heightIm) {
                    float factor = widthIm / (float) bw;
                    scaledH = (int) (heightIm / factor);
                } else if (heightIm > widthIm) {
                    float factor = heightIm / (float) bh;
                    scaledW = (int) (widthIm / factor);
                }
                Log.v("Pictures", "after scaling Width and height are " + scaledW + "--" + scaledH);
                // A ratio so extreme that one side truncates to 0 keeps the unscaled box size,
                // because createScaledBitmap rejects a zero dimension.
                if (scaledW > 0 && scaledH > 0) {
                    bw = scaledW;
                    bh = scaledH;
                }
                Bitmap resizedBitmap = Bitmap.createScaledBitmap(original, bw, bh, true);

                numList.add(resizedBitmap);
            }

            // The width adds the glyph width plus a 3dp gap for each glyph, trailing gap included;
            // the height is taken from the last glyph only, plus 6dp.
            int totalWidth = 0, totalHeight = 0;
            for (i = 0; i < numList.size(); i++) {
                totalWidth += ((Bitmap) numList.get(i)).getWidth() + GameUtils.scaleByDensity(3);
                totalHeight = ((Bitmap) numList.get(i)).getHeight() + GameUtils.scaleByDensity(6);
            }
            Bitmap bigBitmap = null;
            // If createBitmap fails, for example on a zero width, the exception is logged and null
            // is returned.
            try {
                bigBitmap = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bigBitmap);

                int left = 0;
                for (i = 0; i < numList.size(); i++) {
                    canvas.drawBitmap((Bitmap) numList.get(i), (float) left, 0, null);
                    left += ((Bitmap) numList.get(i)).getWidth() + GameUtils.scaleByDensity(3);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bigBitmap;
        }
        // An empty string gives null rather than an empty bitmap.
        return null;
    }

    public final void storeCardNames(String seat, String[] cardNames) {
        ArrayList new_tricks = new ArrayList();

        for (int cardNum = 0; cardNum < cardNames.length; cardNum++) {
            CardState cardInfo = new CardState();
            cardInfo.isPlayed = false;
            cardInfo.name = cardNames[cardNum];
            new_tricks.add(cardInfo);

        }
        cardViews.put(seat, new_tricks);
    }

    public final CardView createCardView(String cardName) {
        CardView cardView = new CardView(this);
        cardView.setup(cardHeight, cardWidth, cardName);

        // Only a view without a parent is added to the card frame, since adding a view that
        // already has a parent throws.
        if (cardView.getParent() == null) {
            ((FrameLayout) findViewById(R.id.frmUserCards)).addView(cardView);
        }

        cardView.bringToFront();
        cardView.invalidate();
        cardView.refresh();
        cardView.setLayoutParams(new FrameLayout.LayoutParams(cardWidth, cardHeight));
        return cardView;
    }

    public final int drawRandomIndex() {
        int randomCardIndex;

        // Once every index has been drawn, the deck refills with all card image indices, so draws
        // repeat only after a full cycle.
        if (deck.size() <= 0) {
            for (int cardRes = 0; cardRes < GameUtils.cardImageIds.length; cardRes++) deck.add(cardRes);
        }

        // The whole deck is shuffled on every draw and the first entry is taken; this removes it,
        // so no index comes up twice within one cycle.
        Collections.shuffle(deck);
        randomCardIndex = (int) deck.get(0);
        deck.remove(0);
        return randomCardIndex;
    }

    public final boolean canPlayAt(int seat) {
        // Seat 0 can play when the top seat's flag is set, since bottom and top are partners; the
        // left seat checks the left and right flags, and any other seat returns false.
        if (seat == 0) {
            return playableFlags[SEAT_TOP];
        }
        return seat == SEAT_LEFT && (playableFlags[SEAT_LEFT] || playableFlags[SEAT_RIGHT]);
    }

    public final void updatePlayableCards(int enableClick) {

        if (enableClick == 1) {     // enable the user's playable cards
            Log.d("Set CLick ", "UTS");
            historyAvailable = true;

            // Each card is refreshed and given back the touch listener first, which clears any
            // tint or listener removal left from the previous trick.
            for (int i = 0; i < ((PlayerData) GameUtils.cacheMap.get(0)).cards.size(); i++) {
                refreshCard((CardView) ((PlayerData) GameUtils.cacheMap.get(0)).cards.get(i));
                ((CardView) ((PlayerData) GameUtils.cacheMap.get(0)).cards.get(i)).setOnTouchListener(cardTouchHandler);
                ((CardView) ((PlayerData) GameUtils.cacheMap.get(0)).cards.get(i)).setClickable(false);
            }

            // The hand is sorted before suits are checked, so the order the cards are drawn in
            // matches the sorted hand.
            Collections.sort(((PlayerData) GameUtils.cacheMap.get(0)).cards);

            // firstMove is true when nothing has been led yet, or when the user holds no card of
            // the led suit; either way every card becomes playable.
            boolean firstMove = false;
            int playedSuit = -1;
            if (seatCards.size() > 0) {
                // The LinkedHashMap keeps insertion order, so the first key is the seat that
                // opened this trick and its card sets the suit to follow.
                Object openingKey = seatCards.keySet().iterator().next();
                playedSuit = ((CardView) seatCards.get(openingKey)).getSuitInt();
                firstMove = true;
                for (Object card : ((PlayerData) GameUtils.cacheMap.get(0)).cards) {
                    CardView userCard = (CardView) card;
                    if (userCard.getSuitInt() == playedSuit) {
                        firstMove = false;
                        break;
                    }

                }
            } else {
                firstMove = true;
            }

            for (Object card : ((PlayerData) GameUtils.cacheMap.get(0)).cards) {
                CardView userCard = (CardView) card;
                refreshCard(userCard);
                userCard.refresh();
                if (firstMove) {
                    // Trump cards are only tinted green when doubleAllowed is set; they stay
                    // playable either way.
                    if (seatCards.size() == 0 && doubleAllowed) {        // leading with trumps highlighted
                        userCard.setClickable(true);
                        if (userCard.getSuit().equals(GamePreferences.getTrumpSuit())) {
                            userCard.tint(CardColor.Green);
                            userCard.setTag("GREEN");
                        }

                    } else if (seatCards.size() == 0 && !doubleAllowed) {    // Normal Cards
                        userCard.setClickable(true);

                    } else {                                                    // no card of the led suit: any card may be played

                        userCard.setClickable(true);
                        if (userCard.getSuit().equals(GamePreferences.getTrumpSuit()))
                            if (doubleAllowed) {
                                userCard.tint(CardColor.Green);
                                userCard.setTag("GREEN");
                            }
                    }
                } else {
                    if (userCard.getSuitInt() == playedSuit) {
                        userCard.setClickable(true);

                        if (userCard.getSuit().equals(GamePreferences.getTrumpSuit()) && doubleAllowed) {
                            userCard.tint(CardColor.Green);
                            userCard.setTag("GREEN");
                        }
                    } else {
                        userCard.setClickable(false);
                        userCard.setOnTouchListener(null);
                        userCard.tint(CardColor.Black);
                        userCard.setTag("BLACK");
                    }
                }
            }


        } else if (enableClick == 3) {  // disable all of the user's cards
            historyAvailable = false;
            for (int i = 0; i < ((PlayerData) GameUtils.cacheMap.get(0)).cards.size(); i++) {
                ((CardView) ((PlayerData) GameUtils.cacheMap.get(0)).cards.get(i)).setClickable(false);
            }
        }
    }

    public final void advanceRoundTimer() {
        // roundCount cycles 0, 1, 2, 3, 0, so diamondValues and coinValues must each hold at least
        // four entries.
        if (this.roundCount == 3) this.roundCount = 0;
        else this.roundCount = this.roundCount + 1;
        // The value is multiplied by 1000, which reads as seconds turned into the milliseconds
        // passed to startChestTimer. The same value is kept in memory and also saved under "mbn29"
        // and "mbt29", so the timer can be restored later.
        GameUtils.lastTimestamp = HomeScreen.diamondValues[this.roundCount] * 1000;
        GamePreferences.editor.putInt("mbn29", this.roundCount);
        GamePreferences.editor.apply();
        long n = HomeScreen.diamondValues[this.roundCount] * 1000;
        GamePreferences.editor.putLong("mbt29", n);
        GamePreferences.editor.apply();
        startChestTimer(GameUtils.lastTimestamp);

    }

    public final void applyTableTheme() {
        // The saved theme index must stay within tableImageIds, or the lookup throws.
        int theme_id = GamePreferences.prefs.getInt(PrefKeys.tableThemeKey, 0);
        ((ImageView) findViewById(R.id.frmPlayingTable)).setImageResource(GameUtils.tableImageIds[theme_id]);
    }
}
