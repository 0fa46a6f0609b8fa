package Playing29;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.SuperMarket;
import com.dorlario.pellatix.UserProfile;
import com.google.android.gms.internal.ads.x4_2;
import com.google.protobuf.m4_2;
import com.makeramen.roundedimageview.RoundedImageView;
import app.pellatix.ui.BidButtonClickListener;
import app.pellatix.ui.ActionClickListener;
import app.pellatix.ui.ImmersiveModeListener;
import app.pellatix.ui.GameAction;
import table.CardActionTask;
import app.pellatix.ui.GameMessageHandler;
import app.pellatix.ui.MainMenuClickListener;

import effects.AnimationPanel;
import app.cards.PlayerData;
import app.achievement.GameUtils;

import review.ReviewManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Random;

import scaling.ScaleUtil;
import timing.Scheduler;
import utility.GamePreferences;
import utility.MyImageView;

public class Playing29Card extends Activity implements View.OnClickListener {

    public static GameMessageHandler messageHandler;
    public static Playing29Card activeInstance;
    public static long baseBet;
    public static ArrayList savedItems = new ArrayList<>();
    public static int SEAT_RIGHT = 1;
    public static int SEAT_TOP = 2;
    public static int SEAT_LEFT = 3;
    public final String logTag;
    public final BidButtonClickListener bidClickListener;
    public final MainMenuClickListener menuClickListener;
    public final float cardRotationX;
    public final Button[] bidButtons = new Button[14];
    public final ArrayList deckList;
    public final boolean[] seatFlags;
    public boolean animating = false;
    public boolean paused;
    public boolean bidding;
    public boolean dealing;
    public boolean roundOver;
    public boolean gameOver;
    public FrameLayout bottomUserContainer;
    public FrameLayout topUserContainer;
    public FrameLayout leftUserContainer;
    public FrameLayout rightUserContainer;
    public FrameLayout mainFrame;
    public FrameLayout trumpBanner;
    public FrameLayout bidContainer;
    public ImageView pileMarkerTop;
    public ImageView pileMarkerRight;
    public ImageView bottomDealerIcon;
    public ImageView leftDealerIcon;
    public ImageView handImage;
    public ImageView bottomPlayerIcon;
    public ImageView bottomAvatar;
    public ImageView deckIcon;
    public ImageView badgeImage;
    public ImageView bottomSeatImage;
    public ImageView bottomCardView;
    public ImageView rightBadge;
    public ImageView leftPlayerImage;
    public ImageView ivOverlay;
    public ImageView leftThrowCard;
    public ImageView animatedIcon;
    public ImageView[] cardBadges;
    public TextView bidValueText;
    public TextView bidAmountView;
    public TextView leftBidText;
    public TextView bottomPointsLabel;
    public TextView bottomBidText;
    public TextView bottomBidView;
    public TextView roundMessage;
    public TextView topNameText;
    public TextView leftNameText;
    public TextView rightNameText;
    public TextView bottomNameText;
    public TextView rightCoinsText;
    public TextView topCoinsText;
    public TextView leftCoinsText;
    public TextView bottomCoinsText;
    public Animation cardFlipAnim;
    public Animation introLeftAnim;
    public Animation alphaAnimation;
    public Animation fadeInAnim;
    public Animation scaleAlphaAnim;
    public AnimationPanel bottomPlayer;
    public AnimationPanel leftPlayer;
    public AnimationPanel topPlayer;
    public AnimationPanel opponentPanel;
    public ReviewManager adManager;
    public ReviewManager adMessageTwo;
    public ReviewManager adMessageThree;
    public ReviewManager adMessageFour;
    public ViewPager historyPager;
    public CountDownTimer roundTimer;
    public int bidPhase = 0;
    public int currentBid;
    public int roundCount;
    public long timerStart;
    public long jackpotAmount;
    public boolean inputEnabled = false;
    public boolean historyAvailable;
    public Scheduler handler;
    public long lastClickTime;
    public long savedTime;

    public void nothingdo(View view) {
    }

    /**
     * Posts the refresh task to the UI thread so it can be called from timer or worker threads.
     */
    public final void refreshOnUiThread() {
        runOnUiThread(new CardActionTask(this, 2));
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
                    requestAction(new GameAction(this, 0));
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
        savedItems.clear();
        savedItems = new ArrayList<>();
        // The boot amount defaults to 100 when the launching intent carries no "Boot" extra; it
        // scales the opponents' starting coins below.
        baseBet = getIntent().getLongExtra("Boot", 100L);
        introLeftAnim = AnimationUtils.loadAnimation(this, com.dorlario.pellatix.R.anim.intoleft);
        alphaAnimation = AnimationUtils.loadAnimation(this, com.dorlario.pellatix.R.anim.outfromleft);
        cardFlipAnim = AnimationUtils.loadAnimation(this, com.dorlario.pellatix.R.anim.cardhalfflip_);
        GameUtils.getSharedHelper(this, getApplicationContext()).load();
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
        this.topPlayer = new AnimationPanel(this, (ViewGroup) findViewById(com.dorlario.pellatix.R.id.turnTop_pulse),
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
        ((PlayerData) GameUtils.cacheMap.get(0)).updateCoins(GamePreferences.getAdIntervalMillis());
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
        messageHandler = new GameMessageHandler(this, this, 0);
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
    public final void onPause() {
        Log.d(logTag, "onPause: -------- ");
        // Timers are paused before super.onPause so no countdown ticks while the activity is not
        // in front.
        setTimersPaused(true);
        super.onPause();
    }
}
