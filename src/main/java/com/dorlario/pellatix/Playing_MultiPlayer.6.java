package com.dorlario.pellatix;

import android.app.Activity;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.es;
import com.google.protobuf.m4_2;
import app.pellatix.ui.ImmersiveModeListener;
import app.ui.PlayingMultiPlayerClickListener;
import app.ui.SortClickListener;
import app.ui.MultiPlayerRoundTask;
import app.ui.MultiPlayerPlayClickListener;
import app.ui.PlayingMessageHandler;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import app.achievement.GameUtils;
import app.achievement.PrefKeys;
import app.events.ProxyHandler;

import me.grantland.widget.AutofitTextView;

import mg.MagicBoxHelper;

import utility.GamePreferences;

import wifiMultiPlayer.DataHelper.ProgressPieView;

public class Playing_MultiPlayer extends Activity {


    public static Playing_MultiPlayer instance;
    public View[] cardViews2, topCardViews, bottomCardViews;
    public static PlayingMessageHandler gameHandler;
    public boolean isPaused = false;
    public long lastPingTime = 0L;
    public int cardWidth, cardHeight, cardOffsetY, cardIndex;
    public int cardsDealt = 0, cardsPlayed = 0;
    public int gameType = 2;
    public long betAmount;
    public int firstSeat = 0;
    public AdView adView;
    public boolean adEnabled = false;
    public Animation animation;
    public Animation animation2;
    public NotificationManager notificationManager;
    public MagicBoxHelper adHelper;
    public es interstitialAd, rewardedAd, nativeAd, appOpenAd;
    public final PlayingMultiPlayerClickListener cardClickListener = new PlayingMultiPlayerClickListener(this);
    public final SortClickListener dialogListener = new SortClickListener(this);
    public static final ArrayList pendingItems = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme overlay is applied before super.onCreate, so the window is created with it; on
        // older SDKs the manifest theme alone is used.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 26) {
            getTheme().applyStyle(R.style.Transparent11, true);
        }
        super.onCreate(savedInstanceState);

        // When checkProcessRestart reports true, onCreate stops here, so none of the fields,
        // handlers or layout below are set up for that instance.
        if (checkProcessRestart()) return;

        // ===== Keep screen on =====
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // ===== Initial layout and setup =====
        setContentView(R.layout.layout_playingnew);
        // A fresh map replaces the shared session map on every creation, so entries left by a
        // previous game screen are dropped.
        GameUtils.sessionMap = new LinkedHashMap<>();

        // Ads are enabled only when the network is reachable and the player is not ad-free; the
        // check is made once here and is not re-evaluated later in this method.
        adEnabled = GamePreferences.isNetworkAvailable(getApplicationContext())
                && !GamePreferences.isAdFree();

        // ===== Initialize shared services =====
        GameUtils.getSharedHelper(Playing_MultiPlayer.this, getApplicationContext()).initialize();

        // instance is published before the message handlers and listeners below are built, so code
        // they run can already reach this activity through the static field. The intent extras
        // fall back to 5 and 750 when the caller did not supply them.
        instance = this;        cardsDealt = getIntent().getIntExtra("TRD", 5);
        cardsPlayed = getIntent().getIntExtra("TPS", 750);
        // Only an explicit 0 maps to type 1; any other value, including the default of 1 when the
        // extra is missing, maps to type 2.
        gameType = getIntent().getIntExtra("GTP", 1) == 0 ? 1 : 2;
        // The bet falls back to 100 when the launching intent carries no value.
        betAmount = getIntent().getLongExtra("BVE", 100L);

        // The pause flag from the intent is written to shared preferences with apply(), which
        // persists asynchronously; reads through the same preferences object see the new value at
        // once.
        boolean isGamePaused = getIntent().getBooleanExtra("IGP", false);
        GamePreferences.editor.putBoolean(PrefKeys.D1, isGamePaused);
        GamePreferences.editor.apply();

        // The banner starts invisible, with its tag set to false and descendant focus blocked, so
        // it cannot take focus from the game controls before updateAdView decides whether to show
        // it.
        adView = (AdView) findViewById(R.id.adView);
        adView.setTag(false);
        adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        adView.setVisibility(View.INVISIBLE);

        // Immersive full screen, restored whenever the system bars come back
        getWindow().getDecorView().setSystemUiVisibility(5894);
        // The listener re-applies the full-screen flags whenever the system bars reappear, so the
        // immersive mode set just above persists after a swipe.
        View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new ImmersiveModeListener(decorView, 20));
        if (sdk >= 28) {
            m4_2.c(getWindow().getAttributes(), 2);
        }

        // Initialize timer and messaging
        startTimer(1000L);
        // Both handlers take this activity; the shared room timer in MultiPlayerActivity is
        // replaced, so a handler left from an earlier game screen is no longer referenced there.
        MultiPlayerActivity.roomTimer = new PlayingMessageHandler(this, Playing_MultiPlayer.this, 0);
        // gameHandler is static, and each new creation overwrites the previous instance's handler.
        Playing_MultiPlayer.gameHandler = new PlayingMessageHandler(this, Playing_MultiPlayer.this, 1);
        // updateAdView and initLayout run after adEnabled and the handlers are set, since they may
        // depend on both.
        updateAdView();
        initLayout();

        // pendingItems is static and shared across instances; clearing it here keeps items queued
        // by an earlier game from carrying into this one.
        pendingItems.clear();

        // ===== UI defaults =====
        View arrow = findViewById(R.id.iv_ad_icn_g_sort);
        arrow.setVisibility(View.GONE);

        ImageView autoSort = findViewById(R.id.btnautoSort);
        autoSort.setImageResource(R.drawable.new_re_btn_auto_sort);

        FrameLayout.LayoutParams params_iv_u = (FrameLayout.LayoutParams) findViewById(R.id.iv_win_bg_topUser).getLayoutParams();
        // Every size below starts from scaledSize of a design value, and the related widths and
        // margins are derived by keeping the design proportions. For example, if scaledSize(135)
        // returns 270, the left margin is 270 * -60 / 135 = -120.
        int winignBgSizeTop = scaledSize(135) ;
        params_iv_u.height = winignBgSizeTop;
        params_iv_u.width = winignBgSizeTop ;
        // Integer division truncates toward zero, so negative margins round toward zero; with a
        // size of 100 the result is 100 * -60 / 135 = -44, not -45.
        int leftMarginwinBgTop = (int) (winignBgSizeTop * -60 / 135);
        params_iv_u.leftMargin = leftMarginwinBgTop;

        FrameLayout.LayoutParams paramstopUser = (FrameLayout.LayoutParams) findViewById(R.id.iv_winning_topUser).getLayoutParams();
        int iv_winningtopUserSize = scaledSize(16) ;
        paramstopUser.height = iv_winningtopUserSize;
        // The width keeps the 60:16 design ratio to the height; a height of 32 gives a width of
        // 120.
        paramstopUser.width =(int) (iv_winningtopUserSize * 60 / 16);
        int topMaringTextCoins = (int) (iv_winningtopUserSize * -5 / 16);
        paramstopUser.bottomMargin = topMaringTextCoins;

        FrameLayout.LayoutParams frmParams = (FrameLayout.LayoutParams) findViewById(R.id.frmUserLeftContainer).getLayoutParams();
        frmParams.height = scaledSize(69);
        // The container width follows its height in a 123:69 ratio, e.g. a height of 138 gives
        // 246.
        int frmWidthRatio = (int) (frmParams.height * 123 / 69);
        frmParams.width = frmWidthRatio;

        FrameLayout.LayoutParams paramstopCoins = (FrameLayout.LayoutParams) findViewById(R.id.ll_userLeft_values).getLayoutParams();
        int topMaringCoins = scaledSize(30);
        paramstopCoins.leftMargin = topMaringCoins;
        // topMaringTextCoins is reused here for an unrelated value; its earlier result has already
        // been stored in the winning label params.
        topMaringTextCoins = scaledSize(5);
        paramstopCoins.bottomMargin = topMaringTextCoins;

        LinearLayout.LayoutParams paramsllul = (LinearLayout.LayoutParams) findViewById(R.id.ll_userLeft_top).getLayoutParams();
        paramsllul.height = scaledSize(28);
        int paramWidthLUP = (int) (paramsllul.height * 66 / 28);
        paramsllul.width = paramWidthLUP;
        // Left and right paddings are 10/28 and 15/28 of the height; a height of 56 gives 20 and
        // 30.
        int LUPPValue = (int) (paramsllul.height * 10 / 28);
        (findViewById(R.id.ll_userLeft_top)).setPadding(LUPPValue, 0, (int) (paramsllul.height * 15 / 28), 0);

        LinearLayout.LayoutParams paramsllbl = (LinearLayout.LayoutParams) findViewById(R.id.ll_userLeft_bottom).getLayoutParams();
        int llbl = scaledSize(28);
        paramsllbl.height = llbl;
        int coinsBottomWidth = (int) (llbl * 93 / 28);
        paramsllbl.width = coinsBottomWidth;
        // The negative top margin pulls the bottom row up by 10/28 of its height so it overlaps
        // the row above.
        int coinsBottomPaddingBottom = (int) (llbl * -10 / 28);
        paramsllbl.topMargin = coinsBottomPaddingBottom;
        (findViewById(R.id.ll_userLeft_bottom)).setPadding((int) (llbl * 30 / 28), 0, (int) (llbl * 10 / 28), 0);

        LinearLayout.LayoutParams paramleftuaserCoins = (LinearLayout.LayoutParams) findViewById(R.id.iv_userLeft_coin).getLayoutParams();
        int leftuaserCoins = scaledSize(11);
        paramleftuaserCoins.height = leftuaserCoins;
        paramleftuaserCoins.width = leftuaserCoins;
        int leftuaserCoins10 = (int) (leftuaserCoins * 2 / 11);
        paramleftuaserCoins.rightMargin = leftuaserCoins10;

        FrameLayout.LayoutParams params_iv_ul = (FrameLayout.LayoutParams) findViewById(R.id.iv_win_bg_leftUser).getLayoutParams();
        int leftlusSize = scaledSize(135);
        params_iv_ul.height = leftlusSize;
        params_iv_ul.width = leftlusSize;
        int leftLUS20value = (leftlusSize * -20 / 135);
        params_iv_ul.leftMargin = leftLUS20value;

        FrameLayout.LayoutParams paramscrown_l = (FrameLayout.LayoutParams) findViewById(R.id.iv_crown_leftUser).getLayoutParams();
        int crownSize = scaledSize(23);
        paramscrown_l.height = crownSize;
        int crownSizeWidth = (int) (crownSize * 25 / 23);
        paramscrown_l.width = crownSizeWidth;
        // The left margin is 3/23 of the crown size and the top margin -8/23, placing the crown
        // slightly above the frame.
        int crowanTopValue = (crownSize * 3 / 23);
        paramscrown_l.leftMargin = crowanTopValue;
        int crowanTopLeftValue = (crownSize * -8 / 23);
        paramscrown_l.topMargin = crowanTopLeftValue;

        FrameLayout.LayoutParams paramswinning = (FrameLayout.LayoutParams) findViewById(R.id.iv_winning_leftUser).getLayoutParams();
        int winning = scaledSize(16);
        paramswinning.height = winning;
        int winningWidh = (int) (winning * 60 / 16);
        paramswinning.width = winningWidh;
        int winningLeftValue = (int) (winning * 5 / 16);
        paramswinning.leftMargin = winningLeftValue;

        FrameLayout.LayoutParams params_frmUserLeft = (FrameLayout.LayoutParams) findViewById(R.id.frm_leftUser).getLayoutParams();
        int frmUserLeft = scaledSize(68);
        params_frmUserLeft.width = frmUserLeft;
        params_frmUserLeft.height = frmUserLeft;
        // Both avatar paddings scale from the 68-unit frame: 3/68 for the background ring and 8/68
        // for the picture, so the picture sits inside the ring.
        int USerLpadding = (frmUserLeft * 3 / 68);
        findViewById(R.id.ivUserLeftBg).setPadding(USerLpadding, USerLpadding, USerLpadding, USerLpadding);
        int USerLeftpadding = (frmUserLeft * 8 / 68);
        findViewById(R.id.ivUserLeftPic).setPadding(USerLeftpadding, USerLeftpadding, USerLeftpadding, USerLeftpadding);

        FrameLayout.LayoutParams paramsUserTurnplayl = (FrameLayout.LayoutParams) findViewById(R.id.userTurn_left).getLayoutParams();
        int userTurnPlayVal = (frmUserLeft * 6 / 68);
        paramsUserTurnplayl.setMargins(userTurnPlayVal, userTurnPlayVal, userTurnPlayVal, userTurnPlayVal);

        FrameLayout.LayoutParams paramsturnply = (FrameLayout.LayoutParams) findViewById(R.id.turnLeft).getLayoutParams();
        int turnleftPlayPval = (frmUserLeft * 3 / 68);
        paramsturnply.setMargins(turnleftPlayPval, turnleftPlayPval, turnleftPlayPval, turnleftPlayPval);

        FrameLayout.LayoutParams paramsturnTImeL = (FrameLayout.LayoutParams) findViewById(R.id.turnLeft_pulse).getLayoutParams();
        // The pulse view is sized independently of the 68-unit avatar frame, so it extends beyond
        // the avatar.
        int frmUserLeftHeight = scaledSize(100);
        paramsturnTImeL.width = frmUserLeftHeight;
        paramsturnTImeL.height = frmUserLeftHeight;

        FrameLayout.LayoutParams paramsDealerIcont = (FrameLayout.LayoutParams) findViewById(R.id.tvUserLeftDealericon).getLayoutParams();
        int tvUserLeftDealericon = scaledSize(29);
        paramsDealerIcont.height = tvUserLeftDealericon;
        paramsDealerIcont.width = tvUserLeftDealericon;
        int leftDealerToppadding = (tvUserLeftDealericon * -5 / 29);
        paramsDealerIcont.topMargin = leftDealerToppadding;

        // Right user region
        FrameLayout.LayoutParams layoutParamforfrmUserRight = (FrameLayout.LayoutParams) findViewById(R.id.frmUserRightContainer).getLayoutParams();
        // The right-hand block mirrors the left one, using right margins where the left used left
        // margins and swapped left/right paddings.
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
        // RIGHT_ivCROWN is reused as a scratch value for several unrelated sizes from here on;
        // each assignment is consumed by the next statement.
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
        int leftMArgin = (berWIngBg  * -55 / 135);
        params_iv_ube.leftMargin = leftMArgin;

        FrameLayout.LayoutParams paramscrown_bottom = (FrameLayout.LayoutParams) findViewById(R.id.iv_crown_bottomUser).getLayoutParams();
        leftMArgin = scaledSize(23);
        paramscrown_bottom.height = leftMArgin;
        paramscrown_bottom.width = (leftMArgin  * 25 / 23);
        leftMArgin = (leftMArgin  * -10 / 23);
        paramscrown_bottom.topMargin = leftMArgin;
        // scaledSize(23) is computed again here rather than reusing leftMArgin, which now holds
        // the negative top margin.
        paramscrown_bottom.rightMargin = (scaledSize(23) * 15 / 23);

        // The bottom player's avatar padding uses a 45-unit base, smaller than the 68-unit base of
        // the side players.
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
        // Only the bottom margin is set for the bottom turn indicator; its other margins keep
        // their layout values.
        msnalueValue = (scaledSize(45) * 2 / 45);
        paramsturnplyBottom.bottomMargin = msnalueValue;

        FrameLayout.LayoutParams paramsTurnTimerBottom = (FrameLayout.LayoutParams) findViewById(R.id.turnBottom_pulse).getLayoutParams();
        msnalueValue = scaledSize(90);
        paramsTurnTimerBottom.width = msnalueValue;
        paramsTurnTimerBottom.height = msnalueValue;

        // User details / buttons
        FrameLayout.LayoutParams paramDetails = (FrameLayout.LayoutParams) findViewById(R.id.ll_details).getLayoutParams();
        int imgWidth = scaledSize(67);
        paramDetails.height =  imgWidth;
        paramDetails.width =  (imgWidth * 96 / 67);
        // The details box sits below the top area, with its top margin 60/67 of its own height.
        paramDetails.topMargin = (imgWidth * 60 / 67);

        findViewById(R.id.ll_details).setPadding((int) (imgWidth * 22 / 67), (int) (imgWidth * 10 / 67),
                (int) (imgWidth * 3 / 67), (int) (imgWidth * 10 / 67));

        AutofitTextView tv_autfit = findViewById(R.id.tv_bet_details);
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

        // A negative bottom margin lowers the help label so it overlaps the button edge.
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

        frmParams = (FrameLayout.LayoutParams) findViewById(R.id.tvplay).getLayoutParams();
        imgWidth =  scaledSize(30);
        frmParams.height = imgWidth;
        frmParams.width = (imgWidth * 268 / 30) ;
        int topMagin = (imgWidth * 60 / 30);
        frmParams.topMargin = topMagin;

        txt_help = findViewById(R.id.tvNotification);
        txt_help.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(12));
        txt_help.setTypeface(GamePreferences.boldTypeface);

        frmParams = (FrameLayout.LayoutParams) findViewById(R.id.tvNotification).getLayoutParams();
        imgWidth =  scaledSize(30);
        frmParams.height = imgWidth;
        frmParams.width = (imgWidth * 300 / 30) ;
        topMagin = (imgWidth * -60 / 30);
        // The notification text is shifted upward by twice its height, e.g. -60 for a height of
        // 30.
        frmParams.topMargin = topMagin;        // -60 — overlap upward

        // ===== Layouts and animations =====
        FrameLayout.LayoutParams ml = (FrameLayout.LayoutParams) findViewById(R.id.ll_magicBox).getLayoutParams();
        int mcSize = scaledSize(61);
        ml.height = mcSize;
        // The magic box is offset down by 60/61 and right by 10/61 of its own height.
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

        // The value computed as bottomMargin is applied as a top margin for this label.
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

        // The nine-card magic box is hidden while the scorecard and the standard magic box are
        // shown.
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
        // cardWidth and cardHeight are read here before applyCardSizes runs further down, so this
        // card uses whatever values the fields hold at this point.
        frmParams.width = cardWidth;
        frmParams.height = cardHeight;

        // Card base paddings
        frmParams = (FrameLayout.LayoutParams) findViewById(R.id.ivCenterCardBaseBottom).getLayoutParams();
        // The centre card bases take their width from cardOffsetY and their height from cardIndex
        // rather than from the card size fields.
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


        // applyCardSizes runs before the round task is posted, and applyLayoutSizes after it,
        // keeping the order in which sizing and the round setup reach the views.
        applyCardSizes();

        // runOnUiThread runs the task immediately when called from the UI thread, as onCreate is,
        // so it runs before applyLayoutSizes rather than being deferred.
        runOnUiThread(new MultiPlayerRoundTask(Playing_MultiPlayer.this, 7));

        applyLayoutSizes();

        LinearLayout.LayoutParams paramsuserLeft_P = (LinearLayout.LayoutParams) findViewById(R.id.userLeft_points).getLayoutParams();
        int USleft = scaledSize(16);
        paramsuserLeft_P.height = USleft;
        // The points box width is 45/16 of its height and its side paddings 5/16; a height of 32
        // gives a width of 90 and paddings of 10.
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
        // The right player's points block uses a right margin where the left block uses a left
        // margin, so the two mirror each other.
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

        // All four players' points blocks are made visible once their sizes are set.
        findViewById(R.id.userBottom_points).setVisibility(View.VISIBLE);
        findViewById(R.id.userLeft_points).setVisibility(View.VISIBLE);
        findViewById(R.id.userTop_points).setVisibility(View.VISIBLE);
        findViewById(R.id.userRight_points).setVisibility(View.VISIBLE);

        // Both animations are loaded once here and kept in fields for reuse.
        animation2 = AnimationUtils.loadAnimation(this, R.anim.intoleft);
        animation = AnimationUtils.loadAnimation(this,R.anim.outfromleft);

        // ===== Set click listeners =====
        findViewById(R.id.ll_magicBox).setOnClickListener(cardClickListener);
        findViewById(R.id.btn_Menu).setOnClickListener(cardClickListener);
        findViewById(R.id.btn_Help).setOnClickListener(cardClickListener);
        findViewById(R.id.btn_BuyCoins).setOnClickListener(cardClickListener);
        findViewById(R.id.btnReady).setOnClickListener(cardClickListener);
        findViewById(R.id.btnArrow).setOnClickListener(cardClickListener);
        findViewById(R.id.btn_Scorecard).setOnClickListener(cardClickListener);
        // The two sort buttons use the sort listener; every other control here shares
        // cardClickListener, which must tell them apart by view.
        findViewById(R.id.btnautoSort).setOnClickListener(dialogListener);
        findViewById(R.id.btnSort).setOnClickListener(dialogListener);
        findViewById(R.id.ivUserBottomPic).setOnClickListener(cardClickListener);
        findViewById(R.id.ivUserLeftPic).setOnClickListener(cardClickListener);
        findViewById(R.id.ivUserRightPic).setOnClickListener(cardClickListener);
        findViewById(R.id.ivUserTopPic).setOnClickListener(cardClickListener);
        findViewById(R.id.btn_chat).setOnClickListener(cardClickListener);
        findViewById(R.id.tv_chat_grouping).setOnClickListener(cardClickListener);

        findViewById(R.id.btnPlayPLaying).setOnClickListener(new MultiPlayerPlayClickListener(Playing_MultiPlayer.this));
        // refreshViews runs after all listeners are attached, so any view state it sets applies to
        // fully wired controls.
        refreshViews();

        ((TextView) findViewById(R.id.tv_chat_grouping_Counter)).
                setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_chat_Counter)).setVisibility(View.GONE);

        // The helper receives a ProxyHandler built with code 18 for its callbacks.
        adHelper = new MagicBoxHelper(this, new ProxyHandler(this, 18));

        // One object is built per seat, each tied to that seat's pulse container, turn image and
        // progress pie; the bottom seat uses 0 and the others use the GameUtils phase constants.
        interstitialAd = new es(this, (ViewGroup) findViewById(R.id.turnBottom_pulse),
                (ImageView) findViewById(R.id.turnBottom), (ProgressPieView) findViewById(R.id.userTurn_bottom), 0);
        rewardedAd = new es(this, (ViewGroup) findViewById(R.id.turnLeft_pulse),
                (ImageView) findViewById(R.id.turnLeft), (ProgressPieView) findViewById(R.id.userTurn_left), GameUtils.PHASE_1);
        nativeAd = new es(this, (ViewGroup) findViewById(R.id.turnTop_pulse),
                (ImageView) findViewById(R.id.turnTop), (ProgressPieView) findViewById(R.id.userTurn_top), GameUtils.PHASE_2);
        appOpenAd = new es(this, (ViewGroup) findViewById(R.id.turnRight_pulse),
                (ImageView) findViewById(R.id.turnRight), (ProgressPieView) findViewById(R.id.userTurn_right), GameUtils.PHASE_3);

        // finishSetup runs last, after every view is sized, wired and the per-seat objects exist.
        finishSetup();
    }
}
