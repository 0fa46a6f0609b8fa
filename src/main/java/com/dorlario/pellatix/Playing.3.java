package com.dorlario.pellatix;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.Property;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.recyclerview.widget.r1_2;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.es;

import app.cards.CardView;
import app.cards.PlayerData;

import app.popup.AlertPopup;
import app.popup.LevelUpDialog;
import app.popup.MenuDialog;
import app.popup.MultiAnimEndListener;
import app.popup.ThemeDialog;

import game.GameAction;
import app.achievement.GameState;
import app.achievement.GameUtils;
import app.achievement.PrefKeys;

import app.ui.PlayingActionTask;
import app.ui.PlayingActionTask2;
import app.ui.PlayingCardAnimationListener;
import app.ui.PlayingControlsClickListener;
import app.ui.PlayingDismissListener;
import app.ui.PlayingToggleListener;
import app.ui.ScoreboardDialog;
import app.ui.SortClickListener2;

import app.pellatix.ui.AdListener2;
import app.pellatix.ui.CardAnimatorListener;
import app.pellatix.ui.CardTouchListener;
import app.pellatix.ui.UiCallback;
import app.pellatix.ui.ViewHelpers;

import interpolation.EaseInterpolator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import scheduling.Scheduler;

import utility.GamePreferences;

public class Playing extends Activity implements View.OnClickListener {

    public static ArrayList playerList = new ArrayList<>();

    public static boolean autoWinActive = false;

    public MenuDialog menuDialog;

    public FrameLayout frameLayout;

    public ScoreboardDialog playerInfo;

    public boolean lastActionTypePass;

    public CountDownTimer turnTimer;

    public ImageView centerMarker;

    public AdView adView;

    public AlertPopup dialog;

    public LevelUpDialog activeDialog;

    public float cardScale;

    public Animation fadeAnimation;

    public Animation fadeOutAnimation;

    public int cardHeight;

    public es bannerAd;

    public int cardWidth;

    public es interstitialAd;

    public es adSecond;

    public es adThird;

    public int cardSpacing;

    public View[] panelViews;

    public long endTime;

    public ThemeDialog exitDialog;

    public int minPlayers = 0;

    public int handCount2 = 0;

    public int betIndex = 0;

    public int gameMode = 2;

    public final Scheduler scheduler = new Scheduler(this);

    public final ArrayList bottomSeatCards = new ArrayList<>();

    public final ArrayList leftSeatCards = new ArrayList<>();

    public final ArrayList topSeatCards = new ArrayList<>();

    public final ArrayList groupViews = new ArrayList<>();

    public final ArrayList rightSeatCards = new ArrayList<>();

    public int currentState = -2;

    public int scoreTeamA = 0;

    public int scoreTeamB = 0;

    public int rightSeat = 0;

    public int dealerSeat = 0;

    public int leadSeat = 0;

    public int roundScoreEast = 0;

    public boolean gameOver = false;

    public int handCount = 0;

    public int lastSeat = -2;

    public int cardsPerHand = 12;

    public boolean cardsDealt = false;

    public boolean adsEnabled = false;

    public long lastActionTime = 0L;

    public int dealerSeat2 = -1;

    public int animationDuration = 0;

    public final CardTouchListener clickHandler = new CardTouchListener(this, 1);

    public final PlayingControlsClickListener bidListener = new PlayingControlsClickListener(this);

    public final SortClickListener2 layoutHelper = new SortClickListener2(this);

    public int selectedSeat = -1;

    public int roundScoreTeamA = 0;

    public int roundScoreTeamB = 0;

    public int scoreEast = 0;

    public static void animateDealerIcon(Playing activity, boolean autoWinActive2) {
        // Clears the shared auto-win flag on every dealer move, even when autoWinActive2 is true.
        autoWinActive = false;
        int iconSize = activity.getScaledOffset(30);
        int[] location = new int[2];
        // Hides the bottom dealer icon before measuring; getLocationInWindow still reports the
        // position of an invisible view.
        activity.findViewById(R.id.tvUserBottomDealericon).setVisibility(4);

        int seat = activity.dealerSeat2;
        if (seat == 0) {
            activity.findViewById(R.id.tvUserBottomDealericon).getLocationInWindow(location);
        } else if (seat == GameUtils.SEAT_LEFT) {
            activity.findViewById(R.id.tvUserLeftDealericon).getLocationInWindow(location);
        } else if (seat == GameUtils.SEAT_RIGHT) {
            activity.findViewById(R.id.tvUserRightDealericon).getLocationInWindow(location);
        } else if (seat == GameUtils.SEAT_TOP) {
            activity.findViewById(R.id.tvUserTopDealericon).getLocationInWindow(location);
        }

        if (!autoWinActive2) {
            activity.centerMarker.setVisibility(0);
        }
        activity.centerMarker.setLayoutParams(new FrameLayout.LayoutParams(iconSize, iconSize));
        float iconX = location[0];
        // With a banner shown, window coordinates are shifted up by the banner height so the
        // marker lands on the icon inside the layout below it.
        float iconY = activity.adsEnabled ? location[1] - activity.getBannerHeight() : location[1];
        int dealer = activity.dealerSeat2;
        ImageView view;
        float targetX;
        float targetY;
        // The left and top seats move centerMarker itself; the bottom and right seats animate a
        // new view and hide centerMarker, so the two paths leave different views on screen.
        if (dealer != 0 && dealer != GameUtils.SEAT_RIGHT) {
            activity.centerMarker.setVisibility(0);
            view = activity.centerMarker;
            targetX = location[0];
            targetY = activity.adsEnabled ? location[1] - activity.getBannerHeight() : location[1];
        } else {
            // The bottom and right seats animate a copy of the marker
            view = new ImageView(activity);
            ((FrameLayout) activity.findViewById(R.id.frmMain)).addView(view, new FrameLayout.LayoutParams(iconSize, iconSize));
            int[] markerLocation = new int[2];
            activity.centerMarker.getLocationInWindow(markerLocation);
            view.setX((float) markerLocation[0]);
            view.setY((float) markerLocation[1]);
            view.setImageResource(R.drawable.new_playing_dealer_bg);
            activity.centerMarker.setVisibility(4);
            targetX = location[0];
            // The copied marker uses raw window coordinates, with no banner offset, unlike the
            // other branch.
            targetY = location[1];
        }

        ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.X, targetX), PropertyValuesHolder.ofFloat(View.Y, targetY));
        ofPropertyValuesHolder.setDuration(activity.animationDuration);
        // The listener receives both the animated target and the banner-adjusted icon position so
        // it can place the marker after the move.
        ofPropertyValuesHolder.addListener(new PlayingCardAnimationListener(activity, view, targetX, targetY, iconX, iconY, autoWinActive2));
        ofPropertyValuesHolder.start();
    }

    public static void resetRound(Playing activity) {
        Integer key = 0;
        // Cards are animated back in only once per deal; clearing cardsDealt first stops a second
        // call from repeating it.
        if (activity.cardsDealt) {
            activity.cardsDealt = false;
            activity.animateCardsIn(0);
        }
        activity.arrangeGroups();

        // State 9 is set and run both before and after the bottom hand is cleared, so the second
        // run sees the reset player.
        activity.currentState = 9;

        activity.runAndWait();

        int i = R.id.tvNotification;

        activity.findViewById(i).setVisibility(8);

        activity.findViewById(R.id.btn_g_ready).setVisibility(8);
        activity.findViewById(R.id.btnReady).setVisibility(8);
        // Touch listeners are removed before reset so no card can be dragged while the round is
        // being torn down.
        for (int i2 = 0; i2 < ((PlayerData) GameUtils.cacheMap.get(key)).cards.size(); i2++) {
            ((CardView) ((PlayerData) GameUtils.cacheMap.get(key)).cards.get(i2)).setOnTouchListener(null);
        }

        ViewHelpers.setPlayingVisibilities(activity, R.id.btn_g_sort, 8, R.id.btnautoSort, 8);

        int i4 = R.id.btnSort;

        activity.findViewById(i4).setVisibility(8);
        ((PlayerData) GameUtils.cacheMap.get(key)).selectedCard = null;

        ((PlayerData) GameUtils.cacheMap.get(key)).reset();

        activity.currentState = 9;

        activity.runAndWait();

        activity.postRefresh();

        if (HomeScreen.hasRoundSpinner) {

            // Only one LevelUpDialog is kept; a showing one is dismissed before the new one
            // replaces it.
            if (activity.activeDialog != null && activity.activeDialog.isShowing()) {
                activity.activeDialog.dismiss();
            }

            // The reward base is cast to int before multiplying by 100, so any fraction is dropped
            // first; a base of 2.7 gives 200.
            long amount = (int) GamePreferences.getRewardBase() * 100;

            LevelUpDialog options = new LevelUpDialog(activity, true, amount, 0L, 4);
            // Both listeners get the same amount; the last argument tells the plain collect (1)
            // from the doubled collect (0).
            options.setCollectListener(new PlayingDismissListener(activity, amount, 1));
            options.setCollect2xListener(new PlayingDismissListener(activity, amount, 0));

            activity.activeDialog = options;
        }
    }

    public static void openCoinStore(Playing activity) {
        activity.startActivity(new Intent(activity, SuperMarket.class).putExtra("IsCoinsStore", true)
                .putExtra("FromPlaying", true));
        activity.overridePendingTransition(R.anim.fadeout, 0);
    }

    public final void animateCardDeal(int offset, boolean flag) {
        Integer key = 0;
        // Nothing animates when animations are off or the bottom player holds no cards.
        if (GamePreferences.isAnimationEnabled() && ((PlayerData) GameUtils.cacheMap.get(key)).cards.size() > 0) {
            if (flag) {
                // When flag is set the duration is scaled by the stored volume value; a value of
                // 0.5 turns 400 ms into 200 ms.
                offset = (int) (GamePreferences.getVolume() * offset);
            }

            int i = 0;
            while (i < groupViews.size()) {
                Property<View, Float> property = View.X;
                int targetX;

                try {
                    int[] positionIndices = {0, 3, 6, 9};
                    int cardCount = ((PlayerData) GameUtils.cacheMap.get(key)).cards.size();
                    // The groups sit at card slots 0, 3, 6 and 9, pulled left by a fifth of a card
                    // width; with cardWidth 100 a slot at 400 gives 380.
                    targetX = ((int) computeCardPositions(cardCount)[positionIndices[i]]) - (int) (cardWidth * 0.2d);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    targetX = 0;
                }

                PropertyValuesHolder holder = PropertyValuesHolder.ofFloat(property, (float) targetX);
                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(groupViews.get(i), holder);

                animator.setDuration((long) offset);
                animator.addListener(new CardAnimatorListener(this, i, 1));
                animator.start();
                i++;
            }
        }
    }

    public static void showMenuDialog(Playing activity) {
        if (activity.menuDialog != null && activity.menuDialog.isShowing()) {
            activity.menuDialog.dismiss();
        }
        // Any showing menu is dismissed first so only one MenuDialog is tracked in menuDialog.
        MenuDialog menuDialog = new MenuDialog(activity);
        menuDialog.setCloseListener(new AdListener2(6));
        menuDialog.setTableClaimListeners(new PlayingActionTask(activity, 8));
        menuDialog.setFaceClaimListeners(new PlayingActionTask(activity, 7));
        menuDialog.setBackClaimListeners(new PlayingActionTask(activity, 6));
        activity.menuDialog = menuDialog;
    }

    public static void requestAutoSort(Playing activity, GameAction action) {
        // With auto sort unlocked the sort runs at once; otherwise the button is disabled until
        // the callback runs the action.
        if (GamePreferences.prefs.getBoolean(PrefKeys.AUTO_SORT_UNLOCKED, false)) {
            activity.runOnUiThread(new PlayingActionTask2(activity, 16));
            action.perform();
            return;
        }
        activity.findViewById(R.id.btnautoSort).setEnabled(false);
        GameUtils.getInstance(activity, activity.getApplicationContext()).show(activity, null, new UiCallback(activity, action, 1));
    }

    public static void showScorecard(Playing activity) {
        activity.closeDialogs();
        // Pauses the activity by calling onPause directly so the game stops while the scorecard is
        // shown.
        activity.onPause();
        // The scorecard receives rightSeat, dealerSeat, leadSeat and roundScoreEast in that order.
        int[] scores = new int[]{activity.rightSeat, activity.dealerSeat, activity.leadSeat, activity.roundScoreEast};
        activity.playerInfo = new ScoreboardDialog(activity, false, true, false, activity.gameMode == 3, activity.gameOver, scores);
    }

    // Moves to the next of the four timer options and stores it
    public final void cycleTimerOption() {
        // betIndex wraps after 3, cycling 0, 1, 2, 3, 0; HomeScreen.timerOptions must hold at
        // least four entries.
        int i = this.betIndex;
        if (i == 3) {
            this.betIndex = 0;
        } else {
            this.betIndex = i + 1;
        }

        int index = this.betIndex;
        int[] timerOptions = HomeScreen.timerOptions;
        // Options are in seconds and stored in milliseconds; an option of 15 becomes 15000.
        GameUtils.lastTimestamp = timerOptions[index] * 1000;
        // The index and the duration are written under separate keys so both are restored on the
        // next launch.
        GamePreferences.editor.putInt("mbn", index);
        GamePreferences.editor.apply();

        long duration = timerOptions[this.betIndex] * 1000;

        GamePreferences.editor.putLong("mbt", duration);
        GamePreferences.editor.apply();

        startTimer(GameUtils.lastTimestamp);
    }

    public final void applyTableBackground() {
        ImageView iv_table_bg = findViewById(R.id.iv_table_bg);
        // The stored table index is used directly, so it must stay within tableImageIds.
        iv_table_bg.setImageResource(GameUtils.tableImageIds[GamePreferences.prefs.getInt(PrefKeys.SELECTED_TABLE, 0)]);
    }

    public final void closeDialogs() {
        Dialog dialog = playerInfo;
        if (dialog != null && dialog.isShowing()) {
            playerInfo.dismiss();
        }
        Dialog dialog2 = this.dialog;
        if (dialog2 != null && dialog2.isShowing()) {
            this.dialog.dismiss();
        }
        Dialog dialog3 = this.activeDialog;
        if (dialog3 != null && dialog3.isShowing()) {
            this.activeDialog.dismiss();
        }
        Dialog dialog4 = this.exitDialog;
        if (dialog4 != null && dialog4.isShowing()) {
            this.exitDialog.dismiss();
        }
        Dialog dialog5 = GameUtils.tableSession;
        if (dialog5 != null && dialog5.isShowing()) {
            GameUtils.tableSession.dismiss();
        }
        Dialog dialog6 = this.menuDialog;
        if (dialog6 != null && dialog6.isShowing()) {
            this.menuDialog.dismiss();
        }
        SuperMarket activity = SuperMarket.instance;
        if (activity != null) {
            activity.closeStore();
        }
        Activity help = Help.instance;
        if (help != null) {
            help.finish();
        }
        Activity userProfile = UserProfile.instance;
        if (userProfile != null) {
            userProfile.finish();
            userProfile.overridePendingTransition(R.anim.fadeout, R.anim.fadein);
        }

        // Dismissing every dialog and closing the store, help and profile screens leaves nothing
        // over the table, so handlers are resumed.
        setHandlersPaused(false);
    }

    public final void initViews() {
        // Each of the four objects binds one seat's turn view and its pulse container; the last
        // argument is the seat.
        bannerAd = new es(this,
                (ViewGroup) findViewById(R.id.turnBottom_pulse),
                (ImageView) findViewById(R.id.turnBottom),
                null,
                0);
        interstitialAd = new es(this,
                (ViewGroup) findViewById(R.id.turnLeft_pulse),
                (ImageView) findViewById(R.id.turnLeft),
                null,
                GameUtils.SEAT_LEFT);
        adSecond = new es(this,
                (ViewGroup) findViewById(R.id.turnTop_pulse),
                (ImageView) findViewById(R.id.turnTop),
                null,
                GameUtils.SEAT_TOP);
        adThird = new es(this,
                (ViewGroup) findViewById(R.id.turnRight_pulse),
                (ImageView) findViewById(R.id.turnRight),
                null,
                GameUtils.SEAT_RIGHT);

        fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.intoleft);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.outfromleft);

        findViewById(R.id.ll_magicBox).setOnClickListener(bidListener);
        findViewById(R.id.ll_magicBox_9card).setOnClickListener(bidListener);
        findViewById(R.id.btn_Menu).setOnClickListener(bidListener);
        findViewById(R.id.btn_Help).setOnClickListener(bidListener);
        findViewById(R.id.btn_BuyCoins).setOnClickListener(bidListener);
        findViewById(R.id.btnReady).setOnClickListener(bidListener);
        findViewById(R.id.btnArrow).setOnClickListener(bidListener);
        findViewById(R.id.btn_Scorecard).setOnClickListener(bidListener);
        findViewById(R.id.ivUserBottomPic).setOnClickListener(bidListener);
        findViewById(R.id.btnautoSort).setOnClickListener(layoutHelper);
        findViewById(R.id.btnSort).setOnClickListener(layoutHelper);
        findViewById(R.id.btnPlayPLaying).setOnClickListener(new PlayingToggleListener(this));
        applyTableBackground();
    }

    public static void openHelp(Playing activity) {
        Intent intent = new Intent(activity, Help.class);
        intent.putExtra("FromPlaying", true);
        intent.putExtra("Is9Cards", activity.gameMode == 3);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fadeout, 0);
    }

    // Returns the seats with the highest total, or null while the round is not decided
    public final ArrayList findLeadingSeats() {
        ArrayList result = new ArrayList<>();
        int bottom = 0;
        int right = 0;
        int top = 0;
        int left = 0;
        for (int index = 0; index < playerList.size(); index++) {
            r1_2 roll = ((GameState) playerList.get(index)).roll;
            bottom += roll.b(0);
            right += ((GameState) playerList.get(index)).roll.b(GameUtils.SEAT_RIGHT);
            top += ((GameState) playerList.get(index)).roll.b(GameUtils.SEAT_TOP);
            left += ((GameState) playerList.get(index)).roll.b(GameUtils.SEAT_LEFT);
        }
        // An empty playerList leaves all four totals at zero, so every seat ties at the maximum.
        int maxVal = (Integer) Collections.max(Arrays.asList(new Integer[]{Integer.valueOf(bottom), Integer.valueOf(right),
                Integer.valueOf(top), Integer.valueOf(left)}));
        // Uses >= against the maximum so every tied seat is added; the list order is bottom, top,
        // left, right, not seat order.
        if (bottom >= maxVal) {
            result.add(Integer.valueOf(0));
        }
        if (top >= maxVal) {
            result.add(Integer.valueOf(GameUtils.SEAT_TOP));
        }
        if (left >= maxVal) {
            result.add(Integer.valueOf(GameUtils.SEAT_LEFT));
        }
        if (right >= maxVal) {
            result.add(Integer.valueOf(GameUtils.SEAT_RIGHT));
        }
        // In mode 3 a single leader decides the round at once; otherwise mode 2 needs the top
        // total to reach handCount2 and mode 1 needs at least minPlayers finished entries, else
        // null is returned.
        if (gameMode != 3 || result.size() != 1) {
            int mode = gameMode;
            if ((mode != 2 || maxVal < handCount2) && (mode != 1 || playerList.size() < minPlayers)) {
                return null;
            }
        }
        return result;
    }

    public final void showAutoWin(int delayMillis) {
        // Set before closing dialogs so code reacting to the dismissals can see that auto-win is
        // running.
        autoWinActive = true;
        closeDialogs();
        destroyAd();

        View dimBackground = new ImageView(this);
        ImageView autoWinLabel = new ImageView(this);
        // A black overlay at alpha 0x8c, about 55 percent, dims the table behind the label.
        dimBackground.setBackgroundColor(Color.parseColor("#8c000000"));
        autoWinLabel.setImageResource(R.drawable.new_auto_win_text);

        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(-1, -1);
        // Keeps the label at its 348 by 77 aspect ratio; a scaled height of 154 gives a width of
        // 696.
        int pxWidth = getScaledOffset(77) * 348 / 77;
        int pxHeight = getScaledOffset(77);
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(pxWidth, pxHeight, Gravity.CENTER);

        ((FrameLayout) findViewById(R.id.frmMain)).addView(dimBackground, params1);
        ((FrameLayout) findViewById(R.id.frmMain)).addView(autoWinLabel, params2);

        dimBackground.bringToFront();
        autoWinLabel.bringToFront();

        autoWinLabel.setScaleX(0.8f);
        autoWinLabel.setScaleY(0.8f);

        // Overshoots to 1.2 before settling at 1.0 for a pop-in effect.
        ObjectAnimator scaleDown = ObjectAnimator.ofFloat(autoWinLabel, View.SCALE_X, 0.8f, 1.2f, 1.0f);
        ObjectAnimator scaleDown2 = ObjectAnimator.ofFloat(autoWinLabel, View.SCALE_Y, 0.8f, 1.2f, 1.0f);

        AnimatorSet set2 = new AnimatorSet();
        set2.setDuration(1000L);
        set2.setStartDelay(500L);
        set2.playTogether(scaleDown, scaleDown2);
        set2.setInterpolator(new EaseInterpolator(1));
        set2.start();

        // The listener is attached after start; it still fires because the set runs after a 500 ms
        // delay.
        set2.addListener(new MultiAnimEndListener(this, delayMillis, dimBackground, autoWinLabel, 1));
    }

}
