package Playing29;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.util.Property;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.l_2;
import androidx.viewpager.widget.ViewPager;

import com.dorlario.pellatix.Help29Card;
import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;
import com.dorlario.pellatix.Splash;
import com.dorlario.pellatix.SuperMarket;
import com.dorlario.pellatix.UserProfile;
import com.google.android.gms.internal.ads.i10;
import com.google.android.gms.internal.ads.x4_2;
import com.google.android.gms.internal.measurement.z3;
import com.google.protobuf.m4_2;
import com.makeramen.roundedimageview.RoundedImageView;

import anim.AnimationPanel;
import animation.AnimValueUpdater;
import animation.CoinAnimListener;
import animation.LongEvaluator;
import app.achievement.GameUtils;
import app.achievement.PrefKeys;
import app.achievement.SaveManager;
import app.cards.CardColor;
import app.cards.CardView;
import app.cards.PlayerData;
import app.cards.Trick;
import app.pellatix.anim.AnimationStepListener;
import app.pellatix.callback.TaskRunnable;
import app.pellatix.ui.ActionClickListener;
import app.pellatix.ui.AdCountdownTimer;
import app.pellatix.ui.AdListener2;
import app.pellatix.ui.BalanceCheckClickListener;
import app.pellatix.ui.BidButtonClickListener;
import app.pellatix.ui.ButtonAnimationListener;
import app.pellatix.ui.CloseDialogListener;
import app.pellatix.ui.CardAnimListener;
import app.pellatix.ui.CardAnimationRunnable;
import app.pellatix.ui.CardDealTask;
import app.pellatix.ui.CardFlyTask;
import app.pellatix.ui.CardSequenceListener;
import app.pellatix.ui.ChainCallback;
import app.pellatix.ui.ChoiceDismissListener;
import app.pellatix.ui.ConfirmBidClickListener;
import app.pellatix.ui.DismissDialogListener;
import app.pellatix.ui.DebouncedClickListener;
import app.pellatix.ui.DelayedAction;
import app.pellatix.ui.DismissDialogClickListener;
import app.pellatix.ui.ChoiceClearListener;
import app.pellatix.ui.GameAction;
import app.pellatix.ui.GameActionTask;
import app.pellatix.ui.GameRoundTask;
import app.pellatix.ui.HideViewTask;
import app.pellatix.ui.HistoryPagerAdapter;
import app.pellatix.ui.ImmersiveModeListener;
import app.pellatix.ui.KeyPrefDismissClickListener;
import app.pellatix.ui.LeftPrefDismissClickListener;
import app.pellatix.ui.MainMenuClickListener;
import app.pellatix.ui.NoClickListener;
import app.pellatix.ui.PrefDismissClickListener;
import app.pellatix.ui.RateAppClickListener;
import app.pellatix.ui.ResetCancelListener;
import app.pellatix.ui.ScorecardDialog;
import app.pellatix.ui.ThrowAnimationListener;
import app.pellatix.ui.UiCallback;
import app.pellatix.ui.ViewHelpers;
import app.pellatix.ui.YesClickListener;
import app.popup.AlertPopup;
import app.popup.DebouncedExitListener;
import app.popup.DialogButtonClickListener;
import app.popup.DialogDismissClickListener;
import app.popup.DialogDismissListener2;
import app.popup.LevelUpDialog;
import app.popup.MenuDialog;
import app.popup.NoThanksClickListener;
import app.popup.ScaledDialog;
import app.popup.SettingsDialog;
import app.popup.SystemUiVisibilityListener;
import app.popup.ThemeDialog;
import app.popup.ThrottledCloseListener;
import app.popup.ThrottledDismissListener;
import app.popup.ThrottledDismissListener2;
import app.popup.ThrottledHideListener;
import app.popup.UnlockFeatureClickListener;
import callbacks.ActionCallback;
import app.interpolators.EaseInterpolator;
import score.RoundScore;
import me.grantland.widget.AutofitTextView;
import particles.StarBurst;
import app.pellatix.billing.ReviewManager;
import scaling.ScaleUtil;
import scheduling.Scheduler;
import sorting.CardComparator;
import strategy.CardState;
import strategy.CardStrategy;
import app.pellatix.ui.CardActionTask;
import app.pellatix.ui.CardSlideAnimTask;
import app.pellatix.ui.CardImageTask;
import app.pellatix.ui.RestartClickListener;
import app.pellatix.ui.SystemUiListener2;
import ui.GameHolder;
import utility.Buttonstroke;
import utility.GamePreferences;
import utility.MyImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;
import java.util.Set;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Game screen for the four-seat card game. Seats are numbered 0 (bottom, the local player),
 * SEAT_RIGHT 1, SEAT_TOP 2 and SEAT_LEFT 3. Most state is public and read or written by helper
 * listeners and tasks outside this class.
 * Bidding screen for the 29 game. Seat 0 is the human at the bottom, and SEAT_RIGHT, SEAT_TOP and
 * SEAT_LEFT are the three bot seats. Bid state lives in public fields so scheduled tasks can read
 * and change it between turns.
 */
public class Playing29Card extends Activity implements View.OnClickListener {
    public static GameHolder activeDialog;
    public static Playing29Card activeInstance;
    public static long sessionStartMillis;
    /**
     * Row n holds n + 1 entries, one per card, for hands of 1 to 13 cards; the row is picked by
     * the card count, and sequenceSpacings below uses the same shape.
     */
    public static final int[][] sequenceOffsets = {
        {-25},
        {-26, -26},
        {-29, -25, -29},
        {-34, -26, -26, -34},
        {-41, -29, -25, -28, -39},
        {-46, -33, -26, -26, -33, -46},
        {-52, -38, -28, -25, -29, -39, -53},
        {-58, -42, -31, -25, -25, -32, -43, -58},
        {-53, -41, -32, -26, -24, -26, -33, -44, -56},
        {-62, -48, -38, -30, -25, -25, -30, -38, -49, -63},
        {-62, -49, -38, -30, -25, -23, -25, -31, -40, -51, -64},
        {-67, -54, -44, -35, -28, -25, -25, -28, -35, -44, -54, -67},
        {-67, -54, -44, -35, -28, -25, -23, -24, -28, -35, -44, -54, -67}
    };
    /**
     * Values are spread around zero so a fanned hand stays centered; for example, the three card
     * row places cards at -9, 1 and 9.
     */
    public static final float[][] sequenceSpacings = {
        {0f},
        {-5f, 5f},
        {-9f, 1f, 9f},
        {-12f, -5f, 6f, 12f},
        {-17f, -8.5f, 0f, 9f, 16f},
        {-18f, -11f, -4f, 4.5f, 12f, 18f},
        {-18f, -13f, -8f, 2f, 9f, 13.5f, 19f},
        {-20f, -15f, -9f, -4f, 5.5f, 11f, 14f, 20f},
        {-17f, -13f, -10f, -5f, 0f, 6f, 12f, 15f, 18f},
        {-21f, -14f, -11f, -8f, -4f, 4f, 9f, 12f, 16f, 19f},
        {-18f, -14f, -11f, -8f, -4f, 0f, 5f, 10f, 13f, 15f, 18f},
        {-18f, -14f, -12f, -10f, -6f, -3f, 3f, 7f, 10f, 12f, 14f, 18f},
        {-18f, -14f, -12f, -10f, -6f, -3f, 0f, 3f, 7f, 10f, 12f, 14f, 18f}
    };
    public static ArrayList adItems = new ArrayList<>();
    /** The 32-card pack of 29: each suit's J, 9, A, 10, K, Q, 8, 7 as ranks 1 to 8. */
    public static final String[] CARDS_29 = {
        "f-1", "f-2", "f-3", "f-4", "f-5", "f-6", "f-7", "f-8",
        "k-1", "k-2", "k-3", "k-4", "k-5", "k-6", "k-7", "k-8",
        "c-1", "c-2", "c-3", "c-4", "c-5", "c-6", "c-7", "c-8",
        "l-1", "l-2", "l-3", "l-4", "l-5", "l-6", "l-7", "l-8"
    };
    public static int SEAT_RIGHT = 1;   // right side opponent
    public static int SEAT_TOP = 2;     // top opponent
    public static int SEAT_LEFT = 3;    // left side opponent
    public MenuDialog menuDialog;
    public FrameLayout topUserContainer;
    public FrameLayout rightUserContainer;
    public FrameLayout leftUserContainer;
    public FrameLayout bidDisplayContainer;
    public FrameLayout tableAreaFrame;
    public TextView bottomUserText;
    public TextView leftUserText;
    public TextView rightUserNoticeText;
    public TextView bottomUserNoticeText;
    public TextView leftUserNoticeText;
    public int screenWidth;
    public TextView placeText;
    public int screenHeight;
    public TextView rightBidText;
    public ImageView handIndicator;
    public TextView passBidText;
    public TextView leftBidText;
    public TextView bidValueText;
    public Animation introLeftAnim;
    public TextView counterBidText;
    public CardView currentCard;
    public TextView bidAmountText;
    public TextView validBidText;
    public TextView passText;
    public TextView topUserText;
    public ImageView bottomUserPic;
    public ImageView leftUserImage;
    public ImageView rightAvatar;
    public ImageView topAvatar;
    public ImageView bottomStatusIcon;
    public ViewPager historyPager;
    public ThemeDialog themeDialog;
    public AlertPopup alertPopup;
    public AnimationPanel bottomPlayerPanel;
    public Animation cardFlipAnim;
    public AnimationPanel topPlayerPanel;
    public Animation fadeInAnim;
    public AnimationPanel coinPaymentPanel;
    public AnimationPanel coinReceivePanel;
    public ImageView rightPileMarker;
    public ImageView topPileMarker;
    public ImageView leftPileMarker;
    public int cardWidth;
    public ImageView bottomDealerMarker;
    public int cardHeight;
    public CardStrategy cardStrategy;
    public ImageView leftDealerMarker;
    public int cardPadding;
    public Dialog currentDialog;
    public ImageView rightDealerMarker;
    public double scaleFactor;
    public ImageView[] badgeViews;
    public ReviewManager adManager;
    public ImageView topDealerMarker;
    public ReviewManager adMessageTwo;
    public ImageView drawCardImage;
    public View[] userViews;
    public ReviewManager adMessageThree;
    public ImageView middleCardIv;
    public View[] avatarViews;
    public ReviewManager adMessageFour;
    public View[] starViews;
    public View[] markerViews;
    public ImageView deckIv;
    public CountDownTimer messageTimer;
    public ImageView playPickImage;
    public ImageView actCardImage;
    public Animation fadeOutAnim;
    public Animation scaleAlphaAnim;
    public LevelUpDialog levelUpDialog;
    public FrameLayout trumpCardContainer;
    public ScaledDialog scaledDialog;
    public FrameLayout bottomUserContainer;
    public boolean isActive = true;
    public boolean bidPlaced = false;
    public boolean bidPassed = false;
    public final ArrayList handCards = new ArrayList<>();
    public final LinkedHashMap<Integer, CardView> seatCards = new LinkedHashMap<>();
    public final ArrayList trickCards = new ArrayList<>();
    public final LinkedHashMap<String, ArrayList<CardState>> cardViews = new LinkedHashMap<>();
    public boolean cardsReady = true;
    public boolean firstTimeEnter = true;
    public boolean animateEnabled = true;
    public boolean hasWinner = false;
    public boolean trickEnded = false;
    public boolean hasSingleBet = false;
    public int currentBid = 0;
    public int passCount = 0;
    public int scoreA = 0;
    public int opponentTeamPoints = 0;
    public int scoreC = 0;
    public int trickCounter = 0;
    public int dealCounter = 0;
    /**
     * Delay in milliseconds before the task scheduled after each bot bid runs, so the "I
     * Bid"/"PASS" text stays visible first.
     */
    public final int bidDelay;
    public boolean doubleCalled;
    public boolean hasTripleBet;
    public boolean hasQuadBet;
    public boolean declared;
    public int leadSeat;
    public int highestBidSeat;
    public boolean bottomHasPoints;
    public boolean gameEnded;
    public boolean cardsDealt;
    public boolean bidWon;
    public boolean bidsComplete;
    /**
     * Set in onStop and cleared in onResume, so the round timer is restarted only after a real
     * stop, not after every resume.
     */
    public boolean wasStopped;
    public boolean canPlay;
    public boolean isWaiting;
    public boolean dealDone;
    public boolean bidDone;
    public boolean isDealing;
    public boolean historyAvailable;
    public boolean dealingDone;
    public boolean wentSet;
    public boolean dealPlayerPassCheck;
    public int bidPhase;
    public int animationSpeed;
    public int dealSpeed;
    public final float cardRotationX;
    public Scheduler handler;
    public final ArrayList deck;
    /**
     * Raw list; callers must cast what they read from it.
     */
    public final ArrayList cardList;
    public final String logTag;
    public int roundCount;
    public long lastClickTime;
    public long bidStartTime;
    public long turnStartTime;
    public long dealStartTime;
    public long animStartTime;
    public final SystemUiListener2 cardTouchHandler;
    public boolean doubleAllowedFlag;
    public final ArrayList selectedSuits;
    public boolean pointCardCovered;
    public final int[] seatBidPoints;
    public final int[] seatTrickPoints;
    public int highestBid;
    public boolean bidsEnabled;
    public int playerCount;
    public String selectedCard;
    public int delayMillis;
    public int currentBidType;
    public boolean playerDeclared;
    public final int thinkDelayMs;
    public String lastMessage;
    public boolean dealStarted;
    public boolean roundOver;
    public int tricksWon;
    public int opponentRoundScore;
    public int teamRoundScore;
    public final int[] seatPoints;
    public boolean secondSelected;
    public int selectedIndex;
    public int dealStep;
    public final boolean[] playerPassed;
    public final ArrayList pendingCards;
    public final boolean[] seatFlags;
    public final boolean[] playableFlags;
    public int nextBidType;
    public int dealerIndex;
    public int turnIndex;
    public boolean trumpRevealed;
    public final float cardScale;  // Scale factor for card size
    public final ArrayList animatedCardList;
    public String separator;
    public final BidButtonClickListener bidClickListener;
    public long lastBidTime;
    public long lastPlayTime;
    public long lastTapTime;
    public final MainMenuClickListener menuClickListener;
    public boolean firstDeal;
    public boolean exitRequested;
    public boolean resumed;
    public final ArrayList cards = new ArrayList<>();
    public Animation alphaAnimation;
    public long currentBet;
    public long coinAmount;
    public long jackpotAmount;
    public long jackpotShare;
    public static long baseBet;
    public int currentSeat;
    public int bidCount;
    public int bidRound;
    public String trumpSuit;
    public long frameStartTime;
    public boolean isFinished;
    public boolean doubleAllowed;
    public boolean resultShown;
    public AlertPopup adsRequest;
    public LevelUpDialog rewardDialog;
    public ImageView bottomPlayerIcon;
    public ImageView bottomAvatar;
    public ImageView bottomSeatImage;
    public ImageView badgeImage;
    public ImageView handImage;
    public ImageView animatedTrumpCard;
    public ImageView centerCardView;
    public ImageView pileMarkerTop;
    public ImageView bottomDealerIcon;
    public ImageView pileMarkerRight;
    public ImageView leftDealerIcon;
    public ImageView bottomCardView;
    public ImageView pileMarkerIcon;
    public ImageView avatarPileMarker;
    public ImageView deckIcon;
    public ImageView ivOverlay;
    public ImageView leftThrowCard;
    public ImageView animatedIcon;
    public FrameLayout trumpBanner;
    public final ArrayList deckList;
    public boolean handsShown;
    public int cardSuitIndex;
    public boolean dealComplete;
    public boolean anyEliminated;
    public ThemeDialog exitDialog;
    public ImageView leftPlayerImage;
    public int dealerSeat;
    public AnimationPanel bottomUserPanel;
    public int bonusPoints;
    public boolean animating = false;
    public ImageView[] cardBadges;
    public boolean inputEnabled = false;
    public boolean canTap = true;
    public boolean isProcessing = false;
    // ============ BIDDING STATE ============
    public int rightBid = 0, leftBid = 0, topBid = 0, bottomBid = 0;
    public CountDownTimer roundTimer;
    public TextView bottomBidView;
    public TextView bottomBidText;
    public TextView bidAmountView;
    public ImageView[] seatImageViews;
    public AnimationPanel animationPanel;
    public TextView bottomPointsLabel;
    public AnimationPanel primaryPanel;
    public AnimationPanel secondaryPanel;
    public ImageView cardImage;
    public View[] playerLayouts;
    public View[] bannerLayouts;
    public View[] starFrames;
    public ImageView rightBadge;
    public final Button[] bidButtons = new Button[14];
    public boolean gameActive = true;
    public boolean centerCardsShown = true;
    public boolean popupDismissed = false;
    public boolean isLocked = true;
    public boolean leftPassed = false;
    public int bidIndex = 0;
    public boolean hasDoubleBet;
    public boolean moveMade;
    public boolean bidEnabled;
    public boolean ownTrickDefeated;
    public int scoreFive;
    public int scoreSix;
    public int scoreSeven;
    public int scoreEight;
    public int trickCount;
    public int userRoundScore;
    public boolean turnEnabled;
    public TextView roundMessage;
    public LevelUpDialog dialog;
    public AnimationPanel animPanelA;
    public AnimationPanel animPanelB;
    public boolean autoPlayEnabled;
    public boolean isFirstRound;
    public boolean canLead;
	public int statusCode;
	public double cardWidthRatio;
	public int bidPointsLeft = 0;
    public boolean paused;
    public boolean bidding;
    public boolean dealing;
    public boolean gameOver;
    public FrameLayout mainFrame;
    public FrameLayout bidContainer;
    public TextView topNameText;
    public TextView leftNameText;
    public TextView rightNameText;
    public TextView bottomNameText;
    public TextView rightCoinsText;
    public TextView topCoinsText;
    public TextView leftCoinsText;
    public TextView bottomCoinsText;
    public AnimationPanel bottomPlayer;
    public AnimationPanel leftPlayer;
    public AnimationPanel opponentPanel;
    public long timerStart;
    public long savedTime;
    public int turnCounter;
    public boolean topFirstBid = true;
    public boolean leftFirstBid = true;
    public boolean rightPassed = false;
    public boolean topPassed = false;
    public int rightBidS = 0;
    public int leftBidS = 0;
    public int topBidS = 0;
    public boolean leftHasBid;
    public boolean rightHasBid;
    public boolean topHasBid;
    public boolean redealPending;
    public boolean bidShownBOl;
    public boolean bottomLowPoints;
    public boolean topLowPoints;
    public boolean leftLowPoints;
    public boolean rightLowPoints;
    public boolean cardcomleat;
    public boolean allPassed;
    public boolean cardCanlead;
    public boolean isCardFinished;
    public int currentFacecardIndex;
    public int currentRoundValue;
    public long savedTimerMillis;
    public ScaledDialog unlockPopup;
    public long lastActionTime;
    /** Where the card being dealt to the user starts: the window position of ivMyCard7. */
    public int startX;
    public int startY;

    public Playing29Card() {
        this.bidDelay = 1000;
        this.doubleCalled = false;
        this.hasTripleBet = false;
        this.hasQuadBet = false;
        this.declared = false;
        this.leadSeat = 0;
        // Seat 4 lies outside seats 0 to 3, so no seat holds the highest bid before bidding
        // starts.
        this.highestBidSeat = 4;
        this.bottomHasPoints = false;
        this.gameEnded = false;
        this.cardsDealt = false;
        this.bidWon = false;
        this.bidsComplete = false;
        this.wasStopped = false;
        this.canPlay = true;
        this.isWaiting = false;
        this.dealDone = false;
        this.bidDone = false;
        this.isDealing = false;
        this.historyAvailable = false;
        this.dealingDone = false;
        this.wentSet = false;
        this.dealPlayerPassCheck = false;
        this.bidPhase = 0;
        this.animationSpeed = 3;
        this.dealSpeed = 3;
        this.cardRotationX = 40.0f;
        // Scheduler and the listeners below take this activity at construction, so they are
        // created here rather than in field initializers that run before the constructor body.
        this.handler = new Scheduler(this);
        this.deckList = new ArrayList<>(Arrays.asList(CARDS_29));
        this.cardList = new ArrayList<>(Arrays.asList(CARDS_29));
        // Card image indices for drawRandomIndex; it starts empty and fills on the first draw.
        this.deck = new ArrayList<>();
        this.logTag = "PLAYING29CRADS";
        this.roundCount = 0;
        this.lastClickTime = 0L;
        this.bidStartTime = 0L;
        this.turnStartTime = 0L;
        this.dealStartTime = 0L;
        this.animStartTime = 0L;
        this.cardTouchHandler = new SystemUiListener2(this, 0);
        this.doubleAllowedFlag = false;
        this.selectedSuits = new ArrayList<>();
        this.pointCardCovered = false;
        this.seatBidPoints = new int[]{0, 0, 0, 0};
        this.seatTrickPoints = new int[]{0, 0, 0, 0};
        this.highestBid = 0;
        this.bidsEnabled = true;
        this.playerCount = 4;
        this.selectedCard = "";
        this.delayMillis = 800;
        this.currentBidType = 0;
        this.playerDeclared = false;
        this.thinkDelayMs = 1500;
        this.lastMessage = "";
        this.dealStarted = false;
        this.roundOver = false;
        this.tricksWon = 0;
        this.opponentRoundScore = 0;
        this.teamRoundScore = 0;
        this.seatPoints = new int[]{0, 0, 0, 0};
        this.secondSelected = false;
        // The bots' base turn delay in ms; each turn message sets it again from the game speed.
        this.selectedIndex = 300;
        this.dealStep = 0;
        this.playerPassed = new boolean[]{false, false, false, false};
        this.pendingCards = new ArrayList<>();
        this.seatFlags = new boolean[4];
        this.playableFlags = new boolean[4];
        this.nextBidType = 0;
        this.dealerIndex = 0;
        this.turnIndex = 0;
        this.trumpRevealed = false;
        this.cardScale = 1.1f;
        this.animatedCardList = new ArrayList<>();
        this.separator = " ";
        this.bidClickListener = new BidButtonClickListener(this);
        this.lastBidTime = 0L;
        this.lastPlayTime = 0L;
        this.lastTapTime = 0L;
        this.menuClickListener = new MainMenuClickListener(this);
        this.firstDeal = true;
        this.exitRequested = false;
        this.resumed = false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme override applies only on API 26 exactly and must run before super.onCreate so
        // the window picks it up.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            getTheme().applyStyle(com.dorlario.pellatix.R.style.Transparen11, true);
        }
        super.onCreate(savedInstanceState);
        // When the process was restarted, setup stops here before any view, static or timer is
        // touched; the rest of onCreate assumes a normal launch.
        if (checkProcessRestart()) {
            return;
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(com.dorlario.pellatix.R.layout.activity_playing29_card);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new ImmersiveModeListener(decorView, 0));
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            m4_2.c(getWindow().getAttributes(), 2);
        }
        // Static fields are reset on every creation because they outlive the activity; the
        // previous game's player map and saved items would otherwise leak into this one.
        activeInstance = this;
        // The map must be fresh before the four PlayerData entries below are put; seat keys 0,
        // SEAT_RIGHT, SEAT_TOP and SEAT_LEFT give it exactly four entries.
        GameUtils.cacheMap = new LinkedHashMap<>();
        adItems.clear();
        adItems = new ArrayList<>();
        // The boot amount defaults to 100 when the launching intent carries no "Boot" extra; it
        // scales the opponents' starting coins below.
        baseBet = getIntent().getLongExtra("Boot", 100L);
        introLeftAnim = AnimationUtils.loadAnimation(this, com.dorlario.pellatix.R.anim.intoleft);
        alphaAnimation = AnimationUtils.loadAnimation(this, com.dorlario.pellatix.R.anim.outfromleft);
        cardFlipAnim = AnimationUtils.loadAnimation(this, com.dorlario.pellatix.R.anim.cardhalfflip_);
        GameUtils.getSharedHelper(this, getApplicationContext()).preloadReward();
        // Each array keeps a blank entry at index 0 so names for values 1 to 8 sit at their own
        // index.
        String[] lAla = {" ", "f-1", "f-2", "f-3", "f-4", "f-5", "f-6", "f-7", "f-8"};
        String[] mAla = {" ", "k-1", "k-2", "k-3", "k-4", "k-5", "k-6", "k-7", "k-8"};
        String[] fAla = {" ", "c-1", "c-2", "c-3", "c-4", "c-5", "c-6", "c-7", "c-8"};
        String[] kAla = {" ", "l-1", "l-2", "l-3", "l-4", "l-5", "l-6", "l-7", "l-8"};
        storeCardNames("f", lAla);
        storeCardNames("k", mAla);
        storeCardNames("c", fAla);
        storeCardNames("l", kAla);
        // The dimming view and spinner are added last to the main frame so they cover the table;
        // they are handed to the task scheduled one second later.
        ImageView ivblack = new ImageView(this);
        ProgressBar prb = new ProgressBar(this);
        prb.bringToFront();
        ivblack.bringToFront();
        ivblack.setBackgroundColor(Color.parseColor("#8c000000"));
        ((FrameLayout) findViewById(com.dorlario.pellatix.R.id.frmMain)).addView(ivblack,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ((FrameLayout) findViewById(com.dorlario.pellatix.R.id.frmMain)).addView(prb,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        this.handler.d(new com.google.android.gms.common.api.internal.l0_2(this, ivblack, prb, 1), 1000L);
        bottomPlayer = new AnimationPanel(this, (ViewGroup) findViewById(com.dorlario.pellatix.R.id.turnBottom_pulse),
                (ImageView) findViewById(com.dorlario.pellatix.R.id.turnBottom), 0);
        leftPlayer = new AnimationPanel(this, (ViewGroup) findViewById(com.dorlario.pellatix.R.id.turnLeft_pulse),
                (ImageView) findViewById(com.dorlario.pellatix.R.id.turnLeft), SEAT_LEFT);
        this.bottomUserPanel = new AnimationPanel(this, (ViewGroup) findViewById(com.dorlario.pellatix.R.id.turnTop_pulse),
                (ImageView) findViewById(com.dorlario.pellatix.R.id.turnTop), SEAT_TOP);
        opponentPanel = new AnimationPanel(this, (ViewGroup) findViewById(com.dorlario.pellatix.R.id.turnRight_pulse),
                (ImageView) findViewById(com.dorlario.pellatix.R.id.turnRight), SEAT_RIGHT);
        applyTableTheme();
        fadeInAnim = AnimationUtils.loadAnimation(this, com.dorlario.pellatix.R.anim.fadein);
        scaleAlphaAnim = AnimationUtils.loadAnimation(this, com.dorlario.pellatix.R.anim.scale_alpha_in);
        LinearLayout bidderContainer = (LinearLayout) findViewById(com.dorlario.pellatix.R.id.llBidder);
        ImageView frmPlayingTable = (ImageView) findViewById(com.dorlario.pellatix.R.id.frmPlayingTable);
        trumpBanner = (FrameLayout) findViewById(com.dorlario.pellatix.R.id.frmHistoryMain);
        animatedIcon = (ImageView) findViewById(com.dorlario.pellatix.R.id.ivCardForDeal);
        // Hardware layers are forced only on API 33 for the two views that get a rotationX tilt.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
            animatedIcon.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        animatedIcon.setRotationX(cardRotationX);
        badgeImage = (ImageView) findViewById(com.dorlario.pellatix.R.id.Trump_middle);
        rightBadge = (ImageView) findViewById(com.dorlario.pellatix.R.id.trump_image);
        bidValueText = (TextView) findViewById(com.dorlario.pellatix.R.id.tvHighestBidCenterValue);
        bidAmountView = (TextView) findViewById(com.dorlario.pellatix.R.id.tvBidValue);
        ImageView btn_Menu = (ImageView) findViewById(com.dorlario.pellatix.R.id.btn_Menu);
        mainFrame = (FrameLayout) findViewById(com.dorlario.pellatix.R.id.frmMain);
        bottomUserContainer = (FrameLayout) findViewById(com.dorlario.pellatix.R.id.frmUserBottomContainer);
        topUserContainer = (FrameLayout) findViewById(com.dorlario.pellatix.R.id.frmUserTopContainer);
        leftUserContainer = (FrameLayout) findViewById(com.dorlario.pellatix.R.id.frmUserLeftContainer);
        rightUserContainer = (FrameLayout) findViewById(com.dorlario.pellatix.R.id.frmUserRightContainer);
        ImageView trumpCardCover = (ImageView) findViewById(com.dorlario.pellatix.R.id.ivtrumpCardCover);
        // Index 0 is null so the array is indexed by seat number, 1 to 3; the bottom seat has no
        // badge.
        cardBadges = new ImageView[]{null, (ImageView) findViewById(com.dorlario.pellatix.R.id.txt_eliminateR),
                (ImageView) findViewById(com.dorlario.pellatix.R.id.txt_eliminateT),
                (ImageView) findViewById(com.dorlario.pellatix.R.id.txt_eliminateL)};
        // Button slots 0 to 12 hold bids 16 to 28 in order, so bid value = index + 16; slot 13 is
        // pass and must stay last.
        this.bidButtons[0] = (Button) findViewById(com.dorlario.pellatix.R.id.btnBid16);
        this.bidButtons[1] = (Button) findViewById(com.dorlario.pellatix.R.id.btnBid17);
        this.bidButtons[2] = (Button) findViewById(com.dorlario.pellatix.R.id.btnBid18);
        this.bidButtons[3] = (Button) findViewById(com.dorlario.pellatix.R.id.btnBid19);
        this.bidButtons[4] = (Button) findViewById(com.dorlario.pellatix.R.id.btnBid20);
        this.bidButtons[5] = (Button) findViewById(com.dorlario.pellatix.R.id.btnBid21);
        this.bidButtons[6] = (Button) findViewById(com.dorlario.pellatix.R.id.btnBid22);
        this.bidButtons[7] = (Button) findViewById(com.dorlario.pellatix.R.id.btnBid23);
        this.bidButtons[8] = (Button) findViewById(com.dorlario.pellatix.R.id.btnBid24);
        this.bidButtons[9] = (Button) findViewById(com.dorlario.pellatix.R.id.btnBid25);
        this.bidButtons[10] = (Button) findViewById(com.dorlario.pellatix.R.id.btnBid26);
        this.bidButtons[11] = (Button) findViewById(com.dorlario.pellatix.R.id.btnBid27);
        this.bidButtons[12] = (Button) findViewById(com.dorlario.pellatix.R.id.btnBid28);
        this.bidButtons[13] = (Button) findViewById(com.dorlario.pellatix.R.id.btnBidpass);
        // Every slot must be filled before this loop, since a missing view would fail on
        // setOnClickListener.
        for (Button btn : bidButtons) {
            btn.setOnClickListener(bidClickListener);
            btn.setTypeface(GamePreferences.boldTypeface);
            btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(18));
        }
        // The pass button gets a smaller text size than the number buttons, set after the loop so
        // it overrides the 18.
        bidButtons[13].setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(15));
        bidContainer = (FrameLayout) findViewById(com.dorlario.pellatix.R.id.frmBidContainerMain);
        leftBidText = (TextView) findViewById(com.dorlario.pellatix.R.id.tvMyBidBottom);
        leftBidText.setPadding(0, 0, 0, scaleSize(16));
        leftBidText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(12));
        leftBidText.setTypeface(GamePreferences.boldTypeface);
        leftBidText.setVisibility(View.INVISIBLE);
        bottomPointsLabel = (TextView) findViewById(com.dorlario.pellatix.R.id.tvMyBidLeft);
        bottomPointsLabel.setPadding(scaleSize(16), 0, 0, scaleSize(3));
        bottomPointsLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(12));
        bottomPointsLabel.setTypeface(GamePreferences.boldTypeface);
        bottomPointsLabel.setVisibility(View.INVISIBLE);
        bottomBidText = (TextView) findViewById(com.dorlario.pellatix.R.id.tvMyBidRight);
        bottomBidText.setPadding(0, 0, scaleSize(16), scaleSize(3));
        bottomBidText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(12));
        bottomBidText.setTypeface(GamePreferences.boldTypeface);
        bottomBidText.setVisibility(View.INVISIBLE);
        bottomBidView = (TextView) findViewById(com.dorlario.pellatix.R.id.tvMyBidTop);
        bottomBidView.setPadding(0, scaleSize(16), 0, 0);
        bottomBidView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(12));
        bottomBidView.setTypeface(GamePreferences.boldTypeface);
        bottomBidView.setVisibility(View.INVISIBLE);
        bottomSeatImage = (ImageView) findViewById(com.dorlario.pellatix.R.id.ivBottomUserThrowCard);
        bottomSeatImage.setVisibility(View.INVISIBLE);
        bottomAvatar = (ImageView) findViewById(com.dorlario.pellatix.R.id.ivUserBottomThrownCenterCard);
        bottomAvatar.setVisibility(View.INVISIBLE);
        deckIcon = (ImageView) findViewById(com.dorlario.pellatix.R.id.ivUserRightThrownCenterCard);
        deckIcon.setVisibility(View.INVISIBLE);
        bottomPlayerIcon = (ImageView) findViewById(com.dorlario.pellatix.R.id.ivUserTopThrownCenterCard);
        bottomPlayerIcon.setVisibility(View.INVISIBLE);
        leftPlayerImage = (ImageView) findViewById(com.dorlario.pellatix.R.id.ivUserLeftThrownCenterCard);
        leftPlayerImage.setVisibility(View.INVISIBLE);
        ivOverlay = (ImageView) findViewById(com.dorlario.pellatix.R.id.ivRightUserThrowCard);
        ivOverlay.setVisibility(View.INVISIBLE);
        leftThrowCard = (ImageView) findViewById(com.dorlario.pellatix.R.id.ivLeftUserThrowCard);
        leftThrowCard.setVisibility(View.INVISIBLE);
        handImage = (ImageView) findViewById(com.dorlario.pellatix.R.id.ivTopUserThrowCard);
        handImage.setVisibility(View.INVISIBLE);
        roundMessage = (TextView) findViewById(com.dorlario.pellatix.R.id.tvRoundTimer);
        roundMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(16));
        roundMessage.setTypeface(GamePreferences.boldTypeface);
        roundMessage.setVisibility(View.GONE);
        topNameText = (TextView) findViewById(com.dorlario.pellatix.R.id.tvUserTopName);
        // These two sizes scale against a 719 reference height, unlike the other labels that use
        // scaleSize.
        topNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleUtil.scaleToHeight(20, 719));
        topNameText.setTypeface(GamePreferences.boldTypeface);
        leftNameText = (TextView) findViewById(com.dorlario.pellatix.R.id.tvUserLeftName);
        leftNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(20));
        leftNameText.setTypeface(GamePreferences.boldTypeface);
        rightNameText = (TextView) findViewById(com.dorlario.pellatix.R.id.tvUserRightName);
        rightNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(20));
        rightNameText.setTypeface(GamePreferences.boldTypeface);
        bottomNameText = (TextView) findViewById(com.dorlario.pellatix.R.id.tvUserBottomName);
        bottomNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(22));
        bottomNameText.setTypeface(GamePreferences.boldTypeface);
        rightCoinsText = (TextView) findViewById(com.dorlario.pellatix.R.id.tvUserRightCoinsValue);
        rightCoinsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(20));
        rightCoinsText.setTypeface(GamePreferences.boldTypeface);
        topCoinsText = (TextView) findViewById(com.dorlario.pellatix.R.id.tvUserTopCoinsValue);
        topCoinsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(20));
        topCoinsText.setTypeface(GamePreferences.boldTypeface);
        leftCoinsText = (TextView) findViewById(com.dorlario.pellatix.R.id.tvUserLeftCoinsValue);
        leftCoinsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(20));
        leftCoinsText.setTypeface(GamePreferences.boldTypeface);
        bottomCoinsText = (TextView) findViewById(com.dorlario.pellatix.R.id.txtUserBottomCoins);
        bottomCoinsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleUtil.scaleToHeight(22, 719));
        bottomCoinsText.setTypeface(GamePreferences.boldTypeface);
        pileMarkerTop = (ImageView) findViewById(com.dorlario.pellatix.R.id.tvUserTopDealericon);
        pileMarkerTop.setVisibility(View.INVISIBLE);
        bottomDealerIcon = (ImageView) findViewById(com.dorlario.pellatix.R.id.tvUserBottomDealericon);
        bottomDealerIcon.setVisibility(View.INVISIBLE);
        pileMarkerRight = (ImageView) findViewById(com.dorlario.pellatix.R.id.tvUserRightDealericon);
        pileMarkerRight.setVisibility(View.INVISIBLE);
        leftDealerIcon = (ImageView) findViewById(com.dorlario.pellatix.R.id.tvUserLeftDealericon);
        leftDealerIcon.setVisibility(View.INVISIBLE);
        bottomCardView = (ImageView) findViewById(com.dorlario.pellatix.R.id.ivPile);
        bottomCardView.setBackgroundResource(getCardBackResource(true));
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
            bottomCardView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        bottomCardView.setRotationX(cardRotationX);
        findViewById(com.dorlario.pellatix.R.id.btn_Menu).setOnClickListener(menuClickListener);
        findViewById(com.dorlario.pellatix.R.id.btn_BuyCoins).setOnClickListener(menuClickListener);
        findViewById(com.dorlario.pellatix.R.id.btn_Theme).setOnClickListener(menuClickListener);
        findViewById(com.dorlario.pellatix.R.id.btn_Help).setOnClickListener(menuClickListener);
        findViewById(com.dorlario.pellatix.R.id.btncardsHistory).setOnClickListener(menuClickListener);
        findViewById(com.dorlario.pellatix.R.id.btnHistory).setOnClickListener(menuClickListener);
        findViewById(com.dorlario.pellatix.R.id.ivUserBottomPic).setOnClickListener(menuClickListener);
        findViewById(com.dorlario.pellatix.R.id.frmYourScore).setOnClickListener(menuClickListener);
        findViewById(com.dorlario.pellatix.R.id.frmoppoScore).setOnClickListener(menuClickListener);
        findViewById(com.dorlario.pellatix.R.id.ll_magicBox29).setOnClickListener(new ActionClickListener(this));
        findViewById(com.dorlario.pellatix.R.id.btnCloseHistory)
                .setOnClickListener(new com.google.android.material.datepicker.m_2(this, 1));
        findViewById(com.dorlario.pellatix.R.id.btnPriviousHistory).setOnClickListener(this);
        adManager = new ReviewManager("l", 3);
        adMessageTwo = new ReviewManager("k", 3);
        adMessageThree = new ReviewManager("f", 3);
        this.adMessageFour = new ReviewManager("c", 3);
        applyLayoutSizes();
        // Seat 0 is the local player; its coins, name and picture come from preferences just below
        // rather than from random data.
        GameUtils.cacheMap.put(0, new PlayerData(0,
                (RoundedImageView) findViewById(com.dorlario.pellatix.R.id.ivUserBottomPic),
                (TextView) findViewById(com.dorlario.pellatix.R.id.txtUserBottomCoins),
                (TextView) findViewById(com.dorlario.pellatix.R.id.tvUserBottomName),
                (FrameLayout) findViewById(com.dorlario.pellatix.R.id.frmUserBottomContainer)));
        GameUtils.cacheMap.put(SEAT_LEFT, new PlayerData(SEAT_LEFT,
                (RoundedImageView) findViewById(com.dorlario.pellatix.R.id.ivUserLeftPic),
                (TextView) findViewById(com.dorlario.pellatix.R.id.tvUserLeftCoinsValue),
                (TextView) findViewById(com.dorlario.pellatix.R.id.tvUserLeftName),
                (FrameLayout) findViewById(com.dorlario.pellatix.R.id.frmUserLeftContainer)));
        GameUtils.cacheMap.put(SEAT_TOP, new PlayerData(SEAT_TOP,
                (RoundedImageView) findViewById(com.dorlario.pellatix.R.id.ivUserTopPic),
                (TextView) findViewById(com.dorlario.pellatix.R.id.tvUserTopCoinsValue),
                (TextView) findViewById(com.dorlario.pellatix.R.id.tvUserTopName),
                (FrameLayout) findViewById(com.dorlario.pellatix.R.id.frmUserTopContainer)));
        GameUtils.cacheMap.put(SEAT_RIGHT, new PlayerData(SEAT_RIGHT,
                (RoundedImageView) findViewById(com.dorlario.pellatix.R.id.ivUserRightPic),
                (TextView) findViewById(com.dorlario.pellatix.R.id.tvUserRightCoinsValue),
                (TextView) findViewById(com.dorlario.pellatix.R.id.tvUserRightName),
                (FrameLayout) findViewById(com.dorlario.pellatix.R.id.frmUserRightContainer)));
        ((PlayerData) GameUtils.cacheMap.get(0)).updateCoins(GamePreferences.getCoins());
        ((PlayerData) GameUtils.cacheMap.get(0)).setName(GamePreferences.getSoundPreferenceValue());
        ((MyImageView) ((PlayerData) GameUtils.cacheMap.get(0)).avatar).loadBase64Image(this, GamePreferences.getSoundPreferenceName());
        ((PlayerData) GameUtils.cacheMap.get(0)).nameText.setText(GamePreferences.getSoundPreferenceValue());
        ((PlayerData) GameUtils.cacheMap.get(0)).avatarIndex = 0;
        // the other seats get random coins, names and pictures
        for (int i = 1; i < GameUtils.cacheMap.size(); i++) {
            // One random index picks both the name and the picture, so an opponent's name and
            // image always match.
            int rnd = drawRandomIndex();
            ((PlayerData) GameUtils.cacheMap.get(i)).updateCoins(baseBet * (50 - new Random().nextInt(20)));
            ((PlayerData) GameUtils.cacheMap.get(i)).setName(GameUtils.playerNames[rnd]);
            ((PlayerData) GameUtils.cacheMap.get(i)).wins = GameUtils.cardImageIds[rnd];
            ((PlayerData) GameUtils.cacheMap.get(i)).avatar.setImageResource(GameUtils.cardImageIds[rnd]);
            ((PlayerData) GameUtils.cacheMap.get(i)).avatarIndex = rnd;
        }
        // The chest counter and timestamp are read together; a missing timestamp (-1) means no
        // saved state, so the count is reset too.
        roundCount = GamePreferences.prefs.getInt("mbn29", 0);
        GameUtils.lastTimestamp = GamePreferences.prefs.getLong("mbt29", -1);
        if (GameUtils.lastTimestamp == -1) {
            roundCount = 0;
            // The stored timestamp is in milliseconds, so the seconds value is multiplied by 1000.
            GameUtils.lastTimestamp = HomeScreen.diamondValues[0] * 1000;
        }
        startChestTimer(GameUtils.lastTimestamp);
        activeDialog = new GameHolder(this, this, 0);
        GameUtils.INITIAL_AMOUNT = 0;
        jackpotAmount = 0;
        // Input stays disabled and animation cleared until the startup task runs; onClick ignores
        // every tap while inputEnabled is false.
        inputEnabled = false;
        animating = false;
        refreshOnUiThread();
        // The startup task is delayed 1.5 s, after the one-second overlay task queued above.
        this.handler.d(new CardActionTask(this, 9), 1500);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Marks the table as ready as soon as the activity is visible, before onResume runs.
        GameUtils.tableReady=true;
        x4_2.p(getApplicationContext(),false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Everything below is skipped when checkProcessRestart reports a restart, so no timer or
        // table state is restored in that case.
        if (!checkProcessRestart()) {
            setTimersPaused(false);
            // The saved round and end time are only read back when a timer existed and onStop ran.
            // A first resume therefore never reads stale "mbn29"/"mbt29" values.
            if (roundTimer != null && wasStopped) {
                wasStopped = false;
                this.currentRoundValue = GamePreferences.prefs.getInt("mbn29", 0);
                // -1 is the fallback end time when "mbt29" was never written.
                startChestTimer(GamePreferences.prefs.getLong("mbt29", -1L));
            }

            ImageView tableImg = (ImageView) findViewById(R.id.frmPlayingTable);
            // The table drawable can be missing after the activity comes back, so the theme is
            // applied again only when it is gone.
            if (tableImg.getDrawable()==null)
            {
                applyTableTheme();
            }
            handler.schedule(new CardActionTask(this, 6), 700L);
            // cacheMap can be null before a deal, so the coin update for seat 0 is skipped then.
            if (GameUtils.cacheMap != null) {
                PlayerData player = (PlayerData) GameUtils.cacheMap.get(0);
                player.updateCoins(GamePreferences.getCoins());
            }
        }
    }

    @Override
    public final void onPause() {
        Log.d(logTag, "onPause: -------- ");
        // Timers are paused before super.onPause so no countdown ticks while the activity is not
        // in front.
        setTimersPaused(true);
        super.onPause();
    }

    @Override
    public final void onStop() {
        Log.d(logTag, "onStop: -------- ");
        // Timers are paused and the stop is flagged before the state is saved, so onResume knows
        // it must restore it.
        setTimersPaused(true);
        wasStopped = true;
        int currentRound = this.currentRoundValue;
        // The round value and the end timestamp are written under "mbn29"/"mbt29". onResume reads
        // the same keys, so the names must stay in sync.
        GamePreferences.editor.putInt("mbn29", currentRound);
        GamePreferences.editor.apply();

        long enddialy = GameUtils.lastTimestamp;
        GamePreferences.editor.putLong("mbt29", enddialy);
        GamePreferences.editor.apply();
        if (roundTimer != null) {
            // The countdown is cancelled rather than left running in the background. onResume
            // creates a new one from the saved end time.
            roundTimer.cancel();
        }
        super.onStop();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive sticky flags can be cleared while the window loses focus, for example behind a
        // dialog. They are set again each time focus returns.
        if (hasFocus) {
            // Re-apply the immersive full-screen flags
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    public final void onBackPressed() {
    }

    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void onClick(View view) {
        // ignore taps less than a second apart and while input is disabled
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) return;
        if (!inputEnabled) return;
        lastClickTime = SystemClock.elapsedRealtime();
        x4_2.f(this).r(x4_2.m);
        // Views are matched by identity against findViewById, so each branch only fires for the
        // view bearing that id in the current layout.
        if (view == findViewById(com.dorlario.pellatix.R.id.btn_BuyCoins)) {
            startActivity(new Intent(this, SuperMarket.class).putExtra("IsCoinsStore", true)
                    .putExtra("FromPlaying", true));
            overridePendingTransition(com.dorlario.pellatix.R.anim.fadeout, 0);
        } else {
            if (view == findViewById(com.dorlario.pellatix.R.id.btn_Menu)) {
                showMenuDialog();
            } else if (view == bottomUserContainer) {
                startActivity(new Intent(this, UserProfile.class));
                overridePendingTransition(com.dorlario.pellatix.R.anim.fadeout, com.dorlario.pellatix.R.anim.fadein);
            } else if (view == findViewById(com.dorlario.pellatix.R.id.btnPriviousHistory)) {
                // History is requested only when a previous round exists.
                if (historyAvailable) {
                    showUnlockFeaturePopup(new GameAction(this, 0));
                }
            } else if (view == findViewById(com.dorlario.pellatix.R.id.btnCloseHistory)) {
                // Hiding the history panel also hides the dark backdrop so the table is usable
                // again.
                trumpBanner.setVisibility(View.GONE);
                trumpBanner.startAnimation(fadeInAnim);
                findViewById(com.dorlario.pellatix.R.id.ivBlack).setVisibility(View.GONE);
            } else if (view == findViewById(com.dorlario.pellatix.R.id.btnHistoryScrollLeft)) {
                int i2 = historyPager.getCurrentItem();
                // Scrolling stops at the first page; no wrap-around.
                if (i2 != 0) historyPager.setCurrentItem(i2 - 1);
            } else if (view == findViewById(com.dorlario.pellatix.R.id.btnHistoryScrollRight)) {
                int i2 = historyPager.getCurrentItem();
                // Scrolling stops at the last page; this assumes the pager already has an adapter.
                if (i2 != historyPager.getAdapter().getCount() - 1) historyPager.setCurrentItem(i2 + 1);
            }
        }
    }

    // mode 0: rank 1 and rank 2 present; mode 1: rank 1 present
    public static boolean hasTopCards(ArrayList list, int mode) {
        if (mode == 0) {
            for (int first = 0; first < list.size(); first++) {
                if (((CardView) list.get(first)).getRank() == 1) {
                    for (int second = 0; second < list.size(); second++) {
                        if (((CardView) list.get(second)).getRank() == 2) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        if (mode == 1) {
            for (int index = 0; index < list.size(); index++) {
                if (((CardView) list.get(index)).getRank() == 1) {
                    return true;
                }
            }
            return false;
        }
        // This branch repeats the mode 1 test above, which always returns first, so the rank 1
        // plus rank 3 search below is never reached and any mode other than 0 or 1 returns false.
        if (mode == 1) {
            for (int first = 0; first < list.size(); first++) {
                if (((CardView) list.get(first)).getRank() == 1) {
                    for (int second = 0; second < list.size(); second++) {
                        if (((CardView) list.get(second)).getRank() == 3) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    // True when the list holds no card of rank 1 to 4
    public static boolean hasNoSpecialCards(ArrayList list) {
        int rankOneCount = 0;
        int rankTwoCount = 0;
        int rankThreeOrFourCount = 0;
        for (int index = 0; index < list.size(); index++) {
            CardView card = (CardView) list.get(index);
            if (card.getRank() == 1) {
                rankOneCount++;
            }
            if (card.getRank() == 2) {
                rankTwoCount++;
            }
            if (card.getRank() == 3 || card.getRank() == 4) {
                rankThreeOrFourCount++;
            }
        }
        // An empty list has no such cards and so returns true.
        return rankOneCount == 0 && rankTwoCount == 0 && rankThreeOrFourCount == 0;
    }

    /**
     * True only with exactly four rank 1 cards; an empty list returns false.
     */
    public static boolean hasFourRankOnes(ArrayList list) {
        int rankOneCount = 0;
        for (int index = 0; index < list.size(); index++) {
            if (((CardView) list.get(index)).getRank() == 1) {
                rankOneCount++;
            }
        }
        return rankOneCount == 4;
    }

    /**
     * Gathers the hands of all four seats into one new list; the players' own hand lists are not
     * changed.
     */
    public static ArrayList collectAllCards() {
        ArrayList list = new ArrayList<>();
        // Seat 0 is added as a literal; the other seats use the seat constants, so the order is
        // bottom, top, right, left before sorting.
        list.addAll(((PlayerData) GameUtils.cacheMap.get(Integer.valueOf(0))).cards);
        list.addAll(((PlayerData) GameUtils.cacheMap.get(Integer.valueOf(SEAT_TOP))).cards);
        list.addAll(((PlayerData) GameUtils.cacheMap.get(Integer.valueOf(SEAT_RIGHT))).cards);
        list.addAll(((PlayerData) GameUtils.cacheMap.get(Integer.valueOf(SEAT_LEFT))).cards);
        // Sorting relies on CardView's natural ordering, so the returned list order does not
        // depend on the seat order above.
        Collections.sort(list);
        return list;
    }

    // Judges whether the seat's hand is strong enough
    public static boolean isStrongHand(int seat) {
        int rankOneCount = 0;
        int rankTwoCount = 0;
        int rankThreeCount = 0;
        for (int index = 0; index < ((PlayerData) GameUtils.cacheMap.get(seat)).cards.size(); index++) {
            CardView card = (CardView) ((PlayerData) GameUtils.cacheMap.get(seat)).cards.get(index);
            if (card.getRank() == 1) {
                rankOneCount++;
            }
            if (card.getRank() == 2) {
                rankTwoCount++;
            }
            if (card.getRank() == 3) {
                rankThreeCount++;
            }
            if (card.getRank() != 5) {
                card.getRank();
            }
        }
        int topCount = rankOneCount + rankTwoCount;
        // Each clause holds while the hand misses one of the direct strong patterns: seven or more
        // rank 1 and 2 cards, three rank 1s with two rank 2s and two rank 3s, three rank 1s with
        // four rank 2s and a rank 3, or three rank 1s with three rank 2s and two rank 3s. Only
        // then are sequences and suits examined; otherwise the hand is strong at once.
        if (topCount < 7 && (rankOneCount < 3 || rankTwoCount < 2 || rankThreeCount < 2 && topCount <= 6)
                && (rankOneCount < 3 || rankTwoCount < 4 || rankThreeCount < 1 && topCount <= 7)
                && (rankOneCount < 3 || rankTwoCount < 3 || rankThreeCount < 2)) {
            ArrayList remaining = new ArrayList<>(((PlayerData) GameUtils.cacheMap.get(Integer.valueOf(seat))).cards);
            ArrayList sequences = new ArrayList<>();
            // Pull out every sequence until none is left
            for (ArrayList sequence = findSequence(remaining); sequence != null; sequence = findSequence(remaining)) {
                remaining.removeAll(sequence);
                sequences.add(sequence);
            }
            if (sequences.size() > 0) {
                for (int index = 0; index < sequences.size(); index++) {
                    ArrayList sequence = (ArrayList) sequences.get(index);
                    // Counts below subtract one because a sequence is taken to hold one of the
                    // rank 1 or rank 2 cards already counted. For example, a six card sequence
                    // with two rank 1s and two rank 2s gives 1 and 1 and passes.
                    if (sequence.size() >= 8
                            || sequence.size() >= 6 && rankOneCount - 1 >= 1 && rankTwoCount - 1 >= 1) {
                        return true;
                    }
                    int size = sequence.size();
                    int rankOneLeft = rankOneCount - 1;
                    // A sequence plus the remaining rank 1 cards covering all eight cards is
                    // strong; for example a five card sequence with four rank 1s gives 5 + 3 = 8.
                    if (size + rankOneLeft == 8) {
                        return true;
                    }
                    // Here "remaining" counts are again reduced by one for the card shared with
                    // the sequence, so three rank 2s give rankTwoLeft = 2.
                    if (sequence.size() >= 4 && rankOneLeft >= 1) {
                        int rankTwoLeft = rankTwoCount - 1;
                        if (rankTwoLeft >= 2 && (rankThreeCount >= 1 || rankThreeCount - 1 + sequence.size() >= 5)) {
                            return true;
                        }
                        if (rankTwoLeft >= 1) {
                            int rankThreeLeft = rankThreeCount - 1;
                            // Strong only when the sequence and the extra rank 3 cards add up to
                            // exactly six, not six or more.
                            if (rankThreeLeft >= 1 && sequence.size() + rankThreeLeft == 6) {
                                return true;
                            }
                        }
                    }
                }
            }
            ArrayList suitGroups = new ArrayList<>();
            ArrayList kSuitCards = new ArrayList<>();
            ArrayList cSuitCards = new ArrayList<>();
            ArrayList lSuitCards = new ArrayList<>();
            ArrayList fSuitCards = new ArrayList<>();
            for (int index = 0; index < ((PlayerData) GameUtils.cacheMap.get(seat)).cards.size(); index++) {
                CardView card = (CardView) ((PlayerData) GameUtils.cacheMap.get(seat)).cards.get(index);
                if (card.getSuit().equals("k")) {
                    kSuitCards.add(card);
                } else if (card.getSuit().equals("l")) {
                    lSuitCards.add(card);
                } else if (card.getSuit().equals("f")) {
                    fSuitCards.add(card);
                } else if (card.getSuit().equals("c")) {
                    cSuitCards.add(card);
                }
            }
            if (!kSuitCards.isEmpty()) {
                suitGroups.add(kSuitCards);
            }
            if (!lSuitCards.isEmpty()) {
                suitGroups.add(lSuitCards);
            }
            if (!fSuitCards.isEmpty()) {
                suitGroups.add(fSuitCards);
            }
            if (!cSuitCards.isEmpty()) {
                suitGroups.add(cSuitCards);
            }
            // Suits are checked one at a time; the first suit group meeting any rule returns true.
            // A single suit of eight cards, meaning the whole hand, always counts as strong.
            if (!suitGroups.isEmpty()) {
                for (int index = 0; index < suitGroups.size(); index++) {
                    ArrayList suitCards = (ArrayList) suitGroups.get(index);
                    // Sorting happens in place on the per-suit lists, which are fresh copies, so
                    // the player's hand order is left as it was.
                    Collections.sort(suitCards);
                    // topCount - 2 removes the rank 1 and rank 2 cards already in this suit from
                    // the total. For example, a four card suit with both ranks and six top cards
                    // overall leaves 4 and passes.
                    if (hasTopCards(suitCards, 0) && suitCards.size() >= 4 && topCount - 2 >= 4
                            || hasTopCards(suitCards, 1) && suitCards.size() >= 6 && topCount - 2 >= 2
                            || hasTopCards(suitCards, 1) && suitCards.size() >= 7 && topCount + rankThreeCount - 2 >= 1
                            || suitCards.size() == 8) {
                        return true;
                    }
                }
                // With at least one suit group but no group meeting a rule, the hand is judged
                // weak.
                return false;
            }
            return false;
        }
        return true;
    }

    // Shows the signed amount as an image next to the bottom user's picture
    public static void showAmountAnimation(Playing29Card card, long amount, boolean flag) {
        int[] location = new int[2];
        card.findViewById(com.dorlario.pellatix.R.id.ivUserBottomPic).getLocationInWindow(location);
        int left = location[0];
        int centerX = card.findViewById(com.dorlario.pellatix.R.id.ivUserBottomPic).getWidth() / 2 + left;
        int top = location[1];
        // If the picture has no width or position yet the center comes out non-positive, so the
        // left edge is used instead.
        int x = centerX <= 0 ? location[0] : centerX;
        ImageView view = new ImageView(card);
        // The sign is written separately and the absolute value is formatted, so a negative amount
        // shows as "-" followed by the formatted magnitude.
        view.setImageBitmap(card.buildAmountBitmap((amount < 0L ? "-" : "+")
                + GameUtils.abbreviateAmount(amount < 0L ? -amount : amount)));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        ((FrameLayout) card.findViewById(com.dorlario.pellatix.R.id.frmuserFrameLayout)).addView(view, params);
        // The view stays hidden until the posted runnable runs after layout, so it does not flash
        // at its default position before the animation places it.
        view.setVisibility(View.INVISIBLE);
        view.post(new CardSlideAnimTask(card, view, x, top, flag, amount));
    }

    // Estimates an opening bid for a hand; returns -1 when the estimate stays below 16.
    public static int calculateBidScore(ArrayList list) {
        // Ranks 1 and 2 are counted as the strongest cards, worth 3 and 2 points, and ranks 3 and
        // 4 are worth 1 point each.
        int jacks = 0, aces = 0, tens = 0, kings = 0, queens = 0;
        int spadesCount = 0, spadesFive = 0, spadesSix = 0, spadesUlta = 0;
        int diamondsCount = 0, diamondsFive = 0, diamondsSix = 0, diamondsUlta = 0;
        int clubsCount = 0, clubsFive = 0, clubsSix = 0, clubsUlta = 0;
        int heartsCount = 0, heartsFive = 0, heartsSix = 0, heartsUlta = 0;
        int totalScore;
        int spadeConHazar = 0;
        int diamondConHazar = 0;
        int basePoints = 0;
        for (int i = 0; i < list.size(); i++) {
            CardView card = (CardView) list.get(i);
            if (card.getRank() == 1) {
                jacks++;
                basePoints += 3;
            }
            if (card.getRank() == 2) {
                aces++;
                basePoints += 2;
            }
            if (card.getRank() == 3 || card.getRank() == 4) {
                tens++;
                basePoints += 1;
            }
        }
        // basePoints is reused here: the rank tally only chooses the starting value of 5 or 7, and
        // a random 3 to 6 is then added, giving 8 to 13.
        if ((jacks + aces) < 1 && basePoints < 3)
            basePoints = 5;
        else
            basePoints = 7;
        basePoints += ScaleUtil.randomBetween(3, 6);
        for (int i = 0; i < list.size(); i++) {
            if (((CardView) list.get(i)).getSuit().contentEquals("k")) {
                spadesCount++;
                if (((CardView) list.get(i)).getRank() == 1) {
                    spadesFive++;
                } else if (((CardView) list.get(i)).getRank() == 2) {
                    spadesSix++;
                } else if (((CardView) list.get(i)).getRank() == 3
                        || ((CardView) list.get(i)).getRank() == 4) {
                    spadesUlta++;
                }
                else {
                    if (((CardView) list.get(i)).getRank() <= 6) {
                        kings++;
                    }
                }
            } else if (((CardView) list.get(i)).getSuit().contentEquals("l")) {
                heartsCount++;
                if (((CardView) list.get(i)).getRank() == 1) {
                    heartsFive++;
                } else if (((CardView) list.get(i)).getRank() == 2) {
                    heartsSix++;
                } else if (((CardView) list.get(i)).getRank() == 3
                        || ((CardView) list.get(i)).getRank() == 4) {
                    heartsUlta++;
                }
                else {
                    if (((CardView) list.get(i)).getRank() <= 6) {
                        queens++;
                    }

                }
            } else if (((CardView) list.get(i)).getSuit().contentEquals("f")) {
                clubsCount++;
                if (((CardView) list.get(i)).getRank() == 1) {
                    clubsFive++;
                } else if (((CardView) list.get(i)).getRank() == 2) {
                    clubsSix++;
                } else if (((CardView) list.get(i)).getRank() == 3
                        || ((CardView) list.get(i)).getRank() == 4) {
                    clubsUlta++;
                }
                else {
                    if (((CardView) list.get(i)).getRank() <= 6) {
                        spadeConHazar++;
                    }

                }

            } else if (((CardView) list.get(i)).getSuit().contentEquals("c")) {
                diamondsCount++;
                if (((CardView) list.get(i)).getRank() == 1) {
                    diamondsFive++;
                } else if (((CardView) list.get(i)).getRank() == 2) {
                    diamondsSix++;
                } else if (((CardView) list.get(i)).getRank() == 3
                        || ((CardView) list.get(i)).getRank() == 4) {
                    diamondsUlta++;
                }
                else {
                    if (((CardView) list.get(i)).getRank() <= 6) {
                        diamondConHazar++;
                    }

                }

            }
        }
        // Branches on the longest suit: any suit with 4 or more cards takes the outer else, a
        // longest suit of 3 takes the middle else, and a longest suit of 2 takes the inner else.
        if (diamondsCount < 4 && clubsCount < 4 && spadesCount < 4 && heartsCount < 4) {
            if (diamondsCount < 3 && clubsCount < 3 && spadesCount < 3 && heartsCount < 3) {
                if (diamondsCount < 2 && clubsCount < 2 && spadesCount < 2 && heartsCount < 2) {
                    if ((jacks >= 2 && aces >= 1) || (jacks >= 3)) {
                        totalScore = ScaleUtil.randomBetween(2, 4);
                    } else if (jacks >= 2) {
                        totalScore = ScaleUtil.randomBetween(1, 3);
                    } else if (aces >= 3) {
                        totalScore = ScaleUtil.randomBetween(1, 3);
                    } else if (aces >= 2) {
                        totalScore = ScaleUtil.randomBetween(2, 2);
                    } else if ((jacks + aces) >= 2) {
                        totalScore = ScaleUtil.randomBetween(2, 2);
                    } else if (jacks >= 1) {
                        if (basePoints >= 14)
                            totalScore = 3;
                        else
                            totalScore = 4;
                    } else {

                        // Counts low side cards of rank 5 or 6 across all suits; only hands with
                        // no rank 1 or 2 card reach this branch.
                        int spadesClubsDiamondsHearts = kings + queens + diamondConHazar + spadeConHazar;
                        if (spadesClubsDiamondsHearts >= 3) {
                            totalScore = 2;
                        } else {
                            totalScore = 0;
                        }

                    }
                } else {
                    if ((spadesFive + spadesSix) == 2 || (diamondsFive + diamondsSix) == 2
                            || (clubsFive + clubsSix) == 2 || (heartsFive + heartsSix) == 2) {
                        totalScore = 5;
                    } else if (spadesFive == 1 || diamondsFive == 1 || clubsFive == 1
                            || heartsFive == 1) {
                        totalScore = ScaleUtil.randomBetween(1, 3);
                    } else if (spadesSix == 1 || diamondsSix == 1 || clubsSix == 1
                            || heartsSix == 1) {
                        totalScore = ScaleUtil.randomBetween(1, 2);
                    } else {
                        // randomBetween is called here with its lower bound above its upper bound;
                        // the result depends on how ScaleUtil handles that order.
                        totalScore = ScaleUtil.randomBetween(3, 2);
                    }
                }

            } else {
                if ((spadesFive + spadesSix) == 2 && spadesUlta >= 1) {
                    totalScore = ScaleUtil.randomBetween(2, 7);
                } else if ((diamondsFive + diamondsSix) == 2 && diamondsUlta >= 1) {
                    totalScore = ScaleUtil.randomBetween(2, 7);
                } else if ((clubsFive + clubsSix) == 2 && clubsUlta >= 1) {
                    totalScore = ScaleUtil.randomBetween(2, 7);
                } else if ((heartsFive + heartsSix) == 2 && heartsUlta >= 1) {
                    totalScore = ScaleUtil.randomBetween(2, 7);
                } else {
                    if ((spadesFive + spadesSix) >= 1 && spadesUlta >= 1
                            || (diamondsFive + diamondsSix) >= 1 && diamondsUlta >= 1
                            || (clubsFive + clubsSix) >= 1 && clubsUlta >= 1
                            || (heartsFive + heartsSix) >= 1 && heartsUlta >= 1) {
                        totalScore = ScaleUtil.randomBetween(2, 5);
                    } else if ((spadesFive + spadesSix + spadesUlta) < 2
                            && (diamondsFive + diamondsSix + diamondsUlta) < 2
                            && (clubsFive + clubsSix + clubsUlta) < 2
                            && (heartsFive + heartsSix + heartsUlta) < 2) {
                        totalScore = ScaleUtil.randomBetween(1, 2);
                    } else
                        totalScore = ScaleUtil.randomBetween(1, 4);
                }

            }
        } else {
            if ((jacks + aces) == 2 && tens >= 2) {
                totalScore = ScaleUtil.randomBetween(2, 7);
            } else if (((jacks + aces) >= 1 && tens >= 2)
                    || ((jacks + aces) >= 2 && tens >= 1)
                    || ((jacks + aces) >= 1 && tens >= 1)) {
                totalScore = ScaleUtil.randomBetween(2, 5);

            } else if ((jacks + aces + tens) >= 2) {
                totalScore = ScaleUtil.randomBetween(1, 4);
            } else {
                totalScore = ScaleUtil.randomBetween(1, 2);
            }

        }

        int totalHazar = basePoints + totalScore;
        boolean hasFiveSix = false;
        // Detects a 5 immediately followed by a 6 of the same suit, so it relies on the list
        // already being ordered with those ranks adjacent; unsorted hands can miss the pair.
        for(int  i=0;i<list.size()-1; i++) {
            if(((CardView)list.get(i)).getRank() == 5 && ((CardView)list.get(i+1)).getRank() == 6 )
                if(((CardView)list.get(i)).getSuit().equals(((CardView)list.get(i+1)).getSuit())){
                    hasFiveSix = true;
                }
        }
        if( totalHazar < 20 && hasFiveSix ){
            // Both bumps can apply: a total of 14 or less gets +5, and if it is still 18 or less
            // it gets +3 more. Example: 12 becomes 17, then 20.
            if( totalHazar <= 14)
                totalHazar += 5;
            if( totalHazar <= 18)
                totalHazar += 3;
            else
                totalHazar += 2;

        }
        // The bid is capped at 28, and anything under 16 is reported as -1 so callers can treat it
        // as a pass.
        if (totalHazar > 28)
            totalHazar = 28;
        if (totalHazar >= 16) {
            return totalHazar;
        }
        return -1;
    }

    public static void settleBets(final Playing29Card activity) {
        long baseAmount = 0;
        // The triple or quad flags take precedence over the single or double flags. With baseBet
        // 100, a triple bet costs each seat 300.
        if (activity.hasTripleBet || activity.hasQuadBet)
            baseAmount = 3 * baseBet;

        else if (activity.doubleCalled || activity.hasSingleBet)
            baseAmount = baseBet;

        // Seat 0 is passed true and the other three false, so the local player's popup is handled
        // differently from the opponents'.
        activity.showSeatAmountPopup(-1 * baseAmount, 0, true);
        activity.showSeatAmountPopup(-1 * baseAmount, SEAT_LEFT, false);
        activity.showSeatAmountPopup(-1 * baseAmount, SEAT_TOP, false);
        activity.showSeatAmountPopup(-1 * baseAmount, SEAT_RIGHT, false);

        // The global balance and this table's jackpot drop by the same stake, so the two stay in
        // step.
        GameUtils.INITIAL_AMOUNT -= baseAmount;
        activity.jackpotAmount -= baseAmount;

        if (activity.hasTripleBet || activity.hasQuadBet) {

            // The pot is four seats' stake minus the share already paid out. Example: baseBet 100
            // with jackpotShare 80 gives 1600 - 80 = 1520.
            activity.coinAmount = (16 * baseBet) - (activity.jackpotShare);
            activity.currentBet = 4 * baseBet;
            ((TextView) activity.findViewById(R.id.tvBet)).setText(""
                    + GameUtils.abbreviateAmount(activity.currentBet));
            ((TextView) activity.findViewById(R.id.tvTotalBetVal))
                    .setText(GameUtils.abbreviateAmount(activity.coinAmount));
        }
        else if(activity.doubleCalled || activity.hasSingleBet) {
            activity.coinAmount = (8 * baseBet) - (activity.jackpotShare);
            activity.currentBet = 2 * baseBet;
            ((TextView) activity.findViewById(R.id.tvBet)).setText(""
                    + GameUtils.abbreviateAmount(activity.currentBet));
            ((TextView) activity.findViewById(R.id.tvTotalBetVal))
                    .setText(GameUtils.abbreviateAmount(activity.coinAmount));
        }
    }

    public static int getCardBackResource(boolean isBunch) {
        if (isBunch) {
            if (GamePreferences.getCardBackIndex() == 0)
                return R.drawable.iv_bunch_29;
            return CardView.BUNCH_IMAGE_IDS[GamePreferences.getCardBackIndex()];
        } else {
            if (GamePreferences.getCardBackIndex() == 0)
                return R.drawable.iv_blind_card_29;

            return CardView.BLIND_IMAGE_IDS[GamePreferences.getCardBackIndex()];
        }
    }

    // Returns the delay before the next turn; longer when the seat has to call for the trump.
    public static int getTrumpDelay(final Playing29Card activity, int i, final ArrayList list) {
        final ArrayList trumpCards = activity.selectedSuits;
        // dealingDone ends up true only if some card's suit contains the first letter of the first
        // selected suit. An empty list leaves it unchanged, and an empty selectedSuits throws at
        // get(0).
        for (int j = 0; j < list.size(); j++) {
            if (((CardView) list.get(j)).getSuit().contains(
                    ((String) trumpCards.get(0)).substring(0, 1))) {
                activity.dealingDone = true;
                break;
            }
            else
                activity.dealingDone = false;
        }

        // Only the first entry, for a seat that does not hold the chosen suit, waits long enough
        // for the trump prompt and the deal task posted 1000 ms later.
        if (activity.firstTimeEnter && !activity.dealingDone) {
            if (!activity.doubleAllowed && (trumpCards.size() > 0)) {
                if (i == SEAT_RIGHT) {
                    activity.findViewById(R.id.tvMyBidRight).setVisibility(View.VISIBLE);
                    ((TextView) activity.findViewById(R.id.tvMyBidRight)).setText("IT's TIME FOR TRUMP");
                } else if (i == SEAT_TOP) {
                    activity.findViewById(R.id.tvMyBidTop).setVisibility(View.VISIBLE);
                    ((TextView) activity.findViewById(R.id.tvMyBidTop)).setText("IT's TIME FOR TRUMP");
                } else if (i == SEAT_LEFT) {
                    activity.findViewById(R.id.tvMyBidLeft).setVisibility(View.VISIBLE);
                    ((TextView) activity.findViewById(R.id.tvMyBidLeft)).setText("IT's TIME FOR TRUMP");
                }
                if (activity.handler != null)
                    activity.handler.postDelayed(new CardDealTask(activity, i, 0), 1000);

            }
            // A table with a player count other than 4 waits 1000 ms longer, and the exact 0.4
            // speed setting shortens either wait by 1000 ms.
            return activity.playerCount != 4 ? GamePreferences.getSpeed() == 0.4f ? 6500 : 7500 : (GamePreferences.getSpeed() == 0.4f ? 5500 : 6500);
        } else {
            return 300;
        }
    }

    /**
     * The table's start, run once its screen has settled: taps are taken from now on and the first
     * round collects its boot, after which the deal begins.
     */
    public static void resumeGame(Playing29Card activity) {
        activity.inputEnabled = true;
        showJackpotWin(activity);
    }

    public static void showJackpotWin(Playing29Card activity) {


        // Example of the share: baseBet 100 gives 400 / 5 = 80. This integer division truncates.
        activity.jackpotShare = 4 * baseBet / 5;
        final View view = activity.findViewById(R.id.tvJackPotCoinValue);
        final long share = activity.jackpotShare;
        final int[] location = new int[2];
        view.getLocationInWindow(location);
        ImageView flyingAmountView = new ImageView(activity);
        Bitmap bitmap = activity.buildAmountBitmap("+" + GameUtils.abbreviateAmount(share));
        flyingAmountView.setImageBitmap(bitmap);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        ((FrameLayout) activity.findViewById(R.id.frmMain)).addView(flyingAmountView, layoutParams);
        // Starts the amount view half a width left of the jackpot label and 15 scaled units below
        // it, then animates its translation to the label's window Y.
        flyingAmountView.setX((location[0] - view.getWidth() / 2));
        flyingAmountView.setY((location[1] + scaleSize(15)));
        ObjectAnimator animator = ObjectAnimator.ofFloat(flyingAmountView, View.TRANSLATION_Y, location[1]);
        animator.setDuration(2000).start();
        // The listener is attached after start(); the animation starts on the next frame, so it
        // still receives the end callback.
        animator.addListener(new CoinAnimListener(activity, flyingAmountView, share));

        activity.findViewById(R.id.tv_BU_Points).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.tv_TU_Points).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.tv_RU_Points).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.tv_LU_Points).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.txt_eliminateL).setVisibility(View.GONE);
        // Keeps a persisted running count in preferences, read and written back with apply().
        int uresCount = GamePreferences.prefs.getInt("gp29c", 0);
        // increment it
        uresCount += 1;
        GamePreferences.editor.putInt("gp29c", uresCount);
        GamePreferences.editor.apply();
        x4_2.f(activity).r(x4_2.k);


        GameUtils.INITIAL_AMOUNT -= baseBet;
        activity.jackpotAmount -= baseBet;
        // Here the pot is based on a single stake per seat: 4 x baseBet minus the jackpot share.
        activity.coinAmount = 4 * baseBet - activity.jackpotShare;
        activity.currentBet = baseBet;

        ((TextView) activity.findViewById(R.id.tvTotalBetVal))
                .setText(GameUtils.abbreviateAmount(activity.coinAmount));
        ((TextView) activity.findViewById(R.id.tvBet)).setText(""
                + GameUtils.abbreviateAmount(activity.currentBet));

        // Charges seats 3 down to 0, and only seat 0 is flagged as the local player.
        for (int i = 3; i >= 0; --i) {
            activity.showSeatAmountPopup(-1 * baseBet, i, i == 0);
        }

    }

    public static void showExitDialog(Playing29Card activity) {
        // Pauses the game before the exit prompt, and cancels any popup already showing so that
        // only one is visible.
        activity.onPause();
        if (activity.adsRequest != null && activity.adsRequest.isShowing())
            activity.adsRequest.cancel();

        activity.adsRequest = new AlertPopup(
                activity,
                activity.getResources()
                        .getString(R.string.titleAlert),
                activity.getString(R.string.LEAVETABLE_dialog_Text_exit),
                "Exit ", "Cancel", 39);

    }

    /**
     * Converts a design-size value into the device's scaled pixels, using the global scale factor.
     */
    public static int scaleSize(int i) {

        return ScaleUtil.scaleValue(GameUtils.instance, 1.0f, GamePreferences.getScreenHeight() * i);

    }

    public static void showDeclareTrumpDialog(Playing29Card activity) {
        x4_2.f(activity).r(x4_2.m);
        final Dialog dialog = new Dialog(activity,
                R.style.Theme_Transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.singlehandplaying);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.ScalePopupAnimation;

        int iSize = scaleSize(220);
        FrameLayout.LayoutParams parms = (FrameLayout.LayoutParams) dialog
                .findViewById(R.id.MainDialog).getLayoutParams();
        // Each size keeps the artwork's aspect ratio. Example: a height of 220 gives a width of
        // 361, so scaled heights keep that 361:220 proportion.
        parms.width = iSize * 361 / 220;
        parms.height = iSize;
        parms.bottomMargin = iSize * 40 / 220;

        iSize = scaleSize(200);
        parms = (FrameLayout.LayoutParams) dialog
                .findViewById(R.id.frm_main).getLayoutParams();
        parms.width = iSize * 345 / 200;
        parms.height = iSize;

        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(15));
        tvTitle.setTypeface(GamePreferences.boldTypeface);
        tvTitle.setText("DECLARE TRUMP");

        iSize = scaleSize(100);
        parms = (FrameLayout.LayoutParams) dialog.findViewById(R.id.DialogContent)
                .getLayoutParams();
        parms.width = iSize * 255 / 100;
        parms.height = iSize;
        parms.bottomMargin = iSize * 25 / 100;

        TextView DialoContentTxt = (TextView) dialog
                .findViewById(R.id.DialogtMessage);
        DialoContentTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(17));
        DialoContentTxt.setTypeface(GamePreferences.boldTypeface);
        DialoContentTxt.setText(R.string.TRUMPOOPENDIALOText);

        iSize = scaleSize(46);
        parms = (FrameLayout.LayoutParams) dialog.findViewById(R.id.frm_haderTitle)
                .getLayoutParams();
        parms.width = iSize * 240 / 46;
        parms.height = iSize;


        parms = (FrameLayout.LayoutParams) dialog.findViewById(R.id.linbtn)
                .getLayoutParams();
        parms.bottomMargin = scaleSize(17);

        iSize = scaleSize(52);
        LinearLayout.LayoutParams llParms = (LinearLayout.LayoutParams) dialog
                .findViewById(R.id.YES).getLayoutParams();
        llParms.width = iSize * 125 / 52;
        llParms.height = iSize;
        llParms = (LinearLayout.LayoutParams) dialog
                .findViewById(R.id.NO).getLayoutParams();
        llParms.width = iSize * 125 / 52;
        llParms.height = iSize;

        Button NOButton = (Button) dialog.findViewById(R.id.NO);
        NOButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(15));
        NOButton.setTypeface(GamePreferences.boldTypeface);
        NOButton.setText("NO");

        Button YESButton = (Button) dialog.findViewById(R.id.YES);
        YESButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(15));
        YESButton.setTypeface(GamePreferences.boldTypeface);
        YESButton.setText("YES");

        YESButton.setVisibility(View.VISIBLE);
        NOButton.setVisibility(View.VISIBLE);

        YESButton.setOnClickListener(new YesClickListener(activity, dialog));

        NOButton.setOnClickListener(new NoClickListener(activity, dialog));

        // Showing a dialog on a finishing activity can throw, so it is skipped in that case.
        if (!activity.isFinishing()) {
            if (!dialog.isShowing()) {
                // The window is made non-focusable while it is shown so that it copies the
                // activity's system UI flags without bringing back the system bars, and focus is
                // restored afterwards.
                dialog.getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                dialog.show();
                dialog.getWindow()
                        .getDecorView()
                        .setSystemUiVisibility(
                                activity.getWindow().getDecorView()
                                        .getSystemUiVisibility());
                dialog.getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                activity.overridePendingTransition(R.anim.scale_alpha_in, 0);
            }
        }

    }

    // --- CHECK FOR CONSECUTIVE CARDS ---
    public static ArrayList findSequence(ArrayList list) {

        // Sorts the caller's list in place, which the run scan depends on; the caller sees the new
        // order.
        Collections.sort(list);
        final ArrayList results = new ArrayList<>();
        int count = 0;
        String suit = "";
        int lastRank = -1;
        for (int i = 0; i < list.size(); i++) {
            CardView card = (CardView) list.get(i);
            if (lastRank == -1) {
                lastRank = card.getRank();
                count++;
                suit = card.getSuit();
                results.add(card);

            } else if (card.getSuit().contentEquals(suit) && card.getRank() == (lastRank + 1)) {
                lastRank = card.getRank();
                count++;
                results.add(card);
            } else {
                // A run is kept only when it has at least 4 cards and starts at rank 1. The scan
                // stops at the first such run, and any other break restarts counting from the
                // current card.
                if (count >= 4 && ((CardView) results.get(0)).getRank() == 1) {
                    break;
                } else {
                    lastRank = card.getRank();
                    suit = card.getSuit();
                    results.clear();
                    results.add(card);
                    count = 1;
                }
            }

        }
        // Returns null when no qualifying run exists, including when the list is empty.
        if (count >= 4 && ((CardView) results.get(0)).getRank() == 1)
            return results;
        else
            return null;
    }

    public static void revealTrump(final Playing29Card gameActivity) {
        final boolean[] passed = gameActivity.playerPassed;
        gameActivity.trumpSuit = GamePreferences.getTrumpSuit();
        if (gameActivity.doubleAllowed) {
            // dealStep ensures the double-pair check runs once per deal, even if this method is
            // entered again.
            if (gameActivity.dealStep == 0) {
                gameActivity.dealStep++;
                // Each seat's pass flag is set from its own cached hand. This needs cacheMap to
                // hold entries for seats 0 to 3.
                passed[SEAT_TOP] = gameActivity.hasDoubleTrumpPair(((PlayerData) GameUtils.cacheMap.get(SEAT_TOP)).cards);
                passed[0] = gameActivity.hasDoubleTrumpPair(((PlayerData) GameUtils.cacheMap.get(0)).cards);
                passed[SEAT_LEFT] = gameActivity.hasDoubleTrumpPair(((PlayerData) GameUtils.cacheMap.get(SEAT_LEFT)).cards);
                passed[SEAT_RIGHT] = gameActivity.hasDoubleTrumpPair(((PlayerData) GameUtils.cacheMap.get(SEAT_RIGHT)).cards);

            }
        }
        gameActivity.findViewById(R.id.frmTrump).setVisibility(View.VISIBLE);
        gameActivity.animatedTrumpCard = new ImageView(gameActivity);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) gameActivity.badgeImage.getLayoutParams();
        gameActivity.animatedTrumpCard.setLayoutParams(params);
        gameActivity.animatedTrumpCard.setScaleX(2.0f);
        gameActivity.animatedTrumpCard.setScaleY(2.0f);
        gameActivity.animatedTrumpCard.setVisibility(View.INVISIBLE);
        ((FrameLayout) gameActivity.findViewById(R.id.frmMain)).addView(
                gameActivity.animatedTrumpCard, params);
        // Any suit code other than the four known ones falls back to the joker image.
        gameActivity.animatedTrumpCard.setImageResource(gameActivity.trumpSuit.contentEquals("k") ? R.drawable.spade
                : gameActivity.trumpSuit.contentEquals("l") ? R.drawable.heart
                : gameActivity.trumpSuit.contentEquals("f") ? R.drawable.club
                : gameActivity.trumpSuit.contentEquals("c") ? R.drawable.diamond
                : R.drawable.joker);
        // Play resumes with step 4 after a 300 ms delay, only while a scheduler exists.
        if (gameActivity.handler != null)
            gameActivity.handler.postDelayed(new CardActionTask(gameActivity, 4), 300);

    }

    // Flips the trump card face up and moves it onto the pile; returns the delay to wait afterwards.
    public static int revealTrumpCard(Playing29Card activity, int delayMode) {
        ArrayList cards = activity.cardList;
        // Exactly four players skips the flip and move entirely and hands over to CardActionTask 3
        // after 100 ms, returning a delay of 0.
        if (activity.playerCount != 4) {
            activity.currentCard.setRotationY(180.0F);
            activity.currentCard.setVisibility(View.VISIBLE);
            activity.currentCard.bringToFront();
            activity.currentCard.invalidate();
            if (activity.playerCount == 0) {
                // selectedCard must be present in cardList as "suit-rank", for example "H-10"; if
                // it is missing indexOf returns -1 and get throws, and a rank that is not an
                // integer makes parseInt throw.
                String[] parts = ((String) cards.get(cards.indexOf(activity.selectedCard))).split("-");
                CardView parsedCard = new CardView(activity);
                parsedCard.setSuit(parts[0]);
                parsedCard.setRank(Integer.parseInt(parts[1]));
                activity.cardSuitIndex = parsedCard.getSuitInt();
            }
            // The hardware layer is set only on API level 33, here and for the other card
            // animations below.
            if (Build.VERSION.SDK_INT == 33) {
                activity.currentCard.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
            CardView trumpCard = activity.currentCard;
            Property property = View.ROTATION_Y;
            // The flip runs from 180 to 90 degrees and then from 90 to 0, so the face can be
            // swapped at the halfway point where the card is edge-on.
            Animator flipOut = ObjectAnimator.ofFloat(trumpCard, property, new float[]{180.0F, 90.0F}).setDuration(200L);
            ObjectAnimator flipIn = ObjectAnimator.ofFloat(activity.currentCard, property, new float[]{0.0F}).setDuration(200L);
            AnimatorSet flipSet = new AnimatorSet();
            // The set's 500 ms duration overrides the 200 ms given to each child, so each half of
            // the flip takes 500 ms.
            flipSet.setDuration(500L);
            flipSet.play(flipOut).before(flipIn);
            flipOut.addListener(new CardAnimListener(activity, 0));
            flipSet.addListener(new CardAnimListener(activity, 1));
            AnimatorSet moveSet = new AnimatorSet();
            moveSet.setDuration(1200L);
            moveSet.playTogether(ObjectAnimator.ofFloat(activity.currentCard, View.X,
                    new float[]{activity.findViewById(com.dorlario.pellatix.R.id.ivPile).getX()}),
                    ObjectAnimator.ofFloat(activity.currentCard, View.Y,
                    new float[]{activity.findViewById(com.dorlario.pellatix.R.id.ivPile).getY()}),
                    ObjectAnimator.ofFloat(activity.currentCard, View.SCALE_Y, new float[]{1.0F}),
                    ObjectAnimator.ofFloat(activity.currentCard, View.SCALE_X, new float[]{1.0F}));
            moveSet.setInterpolator(new EaseInterpolator(2));
            // The move starts at once; the flip set is passed to AnimationStepListener, which is
            // added after start, so the move must not finish synchronously.
            moveSet.start();
            moveSet.addListener(new AnimationStepListener(flipSet, 4));
            // delayMode 0 returns no wait; any other value picks a delay from the pass flags.
            if (delayMode == 0) {
                activity.delayMillis = 0;
            } else {
                boolean[] passed = activity.playerPassed;
                // The longer 6500 ms wait applies once any seat has passed; 5000 ms only when no
                // seat has passed.
                if (!passed[0] && !passed[SEAT_LEFT] && !passed[SEAT_TOP] && !passed[SEAT_RIGHT]) {
                    activity.delayMillis = 5000;
                } else {
                    activity.delayMillis = 6500;
                }
            }
        } else {
            if (activity.handler != null) {
                activity.handler.postDelayed(new CardActionTask(activity, 3), 100L);
            }
            activity.delayMillis = 0;
        }
        return activity.delayMillis;
    }

    /**
     * Removes only the first element equal to cardView; returns false and leaves the list
     * unchanged when none matches or the list is empty.
     */
    public static boolean removeCardFromList(CardView cardView, ArrayList players) {
        Iterator playerIterator = players.iterator();
        do {
            if (!playerIterator.hasNext()) {
                return false;
            }
        } while (!((CardView) playerIterator.next()).equals(cardView));
        playerIterator.remove();
        return true;
    }

    /**
     * Puts the card into the hand where it falls in sorted order; a card already in the hand is
     * moved there.
     */
    public static void insertSortedCard(CardView card, ArrayList<CardView> hand) {
        hand.remove(card);
        ArrayList<CardView> sorted = new ArrayList<>(hand);
        sorted.add(card);
        Collections.sort(sorted);
        hand.add(sorted.indexOf(card), card);
    }

    /**
     * Plays the card for the seat: it leaves the seat's hand, lies on the table in seatCards (in
     * play order) and is thrown to the centre; ThrowAnimationListener kind 2 carries on once it
     * has landed.
     */
    public static void addCardToSeat(Playing29Card activity, int seat, CardView cardView) {
        removeCardFromList(cardView, GameUtils.cacheMap.get(seat).cards);
        activity.seatCards.put(seat, cardView);
        animateCardToSeat(activity, seat, cardView);
    }

    public static void animateCardToSeat(
            Playing29Card activity,
            int seatPosition,
            CardView cardView) {

        float scale = activity.cardScale;
        // State and tag are reset before the throw so the card no longer reacts as a hand card.
        cardView.clearState();
        cardView.setTag(null);
        activity.findViewById(com.dorlario.pellatix.R.id.frmBtnPriviousHistory).setVisibility(View.GONE);

        // Bottom player (seat 0)
        if (seatPosition == 0) {
            PropertyValuesHolder x = PropertyValuesHolder.ofFloat(
                    View.X, activity.findViewById(com.dorlario.pellatix.R.id.ivUserBottomThrownCenterCard).getX());

            PropertyValuesHolder y = PropertyValuesHolder.ofFloat(
                    View.Y, activity.findViewById(com.dorlario.pellatix.R.id.ivUserBottomThrownCenterCard).getY());

            PropertyValuesHolder rotation = PropertyValuesHolder.ofFloat(View.ROTATION, -180f);

            if (Build.VERSION.SDK_INT == 33) {
                cardView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }

            PropertyValuesHolder rotationX = PropertyValuesHolder.ofFloat(View.ROTATION_X, activity.cardRotationX);
            PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, scale);
            PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, scale);

            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                    cardView, x, y, rotation, scaleX, scaleY, rotationX);

            // The throw duration scales with the speed setting; at a speed of 0 the card jumps
            // straight to the centre.
            animator.setDuration((long) (GamePreferences.getSpeed() * 600));
            animator.addListener(new ThrowAnimationListener(2, activity, cardView));
            cardView.bringToFront();
            animator.start();
            return;
        }

        // Other players
        cardView.setVisibility(View.INVISIBLE);
        cardView.setRotation(0f);

        if (seatPosition == 2) {
            cardView.setRotation(180f); // flipped for top seat
        }

        int[] avatarPos = new int[2];
        // Other seats need a PlayerData entry in GameUtils.cacheMap for that seat, otherwise
        // player is null and getLocationInWindow throws.
        PlayerData player = (PlayerData) GameUtils.cacheMap.get(seatPosition);
        player.avatar.getLocationInWindow(avatarPos);

        cardView.setScaleX(1f);
        cardView.setScaleY(1f);
        // The card starts hidden at the seat avatar at full scale; the delayed task flies it to
        // that seat's thrown-card slot.
        cardView.setX(avatarPos[0]);
        cardView.setY(avatarPos[1]);

        cardView.setLayoutParams(new FrameLayout.LayoutParams(activity.cardWidth, activity.cardHeight));

        // Added to frmUserCards only when it has no parent, since adding a view that already has
        // one throws.
        if (cardView.getParent() == null) {
            ((FrameLayout) activity.findViewById(com.dorlario.pellatix.R.id.frmUserCards)).addView(cardView);
        }

        ImageView targetImageView = null;
        int rotate = 0;

        // Any seat number other than 0 to 3 leaves targetImageView null and rotate 0 for the
        // delayed task.
        if (seatPosition == SEAT_LEFT) {
            targetImageView = (ImageView)
                    activity.findViewById(com.dorlario.pellatix.R.id.ivUserLeftThrownCenterCard);
            rotate = -90;
        } else if (seatPosition == SEAT_TOP) {
            targetImageView = (ImageView)
                    activity.findViewById(com.dorlario.pellatix.R.id.ivUserTopThrownCenterCard);
            rotate = 360;
        } else if (seatPosition == SEAT_RIGHT) {
            targetImageView = (ImageView)
                    activity.findViewById(com.dorlario.pellatix.R.id.ivUserRightThrownCenterCard);
            rotate = 90;
        }

        // Without a handler nothing is posted, and the card stays invisible at the avatar.
        if (activity.handler != null) {
            activity.handler.postDelayed(
                    new i10(activity, targetImageView, rotate, cardView, seatPosition),
                    150L);
        }
    }

    public static void showTextView(TextView textView) {
        textView.setVisibility(View.VISIBLE);
    }

    public static void startDealAnimation(Playing29Card activity) {
        ArrayList<String> sourceDeck = activity.deckList;

        // Shuffling, filling pendingCards and moving the dealer marker happen only before the
        // hands are shown; later calls replay just the animations.
        if (!activity.handsShown) {
            activity.trickCards.clear();
            activity.findViewById(com.dorlario.pellatix.R.id.ivBlack).setVisibility(View.GONE);

            activity.trumpBanner.setVisibility(View.GONE);
            activity.historyPager.getAdapter().notifyDataSetChanged();

            Collections.shuffle(sourceDeck);

            // pendingCards is appended to, not cleared, so any cards left from an earlier deal
            // stay in front.
            for (int i = 0; i < sourceDeck.size(); i++) {
                activity.pendingCards.add(sourceDeck.get(i));
            }
            String logTag = "LLL__shuffle";
            String logMessage = activity.pendingCards.toString();
            Log.d(logTag, logMessage);

            int seat = activity.currentSeat;

            if (seat == 0) {
                activity.bottomDealerIcon.setVisibility(View.VISIBLE);
                activity.pileMarkerTop.setVisibility(View.INVISIBLE);
                activity.pileMarkerRight.setVisibility(View.INVISIBLE);
                activity.leftDealerIcon.setVisibility(View.INVISIBLE);
            } else if (seat == SEAT_RIGHT) {
                activity.bottomDealerIcon.setVisibility(View.INVISIBLE);
                activity.pileMarkerTop.setVisibility(View.INVISIBLE);
                activity.pileMarkerRight.setVisibility(View.VISIBLE);
                activity.leftDealerIcon.setVisibility(View.INVISIBLE);
            } else if (seat == SEAT_LEFT) {
                activity.bottomDealerIcon.setVisibility(View.INVISIBLE);
                activity.pileMarkerTop.setVisibility(View.INVISIBLE);
                activity.pileMarkerRight.setVisibility(View.INVISIBLE);
                activity.leftDealerIcon.setVisibility(View.VISIBLE);
            } else if (seat == SEAT_TOP) {
                activity.bottomDealerIcon.setVisibility(View.INVISIBLE);
                activity.pileMarkerTop.setVisibility(View.VISIBLE);
                activity.pileMarkerRight.setVisibility(View.INVISIBLE);
                activity.leftDealerIcon.setVisibility(View.INVISIBLE);
            }
        }

        // Show the card used for the deal animation
        activity.bottomCardView.setBackgroundResource(getCardBackResource(true));
        activity.bottomCardView.setVisibility(View.VISIBLE);
        activity.bottomCardView.bringToFront();
        activity.updatePlayableCards(3);

        int rotationDuration = 150;

        // --------------------------
        // 1. Bottom rotation animation
        // --------------------------
        RotateAnimation rotateAnim = new RotateAnimation(
                0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(rotationDuration);
        rotateAnim.setFillAfter(false);

        int[] cardLoc = new int[2];
        // All offsets are taken from screen positions at call time, so the layout must already be
        // measured or every offset is relative to 0,0.
        activity.bottomCardView.getLocationOnScreen(cardLoc);
        int cardX = cardLoc[0];
        int cardY = cardLoc[1];

        int[] bottomIconLoc = new int[2];
        activity.bottomSeatImage.getLocationOnScreen(bottomIconLoc);
        int bottomIconX = bottomIconLoc[0];
        int bottomIconY = bottomIconLoc[1];

        TranslateAnimation bottomMove = new TranslateAnimation(
                0f, bottomIconX - cardX, 0f, bottomIconY - cardY);
        bottomMove.setDuration(150);
        bottomMove.setFillAfter(false);

        AnimationSet bottomAnimSet = new AnimationSet(false);
        bottomAnimSet.addAnimation(rotateAnim);
        bottomAnimSet.addAnimation(bottomMove);
        bottomAnimSet.setDuration(150);
        bottomAnimSet.setFillAfter(false);

        // --------------------------
        // 2. Right rotation animation
        // --------------------------
        int[] rightIconLoc = new int[2];
        activity.ivOverlay.getLocationOnScreen(rightIconLoc);
        int rightIconX = rightIconLoc[0];
        int rightIconY = rightIconLoc[1];

        TranslateAnimation rightMove = new TranslateAnimation(
                0f, rightIconX - cardX, 0f, rightIconY - cardY);
        rightMove.setDuration(150);
        rightMove.setFillAfter(false);

        AnimationSet rightAnimSet = new AnimationSet(false);
        rightAnimSet.addAnimation(rotateAnim);
        rightAnimSet.addAnimation(rightMove);
        rightAnimSet.setDuration(150);
        rightAnimSet.setFillAfter(false);

        // --------------------------
        // 3. Top rotation animation
        // --------------------------
        int[] topIconLoc = new int[2];
        activity.handImage.getLocationOnScreen(topIconLoc);
        int topIconX = topIconLoc[0];
        int topIconY = topIconLoc[1];

        TranslateAnimation topMove = new TranslateAnimation(
                0f, topIconX - cardX, 0f, topIconY - cardY);
        topMove.setDuration(150);
        topMove.setFillAfter(false);

        AnimationSet topAnimSet = new AnimationSet(false);
        topAnimSet.addAnimation(rotateAnim);
        topAnimSet.addAnimation(topMove);
        topAnimSet.setDuration(150);
        topAnimSet.setFillAfter(false);

        // --------------------------
        // 4. Left rotation animation
        // --------------------------
        int[] leftIconLoc = new int[2];
        activity.leftThrowCard.getLocationOnScreen(leftIconLoc);
        int leftIconX = leftIconLoc[0];
        int leftIconY = leftIconLoc[1];

        TranslateAnimation leftMove = new TranslateAnimation(
                0f, leftIconX - cardX, 0f, leftIconY - cardY);
        leftMove.setDuration(150);
        leftMove.setFillAfter(false);

        AnimationSet leftAnimSet = new AnimationSet(false);
        leftAnimSet.addAnimation(rotateAnim);
        leftAnimSet.addAnimation(leftMove);
        leftAnimSet.setDuration(150);
        leftAnimSet.setFillAfter(false);

        // --------------------------
        // 5. Set animation listeners for chaining
        // --------------------------
        int[] lastIndexes = new int[4];
        lastIndexes[0] = bottomAnimSet.getAnimations().size() - 1;
        lastIndexes[SEAT_LEFT] = leftAnimSet.getAnimations().size() - 1;
        // All four sets reuse one rotateAnim instance, so its duration and listener changes affect
        // every set; each set's listener goes on its last child, the TranslateAnimation added
        // after the rotation.
        lastIndexes[SEAT_RIGHT] = rightAnimSet.getAnimations().size() - 1;
        lastIndexes[SEAT_TOP] = topAnimSet.getAnimations().size() - 1;

        // The listeners form a ring bottom, right, top, left, then back to bottom; each
        // CardSequenceListener is handed its own set and the next one to run, so the deal cycles
        // seats until the listener stops it.
        bottomAnimSet.getAnimations().get(lastIndexes[0])
                .setAnimationListener(new CardSequenceListener(activity, bottomAnimSet, rightAnimSet, 0));
        rightAnimSet.getAnimations().get(lastIndexes[SEAT_RIGHT])
                .setAnimationListener(new CardSequenceListener(activity, rightAnimSet, topAnimSet, 1));
        topAnimSet.getAnimations().get(lastIndexes[SEAT_TOP])
                .setAnimationListener(new CardSequenceListener(activity, topAnimSet, leftAnimSet, 2));
        leftAnimSet.getAnimations().get(lastIndexes[SEAT_LEFT])
                .setAnimationListener(new CardSequenceListener(activity, leftAnimSet, bottomAnimSet, 3));

// --------------------------
// 6. Trump card animation & finalize
// --------------------------
        if (activity.cardsReady && activity.handsShown) {
            // A playerCount of 0 skips the flying trump card but still runs the follow-up task
            // below.
            if (activity.playerCount != 0) {
                int[] trumpLoc = new int[2];
                int[] pileLoc = new int[2];

                activity.findViewById(com.dorlario.pellatix.R.id.ivCardForDeal).getLocationOnScreen(pileLoc);
                activity.centerCardView = new ImageView(activity);
                activity.centerCardView.setLayoutParams(
                        new FrameLayout.LayoutParams(activity.cardWidth, activity.cardHeight));

                if (Build.VERSION.SDK_INT == 33) {
                    activity.centerCardView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }

                activity.centerCardView.setRotationX(activity.cardRotationX);
                activity.centerCardView.setX(pileLoc[0]);
                activity.centerCardView.setY(pileLoc[1]);

                ((FrameLayout) activity.findViewById(com.dorlario.pellatix.R.id.frmUserCards)).addView(activity.centerCardView);
                activity.centerCardView.setImageResource(getCardBackResource(false));
                activity.centerCardView.setVisibility(View.VISIBLE);

                activity.findViewById(com.dorlario.pellatix.R.id.frmTrump).getLocationInWindow(trumpLoc);

                // The target is offset 10 and 12 scaled units up and left of frmTrump, and the
                // card shrinks to 0.64, so its visual centre lands inside the trump frame.
                PropertyValuesHolder xHolder = PropertyValuesHolder.ofFloat(View.X, trumpLoc[0] - scaleSize(10));
                PropertyValuesHolder yHolder = PropertyValuesHolder.ofFloat(View.Y, trumpLoc[1] - scaleSize(12));
                PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.64f);
                PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.64f);

                if (Build.VERSION.SDK_INT == 33) {
                    activity.centerCardView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }

                PropertyValuesHolder rotationXHolder = PropertyValuesHolder.ofFloat(View.ROTATION_X, 0f);
                ObjectAnimator trumpAnim = ObjectAnimator.ofPropertyValuesHolder(
                        activity.centerCardView, xHolder, yHolder, rotationXHolder, scaleXHolder, scaleYHolder);
                trumpAnim.setDuration(420L);
                trumpAnim.start();
                trumpAnim.addListener(new CardAnimListener(activity, 2));
            }

            // Cleared before the follow-up task is posted, so a second call during the 1200 ms
            // wait takes the deal-chain branch instead of replaying the trump animation.
            activity.cardsReady = false;

            // Post-animation tasks
            if (activity.hasWinner) {
                if (activity.handler != null) {
                    activity.handler.postDelayed(new CardActionTask(activity, 0), 1200L);
                }
            } else if (activity.bidPhase + activity.rightBidS > activity.currentBid + 5) {
                activity.doubleCalled = true;
                if (activity.handler != null) {
                    activity.handler.postDelayed(new CardActionTask(activity, 1), 1200L);
                }
            } else {
                activity.doubleCalled = false;
                if (activity.handler != null) {
                    activity.handler.postDelayed(new CardActionTask(activity, 5), 1200L);
                }
            }

        } else {
            // --------------------------
            // 7. Start animation chain based on current seat
            // --------------------------
            int currentSeat = activity.currentSeat;

            // The chain starts at the seat after the dealer: dealer right starts at top, dealer
            // left starts at bottom, dealer bottom starts at right, dealer top starts at left.
            if (currentSeat == SEAT_RIGHT) {
                activity.animatedIcon.startAnimation(topAnimSet);
            } else if (currentSeat == SEAT_LEFT) {
                activity.animatedIcon.startAnimation(bottomAnimSet);
            } else if (currentSeat == 0) {
                activity.animatedIcon.startAnimation(rightAnimSet);
            } else if (currentSeat == SEAT_TOP) {
                activity.animatedIcon.startAnimation(leftAnimSet);
            }
        }
    }

    /**
     * Decides who won the trick just played, adds its points to that seat and team, saves a Trick
     * snapshot for the history pager, then schedules the follow-up tasks. seatCards must hold one
     * card per seat in play order, because LinkedHashMap keeps insertion order and the first key
     * is taken as the seat that led.
     */
    public static void finishTrick(Playing29Card playing29Card) {
        LinkedHashMap cardViews = playing29Card.cardViews;
        ArrayList selectedSuits = playing29Card.selectedSuits;
        int[] seatPoints = playing29Card.seatPoints;
        LinkedHashMap seatCards = playing29Card.seatCards;
        Iterator seatIterator = seatCards.keySet().iterator();
        CardView bestCard;
        int winnerSeat;
        // Without trump, the first card in play order becomes the best card and is replaced only
        // by a card of the same suit with a smaller rank value. Off-suit cards can never win, so
        // the led suit decides.
        if (!playing29Card.doubleAllowed) {
            winnerSeat = 0;
            bestCard = null;
            while (true) {
                if (!seatIterator.hasNext()) {
                    break;
                }
                int n = (Integer) seatIterator.next();
                ((CardState) ((ArrayList) cardViews.get(((CardView) seatCards.get(n)).getSuit())).get(((CardView) seatCards.get(n)).getRank())).played = true;
                if ((bestCard != null
                        && ((CardView) seatCards.get(n)).getRank() < bestCard.getRank()
                        && ((CardView) seatCards.get(n)).getSuit().contentEquals(bestCard.getSuit()))
                        || bestCard == null) {
                    winnerSeat = n;
                    bestCard = (CardView) seatCards.get(n);
                }
            }
        } else {
            winnerSeat = 0;
            bestCard = null;
            while (true) {
                if (!seatIterator.hasNext()) {
                    break;
                }
                int n = (Integer) seatIterator.next();
                ((CardState) ((ArrayList) cardViews.get(((CardView) seatCards.get(n)).getSuit())).get(((CardView) seatCards.get(n)).getRank())).played = true;
                // With trump, a card also takes over when it has a smaller rank in the trump suit,
                // or when it is a trump and the current best is not. A trump therefore beats any
                // non-trump, and between two trumps the smaller rank wins.
                if ((bestCard != null
                        && ((((CardView) seatCards.get(n)).getRank() < bestCard.getRank()
                        && ((CardView) seatCards.get(n)).getSuit().contentEquals(
                        bestCard.getSuit()))
                        || (((CardView) seatCards.get(n)).getRank() < bestCard.getRank()
                        && ((CardView) seatCards.get(n)).getSuit().contentEquals(
                        GamePreferences.getTrumpSuit()))
                        || ((CardView) seatCards.get(n)).getSuit().contentEquals(
                        GamePreferences.getTrumpSuit())
                        && !bestCard.getSuit().contentEquals(GamePreferences.getTrumpSuit())))
                        || bestCard == null) {
                    winnerSeat = n;
                    bestCard = (CardView) seatCards.get(n);
                }
            }
        }
        PorterDuff.Mode mode = PorterDuff.Mode.MULTIPLY;
        ((CardView) seatCards.get(winnerSeat)).setHighlightColor(CardColor.Yellow);
        if (playing29Card.handler != null) {
            playing29Card.handler.schedule(new CardDealTask(playing29Card, winnerSeat, 1), 1000L);
        }
        // the last trick of the hand is worth one extra point
        if (((PlayerData) GameUtils.cacheMap.get(0)).cards.size() == 0
                && ((PlayerData) GameUtils.cacheMap.get(SEAT_LEFT)).cards.size() == 0
                && ((PlayerData) GameUtils.cacheMap.get(SEAT_RIGHT)).cards.size() == 0
                && ((PlayerData) GameUtils.cacheMap.get(SEAT_TOP)).cards.size() == 0) {
            playing29Card.bonusPoints = 1;
        } else {
            playing29Card.bonusPoints = 0;
        }
        // Each seat's running total gets the same hand score plus the bonus that the team total
        // gets below. For example, a hand score of 3 on the last trick adds 4 to both.
        if (winnerSeat == 0) {
            seatPoints[0] = (seatPoints[0] + playing29Card.calculateHandScore() + playing29Card.bonusPoints);
        } else if (winnerSeat == SEAT_LEFT) {
            seatPoints[SEAT_LEFT] = (seatPoints[SEAT_LEFT] + playing29Card.calculateHandScore() + playing29Card.bonusPoints);
        } else if (winnerSeat == SEAT_RIGHT) {
            seatPoints[SEAT_RIGHT] = (seatPoints[SEAT_RIGHT] + playing29Card.calculateHandScore() + playing29Card.bonusPoints);
        } else if (winnerSeat == SEAT_TOP) {
            seatPoints[SEAT_TOP] = (seatPoints[SEAT_TOP] + playing29Card.calculateHandScore() + playing29Card.bonusPoints);
        }
        // Seat 0 and SEAT_TOP are one team, and SEAT_LEFT and SEAT_RIGHT are the other. When a
        // seat has been eliminated, scoreC and dealerSeat also go up by one for each trick that
        // team wins.
        if (playing29Card.anyEliminated) {
            if (winnerSeat == 0 || winnerSeat == SEAT_TOP) {
                playing29Card.scoreA = (playing29Card.scoreA + playing29Card.calculateHandScore() + playing29Card.bonusPoints);
                ((TextView) playing29Card.findViewById(R.id.tvUserTeamPointsValue)).setText(String.valueOf(playing29Card.scoreA));
                playing29Card.scoreC++;
            } else if (winnerSeat == SEAT_LEFT || winnerSeat == SEAT_RIGHT) {
                playing29Card.opponentTeamPoints = (playing29Card.opponentTeamPoints + playing29Card.calculateHandScore() + playing29Card.bonusPoints);
                ((TextView) playing29Card.findViewById(R.id.tvOpponentsTeamPointsValue)).setText(String.valueOf(playing29Card.opponentTeamPoints));
                playing29Card.dealerSeat++;
            }
        } else if (winnerSeat == 0 || winnerSeat == SEAT_TOP) {
            playing29Card.scoreA = (playing29Card.scoreA + playing29Card.calculateHandScore() + playing29Card.bonusPoints);
            ((TextView) playing29Card.findViewById(R.id.tvUserTeamPointsValue)).setText(String.valueOf(playing29Card.scoreA));
        } else if (winnerSeat == SEAT_LEFT || winnerSeat == SEAT_RIGHT) {
            playing29Card.opponentTeamPoints = (playing29Card.opponentTeamPoints + playing29Card.calculateHandScore() + playing29Card.bonusPoints);
            ((TextView) playing29Card.findViewById(R.id.tvOpponentsTeamPointsValue)).setText(String.valueOf(playing29Card.opponentTeamPoints));
        }
        boolean firstTrick = playing29Card.firstTimeEnter;
        int scoreA = playing29Card.scoreA;
        int oppTeamPoints = playing29Card.opponentTeamPoints;
        int topPoints = playing29Card.seatPoints[SEAT_TOP];
        int rightPoints = playing29Card.seatPoints[SEAT_RIGHT];
        int leftPoints = playing29Card.seatPoints[SEAT_LEFT];
        int bottomPoints = playing29Card.seatPoints[0];
        int scoreC = playing29Card.scoreC;
        int dealerSeat = playing29Card.dealerSeat;
        boolean[] seatFlags = playing29Card.seatFlags;
        // Records, for each seat that played this trick, its seatFlags value. Following the
        // seatCards order keeps the snapshot in play order.
        LinkedHashMap map = new LinkedHashMap();
        map.clear();
        LinkedHashMap clone = new LinkedHashMap();
        clone.putAll(seatCards);
        Iterator cloneSuits = clone.keySet().iterator();
        while (cloneSuits.hasNext()) {
            int seat = (Integer) cloneSuits.next();
            if (seat == 0) {
                map.put(0, seatFlags[0]);
                Log.d("L!!___map_bsi", (new StringBuilder()).append("").append(map.toString()).toString());
            } else if (seat == SEAT_LEFT) {
                map.put(SEAT_LEFT, seatFlags[SEAT_LEFT]);
                Log.d("L!!___map_lsi", (new StringBuilder()).append("").append(map.toString()).toString());
            } else if (seat == SEAT_RIGHT) {
                map.put(SEAT_RIGHT, seatFlags[SEAT_RIGHT]);
                Log.d("L!!___map_rsi", (new StringBuilder()).append("").append(map.toString()).toString());
            } else if (seat == SEAT_TOP) {
                map.put(SEAT_TOP, seatFlags[SEAT_TOP]);
                Log.d("L!!___map_tsi", (new StringBuilder()).append("").append(map.toString()).toString());
            }
        }
        Log.d("L!!___map", (new StringBuilder()).append("").append(map.toString()).toString());
        boolean doubleAllowed = playing29Card.doubleAllowed;
        int currentBid = playing29Card.currentBid;
        Trick trick = new Trick();
        // seatCards is copied so the history entry does not change when the live map is refilled
        // for the next trick.
        LinkedHashMap cloneCards = new LinkedHashMap();
        cloneCards.putAll(seatCards);
        // The first key in insertion order is the seat that led this trick.
        List firstTurn = Arrays.asList(seatCards.keySet().iterator().next());
        trick.leadSeat = (int) firstTurn.get(0);
        trick.doubleAllowed = doubleAllowed;
        trick.playedCards = cloneCards;
        trick.seatFlags = map;
        trick.winnerSeat = winnerSeat;
        trick.firstTimeEnter = firstTrick;
        trick.scoreA = scoreA;
        trick.opponentTeamPoints = oppTeamPoints;
        trick.topPoints = topPoints;
        trick.rightPoints = rightPoints;
        trick.leftPoints = leftPoints;
        trick.bottomPoints = bottomPoints;
        trick.scoreC = scoreC;
        trick.dealerSeat = dealerSeat;
        trick.selectedSuits = selectedSuits;
        trick.currentBid = currentBid;
        ArrayList trickCards = playing29Card.trickCards;
        // The trick just saved is always the last entry, so lastIndex points to it.
        trickCards.add(trick);
        int lastIndex = trickCards.size() - 1;
        Log.d("L!!getFirstTurn", (new StringBuilder()).append("").append(((Trick) trickCards.get(lastIndex)).leadSeat).toString());
        Log.d("L!!getCards", (new StringBuilder()).append("").append(((Trick) trickCards.get(lastIndex)).playedCards.toString()).toString());
        Log.d("L!!getWinnerSeatIndex", (new StringBuilder()).append("").append(((Trick) trickCards.get(lastIndex)).winnerSeat).toString());
        Log.d("L!!getFirstTimeEnter", (new StringBuilder()).append("").append(((Trick) trickCards.get(lastIndex)).firstTimeEnter).toString());
        Log.d("L!!getUSERTEAMPOINTS", (new StringBuilder()).append("").append(((Trick) trickCards.get(lastIndex)).scoreA).toString());
        Log.d("L!!getOPPOTEAMPOINTS", (new StringBuilder()).append("").append(((Trick) trickCards.get(lastIndex)).opponentTeamPoints).toString());
        Log.d("L!!getTOPPOINTS", (new StringBuilder()).append("").append(((Trick) trickCards.get(lastIndex)).topPoints).toString());
        Log.d("L!!getRIGHTPOINTS", (new StringBuilder()).append("").append(((Trick) trickCards.get(lastIndex)).rightPoints).toString());
        Log.d("L!!getLEFTPOINTS", (new StringBuilder()).append("").append(((Trick) trickCards.get(lastIndex)).leftPoints).toString());
        Log.d("L!!getBOTTOMPOINTS", (new StringBuilder()).append("").append(((Trick) trickCards.get(lastIndex)).bottomPoints).toString());
        Log.d("L!!getSHU", (new StringBuilder()).append("").append(((Trick) trickCards.get(lastIndex)).scoreC).toString());
        Log.d("L!!getSHO", (new StringBuilder()).append("").append(((Trick) trickCards.get(lastIndex)).dealerSeat).toString());
        Log.d("L!!getFIRSTCARDSTRING", (new StringBuilder()).append("").append(((Trick) trickCards.get(lastIndex)).selectedSuits.toString()).toString());
        playing29Card.historyPager = ((ViewPager) playing29Card.findViewById(R.id.viewpagerHistory));
        // The pager may have no adapter yet, so the refresh is guarded and a failure here does not
        // stop the rest of the trick from finishing.
        try {
            playing29Card.historyPager.getAdapter().notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Leaves the suit list empty for the next trick.
        if (selectedSuits.size() > 0) {
            selectedSuits.clear();
        }
        if (playing29Card.handler != null) {
            playing29Card.handler.schedule(new CardDealTask(playing29Card, winnerSeat, 2), 1500L);
        }
    }

    public static void openCoinsStore(final Playing29Card playing29Card) {
        playing29Card.startActivity(new Intent(playing29Card, SuperMarket.class).putExtra("IsCoinsStore", true).putExtra("FromPlaying", true));
        playing29Card.overridePendingTransition(R.anim.fadeout, 0);
    }

    public static void openHelp(Playing29Card playing29Card) {
        Intent intent = new Intent(playing29Card, Help29Card.class);
        intent.putExtra("FromPlaying", true);
        playing29Card.startActivity(intent);
        playing29Card.overridePendingTransition(R.anim.fadeout, 0);
    }

    /**
     * Marks the given seat as out for this hand. It clears the trump suit, shows and animates that
     * seat's badge, removes the center card views and sets who bids next. It expects seat to be
     * SEAT_RIGHT, SEAT_LEFT or SEAT_TOP; another value changes only the shared state and the
     * badge.
     */
    public static void eliminateSeat(Playing29Card playing29Card, int seat) {
        playing29Card.anyEliminated = true;
        playing29Card.playableFlags[seat] = true;
        // With the trump suit empty, no card's suit matches it.
        GamePreferences.setTrumpSuit("");
        if (seat == SEAT_RIGHT) {
            playing29Card.deckIcon.setVisibility(View.GONE);
        } else if (seat == SEAT_LEFT) {
            playing29Card.leftPlayerImage.setVisibility(View.GONE);
        } else if (seat == SEAT_TOP) {
            playing29Card.leftPlayerImage.setVisibility(View.GONE);
        }

        playing29Card.cardBadges[seat].setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(playing29Card, R.anim.anim_text_eliminate);
        playing29Card.cardBadges[seat].startAnimation(animation);
        // The views are detached only when they are attached, so calling this twice does not fail.
        if (playing29Card.currentCard != null && playing29Card.currentCard.getParent() != null) {
            ((ViewGroup) playing29Card.currentCard.getParent()).removeView(playing29Card.currentCard);
        }

        if (playing29Card.centerCardView != null && playing29Card.centerCardView.getParent() != null) {
            ((ViewGroup) playing29Card.centerCardView.getParent()).removeView(playing29Card.centerCardView);
        }
        // The bidRound and bidCount pair depends on which seat dropped out. A seat outside the
        // three handled here leaves both unchanged.
        if (seat == SEAT_RIGHT) {
            playing29Card.bidRound = SEAT_LEFT;
            playing29Card.bidCount = SEAT_TOP;
        } else if (seat == SEAT_LEFT) {
            playing29Card.bidRound = SEAT_RIGHT;
            playing29Card.bidCount = 0;
        } else if (seat == SEAT_TOP) {
            playing29Card.bidRound = 0;
            playing29Card.bidCount = SEAT_LEFT;
        }
        // The three non-bottom hands are re-sorted with mode 3 so their order matches the new
        // state.
        Collections.sort(((PlayerData) GameUtils.cacheMap.get(SEAT_RIGHT)).cards, new CardComparator(3));
        Collections.sort(((PlayerData) GameUtils.cacheMap.get(SEAT_LEFT)).cards, new CardComparator(3));
        Collections.sort(((PlayerData) GameUtils.cacheMap.get(SEAT_TOP)).cards, new CardComparator(3));
    }

    /**
     * Any exit dialog already showing is closed first, so only one instance is kept in exitDialog.
     * This method only builds and wires the new dialog; it does not show it.
     */
    public static void showExitDialog2(final Playing29Card playing29Card) {
        if (playing29Card.exitDialog != null && playing29Card.exitDialog.isShowing()) {
            playing29Card.exitDialog.dismiss();
        }
        ThemeDialog themeDialog = new ThemeDialog(playing29Card);
        themeDialog.setCloseListener(new AdListener2(2));
        themeDialog.setTableClaimListeners(new GameAction(playing29Card, 11));
        themeDialog.setFaceClaimListeners(new GameAction(playing29Card, 10));
        themeDialog.setBackClaimListeners(new GameAction(playing29Card, 9));
        playing29Card.exitDialog = themeDialog;
    }

    /**
     * Shows a non-cancelable redouble prompt with message str. When i is SEAT_RIGHT it shows a
     * single OK button; when i is 0 it shows localized YES and NO. Any other value keeps both
     * buttons as they were laid out, labelled YES and NO.
     */
    public static void showRedoubleDialog(final Playing29Card playing29Card, String str, final int i) {
        x4_2.f(playing29Card).r(x4_2.m);
        final Dialog dialog = new Dialog(playing29Card, R.style.Theme_Transparent);
        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.singlehandplaying);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.ScalePopupAnimation;
        int remainSize = 220;
        // Each box is sized from one scaled base height and keeps its design aspect ratio. For
        // example, if scaleSize(220) returns 440, the width is 440*361/220 = 722 and the bottom
        // margin is 440*40/220 = 80.
        int itemSize = scaleSize(remainSize);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) dialog.findViewById(R.id.MainDialog).getLayoutParams();
        params.width = (itemSize * 361 / remainSize);
        params.height = itemSize;
        params.bottomMargin = (itemSize * 40 / remainSize);
        remainSize = 200;
        itemSize = scaleSize(remainSize);
        params = (FrameLayout.LayoutParams) dialog.findViewById(R.id.frm_main).getLayoutParams();
        params.width = (itemSize * 345 / remainSize);
        params.height = itemSize;
        TextView tv = (TextView) dialog.findViewById(R.id.tv_title);
        // The scaled value is used as raw pixels.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(15));
        tv.setTypeface(GamePreferences.boldTypeface);
        tv.setText("CALL REDOUBLE");
        remainSize = 100;
        itemSize = scaleSize(remainSize);
        params = (FrameLayout.LayoutParams) dialog.findViewById(R.id.DialogContent).getLayoutParams();
        params.width = (itemSize * 260 / remainSize);
        params.height = itemSize;
        params.bottomMargin = (itemSize * 25 / remainSize);
        tv = (TextView) dialog.findViewById(R.id.DialogtMessage);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(17));
        tv.setTypeface(GamePreferences.boldTypeface);
        tv.setText(str.concat(""));
        remainSize = 46;
        itemSize = scaleSize(remainSize);
        params = (FrameLayout.LayoutParams) dialog.findViewById(R.id.frm_haderTitle).getLayoutParams();
        params.width = (itemSize * 240 / remainSize);
        params.height = itemSize;
        params = (FrameLayout.LayoutParams) dialog.findViewById(R.id.linbtn).getLayoutParams();
        params.bottomMargin = scaleSize(17);
        remainSize = 52;
        itemSize = scaleSize(remainSize);
        LinearLayout.LayoutParams yesParams = (LinearLayout.LayoutParams) dialog.findViewById(R.id.YES).getLayoutParams();
        // NO is given the same width as YES so the two buttons match.
        yesParams.width = (itemSize * 125 / remainSize);
        yesParams.height = itemSize;
        LinearLayout.LayoutParams lParam = (LinearLayout.LayoutParams) dialog.findViewById(R.id.NO).getLayoutParams();
        lParam.width = yesParams.width;
        lParam.height = itemSize;
        Button Notnow = (Button) dialog.findViewById(R.id.NO);
        Notnow.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(15));
        Notnow.setTypeface(GamePreferences.boldTypeface);
        Notnow.setText("NO");
        Button okbtn = (Button) dialog.findViewById(R.id.YES);
        okbtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(15));
        okbtn.setTypeface(GamePreferences.boldTypeface);
        okbtn.setText("YES");
        if (i == SEAT_RIGHT) {
            okbtn.setText("OK");
            okbtn.setVisibility(View.VISIBLE);
            Notnow.setVisibility(View.GONE);
        } else if (i == 0) {
            okbtn.setText(R.string._TextYES);
            Notnow.setText(R.string._TextNO);
            okbtn.setVisibility(View.VISIBLE);
            Notnow.setVisibility(View.VISIBLE);
        }
        okbtn.setOnClickListener(new ConfirmBidClickListener(playing29Card, dialog));
        Notnow.setOnClickListener(new RestartClickListener(playing29Card, dialog));
        // The dialog is never shown on a finishing activity, which would fail with a bad window
        // token.
        if (!playing29Card.isFinishing() && !dialog.isShowing()) {
            // The dialog is shown without focus, takes the
            // activity's system UI visibility, and only then becomes focusable. This keeps the
            // system bars from reappearing when the dialog opens.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.show();
            dialog.getWindow().getDecorView().setSystemUiVisibility(playing29Card.getWindow().getDecorView().getSystemUiVisibility());
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            playing29Card.overridePendingTransition(R.anim.scale_alpha_in, 0);
        }
    }

    /**
     * Builds and shows a non-cancelable, single-button dialog for the royal pair. It adjusts the
     * highest bid and then updates the bid banner. Only the OK button is visible, because NO is
     * hidden further down.
     */
    public static void showBidDialog(final Playing29Card instance, String bidLabel, final int seatId) {
        x4_2.f(instance).r(x4_2.m);

        final Dialog dialog = new Dialog(instance, R.style.Theme_Transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.singlehandplaying);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.getAttributes().windowAnimations = R.style.ScalePopupAnimation;

        // Every size comes from a scaled base value, and the width keeps the layout's aspect
        // ratio. For example, scaleSize(220)=440 gives a width of 361*440/220=722.
        int size = scaleSize(220);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) dialog.findViewById(R.id.MainDialog).getLayoutParams();
        params.width = (361 * size) / 220;
        params.height = size;
        params.bottomMargin = (40 * size) / 220;
        int innerSize = scaleSize(200);
        FrameLayout.LayoutParams innerParams = (FrameLayout.LayoutParams) dialog.findViewById(R.id.frm_main).getLayoutParams();
        innerParams.width = (345 * innerSize) / 200;
        innerParams.height = innerSize;

        TextView titleTextView = dialog.findViewById(R.id.tv_title);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(17));
        titleTextView.setTypeface(GamePreferences.boldTypeface);
        titleTextView.setText("ROYAL PAIR");

        int contentSize = scaleSize(100);
        FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) dialog.findViewById(R.id.DialogContent).getLayoutParams();
        contentParams.width = (260 * contentSize) / 100;
        contentParams.height = contentSize;
        contentParams.bottomMargin = (contentSize * 25) / 100;
        final TextView messageTextView = dialog.findViewById(R.id.DialogtMessage);
        messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(17));
        messageTextView.setTypeface(GamePreferences.boldTypeface);
        messageTextView.setText(bidLabel);
        int headerSize = scaleSize(46);
        FrameLayout.LayoutParams headerParams = (FrameLayout.LayoutParams) dialog.findViewById(R.id.frm_haderTitle).getLayoutParams();
        headerParams.width = (240 * headerSize) / 46;
        headerParams.height = headerSize;
        ((FrameLayout.LayoutParams) dialog.findViewById(R.id.linbtn).getLayoutParams()).bottomMargin = scaleSize(17);
        int buttonSize = scaleSize(52);
        LinearLayout.LayoutParams yesButtonParams = (LinearLayout.LayoutParams) dialog.findViewById(R.id.YES).getLayoutParams();
        yesButtonParams.width = (125 * buttonSize) / 52;
        yesButtonParams.height = buttonSize;
        LinearLayout.LayoutParams noButtonParams = (LinearLayout.LayoutParams) dialog.findViewById(R.id.NO).getLayoutParams();
        noButtonParams.width = (125 * buttonSize) / 52;
        noButtonParams.height = buttonSize;

        Button noButton = dialog.findViewById(R.id.NO);
        noButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(15));
        noButton.setTypeface(GamePreferences.boldTypeface);
        noButton.setText("NO");
        Button yesButton = dialog.findViewById(R.id.YES);
        yesButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(15));
        yesButton.setTypeface(GamePreferences.boldTypeface);
        yesButton.setVisibility(View.VISIBLE);
        yesButton.setText("OK");

        noButton.setVisibility(View.GONE);
        // The bottom-seat bid labels are hidden while the dialog is up.
        instance.bottomPointsLabel.setVisibility(View.GONE);
        instance.bottomBidView.setVisibility(View.GONE);
        instance.bottomBidText.setVisibility(View.GONE);
        instance.leftBidText.setVisibility(View.GONE);

        Log.d("LOG", "HighestBidSeatIndex" + instance.highestBidSeat);

        // This clears the label that was set earlier. The final text comes only from the branch
        // below, so a highestBidSeat outside 0..3 leaves the message empty.
        messageTextView.setText("");

        // The highest bid moves by 4 points, kept within 16..28
        if (seatId == SEAT_RIGHT || seatId == SEAT_LEFT) {
            if (instance.highestBidSeat == SEAT_RIGHT) {
                // Any value of 20 or less lands on 16, not on value minus 4. So 17 becomes 16, not
                // 13.
                if (instance.rightBid > 20) {
                    instance.rightBid -= 4;
                    ViewHelpers.appendAndSetText(ViewHelpers.newStringBuilder(bidLabel, ",\n OPPONENT BID DECREASE TO "), instance.rightBid, messageTextView);
                } else {
                    instance.rightBid = 16;
                    ViewHelpers.appendAndSetText(ViewHelpers.newStringBuilder(bidLabel, ",\n OPPONENT BID DECREASE TO "), instance.rightBid, messageTextView);
                }
                // currentBid always follows the adjusted bid of the highest bidder. If
                // highestBidSeat matches no seat, neither the bid nor the message changes, and
                // currentBid keeps its old value.
                instance.currentBid = instance.rightBid;
            } else if (instance.highestBidSeat == SEAT_LEFT) {
                if (instance.leftBid > 20) {
                    instance.leftBid -= 4;
                    ViewHelpers.appendAndSetText(ViewHelpers.newStringBuilder(bidLabel, ",\n OPPONENT BID DECREASE TO "), instance.leftBid, messageTextView);
                } else {
                    instance.leftBid = 16;
                    ViewHelpers.appendAndSetText(ViewHelpers.newStringBuilder(bidLabel, ",\n OPPONENT BID DECREASE TO "), instance.leftBid, messageTextView);
                }
                instance.currentBid = instance.leftBid;
            } else if (instance.highestBidSeat == 0) {
                // Any value of 24 or more is set to 28, not value plus 4. So 26 becomes 28, not
                // 30.
                if (instance.bottomBid < 24) {
                    instance.bottomBid += 4;
                    ViewHelpers.appendAndSetText(ViewHelpers.newStringBuilder(bidLabel, ",\n YOUR BID INCREASE TO "), instance.bottomBid, messageTextView);
                } else {
                    instance.bottomBid = 28;
                    ViewHelpers.appendAndSetText(ViewHelpers.newStringBuilder(bidLabel, ",\n YOUR BID INCREASE TO "), instance.bottomBid, messageTextView);
                }
                instance.currentBid = instance.bottomBid;
            } else if (instance.highestBidSeat == SEAT_TOP) {
                if (instance.topBid < 24) {
                    instance.topBid += 4;
                    // The wording here differs from the bottom-seat branch: there is no space
                    // after the newline, and it says YOUR although the top seat is being adjusted.
                    ViewHelpers.appendAndSetText(ViewHelpers.newStringBuilder(bidLabel, ",\nYOUR BID INCREASE TO "), instance.topBid, messageTextView);
                } else {
                    instance.topBid = 28;
                    ViewHelpers.appendAndSetText(ViewHelpers.newStringBuilder(bidLabel, ",\nYOUR BID INCREASE TO "), instance.topBid, messageTextView);
                }
                instance.currentBid = instance.topBid;
            }
        }
        else if (seatId == SEAT_TOP || seatId == 0) {
            if (instance.highestBidSeat == SEAT_TOP) {
                if (instance.topBid > 20) {
                    instance.topBid -= 4;
                    ViewHelpers.appendAndSetText(ViewHelpers.newStringBuilder(bidLabel, ",\n YOUR BID DECREASE TO "), instance.topBid, messageTextView);
                } else {
                    instance.topBid = 16;
                    ViewHelpers.appendAndSetText(ViewHelpers.newStringBuilder(bidLabel, ",\n YOUR BID DECREASE TO "), instance.topBid, messageTextView);
                }
                instance.currentBid = instance.topBid;
            } else if (instance.highestBidSeat == 0) {
                if (instance.bottomBid > 20) {
                    instance.bottomBid -= 4;
                    ViewHelpers.appendAndSetText(ViewHelpers.newStringBuilder(bidLabel, ",\n YOUR BID DECREASE TO "), instance.bottomBid, messageTextView);
                } else {
                    instance.bottomBid = 16;
                    ViewHelpers.appendAndSetText(ViewHelpers.newStringBuilder(bidLabel, ",\n YOUR BID DECREASE TO "), instance.bottomBid, messageTextView);
                }
                instance.currentBid = instance.bottomBid;
            } else if (instance.highestBidSeat == SEAT_RIGHT) {
                if (instance.rightBid < 24) {
                    instance.rightBid += 4;
                    ViewHelpers.appendAndSetText(ViewHelpers.newStringBuilder(bidLabel, ",\n OPPONENT BID INCREASE TO "), instance.rightBid, messageTextView);
                } else {
                    instance.rightBid = 28;
                    ViewHelpers.appendAndSetText(ViewHelpers.newStringBuilder(bidLabel, ",\n OPPONENT BID INCREASE TO "), instance.rightBid, messageTextView);
                }
                instance.currentBid = instance.rightBid;
            } else if (instance.highestBidSeat == SEAT_LEFT) {
                if (instance.leftBid < 24) {
                    instance.leftBid += 4;
                    ViewHelpers.appendAndSetText(ViewHelpers.newStringBuilder(bidLabel, ",\n OPPONENT BID INCREASE TO "), instance.leftBid, messageTextView);
                } else {
                    instance.leftBid = 28;
                    ViewHelpers.appendAndSetText(ViewHelpers.newStringBuilder(bidLabel, ",\n OPPONENT BID INCREASE TO "), instance.leftBid, messageTextView);
                }
                instance.currentBid = instance.leftBid;
            }

        }

        ViewHelpers.appendAndSetText(new StringBuilder("BID : "), instance.currentBid, instance.bidAmountView);

if(instance.highestBidSeat ==0)
{
    // The name is looked up in GameUtils.cacheMap under the seat number. A missing entry makes the
    // cast result null, and the getName call then throws.
    instance.bidValueText.setText(((PlayerData) GameUtils.cacheMap.get(Integer.valueOf(0))).getName());
}

        else if(instance.highestBidSeat ==SEAT_RIGHT)
{
    instance.bidValueText.setText(((PlayerData) GameUtils.cacheMap.get(Integer.valueOf(SEAT_RIGHT))).getName());
}


        else if(instance.highestBidSeat ==SEAT_LEFT)
{
    instance.bidValueText.setText(((PlayerData) GameUtils.cacheMap.get(Integer.valueOf(SEAT_LEFT))).getName());
}

else if(instance.highestBidSeat ==SEAT_TOP)
{
    instance.bidValueText.setText(((PlayerData) GameUtils.cacheMap.get(Integer.valueOf(SEAT_TOP))).getName());
}

        Log.d("LOG","RightUserDeclaredBid="+instance.rightBid);
        Log.d("LOG","LeftUserDeclaredBid="+instance.leftBid);
        Log.d("LOG","BottomUserDeclaredBid="+instance.bottomBid);
        Log.d("LOG","TopUserDeclaredBid="+instance.topBid);


        // Both listeners receive the dialog, so they can dismiss it. The NO listener is still
        // wired even though its button is GONE.
        yesButton.setOnClickListener(new DismissDialogListener(instance,dialog));
        noButton.setOnClickListener(new CloseDialogListener(instance,dialog));

        // The dialog is shown only while the activity is alive and the dialog is not already on
        // screen.
        if (!instance.isFinishing() && !dialog.isShowing()) {
            Window window2 = dialog.getWindow();
            // FLAG_NOT_FOCUSABLE is set before show and cleared after, so the
            // activity's system UI visibility (immersive mode) can be copied onto the dialog's
            // decor view without the dialog taking focus first.
            window2.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.show();
            dialog.getWindow().getDecorView().setSystemUiVisibility(instance.getWindow().getDecorView().getSystemUiVisibility());
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            instance.overridePendingTransition(R.anim.scale_alpha_in, 0);
        }
    }

    /**
     * Counts a TextView from startValue to endValue over one second, with the value interpolated
     * as a Long.
     */
    public static void animateCounter(long startValue, long endValue, TextView textView) {
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new LongEvaluator(2), Long.valueOf(startValue), Long.valueOf(endValue));
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(new AnimValueUpdater( textView,1));
        valueAnimator.start();
    }

    /**
     * Shows the scorecard. dealDone marks the bottom and top seats as winners, and bidDone marks
     * the left and right seats. When both are true, dealDone takes precedence. The flag z adds the
     * jackpot tray to the winning side.
     */
    public static void showResultDialog(Playing29Card i, boolean z) {
        ScorecardDialog d = new ScorecardDialog(i);
        boolean a = i.dealDone;
        boolean b = i.bidDone;
        if (a) {
            d.findViewById(R.id.ivwinnertagBottom).setVisibility(View.VISIBLE);
            d.findViewById(R.id.ivwinnertagTop).setVisibility(View.VISIBLE);
            if (z) {
                d.findViewById(R.id.frmJackpot1).setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams frmjackpotray = (FrameLayout.LayoutParams) d.findViewById(R.id.imgjackpotray1).getLayoutParams();
                frmjackpotray.height = ScorecardDialog.scaleDp( 43);
                // The tray keeps a 50:43 aspect ratio. A height of 86 gives a width of 100.
                frmjackpotray.width = 50 * frmjackpotray.height / 43;
            }
        } else if (b) {
            d.findViewById(R.id.ivwinnertagLeft).setVisibility(View.VISIBLE);
            d.findViewById(R.id.ivwinnertagRight).setVisibility(View.VISIBLE);
            if (z) {
                d.findViewById(R.id.frmJackpot2).setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams frmjackpotray = (FrameLayout.LayoutParams) d.findViewById(R.id.imgjackpotray2).getLayoutParams();
                frmjackpotray.height = ScorecardDialog.scaleDp(43);
                frmjackpotray.width = 50 * frmjackpotray.height / 43;
            }
        }

        // GameRoundTask mode 1 goes with Exit and mode 0 goes with Continue. Continue's listener
        // checks the balance before it runs its task.
        GameRoundTask GTask = new GameRoundTask(i,1);
        d.findViewById(R.id.btnExitGame).setVisibility(View.VISIBLE);
        d.findViewById(R.id.btnExitGame).setOnClickListener(new DismissDialogClickListener( d,GTask));

        GameRoundTask CTask = new GameRoundTask(i,0);
        d.findViewById(R.id.btnContinueGame).setVisibility(View.VISIBLE);
        d.findViewById(R.id.btnContinueGame).setOnClickListener(new BalanceCheckClickListener( d,CTask));

    // The reward amount is the absolute size of the jackpot, so a negative jackpot still shows as
    // a positive coin amount.
    long coinAmount = Math.abs(i.jackpotAmount);
          GameAction action = new GameAction(i,12);


        // The reward button appears only when the most recent RoundScore is a loss. It starts
        // invisible and disabled, then fades in after 600 ms. ButtonAnimationListener handles what
        // happens when the fade ends.
        if (adItems.size() > 0 && !((RoundScore) ViewHelpers.getFromEnd(adItems, 1)).userWon) {
            d.findViewById(R.id.s29_sc_frm_reward_ads_btn).setVisibility(View.VISIBLE);
            d.findViewById(R.id.s29_sc_frm_reward_ads_btn).setAlpha(0.0f);
            d.findViewById(R.id.s29_sc_frm_reward_ads_btn).setEnabled(false);
            ObjectAnimator animation = ObjectAnimator.ofFloat(d.findViewById(R.id.s29_sc_frm_reward_ads_btn), "alpha", 1.0f);
            animation.setDuration(150);
            animation.setStartDelay(600);
            animation.start();

            animation.addListener(new ButtonAnimationListener(d,0));

            ((TextView) d.findViewById(R.id.s29_sc_tv_coin_amount)).setText( GameUtils.abbreviateAmount(coinAmount));



            d.findViewById(R.id.s29_sc_frm_reward_ads_btn).setOnClickListener(new DebouncedClickListener(d, coinAmount, action));
        } else {
            d.findViewById(R.id.s29_sc_frm_reward_ads_btn).setVisibility(View.GONE);
        }

        // After a win, the play count decides which prompt appears. The review flow runs on play 3
        // and on every 30th play. The rate dialog shows on play 15 and whenever the count is 15
        // more than a multiple of 30, such as 45 or 75.
        if (adItems.size() > 0 && ((RoundScore) ViewHelpers.getFromEnd(adItems, 1)).userWon) {
            int play=  GamePreferences.getPlayCount();
            int rate = play%30;
            Activity activity = d.activity;

            if(rate==0||play==3)
            {
                d.adHelper = z3.e(activity);
                d.adHelper.requestReviewFlow().addOnCompleteListener(new androidx.fragment.app.x0_2(d, 13));
            }


            if (rate == 15||play==15) {
                GameUtils.isVibrateOn = true;
                AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.Theme_AppCompat_Light_Dialog));
                builder.setMessage(activity.getResources().getString(R.string.hs_TextRATEGame)).setCancelable(false).setNegativeButton(activity.getResources().getString(R.string.hs_TextLater), new RateAppClickListener(d,1)).setPositiveButton(activity.getResources().getString(R.string.hs_TextRateNow), new RateAppClickListener(d,0));
                builder.setIcon((int) R.mipmap.ic_launcher);
                AlertDialog rateDialog = builder.create();
                rateDialog.setTitle(activity.getResources().getString(R.string.hs_TextRATE));
                // The rate dialog is shown only when the activity still has an intent.
                if (activity.getIntent() != null) {
                    rateDialog.show();
                }
            }
        }
    }

    /**
     * Stores the index as bidRound and posts it as {"si": index} with what=19 to the static
     * activeDialog. This throws if activeDialog is null.
     */
    public static void sendSelectedIndex(Playing29Card instance, int index) {
        instance.bidRound = index;
        JSONObject json = new JSONObject();
        try {
            json.put("si", instance.bidRound);
            Message message = new Message();
            message.obj = json;
            message.what = 19;
            activeDialog.sendMessage(message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * If hands are already shown, task 7 runs after 1 s. Otherwise, cards are dealt, the next seat
     * is stored in bidRound, and task 8 runs after 1 s. If handler is null, nothing is scheduled
     * in either case.
     */
    public static void advanceTurn(Playing29Card i) {
        if (i.handsShown) {
            Handler handler = i.handler;
            if (handler != null) {
                handler.postDelayed(new CardActionTask(i,7), 1000L);
            }
        } else {
            i.animateDealCards(300);
            // next seat in turn order: 0 -> 1 -> 2 -> 3 -> 0
            int t = i.currentSeat;
            if (t == SEAT_RIGHT) {
                i.bidRound = SEAT_TOP;
            } else if (t == SEAT_LEFT) {
                i.bidRound = 0;
            } else if (t == 0) {
                i.bidRound = SEAT_RIGHT;
            } else if (t == SEAT_TOP) {
                i.bidRound = SEAT_LEFT;
            }
            if (i.handler != null) {
                i.handler.postWithDelay(new CardActionTask(i,8), 1000L);
            }
        }
    }

    /**
     * Writes the played ranks as labels joined by "-". Codes 1..8 map to J, 9, A, 10, K, Q, 8 and
     * 7. Any other value is written as it stands. An empty list shows "--".
     */
    public static void showPlayedCards(ReviewManager r, TextView tv) {
        tv.setText("");
        // getRankList is called again on every pass and for every element, so the list it returns
        // has to stay the same throughout the loop.
        for (int i = 0; i < r.collectRanksBySuit(collectAllCards()).size(); i++) {
            String str = (String) r.collectRanksBySuit(collectAllCards()).get(i);
            if (str.contentEquals("1")) {
                tv.setText(tv.getText() + "J-");
            } else if (str.contentEquals("2")) {
                tv.setText(tv.getText() + "9-");
            } else if (str.contentEquals("3")) {
                tv.setText(tv.getText() + "A-");
            } else if (str.contentEquals("4")) {
                tv.setText(tv.getText() + "10-");
            } else if (str.contentEquals("5")) {
                tv.setText(tv.getText() + "k-");
            } else if (str.contentEquals("6")) {
                tv.setText(tv.getText() + "Q-");
            } else if (str.contentEquals("7")) {
                tv.setText(tv.getText() + "8-");
            } else if (str.contentEquals("8")) {
                tv.setText(tv.getText() + "7-");
            } else {
                tv.setText(tv.getText() + str + "-");
            }
        }
        String temStr = tv.getText().toString();
        int sLen = temStr.length();
        // Removes the trailing "-". For example, "J-A-" becomes "J-A".
        if (sLen > 0) {
            tv.setText(temStr.substring(0, sLen - 1));
        } else {
            tv.setText("--");
        }
    }

    /**
     * Resets the card's tint and tag. When doubleAllowed is set, trump-suit cards are tinted green
     * and tagged "GREEN", and other code can detect them by that tag.
     */
    public final void refreshCard(CardView v) {
        v.clearColor();
        v.setTag(null);
        if (doubleAllowed && v.getSuit().equals(GamePreferences.getTrumpSuit()) ) {
            PorterDuff.Mode mode = PorterDuff.Mode.MULTIPLY;
            v.setBitmapColor(CardColor.Green);
            v.setTag("GREEN");
        }
    }

    public final void resetRound() {
        badgeImage.setVisibility(View.INVISIBLE);
        rightBadge.setVisibility(View.INVISIBLE);
        findViewById(R.id.frmTrump).setVisibility(View.INVISIBLE);
        setTimersPaused(false);
        Set<String> keys = cardViews.keySet();
        for (String key : keys) {
            ArrayList<CardState> value = cardViews.get(key);
            for (int ii = 0; ii < value.size(); ii++) {
                value.get(ii).played = false;
            }
        }
        // A null check is needed because the animated trump card may not exist yet, for example
        // before the first deal.
        if (animatedTrumpCard != null) {
            try {
                animatedTrumpCard.setVisibility(View.INVISIBLE);
                ((ObjectAnimator) animatedTrumpCard.getTag()).cancel();
                if (animatedTrumpCard.getParent() != null)
                    ((ViewGroup) animatedTrumpCard.getParent()).removeView(animatedTrumpCard);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        currentCard = null;
        findViewById(R.id.trump_image).setVisibility(View.INVISIBLE);
        trumpSuit = "";
        cardSuitIndex = 0;
        findViewById(R.id.ivCenterTrumpCard).setBackgroundResource(
                getCardBackResource(false));
        findViewById(R.id.ivCenterTrumpCard).setVisibility(View.INVISIBLE);
        bidAmountView.setText("BID : ");
        bidValueText.setText("-");
        rightBadge.setVisibility(View.INVISIBLE);

        bottomCardView.setBackgroundResource(getCardBackResource(true));
        bottomCardView.invalidate();
        animatedIcon.setBackgroundResource(getCardBackResource(false));
        animatedIcon.invalidate();
        bidPhase = 4;
        // Seat numbers are static and shared by every instance, so any change made to them during
        // a round is undone here before the seat-indexed arrays are used.
        SEAT_RIGHT = 1;
        SEAT_TOP = 2;
        SEAT_LEFT = 3;
        bidCount = 3;
        anyEliminated = false;
        moveMade = false;
        bidWon=false;
        cardsDealt=false;

        bottomHasPoints=false;
        hasDoubleBet=false;
        doubleCalled=false;
        hasQuadBet=false;
        hasTripleBet=false;
        leftPassed=false;
        // Each bot weighs its new hand on its first bid turn of the deal.
        isLocked=true;
        topFirstBid=true;
        leftFirstBid=true;
        rightPassed=false;
        topPassed=false;
        rightHasBid=false;
        topHasBid=false;
        leftHasBid=false;
        hasSingleBet=false;
        cardsReady=true;
        dealDone=false;
        bidDone=false;
        scoreA=0;
        opponentTeamPoints=0;
        scoreC=0;
        dealerSeat=0;
        popupDismissed=false;
        isWaiting=false;
        bidPassed=false;
        declared=false;
        bidPlaced=false;
        dealingDone=false;
        doubleAllowed=false;
        handsShown=false;
        bidsComplete=false;
        ownTrickDefeated=false;
        hasWinner=false;
        passCount=0;
        scoreSix=0;
        scoreFive=0;
        scoreEight=0;
        scoreSeven=0;
        leftBid=0;
        topBid=0;
        rightBid=0;
        bottomBid=0;
        trickCount=0;
        for (int i = 0; i < playableFlags.length; i++) {
            playableFlags[i] = false;
        }
        if(seatCards.size()>0){
            seatCards.clear();
        }
        if(cards.size() > 0){
            cards.clear();
        }
        if(pendingCards.size()>0){
            pendingCards.clear();
        }
        findViewById(R.id.tv_BU_Points).setVisibility(View.INVISIBLE);
        findViewById(R.id.tv_TU_Points).setVisibility(View.INVISIBLE);
        findViewById(R.id.tv_RU_Points).setVisibility(View.INVISIBLE);
        findViewById(R.id.tv_LU_Points).setVisibility(View.INVISIBLE);
        findViewById(R.id.txt_eliminateT).setVisibility(View.INVISIBLE);
        findViewById(R.id.txt_eliminateR).setVisibility(View.INVISIBLE);
        findViewById(R.id.txt_eliminateL).setVisibility(View.INVISIBLE);

        Button[] buttons = bidButtons;
        // Every bid button is reset to the green style and made clickable. The last button is then
        // restyled as the pink pass button, so the loop must run first.
        for (Button btn : buttons) {
            ((Buttonstroke) btn).setStrokeColor("GREEN");
            btn.setBackgroundResource(R.drawable.bidbutton);
            btn.setClickable(true);
        }
        ((Buttonstroke) buttons[13]).setStrokeColor("PINK");
        buttons[13].setBackgroundResource(R.drawable.bidbuttonpass);
        buttons[13].setText(R.string.PASSText);
        buttons[13].setVisibility(View.VISIBLE);
        if (ivOverlay.getAnimation() != null)
            ivOverlay.clearAnimation();
        if (handImage.getAnimation() != null)
            handImage.clearAnimation();
        if (leftThrowCard.getAnimation() != null)
            leftThrowCard.clearAnimation();

        bottomCardView.setVisibility(View.INVISIBLE);
        animatedIcon.setVisibility(View.INVISIBLE);

        firstTimeEnter = true;
        bidEnabled = true;
        canTap = true;
        centerCardsShown = true;
        gameActive = true;
        animateEnabled = true;
        turnEnabled = true;


        for (int j = 0; j < 4; j++) {
            seatBidPoints[j] = 0;
            seatTrickPoints[j] = 0;
            playerPassed[j] = false;
            seatFlags[j] = false;
        }

        // This line runs after the seat numbers are restored, so it clears slots 1, 2, 3 and 0 of
        // seatPoints.
        seatPoints[SEAT_RIGHT] = seatPoints[SEAT_LEFT] = seatPoints[SEAT_TOP] = seatPoints[0] = 0;

        ((TextView) findViewById(R.id.tvUserTeamPointsValue)).setText("0");
        ((TextView) findViewById(R.id.tvOpponentsTeamPointsValue)).setText("0");
        bottomBidText.setVisibility(View.INVISIBLE);
        bottomBidView.setVisibility(View.INVISIBLE);
        leftBidText.setVisibility(View.INVISIBLE);
        bottomPointsLabel.setVisibility(View.INVISIBLE);
        ((TextView) findViewById(R.id.tv_BU_Points)).setText("0");
        ((TextView) findViewById(R.id.tv_TU_Points)).setText("0");
        ((TextView) findViewById(R.id.tv_RU_Points)).setText("0");
        ((TextView) findViewById(R.id.tv_LU_Points)).setText("0");

        findWinViews();
        GamePreferences.setTrumpSuit("");
        // This first pass removes every dealt card from its parent view. Only then is each hand
        // list emptied, so no card view is left attached to the table.
        for (int i = 0; i < GameUtils.cacheMap.size(); i++) {
            for (int j = 0; j < GameUtils.cacheMap.get(i).cards.size(); j++) {
                GameUtils.cacheMap.get(i).cards.get(j).setVisibility(View.GONE);
                if (GameUtils.cacheMap.get(i).cards.get(j).getParent() != null)
                    ((ViewGroup) GameUtils.cacheMap.get(i).cards.get(j).getParent()).removeView(GameUtils.cacheMap.get(i).cards.get(j));
            }
            GameUtils.cacheMap.get(i).cards.clear();
        }
        ((FrameLayout) findViewById(R.id.frmUserCards)).removeAllViews();

        // This null check runs only after the loop above has already called cacheMap.size(). A
        // null cacheMap would throw before it is reached.
        if (GameUtils.cacheMap != null) {
            for (int i = 0; i < GameUtils.cacheMap.size(); i++) {
                if (GameUtils.cacheMap.get(i) != null)
                    GameUtils.cacheMap.get(i).cards.clear();
            }
            for (int i = 0; i < GameUtils.cacheMap.size(); i++) {
                GameUtils.cacheMap.get(i).cards.clear();
                // Computer players running low on coins get a fresh identity and bankroll
                if (i != 0) {
                    // Only seats 1 to 3 are refreshed; seat 0 keeps its coins. The threshold is
                    // four base bets, so with baseBet 100 a seat under 400 coins is reseeded.
                    if (GameUtils.cacheMap.get(i).coin < (baseBet * 4)) {
                        int nxt = drawRandomIndex();
                        // The new bankroll is between 31 and 50 base bets, because nextInt(20)
                        // returns 0 to 19. With baseBet 100 that is 3100 to 5000 coins.
                        GameUtils.cacheMap.get(i).updateCoins((50 - new Random().nextInt(20)) * baseBet);
                        GameUtils.cacheMap.get(i).setName(GameUtils.playerNames[nxt]);
                        // wins takes the same image id as the avatar, so both come from the index
                        // drawn just above.
                        GameUtils.cacheMap.get(i).wins = GameUtils.cardImageIds[nxt];
                        GameUtils.cacheMap.get(i).avatar.setImageResource(GameUtils.cardImageIds[nxt]);
                        GameUtils.cacheMap.get(i).avatarIndex = nxt;
                    }
                }
            }
            // The loop starts at 1, so the badge at index 0 keeps its current visibility.
            for (int i = 1; i < cardBadges.length; i++)
                cardBadges[i].setVisibility(View.INVISIBLE);
        }

    }

    public final void showSortedCards() {
        Log.d("LL__bottomUserCards",""+GameUtils.cacheMap.get(0).cards.toString());
        // All four hands are sorted in their natural order before the user's cards are shown and
        // dealt, so index k in a hand matches position k on screen.
        Collections.sort(GameUtils.cacheMap.get(0).cards);
        Collections.sort(GameUtils.cacheMap.get(SEAT_RIGHT).cards);
        Collections.sort(GameUtils.cacheMap.get(SEAT_TOP).cards);
        Collections.sort(GameUtils.cacheMap.get(SEAT_LEFT).cards);
        try {
            for (int i = 0; i < GameUtils.cacheMap.get(0).cards.size(); i++) {
                GameUtils.cacheMap.get(0).cards.get(i).setVisibility(View.VISIBLE);
                String reprasantID = GameUtils.cacheMap.get(0).cards.get(i).getCardsParam();
                GameUtils.cacheMap.get(0).cards.get(i).showFace();
                // The tag is set to the card's parameter string after showFace, and
                // animateDealCards later overwrites it with getCardKey.
                GameUtils.cacheMap.get(0).cards.get(i).setTag(reprasantID);
                GameUtils.cacheMap.get(0).cards.get(i).setOnTouchListener(cardTouchHandler);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The deal animation lasts 0.6 of this value, so 300 gives a 180 ms move.
        animateDealCards(300);

    }

    public final void findWinViews() {
        // Each array is recreated with four slots indexed by seat number, so this has to run while
        // SEAT_LEFT, SEAT_TOP and SEAT_RIGHT hold 1 to 3.
        playerLayouts = new ImageView[4];
        playerLayouts[0] = findViewById(R.id.iv_win_bg_bottomUser);
        playerLayouts[SEAT_LEFT] = findViewById(R.id.iv_win_bg_leftUser);
        playerLayouts[SEAT_TOP] = findViewById(R.id.iv_win_bg_topUser);
        playerLayouts[SEAT_RIGHT] = findViewById(R.id.iv_win_bg_rightUser);
        starFrames = new FrameLayout[4];
        starFrames[0] = findViewById(R.id.frm_win_bottomUser);
        starFrames[SEAT_LEFT] = findViewById(R.id.frm_win_leftUser);
        starFrames[SEAT_TOP] = findViewById(R.id.frm_win_topUser);
        starFrames[SEAT_RIGHT] = findViewById(R.id.frm_win_rightUser);
        bannerLayouts = new LinearLayout[4];
        bannerLayouts[0] = findViewById(R.id.bottomWinAnim);
        bannerLayouts[SEAT_LEFT] = findViewById(R.id.leftWinAnim);
        bannerLayouts[SEAT_TOP] = findViewById(R.id.topWinAnim);
        bannerLayouts[SEAT_RIGHT] = findViewById(R.id.rightWinAnim);
        avatarViews = new RoundedImageView[4];
        avatarViews[0] = findViewById(R.id.ivUserBottomPic);
        avatarViews[SEAT_LEFT] = findViewById(R.id.ivUserLeftPic);
        avatarViews[SEAT_TOP] = findViewById(R.id.ivUserTopPic);
        avatarViews[SEAT_RIGHT] = findViewById(R.id.ivUserRightPic);
    }

    // X positions of a hand of the given size, spread symmetrically around the seventh card slot
    public final float[] computeCardPositions(int count) {
        float[] positions = new float[count];

        int[] loc = new int[2];
        findViewById(R.id.ivMyCard7).getLocationInWindow(loc);
        ArrayList<Float> pos = new ArrayList<>();

        // Neighbouring cards overlap, each one showing three quarters of its width. With cardWidth
        // 80 the step is 60.
        float step = cardWidth * 0.75f;
        // An even count leaves no card on the centre. With 4 cards and step 60, the offsets are
        // -90, -30, 30 and 90.
        if (count % 2 == 0) {
            for (int i = 0; i < count / 2; i++) {
                float x = step / 2 + (i * step);
                pos.add(x);
                pos.add(0, -x);
            }
        } else {
            // An odd count puts one card on the centre. With 3 cards and step 60, the offsets are
            // -60, 0 and 60.
            pos.add(0f);
            for (int i = 0; i < count / 2; i++) {
                float x = (i + 1) * step;
                pos.add(x);
                pos.add(0, -x);
            }
        }

        for (int i = 0; i < count; i++) {
            // Offsets are cut to whole pixels before the slot's window X is added. An empty hand
            // gives an empty array.
            positions[i] = loc[0] + pos.get(i).intValue();
        }
        return positions;
    }

    // Restarts from the splash screen when the stored process id belongs to another process
    public final boolean checkProcessRestart() {
        // A stored pid of 0 means nothing was recorded. If the stored pid matches this process,
        // the activity carries on; a different pid means the process was recreated.
        if (GamePreferences.getPid() == 0 || GamePreferences.getPid() == android.os.Process.myPid()) {
            return false;
        }
        Log.d("MyPID__" + getClass().getSimpleName(), "GamePreferences.getPid() != android.os.Process.myPid(): -------->   " + android.os.Process.myPid());
        // The static instance is cleared before finishing, so nothing keeps pointing at this
        // activity after the task is closed.
        activeInstance = null;
        finishAffinity();
        startActivity(new Intent(this, Splash.class));
        return true;
    }

    public final void setupPointCards() {
        // Point cards keep a 36:48 width-to-height ratio. If scaleSize(48) is 96, the card is 72
        // by 96.
        int pointw = 36 * scaleSize(48) / 48;
        int pointh = scaleSize(48);
        findViewById(R.id.OpponentPointCardCover).setRotation(0);
        findViewById(R.id.UserPointCardCover).setRotation(0);
        findViewById(R.id.UserPointCardCover).setVisibility(View.VISIBLE);
        findViewById(R.id.UserPointCard).setVisibility(View.VISIBLE);
        findViewById(R.id.OpponentPointCardCover).setVisibility(View.VISIBLE);
        findViewById(R.id.OpponentPointCard).setVisibility(View.VISIBLE);
        opponentRoundScore = 0;
        userRoundScore = 0;

        FrameLayout.LayoutParams par = (FrameLayout.LayoutParams) findViewById(R.id.UserPointCard).getLayoutParams();
        par.setMargins(0, 0, 0, 0);
        par.width = pointw;
        par.height = pointh;
        findViewById(R.id.UserPointCard).setLayoutParams(par);

        par = (FrameLayout.LayoutParams) findViewById(R.id.UserPointCardCover).getLayoutParams();
        par.setMargins(0, 0, 0, 0);
        par.width = pointw;
        par.height = pointh;
        findViewById(R.id.UserPointCardCover).setLayoutParams(par);

        par = (FrameLayout.LayoutParams) findViewById(R.id.OpponentPointCard).getLayoutParams();
        par.setMargins(0, 0, 0, 0);
        par.width = pointw;
        par.height = pointh;
        findViewById(R.id.OpponentPointCard).setLayoutParams(par);

        par = (FrameLayout.LayoutParams) findViewById(R.id.OpponentPointCardCover).getLayoutParams();
        par.setMargins(0, 0, 0, 0);
        par.width = pointw;
        par.height = pointh;
        findViewById(R.id.OpponentPointCardCover).setLayoutParams(par);

        pointCardCovered = false;
        ((TextView) findViewById(R.id.tvTopUserPointCard)).setText("Your Score : "+userRoundScore);

        ViewHelpers.appendAndSetText(new StringBuilder("Oppo. Score : "),opponentRoundScore, findViewById(R.id.tvTopOpponentPointCard));
    }

    /*#region animateDealCardsOnFirstScreen */
    public final void animateDealCards(int delay) {
        // Returns early when no hand exists. Note that a null first seat entry still throws here.
        if (GameUtils.cacheMap == null || GameUtils.cacheMap.get(0).cards == null)
            return;

        int screenHeight = GamePreferences.getScreenHeight();
        // The row of the offset and rotation tables is picked by hand size minus one, so the
        // tables need a row for every hand size that can occur.
        int posIndex = GameUtils.cacheMap.get(0).cards.size() - 1;
        int size = GameUtils.cacheMap.get(0).cards.size();
        float[] xPos = computeCardPositions(size);

        for (int k = 0; k < size; k++) {
            CardView card = GameUtils.cacheMap.get(0).cards.get(k);
            refreshCard(card);
            card.setVisibility(View.VISIBLE);
            card.showFace();
            card.bringToFront();
            card.setTag(card.getCardKey());
            PropertyValuesHolder p1 = PropertyValuesHolder.ofFloat(View.X, xPos[k]);
            // The vertical lift from the table row is scaled by cardHeight/cardPadding. This means
            // cardPadding must not be 0, or the integer division throws.
            PropertyValuesHolder p2 = PropertyValuesHolder.ofFloat(View.Y, screenHeight - (1.36f * cardHeight + sequenceOffsets[posIndex][k] * cardHeight / cardPadding));
            PropertyValuesHolder p3 = PropertyValuesHolder.ofFloat(View.ROTATION, sequenceSpacings[posIndex][k]);

            ObjectAnimator cardAnim = ObjectAnimator.ofPropertyValuesHolder(card, p1, p2, p3);
            cardAnim.setDuration((long) (delay * 0.6f));
            cardAnim.start();
        }
    }

    /*#endregion*/
    public final boolean hasDoubleTrumpPair(ArrayList<CardView> cards) {
        // This always returns false unless doubles are allowed in the current round.
        if (!doubleAllowed)
            return false;

        int count = 0;
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).getSuit().contentEquals(GamePreferences.getTrumpSuit())) {
                // Only trump cards of rank 5 or 6 are counted. The pair is reported only when
                // exactly two of them are in the list.
                if (cards.get(i).getRank() == 5 || cards.get(i).getRank() == 6)
                    count++;
            }
        }
        return count == 2;
    }

    /**
     * Seat 0 chooses through a dialog and the method returns at once; seats SEAT_RIGHT, SEAT_TOP
     * and SEAT_LEFT show a thinking label, schedule a follow-up task and then pick a suit here
     * from their own hand. Any other seat value leaves list null, so the loop below throws.
     */
    public final void decideTrump(int seat) {
        // This clears the previous turn state before any of the bid labels are hidden, so a label
        // from the bidding round cannot stay on screen.
        resetTurn(-1);

        leftBidText.setVisibility(View.INVISIBLE);

        bottomPointsLabel.setVisibility(View.INVISIBLE);
        bottomBidText.setVisibility(View.INVISIBLE);
        bottomBidView.setVisibility(View.INVISIBLE);
        // Seat 0 picks the trump suit from a dialog
        if (seat == 0) {
            Dialog dialog = new Dialog(Playing29Card.this, R.style.Theme_Transparent);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.set_trump_layout);
            dialog.setCancelable(false);
            dialog.getWindow().getAttributes().windowAnimations = R.style.ScalePopupAnimation;
            int h = scaleSize(191);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) dialog.findViewById(R.id.trump_center_frame).getLayoutParams();
            // The frame keeps its 503:191 shape at every scale, so a scaled height of 191 gives a
            // width of 503 and a bottom margin of 30.
            int w = h * 503 / 191;
            params.width = w;
            params.height = h;
            params.bottomMargin = h * 30 / 191;
            int th = scaleSize(35);
            // The title keeps its 210:35 shape, and its margins scale with it: a height of 35
            // gives a top margin of 10 and a right margin of 7.
            int tw = th * 210 / 35;
            TextView title = dialog.findViewById(R.id.trump_title);
            FrameLayout.LayoutParams lp = ((FrameLayout.LayoutParams) title.getLayoutParams());
            lp.height = th;
            lp.width = tw;
            lp.topMargin = th * 10 / 35;
            lp.rightMargin = th * 7 / 35;
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(19));
            title.setTypeface(GamePreferences.boldTypeface);
            FrameLayout.LayoutParams trampheadercontainer = (FrameLayout.LayoutParams) dialog.findViewById(R.id.lltrumpSet).getLayoutParams();
            trampheadercontainer.topMargin = scaleSize(20);
            LinearLayout.LayoutParams SuitHolder = (LinearLayout.LayoutParams) dialog.findViewById(R.id.frm1).getLayoutParams();
            int suitSize = scaleSize(67);
            SuitHolder.height = suitSize;
            SuitHolder.width = suitSize;
            // The margin is 10/75 of the holder height, not 10/67. A scaled height of 67 therefore
            // gives 67 * 10 / 75 = 8 in integer division.
            SuitHolder.rightMargin = SuitHolder.height * 10 / 75;

            // All four holders share one LayoutParams object, so frm1 through frm5 get the same
            // size and right margin. A later change to that object would reach all of them.
            dialog.findViewById(R.id.frm2).setLayoutParams(SuitHolder);
            dialog.findViewById(R.id.frm3).setLayoutParams(SuitHolder);
            dialog.findViewById(R.id.frm4).setLayoutParams(SuitHolder);
            dialog.findViewById(R.id.frm5).setLayoutParams(SuitHolder);
            LinearLayout.LayoutParams SuitHolderNoMargin = (LinearLayout.LayoutParams) dialog.findViewById(R.id.frm6).getLayoutParams();
            // The last holder gets the same size as the others but keeps its own params, so it has
            // no right margin.
            SuitHolderNoMargin.width = SuitHolderNoMargin.height = scaleSize(67);

            FrameLayout.LayoutParams suit = (FrameLayout.LayoutParams) ((ImageView) dialog.findViewById(R.id.trump_spread)).getLayoutParams();
            suit.height = scaleSize(47);
            // Each suit image keeps its own aspect ratio, with the width derived from the scaled
            // height. For example, a height of 47 gives a width of 45.
            suit.width = suit.height * 45 / 47;
            suit = (FrameLayout.LayoutParams) ((ImageView) dialog.findViewById(R.id.trump_heart)).getLayoutParams();
            suit.height = scaleSize(45);
            suit.width = suit.height * 50 / 45;
            suit = (FrameLayout.LayoutParams) ((ImageView) dialog.findViewById(R.id.trump_club)).getLayoutParams();
            suit.height = scaleSize(52);
            suit.width = suit.height * 50 / 52;
            suit = (FrameLayout.LayoutParams) ((ImageView) dialog.findViewById(R.id.trump_diamond)).getLayoutParams();
            suit.height = scaleSize(56);
            suit.width = suit.height * 50 / 56;
            suit = (FrameLayout.LayoutParams) ((ImageView) dialog.findViewById(R.id.trump_seventhCard)).getLayoutParams();
            suit.height = scaleSize(54);
            suit.width = suit.height * 40 / 54;
            ImageView jk = dialog.findViewById(R.id.trump_JokerCard);
            jk.setBackgroundResource(R.drawable.joker);
            suit = (FrameLayout.LayoutParams) jk.getLayoutParams();
            suit.width = suit.height = scaleSize(59);

            dialog.findViewById(R.id.frm2).setOnClickListener(new KeyPrefDismissClickListener(this, dialog));
            dialog.findViewById(R.id.frm3).setOnClickListener(new LeftPrefDismissClickListener(this, dialog));
            dialog.findViewById(R.id.frm4).setOnClickListener(new PrefDismissClickListener(this, dialog));
            dialog.findViewById(R.id.frm5).setOnClickListener(new ChoiceDismissListener(this, dialog));
            dialog.findViewById(R.id.frm1).setOnClickListener(new ResetCancelListener(this, dialog));
            dialog.findViewById(R.id.frm6).setOnClickListener(new ChoiceClearListener(this, dialog));
            dialog.setOnCancelListener(new l_2(this, 1));
            // The dialog is only shown while the activity is still alive; showing it after the
            // activity finishes would fail with a window token error.
            if (!isFinishing() && !dialog.isShowing()) {
                // The window is made non-focusable while it is shown, so it can copy the
                // activity's system UI visibility before it takes focus. Focus is restored right
                // after.
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                dialog.show();
                dialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                this.overridePendingTransition(R.anim.scale_alpha_in, 0);
            }
            return;
        }
        ArrayList list = null;
        if (seat == SEAT_RIGHT) {
            list = ((PlayerData) GameUtils.cacheMap.get(SEAT_RIGHT)).cards;
            roundMessage.bringToFront();
            roundMessage.setVisibility(View.VISIBLE);
            roundMessage.setText("\t\t" + ((PlayerData) GameUtils.cacheMap.get(SEAT_RIGHT)).getName() + " Selecting Trump Suit\t\t");
            bottomBidText.setVisibility(View.VISIBLE);
            bottomBidText.setText(R.string.ThinkingText);
            // With no handler, no follow-up is scheduled, but the suit is still chosen and stored
            // below.
            if (handler != null)
                handler.postDelayed(new CardActionTask(this, 10), thinkDelayMs);
        }
        if (seat == SEAT_TOP) {
            list = ((PlayerData) GameUtils.cacheMap.get(SEAT_TOP)).cards;
            roundMessage.bringToFront();
            roundMessage.setVisibility(View.VISIBLE);
            roundMessage.setText("\t\t" + ((PlayerData) GameUtils.cacheMap.get(SEAT_TOP)).getName() + " Selecting Trump Suit\t\t");
            bottomBidView.setVisibility(View.VISIBLE);
            bottomBidView.setText(R.string.ThinkingText);
            if (handler != null)
                handler.postDelayed(new CardActionTask(this, 11), thinkDelayMs);
        }
        if (seat == SEAT_LEFT) {
            list = ((PlayerData) GameUtils.cacheMap.get(SEAT_LEFT)).cards;
            roundMessage.bringToFront();
            roundMessage.setVisibility(View.VISIBLE);
            roundMessage.setText("\t\t" + ((PlayerData) GameUtils.cacheMap.get(SEAT_LEFT)).getName() + " Selecting Trump Suit\t\t");
            leftBidText.setVisibility(View.VISIBLE);
            leftBidText.setText(R.string.ThinkingText);
            if (handler != null)
                handler.postDelayed(new CardActionTask(this, 12), thinkDelayMs);
        }

        // Count the cards of each suit, grouped by rank: 1, 2, 3 or 4, and up to 6
        int kCount = 0, kRank1 = 0, kRank2 = 0, kRank34 = 0, kRank56 = 0;
        int lCount = 0, lRank1 = 0, lRank2 = 0, lRank34 = 0, lRank56 = 0;
        int fCount = 0, fRank1 = 0, fRank2 = 0, fRank34 = 0, fRank56 = 0;
        int cCount = 0, cRank1 = 0, cRank2 = 0, cRank34 = 0, cRank56 = 0;
        for (int i = 0; i < list.size(); i++) {
            if (((CardView) list.get(i)).getSuit().contentEquals("k")) {
                kCount++;
                if (((CardView) list.get(i)).getRank() == 1) {
                    kRank1++;
                } else if (((CardView) list.get(i)).getRank() == 2) {
                    kRank2++;
                } else if (((CardView) list.get(i)).getRank() == 3 || ((CardView) list.get(i)).getRank() == 4) {
                    kRank34++;
                } else if (((CardView) list.get(i)).getRank() <= 6) {
                    kRank56++;
                }
            } else if (((CardView) list.get(i)).getSuit().contentEquals("l")) {
                lCount++;
                if (((CardView) list.get(i)).getRank() == 1) {
                    lRank1++;
                } else if (((CardView) list.get(i)).getRank() == 2) {
                    lRank2++;
                } else if (((CardView) list.get(i)).getRank() == 3 || ((CardView) list.get(i)).getRank() == 4) {
                    lRank34++;
                } else if (((CardView) list.get(i)).getRank() <= 6) {
                    lRank56++;
                }
            } else if (((CardView) list.get(i)).getSuit().contentEquals("f")) {
                fCount++;
                if (((CardView) list.get(i)).getRank() == 1) {
                    fRank1++;
                } else if (((CardView) list.get(i)).getRank() == 2) {
                    fRank2++;
                } else if (((CardView) list.get(i)).getRank() == 3 || ((CardView) list.get(i)).getRank() == 4) {
                    fRank34++;
                } else if (((CardView) list.get(i)).getRank() <= 6) {
                    fRank56++;
                }
            } else if (((CardView) list.get(i)).getSuit().contentEquals("c")) {
                cCount++;
                if (((CardView) list.get(i)).getRank() == 1) {
                    cRank1++;
                } else if (((CardView) list.get(i)).getRank() == 2) {
                    cRank2++;
                } else if (((CardView) list.get(i)).getRank() == 3 || ((CardView) list.get(i)).getRank() == 4) {
                    cRank34++;
                } else if (((CardView) list.get(i)).getRank() <= 6) {
                    cRank56++;
                }
            }
        }


        // Look for a rank 5 and rank 6 pair of the same suit
        Boolean ifCard5Present = false;
        String CommonSuit = "";
        // This sorts the hand itself, not a copy, so the seat's card order changes. The pair test
        // below relies on the sort placing a rank 5 directly before a rank 6 of the same suit.
        Collections.sort(list);
        // Only the first matching pair is found. A hand with fewer than two cards skips the loop,
        // which leaves ifCard5Present false and CommonSuit empty.
        for (int i = 0; i < list.size() - 1; i++) {

            if (((CardView) list.get(i)).getRank() == 5) {
                if (((CardView) list.get(i + 1)).getRank() == 6) {
                    if (((CardView) list.get(i)).getSuit().equals(((CardView) list.get(i + 1)).getSuit())) {
                        ifCard5Present = true;
                        CommonSuit = (((CardView) list.get(i)).getSuit());
                        break;
                    }

                }
            }
        }


        String trumpSuit = "";
        // Three or more cards of one suit win outright, checked in the order k, l, c, f. This
        // order is not the same as the order of the two-card checks that follow.
        if (kCount >= 3) {
            trumpSuit = "k";
        } else {
            if (lCount >= 3) {
                trumpSuit = "l";
            } else if (cCount >= 3) {
                trumpSuit = "c";
            } else if (fCount >= 3) {
                trumpSuit = "f";
            } else if (kCount == 2 && (kCount == lCount || kCount == cCount || kCount == fCount) && kRank1 != 0) {
                if (kRank1 + kRank2 == 2) {
                    trumpSuit = "k";
                } else if (ifCard5Present) {
                    trumpSuit = CommonSuit;
                } else if (((kRank1 == lRank1 && kRank2 >= lRank2) || (kRank1 == fRank1 && kRank2 >= fRank2) || (kRank1 == cRank1 && kRank2 >= cRank2)) && kRank2 != 0) {
                    trumpSuit = "k";
                } else if (kRank1 == lRank1 && kRank2 < lRank2) {
                    trumpSuit = "l";
                } else if (kRank1 == fRank1 && kRank2 < fRank2) {
                    trumpSuit = "f";
                } else if (kRank1 == cRank1 && kRank2 < cRank2) {
                    trumpSuit = "c";
                }


            } else if (lCount == 2 && (lCount == cCount || lCount == fCount) && lRank1 != 0) {
                if (lRank1 + lRank2 == 2) {
                    trumpSuit = "l";
                } else if (ifCard5Present) {
                    trumpSuit = CommonSuit;
                }
                // This is a separate if rather than else-if, so it can overwrite a choice just
                // made from two top cards or from the rank 5 and 6 pair.
                if (((lRank1 == fRank1 && lRank2 >= fRank2) || (lRank1 == cRank1 && lRank2 >= cRank2)) && lRank2 != 0) {
                    trumpSuit = "l";
                } else if (lRank1 == fRank1 && lRank2 < fRank2) {
                    trumpSuit = "f";
                } else if (lRank1 == cRank1 && lRank2 < cRank2) {
                    trumpSuit = "c";
                }


            } else if (cCount == 2 && cCount == fCount && cRank1 != 0) {
                if (cRank1 + cRank2 == 2) {
                    trumpSuit = "c";
                } else if (ifCard5Present) {
                    trumpSuit = CommonSuit;
                }
                // As in the l branch, this can overwrite the choice made just above.
                if (cRank1 == fRank1 && cRank2 >= fRank2 && cRank2 != 0) {
                    trumpSuit = "c";
                } else if (cRank1 == fRank1 && cRank2 < fRank2) {
                    trumpSuit = "f";
                }


            } else if (fCount == 2 && fRank1 != 0) {
                // With two f cards and a rank 1, f is chosen unless a rank 5 and 6 pair exists and
                // the two cards are not both rank 1 or 2. In that case the pair's suit is used.
                if (fRank1 + fRank2 == 2 || !ifCard5Present) {
                    trumpSuit = "f";
                } else {
                    trumpSuit = CommonSuit;
                }

            }
        }

        // These fallbacks run only while no suit is set. A two-card suit wins if it holds at least
        // two rank 1 or 2 cards. Otherwise the rank 5 and 6 pair's suit is used, if there is one.
        if (trumpSuit.isEmpty() && kCount == 2) {
            if (kRank1 + kRank2 >= 2) {
                trumpSuit = "k";
            } else if (ifCard5Present) {
                trumpSuit = CommonSuit;
            }
        }
        if (trumpSuit.isEmpty() && lCount == 2) {
            if (lRank1 + lRank2 >= 2) {
                trumpSuit = "l";
            } else if (ifCard5Present) {
                trumpSuit = CommonSuit;
            }
        }

        if (trumpSuit.isEmpty() && fCount == 2) {
            if (fRank1 + fRank2 >= 2) {
                trumpSuit = "f";
            } else if (ifCard5Present) {
                trumpSuit = CommonSuit;
            }
        }

        if (trumpSuit.isEmpty() && cCount == 2) {
            if (cRank1 + cRank2 >= 2) {
                trumpSuit = "c";
            } else if (ifCard5Present) {
                trumpSuit = CommonSuit;
            }
        }

        // Still no suit: pick by the highest ranks held, breaking ties on lower ranks
        if (trumpSuit.isEmpty()) {
            if (kRank1 >= lRank1 && kRank1 >= fRank1 && kRank1 >= cRank1 && kRank1 != 0) {

                // This condition passes if k ties any one suit, even if another suit with the same
                // rank 1 count has more rank 2 cards.
                if (((kRank1 == lRank1 && kRank2 >= lRank2) || (kRank1 == fRank1 && kRank2 >= fRank2) || (kRank1 == cRank1 && kRank2 >= cRank2)) && kRank2 != 0) {
                    trumpSuit = "k";
                } else if (kRank1 == lRank1 && kRank2 < lRank2) {
                    trumpSuit = "l";
                } else if (kRank1 == fRank1 && kRank2 < fRank2) {
                    trumpSuit = "f";
                } else if (kRank1 == cRank1 && kRank2 < cRank2) {
                    trumpSuit = "c";
                } else if (((kRank1 == lRank1 && kRank34 >= lRank34) || (kRank1 == fRank1 && kRank34 >= fRank34) || (kRank1 == cRank1 && kRank34 >= cRank34)) && kRank34 != 0) {
                    trumpSuit = "k";
                } else if (kRank1 == lRank1 && kRank34 < lRank34) {
                    trumpSuit = "l";
                } else if (kRank1 == fRank1 && kRank34 < fRank34) {
                    trumpSuit = "f";
                } else if (kRank1 == cRank1 && kRank34 < cRank34) {
                    trumpSuit = "c";
                } else if ((kRank1 == lRank1 && kRank56 >= lRank56) || (kRank1 == fRank1 && kRank56 >= fRank56) || (kRank1 == cRank1 && kRank56 >= cRank56)) {
                    trumpSuit = "k";
                } else if (kRank1 == lRank1 && kRank56 < lRank56) {
                    trumpSuit = "l";
                } else if (kRank1 == fRank1 && kRank56 < fRank56) {
                    trumpSuit = "f";
                } else if (kRank1 == cRank1 && kRank56 < cRank56) {
                    trumpSuit = "c";
                } else {
                    trumpSuit = "k";
                }

            } else if (lRank1 > kRank1 && lRank1 >= fRank1 && lRank1 >= cRank1 && lRank1 != 0) {
                if (((lRank1 == fRank1 && lRank2 >= fRank2) || (lRank1 == cRank1 && lRank2 >= cRank2)) && lRank2 != 0) {
                    trumpSuit = "l";
                } else if (lRank1 == fRank1 && lRank2 < fRank2) {
                    trumpSuit = "f";
                } else if (lRank1 == cRank1 && lRank2 < cRank2) {
                    trumpSuit = "c";
                } else if (((lRank1 == fRank1 && lRank34 >= fRank34) || (lRank1 == cRank1 && lRank34 >= cRank34)) && lRank34 != 0) {
                    trumpSuit = "l";
                } else if (lRank1 == fRank1 && lRank34 < fRank34) {
                    trumpSuit = "f";
                } else if (lRank1 == cRank1 && lRank34 < cRank34) {
                    trumpSuit = "c";
                } else if ((lRank1 == fRank1 && lRank56 >= fRank56) || (lRank1 == cRank1 && lRank56 >= cRank56)) {
                    trumpSuit = "l";
                } else if (lRank1 == fRank1 && lRank56 < fRank56) {
                    trumpSuit = "f";
                } else if (lRank1 == cRank1 && lRank56 < cRank56) {
                    trumpSuit = "c";
                } else {
                    trumpSuit = "l";
                }


            } else if (fRank1 > kRank1 && fRank1 > lRank1 && fRank1 >= cRank1 && fRank1 != 0) {
                if (fRank1 == cRank1 && fRank2 >= cRank2 && fRank2 != 0) {
                    trumpSuit = "f";
                } else if (fRank1 == cRank1 && fRank2 < cRank2) {
                    trumpSuit = "c";
                } else if (fRank1 == cRank1 && fRank34 >= cRank34 && fRank34 != 0) {
                    trumpSuit = "f";
                } else if (fRank1 == cRank1 && fRank34 < cRank34) {
                    trumpSuit = "c";
                } else if (fRank1 == cRank1 && fRank56 < cRank56) {
                    trumpSuit = "c";
                } else {
                    trumpSuit = "f";
                }


            } else if (cRank1 > kRank1 && cRank1 > fRank1 && cRank1 > lRank1 && cRank1 != 0) {
                trumpSuit = "c";

            } else if (kRank2 >= lRank2 && kRank2 >= fRank2 && kRank2 >= cRank2 && kRank2 != 0) {
                if (((kRank2 == lRank2 && kRank34 >= lRank34) || (kRank2 == fRank2 && kRank34 >= fRank34) || (kRank2 == cRank2 && kRank34 >= cRank34)) && kRank34 != 0) {
                    trumpSuit = "k";
                } else if (kRank2 == lRank2 && kRank34 < lRank34) {
                    trumpSuit = "l";
                } else if (kRank2 == fRank2 && kRank34 < fRank34) {
                    trumpSuit = "f";
                } else if (kRank2 == cRank2 && kRank34 < cRank34) {
                    trumpSuit = "c";
                } else if ((kRank2 == lRank2 && kRank56 >= lRank56) || (kRank2 == fRank2 && kRank56 >= fRank56) || (kRank2 == cRank2 && kRank56 >= cRank56)) {
                    // When the rank counts tie and k has no rank 5 or 6 card, a suit with more
                    // cards in total is preferred over k.
                    if (lCount > kCount && kRank56 == 0) {
                        trumpSuit = "l";
                    } else if (fCount > kCount && kRank56 == 0) {
                        trumpSuit = "f";
                    } else if (cCount > kCount && kRank56 == 0) {
                        trumpSuit = "c";
                    } else {
                        trumpSuit = "k";
                    }
                } else if (kRank2 == lRank2 && kRank56 < lRank56) {
                    trumpSuit = "l";
                } else if (kRank2 == fRank2 && kRank56 < fRank56) {
                    trumpSuit = "f";
                } else if (kRank2 == cRank2 && kRank56 < cRank56) {
                    trumpSuit = "c";
                } else {
                    trumpSuit = "k";
                }

            } else if (lRank2 > kRank2 && lRank2 >= fRank2 && lRank2 >= cRank2 && lRank2 != 0) {
                if (((lRank2 == fRank2 && lRank34 >= fRank34) || (lRank2 == cRank2 && lRank34 >= cRank34)) && lRank34 != 0) {
                    trumpSuit = "l";
                } else if (lRank2 == fRank2 && lRank34 < fRank34) {
                    trumpSuit = "f";
                } else if (lRank2 == cRank2 && lRank34 < cRank34) {
                    trumpSuit = "c";
                } else if ((lRank2 == fRank2 && lRank56 >= fRank56) || (lRank2 == cRank2 && lRank56 >= cRank56)) {
                    if (fCount > lCount && lRank56 == 0) {
                        trumpSuit = "f";
                    } else if (cCount > lCount && lRank56 == 0) {
                        trumpSuit = "c";
                    } else {
                        trumpSuit = "l";
                    }
                } else if (lRank2 == fRank2 && lRank56 < fRank56) {
                    trumpSuit = "f";
                } else if (lRank2 == cRank2 && lRank56 < cRank56) {
                    trumpSuit = "c";
                } else {
                    trumpSuit = "l";
                }

            } else if (fRank2 > kRank2 && fRank2 > lRank2 && fRank2 >= cRank2 && fRank2 != 0) {
                if (fRank2 == cRank2 && fRank34 >= cRank34 && fRank34 != 0) {
                    trumpSuit = "f";
                } else if (fRank2 == cRank2 && fRank34 < cRank34) {
                    trumpSuit = "c";
                } else if (fRank2 == cRank2 && fRank56 >= cRank56) {
                    if (cCount > fCount && fRank56 == 0) {
                        trumpSuit = "c";
                    } else {
                        trumpSuit = "f";
                    }
                } else if (fRank2 == cRank2 && fRank56 < cRank56) {
                    trumpSuit = "c";
                } else {
                    trumpSuit = "f";
                }

            } else if (cRank2 > kRank2 && cRank2 > fRank2 && cRank2 > lRank2 && cRank2 != 0) {
                trumpSuit = "c";

            } else if (kRank34 >= lRank34 && kRank34 >= fRank34 && kRank34 >= cRank34 && kRank34 != 0) {
                if ((kRank34 == lRank34 && kRank56 >= lRank56) || (kRank34 == fRank34 && kRank56 >= fRank56) || (kRank34 == cRank34 && kRank56 >= cRank56)) {
                    trumpSuit = "k";
                } else if (kRank34 == lRank34 && kRank56 < lRank56) {
                    trumpSuit = "l";
                } else if (kRank34 == fRank34 && kRank56 < fRank56) {
                    trumpSuit = "f";
                } else if (kRank34 == cRank34 && kRank56 < cRank56) {
                    trumpSuit = "c";
                } else {
                    trumpSuit = "k";
                }

            } else if (lRank34 >= kRank34 && lRank34 >= fRank34 && lRank34 >= cRank34 && lRank34 != 0) {
                if ((lRank34 == fRank34 && lRank56 >= fRank56) || (lRank34 == cRank34 && lRank56 >= cRank56)) {
                    trumpSuit = "l";
                } else if (lRank34 == fRank34 && lRank56 < fRank56) {
                    trumpSuit = "f";
                } else if (lRank34 == cRank34 && lRank56 < cRank56) {
                    trumpSuit = "c";
                } else {
                    trumpSuit = "l";
                }

            } else if (fRank34 >= kRank34 && fRank34 > lRank34 && fRank34 >= cRank34 && fRank34 != 0) {
                if (fRank34 == cRank34 && fRank56 < cRank56) {
                    trumpSuit = "c";
                } else {
                    trumpSuit = "f";
                }

            } else if (cRank34 < kRank34 || cRank34 < fRank34 || cRank34 < lRank34 || cRank34 == 0) {
                if (kRank56 > fRank56 || kRank56 > cRank56 || kRank56 > lRank56) {
                    trumpSuit = "k";
                } else if (lRank56 > fRank56 || lRank56 > cRank56 || lRank56 > kRank56) {
                    trumpSuit = "l";
                } else if (fRank56 > kRank56 || fRank56 > cRank56 || fRank56 > lRank56) {
                    trumpSuit = "f";
                } else if (cRank56 <= fRank56 && cRank56 <= kRank56 && cRank56 <= lRank56) {
                    trumpSuit = "";
                } else {
                    trumpSuit = "c";
                }

            } else {
                trumpSuit = "c";
            }
        }


        // Only k, l, f and c are stored as they are. Any other value, including an empty choice,
        // is stored as "".
        if (trumpSuit.contentEquals("k")) {
            GamePreferences.setTrumpSuit("k");
        } else if (trumpSuit.contentEquals("l")) {
            GamePreferences.setTrumpSuit("l");
        } else if (trumpSuit.contentEquals("f")) {
            GamePreferences.setTrumpSuit("f");
        } else if (trumpSuit.contentEquals("c")) {
            GamePreferences.setTrumpSuit("c");
        } else {
            GamePreferences.setTrumpSuit("");
        }

        // The code-13 task runs 2500 ms after the choice whenever a handler exists, apart from the
        // earlier per-seat task.
        if (handler != null)
            handler.postDelayed(new CardActionTask(this, 13), 2500);
        return;
    }

    public final void resetSeatFlags() {
        // seatFlags is assumed to have four entries, one for each seat 0 to 3.
        for (int i = 0; i < 4; i++) this.seatFlags[i] = false;
    }

    public final void setTimersPaused(boolean paused) {
        // Pausing only sets the flag, while resuming calls resume(); both the instance scheduler
        // and the static game handler are handled, each only when it is non-null.
        if (paused) {
            if (this.handler != null) this.handler.paused = true;
            if (Playing29Card.activeDialog != null) Playing29Card.activeDialog.paused = true;
        } else {
            if (this.handler != null) this.handler.resume();
            if (Playing29Card.activeDialog != null) Playing29Card.activeDialog.resume();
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

        emitter.play((RoundedImageView) this.avatarViews[seat], 4000, new EaseInterpolator(9));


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
        ivCoin1.post(new CardImageTask(this, ivCoin2, endX, endY));
    }

    public final void showCollectCoinsDialog(int coins) {
        ArrayList list = new ArrayList();

        Window heading = null;

        // The collect entry is only listed when the saved coins plus this reward would reach the
        // coin goal; otherwise the dialog gets an empty list.
        if (GamePreferences.isMagicCoinEligible(GamePreferences.prefs.getInt(PrefKeys.MAGIC_COINS_PROGRESS, 0) + coins)) {
            list.add("a-Collect coins from magic coins");
        }

        new com.bumptech.glide.manager.t_2(this, heading, list, false);
    }

    public final void addCardToHand(String card) {

        CardView inflate = this.createCardView(card);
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
            GamePreferences.setCoins(GamePreferences.getCoins() + coins);
            showCollectCoinsDialog(coins);
            advanceRoundTimer();
            LevelUpDialog dialog = new LevelUpDialog(this, false, coins, 0L, 1);
            dialog.setCollectListener(new x4_2(coins, 9, this));
            this.dialog = dialog;
        } else {
            GameUtils.getSharedHelper(this, getApplicationContext()).showReward(this, null, new GameActionTask(coins, 0, this));
        }
    }

    public final void showMenuDialog() {
        // This returns early while either dialog is already showing, so repeated taps cannot stack
        // menus.
        if (menuDialog != null && menuDialog.isShowing()) return;
        if (GameUtils.tableSession != null && GameUtils.tableSession.isShowing()) return;

        // The settings layout with its own listener codes 5 to 8 is used only when online and the
        // new layout is off; otherwise the menu with codes 1 to 4 is used.
        if (GamePreferences.isNetworkAvailable(this) && !GamePreferences.isAdFree()) {
            GameUtils.dismissPopup();

            SettingsDialog settingDialog = new SettingsDialog(this, GameUtils.TIER_2);

            AdListener2 onCloseClick = new AdListener2(1);
            GameAction onLeaveClick = new GameAction(this, 8);
            GameAction onStoreClick = new GameAction(this, 7);
            GameAction onHelpClick = new GameAction(this, 6);
            GameAction onSoundsClick = new GameAction(this, 5);

            settingDialog.findViewById(R.id.m_na_iv_close).setOnClickListener(new ThrottledDismissListener2(settingDialog, onCloseClick));
            settingDialog.findViewById(R.id.m_na_frm_leave).setOnClickListener(new ThrottledCloseListener(settingDialog, onLeaveClick));
            settingDialog.findViewById(R.id.m_na_frm_store).setOnClickListener(new ThrottledDismissListener2(settingDialog, onStoreClick));
            settingDialog.findViewById(R.id.m_na_frm_help).setOnClickListener(new ThrottledCloseListener(settingDialog, onHelpClick));
            settingDialog.findViewById(R.id.m_na_frm_theme).setOnClickListener(new ThrottledHideListener(settingDialog, onSoundsClick));

            GameUtils.tableSession = settingDialog;

        } else {
            MenuDialog menu = new MenuDialog(this, GameUtils.TIER_2);

            AdListener2 onCloseClick = new AdListener2(0);
            GameAction onLeaveClick = new GameAction(this, 4);
            GameAction onStoreClick = new GameAction(this, 3);
            GameAction onHelpClick = new GameAction(this, 2);
            GameAction onSoundsClick = new GameAction(this, 1);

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
                for (i = 0; i < GameUtils.amountChars.length; i++) {
                    if (value == GameUtils.amountChars[i]) {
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
            cardInfo.played = false;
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
        int theme_id = GamePreferences.prefs.getInt(PrefKeys.SELECTED_TABLE, 0);
        ((ImageView) findViewById(R.id.frmPlayingTable)).setImageResource(GameUtils.tableImageIds[theme_id]);
    }

	/**
	 * Sizes and positions every view of the table from scaleSize() values. Each value is a design
	 * size scaled once, and the view's other dimensions are that scaled length times a fixed
	 * design ratio, so proportions stay the same on every screen. This must run after the view
	 * fields and bidButtons[] are bound, because it reads their layout params directly.
	 */
	public final void applyLayoutSizes() {

		int mLength = 0;

		// Cards keep a 0.7 width-to-height ratio. cardPadding is the design card height (95) and
		// is the divisor for every card-relative margin below. It is not a padding value.
		cardWidthRatio = 0.7f;
		cardPadding = 95;
		cardHeight = scaleSize(cardPadding);
		// The expression reduces to 0.7 * cardHeight. For example, cardHeight 190 gives cardWidth
		// 133. Multiplying by cardPadding before dividing keeps the double arithmetic exact before
		// the int cast.
		cardWidth = (int) (cardWidthRatio * cardPadding * cardHeight / cardPadding);

		// Miscellaneous Changes

		// 1. For Trump Card
		FrameLayout.LayoutParams layoutParamsTrumpCard = (FrameLayout.LayoutParams) findViewById(
				com.dorlario.pellatix.R.id.ivCenterTrumpCard).getLayoutParams();
		layoutParamsTrumpCard.width = cardWidth;
		layoutParamsTrumpCard.height = cardHeight;
		// Multiplying before dividing keeps integer precision. With cardHeight 190 this gives 25 *
		// 190 / 95 = 50 px. Dividing first would truncate 25/95 to 0.
		layoutParamsTrumpCard.bottomMargin = 25 * layoutParamsTrumpCard.height / cardPadding;

		// 1. For Animation Card
		FrameLayout.LayoutParams layoutParamsAnimatedCard = (FrameLayout.LayoutParams) animatedIcon.getLayoutParams();
		layoutParamsAnimatedCard.width = cardWidth;
		layoutParamsAnimatedCard.height = cardHeight;
		layoutParamsAnimatedCard.bottomMargin = 25 * layoutParamsAnimatedCard.height / cardPadding;

		// 2. Bottom Card View
		mLength = scaleSize(110);
		FrameLayout.LayoutParams layoutParamsBottomCardView = (FrameLayout.LayoutParams) bottomCardView.getLayoutParams();
		layoutParamsBottomCardView.width = cardWidth;
		layoutParamsBottomCardView.height = mLength;
		// The base length here is scaleSize(110), not the card height, so this view's height
		// follows its own design value while its width matches a card.
		layoutParamsBottomCardView.bottomMargin = 21 * layoutParamsBottomCardView.height / 110;

		// 3. Card Layout
		mLength = scaleSize(278);
		FrameLayout.LayoutParams layoutParamsCardLayout = (FrameLayout.LayoutParams) findViewById(
				com.dorlario.pellatix.R.id.frmPlayingTable).getLayoutParams();
		// The width comes from the 620:278 design proportion. For example, mLength 556 gives 1240
		// px.
		layoutParamsCardLayout.width = 620 * mLength / 278;
		layoutParamsCardLayout.height = mLength;
		layoutParamsCardLayout.topMargin = 10 * mLength / 278;

		// 4. Player Info Top
		FrameLayout.LayoutParams layoutParamsPlayerTop = (FrameLayout.LayoutParams) findViewById(
				com.dorlario.pellatix.R.id.frmUserTopContainer).getLayoutParams();
		mLength = scaleSize(45);
		layoutParamsPlayerTop.height = mLength;
		layoutParamsPlayerTop.width = 150 * mLength / 45;
		layoutParamsPlayerTop.bottomMargin = 129 * mLength / 45;

		// 5. Player Info Top
		LinearLayout.LayoutParams layoutParamsPlayerTopUserName = (LinearLayout.LayoutParams) findViewById(
				com.dorlario.pellatix.R.id.ll_userTop_bottom).getLayoutParams();
		mLength = scaleSize(35);
		layoutParamsPlayerTopUserName.height = mLength;
		layoutParamsPlayerTopUserName.width = 131 * mLength / 35;
		layoutParamsPlayerTopUserName.leftMargin = 13 * mLength / 35;

		// Paddings use the height just stored in the params, so they stay proportional to the
		// 35-unit design height.
		findViewById(com.dorlario.pellatix.R.id.ll_userTop_bottom).setPadding((17 * layoutParamsPlayerTopUserName.height) / 35,
				(2 * layoutParamsPlayerTopUserName.height / 35), (15 * layoutParamsPlayerTopUserName.height / 35), 0);

		findViewById(com.dorlario.pellatix.R.id.tvUserTopName).setPadding((7 * layoutParamsPlayerTopUserName.height / 35), 0, 0, 0);

		FrameLayout.LayoutParams layoutParamsFrmWinTopUserContainer = (FrameLayout.LayoutParams) findViewById(
				R.id.frm_win_topUser).getLayoutParams();
		// This margin goes through ScaleUtil.scaleMargin rather than scaleSize, so it follows that
		// helper's scaling rule for the given design value.
		layoutParamsFrmWinTopUserContainer.leftMargin = ScaleUtil.scaleMargin(-10, 719);

		FrameLayout.LayoutParams crown_topUser = (FrameLayout.LayoutParams) findViewById(
				com.dorlario.pellatix.R.id.iv_crown_topUser).getLayoutParams();
		mLength = scaleSize(23);
		crown_topUser.height = mLength;
		crown_topUser.width = 25 * mLength / 23;
		// Negative margins let the crown overlap the edge of its container. The same applies to
		// the other negative margins in this method.
		crown_topUser.topMargin = -6 * mLength / 23;
		crown_topUser.rightMargin = 18 * mLength / 23;
		// The fixed rotations tilt the crowns. They do not depend on scale.
		findViewById(com.dorlario.pellatix.R.id.iv_crown_topUser).setRotation(-15);
		findViewById(com.dorlario.pellatix.R.id.iv_crown_bottomUser).setRotation(-5);

		LinearLayout.LayoutParams layoutParamsCoin = (LinearLayout.LayoutParams) findViewById(
				com.dorlario.pellatix.R.id.iv_userTop_coin).getLayoutParams();
		mLength = scaleSize(11);
		layoutParamsCoin.height = mLength;
		layoutParamsCoin.width = mLength;
		layoutParamsCoin.rightMargin = 2 * mLength / 11;

		// 8. Set Top Player Icon FrameLayout ( Image, Background, name )

		FrameLayout.LayoutParams layoutParamsTopUser = (FrameLayout.LayoutParams) findViewById(
				R.id.frm_topUser).getLayoutParams();
		mLength = scaleSize(50);
		// Dividing by 1 leaves mLength unchanged, so the view is a square of the scaled size.
		layoutParamsTopUser.width = mLength / 1;
		layoutParamsTopUser.height = mLength / 1;

		FrameLayout.LayoutParams layoutParamsTopUserWinBg = (FrameLayout.LayoutParams) findViewById(
				R.id.iv_win_bg_topUser).getLayoutParams();
		mLength = scaleSize(135);
		layoutParamsTopUserWinBg.height = mLength;
		layoutParamsTopUserWinBg.width = mLength;
		layoutParamsTopUserWinBg.leftMargin = -60 * mLength / 135;

		FrameLayout.LayoutParams frm_winning_topUser = (FrameLayout.LayoutParams) findViewById(
				R.id.iv_winning_topUser).getLayoutParams();
		mLength = scaleSize(16);
		frm_winning_topUser.height = mLength;
		frm_winning_topUser.width = 60 * mLength / 16;
		frm_winning_topUser.bottomMargin = -5 * mLength / 16;
		frm_winning_topUser.leftMargin = 2 * mLength / 16;

		FrameLayout.LayoutParams layoutParamsTopPulse = (FrameLayout.LayoutParams) findViewById(
				com.dorlario.pellatix.R.id.turnTop_pulse).getLayoutParams();
		mLength = scaleSize(100);
		layoutParamsTopPulse.width = mLength;
		layoutParamsTopPulse.height = mLength;

		// Padding is set directly on the views, not through layout params, so it does not change
		// the views' measured size in their parent.
		mLength = scaleSize(3);
		findViewById(com.dorlario.pellatix.R.id.ivUserTopBg).setPadding(mLength, mLength, mLength, mLength);

		mLength = scaleSize(5);
		findViewById(com.dorlario.pellatix.R.id.ivUserTopPic).setPadding(mLength, mLength, mLength, mLength);

		FrameLayout.LayoutParams layoutParamsTopDealer = (FrameLayout.LayoutParams) findViewById(
				R.id.tvUserTopDealericon).getLayoutParams();
		mLength = scaleSize(29);
		layoutParamsTopDealer.height = mLength;
		layoutParamsTopDealer.width = mLength;
		layoutParamsTopDealer.leftMargin = 25 * mLength / 29;

		mLength = scaleSize(14);
		FrameLayout.LayoutParams layoutParamsTopEliminateT = (FrameLayout.LayoutParams) findViewById(
				R.id.txt_eliminateT).getLayoutParams();
		layoutParamsTopEliminateT.width = 100 * mLength / 14;
		layoutParamsTopEliminateT.height = mLength;
		layoutParamsTopEliminateT.leftMargin = 17 * mLength / 14;

		// 4. Player Info Five
		FrameLayout.LayoutParams layoutParamsPlayerBottomFive = (FrameLayout.LayoutParams) findViewById(
				R.id.frmUserLeftContainer).getLayoutParams();
		mLength = scaleSize(69);
		layoutParamsPlayerBottomFive.height = mLength;
		layoutParamsPlayerBottomFive.width = 123 * mLength / 69;
		// The left and right player containers use the same 275-unit offset on opposite sides.
		// Change both together to keep the layout symmetric.
		layoutParamsPlayerBottomFive.rightMargin = 275 * mLength / 69;
		layoutParamsPlayerBottomFive.bottomMargin = 20 * mLength / 69;

		// 5. Player Info Five
		FrameLayout.LayoutParams layoutParamsPlayerFiveUserName = (FrameLayout.LayoutParams) findViewById(
				R.id.ll_userLeft_values).getLayoutParams();
		layoutParamsPlayerFiveUserName.leftMargin = scaleSize(30);
		layoutParamsPlayerFiveUserName.bottomMargin = scaleSize(5);

		// 6. Player Info Five Info Layout Top
		LinearLayout.LayoutParams layoutParamsPlayerFiveInfoTop = (LinearLayout.LayoutParams) findViewById(
				R.id.ll_userLeft_top).getLayoutParams();
		mLength = scaleSize(28);
		layoutParamsPlayerFiveInfoTop.height = mLength;
		layoutParamsPlayerFiveInfoTop.width = 66 * mLength / 28;
		findViewById(R.id.ll_userLeft_top).setPadding(10 * layoutParamsPlayerFiveInfoTop.height / 28, 0,
				15 * layoutParamsPlayerFiveInfoTop.height / 28, 0);

		// 7. Player Info Five Info Layout Bottom
		LinearLayout.LayoutParams layoutParamsPlayerFiveInfoBottom = (LinearLayout.LayoutParams) findViewById(
				R.id.ll_userLeft_bottom).getLayoutParams();
		mLength = scaleSize(28);
		layoutParamsPlayerFiveInfoBottom.height = mLength;
		layoutParamsPlayerFiveInfoBottom.width = 93 * mLength / 28;
		layoutParamsPlayerFiveInfoBottom.topMargin = -10 * mLength / 28;
		findViewById(R.id.ll_userLeft_bottom).setPadding(30 * layoutParamsPlayerFiveInfoBottom.height / 28, 0,
				10 * layoutParamsPlayerFiveInfoBottom.height / 28, 0);

		LinearLayout.LayoutParams layoutParamsCoinLeftUser = (LinearLayout.LayoutParams) findViewById(
				R.id.iv_userLeft_coin).getLayoutParams();
		mLength = scaleSize(11);
		layoutParamsCoinLeftUser.height = mLength;
		layoutParamsCoinLeftUser.width = mLength;
		layoutParamsCoinLeftUser.rightMargin = 2 * mLength / 11;

		// 8. Set Left Player Icon FrameLayout ( Image, Background, name )
		FrameLayout.LayoutParams layoutParamsFiveUserWinBg = (FrameLayout.LayoutParams) findViewById(
				R.id.iv_win_bg_leftUser).getLayoutParams();
		mLength = scaleSize(135);
		layoutParamsFiveUserWinBg.height = mLength;
		layoutParamsFiveUserWinBg.width = mLength;
		layoutParamsFiveUserWinBg.leftMargin = -20 * mLength / 135;

		FrameLayout.LayoutParams layoutParamsFiveUserWinCrown = (FrameLayout.LayoutParams) findViewById(
				R.id.iv_crown_leftUser).getLayoutParams();
		mLength = scaleSize(23);
		layoutParamsFiveUserWinCrown.height = mLength;
		layoutParamsFiveUserWinCrown.width = 25 * mLength / 23;
		layoutParamsFiveUserWinCrown.leftMargin = 3 * mLength / 23;
		layoutParamsFiveUserWinCrown.topMargin = -8 * mLength / 23;

		FrameLayout.LayoutParams frm_winning_leftUser = (FrameLayout.LayoutParams) findViewById(
				R.id.iv_winning_leftUser).getLayoutParams();
		mLength = scaleSize(16);
		frm_winning_leftUser.height = mLength;
		frm_winning_leftUser.width = 60 * mLength / 16;
		frm_winning_leftUser.leftMargin = 5 * mLength / 16;

		FrameLayout.LayoutParams layoutParamsFrm_LeftUser = (FrameLayout.LayoutParams) findViewById(
				R.id.frm_leftUser).getLayoutParams();
		mLength = scaleSize(68);
		layoutParamsFrm_LeftUser.width = mLength / 1;
		layoutParamsFrm_LeftUser.height = mLength / 1;

		// This is the same as 3/68 of the 68-unit avatar frame. The right player repeats these
		// values at 346.
		mLength = (scaleSize(68) * 3 / 68);
		findViewById(R.id.ivUserLeftBg).setPadding(mLength, mLength, mLength, mLength);

		mLength = (scaleSize(68) * 8 / 68);
		findViewById(R.id.ivUserLeftPic).setPadding(mLength, mLength, mLength, mLength);

		mLength = (scaleSize(68) * 3 / 68);
		FrameLayout.LayoutParams layoutParamsmTurnLeft = (FrameLayout.LayoutParams) findViewById(
				R.id.turnLeft).getLayoutParams();
		// setMargins writes all four margins at once and replaces any margins from the XML.
		layoutParamsmTurnLeft.setMargins(mLength, mLength, mLength, mLength);

		FrameLayout.LayoutParams layoutParamsLeftPulse = (FrameLayout.LayoutParams) findViewById(
				R.id.turnLeft_pulse).getLayoutParams();
		mLength = scaleSize(100);
		layoutParamsLeftPulse.width = mLength;
		layoutParamsLeftPulse.height = mLength;

		FrameLayout.LayoutParams layoutParamsLeftDealer = (FrameLayout.LayoutParams) findViewById(
				R.id.tvUserLeftDealericon).getLayoutParams();
		mLength = scaleSize(29);
		layoutParamsLeftDealer.height = mLength;
		layoutParamsLeftDealer.width = mLength;
		layoutParamsLeftDealer.topMargin = -5 * mLength / 29;

		mLength = scaleSize(14);
		FrameLayout.LayoutParams layoutParamsLeftEliminate = (FrameLayout.LayoutParams) findViewById(
				R.id.txt_eliminateL).getLayoutParams();
		layoutParamsLeftEliminate.width = 100 * mLength / 14;
		layoutParamsLeftEliminate.height = mLength;

		// 9. Player Info Four
		FrameLayout.LayoutParams layoutParamsPlayerBottomFour = (FrameLayout.LayoutParams) findViewById(
				R.id.frmUserRightContainer).getLayoutParams();
		mLength = scaleSize(69);
		layoutParamsPlayerBottomFour.height = mLength;
		layoutParamsPlayerBottomFour.width = 123 * mLength / 69;
		layoutParamsPlayerBottomFour.leftMargin = 275 * mLength / 69;
		layoutParamsPlayerBottomFour.bottomMargin = 20 * mLength / 69;

		// 10. Player Info Four
		FrameLayout.LayoutParams layoutParamsPlayerBottomFourName = (FrameLayout.LayoutParams) findViewById(
				R.id.ll_userRight_values).getLayoutParams();
		layoutParamsPlayerBottomFourName.rightMargin = scaleSize(30);
		layoutParamsPlayerBottomFourName.bottomMargin = scaleSize(5);

		// 11. Player Info Four Info Layout Top
		LinearLayout.LayoutParams layoutParamsPlayerBottomFourInfoTop = (LinearLayout.LayoutParams) findViewById(
				R.id.ll_userRight_top).getLayoutParams();
		mLength = scaleSize(28);
		layoutParamsPlayerBottomFourInfoTop.height = mLength;
		layoutParamsPlayerBottomFourInfoTop.width = 66 * mLength / 28;
		findViewById(R.id.ll_userRight_top).setPadding(18 * layoutParamsPlayerBottomFourInfoTop.height / 28, 0, 8 * layoutParamsPlayerBottomFourInfoTop.height / 28, 0);

		// 12. Player Info Four Info Layout Bottom
		LinearLayout.LayoutParams layoutParamsPlayerBottomFourInfoBottom = (LinearLayout.LayoutParams) findViewById(
				R.id.ll_userRight_bottom).getLayoutParams();
		mLength = scaleSize(28);
		layoutParamsPlayerBottomFourInfoBottom.height = mLength;
		layoutParamsPlayerBottomFourInfoBottom.width = 93 * mLength / 28;
		layoutParamsPlayerBottomFourInfoBottom.topMargin = -10 * mLength / 28;
		findViewById(R.id.ll_userRight_bottom).setPadding(10 * layoutParamsPlayerBottomFourInfoBottom.height / 28, 0, 25 * layoutParamsPlayerBottomFourInfoBottom.height / 28, 0);

		LinearLayout.LayoutParams layoutParamsCoinRightUser = (LinearLayout.LayoutParams) findViewById(
				R.id.iv_userRight_coin).getLayoutParams();
		mLength = scaleSize(11);
		layoutParamsCoinRightUser.height = mLength;
		layoutParamsCoinRightUser.width = mLength;
		layoutParamsCoinRightUser.rightMargin = 2 * mLength / 11;

		// 13. Set Right Player Icon FrameLayout ( Image, Background, name )
		FrameLayout.LayoutParams layoutParamsBottomUserWinBg = (FrameLayout.LayoutParams) findViewById(
				R.id.iv_win_bg_rightUser).getLayoutParams();
		mLength = scaleSize(135);
		layoutParamsBottomUserWinBg.height = mLength;
		layoutParamsBottomUserWinBg.width = mLength;
		layoutParamsBottomUserWinBg.rightMargin = -20 * mLength / 135;

		FrameLayout.LayoutParams layoutParamsBottomUserWinCrown = (FrameLayout.LayoutParams) findViewById(
				R.id.iv_crown_rightUser).getLayoutParams();
		mLength = scaleSize(23);
		layoutParamsBottomUserWinCrown.height = mLength;
		layoutParamsBottomUserWinCrown.width = 25 * mLength / 23;
		layoutParamsBottomUserWinCrown.leftMargin = 5 * mLength / 23;
		layoutParamsBottomUserWinCrown.topMargin = -8 * mLength / 23;

		FrameLayout.LayoutParams frm_winning_rightUser = (FrameLayout.LayoutParams) findViewById(
				R.id.iv_winning_rightUser).getLayoutParams();
		mLength = scaleSize(16);
		frm_winning_rightUser.height = mLength;
		frm_winning_rightUser.width = 60 * mLength / 16;
		frm_winning_rightUser.rightMargin = 5 * mLength / 16;

		FrameLayout.LayoutParams layoutParamsFrm_rightUser = (FrameLayout.LayoutParams) findViewById(
				R.id.frm_rightUser).getLayoutParams();
		mLength = scaleSize(68);
		layoutParamsFrm_rightUser.width = mLength / 1;
		layoutParamsFrm_rightUser.height = mLength / 1;

		mLength = (scaleSize(68) * 3 / 68);
		findViewById(R.id.ivUserRightBg).setPadding(mLength, mLength, mLength, mLength);

		mLength = (scaleSize(68) * 8 / 68);
		findViewById(R.id.ivUserRightPic).setPadding(mLength, mLength, mLength, mLength);

		mLength = (scaleSize(68) * 3 / 68);
		FrameLayout.LayoutParams layoutParamsTurnRight = (FrameLayout.LayoutParams) findViewById(
				R.id.turnRight).getLayoutParams();
		layoutParamsTurnRight.setMargins(mLength, mLength, mLength, mLength);

		FrameLayout.LayoutParams layoutParamsRightPulse = (FrameLayout.LayoutParams) findViewById(
				R.id.turnRight_pulse).getLayoutParams();
		mLength = scaleSize(100);
		layoutParamsRightPulse.width = mLength;
		layoutParamsRightPulse.height = mLength;

		FrameLayout.LayoutParams layoutParamsRightDealer = (FrameLayout.LayoutParams) findViewById(
				R.id.tvUserRightDealericon).getLayoutParams();
		mLength = scaleSize(29);
		layoutParamsRightDealer.height = mLength;
		layoutParamsRightDealer.width = mLength;
		layoutParamsRightDealer.topMargin = -5 * mLength / 29;

		mLength = scaleSize(14);
		FrameLayout.LayoutParams layoutParamsRightEliminate = (FrameLayout.LayoutParams) findViewById(
				R.id.txt_eliminateR).getLayoutParams();
		layoutParamsRightEliminate.width = 100 * mLength / 14;
		layoutParamsRightEliminate.height = mLength;

		// 12. Player Info
		FrameLayout.LayoutParams layoutParamsPlayerBottom = (FrameLayout.LayoutParams) findViewById(
				R.id.frmUserBottomContainer).getLayoutParams();
		mLength = scaleSize(43);
		layoutParamsPlayerBottom.height = mLength;
		layoutParamsPlayerBottom.width = 125 * mLength / 43;

		// Resets the bottom container to unscaled, in case an earlier scale animation on it is
		// still applied.
		findViewById(R.id.frmUserBottomContainer).setScaleX(1f);
		findViewById(R.id.frmUserBottomContainer).setScaleY(1f);

		LinearLayout.LayoutParams layoutParamsPlayerBottomUserName = (LinearLayout.LayoutParams) findViewById(
				R.id.ll_userBottom_bottom).getLayoutParams();
		mLength = scaleSize(35);
		layoutParamsPlayerBottomUserName.height = mLength;
		layoutParamsPlayerBottomUserName.width = 131 * mLength / 35;
		layoutParamsPlayerBottomUserName.leftMargin = 15 * mLength / 35;
		layoutParamsPlayerBottomUserName.bottomMargin = -3 * mLength / 35;

		findViewById(R.id.ll_userBottom_bottom).setPadding(20 * layoutParamsPlayerBottomUserName.height / 35, 0,
				5 * layoutParamsPlayerBottomUserName.height / 35, 0);

		findViewById(R.id.tvUserBottomName).setPadding((5 * layoutParamsPlayerBottomUserName.height / 35), 0, 0, 0);

		FrameLayout.LayoutParams layoutParamsFrmWinBottomUserContainer = (FrameLayout.LayoutParams) findViewById(
				R.id.frm_win_bottomUser).getLayoutParams();
		layoutParamsFrmWinBottomUserContainer.leftMargin = ScaleUtil.scaleMargin(-21, 719);

		FrameLayout.LayoutParams frm_win_bottomUser = (FrameLayout.LayoutParams) findViewById(
				R.id.iv_win_bottomUser).getLayoutParams();
		mLength = scaleSize(16);
		frm_win_bottomUser.height = mLength;
		frm_win_bottomUser.width = 60 * mLength / 16;
		frm_win_bottomUser.bottomMargin = -2 * mLength / 16;

		LinearLayout.LayoutParams layoutParamsCoinBottomUser = (LinearLayout.LayoutParams) findViewById(
				R.id.iv_userBottom_coin).getLayoutParams();
		mLength = scaleSize(8);
		layoutParamsCoinBottomUser.height = mLength;
		layoutParamsCoinBottomUser.width = mLength;
		layoutParamsCoinBottomUser.rightMargin = 2 * mLength / 8;

		FrameLayout.LayoutParams layoutParamsBottomUserDealerIcon = (FrameLayout.LayoutParams) findViewById(
				R.id.tvUserBottomDealericon).getLayoutParams();
		mLength = scaleSize(29);
		layoutParamsBottomUserDealerIcon.height = mLength;
		layoutParamsBottomUserDealerIcon.width = mLength;
		layoutParamsBottomUserDealerIcon.topMargin = -8 * mLength / 29;
		layoutParamsBottomUserDealerIcon.rightMargin = 15 * mLength / 29;

		// The params are taken from userTop_points, though the local name says bottom. Only that
		// view is changed here.
		LinearLayout.LayoutParams layoutParamsBottomUserPointsView = (LinearLayout.LayoutParams) findViewById(
				R.id.userTop_points).getLayoutParams();
		mLength = scaleSize(16);
		layoutParamsBottomUserPointsView.height = mLength;
		layoutParamsBottomUserPointsView.width = 36 * mLength / 16;
		layoutParamsBottomUserPointsView.leftMargin = 10 * mLength / 16;
		layoutParamsBottomUserPointsView.topMargin = -4 * mLength / 16;

		findViewById(R.id.userTop_points).setPadding(5 * layoutParamsBottomUserPointsView.height / 16, 0,
				5 * layoutParamsBottomUserPointsView.height / 16, 0);

		TextView tv_TU_Points = (TextView) findViewById(R.id.tv_TU_Points);
		// Text sizes are given in raw pixels so they follow scaleSize exactly, not the system font
		// scale.
		tv_TU_Points.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(9));
		tv_TU_Points.setTypeface(GamePreferences.boldTypeface);

		LinearLayout.LayoutParams layoutParamsBottomUserPoints = (LinearLayout.LayoutParams) findViewById(
				R.id.userBottom_points).getLayoutParams();
		mLength = scaleSize(16);
		layoutParamsBottomUserPoints.height = mLength;
		layoutParamsBottomUserPoints.width = 36 * mLength / 16;
		layoutParamsBottomUserPoints.leftMargin = 10 * mLength / 16;
		layoutParamsBottomUserPoints.bottomMargin = -4 * mLength / 16;

		findViewById(R.id.userBottom_points).setPadding(5 * layoutParamsBottomUserPoints.height / 16, 0,
				5 * layoutParamsBottomUserPoints.height / 16, 0);

		TextView tv_BU_Points = (TextView) findViewById(R.id.tv_BU_Points);
		tv_BU_Points.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(9));
		tv_BU_Points.setTypeface(GamePreferences.boldTypeface);

		FrameLayout.LayoutParams layoutParamsBottomUser = (FrameLayout.LayoutParams) findViewById(
				R.id.frm_bottomUser).getLayoutParams();
		mLength = scaleSize(45);
		layoutParamsBottomUser.leftMargin = (-12 * mLength / 45);
		layoutParamsBottomUser.width = mLength / 1;
		layoutParamsBottomUser.height = mLength / 1;

		layoutParamsBottomUserWinBg = (FrameLayout.LayoutParams) findViewById(
				R.id.iv_win_bg_bottomUser).getLayoutParams();
		mLength = scaleSize(135);
		layoutParamsBottomUserWinBg.height = mLength;
		layoutParamsBottomUserWinBg.width = mLength;
		layoutParamsBottomUserWinBg.leftMargin = -55 * mLength / 135;

		layoutParamsBottomUserWinCrown = (FrameLayout.LayoutParams) findViewById(
				R.id.iv_crown_bottomUser).getLayoutParams();
		mLength = scaleSize(23);
		layoutParamsBottomUserWinCrown.height = mLength;
		layoutParamsBottomUserWinCrown.width = 25 * mLength / 23;
		layoutParamsBottomUserWinCrown.topMargin = -7 * mLength / 23;
		layoutParamsBottomUserWinCrown.rightMargin = 15 * mLength / 23;

		mLength = (scaleSize(45) * 3 / 45);
		findViewById(R.id.ivUserBottomBg).setPadding(mLength, mLength, mLength, mLength);

		mLength = (scaleSize(45) * 5 / 45);
		findViewById(R.id.ivUserBottomPic).setPadding(mLength, mLength, mLength, mLength);

		// BottomPlayerIcon
		FrameLayout.LayoutParams layoutParamsBottomPlayerImage = (FrameLayout.LayoutParams) findViewById(
				R.id.turnBottom).getLayoutParams();
		mLength = scaleSize(45);
		layoutParamsBottomPlayerImage.bottomMargin = mLength * 2 / 45;

		FrameLayout.LayoutParams layoutParamsBottomPulse = (FrameLayout.LayoutParams) findViewById(
				R.id.turnBottom_pulse).getLayoutParams();
		mLength = scaleSize(90);
		layoutParamsBottomPulse.width = mLength;
		layoutParamsBottomPulse.height = mLength;

		FrameLayout.LayoutParams layoutParamsPlayerTopInfoHolder = (FrameLayout.LayoutParams) findViewById(
				R.id.frm_top).getLayoutParams();
		mLength = scaleSize(79);
		layoutParamsPlayerTopInfoHolder.height = mLength;

		// 3. Set Menu Label ( Height, Width, Margin. )
		FrameLayout.LayoutParams layoutParamsMenuText = (FrameLayout.LayoutParams) findViewById(
				R.id.btn_Menu).getLayoutParams();
		mLength = scaleSize(54);
		layoutParamsMenuText.height = mLength;
		layoutParamsMenuText.width = 96 * mLength / 54;
		layoutParamsMenuText.topMargin = -5 * mLength / 54;

		// 4. Set Menu ImageView ( Padding )
		int mPadding = (17 * scaleSize(54) / 54);
		((ImageView) findViewById(R.id.btn_Menu)).setPadding(mPadding, mPadding, mPadding, mPadding);

		TextView tv_Manu = (TextView) findViewById(R.id.tv_manu);
		tv_Manu.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(10));
		tv_Manu.setTypeface(GamePreferences.boldTypeface);

		FrameLayout.LayoutParams layoutParamsbtn_theme = (FrameLayout.LayoutParams) findViewById(
				R.id.frm_theme).getLayoutParams();
		mLength = scaleSize(65);
		layoutParamsbtn_theme.height = mLength;
		layoutParamsbtn_theme.width = (130 * mLength / 65);

		// Theme Button ( Height, Width, Margin. )
		FrameLayout.LayoutParams layoutParamsbtn_Theme = (FrameLayout.LayoutParams) findViewById(
				R.id.btn_Theme).getLayoutParams();
		mLength = scaleSize(48);
		layoutParamsbtn_Theme.height = mLength;
		layoutParamsbtn_Theme.width = (70 * mLength / 48);
		layoutParamsbtn_Theme.topMargin = (5 * mLength / 48);

		// Theme Icon ( Height, Width, Margin. )
		FrameLayout.LayoutParams layoutParamsiv_icn_Theme = (FrameLayout.LayoutParams) findViewById(
				R.id.iv_icn_Theme).getLayoutParams();
		mLength = scaleSize(25);
		layoutParamsiv_icn_Theme.width = mLength;
		layoutParamsiv_icn_Theme.height = mLength;
		layoutParamsiv_icn_Theme.leftMargin = (23 * mLength / 25);
		layoutParamsiv_icn_Theme.bottomMargin = (5 * mLength / 25);

		TextView tv_theme = (TextView) findViewById(R.id.tv_theme);
		FrameLayout.LayoutParams layoutParams_tv_theme = (FrameLayout.LayoutParams) tv_theme
				.getLayoutParams();
		layoutParams_tv_theme.leftMargin = scaleSize(23);
		layoutParams_tv_theme.topMargin = scaleSize(20);
		tv_theme.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(10));
		tv_theme.setTypeface(GamePreferences.boldTypeface);

		FrameLayout.LayoutParams layoutParamsbtn_help = (FrameLayout.LayoutParams) findViewById(
				R.id.frm_help).getLayoutParams();

		mLength = scaleSize(65);
		layoutParamsbtn_help.height = mLength;
		layoutParamsbtn_help.width = (130 * mLength / 65);

		// Help Button ( Height, Width, Margin. )
		FrameLayout.LayoutParams layoutParamsbtn_Help = (FrameLayout.LayoutParams) findViewById(
				R.id.btn_Help).getLayoutParams();
		mLength = scaleSize(48);
		layoutParamsbtn_Help.height = mLength;
		layoutParamsbtn_Help.width = (70 * mLength / 48);
		layoutParamsbtn_Help.topMargin = (5 * mLength / 48);

		// Help Icon ( Height, Width, Margin. )
		FrameLayout.LayoutParams layoutParamsiv_icn_Help = (FrameLayout.LayoutParams) findViewById(
				R.id.iv_icn_help).getLayoutParams();
		mLength = scaleSize(25);
		layoutParamsiv_icn_Help.width = mLength;
		layoutParamsiv_icn_Help.height = mLength;
		layoutParamsiv_icn_Help.rightMargin = (20 * mLength / 25);
		layoutParamsiv_icn_Help.bottomMargin = (5 * mLength / 25);

		TextView tv_help = (TextView) findViewById(R.id.tv_help);
		FrameLayout.LayoutParams layoutParams_tv_help = (FrameLayout.LayoutParams) tv_help
				.getLayoutParams();
		layoutParams_tv_help.rightMargin = scaleSize(23);
		layoutParams_tv_help.topMargin = scaleSize(20);
		tv_help.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(10));
		tv_help.setTypeface(GamePreferences.boldTypeface);

		// 14. Set Jack pot Layout Parameters
		FrameLayout.LayoutParams layoutParamsFrmJackPotCoinValue = (FrameLayout.LayoutParams) findViewById(
				R.id.frmJackPotCoinValue).getLayoutParams();
		mLength = scaleSize(40);
		layoutParamsFrmJackPotCoinValue.height = mLength;
		layoutParamsFrmJackPotCoinValue.width = (80 * mLength / 40);
		layoutParamsFrmJackPotCoinValue.topMargin = (2 * mLength / 40);

		FrameLayout.LayoutParams layoutParamsJackPotCoinValueText = (FrameLayout.LayoutParams) findViewById(
				R.id.tvJackPotCoinValue).getLayoutParams();
		mLength = scaleSize(20);
		layoutParamsJackPotCoinValueText.height = mLength;
		layoutParamsJackPotCoinValueText.topMargin = (7 * mLength / 20);

		((TextView) findViewById(R.id.tvJackPotCoinValue)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(15));
		((TextView) findViewById(R.id.tvJackPotCoinValue)).setTypeface(GamePreferences.boldTypeface);

		// ScoreCard Layout
		FrameLayout.LayoutParams layoutParamsbtn_ScoreCard = (FrameLayout.LayoutParams) findViewById(
				R.id.btn_Scorecard).getLayoutParams();
		mLength = scaleSize(43);
		layoutParamsbtn_ScoreCard.height = mLength;
		layoutParamsbtn_ScoreCard.width = (128 * mLength / 43);

		FrameLayout.LayoutParams layoutParamsbtnHistory = (FrameLayout.LayoutParams) findViewById(
				R.id.btnHistory).getLayoutParams();
		mLength = scaleSize(25);
		layoutParamsbtnHistory.height = mLength;
		layoutParamsbtnHistory.width = (40 * mLength / 25);
		layoutParamsbtnHistory.rightMargin = (5 * mLength / 25);

		FrameLayout.LayoutParams lockHistory = (FrameLayout.LayoutParams) findViewById(
				R.id.mi_iv_lock_history).getLayoutParams();
		mLength = scaleSize(24);
		lockHistory.height = mLength;
		// 24 * mLength / 24 equals mLength, so this lock icon is square.
		lockHistory.width = (24 * mLength / 24);
		lockHistory.leftMargin = (13 * mLength / 24);
		lockHistory.topMargin = (11 * mLength / 24);

		FrameLayout.LayoutParams layoutParamsbtncardsHistory = (FrameLayout.LayoutParams) findViewById(
				R.id.btncardsHistory).getLayoutParams();
		mLength = scaleSize(29);
		layoutParamsbtncardsHistory.height = mLength;
		layoutParamsbtncardsHistory.width = (35 * mLength / 29);
		layoutParamsbtncardsHistory.leftMargin = (8 * mLength / 29);

		FrameLayout.LayoutParams lockRemainingCard = (FrameLayout.LayoutParams) findViewById(
				R.id.mi_iv_lock_remaining_card).getLayoutParams();
		mLength = scaleSize(24);
		lockRemainingCard.height = mLength;
		lockRemainingCard.width = (24 * mLength / 24);
		lockRemainingCard.leftMargin = (27 * mLength / 24);
		lockRemainingCard.topMargin = (11 * mLength / 24);

		FrameLayout.LayoutParams l = (FrameLayout.LayoutParams) findViewById(
				R.id.imgSep).getLayoutParams();
		mLength = scaleSize(39);
		l.height = mLength;
		l.width = (50 * mLength / 39);

		mLength = scaleSize(17);
		LinearLayout.LayoutParams lnPrice = (LinearLayout.LayoutParams) findViewById(
				R.id.linBet).getLayoutParams();
		lnPrice.height = mLength;
		lnPrice.topMargin = (7 * mLength / 17);
		lnPrice.bottomMargin = (5 * mLength / 17);

		(findViewById(R.id.img1)).setLayoutParams(lnPrice);

		((TextView) findViewById(R.id.tvBetText)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(10));
		((TextView) findViewById(R.id.tvBetText)).setTypeface(GamePreferences.boldTypeface);

		((TextView) findViewById(R.id.tvBet)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(10));
		((TextView) findViewById(R.id.tvBet)).setTypeface(GamePreferences.boldTypeface);

		((TextView) findViewById(R.id.tvTotalBetValText)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(10));
		((TextView) findViewById(R.id.tvTotalBetValText)).setTypeface(GamePreferences.boldTypeface);

		((TextView) findViewById(R.id.tvTotalBetVal)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(10));
		((TextView) findViewById(R.id.tvTotalBetVal)).setTypeface(GamePreferences.boldTypeface);

		((LinearLayout.LayoutParams) findViewById(
				R.id.linPrice).getLayoutParams()).height = scaleSize(17);
		((LinearLayout.LayoutParams) (findViewById(
				R.id.img2)).getLayoutParams()).height = scaleSize(17);

		// 21. ll Magic Box
		FrameLayout.LayoutParams layoutParamsllMagicBox = (FrameLayout.LayoutParams) findViewById(
				R.id.ll_magicBox29).getLayoutParams();
		mLength = scaleSize(61);
		layoutParamsllMagicBox.height = mLength;
		layoutParamsllMagicBox.topMargin = 60 * mLength / 61;
		layoutParamsllMagicBox.leftMargin = 10 * mLength / 61;

		// 22. Magic Box Icon
		FrameLayout.LayoutParams layoutParamsMagicBox = (FrameLayout.LayoutParams) findViewById(
				R.id.iv_magicBox29).getLayoutParams();
		mLength = scaleSize(55);
		layoutParamsMagicBox.height = mLength;
		layoutParamsMagicBox.width = 103 * mLength / 55;

		// 23. Magic Chest timer Time
		TextView tvChestTime = (TextView) findViewById(R.id.tvChestTime29);
		FrameLayout.LayoutParams layoutParamsTvChestTime = (FrameLayout.LayoutParams) tvChestTime
				.getLayoutParams();
		mLength = scaleSize(17);
		layoutParamsTvChestTime.height = mLength;
		layoutParamsTvChestTime.width = 47 * mLength / 17;
		layoutParamsTvChestTime.bottomMargin = 8 * mLength / 17;
		tvChestTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(11));
		tvChestTime.setTypeface(GamePreferences.boldTypeface);

		// 24. Magic Chest timer Collect
		TextView tv_CollectNow = (TextView) findViewById(R.id.tv_CollectNow29);
		FrameLayout.LayoutParams layoutParamsTvCollectNow = (FrameLayout.LayoutParams) tv_CollectNow
				.getLayoutParams();
		mLength = scaleSize(17);
		layoutParamsTvCollectNow.height = mLength;
		layoutParamsTvCollectNow.width = 54 * mLength / 17;
		layoutParamsTvCollectNow.topMargin = 8 * mLength / 17;
		tv_CollectNow.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(8));
		tv_CollectNow.setTypeface(GamePreferences.boldTypeface);

		// 23.Magic Chest plus Coin Value
		TextView tvCollectValue = (TextView) findViewById(R.id.mc_tv_Collect29);
		FrameLayout.LayoutParams layoutParamsCollectValue = (FrameLayout.LayoutParams) tvCollectValue
				.getLayoutParams();
		mLength = scaleSize(32);
		layoutParamsCollectValue.height = mLength;
		layoutParamsCollectValue.width = 66 * mLength / 32;
		layoutParamsCollectValue.bottomMargin = 2 * mLength / 32;
		tvCollectValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(13));
		tvCollectValue.setTypeface(GamePreferences.boldTypeface);

		// 23. Magic Lin MC Value
		FrameLayout.LayoutParams linMcValue = (FrameLayout.LayoutParams) findViewById(
				R.id.lin_mc_value29).getLayoutParams();
		mLength = scaleSize(15);
		linMcValue.height = mLength;
		linMcValue.width = 45 * mLength / 15;
		linMcValue.leftMargin = 3 * mLength / 15;
		findViewById(R.id.lin_mc_value29).setPadding(2 * linMcValue.height / 15, 0, 2 * linMcValue.height / 15, 0);

		LinearLayout.LayoutParams ivCoinIcon = (LinearLayout.LayoutParams) findViewById(
				R.id.iv_coinIcon29).getLayoutParams();
		mLength = scaleSize(12);
		ivCoinIcon.height = mLength;
		ivCoinIcon.width = mLength;

		TextView tMcCoinValue = (TextView) findViewById(R.id.tv_mc_coin_value29);
		tMcCoinValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(10));
		tMcCoinValue.setTypeface(GamePreferences.boldTypeface);

		// Left User Points
		LinearLayout.LayoutParams usLeft_Points = (LinearLayout.LayoutParams) findViewById(
				R.id.userLeft_points).getLayoutParams();
		mLength = scaleSize(16);
		usLeft_Points.height = mLength;
		usLeft_Points.width = 38 * mLength / 16;
		usLeft_Points.leftMargin = 6 * mLength / 16;
		findViewById(R.id.userLeft_points).setPadding(5 * usLeft_Points.height / 16, 0, 5 * usLeft_Points.height / 16, 0);

		// LUPointTextView
		TextView tvLuPoints = (TextView) findViewById(R.id.tv_LU_Points);
		tvLuPoints.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(9));
		tvLuPoints.setTypeface(GamePreferences.boldTypeface);

		// Right User Points
		LinearLayout.LayoutParams usRight_Points = (LinearLayout.LayoutParams) findViewById(
				R.id.userRight_points).getLayoutParams();
		mLength = scaleSize(16);
		usRight_Points.height = mLength;
		usRight_Points.width = 38 * mLength / 16;
		usRight_Points.rightMargin = 6 * mLength / 16;
		findViewById(R.id.userRight_points).setPadding(5 * usRight_Points.height / 16, 0,
				5 * usRight_Points.height / 16, 0);

		// RUPointTextView
		TextView tv_RU_Points = (TextView) findViewById(R.id.tv_RU_Points);
		tv_RU_Points.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(9));
		tv_RU_Points.setTypeface(GamePreferences.boldTypeface);

		FrameLayout.LayoutParams layoutParams_llUserTeamScore = (FrameLayout.LayoutParams) findViewById(
				R.id.llUserTeamScore).getLayoutParams();
		mLength = scaleSize(74);
		layoutParams_llUserTeamScore.height = mLength;
		layoutParams_llUserTeamScore.width = 110 * mLength / 74;
		layoutParams_llUserTeamScore.bottomMargin = 80 * mLength / 74;
		layoutParams_llUserTeamScore.rightMargin = 147 * mLength / 74;
		findViewById(R.id.llUserTeamScore).setPadding(
				scaleSize(12), scaleSize(6),
				scaleSize(14), scaleSize(16));

		TextView tvUserTeamPointsText = (TextView) findViewById(R.id.tvUserTeamPointsText);
		tvUserTeamPointsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(12));
		tvUserTeamPointsText.setTypeface(GamePreferences.boldTypeface);

		TextView tvUserTeamPointsValue = (TextView) findViewById(R.id.tvUserTeamPointsValue);
		tvUserTeamPointsValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(12));
		tvUserTeamPointsValue.setTypeface(GamePreferences.boldTypeface);
		// The team score values start at "0" whenever layout runs.
		tvUserTeamPointsValue.setText("0");

		TextView tvOpponentsTeamPointsText = (TextView) findViewById(R.id.tvOpponentsTeamPointsText);
		tvOpponentsTeamPointsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(12));
		tvOpponentsTeamPointsText.setTypeface(GamePreferences.boldTypeface);

		TextView tvOpponentsTeamPointsValue = (TextView) findViewById(R.id.tvOpponentsTeamPointsValue);
		tvOpponentsTeamPointsValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(12));
		tvOpponentsTeamPointsValue.setTypeface(GamePreferences.boldTypeface);
		tvOpponentsTeamPointsValue.setText("0");

        FrameLayout.LayoutParams layoutParams_llBidder = (FrameLayout.LayoutParams) findViewById(
                R.id.llBidder).getLayoutParams();
        mLength = scaleSize(74);
		layoutParams_llBidder.height = mLength;
		layoutParams_llBidder.width = 110 * mLength / 74;
		layoutParams_llBidder.bottomMargin = 80 * mLength / 74;
		layoutParams_llBidder.leftMargin = 150 * mLength / 74;
		findViewById(R.id.llBidder).setPadding(
				scaleSize(12), scaleSize(6),
				scaleSize(14), scaleSize(16));

			
		TextView tvBidder = (TextView) findViewById(R.id.tvBidValue);
		tvBidder.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(12));
		tvBidder.setTypeface(GamePreferences.boldTypeface);

		TextView tvHighestBidCenterValue = (TextView) findViewById(R.id.tvHighestBidCenterValue);
		tvHighestBidCenterValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(11));
		tvHighestBidCenterValue.setTypeface(GamePreferences.boldTypeface);
		// Starts with "-" when no bid has been made. setSelected(true) is required for TextView
		// marquee scrolling to run.
		tvHighestBidCenterValue.setText("-");
		tvHighestBidCenterValue.setSelected(true);
		((AutofitTextView) tvHighestBidCenterValue).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(14));
		((AutofitTextView) tvHighestBidCenterValue).a.setMaxTextSize(0, scaleSize(13));
		((AutofitTextView) tvHighestBidCenterValue).a(scaleSize(6));

		//----- Your Score Right Layout
		FrameLayout.LayoutParams yourScoreRight = (FrameLayout.LayoutParams) findViewById(
				R.id.frmYourScore).getLayoutParams();
		mLength = scaleSize(117);
		yourScoreRight.height = mLength;
		yourScoreRight.width = 107 * mLength / 117;
		yourScoreRight.topMargin = 75 * mLength / 117;
		yourScoreRight.rightMargin = 280 * mLength / 117;

		findViewById(R.id.frmYourScore).setPadding(
				0, scaleSize(5), 0,0);
		//----- Your Score Text Start
		FrameLayout.LayoutParams dotstxtInfo = (FrameLayout.LayoutParams) findViewById(
				R.id.txtInfo1).getLayoutParams();
		mLength = scaleSize(68);
		dotstxtInfo.height = mLength;
		dotstxtInfo.width = 15 * mLength / 68;
		dotstxtInfo.leftMargin = -10 * mLength / 68;

		((TextView) findViewById(R.id.txtInfo1)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(10));
		((TextView) findViewById(R.id.txtInfo1)).setTypeface(GamePreferences.boldTypeface);

        findViewById(R.id.txtInfo1).setPadding(
                scaleSize(2), 0,0,
                scaleSize(3));
        //----- Your Score Text end
		//----- Your Score Text Start
		FrameLayout.LayoutParams dotsLine1 = (FrameLayout.LayoutParams) findViewById(
				R.id.txtInfo).getLayoutParams();
		mLength = scaleSize(68);
		dotsLine1.height = mLength;
		dotsLine1.width = 15 * mLength / 68;
		dotsLine1.rightMargin = -10 * mLength / 68;

		((TextView) findViewById(R.id.txtInfo)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(10));
		((TextView) findViewById(R.id.txtInfo)).setTypeface(GamePreferences.boldTypeface);

		findViewById(R.id.txtInfo).setPadding(
				0, 0, scaleSize(2),
				scaleSize(3));
        //----- Your Score Text end
        //----- Your Points Text start
		TextView txt_TopUserPoint = (TextView) findViewById(R.id.tvTopUserPointCard);
		txt_TopUserPoint.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(13));
		txt_TopUserPoint.setTypeface(GamePreferences.boldTypeface);
        //----- Your Points Text end
        //----- Your UserPoint Card start
		LinearLayout.LayoutParams frmpointcardUserlayout = (LinearLayout.LayoutParams) findViewById(
				R.id.frmpointcardUserlayout).getLayoutParams();
		mLength = scaleSize(73);
		frmpointcardUserlayout.height = mLength;
		frmpointcardUserlayout.bottomMargin = 15 * mLength / 73;
		//----- Your UserPoint Card end
		FrameLayout.LayoutParams UserPointCard = (FrameLayout.LayoutParams) findViewById(
				R.id.UserPointCard).getLayoutParams();
		mLength = scaleSize(48);
		UserPointCard.height = mLength;
		UserPointCard.width = 36 * mLength / 48;
		
		FrameLayout.LayoutParams UserPointCardCover = (FrameLayout.LayoutParams) findViewById(
				R.id.UserPointCardCover).getLayoutParams();
		mLength = scaleSize(48);
		UserPointCardCover.height = mLength;
		UserPointCardCover.width = 36 * mLength / 48;
		
		//----- Oppoment Score Layout
		FrameLayout.LayoutParams oppoScoreLayoutParams = (FrameLayout.LayoutParams) findViewById(
				R.id.frmoppoScore).getLayoutParams();
		mLength = scaleSize(117);
		oppoScoreLayoutParams.height = mLength;
		oppoScoreLayoutParams.width = 107 * mLength / 117;
		oppoScoreLayoutParams.topMargin = 75 * mLength / 117;
		oppoScoreLayoutParams.leftMargin = 280 * mLength / 117;

		findViewById(R.id.frmoppoScore).setPadding(
				0, scaleSize(5), 0,0);
		//----- opponent Points Text start
		TextView opponentPoints = (TextView) findViewById(R.id.tvTopOpponentPointCard);
		opponentPoints.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(13));
		opponentPoints.setTypeface(GamePreferences.boldTypeface);
		//----- opponent Points Text end
		LinearLayout.LayoutParams Opponentpointcardlayout = (LinearLayout.LayoutParams) findViewById(
				R.id.frmpointcardOpponentlayout).getLayoutParams();
		mLength = scaleSize(73);
		Opponentpointcardlayout.height = mLength;
		Opponentpointcardlayout.bottomMargin = 15 * mLength / 73;
		//----- Your opponent Card end
		FrameLayout.LayoutParams OpponentPointCard = (FrameLayout.LayoutParams) findViewById(
				R.id.OpponentPointCard).getLayoutParams();
		mLength = scaleSize(48);
		OpponentPointCard.height = mLength;
		OpponentPointCard.width = 36 * mLength / 48;

		FrameLayout.LayoutParams OpponentPointCardCover = (FrameLayout.LayoutParams) findViewById(
				R.id.OpponentPointCardCover).getLayoutParams();
		mLength = scaleSize(48);
		OpponentPointCardCover.height = mLength;
		OpponentPointCardCover.width = 36 * mLength / 48;

		//----- Thrown Cards Layout

		FrameLayout.LayoutParams ivBottomUserThrowCard = (FrameLayout.LayoutParams) findViewById(
				R.id.ivBottomUserThrowCard).getLayoutParams();
		ivBottomUserThrowCard.width = cardWidth;
		ivBottomUserThrowCard.height = cardHeight;
		
		FrameLayout.LayoutParams ivRightUserThrowCard = (FrameLayout.LayoutParams) findViewById(
				R.id.ivRightUserThrowCard).getLayoutParams();
		ivRightUserThrowCard.width = cardWidth;
		ivRightUserThrowCard.height = cardHeight;
		// Margins relative to the card are scaled by cardHeight/cardPadding. With cardHeight 190
		// this is 190 * 280 / 95 = 560 px.
		ivRightUserThrowCard.leftMargin = cardHeight * 280/cardPadding;
		ivRightUserThrowCard.bottomMargin = cardHeight * 20/cardPadding;
		
		FrameLayout.LayoutParams ivLeftUserThrowCard = (FrameLayout.LayoutParams) findViewById(
				R.id.ivLeftUserThrowCard).getLayoutParams();
		ivLeftUserThrowCard.width = cardWidth;
		ivLeftUserThrowCard.height = cardHeight;
		ivLeftUserThrowCard.rightMargin = cardHeight * 280/cardPadding;
		ivLeftUserThrowCard.bottomMargin = cardHeight * 20/cardPadding;
		
		FrameLayout.LayoutParams ivTopUserThrowCard = (FrameLayout.LayoutParams) findViewById(
				R.id.ivTopUserThrowCard).getLayoutParams();
		ivTopUserThrowCard.width = cardWidth;
		ivTopUserThrowCard.height = cardHeight;
		// The top player's thrown card is lifted 130 design units, while the side cards sit 20
		// units up.
		ivTopUserThrowCard.bottomMargin = cardHeight * 130/cardPadding;
		
		
		
		// Previous History Button Container
		FrameLayout.LayoutParams layoutParamsFrmBtnPriviousHistory = (FrameLayout.LayoutParams) findViewById(
				R.id.frmBtnPriviousHistory).getLayoutParams();
		layoutParamsFrmBtnPriviousHistory.leftMargin = (scaleSize(170));
		layoutParamsFrmBtnPriviousHistory.topMargin = (scaleSize(35));

		// The hardware layer is requested only on API level 33, before the 3D X rotation below.
		// Other versions render the rotation without it.
		if (Build.VERSION.SDK_INT == 33) {
			findViewById(R.id.frmBtnPriviousHistory).setLayerType(View.LAYER_TYPE_HARDWARE, null);
		}
		// The 20-degree X rotation is applied on every API level.
		findViewById(R.id.frmBtnPriviousHistory).setRotationX(20);
		
		// Previous History Button
		mLength = scaleSize(36);
		FrameLayout.LayoutParams layoutParamsBtnPriviousHistory = (FrameLayout.LayoutParams) findViewById(
				R.id.btnPriviousHistory).getLayoutParams();
		layoutParamsBtnPriviousHistory.width = mLength * 87 / 36;
		layoutParamsBtnPriviousHistory.height = mLength;
		
		mLength = scaleSize(22);
		FrameLayout.LayoutParams layoutParamsMIPlBtnUndo = (FrameLayout.LayoutParams) findViewById(
				R.id.mi_pl_btn_undo).getLayoutParams();
		// This equals mLength, so the undo button is square.
		layoutParamsMIPlBtnUndo.width = mLength * 22 / 22;
		layoutParamsMIPlBtnUndo.height = mLength;
		layoutParamsMIPlBtnUndo.leftMargin = mLength * 35 / 22;
		layoutParamsMIPlBtnUndo.bottomMargin = mLength * 13 / 22;
		
		mLength = scaleSize(77);
		// This holds the shared 54:77 width for the four icon views below. For example, mLength
		// 154 gives 108.
		int unpredictableConstant1 = mLength * 54/77;

		FrameLayout.LayoutParams layoutParamsLeftPlayerImg = (FrameLayout.LayoutParams) leftPlayerImage
				.getLayoutParams();
		layoutParamsLeftPlayerImg.width = unpredictableConstant1;
		layoutParamsLeftPlayerImg.height = mLength;
		// This chained assignment stores the bottom margin in the local named leftMargin. At 988
		// it is reused as deckIcon's bottom margin, not as a left margin.
		int leftMargin = layoutParamsLeftPlayerImg.bottomMargin = mLength * 20/77;
		// leftPlayerImage and deckIcon use mirrored horizontal offsets of -51 and +51 design
		// units.
		layoutParamsLeftPlayerImg.leftMargin = mLength * -51/77;

		FrameLayout.LayoutParams layoutParamsBottomPlayerImg = (FrameLayout.LayoutParams) bottomPlayerIcon.getLayoutParams();
		layoutParamsBottomPlayerImg.width = unpredictableConstant1;
		layoutParamsBottomPlayerImg.height = mLength;
		layoutParamsBottomPlayerImg.bottomMargin = mLength * 60/77;


		FrameLayout.LayoutParams layoutParamsExtraIcon = (FrameLayout.LayoutParams) deckIcon.getLayoutParams();
		layoutParamsExtraIcon.width = unpredictableConstant1;
		layoutParamsExtraIcon.height = mLength;
		layoutParamsExtraIcon.bottomMargin =leftMargin;
		layoutParamsExtraIcon.leftMargin = mLength * 51/77;


		FrameLayout.LayoutParams layoutParamsAvtar = (FrameLayout.LayoutParams) bottomAvatar.getLayoutParams();
		layoutParamsAvtar.width = unpredictableConstant1;
		layoutParamsAvtar.height = mLength;
		layoutParamsAvtar.topMargin = mLength * 15/77;

		// 1. For Trump Type Backgrpound
		FrameLayout.LayoutParams layoutParamsTrumpType = (FrameLayout.LayoutParams) findViewById(
				R.id.trump_image).getLayoutParams();
		mLength = scaleSize(35);
		layoutParamsTrumpType.height = mLength;
		layoutParamsTrumpType.width = mLength;
		// 1/35 of the base is roughly one design unit. At small scales integer division can make
		// it 0.
		layoutParamsTrumpType.bottomMargin = mLength / 35;

		mLength = scaleSize(200);
		FrameLayout.LayoutParams layoutParamsBidLayout = (FrameLayout.LayoutParams) findViewById(
				R.id.frmBidContainer).getLayoutParams();
		layoutParamsBidLayout.height = mLength;
		layoutParamsBidLayout.width = (450 * mLength / 200);
		layoutParamsBidLayout.bottomMargin = (45 * mLength / 200);

		//----- Bid Text Button Layout
		FrameLayout.LayoutParams layoutParamsBidTextButton = (FrameLayout.LayoutParams) findViewById(
				R.id.imgBidBoxTitle).getLayoutParams();
		mLength = scaleSize(32);
		layoutParamsBidTextButton.width = (131 * mLength / 32);
		layoutParamsBidTextButton.topMargin = (9 * mLength / 32);
		layoutParamsBidTextButton.height = mLength;

		((TextView) findViewById(R.id.imgBidBoxTitle)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(22));
		((TextView) findViewById(R.id.imgBidBoxTitle)).setTypeface(GamePreferences.boldTypeface);
		//----- Bid Text Button Layout end

		((LinearLayout.LayoutParams) findViewById(R.id.llBidRow1).getLayoutParams()).topMargin = scaleSize(35);
		((LinearLayout.LayoutParams) findViewById(R.id.llBidRow2).getLayoutParams()).topMargin = scaleSize(10);

		// Bid buttons are square, and the spacing between them is 6/54 of their side.
		mLength = scaleSize(54);
		mPadding = 6*mLength/54;
		// The loop stops before the last index, so it covers 0 to 12. It sizes each button and
		// adds its right margin.
		for (int i = 0; i < bidButtons.length - 1; i++) {
			LinearLayout.LayoutParams  layoutParamsBtnBid = (LinearLayout.LayoutParams ) bidButtons[i].getLayoutParams();
			layoutParamsBtnBid.height = mLength;
			layoutParamsBtnBid.width = mLength;
			layoutParamsBtnBid.rightMargin = mPadding;
		}
		// Index 6 was already handled by the loop. This sets the same size again and keeps the
		// margin from the loop.
		LinearLayout.LayoutParams  layoutParamsPass1 = (LinearLayout.LayoutParams ) bidButtons[6].getLayoutParams();
		layoutParamsPass1.height = mLength;
		layoutParamsPass1.width =  mLength;


		// Index 13 is outside the loop, so it gets its size here and no right margin.
		LinearLayout.LayoutParams  layoutParamsPass2 = (LinearLayout.LayoutParams ) bidButtons[13].getLayoutParams();
		layoutParamsPass2.height = mLength;
		layoutParamsPass2.width =  mLength;

		//----- Left User Bid Button Layout
		mLength = scaleSize(45);
		// The field names here differ from the local names. bottomPointsLabel and bottomBidText
		// sit on opposite sides, at 180 and 178 design units from the center.
		FrameLayout.LayoutParams layoutParamsLeftBidButton = (FrameLayout.LayoutParams) bottomPointsLabel.getLayoutParams();
		layoutParamsLeftBidButton.height = mLength;
		layoutParamsLeftBidButton.width = (106 * mLength / 45);
		layoutParamsLeftBidButton.rightMargin = (180 * mLength / 45);
		layoutParamsLeftBidButton.bottomMargin = (20 * mLength / 45);

		FrameLayout.LayoutParams layoutParamsLeftBidTextButton = (FrameLayout.LayoutParams) bottomBidText.getLayoutParams();
		layoutParamsLeftBidTextButton.height = mLength;
		layoutParamsLeftBidTextButton.width = (107 * mLength / 45);
		layoutParamsLeftBidTextButton.leftMargin = (178 * mLength / 45);
		layoutParamsLeftBidTextButton.bottomMargin = (20 * mLength / 45);
		//----- Left User Bid Button Layout end

		//----- Left User Bid Value Show Layout Start
		mLength = scaleSize(53);
		FrameLayout.LayoutParams layoutParamsLeftBidView = (FrameLayout.LayoutParams) bottomBidView.getLayoutParams();
		layoutParamsLeftBidView.height = mLength;
		layoutParamsLeftBidView.width = (85 * mLength / 53);
		layoutParamsLeftBidView.rightMargin = (15 * mLength / 53);
		layoutParamsLeftBidView.bottomMargin = (90 * mLength / 53);

		FrameLayout.LayoutParams layoutParamsLeftBidVText = (FrameLayout.LayoutParams) leftBidText.getLayoutParams();
		layoutParamsLeftBidVText.height = mLength;
		layoutParamsLeftBidVText.width = (90 * mLength / 53);
		layoutParamsLeftBidVText.rightMargin = (28 * mLength / 53);
		layoutParamsLeftBidVText.bottomMargin = (30 * mLength / 53);
		//----- Left User Bid Value Show Layout end

		//---- Page Scrolling Layout Start

		FrameLayout.LayoutParams layoutParamsFrmHistory = (FrameLayout.LayoutParams) findViewById(
				R.id.frmHistory).getLayoutParams();
		mLength = scaleSize(220);
		layoutParamsFrmHistory.width = (mLength * 361 / 220);
		layoutParamsFrmHistory.bottomMargin = (40 * mLength / 220);
		layoutParamsFrmHistory.height = mLength;


		mLength = scaleSize(200);
		FrameLayout.LayoutParams layoutParamsFrameMain = (FrameLayout.LayoutParams) findViewById(
				R.id.frm_main).getLayoutParams();
		layoutParamsFrameMain.width = (mLength * 345 / 200);
		layoutParamsFrameMain.height = mLength;
		
		mLength = scaleSize(46);
		FrameLayout.LayoutParams layoutParamsfrm_haderTitle = (FrameLayout.LayoutParams) findViewById(
				R.id.frm_haderTitle).getLayoutParams();
		layoutParamsfrm_haderTitle.width = (240 * mLength / 46);
		layoutParamsfrm_haderTitle.height = mLength;
		
		mLength = scaleSize(30);
		FrameLayout.LayoutParams layoutParamstv_title = (FrameLayout.LayoutParams) findViewById(
				R.id.tv_title).getLayoutParams();
		layoutParamstv_title.width = (100 * mLength / 30);
		layoutParamstv_title.topMargin = (5 * mLength / 30);
		layoutParamstv_title.height = mLength;
		((TextView) findViewById(R.id.tv_title)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(20));
		((TextView) findViewById(R.id.tv_title)).setTypeface(GamePreferences.boldTypeface);

		((FrameLayout.LayoutParams) findViewById(
				R.id.tvWhoWinHand).getLayoutParams()).bottomMargin = scaleSize(20);
		((TextView) findViewById(R.id.tvWhoWinHand)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(15));
		((TextView) findViewById(R.id.tvWhoWinHand)).setTypeface(GamePreferences.boldTypeface);
		
		((FrameLayout.LayoutParams) findViewById(
				R.id.frm_center).getLayoutParams()).topMargin = scaleSize(20);
		TextView tvTrick = (TextView) findViewById(R.id.tvTrick);
		tvTrick.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(17));
		tvTrick.setTypeface(GamePreferences.boldTypeface);
		
		TextView tvCurrentTrick = (TextView) findViewById(R.id.tvCurrentTrick);
		tvCurrentTrick.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(17));
		tvCurrentTrick.setTypeface(GamePreferences.boldTypeface);
		
		TextView tvSlashTrick = (TextView) findViewById(R.id.tvSlashTrick);
		tvSlashTrick.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(17));
		tvSlashTrick.setTypeface(GamePreferences.boldTypeface);
		
		TextView tvTotalTrick = (TextView) findViewById(R.id.tvTotalTricks);
		tvTotalTrick.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(17));
		tvTotalTrick.setTypeface(GamePreferences.boldTypeface);
		

		FrameLayout.LayoutParams layoutParamsBtnCloseHistory= (FrameLayout.LayoutParams) findViewById(
				R.id.btnCloseHistory).getLayoutParams();
		// Chained assignment: mLength becomes scaleSize(50) and the button is square.
		layoutParamsBtnCloseHistory.width = mLength = scaleSize(50);
		layoutParamsBtnCloseHistory.height = mLength;
	

		historyPager = ((ViewPager) findViewById(R.id.viewpagerHistory));
		// The page-change callback is attached before the adapter is set, so it is in place for
		// the first page shown.
		historyPager.setOnPageChangeListener(new ActionCallback(this, 4));
		historyPager.setAdapter(new HistoryPagerAdapter(this));

		mLength = scaleSize(110);
		FrameLayout.LayoutParams layoutParamsViewPager= (FrameLayout.LayoutParams) historyPager.getLayoutParams();
		layoutParamsViewPager.width = (180 * mLength / 110);
		layoutParamsViewPager.height = mLength;
		layoutParamsViewPager.topMargin = (25 * mLength / 110);
		

		((FrameLayout.LayoutParams) ((LinearLayout) findViewById(
				R.id.llHistoryScroll)).getLayoutParams()).topMargin = scaleSize(60);
		// The scroll buttons send their clicks to this activity's onClick. The left and right
		// buttons are both sized from the same mLength, scaleSize(42).
		findViewById(R.id.btnHistoryScrollLeft).setOnClickListener(this);
		mLength = scaleSize(42);
		LinearLayout.LayoutParams layoutParamsHistoryScrollLeft = (LinearLayout.LayoutParams) findViewById(
				R.id.btnHistoryScrollLeft).getLayoutParams();
		layoutParamsHistoryScrollLeft.height = mLength;
		layoutParamsHistoryScrollLeft.width = mLength;
	

		findViewById(R.id.btnHistoryScrollRight).setOnClickListener(this);
		LinearLayout.LayoutParams layoutParamsHistoryScrollRight = (LinearLayout.LayoutParams) findViewById(
				R.id.btnHistoryScrollRight).getLayoutParams();
		layoutParamsHistoryScrollRight.height = mLength;
		layoutParamsHistoryScrollRight.width = mLength;
		layoutParamsHistoryScrollRight.leftMargin = (195 * mLength / 42);
		
		
		// findWinViews runs partway through the layout pass. The views sized after it do not
		// depend on its result here.
		findWinViews();

		//----- Rounds Timer start
			FrameLayout.LayoutParams layoutParamsRoundsTimer = (FrameLayout.LayoutParams) findViewById(
			R.id.tvRoundTimer).getLayoutParams();
			mLength = scaleSize(30);
			layoutParamsRoundsTimer.height = mLength;
			layoutParamsRoundsTimer.topMargin = 50 * mLength / 30;
			//----- Rounds Timer end

			FrameLayout.LayoutParams layoutParamsTrumpLayout = (FrameLayout.LayoutParams) findViewById(
			R.id.frmTrump).getLayoutParams();
			mLength = scaleSize(45);
			layoutParamsTrumpLayout.height = mLength;
			layoutParamsTrumpLayout.width = mLength;
			layoutParamsTrumpLayout.rightMargin = mLength * 10/45;
			layoutParamsTrumpLayout.topMargin = mLength * 60/45;

			//----- Badge Image Layout
			FrameLayout.LayoutParams layoutParamsBadgeImage = (FrameLayout.LayoutParams) badgeImage.getLayoutParams();
			mLength = scaleSize(35);
			layoutParamsBadgeImage.height = mLength;
			layoutParamsBadgeImage.width = mLength;
			// Badge offset: for example, mLength 70 gives 70 * 20 / 35 = 40 px.
			layoutParamsBadgeImage.bottomMargin = mLength * 20/35;
			//----- Badge Image Layout end

	}

    public void nothingdo(View view) {
    }

    /**
     * Posts the refresh task to the UI thread so it can be called from timer or worker threads.
     */
    public final void refreshOnUiThread() {
        runOnUiThread(new CardActionTask(this, 2));
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // BID TURN MANAGEMENT
    // Seats: bottom=0 (human), right=SEAT_RIGHT, top=SEAT_TOP, left=SEAT_LEFT.
    //   rightBid/leftBid/topBid/bottomBid:  current bid per seat (-1 = pass)
    //   rightBidS/leftBidS/topBidS:          bid strength computed on the bot's first turn
    //   rightPassed/topPassed/leftPassed:    bot has passed
    //   *HasBid, bidPlaced for the bottom:   seat has already taken a bid turn
    // ═══════════════════════════════════════════════════════════════════════════
    /**
     * Clears all turn indicators and highlights the seat whose turn it is (-1 highlights none).
     */
    public final void resetTurn(int turnSeat) {
        // All four indicators are cleared first, so at most one seat is ever highlighted.
        this.bottomPlayer.resetTurnIndicator();
        this.leftPlayer.resetTurnIndicator();
        this.bottomUserPanel.resetTurnIndicator();
        this.opponentPanel.resetTurnIndicator();
        if (turnSeat != -1) {
            // Seat to panel mapping: 0 uses bottomPlayer, SEAT_LEFT uses leftPlayer, SEAT_TOP uses
            // bottomUserPanel, and SEAT_RIGHT uses opponentPanel. Any other value leaves every
            // indicator off.
            if (turnSeat == 0) {
                this.bottomPlayer.showTurnIndicator();
                return;
            }
            if (turnSeat == SEAT_LEFT) {
                this.leftPlayer.showTurnIndicator();
                return;
            }
            if (turnSeat == SEAT_TOP) {
                this.bottomUserPanel.showTurnIndicator();
                return;
            }
            if (turnSeat == SEAT_RIGHT) {
                this.opponentPanel.showTurnIndicator();
            }
        }
    }

    /**
     * Main bid state machine. Called to start each seat's bid turn.
     * {@code seat}: 0=bottom(human), {@code SEAT_LEFT}=left, {@code SEAT_TOP}=top, {@code SEAT_RIGHT}=right.
     * {@code multi}: when 1, a matched bid is raised by one.
     */
    public final void playBidTurn(int seat, int multi) {
        // ── 1. VISUAL SETUP ───────────────────────────────────────────────
        resetTurn(seat);
        // The four per-seat point boxes are shown on every turn and hidden again once a winner is
        // chosen.
        findViewById(R.id.userBottom_points).setVisibility(View.VISIBLE);
        findViewById(R.id.userTop_points).setVisibility(View.VISIBLE);
        findViewById(R.id.userRight_points).setVisibility(View.VISIBLE);
        findViewById(R.id.userLeft_points).setVisibility(View.VISIBLE);

        // ── 2. FIRST-ROUND BID DISPLAY RESET ──
        if (animateEnabled) {
            // On the first call of a deal, every bid is reset to 0, meaning "not yet bid". After
            // that, 0 shows as blank, -1 as "pass", and a positive value as the number.
            rightBid = 0; topBid = 0; leftBid = 0; bottomBid = 0;
            ((TextView)findViewById(R.id.tv_BU_Points)).setText(" ");
            ((TextView)findViewById(R.id.tv_TU_Points)).setText(" ");
            ((TextView)findViewById(R.id.tv_LU_Points)).setText(" ");
            ((TextView)findViewById(R.id.tv_RU_Points)).setText(" ");
            // Cleared here so the reset runs only once until something sets the flag again.
            animateEnabled = false;

        } else {
            // Show "pass" or bid numbers for each player
            if (rightBid == -1) ((TextView)findViewById(R.id.tv_RU_Points)).setText("pass");
            else if (rightBid > 0) ViewHelpers.appendAndSetText(new StringBuilder(""), rightBid, (TextView) findViewById(R.id.tv_RU_Points));
            else ((TextView)findViewById(R.id.tv_RU_Points)).setText(" ");

            if (topBid == -1) ((TextView)findViewById(R.id.tv_TU_Points)).setText("pass");
            else if (topBid > 0) ViewHelpers.appendAndSetText(new StringBuilder(""), topBid, (TextView) findViewById(R.id.tv_TU_Points));
            else ((TextView)findViewById(R.id.tv_TU_Points)).setText(" ");

            if (leftBid == -1) ((TextView)findViewById(R.id.tv_LU_Points)).setText("pass");
            else if (leftBid > 0) ViewHelpers.appendAndSetText(new StringBuilder(""), leftBid, (TextView) findViewById(R.id.tv_LU_Points));
            else ((TextView)findViewById(R.id.tv_LU_Points)).setText(" ");

            if (bottomBid == -1) ((TextView)findViewById(R.id.tv_BU_Points)).setText("pass");
            else if (bottomBid > 0) ViewHelpers.appendAndSetText(new StringBuilder(""), bottomBid, (TextView) findViewById(R.id.tv_BU_Points));
            else ((TextView)findViewById(R.id.tv_BU_Points)).setText(" ");
        }

        // ── 3. REDEAL CHECKS (low-point hand or four jacks) ──────────────
        hideStatusMessage();
        // Every seat's hand is checked before any bid is handled. One low-point hand or four-jack
        // hand in any seat sends the call to the redeal path below instead of bidding.
        bottomLowPoints = hasNoSpecialCards(((PlayerData) GameUtils.cacheMap.get(0)).getCards());
        rightLowPoints  = hasNoSpecialCards(((PlayerData) GameUtils.cacheMap.get(SEAT_RIGHT)).getCards());
        topLowPoints    = hasNoSpecialCards(((PlayerData) GameUtils.cacheMap.get(SEAT_TOP)).getCards());
        leftLowPoints   = hasNoSpecialCards(((PlayerData) GameUtils.cacheMap.get(SEAT_LEFT)).getCards());

        cardcomleat    = hasFourRankOnes(((PlayerData) GameUtils.cacheMap.get(0)).getCards());          // bottom has 4 jacks
        isCardFinished = hasFourRankOnes(((PlayerData) GameUtils.cacheMap.get(SEAT_RIGHT)).getCards()); // right has 4 jacks
        allPassed      = hasFourRankOnes(((PlayerData) GameUtils.cacheMap.get(SEAT_TOP)).getCards());   // top has 4 jacks
        cardCanlead    = hasFourRankOnes(((PlayerData) GameUtils.cacheMap.get(SEAT_LEFT)).getCards());  // left has 4 jacks

        // Bidding continues only when no seat triggered a redeal.
        if (!bottomLowPoints && !topLowPoints && !rightLowPoints && !leftLowPoints && !cardcomleat && !allPassed && !isCardFinished && !cardCanlead) {
            // ── 4. BIDDING STILL OPEN? ────────────────────────────────────
            // Bidding ends once three seats have passed after the fourth has bid, or one seat bid 28 alone.
            if ((rightBid != -1 || topBid != -1 || leftBid != -1 || !bidPlaced)
                    && (topBid != -1 || leftBid != -1 || bottomBid != -1 || !rightHasBid)
                    && (leftBid != -1 || bottomBid != -1 || rightBid != -1 || !topHasBid)
                    && (bottomBid != -1 || rightBid != -1 || topBid != -1 || !leftHasBid)
                    && (bottomBid != 28 || rightBid != 0 || topBid != 0 || leftBid != 0)
                    && (bottomBid != 0 || rightBid != 28 || topBid != 0 || leftBid != 0)
                    && (bottomBid != 0 || rightBid != 0 || topBid != 28 || leftBid != 0)
                    && (bottomBid != 0 || rightBid != 0 || topBid != 0 || leftBid != 28)) {

                // The human seat gets no automatic bid here. The panel is only shown, and the bid
                // comes from the button clicks.
                if (seat == 0) {
                    // Show bid buttons and bottom player's bid overlay
                    if (this.currentFacecardIndex == SEAT_LEFT && this.bidShownBOl) {
                        this.bidButtons[13].setVisibility(View.GONE);
                        this.bidShownBOl = false;
                    } else {
                        this.bidButtons[13].setVisibility(View.VISIBLE);
                    }

                    int bidOffset;
                    // bidOffset turns a bid into a count of buttons to grey out. With offset 16,
                    // an opponent bid of 20 disables buttons 0 to 3. With multi == 1 (offset 15),
                    // the same bid disables 0 to 4, one more button. A bid at or below the offset
                    // disables none.
                    if (multi == 1) bidOffset = 15;
                    else bidOffset = 16;

                    // Disable the bid buttons already covered by each opponent's bid
                    if (rightBid != -1) {
                        for (int i = 0; i < rightBid - bidOffset; i++) {
                            ((Buttonstroke) this.bidButtons[i]).setStrokeColor("GRAY");
                            this.bidButtons[i].setBackgroundResource(R.drawable.biddisable);
                            this.bidButtons[i].setClickable(false);
                        }
                    }
                    if (leftBid != -1) {
                        for (int i2 = 0; i2 < leftBid - bidOffset; i2++) {
                            ((Buttonstroke) this.bidButtons[i2]).setStrokeColor("GRAY");
                            this.bidButtons[i2].setBackgroundResource(R.drawable.biddisable);
                            this.bidButtons[i2].setClickable(false);
                        }
                    }
                    if (topBid != -1) {
                        for (int i3 = 0; i3 < topBid - bidOffset; i3++) {
                            ((Buttonstroke) this.bidButtons[i3]).setStrokeColor("GRAY");
                            this.bidButtons[i3].setBackgroundResource(R.drawable.biddisable);
                            this.bidButtons[i3].setClickable(false);
                        }
                    }

                    findViewById(R.id.ivBlack).setVisibility(View.VISIBLE);
                    this.bidContainer.setVisibility(View.VISIBLE);
                    this.bidContainer.startAnimation(this.scaleAlphaAnim);
                    this.bidContainer.bringToFront();
                    this.bidContainer.invalidate();
                    // Playing a slide-in transition on the bid panel without starting a new
                    // activity.
                    overridePendingTransition(android.R.anim.slide_in_left, 0);
                }

                // ── BOT BID TURNS (right, top, left) ─────────────────────────
                // On its first turn a bot computes its bid strength; later turns compare
                // that strength against the other seats' current bids.
                if (seat == SEAT_RIGHT) {
                    // Right player bid turn
                    if (isLocked) {
                        isLocked = false;
                        int score = calculateBidScore(((PlayerData) GameUtils.cacheMap.get(SEAT_RIGHT)).getCards());
                        this.rightBid = score; this.rightBidS = score;
                        // -1 from calculateBidScore means the hand is too weak to bid. The bot
                        // still opens at 16 when currentFacecardIndex is 0, and otherwise it
                        // passes for the rest of the deal.
                        if (score == -1) {
                            if (this.currentFacecardIndex == 0) {
                                this.rightBid = 16;
                                this.bottomBidText.setVisibility(View.VISIBLE);
                                ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.rightBid, this.bottomBidText);
                                this.bottomBidText.bringToFront();
                                this.bottomBidText.invalidate();
                                handler.schedule(new CardActionTask(this, 20), bidDelay);
                            } else {
                                this.bottomBidText.setVisibility(View.VISIBLE);
                                this.bottomBidText.setText("PASS");
                                this.bottomBidText.bringToFront();
                                this.bottomBidText.invalidate();
                                this.rightPassed = true;
                                this.rightBid = -1;
                                handler.schedule(new CardActionTask(this, 21), bidDelay);
                            }
                        } else if (score >= bottomBid && bottomBid != -1 && bidPlaced) {
                            this.rightBid = bottomBid;
                            if (multi == 1) this.rightBid = bottomBid + 1;
                            this.bottomBidText.setVisibility(View.VISIBLE);
                            ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.rightBid, this.bottomBidText);
                            this.bottomBidText.bringToFront();
                            this.bottomBidText.invalidate();
                            handler.schedule(new CardActionTask(this, 22), bidDelay);
                        } else if (score >= leftBid && leftBid != -1 && leftHasBid) {
                            this.rightBid = leftBid;
                            if (multi == 1) this.rightBid = leftBid + 1;
                            this.bottomBidText.setVisibility(View.VISIBLE);
                            ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.rightBid, this.bottomBidText);
                            this.bottomBidText.bringToFront();
                            this.bottomBidText.invalidate();
                            handler.schedule(new CardActionTask(this, 23), bidDelay);
                        } else if (score >= topBid && topBid != -1 && topHasBid) {
                            this.rightBid = topBid;
                            if (multi == 1) this.rightBid = topBid + 1;
                            this.bottomBidText.setVisibility(View.VISIBLE);
                            ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.rightBid, this.bottomBidText);
                            this.bottomBidText.bringToFront();
                            this.bottomBidText.invalidate();
                            ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.rightBid, this.bottomBidText);
                            handler.schedule(new CardActionTask(this, 24), bidDelay);
                        } else {
                            // The strength covers no bid. It passes if some seat already bid at
                            // least that much. If no seat has bid yet, it opens at the minimum of
                            // 16.
                            if (score <= bottomBid && bidPlaced) {
                                this.bottomBidText.setText("PASS");
                                this.rightBid = -1;
                                this.rightPassed = true;
                                this.bottomBidText.setVisibility(View.VISIBLE);
                            } else if (score <= leftBid && leftHasBid) {
                                this.bottomBidText.setText("PASS");
                                this.rightBid = -1;
                                this.rightPassed = true;
                                this.bottomBidText.setVisibility(View.VISIBLE);
                            } else if (score <= topBid && topHasBid) {
                                this.bottomBidText.setText("PASS");
                                this.rightPassed = true;
                                this.rightBid = -1;
                                this.bottomBidText.setVisibility(View.VISIBLE);
                            } else {
                                this.rightBid = 16;
                                ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.rightBid, this.bottomBidText);
                                this.bottomBidText.setVisibility(View.VISIBLE);
                            }
                            handler.schedule(new CardActionTask(this, 25), bidDelay);
                        }
                    } else if (this.rightPassed) {
                        // Right already passed: hand the turn to the next seat still bidding
                        this.rightBid = -1;
                        if (this.bottomBid == -1 && this.leftBid == -1) {
                            playBidTurn(SEAT_TOP, 1);
                        } else {
                            if (this.bottomBid == -1) {
                                playBidTurn(SEAT_LEFT, 1);
                            } else {
                                playBidTurn(0, 1);
                            }
                        }
                    } else if (this.rightBidS >= bottomBid && bottomBid != -1 && bidPlaced && this.rightBid <= this.rightBidS) {
                        this.rightBid = bottomBid;
                        if (multi == 1) this.rightBid = bottomBid + 1;
                        this.bottomBidText.setVisibility(View.VISIBLE);
                        ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.rightBid, this.bottomBidText);
                        this.bottomBidText.bringToFront();
                        this.bottomBidText.invalidate();
                        handler.schedule(new CardActionTask(this, 26), bidDelay);
                    } else if (this.rightBidS >= leftBid && leftBid != -1 && leftHasBid && this.rightBid <= this.rightBidS) {
                        // Against the left seat, the bot raises only if its strength is at least
                        // left's stored strength leftBidS. Otherwise it passes, even though the
                        // bid itself could be covered.
                        if (this.rightBidS >= this.leftBidS) {
                            this.rightBid = leftBid;
                            if (multi == 1) this.rightBid = leftBid + 1;
                            this.bottomBidText.setVisibility(View.VISIBLE);
                            ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.rightBid, this.bottomBidText);
                            this.bottomBidText.bringToFront();
                            this.bottomBidText.invalidate();
                            handler.schedule(new CardActionTask(this, 27), bidDelay);
                        } else {
                            this.bottomBidText.setText("PASS");
                            this.rightBid = -1;
                            this.rightPassed = true;
                            this.bottomBidText.setVisibility(View.VISIBLE);
                            this.bottomBidText.bringToFront();
                            this.bottomBidText.invalidate();
                            handler.schedule(new CardActionTask(this, 28), bidDelay);
                        }
                    } else if (this.rightBidS >= topBid && topBid != -1 && topHasBid && this.rightBid <= this.rightBidS) {
                        this.rightBid = topBid;
                        if (multi == 1) this.rightBid = topBid + 1;
                        showTextView(this.bottomBidText);
                        ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.rightBid, this.bottomBidText);
                        handler.schedule(new CardActionTask(this, 29), bidDelay);
                    } else {
                        if (this.rightBid <= bottomBid && bidPlaced) {
                            this.bottomBidText.setText("PASS");
                            this.rightBid = -1;
                            this.rightPassed = true;
                            showTextView(this.bottomBidText);
                        } else if (this.rightBid <= leftBid && leftHasBid) {
                            this.bottomBidText.setText("PASS");
                            this.rightBid = -1;
                            this.rightPassed = true;
                            showTextView(this.bottomBidText);
                        } else if (this.rightBid <= topBid && topHasBid) {
                            this.bottomBidText.setText("PASS");
                            this.rightBid = -1;
                            this.rightPassed = true;
                            showTextView(this.bottomBidText);
                        } else {
                            ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.rightBid, this.bottomBidText);
                            this.bottomBidText.setVisibility(View.INVISIBLE);
                        }
                        handler.schedule(new DelayedAction(this, 0), bidDelay);
                    }
                    // The per-seat score box is refreshed right away so it already shows the new
                    // bid or pass before the delayed task runs.
                    if (this.rightBid == -1) {
                        ((TextView) findViewById(R.id.tv_RU_Points)).setText("pass");
                    } else if (this.rightBid > 0) {
                        ViewHelpers.appendAndSetText(new StringBuilder(""), this.rightBid, (TextView) findViewById(R.id.tv_RU_Points));
                    } else {
                        ((TextView) findViewById(R.id.tv_RU_Points)).setText(" ");
                    }
                    // Set only after the turn, so checks inside this same turn still see this seat
                    // as not having bid.
                    rightHasBid = true;
                }

                if (seat == SEAT_TOP) {
                    // Top player bid turn
                    if (topFirstBid) {
                        topFirstBid = false;
                        int score = calculateBidScore(((PlayerData) GameUtils.cacheMap.get(SEAT_TOP)).getCards());
                        this.topBid = score; this.topBidS = score;
                        if (score == -1) {
                            // A weak top hand still opens at 16 when currentFacecardIndex is
                            // SEAT_RIGHT.
                            if (this.currentFacecardIndex == SEAT_RIGHT) {
                                this.topBid = 16;
                                showTextView(this.bottomBidView);
                                ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.topBid, this.bottomBidView);
                                handler.schedule(new DelayedAction(this, 1), bidDelay);
                            } else {
                                showTextView(this.bottomBidView);
                                this.bottomBidView.setText("PASS");
                                topPassed = true;
                                this.topBid = -1;
                                handler.schedule(new DelayedAction(this, 2), bidDelay);
                            }
                        } else if (score >= rightBid && rightBid != -1 && rightHasBid) {
                            this.topBid = rightBid;
                            if (multi == 1) this.topBid = rightBid + 1;
                            showTextView(this.bottomBidView);
                            ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.topBid, this.bottomBidView);
                            handler.schedule(new DelayedAction(this, 3), bidDelay);
                        } else if (score >= bottomBid && bottomBid != -1 && bidPlaced) {
                            this.topBid = bottomBid;
                            if (multi == 1) this.topBid = bottomBid + 1;
                            showTextView(this.bottomBidView);
                            ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.topBid, this.bottomBidView);
                            handler.schedule(new DelayedAction(this, 4), bidDelay);
                        } else if (score >= leftBid && leftBid != -1 && leftHasBid) {
                            this.topBid = leftBid;
                            if (multi == 1) this.topBid = leftBid + 1;
                            showTextView(this.bottomBidView);
                            ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.topBid, this.bottomBidView);
                            handler.schedule(new DelayedAction(this, 5), bidDelay);
                        } else {
                            if (score <= rightBid && rightHasBid) {
                                topPassed = true;
                                this.bottomBidView.setText("PASS");
                                this.topBid = -1;
                                showTextView(this.bottomBidView);
                            } else if (score <= bottomBid && bidPlaced) {
                                topPassed = true;
                                this.bottomBidView.setText("PASS");
                                this.topBid = -1;
                                showTextView(this.bottomBidView);
                            } else if (score <= leftBid && leftHasBid) {
                                topPassed = true;
                                this.bottomBidView.setText("PASS");
                                this.topBid = -1;
                                showTextView(this.bottomBidView);
                            } else {
                                this.topBid = 16;
                                showTextView(this.bottomBidView);
                                ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.topBid, this.bottomBidView);
                            }
                            handler.schedule(new DelayedAction(this, 6), bidDelay);
                        }
                    } else if (topPassed) {
                        this.topBid = -1;
                        if (this.rightBid == -1 && this.bottomBid == -1) {
                            playBidTurn(SEAT_LEFT, 1);
                        } else if (this.rightBid == -1) {
                            playBidTurn(0, 1);
                        } else {
                            playBidTurn(SEAT_RIGHT, 1);
                        }
                    } else if (this.topBidS >= this.rightBid && this.rightBid != -1 && rightHasBid && this.topBid <= this.topBidS) {
                        this.topBid = this.rightBid;
                        if (multi == 1) this.topBid = this.rightBid + 1;
                        showTextView(this.bottomBidView);
                        ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.topBid, this.bottomBidView);
                        handler.schedule(new DelayedAction(this, 7), bidDelay);
                    } else if (this.topBidS >= bottomBid && bottomBid != -1 && bidPlaced && this.topBid <= this.topBidS) {
                        this.bottomBidView.setText("PASS");
                        topPassed = true;
                        this.topBid = -1;
                        showTextView(this.bottomBidView);
                        handler.schedule(new DelayedAction(this, 8), bidDelay);
                    } else if (this.topBidS >= leftBid && leftBid != -1 && leftHasBid && this.topBid <= this.topBidS) {
                        this.topBid = leftBid;
                        if (multi == 1) this.topBid = leftBid + 1;
                        showTextView(this.bottomBidView);
                        ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.topBid, this.bottomBidView);
                        handler.schedule(new DelayedAction(this, 9), bidDelay);
                    } else {
                        if (this.topBidS <= this.rightBid && rightHasBid) {
                            this.bottomBidView.setText("PASS");
                            topPassed = true;
                            this.topBid = -1;
                            showTextView(this.bottomBidView);
                        } else if (this.topBidS <= bottomBid && bidPlaced) {
                            this.bottomBidView.setText("PASS");
                            topPassed = true;
                            this.topBid = -1;
                            showTextView(this.bottomBidView);
                        } else if (this.topBidS <= leftBid && leftHasBid) {
                            this.bottomBidView.setText("PASS");
                            topPassed = true;
                            this.topBid = -1;
                            showTextView(this.bottomBidView);
                        } else {
                            ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.topBid, this.bottomBidView);
                        }
                        handler.schedule(new DelayedAction(this, 10), bidDelay);
                    }
                    if (this.topBid == -1) {
                        ((TextView) findViewById(R.id.tv_TU_Points)).setText("pass");
                    } else if (this.topBid > 0) {
                        ViewHelpers.appendAndSetText(new StringBuilder(""), this.topBid, (TextView) findViewById(R.id.tv_TU_Points));
                    } else {
                        ((TextView) findViewById(R.id.tv_TU_Points)).setText(" ");
                    }
                    topHasBid = true;
                }

                if (seat == SEAT_LEFT) {
                    // Left player bid turn
                    if (leftFirstBid) {
                        leftFirstBid = false;
                        int score = calculateBidScore(((PlayerData) GameUtils.cacheMap.get(SEAT_LEFT)).getCards());
                        this.leftBid = score; this.leftBidS = score;
                        if (score == -1) {
                            // A weak left hand still opens at 16 when currentFacecardIndex is
                            // SEAT_TOP.
                            if (this.currentFacecardIndex == SEAT_TOP) {
                                this.leftBid = 16;
                                showTextView(this.bottomPointsLabel);
                                ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.leftBid, this.bottomPointsLabel);
                                handler.schedule(new DelayedAction(this, 11), bidDelay);
                            } else {
                                showTextView(this.bottomPointsLabel);
                                this.bottomPointsLabel.setText("PASS");
                                this.leftBid = -1;
                                leftPassed = true;
                                handler.schedule(new DelayedAction(this, 12), bidDelay);
                            }
                        } else if (score >= topBid && topBid != -1 && topHasBid) {
                            this.leftBid = topBid;
                            if (multi == 1) this.leftBid = topBid + 1;
                            showTextView(this.bottomPointsLabel);
                            ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.leftBid, this.bottomPointsLabel);
                            handler.schedule(new DelayedAction(this, 13), bidDelay);
                        } else if (score >= rightBid && rightBid != -1 && rightHasBid) {
                            this.leftBid = rightBid;
                            if (multi == 1) this.leftBid = rightBid + 1;
                            showTextView(this.bottomPointsLabel);
                            ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.leftBid, this.bottomPointsLabel);
                            handler.schedule(new DelayedAction(this, 14), bidDelay);
                        } else if (score >= bottomBid && bottomBid != -1 && bidPlaced) {
                            this.leftBid = bottomBid;
                            if (multi == 1) this.leftBid = bottomBid + 1;
                            showTextView(this.bottomPointsLabel);
                            ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.leftBid, this.bottomPointsLabel);
                            handler.schedule(new DelayedAction(this, 15), bidDelay);
                        } else {
                            if (score <= topBid && topHasBid) {
                                this.bottomPointsLabel.setText("PASS");
                                leftPassed = true;
                                this.leftBid = -1;
                                showTextView(this.bottomPointsLabel);
                            } else if (score <= rightBid && rightHasBid) {
                                this.bottomPointsLabel.setText("PASS");
                                leftPassed = true;
                                this.leftBid = -1;
                                showTextView(this.bottomPointsLabel);
                            } else if (score <= bottomBid && bidPlaced) {
                                this.bottomPointsLabel.setText("PASS");
                                leftPassed = true;
                                this.leftBid = -1;
                                showTextView(this.bottomPointsLabel);
                            } else {
                                this.leftBid = 16;
                                ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.leftBid, this.bottomPointsLabel);
                                showTextView(this.bottomPointsLabel);
                            }
                            handler.schedule(new DelayedAction(this, 16), bidDelay);
                        }
                    } else if (leftPassed) {
                        if (this.rightBid == -1 && this.topBid == -1) {
                            playBidTurn(0, 1);
                        } else if (this.topBid == -1) {
                            playBidTurn(SEAT_RIGHT, 1);
                        } else {
                            try {
                                playBidTurn(SEAT_TOP, 1);
                            } catch (Throwable th) {
                                throw th;
                            }
                        }
                    } else if (this.leftBidS >= topBid && topBid != -1 && topHasBid && this.leftBid <= this.leftBidS) {
                        this.leftBid = topBid;
                        if (multi == 1) this.leftBid = topBid + 1;
                        showTextView(this.bottomPointsLabel);
                        ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.leftBid, this.bottomPointsLabel);
                        handler.schedule(new DelayedAction(this, 17), bidDelay);
                    } else if (this.leftBidS >= rightBid && rightBid != -1 && rightHasBid && this.leftBid <= this.leftBidS) {
                        // Against right, left raises only when its strength is strictly greater
                        // than rightBidS. Equal strength makes it pass.
                        if (this.leftBidS > this.rightBidS) {
                            this.leftBid = rightBid;
                            if (multi == 1) this.leftBid = rightBid + 1;
                            showTextView(this.bottomPointsLabel);
                            ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.leftBid, this.bottomPointsLabel);
                            handler.schedule(new DelayedAction(this, 18), bidDelay);
                        } else {
                            this.bottomPointsLabel.setText("PASS");
                            leftPassed = true;
                            this.leftBid = -1;
                            showTextView(this.bottomPointsLabel);
                            handler.schedule(new DelayedAction(this, 19), bidDelay);
                        }
                    } else if (this.leftBidS >= bottomBid && bottomBid != -1 && bidPlaced && this.leftBid <= this.leftBidS) {
                        this.leftBid = bottomBid;
                        if (multi == 1) this.leftBid = bottomBid + 1;
                        showTextView(this.bottomPointsLabel);
                        ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.leftBid, this.bottomPointsLabel);
                        handler.schedule(new DelayedAction(this, 20), bidDelay);
                    } else {
                        if (this.leftBid <= topBid && topHasBid) {
                            this.bottomPointsLabel.setText("PASS");
                            leftPassed = true;
                            this.leftBid = -1;
                            showTextView(this.bottomPointsLabel);
                        } else if (this.leftBid <= rightBid && rightHasBid) {
                            this.bottomPointsLabel.setText("PASS");
                            leftPassed = true;
                            this.leftBid = -1;
                            showTextView(this.bottomPointsLabel);
                        } else if (this.leftBid <= bottomBid && bidPlaced) {
                            this.bottomPointsLabel.setText("PASS");
                            leftPassed = true;
                            this.leftBid = -1;
                            showTextView(this.bottomPointsLabel);
                        } else {
                            ViewHelpers.appendAndSetText(new StringBuilder("I Bid "), this.leftBid, this.bottomPointsLabel);
                        }
                        handler.schedule(new DelayedAction(this, 21), bidDelay);
                    }
                    if (this.leftBid == -1) {
                        ((TextView) findViewById(R.id.tv_LU_Points)).setText("pass");
                    } else if (this.leftBid > 0) {
                        ViewHelpers.appendAndSetText(new StringBuilder(""), this.leftBid, (TextView) findViewById(R.id.tv_LU_Points));
                    } else {
                        ((TextView) findViewById(R.id.tv_LU_Points)).setText(" ");
                    }
                    leftHasBid = true;
                }
                // A bid turn ends here. The winner step below is reached only when the
                // bidding-open test failed.
                return;
            }

            // ── 5. DETERMINE BID WINNER ───────────────────────────────────────
            hideStatusMessage();
            int bottom = this.bottomBid;
            int left = this.leftBid;
            // Left wins when it holds 28, or when bottom, right and top have all passed. The inner
            // tests then handle bottom, right and top in that order.
            if ((bottom != -1 || this.rightBid != -1 || this.topBid != -1) && left != 28) {
                int right = this.rightBid;
                // Bottom wins with 28, or when the three bots have all passed. && binds tighter
                // than ||, so 28 wins even if others are still in.
                if (right == -1 && this.topBid == -1 && left == -1 || bottom == 28) {
                    // Bottom player (human) wins the bid
                    ((TextView)findViewById(R.id.tv_BU_Points)).setText("" + this.bottomBid);
                    findViewById(R.id.tv_BU_Points).setVisibility(View.VISIBLE);
                    // The winning bid is stored as currentBid, on the winner's PlayerData.rank,
                    // and in highestBidSeat before decideTrump starts the trump choice for that
                    // seat.
                    this.currentBid = this.bottomBid;
                    this.highestBidSeat = 0;
                    ((PlayerData) GameUtils.cacheMap.get(0)).rank = this.currentBid;
                    // The human's label comes from GamePreferences rather than from PlayerData.
                    bidValueText.setText(GamePreferences.getSoundPreferenceValue());
                    bidAmountView.setText("BID : " + this.currentBid);
                    decideTrump(0);
                } else {
                    int top = this.topBid;
                    // Right wins with 28, or when top, left and bottom have all passed.
                    if (top == -1 && left == -1 && bottom == -1 || right == 28) {
                        // Right player wins the bid
                        this.hasWinner = true;
                        ((TextView)findViewById(R.id.tv_RU_Points)).setText("" + this.rightBid);
                        findViewById(R.id.tv_RU_Points).setVisibility(View.VISIBLE);
                        this.currentBid = this.rightBid;
                        this.highestBidSeat = SEAT_RIGHT;
                        ((PlayerData) GameUtils.cacheMap.get(this.highestBidSeat)).rank = this.currentBid;
                        bidValueText.setText(((PlayerData) GameUtils.cacheMap.get(Integer.valueOf(SEAT_RIGHT))).getName());
                        ViewHelpers.appendAndSetText(new StringBuilder("BID : "), this.currentBid, this.bidAmountView);
                        decideTrump(SEAT_RIGHT);
                    } else if (left == -1 && bottom == -1 && right == -1 || top == 28) {
                        // Top player wins the bid
                        ((TextView)findViewById(R.id.tv_TU_Points)).setText("" + this.topBid);
                        findViewById(R.id.tv_TU_Points).setVisibility(View.VISIBLE);
                        this.currentBid = this.topBid;
                        this.highestBidSeat = SEAT_TOP;
                        ((PlayerData) GameUtils.cacheMap.get(this.highestBidSeat)).rank = this.currentBid;
                        bidValueText.setText(((PlayerData) GameUtils.cacheMap.get(Integer.valueOf(SEAT_TOP))).getName());
                        ViewHelpers.appendAndSetText(new StringBuilder("BID : "), this.currentBid, this.bidAmountView);
                        decideTrump(SEAT_TOP);
                    }
                }
            } else {
                // Left player wins the bid
                this.hasWinner = true;
                ((TextView)findViewById(R.id.tv_LU_Points)).setText("" + this.leftBid);
                findViewById(R.id.tv_LU_Points).setVisibility(View.VISIBLE);
                this.currentBid = this.leftBid;
                this.highestBidSeat = SEAT_LEFT;
                ((PlayerData) GameUtils.cacheMap.get(this.highestBidSeat)).rank = this.currentBid;
                bidValueText.setText(((PlayerData) GameUtils.cacheMap.get(Integer.valueOf(SEAT_LEFT))).getName());
                ViewHelpers.appendAndSetText(new StringBuilder("BID : "), this.currentBid, this.bidAmountView);
                decideTrump(SEAT_LEFT);
            }
            // The point boxes are hidden once a winner has been taken.
            findViewById(R.id.userBottom_points).setVisibility(View.INVISIBLE);
            findViewById(R.id.userTop_points).setVisibility(View.INVISIBLE);
            findViewById(R.id.userRight_points).setVisibility(View.INVISIBLE);
            findViewById(R.id.userLeft_points).setVisibility(View.INVISIBLE);
            return;
        }

        // ── 6. REDEAL: a seat holds a low-point hand or four jacks ────────
        resetTurn(-1);
        // Flags a pending redeal for the task scheduled below.
        this.redealPending = true;
        String playerName;
        // The name shown is the first flagged seat in the order bottom, top, left. Right is named
        // only when none of those three is flagged.
        if (!bottomLowPoints && !cardcomleat) {
            if (!topLowPoints && !allPassed) {
                if (!leftLowPoints && !cardCanlead) {
                    playerName = ((PlayerData) GameUtils.cacheMap.get(SEAT_RIGHT)).getName();
                } else {
                    playerName = ((PlayerData) GameUtils.cacheMap.get(SEAT_LEFT)).getName();
                }
            } else {
                playerName = ((PlayerData) GameUtils.cacheMap.get(SEAT_TOP)).getName();
            }
        } else {
            playerName = GamePreferences.getSoundPreferenceValue();
        }
        hideStatusMessage();
        roundMessage.bringToFront();
        roundMessage.setVisibility(View.VISIBLE);
        // The low-point message takes priority. The four-jack text is used only when no seat has a
        // low-point hand.
        if (!bottomLowPoints && !topLowPoints && !rightLowPoints && !leftLowPoints) {
            if (cardcomleat || allPassed || isCardFinished || cardCanlead) {
                roundMessage.setText("\t\t" + playerName + " have point Four Jack Card So,new Round Start\t\t");
            }
        } else {
            roundMessage.setText("\t\t" + playerName + " have point Less Card So,new Round Start\t\t");
        }
        // The bid header is cleared because no winner exists for this deal.
        bidAmountView.setText("BID : ");
        bidValueText.setText("-");
        // The new round starts after 1.5 s, so the message can be read first.
        handler.schedule(new CardActionTask(this, 19), 1500L);
    }

    public final void startChestTimer(long duration) {
        // Cancel any running timer first, so two countdowns never write to the same text view.
        if (roundTimer != null) {
            roundTimer.cancel();
        }

        TextView tvTime = (TextView) findViewById(R.id.tvChestTime29);
        runOnUiThread(new CardActionTask(this, 14));

        roundTimer = new AdCountdownTimer(this, duration, tvTime, 0).start();
    }

    public final void showUnlockFeaturePopup(final SaveManager save) {
        int hw = 0;

        // While an animation runs, no popup is shown; the UI is refreshed and the SaveManager is
        // cleared instead, so the caller's pending state is dropped rather than deferred.
        if (animating) {
            refreshOnUiThread();
            save.clear();
            return;
        }

        // Only one unlock popup at a time; a second call while it is visible does nothing and
        // leaves its listeners in place.
        if (unlockPopup != null && unlockPopup.isShowing()) {
            return;
        }
        unlockPopup = new ScaledDialog(this, R.style.Theme_Transparent, hw);
        unlockPopup.lastClickTime = 0L;
        unlockPopup.requestWindowFeature(1);
        unlockPopup.setContentView(R.layout.popup_unlocked_features);
        // hw is fixed at 0 above, so the popup is never cancelable by back press or outside touch.
        unlockPopup.setCancelable(hw != 0);
        unlockPopup.getWindow().getAttributes().windowAnimations = R.style.ScalePopupAnimation;
        unlockPopup.ownerActivity = this;

        FrameLayout.LayoutParams params;

        // Each height is scaled first and the width and margins are derived from it, keeping the
        // design aspect ratio. Example: the main frame is 419 by 268 in design units, so a scaled
        // height of 536 gives a width of 536 * 419 / 268 = 838.
        params = (FrameLayout.LayoutParams) unlockPopup.findViewById(R.id.uf_frm_main).getLayoutParams();
        params.height = ScaledDialog.scaleDouble(268);
        params.width = (params.height * 419) / 268;

        params = (FrameLayout.LayoutParams) unlockPopup.findViewById(R.id.uf_tv_title).getLayoutParams();
        params.height = ScaledDialog.scaleDouble(34);
        params.width = (params.height * 130) / 34;
        params.topMargin = (params.height * 6) / 34;
        TextView tvTitle = (TextView) unlockPopup.findViewById(R.id.uf_tv_title);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaledDialog.scaleDouble(20));
        tvTitle.setTypeface(GamePreferences.boldTypeface);

        params = (FrameLayout.LayoutParams) unlockPopup.findViewById(R.id.uf_lin_center).getLayoutParams();
        params.height = ScaledDialog.scaleDouble(200);
        params.leftMargin = (params.height * 20) / 200;
        params.rightMargin = (params.height * 20) / 200;
        params.topMargin = (params.height * 15) / 200;

        LinearLayout.LayoutParams lParams;

        lParams = (LinearLayout.LayoutParams) unlockPopup.findViewById(R.id.uf_tv_desc).getLayoutParams();
        lParams.topMargin = ScaledDialog.scaleDouble(2);
        TextView tvDesc = (TextView) unlockPopup.findViewById(R.id.uf_tv_desc);
        tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaledDialog.scaleDouble(14));
        tvDesc.setTypeface(GamePreferences.boldTypeface);

        lParams = (LinearLayout.LayoutParams) unlockPopup.findViewById(R.id.uf_lin_icon).getLayoutParams();
        lParams.height = ScaledDialog.scaleDouble(103);
        lParams.width = (lParams.height * 347) / 103;
        lParams.topMargin = (lParams.height * 3) / 103;
        lParams.bottomMargin = (lParams.height * 3) / 103;
        unlockPopup.findViewById(R.id.uf_lin_icon).setPadding(0, 0, 0, ScaledDialog.scaleDouble(5));

        ImageView[] ivGlow = {
                unlockPopup.findViewById(R.id.uf_iv_glow_card_remain),
                unlockPopup.findViewById(R.id.uf_iv_glow_trick),
                unlockPopup.findViewById(R.id.uf_iv_glow_undo)
        };

        for (ImageView imageView : ivGlow) {
            FrameLayout.LayoutParams fParams;
            fParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            fParams.height = ScaledDialog.scaleDouble(97);
            fParams.width = ScaledDialog.scaleDouble(97);
            fParams.bottomMargin = (fParams.height * 12) / 97;
        }

        ImageView[] ivIcon = {
                unlockPopup.findViewById(R.id.uf_iv_icon_trick),
                unlockPopup.findViewById(R.id.uf_iv_icon_card_remain),
                unlockPopup.findViewById(R.id.uf_iv_icon_undo)
        };

        for (ImageView imageView : ivIcon) {
            FrameLayout.LayoutParams fParams;
            fParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            fParams.height = ScaledDialog.scaleDouble(52);
            fParams.width = ScaledDialog.scaleDouble(52);
            fParams.bottomMargin = (fParams.height * 12) / 52;
        }

        TextView[] tvSub = {
                unlockPopup.findViewById(R.id.uf_tv_trick),
                unlockPopup.findViewById(R.id.uf_tv_card_remain),
                unlockPopup.findViewById(R.id.uf_tv_undo)
        };

        for (TextView tv : tvSub) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaledDialog.scaleDouble(12));
            tv.setTypeface(GamePreferences.boldTypeface);
        }

        lParams = (LinearLayout.LayoutParams) unlockPopup.findViewById(R.id.uf_frm_unlock_feature_btn).getLayoutParams();
        lParams.height = ScaledDialog.scaleDouble(40);
        lParams.width = (lParams.height * 101) / 40;
        lParams.bottomMargin = (lParams.height * 8) / 40;
        TextView tvUnlock = (TextView) unlockPopup.findViewById(R.id.uf_tv_unlock_feature);
        tvUnlock.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaledDialog.scaleDouble(12));
        tvUnlock.setTypeface(GamePreferences.boldTypeface);

        params = (FrameLayout.LayoutParams) unlockPopup.findViewById(R.id.uf_iv_ad_icon).getLayoutParams();
        params.height = ScaledDialog.scaleDouble(28);
        params.width = (params.height * 24) / 28;
        // A negative left margin pulls the ad icon 5 design units to the left, overlapping its
        // neighbour.
        params.leftMargin = (params.height * -5) / 28;

        lParams = (LinearLayout.LayoutParams) unlockPopup.findViewById(R.id.uf_frm_no_thanks).getLayoutParams();
        lParams.height = ScaledDialog.scaleDouble(20);

        unlockPopup.findViewById(R.id.uf_frm_no_thanks).setPadding(ScaledDialog.scaleDouble(10), 0, ScaledDialog.scaleDouble(10), 0);
        TextView tvNoThanks = unlockPopup.findViewById(R.id.uf_tv_no_thanks);
        tvNoThanks.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaledDialog.scaleDouble(12));
        tvNoThanks.setTypeface(GamePreferences.boldTypeface);

        params = (FrameLayout.LayoutParams) unlockPopup.findViewById(R.id.uf_iv_underline).getLayoutParams();
        params.height = ScaledDialog.scaleDouble(1);
        // Bottom margin is twice the scaled underline height.
        params.bottomMargin = (params.height * 2);

        // The no-thanks button starts fully transparent; the task posted below on a 2000 ms delay
        // is the only code here that runs afterwards to act on it.
        unlockPopup.findViewById(R.id.uf_frm_no_thanks).setAlpha(0.0f);
        new Handler().postDelayed(new TaskRunnable(15, unlockPopup, this, hw != 0), 2000L);
        // Showing a dialog on a finishing activity can fail, so show only while the activity is
        // alive.
        if (!this.isFinishing() && !unlockPopup.isShowing()) {
            // The dialog is shown unfocusable, given the activity's
            // system UI visibility, then made focusable again, so the dialog's window copies the
            // activity's system bar state as it appears.
            unlockPopup.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            unlockPopup.show();
            unlockPopup.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
            View view = unlockPopup.getWindow().getDecorView();
            view.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(view, this, 3));
            unlockPopup.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }

        // Click listeners are attached even when show was skipped above; they hold the same
        // SaveManager passed in.
        ChainCallback listener = new ChainCallback(this, save);
        unlockPopup.findViewById(R.id.uf_frm_no_thanks).setOnClickListener(new NoThanksClickListener(unlockPopup, listener));
        UiCallback callbackEvent = new UiCallback(this, save, hw);
        unlockPopup.findViewById(R.id.uf_frm_unlock_feature_btn).setOnClickListener(new UnlockFeatureClickListener(unlockPopup, callbackEvent));
    }

    /**
     * Sums the point values of the cards held in seatCards.
     */
    public final int calculateHandScore() {
        // Worth-based hand score over seatCards: rank 1 adds 3, rank 2 adds 2, ranks 3 and 4 add
        // 1, and every other rank adds nothing. Example: cards of rank 1, 3 and 7 give 3 + 1 + 0 =
        // 4. An empty map gives 0.
        int score = 0;
        for (int seat : seatCards.keySet()) {
            // Each key comes from keySet, so get returns the stored value; a null CardView stored
            // under a seat would throw on getRank.
            CardView card = seatCards.get(seat);
            int rank = card.getRank();
            if (rank == 1) {
                score += 3;
            } else if (rank == 2) {
                score += 2;
            } else if (rank == 3 || rank == 4) {
                score += 1;
            }
        }

        return score;
    }

    public final void showSeatAmountPopup(long amount, int seatId, boolean isTeamWinning) {
        // Only seats present in GameUtils.cacheMap get an amount popup; a null map also means no
        // popup.
        if (GameUtils.cacheMap == null || !GameUtils.cacheMap.containsKey(seatId)) return;

        // x stays 0 for a seat id other than 0 to 3, and location then stays at 0, 0.
        int x = 0, y;

        int[] location = new int[2];
        if (seatId == 0) {
            findViewById(R.id.ivUserBottomPic).getLocationInWindow(location);
            x = location[0] + findViewById(R.id.ivUserBottomPic).getWidth() / 2;
        } else if (seatId == SEAT_LEFT) {
            findViewById(R.id.ivUserLeftPic).getLocationInWindow(location);
            x = location[0] + findViewById(R.id.ivUserLeftPic).getWidth() / 2;
        } else if (seatId == SEAT_TOP) {
            findViewById(R.id.ivUserTopPic).getLocationInWindow(location);
            x = location[0] + findViewById(R.id.ivUserTopPic).getWidth() / 2;
        } else if (seatId == SEAT_RIGHT) {
            findViewById(R.id.ivUserRightPic).getLocationInWindow(location);
            x = location[0] + findViewById(R.id.ivUserRightPic).getWidth() / 2;
        }

        // y is the top edge of the avatar in window coordinates, not its centre.
        y = location[1];

        // The sign is written separately from the abbreviated magnitude, and 0 shows as "+".
        // Math.abs(Long.MIN_VALUE) stays negative.
        long absAmount = Math.abs(amount);
        String prefix = "";
        if (amount < 0) {
            prefix = "-";
        } else {
            prefix = "+";
        }
        String scoreText = prefix + GameUtils.abbreviateAmount(absAmount);

        ImageView popup = new ImageView(this);
        Bitmap amountBitmap = buildAmountBitmap(scoreText);
        popup.setImageBitmap(amountBitmap);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );

        FrameLayout container = findViewById(R.id.frmuserFrameLayout);
        container.addView(popup, lp);

        // Added invisible so it does not flash at its default position before the posted runnable
        // places it.
        popup.setVisibility(View.INVISIBLE);

        // Horizontal start is the avatar's centre; when that is not positive, the raw left edge is
        // used.
        final int startX = (x > 0) ? x : location[0];
        final int startY = y;

        // Posted so it runs after the view is attached and laid out.
        popup.post(new CardAnimationRunnable(this, popup, startX, startY, seatId, amount, isTeamWinning));
    }

    public final void updatePointCard(int seat, int point) {
        // The point card keeps a 3:4 width to height ratio. If scaleSize(48) is 100, the size is
        // 75 by 100.
        int pointCardWidth = (int) ((scaleSize(48) * 3) / 4);
        int pointCardHeight = scaleSize(48);
        FrameLayout.LayoutParams lp;
        // Only seat 0 and SEAT_RIGHT are drawn; the other seats change nothing.
        if (seat == 0) {
            findViewById(R.id.UserPointCard).setBackgroundResource(0);
            // A positive point shows diamond6 and zero or less shows spade6; the sign picks only
            // the face, so the cover layout for -n matches that for n.
            if (point > 0) {
                findViewById(R.id.UserPointCard).setBackgroundResource(R.drawable.diamond6);
            } else {
                findViewById(R.id.UserPointCard).setBackgroundResource(R.drawable.spade6);
            }
            lp = (FrameLayout.LayoutParams) findViewById(R.id.UserPointCard).getLayoutParams();
            lp.width = pointCardWidth;
            lp.height = pointCardHeight;
            // Margins and rotation are reset before the per-value offsets, so values from an
            // earlier call never leak into this one.
            lp.setMargins(0, 0, 0, 0);
            // From here on lp refers to the cover's params, so the later lp margins move the
            // cover, not the card.
            lp = (FrameLayout.LayoutParams) findViewById(R.id.UserPointCardCover).getLayoutParams();
            lp.width = pointCardWidth;
            lp.height = pointCardHeight;
            lp.setMargins(0, 0, 0, 0);

            findViewById(R.id.UserPointCardCover).setRotation(0);
            findViewById(R.id.UserPointCardCover).setVisibility(View.VISIBLE);
            if (point == 1 || point == -1) {
                ((FrameLayout.LayoutParams) findViewById(R.id.UserPointCard).getLayoutParams()).bottomMargin = (pointCardHeight * 4) / 48;
                lp.leftMargin = (pointCardHeight * 10) / 48;
                lp.topMargin = (pointCardHeight * 2) / 48;
                findViewById(R.id.UserPointCardCover).setRotation(45);
            } else if (point == 2 || point == -2) {
                ((FrameLayout.LayoutParams) findViewById(R.id.UserPointCard).getLayoutParams()).bottomMargin = (pointCardHeight * 3) / 48;
                lp.topMargin = (pointCardHeight * 10) / 48;
                findViewById(R.id.UserPointCardCover).setRotation(90);
            } else if (point == 3 || point == -3) {
                ((FrameLayout.LayoutParams) findViewById(R.id.UserPointCard).getLayoutParams()).bottomMargin = (pointCardHeight * 10) / 48;
                ((FrameLayout.LayoutParams) findViewById(R.id.UserPointCard).getLayoutParams()).rightMargin = (pointCardHeight * 12) / 48;
                lp.leftMargin = (pointCardHeight * 6) / 48;
                lp.topMargin = (pointCardHeight * 4) / 48;
                findViewById(R.id.UserPointCardCover).setRotation(45);
            } else if (point == 4 || point == -4) {
                ((FrameLayout.LayoutParams) findViewById(R.id.UserPointCard).getLayoutParams()).bottomMargin = (pointCardHeight * 10) / 48;
                lp.topMargin = (pointCardHeight * 15) / 48;
                findViewById(R.id.UserPointCardCover).setRotation(90);
            } else if (point == 5 || point == -5) {
                ((FrameLayout.LayoutParams) findViewById(R.id.UserPointCard).getLayoutParams()).bottomMargin = (pointCardHeight * 10) / 48;
                ((FrameLayout.LayoutParams) findViewById(R.id.UserPointCard).getLayoutParams()).rightMargin = (pointCardHeight * 19) / 48;
                lp.topMargin = (pointCardHeight * 5) / 48;
                lp.leftMargin = (pointCardHeight * 11) / 48;
                findViewById(R.id.UserPointCardCover).setRotation(42);
            } else if (point >= 6 || point <= -6) {
                findViewById(R.id.UserPointCardCover).setVisibility(View.INVISIBLE);
            }

        }
        // Same layout as the seat 0 branch, applied to the opponent views.
        if (seat == SEAT_RIGHT) {
            findViewById(R.id.OpponentPointCard).setBackgroundResource(0);
            if (point > 0) {
                findViewById(R.id.OpponentPointCard).setBackgroundResource(R.drawable.diamond6);
            } else {
                findViewById(R.id.OpponentPointCard).setBackgroundResource(R.drawable.spade6);
            }
            lp = (FrameLayout.LayoutParams) findViewById(R.id.OpponentPointCard).getLayoutParams();
            lp.width = pointCardWidth;
            lp.height = pointCardHeight;
            lp.setMargins(0, 0, 0, 0);
            lp = (FrameLayout.LayoutParams) findViewById(R.id.OpponentPointCardCover).getLayoutParams();
            lp.width = pointCardWidth;
            lp.height = pointCardHeight;
            lp.setMargins(0, 0, 0, 0);

            findViewById(R.id.OpponentPointCardCover).setRotation(0);
            findViewById(R.id.OpponentPointCardCover).setVisibility(View.VISIBLE);
            if (point == 1 || point == -1) {
                ((FrameLayout.LayoutParams) findViewById(R.id.OpponentPointCard).getLayoutParams()).bottomMargin = (pointCardHeight * 4) / 48;
                lp.leftMargin = (pointCardHeight * 10) / 48;
                lp.topMargin = (pointCardHeight * 2) / 48;
                findViewById(R.id.OpponentPointCardCover).setRotation(45);
            } else if (point == 2 || point == -2) {
                ((FrameLayout.LayoutParams) findViewById(R.id.OpponentPointCard).getLayoutParams()).bottomMargin = (pointCardHeight * 3) / 48;
                lp.topMargin = (pointCardHeight * 10) / 48;
                findViewById(R.id.OpponentPointCardCover).setRotation(90);
            } else if (point == 3 || point == -3) {
                ((FrameLayout.LayoutParams) findViewById(R.id.OpponentPointCard).getLayoutParams()).bottomMargin = (pointCardHeight * 10) / 48;
                ((FrameLayout.LayoutParams) findViewById(R.id.OpponentPointCard).getLayoutParams()).rightMargin = (pointCardHeight * 12) / 48;
                lp.leftMargin = (pointCardHeight * 6) / 48;
                lp.topMargin = (pointCardHeight * 4) / 48;
                findViewById(R.id.OpponentPointCardCover).setRotation(45);
            } else if (point == 4 || point == -4) {
                ((FrameLayout.LayoutParams) findViewById(R.id.OpponentPointCard).getLayoutParams()).bottomMargin = (pointCardHeight * 10) / 48;
                lp.topMargin = (pointCardHeight * 15) / 48;
                findViewById(R.id.OpponentPointCardCover).setRotation(90);
            } else if (point == 5 || point == -5) {
                ((FrameLayout.LayoutParams) findViewById(R.id.OpponentPointCard).getLayoutParams()).bottomMargin = (pointCardHeight * 10) / 48;
                ((FrameLayout.LayoutParams) findViewById(R.id.OpponentPointCard).getLayoutParams()).rightMargin = (pointCardHeight * 19) / 48;
                lp.topMargin = (pointCardHeight * 5) / 48;
                lp.leftMargin = (pointCardHeight * 11) / 48;
                findViewById(R.id.OpponentPointCardCover).setRotation(42);
            } else if (point >= 6 || point <= -6) {
                findViewById(R.id.OpponentPointCardCover).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Places the thrown center card visual for the given seat
     */
    public final void showThrownCenterCard(int seat) {
        ViewHelpers.logDebug(seat, "C_ROBOTCenter: SEAT : ", logTag);
        // Nothing is drawn for a seat with no card.
        if (seatCards.get(seat) != null) {
            Log.d(logTag, "C_ROBOTCenter: " + seatCards.get(seat).toString());
            ImageView ivTarget = null;
            int rot = 0;
            // Seat 0 and unknown seats leave ivTarget null, so setX below would throw for them.
            if (seat == SEAT_LEFT) {
                ivTarget = findViewById(R.id.ivUserLeftThrownCenterCard);
                rot = -90;
            } else if (seat == SEAT_TOP) {
                ivTarget = findViewById(R.id.ivUserTopThrownCenterCard);
                // 360 turns the card a full circle, so it ends upright like 0.
                rot = 360;
            } else if (seat == SEAT_RIGHT) {
                ivTarget = findViewById(R.id.ivUserRightThrownCenterCard);
                rot = 90;
            }

            CardView view = seatCards.get(seat);
            // The card is attached to frmUserCards only when it has no parent; if it already has a
            // parent elsewhere, it stays there.
            if (view.getParent() == null) {
                FrameLayout container = findViewById(R.id.frmUserCards);
                container.addView(view);
            }
            view.bringToFront();
            view.setScaleX(cardScale);
            view.setScaleY(cardScale);
            view.setX(ivTarget.getX());
            view.setY(ivTarget.getY());

            // A hardware layer is set only on API level 33.
            if (Build.VERSION.SDK_INT == 33) {
                view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
            view.setRotation(rot);
            view.setRotationX(cardRotationX);
            view.refreshCard();
            // Replacing the layout params resets any margins to the fixed card size.
            view.setLayoutParams(new FrameLayout.LayoutParams(cardWidth, cardHeight));
            view.setVisibility(View.VISIBLE);
            view.setAlpha(1.0f);
        }
    }

    public final void hideStatusMessage() {
        // Hidden at once; the follow-up DelayedAction runs 1.5 s later and only if a scheduler
        // exists.
        leftBidText.setVisibility(View.GONE);
        if (handler != null) {
            handler.schedule(new DelayedAction(this, 22), 1500L);
        }
    }
}
