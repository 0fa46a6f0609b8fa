/*
 * Runs the card table: it scales the layout, seats four players in GameUtils.cacheMap keyed by
 * seat, deals and animates card views, scores tricks and rounds, and ties coins, timers, ads and a
 * saved game to the activity lifecycle. A method sets currentState and then calls runAndWait,
 * which runs a PlayingStartThread for that state on the calling thread before returning. Later
 * steps are queued on the Scheduler handler as tasks whose integer argument picks the step. Played
 * cards collect in bottomSeatCards as TitledList entries; findTrickWinner ranks their keys,
 * finishTurn scores them into bidHistory, and finished rounds go to the static playerList.
 */
package com.dorlario.pellatix;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.es;
import com.google.android.gms.internal.ads.x4_2;
import com.makeramen.roundedimageview.RoundedImageView;
import ui.GameHolder;
import app.pellatix.ui.SystemUiListener2;

import app.cards.CardView;
import app.cards.PlayerData;

import app.popup.LevelUpDialog;
import app.popup.AlertPopup;
import app.popup.MenuDialog;
import app.popup.ThemeDialog;

import app.ui.CardAnimationListener;
import app.ui.PlayingAnimatorListener;
import app.ui.FlyAnimatorListener;
import app.ui.ScoreboardDialog;
import app.ui.PlayingControlsClickListener;
import app.ui.SortClickListener2;
import java.util.ArrayList;

import app.achievement.TitledList;
import app.achievement.GameUtils;

import scheduling.Scheduler;

import utility.GamePreferences;

import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Property;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.lifecycle.q0;
import androidx.recyclerview.widget.r1_2;
import app.achievement.GameState;
import app.achievement.PrefKeys;
import app.achievement.SaveManager;
import app.achievement.TrickRecord;
import app.cards.CardColor;
import app.cards.CardGroupView;
import app.core.AdListenerAdapter;
import app.events.ProxyHandler;
import app.pellatix.callback.TaskRunnable;
import app.pellatix.ui.AdCountdownTimer;
import app.pellatix.ui.AdListener2;
import app.pellatix.ui.CardAnimatorListener;
import app.pellatix.ui.ChainCallback;
import app.pellatix.ui.ImmersiveModeListener;
import app.pellatix.ui.UiCallback;
import app.pellatix.ui.ViewHelpers;
import app.popup.MultiAnimEndListener;
import app.popup.ScaledDialog;
import app.popup.SystemUiVisibilityListener;
import app.popup.TapToContinueClickListener;
import app.ui.CardDealer;
import app.ui.DebouncedPlayListener;
import app.ui.PlayerTimerTask;
import app.ui.PlayingActionTask;
import app.ui.PlayingCardAnimationListener;
import app.ui.PlayingDealTask;
import app.ui.PlayingDismissListener;
import app.ui.PlayingStartThread;
import app.ui.PlayingToggleListener;
import app.ui.PlayingUpdater;
import app.ui.ShuffledCardsTask;
import app.ui.ThrottledPlayListener;
import app.ui.WinAnimationTask;
import com.google.android.gms.ads.AdRequest;
import com.google.protobuf.m4_2;
import app.interpolators.EaseInterpolator;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.Random;
import me.grantland.widget.AutofitTextView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import app.popup.AdClickListener5;
import scaling.ScaleUtil;
import sorting.CardComparator;
import tasks.CardFlyListener;
import tasks.SeatCardTask;
import utility.MyImageView;

public class Playing extends Activity implements View.OnClickListener {
	/**
	 * Set to the running table in onCreate and put back to null by checkPidMismatch and exitGame.
	 */
	public static Playing instance;
	/**
	 * Created anew by every startNewRound. It is static, so it outlives the activity;
	 * setHandlersPaused pauses and resumes it together with handler, and exitGame marks it
	 * released and removes its pending callbacks and messages.
	 */
	public static GameHolder cardsHolder;
	/**
	 * One GameState per finished round, appended by finishTurn when the round's last trick is
	 * recorded. Being static, it survives the activity: startNewRound clears it, startRound clears
	 * it for each mode-3 round, and restoreGameState replaces it with SaveManager.loadSaved.
	 * findLeadingSeats totals it and updateTargetText counts it.
	 */
	public static ArrayList playerList = new ArrayList<>();
	public static boolean autoPlay = false;
	/**
	 * ThemeDialog built by showMenuDialog; showMenuDialog and closeDialogs dismiss it when it is
	 * showing.
	 */
	public ThemeDialog menuDialog;
	public FrameLayout frameLayout;
	/**
	 * Scoreboard opened by showScorecard; closeDialogs dismisses it.
	 */
	public ScoreboardDialog playerInfo;
	public boolean isReady;
	/**
	 * Countdown created by startTimer. startTimer cancels the previous one before starting a new
	 * one, onStop cancels it, and onResume restarts it from the stored mbt length when onStop left
	 * isAdLoading set.
	 */
	public CountDownTimer turnTimer;
	public ImageView ivBg;

	// Ads
	public AdView adView;
	/**
	 * Exit popup created by showExitDialog; an earlier one still showing is cancelled first, and
	 * closeDialogs dismisses it.
	 */
	public AlertPopup dialog;
	/**
	 * LevelUpDialog offered by resetRound; a showing one is dismissed before a new one replaces
	 * it.
	 */
	public LevelUpDialog activeDialog;
	/**
	 * Set to 0.7 by initLayoutSizes and used there as the width-to-height ratio of cards.
	 */
	public double scaleFactor;

	// Card layout
	public float cardScale;
	public Animation fadeOutAnimation;
	/**
	 * cardScale sizes cards in the hand and cardScale2 cards on the table and at the seats;
	 * initLayoutSizes derives both, and each user falls back to a fixed value when one is infinite
	 * or NaN.
	 */
	public float cardScale2;
	public Animation fadeAnimation;
	/**
	 * Unscaled design sizes of a table card, 43 wide and 72 high; initLayoutSizes scales them into
	 * cardHeight3 and cardHeight.
	 */
	public int baseWidth;
	public int baseHeight;
	/**
	 * One of the four seat objects built by initViews from a seat's pulse frame and turn image:
	 * bannerAd for seat 0, interstitialAd for PHASE_1, adSecond for PHASE_2 and adThird for
	 * PHASE_3. showPanelFor selects among them by seat, so this mapping must stay in step with
	 * initViews.
	 */
	public es bannerAd;
	/**
	 * Hand card width, 0.7 times cardHeight truncated to an int; a cardHeight of 144 gives 100.
	 */
	public int cardWidth;
	public es adSecond;
	/**
	 * Hand card height, getScaledOffset(72). createCard, addCardToSeat and the restore code pass
	 * it with cardWidth to each CardView.
	 */
	public int cardHeight;
	public es interstitialAd;
	/**
	 * Width of the four centre card bases, 0.7 times cardHeight3; applyLayout sets each base to
	 * cardHeight2 by cardHeight3.
	 */
	public int cardHeight2;
	public es adThird;
	/**
	 * Height of the centre card bases, getScaledOffset(43).
	 */
	public int cardHeight3;
	public View[] cardViews;
	/**
	 * Space kept under the hand row: the row's y is the screen height less cardHeight and
	 * cardMargin. initLayoutSizes sets it by group mode and adsEnabled, down to 0 without grouping
	 * or ads.
	 */
	public int cardMargin;
	public View[] seatContainers;
	public View[] playerViews;
	public View[] infoViews;
	public RoundedImageView[] avatarViews;
	public long startTime;
	public RoundedImageView[] avatarFrames;
	public RoundedImageView[] avatarBorders;
	public RoundedImageView[] avatarOverlays;
	public ImageView imgBanner1;
	public MenuDialog exitDialog;
	public int navigationBarHeight = 0;
	public int orientation_state = 0;
	/**
	 * Number of rounds that ends a mode-1 game, from the TotalRound extra (default 5) or the saved
	 * NoOfRounds; findLeadingSeats and updateTargetText read it.
	 */
	public int minPlayers = 0;
	/**
	 * 1, 2 or 3, chosen from the GT extra in onCreate. Mode 1 plays minPlayers rounds, mode 2
	 * plays to handCount2 points, and mode 3 has three tricks per round, one point per trick, the
	 * 9-card layout and its own counters.
	 */
	public int gameMode = 2;
	/**
	 * The plays of the current trick in play order, one TitledList per seat: level is the seat,
	 * title the play's key and items the card views. animatePlayedCards appends, and a fourth
	 * entry ends the trick.
	 */
	public final ArrayList bottomSeatCards = new ArrayList<>();
	/**
	 * One TrickRecord per finished trick of the round, added by addTrickRecord; finishTurn ends
	 * the round at four records, or three in mode 3, and highlightTurnSeat uses the count as the
	 * index of the current trick mark.
	 */
	public final ArrayList bidHistory = new ArrayList<>();
	/**
	 * Pool of unused avatar indexes for takeShuffledSeatIndex, refilled once empty.
	 */
	public final ArrayList availableIndices = new ArrayList<>();
	/**
	 * Filled by shuffleOrderList and drained front first by refreshPlayers, one value per bot as
	 * its score; an empty queue gives 0.
	 */
	public final ArrayList cardQueue = new ArrayList<>();
	/**
	 * The 28 face-down views made by startRound; animateCardToSeat flies them off from the end
	 * until none are left.
	 */
	public final ArrayList discardViews = new ArrayList<>();
	/**
	 * The user's card views from the latest play, refilled each time seat 0 plays.
	 */
	public final ArrayList centerCards = new ArrayList<>();
	// game current state
	public int currentState = -2;
	public int turnCount = 0;
	public int dealCount = 0;
	public int roundCount = 0;
	public int trickCount = 0;
	public int passCount = 0;
	public int skipCount = 0;
	/**
	 * finishTurn copies each seat's running trick points here before adding the new trick:
	 * rightSeat takes the bottom seat's, dealerSeat the left seat's, leadSeat the top seat's and
	 * roundScoreEast the right seat's. showScorecard displays these copies in that order.
	 */
	public int leadSeat = 0;
	public int rightSeat = 0;
	/**
	 * True while the hand is laid out as dealt; resetRound clears it and slides the hand back in,
	 * and updateHandDisplay sorts only while it is false, unless forced.
	 */
	public boolean cardsDealt = false;
	public int selectedIndex = -1;
	public int selectedCount = 0;
	public int lastSeat = -2;
	public int maxCardIndex = 12;
	public boolean isFirstTime = false;
	public boolean enable = false;
	/**
	 * Decided once in onCreate: true when the network is up and the user is not ad-free. It
	 * changes many layout sizes and makes getTopOffset, getSideInset and getBaseDimension
	 * non-zero.
	 */
	public boolean adsEnabled = false;
	public boolean isCardDrawn = false;
	public long lastClickTime = 0L;
	public long lastTouchTime = 0L;
	public int dragIndex = -1;
	/**
	 * The seat to play next. animatePlayedCards moves it round 0, PHASE_3, PHASE_2, PHASE_1 and
	 * back to 0, finishTurn sets it to the trick winner, and startDealing hands it to
	 * PlayingDealTask.
	 */
	public int currentTurn = 0;
	public int startSeat = 0;
	public int requestCode = 111;
	public boolean isDoubleTap = false;
	/**
	 * Touch listener that showPlayers puts on each user card when asked; resetRound removes it.
	 */
	public final SystemUiListener2 clickHandler = new SystemUiListener2(this, 1);
	/**
	 * One click listener shared by the top bar buttons, the ready and arrow buttons and the user's
	 * picture, set by initViews.
	 */
	public final PlayingControlsClickListener bidListener = new PlayingControlsClickListener(this);
	public final SortClickListener2 layoutHelper = new SortClickListener2(this);
	public int dragFromIndex = -1;
	public int dragCount = 0;
	/**
	 * Group frames under the hand in group mode. Their order must match the children of
	 * frm_GroupLayout, because removeCardFromGroup removes a frame from both by the same index and
	 * addGroupView rebuilds the layout from this list.
	 */
	public final ArrayList<CardGroupView> groupViews = new ArrayList<>();
	public int lastTouchIndex = -1;
	public int moveCount = 0;
	public int tapCount = 0;
	public int bonusCount = 0;
    /**
     * Point target that ends a mode-2 game, from the MaxPoints extra, the MAX_POINTS preference
     * (default 750) or the save.
     */
    public int handCount2 = 0;
    /**
     * Scheduler for the table's delayed steps. onPause and onStop pause it, onResume and
     * closeDialogs resume it, and exitGame releases it and clears its queue.
     */
    public final Scheduler handler = new Scheduler(this);
    public final ArrayList extraViews = new ArrayList<>();
    public final ArrayList extraCards = new ArrayList<>();
    public ThemeDialog themeDialog;
    /**
     * Running trick points this round by seat: animDelay holds the bottom seat's, animIndex
     * PHASE_1's, leftSeat PHASE_2's and scoreEast PHASE_3's. finishTurn adds each trick's points
     * to the winner and zeroes all four when the round ends.
     */
    public int leftSeat = 0;
    public int scoreEast = 0;
    public int dealerSeat = 0;
    public int roundScoreEast = 0;
    public int animDelay = 0;
    public int animIndex = 0;
    /**
     * Set by finishTurn when the round's last trick is recorded and cleared by startDealing;
     * showScorecard passes it to the scoreboard, and the save holds it as scDataAdded.
     */
    public boolean gameOver = false;
    public int handCount = 0;
    public int previousState = -2;
    public long endTime = 0L;
    public boolean stateFlag;
    public ImageView backgroundImage;
    public boolean canPlay = false;
    /**
     * The dealer marker made hidden by setupDealer; animateDealerIcon moves it or a copy of it,
     * and beginRound hides it.
     */
    public ImageView centerMarker;
    /**
     * The table bet: the Boot extra (default 100) or the saved bootValue. beginRound takes it from
     * every seat, refreshPlayers gives bots 31 to 50 times it, applyLayout shows it, and mode 3
     * shows four times it as the pot.
     */
    public long lastActionTime;
    /**
     * Set by showAutoWin and cleared by animateDealerIcon and startRound; static, so it spans
     * activity instances.
     */
    public static boolean autoWinActive = false;
    public boolean lastActionTypePass;
    public int cardSpacing;
    public View[] panelViews;
    /**
     * Index, 0 to 3, of the chosen option in HomeScreen.diamondValues; cycleTimerOption advances
     * it and it is stored as mbn.
     */
    public int betIndex = 0;
    public final ArrayList leftSeatCards = new ArrayList<>();
    public final ArrayList topSeatCards = new ArrayList<>();
    public final ArrayList rightSeatCards = new ArrayList<>();
    /**
     * Cache for getSideInset, where 0 means not yet computed. Like playerAnimationCount and
     * cardAnimationCount it is never reset, so its first value holds for the life of the activity.
     */
    public int scoreTeamA = 0;
    public int scoreTeamB = 0;
    public int cardsPerHand = 12;
    /**
     * Seat of the dealer, -1 until set; animateDealerIcon moves the marker to its icon and the
     * save stores it as Dealer.
     */
    public int dealerSeat2 = -1;
    /**
     * Duration of the dealer marker move in animateDealerIcon; its initial 0 gives an instant
     * move.
     */
    public int animationDuration = 0;
    public int selectedSeat = -1;
    public int roundScoreTeamA = 0;
    public int roundScoreTeamB = 0;
    public int handNumber = -1;
    public RoundedImageView[] bottomAvatars;
    public RoundedImageView[] avatarImages;
    public RoundedImageView[] rightAvatars;
    /**
     * Views per seat, indexed by seat number and filled by initLayoutSizes: bottomCardViews holds
     * each seat's win background and avatarContainers its win animation layout.
     */
    public View[] bottomCardViews;
    public View[] avatarContainers;
    public RoundedImageView[] rightCardViews;
    /**
     * Random 1 to 3 chosen by startNewRound and saved as norRound.
     */
    public int normalRoundIndex = 0;
    public boolean roundStarted;
    public ImageView overlayImage;
    public es nativeAd;
    public int turnIndex = 0;
    public final ArrayList playingCardViews = new ArrayList<>();
    public boolean isDealing = false;
    public boolean isAnimating = false;
    public boolean isLeaving = false;
    public long pausedAt = 0L;
    public int roundScore = 0;
    public boolean resumeGame;
    public ImageView imageView;
    public LevelUpDialog levelUpDialog;
    public Animation primaryAnimation;
    public Animation secondaryAnimation;
    public es adHolder;
    public View[] seatViews;
    public View[] indicatorViews;
    public RoundedImageView[] frameImages;
    public boolean isBusy = false;
    /**
     * Set by onStop so the next onResume restarts the countdown from the stored values, then
     * cleared there.
     */
    public boolean isAdLoading = false;
    /**
     * Cache for getTopOffset; 0 means not computed.
     */
    public int playerAnimationCount = 0;
    /**
     * Cache for getBaseDimension; 0 means not computed.
     */
    public int cardAnimationCount = 0;
    public boolean isActive;
    /**
     * Seat recorded by findWinner, the last bot seat with a non-zero score, or the saved
     * fixDiffSeat; -1 when none.
     */
    public int fixedDiffSeat = -1;
    public RoundedImageView[] userPicViews;
    public ImageView selectedCardImage;

    /**
     * Builds the table. The transparent style is applied to the theme before super.onCreate on API
     * 26 and up. The ad view starts invisible with tag FALSE, which pauseAd and refreshAd read as
     * no ad loaded. Without the RESUME extra, or when the save cannot be read or parsed,
     * startNewRound runs; otherwise a dimmed overlay with a spinner covers the table, layout,
     * views and seats are built, and the parsed save goes to a TaskRunnable one second later. In
     * both paths PlayerTimerTask step 16 runs on the UI thread at the end.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        if (Build.VERSION.SDK_INT >= 26)
            getTheme().applyStyle(com.dorlario.pellatix.R.style.Transparent11, true);
        super.onCreate(bundle);
        // Must follow super.onCreate. When it returns true the activity has already been finished
        // and Splash started, so nothing below may run.
        if (checkPidMismatch()) return;
        getWindow().addFlags(128);
        setContentView(com.dorlario.pellatix.R.layout.layout_playingnew);
        getWindow().getDecorView().setSystemUiVisibility(5894);
        View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new ImmersiveModeListener(decorView, 18));
        if (Build.VERSION.SDK_INT >= 28)
            m4_2.c(getWindow().getAttributes(), 2);
        instance = this;
        // A new empty seat map replaces the static one. initPlayerViews or restoreGameState fill
        // it, and every seat lookup in this class goes through it, keyed by seat number.
        GameUtils.cacheMap = new LinkedHashMap();
        // Ads are decided once here; later network changes do not alter adsEnabled, though
        // refreshAd checks the network again before loading.
        adsEnabled = GamePreferences.isNetworkAvailable(getApplicationContext()) && !GamePreferences.isAdFree();
        adView = (AdView) findViewById(R.id.adView);
        adView.setTag(Boolean.FALSE);
        adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        adView.setVisibility(View.INVISIBLE);
        GamePreferences.editor.putBoolean(PrefKeys.AD_PENDING, false);
        GamePreferences.editor.apply();
        currentState = 0;
        // Extras with their fallbacks: 5 rounds, a point target from MAX_POINTS or 750, and a bet
        // of 100.
        minPlayers = getIntent().getIntExtra("TotalRound", 5);
        handCount2 = getIntent().getIntExtra("MaxPoints", GamePreferences.prefs.getInt(PrefKeys.MAX_POINTS, 750));
        lastActionTime = getIntent().getLongExtra("Boot", 100);
        resumeGame = getIntent().getBooleanExtra("RESUME", false);
        GameUtils.getSharedHelper(this, getApplicationContext()).preloadReward();
        // A game type of 0 gives mode 1 and GAME_TYPE_2 gives mode 3; every other value gives mode
        // 2.
        int gameType2 = getIntent().getIntExtra("GT", GamePreferences.prefs.getInt("GameType", GameUtils.GAME_TYPE_1));
        if (gameType2 == 0)
            gameMode = 1;
        else if (gameType2 == GameUtils.GAME_TYPE_2)
            gameMode = 3;
        else
            gameMode = 2;
        isDoubleTap = false;
        if (!resumeGame)
            startNewRound();
        else {
            StringBuilder stringBuilder = new StringBuilder();
            // The save lives in the app's files directory, named GameUtils.dataFileKey plus
            // ".json".
            String fileName = ViewHelpers.appendTwoStrings(GameUtils.dataFileKey, ".json", stringBuilder);
            File file = new File(getFilesDir(), fileName);
            StringBuilder stringBuilder2 = new StringBuilder();
            // Read failures such as a missing file are printed and leave the text empty, which
            // sends the code to startNewRound below.
            try {
                FileReader fr = new FileReader(file);
                BufferedReader br = new BufferedReader(fr);
                while (true) {
                    String line = br.readLine();
                    if (line == null) break;
                    stringBuilder2.append(line);
                    stringBuilder2.append('\n');
                }
                br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            JSONObject obj = null;
            try {
                // An empty read is not parsed; text that is not valid JSON is printed and also
                // leaves obj null.
                if (stringBuilder2.length() != 0) {
                    JSONObject jObject = new JSONObject(stringBuilder2.toString());
                    obj = jObject;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JSONObject obj2 = obj;
            if (obj2 == null)
                startNewRound();
            else {
                android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(-1, -1);
                frameLayout = new FrameLayout(this);
                frameLayout.setBackgroundColor(getResources().getColor(R.color.black));
                frameLayout.setAlpha(0.8f);
                frameLayout.setLayoutParams(layoutParams);
                frameLayout.setVisibility(View.VISIBLE);
                ((FrameLayout) findViewById(R.id.frmParentLayout)).addView(frameLayout);
                ProgressBar progressBar = new ProgressBar(this);
                android.widget.FrameLayout.LayoutParams laypara = new android.widget.FrameLayout.LayoutParams(-2, -2);
                progressBar.setLayoutParams(laypara);
                laypara.gravity = 17;
                frameLayout.addView(progressBar);
                // The layout, click listeners and seat map must exist before the restore task runs
                // one second later; refreshPlayers and setupDealer, which the new-game path calls,
                // are not called on this path.
                applyLayout();
                initViews();
                initPlayerViews();
                handler.schedule(new TaskRunnable(24, this, obj2, false), 1000L);
            }
        }
        // Runs on both paths, after either startNewRound or the restore scheduling.
        runOnUiThread(new PlayerTimerTask(this, 16));
    }

    /**
     * Marks the table ready in GameUtils.tableReady; exitGame sets it false again and calls x4_2.p
     * with true where this call passes false.
     */
    @Override
    public final void onStart() {
        super.onStart();
        GameUtils.tableReady = true;
        x4_2.p(getApplicationContext(), false);
    }

    /**
     * Returns at once on a process-id mismatch. Otherwise the schedulers resume, the table
     * background is reloaded if its image was dropped, the target text is refreshed, the user's
     * coins are re-read past state 2, PlayerTimerTask step 15 runs after 700 ms, and a countdown
     * cancelled by onStop is restarted.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (!checkPidMismatch()) {
            setHandlersPaused(false);
            if (((ImageView) findViewById(R.id.iv_table_bg)).getDrawable() == null) {
                applyTableBackground();
            }
            updateTargetText();
            // Seat 0 is only read once the state is past 2 and the seat exists, so an early resume
            // does not touch an empty map.
            if (currentState > 2 && GameUtils.cacheMap != null && GameUtils.cacheMap.get(0) != null) {
                ((PlayerData) GameUtils.cacheMap.get(0)).updateCoins(GamePreferences.getCoins());
            }
            handler.schedule(new PlayerTimerTask(this, 15), 700L);
            // turnTimer still refers to the cancelled countdown, so a non-null value shows a timer
            // existed. betIndex and the length come back from mbn and mbt as onStop saved them; a
            // missing mbt gives -1.
            if (turnTimer != null && isAdLoading) {
                isAdLoading = false;
                betIndex = GamePreferences.prefs.getInt("mbn", 0);
                startTimer(GamePreferences.prefs.getLong("mbt", -1));
            }
        }
    }

    /**
     * Pauses both schedulers and the banner. showExitDialog and showScorecard also call it
     * directly, so the schedulers stay paused until onResume or closeDialogs resumes them.
     */
    @Override
    public final void onPause() {
        Log.d("PLAYING", "onPause: -------- ");
        setHandlersPaused(true);
        pauseAd();
        super.onPause();
    }

    /**
     * Pauses the schedulers, stores the timer choice and length, cancels the countdown and sets
     * isAdLoading so onResume starts it again.
     */
    @Override
    public final void onStop() {
        Log.d("PLAYING", "onStop: -------- ");
        setHandlersPaused(true);
        isAdLoading = true;
        int i = betIndex;
        GamePreferences.editor.putInt("mbn", i);

        GamePreferences.editor.apply();
        // The saved value is GameUtils.lastTimestamp, which setupDealer and cycleTimerOption set
        // to a timer length in milliseconds.
        long j = GameUtils.lastTimestamp;
        GamePreferences.editor.putLong("mbt", j);
        GamePreferences.editor.apply();

        CountDownTimer countDownTimer = turnTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onStop();
    }

    /**
     * Hides, marks unloaded and destroys the banner, then drops the reference; pauseAd afterwards
     * finds no view and does nothing.
     */
    @Override
    public final void onDestroy() {
        Log.d("PLAYING", "onDestroy");
        View view = adView;
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
            adView.setTag(Boolean.FALSE);
            adView.destroy();
            adView = null;
        }
        pauseAd();
        super.onDestroy();
    }

    /**
     * Left empty, so the back key does nothing on this screen.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Reapplies the system UI flags from onCreate each time focus returns.
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
        // The ad is refreshed on gaining focus and paused on losing it, so no ad runs while the
        // window is in the background.
        if (hasFocus) {
            refreshAd();
        } else {
            pauseAd();
        }
    }

    /**
     * Empty; initViews attaches bidListener, layoutHelper and a PlayingToggleListener to the views
     * instead of the activity.
     */
    @Override
    public void onClick(View v) {
    }

	// Keys have the form "type-n/n/n"; an empty first key loses, an empty second key wins.
	public static boolean isVersionGreater(String newVersion, String oldVersion) {
		// An empty new key always gives false, and an empty old key with a non-empty new one gives
		// true; two empty keys give false because the new key is tested first.
		if(newVersion.equals("")){
			return false;
		}else if(oldVersion.equals("")){
			return true;
		}else {

			// Any parse failure, such as a key without a dash, a part that is not a number, or
			// fewer values than a comparison below reads, is caught, printed and returns true.
			try {

				String[] strNew = newVersion.split("-");

				int newSpcl = Integer.parseInt(strNew[0]);
				String newNum = strNew[1];

				String[] strOld = oldVersion.split("-");

				int oldSpcl = Integer.parseInt(strOld[0]);
				String oldNum = strOld[1];


				// The type before the dash decides first, whatever the values: 3-2/2/2 beats
				// 2-12/12/12.
				if (newSpcl > oldSpcl) {
					return true;
				} else if (newSpcl < oldSpcl) {
					return false;
				} else if (newSpcl == oldSpcl) {

					// Both value lists are parsed to ints; they may differ in length, and the
					// length serves as a tie-breaker in several types below.
					String[] strNew1 = newNum.split("/");

					int[] arrayNew = new int[strNew1.length];
					for (int i = 0; i < arrayNew.length; i++) {
						arrayNew[i] = Integer.parseInt(strNew1[i]);
					}
					String[] strOld1 = oldNum.split("/");

					int[] arrayOld = new int[strOld1.length];
					for (int i = 0; i < arrayOld.length; i++) {
						arrayOld[i] = Integer.parseInt(strOld1[i]);
					}
					// Type 5 compares only the first value. A higher one wins and a lower one
					// loses; on a tie the new key wins if it has no more values than the old, so
					// 5-9/9 against 5-9/9/9 gives true and the reverse gives false.
					if (newSpcl == 5) {
						if (arrayNew[0] > arrayOld[0]) {
							return true;
						}
						if (arrayNew[0] == arrayOld[0] &&
								(arrayNew.length <= arrayOld.length)) {
							return true;
						} else {
							return false;
						}
					} else if (newSpcl == 4 || newSpcl == 3) {
						// Types 3 and 4: a higher first value wins and a lower loses. On a tie a
						// new key with three values wins; with four on both sides the fourth value
						// decides, ties going to the new key; otherwise the shorter new key wins,
						// so 3-7/7/7/2 against 3-7/7/7 gives false.
						if (arrayNew[0] > arrayOld[0]) {
							return true;
						}
						if (arrayNew[0] < arrayOld[0]) {
							return false;
						} else if (arrayNew[0] == arrayOld[0]) {

							if (arrayNew.length == 3) {
								return true;
							} else if (arrayNew.length == 4 && arrayOld.length == 4) {

								if (arrayNew[3] >= arrayOld[3]) {
									return true;
								} else {
									return false;
								}
							} else {
								if (arrayNew.length == arrayOld.length) {

								} else if (arrayNew.length < arrayOld.length) {
									return true;
								} else {
									return false;
								}

							}
						}
					} else if (newSpcl == 2) {
						// Type 2 compares the first three values in order, so 2-5/8/3 beats
						// 2-5/7/9. On a full tie the new key wins unless it has more values than
						// the old.
						if (arrayNew[0] > arrayOld[0]) {
							return true;
						}
						if (arrayNew[0] < arrayOld[0]) {
							return false;
						}
						if (arrayNew[0] == arrayOld[0]) {
							if (arrayNew[1] > arrayOld[1]) {
								return true;
							} else if (arrayNew[1] < arrayOld[1]) {
								return false;
							} else if (arrayNew[1] == arrayOld[1]) {
								if (arrayNew[2] > arrayOld[2]) {
									return true;
								} else if (arrayNew[2] < arrayOld[2]) {
									return false;
								} else if (arrayNew[2] == arrayOld[2]) {
									if (arrayNew.length <= arrayOld.length) {
										return true;
									} else {
										return false;
									}
								}
							}
						}
					} else if (newSpcl == 1) {
						// Type 1 compares the first two values in order, so 1-6/4 beats 1-6/3,
						// then falls back to the same length rule as type 2.
						if (arrayNew[0] > arrayOld[0]) {
							return true;
						}
						if (arrayNew[0] < arrayOld[0]) {
							return false;
						} else if (arrayNew[0] == arrayOld[0]) {
							if (arrayNew[1] > arrayOld[1]) {
								return true;
							} else if (arrayNew[1] < arrayOld[1]) {
								return false;
							} else if (arrayNew[1] == arrayOld[1]) {
								if (arrayNew.length <= arrayOld.length) {
									return true;
								} else {
									return false;
								}
							}
						}

					} else if (newSpcl == 0) {

						// Type 0: a higher first value wins and a lower loses before any other
						// value is read.
						if (arrayNew[0] > arrayOld[0]) {
							return true;
						}
						if (arrayNew[0] < arrayOld[0]) {
							return false;
						}

						else {
							// With four values on both sides the order is reversed: a lower second
							// value wins, so 0-6/2/1/1 beats 0-6/3/1/1. On a tie a lower fourth
							// value wins, then a lower third value; equal keys give false.
							if (arrayNew.length == 4 && arrayOld.length == 4) {
								if (arrayNew[1] > arrayOld[1]) {
									return false;
								} else if (arrayNew[1] < arrayOld[1]) {
									return true;
								} else {
									if (arrayNew[3] > arrayOld[3]) {
										return false;
									} else if (arrayNew[3] < arrayOld[3]) {
										return true;
									} else if (arrayNew[2] < arrayOld[2]) {
										return true;
									} else {
										return false;
									}
								}

							} else {

								// Otherwise a higher second value wins. On a tie, a four-value new
								// key whose fourth value equals the old third loses, and a
								// three-value new key whose third equals the old fourth wins;
								// failing both, a higher third value wins and a full tie goes to
								// the new key when it has no more values.
								if (arrayNew[1] > arrayOld[1]) {
									return true;
								} else if (arrayNew[1] < arrayOld[1]) {
									return false;
								} else {
									if (arrayNew.length == 4 && (arrayNew[3] == arrayOld[2]) && arrayOld.length == 3) {
										return false;
									} else if (arrayOld.length == 4 && (arrayNew[2] == arrayOld[3]) && arrayNew.length == 3) {
										return true;
									} else {
										if (arrayNew[2] < arrayOld[2]) {
											return false;
										}
										if (arrayNew[2] > arrayOld[2]) {
											return true;
										} else {
											if (arrayNew.length <= arrayOld.length) {
												return true;
											} else {
												return false;
											}
										}
									}
								}
							}
						}
					}
				}

				// Reached when no branch above returned, for example two type-3 keys of equal
				// length other than three or four, or a type outside 0 to 5; the new key then
				// counts as greater.
				return true;

			} catch (Exception e) {
				e.printStackTrace();
			}
			return true;
		}
	}

	// Like isVersionGreater, but types 2 and 1 are compared on three values.
	public static boolean isVersionGreaterOrEqual(String newVersion, String oldVersion) {
		// findTrickWinner relies on this comparison, so every play's key must follow the
		// type-values form; on equal keys the result decides whether a later play takes the trick.
		if(newVersion.equals("")){
			return false;
		}else if(oldVersion.equals("")){
			return true;
		}else {

			// As in isVersionGreater, a parse failure is printed and returns true, which lets the
			// newer play win in findTrickWinner.
			try {

				String[] strNew = newVersion.split("-");

				int newSpcl = Integer.parseInt(strNew[0]);
				String newNum = strNew[1];

				String[] strOld = oldVersion.split("-");

				int oldSpcl = Integer.parseInt(strOld[0]);
				String oldNum = strOld[1];


				// A higher type wins outright; a type-4 key beats any type-3 key.
				if (newSpcl > oldSpcl) {
					return true;
				} else if (newSpcl < oldSpcl) {
					return false;
				} else if (newSpcl == oldSpcl) {

					String[] strNew1 = newNum.split("/");

					int[] arrayNew = new int[strNew1.length];
					for (int i = 0; i < arrayNew.length; i++) {
						arrayNew[i] = Integer.parseInt(strNew1[i]);
					}
					String[] strOld1 = oldNum.split("/");

					int[] arrayOld = new int[strOld1.length];
					for (int i = 0; i < arrayOld.length; i++) {
						arrayOld[i] = Integer.parseInt(strOld1[i]);
					}
					// Type 5 matches isVersionGreater: first value, then the shorter or
					// equal-length new key on a tie.
					if (newSpcl == 5) {
						if (arrayNew[0] > arrayOld[0]) {
							return true;
						}
						if (arrayNew[0] == arrayOld[0]
								&& (arrayNew.length <= arrayOld.length)) {
							return true;
						} else {
							return false;
						}
					} else if (newSpcl == 4 || newSpcl == 3) {
						// Types 3 and 4 follow the same rules as in isVersionGreater, including
						// the three-value new key winning every tie of first values.
						if (arrayNew[0] > arrayOld[0]) {
							return true;
						}
						if (arrayNew[0] < arrayOld[0]) {
							return false;
						} else if (arrayNew[0] == arrayOld[0]) {

							if (arrayNew.length == 3) {
								return true;
							} else if (arrayNew.length == 4
									&& arrayOld.length == 4) {

								if (arrayNew[3] >= arrayOld[3]) {
									return true;
								} else {
									return false;
								}
							} else {
								if (arrayNew.length == arrayOld.length) {

								} else if (arrayNew.length < arrayOld.length) {
									return true;
								} else {
									return false;
								}

							}
						}
					} else if (newSpcl == 2 || newSpcl == 1) {
						// Both types compare three values here, so a tie on the first two is
						// settled by the third: 1-4/6/2 against 1-4/6/3 gives false.
						if (arrayNew[0] > arrayOld[0]) {
							return true;
						}
						if (arrayNew[0] < arrayOld[0]) {
							return false;
						}
						if (arrayNew[0] == arrayOld[0]) {
							if (arrayNew[1] > arrayOld[1]) {
								return true;
							} else if (arrayNew[1] < arrayOld[1]) {
								return false;
							} else if (arrayNew[1] == arrayOld[1]) {
								if (arrayNew[2] > arrayOld[2]) {
									return true;
								} else if (arrayNew[2] < arrayOld[2]) {
									return false;
								} else if (arrayNew[2] == arrayOld[2]) {
									if (arrayNew.length <= arrayOld.length) {
										return true;
									} else {
										return false;
									}
								}
							}
						}

					} else if (newSpcl == 0) {

						// Type 0 uses the same reversed ordering for two four-value keys as
						// isVersionGreater.
						if (arrayNew[0] > arrayOld[0]) {
							return true;
						}
						if (arrayNew[0] < arrayOld[0]) {
							return false;
						}

						else {
							// 0-5/2/9/1 against 0-5/2/3/4 gives true, because the lower fourth
							// value wins before the third is read.
							if (arrayNew.length == 4 && arrayOld.length == 4) {
								if (arrayNew[1] > arrayOld[1]) {
									return false;
								} else if (arrayNew[1] < arrayOld[1]) {
									return true;
								} else {
									if (arrayNew[3] > arrayOld[3]) {
										return false;
									} else if (arrayNew[3] < arrayOld[3]) {
										return true;
									} else if (arrayNew[2] < arrayOld[2]) {
										return true;
									} else {
										return false;
									}
								}

							} else {

								// Mixed or three-value keys compare the second value upward, so
								// 0-5/3/1 beats 0-5/2/9.
								if (arrayNew[1] > arrayOld[1]) {
									return true;
								} else if (arrayNew[1] < arrayOld[1]) {
									return false;
								} else {
									if (arrayNew.length == 4 && (arrayNew[3] == arrayOld[2]) && arrayOld.length == 3) {
										return false;
									} else if (arrayOld.length == 4 && (arrayNew[2] == arrayOld[3]) && arrayNew.length == 3) {
										return true;
									} else {
										if (arrayNew[2] < arrayOld[2]) {
											return false;
										}
										if (arrayNew[2] > arrayOld[2]) {
											return true;
										} else {
											if (arrayNew.length <= arrayOld.length) {
												return true;
											} else {
												return false;
											}
										}
									}
								}
							}
						}
					}
				}

				// Same fallback as isVersionGreater: equal-type cases no branch handles count as
				// greater.
				return true;

			} catch (Exception e) {
				e.printStackTrace();
			}
			return true;
		}
	}

	public static boolean isVersionDifferent(String newVersion, String oldVersion) {
		// Unlike the comparisons above there is no empty-key test: an empty string has no number
		// before the dash, the parse throws, and the catch ends in false.
		try {

			String[] strNew = newVersion.split("-");

			int newSpcl = Integer.parseInt(strNew[0]);
			String newNum = strNew[1];

			String[] strOld = oldVersion.split("-");

			int oldSpcl = Integer.parseInt(strOld[0]);
			String oldNum = strOld[1];


			// Any difference in type counts as different, in either direction.
			if (newSpcl > oldSpcl) {
				return true;
			} else if (newSpcl < oldSpcl) {
				return true;
			} else if (newSpcl == oldSpcl) {

				String[] strNew1 = newNum.split("/");

				int[] arrayNew = new int[strNew1.length];
				for (int i = 0; i < arrayNew.length; i++) {
					arrayNew[i] = Integer.parseInt(strNew1[i]);
				}
				String[] strOld1 = oldNum.split("/");

				int[] arrayOld = new int[strOld1.length];
				for (int i = 0; i < arrayOld.length; i++) {
					arrayOld[i] = Integer.parseInt(strOld1[i]);
				}


				// Only the first three values are compared, so 2-4/5/6 and 2-4/5/6/1 are the same.
				// Keys with fewer than three values throw once their first two match, and end as
				// false.
				if (arrayNew[0] != arrayOld[0]) {
					return true;
				}
				else if (arrayNew[1] != arrayOld[1]) {
					return true;
				}
				else if (arrayNew[2] != arrayOld[2]) {
					return true;
				}else{
					return false;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only through the catch, so a key that fails to parse is reported as not
		// different.
		return false;
	}

	/**
	 * Moves one seat's chosen cards to that seat's centre base and records the play. selected
	 * holds indexes into the seat's hand. The user's cards fly from the hand, grow to cardScale2
	 * and lose their rotation; other seats' cards first jump to the seat's avatar, then fly. While
	 * the last card is prepared, and unless _isSet is true for another seat, the cards leave the
	 * hand, the play joins bottomSeatCards with its key, currentTurn moves on, a fourth play sets
	 * state 10, and runAndWait runs before that card's animation starts.
	 */
	public static void animatePlayedCards(Playing playing, int seat,
			ArrayList selected, boolean _isSet) {

		// The whole setup holds the activity's monitor, so another thread synchronized on the same
		// activity waits until every animator has started.
		synchronized (playing) {


			try {


				// Duration scales with the stored speed, e.g. a speed of 0.5 gives 250 ms and a
				// speed of 0 gives an instant move.
				long animationDuration = (long) (GamePreferences.getSpeed() * 500.0F);
				// A null or empty selection returns before any state changes.
				if (selected == null || selected.size() == 0) {
					return;
				}

				x4_2.f(playing).r(x4_2.h);

				float VL = 0;
				// Seat 0 flies the user's own cards from wherever they sit in the hand.
				if (seat == 0) {
					playing.centerCards.clear();
					VL = playing.findViewById(R.id.ivCenterCardBaseBottom).getX();
					float VT = playing.findViewById(R.id.ivCenterCardBaseBottom).getY();

					// Three cards use offsets -23, 0 and 23; four use the seat's own set from
					// getCardOffsets. Each offset goes through getScaledOffset and is added to the
					// base's x, so the cards fan out around it.
					float[] location = getCardOffsets(0, selected.size() == 3);

					// storing the cards for center display
					ArrayList tempp = new ArrayList();

					// Indexes are read from a copy of the hand taken before the play is removed,
					// so every index refers to the hand as it was when the cards were chosen.
					ArrayList cardlist = new ArrayList();
					cardlist.addAll(((PlayerData) GameUtils.cacheMap.get(0)).cards);
					for (int i = 0; i < selected.size(); i++) {
						CardView view = (CardView) cardlist.get((Integer) selected.get(i));
						tempp.add(view);

						// Collect card Instance
						playing.centerCards.add(view);

						view.bringToFront();

						ObjectAnimator xx = ObjectAnimator.ofFloat(view, View.X,
								VL + playing.getScaledOffset((int) location[i]));
						ObjectAnimator xk = ObjectAnimator.ofFloat(view, View.Y, VT);
						ObjectAnimator shak2121 = ObjectAnimator.ofFloat(view, View.SCALE_X, playing.cardScale2);
						ObjectAnimator shak2222 = ObjectAnimator.ofFloat(view, View.SCALE_Y, playing.cardScale2);
						ObjectAnimator rotate = ObjectAnimator.ofFloat(view, View.ROTATION, 0);
						if (Build.VERSION.SDK_INT == 33){
							view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
						}
						ObjectAnimator shak = ObjectAnimator.ofFloat(view, View.ROTATION_X, 30);

						AnimatorSet cardSet = new AnimatorSet();
						cardSet.playTogether(xx, xk, rotate, shak, shak2121,
								shak2222);
						cardSet.setDuration(animationDuration);
						cardSet.setStartDelay(10);
						// All bookkeeping runs once, while the last card is prepared and before
						// its animator starts, so the removal, the new play and runAndWait all
						// happen during this call rather than when the animation ends.
						if (i == selected.size() - 1) {
							ArrayList newSet = new ArrayList();

							newSet.addAll(tempp);

							// the key is built from the first three cards only
							if (newSet.size() == 4) {
								newSet.remove(newSet.size() - 1);
							}
							String keyNew = CardView.toKey(newSet);
							((PlayerData) GameUtils.cacheMap.get(0)).displayTag = keyNew;

							((PlayerData) GameUtils.cacheMap.get(0)).cards.removeAll(tempp);

							// level is the seat, title the key and items the card views;
							// findTrickWinner compares titles and finishTurn counts items.
							playing.bottomSeatCards.add(new TitledList(seat,
									keyNew, tempp));

							// From the bottom seat play passes to PHASE_3; with the branch below
							// the order is 0, PHASE_3, PHASE_2, PHASE_1 and back to 0.
							playing.currentTurn = GameUtils.PHASE_3;
							// Four plays mean every seat has played, so state 10 is in place when
							// runAndWait runs.
							if (playing.bottomSeatCards.size() == 4) {

								playing.currentState = 10;
							}
							playing.runAndWait();

						}
						cardSet.addListener(new CardAnimationListener(playing, i, selected, view, 0));

						cardSet.start();

					}

				} else if (seat != -1) {
					// Each other seat has its own centre base, and unless _isSet is true the turn
					// passes to the next seat in the order 0, PHASE_3, PHASE_2, PHASE_1.
					int topSeat = GameUtils.PHASE_2;
					float VT;
					if (seat == topSeat) {
						VL = playing.findViewById(R.id.ivCenterCardBaseTop).getX();
						VT = playing.findViewById(R.id.ivCenterCardBaseTop)
								.getY();
						// With _isSet true the cards are placed and animated, but turn, hand, key
						// and table records stay as they are.
						if (!_isSet) {
							playing.currentTurn = GameUtils.PHASE_1;
						}
					} else if (seat == GameUtils.PHASE_1) {
						VL = playing.findViewById(R.id.ivCenterCardBaseLeft).getX();
						VT = playing.findViewById(R.id.ivCenterCardBaseLeft)
								.getY();
						if (!_isSet) {
							playing.currentTurn = 0;
						}
					} else if (seat == GameUtils.PHASE_3) {
						VL = playing.findViewById(R.id.ivCenterCardBaseRight).getX();
						VT = playing.findViewById(R.id.ivCenterCardBaseRight).getY();
						if (!_isSet) {
							playing.currentTurn = topSeat;
						}
					} else {
						// Any other seat leaves VL and VT at 0, so its cards head for the layout's
						// top-left corner.
						VT = 0;
					}

					float[] location = getCardOffsets(seat, selected.size() == 3);
					// Temp array to remove cards
					ArrayList tempp = new ArrayList();
					int _top, _left;
					// Cards start at the avatar's window position, with the banner height from
					// getTopOffset taken off y to match the layout below it.
					int[] xy3 = new int[2];
					((PlayerData) GameUtils.cacheMap
							.get(seat)).avatar.getLocationInWindow(xy3);
					_left = xy3[0];
					_top = xy3[1] - playing.getTopOffset();
					for (int i = 0; i < selected.size(); i++) {
						int j = (Integer) selected.get(i);
						CardView card = (CardView) ((PlayerData) GameUtils.cacheMap.get(seat)).cards.get(j);

						card.setX(_left);
						card.setY(_top);
						// cardScale2 is derived as 1 / cardScale times a factor, so a zero
						// cardScale makes it infinite; 1.01 is used then.
						if (Float.isInfinite(playing.cardScale2)
								|| Float.isNaN(playing.cardScale2))
							playing.cardScale2 = 1.01f;
						card.setScaleX(playing.cardScale2);
						card.setScaleY(playing.cardScale2);
						tempp.add(card);

						card.bringToFront();
						card.prepareForDeal();
						card.setVisibility(View.VISIBLE);

						ObjectAnimator xx = ObjectAnimator.ofFloat(card, View.X, VL + playing.getScaledOffset((int) location[i]));
						ObjectAnimator xk = ObjectAnimator.ofFloat(card, View.Y, VT);
						if (Build.VERSION.SDK_INT == 33){
							card.setLayerType(View.LAYER_TYPE_HARDWARE, null);
						}
						ObjectAnimator shak = ObjectAnimator.ofFloat(card, View.ROTATION_X, 30);
						AnimatorSet cardSet = new AnimatorSet();
						cardSet.playTogether(xx, xk, shak);

						cardSet.setDuration(animationDuration);
						cardSet.setStartDelay(10);
						// The same bookkeeping as for seat 0, skipped when _isSet is true.
						if (i == selected.size() - 1 && !_isSet) {
							ArrayList newSet = new ArrayList();

							newSet.addAll(tempp);

							if (newSet.size() == 4) {
								newSet.remove(newSet.size() - 1);
							}
							String keyNew = CardView.toKey(newSet);
							((PlayerData) GameUtils.cacheMap.get(seat)).displayTag = keyNew;

							playing.bottomSeatCards.add(new TitledList(seat,
									keyNew, tempp));


							((PlayerData) GameUtils.cacheMap.get(seat)).cards.removeAll(tempp);

							// When this is the fourth play, this seat's displayTag is cleared
							// right after being set.
							if (playing.bottomSeatCards.size() == 4) {
								((PlayerData) GameUtils.cacheMap.get(seat)).displayTag = null;

								playing.currentState = 10;
							}

							playing.runAndWait();

						}
						cardSet.addListener(new PlayingAnimatorListener(playing, i, selected, _isSet));
						cardSet.start();
					}

				}

			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}

	/**
	 * Shows a signed coin amount at the bottom seat's picture. The text is "-" or "+" followed by
	 * GameUtils.abbreviateAmount of the absolute value, drawn by createTextBitmap into an image 50
	 * by 16 scaled units, placed at the picture's window position less getTopOffset. The image
	 * moves over two seconds, and FlyAnimatorListener receives it with isMyId and the amount when
	 * the set ends. No coins change here.
	 */
	public static void showAmountPopup(Playing simpleActivity, long userPointsChange, boolean isMyId) {
		int t = 0, l = 0;
		int[] xy = new int[2];
		simpleActivity.findViewById(R.id.ivUserBottomPic).getLocationInWindow(xy);
		l = xy[0];
		t = xy[1] - simpleActivity.getTopOffset();

		ImageView fromUser;
		fromUser = new ImageView(simpleActivity);

		fromUser.setImageBitmap(simpleActivity.createTextBitmap((userPointsChange < 0 ? "-" : "+")
				+ GameUtils.abbreviateAmount(userPointsChange < 0 ? -userPointsChange : userPointsChange)));
		FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(simpleActivity.getScaledOffset(50), simpleActivity.getScaledOffset(16));

		((FrameLayout) simpleActivity.findViewById(R.id.frmParentLayout)).addView(fromUser, layoutParams1);
		fromUser.setX(l);
		fromUser.setY(t);
		fromUser.bringToFront();
		// With the image's layout top at 0, setY(t) leaves translationY at t, so animating
		// translationY to getScaledOffset(30) + t moves it down by getScaledOffset(30).
		ObjectAnimator xx = ObjectAnimator.ofFloat(fromUser, View.TRANSLATION_Y,
				simpleActivity.getScaledOffset(30) + t);

		// Runs alpha from 1 to 1, which only keeps the image fully opaque during the move.
		ObjectAnimator xx1 = ObjectAnimator.ofFloat(fromUser, View.ALPHA,
				1, 1);

		AnimatorSet set = new AnimatorSet();
		set.playTogether(xx,xx1);

		set.setDuration(2*1000);
		set.addListener(new FlyAnimatorListener(simpleActivity,isMyId,userPointsChange,fromUser,1));

		set.start();

	}

	/**
	 * Slides the user's card at oldIndex to where slot index would be in a hand of the current
	 * size, over 200 ms, and onto the hand row. The local named width holds the screen height,
	 * from which cardHeight and cardMargin are taken to give the row's y. Only the view moves; the
	 * hand list keeps its order.
	 */
	public static void animateCardToSlot(Playing playing, int index, int oldIndex) {
		int width = GamePreferences.getScreenHeight();


		float[] allAnimValues = playing.computeCardPositions(((PlayerData) GameUtils.cacheMap.get(0)).cards.size());
		float animationTopValue = width - (playing.cardHeight + playing.cardMargin);


		CardView cardView = (CardView) ((PlayerData) GameUtils.cacheMap.get(0)).cards.get(oldIndex);


		// Fetch the card
		ObjectAnimator xxTopAnimation = ObjectAnimator.ofFloat(cardView, View.X, allAnimValues[index]).setDuration(200);
		ObjectAnimator xkData = ObjectAnimator.ofFloat(cardView, View.Y, animationTopValue).setDuration(200);
		AnimatorSet animSet = new AnimatorSet();
		animSet.playTogether(xxTopAnimation, xkData);
		animSet.start();

	}

    /**
     * Moves the user's card at index back to its own slot over 200 ms. bringToFront and invalidate
     * come first so it draws above its neighbours while it moves.
     */
    public static void moveCardToSlot(Playing playing, int index) {
        LinkedHashMap players = GameUtils.cacheMap;
        Integer bottomSeat = 0;
        View card = (CardView) ((PlayerData) players.get(bottomSeat)).cards.get(index);
        card.bringToFront();
        card.invalidate();
        int screenHeight = GamePreferences.getScreenHeight();
        float[] positions = playing.computeCardPositions(((PlayerData) GameUtils.cacheMap.get(bottomSeat)).cards.size());
        float y = screenHeight - (playing.cardHeight + playing.cardMargin);
        ObjectAnimator moveX = ObjectAnimator.ofFloat(card, View.X, new float[]{positions[index]}).setDuration(200L);
        ObjectAnimator moveY = ObjectAnimator.ofFloat(card, View.Y, new float[]{y}).setDuration(200L);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(moveX, moveY);
        set.start();
    }

    /**
     * Re-sorts the user's hand and deals it out again through CardDealer step 0 on the UI thread.
     * Mode 3 sorts by rank; the others use CardView.sortHand with the group-mode flag. A copy of
     * the hand is sorted; the hand list itself is not changed here. Without force the play button
     * is brought forward and hidden.
     */
    public static void updateHandDisplay(Playing playing, boolean force) {
        // && binds before ||, so force alone is enough; otherwise canPlay must be set and the
        // cards not yet dealt. canPlay is cleared either way, so an unforced call runs once per
        // setting.
        if (playing.canPlay && !playing.cardsDealt || force) {
            playing.canPlay = false;
            if (!force) {
                playing.findViewById(R.id.btnPlayPLaying).bringToFront();
                playing.findViewById(R.id.btnPlayPLaying).setVisibility(View.GONE);
            }

            ArrayList hand = new ArrayList<>();
            hand.addAll(((PlayerData) GameUtils.cacheMap.get(Integer.valueOf(0))).cards);
            ArrayList sorted = playing.gameMode == 3
                    ? CardView.sortHandByRank(hand, 0)
                    : CardView.sortHand(0, hand, GamePreferences.isGroupMode());
            playing.runOnUiThread(new CardDealer(playing, sorted, 0));
        }
    }

    /**
     * Lays the user's hand out in CardView.arrangeHand order by moving each view over 300 ms,
     * without reordering the hand list. Group mode then moves the group frames over 350 ms, and
     * PlayerTimerTask step 1 runs after 300 ms, as the moves end.
     */
    public static void arrangeHandCards(Playing playing) {
        ArrayList hand = new ArrayList<>();
        LinkedHashMap players = GameUtils.cacheMap;
        Integer bottomSeat = 0;
        hand.addAll(((PlayerData) players.get(bottomSeat)).cards);
        ArrayList arranged = CardView.arrangeHand(hand, 0);
        // 13 minus the hand size is 13 or more only for an empty hand, which returns before any
        // layout.
        if (13 - ((PlayerData) GameUtils.cacheMap.get(bottomSeat)).cards.size() >= 13) {
            return;
        }
        int screenHeight = GamePreferences.getScreenHeight();
        float[] positions = playing.computeCardPositions(((PlayerData) GameUtils.cacheMap.get(bottomSeat)).cards.size());
        float y = screenHeight - (playing.cardHeight + playing.cardMargin);
        ArrayList cards = ((PlayerData) GameUtils.cacheMap.get(bottomSeat)).cards;
        ArrayList order = new ArrayList<>();

        // index in the current hand of each card, in arranged order
        for (int i = 0; i < arranged.size(); i++) {
            for (int j = 0; j < cards.size(); j++) {
                // Cards are matched by getCode with contentEquals, and the inner break keeps the
                // first match, so two cards with the same code both map to the first one's index.
                if (((CardView) arranged.get(i)).getCode().contentEquals(((CardView) cards.get(j)).getCode())) {
                    order.add(Integer.valueOf(j));
                    break;
                }
            }
        }

        int slot = 0;
        // If fewer indexes were found than cards, order.get throws partway; the catch prints it
        // and the remaining cards stay where they are.
        try {
            for (; slot < ((PlayerData) GameUtils.cacheMap.get(bottomSeat)).cards.size(); slot++) {
                View card = (CardView) ((PlayerData) GameUtils.cacheMap.get(bottomSeat)).cards.get((Integer) order.get(slot));
                card.bringToFront();
                long duration = 300;
                // Slot i of the row receives the i-th card in arranged order.
                ObjectAnimator moveX = ObjectAnimator.ofFloat(card, View.X, new float[]{positions[slot]}).setDuration(duration);
                ObjectAnimator moveY = ObjectAnimator.ofFloat(card, View.Y, new float[]{y}).setDuration(duration);
                AnimatorSet set = new AnimatorSet();
                set.playTogether(moveX, moveY);
                set.start();
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        if (GamePreferences.isGroupMode()) {
            // The flag is false, so the 350 ms is used as is rather than scaled by speed.
            playing.animateCardDeal(350, false);
        }

        playing.handler.schedule(new PlayerTimerTask(playing, 1), 300);
    }

    /**
     * Deals one face-down card from discardViews to a seat. The top view flies to the seat's
     * avatar over 500 ms times the speed setting, fading to 0.4 and turning 180 degrees, and
     * SeatCardTask with the same seat, view and list is queued after a fifth of that time; at
     * speed 1 that is a 500 ms flight with the next step after 100 ms. Once the stack is empty,
     * state 4 runs, view is hidden and removed, and CardDealer step 2 gets list after the same
     * delay.
     */
    public static void animateCardToSeat(Playing playing, int seat, ImageView view, ArrayList list) {
        Scheduler handler = playing.handler;
        x4_2.f(playing).r(x4_2.g);
        int duration = (int) (GamePreferences.getSpeed() * 500.0F);
        ArrayList discardViews = playing.discardViews;
        // The end of the stack is taken first, so views leave in reverse order of creation.
        if (discardViews.size() > 0) {
            view.setVisibility(View.VISIBLE);
            ImageView flying = (ImageView) discardViews.get(discardViews.size() - 1);
            discardViews.remove(discardViews.size() - 1);
            int[] location = new int[2];
            ((PlayerData) GameUtils.cacheMap.get(seat)).avatar.getLocationInWindow(location);
            float x = location[0];
            float y = location[1] - playing.getTopOffset();
            long length = duration;
            ObjectAnimator fade = ObjectAnimator.ofFloat(flying, View.ALPHA, new float[]{0.4F}).setDuration(length);
            ObjectAnimator rotate = ObjectAnimator.ofFloat(flying, View.ROTATION, new float[]{180.0F}).setDuration(length);
            ObjectAnimator moveX = ObjectAnimator.ofFloat(flying, View.X, new float[]{x}).setDuration(length);
            ObjectAnimator moveY = ObjectAnimator.ofFloat(flying, View.Y, new float[]{y}).setDuration(length);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(fade, moveX, moveY, rotate);
            set.setInterpolator(new LinearInterpolator());
            set.addListener(new CardFlyListener(playing, flying, duration));
            set.start();
            handler.schedule(new SeatCardTask(playing, seat, view, list), duration / 5);
            return;
        }

        playing.currentState = 4;
        playing.runAndWait();
        view.setVisibility(View.GONE);
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        handler.schedule(new CardDealer(playing, list, 2), (long) (GamePreferences.getSpeed() * 500.0F));
    }

    /**
     * Hides every card view of every seat, detaches it from its parent and empties the hands, then
     * drops all group frames from the list and the layout. Seats are read by int keys from 0 to
     * size-1, so each of those keys must be present. The banner is paused first.
     */
    public static void clearTableCards(Playing playing) {
        playing.pauseAd();

        for (int i = 0; i < GameUtils.cacheMap.size(); i++) {
            for (int j = 0; j < ((PlayerData) GameUtils.cacheMap.get(i)).cards.size(); j++) {
                ((CardView) ((PlayerData) GameUtils.cacheMap.get(i)).cards.get(j)).setVisibility(View.GONE);
                if (((CardView) ((PlayerData) GameUtils.cacheMap.get(i)).cards.get(j)).getParent() != null) {
                    ((ViewGroup) ((CardView) ((PlayerData) GameUtils.cacheMap.get(i)).cards.get(j)).getParent())
                            .removeView((View) ((PlayerData) GameUtils.cacheMap.get(i)).cards.get(j));
                }
            }

            ((PlayerData) GameUtils.cacheMap.get(i)).cards.clear();
        }

        playing.groupViews.clear();
        ((FrameLayout) playing.findViewById(R.id.frm_GroupLayout)).removeAllViews();
    }

    /**
     * Starts a round by charging the bet. State 1 runs, the centre marker and bottom dealer icon
     * are hidden, lastActionTime is taken once from GameUtils.INITIAL_AMOUNT, and each seat from 3
     * down to 0 shows the negative bet through animateScoreChange, seat 0 flagged for the burst.
     * As isAddition is false, animateScoreChange also removes the bet from each seat's coins and
     * runs state 2; with a bet of 100 every seat loses 100.
     */
    public static void beginRound(Playing playing) {
        playing.isDoubleTap = false;
        playing.currentState = 1;
        playing.runAndWait();
        ImageView marker = playing.centerMarker;
        if (marker != null) {
            marker.setVisibility(View.INVISIBLE);
        }

        playing.findViewById(R.id.tvUserBottomDealericon).setVisibility(View.INVISIBLE);
        x4_2.f(playing).r(x4_2.k);
        GameUtils.INITIAL_AMOUNT -= playing.lastActionTime;

        for (int seat = 3; seat >= 0; seat--) {
            long amount = -playing.lastActionTime;
            Activity activity = GameUtils.activity;
            playing.animateScoreChange(seat, amount, seat == 0, false);
        }
    }

    /**
     * Returns a set of card codes picked from a shuffled copy of cards, or null; the input list is
     * not changed. Codes have the form set-rank; ranks of 10 and above count 10 points and lower
     * ranks 5. With preferAlternate false, pickCardSet is used when ScaleUtil.randomInt(100) gives
     * 20 or more and pickPreferredCardSet otherwise; with it true, always pickPreferredCardSet.
     */
    public static ArrayList pickShuffledCards(ArrayList cards, boolean preferAlternate) {
        ArrayList shuffled = new ArrayList<>(cards);
        int attempts = 0;
        ArrayList picked;
        // reshuffle until the picked cards are worth at least 30 points, giving up after 20 tries
        while (true) {
            Collections.shuffle(shuffled);
            attempts++;
            if (!preferAlternate && ScaleUtil.randomInt(100) >= 20) {
                picked = CardView.pickCardSet(shuffled, true);
            } else {
                picked = CardView.pickPreferredCardSet(shuffled, true);
            }
            // The attempt count is checked before the null and points checks, so the twenty-first
            // pick is kept whatever it is worth, even null.
            if (attempts > 20) {
                break;
            }
            if (picked == null) {
                continue;
            }
            int points = 0;
            for (int i = 0; i < picked.size(); i++) {
                // Picks a-12, a-4 and a-10 score 10 + 5 + 10 = 25, under 30, so the list is
                // shuffled again.
                if (Integer.parseInt(((String) picked.get(i)).split("-")[1]) >= 10) {
                    points += 10;
                } else {
                    points += 5;
                }
            }
            if (points >= 30) {
                break;
            }
        }
        // A null pick after the loop is replaced by pickCardSet on the last shuffle with false.
        if (picked == null) {
            picked = CardView.pickCardSet(shuffled, false);
        }
        if (attempts > 10) {
            Activity activity = GameUtils.activity;
        }
        // An empty pick becomes null, so callers need test only for null.
        if (picked != null && !picked.isEmpty()) {
            return picked;
        }
        return null;
    }

    /**
     * Scores the finished trick. findTrickWinner picks the winner, who gets the turn and the
     * arrow; running points are copied to the scoreboard fields, the trick's points go to the
     * winner, and the trick is recorded in bidHistory. When the round's last trick is in, the four
     * running totals become a GameState appended to playerList and are zeroed, and gameOver is
     * set. State 13 then runs, and with auto hand on PlayerTimerTask step 14 follows after 1500 ms
     * times speed.
     */
    public static void finishTurn(Playing playing) {
        ArrayList tricks = playing.bidHistory;
        ArrayList played = playing.bottomSeatCards;
        playing.showPanelFor(-1);
        // runAndWait here runs whatever state is current, after the panels are reset and before
        // scoring.
        playing.runAndWait();

        try {
            Activity activity = GameUtils.activity;
            for (int i = 0; i < played.size(); i++) {
                int seat = ((TitledList) played.get(i)).level;
                ((TitledList) played.get(i)).items.toString();
                Activity current = GameUtils.activity;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // findTrickWinner also turns the arrow toward the winner and colours the winning cards
        // yellow.
        int winner = playing.findTrickWinner();
        playing.currentTurn = winner;
        playing.findViewById(R.id.btnArrow).setVisibility(View.VISIBLE);
        // With auto hand on, the arrow is shown but cannot be tapped; PlayerTimerTask step 14 is
        // queued at the end instead.
        if (!GamePreferences.isAutoHandEnabled()) {
            playing.findViewById(R.id.btnArrow).setClickable(true);
            playing.findViewById(R.id.btnArrow).setEnabled(true);
        } else {
            playing.findViewById(R.id.btnArrow).setClickable(false);
            playing.findViewById(R.id.btnArrow).setEnabled(false);
        }

        playing.highlightTurnSeat(winner);
        // The copies are taken before this trick's points are added, so the scoreboard shows the
        // totals up to the previous trick.
        playing.rightSeat = playing.animDelay;
        playing.dealerSeat = playing.animIndex;
        playing.roundScoreEast = playing.scoreEast;
        playing.leadSeat = playing.leftSeat;
        int points;
        // In mode 3 each trick is worth 1 point. Otherwise every card on the table counts 10 when
        // its rank is 10 or more and 5 otherwise; 13 cards with six high ranks score 6 × 10 + 7 ×
        // 5 = 95.
        if (playing.gameMode == 3) {
            points = 1;
        } else {
            points = 0;
            for (int i = 0; i < played.size(); i++) {
                int handPoints = 0;
                for (int j = 0; j < ((TitledList) played.get(i)).items.size(); j++) {
                    if (((CardView) ((TitledList) played.get(i)).items.get(j)).getRank() >= 10) {
                        handPoints += 10;
                    } else {
                        handPoints += 5;
                    }
                }
                points += handPoints;
            }
        }

        Activity activity = GameUtils.activity;
        // The winner's running total grows; each seat maps to one field as listed at those fields.
        if (winner == 0) {
            playing.animDelay += points;
        }
        if (winner == GameUtils.PHASE_1) {
            playing.animIndex += points;
        }
        if (winner == GameUtils.PHASE_3) {
            playing.scoreEast += points;
        }
        if (winner == GameUtils.PHASE_2) {
            playing.leftSeat += points;
        }

        playing.currentState = 11;
        playing.addTrickRecord(winner);
        // bidHistory already holds this trick, so a round ends after its fourth trick, or its
        // third in mode 3. The totals are passed in the order bottom, left, top, right, and the
        // first argument is one more than the rounds already stored.
        if (tricks.size() == 4 || playing.gameMode == 3 && tricks.size() == 3) {
            int[] scores = {playing.animDelay, playing.animIndex, playing.leftSeat, playing.scoreEast};
            playing.animDelay = 0;
            playing.scoreEast = 0;
            playing.animIndex = 0;
            playing.leftSeat = 0;
            r1_2 score = new r1_2(playerList.size() + 1, scores);
            ArrayList tricksCopy = new ArrayList<>();
            tricksCopy.addAll(tricks);
            GameState state = new GameState(score, tricksCopy);
            ((PlayerData) GameUtils.cacheMap.get(0)).displayTag = null;
            // playerList grows by one round here; findLeadingSeats and updateTargetText read it
            // next.
            playerList.add(state);
            playing.gameOver = true;
        }

        playing.currentState = 13;
        playing.runAndWait();
        if (GamePreferences.isAutoHandEnabled()) {
            playing.handler.schedule(new PlayerTimerTask(playing, 14), (long) (GamePreferences.getSpeed() * 1500.0F));
        }
    }

    /**
     * Returns the indexes, in the seat's unsorted hand, of every card of one rank. A copy is
     * sorted with CardComparator(23) and runs of equal rank are counted. Sorted ranks 3, 3, 5, 5,
     * 5, 5, 9 stop at rank 5 and return the indexes of the four fives; ranks 2, 4, 4, 7 return the
     * index of the 7. An empty hand returns an empty list.
     */
    public static ArrayList findMatchingCardIndexes(int seat) {
        ArrayList indexes = new ArrayList<>();
        ArrayList group = new ArrayList<>();
        ArrayList sorted = new ArrayList<>();
        sorted.addAll(((PlayerData) GameUtils.cacheMap.get(Integer.valueOf(seat))).cards);
        Collections.sort(sorted, new CardComparator(23));
        int index = 0;
        int rank = 0;
        int count = 0;

        // find the first rank held four times, otherwise the last rank in sorted order
        for (int i = 0; i < sorted.size(); i++) {
            if (i == 0) {
                rank = ((CardView) sorted.get(i)).getRank();
                count++;
                group.add((CardView) sorted.get(i));
            } else if (rank == ((CardView) sorted.get(i)).getRank()) {
                count++;
                group.add((CardView) sorted.get(i));
                if (count == 4) {
                    break;
                }
            } else {
                rank = ((CardView) sorted.get(i)).getRank();
                group.clear();
                group.add((CardView) sorted.get(i));
                count = 1;
            }
        }

        for (; index < ((PlayerData) GameUtils.cacheMap.get(seat)).cards.size(); index++) {
            if (rank == ((CardView) ((PlayerData) GameUtils.cacheMap.get(Integer.valueOf(seat))).cards.get(index)).getRank()) {
                indexes.add(Integer.valueOf(index));
            }
        }

        return indexes;
    }

    /**
     * Pauses the table through onPause, cancels an exit popup still showing, and stores a new
     * AlertPopup in dialog so closeDialogs can dismiss it. Its second button reads "Save & Exit"
     * while GamePreferences.isHintShown() is true and "Cancel" otherwise. The schedulers stay
     * paused until onResume or closeDialogs.
     */
    public static void showExitDialog(Playing p) {
        p.onPause();
        Dialog current = p.dialog;
        if (current != null && current.isShowing()) {p.dialog.cancel();}
        if (GamePreferences.isHintShown()) {
            p.dialog = new AlertPopup(p, p.getResources().getString(R.string.titleAlert),
                    p.getString(R.string.LEAVETABLE_dialog_Text), "Exit ", "Save & Exit", 0);
        } else {
            p.dialog = new AlertPopup(p, p.getResources().getString(R.string.titleAlert),
                    p.getString(R.string.LEAVETABLE_dialog_Text), "Exit ", "Cancel", 0);
        }
    }

    /**
     * Returns x offsets, in unscaled units, for cards on a centre base; callers pass each through
     * getScaledOffset and add the base's x. Three cards always get -23, 0 and 23. Four cards are
     * centred for seat 0 and PHASE_2, run from -46 to 23 for PHASE_1 and from -23 to 46 for
     * PHASE_3. Any other seat with four cards gets four zeros, stacking them. A play must hold at
     * most four cards, the length of these arrays.
     */
    public static float[] getCardOffsets(int seat, boolean three) {
        float[] offsets = new float[three ? 3 : 4];
        if (three) {
            return new float[]{-23f, 0f, 23f};
        }
        Activity activity = GameUtils.activity;
        if (seat == 0 || seat == GameUtils.PHASE_2) {
            return new float[]{-35f, -12f, 12f, 35f};
        }
        if (seat == GameUtils.PHASE_1) {
            return new float[]{-46f, -23f, 0f, 23f};
        }
        if (seat == GameUtils.PHASE_3) {
            return new float[]{-23f, 0f, 23f, 46f};
        }
        return offsets;
    }

    /**
     * Starts play after dealing. Panels are cleared and state 19 runs, or state 20 on the first
     * match, which also clears the hint flag, stores KEY_FIRST_MATCH false and runs
     * PlayerTimerTask step 16. The ready and sort buttons are hidden, and PlayingUpdater step 1
     * runs after 200 ms times speed on the first match, 1500 ms otherwise.
     */
    public static void beginMatch(Playing playing, boolean isFirstMatch) {
        playing.showPanelFor(-1);
        playing.currentState = 19;
        if (isFirstMatch) {
            playing.currentState = 20;
            GamePreferences.setHintShown(false);
            GamePreferences.editor.putBoolean(PrefKeys.KEY_FIRST_MATCH, false);
            GamePreferences.editor.apply();
            playing.runOnUiThread(new PlayerTimerTask(playing, 16));
        }
        playing.runAndWait();
        playing.findViewById(R.id.btn_g_ready).setVisibility(View.GONE);
        playing.findViewById(R.id.btnautoSort).setVisibility(View.GONE);
        playing.findViewById(R.id.btnSort).setVisibility(View.GONE);
        playing.handler.schedule(new PlayingUpdater(playing, isFirstMatch, 1),
                (long) (GamePreferences.getSpeed() *
                        (isFirstMatch ? 200 : 1500)));
    }

    /**
     * Puts every play in bottomSeatCards straight onto its seat's centre base with zero-length
     * animators, face up, using the same offsets, scale and 30-degree tilt as animatePlayedCards.
     * A play from an unknown seat lands at x 0 and a y of minus the banner height.
     */
    public static void animateCardsToCenter(Playing playing) {
        ArrayList played = playing.bottomSeatCards;
        for (int i = 0; i < played.size(); i++) {
            int size = ((TitledList) played.get(i)).items.size();
            for (int j = 0; j < size; j++) {
                int[] location = new int[2];
                int seat = ((TitledList) played.get(i)).level;
                if (seat == GameUtils.PHASE_2) {
                    playing.findViewById(R.id.ivCenterCardBaseTop).getLocationInWindow(location);
                } else if (seat == GameUtils.PHASE_3) {
                    playing.findViewById(R.id.ivCenterCardBaseRight).getLocationInWindow(location);
                } else if (seat == GameUtils.PHASE_1) {
                    playing.findViewById(R.id.ivCenterCardBaseLeft).getLocationInWindow(location);
                } else if (seat == 0) {
                    playing.findViewById(R.id.ivCenterCardBaseBottom).getLocationInWindow(location);
                }

                // Window coordinates include the banner row, so its height is taken off y to match
                // the layout below it.
                location[1] -= playing.getTopOffset();
                float[] offsets = getCardOffsets(seat, size == 3);
                View card = (View) ((TitledList) played.get(i)).items.get(j);
                Property property = View.X;
                int x = location[0];
                ObjectAnimator moveX = ObjectAnimator.ofFloat(card, property,
                        new float[]{playing.getScaledOffset((int) offsets[j]) + x});
                ObjectAnimator moveY = ObjectAnimator.ofFloat((View) ((TitledList) played.get(i)).items.get(j),
                        View.Y, new float[]{location[1]});
                ObjectAnimator scaleX = ObjectAnimator.ofFloat((View) ((TitledList) played.get(i)).items.get(j),
                        View.SCALE_X, new float[]{playing.cardScale2});
                ObjectAnimator scaleY = ObjectAnimator.ofFloat((View) ((TitledList) played.get(i)).items.get(j),
                        View.SCALE_Y, new float[]{playing.cardScale2});
                if (Build.VERSION.SDK_INT == 33) {
                    ((CardView) ((TitledList) played.get(i)).items.get(j)).setLayerType(2, null);
                }

                ObjectAnimator tilt = ObjectAnimator.ofFloat((View) ((TitledList) played.get(i)).items.get(j),
                        View.ROTATION_X, new float[]{30.0F});
                AnimatorSet set = new AnimatorSet();
                set.playTogether(moveX, moveY, tilt, scaleX, scaleY);
                // A zero duration sets the values on start, so the cards appear in place at once.
                set.setDuration(0L);
                ((CardView) ((TitledList) played.get(i)).items.get(j)).setVisibility(View.VISIBLE);
                set.start();
                ((CardView) ((TitledList) played.get(i)).items.get(j)).showFront();
                ((CardView) ((TitledList) played.get(i)).items.get(j)).invalidate();
            }
        }
    }

    /**
     * One string per card, from CardView.toString, in the seat's hand order.
     */
    public static JSONArray handToJson(Playing playing, int seat) {
        JSONArray array = new JSONArray();
        for (int i = 0; i < ((PlayerData) GameUtils.cacheMap.get(seat)).cards.size(); i++) {
            array.put(((CardView) ((PlayerData) GameUtils.cacheMap.get(Integer.valueOf(seat))).cards.get(i)).toString());
        }
        return array;
    }

    /**
     * Moves the dealer marker to the dealer seat's icon. The static autoWinActive is always
     * cleared, whatever the argument. For the bottom and right seats a copy is added to frmMain at
     * the marker's window position and the marker is hidden; the copy flies to the icon's raw
     * window position. For the other seats the marker itself moves, with the banner height taken
     * off y when ads are on. The animation lasts animationDuration, and
     * PlayingCardAnimationListener gets the view, target, icon position and the argument.
     */
    public static void animateDealerIcon(Playing activity, boolean autoWinActive2) {
        autoWinActive = false;
        int iconSize = activity.getScaledOffset(30);
        int[] location = new int[2];
        activity.findViewById(R.id.tvUserBottomDealericon).setVisibility(View.INVISIBLE);

        // A dealer seat of -1, or any value outside the four seats, leaves location at 0, 0.
        int seat = activity.dealerSeat2;
        if (seat == 0) {
            activity.findViewById(R.id.tvUserBottomDealericon).getLocationInWindow(location);
        } else if (seat == GameUtils.PHASE_1) {
            activity.findViewById(R.id.tvUserLeftDealericon).getLocationInWindow(location);
        } else if (seat == GameUtils.PHASE_3) {
            activity.findViewById(R.id.tvUserRightDealericon).getLocationInWindow(location);
        } else if (seat == GameUtils.PHASE_2) {
            activity.findViewById(R.id.tvUserTopDealericon).getLocationInWindow(location);
        }

        if (!autoWinActive2) {
            activity.centerMarker.setVisibility(View.VISIBLE);
        }
        activity.centerMarker.setLayoutParams(new FrameLayout.LayoutParams(iconSize, iconSize));
        float iconX = location[0];
        float iconY = activity.adsEnabled ? location[1] - activity.getTopOffset() : location[1];
        int dealer = activity.dealerSeat2;
        ImageView view;
        float targetX;
        float targetY;
        if (dealer != 0 && dealer != GameUtils.PHASE_3) {
            activity.centerMarker.setVisibility(View.VISIBLE);
            view = activity.centerMarker;
            targetX = location[0];
            targetY = activity.adsEnabled ? location[1] - activity.getTopOffset() : location[1];
        } else {
            // The bottom and right seats animate a copy of the marker
            view = new ImageView(activity);
            ((FrameLayout) activity.findViewById(R.id.frmMain)).addView(view, new FrameLayout.LayoutParams(iconSize, iconSize));
            int[] markerLocation = new int[2];
            activity.centerMarker.getLocationInWindow(markerLocation);
            view.setX((float) markerLocation[0]);
            view.setY((float) markerLocation[1]);
            view.setImageResource(R.drawable.new_playing_dealer_bg);
            activity.centerMarker.setVisibility(View.INVISIBLE);
            targetX = location[0];
            targetY = location[1];
        }

        ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.X, targetX), PropertyValuesHolder.ofFloat(View.Y, targetY));
        ofPropertyValuesHolder.setDuration(activity.animationDuration);
        ofPropertyValuesHolder.addListener(new PlayingCardAnimationListener(activity, view, targetX, targetY, iconX, iconY, autoWinActive2));
        ofPropertyValuesHolder.start();
    }

    /**
     * Clears the table for the next hand. If the cards were laid out as dealt, the hand slides
     * back in at once; the group frames are refilled; state 9 runs; the notification, ready and
     * sort buttons are hidden; touch listeners leave the user's cards; the seat's selection and
     * state are reset; state 9 runs again; and PlayerTimerTask step 0 is posted. With
     * HomeScreen.hasRoundSpinner set, a LevelUpDialog offers an amount with collect and
     * double-collect listeners.
     */
    public static void resetRound(Playing activity) {
        Integer key = 0;
        if (activity.cardsDealt) {
            activity.cardsDealt = false;
            activity.animateCardsIn(0);
        }
        activity.arrangeGroups();

        activity.currentState = 9;

        activity.runAndWait();

        int i = R.id.tvNotification;

        activity.findViewById(i).setVisibility(View.GONE);

        activity.findViewById(R.id.btn_g_ready).setVisibility(View.GONE);
        activity.findViewById(R.id.btnReady).setVisibility(View.GONE);
        for (int i2 = 0; i2 < ((PlayerData) GameUtils.cacheMap.get(key)).cards.size(); i2++) {
            ((CardView) ((PlayerData) GameUtils.cacheMap.get(key)).cards.get(i2)).setOnTouchListener(null);
        }

        ViewHelpers.setPlayingVisibilities(activity, R.id.btn_g_sort, View.GONE, R.id.btnautoSort, View.GONE);

        int i4 = R.id.btnSort;

        activity.findViewById(i4).setVisibility(View.GONE);
        ((PlayerData) GameUtils.cacheMap.get(key)).selectedCard = null;

        ((PlayerData) GameUtils.cacheMap.get(key)).reset();

        activity.currentState = 9;

        activity.runAndWait();

        activity.postRefresh();

        if (HomeScreen.hasRoundSpinner) {

            if (activity.activeDialog != null && activity.activeDialog.isShowing()) {
                activity.activeDialog.dismiss();
            }

            // The cast applies to the multiplier alone, so any fraction is dropped before
            // multiplying by 100.
            long amount = (int) GamePreferences.getMultiplier() * 100;

            LevelUpDialog options = new LevelUpDialog(activity, true, amount, 0L, 4);
            options.setCollectListener(new PlayingDismissListener(activity, amount, 1));
            options.setCollect2xListener(new PlayingDismissListener(activity, amount, 0));

            activity.activeDialog = options;
        }
    }

    /**
     * Opens SuperMarket on the coins store with FromPlaying set, fading the table out.
     */
    public static void openCoinsStore(Playing activity) {
        activity.startActivity(new Intent(activity, SuperMarket.class).putExtra("IsCoinsStore", true)
                .putExtra("FromPlaying", true));
        activity.overridePendingTransition(R.anim.fadeout, 0);
    }

    /**
     * Slides each group frame to its place under the hand in group mode when the user has cards.
     * offset is the duration, scaled by speed when flag is true. Frame i aligns with hand slot 0,
     * 3, 6 or 9, less a fifth of cardWidth; with cardWidth 100 a frame starts 20 pixels left of
     * its first card. A fifth frame, or a hand too short for the slot, throws inside the try and
     * that frame goes to x 0.
     */
    public final void animateCardDeal(int offset, boolean flag) {
        Integer key = 0;
        if (GamePreferences.isGroupMode() && ((PlayerData) GameUtils.cacheMap.get(key)).cards.size() > 0) {
            if (flag) {
                // When flag is set the duration is scaled by the stored speed value; a value of
                // 0.5 turns 400 ms into 200 ms.
                offset = (int) (GamePreferences.getSpeed() * offset);
            }

            int i = 0;
            while (i < groupViews.size()) {
                Property<View, Float> property = View.X;
                int targetX;

                try {
                    int[] positionIndices = {0, 3, 6, 9};
                    int cardCount = ((PlayerData) GameUtils.cacheMap.get(key)).cards.size();
                    targetX = ((int) computeCardPositions(cardCount)[positionIndices[i]]) - (int) (cardWidth * 0.2d);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    targetX = 0;
                }

                PropertyValuesHolder holder = PropertyValuesHolder.ofFloat(property, (float) targetX);
                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(groupViews.get(i), holder);

                animator.setDuration((long) offset);
                // Each animator's listener receives the frame's index.
                animator.addListener(new CardAnimatorListener(this, i, 1));
                animator.start();
                i++;
            }
        }
    }

    /**
     * Replaces the table menu: a showing one is dismissed, and the new ThemeDialog gets a close
     * listener and three claim listeners, PlayingActionTask steps 8, 7 and 6 for table, face and
     * back.
     */
    public static void showMenuDialog(Playing activity) {
        if (activity.menuDialog != null && activity.menuDialog.isShowing()) {
            activity.menuDialog.dismiss();
        }
        // Any showing menu is dismissed first so only one ThemeDialog is tracked in menuDialog.
        ThemeDialog menuDialog = new ThemeDialog(activity);
        menuDialog.setCloseListener(new AdListener2(6));
        menuDialog.setTableClaimListeners(new PlayingActionTask(activity, 8));
        menuDialog.setFaceClaimListeners(new PlayingActionTask(activity, 7));
        menuDialog.setBackClaimListeners(new PlayingActionTask(activity, 6));
        activity.menuDialog = menuDialog;
    }

    /**
     * When auto sort is unlocked in preferences, PlayerTimerTask step 16 runs on the UI thread and
     * action is cleared at once. Otherwise the auto-sort button is disabled and showReward is
     * called with a UiCallback holding action, leaving action to that callback.
     */
    public static void autoSortCards(Playing activity, SaveManager action) {
        if (GamePreferences.prefs.getBoolean(PrefKeys.AUTO_SORT_UNLOCKED, false)) {
            activity.runOnUiThread(new PlayerTimerTask(activity, 16));
            action.clear();
            return;
        }
        activity.findViewById(R.id.btnautoSort).setEnabled(false);
        GameUtils.getSharedHelper(activity, activity.getApplicationContext()).showReward(activity, null, new UiCallback(activity, action, 1));
    }

    /**
     * Opens the scoreboard with the totals copied by finishTurn in the order bottom, left, top,
     * right, plus flags for mode 3 and gameOver. closeDialogs ends by resuming the schedulers, so
     * onPause must come after it to leave them paused while the scoreboard is up.
     */
    public static void showScorecard(Playing activity) {
        activity.closeDialogs();
        activity.onPause();
        int[] scores = new int[]{activity.rightSeat, activity.dealerSeat, activity.leadSeat, activity.roundScoreEast};
        activity.playerInfo = new ScoreboardDialog(activity, false, true, false, activity.gameMode == 3, activity.gameOver, scores);
    }

    // Moves to the next of the four timer options and stores it
    public final void cycleTimerOption() {
        // betIndex wraps after 3, cycling 0, 1, 2, 3, 0; HomeScreen.diamondValues must hold at
        // least four entries.
        int i = this.betIndex;
        if (i == 3) {
            this.betIndex = 0;
        } else {
            this.betIndex = i + 1;
        }

        int index = this.betIndex;
        int[] timerOptions = HomeScreen.diamondValues;
        // Options are in seconds: an option of 30 gives 30000 ms, stored as both the current
        // length and mbt before the countdown restarts with it.
        GameUtils.lastTimestamp = timerOptions[index] * 1000;
        GamePreferences.editor.putInt("mbn", index);
        GamePreferences.editor.apply();

        long duration = timerOptions[this.betIndex] * 1000;

        GamePreferences.editor.putLong("mbt", duration);
        GamePreferences.editor.apply();

        startTimer(GameUtils.lastTimestamp);
    }

    /**
     * Shows the table image chosen by SELECTED_TABLE, default 0, from GameUtils.tableImageIds;
     * onResume calls it again when the image has been dropped.
     */
    public final void applyTableBackground() {
        ImageView iv_table_bg = findViewById(R.id.iv_table_bg);
        iv_table_bg.setImageResource(GameUtils.tableImageIds[GamePreferences.prefs.getInt(PrefKeys.SELECTED_TABLE, 0)]);
    }

    /**
     * Dismisses every table dialog that is showing, including the static tableSession, closes the
     * store and finishes Help and UserProfile if they are open, then resumes both schedulers.
     * Callers that need the table to stay paused must pause after calling it.
     */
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

        setHandlersPaused(false);
    }

    /**
     * Creates the four seat objects from each seat's pulse frame and turn image, loads the slide
     * animations and attaches click listeners. Must run after setContentView and before
     * showPanelFor, which calls into the four objects without null checks. The table background is
     * applied last.
     */
    public final void initViews() {
        bannerAd = new es(this,
                (ViewGroup) findViewById(R.id.turnBottom_pulse),
                (ImageView) findViewById(R.id.turnBottom),
                null,
                0);
        interstitialAd = new es(this,
                (ViewGroup) findViewById(R.id.turnLeft_pulse),
                (ImageView) findViewById(R.id.turnLeft),
                null,
                GameUtils.PHASE_1);
        adSecond = new es(this,
                (ViewGroup) findViewById(R.id.turnTop_pulse),
                (ImageView) findViewById(R.id.turnTop),
                null,
                GameUtils.PHASE_2);
        adThird = new es(this,
                (ViewGroup) findViewById(R.id.turnRight_pulse),
                (ImageView) findViewById(R.id.turnRight),
                null,
                GameUtils.PHASE_3);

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

    /**
     * Opens Help with FromPlaying set and Is9Cards true in mode 3, fading the table out.
     */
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
        // Totals each seat's value over every stored round, using roll.b with the seat number.
        for (int index = 0; index < playerList.size(); index++) {
            r1_2 roll = ((GameState) playerList.get(index)).roll;
            bottom += roll.b(0);
            right += ((GameState) playerList.get(index)).roll.b(GameUtils.PHASE_3);
            top += ((GameState) playerList.get(index)).roll.b(GameUtils.PHASE_2);
            left += ((GameState) playerList.get(index)).roll.b(GameUtils.PHASE_1);
        }
        int maxVal = (Integer) Collections.max(Arrays.asList(new Integer[]{Integer.valueOf(bottom), Integer.valueOf(right),
                Integer.valueOf(top), Integer.valueOf(left)}));
        // Every seat equal to the maximum is added, in the order bottom, top, left, right, so a
        // tie returns several seats.
        if (bottom >= maxVal) {
            result.add(Integer.valueOf(0));
        }
        if (top >= maxVal) {
            result.add(Integer.valueOf(GameUtils.PHASE_2));
        }
        if (left >= maxVal) {
            result.add(Integer.valueOf(GameUtils.PHASE_1));
        }
        if (right >= maxVal) {
            result.add(Integer.valueOf(GameUtils.PHASE_3));
        }
        // In mode 3 a single leader is enough. Otherwise the list is returned only when mode 2 has
        // a best total of at least handCount2 or mode 1 has stored minPlayers rounds: mode 2 with
        // target 750 and a best of 700 returns null. A mode-3 tie falls to these checks and, as
        // the mode is 3, returns null. With no rounds stored all four seats tie at 0.
        if (gameMode != 3 || result.size() != 1) {
            int mode = gameMode;
            if ((mode != 2 || maxVal < handCount2) && (mode != 1 || playerList.size() < minPlayers)) {
                return null;
            }
        }
        return result;
    }

    /**
     * Plays the auto-win banner: dialogs close, the ad pauses, a translucent black layer and the
     * label image are added on top of frmMain, and the label grows from 0.8 to 1.2 and settles at
     * 1.0 over one second after a 500 ms delay. MultiAnimEndListener receives the delay and both
     * views.
     */
    public final void showAutoWin(int delayMillis) {
        autoWinActive = true;
        closeDialogs();
        pauseAd();

        View dimBackground = new ImageView(this);
        ImageView autoWinLabel = new ImageView(this);
        dimBackground.setBackgroundColor(Color.parseColor("#8c000000"));
        autoWinLabel.setImageResource(R.drawable.new_auto_win_text);

        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(-1, -1);
        // The label keeps a 348 by 77 ratio, with height getScaledOffset(77).
        int pxWidth = getScaledOffset(77) * 348 / 77;
        int pxHeight = getScaledOffset(77);
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(pxWidth, pxHeight, Gravity.CENTER);

        ((FrameLayout) findViewById(R.id.frmMain)).addView(dimBackground, params1);
        ((FrameLayout) findViewById(R.id.frmMain)).addView(autoWinLabel, params2);

        dimBackground.bringToFront();
        autoWinLabel.bringToFront();

        autoWinLabel.setScaleX(0.8f);
        autoWinLabel.setScaleY(0.8f);

        ObjectAnimator scaleDown = ObjectAnimator.ofFloat(autoWinLabel, View.SCALE_X, 0.8f, 1.2f, 1.0f);
        ObjectAnimator scaleDown2 = ObjectAnimator.ofFloat(autoWinLabel, View.SCALE_Y, 0.8f, 1.2f, 1.0f);

        AnimatorSet set2 = new AnimatorSet();
        set2.setDuration(1000L);
        set2.setStartDelay(500L);
        set2.playTogether(scaleDown, scaleDown2);
        set2.setInterpolator(new EaseInterpolator(1));
        set2.start();

        set2.addListener(new MultiAnimEndListener(this, delayMillis, dimBackground, autoWinLabel, 1));
    }

    public final void applyLayout() {
        int w, h;

        int dur;

        // ===== Scale & container =====
        h = GamePreferences.getScreenHeight();
        w = (int) (h * 1.7778F);
        if (w < GamePreferences.getScreenWidth()) {
            w = GamePreferences.getScreenWidth();
            h = (int) (w / 1.7778F);
        }
        if (h >= GamePreferences.getScreenHeight() && w >= GamePreferences.getScreenWidth()) {
            LayoutParams lp = (LayoutParams) findViewById(R.id.frmPlayingBackground).getLayoutParams();
            lp.height = h;
            lp.width = w;
        }

        // initLayoutSizes must run first, since the card sizes it sets are read below for
        // ivMyCard7 and the centre bases.
        initLayoutSizes();
        updateAdLayout();


        // ===== Top user win background =====
        {
            // Each block takes one scaled size and derives the others from design ratios; if
            // getScaledOffset(135) were 270, the left margin would be 270 × -60 / 135 = -120.
            LayoutParams lp = (LayoutParams) findViewById(R.id.iv_win_bg_topUser).getLayoutParams();
            dur = getScaledOffset(135);
            lp.height = lp.width = dur;
            lp.leftMargin = (dur * -60) / 135;
        }
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.iv_winning_topUser).getLayoutParams();
            dur = getScaledOffset(16);
            lp.height = dur;
            lp.width = (dur * 60) / 16;
            lp.bottomMargin = (dur * -5) / 16;
            lp.leftMargin = (dur * 2) / 16;
        }
        // ===== Left panel heights/segments =====
        {
            // The side containers keep a 123 by 69 ratio.
            LayoutParams lp = (LayoutParams) findViewById(R.id.frmUserLeftContainer).getLayoutParams();
            lp.height = getScaledOffset(69);
            lp.width = (lp.height * 123) / 69;
        }

        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.ll_userLeft_values).getLayoutParams();
            lp.leftMargin = getScaledOffset(30);
            lp.bottomMargin = getScaledOffset(5);
        }

        {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) findViewById(R.id.ll_userLeft_top).getLayoutParams();
            lp.height = getScaledOffset(28);
            lp.width = (lp.height * 66) / 28;
            ((LinearLayout) findViewById(R.id.ll_userLeft_top))
                    .setPadding((lp.height * 10) / 28, 0, (lp.height * 15) / 28, 0);
        }
        {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) findViewById(R.id.ll_userLeft_bottom).getLayoutParams();
            lp.height = getScaledOffset(28);
            lp.width = (lp.height * 93) / 28;
            lp.topMargin = (lp.height * -10) / 28;
            ((LinearLayout) findViewById(R.id.ll_userLeft_bottom))
                    .setPadding((lp.height * 30) / 28, 0, (lp.height * 10) / 28, 0);
        }
        {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) findViewById(R.id.iv_userLeft_coin).getLayoutParams();
            dur = getScaledOffset(11);
            lp.height = lp.width = dur;
            lp.rightMargin = (dur * 2) / 11;
        }

        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.iv_win_bg_leftUser).getLayoutParams();
            dur = getScaledOffset(135);
            lp.height = lp.width = dur;
            lp.leftMargin = (dur * -20) / 135;
        }
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.iv_crown_leftUser).getLayoutParams();
            dur = getScaledOffset(23);
            lp.height = dur;
            lp.width = (dur * 25) / 23;
            lp.leftMargin = (dur * 3) / 23;
            lp.topMargin = (dur * -8) / 23;
        }
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.iv_winning_leftUser).getLayoutParams();
            dur = getScaledOffset(16);
            lp.height = dur;
            lp.width = (dur * 60) / 16;
            lp.leftMargin = (dur * 5) / 16;
        }

        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.frm_leftUser).getLayoutParams();
            lp.height = lp.width = getScaledOffset(68);
            int pad = (getScaledOffset(68) * 3) / 68;
            findViewById(R.id.ivUserLeftBg).setPadding(pad, pad, pad, pad);
            pad = (getScaledOffset(68) * 8) / 68;
            findViewById(R.id.ivUserLeftPic).setPadding(pad, pad, pad, pad);
        }

        LayoutParams lpUL, lpUR, lpUB;

        {
            lpUL = (LayoutParams) findViewById(R.id.userTurn_left).getLayoutParams();
            // Margins are fractions of the 68-unit seat frame: 6/68 for the turn ring and 3/68 for
            // its image.
            dur = (getScaledOffset(68) * 6) / 68;
            lpUL.setMargins(dur, dur, dur, dur);

            LayoutParams lpUFatherL = (LayoutParams) findViewById(R.id.turnLeft).getLayoutParams();
            dur = (getScaledOffset(68) * 3) / 68;
            lpUFatherL.setMargins(dur, dur, dur, dur);

            LayoutParams lpUPulse = (LayoutParams) findViewById(R.id.turnLeft_pulse).getLayoutParams();
            lpUPulse.height = lpUPulse.width = getScaledOffset(100);
        }

        // ===== Left dealer icon =====
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.tvUserLeftDealericon).getLayoutParams();
            dur = getScaledOffset(29);
            lp.height = lp.width = dur;
            lp.topMargin = (dur * -5) / 29;
        }

        // ===== Right panel heights/segments =====
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.frmUserRightContainer).getLayoutParams();
            lp.height = getScaledOffset(69);
            lp.width = (lp.height * 123) / 69;
        }
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.ll_userRight_values).getLayoutParams();
            lp.rightMargin = getScaledOffset(30);
            lp.bottomMargin = getScaledOffset(5);
        }
        {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) findViewById(R.id.ll_userRight_top).getLayoutParams();
            lp.height = getScaledOffset(28);
            lp.width = (lp.height * 66) / 28;
            ((LinearLayout) findViewById(R.id.ll_userRight_top))
                    .setPadding((lp.height * 18) / 28, 0, (lp.height * 8) / 28, 0);
        }
        {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) findViewById(R.id.ll_userRight_bottom).getLayoutParams();
            lp.height = getScaledOffset(28);
            lp.width = (lp.height * 93) / 28;
            lp.topMargin = (lp.height * -10) / 28;
            ((LinearLayout) findViewById(R.id.ll_userRight_bottom))
                    .setPadding((lp.height * 10) / 28, 0, (lp.height * 25) / 28, 0);
        }
        {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) findViewById(R.id.iv_userRight_coin).getLayoutParams();
            dur = getScaledOffset(11);
            lp.height = lp.width = dur;
            lp.rightMargin = (dur * 2) / 11;
        }
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.iv_win_bg_rightUser).getLayoutParams();
            dur = getScaledOffset(135);
            lp.height = lp.width = dur;
            lp.rightMargin = (dur * -20) / 135;
        }
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.iv_crown_rightUser).getLayoutParams();
            dur = getScaledOffset(23);
            lp.height = dur;
            lp.width = (dur * 25) / 23;
            lp.leftMargin = (dur * 5) / 23;
            lp.topMargin = (dur * -8) / 23;
        }
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.iv_winning_rightUser).getLayoutParams();
            dur = getScaledOffset(16);
            lp.height = dur;
            lp.width = (dur * 60) / 16;
            lp.rightMargin = (dur * 5) / 16;
        }
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.frm_rightUser).getLayoutParams();
            lp.height = lp.width = getScaledOffset(68);
            int pad = (getScaledOffset(68) * 3) / 68;
            findViewById(R.id.ivUserRightBg).setPadding(pad, pad, pad, pad);
            pad = (getScaledOffset(68) * 8) / 68;
            findViewById(R.id.ivUserRightPic).setPadding(pad, pad, pad, pad);
        }
        {
            lpUR = (LayoutParams) findViewById(R.id.userTurn_right).getLayoutParams();
            dur = (getScaledOffset(68) * 6) / 68;
            lpUR.setMargins(dur, dur, dur, dur);

            LayoutParams lpUFatherR = (LayoutParams) findViewById(R.id.turnRight).getLayoutParams();
            dur = (getScaledOffset(68) * 3) / 68;
            lpUFatherR.setMargins(dur, dur, dur, dur);

            LayoutParams lpUPulse = (LayoutParams) findViewById(R.id.turnRight_pulse).getLayoutParams();
            lpUPulse.height = lpUPulse.width = getScaledOffset(100);
        }
        // ===== Right dealer icon =====
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.tvUserRightDealericon).getLayoutParams();
            dur = getScaledOffset(29);
            lp.height = lp.width = dur;
            lp.topMargin = (dur * -5) / 29;
        }

        // ===== Bottom user panel =====
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.iv_win_bg_bottomUser).getLayoutParams();
            dur = getScaledOffset(135);
            lp.height = lp.width = dur;
            lp.leftMargin = (dur * -55) / 135;
        }
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.iv_crown_bottomUser).getLayoutParams();
            dur = getScaledOffset(23);
            lp.height = dur;
            lp.width = (dur * 25) / 23;
            lp.topMargin = (dur * -7) / 23;
            lp.rightMargin = (dur * 15) / 23;
        }
        {
            dur = (getScaledOffset(45) * 3) / 45;
            findViewById(R.id.ivUserBottomBg).setPadding(dur, dur, dur, dur);
            dur = (getScaledOffset(45) * 5) / 45;
            findViewById(R.id.ivUserBottomPic).setPadding(dur, dur, dur, dur);
        }
        {
            lpUB = (LayoutParams) findViewById(R.id.userTurn_bottom).getLayoutParams();
            dur = (getScaledOffset(45) * 3) / 45;
            lpUB.setMargins(dur, dur, dur, dur);

            lpUB = (LayoutParams) findViewById(R.id.turnBottom).getLayoutParams();
            dur = (getScaledOffset(45) * 2) / 45;
            lpUB.bottomMargin = dur;

            lpUB = (LayoutParams) findViewById(R.id.turnBottom_pulse).getLayoutParams();
            lpUB.height = lpUB.width = getScaledOffset(90);
        }

        // ===== Center details =====
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.ll_details).getLayoutParams();
            dur = getScaledOffset(67);
            lp.height = dur;
            lp.width = (dur * 96) / 67;
            lp.topMargin = (dur * 60) / 67;

            ((LinearLayout) findViewById(R.id.ll_details)).setPadding((lp.height * 22) / 67, (lp.height * 10) / 67, (lp.height * 3) / 67, (lp.height * 10) / 67);

            ((AutofitTextView) findViewById(R.id.tv_bet_details)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(10));
            ((AutofitTextView) findViewById(R.id.tv_bet_details)).setMinTextSize(getScaledOffset(8));
            ((AutofitTextView) findViewById(R.id.tv_bet_details)).setTypeface(GamePreferences.boldTypeface);
            ((AutofitTextView) findViewById(R.id.tv_target_details)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(10));
            ((AutofitTextView) findViewById(R.id.tv_target_details)).setMinTextSize(getScaledOffset(8));
            ((AutofitTextView) findViewById(R.id.tv_target_details)).setTypeface(GamePreferences.boldTypeface);
        }

        // ===== Top bar =====
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.frm_top).getLayoutParams();
            lp.height = getScaledOffset(79);
        }
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.btn_Menu).getLayoutParams();
            dur = getScaledOffset(54);
            lp.height = dur;
            lp.width = (dur * 96) / 54;
            lp.topMargin = (dur * -5) / 54;
            int pad = (dur * 17) / 54;
            ((ImageView) findViewById(R.id.btn_Menu)).setPadding(pad, pad, pad, pad);

            ((TextView) findViewById(R.id.tv_manu)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(10));
            ((TextView) findViewById(R.id.tv_manu)).setTypeface(GamePreferences.boldTypeface);
        }
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.btn_Help).getLayoutParams();
            dur = getScaledOffset(44);
            lp.height = dur;
            lp.width = (dur * 88) / 44;
            int pad = (dur * 10) / 44;
            ((ImageView) findViewById(R.id.btn_Help)).setPadding(pad, pad, pad, pad);

            lp = (LayoutParams) findViewById(R.id.tv_help).getLayoutParams();
            dur = getScaledOffset(-5);
            lp.bottomMargin = dur;

            ((TextView) findViewById(R.id.tv_help)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(10));
            ((TextView) findViewById(R.id.tv_help)).setTypeface(GamePreferences.boldTypeface);
        }
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.btn_BuyCoins).getLayoutParams();
            dur = getScaledOffset(48);
            lp.height = dur;
            lp.width = (dur * 114) / 48;

            lp = (LayoutParams) findViewById(R.id.tv_buyCoins).getLayoutParams();
            dur = getScaledOffset(19);
            lp.height = dur;
            lp.width = (dur * 56) / 19;
            lp.topMargin = (dur * 3) / 19;

            ((TextView) findViewById(R.id.tv_buyCoins)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(9));
            ((TextView) findViewById(R.id.tv_buyCoins)).setTypeface(GamePreferences.boldTypeface);
        }

        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.btn_Scorecard).getLayoutParams();
            dur = getScaledOffset(43);
            lp.height = dur;
            lp.width = (dur * 128) / 43;
            findViewById(R.id.btn_Scorecard).setPadding((dur * 7) / 43, 0, (dur * 6) / 43, 0);
        }

        /*=====user point value===*/
        ((TextView) findViewById(R.id.Point_userBottom)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(9));
        ((TextView) findViewById(R.id.Point_userBottom)).setTypeface(GamePreferences.boldTypeface);
        ((TextView) findViewById(R.id.Point_userLeft)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(9));
        ((TextView) findViewById(R.id.Point_userLeft)).setTypeface(GamePreferences.boldTypeface);
        ((TextView) findViewById(R.id.Point_userTop)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(9));
        ((TextView) findViewById(R.id.Point_userTop)).setTypeface(GamePreferences.boldTypeface);
        ((TextView) findViewById(R.id.Point_userRight)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(9));
        ((TextView) findViewById(R.id.Point_userRight)).setTypeface(GamePreferences.boldTypeface);

        // ===== Play prompt =====
        ((TextView) findViewById(R.id.tvplay)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(12));
        ((TextView) findViewById(R.id.tvplay)).setTypeface(GamePreferences.boldTypeface);
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.tvplay).getLayoutParams();
            dur = getScaledOffset(30);
            lp.height = dur;
            lp.width = (dur * 268) / 30;
            lp.topMargin = (dur * 60) / 30;
        }

        //======= tvNotification popup =====
        ((TextView) findViewById(R.id.tvNotification)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(12));
        ((TextView) findViewById(R.id.tvNotification)).setTypeface(GamePreferences.boldTypeface);
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.tvNotification).getLayoutParams();
            dur = getScaledOffset(30);
            lp.height = dur;
            lp.width = (dur * 300) / 30;
            lp.topMargin = (dur * -60) / 30;
        }
        // ===== Magic box =====
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.ll_magicBox).getLayoutParams();
            dur = getScaledOffset(61);
            lp.height = dur;
            lp.topMargin = (dur * 60) / 61;
            lp.leftMargin = (dur * 10) / 61;
        }
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.iv_magicBox).getLayoutParams();
            dur = getScaledOffset(55);
            lp.height = dur;
            lp.width = (dur * 103) / 55;
        }
        //===tvChestTime==
        ((TextView) findViewById(R.id.tvChestTime)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(11));
        ((TextView) findViewById(R.id.tvChestTime)).setTypeface(GamePreferences.boldTypeface);
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.tvChestTime).getLayoutParams();
            dur = getScaledOffset(17);
            lp.height = dur;
            lp.width = (dur * 47) / 17;
            lp.bottomMargin = (dur * 8) / 17;
        }

        //===tv_CollectNow===
        ((TextView) findViewById(R.id.tv_CollectNow)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(8));
        ((TextView) findViewById(R.id.tv_CollectNow)).setTypeface(GamePreferences.boldTypeface);
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.tv_CollectNow).getLayoutParams();
            dur = getScaledOffset(17);
            lp.height = dur;
            lp.width = (dur * 54) / 17;
            lp.topMargin = (dur * 8) / 17;
        }

        /*====Collect value===*/
        ((TextView) findViewById(R.id.mc_tv_Collect)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(13));
        ((TextView) findViewById(R.id.mc_tv_Collect)).setTypeface(GamePreferences.boldTypeface);
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.mc_tv_Collect).getLayoutParams();
            dur = getScaledOffset(32);
            lp.height = dur;
            lp.width = (dur * 66) / 32;
            lp.bottomMargin = (dur * 2) / 32;
        }

        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.lin_mc_value).getLayoutParams();
            dur = getScaledOffset(15);
            lp.height = dur;
            lp.width = (dur * 45) / 15;
            lp.leftMargin = (dur * 3) / 15;
            findViewById(R.id.lin_mc_value).setPadding((lp.height * 2) / 15, 0, (lp.height * 2) / 15, 0);
        }
        {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) findViewById(R.id.iv_coinIcon).getLayoutParams();
            dur = getScaledOffset(12);
            lp.height = lp.width = dur;
        }
        /*===tv_mc_coin_value*/
        ((TextView) findViewById(R.id.tv_mc_coin_value)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(10));
        ((TextView) findViewById(R.id.tv_mc_coin_value)).setTypeface(GamePreferences.boldTypeface);
        // ===== 9-card magic box =====
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.ll_magicBox_9card).getLayoutParams();
            dur = getScaledOffset(53);
            lp.height = dur;
            lp.topMargin = (dur * -6) / 53;
        }
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.iv_magicBox_9card).getLayoutParams();
            dur = getScaledOffset(50);
            lp.height = dur;
            lp.width = (dur * 94) / 50;
        }
        //===tvChestTime==9card
        ((TextView) findViewById(R.id.tvChestTime_9card)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(10));
        ((TextView) findViewById(R.id.tvChestTime_9card)).setTypeface(GamePreferences.boldTypeface);
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.tvChestTime_9card).getLayoutParams();
            dur = getScaledOffset(15);
            lp.height = dur;
            lp.width = (dur * 43) / 15;
            lp.bottomMargin = (dur * 8) / 15;
        }

        //===tv_CollectNow_9card===
        ((TextView) findViewById(R.id.tv_CollectNow_9card)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(8));
        ((TextView) findViewById(R.id.tv_CollectNow_9card)).setTypeface(GamePreferences.boldTypeface);
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.tv_CollectNow_9card).getLayoutParams();
            dur = getScaledOffset(15);
            lp.height = dur;
            lp.width = (dur * 50) / 15;
            lp.topMargin = (dur * 7) / 15;
        }
        /*===== mc_tv_Collect_9card ====*/
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.mc_tv_Collect_9card).getLayoutParams();
            dur = getScaledOffset(30);
            lp.height = dur;
            lp.width = (dur * 62) / 30;
        }
        ((TextView) findViewById(R.id.mc_tv_Collect_9card)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(13));
        ((TextView) findViewById(R.id.mc_tv_Collect_9card)).setTypeface(GamePreferences.boldTypeface);

        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.lin_mc_value_9card).getLayoutParams();
            dur = getScaledOffset(13);
            lp.height = dur;
            lp.width = (dur * 40) / 13;
            lp.leftMargin = (dur * 3) / 13;
            findViewById(R.id.lin_mc_value_9card).setPadding((lp.height * 2) / 13, 0, (lp.height * 2) / 13, 0);
        }
        {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) findViewById(R.id.iv_coinIcon_9card).getLayoutParams();
            dur = getScaledOffset(10);
            lp.height = lp.width = dur;
        }
        /*===tv_mc_coin_value_9card*/
        ((TextView) findViewById(R.id.tv_mc_coin_value_9card)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(9));
        ((TextView) findViewById(R.id.tv_mc_coin_value_9card)).setTypeface(GamePreferences.boldTypeface);
        //============set ui in mode ====

        // Mode 3 shows the 9-card magic box instead of the regular one and the scorecard
        if (gameMode == 3) {
            ViewHelpers.setPlayingVisibilities(this, R.id.ll_magicBox_9card, View.VISIBLE, R.id.btn_Scorecard, View.GONE);
            findViewById(R.id.ll_magicBox).setVisibility(View.GONE);
        } else {
            ViewHelpers.setPlayingVisibilities(this, R.id.ll_magicBox_9card, View.GONE, R.id.btn_Scorecard, View.VISIBLE);
            findViewById(R.id.ll_magicBox).setVisibility(View.VISIBLE);
        }
        // ===== Table logo =====
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.iv_table_logo).getLayoutParams();
            dur = getScaledOffset(128);
            lp.height = dur;
            lp.width = (dur * 154) / 128;
            lp.bottomMargin = (dur * 15) / 128;
        }
        ((ImageView) findViewById(R.id.iv_table_logo)).setImageResource(gameMode == 3 ? R.drawable.table_logo_kitti : R.drawable.table_logo);

        // ===== My cards =====
        {
            // ivMyCard7 is the hand's anchor: computeCardPositions centres the row on its window
            // x.
            LayoutParams lp = (LayoutParams) findViewById(R.id.ivMyCard7).getLayoutParams();
            lp.width = cardWidth;
            lp.height = cardHeight;
        }

        //======= center table card
        {
            // The four centre bases are the targets of animatePlayedCards and
            // animateCardsToCenter; each is cardHeight2 by cardHeight3, placed by margins around
            // the table centre.
            LayoutParams lp = (LayoutParams) findViewById(R.id.ivCenterCardBaseBottom).getLayoutParams();
            lp.width = cardHeight2;
            lp.height = cardHeight3;
            lp.topMargin = getScaledOffset(40);
            lp.rightMargin = getScaledOffset(10);
        }

        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.ivCenterCardBaseLeft).getLayoutParams();
            lp.width = cardHeight2;
            lp.height = cardHeight3;
            lp.leftMargin = getScaledOffset(-130);
            lp.topMargin = getScaledOffset(-25);
        }
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.ivCenterCardBaseRight).getLayoutParams();
            lp.width = cardHeight2;
            lp.height = cardHeight3;
            lp.rightMargin = getScaledOffset(-110);
            lp.topMargin = getScaledOffset(-25);
        }
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.ivCenterCardBaseTop).getLayoutParams();
            lp.width = cardHeight2;
            lp.height = cardHeight3;
            lp.topMargin = getScaledOffset(-95);
            lp.rightMargin = getScaledOffset(10);
        }

        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.btnArrow).getLayoutParams();
            dur = getScaledOffset(60);
            lp.height = lp.width = dur;
            lp.topMargin = (dur * -5) / 60;
        }

        ((TextView) findViewById(R.id.btnReady)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(20));
        ((TextView) findViewById(R.id.btnReady)).setTypeface(GamePreferences.boldTypeface);
        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.btnReady).getLayoutParams();
            dur = getScaledOffset(47);
            lp.height = dur;
            lp.width = (dur * 131) / 47;
            findViewById(R.id.btnReady).setPadding(0, 0, 0, (lp.height * 8) / 47);
        }

        {
            dur = getScaledOffset(81);
            LayoutParams lp = (LayoutParams) findViewById(R.id.btnautoSort).getLayoutParams();
            lp.height = lp.width = dur;
            lp.leftMargin = (dur * 130) / 81;
            lp.bottomMargin = (dur * 110) / 81;
        }
        {
            dur = getScaledOffset(81);
            LayoutParams lp = (LayoutParams) findViewById(R.id.btnSort).getLayoutParams();
            lp.height = lp.width = dur;
            lp.rightMargin = (dur * 130) / 81;
            lp.bottomMargin = (dur * 110) / 81;
        }

        (((TextView) findViewById(R.id.tv_bet_details))).setText("Bet : " + GameUtils.abbreviateAmount(lastActionTime));
        updateTargetText();

        {
            LayoutParams lp = (LayoutParams) findViewById(R.id.btnPlayPLaying).getLayoutParams();
            dur = getScaledOffset(65);
            lp.setMargins(dur, dur, dur, dur);
        }
        (findViewById(R.id.btnPlayPLaying)).setVisibility(View.GONE);
        // layoutPlayerViews runs initLayoutSizes and updateAdLayout again before sizing the seat
        // panels.
        refreshOnUiThread(true);
        layoutPlayerViews();

        // -1 resets the mode-3 trick marks; in other modes it does nothing.
        highlightTurnSeat(-1);


        {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) findViewById(R.id.userLeft_points).getLayoutParams();
            dur = getScaledOffset(16);
            lp.height = dur;
            lp.width = (dur * 45) / 16;
            lp.leftMargin = (dur * 6) / 16;
            findViewById(R.id.userLeft_points).setPadding((lp.height * 5) / 16, 0, (lp.height * 5) / 16, 0);
        }
        {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) findViewById(R.id.iv_LU_High).getLayoutParams();
            dur = getScaledOffset(12);
            lp.height = lp.width = dur;
        }
        /*=====Left=====*/
        ((TextView) findViewById(R.id.tv_LU_Points)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(9));
        ((TextView) findViewById(R.id.tv_LU_Points)).setTypeface(GamePreferences.boldTypeface);

       /*===right===*/

        {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) findViewById(R.id.userRight_points).getLayoutParams();
            dur = getScaledOffset(16);
            lp.height = dur;
            lp.width = (dur * 45) / 16;
            lp.rightMargin = (dur * 6) / 16;
            findViewById(R.id.userRight_points).setPadding((lp.height * 5) / 16, 0, (lp.height * 5) / 16, 0);
        }
        {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) findViewById(R.id.iv_RU_High).getLayoutParams();
            dur = getScaledOffset(12);
            lp.height = lp.width = dur;
        }
        /*=====right=====*/
        ((TextView) findViewById(R.id.tv_RU_Points)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(9));
        ((TextView) findViewById(R.id.tv_RU_Points)).setTypeface(GamePreferences.boldTypeface);
        //=====point badges=========
        findViewById(R.id.userBottom_points).setVisibility(gameMode == 3 ? View.GONE : View.VISIBLE);
        findViewById(R.id.userLeft_points).setVisibility(gameMode == 3 ? View.GONE : View.VISIBLE);
        findViewById(R.id.userTop_points).setVisibility(gameMode == 3 ? View.GONE : View.VISIBLE);

        findViewById(R.id.userRight_points).setVisibility(gameMode == 3 ? View.GONE : View.VISIBLE);

    }

    // Builds the group views of the hand after the given delay, in grouping mode.
    public final void queueDelayedAction(int delay) {
        if (GamePreferences.isGroupMode() && ((PlayerData) GameUtils.cacheMap.get(0)).cards.size() > 0) {
            PlayerTimerTask task = new PlayerTimerTask(this, 3);
            // The task runs 20 ms after the given delay; showPlayers passes the same 300 it gives
            // animateCardsIn.
            handler.schedule(task, delay + 20);
        }
    }

    // Lays the hand and the cards on the table out again after the given delay.
    public final void queueDelayedUpdate(int delay) {
        // The same step 15 that onResume queues after 700 ms.
        handler.schedule(new PlayerTimerTask(this, 15), delay);
    }

    /**
     * Sizes the top and bottom seat panels, which shrink when ads are on, the group-mode footer,
     * buttons and table margin, and the mode-3 trick marks, then binds the top and bottom avatars
     * in cacheMap to their views and images. It calls updateAdLayout and initLayoutSizes again, so
     * card sizes are recomputed each time. In group mode it also attaches the sort and ready
     * listeners.
     */
    public final void layoutPlayerViews() {
        findViewById(R.id.frmMainContainer).requestLayout();
        
        updateAdLayout();
        initLayoutSizes();

        FrameLayout.LayoutParams tableParams;
        LinearLayout.LayoutParams llParams;

        FrameLayout.LayoutParams dnPromptParams;

        FrameLayout.LayoutParams runningParams = (FrameLayout.LayoutParams) findViewById(R.id.frmUserTopContainer).getLayoutParams();
        runningParams.height = getScaledOffset(43);
        runningParams.width = runningParams.height * 125 / 43;

        llParams = (LinearLayout.LayoutParams) findViewById(R.id.ll_userTop_bottom).getLayoutParams();
        llParams.height = getScaledOffset(35);
        llParams.width = llParams.height * 131 / 35;
        llParams.leftMargin = llParams.height * 10 / 35;
        llParams.topMargin = llParams.height * -2 / 35;
        findViewById(R.id.ll_userTop_bottom).setPadding(llParams.height * 17 / 35, 0, llParams.height * 15 / 35, 0);
        findViewById(R.id.tvUserTopName).setPadding(llParams.height * 7 / 35, 0, 0, 0);

        dnPromptParams = (FrameLayout.LayoutParams) findViewById(R.id.frm_win_topUser).getLayoutParams();
        dnPromptParams.leftMargin = ScaleUtil.scale(-21, 719);

        FrameLayout.LayoutParams underPromptParams = (FrameLayout.LayoutParams) findViewById(R.id.iv_crown_topUser).getLayoutParams();
        underPromptParams.height = getScaledOffset(23);
        underPromptParams.width = underPromptParams.height * 25 / 23;
        underPromptParams.topMargin = underPromptParams.height * -5 / 23;
        underPromptParams.rightMargin = underPromptParams.height * (adsEnabled ? 18 : 20) / 23;

        findViewById(R.id.iv_crown_topUser).setRotation(-15);
        findViewById(R.id.iv_crown_bottomUser).setRotation(-5);

        llParams = (LinearLayout.LayoutParams) findViewById(R.id.iv_userTop_coin).getLayoutParams();
        llParams.height = getScaledOffset(11);
        llParams.width = llParams.height;
        llParams.rightMargin = llParams.height * 2 / 11;

        FrameLayout.LayoutParams infoUserTopPicParams = (FrameLayout.LayoutParams) findViewById(R.id.frm_topUser).getLayoutParams();
        // With ads the top seat frame is 45 units instead of 50, and its margins keep the same
        // fraction of that size, -12/45 or -12/50 of it to the left.
        infoUserTopPicParams.height = infoUserTopPicParams.width = getScaledOffset(adsEnabled ? 45 : 50);
        infoUserTopPicParams.leftMargin = getScaledOffset(adsEnabled ? 45 : 50) * -12 / (adsEnabled ? 45 : 50);
        infoUserTopPicParams.topMargin = getScaledOffset(adsEnabled ? 45 : 50) * (adsEnabled ? -2 : 2) / (adsEnabled ? 45 : 50);

        FrameLayout.LayoutParams aniUserTopPicParams = (FrameLayout.LayoutParams) findViewById(R.id.turnTop_pulse).getLayoutParams();
        aniUserTopPicParams.height = aniUserTopPicParams.width = getScaledOffset(adsEnabled ? 95 : 100);

        findViewById(R.id.ivUserTopBg).setPadding(getScaledOffset(3), getScaledOffset(3), getScaledOffset(3), getScaledOffset(3));
        findViewById(R.id.ivUserTopPic).setPadding(getScaledOffset(5), getScaledOffset(5), getScaledOffset(5), getScaledOffset(5));

        // The top and bottom containers are also scaled down, to 0.85 and 0.9 with ads, 0.95 and 1
        // without.
        findViewById(R.id.frmUserTopContainer).setScaleX(adsEnabled ? 0.85f : 0.95f);
        findViewById(R.id.frmUserTopContainer).setScaleY(adsEnabled ? 0.85f : 0.95f);

        runningParams = (FrameLayout.LayoutParams) findViewById(R.id.frmUserTopContainer).getLayoutParams();
        runningParams.topMargin = getScaledOffset(adsEnabled ? -2 : 2);

        dnPromptParams = (FrameLayout.LayoutParams) findViewById(R.id.tvUserTopDealericon).getLayoutParams();
        dnPromptParams.height = dnPromptParams.width = getScaledOffset(29);
        dnPromptParams.leftMargin = dnPromptParams.width * (adsEnabled ? 15 : 20) / 29;

        runningParams = (FrameLayout.LayoutParams) findViewById(R.id.frmUserBottomContainer).getLayoutParams();
        runningParams.height = getScaledOffset(43);
        runningParams.width = runningParams.height * 125 / 43;
        runningParams.bottomMargin = runningParams.height * (adsEnabled ? -3 : 0) / 43;

        findViewById(R.id.frmUserBottomContainer).setScaleX(adsEnabled ? 0.9f : 1f);
        findViewById(R.id.frmUserBottomContainer).setScaleY(adsEnabled ? 0.9f : 1f);

        llParams = (LinearLayout.LayoutParams) findViewById(R.id.ll_userBottom_bottom).getLayoutParams();
        llParams.height = getScaledOffset(35);
        llParams.width = llParams.height * 131 / 35;
        llParams.leftMargin = llParams.height * 15 / 35;
        llParams.bottomMargin = llParams.height * -3 / 35;
        findViewById(R.id.ll_userBottom_bottom).setPadding(llParams.height * (adsEnabled ? 15 : 20) / 35, 0, llParams.height * 5 / 35, 0);
        findViewById(R.id.tvUserBottomName).setPadding(llParams.height * 5 / 35, 0, 0, 0);

        dnPromptParams = (FrameLayout.LayoutParams) findViewById(R.id.frm_win_bottomUser).getLayoutParams();
        dnPromptParams.leftMargin = ScaleUtil.scale(-21, 719);

        FrameLayout.LayoutParams undPrompentParams = (FrameLayout.LayoutParams) findViewById(R.id.iv_winning_bottomUser).getLayoutParams();
        undPrompentParams.height = getScaledOffset(16);
        undPrompentParams.width = undPrompentParams.height * 60 / 16;
        undPrompentParams.bottomMargin = undPrompentParams.height * -2 / 16;

        llParams = (LinearLayout.LayoutParams) findViewById(R.id.frmUserCards).getLayoutParams();
        llParams.bottomMargin = getScaledOffset(adsEnabled ? 22 : 5);

        llParams = (LinearLayout.LayoutParams) findViewById(R.id.iv_userBottom_coin).getLayoutParams();
        llParams.height = getScaledOffset(adsEnabled ? 11 : 8);
        llParams.width = llParams.height;
        llParams.rightMargin = llParams.height * 2 / (adsEnabled ? 11 : 8);

        llParams = (LinearLayout.LayoutParams) findViewById(R.id.userTop_points).getLayoutParams();
        llParams.height = getScaledOffset(16);
        llParams.width = llParams.height * 45 / 16;
        llParams.leftMargin = llParams.height * 10 / 16;
        llParams.topMargin = llParams.height * -4 / 16;
        findViewById(R.id.userTop_points).setPadding(llParams.height * 5 / 16, 0, llParams.height * 5 / 16, 0);

        llParams = (LinearLayout.LayoutParams) findViewById(R.id.iv_TU_High).getLayoutParams();
        llParams.height = llParams.width = getScaledOffset(12);

        ((TextView) findViewById(R.id.tv_TU_Points)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(9));
        ((TextView) findViewById(R.id.tv_TU_Points)).setTypeface(GamePreferences.boldTypeface);

        llParams = (LinearLayout.LayoutParams) findViewById(R.id.userBottom_points).getLayoutParams();
        llParams.height = getScaledOffset(adsEnabled ? 14 : 16);
        llParams.width = llParams.height * 45 / (adsEnabled ? 14 : 16);
        llParams.leftMargin = llParams.height * 10 / (adsEnabled ? 14 : 16);
        llParams.bottomMargin = llParams.height * -4 / (adsEnabled ? 14 : 16);
        findViewById(R.id.userBottom_points).setPadding(llParams.height * 5 / (adsEnabled ? 14 : 16), 0, llParams.height * 5 / (adsEnabled ? 14 : 16), 0);

        llParams = (LinearLayout.LayoutParams) findViewById(R.id.iv_BU_High).getLayoutParams();
        llParams.height = llParams.width = getScaledOffset(12);

        ((TextView) findViewById(R.id.tv_BU_Points)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(adsEnabled ? 8 : 9));
        ((TextView) findViewById(R.id.tv_BU_Points)).setTypeface(GamePreferences.boldTypeface);

        FrameLayout.LayoutParams infoUserBottomPicParams = (FrameLayout.LayoutParams) findViewById(R.id.frm_bottomUser).getLayoutParams();
        infoUserBottomPicParams.leftMargin = getScaledOffset(adsEnabled ? 40 : 45) * -12 / (adsEnabled ? 40 : 45);
        infoUserBottomPicParams.height = infoUserBottomPicParams.width = getScaledOffset(adsEnabled ? 40 : 45);

        // Group mode sizes the footer from the seat frame size and raises the group row and the
        // hand row above it.
        if (GamePreferences.isGroupMode()) {
            llParams = (LinearLayout.LayoutParams) findViewById(R.id.ll_footerLayout).getLayoutParams();
            llParams.height = getScaledOffset(adsEnabled ? 40 : 45) + getScaledOffset(2);
            dnPromptParams = (FrameLayout.LayoutParams) findViewById(R.id.frm_GroupLayout).getLayoutParams();
            if (adsEnabled)
                dnPromptParams.bottomMargin = getScaledOffset(adsEnabled ? 40 : 45) - getScaledOffset(3);
            else
                dnPromptParams.bottomMargin = getScaledOffset(adsEnabled ? 40 : 45);

            llParams = (LinearLayout.LayoutParams) findViewById(R.id.frmUserCards).getLayoutParams();
            llParams.bottomMargin = getScaledOffset(adsEnabled ? 30 : 15);
        }

        dnPromptParams = (FrameLayout.LayoutParams) findViewById(R.id.tvUserBottomDealericon).getLayoutParams();
        dnPromptParams.height = dnPromptParams.width = getScaledOffset(29);
        dnPromptParams.rightMargin = dnPromptParams.width * 32 / 29;
        dnPromptParams.topMargin = dnPromptParams.width * (adsEnabled ? -2 : -8) / 29;
        dnPromptParams.leftMargin = dnPromptParams.width * (adsEnabled ? 10 : 15) / 29;

        findViewById(R.id.frmPlayingTable).setScaleX(0.95f);
        findViewById(R.id.frmPlayingTable).setScaleY(0.95f);

        if (GamePreferences.isGroupMode()) {
            tableParams = (FrameLayout.LayoutParams) findViewById(R.id.frmPlayingTable).getLayoutParams();
            if (adsEnabled)
                tableParams.bottomMargin = (getScaledOffset(40));
            tableParams.bottomMargin = (getScaledOffset(45));


            findViewById(R.id.frmPlayingTable).setScaleX(0.95f);
            findViewById(R.id.frmPlayingTable).setScaleY(1f);

            TextView textView2 = findViewById(R.id.tv_g_sort);
            tableParams = (FrameLayout.LayoutParams) textView2.getLayoutParams();
            if (adsEnabled) {
                tableParams.height = getScaledOffset(35);
                tableParams.width = tableParams.height * 92 / 35;
                textView2.setBackgroundResource(R.drawable.re_btn_group_bg_new);
            } else {
                tableParams.height = getScaledOffset(40);
                tableParams.width = tableParams.height * 84 / 40;
                textView2.setBackgroundResource(R.drawable.new_re_btn_group_bg);
            }
            textView2.setPadding(
                    0,
                    0,
                    0,
                    (tableParams.height * 3 / 40));
            textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(adsEnabled ? 10 : 12));
            textView2.setTypeface(GamePreferences.boldTypeface);
            tableParams = (FrameLayout.LayoutParams) findViewById(R.id.iv_ad_icn_g_sort).getLayoutParams();
            if (adsEnabled) {
                tableParams.height = getScaledOffset(24);
                tableParams.width = tableParams.height * 21 / 24;
                tableParams.rightMargin = tableParams.height * 43 / 24;
            } else {
                tableParams.height = getScaledOffset(27);
                tableParams.width = tableParams.height * 23 / 27;
                tableParams.rightMargin = tableParams.height * 40 / 27;
            }

            textView2 = findViewById(R.id.tv_g_ready);
            tableParams = (FrameLayout.LayoutParams) textView2.getLayoutParams();
            if (adsEnabled) {
                tableParams.height = getScaledOffset(35);
                tableParams.width = tableParams.height * 92 / 35;
                textView2.setBackgroundResource(R.drawable.re_btn_group_bg_new);
            } else {
                tableParams.height = getScaledOffset(40);
                tableParams.width = tableParams.height * 84 / 40;
                textView2.setBackgroundResource(R.drawable.new_re_btn_group_bg);
            }

            textView2.setPadding(0, 0, 0, tableParams.height * 3 / 84);
            textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledOffset(adsEnabled ? 10 : 12));
            textView2.setTypeface(GamePreferences.boldTypeface);

            tableParams = (FrameLayout.LayoutParams) findViewById(R.id.ivCenterCardBaseBottom).getLayoutParams();
            if (adsEnabled)
                tableParams.topMargin = (getScaledOffset(28));
            else
                tableParams.topMargin = (getScaledOffset(30));
        }

        // Mode 3 shows three trick marks per seat, each 10 units square with a 5-unit gap.
        if (gameMode == 3) {
            ViewHelpers.setPlayingVisibilities(this, R.id.ll_bottom_point, View.VISIBLE, R.id.ll_left_point, View.VISIBLE);
            ViewHelpers.setPlayingVisibilities(this, R.id.ll_top_point, View.VISIBLE, R.id.ll_right_point, View.VISIBLE);
            int w = getScaledOffset(10), l = w * 5 / 10;

            dnPromptParams = (FrameLayout.LayoutParams) findViewById(R.id.ll_top_point).getLayoutParams();
            dnPromptParams.leftMargin = (getScaledOffset(15));
            dnPromptParams.bottomMargin = (getScaledOffset(5));
            for (RoundedImageView avatarView : avatarViews) {
                llParams = (LinearLayout.LayoutParams) avatarView.getLayoutParams();
                llParams.width = w;
                llParams.height = w;
                llParams.rightMargin = l;
            }

            dnPromptParams = (FrameLayout.LayoutParams) findViewById(R.id.ll_bottom_point).getLayoutParams();
            dnPromptParams.leftMargin = (getScaledOffset(15));
            if (adsEnabled)
                dnPromptParams.topMargin = (getScaledOffset(5));
            else
                dnPromptParams.topMargin = (getScaledOffset(3));
            for (RoundedImageView bottomAvatar : bottomAvatars) {
                llParams = (LinearLayout.LayoutParams) bottomAvatar.getLayoutParams();
                llParams.width = w;
                llParams.height = w;
                llParams.rightMargin = l;
            }

            llParams = (LinearLayout.LayoutParams) findViewById(R.id.ll_left_point).getLayoutParams();
            llParams.leftMargin = ScaleUtil.scale(6, 719);
            for (RoundedImageView avatarImage : avatarImages) {
                llParams = (LinearLayout.LayoutParams) avatarImage.getLayoutParams();
                llParams.width = w;
                llParams.height = w;
                llParams.leftMargin = l;
            }

            llParams = (LinearLayout.LayoutParams) findViewById(R.id.ll_right_point).getLayoutParams();
            llParams.rightMargin = ScaleUtil.scale(6, 719);
            for (RoundedImageView rightAvatar : rightAvatars) {
                llParams = (LinearLayout.LayoutParams) rightAvatar.getLayoutParams();
                llParams.width = w;
                llParams.height = w;
                llParams.rightMargin = l;
            }

        } else {
            ViewHelpers.setPlayingVisibilities(this, R.id.ll_bottom_point, View.GONE, R.id.ll_left_point, View.GONE);
            ViewHelpers.setPlayingVisibilities(this, R.id.ll_top_point, View.GONE, R.id.ll_right_point, View.GONE);
        }


        Integer bottomSeat = 0;
        // Only seats already in cacheMap are touched. The top seat's image comes from cardImageIds
        // by its avatar index, and the same resource id is kept in wins; the bottom seat loads its
        // image through loadBase64Image with the name from getSoundPreferenceName.
        if (GameUtils.cacheMap != null) {

            int topSeat = GameUtils.PHASE_2;
            if (GameUtils.cacheMap.containsKey(topSeat)) {
                findViewById(R.id.ivUserTopPic).invalidate();
                ((PlayerData) GameUtils.cacheMap.get(topSeat)).avatar = (RoundedImageView) findViewById(R.id.ivUserTopPic);
                PlayerData topPlayer = (PlayerData) GameUtils.cacheMap.get(topSeat);
                int avatarRes = GameUtils.cardImageIds[topPlayer.getAvatarIndex()];
                topPlayer.avatar.setImageResource(avatarRes);
                topPlayer.wins = avatarRes;
            }
            if (GameUtils.cacheMap.containsKey(bottomSeat)) {
                findViewById(R.id.ivUserBottomPic).invalidate();
                ((PlayerData) GameUtils.cacheMap.get(bottomSeat)).avatar = (RoundedImageView) findViewById(R.id.ivUserBottomPic);
                PlayerData bottomPlayer = (PlayerData) GameUtils.cacheMap.get(bottomSeat);
                String title = bottomPlayer.title = GamePreferences.getSoundPreferenceName();
                ((MyImageView) bottomPlayer.avatar).loadBase64Image(this, title);
            }
        }
        // Group mode moves the top centre base, the arrow and the play prompt, and wires the group
        // sort and ready buttons.
        if (GamePreferences.isGroupMode()) {
            dnPromptParams = (FrameLayout.LayoutParams) findViewById(R.id.ivCenterCardBaseTop).getLayoutParams();
            dnPromptParams.topMargin = getScaledOffset(-92);
            dnPromptParams = (FrameLayout.LayoutParams) findViewById(R.id.btnArrow).getLayoutParams();
            dnPromptParams.height = getScaledOffset(60);
            dnPromptParams.width = dnPromptParams.height;
            dnPromptParams.topMargin = dnPromptParams.height * -13 / 60;
            dnPromptParams = (FrameLayout.LayoutParams) findViewById(R.id.tvplay).getLayoutParams();
            dnPromptParams.topMargin = getScaledOffset(30) * 10 / 30;

            findViewById(R.id.tv_g_sort).setOnClickListener(new DebouncedPlayListener(this));
            findViewById(R.id.tv_g_ready).setOnClickListener(new ThrottledPlayListener(this));
        }
    }

    /**
     * Shows each card of the user's hand and refreshes its state, attaching clickHandler when bool
     * is true, then slides the hand into place over 300 ms times speed and queues group building
     * 320 ms later. Only seat 0 is handled, as the seat index is fixed at 0.
     */
    public final void showPlayers(final boolean bool) {

        int countt = 0;
        final int currentIndex = countt;
        while (countt < GameUtils.cacheMap.get(currentIndex).cards.size()) {
            GameUtils.cacheMap.get(currentIndex).cards.get(countt).setVisibility(View.VISIBLE);
            GameUtils.cacheMap.get(currentIndex).cards.get(countt).refreshState();
            if (bool) {
                GameUtils.cacheMap.get(currentIndex).cards.get(countt).setOnTouchListener(clickHandler);
            }
            countt++;
        }
        animateCardsIn(300);
        queueDelayedAction(300);
    }

    /**
     * Refreshes the user's seat from preferences: coins, name, picture and avatar index 0. With
     * the flag true, each bot keeps its stored coins, name and picture, and only the views are
     * redrawn. With it false, bots are drawn anew: a fresh cardQueue, a random unused picture
     * index that also picks the name, 31 to 50 times the bet in coins, and the next queued value
     * as score; findWinner then records the bot holding a non-zero score.
     */
    public final void refreshPlayers(final boolean isGroupmode) {
        final int currentIndex = 0;
        GameUtils.cacheMap.get(currentIndex).updateCoins(GamePreferences.getCoins());
        GameUtils.cacheMap.get(currentIndex).setName(GamePreferences.getSoundPreferenceValue());
        com.makeramen.roundedimageview.RoundedImageView mAvatar = GameUtils.cacheMap.get(currentIndex).avatar;
        TextView mCoinsView = GameUtils.cacheMap.get(currentIndex).nameText;

        ((MyImageView) mAvatar).loadBase64Image(this, GamePreferences.getSoundPreferenceName());
        mCoinsView.setText(GamePreferences.getSoundPreferenceValue());
        GameUtils.cacheMap.get(currentIndex).avatarIndex = 0;
        int mNoOfPlayer = GameUtils.cacheMap.size();
        if (isGroupmode) {
            for (int i = 1; i < mNoOfPlayer; i++) {
                GameUtils.cacheMap.get(i).coinsText.setText(GameUtils.abbreviateAmount(GameUtils.cacheMap.get(i).coin));
                GameUtils.cacheMap.get(i).nameText.setText(GameUtils.cacheMap.get(i).name);
                GameUtils.cacheMap.get(i).avatar.setImageResource(GameUtils.cardImageIds[GameUtils.cacheMap.get(i).getAvatarIndex()]);
                GameUtils.cacheMap.get(i).wins = GameUtils.cardImageIds[GameUtils.cacheMap.get(i).getAvatarIndex()];
            }
        } else {
            shuffleOrderList(false);
            for (int i = 1; i < mNoOfPlayer; i++) {
                int index = takeShuffledSeatIndex();
                // nextInt(20) gives 0 to 19, so a bet of 100 gives 3100 to 5000 coins.
                GameUtils.cacheMap.get(i).updateCoins((50 - new Random().nextInt(20)) * this.lastActionTime);
                GameUtils.cacheMap.get(i).setName(GameUtils.playerNames[index]);
                GameUtils.cacheMap.get(i).wins = GameUtils.cardImageIds[index];
                GameUtils.cacheMap.get(i).avatar.setImageResource(GameUtils.cardImageIds[index]);
                GameUtils.cacheMap.get(i).avatarIndex = index;
                // cardQueue holds three values, one of them 2, so with three bots exactly one bot
                // scores 2; an emptied queue gives 0.
                GameUtils.cacheMap.get(i).score = cardQueue.size() > 0 ? (int) cardQueue.remove(0) : 0;
            }
            findWinner();
        }
    }

    /**
     * Creates one PlayerData per seat, bound to that seat's picture, coin text, name text and
     * container, replacing any earlier entry. Must run after setContentView and before anything
     * reads a seat from cacheMap.
     */
    public final void initPlayerViews() {
        GameUtils.cacheMap.put(0, new PlayerData(0, (com.makeramen.roundedimageview.RoundedImageView) findViewById(R.id.ivUserBottomPic), (TextView) findViewById(R.id.txtUserBottomCoins), (TextView) findViewById(R.id.tvUserBottomName), (FrameLayout) findViewById(R.id.frmUserBottomContainer)));
        GameUtils.cacheMap.put(GameUtils.PHASE_1, new PlayerData(GameUtils.PHASE_1, (com.makeramen.roundedimageview.RoundedImageView) findViewById(R.id.ivUserLeftPic), (TextView) findViewById(R.id.tvUserLeftCoinsValue), (TextView) findViewById(R.id.tvUserLeftName), (FrameLayout) findViewById(R.id.frmUserLeftContainer)));
        GameUtils.cacheMap.put(GameUtils.PHASE_2, new PlayerData(GameUtils.PHASE_2, (com.makeramen.roundedimageview.RoundedImageView) findViewById(R.id.ivUserTopPic), (TextView) findViewById(R.id.tvUserTopCoinsValue), (TextView) findViewById(R.id.tvUserTopName), (FrameLayout) findViewById(R.id.frmUserTopContainer)));
        GameUtils.cacheMap.put(GameUtils.PHASE_3, new PlayerData(GameUtils.PHASE_3, (com.makeramen.roundedimageview.RoundedImageView) findViewById(R.id.ivUserRightPic), (TextView) findViewById(R.id.tvUserRightCoinsValue), (TextView) findViewById(R.id.tvUserRightName), (FrameLayout) findViewById(R.id.frmUserRightContainer)));
    }

    /**
     * Builds a card-back image in frmParentLayout. true gives the visible deck pile, 54 by 76
     * units, and false a hidden card of cardWidth by cardHeight; both are centred with a bottom
     * margin that is larger in group mode. The image is scaled to 1.5 × cardScale2 and tilted 30
     * degrees on X, and the same view is returned.
     */
    public final ImageView createCardView(boolean isMyCard) {
        FrameLayout.LayoutParams cardParams;
        ImageView img = new ImageView(this);
        if (isMyCard) {
            cardParams = new FrameLayout.LayoutParams(getScaledOffset(76) * 54 / 76, getScaledOffset(76));
            cardParams.gravity = Gravity.CENTER;
            if (GamePreferences.isGroupMode()) {
                cardParams.bottomMargin = getScaledOffset(52);
            } else {
                cardParams.bottomMargin = getScaledOffset(20);
            }
            img.setVisibility(View.VISIBLE);
            setCardBackImage(img, true);
        } else {
            cardParams = new FrameLayout.LayoutParams(cardWidth, cardHeight);
            cardParams.gravity = Gravity.CENTER;
            if (GamePreferences.isGroupMode()) {
                cardParams.bottomMargin = getScaledOffset(58);
            } else {
                cardParams.bottomMargin = getScaledOffset(26);
            }
            img.setVisibility(View.INVISIBLE);
            setCardBackImage(img, false);
        }
        img.setLayoutParams(cardParams);
        if (Float.isInfinite(cardScale2) || Float.isNaN(cardScale2)) {
            cardScale2 = 1.01f;
        }

        // With a cardScale2 of 1 the back draws at 1.5 times its layout size.
        img.setScaleX(cardScale2 * 1.5f);
        img.setScaleY(cardScale2 * 1.5f);
        if (Build.VERSION.SDK_INT == (Build.VERSION_CODES.TIRAMISU)) {
            img.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        img.setRotationX(30.0f);
        ((FrameLayout) findViewById(R.id.frmParentLayout)).addView(img, cardParams);
        return img;
    }

    /**
     * The banner row is as tall as getTopOffset with ads on and removed from the layout without
     * them.
     */
    public final void updateAdLayout() {
        if (adsEnabled) {
            {
                LinearLayout.LayoutParams lp = ((LinearLayout.LayoutParams) findViewById(R.id.ll_adView).getLayoutParams());
                lp.height = getTopOffset();
                findViewById(R.id.ll_adView).setVisibility(View.VISIBLE);
            }
        } else {
            findViewById(R.id.ll_adView).setVisibility(View.GONE);
        }
    }

    /**
     * Hides all four seat panels and shows the one for the given seat.
     */
    public final void showPanelFor(int playerPos) {
        // a() runs on all four first, so a seat outside the four, such as -1 from finishTurn and
        // beginMatch, leaves them all in that state.
        bannerAd.a();
        interstitialAd.a();
        adSecond.a();
        adThird.a();
        Activity activity = GameUtils.activity;
        if (playerPos == 0) {
            bannerAd.c();
            return;
        }
        if (playerPos == GameUtils.PHASE_1) {
            interstitialAd.c();
            return;
        }
        if (playerPos == GameUtils.PHASE_2) {
            adSecond.c();
            return;
        }
        if (playerPos == GameUtils.PHASE_3) {
            adThird.c();
        }
    }

    public final void pauseAd() {
        // The ad is paused and hidden only when it is visible and its tag holds Boolean true. Once
        // hidden, a second call does nothing, and refreshAd resumes and shows it again.
        if (adView != null && adView.getVisibility() == View.VISIBLE && (boolean) adView.getTag()) {
            adView.pause();
            adView.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Cancels any running countdown, picks the chest timer label for the mode, runs
     * PlayerTimerTask step 10 on the UI thread and starts an AdCountdownTimer of diamond
     * milliseconds that writes into that label. turnTimer keeps it for the next cancel.
     */
    public final void startTimer(final long diamond) {

        if (turnTimer != null) {
            turnTimer.cancel();
        }

        TextView tvTimer;
        if (gameMode == 3) {
            tvTimer = (TextView) findViewById(R.id.tvChestTime_9card);
        } else {
            tvTimer = (TextView) findViewById(R.id.tvChestTime);
        }
        runOnUiThread(new PlayerTimerTask(this, 10));
        turnTimer = new AdCountdownTimer(this, diamond, tvTimer, 2).start();

    }


    /**
     * Derives all card sizes. If getScaledOffset(72) were 144 and getScaledOffset(43) 86:
     * cardWidth = 0.7 × 144 = 100, cardHeight2 = 0.7 × 86 = 60, cardScale = 144 / 86 × 0.9 ≈ 1.51
     * and cardScale2 = 1 / 1.51 × 1.5 ≈ 0.99. It also fills the per-seat view arrays and the trick
     * mark arrays, runs PlayerTimerTask step 2, and sets the footer's visibility and background.
     */
    public final void initLayoutSizes() {
        scaleFactor = 0.7f;
        baseWidth = 43;
        baseHeight = 72;
        this.cardHeight = getScaledOffset(72);
        this.cardWidth = (int) ((scaleFactor * baseHeight * this.cardHeight) / baseHeight);
        this.cardMargin = getScaledOffset(43);
        this.cardHeight3 = getScaledOffset(baseWidth);
        this.cardHeight2 = (int) ((scaleFactor * baseWidth * this.cardHeight3) / baseWidth);
        this.cardScale = ((float) this.cardHeight / (float) this.cardHeight3) * 0.9f;
        this.cardScale2 = 1.0f / cardScale * 1.5f;
        bottomCardViews = new ImageView[4];
        Activity activity = GameUtils.activity;
        bottomCardViews[0] = findViewById(R.id.iv_win_bg_bottomUser);
        bottomCardViews[GameUtils.PHASE_1] = findViewById(R.id.iv_win_bg_leftUser);
        bottomCardViews[GameUtils.PHASE_2] = findViewById(R.id.iv_win_bg_topUser);
        bottomCardViews[GameUtils.PHASE_3] = findViewById(R.id.iv_win_bg_rightUser);
        cardViews = new FrameLayout[4];
        cardViews[0] = findViewById(R.id.frm_win_bottomUser);
        cardViews[GameUtils.PHASE_1] = findViewById(R.id.frm_win_leftUser);
        cardViews[GameUtils.PHASE_2] = findViewById(R.id.frm_win_topUser);
        cardViews[GameUtils.PHASE_3] = findViewById(R.id.frm_win_rightUser);
        avatarContainers = new LinearLayout[4];
        avatarContainers[0] = findViewById(R.id.bottomWinAnim);
        avatarContainers[GameUtils.PHASE_1] = findViewById(R.id.leftWinAnim);
        avatarContainers[GameUtils.PHASE_2] = findViewById(R.id.topWinAnim);
        avatarContainers[GameUtils.PHASE_3] = findViewById(R.id.rightWinAnim);
        // The seat pictures, by seat; the win stars burst from them.
        rightCardViews = new com.makeramen.roundedimageview.RoundedImageView[4];
        rightCardViews[0] = (com.makeramen.roundedimageview.RoundedImageView) findViewById(R.id.ivUserBottomPic);
        rightCardViews[GameUtils.PHASE_1] = (com.makeramen.roundedimageview.RoundedImageView) findViewById(R.id.ivUserLeftPic);
        rightCardViews[GameUtils.PHASE_2] = (com.makeramen.roundedimageview.RoundedImageView) findViewById(R.id.ivUserTopPic);
        rightCardViews[GameUtils.PHASE_3] = (com.makeramen.roundedimageview.RoundedImageView) findViewById(R.id.ivUserRightPic);
        // The 9 Card trick marks: bottomAvatars, avatarImages (left), avatarViews (top) and
        // rightAvatars, as layoutPlayerViews and highlightTurnSeat use them.
        bottomAvatars = new com.makeramen.roundedimageview.RoundedImageView[3];
        bottomAvatars[0] = ((com.makeramen.roundedimageview.RoundedImageView) findViewById(R.id.bottom_trick_1));
        bottomAvatars[1] = ((com.makeramen.roundedimageview.RoundedImageView) findViewById(R.id.bottom_trick_2));
        bottomAvatars[2] = ((com.makeramen.roundedimageview.RoundedImageView) findViewById(R.id.bottom_trick_3));
        avatarImages = new com.makeramen.roundedimageview.RoundedImageView[3];
        avatarImages[0] = ((com.makeramen.roundedimageview.RoundedImageView) findViewById(R.id.left_trick_1));
        avatarImages[1] = ((com.makeramen.roundedimageview.RoundedImageView) findViewById(R.id.left_trick_2));
        avatarImages[2] = ((com.makeramen.roundedimageview.RoundedImageView) findViewById(R.id.left_trick_3));
        avatarViews = new com.makeramen.roundedimageview.RoundedImageView[3];
        avatarViews[0] = ((com.makeramen.roundedimageview.RoundedImageView) findViewById(R.id.top_trick_1));
        avatarViews[1] = ((com.makeramen.roundedimageview.RoundedImageView) findViewById(R.id.top_trick_2));
        avatarViews[2] = ((com.makeramen.roundedimageview.RoundedImageView) findViewById(R.id.top_trick_3));
        rightAvatars = new com.makeramen.roundedimageview.RoundedImageView[3];
        rightAvatars[0] = ((com.makeramen.roundedimageview.RoundedImageView) findViewById(R.id.right_trick_1));
        rightAvatars[1] = ((com.makeramen.roundedimageview.RoundedImageView) findViewById(R.id.right_trick_2));
        rightAvatars[2] = ((com.makeramen.roundedimageview.RoundedImageView) findViewById(R.id.right_trick_3));

        // If either height came out zero, the same formulas run once more.
        if (this.cardHeight == 0 || this.cardHeight3 == 0) {
            this.cardHeight = getScaledOffset(baseHeight);
            this.cardWidth = (int) ((scaleFactor * baseHeight * this.cardHeight) / baseHeight);
            this.cardMargin = getScaledOffset(43);
            this.cardHeight3 = getScaledOffset(baseWidth);
            this.cardHeight2 = (int) ((scaleFactor * baseWidth * this.cardHeight3) / baseWidth);
            this.cardScale = ((float) this.cardHeight / (float) this.cardHeight3) * 0.9f;
            this.cardScale2 = 1.0f / cardScale * 1.5f;

        }

        runOnUiThread(new PlayerTimerTask(this, 2));
        // Group mode: with ads the margin is twice getBaseDimension times cardHeight / 72, without
        // ads getScaledOffset(43), and the scales use 0.91 and 1.35. Otherwise the margin is
        // getBaseDimension × cardHeight / 72 with ads and 0 without. With getBaseDimension 53 and
        // cardHeight 144 that is 212 in group mode and 106 otherwise.
        if (GamePreferences.isGroupMode()) {
            if (adsEnabled) {
                this.cardMargin = getBaseDimension() * 2 * this.cardHeight / baseHeight;
            } else {
                this.cardMargin = getScaledOffset(43);
            }
            this.cardScale = ((float) this.cardHeight / (float) this.cardHeight3) * 0.91f;
            this.cardScale2 = 1.0f / cardScale * 1.35f;
        } else {
            if (adsEnabled) {
                this.cardMargin = getBaseDimension() * this.cardHeight / baseHeight;
            } else {
                this.cardMargin = 0;
            }
        }


        // A zero cardHeight3 makes cardScale infinite and a zero cardScale makes cardScale2
        // infinite; these fallbacks keep the views drawable.
        if (Float.isInfinite(cardScale) || Float.isNaN(cardScale)) {
            cardScale = 1.5f;
        }
        if (Float.isInfinite(cardScale2) || Float.isNaN(cardScale2)) {
            cardScale2 = 1.01f;
        }
        if (GamePreferences.isGroupMode()) {
            ViewHelpers.setPlayingVisibilities(this, R.id.ll_footerLayout, View.VISIBLE, R.id.frm_GroupLayout, View.VISIBLE);
        } else {
            ViewHelpers.setPlayingVisibilities(this, R.id.ll_footerLayout, View.GONE, R.id.frm_GroupLayout, View.GONE);
        }
        if (adsEnabled) {
            findViewById(R.id.ll_footerLayout).setBackgroundResource(R.drawable.new_playing_footer_ad);
        } else {
            findViewById(R.id.ll_footerLayout).setBackgroundResource(R.drawable.new_playing_footer);
        }
        // Chat buttons are always hidden here.
        ViewHelpers.setPlayingVisibilities(this, R.id.btn_chat_grouping, View.GONE, R.id.tv_chat_grouping_Counter, View.GONE);
        findViewById(R.id.btn_chat).setVisibility(View.GONE);


    }

    /**
     * Creates the hidden dealer marker in frm_dealer and keeps it in centerMarker, then restores
     * the saved timer choice from mbn and mbt and starts the countdown. With no saved length, -1,
     * option 0 is used, so an option of 30 seconds gives 30000 ms. Must run before
     * animateDealerIcon, which uses centerMarker without a null check.
     */
    public final void setupDealer() {

        final ImageView dealer = new ImageView(this);
        dealer.setX((getScaledOffset(GamePreferences.getScreenWidth() / 2)));
        dealer.setY((getScaledOffset(GamePreferences.getScreenHeight() / 2)));

        dealer.setImageResource(R.drawable.new_playing_dealer_bg);
        dealer.setVisibility(View.INVISIBLE);

        ((FrameLayout) findViewById(R.id.frm_dealer)).addView(dealer);

        this.centerMarker = dealer;
        betIndex = GamePreferences.prefs.getInt("mbn", 0);
        GameUtils.lastTimestamp = GamePreferences.prefs.getLong("mbt", -1L);
        if (GameUtils.lastTimestamp == -1L) {
            betIndex = 0;
            GameUtils.lastTimestamp = HomeScreen.diamondValues[0] * 1000;
        }
        startTimer(GameUtils.lastTimestamp);
    }

    /**
     * Returns the x position of each card in the player's hand, laid out around ivMyCard7.
     */
    public final float[] computeCardPositions(int numCards) {
        float[] positions = new float[numCards];
        int[] location = new int[2];

        findViewById(R.id.ivMyCard7).getLocationInWindow(location);

        ArrayList<Float> xOffsets = new ArrayList<>();
        float spacing;
        // In group mode cards sit a full cardWidth apart in mode 3 and 0.75 cardWidth apart
        // otherwise; the group gaps below separate the groups.
        if (GamePreferences.isGroupMode()) {
            if (this.gameMode == 3) {
                spacing = this.cardWidth;
            } else {
                spacing = this.cardWidth * 0.75f;
            }
            if (!GamePreferences.isGroupMode()) {
                spacing = this.cardWidth * 0.9f;
            }
        } else {
            // Without grouping the hand spreads over the screen width less 30 units, capped at
            // 0.75 of the card's drawn width. With a usable width of 2340 and 13 cards that is
            // 180, cut to 0.75 × 100 × 1.51 ≈ 113. More than 13 cards get 0 spacing and stack.
            float availableWidth = (float) (GamePreferences.getScreenWidth() - getScaledOffset(30));
            float maxSpacing = 0.75f * (this.cardWidth * this.cardScale);
            if (numCards <= 13) {
                spacing = availableWidth / (float) numCards;
            } else {
                spacing = 0f;
            }

            if (spacing > maxSpacing) {
                spacing = maxSpacing;
            }

        }

        // Offsets are symmetric around 0: four cards at spacing 100 give -150, -50, 50, 150, and
        // three give -100, 0, 100.
        if (numCards % 2 == 0) {
            for (int i = 0; i < numCards / 2; i++) {
                float offset = (spacing / 2) + (i * spacing);
                xOffsets.add(offset);
                xOffsets.add(0, -offset);
            }
        } else {
            xOffsets.add(0f);
            for (int i = 0; i < numCards / 2; i++) {
                float offset = (i + 1) * spacing;
                xOffsets.add(offset);
                xOffsets.add(0, -offset);
            }
        }


        // Group mode adds extraGap before every third card, starting from a negative sum, which
        // keeps the groups roughly centred. Mode 3 with 9 cards and cardWidth 100 starts at -95
        // and gives groups at -95, 0 and 95; 13 cards in other modes start at -130 and give -130,
        // -45, 40 and 125, the last group holding four cards because no gap is added past numCards
        // - 4.
        int extraGap = (int) (gameMode == 3 ? (cardWidth * 0.95) : (cardWidth * 0.85));

        int gapSum = 0;

        if (GamePreferences.isGroupMode()) {
            if (gameMode == 3) {
                if (numCards >= 9) {
                    gapSum -= (int) (cardWidth * 0.95);
                } else if (numCards >= 6) {
                    gapSum -= (int) (cardWidth * 0.55);
                }
            } else {
                if (numCards == 13) {
                    gapSum -= (int) (cardWidth * 1.3);
                } else if (numCards == 10) {
                    gapSum -= (int) (cardWidth * 0.85);
                } else if (numCards == 7) {
                    gapSum -= (int) (cardWidth * 0.48);
                }
            }

        }
        for (int index = 0; index < numCards; index++) {
            if (GamePreferences.isGroupMode()) {
                if (this.gameMode == 3) {
                    if (index != 0 && index % 3 == 0) {
                        gapSum += extraGap;
                    }
                } else if (index != 0 && index % 3 == 0 && index <= numCards - 4) {
                    gapSum += extraGap;

                }
            }
            // Each x is the anchor's window x plus its offset and group gap, less 2 units.
            positions[index] = location[0] + xOffsets.get(index) + gapSum - getScaledOffset(2);
        }
        return positions;
    }

    /**
     * Posts PlayerTimerTask step 0 to the scheduler without delay.
     */
    public final void postRefresh() {
        final PlayerTimerTask task = new PlayerTimerTask(this, 0);
        handler.post(task);
    }

    /**
     * Restarts from the splash screen when the stored process id differs from the current one.
     */
    public final boolean checkPidMismatch() {
        // A stored pid of 0 counts as no record and never triggers a restart.
        if (GamePreferences.getPid() != 0 && GamePreferences.getPid() != android.os.Process.myPid()) {
            Log.d("MyPID__" + getClass().getSimpleName(), "GamePreferences.getPid() != android.os.Process.myPid(): -------->   " + android.os.Process.myPid());
            instance = null;
            finishAffinity();
            startActivity(new Intent(this, Splash.class));
            return true;
        }
        return false;
    }

    /**
     * Slides every card of the user's hand back to its slot, first resetting its state, tag and
     * scale to cardScale. The row's y is the screen height less cardHeight and cardMargin; with
     * 1080, 144 and 106 that is 830. The duration is the interval times speed, and in group mode
     * the frames follow with the same scaled interval.
     */
    public final void animateCardsIn(final int playaniInterval) {
        int index = 0;
        if (GameUtils.cacheMap != null) {
            if (GameUtils.cacheMap.get(index).cards != null) {
                int centerY = GamePreferences.getScreenHeight();
                int noOfCards = GameUtils.cacheMap.get(index).cards.size();
                float[] cardPositions = computeCardPositions(noOfCards);
                float finalY = centerY - (this.cardHeight + this.cardMargin);
                for (int i = 0; i < noOfCards; i++) {
                    CardView mCardView = GameUtils.cacheMap.get(index).cards.get(i);
                    mCardView.clearState();
                    mCardView.setVisibility(View.VISIBLE);
                    mCardView.refreshState();
                    mCardView.bringToFront();
                    mCardView.setTag(mCardView.getCardTag());
                    mCardView.setScaleX(cardScale);
                    mCardView.setScaleY(cardScale);
                    PropertyValuesHolder shiftX = PropertyValuesHolder.ofFloat(View.X, cardPositions[i]);
                    PropertyValuesHolder shiftY = PropertyValuesHolder.ofFloat(View.Y, finalY);

                    ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(mCardView, shiftX, shiftY);
                    // The animation length scales with the stored speed value. A value of 0 makes
                    // the move instant.
                    animator.setDuration((long) (GamePreferences.getSpeed() * playaniInterval)); // Set the duration of the animation
                    animator.start();

                }
                if (GamePreferences.isGroupMode()) {
                    animateCardDeal(playaniInterval, true);
                }
            }
        }
    }

    /**
     * Creates a hidden, scaled card view and adds it to the parent layout.
     */
    public final CardView createCard(String str) {
        CardView cardView = new CardView(this);
        // setCard takes the height first, then the width.
        cardView.setCard(cardHeight, cardWidth, str);

        cardView.setVisibility(View.GONE);
        cardView.bringToFront();

        // An infinite or NaN cardScale is replaced with 1.01 before use.
        if (Float.isInfinite(cardScale) || Float.isNaN(cardScale)) {
            cardScale = 1.01f;
        }

        cardView.setScaleX(cardScale);
        cardView.setScaleY(cardScale);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                cardWidth,
                cardHeight
        );

        cardView.setLayoutParams(layoutParams);

        FrameLayout parent = findViewById(R.id.frmParentLayout);
        parent.addView(cardView, layoutParams);

        return cardView;
    }

    /**
     * Runs the start task synchronously.
     */
    public final void runAndWait() {
        // The state is captured when the thread object is built, so callers must set currentState
        // before calling.
        PlayingStartThread playingStartThread = new PlayingStartThread(this, currentState);
        // run() is called directly rather than start(), so the state's work happens on the calling
        // thread; join on a thread that was never started returns at once.
        playingStartThread.run();

        try {
            playingStartThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pauses (true) or resumes (false) both schedulers.
     */
    public final void setHandlersPaused(boolean z) {
        Scheduler tcHandler = this.handler;
        if (z) {
            if (tcHandler != null) {
                // Pausing only sets the flag on each scheduler; resuming goes through resume().
                tcHandler.paused = true;
            }

            Scheduler tcHandler2 = cardsHolder;
            if (tcHandler2 != null) {
                tcHandler2.paused = true;
            }
            return;
        }

        if (tcHandler != null) {
            tcHandler.resume();
        }

        Scheduler tcHandler2 = cardsHolder;
        if (tcHandler2 != null) {
            tcHandler2.resume();
        }
    }

    /**
     * Posts an update to the UI thread, except in game mode 3.
     */
    public final void refreshOnUiThread(boolean z) {
        // In mode 3 PlayingUpdater step 0 is never posted, so applyLayout's call does nothing
        // there.
        if (gameMode == 3) {
            return;
        }
        runOnUiThread(new PlayingUpdater(this, z, 0));
    }

    /**
     * Brings the banner back when ads are on and it is not visible: no network destroys it, a
     * loaded ad (tag TRUE) resumes and shows, and otherwise the view is bound or an ad requested.
     * AdListenerAdapter step 3 is attached after each load request. onWindowFocusChanged calls
     * this whenever focus returns.
     */
    public final void refreshAd() {
        if (adsEnabled && !GamePreferences.isAdFree()) {
            if (adView == null || adView.getVisibility() != View.VISIBLE) {
                if (!GamePreferences.isNetworkAvailable(this)) {
                    if (adView != null) {
                        adView.destroy();
                    }
                    return;
                }

                // The tag holds whether an ad has loaded; onCreate and the binding below set it to
                // FALSE.
                if (adView != null && ((Boolean) adView.getTag()).booleanValue()) {
                    this.adView.resume();
                    this.adView.setVisibility(View.VISIBLE);
                    return;
                }

                if (!isFinishing() && !GamePreferences.isAdFree() && GamePreferences.isNetworkAvailable(this)) {
                    // The first call only binds the view and marks it not loaded, and the ad
                    // request is made on a later call. FOCUS_BLOCK_DESCENDANTS keeps the ad from
                    // taking focus.
                    if (adView == null) {
                        this.adView = findViewById(R.id.adView);
                        adView.setTag(Boolean.FALSE);
                        this.adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                    } else {
                        adView.loadAd(new AdRequest.Builder().build());
                        adView.setAdListener(new AdListenerAdapter(this, 3));
                    }
                    return;
                }
                // Reached when the activity is finishing, the user is ad-free, or the network
                // check now fails; the layout's ad view is then hidden and takes no space.
                this.findViewById(R.id.adView).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows a dimmed overlay with a progress bar and hands both to a task
     * scheduled after the given delay.
     */
    public final void showLoadingOverlay(long j) {
        final ImageView imageView = new ImageView(this);

        final ProgressBar progressBar = new ProgressBar(this);
        ProgressBar progressBar2 = progressBar;

        // bringToFront runs before the two views are added, so their stacking comes from the
        // addView order and the spinner, added last, draws on top.
        progressBar2.bringToFront();
        imageView.bringToFront();

        imageView.setBackgroundColor(Color.parseColor("#8c000000"));

        ((FrameLayout) findViewById(R.id.frmMain))
                .addView(imageView, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                ));

        ((FrameLayout) findViewById(R.id.frmMain))
                .addView(progressBar2, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER
                ));

        Scheduler downloadHandler = this.handler;

        final com.google.android.gms.common.api.internal.l0_2 r = new com.google.android.gms.common.api.internal.l0_2(this,
                                                                               imageView, progressBar2, 5);

        // The overlay and spinner are passed to an l0_2 runnable that the scheduler runs after j
        // ms.
        downloadHandler.schedule(r, j);
    }

    /**
     * Increments the games-played counter of the current mode.
     */
    public final void incrementPlayCount() {
        // Mode 3 counts games under gpmk; other modes read getGamesPlayed and write gpm.
        if (gameMode == 3) {
            int i2 = GamePreferences.prefs.getInt("gpmk", 0) + 1;
            GamePreferences.editor.putInt("gpmk", i2);
            GamePreferences.editor.apply();
        } else {
            int i2 = GamePreferences.getGamesPlayed() + 1;
            GamePreferences.editor.putInt("gpm", i2);
            GamePreferences.editor.apply();
        }
    }

    public final void checkMagicCoins(int  i) {
            ArrayList<String> magicCoinlist = new ArrayList<>();
            // The stored MAGIC_COINS_PROGRESS plus i is checked, not stored; one entry is added
            // when it qualifies, and the list goes to t_2 empty or not.
            boolean isLevelUp = GamePreferences.isMagicCoinEligible(GamePreferences.prefs.getInt(PrefKeys.MAGIC_COINS_PROGRESS, 0) + i);
            if (isLevelUp)
                magicCoinlist.add("a-Collect coins from magic coins");
            new com.bumptech.glide.manager.t_2(this, null, magicCoinlist, false);
    }

    /**
     * Clears the group layout, adds a new CardGroupView and re-adds all group views.
     */
    public final void addGroupView(double d, double d2, int i) {
        // The width is the absolute distance between the two x values, so their order does not
        // matter: 400 and 700 give 300.
        int iAbs = (int) Math.abs(d2 - d);

        FrameLayout frm_GroupLayout = (FrameLayout) findViewById(R.id.frm_GroupLayout);

        // The layout is cleared and refilled from groupViews, so its children keep the list's
        // order, which removeCardFromGroup relies on.
        frm_GroupLayout.removeAllViews();

        CardGroupView cardGroupView = new CardGroupView(this, iAbs, i);

        this.groupViews.add(cardGroupView);

        for (int i2 = 0; i2 < this.groupViews.size(); i2++) {
            frm_GroupLayout.addView((View) this.groupViews.get(i2));
        }
    }

    /**
     * Hides the arrow and schedules the deal task.
     */
    public final void startDealing() {
        // State 14 is replaced by 15 with no runAndWait between, so only 15 is current when the
        // deal task runs.
        this.currentState = 14;

        findViewById(R.id.btnArrow).setVisibility(View.GONE);
        this.currentState = 15;

        Scheduler scheduler = this.handler;
        // PlayingDealTask receives the current turn's seat and runs after 100 ms; gameOver is
        // cleared once it is queued.
        PlayingDealTask playingDealTask = new PlayingDealTask(this, this.currentTurn, 0);

        scheduler.schedule(playingDealTask, 100);
        this.gameOver = false;
    }

    /**
     * Starts a round: prepares the card views, shuffles the deck and, when
     * bot cards could be picked, offers them in a popup before dealing.
     */
    public final void startRound() {
        autoWinActive = false;

        // Mode 3 keeps no round history between rounds: each round starts with playerList empty.
        if (gameMode == 3) {
            playerList.clear();
        }

        this.currentState = 3;
        runAndWait();

        // The visible deck pile goes in backgroundImage, then 28 hidden face-down cards that
        // animateCardToSeat deals out.
        this.backgroundImage = createCardView(true);

        for (int i = 0; i < 28; i++) {
            discardViews.add(createCardView(false));
        }

        this.handNumber = -1;

        ProxyHandler proxyHandler = new ProxyHandler(this, 17);

        // Shuffle the deck
        ArrayList<String> shuffledDeck = new ArrayList<>();
        shuffledDeck = new ArrayList<>(Arrays.asList(CardView.ALL_CARDS));
        Collections.shuffle(shuffledDeck);

        // The bot cards are picked from a second shuffle of the deck
        ArrayList<String> botCards = new ArrayList<>();
        ArrayList<String> pickDeck = new ArrayList<>(shuffledDeck);
        Collections.shuffle(pickDeck);

        botCards = new ArrayList<>();

        // Four equally likely ways of picking bot cards: drawMeld, drawSet, a run of adjacent
        // ranks, or three cards of one set whose ranks are not next to the first.
        int methodNo = new Random().nextInt(4);

        if (methodNo == 0) {
            botCards = CardView.drawMeld(pickDeck, false);
        } else if (methodNo == 1) {
            botCards = CardView.drawSet(pickDeck, false);
        } else if (methodNo == 2) {
            botCards = new ArrayList<>();
            int runCardRank = 0;
            // Builds a run of three around the first card: with one card, a rank one above appends
            // and one below prepends, both checked by CardView.canAdd; with two, a rank two above
            // the first appends or one below prepends. Cards 5, then 6, then 4 give [4, 5, 6].
            for (int i = 0; i < pickDeck.size(); i++) {
                String selectedCard = pickDeck.get(i);
                String[] str_selectedCardDetails = selectedCard.split("-");
                String selectedCardSet = str_selectedCardDetails[0];
                int rankToCompare = Integer.parseInt(str_selectedCardDetails[1]);
                if (botCards.size() == 0) {
                    botCards.add(selectedCard);
                } else {
                    runCardRank = Integer.parseInt(botCards.get(0).split("-")[1]);
                    if (botCards.size() == 1) {
                        if (rankToCompare == runCardRank + 1 && CardView.canAdd(botCards, selectedCard)) {
                            botCards.add(selectedCard);
                        } else if (rankToCompare == runCardRank - 1 && CardView.canAdd(botCards, selectedCard)) {
                            botCards.add(0, selectedCard);
                        }
                    } else if (botCards.size() == 2) {
                        if (rankToCompare == runCardRank + 2) {
                            botCards.add(selectedCard);
                        } else if (rankToCompare == runCardRank - 1) {
                            botCards.add(0, selectedCard);
                        }
                    } else {
                        int thirdRank = Integer.parseInt(((String) ViewHelpers.getFromEnd(botCards, 1)).split("-")[1]);
                        if (rankToCompare == runCardRank - 1) {
                            botCards.add(0, selectedCard);
                        } else if (rankToCompare == thirdRank + 1) {
                            botCards.add(selectedCard);
                        }
                    }
                    if (botCards.size() >= 3) {
                        break;
                    }
                }
            }
            // Fewer than three cards found: no bot cards
            if (botCards.size() < 3) {
                botCards = null;
            }
        } else {
            botCards = new ArrayList<>();
            String cardSet = "";
            int firstRank = -1;
            // Keeps cards of the first card's set whose rank is not next to the first card's rank:
            // after b-7, b-8 is skipped while b-2 and b-11 are taken, giving three cards.
            for (int i = 0; i < pickDeck.size(); i++) {
                String selectedCard = pickDeck.get(i);
                String[] str_selectedCardDetails = selectedCard.split("-");
                String selectedCardSet = String.valueOf(str_selectedCardDetails[0]);
                int rankToCompare = Integer.parseInt(str_selectedCardDetails[1]);
                if (botCards.size() == 0) {
                    firstRank = rankToCompare;
                    cardSet = selectedCardSet;
                    botCards.add(selectedCard);
                } else {
                    // Same set as the first card, but not next to its rank
                    if (selectedCardSet.equals(cardSet) && !(firstRank == rankToCompare + 1 || firstRank == rankToCompare - 1)) {
                        botCards.add(selectedCard);
                    }
                    if (botCards.size() >= 3) {
                        break;
                    }
                }
            }
            // Fewer than three cards found: no bot cards
            if (botCards.size() < 3) {
                botCards = null;
            }
        }

        // The popup is skipped when no cards were picked; only the shuffled deck is passed on.
        if (botCards == null || botCards.size() == 0) {
            Activity activity = GameUtils.activity;

            Objects.toString(botCards);

            proxyHandler.scheduleListTask(shuffledDeck);
        } else {
            final int themeResId = R.style.Theme_Transparent;

            // Not cancelable, so back and outside taps do not close it.
            final ScaledDialog dialogWantThisCard = new ScaledDialog(this,
                                                                     themeResId, 1);
            dialogWantThisCard.lastClickTime = 0;
            dialogWantThisCard.requestWindowFeature(1);
            dialogWantThisCard.setContentView(R.layout.popup_want_this_card_pellatix);
            dialogWantThisCard.setCancelable(false);
            dialogWantThisCard.getWindow().getAttributes().windowAnimations = R.style.ScalePopupAnimation;
            dialogWantThisCard.ownerActivity = this;
            int i = 268;
            int i2 = 419;
            // The popup is sized from a 419 by 268 design: its height is scaleSingle(268) and its
            // width keeps that ratio.
            int i3 = ScaledDialog.scaleSingle(i);
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) dialogWantThisCard.findViewById(R.id.wtc_ha_frm_main).getLayoutParams();
            layoutParams2.height = i3;
            layoutParams2.width = (i2 * i3) / i;
            int i4 = 36;
            int i5 = ScaledDialog.scaleSingle(i4);
            FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) dialogWantThisCard.findViewById(R.id.wtc_ha_tv_title).getLayoutParams();
            layoutParams3.height = i5;
            int i6 = 140;
            layoutParams3.width = (i6 * i5) / i4;
            layoutParams3.topMargin = (i5 * 6) / i4;
            TextView textView = (TextView) dialogWantThisCard.findViewById(R.id.wtc_ha_tv_title);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaledDialog.scaleSingle(13));
            textView.setTypeface(GamePreferences.boldTypeface);
            int i7 = ScaledDialog.scaleSingle(20);
            FrameLayout.LayoutParams layoutParams4 = (FrameLayout.LayoutParams) dialogWantThisCard.findViewById(R.id.wtc_ha_lin_center).getLayoutParams();
            layoutParams4.leftMargin = i7;
            layoutParams4.rightMargin = i7;
            layoutParams4.bottomMargin = i7;
            layoutParams4.topMargin = ScaledDialog.scaleSingle(52);
            TextView textView2 = (TextView) dialogWantThisCard.findViewById(R.id.wtc_ha_tv_desc1);
            textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaledDialog.scaleSingle(15));
            textView2.setTypeface(GamePreferences.boldTypeface);
            TextView textView3 = (TextView) dialogWantThisCard.findViewById(R.id.wtc_ha_tv_desc2);
            textView3.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaledDialog.scaleSingle(15));
            textView3.setTypeface(GamePreferences.boldTypeface);
            TextView textView4 = (TextView) dialogWantThisCard.findViewById(R.id.wtc_ha_tv_desc3);
            textView4.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaledDialog.scaleSingle(15));
            textView4.setTypeface(GamePreferences.boldTypeface);
            int i8 = 93;
            int i9 = ScaledDialog.scaleSingle(i8);
            LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) dialogWantThisCard.findViewById(R.id.wtc_ha_frm_card_main).getLayoutParams();
            layoutParams5.height = i9;
            layoutParams5.width = (i9 * 272) / i8;
            int i10 = (i9 * 5) / i8;
            layoutParams5.bottomMargin = i10;
            layoutParams5.topMargin = i10;
            FrameLayout.LayoutParams layoutParams6 = (FrameLayout.LayoutParams) dialogWantThisCard.findViewById(R.id.wtc_ha_frm_card_1).getLayoutParams();
            layoutParams6.height = ScaledDialog.computeButtonSize()[1];
            layoutParams6.width = ScaledDialog.computeButtonSize()[0];

            // Three cards sit 35 units from the middle slot on both sides; any other count uses 17
            // units.
            if (botCards.size() == 3) {
                layoutParams6.rightMargin = ScaledDialog.scaleSingle(35);
            } else {
                layoutParams6.rightMargin = ScaledDialog.scaleSingle(17);
            }

            FrameLayout.LayoutParams layoutParams7 = (FrameLayout.LayoutParams) dialogWantThisCard.findViewById(R.id.wtc_ha_frm_card_2).getLayoutParams();
            layoutParams7.height = ScaledDialog.computeButtonSize()[1];
            layoutParams7.width = ScaledDialog.computeButtonSize()[0];

            if (botCards.size() == 3) {
                layoutParams7.leftMargin = 0;
            } else {
                layoutParams7.leftMargin = ScaledDialog.scaleSingle(17);
            }

            FrameLayout.LayoutParams layoutParams8 = (FrameLayout.LayoutParams) dialogWantThisCard.findViewById(R.id.wtc_ha_frm_card_3).getLayoutParams();
            layoutParams8.height = ScaledDialog.computeButtonSize()[1];
            layoutParams8.width = ScaledDialog.computeButtonSize()[0];
            if (botCards.size() == 3) {
                layoutParams8.leftMargin = ScaledDialog.scaleSingle(35);
            } else {
                layoutParams8.leftMargin = ScaledDialog.scaleSingle(17);
            }

            int i11 = 75;
            int i12 = ScaledDialog.scaleSingle(i11);
            ((LinearLayout.LayoutParams) dialogWantThisCard.findViewById(R.id.wtc_ha_lin_buttons).getLayoutParams()).height = i12;
            int i13 = 40;
            int i14 = ScaledDialog.scaleSingle(i13);
            LinearLayout.LayoutParams layoutParams9 = (LinearLayout.LayoutParams) dialogWantThisCard.findViewById(R.id.wtc_ha_frm_get_meld_btn).getLayoutParams();
            layoutParams9.height = i14;
            layoutParams9.width = (i14 * 101) / i13;
            TextView textView5 = (TextView) dialogWantThisCard.findViewById(R.id.wtc_ha_tv_get_meld);
            textView5.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaledDialog.scaleSingle(13));
            textView5.setTypeface(GamePreferences.boldTypeface);
            int i15 = 28;
            int i16 = ScaledDialog.scaleSingle(i15);
            FrameLayout.LayoutParams layoutParams10 = (FrameLayout.LayoutParams) dialogWantThisCard.findViewById(R.id.wtc_ha_iv_ad_icon).getLayoutParams();
            layoutParams10.height = i16;
            layoutParams10.width = (i16 * 24) / i15;
            int i17 = 25;
            layoutParams10.leftMargin = (i16 * -5) / i15;
            int i18 = ScaledDialog.scaleSingle(i17);
            LinearLayout.LayoutParams layoutParams11 = (LinearLayout.LayoutParams) dialogWantThisCard.findViewById(R.id.wtc_ha_frm_tap_to_continue).getLayoutParams();
            layoutParams11.height = i18;
            layoutParams11.topMargin = (i18 * 7) / i17;
            dialogWantThisCard.findViewById(R.id.wtc_ha_frm_tap_to_continue).setPadding(ScaledDialog.scaleSingle(10), 0, ScaledDialog.scaleSingle(10), 0);
            TextView textView6 = (TextView) dialogWantThisCard.findViewById(R.id.wtc_ha_tv_tap_to_continue);
            textView6.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaledDialog.scaleSingle(12));
            textView6.setTypeface(GamePreferences.boldTypeface);
            int i19 = ScaledDialog.scaleSingle(1);
            FrameLayout.LayoutParams layoutParams12 = (FrameLayout.LayoutParams) dialogWantThisCard.findViewById(R.id.wtc_iv_underline).getLayoutParams();
            layoutParams12.height = i19;
            layoutParams12.bottomMargin = i19 * 5;
            int popupCardHeight = ScaledDialog.computeButtonSize()[1];
            // Popup cards are 0.7 as wide as they are tall.
            int i20 = (int) (popupCardHeight * 0.699999988079071);

            FrameLayout wtc_ha_frm_card_1 = (FrameLayout) dialogWantThisCard.findViewById(R.id.wtc_ha_frm_card_1);
            FrameLayout wtc_ha_frm_card_2 = (FrameLayout) dialogWantThisCard.findViewById(R.id.wtc_ha_frm_card_2);
            FrameLayout wtc_ha_frm_card_3 = (FrameLayout) dialogWantThisCard.findViewById(R.id.wtc_ha_frm_card_3);
            FrameLayout[] frameLayoutsDefault = {wtc_ha_frm_card_1, wtc_ha_frm_card_2, wtc_ha_frm_card_3};

            // Each picked card fills one of the three frames, so botCards must hold no more than
            // three here.
            for (int i_card = 0; i_card < botCards.size(); i_card++) {
                CardView cardView = new CardView((Playing) dialogWantThisCard.ownerActivity);
                cardView.setCard(popupCardHeight, i20, botCards.get(i_card));
                cardView.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(i20, popupCardHeight);
                cardView.setLayoutParams(layoutParams);
                ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER_VERTICAL;

                cardView.showFace();
                frameLayoutsDefault[i_card].addView(cardView, layoutParams);
            }

            // The tap-to-continue row starts transparent, and TaskRunnable step 16 gets the dialog
            // after 1500 ms.
            dialogWantThisCard.findViewById(R.id.wtc_ha_frm_tap_to_continue).setAlpha(0f);

            Runnable runnableBanner = new TaskRunnable(16, dialogWantThisCard,
                                                                    this, false);
            new Handler().postDelayed(runnableBanner, 1500);

            // Show without focus so the dialog takes over the activity's system UI visibility
            if (!(isFinishing() || dialogWantThisCard.isShowing())) {
                dialogWantThisCard.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                dialogWantThisCard.show();
                dialogWantThisCard.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
                View decorView = dialogWantThisCard.getWindow().getDecorView();
                decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(decorView, this, 4));
                dialogWantThisCard.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }

            // Two ways on: the meld button passes the deck and the picked cards to
            // ShuffledCardsTask through AdClickListener5, while tap to continue passes only the
            // deck to ChainCallback.
            ShuffledCardsTask getMeldTCWantThis = new ShuffledCardsTask(this, proxyHandler, shuffledDeck, botCards);
            dialogWantThisCard.findViewById(R.id.wtc_ha_frm_get_meld_btn).setOnClickListener(new AdClickListener5(dialogWantThisCard, getMeldTCWantThis));

            ChainCallback dealWantThisCard = new ChainCallback(proxyHandler, shuffledDeck);
            dialogWantThisCard.findViewById(R.id.wtc_ha_frm_tap_to_continue).setOnClickListener(new TapToContinueClickListener(dialogWantThisCard, dealWantThisCard));
        }

    }

    /**
     * Refills the card queue with 0, 2 and, unless the flag is set, another 0,
     * in random order.
     */
    public final void shuffleOrderList(boolean isNonTwoDiscardSuit) {
        this.cardQueue.clear();

        this.cardQueue.add(0);
        this.cardQueue.add(2);
        if (!isNonTwoDiscardSuit) {
            this.cardQueue.add(0);
        }

        // With three bots refreshPlayers takes one value each, so one bot gets 2; with the flag
        // set only two values exist and the third bot gets 0 from the empty queue.
        Collections.shuffle(this.cardQueue);
    }


    /**
     * Returns the index of the player holding the highest four of a kind,
     * or -1 if none does or the game mode is not 3.
     **/
    public final int findFourOfKindPlayer() {
        if (gameMode != 3) {
            return -1;
        }

        int lastReserveInsertPos = -1;
        int i_presentCard_weight = 0;
        int foFoAKindEverPresent = -1;

        // Seats are read by int keys 0 to size-1. Each hand copy is sorted with CardComparator(24)
        // and runs of equal rank are counted; a run reaching four records that rank if it beats
        // the best so far.
        for (int index = 0; index < GameUtils.cacheMap.size(); index++) {
            ArrayList list = new ArrayList();
            list.addAll(((PlayerData) GameUtils.cacheMap.get(Integer.valueOf(index))).cards);
            Collections.sort(list, new CardComparator(24));

            int sameRankCardCnt = 0;
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    i_presentCard_weight = ((CardView) list.get(i)).getRank();
                    sameRankCardCnt += 1;
                } else if (i_presentCard_weight == ((CardView) list.get(i)).getRank()) {
                    sameRankCardCnt += 1;
                    if (sameRankCardCnt == 4) {
                        // The test is strict, so when two seats share the highest four-of-a-kind
                        // rank the earlier seat keeps it. A run longer than four counts once.
                        if (foFoAKindEverPresent < i_presentCard_weight) {
                            lastReserveInsertPos = index;
                            foFoAKindEverPresent = i_presentCard_weight;
                        }
                    }
                } else {
                    i_presentCard_weight = ((CardView) list.get(i)).getRank();
                    sameRankCardCnt = 1;
                }
            }
        }

        return lastReserveInsertPos;
    }

    /**
     * Walks bottomSeatCards in play order. A later play replaces the best when
     * isVersionGreaterOrEqual of its key against the best key is true, so two equal type-2 keys
     * give the later play the trick. The arrow image is set for the winner and the winner's cards
     * turn yellow. Returns -1 when nothing has been played, leaving the arrow as it was.
     */
    public final int findTrickWinner() {
        String str = "";
        int bestLevel = -1;
        for (int j = 0; j < bottomSeatCards.size(); j++) {
            if (bestLevel == -1) {
                str = ((TitledList) bottomSeatCards.get(j)).title;
                bestLevel = ((TitledList) bottomSeatCards.get(j)).level;
            } else if (isVersionGreaterOrEqual(((TitledList) bottomSeatCards.get(j)).title, str)) {
                str = ((TitledList) bottomSeatCards.get(j)).title;
                bestLevel = ((TitledList) bottomSeatCards.get(j)).level;
            }
        }
        Activity activity = GameUtils.activity;
        if (bestLevel == 0) ((ImageView) findViewById(R.id.btnArrow)).setImageResource(R.drawable.new_re_btn_arrow_bottom);
        if (bestLevel == GameUtils.PHASE_1) ((ImageView) findViewById(R.id.btnArrow)).setImageResource(R.drawable.new_re_btn_arrow_left);
        if (bestLevel == GameUtils.PHASE_3) ((ImageView) findViewById(R.id.btnArrow)).setImageResource(R.drawable.new_re_btn_arrow_right);
        if (bestLevel == GameUtils.PHASE_2) ((ImageView) findViewById(R.id.btnArrow)).setImageResource(R.drawable.new_re_btn_arrow_top);
        for (int j2 = 0; j2 < bottomSeatCards.size(); j2++) {
            if (bestLevel == ((TitledList) bottomSeatCards.get(j2)).level) {
                for (int i = 0; i < ((TitledList) bottomSeatCards.get(j2)).items.size(); i++) {
                    PorterDuff.Mode mode = PorterDuff.Mode.MULTIPLY;
                    ((CardView) ((TitledList) bottomSeatCards.get(j2)).items.get(i)).setCardColor(CardColor.Yellow);
                }
            }
        }
        return bestLevel;
    }

    /**
     * Closes dialogs, clears the hint flag, runs state 17 and starts WinAnimationTask with the
     * winning seats and both flags after 500 ms.
     */
    public final void announceWinners(ArrayList arrayList, boolean z, boolean z2) {
        playerList.size();
        Activity activity = GameUtils.activity;
        Objects.toString(arrayList);
        closeDialogs();
        currentState = 17;
        GamePreferences.setHintShown(false);
        runAndWait();
        handler.schedule(new WinAnimationTask(this, arrayList, z, z2), 500L);
    }

    /**
     * Draws a coin amount from glyph images. Each character is looked up in GameUtils.amountChars,
     * green glyphs by default, and its glyph scaled into a 38 by 32 box: a 60 by 40 glyph becomes
     * 38 by 25 and a 40 by 80 glyph 16 by 32, before getScaledOffset. A character missing from
     * amountChars gives index -1 and the array read throws. An empty string returns null.
     */
    public final Bitmap createTextBitmap(String str) {
        ArrayList arrayList = new ArrayList();
        int[] glyphIds = GameUtils.amountGreenGlyphIds;
        Bitmap bitmap = null;
        if (!str.equals("")) {
            char[] charArray = str.toCharArray();
            // A leading minus sign switches to the red glyph set
            if (charArray[0] == '-') {
                glyphIds = GameUtils.amountRedGlyphIds;
            }
            for (char valueOf : charArray) {
                int i = 0;
                while (true) {
                    if (i >= GameUtils.amountChars.length) {
                        i = -1;
                        break;
                    } else if (valueOf == GameUtils.amountChars[i]) break;
                    else
                        i++;
                }
                int i2 = glyphIds[i];
                Bitmap b2 = BitmapFactory.decodeResource(getResources(), i2);
                int k = b2.getWidth();
                int i5 = b2.getHeight();
                int scaledWidth = 38;
                int scaledHeight;
                if (k > i5) {
                    scaledHeight = (int) (((float) i5) / (((float) k) / 38.0f));
                } else {
                    if (i5 > k) {
                        scaledWidth = (int) (((float) k) / (((float) i5) / 32.0f));
                    }
                    scaledHeight = 32;
                }
                arrayList.add(Bitmap.createScaledBitmap(b2, getScaledOffset((int) (((float) scaledWidth) * 1.0f)), getScaledOffset((int) (((float) scaledHeight) * 1.0f)), true));
            }
            int i8 = 0;
            int i3 = 0;
            // Width adds each glyph plus 10 density units and height is the last glyph plus 10;
            // drawing steps only 3 units per glyph, leaving spare room at the right.
            for (int j = 0; j < arrayList.size(); j++) {
                i3 += GameUtils.scaleByDensity(10) + ((Bitmap) arrayList.get(j)).getWidth();
                i8 = GameUtils.scaleByDensity(10) + ((Bitmap) arrayList.get(j)).getHeight();
            }
            try {
                bitmap = Bitmap.createBitmap(i3, i8, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);

                int i10 = 0;
                for (int i11 = 0; i11 < arrayList.size(); i11++) {
                    canvas.drawBitmap((Bitmap) arrayList.get(i11), (float) i10, 0.0f, null);
                    i10 += ((Bitmap) arrayList.get(i11)).getWidth() + GameUtils.scaleByDensity(3);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Leaves the table: the round and level counters reset, both schedulers are released and
     * emptied, tableReady clears, instance is nulled, and the activity finishes with a fade.
     */
    public final void exitGame() {
        GamePreferences.setRoundCount(0);
        GamePreferences.setLevelCount(0);
        GamePreferences.setRoundLevel(0);
        GameHolder gameMessageHandler = cardsHolder;
        if (gameMessageHandler != null) {
            gameMessageHandler.released = true;
            cardsHolder.removeCallbacksAndMessages(null);
        }
        Scheduler scheduler = handler;
        if (scheduler != null) {
            scheduler.released = true;
            handler.removeCallbacksAndMessages(null);
        }
        GameUtils.tableReady = false;
        x4_2.p(getApplicationContext(), true);
        instance = null;
        finish();
        overridePendingTransition(0, R.anim.fadein);
    }

    /**
     * Builds the marker used for the mode-3 trick marks: 10 units square, filled with the given
     * colour, with a 1-unit stroke of colour -1.
     */
    public final GradientDrawable createBorderDrawable(int i) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(1);
        gradientDrawable.setStroke(getScaledOffset(1), -1);
        gradientDrawable.setSize(getScaledOffset(10), getScaledOffset(10));
        gradientDrawable.setColor(i);
        return gradientDrawable;
    }

    /**
     * Height kept for the banner, 0 without ads. The first call caches it in playerAnimationCount,
     * so later changes to screen size are not picked up.
     */
    public final int getTopOffset() {
        if (!adsEnabled) {
            return 0;
        }
        if (playerAnimationCount == 0) {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int i;
            // Screens up to 400 dp high use 32 dp, taller ones 50 dp, each plus 3.
            if (((float) displayMetrics.heightPixels) / displayMetrics.density <= 400.0f) {
                i = 32;
            } else {
                i = 50;
            }
            // getScaledOffset is applied to the dp value here, the next method multiplies by
            // density, and getBaseDimension returns raw dp. With density 2 on a tall screen,
            // getSideInset gives 106 and getBaseDimension gives 53.
            playerAnimationCount = getScaledOffset(i + 3);
        }
        return playerAnimationCount;
    }

    public final int getSideInset() {
        if (!adsEnabled) {
            return 0;
        }
        if (scoreTeamA == 0) {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int i;
            if (((float) displayMetrics.heightPixels) / displayMetrics.density <= 400.0f) {
                i = 32;
            } else {
                i = 50;
            }
            scoreTeamA = (int) (((float) (i + 3)) * displayMetrics.density);
        }
        return scoreTeamA;
    }

    public final int getBaseDimension() {
        if (!adsEnabled) {
            return 0;
        }
        if (cardAnimationCount == 0) {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int i;
            if (((float) displayMetrics.heightPixels) / displayMetrics.density <= 400.0f) {
                i = 32;
            } else {
                i = 50;
            }
            cardAnimationCount = i + 3;
        }
        return cardAnimationCount;
    }

    public final void removeCardFromGroup(CardView cardView) {
        int j = -1;
        int j2 = 0;
        while (true) {
            if (j2 >= groupViews.size()) {
                break;
            }
            ArrayList<CardView> groupCards = ((CardGroupView) groupViews.get(j2)).getGroupCards();
            int i = 0;
            int size = groupCards.size();
            while (true) {
                if (i >= size) {
                    break;
                } else if (cardView.compareRank((CardView) groupCards.get(i)) == 0) {
                    j = j2;
                    break;
                } else {
                    i++;
                }
            }
            if (j == -1) {
                j2++;
            } else {
                break;
            }
        }
        if (j == -1) {
            j = 0;
        }
        // A full group of four also takes the group before it along
        if (!(groupViews.size() == 0 || j == 0 || ((CardGroupView) groupViews.get(j)).getGroupCards().size() != 4)) {
            groupViews.remove(j - 1);
            ((FrameLayout) findViewById(R.id.frm_GroupLayout)).removeViewAt(j - 1);
            float f = ((float) cardWidth) * cardScale;
            float[] computeCardPositions = computeCardPositions(((PlayerData) GameUtils.cacheMap.get(0)).cards.size());
            addGroupView((double) computeCardPositions[computeCardPositions.length - 4], (double) (computeCardPositions[computeCardPositions.length - 1] + f), j - 1);
            animateCardDeal(0, false);
            j--;
        }
        groupViews.remove(j);
        ((FrameLayout) findViewById(R.id.frm_GroupLayout)).removeViewAt(j);
    }

    public final void setCardBackImage(ImageView imageView, boolean z) {
        if (!z) {
            if (GamePreferences.getCardBackIndex() == 0 && gameMode == 3) {
                imageView.setImageResource(R.drawable.iv_blind_card_kitti);
                return;
            }
            imageView.setImageResource(CardView.cardBackImages[GamePreferences.getCardBackIndex()]);
            return;
        }
        if (GamePreferences.getCardBackIndex() == 0 && gameMode == 3) {
            imageView.setImageResource(R.drawable.iv_bunch_kitti);
        } else {
            imageView.setImageResource(CardView.deckImages[GamePreferences.getCardBackIndex()]);
        }
    }

    public final int takeShuffledSeatIndex() {
        ArrayList arrayList = this.availableIndices;
        if (arrayList.size() <= 0) {
            for (int i = 0; i < GameUtils.cardImageIds.length; i++) {
                arrayList.add(i);
            }
        }
        Collections.shuffle(arrayList);
        int intValue = ((Integer) arrayList.get(0)).intValue();
        arrayList.remove(0);
        return intValue;
    }

    public final int getScaledOffset(int i) {
        return ScaleUtil.scale(GameUtils.instance, 1.0f, (i * (GamePreferences.getScreenHeight() - getSideInset())));
    }

    public final void startNewRound() {
        showLoadingOverlay(1000);
        playerList.clear();
        currentState = -1;

        GamePreferences.editor.putBoolean(PrefKeys.KEY_SAVED_GAME, false);
        GamePreferences.editor.apply();

        runAndWait();
        closeDialogs();
        applyLayout();
        initViews();
        initPlayerViews();
        refreshPlayers(false);
        setupDealer();

        cardsHolder = new GameHolder(this, this, 2);
        incrementPlayCount();

        Random random = new Random();
        Activity b = GameUtils.activity;
        this.normalRoundIndex = random.nextInt(3) + 1;
        PlayerTimerTask x2 = new PlayerTimerTask(this, 9);
        // The round's start is delayed by 3000 ms times the speed setting, so with speed 0 the
        // task runs with no delay.
        long delay = (long) (3000.0f * GamePreferences.getSpeed());
        this.handler.schedule(x2, delay);
    }

    public final void highlightTurnSeat(int i) {

        if (gameMode == 3) {

            if (i == -1) {

                GradientDrawable drawable = createBorderDrawable(Color.parseColor("#000000"));
                for (int i1 = 0; i1 < bottomAvatars.length; i1++) {

                    bottomAvatars[i1].setBackground(drawable);
                    avatarImages[i1].setBackground(drawable);
                    avatarViews[i1].setBackground(drawable);
                    rightAvatars[i1].setBackground(drawable);
                }
            } else {
                bottomAvatars[bidHistory.size()].setBackground(createBorderDrawable(Color.RED));
                avatarImages[bidHistory.size()].setBackground(createBorderDrawable(Color.RED));
                avatarViews[bidHistory.size()].setBackground(createBorderDrawable(Color.RED));
                rightAvatars[bidHistory.size()].setBackground(createBorderDrawable(Color.RED));
                Activity b = GameUtils.activity;
                if (i == 0) {
                    bottomAvatars[bidHistory.size()].setBackground(createBorderDrawable(Color.GREEN));
                } else if (i == GameUtils.PHASE_1) {
                    avatarImages[bidHistory.size()].setBackground(createBorderDrawable(Color.GREEN));
                } else if (i == GameUtils.PHASE_2) {
                    avatarViews[bidHistory.size()].setBackground(createBorderDrawable(Color.GREEN));
                } else if (i == GameUtils.PHASE_3) {
                    rightAvatars[bidHistory.size()].setBackground(createBorderDrawable(Color.GREEN));
                }
            }
        }
    }

    public final void addCardToSeat(int i, String str) {
        CardView b = new CardView(this);
        b.setCard(this.cardHeight, this.cardWidth, str);
        b.setVisibility(View.GONE);
        ((PlayerData) GameUtils.cacheMap.get(i)).cards.add(b);
    }

    public final void updateTargetText() {
        if (gameMode == 3) {
            ((AutofitTextView) findViewById(R.id.tv_target_details)).setText("Pot : " + GameUtils.abbreviateAmount(lastActionTime * 4));
            return;
        }
        TextView tv_target_details = (AutofitTextView) findViewById(R.id.tv_target_details);
        StringBuilder sb;
        int max;
        if (gameMode == 1) {
            sb = new StringBuilder("Rounds : ");
            max = Math.min(playerList.size() + 1, minPlayers);
            sb.append(max);
            sb.append("/");
            max = minPlayers;
        } else {
            sb = new StringBuilder("Points : ");
            max = handCount2;
        }
        sb.append(max);
        tv_target_details.setText(sb.toString());
    }

    public final void addTrickRecord(int b1) {
        TrickRecord info = new TrickRecord();
        for (int i = 0; i < this.bottomSeatCards.size(); i++) {
            LinkedHashMap linkedHashMap = info.cardsBySeat;
            linkedHashMap.put(((TitledList) this.bottomSeatCards.get(i)).level, ((TitledList) this.bottomSeatCards.get(i)).items);
        }
        info.winnerSeat = b1;
        this.bidHistory.add(info);
    }

    public final void restoreGameState(JSONObject jSONObject) {
        try {
            this.currentTurn = jSONObject.getInt("CurrentTurn");
            this.lastActionTime = jSONObject.getLong("bootValue");
            this.minPlayers = jSONObject.getInt("NoOfRounds");
            this.handCount2 = jSONObject.getInt("MaxPoints");
            this.dealerSeat2 = jSONObject.getInt("Dealer");
            this.currentState = jSONObject.getInt("GamePhase");
            GameUtils.INITIAL_AMOUNT = jSONObject.getLong("TWinCoins");
            this.gameOver = jSONObject.getBoolean("scDataAdded");
            this.fixedDiffSeat = jSONObject.getInt("fixDiffSeat");
            this.normalRoundIndex = jSONObject.getInt("norRound");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            JSONArray jSONArray = jSONObject.getJSONArray("UserDetails");
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                Activity b = GameUtils.activity;
                PlayerData player;
                if (i == 0) {
                    player = new PlayerData(0, (RoundedImageView) findViewById(R.id.ivUserBottomPic), (TextView) findViewById(R.id.txtUserBottomCoins), (TextView) findViewById(R.id.tvUserBottomName), (FrameLayout) findViewById(R.id.frmUserBottomContainer));
                    GameUtils.cacheMap.put(0, player);
                } else {
                    int i2 = GameUtils.PHASE_3;
                    if (i == i2) {
                        player = new PlayerData(i2, (RoundedImageView) findViewById(R.id.ivUserRightPic), (TextView) findViewById(R.id.tvUserRightCoinsValue), (TextView) findViewById(R.id.tvUserRightName), (FrameLayout) findViewById(R.id.frmUserRightContainer));
                        GameUtils.cacheMap.put(i2, player);
                    } else {
                        int i3 = GameUtils.PHASE_1;
                        if (i == i3) {
                            player = new PlayerData(i3, (RoundedImageView) findViewById(R.id.ivUserLeftPic), (TextView) findViewById(R.id.tvUserLeftCoinsValue), (TextView) findViewById(R.id.tvUserLeftName), (FrameLayout) findViewById(R.id.frmUserLeftContainer));
                            GameUtils.cacheMap.put(i3, player);
                        } else {
                            player = new PlayerData(GameUtils.PHASE_2, (RoundedImageView) findViewById(R.id.ivUserTopPic), (TextView) findViewById(R.id.tvUserTopCoinsValue), (TextView) findViewById(R.id.tvUserTopName), (FrameLayout) findViewById(R.id.frmUserTopContainer));
                            GameUtils.cacheMap.put(GameUtils.PHASE_2, player);
                        }
                    }
                }

                if (i == 0) {
                    player.updateCoins(GamePreferences.getCoins());
                } else {
                    player.updateCoins(jSONObject2.getLong("U_Coins"));
                }
                player.setName(jSONObject2.getString("U_NAME"));
                player.wins = jSONObject2.getInt("U_Image");
                player.avatar.setImageResource(player.wins);
                player.setScore(jSONObject2.getInt("U_DIFF"));
                player.setAvatarIndex(jSONObject2.getInt("U_getImageIndexInArray"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONArray jSONArray2 = null;
        try {
            jSONArray2 = jSONObject.getJSONArray(GameUtils.userCardsKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < GameUtils.cacheMap.size(); i++) {
            GameUtils.cacheMap.get(i).getCards().clear();
        }
        try {
            for (int i = 0; i < jSONArray2.length(); i++) {
                JSONArray jSONArray = jSONArray2.getJSONArray(i);
                for (int j = 0; j < jSONArray.length(); j++) {
                    String string = jSONArray.getString(j);
                    addCardToSeat(i, string);
                }
            }
            for (int i = 0; i < GameUtils.cacheMap.get(0).getCards().size(); i++) {
                FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(this.cardWidth, this.cardHeight);
                ((FrameLayout) findViewById(R.id.frmUserCards)).addView((View) GameUtils.cacheMap.get(0).getCards().get(i), imageParams);
            }
            if (GameUtils.cacheMap.get(GameUtils.PHASE_2).getCards().size() > 0) {
                GameUtils.cacheMap.get(GameUtils.PHASE_2).cards = CardView.arrangeForSeat(GameUtils.cacheMap.get(GameUtils.PHASE_2).getCards(), GameUtils.PHASE_2);
            }
            for (int i = 0; i < GameUtils.cacheMap.get(GameUtils.PHASE_2).getCards().size(); i++) {
                FrameLayout.LayoutParams imageParams2 = new FrameLayout.LayoutParams(this.cardWidth, this.cardHeight);
                ((FrameLayout) findViewById(R.id.frmUserCards)).addView((View) GameUtils.cacheMap.get(GameUtils.PHASE_2).getCards().get(i), imageParams2);
                int[] iArr = new int[2];
                GameUtils.cacheMap.get(GameUtils.PHASE_2).getAvatar().getLocationInWindow(iArr);
                int i2 = iArr[0];
                int i3 = iArr[1] - getTopOffset();
                if (Float.isInfinite(this.cardScale2) || Float.isNaN(this.cardScale2)) {
                    this.cardScale2 = 1.01f;
                }
                GameUtils.cacheMap.get(GameUtils.PHASE_2).cards.get(i).setScaleX(this.cardScale2);
                GameUtils.cacheMap.get(GameUtils.PHASE_2).cards.get(i).setScaleY(this.cardScale2);
                GameUtils.cacheMap.get(GameUtils.PHASE_2).cards.get(i).setX(i2);
                GameUtils.cacheMap.get(GameUtils.PHASE_2).cards.get(i).setY(i3);
            }
            if (GameUtils.cacheMap.get(GameUtils.PHASE_3).getCards().size() > 0) {
                GameUtils.cacheMap.get(GameUtils.PHASE_3).cards = CardView.arrangeForSeat(GameUtils.cacheMap.get(GameUtils.PHASE_3).getCards(), GameUtils.PHASE_3);
            }
            for (int i = 0; i < GameUtils.cacheMap.get(GameUtils.PHASE_3).getCards().size(); i++) {
                FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(this.cardWidth, this.cardHeight);
                int[] iArr = new int[2];
                findViewById(R.id.ivUserRightPic).getLocationInWindow(iArr);
                ((FrameLayout) findViewById(R.id.frmUserCards)).addView((View) GameUtils.cacheMap.get(GameUtils.PHASE_3).getCards().get(i), imageParams);
                int[] iArr2 = new int[2];
                GameUtils.cacheMap.get(GameUtils.PHASE_3).getAvatar().getLocationInWindow(iArr2);
                int i2 = iArr2[0];
                int i3 = iArr2[1] - getTopOffset();
                if (Float.isInfinite(this.cardScale2) || Float.isNaN(this.cardScale2)) {
                    this.cardScale2 = 1.01f;
                }
                GameUtils.cacheMap.get(GameUtils.PHASE_3).cards.get(i).setScaleX(this.cardScale2);
                GameUtils.cacheMap.get(GameUtils.PHASE_3).cards.get(i).setScaleY(this.cardScale2);
                GameUtils.cacheMap.get(GameUtils.PHASE_3).cards.get(i).setX(i2);
                GameUtils.cacheMap.get(GameUtils.PHASE_3).cards.get(i).setY(i3);
            }
            if (GameUtils.cacheMap.get(GameUtils.PHASE_1).getCards().size() > 0) {
                GameUtils.cacheMap.get(GameUtils.PHASE_1).cards = CardView.arrangeForSeat(GameUtils.cacheMap.get(GameUtils.PHASE_1).getCards(), GameUtils.PHASE_1);
            }
            for (int i = 0; i < GameUtils.cacheMap.get(GameUtils.PHASE_1).getCards().size(); i++) {
                FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(this.cardWidth, this.cardHeight);
                int[] iArr = new int[2];
                findViewById(R.id.ivUserLeftPic).getLocationInWindow(iArr);
                ((FrameLayout) findViewById(R.id.frmUserCards)).addView((View) GameUtils.cacheMap.get(GameUtils.PHASE_1).getCards().get(i), imageParams);
                int[] iArr2 = new int[2];
                GameUtils.cacheMap.get(GameUtils.PHASE_1).getAvatar().getLocationInWindow(iArr2);
                int i2 = iArr2[0];
                int i3 = iArr2[1] - getTopOffset();
                if (Float.isInfinite(this.cardScale2) || Float.isNaN(this.cardScale2)) {
                    this.cardScale2 = 1.01f;
                }
                GameUtils.cacheMap.get(GameUtils.PHASE_1).cards.get(i).setScaleX(this.cardScale2);
                GameUtils.cacheMap.get(GameUtils.PHASE_1).cards.get(i).setScaleY(this.cardScale2);
                GameUtils.cacheMap.get(GameUtils.PHASE_1).cards.get(i).setX(i2);
                GameUtils.cacheMap.get(GameUtils.PHASE_1).cards.get(i).setY(i3);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONArray jSONArray3 = null;
        JSONArray jSONArray4 = null;
        try {
            jSONArray3 = jSONObject.getJSONArray(GameUtils.userPointsKey);
            jSONArray4 = jSONObject.getJSONArray(GameUtils.userPointsTempKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            for (int i = 0; i < jSONArray3.length(); i++) {
                Activity b = GameUtils.activity;
                if (i == 0) {
                    this.animDelay = jSONArray3.getInt(i);
                } else if (i == GameUtils.PHASE_1) {
                    this.animIndex = jSONArray3.getInt(i);
                } else if (i == GameUtils.PHASE_2) {
                    this.leftSeat = jSONArray3.getInt(i);
                } else if (i == GameUtils.PHASE_3) {
                    this.rightSeat = jSONArray3.getInt(i);
                }
            }
            if (jSONArray4 != null) {
                for (int i = 0; i < jSONArray4.length(); i++) {
                    Activity b = GameUtils.activity;
                    if (i == 0) {
                        this.dealerSeat = jSONArray4.getInt(i);
                    } else if (i == GameUtils.PHASE_1) {
                        this.scoreEast = jSONArray4.getInt(i);
                    } else if (i == GameUtils.PHASE_2) {
                        this.leadSeat = jSONArray4.getInt(i);
                    } else if (i == GameUtils.PHASE_3) {
                        this.roundScoreEast = jSONArray4.getInt(i);
                    }
                }
            }
            Log.d("ABCCCC", "getResumeGameData: " + this.animDelay + " / " + this.rightSeat + " / " + this.leftSeat + " / " + this.animIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            JSONArray jSONArray5 = jSONObject.getJSONArray("CenterCards");
            for (int i = 0; i < jSONArray5.length(); i++) {
                JSONObject jSONObject3 = jSONArray5.getJSONObject(i);
                int i2 = jSONObject3.getInt("si");
                String string2 = jSONObject3.getString("value");
                JSONArray jSONArray6 = jSONObject3.getJSONArray("centercardsmain");
                ArrayList arrayList = new ArrayList();
                for (int i3 = 0; i3 < jSONArray6.length(); i3++) {
                    Object obj = jSONArray6.get(i3);
                    CardView b2 = createCard(obj.toString());
                    arrayList.add(b2);
                }
                this.bottomSeatCards.add(new TitledList(i2, string2, arrayList));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.bidHistory.clear();
        try {
            JSONArray jSONArray7 = jSONObject.getJSONObject("Tricks").getJSONArray("TrickList");
            for (int i = 0; i < jSONArray7.length(); i++) {
                TrickRecord info = new TrickRecord();
                JSONObject jSONObject4 = jSONArray7.getJSONObject(i);
                JSONArray jSONArray8 = jSONObject4.getJSONArray("tricks");
                int i2 = jSONObject4.getInt("winnerSeat");
                HashMap hashMap = new HashMap();
                for (int i3 = 0; i3 < jSONArray8.length(); i3++) {
                    JSONObject jSONObject5 = jSONArray8.getJSONObject(i3);
                    int i4 = jSONObject5.getInt("key");
                    JSONArray jSONArray9 = jSONObject5.getJSONArray("Cards");
                    ArrayList arrayList2 = new ArrayList();
                    for (int i5 = 0; i5 < jSONArray9.length(); i5++) {
                        Object obj = jSONArray9.get(i5);
                        CardView b3 = new CardView(this);
                        String obj2 = obj.toString();
                        b3.setCard(this.cardHeight, this.cardWidth, obj2);
                        arrayList2.add(b3);
                    }
                    hashMap.put(i4, arrayList2);
                }
                info.setWinnerSeat(i2);
                info.setCardsBySeat(hashMap);
                this.bidHistory.add(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            GameUtils.cacheMap.get(0).trickCount = jSONObject.getInt("_CS_1");
            GameUtils.cacheMap.get(0).tricks = jSONObject.getInt("_CS_2");
            JSONArray jSONArray10 = jSONObject.getJSONArray("_NOTM");
            for (int i = 0; i < jSONArray10.length(); i++) {
                int i2 = jSONArray10.getInt(i);
                GameUtils.cacheMap.get(0).discards.add(Integer.valueOf(i2));
            }
            GameUtils.cacheMap.get(0).lastCard = createLabel(jSONObject.getString("_UCC"));
            CardView b3 = createLabel(jSONObject.getString("_UHSC"));
            if (b3 != null) {
                for (int j = 0; j < GameUtils.cacheMap.get(0).getCards().size(); j++) {
                    if (GameUtils.cacheMap.get(0).cards.get(j).compareCard(b3) == 0) {
                        GameUtils.cacheMap.get(0).setSelectedCard(GameUtils.cacheMap.get(0).cards.get(j));
                        break;
                    }
                }
            } else {
                GameUtils.cacheMap.get(0).setSelectedCard(b3);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        playerList.clear();
        playerList = SaveManager.loadSaved(this);
    }

    public final CardView createLabel(String cardStr) {
        if (cardStr.length() == 0 || cardStr.isEmpty()) return null;
        CardView cardView = new CardView(this);
        cardView.setup(cardHeight, cardWidth, cardStr);
        cardView.setVisibility(View.GONE);
        return cardView;
    }

    // Remembers the last seat (after the user) whose score is not zero
    public final void findWinner() {
        for (int i = 1; i < GameUtils.cacheMap.size(); i++) {
            PlayerData playerData = (PlayerData) GameUtils.cacheMap.get(i);
            if (playerData.score != 0) {
                fixedDiffSeat = i;
            }
        }
    }

    public final void animateScoreChange(int seat, long coins, boolean isBurstAdd, boolean isAddition) {
        if (GameUtils.cacheMap == null || !GameUtils.cacheMap.containsKey(seat)) {
            return;
        }

        // Define the initial position of the view
        int[] location = new int[2];
        if (seat == 0) {
            findViewById(R.id.ivUserBottomPic).getLocationInWindow(location);
            if (!adsEnabled) {
                location[0] += getScaledOffset(4);
            }
        } else if (seat == GameUtils.PHASE_1) {
            findViewById(R.id.ivUserLeftPic).getLocationInWindow(location);
        } else if (seat == GameUtils.PHASE_2) {
            findViewById(R.id.ivUserTopPic).getLocationInWindow(location);
            location[0] -= getScaledOffset(10);
        } else if (seat == GameUtils.PHASE_3) {
            findViewById(R.id.ivUserRightPic).getLocationInWindow(location);
        }

        int startX = location[0];
        int startY = location[1] - getTopOffset();

        ImageView view = new ImageView(this);
        String amountStr = (coins < 0 ? "-" : "+")
                + GameUtils.abbreviateAmount(coins < 0 ? -coins : coins);
        Bitmap bitmap = createTextBitmap(amountStr);

        view.setImageBitmap(bitmap);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(getScaledOffset(50), getScaledOffset(16));
        FrameLayout parentLayout = (FrameLayout) findViewById(R.id.frmParentLayout);
        parentLayout.addView(view, params);

        // Set initial position
        if (seat == 0) {
            view.setX(startX);
        } else {
            view.setX(startX + getScaledOffset( 15));
        }

        int endOffsetY = getScaledOffset(40);

        // Create animations
        ObjectAnimator translateUpAnim, fadeInAnim;
        if (isAddition) {
            view.setY(startY);
            translateUpAnim = ObjectAnimator.ofFloat(view, "translationY", startY + endOffsetY);
        } else {
            view.setY(startY + endOffsetY);
            translateUpAnim = ObjectAnimator.ofFloat(view, "translationY", startY);
        }

        fadeInAnim = ObjectAnimator.ofFloat(view, "alpha", 1f, 1f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translateUpAnim, fadeInAnim);
        animatorSet.setInterpolator(new LinearInterpolator()); // Set linear interpolator
        long duration = 1800; // Duration for the movement animation
        animatorSet.setDuration(duration);
        animatorSet.start();

        // Update the balances
        if (!isAddition) {
            long adjustedAmount = coins;
            if (seat == 0) {
                GamePreferences.setCoins(GamePreferences.getCoins() - Math.abs(adjustedAmount));
                ((PlayerData) GameUtils.cacheMap.get(seat)).updateCoins(GamePreferences.getCoins());
            } else {
                ((PlayerData) GameUtils.cacheMap.get(seat)).deductCoins(-adjustedAmount);
            }
            currentState = 2;
        } else {
            if (seat == 0) {
                GamePreferences.setCoins(GamePreferences.getCoins() + coins);
                ((PlayerData) GameUtils.cacheMap.get(seat)).updateCoins(GamePreferences.getCoins());
            } else {
                ((PlayerData) GameUtils.cacheMap.get(seat)).addCoins(coins);
            }
            currentState = 20;
        }

        runAndWait();

        // Schedule the follow-up task once the animation ends
        if (handler != null) {
            handler.postDelayed(new q0(this, view, isBurstAdd, 1), duration);
        }
    }

    public final void arrangeGroups() {
        if (GamePreferences.isGroupMode() && ((PlayerData) GameUtils.cacheMap.get(0)).cards.size() > 0) {
            ArrayList remainingCards = new ArrayList<>();
            remainingCards.addAll(((PlayerData) GameUtils.cacheMap.get(0)).cards);
            for (int groupIndex = 0; groupIndex < groupViews.size(); groupIndex++) {
                ArrayList<CardView> groupCards = new ArrayList<>();
                int numCardsToAdd = (remainingCards.size() == 4) ? 4 : 3;
                for (int cardIndexInGroup = 0; cardIndexInGroup < numCardsToAdd; cardIndexInGroup++) {
                    groupCards.add((CardView) remainingCards.get(0));
                    remainingCards.remove(0);
                }
                groupViews.get(groupIndex).setGroupCards(groupCards);
                groupViews.get(groupIndex).setTvGroupTag(CardView.buildGroupTag(groupCards));
            }
        }
    }
}
