/*
 * Runs the four-seat multiplayer card table. onCreate sizes the views through scaledSize, whose
 * reference height is the screen height minus the banner strip. setupPlayerViews then fills
 * GameUtils.cacheMap with one PlayerData per seat: seat 0 is the local player at the bottom, and
 * PHASE_1, PHASE_2 and PHASE_3 are the left, top and right seats. A round runs from startNewRound,
 * which shuffles the 52 CardViews and sends and loads four 13-card hands, through the face-down
 * cards that initRound builds and dealCardToSeat flies, to playCards, which animates picked cards
 * into each seat's centre slot and records them in discardPile. completeTrick scores each trick,
 * and after four tricks it queues a GameState in the static pendingItems, with state shared
 * through static fields of GameUtils, MultiPlayerActivity and this class. Delayed steps run on the
 * Scheduler in handler, which exitGame sets to null, so callers check it for null before
 * scheduling.
 */
package com.dorlario.pellatix;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.NotificationManager;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.r1_2;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.es;
import app.pellatix.ui.SystemUiListener2;
import common.LogUtils;
import app.pellatix.ui.ThrowAnimationListener;

import app.cards.CardColor;
import app.cards.CardView;
import app.popup.AlertPopup;
import app.popup.LevelUpDialog;
import app.popup.MenuDialog;
import app.popup.ThemeDialog;
import app.ui.PlayingMultiPlayerClickListener;
import app.ui.SortClickListener;
import app.ui.FlyAnimatorListener;
import app.ui.PlayerActionTask;
import app.ui.ScoreboardDialog;
import app.ui.MultiPlayerRoundTask;
import listeners.SortAnimatorListener;
import app.ui.PlayingMessageHandler;

import multiplayer.BotSession;
import java.util.ArrayList;
import java.util.Collections;

import app.achievement.TitledList;
import app.achievement.GameUtils;
import app.achievement.GameState;
import app.achievement.TrickRecord;

import app.chat.MagicBoxHelper;

import network.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import scheduling.Scheduler;
import session.SessionManager;

import utility.GamePreferences;
import app.pellatix.ui.AdListener2;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import callbacks.ActionCallback;
import app.cards.PlayerData;
import chat.ChatMessage;
import app.chat.ChatDialogTask;
import app.popup.ConfirmClickListener;
import app.ui.AnimationEndListener;
import app.ui.MenuActionTask;
import play.WaitDialogAction;
import model.PlayerInfo;
import util.RandomUtil;
import app.pellatix.task.SwitchRunnable;
import android.graphics.Bitmap;
import android.os.Build;
import androidx.lifecycle.q0;
import app.pellatix.ui.CardAnimatorListener;
import app.ui.CardAnimationListener;
import app.ui.MoveAnimatorListener;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Process;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import app.ui.HandSortTask;
import app.achievement.PrefKeys;
import compat.NotificationBuilder;
import app.core.AdListenerAdapter;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.widget.ProgressBar;
import com.bumptech.glide.manager.t_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.common.api.internal.l0_2;
import app.cards.CardGroupView;
import app.ui.TurnCountdownTimer;
import java.util.Arrays;
import me.grantland.widget.AutofitTextView;
import utility.MyImageView;
import scaling.ScaleUtil;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import com.google.protobuf.m4_2;
import app.pellatix.ui.ImmersiveModeListener;
import app.ui.MultiPlayerPlayClickListener;
import java.util.LinkedHashMap;
import app.events.ProxyHandler;
import wifiMultiPlayer.DataHelper.ProgressPieView;
import java.util.Map;
import app.ui.MultiPlayerClickListener;
import app.pellatix.ui.RoundCountDownTimer;
import app.ui.DispatchRunnable;
import android.annotation.SuppressLint;
import android.util.Base64;
import java.io.ByteArrayOutputStream;
import java.util.Random;

// Multiplayer table screen: layout setup, card placement, ready handshake, win-card
// selection and the turn notification shown while the app is in the background.
/**
 * Multiplayer table screen of the Pellatix card game.
 */
@SuppressWarnings("deprecation")
public class Playing_MultiPlayer extends Activity {
    /**
     * Set to the running table in onCreate and cleared in checkProcessRestart before the activity
     * hands over to the splash screen.
     */
    public static Playing_MultiPlayer instance;
    /**
     * Created in onCreate with code 1; exitGame marks it released, drops its pending messages and
     * sets it to null.
     */
    public static PlayingMessageHandler gameHandler;
    public Animation cardAnimation;
    /**
     * Stake per player from the "BVE" extra, default 100. finishGame takes it from every visible
     * seat, distributeWinnings pays four times it out, and resetTable swaps in robots for active
     * seats whose coins do not exceed it.
     */
    public long betAmount;
    /**
     * Invisible ImageView added to frm_dealer by setupPlayerViews. animateDealerIcon moves it, or
     * a temporary copy of it, to the dealer's seat, and resetTable hides it.
     */
    public ImageView dealerIcon;
    /**
     * Visible face-down card built by initRound with the highlighted back. dealCardToSeat shows it
     * while cards remain and detaches it from its parent once the pile is empty.
     */
    public ImageView deckView;
    /**
     * Banner view. Its tag holds a Boolean that pauseAd and showBannerAd read, so onCreate sets
     * the tag to false right after the lookup.
     */
    public AdView adView;
    public LevelUpDialog cardAdapter;
    /**
     * Exit confirmation from showExitDialog. It is kept here so that a second call cancels the
     * earlier popup and dismissAllDialogs can close it.
     */
    public AlertPopup cardSlotA;
    /**
     * Width-to-height ratio of a card; initLayout sets it to 0.7.
     */
    public double cardScaleBase;
    /**
     * Card width in pixels: baseCardWidth × cardScaleBase × cardHeight / baseCardWidth, which is
     * 0.7 of cardHeight, truncated to an int.
     */
    public int cardWidth;
    public int cardGap;
    /**
     * Base size 43 of the centre card slots, passed through scaledSize in initLayout.
     */
    public int baseCardSize;
    /**
     * Card height in pixels, scaledSize(baseCardWidth); every CardView of the deck and the hands
     * is built with cardHeight and cardWidth.
     */
    public int cardHeight;
    public MenuDialog dialogHelper;
    /**
     * Gap in pixels between the hand and the bottom edge, chosen in initLayout from group mode and
     * adEnabled. Hand cards are placed at Y = screen height − (cardHeight + bottomMargin).
     * onCreate declares a local of the same name, which hides this field inside that method.
     */
    public int bottomMargin;
    /**
     * Despite its name, it holds the ThemeDialog built by showConnectionDialog, so a later call
     * can dismiss the earlier dialog and dismissAllDialogs can close it.
     */
    public ThemeDialog connectionDialog;
    /**
     * Width of the four centre card slots, 0.7 of cardIndex, computed in initLayout.
     */
    public int cardOffsetY;
    /**
     * Assigned by showTurnNotification. onResume and onDestroy cancel all its notifications, so
     * the turn notice goes away once the table is seen again or closed.
     */
    public NotificationManager notificationManager;
    /**
     * Height of the four centre card slots, scaledSize(baseCardSize); onCreate sizes
     * ivCenterCardBase* with it.
     */
    public int cardIndex;
    /**
     * Four per-seat objects built in onCreate, each from one seat's pulse frame, turn image,
     * ProgressPieView and seat index (0, PHASE_1, PHASE_2, PHASE_3). showSeatBadge, addRobot,
     * onDestroy and exitGame call their methods.
     */
    public es interstitialAd;
    public es rewardedAd;
    public es nativeAd;
    public es appOpenAd;
    /**
     * Filled by initLayout and indexed by seat: 0 is the bottom seat, PHASE_1 the left, PHASE_2
     * the top and PHASE_3 the right; the other seat arrays follow the same indexing.
     */
    public View[] bottomCardViews;   // 4 iv_win_bg views
    /**
     * Shares its name with the method applyLayoutSizes(). Java keeps field names and method names
     * apart, so this.applyLayoutSizes without parentheses always means this array.
     */
    public View[] applyLayoutSizes;  // 4 bottomWinAnim views
    /**
     * Scale of the local hand's cards, 0.9 × cardHeight / cardIndex (0.91 in group mode);
     * initLayout falls back to 1.5 when the division yields infinity or NaN.
     */
    public float cardScale;
    public View[] cardViews;         // 4 frm_win views
    /**
     * Scale of the cards shown at other seats and in the centre slots, 1.5 / cardScale (1.35 /
     * cardScale in group mode); it falls back to 1.01 when infinite or NaN.
     */
    public float cardScale2;
    public View[] cardViews2;        // 4 avatars
    /**
     * Chat dialog holder; addChatMessage appends to its messages list and refreshes the list only
     * while the dialog is showing.
     */
    public MagicBoxHelper adHelper;
    /**
     * Scoreboard created by showScoreboard and closed by exitGame and dismissAllDialogs.
     */
    public ScoreboardDialog gameDialog;
    /**
     * The single RoundCountDownTimer. startTimer cancels the previous timer before creating the
     * next one, onStop cancels it, and onResume restarts it.
     */
    public CountDownTimer countDownTimer;
    /**
     * TurnCountdownTimer started by showCountdown; it is cancelled on the ready click, in
     * resetRoundState, in exitGame and in onDestroy.
     */
    public CountDownTimer backupTimer;
    public int selectedIndex = -1;
    public int dealIndex = 0;
    public int lastSeat = -2;
    public int maxCards = 12;
    /**
     * When true, onReadyClicked runs arrangeHand once and clears the flag before locking the hand.
     */
    public boolean sortPending = false;
    public final ArrayList selectedCards = new ArrayList<>();
    /**
     * One TitledList (seat, hand name, cards) for each seat that has played in the current trick.
     * playCards treats a size of 4 as a full trick, and completeTrick reads the list.
     */
    public final ArrayList<TitledList> discardPile = new ArrayList<>();
    /**
     * The 52 CardViews built by loadDeckCards; startNewRound shuffles a copy, so this list keeps
     * its built order.
     */
    public final ArrayList deck = new ArrayList<>();
    /**
     * Face-down ImageViews made by initRound, thirty per deal. dealCardToSeat takes them from the
     * end, one per dealt card.
     */
    public final ArrayList<ImageView> scoreList = new ArrayList<>();
    public final ArrayList playedCards = new ArrayList<>();
    /**
     * One TrickRecord per completed trick of the round; when it reaches four, completeTrick closes
     * the round.
     */
    public final ArrayList<TrickRecord> meldList = new ArrayList<>();
    public final ArrayList thrownViews = new ArrayList<>();
    /**
     * Points won this round by the bottom seat; count, bidCount and dealCount2 hold the left, top
     * and right seats, which is how completeTrick adds to them.
     */
    public int bottomCount = 0;
    public int count = 0;
    public int bidCount = 0;
    public int dealCount2 = 0;
    /**
     * dealCount3 and the prevScore fields keep each seat's points as they were before the latest
     * trick, and showScoreboard displays these copies.
     */
    public int dealCount3 = 0;
    public int prevScoreLeft = 0;
    public int prevScoreTop = 0;
    public int prevScoreRight = 0;
    /**
     * Set when completeTrick stores the fourth trick of a round; it is passed to ScoreboardDialog
     * and cleared by resetRoundState.
     */
    public boolean isTrickEnded = false;
    public long startTime = 0L;
    public long lastActionTime = 0L;
    public long pauseTime = 0L;
    public int pendingCount = 0;
    public int passCount = 0;
    public int defaultCode = 111;
    /**
     * 1 shows a rounds target and 2 a points target in updateTargetText. onCreate maps a "GTP"
     * extra of 0 to 1 and any other value to 2.
     */
    public int gameType = 2;
    /**
     * Seat of the dealer, -1 until resetTable picks one; it is sent as "GDI" and read by
     * animateDealerIcon.
     */
    public int dealerSeat = -1;
    /**
     * Seat to play next. playCards moves it 0 → PHASE_3 → PHASE_2 → PHASE_1 → 0, completeTrick
     * hands it to the trick winner, and resetTable starts it at dealer − 1, wrapping 0 to 3.
     */
    public int turnIndex = 0;
    public int roundNumber = 0;
    public int trickNumber = 0;
    public boolean isDealing = false;
    public boolean isResumed = false;
    public boolean isLeaving = false;
    public boolean isChatOpen = false;
    public boolean isBackground = false;
    /**
     * Set by finishGame; exitGame copies it into HomeScreen.pendingLoseDialog before resetting the
     * shared state.
     */
    public boolean isGameOver = false;
    public boolean isDisconnected = false;
    /**
     * Delayed steps of the table run here. exitGame releases it and sets it to null, so each
     * caller checks for null before scheduling.
     */
    public Scheduler handler = new Scheduler(this);
    /**
     * Shared by most buttons and all four avatars, as wired in onCreate.
     */
    public final PlayingMultiPlayerClickListener cardClickListener = new PlayingMultiPlayerClickListener(this);
    /**
     * Attached to each card of the local hand by enableCardSelection and removed again by
     * onReadyClicked.
     */
    public final SystemUiListener2 cardTouchListener = new SystemUiListener2(this, 2);
    public final SortClickListener dialogListener = new SortClickListener(this);
    public int winCount = 0;
    public int lossCount = 0;
    public int streakCount = 0;

    /**
     * Static flag: beginRoundTransition sets it; initRound, animateDealerIcon, resetTable and
     * resetGameState clear it.
     */
    public static boolean gameEnded = false;
    /**
     * Set by startReadyTimer after it has marked the remaining seats ready; from then on sendReady
     * returns at once.
     */
    public boolean allReady = false;
    /**
     * Unread chat count shown by updateChatCounter; hiding the counter resets it to zero.
     */
    public int chatCount = 0;
    public Animation animation;
    /**
     * Static list with one GameState per finished round. Its size + 1 is the current round number
     * in updateTargetText and completeTrick; onCreate, setupPlayerViews and resetTable clear it.
     */
    public static final ArrayList<Object> pendingItems = new ArrayList<>();
    /**
     * Phase code that addRobot compares with 0 and 21; startNewRound sets it to -1 and
     * beginRoundTransition to 19.
     */
    public int activeSeat = -2;

    /**
     * Wait dialog created by onReadyClicked when HomeScreen.hasRoundSpinner is set; a new click
     * dismisses the previous dialog first.
     */
    public LevelUpDialog waitDialog;
    public Animation animation2;
    public Animation answer;
    /**
     * 72, the design height of a card. initLayout uses it both as the input of scaledSize for
     * cardHeight and as the divisor in the width and margin ratios.
     */
    public int baseCardWidth;
    /**
     * CardGroupView labels of group mode, kept left to right. addCardGroup keeps the
     * frm_GroupLayout children in the same order, so a list index and a child index refer to the
     * same group.
     */
    public final ArrayList cardList = new ArrayList<>();
    /**
     * Per-seat lists of the card views currently in that seat's centre slot. setupPlayerViews
     * creates them, and playCards clears and refills a seat's list.
     */
    public final ArrayList<ArrayList<CardView>> discardPile2 = new ArrayList<>();
    /**
     * Pool of avatar indices for robots. It is refilled with every index of GameUtils.cardImageIds
     * once empty and shuffled before each pick.
     */
    public final ArrayList<Integer> availableRobotIndices = new ArrayList<>();
    public final ArrayList tableCards = new ArrayList<>();
    public long lastTimestamp = 0L;
    public long lastPingTime = 0L;
    public long lastUpdateTime = 0;
    public long elapsedTime = 0L;
    /**
     * Target rounds from the "TRD" extra (default 5) and target points from "TPS" (default 750),
     * both shown by updateTargetText.
     */
    public int cardsDealt = 0, cardsPlayed = 0;
    /**
     * animDuration is the dealer icon's travel time; firstSeat cycles 0 to 3 in nextFirstSeat and
     * selects the timer length.
     */
    public int animDuration = 0, firstSeat = 0;
    /**
     * Caches for getTableSeatSize, getStatusBarHeight and getSlotWidth; 0 means not yet computed.
     */
    public int tableSeatCount = 0, dealCount = 0, roundCount = 0;
    public boolean isPaused = false;
    /**
     * True when the network was available and the user is not ad-free at onCreate. It decides
     * whether a banner strip is reserved, and many sizes and margins branch on it.
     */
    public boolean adEnabled = false;
    // Set when the activity stops so the turn timer is restarted on resume
    public boolean isAnimating = false;
    public boolean isRoundStopped = false;
    public boolean isAnimating2 = false;
    /**
     * cardsDealt2 becomes true at the end of loadCards.
     */
    public boolean cardsDealt2 = false, isPaused2 = false;
    public boolean isStarted = false;
    public boolean cardsShown = false;
    public boolean isReady = false;
    public boolean grouping = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        int sdk = Build.VERSION.SDK_INT;
        // On API 26 and above, a theme overlay is applied before super.onCreate so the window is
        // created with it; with force true, its attributes replace those already set.
        if (sdk >= 26) {
            getTheme().applyStyle(R.style.Transparent11, true);
        }
        super.onCreate(savedInstanceState);

        // When the stored process id came from another process, the activity has already been
        // finished and a splash screen started, so nothing more is set up.
        if (checkProcessRestart()) return;

        // ===== Keep screen on =====
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // ===== Initial layout and setup =====
        setContentView(R.layout.layout_playingnew);
        // A fresh map replaces any map left by an earlier table. It stays empty until
        // setupPlayerViews puts the four seats in, which is why applyLayoutSizes checks
        // containsKey before binding avatars.
        GameUtils.cacheMap = new LinkedHashMap<>();

        // Decided once here. getStatusBarHeight, getSlotWidth and getTableSeatSize return 0 while
        // it is false, so every scaledSize result depends on this value.
        adEnabled = GamePreferences.isNetworkAvailable(getApplicationContext())
                && !GamePreferences.isAdFree();

        // ===== Initialize shared services =====
        GameUtils.getSharedHelper(Playing_MultiPlayer.this, getApplicationContext()).preloadReward();

        // instance and cardsDealt are set on one line; any extra missing from the intent falls
        // back to the default given beside it.
        instance = this;        cardsDealt = getIntent().getIntExtra("TRD", 5);
        cardsPlayed = getIntent().getIntExtra("TPS", 750);
        // Example: with no "GTP" extra the default 1 is read, which is not 0, so gameType becomes
        // 2 and a points target is shown.
        gameType = getIntent().getIntExtra("GTP", 1) == 0 ? 1 : 2;
        betAmount = getIntent().getLongExtra("BVE", 100L);

        boolean isGamePaused = getIntent().getBooleanExtra("IGP", false);
        // The shared editor's apply writes in the background; the flag is stored under PrefKeys.D1
        // for other screens to read.
        GamePreferences.editor.putBoolean(PrefKeys.D1, isGamePaused);
        GamePreferences.editor.apply();

        adView = (AdView) findViewById(R.id.adView);
        // The tag must hold a Boolean before pauseAd or showBannerAd cast it, so it is set before
        // the banner can be shown or paused.
        adView.setTag(false);
        // Keeps the ad's child views from taking focus away from the table.
        adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // The banner stays hidden until showBannerAd makes it visible after the window gains
        // focus.
        adView.setVisibility(View.INVISIBLE);

        // Immersive full screen, restored whenever the system bars come back
        getWindow().getDecorView().setSystemUiVisibility(5894);
        View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new ImmersiveModeListener(decorView, 20));
        if (sdk >= 28) {
            m4_2.c(getWindow().getAttributes(), 2);
        }

        // Initialize timer and messaging
        startTimer(1000L);
        // The room handler lives on MultiPlayerActivity with code 0 and the game handler here with
        // code 1; exitGame releases both.
        MultiPlayerActivity.roomTimer = new PlayingMessageHandler(this, Playing_MultiPlayer.this, 0);
        Playing_MultiPlayer.gameHandler = new PlayingMessageHandler(this, Playing_MultiPlayer.this, 1);
        // updateAdView and initLayout run before the sizing below because cardWidth, cardHeight,
        // cardOffsetY and cardIndex are read further down.
        updateAdView();
        initLayout();

        // The static list outlives earlier tables; clearing it restarts the round count at 1.
        pendingItems.clear();

        // ===== UI defaults =====
        View arrow = findViewById(R.id.iv_ad_icn_g_sort);
        arrow.setVisibility(View.GONE);

        ImageView autoSort = findViewById(R.id.btnautoSort);
        autoSort.setImageResource(R.drawable.new_re_btn_auto_sort);

        FrameLayout.LayoutParams params_iv_u = (FrameLayout.LayoutParams) findViewById(R.id.iv_win_bg_topUser).getLayoutParams();
        // Each block takes a design size, passes it through scaledSize, and derives the other
        // sizes by ratio in integer arithmetic. Example: if scaledSize(135) gives 270, leftMargin
        // is 270 × -60 / 135 = -120.
        int winignBgSizeTop = scaledSize(135) ;
        params_iv_u.height = winignBgSizeTop;
        params_iv_u.width = winignBgSizeTop ;
        int leftMarginwinBgTop = (int) (winignBgSizeTop * -60 / 135);
        params_iv_u.leftMargin = leftMarginwinBgTop;

        FrameLayout.LayoutParams paramstopUser = (FrameLayout.LayoutParams) findViewById(R.id.iv_winning_topUser).getLayoutParams();
        // Example: a height of 32 gives a width of 32 × 60 / 16 = 120 and a bottom margin of 32 ×
        // -5 / 16 = -10.
        int iv_winningtopUserSize = scaledSize(16) ;
        paramstopUser.height = iv_winningtopUserSize;
        paramstopUser.width =(int) (iv_winningtopUserSize * 60 / 16);
        int topMaringTextCoins = (int) (iv_winningtopUserSize * -5 / 16);
        paramstopUser.bottomMargin = topMaringTextCoins;

        FrameLayout.LayoutParams frmParams = (FrameLayout.LayoutParams) findViewById(R.id.frmUserLeftContainer).getLayoutParams();
        frmParams.height = scaledSize(69);
        // Integer division truncates: a height of 140 gives a width of 140 × 123 / 69 = 249.
        int frmWidthRatio = (int) (frmParams.height * 123 / 69);
        frmParams.width = frmWidthRatio;

        FrameLayout.LayoutParams paramstopCoins = (FrameLayout.LayoutParams) findViewById(R.id.ll_userLeft_values).getLayoutParams();
        // The same scratch variable holds first the left margin and then the bottom margin of the
        // coins block.
        int topMaringCoins = scaledSize(30);
        paramstopCoins.leftMargin = topMaringCoins;
        topMaringTextCoins = scaledSize(5);
        paramstopCoins.bottomMargin = topMaringTextCoins;

        LinearLayout.LayoutParams paramsllul = (LinearLayout.LayoutParams) findViewById(R.id.ll_userLeft_top).getLayoutParams();
        paramsllul.height = scaledSize(28);
        int paramWidthLUP = (int) (paramsllul.height * 66 / 28);
        paramsllul.width = paramWidthLUP;
        // Example: a height of 56 gives a width of 132, a left padding of 20 and a right padding
        // of 30.
        int LUPPValue = (int) (paramsllul.height * 10 / 28);
        (findViewById(R.id.ll_userLeft_top)).setPadding(LUPPValue, 0, (int) (paramsllul.height * 15 / 28), 0);

        LinearLayout.LayoutParams paramsllbl = (LinearLayout.LayoutParams) findViewById(R.id.ll_userLeft_bottom).getLayoutParams();
        int llbl = scaledSize(28);
        paramsllbl.height = llbl;
        int coinsBottomWidth = (int) (llbl * 93 / 28);
        paramsllbl.width = coinsBottomWidth;
        // A negative top margin moves the bottom row up over the row above it; a height of 56
        // gives -20.
        int coinsBottomPaddingBottom = (int) (llbl * -10 / 28);
        paramsllbl.topMargin = coinsBottomPaddingBottom;
        (findViewById(R.id.ll_userLeft_bottom)).setPadding((int) (llbl * 30 / 28), 0, (int) (llbl * 10 / 28), 0);

        LinearLayout.LayoutParams paramleftuaserCoins = (LinearLayout.LayoutParams) findViewById(R.id.iv_userLeft_coin).getLayoutParams();
        int leftuaserCoins = scaledSize(11);
        paramleftuaserCoins.height = leftuaserCoins;
        paramleftuaserCoins.width = leftuaserCoins;
        // The coin's right margin is 2 / 11 of its size; a size of 22 gives 4.
        int leftuaserCoins10 = (int) (leftuaserCoins * 2 / 11);
        paramleftuaserCoins.rightMargin = leftuaserCoins10;

        FrameLayout.LayoutParams params_iv_ul = (FrameLayout.LayoutParams) findViewById(R.id.iv_win_bg_leftUser).getLayoutParams();
        int leftlusSize = scaledSize(135);
        params_iv_ul.height = leftlusSize;
        params_iv_ul.width = leftlusSize;
        // The square win glow is pushed out by 20 / 135 of its size; a size of 270 gives -40.
        int leftLUS20value = (leftlusSize * -20 / 135);
        params_iv_ul.leftMargin = leftLUS20value;

        FrameLayout.LayoutParams paramscrown_l = (FrameLayout.LayoutParams) findViewById(R.id.iv_crown_leftUser).getLayoutParams();
        int crownSize = scaledSize(23);
        paramscrown_l.height = crownSize;
        int crownSizeWidth = (int) (crownSize * 25 / 23);
        paramscrown_l.width = crownSizeWidth;
        // The crown is offset by 3 / 23 of its size horizontally and by -8 / 23 vertically; a size
        // of 46 gives 6 and -16.
        int crowanTopValue = (crownSize * 3 / 23);
        paramscrown_l.leftMargin = crowanTopValue;
        int crowanTopLeftValue = (crownSize * -8 / 23);
        paramscrown_l.topMargin = crowanTopLeftValue;

        FrameLayout.LayoutParams paramswinning = (FrameLayout.LayoutParams) findViewById(R.id.iv_winning_leftUser).getLayoutParams();
        int winning = scaledSize(16);
        paramswinning.height = winning;
        int winningWidh = (int) (winning * 60 / 16);
        paramswinning.width = winningWidh;
        // The badge width is 60 / 16 of its height and its left margin 5 / 16; a height of 32
        // gives 120 and 10.
        int winningLeftValue = (int) (winning * 5 / 16);
        paramswinning.leftMargin = winningLeftValue;

        FrameLayout.LayoutParams params_frmUserLeft = (FrameLayout.LayoutParams) findViewById(R.id.frm_leftUser).getLayoutParams();
        int frmUserLeft = scaledSize(68);
        params_frmUserLeft.width = frmUserLeft;
        params_frmUserLeft.height = frmUserLeft;
        // Paddings come from the frame size: a frame of 136 gives a background padding of 6 and a
        // picture padding of 16.
        int USerLpadding = (frmUserLeft * 3 / 68);
        findViewById(R.id.ivUserLeftBg).setPadding(USerLpadding, USerLpadding, USerLpadding, USerLpadding);
        int USerLeftpadding = (frmUserLeft * 8 / 68);
        findViewById(R.id.ivUserLeftPic).setPadding(USerLeftpadding, USerLeftpadding, USerLeftpadding, USerLeftpadding);

        FrameLayout.LayoutParams paramsUserTurnplayl = (FrameLayout.LayoutParams) findViewById(R.id.userTurn_left).getLayoutParams();
        // userTurn_left gets 6 / 68 of the frame on every side, and turnLeft gets 3 / 68.
        int userTurnPlayVal = (frmUserLeft * 6 / 68);
        paramsUserTurnplayl.setMargins(userTurnPlayVal, userTurnPlayVal, userTurnPlayVal, userTurnPlayVal);

        FrameLayout.LayoutParams paramsturnply = (FrameLayout.LayoutParams) findViewById(R.id.turnLeft).getLayoutParams();
        int turnleftPlayPval = (frmUserLeft * 3 / 68);
        paramsturnply.setMargins(turnleftPlayPval, turnleftPlayPval, turnleftPlayPval, turnleftPlayPval);

        FrameLayout.LayoutParams paramsturnTImeL = (FrameLayout.LayoutParams) findViewById(R.id.turnLeft_pulse).getLayoutParams();
        // The pulse frame is sized from its own base of 100, not from the avatar frame.
        int frmUserLeftHeight = scaledSize(100);
        paramsturnTImeL.width = frmUserLeftHeight;
        paramsturnTImeL.height = frmUserLeftHeight;

        FrameLayout.LayoutParams paramsDealerIcont = (FrameLayout.LayoutParams) findViewById(R.id.tvUserLeftDealericon).getLayoutParams();
        int tvUserLeftDealericon = scaledSize(29);
        paramsDealerIcont.height = tvUserLeftDealericon;
        paramsDealerIcont.width = tvUserLeftDealericon;
        // The dealer marker is raised by 5 / 29 of its size, e.g. -10 for a size of 58.
        int leftDealerToppadding = (tvUserLeftDealericon * -5 / 29);
        paramsDealerIcont.topMargin = leftDealerToppadding;

        // Right user region
        FrameLayout.LayoutParams layoutParamforfrmUserRight = (FrameLayout.LayoutParams) findViewById(R.id.frmUserRightContainer).getLayoutParams();
        // The right seat repeats the left seat's sizes with right margins in place of left ones,
        // so the two sides mirror each other.
        int  frmUserRightContainer = scaledSize(69);
        layoutParamforfrmUserRight.height = frmUserRightContainer;
        int frmUserRightContainer123 = (frmUserRightContainer * 123 / 69);
        layoutParamforfrmUserRight.width = frmUserRightContainer123;

        FrameLayout.LayoutParams paramstopRightUserTEXTCoins = (FrameLayout.LayoutParams) findViewById(R.id.ll_userRight_values).getLayoutParams();
        int leftMarginRightTextvalue = scaledSize(30);
        paramstopRightUserTEXTCoins.rightMargin = leftMarginRightTextvalue;
        leftMarginRightTextvalue = scaledSize(5);
        paramstopRightUserTEXTCoins.bottomMargin = leftMarginRightTextvalue;

        LinearLayout.LayoutParams paramsllrt = (LinearLayout.LayoutParams) findViewById(R.id.ll_userRight_top).getLayoutParams();
        int RUTParmas = scaledSize(28);
        paramsllrt.height = RUTParmas;
        int RUTParams66 = (RUTParmas * 66 / 28);
        paramsllrt.width = RUTParams66;
        // The paddings differ from the left seat: 18 / 28 at the left edge and 8 / 28 at the right
        // edge.
        findViewById(R.id.ll_userRight_top).
                setPadding((int) (RUTParmas * 18 / 28), 0, (int) (RUTParmas * 8 / 28), 0);

        LinearLayout.LayoutParams paramsllrb = (LinearLayout.LayoutParams) findViewById(R.id.ll_userRight_bottom).getLayoutParams();
        int RUBottomParmas = scaledSize(28);
        paramsllrb.height = RUBottomParmas;
        int RUTParams93 = (RUBottomParmas * 93 / 28);
        paramsllrb.width = RUTParams93;
        int RUBPMent = (RUBottomParmas * -10 / 28);
        paramsllrb.topMargin = RUBPMent;
        findViewById(R.id.ll_userRight_bottom).
                setPadding((int) (RUBottomParmas * 10 / 28), 0, (int) (RUBottomParmas * 25 / 28), 0);

        LinearLayout.LayoutParams paramsRightusercoins = (LinearLayout.LayoutParams) findViewById(R.id.iv_userRight_coin).getLayoutParams();
        int RIGHTParmas11 = scaledSize(11);
        paramsRightusercoins.height = RIGHTParmas11;
        paramsRightusercoins.width = RIGHTParmas11;
        int RIGHTParmas10 = (RIGHTParmas11 * 2 / 11);
        paramsRightusercoins.rightMargin = RIGHTParmas10;

        FrameLayout.LayoutParams params_iv_ur = (FrameLayout.LayoutParams) findViewById(R.id.iv_win_bg_rightUser).getLayoutParams();
        int ivWinURMents = scaledSize(135);
        params_iv_ur.height = ivWinURMents;
        params_iv_ur.width = ivWinURMents;
        int RIGHT_ivWinURMENTS20 = (ivWinURMents * -20 / 135);
        params_iv_ur.rightMargin = RIGHT_ivWinURMENTS20;
        FrameLayout.LayoutParams paramscrown_rigth = (FrameLayout.LayoutParams) findViewById(R.id.iv_crown_rightUser).getLayoutParams();

        int RIGHT_ivCROWN = scaledSize(23);
        paramscrown_rigth.height = RIGHT_ivCROWN;
        int RIGHT_ivCROWN25 = (RIGHT_ivCROWN * 25 / 23);
        paramscrown_rigth.width = RIGHT_ivCROWN25;
        int RIGHT_ivCROWN25value = (RIGHT_ivCROWN * 5 / 23);
        paramscrown_rigth.leftMargin = RIGHT_ivCROWN25value;
        RIGHT_ivCROWN25value = (RIGHT_ivCROWN * -8 / 23);
        paramscrown_rigth.topMargin = RIGHT_ivCROWN25value;

        FrameLayout.LayoutParams paramswinning_right = (FrameLayout.LayoutParams) findViewById(R.id.iv_winning_rightUser).getLayoutParams();
        int RIGHT_iv_winning_rightUser = scaledSize(16);
        paramswinning_right.height = RIGHT_iv_winning_rightUser;
        int paramswinning_right60 = (RIGHT_iv_winning_rightUser * 60 / 16);
        paramswinning_right.width = paramswinning_right60;
        int RUIGHT_iv_winning_rightUsePading = (RIGHT_iv_winning_rightUser * 5 / 16);
        paramswinning_right.rightMargin = RUIGHT_iv_winning_rightUsePading;

        FrameLayout.LayoutParams params_frmUserRight = (FrameLayout.LayoutParams) findViewById(R.id.frm_rightUser).getLayoutParams();
        int frmUserRight = scaledSize(68);
        params_frmUserRight.width = frmUserRight;
        params_frmUserRight.height = frmUserRight;
        // RIGHT_ivCROWN is reused as a scratch value for the paddings, margins and sizes that
        // follow.
        RIGHT_ivCROWN = (frmUserRight * 3 / 68);
        findViewById(R.id.ivUserRightBg).setPadding(RIGHT_ivCROWN, RIGHT_ivCROWN, RIGHT_ivCROWN, RIGHT_ivCROWN);
        RIGHT_ivCROWN = (frmUserRight * 8 / 68);
        findViewById(R.id.ivUserRightPic).setPadding(RIGHT_ivCROWN, RIGHT_ivCROWN, RIGHT_ivCROWN, RIGHT_ivCROWN);

        FrameLayout.LayoutParams paramsUserTurnplayR = (FrameLayout.LayoutParams) findViewById(R.id.userTurn_right).getLayoutParams();

        RIGHT_ivCROWN = (frmUserRight * 6 / 68);
        paramsUserTurnplayR.setMargins(RIGHT_ivCROWN, RIGHT_ivCROWN, RIGHT_ivCROWN, RIGHT_ivCROWN);

        FrameLayout.LayoutParams paramsturnplyright = (FrameLayout.LayoutParams) findViewById(R.id.turnRight).getLayoutParams();
        RIGHT_ivCROWN = (frmUserRight * 3 / 68);
        paramsturnplyright.setMargins(RIGHT_ivCROWN, RIGHT_ivCROWN, RIGHT_ivCROWN, RIGHT_ivCROWN);

        FrameLayout.LayoutParams paramsTurnTimerRight = (FrameLayout.LayoutParams) findViewById(R.id.turnRight_pulse).getLayoutParams();

        RIGHT_ivCROWN = scaledSize(100);
        paramsTurnTimerRight.width = RIGHT_ivCROWN;
        paramsTurnTimerRight.height = RIGHT_ivCROWN;
        FrameLayout.LayoutParams paramsDealerIconRight = (FrameLayout.LayoutParams) findViewById(R.id.tvUserRightDealericon).getLayoutParams();
        RIGHT_ivCROWN = scaledSize(29);
        paramsDealerIconRight.height = RIGHT_ivCROWN;
        paramsDealerIconRight.width = RIGHT_ivCROWN;
        RIGHT_ivCROWN = (RIGHT_ivCROWN * -5 / 29);
        paramsDealerIconRight.topMargin = RIGHT_ivCROWN;

        ((LinearLayout.LayoutParams) findViewById(R.id.txtUserBottomCoins).getLayoutParams()).rightMargin = scaledSize(3);

        FrameLayout.LayoutParams params_iv_ube = (FrameLayout.LayoutParams) findViewById(R.id.iv_win_bg_bottomUser).getLayoutParams();
        int berWIngBg = scaledSize(135);
        params_iv_ube.height = berWIngBg;
        params_iv_ube.width = berWIngBg;
        // The bottom seat's glow is pushed out by 55 / 135 of its size; a size of 270 gives -110.
        int leftMArgin = (berWIngBg  * -55 / 135);
        params_iv_ube.leftMargin = leftMArgin;

        FrameLayout.LayoutParams paramscrown_bottom = (FrameLayout.LayoutParams) findViewById(R.id.iv_crown_bottomUser).getLayoutParams();
        leftMArgin = scaledSize(23);
        paramscrown_bottom.height = leftMArgin;
        // The crown is 25 / 23 as wide as it is tall and is raised by 10 / 23 of its height.
        paramscrown_bottom.width = (leftMArgin  * 25 / 23);
        leftMArgin = (leftMArgin  * -10 / 23);
        paramscrown_bottom.topMargin = leftMArgin;
        // The right margin is computed from a fresh scaledSize(23), which gives the same base as
        // the crown height above.
        paramscrown_bottom.rightMargin = (scaledSize(23) * 15 / 23);

        // The bottom avatar's paddings come from a base of 45 rather than from its frame: 3 / 45
        // for the background and 5 / 45 for the picture.
        int BAPBPadding = scaledSize(45) ;
        findViewById(R.id.ivUserBottomBg).setPadding((BAPBPadding * 3 / 45), (BAPBPadding * 3 / 45),
                (BAPBPadding * 3 / 45), (BAPBPadding * 3 / 45));

        findViewById(R.id.ivUserBottomPic).setPadding((BAPBPadding * 5 / 45), (BAPBPadding * 5 / 45),
                (BAPBPadding * 5 / 45), (BAPBPadding * 5 / 45));

        FrameLayout.LayoutParams paramsUserTurnplaybottom = (FrameLayout.LayoutParams) findViewById(R.id.userTurn_bottom).getLayoutParams();
        BAPBPadding = scaledSize(45) ;

        int msnalueValue = (BAPBPadding * 3 / 45);
        paramsUserTurnplaybottom.setMargins(msnalueValue, msnalueValue, msnalueValue, msnalueValue);

        FrameLayout.LayoutParams paramsturnplyBottom = (FrameLayout.LayoutParams) findViewById(R.id.turnBottom).getLayoutParams();
        // Only the bottom margin is set for turnBottom, at 2 / 45 of the base.
        msnalueValue = (scaledSize(45) * 2 / 45);
        paramsturnplyBottom.bottomMargin = msnalueValue;

        FrameLayout.LayoutParams paramsTurnTimerBottom = (FrameLayout.LayoutParams) findViewById(R.id.turnBottom_pulse).getLayoutParams();
        // The bottom pulse uses a base of 90, smaller than the side seats' 100.
        msnalueValue = scaledSize(90);
        paramsTurnTimerBottom.width = msnalueValue;
        paramsTurnTimerBottom.height = msnalueValue;

        // User details / buttons
        FrameLayout.LayoutParams paramDetails = (FrameLayout.LayoutParams) findViewById(R.id.ll_details).getLayoutParams();
        // The details panel is 96 / 67 as wide as it is tall and is pushed down by 60 / 67 of its
        // height.
        int imgWidth = scaledSize(67);
        paramDetails.height =  imgWidth;
        paramDetails.width =  (imgWidth * 96 / 67);
        paramDetails.topMargin = (imgWidth * 60 / 67);

        findViewById(R.id.ll_details).setPadding((int) (imgWidth * 22 / 67), (int) (imgWidth * 10 / 67),
                (int) (imgWidth * 3 / 67), (int) (imgWidth * 10 / 67));

        AutofitTextView tv_autfit = findViewById(R.id.tv_bet_details);
        // Text sizes are given in raw pixels, because scaledSize already returns pixels, so
        // COMPLEX_UNIT_PX is used throughout this screen.
        tv_autfit.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(10));
        tv_autfit.a(scaledSize(8));
        tv_autfit.setTypeface(GamePreferences.boldTypeface);

        tv_autfit = findViewById(R.id.tv_target_details);
        tv_autfit.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(10));
        tv_autfit.a(scaledSize(8));
        tv_autfit.setTypeface(GamePreferences.boldTypeface);

        FrameLayout.LayoutParams paramsfrm_top = (FrameLayout.LayoutParams) findViewById(R.id.frm_top).getLayoutParams();
        imgWidth = scaledSize(79);
        paramsfrm_top.height = imgWidth;

        FrameLayout.LayoutParams params_manu = (FrameLayout.LayoutParams) findViewById(R.id.btn_Menu).getLayoutParams();
        imgWidth = scaledSize(54);
        params_manu.height = imgWidth;
        params_manu.width = (imgWidth * 96 / 54) ;
        params_manu.topMargin = (imgWidth * -5 / 54);
        ((ImageView) findViewById(R.id.btn_Menu)).setPadding(
                (int) (imgWidth * 17 / 54), (int) (imgWidth * 17 / 54),
                (int) (imgWidth * 17 / 54), (int) (imgWidth * 17 / 54)
        );

        TextView txt_manu = findViewById(R.id.tv_manu);
        txt_manu.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(10));
        txt_manu.setTypeface(GamePreferences.boldTypeface);

        FrameLayout.LayoutParams params_help = (FrameLayout.LayoutParams) findViewById(R.id.btn_Help).getLayoutParams();
        imgWidth = scaledSize(44);
        params_help.height = imgWidth;
        params_help.width = (imgWidth * 88 / 44) ;

        (findViewById(R.id.btn_Help)).setPadding((int) (imgWidth * 10 / 44), (int) (imgWidth * 10 / 44), (int) (imgWidth * 10 / 44), (int) (imgWidth * 10 / 44));

        TextView txt_help = findViewById(R.id.tv_help);
        FrameLayout.LayoutParams params_txthelp = (FrameLayout.LayoutParams) txt_help.getLayoutParams();

        params_txthelp.bottomMargin = scaledSize(-5);
        txt_help.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(10));
        txt_help.setTypeface(GamePreferences.boldTypeface);

        FrameLayout.LayoutParams params_buycoins = (FrameLayout.LayoutParams) findViewById(R.id.btn_BuyCoins).getLayoutParams();
        imgWidth = scaledSize(48);
        params_buycoins.height = imgWidth;
        params_buycoins.width = (imgWidth * 114 / 48);

        FrameLayout.LayoutParams params_tv_buycoins = (FrameLayout.LayoutParams) findViewById(R.id.tv_buyCoins).getLayoutParams();
        int tvletleft = scaledSize(19);
        params_tv_buycoins.height = tvletleft;
        params_tv_buycoins.width = (tvletleft * 56 / 19) ;
         tvletleft = (tvletleft * 3 / 19);
        params_tv_buycoins.topMargin = tvletleft;

        // txt_help is reused as a scratch TextView for the buy-coins label and for the four point
        // labels below.
        txt_help = findViewById(R.id.tv_buyCoins);
        txt_help.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(9));
        txt_help.setTypeface(GamePreferences.boldTypeface);

        // Scorecard
        FrameLayout.LayoutParams params_sc = (FrameLayout.LayoutParams) findViewById(R.id.btn_Scorecard).getLayoutParams();
        int scHeight = scaledSize(43);
        params_sc.height = scHeight;
        params_sc.width = (scHeight * 128 / 43);
        findViewById(R.id.btn_Scorecard).setPadding((int) (scHeight * 7 / 43), 0, (int) (scHeight * 6 / 43), 0);

        // ===== Player points =====
        txt_help = findViewById(R.id.Point_userBottom);
        txt_help.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(9));
        txt_help.setTypeface(GamePreferences.boldTypeface);

        txt_help = findViewById(R.id.Point_userLeft);
        txt_help.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(9));
        txt_help.setTypeface(GamePreferences.boldTypeface);

        txt_help = findViewById(R.id.Point_userTop);
        txt_help.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(9));
        txt_help.setTypeface(GamePreferences.boldTypeface);

        txt_help = findViewById(R.id.Point_userRight);
        txt_help.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(9));
        txt_help.setTypeface(GamePreferences.boldTypeface);

        // Start / Timer / Waiting text
        txt_help = findViewById(R.id.tvplay);
        txt_help.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(12));
        txt_help.setTypeface(GamePreferences.boldTypeface);

        // frmParams is reused and now addresses tvplay, whose top margin is twice its height.
        frmParams = (FrameLayout.LayoutParams) findViewById(R.id.tvplay).getLayoutParams();
        imgWidth =  scaledSize(30);
        frmParams.height = imgWidth;
        frmParams.width = (imgWidth * 268 / 30) ;
        int topMagin = (imgWidth * 60 / 30);
        frmParams.topMargin = topMagin;

        // tvNotification is the line that showCountdown and onReadyClicked show and that
        // hideNotification hides; its negative top margin lifts it by twice its height.
        txt_help = findViewById(R.id.tvNotification);
        txt_help.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(12));
        txt_help.setTypeface(GamePreferences.boldTypeface);

        frmParams = (FrameLayout.LayoutParams) findViewById(R.id.tvNotification).getLayoutParams();
        imgWidth =  scaledSize(30);
        frmParams.height = imgWidth;
        frmParams.width = (imgWidth * 300 / 30) ;
        topMagin = (imgWidth * -60 / 30);
        frmParams.topMargin = topMagin;        // -60 — overlap upward

        // ===== Layouts and animations =====
        FrameLayout.LayoutParams ml = (FrameLayout.LayoutParams) findViewById(R.id.ll_magicBox).getLayoutParams();
        int mcSize = scaledSize(61);
        ml.height = mcSize;
        ml.topMargin = (mcSize * 60 / 61);
        ml.leftMargin = (mcSize * 10 / 61);

        ml = (FrameLayout.LayoutParams) findViewById(R.id.iv_magicBox).getLayoutParams();
        int mcw = scaledSize(55);
        ml.height = mcw;
        ml.width = ((mcw * 103 / 55));

        TextView chestTime = findViewById(R.id.tvChestTime);
        frmParams = (FrameLayout.LayoutParams) chestTime.getLayoutParams();
        scHeight = scaledSize(17);
        frmParams.height = scHeight;
        frmParams.width = (scHeight * 47 / 17) ;
        // This local bottomMargin hides the field of the same name, so these assignments do not
        // change the card gap used for the hand.
        int bottomMargin = (scHeight * 8 / 17);
        frmParams.bottomMargin = bottomMargin;

        chestTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(11));
        chestTime.setTypeface(GamePreferences.boldTypeface);

        TextView collectNow = findViewById(R.id.tv_CollectNow);
        frmParams = (FrameLayout.LayoutParams) collectNow.getLayoutParams();
        scHeight = scaledSize(17);
        frmParams.height = scHeight;
        frmParams.width = (scHeight * 54 / 17) ;
        bottomMargin = (scHeight * 8 / 17);

        frmParams.topMargin = bottomMargin;

        collectNow.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(8));
        collectNow.setTypeface(GamePreferences.boldTypeface);

        TextView mcColletTextvalue = findViewById(R.id.mc_tv_Collect);
        frmParams = (FrameLayout.LayoutParams) mcColletTextvalue.getLayoutParams();
        scHeight = scaledSize(32);
        frmParams.height = scHeight;
        frmParams.width = (scHeight * 66 / 32) ;
        bottomMargin = (scHeight * 2 / 32);
        frmParams.bottomMargin = bottomMargin;
        mcColletTextvalue.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(13));
        mcColletTextvalue.setTypeface(GamePreferences.boldTypeface);

        frmParams = (FrameLayout.LayoutParams) findViewById(R.id.lin_mc_value).getLayoutParams();
        int mc_heigt = scaledSize(15);
        frmParams.height = mc_heigt;
        frmParams.width = (mc_heigt * 45 / 15) ;
        frmParams.leftMargin = (mc_heigt * 3 / 15);

        findViewById(R.id.lin_mc_value).setPadding((int) (frmParams.height * 2 / 15), 0,
                (int) (frmParams.height * 2 / 15), 0);

        LinearLayout.LayoutParams icoinParas = (LinearLayout.LayoutParams) findViewById(R.id.iv_coinIcon).getLayoutParams();
        imgWidth = scaledSize(12);
        icoinParas.height = imgWidth;
        icoinParas.width = imgWidth;

        TextView mc_tv_coin_value = findViewById(R.id.tv_mc_coin_value);
        mc_tv_coin_value.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(10));
        mc_tv_coin_value.setTypeface(GamePreferences.boldTypeface);

        findViewById(R.id.ll_magicBox_9card).setVisibility(View.GONE);
        findViewById(R.id.btn_Scorecard).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_magicBox).setVisibility(View.VISIBLE);

        frmParams = (FrameLayout.LayoutParams) findViewById(R.id.iv_table_logo).getLayoutParams();
        int w = scaledSize(128);
        frmParams.height = w;
        frmParams.width = (w * 154 / 128) ;
         int miidlebottomMargin = (w * 15 / 128);
        frmParams.bottomMargin = miidlebottomMargin;
        ((ImageView) findViewById(R.id.iv_table_logo)).setImageResource(R.drawable.table_logo);

        // ===== Card sizes =====
        frmParams = (FrameLayout.LayoutParams) findViewById(R.id.ivMyCard7).getLayoutParams();
        frmParams.width = cardWidth;
        frmParams.height = cardHeight;

        // Card base paddings
        frmParams = (FrameLayout.LayoutParams) findViewById(R.id.ivCenterCardBaseBottom).getLayoutParams();
        frmParams.width = cardOffsetY;
        frmParams.height = cardIndex;
        frmParams.topMargin = scaledSize(40);
        frmParams.rightMargin = scaledSize(10);

        frmParams = (FrameLayout.LayoutParams) findViewById(R.id.ivCenterCardBaseLeft).getLayoutParams();
        frmParams.width = cardOffsetY;
        frmParams.height = cardIndex;
        frmParams.leftMargin = scaledSize(-130);
        frmParams.topMargin = scaledSize(-25);

        frmParams = (FrameLayout.LayoutParams) findViewById(R.id.ivCenterCardBaseRight).getLayoutParams();
        frmParams.width = cardOffsetY;
        frmParams.height  = cardIndex;
        frmParams.rightMargin = scaledSize(-110);
        frmParams.topMargin = scaledSize(-25);

        frmParams = (FrameLayout.LayoutParams) findViewById(R.id.ivCenterCardBaseTop).getLayoutParams();
        frmParams.width = cardOffsetY;
        frmParams.height  = cardIndex;
        frmParams.topMargin = scaledSize(-95);
        frmParams.rightMargin = scaledSize(10);

        frmParams = (FrameLayout.LayoutParams) findViewById(R.id.btnArrow).getLayoutParams();
        w = scaledSize(60);
        frmParams.height = w;
        frmParams.width = w;
        int bottomMargin1 = (w * -5 / 60);
        frmParams.topMargin = bottomMargin1;

        // ready button
        TextView ready = findViewById(R.id.btnReady);
        int size = scaledSize(47);
        frmParams = (FrameLayout.LayoutParams) ready.getLayoutParams();
        frmParams.height= size;
        frmParams.width= (size * 131 / 47) ;
        ready.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(20));
        ready.setTypeface(GamePreferences.boldTypeface);
         miidlebottomMargin = (int) (size * 8 / 47);
        ready.setPadding(0, 0, 0, miidlebottomMargin);

        int sortSize = scaledSize(81);

        // The two sort buttons mirror each other: they have the same size, and one is pushed right
        // by 130 / 81 of its size while the other is pushed left.
        FrameLayout.LayoutParams paramsAutoSort = (FrameLayout.LayoutParams) findViewById(R.id.btnautoSort).getLayoutParams();
        paramsAutoSort.height = sortSize;
        paramsAutoSort.width = sortSize;
        paramsAutoSort.leftMargin = (int) (sortSize * 130 / 81);
        paramsAutoSort.bottomMargin = (int) (sortSize * 110 / 81);

        sortSize = scaledSize(81);
        paramsAutoSort = (FrameLayout.LayoutParams) findViewById(R.id.btnSort).getLayoutParams();
        paramsAutoSort.height = sortSize;
        paramsAutoSort.width = sortSize;
        paramsAutoSort.rightMargin = (int) (sortSize * 130 / 81);
        paramsAutoSort.bottomMargin = (int) (sortSize  * 110 / 81);

        FrameLayout.LayoutParams paramsPLaying = (FrameLayout.LayoutParams) findViewById(R.id.btnPlayPLaying).getLayoutParams();
        miidlebottomMargin = scaledSize(65);
        paramsPLaying.setMargins(miidlebottomMargin, miidlebottomMargin, miidlebottomMargin, miidlebottomMargin);

        findViewById(R.id.btnPlayPLaying).setVisibility(View.GONE);

        int cchatCounterPadding =  scaledSize(22);
        TextView txt_chat = findViewById(R.id.tv_chat_Counter);
        FrameLayout.LayoutParams params_chat = (FrameLayout.LayoutParams) txt_chat.getLayoutParams();

        params_chat.height = cchatCounterPadding;
        params_chat.width = (cchatCounterPadding * 25 / 22) ;
        miidlebottomMargin = (cchatCounterPadding * -10 / 22);
        params_chat.leftMargin = miidlebottomMargin;
        params_chat.topMargin = miidlebottomMargin;

        txt_chat.setPadding(0, 0, (int) (cchatCounterPadding * 5 / 22), 0);
        txt_chat.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(8));
        txt_chat.setTypeface(GamePreferences.boldTypeface);

        cchatCounterPadding = scaledSize(47);
        params_chat = (FrameLayout.LayoutParams) findViewById(R.id.btn_chat).getLayoutParams();

        params_chat.height = cchatCounterPadding;
        params_chat.width = (cchatCounterPadding  * 53 / 47) ;
        miidlebottomMargin = (cchatCounterPadding  * 70 / 47);
        params_chat.topMargin = miidlebottomMargin;

        ((TextView) findViewById(R.id.tv_bet_details)).setText("Bet : " + GameUtils.abbreviateAmount(betAmount));

        // updateTargetText runs before the round task is posted, and applyLayoutSizes after it,
        // keeping the order in which sizing and the round setup reach the views.
        updateTargetText();

        // When called from the UI thread, as here, runOnUiThread runs the task immediately, so
        // task 7 finishes before applyLayoutSizes starts.
        runOnUiThread(new MultiPlayerRoundTask(Playing_MultiPlayer.this, 7));

        // applyLayoutSizes calls updateAdView and initLayout again, so both run twice during
        // onCreate.
        applyLayoutSizes();

        LinearLayout.LayoutParams paramsuserLeft_P = (LinearLayout.LayoutParams) findViewById(R.id.userLeft_points).getLayoutParams();
        int USleft = scaledSize(16);
        paramsuserLeft_P.height = USleft;
        int userLef_P_WIDTH = (int) (USleft * 45 / 16);
        paramsuserLeft_P.width = userLef_P_WIDTH;
        userLef_P_WIDTH = (int) (USleft * 6 / 16);
        paramsuserLeft_P.leftMargin = userLef_P_WIDTH;
        findViewById(R.id.userLeft_points).setPadding((int) (USleft * 5 / 16), 0,
                (int) (USleft * 5 / 16), 0);

        LinearLayout.LayoutParams lcoinIcon = (LinearLayout.LayoutParams) findViewById(R.id.iv_LU_High).getLayoutParams();
        USleft = scaledSize(10);
        lcoinIcon.height = USleft;
        lcoinIcon.width = USleft;
        TextView tv_LU_Points = findViewById(R.id.tv_LU_Points);
        tv_LU_Points.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(9));
        tv_LU_Points.setTypeface(GamePreferences.boldTypeface);

        // Right user points block
        LinearLayout.LayoutParams params_userRight_points = (LinearLayout.LayoutParams) findViewById(R.id.userRight_points).getLayoutParams();
        USleft = scaledSize(16);
        params_userRight_points.height = USleft;
        userLef_P_WIDTH = (int) (USleft * 45 / 16);
        params_userRight_points.width = userLef_P_WIDTH;

        userLef_P_WIDTH = (int) (USleft * 6 / 16);
        params_userRight_points.rightMargin = userLef_P_WIDTH;

        findViewById(R.id.userRight_points).setPadding((int) (USleft * 5 / 16), 0,
                (int) (USleft * 5 / 16), 0);
        lcoinIcon = (LinearLayout.LayoutParams) findViewById(R.id.iv_RU_High).getLayoutParams();
        USleft = scaledSize(10);
        lcoinIcon.height = USleft;
        lcoinIcon.width =USleft;
        tv_LU_Points = findViewById(R.id.tv_RU_Points);
        tv_LU_Points.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(9));
        tv_LU_Points.setTypeface(GamePreferences.boldTypeface);

        // The four point rows are shown here, while applyLayoutSizes has hidden the separate
        // ll_*_point rows.
        findViewById(R.id.userBottom_points).setVisibility(View.VISIBLE);
        findViewById(R.id.userLeft_points).setVisibility(View.VISIBLE);
        findViewById(R.id.userTop_points).setVisibility(View.VISIBLE);
        findViewById(R.id.userRight_points).setVisibility(View.VISIBLE);

        // The slide animations are loaded once here from the intoleft and outfromleft resources.
        animation2 = AnimationUtils.loadAnimation(this, R.anim.intoleft);
        animation = AnimationUtils.loadAnimation(this,R.anim.outfromleft);

        // ===== Set click listeners =====
        findViewById(R.id.ll_magicBox).setOnClickListener(cardClickListener);
        // One cardClickListener serves the magic box, menu, help, store, ready, arrow, scorecard,
        // chat and the four avatars; only the two sort buttons use dialogListener.
        findViewById(R.id.btn_Menu).setOnClickListener(cardClickListener);
        findViewById(R.id.btn_Help).setOnClickListener(cardClickListener);
        findViewById(R.id.btn_BuyCoins).setOnClickListener(cardClickListener);
        findViewById(R.id.btnReady).setOnClickListener(cardClickListener);
        findViewById(R.id.btnArrow).setOnClickListener(cardClickListener);
        findViewById(R.id.btn_Scorecard).setOnClickListener(cardClickListener);
        findViewById(R.id.btnautoSort).setOnClickListener(dialogListener);
        findViewById(R.id.btnSort).setOnClickListener(dialogListener);
        findViewById(R.id.ivUserBottomPic).setOnClickListener(cardClickListener);
        findViewById(R.id.ivUserLeftPic).setOnClickListener(cardClickListener);
        findViewById(R.id.ivUserRightPic).setOnClickListener(cardClickListener);
        findViewById(R.id.ivUserTopPic).setOnClickListener(cardClickListener);
        findViewById(R.id.btn_chat).setOnClickListener(cardClickListener);
        findViewById(R.id.tv_chat_grouping).setOnClickListener(cardClickListener);

        findViewById(R.id.btnPlayPLaying).setOnClickListener(new MultiPlayerPlayClickListener(Playing_MultiPlayer.this));
        // updateTargetText runs after all listeners are attached, so the target text is set on fully
        // wired controls.
        updateTargetText();

        ((TextView) findViewById(R.id.tv_chat_grouping_Counter)).
                setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_chat_Counter)).setVisibility(View.GONE);

        // The helper gets a ProxyHandler with code 18; addChatMessage and dismissAllDialogs reach
        // it through adHelper.
        adHelper = new MagicBoxHelper(this, new ProxyHandler(this, 18));

        // Each seat gets one object built from its pulse frame, turn image and ProgressPieView,
        // with the seat index last, in the order bottom, left, top, right.
        interstitialAd = new es(this, (ViewGroup) findViewById(R.id.turnBottom_pulse),
                (ImageView) findViewById(R.id.turnBottom), (ProgressPieView) findViewById(R.id.userTurn_bottom), 0);
        rewardedAd = new es(this, (ViewGroup) findViewById(R.id.turnLeft_pulse),
                (ImageView) findViewById(R.id.turnLeft), (ProgressPieView) findViewById(R.id.userTurn_left), GameUtils.PHASE_1);
        nativeAd = new es(this, (ViewGroup) findViewById(R.id.turnTop_pulse),
                (ImageView) findViewById(R.id.turnTop), (ProgressPieView) findViewById(R.id.userTurn_top), GameUtils.PHASE_2);
        appOpenAd = new es(this, (ViewGroup) findViewById(R.id.turnRight_pulse),
                (ImageView) findViewById(R.id.turnRight), (ProgressPieView) findViewById(R.id.userTurn_right), GameUtils.PHASE_3);

        // setupPlayerViews runs last, after every view is sized, wired and the per-seat objects exist.
        setupPlayerViews();
    }

	@Override
	public final void onDestroy() {
		Activity activity = GameUtils.activity;
		Log.d("MultiPlayer__", "  Playing_Multi_Player (onDestroy)");
		// Cancels the turn notification so it does not outlive the table.
		if (notificationManager != null) {
			notificationManager.cancelAll();
		}
		// Both timers are cancelled so their ticks stop calling into a destroyed activity.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		if (backupTimer != null) {
			backupTimer.cancel();
		}
		// Each per-seat object gets its a() call, as exitGame also does.
		if (interstitialAd != null) {
			interstitialAd.a();
		}
		if (rewardedAd != null) {
			rewardedAd.a();
		}
		if (nativeAd != null) {
			nativeAd.a();
		}
		if (appOpenAd != null) {
			appOpenAd.a();
		}
		// The shared lobby state is reset only when no lobby activity is left; otherwise the lobby
		// keeps its players and sessions.
		if (MultiPlayerActivity.instance == null) {
			resetMultiplayerState();
		}
		// The banner is hidden, its tag reset to false and the view destroyed, then the field is
		// set to null; pauseAd after this returns at its null check.
		if (adView != null) {
			adView.setVisibility(View.INVISIBLE);
			adView.setTag(Boolean.FALSE);
			adView.destroy();
			adView = null;
		}

		pauseAd();

		super.onDestroy();

	}

	@Override
	public final void onPause() {
		super.onPause();
		// Pauses and hides the banner when it is visible and its tag is true.
		pauseAd();
	}

	@Override
	public final void onResume() {
		super.onResume();
		// The process may have been recreated while the table was in the background; in that case
		// the activity has already been finished and nothing else runs.
		if (checkProcessRestart()) {
			return;
		}
		Activity activity = GameUtils.activity;
		Log.d("MultiPlayer__", "  Playing_Multi_Player (onResume)");
		// The table image is set again only when the view lost its drawable.
		if (((ImageView) findViewById(R.id.iv_table_bg)).getDrawable() == null) {
			applyTableBackground();
		}
		updateTargetText();
		if (handler != null) {
			// Task 11 is the same step that refreshLayout schedules, here run 700 ms after the
			// table becomes visible.
			handler.schedule(new MultiPlayerRoundTask(Playing_MultiPlayer.this, 11), 700L);
		}
		// isAnimating is true only after onStop cancelled the timer. The timer then restarts with
		// the full duration stored in GameUtils.lastTimestamp, not with the time that was left.
		if (countDownTimer != null && isAnimating) {
			startTimer(GameUtils.lastTimestamp);
		}
		isAnimating = false;
		// Any turn notification posted while away is removed once the table is back in front.
		if (notificationManager != null) {
			notificationManager.cancelAll();
		}
	}

	@Override
	public final void onStart() {
		super.onStart();
		// tableReady stays true until exitGame clears it.
		GameUtils.tableReady = true;
		com.google.android.gms.internal.ads.x4_2.p(getApplicationContext(), false);

	}

	@Override
	public final void onStop() {
		Activity activity = GameUtils.activity;
		Log.d("MultiPlayer__", "  Playing_Multi_Player (onStop)");
		// Only the round timer is stopped here; backupTimer keeps running while the activity is
		// stopped.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		isAnimating = true;
		super.onStop();
	}

	@Override
	public final void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			// The system UI flags are applied again on every focus gain, since dialogs and system
			// windows can bring the bars back.
			getWindow().getDecorView().setSystemUiVisibility(5894);
		}
		if (hasFocus) {
			showBannerAd();
		} else {
			// Losing focus pauses the banner, the same as onPause.
			pauseAd();
		}
	}

    /**
     * super is not called, so the back key has no effect on this screen.
     */
    @Override
    public final void onBackPressed() {

    }

    /**
     * Applies calculated dimensions and setup to Views (Sizing Logic).
     */
    public final void applyLayoutSizes() {
        // The ad strip and the card metrics are refreshed first, since the values below depend on
        // getStatusBarHeight, cardHeight and the seat arrays.
        updateAdView();
        initLayout();
        // User Top Container
        FrameLayout.LayoutParams frmUserTopContainerParams;
        LinearLayout.LayoutParams memberparam;

        frmUserTopContainerParams = (FrameLayout.LayoutParams) findViewById(R.id.frmUserTopContainer).getLayoutParams();
        frmUserTopContainerParams.height = scaledSize(43);
        // The top container is 125 / 43 as wide as it is tall.
        frmUserTopContainerParams.width = frmUserTopContainerParams.height * 125 / 43;

        memberparam = (LinearLayout.LayoutParams) findViewById(R.id.ll_userTop_bottom).getLayoutParams();
        memberparam.height = scaledSize(35);
        // Example: a height of 70 gives a width of 262, a left margin of 20 and a top margin of
        // -4.
        memberparam.width = memberparam.height * 131 / 35;
        memberparam.leftMargin = memberparam.height * 10 / 35;
        memberparam.topMargin = memberparam.height * -2 / 35;
        findViewById(R.id.ll_userTop_bottom).setPadding(memberparam.height * 17 / 35, 0, memberparam.height * 15 / 35, 0);

        findViewById(R.id.tvUserTopName).setPadding(memberparam.height * 7 / 35, 0, 0, 0);

        ((FrameLayout.LayoutParams) findViewById(R.id.frm_win_topUser).getLayoutParams()).leftMargin = ScaleUtil.scale(-21, 719);

        // User Top Crown
        FrameLayout.LayoutParams ivCrown;
        ivCrown = (FrameLayout.LayoutParams) findViewById(R.id.iv_crown_topUser).getLayoutParams();
        ivCrown.height = scaledSize(23);
        ivCrown.width = ivCrown.height * 25 / 23;
        ivCrown.topMargin = ivCrown.height * -5 / 23;
        // With the banner the crown's right margin is 18 / 23 of its height, otherwise 20 / 23.
        ivCrown.rightMargin = ivCrown.height * (adEnabled ? 18 : 20) / 23;
        findViewById(R.id.iv_crown_topUser).setRotation(-15);

        memberparam = (LinearLayout.LayoutParams) findViewById(R.id.iv_userTop_coin).getLayoutParams();
        memberparam.height = scaledSize(11);
        memberparam.width = memberparam.height;
        memberparam.rightMargin = memberparam.height * 2 / 11;

        // Top User Image
        FrameLayout.LayoutParams frmmemberImgParams = (FrameLayout.LayoutParams) findViewById(R.id.frm_topUser).getLayoutParams();
        // With the banner the top avatar frame uses a base of 45 instead of 50, and each margin
        // divides by the same base. Example: scaledSize(45) of 90 gives a left margin of 90 × -12
        // / 45 = -24.
        frmmemberImgParams.width = scaledSize(adEnabled ? 45 : 50);
        frmmemberImgParams.height = scaledSize(adEnabled ? 45 : 50);
        frmmemberImgParams.leftMargin = (frmmemberImgParams.width * -12 / (adEnabled ? 45 : 50));
        frmmemberImgParams.topMargin = (frmmemberImgParams.width * (adEnabled ? -2 : 2) / (adEnabled ? 45 : 50));

        FrameLayout.LayoutParams ivGradientParams = (FrameLayout.LayoutParams) findViewById(R.id.turnTop_pulse).getLayoutParams();
        // The chained assignment gives width and height the same value.
        ivGradientParams.width = ivGradientParams.height = scaledSize(adEnabled ? 95 : 100);

        int currpadding = scaledSize(3);
        findViewById(R.id.ivUserTopBg).setPadding(currpadding, currpadding, currpadding, currpadding);

        currpadding = scaledSize(5);
        findViewById(R.id.ivUserTopPic).setPadding(currpadding, currpadding, currpadding, currpadding);

        // The whole top container is drawn at 85% with the banner and at 95% without it.
        findViewById(R.id.frmUserTopContainer).setScaleX(adEnabled ? 0.85f : 0.95f);
        findViewById(R.id.frmUserTopContainer).setScaleY(adEnabled ? 0.85f : 0.95f);

        FrameLayout.LayoutParams rlvCardsParams = (FrameLayout.LayoutParams) findViewById(R.id.frmUserTopContainer).getLayoutParams();
        rlvCardsParams.topMargin = scaledSize(adEnabled ? -2 : 2);

        // Top User Dealer Icon
        FrameLayout.LayoutParams tvUserDealericonParams;
        tvUserDealericonParams = (FrameLayout.LayoutParams) findViewById(R.id.tvUserTopDealericon).getLayoutParams();
        tvUserDealericonParams.height = scaledSize(29);
        tvUserDealericonParams.width = tvUserDealericonParams.height;
        tvUserDealericonParams.leftMargin = (tvUserDealericonParams.height * (adEnabled ? 15 : 20) / 29);

        // User Bottom Container
        FrameLayout.LayoutParams frmCardCenterParams;
        frmCardCenterParams = (FrameLayout.LayoutParams) findViewById(R.id.frmUserBottomContainer).getLayoutParams();
        frmCardCenterParams.height = scaledSize(43);
        frmCardCenterParams.width = frmCardCenterParams.height * 125 / 43;
        // Only with the banner does the bottom container get a negative bottom margin, -3 / 43 of
        // its height.
        frmCardCenterParams.bottomMargin = frmCardCenterParams.height * (adEnabled ? -3 : 0) / 43;

        findViewById(R.id.frmUserBottomContainer).setScaleX(adEnabled ? 0.9f : 1);
        findViewById(R.id.frmUserBottomContainer).setScaleY(adEnabled ? 0.9f : 1);

        memberparam = (LinearLayout.LayoutParams) findViewById(R.id.ll_userBottom_bottom).getLayoutParams();
        memberparam.height = scaledSize(35);
        memberparam.width = memberparam.height * 131 / 35;
        memberparam.leftMargin = memberparam.height * 15 / 35;
        memberparam.bottomMargin = memberparam.height * -3 / 35;
        findViewById(R.id.ll_userBottom_bottom).setPadding(memberparam.height * (adEnabled ? 15 : 20) / 35, 0, memberparam.height * 5 / 35, 0);

        findViewById(R.id.tvUserBottomName).setPadding(memberparam.height * 5 / 35, 0, 0, 0);

        ((FrameLayout.LayoutParams) findViewById(R.id.frm_win_bottomUser).getLayoutParams()).leftMargin = ScaleUtil.scale(-21, 719);

        // Bottom User Winning Badge
        FrameLayout.LayoutParams iv_winning_bottomUserParams;

        iv_winning_bottomUserParams = (FrameLayout.LayoutParams) findViewById(R.id.iv_winning_bottomUser).getLayoutParams();
        iv_winning_bottomUserParams.height = scaledSize(16);
        iv_winning_bottomUserParams.width = iv_winning_bottomUserParams.height * 60 / 16;
        iv_winning_bottomUserParams.bottomMargin = iv_winning_bottomUserParams.height * -2 / 16;

        LinearLayout.LayoutParams rlvCardsParams1 = (LinearLayout.LayoutParams) findViewById(R.id.frmUserCards).getLayoutParams();
        // With the banner the hand area's bottom margin is 22 units, otherwise 5.
        rlvCardsParams1.bottomMargin = scaledSize(adEnabled ? 22 : 5);

        LinearLayout.LayoutParams iv_userBottom_coinParams;
        iv_userBottom_coinParams = (LinearLayout.LayoutParams) findViewById(R.id.iv_userBottom_coin).getLayoutParams();
        // The coin icon's base changes with the banner, 11 or 8, and the margin divides by the
        // same base, so the margin stays 2 / base of the icon.
        iv_userBottom_coinParams.height = scaledSize((adEnabled ? 11 : 8));
        iv_userBottom_coinParams.width = iv_userBottom_coinParams.height;
        iv_userBottom_coinParams.rightMargin = iv_userBottom_coinParams.height * 2 / (adEnabled ? 11 : 8);

        //userTop points
        LinearLayout.LayoutParams userTop_pointsParam;
        userTop_pointsParam = (LinearLayout.LayoutParams) findViewById(R.id.userTop_points).getLayoutParams();
        userTop_pointsParam.height = scaledSize(16);
        userTop_pointsParam.width = userTop_pointsParam.height * 45 / 16;
        userTop_pointsParam.leftMargin = userTop_pointsParam.height * 10 / 16;
        userTop_pointsParam.topMargin = userTop_pointsParam.height * -4 / 16;
        findViewById(R.id.userTop_points).setPadding(userTop_pointsParam.height * 5 / 16, 0, userTop_pointsParam.height * 5 / 16, 0);

        LinearLayout.LayoutParams iv_TU_HighParam;
        iv_TU_HighParam = (LinearLayout.LayoutParams) findViewById(R.id.iv_TU_High).getLayoutParams();
        iv_TU_HighParam.height = scaledSize(10);
        iv_TU_HighParam.width = scaledSize(10);

        TextView txttempt = (TextView) findViewById(R.id.tv_TU_Points);
        txttempt.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(9));
        txttempt.setTypeface(GamePreferences.boldTypeface);

        LinearLayout.LayoutParams userBottom_pointsParam;
        userBottom_pointsParam = (LinearLayout.LayoutParams) findViewById(R.id.userBottom_points).getLayoutParams();
        // With the banner the bottom points row uses base 14, otherwise 16, and width, margins and
        // padding all divide by the chosen base. Example: a height of 28 with base 14 gives a
        // width of 90.
        userBottom_pointsParam.height = (adEnabled ? scaledSize(14) : scaledSize(16));
        userBottom_pointsParam.width = userBottom_pointsParam.height * 45 / (adEnabled ? 14 : 16);
        userBottom_pointsParam.leftMargin = userBottom_pointsParam.height * 10 / (adEnabled ? 14 : 16);
        userBottom_pointsParam.bottomMargin = userBottom_pointsParam.height * -4 / (adEnabled ? 14 : 16);

        findViewById(R.id.userBottom_points).setPadding(userBottom_pointsParam.height * 5 / (adEnabled ? 14 : 16), 0, userBottom_pointsParam.height * 5 / (adEnabled ? 14 : 16), 0);

        LinearLayout.LayoutParams iv_BU_HighParam;
        iv_BU_HighParam = (LinearLayout.LayoutParams) findViewById(R.id.iv_BU_High).getLayoutParams();
        iv_BU_HighParam.height = scaledSize(10);
        iv_BU_HighParam.width = scaledSize(10);

        TextView txttempttv_BU_Points = (TextView) findViewById(R.id.tv_BU_Points);
        txttempttv_BU_Points.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(adEnabled ? 8 : 9));
        txttempttv_BU_Points.setTypeface(GamePreferences.boldTypeface);

        FrameLayout.LayoutParams memberFrameparam;
        memberFrameparam = (FrameLayout.LayoutParams) findViewById(R.id.frm_bottomUser).getLayoutParams();
        // The left margin is scaledSize(base) × -12 / base, whichever base applies, so the frame
        // shifts left by about twelve scaled units either way.
        memberFrameparam.leftMargin = scaledSize(adEnabled ? 40 : 45) * -12 / (adEnabled ? 40 : 45);
        memberFrameparam.width = scaledSize(adEnabled ? 40 : 45);
        memberFrameparam.height = memberFrameparam.width;

        // In group mode the footer is made two units taller than the bottom avatar frame. The
        // group labels are lifted by the frame size, three units less with the banner.
        if (GamePreferences.isGroupMode()) {
            LinearLayout.LayoutParams llparams = (LinearLayout.LayoutParams) findViewById(R.id.ll_footerLayout).getLayoutParams();
            llparams.height = scaledSize(adEnabled ? 40 : 45) + scaledSize(2);
            FrameLayout.LayoutParams frmGlayoutparam = (FrameLayout.LayoutParams) findViewById(R.id.frm_GroupLayout).getLayoutParams();
            frmGlayoutparam.bottomMargin = adEnabled ? (scaledSize(adEnabled ? 40 : 45) - scaledSize(3)) : scaledSize(adEnabled ? 40 : 45);

            LinearLayout.LayoutParams cardparam = (LinearLayout.LayoutParams) findViewById(R.id.frmUserCards).getLayoutParams();
            cardparam.bottomMargin = (adEnabled ? scaledSize(30) : scaledSize(15));
        }

        FrameLayout.LayoutParams tvUserDealerBottomParams;
        tvUserDealerBottomParams = (FrameLayout.LayoutParams) findViewById(R.id.tvUserBottomDealericon).getLayoutParams();
        tvUserDealerBottomParams.height = scaledSize(29);
        tvUserDealerBottomParams.width = tvUserDealerBottomParams.height;
        tvUserDealerBottomParams.rightMargin = tvUserDealerBottomParams.height * 32 / 29;
        // With the banner the bottom dealer marker is raised by 2 / 29 of its size, otherwise by 8
        // / 29.
        tvUserDealerBottomParams.topMargin = (adEnabled ? -2 : -8) * tvUserDealerBottomParams.height / 29;
        tvUserDealerBottomParams.leftMargin = tvUserDealerBottomParams.height * (adEnabled ? 10 : 15) / 29;

        TextView tv_chat_grouping = (TextView) findViewById(R.id.tv_chat_grouping_Counter);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tv_chat_grouping.getLayoutParams();
        params.height = scaledSize(22);
        params.width = params.height * 25 / 22;
        params.bottomMargin = params.height * 27 / 22;
        // The grouped chat counter sits further from the right edge with the banner, at 45 / 22 of
        // its height instead of 37 / 22.
        if (adEnabled) {
            params.rightMargin = params.height * 45 / 22;
        } else {
            params.rightMargin = params.height * 37 / 22;
        }
        tv_chat_grouping.setPadding(params.height * 5 / 22, 0, 0, 0);
        tv_chat_grouping.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(8));
        tv_chat_grouping.setTypeface(GamePreferences.boldTypeface);

        // The four chat bubbles start hidden; showMessage fills in and shows one of them at a
        // time.
        TextView tvBottom = (TextView) findViewById(R.id.tv_msg_Bottom);
        FrameLayout.LayoutParams paramMsg = (FrameLayout.LayoutParams) tvBottom.getLayoutParams();
        paramMsg.bottomMargin = scaledSize(40);

        tvBottom.setMaxWidth(scaledSize(220));
        tvBottom.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(12));
        tvBottom.setTypeface(GamePreferences.boldTypeface);
        tvBottom.setVisibility(View.GONE);

        TextView tvTop = (TextView) findViewById(R.id.tv_msg_Top);
        paramMsg = (FrameLayout.LayoutParams) tvTop.getLayoutParams();
        // The top bubble's margin is reduced by the value that getTableSeatSize() returns. On tablets this
        // margin is set again further down.
        paramMsg.topMargin = scaledSize(64) - getTableSeatSize();

        tvTop.setMaxWidth(scaledSize(220));
        tvTop.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(12));
        tvTop.setTypeface(GamePreferences.boldTypeface);
        tvTop.setVisibility(View.GONE);

        TextView tvLeft = (TextView) findViewById(R.id.tv_msg_Left);
        paramMsg = (FrameLayout.LayoutParams) tvLeft.getLayoutParams();
        // The left and right bubbles are inset 125 units from their side of the screen.
        paramMsg.leftMargin = scaledSize(125);

        tvLeft.setMaxWidth(scaledSize(220));
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(12));
        tvLeft.setTypeface(GamePreferences.boldTypeface);
        tvLeft.setVisibility(View.GONE);

        TextView tvRight = (TextView) findViewById(R.id.tv_msg_Right);
        paramMsg = (FrameLayout.LayoutParams) tvRight.getLayoutParams();
        paramMsg.rightMargin = scaledSize(125);

        tvRight.setMaxWidth(scaledSize(220));
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(12));
        tvRight.setTypeface(GamePreferences.boldTypeface);
        tvRight.setVisibility(View.GONE);
        // The playing table is drawn at 95% in both directions; group mode below resets the Y
        // scale to 1.
        findViewById(R.id.frmPlayingTable).setScaleX(0.95f);
        findViewById(R.id.frmPlayingTable).setScaleY(0.95f);

        // In group mode the table frame gets a bottom margin and keeps its full height.
        if (GamePreferences.isGroupMode()) {
            paramMsg = (FrameLayout.LayoutParams) findViewById(R.id.frmPlayingTable).getLayoutParams();
            if (adEnabled)
                paramMsg.bottomMargin = scaledSize(40);
            paramMsg.bottomMargin = scaledSize(45);
            findViewById(R.id.frmPlayingTable).setScaleX(0.95f);
            findViewById(R.id.frmPlayingTable).setScaleY(1);

            tvBottom = (TextView) findViewById(R.id.tv_g_sort);
            params = (FrameLayout.LayoutParams) tvBottom.getLayoutParams();

            // With the banner the group sort button is 35 units high on re_btn_group_bg_new,
            // otherwise 40 units on new_re_btn_group_bg.
            if (adEnabled) {
                params.height = scaledSize(35);
                params.width = params.height * 92 / 35;
                tvBottom.setBackgroundResource(R.drawable.re_btn_group_bg_new);
            } else {
                params.height = scaledSize(40);
                params.width = params.height * 84 / 40;
                tvBottom.setBackgroundResource(R.drawable.new_re_btn_group_bg);
            }

            tvBottom.setPadding(0, 0, 0, params.height * 3 / 40);
            tvBottom.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(adEnabled ? 10 : 12));
            tvBottom.setTypeface(GamePreferences.boldTypeface);

            tvTop = (TextView) findViewById(R.id.tv_g_ready);
            params = (FrameLayout.LayoutParams) tvTop.getLayoutParams();
            if (adEnabled) {
                params.height = scaledSize(35);
                params.width = params.height * 92 / 35;
                tvTop.setBackgroundResource(R.drawable.re_btn_group_bg_new);
            } else {
                params.height = scaledSize(40);
                params.width = params.height * 84 / 40;
                tvTop.setBackgroundResource(R.drawable.new_re_btn_group_bg);
            }
            tvTop.setPadding(0, 0, 0, params.height * 3 / 84);
            tvTop.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(adEnabled ? 10 : 12));
            tvTop.setTypeface(GamePreferences.boldTypeface);

            tv_chat_grouping = (TextView) findViewById(R.id.tv_chat_grouping);
            params = (FrameLayout.LayoutParams) tv_chat_grouping.getLayoutParams();

            if (adEnabled) {
                params.height = scaledSize(35);
                params.width = params.height * 92 / 35;
            } else {
                params.height = scaledSize(40);
                params.width = params.height * 84 / 40;
            }

            tv_chat_grouping.setPadding(params.height * 15 / 40, 0, 0, 0);
            tv_chat_grouping.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(12));
            tv_chat_grouping.setTypeface(GamePreferences.boldTypeface);
            // In group mode the bottom centre slot gets a top margin of 28 units with the banner
            // and 30 without.
            paramMsg = (FrameLayout.LayoutParams) findViewById(R.id.ivCenterCardBaseBottom).getLayoutParams();
            if (adEnabled) {
                paramMsg.topMargin = scaledSize(28);
            } else
                paramMsg.topMargin = scaledSize(30);
        }

        // The separate point rows stay hidden on this table.
        findViewById(R.id.ll_bottom_point).setVisibility(View.GONE);
        findViewById(R.id.ll_left_point).setVisibility(View.GONE);
        findViewById(R.id.ll_top_point).setVisibility(View.GONE);
        findViewById(R.id.ll_right_point).setVisibility(View.GONE);

        // Bind the avatar views of the top and bottom players
        Map playerMap = GameUtils.cacheMap;
        // On the first call, from onCreate, the map is still empty because setupPlayerViews runs
        // last. Both containsKey checks then fail, and setupPlayerViews binds the avatars itself.
        if (playerMap != null) {
            int topSeat = GameUtils.PHASE_2;
            if (playerMap.containsKey(topSeat)) {
                ((PlayerData) GameUtils.cacheMap.get(topSeat)).avatar = (RoundedImageView) findViewById(R.id.ivUserTopPic);
                PlayerData topPlayer = (PlayerData) GameUtils.cacheMap.get(topSeat);
                // The top seat's picture is a drawable from GameUtils.cardImageIds, chosen by that
                // seat's avatar index.
                int avatarRes = GameUtils.cardImageIds[topPlayer.getAvatarIndex()];
                topPlayer.avatar.setImageResource(avatarRes);
            }
            if (GameUtils.cacheMap.containsKey(0)) {
                ((PlayerData) GameUtils.cacheMap.get(0)).avatar = (RoundedImageView) findViewById(R.id.ivUserBottomPic);
                PlayerData bottomPlayer = (PlayerData) GameUtils.cacheMap.get(0);
                // The bottom seat's picture is the stored picture string; it is kept as the seat's
                // title and decoded by MyImageView.loadBase64Image.
                String picName = bottomPlayer.title = GamePreferences.getSoundPreferenceName();
                ((MyImageView) bottomPlayer.avatar).loadBase64Image(Playing_MultiPlayer.this, picName);
            }
        }

        if (GamePreferences.isGroupMode()) {
            paramMsg = (FrameLayout.LayoutParams) findViewById(R.id.tv_msg_Top).getLayoutParams();
            // On tablets this replaces the top bubble margin set earlier, so getTableSeatSize() no longer
            // affects it.
            paramMsg.topMargin = scaledSize(48);

            paramMsg = (FrameLayout.LayoutParams) findViewById(R.id.ivCenterCardBaseTop).getLayoutParams();
            paramMsg.topMargin = scaledSize(-92);

            FrameLayout.LayoutParams params_Arrow = (FrameLayout.LayoutParams) findViewById(R.id.btnArrow).getLayoutParams();
            params_Arrow.height = scaledSize(60);
            params_Arrow.width = params_Arrow.height;
            params_Arrow.topMargin = params_Arrow.height * -13 / 60;
            params = (FrameLayout.LayoutParams) findViewById(R.id.tvplay).getLayoutParams();
            params.topMargin = 10 * scaledSize(30) / 30;

            // A new listener replaces the previous one each time this method runs in group mode.
            findViewById(R.id.tv_g_sort).setOnClickListener(new MultiPlayerClickListener(Playing_MultiPlayer.this));
        }
    }

    public final void exitGame() {
        // Reset stored game values before leaving the table.
        GamePreferences.setRoundCount(0);
        // The round, level and round-level counts are cleared in preferences together with the
        // round count above.
        GamePreferences.setLevelCount(0);
        GamePreferences.setRoundLevel(0);

        // Captures isGameOver before resetMultiplayerState runs, so the home screen decides on the lose
        // dialog from the state the table was left in.
        HomeScreen.pendingLoseDialog = isGameOver;
        // Clears the lobby flags and the player list and releases both sessions.
        resetMultiplayerState();
        if (backupTimer != null) backupTimer.cancel();
        hideNotification();
        if (gameDialog != null && gameDialog.isShowing()) {
            gameDialog.dismiss();
        }
        // Stop and release the message handlers.
        if (MultiPlayerActivity.roomTimer != null) {
            // Each handler is marked released, loses every pending callback and message
            // (removeCallbacksAndMessages with null matches all of them), and is set to null, so
            // later guarded posts do nothing.
            MultiPlayerActivity.roomTimer.released = true;
            MultiPlayerActivity.roomTimer.removeCallbacksAndMessages(null);
            MultiPlayerActivity.roomTimer = null;
        }
        if (gameHandler != null) {
            gameHandler.released = true;
            gameHandler.removeCallbacksAndMessages(null);
            gameHandler = null;
        }
        if (handler != null) {
            handler.released = true;
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        // The per-seat objects get the same a() call as in onDestroy.
        if (interstitialAd != null) interstitialAd.a();
        if (rewardedAd != null) rewardedAd.a();
        if (nativeAd != null) nativeAd.a();
        if (appOpenAd != null) appOpenAd.a();

        // Open dialogs and the store, help and profile screens are closed before the activity
        // finishes.
        dismissAllDialogs();
        // Clears the flag that onStart set.
        GameUtils.tableReady = false;
        com.google.android.gms.internal.ads.x4_2.p(this.getApplicationContext(), true);
        // The activity finishes with no enter animation for the next screen and fadein as the exit
        // animation.
        this.finish();
        this.overridePendingTransition(0, R.anim.fadein);
    }

    /**
     * Builds one card-back ImageView, adds it to frmParentLayout and returns it. With is13Card
     * true it is the visible deck card with the highlighted back; otherwise it is an invisible
     * card with the normal back, as initRound makes thirty of them.
     */
    public final ImageView createCardView(boolean is13Card) {
        ImageView cardImageView = new ImageView(Playing_MultiPlayer.this);
        FrameLayout.LayoutParams params;

        if (is13Card) {
            // The width is cardWidth × 72 / baseCardWidth, which equals cardWidth while
            // baseCardWidth is 72.
            params = new FrameLayout.LayoutParams((cardWidth*72)/baseCardWidth, cardHeight);
            params.gravity = Gravity.CENTER;
            cardImageView.setVisibility(View.VISIBLE);
            if (GamePreferences.isGroupMode()) {
                params.bottomMargin = scaledSize(52);
            } else {
                params.bottomMargin = scaledSize(20);
            }
            setDealerIcon(cardImageView, true);
        } else {
            params = new FrameLayout.LayoutParams(cardWidth, cardHeight);
            params.gravity = Gravity.CENTER;
            cardImageView.setVisibility(View.INVISIBLE);
            if (GamePreferences.isGroupMode()) {
                params.bottomMargin = scaledSize(58);
            } else {
                params.bottomMargin = scaledSize(26);
            }
            setDealerIcon(cardImageView, false);
        }

        cardImageView.setLayoutParams(params);
        // cardScale2 is 1.5 / cardScale, which becomes infinite when cardScale is 0, as happens
        // when cardHeight is 0; 1.01 is used then.
        if (Float.isInfinite(cardScale2) || Float.isNaN(cardScale2)) {
            cardScale2 = 1.01f;
        }
        cardImageView.setScaleX(cardScale2 * 1.5f);
        cardImageView.setScaleY(cardScale2 * 1.5f);

        // On API 33 the tilted card is drawn in a hardware layer, as loadCards and playCards do
        // for their tilted cards.
        if (android.os.Build.VERSION.SDK_INT == 33) {
            cardImageView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        // A 30° tilt around the X axis, the same as the cards at the other seats in loadCards and
        // playCards.
        cardImageView.setRotationX(30);
        FrameLayout rootLayout = findViewById(R.id.frmParentLayout);
        rootLayout.addView(cardImageView, params);
        return cardImageView;
    }

    public final void pauseAd() {
        if (adView != null && adView.getVisibility() == View.VISIBLE) {
            // The tag is read as a boolean, so releasing requires the tag to have been set to a
            // Boolean beforehand; a null or non-Boolean tag fails the cast. The banner is paused
            // and hidden, and showBannerAd resumes and shows it again.
            if ((boolean) adView.getTag()) {
                adView.pause();
                adView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public final void initLayout() {
        // The card ratio and design bases are reset on every call, so later changes to them are
        // overwritten here.
        cardScaleBase = 0.7f;
        baseCardSize=43;
        baseCardWidth=72;

        // Example: if scaledSize(72) gives 144, cardWidth is 72 × 0.7 × 144 / 72 = 100.8,
        // truncated to 100.
        cardHeight = scaledSize(baseCardWidth);
        cardWidth = (int) ((baseCardWidth*cardScaleBase* cardHeight)/baseCardWidth);
        bottomMargin = scaledSize(baseCardSize);

        // Example: if scaledSize(43) gives 86, cardOffsetY is 43 × 0.7 × 86 / 43 = 60.2, truncated
        // to 60.
        cardIndex = scaledSize(baseCardSize);
        cardOffsetY = (int) ((baseCardSize*cardScaleBase* cardIndex)/baseCardSize);
        // Continuing the example, 144 / 86 ≈ 1.674, so cardScale ≈ 1.507 and cardScale2 ≈ 0.995.
        float heightRatio = (float) cardHeight / cardIndex;
        cardScale = heightRatio * 0.9f;
        cardScale2 = (1f/cardScale)*1.5f;

        // The seat arrays are rebuilt on every call, so they always hold the views of the current
        // layout.
        this.bottomCardViews = new ImageView[4];
        this.bottomCardViews[0] = findViewById(R.id.iv_win_bg_bottomUser);
        this.bottomCardViews[GameUtils.PHASE_1] = findViewById(R.id.iv_win_bg_leftUser);
        this.bottomCardViews[GameUtils.PHASE_2] = findViewById(R.id.iv_win_bg_topUser);
        this.bottomCardViews[GameUtils.PHASE_3] = findViewById(R.id.iv_win_bg_rightUser);

        this.cardViews = new FrameLayout[4];
        this.cardViews[0] = findViewById(R.id.frm_win_bottomUser);
        this.cardViews[GameUtils.PHASE_1] = findViewById(R.id.frm_win_leftUser);
        this.cardViews[GameUtils.PHASE_2] = findViewById(R.id.frm_win_topUser);
        this.cardViews[GameUtils.PHASE_3] = findViewById(R.id.frm_win_rightUser);

        this.applyLayoutSizes = new LinearLayout[4];
        this.applyLayoutSizes[0] = findViewById(R.id.bottomWinAnim);
        this.applyLayoutSizes[GameUtils.PHASE_1] = findViewById(R.id.leftWinAnim);
        this.applyLayoutSizes[GameUtils.PHASE_2] = findViewById(R.id.topWinAnim);
        this.applyLayoutSizes[GameUtils.PHASE_3] = findViewById(R.id.rightWinAnim);

        this.cardViews2 = new RoundedImageView[4];
        this.cardViews2[0] = findViewById(R.id.ivUserBottomPic);
        this.cardViews2[GameUtils.PHASE_1] = findViewById(R.id.ivUserLeftPic);
        this.cardViews2[GameUtils.PHASE_2] = findViewById(R.id.ivUserTopPic);
        this.cardViews2[GameUtils.PHASE_3] = findViewById(R.id.ivUserRightPic);

        // The footer and the group label layer exist only in group mode.
        if (GamePreferences.isGroupMode()) {
            findViewById(R.id.ll_footerLayout).setVisibility(View.VISIBLE);
            findViewById(R.id.frm_GroupLayout).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.ll_footerLayout).setVisibility(View.GONE);
            findViewById(R.id.frm_GroupLayout).setVisibility(View.GONE);
        }

        // When either base size came out as zero, the same computation runs once more.
        if (((cardHeight==0) || (cardIndex==0))) {
            cardHeight = scaledSize(baseCardWidth);
            cardWidth = (int) ((baseCardWidth*cardScaleBase* cardHeight)/baseCardWidth);
            bottomMargin = scaledSize(baseCardSize);

            cardIndex = scaledSize(baseCardSize);
            cardOffsetY = (int) ((baseCardSize*cardScaleBase* cardIndex)/baseCardSize);

            float heightRatio2 = (float) cardHeight / cardIndex;
            cardScale = heightRatio2 * 0.9f;
            cardScale2 = (1f/cardScale)*1.5f;
        }

        // Task 4 runs immediately when called on the UI thread, before the group-mode overrides
        // below.
        runOnUiThread(new MultiPlayerRoundTask(this,4));

        // Example with cardHeight 144 and getSlotWidth 35: group mode with the banner gives 35 × 2
        // × 144 / 72 = 140, and other modes with the banner give 144 × 35 / 72 = 70. Without the
        // banner the gap is scaledSize(43) in group mode and 0 otherwise.
        if (GamePreferences.isGroupMode()) {
            if (adEnabled) {
                this.bottomMargin = (getSlotWidth() *2 * cardHeight) / baseCardWidth;
            } else {
                bottomMargin = scaledSize(baseCardSize);
            }

            // Group mode uses 0.91 and 1.35 instead of 0.9 and 1.5, so the hand is drawn a little
            // larger and the other seats' cards smaller.
            cardScale = (float) cardHeight / cardIndex * 0.91f;
            cardScale2 = (1f / cardScale) * 1.35f;

        } else {
            if (adEnabled) {
                this.bottomMargin = (cardHeight * getSlotWidth()) / baseCardWidth;
            } else {
                this.bottomMargin = 0;
            }
        }

        if (adEnabled) {
            findViewById(R.id.ll_footerLayout).setBackgroundResource(R.drawable.new_playing_footer_ad);
        } else {
            findViewById(R.id.ll_footerLayout).setBackgroundResource(R.drawable.new_playing_footer);
        }

        // Last guards, so no card is ever given an infinite or NaN scale.
        if (Float.isInfinite(cardScale) || Float.isNaN(cardScale)) cardScale = 1.5f;
        if (Float.isInfinite(cardScale2) || Float.isNaN(cardScale2)) cardScale2 = 1.01f;
    }

    /**
     * Returns the window X of each slot for a hand of size cards, from left to right, centred on
     * ivMyCard7's window X; callers index it by slot.
     */
    public final float[] computeCardPositions(int size) {
        float[] offsets = new float[size];
        int[] location = new int[2];
        findViewById(R.id.ivMyCard7).getLocationInWindow(location);

        ArrayList<Float> temp = new ArrayList<>();

        float centerDistance;
        if (GamePreferences.isGroupMode()) {
            // In group mode the spacing is 0.75 × cardWidth.
            centerDistance = GamePreferences.isGroupMode() ? cardWidth * 0.75f : cardWidth * 0.9f;
        } else {
            // Outside group mode the spacing is the free width divided by the card count, capped
            // at 0.75 of the scaled card width. Example: a free width of 1000 and 10 cards give
            // 100; with cardWidth 100 and cardScale 1.5 the cap is 112.5, so 100 is kept. More
            // than 13 cards stack at spacing 0.
            float totalWidth = GamePreferences.getScreenWidth() - scaledSize(30);
            float maxDistance = 0.75f * (cardWidth * cardScale);
            // With size 0, totalWidth / 0 is positive infinity in float arithmetic; the cap
            // replaces it, and the loops below add nothing.
            if (size <= 13)
                centerDistance = totalWidth / size;   // Space for cards
            else
                centerDistance = 0f;
            if (centerDistance > maxDistance) {
                centerDistance = maxDistance;
            }
        }

        // Even counts place slots at ±(i + ½) × spacing. Example for 4 cards at spacing 60: [-30,
        // 30], then [-90, -30, 30, 90], since each negative value is inserted at the front.
        if (size % 2 == 0) {
            int side = size / 2;
            for (int i = 0; i < side; i++) {
                float tempVal = ((i * centerDistance) + (centerDistance / 2));
                temp.add(tempVal);
                temp.add(0, -tempVal);
            }
        } else {
            // Odd counts keep a slot at 0 and add ±(i + 1) × spacing. Example: 3 cards at spacing
            // 60 give [-60, 0, 60].
            temp.add(0f);
            for (int i = 0, side = size / 2; i < side; i++) {
                float tempVal = ((i + 1) * centerDistance);
                temp.add(tempVal);
                temp.add(0, -tempVal);
            }
        }

        int extraSpaceCard1 = (int) (cardWidth * 0.85);
        int extraSpaceCard2 = (int) (cardWidth * 0.48);
        int extraSpaceCard3 = (int) (cardWidth * 1.3);
        int moveSpaceNext3Cards;
        // In group mode, hands of 13, 10 and 7 cards start shifted left by 1.3, 0.85 and 0.48 card
        // widths; other counts start unshifted.
        if (GamePreferences.isGroupMode()) {
            if (size == 13)
                moveSpaceNext3Cards = -extraSpaceCard3;
            else if (size == 10)
                moveSpaceNext3Cards = -extraSpaceCard1;
            else if (size == 7)
                moveSpaceNext3Cards = -extraSpaceCard2;
            else moveSpaceNext3Cards = 0;
        } else moveSpaceNext3Cards = 0;

        // Example for 13 cards in group mode: the shift starts at -1.3w, becomes -0.45w at index
        // 3, 0.4w at index 6 and 1.25w at index 9. Index 12 exceeds 13 − 4, so cards 9 to 12 stay
        // together as the last group of four.
        for (int i = 0; i < size; i++) {
            // In group mode every following group of three cards is shifted right.
            if (GamePreferences.isGroupMode() && i != 0 && (i % 3 == 0) && i <= size - 4)
                moveSpaceNext3Cards += extraSpaceCard1;
            // The slot offset is truncated with intValue, then the window X, the group shift and a
            // two-unit nudge to the left are applied.
            offsets[i] = temp.get(i).intValue() + location[0] + moveSpaceNext3Cards - scaledSize(2);
        }
        return offsets;
    }

    public final void refreshUi() {
        // Posts task 0; nothing happens once exitGame has set the handler to null.
        if (handler == null) return;
        handler.post(new MultiPlayerRoundTask(this, 0));
    }

    /**
     * Detects a recreated process: a stored id that is non-zero and differs from Process.myPid()
     * was saved by another process. The static lobby state is then dropped, every activity of the
     * task finishes, the splash screen starts, and true tells the caller to stop. A stored 0
     * counts as no id, and false is returned.
     */
    public final boolean checkProcessRestart() {
        if (GamePreferences.getPid() != 0
                && GamePreferences.getPid() != Process.myPid()) {
            Log.d("MyPID__" + getClass().getSimpleName(), "GamePreferences.getPid() != android.os.Process.myPid(): -------->   " + Process.myPid());
            if (MultiPlayerActivity.players != null) MultiPlayerActivity.players.clear();
            if (MultiPlayerActivity.gameSession != null) {
                MultiPlayerActivity.gameSession.release();
                MultiPlayerActivity.gameSession = null;
            }
            if (MultiPlayerActivity.botSession != null) {
                MultiPlayerActivity.botSession.release();
                MultiPlayerActivity.botSession = null;
            }
            instance = null;
            finishAffinity();
            startActivity(new Intent(Playing_MultiPlayer.this, Splash.class));
            return true;
        } else return false;
    }

    /**
     * Moves each card of the local hand face up to its slot along the bottom. The X and Y
     * animation lasts 0.8 × duration, and each card is brought to front in hand order, so later
     * cards draw over earlier ones.
     */
    public final void animateDealtCards(int duration) {
        if (GameUtils.cacheMap == null || GameUtils.cacheMap.get(0).cards == null) return;
        int centerY = GamePreferences.getScreenHeight();
        int size = GameUtils.cacheMap.get(0).cards.size();
        float[] offsets = computeCardPositions(size);
        // Y is the top edge of the cards, screen height − (cardHeight + bottomMargin). Example:
        // 720 − (144 + 70) = 506.
        float baseY = centerY - (cardHeight + bottomMargin);

        for (int i = 0; i < size; i++) {
            CardView card = GameUtils.cacheMap.get(0).cards.get(i);
            card.resetState();
            card.setVisibility(View.VISIBLE);
            card.showFace();
            card.bringToFront();
            // The card's tag is set to its name.
            card.setTag(card.getCardName());

            card.setScaleX(cardScale);
            card.setScaleY(cardScale);
            PropertyValuesHolder scaledX = PropertyValuesHolder.ofFloat(View.X, offsets[i]);
            PropertyValuesHolder scaledY = PropertyValuesHolder.ofFloat(View.Y, baseY);
            ObjectAnimator translation = ObjectAnimator.ofPropertyValuesHolder(
                    card,
                    scaledX,
                    scaledY
            );
            translation.setDuration((long) (duration * 0.8f));
            translation.start();
        }
        // In group mode the labels follow. animateDealCards gets endLoc true and also scales the
        // duration by 0.8, so cards and labels finish together; a duration of 500 gives 400 ms for
        // both.
        if (GamePreferences.isGroupMode()) {
            animateDealCards(duration,true);
        }
    }

    public final void hideNotification() {
        findViewById(R.id.tvNotification).setVisibility(View.GONE);
    }

    /**
     * Takes every card off the table, the hands and the played cards, and the hand's groups, so the
     * next deal starts on an empty table.
     */
    public final void resetBoard() {
        FrameLayout cardsFrame = findViewById(R.id.frmUserCards);
        // Children are removed from the last index down, so each removal leaves the indices still
        // to visit unchanged.
        for (int i = cardsFrame.getChildCount() - 1; i >= 0; i--) {
            if (cardsFrame.getChildAt(i) instanceof CardView) {
                cardsFrame.removeViewAt(i);
            }
        }
        ((FrameLayout) findViewById(R.id.frm_GroupLayout)).removeAllViews();
        cardList.clear();
    }

    /**
     * The user's turn: the hand can be rearranged again until the play, and with the app in the
     * background a notification says it is the user's turn.
     */
    public final void enableCardSelection() {
        // The same cardTouchListener is attached to each card of seat 0; onReadyClicked detaches
        // it again.
        for (int i = 0; i < GameUtils.cacheMap.get(0).cards.size(); i++) {
            GameUtils.cacheMap.get(0).cards.get(i).setOnTouchListener(cardTouchListener);
        }
        // showTurnNotification returns immediately while the app is in the foreground.
        showTurnNotification();
    }

    /**
     * After the ad space changed: the table is sized again, and after delayMs the cards are put back
     * where they belong.
     */
    public final void refreshLayout(long delayMs) {
        applyLayoutSizes();
        if (handler != null) {
            // Task 11 is the same step that onResume schedules.
            handler.schedule(new MultiPlayerRoundTask(this, 11), delayMs);
        }
    }

    /**
     * A table was chosen in the theme picker: it is shown here and the other phones are told (311).
     */
    public final void onMenuDismissed() {
        applyTableBackground();
        try {
            // USEAT carries the local seat from MultiPlayerActivity.selectedBet and TCOLOR the
            // chosen table index; a JSON error is only logged.
            JSONObject objData = new JSONObject();
            objData.put("USEAT", MultiPlayerActivity.selectedBet);
            objData.put("TCOLOR", GamePreferences.prefs.getInt(PrefKeys.SELECTED_TABLE, 0));
            ApiClient.sendEvent(311, objData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks seat ready at most once. hasPassed is set before anything is sent, so a second call
     * for the same seat, or any call after startReadyTimer set allReady, sends nothing.
     */
    public final void sendReady(int seat) {
        if (GameUtils.cacheMap.get(seat).hasPassed || allReady) return;
        GameUtils.cacheMap.get(seat).hasPassed = true;
        try {
            JSONObject object = new JSONObject();
            object.put("EDATA", "I'M READY");
            object.put("USEAT", seat);
            object.put("ISRTP", true);
            // Event 312 carries the ready text, the seat and ISRTP true; the bubble appears only
            // after the JSON was built without error.
            ApiClient.getInstance().send(312, object);
            showMessage(seat, "I'M READY");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the hand positions to show for seat and hands them to HandSortTask: immediately with
     * code 0 in the search branch, and after 1200 ms with code 1 in both branches.
     */
    public final void showWinCards(int seat) {
        // A copy of the hand, so later changes to the seat's list do not affect the search.
        ArrayList<CardView> winCards = new ArrayList<>(GameUtils.cacheMap.get(seat).cards);
        ArrayList<Integer> winCardsList;

        // The search runs for a seat whose turn it is and that is marked hidden; addRobot sets
        // hidden for the plain robot.
        if (GameUtils.cacheMap.get(seat).isTurn
                && GameUtils.cacheMap.get(seat).hidden) {
            ArrayList<CardView> candidates = CardView.getWinningCards(seat, new ArrayList<>(winCards), GameUtils.isTestMode);

            winCardsList = new ArrayList<>();
            boolean check = false;
            int win = 0;

            // Collect the hand positions of the winning cards until a full set is found.
            for (int j = 0; j < candidates.size(); j++) {
                // For each candidate, every hand position whose card compares equal is added. The
                // search stops once 4 positions are collected for a four-card hand, or 3 for any
                // other size. Example: a four-card hand whose candidates match positions 2, 0, 3
                // and 1 gives [2, 0, 3, 1].
                for (int i = 0; i < winCards.size(); i++) {
                    if (candidates.get(j).compareCard(winCards.get(i)) == 0) {
                        winCardsList.add(i);
                        win = win + 1;
                    }
                    if (winCards.size() == 4) {
                        if (win == 4) {
                            check = true;
                            break;
                        }
                    } else {
                        if (win == 3) {
                            check = true;
                            break;
                        }
                    }
                }
                if (check) break;

            }
            // Without a full set the list is emptied, so HandSortTask receives no positions.
            if (!check) {
                winCardsList = new ArrayList<>();
            }
            // Code 0 runs immediately when called on the UI thread.
            runOnUiThread(new HandSortTask(this, seat, winCardsList, 0));
        } else {
            // Otherwise the positions come from CardView.getWinCardIndexes, which also receives
            // the group-mode flag.
            winCardsList = CardView.getWinCardIndexes(seat, winCards, GamePreferences.isGroupMode());
        }
        if (handler != null)
            handler.schedule(new HandSortTask(this, seat, winCardsList, 1),
                    1200);
    }

    /**
     * Posts an "It's Your Turn" notification, but only while no foreground process lists this
     * package; tapping it opens this activity.
     */
    public final void showTurnNotification() {
        final ActivityManager am;
        am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

        // Only notify when the app is not in the foreground.
        for(final ActivityManager.RunningAppProcessInfo appProcess : am.getRunningAppProcesses()) {

            // A foreground process that contains this package ends the method without a
            // notification.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (String name : appProcess.pkgList) {
                    if (name.equals(this.getPackageName())) {
                        return;
                    }
                }
            }
        }

        // Stored in the field, so onResume and onDestroy can cancel what is posted here.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(this, Playing_MultiPlayer.class);
        // From API 31 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is combined
        // with FLAG_UPDATE_CURRENT; older versions pass 0.
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : 0);
        // Channels exist from API 26. Creating a channel whose id already exists leaves that
        // channel's importance as it was.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = getString(R.string.CHENNAL_ID);
            CharSequence name = "Pellatix Notification";
            String description = "General Notifications send by system";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
            mChannel.setDescription(description);
            notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(mChannel);
        }
        String chennelId = getString(R.string.CHENNAL_ID);
        // The builder's fields are filled directly, and limitLength is applied to both title and
        // text.
        NotificationBuilder builder = new NotificationBuilder(this, chennelId);
        builder.notification.icon = R.mipmap.ic_notification;
        builder.contentTitle = NotificationBuilder.limitLength(getString(R.string.app_name));
        builder.contentText = NotificationBuilder.limitLength("It's Your Turn");
        builder.contentIntent = pIntent;
        builder.priority = Notification.PRIORITY_HIGH;
        // Both the ongoing flag and the auto-cancel flag are set on the notification.
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);

        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        // Id 0 is always used, so a new turn notice replaces the previous one; the
        // notificationsKey preference, default true, can switch notices off.
        if (GamePreferences.prefs.getBoolean(PrefKeys.notificationsKey, true))
            notificationManager.notify(0, builder.build());
    }

    /**
     * Marks every active seat that has not yet passed as ready, then closes the ready phase.
     * allReady is set only after the loop, because sendReady returns immediately once it is true;
     * task 10 follows after two seconds.
     */
    public final void startReadyTimer() {
        for (int i = 0; i < GameUtils.cacheMap.size(); i++) {
            if (!GameUtils.cacheMap.get(i).isActive || GameUtils.cacheMap.get(i).hasPassed) continue;
            sendReady(i);
        }
        allReady = true;
        if (handler != null)
            handler.schedule(new MultiPlayerRoundTask(this, 10), 2000);
    }

    /**
     * Shows the banner when ads apply and it is not already visible. A true tag means resume and
     * show; otherwise either a new request is made or the view is looked up again.
     */
    public final void showBannerAd() {
        if (!adEnabled || GamePreferences.isAdFree()) {
            return;
        }
        if (adView == null || adView.getVisibility() != View.VISIBLE) {
            // Offline, an existing banner is destroyed while the field keeps its reference.
            if (!GamePreferences.isNetworkAvailable(this)) {
                if (adView != null) {
                    adView.destroy();
                    return;
                }
                return;
            }
            // The cast unboxes the tag, so the tag must hold a Boolean, as onCreate and the lookup
            // branch below ensure.
            if (adView != null && (Boolean) adView.getTag()) {
                adView.resume();
                adView.setVisibility(View.VISIBLE);
                return;
            }
            if (isFinishing() || GamePreferences.isAdFree() || !GamePreferences.isNetworkAvailable(this)) {
                findViewById(R.id.adView).setVisibility(View.GONE);
            } else if (adView == null) {
                // After a fresh lookup the tag is false, and no request is made on this call.
                adView = findViewById(R.id.adView);
                adView.setTag(Boolean.FALSE);
                adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            } else {
                // A new AdRequest is loaded, and AdListenerAdapter with code 5 is attached.
                adView.loadAd(new AdRequest.Builder().build());
                adView.setAdListener(new AdListenerAdapter(this, 5));
            }
        }
    }

    /**
     * Covers frmMain with a translucent black view and a centred spinner; both are handed to a
     * runnable posted after delayMs.
     */
    public final void showLoadingOverlay(long delayMs) {
        ImageView blockingOverlay = new ImageView(Playing_MultiPlayer.this);
        ProgressBar progressBar = new ProgressBar(Playing_MultiPlayer.this);
        progressBar.bringToFront();
        blockingOverlay.bringToFront();
        blockingOverlay.setBackgroundColor(Color.parseColor("#8c000000"));
        ((FrameLayout) Playing_MultiPlayer.this.findViewById(R.id.frmMain))
                .addView(blockingOverlay, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((FrameLayout) Playing_MultiPlayer.this.findViewById(R.id.frmMain))
                .addView(progressBar, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // FrameLayout draws children in the order they were added, so the overlay covers the table
        // and the spinner lies on top of the overlay.
        if (handler != null) {
            handler.postDelayed(new l0_2(Playing_MultiPlayer.this, blockingOverlay, progressBar, 7), delayMs);
        }
    }

    public final void showCountdown(int gravity, long seconds, String message) {
        TextView notificationText = findViewById(R.id.tvNotification);
        notificationText.setVisibility(View.VISIBLE);
        // The seconds are turned into milliseconds for TurnCountdownTimer, which also receives the
        // message and the gravity; the started timer is kept in backupTimer.
        backupTimer = new TurnCountdownTimer(Playing_MultiPlayer.this, seconds * 1000, message, gravity).start();
    }

    public final void showMagicCoinNotice(int delta) {
        // The progress is read with delta added but is not stored here; when
        // GamePreferences.isMagicCoinEligible accepts it, one notice line is passed on.
        int newCount = GamePreferences.prefs.getInt(PrefKeys.MAGIC_COINS_PROGRESS, 0) + delta;
        ArrayList<String> noticeParts = new ArrayList();
        if (GamePreferences.isMagicCoinEligible(newCount)) {
            noticeParts.add("a-Collect coins from magic coins");
        }
        new t_2(this, null, noticeParts, false);
    }

    /**
     * Adds a CardGroupView of width |fromX − toX| for groupIndex to cardList, then rebuilds
     * frm_GroupLayout from the whole list so the children follow list order. Example: toX 120 and
     * fromX 420 give a width of 300.
     */
    public final void addCardGroup(double toX, double fromX, int groupIndex) {
        int groupWidth = (int) Math.abs(fromX - toX);
        FrameLayout container = (FrameLayout) findViewById(R.id.frm_GroupLayout);
        container.removeAllViews();
        CardGroupView groupView = new CardGroupView(this, groupWidth, groupIndex);
        cardList.add(groupView);
        for (int i = 0; i < cardList.size(); i++) {
            container.addView((View) cardList.get(i));
        }
    }

    /**
     * Prepares the deal: one visible deck card, thirty invisible face-down cards in scoreList,
     * then task 1 after one second.
     */
    public final void initRound() {

        gameEnded = false;

        deckView = createCardView(true);
        for (int i = 0; i < 30; i++) {
            scoreList.add(createCardView(false));
        }

        if (handler != null) {
            handler.postDelayed(new MultiPlayerRoundTask(this, 1), 1000);
        }
    }

    /**
     * Draws an amount string as one bitmap of glyph images, red when the text starts with '-' and
     * green otherwise; an empty string gives null.
     */
    public final Bitmap renderCardString(String text) {
        ArrayList<Bitmap> glyphs = new ArrayList();
        Bitmap combined = null;
        int[] glyphSet = GameUtils.amountGreenGlyphIds;
        if (!text.equals("")) {
            char[] chars = text.toCharArray();
            if (chars[0] == '-') {
                glyphSet = GameUtils.amountRedGlyphIds;
            }
            for (char c : chars) {
                int glyphIndex = -1;
                // The character's index in GameUtils.amountChars selects its glyph from the chosen
                // set.
                for (int j = 0; j < GameUtils.amountChars.length; j++) {
                    if (c == GameUtils.amountChars[j]) {
                        glyphIndex = j;
                        break;
                    }
                }
                Bitmap glyph = BitmapFactory.decodeResource(getResources(), glyphSet[glyphIndex]);
                int glyphWidth = glyph.getWidth();
                int glyphHeight = glyph.getHeight();
                // fit the glyph into a 38x32 box, keeping its aspect ratio
                int scaledWidth = 38;
                int scaledHeight;
                // Wide glyphs get width 38 and a proportional height, tall ones height 32 and a
                // proportional width, and square ones 38 by 32. Example: 76 × 40 becomes 38 × 20,
                // and 20 × 64 becomes 10 × 32.
                if (glyphWidth > glyphHeight) {
                    scaledHeight = (int) (glyphHeight / (glyphWidth / 38.0f));
                } else {
                    if (glyphHeight > glyphWidth) {
                        scaledWidth = (int) (glyphWidth / (glyphHeight / 32.0f));
                    }
                    scaledHeight = 32;
                }
                // Both sizes then go through scaledSize, so the glyphs follow the screen size.
                glyphs.add(Bitmap.createScaledBitmap(glyph, scaledSize((int) (scaledWidth * 1.0f)), scaledSize((int) (scaledHeight * 1.0f)), true));
            }
            int totalWidth = 0;
            int maxHeight = 0;
            // The width adds each glyph's width plus a ten-unit density gap; the height is taken
            // from the last glyph plus ten.
            for (int i2 = 0; i2 < glyphs.size(); i2++) {
                totalWidth += glyphs.get(i2).getWidth() + GameUtils.scaleByDensity(10);
                maxHeight = glyphs.get(i2).getHeight() + GameUtils.scaleByDensity(10);
            }
            try {
                // A failure in createBitmap is logged and leaves the result null.
                combined = Bitmap.createBitmap(totalWidth, maxHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(combined);
                int xOffset = 0;
                // Glyphs are drawn from the left, each placed after the previous glyph's width
                // plus a three-unit density gap.
                for (int i3 = 0; i3 < glyphs.size(); i3++) {
                    canvas.drawBitmap(glyphs.get(i3), xOffset, 0, null);
                    xOffset += glyphs.get(i3).getWidth() + GameUtils.scaleByDensity(3);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return combined;
    }

    /**
     * The result is cached in tableSeatCount, where zero means not yet computed. On screens up to
     * 400 dp tall the base is 35, otherwise 53, passed through scaledSize. When ads are
     * disabled it is always 0.
     */
    public final int getTableSeatSize() {
        if (!adEnabled) return 0;
        if (tableSeatCount == 0) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            float dp = dm.heightPixels / dm.density;
            tableSeatCount = scaledSize(dp <= 400 ? 32 + 3 : 50 + 3);
        }
        return tableSeatCount;
    }

    /**
     * Despite its name, returns the banner strip height in pixels: 35 dp on screens up to 400 dp
     * tall, 53 dp otherwise, times the density, cached in dealCount. Example: density 2 on a 360
     * dp tall screen gives 70. Without ads it returns 0.
     */
    public final int getStatusBarHeight() {
        if (!adEnabled) return 0;
        if (dealCount == 0) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            float dp = dm.heightPixels / dm.density;
            dealCount = (int) ((dp <= 400 ? 32 + 3 : 50 + 3) * dm.density);
        }
        return dealCount;
    }

    /**
     * The same 35 or 53 base in dp units, without the density, cached in roundCount; initLayout
     * scales it by cardHeight / baseCardWidth.
     */
    public final int getSlotWidth() {
        if (!adEnabled) return 0;
        if (roundCount == 0) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            float dp = dm.heightPixels / dm.density;
            roundCount = dp <= 400 ? 32 + 3 : 50 + 3;
        }
        return roundCount;
    }

    /**
     * Removes the label of the group that holds card from cardList and from frm_GroupLayout; a
     * card found in no group counts as group 0.
     */
    public final void removeCardFromGroup(CardView card) {
        int groupIndex = -1;
        for (int i = 0; i < cardList.size(); i++) {
            ArrayList<CardView> groupCards = ((CardGroupView) cardList.get(i)).getGroupCards();
            for (CardView c : groupCards) {
                if (card.compareTo(c) == 0) {
                    groupIndex = i;
                    break;
                }
            }
            if (groupIndex != -1) break;
        }
        if (groupIndex == -1) {
            groupIndex = 0;
        }
        // When the card sits in a four-card group at an index above 0, the group before it is
        // dropped and a new group is built over the last four slots. Example with [G0, G1, G2, G3]
        // and the card in G3: removing G2 and adding N gives [G0, G1, G3, N]; groupIndex drops to
        // 2, so G3 is removed next, leaving [G0, G1, N].
        if (cardList.size() != 0 && groupIndex > 0 && ((CardGroupView) cardList.get(groupIndex)).getGroupCards().size() == 4) {
            cardList.remove(groupIndex - 1);
            ((FrameLayout) findViewById(R.id.frm_GroupLayout)).removeViewAt(groupIndex - 1);
            // The new group spans from the fourth-last slot to the right edge of the last card,
            // which is cardWidth × cardScale wide.
            float totalWidth = cardWidth * cardScale;
            float[] positions = computeCardPositions(((PlayerData) GameUtils.cacheMap.get(0)).cards.size());
            addCardGroup(positions[positions.length - 4], positions[positions.length - 1] + totalWidth, groupIndex - 1);
            // A duration of 0 moves the labels to their places immediately.
            animateDealCards(0, false);
            groupIndex--;
        }
        // removeViewAt uses the same index as cardList because addCardGroup keeps both in one
        // order.
        cardList.remove(groupIndex);
        ((FrameLayout) findViewById(R.id.frm_GroupLayout)).removeViewAt(groupIndex);
    }

    /**
     * Converts a design size to pixels: the usable height (screen height minus the banner strip,
     * which is 0 without ads) times value goes to ScaleUtil.scaleValue. Most sizes on this screen
     * pass through here, so the banner changes all of them.
     */
    public final int scaledSize(int value) {
        int referenceSize = ((GamePreferences.getScreenHeight() - getStatusBarHeight()) * value);
        return ScaleUtil.scaleValue(GameUtils.instance, 1f, referenceSize);
    }

    

    /**
     * Builds a JSON profile from GamePreferences under keys such as UNAME, UIMG, UCOIN, UDIAM and
     * ULEVEL, plus game counters. "ucoll" lists the index and count of each collection item held;
     * a JSON error returns what was filled so far.
     */
    public final JSONObject getProfileJson() {
        JSONObject userInfo = new JSONObject();
        try {
            userInfo.put("UNAME", GamePreferences.getSoundPreferenceValue());
            userInfo.put("UIMG", GamePreferences.getSoundPreferenceName());
            userInfo.put("UCOIN", GamePreferences.getCoins());
            userInfo.put("UDIAM", GamePreferences.getDiamonds());
            userInfo.put("ULEVEL", GamePreferences.getMultiplier());
            // getDisplayCountry gives the locale's country name in the device language.
            userInfo.put("UCTY", getResources().getConfiguration().locale.getDisplayCountry());
            userInfo.put("UGPD", GamePreferences.getGamesPlayed());
            userInfo.put("UGW", GamePreferences.getWinCount());
            userInfo.put("UHC", GamePreferences.prefs.getLong(PrefKeys.MAX_BALANCE, 25000L));
            userInfo.put("UBHW", GamePreferences.prefs.getLong(PrefKeys.BIGGEST_HAND_WON, 0L));
            userInfo.put("UGPDK", GamePreferences.prefs.getInt("gpmk", 0));
            userInfo.put("UGWK", GamePreferences.getKittiWinCount());
            userInfo.put("UGPD29", GamePreferences.prefs.getInt("gp29c", 0));
            userInfo.put("UGW29", GamePreferences.getWins29Card());
            userInfo.put("UGPDL", GamePreferences.prefs.getInt("gpld", 0));
            userInfo.put("UGWL", GamePreferences.prefs.getInt("gwld", 0));
            JSONArray collection = new JSONArray();
            // Only items with a count above zero are listed.
            for (int i = 0; i < GameUtils.itemNamesNew.length; i++) {
                if (GamePreferences.getCollectionCount(GameUtils.itemNamesNew[i]) > 0) {
                    JSONObject item = new JSONObject();
                    item.put("gindex", i);
                    item.put("gcount", GamePreferences.getCollectionCount(GameUtils.itemNamesNew[i]));
                    collection.put(item);
                }
            }
            userInfo.put("ucoll", collection);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return userInfo;
    }

    /**
     * Rebuilds deck with one CardView per name in CardView.CARD_NAMES, sized by the current
     * cardHeight and cardWidth; startNewRound calls it again whenever the deck does not hold 52
     * cards.
     */
    public final void loadDeckCards() {
        deck.clear();
        ArrayList<String> cardNames = new ArrayList(Arrays.asList(CardView.CARD_NAMES));
        for (String name : cardNames) {
            CardView card = new CardView(this);
            card.init(cardHeight, cardWidth, name);
            deck.add(card);
        }
    }

    /**
     * Binds the four seats to their views and fills them from MultiPlayerActivity.players. It then
     * prepares the per-seat piles and the dealer icon, builds the deck and starts the first timer;
     * the remaining setup follows in task 5 after two seconds.
     */
    public final void setupPlayerViews() {
        isAnimating2 = false;
        pendingItems.clear();
        // Each PlayerData receives the seat's avatar, coin text, name text, container and coin
        // icon; put replaces any entry already stored under that seat.
        GameUtils.cacheMap.put(0, new PlayerData(0, (RoundedImageView) findViewById(R.id.ivUserBottomPic),
                (TextView) findViewById(R.id.txtUserBottomCoins), (TextView) findViewById(R.id.tvUserBottomName),
                (FrameLayout) findViewById(R.id.frmUserBottomContainer), (ImageView) findViewById(R.id.iv_userBottom_coin)));
        GameUtils.cacheMap.put(GameUtils.PHASE_1, new PlayerData(GameUtils.PHASE_1, (RoundedImageView) findViewById(R.id.ivUserLeftPic),
                (TextView) findViewById(R.id.tvUserLeftCoinsValue), (TextView) findViewById(R.id.tvUserLeftName),
                (FrameLayout) findViewById(R.id.frmUserLeftContainer), (ImageView) findViewById(R.id.iv_userLeft_coin)));
        GameUtils.cacheMap.put(GameUtils.PHASE_2, new PlayerData(GameUtils.PHASE_2, (RoundedImageView) findViewById(R.id.ivUserTopPic),
                (TextView) findViewById(R.id.tvUserTopCoinsValue), (TextView) findViewById(R.id.tvUserTopName),
                (FrameLayout) findViewById(R.id.frmUserTopContainer), (ImageView) findViewById(R.id.iv_userTop_coin)));
        GameUtils.cacheMap.put(GameUtils.PHASE_3, new PlayerData(GameUtils.PHASE_3, (RoundedImageView) findViewById(R.id.ivUserRightPic),
                (TextView) findViewById(R.id.tvUserRightCoinsValue), (TextView) findViewById(R.id.tvUserRightName),
                (FrameLayout) findViewById(R.id.frmUserRightContainer), (ImageView) findViewById(R.id.iv_userRight_coin)));
        int seatOffset = 0;
        // A lobby list of any size other than four leads to exitGame.
        if (MultiPlayerActivity.players.size() != 4) {
            exitGame();
        }
        // seats are filled clockwise, starting from the local player's position
        int seat = MultiPlayerActivity.selectedBet;
        // Example: with selectedBet 2 and four players, table seats 0 to 3 show players 2, 3, 0
        // and 1, the same mapping that toRelativeSeat applies to server seats.
        while (seatOffset < MultiPlayerActivity.players.size()) {
            ((PlayerData) GameUtils.cacheMap.get(seatOffset)).updateCoins(((PlayerInfo) MultiPlayerActivity.players.get(seat)).coins);
            ((PlayerData) GameUtils.cacheMap.get(seatOffset)).setName(((PlayerInfo) MultiPlayerActivity.players.get(seat)).name);
            PlayerData playerData = (PlayerData) GameUtils.cacheMap.get(seatOffset);
            String title = playerData.title = ((PlayerInfo) MultiPlayerActivity.players.get(seat)).title;
            ((MyImageView) playerData.avatar).loadBase64Image(this, title);
            ((PlayerData) GameUtils.cacheMap.get(seatOffset)).isActive = ((PlayerInfo) MultiPlayerActivity.players.get(seat)).active;
            seat = seat == MultiPlayerActivity.players.size() - 1 ? 0 : seat + 1;
            seatOffset++;
        }

        // In grouping mode every index from the list size up to 3 receives a new robot.
        if (MultiPlayerActivity.isGrouping) {
            for (int i = MultiPlayerActivity.players.size(); i < 4; i++) {
                addRobot(i, true);
            }
        }

        // The list index equals the seat index: 0, PHASE_1, PHASE_2, PHASE_3.
        discardPile2.add(0, new ArrayList());
        discardPile2.add(GameUtils.PHASE_1, new ArrayList());
        discardPile2.add(GameUtils.PHASE_2, new ArrayList());
        discardPile2.add(GameUtils.PHASE_3, new ArrayList());
        // The trick arrow stays disabled and not clickable here.
        findViewById(R.id.btnArrow).setClickable(false);
        findViewById(R.id.btnArrow).setEnabled(false);
        findViewById(R.id.btn_g_ready).setVisibility(View.GONE);
        // Group mode shows the grouped chat button in place of the normal one.
        if (GamePreferences.isGroupMode()) {
            findViewById(R.id.btn_chat_grouping).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_chat).setVisibility(View.GONE);
        } else {
            findViewById(R.id.btn_chat).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_chat_grouping).setVisibility(View.GONE);
        }
        // The dealer icon starts hidden; animateDealerIcon places it and shows it.
        ImageView dealerBg = new ImageView(this);
        dealerBg.setX(scaledSize(GamePreferences.getScreenWidth() / 2));
        dealerBg.setY(scaledSize(GamePreferences.getScreenHeight() / 2));
        dealerBg.setImageResource(R.drawable.new_playing_dealer_bg);
        dealerBg.setVisibility(View.INVISIBLE);
        ((FrameLayout) findViewById(R.id.frm_dealer)).addView(dealerBg);
        dealerIcon = dealerBg;
        loadDeckCards();
        GameUtils.INITIAL_AMOUNT = 0L;
        firstSeat = 0;
        // The diamondValues entry is multiplied by 1000 for startTimer's milliseconds. firstSeat 0
        // selects the first entry, and nextFirstSeat moves on from there.
        GameUtils.lastTimestamp = HomeScreen.diamondValues[0] * 1000;
        startTimer(GameUtils.lastTimestamp);
        if (handler == null) {
            return;
        }
        handler.postDelayed(new MultiPlayerRoundTask(this, 5), 2000);
    }

    public final void updateTargetText() {
        AutofitTextView targetText = findViewById(R.id.tv_target_details);
        // Example: with 2 finished rounds and a target of 5 the text is "Rounds : 3/5"; once 5
        // rounds are stored, min caps it at "5/5".
        if (gameType == 1) {
            targetText.setText("Rounds : " + Math.min(pendingItems.size() + 1, cardsDealt) + "/" + cardsDealt);
        } else {
            targetText.setText("Points : " + cardsPlayed);
        }
    }

    /**
     * In group mode, splits seat 0's hand in order into the groups of cardList and labels each
     * with CardView.buildTag. Example: 13 cards over four groups give sizes 3, 3, 3 and 4,
     * matching the slot shifts in computeCardPositions.
     */
    public final void arrangeGroups() {
        if (!GamePreferences.isGroupMode() || ((PlayerData) GameUtils.cacheMap.get(0)).cards.size() <= 0) {
            return;
        }
        ArrayList<CardView> holder = new ArrayList();
        holder.addAll(((PlayerData) GameUtils.cacheMap.get(0)).cards);
        for (int i = 0; i < cardList.size(); i++) {
            ArrayList<CardView> groupCards = new ArrayList();
            // the last four cards form one group, all others go in threes
            int cardsPerGroup = holder.size() == 4 ? 4 : 3;
            for (int j = 0; j < cardsPerGroup; j++) {
                // Cards are taken from the front of the copy, so group order follows hand order.
                groupCards.add(holder.get(0));
                holder.remove(0);
            }
            ((CardGroupView) cardList.get(i)).setGroupCards(groupCards);
            ((CardGroupView) cardList.get(i)).setTvGroupTag(CardView.buildTag(groupCards));
        }
    }

    public final void nextFirstSeat() {
        // firstSeat cycles 0, 1, 2, 3 and back to 0, and each step restarts the timer with that
        // seat's diamondValues entry in milliseconds.
        if (firstSeat == 3) {
            firstSeat = 0;
        } else {
            firstSeat++;
        }
        GameUtils.lastTimestamp = HomeScreen.diamondValues[firstSeat] * 1000;
        startTimer(GameUtils.lastTimestamp);
    }

    public final void applyTableBackground() {
        ((ImageView) findViewById(R.id.iv_table_bg)).setImageResource(GameUtils.tableImageIds[GamePreferences.prefs.getInt(PrefKeys.SELECTED_TABLE, 0)]);
    }

    /**
     * Builds the CardViews of all hands from jp, an array of four 13-code arrays in server seat
     * order. It stores them per seat and places them, hidden, at their starting points for the
     * deal.
     */
    @SuppressLint("SetTextI18n")
    public final void loadCards(JSONArray jp) {
        String[] cardCodes = CardView.CODES;

        // Outside grouping, server seat s is stored at toRelativeSeat(s). Example: with
        // selectedBet 1, server seat 0 goes to table seat 3 and server seat 1 to table seat 0.
        for (int currentPlayer = 0; currentPlayer < GameUtils.cacheMap.size(); currentPlayer++) {
            (GameUtils.cacheMap.get(MultiPlayerActivity.isGrouping ? currentPlayer : toRelativeSeat(currentPlayer))).cards.clear();

            JSONArray userCards;
            try {
                // A missing or short hand throws JSONException, which is logged; that seat keeps
                // its cleared list.
                userCards = jp.getJSONArray(currentPlayer);
                ArrayList<CardView> tempList = new ArrayList<>();
                for (int j = 0; j < 13; j++) {
                    CardView card = new CardView(this);

                    // The Android JSONArray.getString returns String.valueOf for a non-string
                    // entry, which is how the CardView entries placed by startNewRound arrive as
                    // codes.
                    String cc = userCards.getString(j); // card code

                    card.setup(cardHeight, cardWidth, cc);

                    tempList.add(card);
                }

                (GameUtils.cacheMap.get(MultiPlayerActivity.isGrouping  ? currentPlayer : toRelativeSeat(currentPlayer))).cards = tempList;

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        for (int i = 0; i < 4; i++) {

            int l = 0, t = 0;

            Activity activity = GameUtils.activity;
            {
                if (i == 0) {
                    // Seat 0's cards start at the ivMyCard7 placeholder.
                    l = (int) findViewById(R.id.ivMyCard7).getX();
                    t = (int) findViewById(R.id.ivMyCard7).getY();

                } else {
                    // Other seats' cards start at their avatar's window location, raised by the
                    // banner strip height.
                    int[] location = new int[2];
                    (GameUtils.cacheMap.get(i)).avatar.getLocationInWindow(location);

                    l = location[0];

                    t = location[1] - getStatusBarHeight();

                }

            }

            for (int card = 0; card < (GameUtils.cacheMap.get(i)).cards.size(); card++) {
                if (i == 0) {
                    (GameUtils.cacheMap.get(i)).cards.get(card).setScaleX(cardScale);
                    (GameUtils.cacheMap.get(i)).cards.get(card).setScaleY(cardScale);
                    (GameUtils.cacheMap.get(i)).cards.get(card).setX(l);
                    (GameUtils.cacheMap.get(i)).cards.get(card).setY(t);
                    (GameUtils.cacheMap.get(i)).cards.get(card).setVisibility(View.VISIBLE);

                } else {

                    (GameUtils.cacheMap.get(i)).cards.get(card).setScaleX(cardScale2);
                    (GameUtils.cacheMap.get(i)).cards.get(card).setScaleY(cardScale2);
                    (GameUtils.cacheMap.get(i)).cards.get(card).setX(l);
                    (GameUtils.cacheMap.get(i)).cards.get(card).setY(t);

                    // On API 33 the tilted card gets a hardware layer, as in createCardView.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                        (GameUtils.cacheMap.get(i)).cards.get(card).setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    }

                    (GameUtils.cacheMap.get(i)).cards.get(card).setRotationX(30);

                }

                (GameUtils.cacheMap.get(i)).cards.get(card).setVisibility(View.GONE);

                // Each card is left GONE here, whatever visibility it was given above. Cards that
                // already have a parent stay where they are; others are added to frmUserCards with
                // card-sized layout params.
                if ((GameUtils.cacheMap.get(i)).cards.get(card).getParent() == null) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(cardWidth, cardHeight);
                    FrameLayout rl = findViewById(R.id.frmUserCards);
                    rl.addView((GameUtils.cacheMap.get(i)).cards.get(card), params);
                }

            }
        }

        cardsDealt2 = true;

    }

    /**
     * Reserves the banner strip at the height getStatusBarHeight returns when ads apply; otherwise
     * the strip is removed from the layout.
     */
    public final void updateAdView() {
        if (adEnabled) {
            ((LinearLayout.LayoutParams) findViewById(R.id.ll_adView).getLayoutParams()).height = getStatusBarHeight();
            findViewById(R.id.ll_adView).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.ll_adView).setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    public final void showMessage(int seat, String message) {

        // Outside grouping the seat is a server seat and is converted to a table seat first.
        if (!MultiPlayerActivity.isGrouping) {
            seat = toRelativeSeat(seat);

        }
        Activity activity = GameUtils.activity;

        TextView textView;

        if (seat == 0) {

            textView = findViewById(R.id.tv_msg_Bottom);

        } else if (seat == GameUtils.PHASE_2) {

            textView = findViewById(R.id.tv_msg_Top);

        } else if (seat == GameUtils.PHASE_1) {

            textView = findViewById(R.id.tv_msg_Left);
        } else if (seat == GameUtils.PHASE_3) {

            textView = findViewById(R.id.tv_msg_Right);

        } else {

            // Any other seat, such as the -1 that toRelativeSeat passes through, shows nothing.
            return;
        }

        textView.setText(String.valueOf(message));
        textView.setVisibility(View.VISIBLE);

        // hide the message again after three seconds
        if (this.handler != null)
            this.handler.postDelayed(new DispatchRunnable(textView, 29), 3000L);
    }

    /**
     * Calls a() on all four per-seat objects, then d(this) on the one for seatIndex; with -1 or
     * any other value outside the four seats, only the a() calls run.
     */
    public final void showSeatBadge(int seatIndex) {
        interstitialAd.a();
        rewardedAd.a();
        nativeAd.a();
        appOpenAd.a();

        Activity activity = GameUtils.activity;

        if (seatIndex == 0) {
            interstitialAd.d(Playing_MultiPlayer.this);
            return;

        } else if (seatIndex == GameUtils.PHASE_1) {
            rewardedAd.d(Playing_MultiPlayer.this);
            return;

        } else if (seatIndex == GameUtils.PHASE_2) {
            nativeAd.d(Playing_MultiPlayer.this);
            return;

        } else if (seatIndex == GameUtils.PHASE_3) {
            appOpenAd.d(Playing_MultiPlayer.this);
            return;
        }
    }

    /**
     * Keeps a single countdown: the old one is cancelled, task 3 runs (immediately on the UI
     * thread), then a RoundCountDownTimer of milli milliseconds with code 5 starts.
     */
    public final void startTimer(long milli) {

        if (countDownTimer != null) countDownTimer.cancel();

        runOnUiThread(new MultiPlayerRoundTask(this, 3));

        countDownTimer = new RoundCountDownTimer(this, milli, 5).start();

    }

    /**
     * Fills seat index with a robot. With become_eligi true the robot gets a random name and
     * avatar, 31 to 50 times GameUtils.DEFAULT_BET in coins, and stays visible; otherwise it gets
     * the plain robot picture, 0 coins and id 111, and the seat is marked hidden. The seat's views
     * are refreshed, and event 310 sends the new player data.
     */
    public final void addRobot(int index, boolean become_eligi) {
        PlayerInfo playerInfo;
        String robotName = "ROBOT";

        if (GameUtils.cacheMap == null) return;
        if (become_eligi) {

            // The pool refills with every avatar index once it is used up and is shuffled before
            // each pick, so no index repeats until all have been taken.
            if (availableRobotIndices.size() <= 0) {
                // add all
                for (int i = 0; i < GameUtils.cardImageIds.length; i++) {
                    availableRobotIndices.add(i);
                }
            }

            Collections.shuffle(availableRobotIndices);
            int value = availableRobotIndices.get(0).intValue();
            availableRobotIndices.remove(0);
            // nextInt(20) returns 0 to 19, so the multiplier runs from 31 to 50; a draw of 7 gives
            // 43 × DEFAULT_BET.
            long val = (50 - new Random().nextInt(20)) * GameUtils.DEFAULT_BET;

            robotName = GameUtils.playerNames[value];

            int playerImageId = GameUtils.cardImageIds[value];

            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), playerImageId);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // The avatar is PNG-encoded, where the quality argument has no effect, and stored as
            // Base64 text in PlayerInfo.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();

            String base64Code = Base64.encodeToString(byteArray, Base64.DEFAULT);

            int oppId = ScaleUtil.randomInt(1000000);
            playerInfo = new PlayerInfo(val, base64Code, robotName, oppId, true);
            // players.set replaces an existing entry, so index must already lie within the list.
            MultiPlayerActivity.players.set(index, playerInfo);

            GameUtils.cacheMap.get(index).hidden = false;
        } else {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.robot);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();

            String base64Code2 = Base64.encodeToString(byteArray, Base64.DEFAULT);
            playerInfo = new PlayerInfo(0L, base64Code2, robotName, 111, true);

            MultiPlayerActivity.players.set(index, playerInfo);
            GameUtils.cacheMap.get(index).hidden = true;
        }

        GameUtils.cacheMap.get(index).setName(playerInfo.name);
        GameUtils.cacheMap.get(index).updateCoins(playerInfo.coins);
        GameUtils.cacheMap.get(index).title = playerInfo.picture;
        ((MyImageView) GameUtils.cacheMap.get(index).avatar).loadBase64Image(this, playerInfo.picture);
        GameUtils.cacheMap.get(index).isActive = playerInfo.active;

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("USEAT", index);
            jsonObject.put("UDATA", playerInfo.toJson());

            Log.d("__CHECK_DATA__", "AddExtraRobot: " + jsonObject.toString());

            ApiClient.getInstance().send(310, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Only the hidden replacement can move the game on. With activeSeat 0 it may close the
        // ready phase; with activeSeat 21 it calls b() on the seat's object when that seat is to
        // play.
        if (!become_eligi) {

            if (activeSeat == 0 && allPlayersReady()) {
                startReadyTimer();

            } else if (activeSeat == 21 && turnIndex == index) {

                // Seat 0 has no branch here.
                if (index == GameUtils.PHASE_1) {
                    rewardedAd.b();

                } else if (index == GameUtils.PHASE_2) {
                    nativeAd.b();
                } else if (index == GameUtils.PHASE_3) {
                    appOpenAd.b();

                }
            }
        }

    }

    /**
     * Animates the cards at positions clickedposi of seat player's hand into that seat's centre
     * slot and records them. With the last card it names the hand from its first three cards,
     * removes the cards from the hand, adds a TitledList to discardPile and passes the turn; any
     * exception is logged.
     */
    public final void playCards(final ArrayList<Integer> clickedposi, int player) {
        try {
            // Runs under the activity's monitor, so two calls cannot interleave.
            synchronized (this) {
                // An empty selection does nothing, not even setFinished.
                if (clickedposi.size() != 0) {

                    GameUtils.cacheMap.get(player).setFinished();
                    com.google.android.gms.internal.ads.x4_2.f(Playing_MultiPlayer.this)
                            .r(com.google.android.gms.internal.ads.x4_2.h);

                    if (player == 0) {

                        discardPile2.get(0).clear();

                        float cardX = findViewById(R.id.ivCenterCardBaseBottom).getX();
                        float cardY = findViewById(R.id.ivCenterCardBaseBottom).getY();

                        // Offsets are in design units; each target X is scaledSize(offset) plus
                        // the slot's X. With three cards that is scaledSize(-23), 0 and
                        // scaledSize(23) around the slot.
                        float[] positionX = getCardOffsets(0, clickedposi.size() == 3);

                        final ArrayList<CardView> cardViews = new ArrayList<>();
                        ArrayList<CardView> lstCardView = new ArrayList<>();
                        // Positions index a copy of the hand taken before the cards are removed
                        // below.
                        lstCardView.addAll(GameUtils.cacheMap.get(0).getCards());

                        for (int i = 0; i < clickedposi.size(); i++) {
                            final CardView img = lstCardView.get(clickedposi.get(i));
                            cardViews.add(img);
                            discardPile2.get(0).add(img);
                            img.bringToFront();
                            ObjectAnimator animation1 = ObjectAnimator.ofFloat(img, View.X, scaledSize((int) positionX[i]) + cardX);
                            ObjectAnimator animation2 = ObjectAnimator.ofFloat(img, View.Y, cardY);
                            // The local cards also shrink to cardScale2, the scale used for cards
                            // at the other seats, and lose their rotation.
                            ObjectAnimator animation5 = ObjectAnimator.ofFloat(img, View.SCALE_X, cardScale2);
                            ObjectAnimator animation6 = ObjectAnimator.ofFloat(img, View.SCALE_Y, cardScale2);
                            ObjectAnimator animation3 = ObjectAnimator.ofFloat(img, View.ROTATION, 0f);

                            boolean isApi33 = Build.VERSION.SDK_INT == 33;
                            if (isApi33) {
                                img.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                            }

                            ObjectAnimator animation4 = ObjectAnimator.ofFloat(img, View.ROTATION_X, 30f);

                            final AnimatorSet animSetXY = new AnimatorSet();
                            animSetXY.playTogether(animation1, animation2, animation3, animation4, animation5, animation6);
                            animSetXY.setDuration(400);
                            animSetXY.setStartDelay(10);
                            final int j = i;
                            if (i == clickedposi.size() - 1) {
                                ArrayList<CardView> cardView = new ArrayList<>();
                                cardView.addAll(cardViews);
                                // A fourth card is left out when the hand is named, so the name
                                // always comes from at most three cards.
                                if (cardView.size() == 4) {
                                    cardView.remove(cardView.size() - 1);
                                }
                                String fLetter = CardView.getHandName(cardView);
                                GameUtils.cacheMap.get(0).setDisplayTag(fLetter);
                                GameUtils.cacheMap.get(0).getCards().removeAll(cardViews);
                                discardPile.add(new TitledList(player, fLetter, cardViews));
                                // From the bottom seat the turn passes to PHASE_3; this branch
                                // does not check for a full trick.
                                turnIndex = GameUtils.PHASE_3;

                            }
                            animSetXY.addListener(new CardAnimationListener(this, j, clickedposi, img, 1));
                            animSetXY.start();
                        }

                    } else if (player == GameUtils.PHASE_3) {
                        int rightIndex = GameUtils.PHASE_3;
                        discardPile2.get(rightIndex).clear();
                        float cardX = findViewById(R.id.ivCenterCardBaseRight).getX();
                        float cardY = findViewById(R.id.ivCenterCardBaseRight).getY();
                        float[] positionX = getCardOffsets(rightIndex, clickedposi.size() == 3);
                        final ArrayList<CardView> cardViews = new ArrayList<>();
                        int[] topAvatarCoords = new int[2];
                        // Other seats' cards jump to the avatar's window location, less the banner
                        // strip, and fly from there face up.
                        GameUtils.cacheMap.get(rightIndex).getAvatar().getLocationInWindow(topAvatarCoords);
                        int x = topAvatarCoords[0];
                        int y = topAvatarCoords[1] - getStatusBarHeight();

                        for (int i = 0; i < clickedposi.size(); i++) {
                            int indexPos = clickedposi.get(i);

                            final CardView img = (CardView) GameUtils.cacheMap.get(rightIndex).getCards().get(indexPos);
                            img.setX(x);
                            img.setY(y);
                            img.setScaleX(cardScale2);
                            img.setScaleY(cardScale2);

                            cardViews.add(img);
                            img.bringToFront();
                            discardPile2.get(rightIndex).add(img);
                            img.showFace();
                            img.setVisibility(View.VISIBLE);

                            ObjectAnimator animation1 = ObjectAnimator.ofFloat(img, View.X, scaledSize((int) positionX[i]) + cardX);
                            ObjectAnimator animation2 = ObjectAnimator.ofFloat(img, View.Y, cardY);
                            boolean isApi33 = Build.VERSION.SDK_INT == 33;
                            if (isApi33) {
                                img.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                            }
                            ObjectAnimator animation4 = ObjectAnimator.ofFloat(img, View.ROTATION_X, 30f);

                            final AnimatorSet animSetXY = new AnimatorSet();
                            animSetXY.playTogether(animation1, animation2, animation4);
                            animSetXY.setDuration(400);
                            animSetXY.setStartDelay(10);
                            final int j = i;
                            if (i == clickedposi.size() - 1) {
                                ArrayList<CardView> cardView = new ArrayList<>();
                                cardView.addAll(cardViews);
                                if (cardView.size() == 4) {
                                    cardView.remove(cardView.size() - 1);
                                }
                                String fLetter = CardView.getHandName(cardView);
                                GameUtils.cacheMap.get(rightIndex).setDisplayTag(fLetter);
                                discardPile.add(new TitledList(rightIndex, fLetter, cardViews));
                                GameUtils.cacheMap.get(rightIndex).getCards().removeAll(cardViews);
                                // With four entries the trick is full: the seat's tag is cleared
                                // and turnIndex is not advanced.
                                if (discardPile.size() == 4) {
                                    GameUtils.cacheMap.get(rightIndex).setDisplayTag(null);
                                } else {
                                    turnIndex = GameUtils.PHASE_2;
                                }
                            }
                            animSetXY.addListener(new MoveAnimatorListener(this, j, clickedposi, 2));
                            animSetXY.start();
                        }

                    } else if (player == GameUtils.PHASE_2) {
                        int topIndex = GameUtils.PHASE_2;
                        discardPile2.get(topIndex).clear();
                        float cardX = findViewById(R.id.ivCenterCardBaseTop).getX();
                        float cardY = findViewById(R.id.ivCenterCardBaseTop).getY();
                        float[] positionX = getCardOffsets(topIndex, clickedposi.size() == 3);
                        final ArrayList<CardView> cardViews = new ArrayList<>();
                        int[] topAvatarCoords = new int[2];
                        GameUtils.cacheMap.get(topIndex).getAvatar().getLocationInWindow(topAvatarCoords);
                        // In group mode the top avatar's starting point moves 15 units left.
                        if (GamePreferences.isGroupMode()) {
                            topAvatarCoords[0] -= scaledSize(15);
                        }
                        int x = topAvatarCoords[0];
                        int y = topAvatarCoords[1] - getStatusBarHeight();
                        for (int i = 0; i < clickedposi.size(); i++) {
                            int indexPos = clickedposi.get(i);

                            final CardView img = (CardView) GameUtils.cacheMap.get(topIndex).getCards().get(indexPos);
                            img.setX(x);
                            img.setY(y);
                            img.setScaleX(cardScale2);
                            img.setScaleY(cardScale2);

                            discardPile2.get(topIndex).add(img);
                            cardViews.add(img);
                            img.bringToFront();
                            img.showFace();
                            img.setVisibility(View.VISIBLE);

                            ObjectAnimator animation1 = ObjectAnimator.ofFloat(img, View.X, scaledSize((int) positionX[i]) + cardX);
                            ObjectAnimator animation2 = ObjectAnimator.ofFloat(img, View.Y, cardY);
                            boolean isApi33 = Build.VERSION.SDK_INT == 33;
                            if (isApi33) {
                                img.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                            }
                            ObjectAnimator animation4 = ObjectAnimator.ofFloat(img, View.ROTATION_X, 30f);

                            final AnimatorSet animSetXY = new AnimatorSet();
                            animSetXY.playTogether(animation1, animation2, animation4);
                            animSetXY.setDuration(400);
                            animSetXY.setStartDelay(10);
                            final int j = i;
                            if (i == clickedposi.size() - 1) {
                                ArrayList<CardView> cardView = new ArrayList<>();
                                cardView.addAll(cardViews);
                                if (cardView.size() == 4) {
                                    cardView.remove(cardView.size() - 1);
                                }
                                String fLetter = CardView.getHandName(cardView);
                                GameUtils.cacheMap.get(topIndex).setDisplayTag(fLetter);
                                discardPile.add(new TitledList(topIndex, fLetter, cardViews));
                                GameUtils.cacheMap.get(player).getCards().removeAll(cardViews);
                                if (discardPile.size() == 4) {
                                    GameUtils.cacheMap.get(topIndex).setDisplayTag(null);
                                } else {
                                    turnIndex = GameUtils.PHASE_1;
                                }
                            }
                            animSetXY.addListener(new MoveAnimatorListener(this, j, clickedposi, 0));
                            animSetXY.start();
                        }
                    } else if (player == GameUtils.PHASE_1) {
                        int leftIndex = GameUtils.PHASE_1;
                        discardPile2.get(leftIndex).clear();
                        float cardX = findViewById(R.id.ivCenterCardBaseLeft).getX();
                        float cardY = findViewById(R.id.ivCenterCardBaseLeft).getY();
                        float[] positionX = getCardOffsets(leftIndex, clickedposi.size() == 3);
                        final ArrayList<CardView> cardViews = new ArrayList<>();
                        int[] topAvatarCoords = new int[2];
                        GameUtils.cacheMap.get(leftIndex).getAvatar().getLocationInWindow(topAvatarCoords);
                        int x = topAvatarCoords[0];
                        int y = topAvatarCoords[1] - getStatusBarHeight();

                        for (int i = 0; i < clickedposi.size(); i++) {
                            int indexPos = clickedposi.get(i);

                            final CardView img = (CardView) GameUtils.cacheMap.get(leftIndex).getCards().get(indexPos);
                            img.setX(x);
                            img.setY(y);
                            img.setScaleX(cardScale2);
                            img.setScaleY(cardScale2);
                            cardViews.add(img);
                            img.bringToFront();
                            discardPile2.get(leftIndex).add(img);
                            img.showFace();
                            img.setVisibility(View.VISIBLE);

                            ObjectAnimator animation1 = ObjectAnimator.ofFloat(img, View.X, scaledSize((int) positionX[i]) + cardX);
                            ObjectAnimator animation2 = ObjectAnimator.ofFloat(img, View.Y, cardY);
                            boolean isApi33 = Build.VERSION.SDK_INT == 33;
                            if (isApi33) {
                                img.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                            }
                            ObjectAnimator animation4 = ObjectAnimator.ofFloat(img, View.ROTATION_X, 30f);

                            final AnimatorSet animSetXY = new AnimatorSet();
                            animSetXY.playTogether(animation1, animation2, animation4);
                            animSetXY.setDuration(400);
                            animSetXY.setStartDelay(10);
                            final int j = i;
                            if (i == clickedposi.size() - 1) {

                                ArrayList<CardView> cardView = new ArrayList<>();
                                cardView.addAll(cardViews);
                                if (cardView.size() == 4) {
                                    cardView.remove(cardView.size() - 1);
                                }
                                String fLetter = CardView.getHandName(cardView);
                                GameUtils.cacheMap.get(leftIndex).setDisplayTag(fLetter);
                                discardPile.add(new TitledList(leftIndex, fLetter, cardViews));
                                GameUtils.cacheMap.get(leftIndex).getCards().removeAll(cardViews);
                                if (discardPile.size() == 4) {
                                    GameUtils.cacheMap.get(leftIndex).setDisplayTag(null);
                                } else {
                                    // From the left seat the turn returns to the bottom seat.
                                    turnIndex = 0;
                                }
                            }
                            animSetXY.addListener(new MoveAnimatorListener(this, j, clickedposi, 1));
                            animSetXY.start();
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Floats a signed amount next to a seat's avatar for two seconds and applies it to that seat's
     * coins: seat 0 through GamePreferences, the other seats on their PlayerData.
     */
    public final void showAmountPopup(int playerIndex, long amount, boolean isDown, boolean isAdd) {
        int[] location = new int[2];

        if (playerIndex == 0) {
            findViewById(R.id.ivUserBottomPic).getLocationInWindow(location);
            if(!adEnabled) {
                location[0] = location[0] + scaledSize(4);
            }
        } else if (playerIndex == GameUtils.PHASE_1) {
            findViewById(R.id.ivUserLeftPic).getLocationInWindow(location);
        } else if (playerIndex == GameUtils.PHASE_2) {
            findViewById(R.id.ivUserTopPic).getLocationInWindow(location);
            location[0] = location[0] - scaledSize(10);
        } else if (playerIndex == GameUtils.PHASE_3) {
            findViewById(R.id.ivUserRightPic).getLocationInWindow(location);
        }

        int targetX = location[0];
        int targetY = location[1] - getStatusBarHeight();

        ImageView showScoreBoard = new ImageView(this);
        // The sign comes from amount and the digits from its absolute value. Example: -1500
        // renders "-" followed by abbreviateAmount(1500).
        String operator = (amount < 0) ? "-" : "+";
        long displayAmount = Math.abs(amount); // Ensure amount is positive
        String formattedAmount = GameUtils.abbreviateAmount(displayAmount);

        Bitmap bitmap = renderCardString(operator + formattedAmount);

        showScoreBoard.setImageBitmap(bitmap);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(scaledSize(50), scaledSize(16));
        ((FrameLayout) findViewById(R.id.frmParentLayout)).addView(showScoreBoard, params);

        if (playerIndex == 0) {
            showScoreBoard.setX(targetX);
        } else {
            showScoreBoard.setX(targetX + scaledSize(15));
        }

        ObjectAnimator animation1 = null;
        // When adding, the label starts at the avatar's Y and its translation animates toward
        // targetY + 40 units; otherwise it starts 40 units lower and animates toward targetY.
        if (isAdd) {
            showScoreBoard.setY(targetY);
            animation1 = ObjectAnimator.ofFloat(showScoreBoard, View.TRANSLATION_Y, targetY + scaledSize(40));
        } else {
            showScoreBoard.setY(targetY + scaledSize(40));
            animation1 = ObjectAnimator.ofFloat(showScoreBoard, View.TRANSLATION_Y, targetY);

        }

        ObjectAnimator animation2 = ObjectAnimator.ofFloat(showScoreBoard, View.ALPHA, 1f, 1f);

        final AnimatorSet animSetXY = new AnimatorSet();
        animSetXY.playTogether(animation1, animation2);
        animSetXY.setInterpolator(new LinearInterpolator());
        animSetXY.setDuration(2000);
        animSetXY.start();
        // Example: amount -100 with isAdd false takes 100 from seat 0's stored coins, or calls
        // deductCoins(100) on another seat.
        if (!isAdd) {
            if (playerIndex == 0) {
                GamePreferences.setCoins((GamePreferences.getCoins()-Math.abs(amount)));
                GameUtils.cacheMap.get(playerIndex).updateCoins(GamePreferences.getCoins());
            } else {
                GameUtils.cacheMap.get(playerIndex).deductCoins(-amount);
            }

        }
        else {
            if (playerIndex == 0) {
                GamePreferences.setCoins(GamePreferences.getCoins()+amount);
                GameUtils.cacheMap.get(playerIndex).updateCoins(GamePreferences.getCoins());
            } else {
                GameUtils.cacheMap.get(playerIndex).addCoins(amount);
            }
        }
        if (handler != null) {
            // The label and isDown are handed to a runnable two seconds later, when the movement
            // ends.
            handler.runDelayed(new q0(this, showScoreBoard, isDown,2), 2000);
        }

    }

    /**
     * In group mode with cards in hand, slides each group label to 0.2 of a card width left of
     * slots 0, 3, 6 and 9, the first card of each group. endLoc true shortens the duration to 0.8
     * of d.
     */
    public final void animateDealCards(int d, boolean endLoc) {
        if (GamePreferences.isGroupMode() && GameUtils.cacheMap.get(0).cards.size() > 0) {
            if (endLoc) {
                d = (int) ((float) d * .8f);
            }
            int end;
            for (int i = 0; i < cardList.size(); i++) {
                try {
                    // Positions are computed again for each label from the current hand size.
                    float[] ar = computeCardPositions(GameUtils.cacheMap.get(0).cards.size());

                    int[] indexesToGet = {0, 3, 6, 9}; //Bottom

                    end = (int) ar[indexesToGet[i]] - (int) (cardWidth * .2);

                } catch (Exception e) {
                    // Any failure, such as a fifth group, is logged and that label goes to X 0.
                    e.printStackTrace();
                    end = 0;
                }
                PropertyValuesHolder holder1 = PropertyValuesHolder.ofFloat(View.X, end);

                ObjectAnimator a1 = ObjectAnimator.ofPropertyValuesHolder(cardList.get(i), holder1);

                a1.setDuration(d);

                a1.addListener(new CardAnimatorListener(this, i, 2));

                a1.start();

            }
        }

    }

    /**
     * Closes every dialog this screen may have open, each only when showing, and finishes the
     * store, help and profile screens reached through their static instance fields.
     */
    public final void dismissAllDialogs() {
        if (gameDialog != null && gameDialog.isShowing()) {
            gameDialog.dismiss();
        }
        if (cardAdapter != null && cardAdapter.isShowing()) {
            cardAdapter.dismiss();
        }
        if (cardSlotA != null && cardSlotA.isShowing()) {
            cardSlotA.dismiss();
        }

        if (dialogHelper != null && dialogHelper.isShowing()) {
            dialogHelper.dismiss();
        }
        if (GameUtils.tableSession != null && GameUtils.tableSession.isShowing()) {
            GameUtils.tableSession.dismiss();
        }
        if (connectionDialog != null && connectionDialog.isShowing()) {
            connectionDialog.dismiss();
        }
        if (SuperMarket.instance != null) {
            SuperMarket.instance.closeStore();
        }
        if (Help.instance != null) {
            Help.instance.finish();
        }
        if (UserProfile.instance != null) {
            UserProfile.instance.finish();
        }
        if (adHelper != null && adHelper.isShowing()) {
            adHelper.dismiss();
        }
    }

    // True when every seat is active or has passed, and the local seat has passed.
    public static boolean allPlayersReady() {
        // An inactive seat counts only once it has passed, and the local seat must have passed
        // even when active.
        for (int i = 0; i < GameUtils.cacheMap.size(); i++) {
            if (!GameUtils.cacheMap.get(i).isActive && !GameUtils.cacheMap.get(i).hasPassed) {
                return false;
            }
        }
        return GameUtils.cacheMap.get(0).hasPassed;
    }

    /**
     * Static so that onDestroy and exitGame can call it; clears the lobby flags and players and
     * releases both sessions, setting their fields to null.
     */
    public static void resetMultiplayerState() {
        MultiPlayerActivity.selectedBet = 0;
        MultiPlayerActivity.isGrouping = false;
        MultiPlayerActivity.isGameRunning = false;
        ArrayList<?> players = MultiPlayerActivity.players;
        if (players != null) {
            players.clear();
        }
        SessionManager holder = MultiPlayerActivity.gameSession;
        if (holder != null) {
            holder.release();
            MultiPlayerActivity.gameSession = null;
        }
        BotSession session = MultiPlayerActivity.botSession;
        if (session != null) {
            session.release();
            MultiPlayerActivity.botSession = null;
        }
    }

    /**
     * Returns design-unit X offsets of played cards around a centre slot. Three cards sit at -23,
     * 0 and 23 for any seat. Four cards sit at ±12 and ±35 for the bottom and top seats, shifted
     * one step left (-46 to 23) for the left seat and right (-23 to 46) for the right seat; any
     * other seat gets four zeros.
     */
    public static float[] getCardOffsets(int seat, boolean threeCards) {
        float[] offsets = new float[threeCards ? 3 : 4];
        if (threeCards) {
            return new float[]{-23.0F, 0.0F, 23.0F};
        }
        if (seat != 0 && seat != GameUtils.PHASE_2) {
            if (seat == GameUtils.PHASE_1) {
                return new float[]{-46.0F, -23.0F, 0.0F, 23.0F};
            }
            if (seat == GameUtils.PHASE_3) {
                return new float[]{-23.0F, 0.0F, 23.0F, 46.0F};
            }
            return offsets;
        }
        return new float[]{-35.0F, -12.0F, 12.0F, 35.0F};
    }

    /**
     * Floats a signed amount from the bottom avatar for two seconds, animating its translation
     * toward 30 units below the start; FlyAnimatorListener receives the amount and isLocalPlayer.
     */
    public static void showScoreChange(Playing_MultiPlayer activity, long amount, boolean isLocalPlayer) {
        int[] location = new int[2];
        activity.findViewById(R.id.ivUserBottomPic).getLocationInWindow(location);
        int startX = location[0];
        int startY = location[1] - activity.getStatusBarHeight();
        ImageView amountView = new ImageView(activity);
        amountView.setImageBitmap(activity.renderCardString((amount < 0L ? "-" : "+")
                + GameUtils.abbreviateAmount(amount < 0L ? -amount : amount)));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(activity.scaledSize(50), activity.scaledSize(16));
        ((FrameLayout) activity.findViewById(R.id.frmParentLayout)).addView(amountView, params);
        amountView.setX(startX);
        amountView.setY(startY);
        amountView.bringToFront();
        ObjectAnimator moveY = ObjectAnimator.ofFloat(amountView, View.TRANSLATION_Y, activity.scaledSize(30) + startY);
        ObjectAnimator fade = ObjectAnimator.ofFloat(amountView, View.ALPHA, 1.0F, 1.0F);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(moveY, fade);
        set.setDuration(2000L);
        set.addListener(new FlyAnimatorListener(activity, isLocalPlayer, amount, amountView, 2));
        set.start();
    }

    // Converts a server seat index into the seat index as seen on this device.
    public static int toRelativeSeat(int seat) {
        // -1 passes through unchanged, and showMessage then shows nothing for it.
        if (seat == -1) {
            return -1;
        }
        int localSeat = seat - MultiPlayerActivity.selectedBet;
        // Seats wrap modulo four: with selectedBet 2, server seat 1 becomes 1 - 2 = -1, then -1 + 4
        // = 3. Only one wrap is applied, so this assumes seat and selectedBet both lie in 0..3.
        return localSeat < 0 ? localSeat + 4 : localSeat;
    }

    /**
     * Deals a new round from this device: the deck is shuffled, the four hands go out as event 303
     * with the dealer and turn seats, and the same hands are loaded and dealt here.
     */
    public static void startNewRound(Playing_MultiPlayer activity) {
        activity.activeSeat = -1;
        activity.isDealing = false;

        ArrayList fullDeck = activity.deck;
        if (fullDeck.size() != 52) {
            activity.loadDeckCards();
        }

        // Shuffling a copy leaves deck in its built order.
        ArrayList deck = new ArrayList<>();
        deck.addAll(fullDeck);
        Collections.shuffle(deck);

        // 52 / 4 gives 13 cards per hand, taken from the front of the shuffled copy.
        int cardsPerPlayer = deck.size() / 4;
        JSONArray hands = new JSONArray();

        for (int seat = 0; seat < 4; seat++) {
            JSONArray hand = new JSONArray();
            for (int i = 0; i < cardsPerPlayer; i++) {
                hand.put(deck.get(0));
                deck.remove(0);
            }
            hands.put(hand);
        }

        // Active seats that still hold cards have their current lists sorted before loadCards
        // replaces them, and every seat's ready flag is cleared.
        for (int seat = 0; seat < GameUtils.cacheMap.size(); seat++) {
            if (GameUtils.cacheMap.get(seat).isActive) {
                if (GameUtils.cacheMap.get(seat).cards.size() > 0) {
                    GameUtils.cacheMap.get(seat).cards =
                            CardView.sortCards(GameUtils.cacheMap.get(seat).cards, seat);
                }
            }
            GameUtils.cacheMap.get(seat).hasPassed = false;
        }

        try {
            JSONObject data = new JSONObject();
            data.put("EDATA", hands);
            data.put("GDI", activity.dealerSeat);
            data.put("TIND", activity.turnIndex);
            ApiClient.getInstance();
            ApiClient.send(303, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The hands hold CardView objects; loadCards reads their string forms and builds new
        // CardViews from them.
        activity.loadCards(hands);
        activity.initRound();
    }

    /**
     * Settles a full trick. It finds the winner, points the arrow at that seat, highlights its
     * cards, gives it the lead and the trick's points, and records the trick; the fourth trick
     * closes the round into a GameState in pendingItems.
     */
    public static void completeTrick(Playing_MultiPlayer activity) {
        ArrayList<TrickRecord> trickHistory = activity.meldList;
        activity.showSeatBadge(-1);

        ArrayList<TitledList> trickCards = activity.discardPile;

        int winnerSeat = -1;
        String winnerSuit = "";

        // The first entry wins until a later entry compares greater or equal by
        // Playing.isVersionGreaterOrEqual, so an equal hand played later takes over.
        for (int i = 0; i < trickCards.size(); i++) {
            if (winnerSeat == -1) {
                winnerSeat = trickCards.get(i).level;
                winnerSuit = trickCards.get(i).title;
            } else if (Playing.isVersionGreaterOrEqual(
                    trickCards.get(i).title, winnerSuit)) {
                winnerSeat = trickCards.get(i).level;
                winnerSuit = trickCards.get(i).title;
            }
        }

        if (winnerSeat == 0)
            ((ImageView) activity.findViewById(R.id.btnArrow)).setImageResource(R.drawable.new_re_btn_arrow_bottom);
        if (winnerSeat == GameUtils.PHASE_1)
            ((ImageView) activity.findViewById(R.id.btnArrow)).setImageResource(R.drawable.new_re_btn_arrow_left);
        if (winnerSeat == GameUtils.PHASE_3)
            ((ImageView) activity.findViewById(R.id.btnArrow)).setImageResource(R.drawable.new_re_btn_arrow_right);
        if (winnerSeat == GameUtils.PHASE_2)
            ((ImageView) activity.findViewById(R.id.btnArrow)).setImageResource(R.drawable.new_re_btn_arrow_top);

        for (int i = 0; i < trickCards.size(); i++) {
            if (winnerSeat == trickCards.get(i).level) {
                for (int j = 0; j < trickCards.get(i).items.size(); j++) {
                    ((CardView) trickCards.get(i).items.get(j)).setHighlightColor(CardColor.Yellow);
                }
            }
        }

        // The winner leads next; with an empty discardPile it stays -1.
        activity.turnIndex = winnerSeat;
        activity.findViewById(R.id.btnArrow).setVisibility(View.VISIBLE);

        // Totals are copied before the new points are added, so showScoreboard shows the standing
        // before this trick.
        activity.dealCount3 = activity.bottomCount;
        activity.prevScoreLeft = activity.count;
        activity.prevScoreRight = activity.dealCount2;
        activity.prevScoreTop = activity.bidCount;

        // Every card counts: rank 10 or more scores 10 and lower ranks 5, and the winner takes the
        // sum. Example: 12 cards of which 2 have rank 10 or more give 2 × 10 + 10 × 5 = 70.
        int trickScore = 0;
        for (int i = 0; i < trickCards.size(); i++) {
            int playerScore = 0;
            for (int j = 0; j < trickCards.get(i).items.size(); j++) {
                if (((CardView) trickCards.get(i).items.get(j)).getRank() >= 10) {
                    playerScore += 10;
                } else {
                    playerScore += 5;
                }
            }
            trickScore += playerScore;
        }

        if (winnerSeat == 0) activity.bottomCount += trickScore;
        if (winnerSeat == GameUtils.PHASE_1) activity.count += trickScore;
        if (winnerSeat == GameUtils.PHASE_3) activity.dealCount2 += trickScore;
        if (winnerSeat == GameUtils.PHASE_2) activity.bidCount += trickScore;

        TrickRecord gm = new TrickRecord();
        // Maps each seat to the cards it played in this trick.
        for (int i = 0; i < trickCards.size(); i++) {
            gm.cardsBySeat.put(trickCards.get(i).level, trickCards.get(i).items);
        }
        gm.winnerSeat = winnerSeat;

        trickHistory.add(gm);

        if (trickHistory.size() == 4) {
            activity.showSeatBadge(-1);
            // Totals in seat order bottom, left, top, right, after which all four counters reset
            // for the next round.
            int[] result = {
                    activity.bottomCount,
                    activity.count,
                    activity.bidCount,
                    activity.dealCount2
            };

            // The round number stored with the totals is the number of finished rounds plus one.
            r1_2 trickScoreObj = new r1_2(pendingItems.size() + 1, result);

            activity.bottomCount = 0;
            activity.dealCount2 = 0;
            activity.count = 0;
            activity.bidCount = 0;

            ArrayList<TrickRecord> gameRounds = new ArrayList<>();
            gameRounds.addAll(trickHistory);

            GameState g = new GameState(trickScoreObj, gameRounds);
            GameUtils.cacheMap.get(0).displayTag = null;

            pendingItems.add(g);
            activity.isTrickEnded = true;
        }

        // Only in grouping mode is the winner's next action scheduled, after two seconds.
        if (MultiPlayerActivity.isGrouping && activity.handler != null) {
            activity.handler.schedule(new PlayerActionTask(activity, winnerSeat, 2), 2000L);
        }
    }

    /**
     * Deals one card: the last face-down card in scoreList flies from the deck to the seat's
     * avatar, fading to 0.4 alpha and turning 180° over 400 ms, and the next step follows 80 ms
     * later. Once the pile is empty the deck card is removed and task 2 follows after two seconds.
     */
    public static void dealCardToSeat(Playing_MultiPlayer activity, int seatIndex) {
        ArrayList<ImageView> deckPile = activity.scoreList;
        final int targetSeat = seatIndex;

        // A negative seat is logged and nothing is dealt.
        if (targetSeat < 0) {
            LogUtils.logValue(targetSeat, "   -----    CardDeal Seat index is ", "MultiPlayer__");
            return;
        }

        com.google.android.gms.internal.ads.x4_2.f(activity)
                .r(com.google.android.gms.internal.ads.x4_2.g);

        if (deckPile.size() > 0) {
            activity.deckView.setVisibility(View.VISIBLE);
            ImageView card = deckPile.get(deckPile.size() - 1);
            deckPile.remove(deckPile.size() - 1);
            final ImageView flyingCard = card;

            int[] avatarLoc = new int[2];
            GameUtils.cacheMap.get(targetSeat).avatar.getLocationInWindow(avatarLoc);
            float targetX = (float) avatarLoc[0];
            // The target is the avatar's window Y less the banner strip height.
            float targetY = avatarLoc[1] - activity.getStatusBarHeight();

            int animDur = 400;
            ObjectAnimator fade = ObjectAnimator.ofFloat(flyingCard, View.ALPHA, 0.4f).setDuration(animDur);
            ObjectAnimator rotate = ObjectAnimator.ofFloat(flyingCard, View.ROTATION, 180f).setDuration(animDur);
            ObjectAnimator moveX = ObjectAnimator.ofFloat(flyingCard, View.X, targetX).setDuration(animDur);
            ObjectAnimator moveY = ObjectAnimator.ofFloat(flyingCard, View.Y, targetY).setDuration(animDur);

            AnimatorSet animSet = new AnimatorSet();
            animSet.playTogether(fade, moveX, moveY, rotate);
            animSet.setInterpolator(new LinearInterpolator());
            animSet.addListener(new ThrowAnimationListener(4, activity, flyingCard));
            animSet.start();

            if (activity.handler != null) {
                activity.handler.schedule(new PlayerActionTask(activity, seatIndex, 1), 80L);
            }
        } else {
            // The deck card is hidden and detached from its parent, if it still has one.
            activity.deckView.setVisibility(View.GONE);
            ViewGroup parent = (ViewGroup) activity.deckView.getParent();
            if (parent != null) parent.removeView(activity.deckView);

            if (activity.handler != null) {
                activity.handler.schedule(new MultiPlayerRoundTask(activity, 2), 2000L);
            }
        }
    }

    /**
     * Ends the game on this device: it is marked over, one more game played is stored under "gpm",
     * and the bet is taken from every visible seat, from seat 3 down to 0.
     */
    public static void finishGame(Playing_MultiPlayer activity) {
        activity.isGameOver = true;
        activity.hideNotification();

        int gamesPlayed = GamePreferences.getGamesPlayed();
        gamesPlayed++;
        GamePreferences.editor.putInt("gpm", gamesPlayed);
        GamePreferences.editor.apply();
        com.google.android.gms.internal.ads.x4_2.f(activity).r(com.google.android.gms.internal.ads.x4_2.k);

        // GameUtils.INITIAL_AMOUNT is reduced by one bet.
        GameUtils.INITIAL_AMOUNT -= activity.betAmount;
        for (int j = 3; j >= 0; j--) {
            if (!GameUtils.cacheMap.get(j).hidden) {
                long losAmount = -activity.betAmount;

                // isDown is true only for the bottom seat.
                activity.showAmountPopup(j, losAmount, j == 0, false);
            }
        }
    }

    /**
     * Shares four bets equally among the visible seats using integer division.
     */
    public static void distributeWinnings(Playing_MultiPlayer playing_multiPlayer) {
        int activePlayerCount = 0;
        for (int i = 0; i < GameUtils.cacheMap.size(); i++) {
            if (!GameUtils.cacheMap.get(i).hidden) {
                activePlayerCount++;
            }
        }

        // Example: a bet of 100 with three visible seats gives 400 / 3 = 133 each; with no visible
        // seat the divisor is 1.
        long prize = (playing_multiPlayer.betAmount * 4) / (activePlayerCount==0? 1: activePlayerCount);

        // Credit winnings to active players
        for (int j = 0; j < GameUtils.cacheMap.size(); j++) {
            if (!GameUtils.cacheMap.get(j).hidden) {
                if(j==0){
                    GamePreferences.setCoins(GamePreferences.getCoins() + prize);
                    GameUtils.cacheMap.get(j).updateCoins(GamePreferences.getCoins());
                } else{
                    GameUtils.cacheMap.get(j).addCoins(prize);
                }
            }
        }
    }

    /**
     * Moves hand card cardIndex to the X of slot at the hand's Y in 200 ms; positions come from
     * computeCardPositions for the current hand size.
     */
    public static void animateCardToSlot(Playing_MultiPlayer activity, int slot, int cardIndex) {
        final int index = cardIndex;
        final int fixedSlot = slot;

        final int height = GamePreferences.getScreenHeight();

        int size = GameUtils.cacheMap.get(0).cards.size();
        float[] positions = activity.computeCardPositions(GameUtils.cacheMap.get(0).cards.size());
        float targetY = height
                - (activity.cardHeight + activity.bottomMargin);

        CardView view = GameUtils.cacheMap.get(0).cards.get(index);

        ObjectAnimator xAnim = ObjectAnimator
                .ofFloat(view, View.X, positions[fixedSlot])
                .setDuration(200);

        ObjectAnimator yAnim = ObjectAnimator
                .ofFloat(view, View.Y, targetY)
                .setDuration(200);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(xAnim, yAnim);

        set.start();
    }
    /**
     * Brings the card at index to the front and moves it back to its own slot in 200 ms.
     */
    public static void moveCardToPosition(Playing_MultiPlayer activity, int index) {
        CardView view = GameUtils.cacheMap.get(0).cards.get(index);
        view.bringToFront();
        view.invalidate();

        int height = GamePreferences.getScreenHeight();
        int size = GameUtils.cacheMap.get(0).cards.size();
        float[] positions = activity.computeCardPositions(GameUtils.cacheMap.get(0).cards.size());
        float targetY = height - (activity.cardHeight + activity.bottomMargin);

        ObjectAnimator xAnim = ObjectAnimator.ofFloat(view, View.X, positions[index])
                .setDuration(200);

        ObjectAnimator yAnim = ObjectAnimator.ofFloat(view, View.Y, targetY)
                .setDuration(200);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(xAnim, yAnim);
        set.start();
    }
    /**
     * Animates the local hand into sorted order without reordering the list: each card moves to
     * the slot of its place in a sorted copy.
     */
    public static void arrangeHand(Playing_MultiPlayer playing_multiPlayer) {
        ArrayList<CardView> arrayList = new ArrayList<>();
        arrayList.addAll(GameUtils.cacheMap.get(0).cards);
        ArrayList<CardView> arrayList2 =
                CardView.sortCards(arrayList, 0);
        // size < 13 holds whenever the hand is not empty.
        int size = 13 - GameUtils.cacheMap.get(0).cards.size();

        if (size < 13) {
            final int height = GamePreferences.getScreenHeight();

            float[] positions = playing_multiPlayer.computeCardPositions(GameUtils.cacheMap.get(0).cards.size());
            float targetY = height
                    - (playing_multiPlayer.cardHeight + playing_multiPlayer.bottomMargin);

            ArrayList<CardView> playerCards = GameUtils.cacheMap.get(0).cards;
            ArrayList<Integer> order = new ArrayList<>();

            // order[i] is the hand position of the i-th sorted card, matched by card id. Example:
            // hand [K, 2, 7] sorted to [2, 7, K] gives order [1, 2, 0], so the 2 moves to slot 0.
            for (int i = 0; i < arrayList2.size(); i++) {
                for (int j = 0; j < playerCards.size(); j++) {
                    if (arrayList2.get(i).getCardId().contentEquals(playerCards.get(j).getCardId())) {
                        order.add(j);
                        break;
                    }
                }
            }

            try {
                for (int i = 0; i < GameUtils.cacheMap.get(0).cards.size(); i++) {
                    CardView view = GameUtils.cacheMap.get(0).cards.get(order.get(i));
                    // Cards are brought to front in sorted order, so later slots draw over earlier
                    // ones.
                    view.bringToFront();

                    ObjectAnimator xAnim = ObjectAnimator.ofFloat(view, View.X, positions[i])
                            .setDuration(300);
                    float rotation = view.getRotation();
                    ObjectAnimator yAnim = ObjectAnimator.ofFloat(view, View.Y, targetY)
                            .setDuration(300);

                    AnimatorSet animSet = new AnimatorSet();
                    animSet.playTogether(xAnim, yAnim);
                    animSet.start();

                    animSet.addListener(new SortAnimatorListener());
                }
            } catch (IndexOutOfBoundsException e) {
                // A sorted card without a match leaves order short; the IndexOutOfBoundsException
                // is logged and the remaining cards do not move.
                e.printStackTrace();
            }

            // In group mode the labels follow in 350 ms.
            if (GamePreferences.isGroupMode()) {
                playing_multiPlayer.animateDealCards(350, false);
            }

            if (playing_multiPlayer.handler != null) {
                playing_multiPlayer.handler.schedule(new androidx.emoji2.text.o_2(5), 300);
            }
        }
    }

    /**
     * Shows the leave-game confirmation.
     */
    public static void showExitDialog(Playing_MultiPlayer player) {
        // An open popup is cancelled before the new one is built.
        Dialog current = player.cardSlotA;
        if (current != null && current.isShowing()) {
            player.cardSlotA.cancel();
        }
        AlertPopup objDialog = new AlertPopup(player, player.getResources().getString(R.string.titleAlert),
                player.getString(R.string.LEAVE_MultiPlayer_dialog_Text), "Exit ", "Cancel", 31);
        ActionCallback runnableYes = new ActionCallback(player, 15);
        // The left button's listener is cleared and replaced by a ConfirmClickListener that runs
        // ActionCallback code 15.
        objDialog.findViewById(R.id.btnleft).setOnClickListener(null);
        objDialog.findViewById(R.id.btnleft).setVisibility(View.VISIBLE);
        objDialog.findViewById(R.id.btnleft).setOnClickListener(new ConfirmClickListener(objDialog, runnableYes));
        // Kept so dismissAllDialogs and the next call can close it.
        player.cardSlotA = objDialog;
    }

    /**
     * Starts the change between rounds: it sets activeSeat to 19 and gameEnded, closes dialogs,
     * hides the sort buttons, and runs SwitchRunnable with isWin after 1.2 s.
     */
    public static void beginRoundTransition(Playing_MultiPlayer player, boolean isWin) {
        player.activeSeat = 19;
        gameEnded = true;
        player.showSeatBadge(-1);
        player.dismissAllDialogs();
        player.findViewById(R.id.btnautoSort).setVisibility(View.GONE);
        player.findViewById(R.id.btnSort).setVisibility(View.GONE);
        Scheduler scheduler = player.handler;
        if (scheduler != null) {
            scheduler.postDelayed(new SwitchRunnable(player, isWin, 9), 1200L);
        }
    }

    /**
     * Reorders a player's cards to match the received card order.
     *
     * @param cardOrder   Received card array
     * @param playerIndex Player index
     */
    public static void reorderCards(Playing_MultiPlayer player, JSONArray cardOrder, int playerIndex) {
        try {
            // Each named card is pulled out of the hand and inserted at its new index, so
            // positions before newIndex are already final. Example: hand [A, B, C] with order [C,
            // A, B] becomes [C, A, B] after the first move and stays so. Names that match no card
            // are skipped, and the comparison ignores case.
            for (int newIndex = 0; newIndex < cardOrder.length(); newIndex++) {
                String cardName = cardOrder.getString(newIndex);
                for (int oldIndex = 0; oldIndex < ((PlayerData) GameUtils.cacheMap.get(playerIndex)).cards.size(); oldIndex++) {
                    if (((CardView) ((PlayerData) GameUtils.cacheMap.get(playerIndex)).cards.get(oldIndex)).toString().equalsIgnoreCase(cardName)) {
                        CardView cardToMove = (CardView) ((PlayerData) GameUtils.cacheMap.get(playerIndex)).cards.get(oldIndex);
                        ((PlayerData) GameUtils.cacheMap.get(playerIndex)).cards.remove(oldIndex);
                        ((PlayerData) GameUtils.cacheMap.get(playerIndex)).cards.add(newIndex, cardToMove);
                        break;
                    }
                }
            }
            return;
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Despite its name, sets a card-back image on imageView: the highlighted back when z is true,
     * the normal back otherwise, both for the chosen back index.
     */
    public static void setDealerIcon(ImageView imageView, boolean z) {
        if (z) {
            imageView.setImageResource(CardView.highlightedBacks[GamePreferences.getCardBackIndex()]);
            return;
        }
        imageView.setImageResource(CardView.normalBacks[GamePreferences.getCardBackIndex()]);
    }

    /**
     * Moves the dealer icon to the current dealer's seat.
     */
    public static void animateDealerIcon(Playing_MultiPlayer player, boolean visible) {
        gameEnded = false;
        int size = player.scaledSize(30);
        int[] seatPos = new int[2];
        player.findViewById(R.id.tvUserBottomDealericon).setVisibility(View.INVISIBLE);
        // The target is the window location of the dealer's seat marker; for a dealer outside the
        // four seats it stays (0, 0).
        int dealer = player.dealerSeat;
        Activity activity = GameUtils.activity;
        if (dealer == 0) {
            player.findViewById(R.id.tvUserBottomDealericon).getLocationInWindow(seatPos);
        } else if (dealer == GameUtils.PHASE_1) {
            player.findViewById(R.id.tvUserLeftDealericon).getLocationInWindow(seatPos);
        } else if (dealer == GameUtils.PHASE_3) {
            player.findViewById(R.id.tvUserRightDealericon).getLocationInWindow(seatPos);
        } else if (dealer == GameUtils.PHASE_2) {
            player.findViewById(R.id.tvUserTopDealericon).getLocationInWindow(seatPos);
        }
        player.dealerIcon.setVisibility(View.VISIBLE);
        player.dealerIcon.setLayoutParams(new FrameLayout.LayoutParams(size, size));
        float iconX = seatPos[0];
        float iconY = player.adEnabled ? seatPos[1] - player.getStatusBarHeight() : seatPos[1];
        int seat = player.dealerSeat;
        ImageView view;
        float dstX;
        float dstY;
        // Any seat other than bottom and right animates the shared icon, with Y raised by the
        // banner strip when ads apply. Bottom and right animate a temporary copy added to frmMain
        // at the icon's window location, while the icon itself is hidden.
        if (seat != 0 && seat != GameUtils.PHASE_3) {
            player.dealerIcon.setVisibility(View.VISIBLE);
            view = player.dealerIcon;
            dstX = seatPos[0];
            dstY = player.adEnabled ? seatPos[1] - player.getStatusBarHeight() : seatPos[1];
        } else {
            // Bottom and right seats animate a temporary copy of the icon
            view = new ImageView(player);
            ((FrameLayout) player.findViewById(R.id.frmMain))
                    .addView(view, new FrameLayout.LayoutParams(size, size));
            int[] location = new int[2];
            player.dealerIcon.getLocationInWindow(location);
            view.setX(location[0]);
            view.setY(location[1]);
            view.setImageResource(R.drawable.new_playing_dealer_bg);
            player.dealerIcon.setVisibility(View.INVISIBLE);
            dstX = seatPos[0];
            // The copy's target Y is not adjusted by the banner strip.
            dstY = seatPos[1];
        }
        if (!visible) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        ObjectAnimator animatorX = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.X, dstX),
                PropertyValuesHolder.ofFloat(View.Y, dstY));
        // AnimationEndListener receives both the animated target and the icon's own position,
        // together with visible.
        animatorX.setDuration(player.animDuration);
        animatorX.addListener(new AnimationEndListener(player, view, dstX, dstY, iconX, iconY, visible));
        animatorX.start();
    }

    /**
     * Handles the "I'm Ready" button: notifies the others and locks the hand.
     */
    public static void onReadyClicked(Playing_MultiPlayer player) {
        Integer ownSeat = 0;
        // The button is disabled at once, so further clicks do nothing until something enables it
        // again.
        if (player.findViewById(R.id.btnReady).isEnabled()) {
            player.findViewById(R.id.btnReady).setVisibility(View.GONE);
            player.findViewById(R.id.btnReady).setEnabled(false);
            try {
                JSONObject objData = new JSONObject();
                objData.put("EDATA", "I'M READY");
                objData.put("USEAT", MultiPlayerActivity.selectedBet);
                objData.put("ISRTP", true);
                ApiClient.getInstance().sendEvent(312, objData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // In grouping mode the local seat is marked ready here, and the ready phase closes if
            // every seat is ready.
            if (MultiPlayerActivity.isGrouping) {
                ((PlayerData) GameUtils.cacheMap.get(ownSeat)).hasPassed = true;
                if (allPlayersReady()) {
                    player.startReadyTimer();
                }
            } else {
                // Send the current card order to the host
                try {
                    JSONObject objData = new JSONObject();
                    JSONArray cardNames = new JSONArray();
                    for (int i = 0; i < ((PlayerData) GameUtils.cacheMap.get(ownSeat)).cards.size(); i++) {
                        cardNames.put(((CardView) ((PlayerData) GameUtils.cacheMap.get(ownSeat)).cards.get(i)).toString());
                    }
                    objData.put("ACD", cardNames);
                    objData.put("USEAT", MultiPlayerActivity.selectedBet);
                    // Event 304 sends the hand order as card names, with the local seat, to the
                    // host.
                    ApiClient.getInstance().sendToHost(304, objData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // arrangeHand only moves views, so the order sent above is the list order, not the
            // sorted display.
            if (player.sortPending) {
                player.sortPending = false;
                Playing_MultiPlayer.arrangeHand(player);
            }
            // Undoes enableCardSelection, so the hand can no longer be rearranged.
            for (int i = 0; i < ((PlayerData) GameUtils.cacheMap.get(ownSeat)).cards.size(); i++) {
                ((CardView) ((PlayerData) GameUtils.cacheMap.get(ownSeat)).cards.get(i)).setOnTouchListener(null);
            }
            player.findViewById(R.id.btn_g_sort).setVisibility(View.INVISIBLE);
            player.findViewById(R.id.btnautoSort).setVisibility(View.GONE);
            player.findViewById(R.id.btnSort).setVisibility(View.GONE);
            // The turn countdown stops once the player is ready.
            CountDownTimer timer = player.backupTimer;
            if (timer != null) {
                timer.cancel();
            }
            player.showSeatBadge(-1);
            player.findViewById(R.id.tvNotification).setVisibility(View.VISIBLE);
            ((TextView) player.findViewById(R.id.tvNotification))
                    .setText("Please wait till other players get ready");
            if (HomeScreen.hasRoundSpinner) {
                Dialog current = player.waitDialog;
                if (current != null && current.isShowing()) {
                    player.waitDialog.dismiss();
                }
                // The amount is the whole player level multiplied by 100.
                long waitTime = (int) GamePreferences.getMultiplier() * 100;
                LevelUpDialog dialog = new LevelUpDialog(player, true, waitTime, 0L, 4);
                dialog.setCollectListener(new WaitDialogAction(player, waitTime, 1));
                dialog.setCollect2xListener(new WaitDialogAction(player, waitTime, 0));
                player.waitDialog = dialog;
            }
        }
    }

    public static void openCoinStore(Playing_MultiPlayer player) {
        // Opens SuperMarket on the coin page, flagged as opened from a table, with a fade.
        player.startActivity(new Intent(player, SuperMarket.class).putExtra("IsCoinsStore", true)
                .putExtra("FromPlaying", true));
        player.overridePendingTransition(R.anim.fadeout, 0);
    }

    /**
     * The sender's name is looked up from players by seat. The chat list is refreshed on the
     * UI thread only while the dialog is showing, and the seat's chat bubble is always shown.
     */
    public static void addChatMessage(Playing_MultiPlayer player, String message, int seat) {
        // seat indexes players directly, in lobby order; showMessage then converts it to a table
        // seat outside grouping.
        ChatMessage chatMessage = new ChatMessage(((PlayerInfo) MultiPlayerActivity.players.get(seat)).name, seat, seat, message);
        player.adHelper.messages.add(chatMessage);
        if (player.adHelper.isShowing()) {
            MagicBoxHelper dialog = player.adHelper;
            if (dialog.isShowing()) {
                dialog.activity.runOnUiThread(new ChatDialogTask(dialog, 0));
            }
        }
        player.showMessage(seat, message);
    }

    /**
     * Asks for the profile of the player at the given seat offset from the user.
     */
    public static void requestPlayerProfile(Playing_MultiPlayer player, int offset) {
        ArrayList infos = MultiPlayerActivity.players;
        int requestedSeat = -1;
        int seat;
        // Offset -1 leaves the seat at -1 and sends PRI -1. Otherwise seat = selectedBet + offset,
        // wrapped once at 4; for example, selectedBet 3 and offset 2 give 5, then 1.
        if (offset == -1) {
            seat = -1;
        } else {
            seat = MultiPlayerActivity.selectedBet + offset;
            if (seat >= 4) {
                seat -= 4;
            }
        }
        // An unavailable player only produces a toast, and no request is sent.
        if (seat != -1 && ((PlayerInfo) infos.get(seat)).unavailable) {
            GameUtils.showToast(player, "Profile is not available");
            return;
        }
        try {
            JSONObject objData = new JSONObject();
            objData.put("USEAT", MultiPlayerActivity.selectedBet);
            if (offset != -1) {
                requestedSeat = MultiPlayerActivity.selectedBet + offset;
                if (requestedSeat >= 4) {
                    requestedSeat -= 4;
                }
            }
            objData.put("PRI", requestedSeat);
            // Putting a null value removes the key, so EDATA is absent from the sent object.
            objData.put("EDATA", null);
            // In grouping mode the request goes to offset − 1; otherwise it goes to the host.
            if (MultiPlayerActivity.isGrouping) {
                ApiClient.getInstance().sendTo(313, objData, offset - 1);
                return;
            }
            ApiClient.getInstance().sendToHost(313, objData);
            return;
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
    }

    public static void showScoreboard(Playing_MultiPlayer player) {
        player.dismissAllDialogs();
        // The scores are the standings before the latest trick, in seat order bottom, left, top,
        // right.
        int[] scores = {player.dealCount3, player.prevScoreLeft, player.prevScoreTop, player.prevScoreRight};
        player.gameDialog = new ScoreboardDialog(player, false, true, true, player.gameType == 3, player.isTrickEnded, scores);
    }

    /**
     * Clears the table for the next round; the host also picks the next dealer.
     */
    public static void resetTable(Playing_MultiPlayer player) {
        // Every seat's hand, discards, last card and flags are cleared, together with its centre
        // pile.
        for (int i = 0; i < GameUtils.cacheMap.size(); i++) {
            if (GameUtils.cacheMap.get(i) != null) {
                PlayerData playerData = (PlayerData) GameUtils.cacheMap.get(i);
                playerData.cards.clear();
                playerData.discards = new ArrayList<>();
                ((PlayerData) GameUtils.cacheMap.get(i)).cards.clear();
                ((PlayerData) GameUtils.cacheMap.get(i)).lastCard = null;
                ((PlayerData) GameUtils.cacheMap.get(i)).reset();
                ((PlayerData) GameUtils.cacheMap.get(i)).finished = false;
                ArrayList piles = player.discardPile2;
                if (piles != null) {
                    ((ArrayList) piles.get(i)).clear();
                }
            }
        }
        ArrayList cards = player.cardList;
        if (cards != null) {
            cards.clear();
        }
        ArrayList discards = player.discardPile;
        if (discards != null) {
            discards.clear();
        }
        ArrayList scores = player.scoreList;
        if (scores != null) {
            scores.clear();
        }
        ArrayList melds = player.meldList;
        if (melds != null) {
            melds.clear();
        }
        ArrayList pending = pendingItems;
        if (pending != null) {
            pending.clear();
        }
        // The dealer icon is hidden until animateDealerIcon shows it again.
        player.dealerIcon.setVisibility(View.GONE);
        player.bottomCount = 0;
        player.dealCount2 = 0;
        player.count = 0;
        player.bidCount = 0;
        // Task 7 runs immediately when called on the UI thread, before resetBoard removes the card
        // views.
        player.runOnUiThread(new MultiPlayerRoundTask(player, 7));
        player.resetBoard();
        player.showSeatBadge(-1);
        player.isDealing = false;
        gameEnded = false;
        if (MultiPlayerActivity.isGrouping) {
            // Drop players who left or can no longer cover the bet
            for (int i = 0; i < GameUtils.cacheMap.size(); i++) {
                // && binds tighter than ||, so a seat is replaced when it is hidden, or when it is
                // active with coins at or below the bet.
                if (((PlayerData) GameUtils.cacheMap.get(i)).hidden || ((PlayerData) GameUtils.cacheMap.get(i)).isActive && ((PlayerData) GameUtils.cacheMap.get(i)).coin <= player.betAmount) {
                    player.addRobot(i, true);
                }
            }
        }
        if (MultiPlayerActivity.isGrouping) {
            int dealer = RandomUtil.nextInt(4);
            player.dealerSeat = dealer;
            // The first turn goes to dealer − 1, wrapping: dealer 0 gives 3 and dealer 2 gives 1.
            player.turnIndex = dealer == 0 ? 3 : dealer - 1;
            JSONObject objData = new JSONObject();
            try {
                objData.put("GDI", player.dealerSeat);
                objData.put("TIND", player.turnIndex);
                objData.put("IBC", true);
                // Event 301 shares the dealer, the turn and IBC true.
                ApiClient.getInstance().send(301, objData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Scheduler scheduler = player.handler;
        if (scheduler != null) {
            // Task 9 follows after two seconds.
            scheduler.postDelayed(new MultiPlayerRoundTask(player, 9), 2000L);
        }
    }

    /**
     * This clears the same per-player and table state as resetTable. It does not clear
     * pendingItems, hide the dealer icon, reset the counters, remove players, or choose a new
     * dealer. The dealer and turn seats are left unchanged.
     */
    public static void resetGameState(Playing_MultiPlayer player) {
        for (int i = 0; i < GameUtils.cacheMap.size(); i++) {
            if (GameUtils.cacheMap.get(i) != null) {
                PlayerData playerData = (PlayerData) GameUtils.cacheMap.get(i);
                playerData.cards.clear();
                playerData.discards = new ArrayList<>();
                ((PlayerData) GameUtils.cacheMap.get(i)).cards.clear();
                ((PlayerData) GameUtils.cacheMap.get(i)).lastCard = null;
                ((PlayerData) GameUtils.cacheMap.get(i)).reset();
                ((PlayerData) GameUtils.cacheMap.get(i)).finished = false;
                ArrayList piles = player.discardPile2;
                if (piles != null) {
                    ((ArrayList) piles.get(i)).clear();
                }
            }
        }
        ArrayList cards = player.cardList;
        if (cards != null) {
            cards.clear();
        }
        ArrayList discards = player.discardPile;
        if (discards != null) {
            discards.clear();
        }
        ArrayList scores = player.scoreList;
        if (scores != null) {
            scores.clear();
        }
        ArrayList melds = player.meldList;
        if (melds != null) {
            melds.clear();
        }
        player.showSeatBadge(-1);
        player.isDealing = false;
        gameEnded = false;
        Scheduler scheduler = player.handler;
        if (scheduler != null) {
            // Task 8 follows after two seconds, where resetTable posts task 9.
            scheduler.postDelayed(new MultiPlayerRoundTask(player, 8), 2000L);
        }
    }

    public static void showConnectionDialog(Playing_MultiPlayer player) {
        Dialog current = player.connectionDialog;
        if (current != null && current.isShowing()) {
            player.connectionDialog.dismiss();
        }
        // The theme picker: a table, a card face or a card back chosen is applied at once.
        ThemeDialog dialog = new ThemeDialog(player);
        // Codes 12, 11 and 10 handle a claimed table, face and back.
        dialog.setCloseListener(new AdListener2(9));
        dialog.setTableClaimListeners(new MenuActionTask(player, 12));
        dialog.setFaceClaimListeners(new MenuActionTask(player, 11));
        dialog.setBackClaimListeners(new MenuActionTask(player, 10));
        // Stored so a later call and dismissAllDialogs can close it.
        player.connectionDialog = dialog;
    }

    public static void sendCoinUpdate(Playing_MultiPlayer player, long coins) {
        JSONObject objData = new JSONObject();
        try {
            // Event 315 carries the coin amount and the local seat; a JSON error is only logged.
            objData.put("UCOIN", coins);
            objData.put("USEAT", MultiPlayerActivity.selectedBet);
            ApiClient.getInstance().sendEvent(315, objData);
            return;
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Builds the text form of the cards picked by index from the given list.
     */
    public static String buildCardString(Playing_MultiPlayer player, ArrayList indices, ArrayList cards) {
        // Each index selects a card from cards; an index outside the list throws.
        ArrayList selected = new ArrayList<>();
        for (int i = 0; i < indices.size(); i++) {
            selected.add((CardView) cards.get(((Integer) indices.get(i)).intValue()));
        }
        return CardView.joinCards(selected);
    }

    /**
     * Shows or hides the unread chat counter; hiding it also resets the count.
     */
    public static void updateChatCounter(Playing_MultiPlayer player, int visibility) {
        // Any visibility other than GONE counts one more message. Example: three VISIBLE calls
        // show "3", and a GONE call hides the counter and restarts the count at 0.
        if (visibility == View.GONE) {
            player.chatCount = 0;
        } else {
            player.chatCount++;
        }
        // In test mode the grouped counter is updated instead of the normal one.
        if (GameUtils.isTestMode) {
            ((TextView) player.findViewById(R.id.tv_chat_grouping_Counter))
                    .setText(String.valueOf(player.chatCount));
            ((TextView) player.findViewById(R.id.tv_chat_grouping_Counter)).setVisibility(visibility);
            return;
        }
        ((TextView) player.findViewById(R.id.tv_chat_Counter)).setText(String.valueOf(player.chatCount));
        ((TextView) player.findViewById(R.id.tv_chat_Counter)).setVisibility(visibility);
    }

    /**
     * Ends the ready phase when every seat is ready (message 305): it clears each player's current
     * card and played flag, hides the seat messages and timers, starts the first turn, and finally
     * marks every player as not ready.
     */
    public static void resetRoundState(Playing_MultiPlayer player) {
        player.isRoundStopped = true;
        // The last round's end no longer holds back the play button.
        player.isTrickEnded = false;
        // lastCard, reset() and finished are cleared for each seat, while the ready flags stay
        // until the end.
        for (int i = 0; i < GameUtils.cacheMap.size(); i++) {
            ((PlayerData) GameUtils.cacheMap.get(i)).lastCard = null;
            ((PlayerData) GameUtils.cacheMap.get(i)).reset();
            ((PlayerData) GameUtils.cacheMap.get(i)).finished = false;
        }
        player.findViewById(R.id.tv_msg_Bottom).setVisibility(View.GONE);
        player.findViewById(R.id.tv_msg_Top).setVisibility(View.GONE);
        player.findViewById(R.id.tv_msg_Left).setVisibility(View.GONE);
        player.findViewById(R.id.tv_msg_Right).setVisibility(View.GONE);
        player.showSeatBadge(-1);
        CountDownTimer timer = player.backupTimer;
        if (timer != null) {
            timer.cancel();
        }
        player.showSeatBadge(-1);
        player.findViewById(R.id.btnReady).setVisibility(View.GONE);
        // Play starts with the first turn.
        player.hideNotification();
        // refreshUi posts task 0 only while the handler exists.
        player.refreshUi();
        // The ready flags are cleared last, after the seats' other state and the views have been
        // reset.
        for (int i = 0; i < GameUtils.cacheMap.size(); i++) {
            ((PlayerData) GameUtils.cacheMap.get(i)).hasPassed = false;
        }
    }
}
