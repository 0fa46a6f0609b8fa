/*
 * Runs three mini games (hi-lo cards, scratch card, and up/down) inside one full-screen activity,
 * swapping panels by visibility and slide animations instead of starting new activities. onCreate
 * sizes the views with the screen-scale helpers, builds the three game controllers with their
 * starting state, and shows the panel picked by the launching intent extra. onClick handles every
 * tap: it enters a game from the menu, opens the store, or backs out through the close button,
 * which returns from a game to the menu or finishes the activity. The banner ad is loaded or
 * resumed when the window gains focus and paused when it loses focus; the banner's tag records
 * whether an ad has loaded.
 */
package com.dorlario.pellatix;

import app.core.AdListenerAdapter;

import callbacks.ActionCallback;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.x4_2;

import app.pellatix.ui.ImmersiveModeListener;

import app.cards.CardView;

import scaling.ScaleUtil;

import app.popup.MenuDialog;

import app.ui.ScratchCardController;
import app.ui.UpDownController;
import app.ui.DispatchRunnable;
import app.ui.NoOpClickListener3;
import app.ui.MiniGameAnimationListener;
import app.ui.HiLoGame;

import java.util.ArrayList;
import java.util.Arrays;

import app.achievement.GameUtils;
import app.achievement.PrefKeys;

import me.grantland.widget.AutofitTextView;

import utility.GamePreferences;

import app.events.ProxyHandler;

/**
 * A single click listener serves all six buttons registered in onCreate, and onClick tells them
 * apart by view id.
 */
public class MiniGames extends Activity implements View.OnClickListener {

    /**
     * Shared by onCreate, the focus handlers, onDestroy and the close path; it is set to null
     * after destroy, and loadBannerAd looks it up again from the layout when it finds null.
     */
    public AdView adBanner;
    /**
     * 1 is hi-lo, 2 is scratch card, 3 is up/down, and any other value shows the menu; it is read
     * from the intent extra and then overwritten when a game is entered from the menu.
     */
    public int selectedGame;
    public static final int DEFAULT_MODE = 0;

    public HiLoGame hiLoGame;
    public ScratchCardController scratchGame;
    public UpDownController upDownGame;
    /**
     * Decides which HomeScreen flag the close button sets when the activity finishes.
     */
    public boolean openedFromHomeButton;
    /**
     * Debounce stamp for onClick, updated only when a tap is accepted.
     */
    public long lastClickTime = 0;

    /**
     * Multiplies the stored screen height by dp and passes the product to ScaleUtil.scaleDimension
     * with a factor of 1f; heights below go through this helper.
     */
    public static int scaleDp(int dp) {
        return ScaleUtil.scaleDimension(GameUtils.instance, 1f, GamePreferences.getScreenHeight() * dp);
    }

    /**
     * Passes width with the fixed 719 to ScaleUtil.scaleToScreenWidth; margins, widths and text
     * sizes below use it so they keep their proportions across screens.
     */
    public static int scaleWidth(int width) {
        return ScaleUtil.scaleToScreenWidth(width, 719);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The style is applied to the theme before super.onCreate and before the layout is
        // inflated, so the views are created with it.
        if (Build.VERSION.SDK_INT >= 26) {
            getTheme().applyStyle(R.style.Transparent11, true);
        }
        super.onCreate(savedInstanceState);

        // When a redirect happens, the activity has already been finished and the splash screen
        // started, so the rest of setup is skipped.
        if (redirectIfNewProcess()) return;

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.layout_minigames);

        // With no extra, DEFAULT_MODE (0) reaches the final else below and the menu panel is
        // shown.
        selectedGame = getIntent().getIntExtra(PrefKeys.MINI_GAME_EXTRA_KEY, DEFAULT_MODE);
        openedFromHomeButton = getIntent().getBooleanExtra("isMiniGameOpenHomeScreenButtonClick", false);

        GameUtils.getSharedHelper(MiniGames.this, getApplicationContext()).preloadReward();

        // The same flag set is applied again in onWindowFocusChanged each time focus returns, so
        // the bars stay hidden after dialogs or other windows.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);

        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new ImmersiveModeListener(decorView, 15));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            com.google.protobuf.m4_2.c(getWindow().getAttributes(), 2);
        }

        // Unless the app is ad-free, the ad frame gets the standard banner height in pixels before
        // any ad has loaded.
        if (!GamePreferences.isAdFree()) {
            ((LinearLayout.LayoutParams) findViewById(R.id.frmadView).getLayoutParams()).height = AdSize.BANNER
                    .getHeightInPixels(getApplicationContext());
        }

        LinearLayout.LayoutParams params;
        params = (LinearLayout.LayoutParams) findViewById(R.id.frmMiniGame2).getLayoutParams();
        params.leftMargin = scaleWidth(72);
        params.rightMargin = scaleWidth(77);

        TextView textView;
        textView = (TextView) findViewById(R.id.mi_tv_title_hl);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(20));
        textView.setTypeface(GamePreferences.boldTypeface);

        textView = (TextView) findViewById(R.id.mi_tv_title_sc);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(20));
        textView.setTypeface(GamePreferences.boldTypeface);

        textView = (TextView) findViewById(R.id.mi_tv_title_ud);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(20));
        textView.setTypeface(GamePreferences.boldTypeface);

        // Each game button keeps a 145:139 shape: a scaled height of 278 gives a width of 278 *
        // 145 / 139 = 290.
        params = (LinearLayout.LayoutParams) findViewById(R.id.btn_hi_lo).getLayoutParams();
        params.height = scaleDp(139);
        params.width = params.height * 145 / 139;

        params = (LinearLayout.LayoutParams) findViewById(R.id.btn_scratch_card).getLayoutParams();
        params.height = scaleDp(139);
        params.width = params.height * 145 / 139;

        params = (LinearLayout.LayoutParams) findViewById(R.id.btn_7updown).getLayoutParams();
        params.height = scaleDp(139);
        params.width = params.height * 145 / 139;

        // Width 122, height 27 in design units; with a scaled width of 244 the height is 244 * 27
        // / 122 = 54, and the margins are 20 and 16. Integer division truncates each value.
        params = (LinearLayout.LayoutParams) findViewById(R.id.frm_chipsStore).getLayoutParams();
        params.width = scaleWidth(122);
        params.height = params.width * 27 / 122;


        params.leftMargin = params.width * 10 / 122;
        params.topMargin = params.width * 8 / 122;

        textView = (TextView) findViewById(R.id.tv_coinsValues);
        FrameLayout.LayoutParams fparams = (FrameLayout.LayoutParams) textView.getLayoutParams();
        fparams.width = scaleWidth(65);
        fparams.leftMargin = fparams.width * 2 / 65;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(13));
        textView.setTypeface(GamePreferences.boldTypeface);
        ((AutofitTextView) findViewById(R.id.tv_coinsValues)).setMinTextSize(scaleWidth(10));

        // With a scaled width of 246 the height is 246 * 26 / 123 = 52; the margins divide by 122,
        // so 2460 / 122 truncates to 20 and 1968 / 122 truncates to 16.
        params = (LinearLayout.LayoutParams) findViewById(R.id.frm_diamondStore).getLayoutParams();
        params.width = scaleWidth(123);
        params.height = params.width * 26 / 123;
        params.leftMargin = params.width * 10 / 122;
        params.topMargin = params.width * 8 / 122;

        textView = (TextView) findViewById(R.id.tv_diamondValue);
        fparams = (FrameLayout.LayoutParams) textView.getLayoutParams();
        fparams.width = scaleWidth(62);
        fparams.leftMargin = scaleWidth(5);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(13));
        textView.setTypeface(GamePreferences.boldTypeface);
        ((AutofitTextView) findViewById(R.id.tv_diamondValue)).setMinTextSize(scaleWidth(10));

        // The title frame keeps a 187:60 shape with a negative bottom margin; a height of 120
        // gives a width of 374 and a bottom margin of -10, so the frame extends 10 px below its
        // slot.
        fparams = (FrameLayout.LayoutParams) findViewById(R.id.frm_haderTitle).getLayoutParams();
        fparams.height = scaleDp(60);
        fparams.width = fparams.height * 187 / 60;
        fparams.bottomMargin = fparams.height * -5 / 60;
        findViewById(R.id.tv_title).setPadding(0, 0, 0, scaleDp(5));
        ((TextView) findViewById(R.id.tv_title)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleDp(22));
        ((TextView) findViewById(R.id.tv_title)).setTypeface(GamePreferences.boldTypeface);

        // The close button keeps a 129:70 shape; a height of 140 gives a width of 258.
        fparams = (FrameLayout.LayoutParams) findViewById(R.id.btn_close).getLayoutParams();
        fparams.height = scaleDp(70);
        fparams.width = fparams.height * 129 / 70;


        ((LinearLayout.LayoutParams) findViewById(R.id.frm_Title).getLayoutParams()).height = scaleDp(70);
        ((FrameLayout.LayoutParams) findViewById(R.id.mi_frm_header).getLayoutParams()).height =
                scaleDp(80);

        findViewById(R.id.frm_chipsStore).setOnClickListener(this);
        findViewById(R.id.frm_diamondStore).setOnClickListener(this);
        findViewById(R.id.btn_hi_lo).setOnClickListener(this);
        findViewById(R.id.btn_scratch_card).setOnClickListener(this);
        findViewById(R.id.btn_7updown).setOnClickListener(this);
        findViewById(R.id.btn_close).setOnClickListener(this);

        // The same runnable is posted again from onResume, so it runs on creation and on every
        // resume.
        runOnUiThread(new DispatchRunnable(this, 1));

        // The banner starts invisible with a false tag; loadBannerAd returns early only for a
        // visible banner, so the first focus gain goes on to request an ad.
        adBanner = (AdView) findViewById(R.id.ps_adBanner);
        adBanner.setTag(false);
        // Blocking descendant focus keeps the ad's child views from taking focus.
        adBanner.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        adBanner.setVisibility(View.INVISIBLE);

        hiLoGame = new HiLoGame();
        // Copying Arrays.asList into a new ArrayList gives the game a resizable list separate from
        // CardView.CARD_NAMES.
        hiLoGame.cardNames = new ArrayList<>(Arrays.asList(CardView.CARD_NAMES));
        hiLoGame.deckCards = new ArrayList<>();
        hiLoGame.revealedCards = new ArrayList<>();
        hiLoGame.thrownCards = new ArrayList<>();
        // Twenty ascending amounts from 100 to 10000; payoutIndex starts at 0, which points at
        // 100.
        hiLoGame.payouts = new int[]{100, 500, 1000, 1500, 2000, 2500, 3000, 3500, 4000, 4500,
                5000, 5500, 6000, 6500, 7000, 7500, 8000, 8500, 9000, 10000};
        hiLoGame.payoutIndex = 0;
        hiLoGame.hasContinue = false;
        hiLoGame.baseHeight = 135;
        hiLoGame.cardAspect = 0.7085f;
        hiLoGame.game = this;

        scratchGame = new ScratchCardController();
        scratchGame.scratchesUsed = 0;
        scratchGame.scratchViews = new ArrayList<>();
        scratchGame.rewardAmounts = new ArrayList<>();
        scratchGame.finished = false;
        // The twelve scratch view ids, in order from mi_sc_1 to mi_sc_12.
        scratchGame.scratchViewIds = new int[]{R.id.mi_sc_1, R.id.mi_sc_2,
                R.id.mi_sc_3, R.id.mi_sc_4, R.id.mi_sc_5, R.id.mi_sc_6,
                R.id.mi_sc_7, R.id.mi_sc_8, R.id.mi_sc_9, R.id.mi_sc_10,
                R.id.mi_sc_11, R.id.mi_sc_12};
        scratchGame.lastClickTime = 0;
        scratchGame.activity = this;

        // Unlike the other two controllers, up/down receives the activity through its constructor
        // instead of having its fields assigned here.
        upDownGame = new UpDownController(this);

        // Every panel and both dialogs are hidden first; exactly one of the four panels is then
        // shown, and only the chosen game's setup method runs.
        findViewById(R.id.frmMiniGame).setVisibility(View.GONE);
        findViewById(R.id.frmHiLo).setVisibility(View.GONE);
        findViewById(R.id.frmScrtch).setVisibility(View.GONE);
        findViewById(R.id.frmUpDown).setVisibility(View.GONE);
        findViewById(R.id.frm_dialog).setVisibility(View.GONE);
        findViewById(R.id.frm_dialog_sc).setVisibility(View.GONE);

        if (selectedGame == 1) {
            findViewById(R.id.frmHiLo).setVisibility(View.VISIBLE);
            hiLoGame.setupLayout();
        } else if (selectedGame == 2) {
            findViewById(R.id.frmScrtch).setVisibility(View.VISIBLE);
            scratchGame.setupViews();
        } else if (selectedGame == 3) {
            findViewById(R.id.frmUpDown).setVisibility(View.VISIBLE);
            upDownGame.setupLayout();
        } else {
            findViewById(R.id.frmMiniGame).setVisibility(View.VISIBLE);
        }

        // The no-op listener makes the overlay clickable, so whenever it is made visible it
        // absorbs taps meant for the views beneath it.
        findViewById(R.id.mi_frm_disable).setVisibility(View.GONE);
        findViewById(R.id.mi_frm_disable).setOnClickListener(new NoOpClickListener3());
    }

    // Restarts from the splash screen when the stored pid belongs to another process.
    public final boolean redirectIfNewProcess() {
        // A stored pid of 0 counts as unset, so no redirect happens. Any other stored pid that
        // differs from the running process closes this task's activities and starts over from
        // Splash.
        if (GamePreferences.getPid() != 0 &&
                GamePreferences.getPid() != android.os.Process.myPid()) {
            Log.d("MyPID__" + this.getClass().getSimpleName(),
                    "GamePreferences.getPid() != android.os.Process.myPid(): -------->   " + android.os.Process.myPid());
            finishAffinity();
            startActivity(new Intent(MiniGames.this, Splash.class));
            return true;
        }
        return false;
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Setting the field to null after destroy means later ad calls see no banner.
        if (this.adBanner != null) {
            this.adBanner.destroy();
            this.adBanner = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A redirect ends the method before the ad frame and the runnable are touched.
        if (redirectIfNewProcess()) return;
        // onClick also calls this method directly when a game closes, so the ad-free check and the
        // runnable run again on each return to the menu.
        if (GamePreferences.isAdFree()) {
            findViewById(R.id.frmadView).setVisibility(View.GONE);
        }
        runOnUiThread(new DispatchRunnable(this, 1));
    }

    /**
     * With an empty body, the system back key does nothing; the only way out is the close button.
     */
    @Override
    public final void onBackPressed() {
    }


    @Override
    public void onClick(View v) {
        // Taps within 800 ms of the last accepted tap are dropped: with an accepted tap at 1000
        // ms, a tap at 1700 is ignored (700) and one at 1801 is accepted (801).
        if ((SystemClock.elapsedRealtime() - lastClickTime) > 800) {
            lastClickTime = SystemClock.elapsedRealtime();

            x4_2.f(MiniGames.this)
                    .r(x4_2.m);

            // Entering hi-lo needs at least one diamond; with fewer, the diamond store opens and
            // the menu stays.
            if (v.getId() == R.id.btn_hi_lo) {
                if (GamePreferences.getDiamonds() >= 1) {
                    // The menu slides out while the game panel slides in; the listener built with
                    // the mode number handles the end of the outgoing animation.
                    Animation slideRight = AnimationUtils.loadAnimation(this, R.anim.intoright);
                    findViewById(R.id.frmMiniGame).startAnimation(slideRight);
                    slideRight.setAnimationListener(new MiniGameAnimationListener(this, 0));

                    Animation slideLeft = AnimationUtils.loadAnimation(this, R.anim.outfromleft);
                    findViewById(R.id.frmHiLo).startAnimation(slideLeft);
                    findViewById(R.id.frmHiLo).setVisibility(View.VISIBLE);

                    selectedGame = 1;
                    hiLoGame.setupLayout();
                } else {
                    startActivity(new Intent(MiniGames.this, SuperMarket.class)
                            .putExtra("IsCoinsStore", false));
                }
                overridePendingTransition(R.anim.outfromleft, R.anim.intoright);
            } else if (v.getId() == R.id.btn_scratch_card) {
                // Same rule as hi-lo: at least one diamond, otherwise the diamond store.
                if (GamePreferences.getDiamonds() >= 1) {
                    Animation slideRight = AnimationUtils.loadAnimation(this, R.anim.intoright);
                    findViewById(R.id.frmMiniGame).startAnimation(slideRight);
                    slideRight.setAnimationListener(new MiniGameAnimationListener(this, 1));

                    Animation slideLeft = AnimationUtils.loadAnimation(this, R.anim.outfromleft);
                    findViewById(R.id.frmScrtch).startAnimation(slideLeft);
                    findViewById(R.id.frmScrtch).setVisibility(View.VISIBLE);

                    selectedGame = 2;
                    scratchGame.setupViews();
                } else {
                    startActivity(new Intent(MiniGames.this, SuperMarket.class)
                            .putExtra("IsCoinsStore", false));
                }
                overridePendingTransition(R.anim.outfromleft, R.anim.intoright);
            } else if (v.getId() == R.id.btn_7updown) {
                // Up/down needs at least 100 coins. With fewer, countPointSteps(100) gives a
                // diamond count: if it is positive, a MenuDialog is configured with that count and
                // callbacks; if it is zero or less, the coin store opens.
                if (GamePreferences.getCoins() < 100) {
                    int diamondsNeeded = GameUtils.countPointSteps(100);
                    if (diamondsNeeded > 0) {
                        MenuDialog dialog = new MenuDialog(MiniGames.this);
                        dialog.setDiamonds(diamondsNeeded);
                        dialog.setOnCloseListener(new ProxyHandler(this, 16));
                        dialog.setDismissCallback(new ActionCallback(this, 13));
                    } else {
                        Intent intent = new Intent(MiniGames.this, SuperMarket.class).putExtra("IsCoinsStore", true);
                        startActivity(intent);
                        overridePendingTransition(R.anim.outfromleft, 0);
                    }
                } else {
                    // No coins are taken here; entering only swaps panels and runs setupLayout.
                    Animation slideRight = AnimationUtils.loadAnimation(this, R.anim.intoright);
                    findViewById(R.id.frmMiniGame).startAnimation(slideRight);
                    slideRight.setAnimationListener(new MiniGameAnimationListener(this, 2));

                    Animation slideLeft = AnimationUtils.loadAnimation(this, R.anim.outfromleft);
                    findViewById(R.id.frmUpDown).startAnimation(slideLeft);
                    findViewById(R.id.frmUpDown).setVisibility(View.VISIBLE);

                    selectedGame = 3;
                    upDownGame.setupLayout();
                }
            } else if (v.getId() == R.id.frm_diamondStore) {
                // The IsCoinsStore extra picks the store tab: false for diamonds, true for chips.
                startActivity(new Intent(MiniGames.this, SuperMarket.class).putExtra("IsCoinsStore", false));
                overridePendingTransition(R.anim.fadeout, 0);
            } else if (v.getId() == R.id.frm_chipsStore) {
                startActivity(new Intent(MiniGames.this, SuperMarket.class).putExtra("IsCoinsStore", true));
                overridePendingTransition(R.anim.fadeout, 0);
            } else if (v.getId() == R.id.btn_close) {
                // Both dialogs are hidden first, then panels are checked in the order scratch,
                // up/down, hi-lo; the first visible one slides out and the menu slides back in.
                if (findViewById(R.id.frm_dialog).getVisibility() == View.VISIBLE) {
                    findViewById(R.id.frm_dialog).setVisibility(View.GONE);
                }
                if (findViewById(R.id.frm_dialog_sc).getVisibility() == View.VISIBLE) {
                    findViewById(R.id.frm_dialog_sc).setVisibility(View.GONE);
                }

                if (findViewById(R.id.frmScrtch).getVisibility() == View.VISIBLE) {
                    ((TextView) findViewById(R.id.tv_title)).setText(getResources()
                            .getString(R.string._TextMiniGame));
                    Animation slideRight = AnimationUtils.loadAnimation(this, R.anim.intoright);
                    findViewById(R.id.frmScrtch).startAnimation(slideRight);
                    slideRight.setAnimationListener(new MiniGameAnimationListener(this, 3));

                    Animation slideLeft = AnimationUtils.loadAnimation(this, R.anim.outfromleft);
                    findViewById(R.id.frmMiniGame).startAnimation(slideLeft);
                    findViewById(R.id.frmMiniGame).setVisibility(View.VISIBLE);
                    // Calling onResume directly repeats the pid check, the ad-free frame check and
                    // the runnable for the returning menu.
                    onResume();

                } else if (findViewById(R.id.frmUpDown).getVisibility() == View.VISIBLE) {
                    ((TextView) findViewById(R.id.tv_title)).setText(getResources()
                            .getString(R.string._TextMiniGame));

                    // Each card view is hidden and detached from its parent, and the list is
                    // cleared, so the next setupLayout starts with no leftover cards.
                    for (int i = 0; i < upDownGame.cardViews.size(); i++) {
                        ((CardView) upDownGame.cardViews.get(i)).setVisibility(View.INVISIBLE);
                        if (((CardView) upDownGame.cardViews.get(i)).getParent() != null)
                            ((ViewGroup) ((CardView) upDownGame.cardViews.get(i)).getParent()).removeView((View) upDownGame.cardViews.get(i));
                    }
                    upDownGame.cardViews.clear();

                    Animation slideRight = AnimationUtils.loadAnimation(this, R.anim.intoright);
                    findViewById(R.id.frmUpDown).startAnimation(slideRight);
                    slideRight.setAnimationListener(new MiniGameAnimationListener(this, 4));

                    Animation slideLeft = AnimationUtils.loadAnimation(this, R.anim.outfromleft);
                    findViewById(R.id.frmMiniGame).startAnimation(slideLeft);
                    findViewById(R.id.frmMiniGame).setVisibility(View.VISIBLE);
                    onResume();

                } else if (findViewById(R.id.frmHiLo).getVisibility() == View.VISIBLE) {
                    ((TextView) findViewById(R.id.tv_title)).setText(getResources()
                            .getString(R.string._TextMiniGame));

                    // Thrown cards are cleared before the panel slides away.
                    hiLoGame.clearThrownCards();

                    Animation slideRight = AnimationUtils.loadAnimation(this, R.anim.intoright);
                    findViewById(R.id.frmHiLo).startAnimation(slideRight);
                    slideRight.setAnimationListener(new MiniGameAnimationListener(this, 5));

                    Animation slideLeft = AnimationUtils.loadAnimation(this, R.anim.outfromleft);
                    findViewById(R.id.frmMiniGame).startAnimation(slideLeft);
                    findViewById(R.id.frmMiniGame).setVisibility(View.VISIBLE);
                    onResume();

                } else {
                    // When no game panel is open, the menu itself closes. If it was opened from
                    // the home button, the first close ever stores MINI_GAME_CLOSED_ONCE and sets
                    // pendingBonusDialog; any later close, or any close after another kind of
                    // launch, sets pendingRewardDialog.
                    if (openedFromHomeButton) {
                        if (!GamePreferences.prefs.getBoolean(PrefKeys.MINI_GAME_CLOSED_ONCE, false)) {
                            GamePreferences.editor.putBoolean(PrefKeys.MINI_GAME_CLOSED_ONCE, true);
                            GamePreferences.editor.apply();
                            HomeScreen.pendingBonusDialog = true;
                        } else {
                            HomeScreen.pendingRewardDialog = true;
                        }
                    } else {
                        HomeScreen.pendingRewardDialog = true;
                    }

                    // The banner is hidden, untagged and destroyed before finish, so onDestroy
                    // finds null and skips its own destroy.
                    if (this.adBanner != null) {
                        this.adBanner.setVisibility(View.INVISIBLE);
                        this.adBanner.setTag(false);
                        this.adBanner.destroy();
                        this.adBanner = null;
                    }
                    finish();
                    overridePendingTransition(R.anim.fadeout, R.anim.fadein);
                }
            }
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        // Gaining focus loads or resumes the banner, and losing it pauses and hides a loaded
        // banner.
        if (hasFocus) {
            loadBannerAd();
        } else {
            pauseAd();
        }
    }


    /**
     * Hiding after the pause matters: loadBannerAd returns early for a visible banner, so an
     * invisible one lets the next focus gain reach the resume branch.
     */
    public final void pauseAd() {
        if (this.adBanner != null && this.adBanner.getVisibility() == View.VISIBLE) {
            // The tag is true only after the banner has loaded an ad. An untagged banner is left
            // alone here: it is not paused.
            if ((boolean) adBanner.getTag()) {
                this.adBanner.pause();
                this.adBanner.setVisibility(View.INVISIBLE);
            }
        }
    }

    public final void loadBannerAd() {
        // Order of checks: ad-free exits first, then a banner already showing, then network
        // availability.
        if (GamePreferences.isAdFree()) return;
        if (this.adBanner != null && this.adBanner.getVisibility() == View.VISIBLE)
            return;

        final boolean hasNet = GamePreferences.isNetworkAvailable(this);
        if (hasNet) {
            // The tag marks a banner that has already loaded an ad.
            if (this.adBanner != null && (boolean) this.adBanner.getTag()) {
                this.adBanner.resume();
                this.adBanner.setVisibility(View.VISIBLE);
                return;
            }

            // Network and ad-free status are checked again here, together with whether the
            // activity is finishing.
            if (!isFinishing() && !GamePreferences.isAdFree() && GamePreferences.isNetworkAvailable(this)) {
                // A null banner is only looked up and reset with a false tag in this call; the
                // request is made by a later call that finds it non-null.
                if (this.adBanner == null) {
                    this.adBanner = (AdView) findViewById(R.id.ps_adBanner);
                    this.adBanner.setTag(false);
                    this.adBanner.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                } else {
                    // Each pass through this branch builds a new request, and the listener is
                    // attached after loadAd.
                    AdRequest adRequest = new AdRequest.Builder().build();
                    this.adBanner.loadAd(adRequest);
                    this.adBanner.setAdListener(new AdListenerAdapter(this, 2));
                }
            } else {
                // GONE removes the banner from layout, unlike the INVISIBLE used elsewhere.
                findViewById(R.id.ps_adBanner).setVisibility(View.GONE);
            }

        } else {
            // Without a network connection, an existing banner is destroyed, but the field keeps
            // referring to it.
            if (this.adBanner != null) {
                this.adBanner.destroy();
            }
        }
    }
}
