/*
 * Full-screen, non-cancelable result popup shown over HomeScreen. The constructor sizes every
 * child view from the screen height via scaledSize, fills in the texts with refreshContent, starts
 * the ten-frame progress timer and shows itself. extraBonus decides whether the full or the halved
 * amount is shown, and countdown holds the running CountdownAnimTimer. refreshContent must be run
 * again after extraBonus changes for the views to follow.
 */
package app.popup;

import android.app.Dialog;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;

import java.util.Objects;

import me.grantland.widget.AutofitTextView;

import scaling.ScaleUtil;

import app.achievement.GameUtils;
import app.pellatix.ui.DecorVisibilityListener;

import utility.GamePreferences;

public final class WinLossDialog extends Dialog {
    public final HomeScreen activity;
    /**
     * Signed result. A positive value shows the win texts and zero or below the loss texts, while
     * every displayed figure uses the absolute value.
     */
    public final long amount;
    /**
     * Kept so startProgressAnimation can cancel a running timer before starting another.
     */
    public CountDownTimer countdown;
    public long lastClickTime = 0L;
    /**
     * true shows the timer and dummy icon with the full amount; false shows the missed text and
     * half the amount.
     */
    public boolean extraBonus = true;
    public boolean claimed = false;
    /**
     * Duration in ms handed to each new CountdownAnimTimer.
     */
    public long progressDurationMs = 10000L;
    public boolean progressFinished = false;
    public final boolean outOfCoins;
    /**
     * Written by refreshContent: |amount|, or |amount| / 2 truncated, so -15 gives 7.
     */
    public long displayedAmount;

    public WinLossDialog(HomeScreen activity, long amount, boolean outOfCoins) {
        super(activity, R.style.Theme_Transparent);
        requestWindowFeature(1);
        setContentView(R.layout.layout_youwinloss);
        // With cancelable false, the back key does not close the dialog.
        setCancelable(false);
        getWindow().getAttributes().windowAnimations = R.style.ScalePopupAnimation;

        this.activity = activity;
        this.amount = amount;
        this.outOfCoins = outOfCoins;

        // hide status bar + nav bar
        Window window = getWindow();
        // Fails fast with NullPointerException if the dialog has no window, before any layout
        // work.
        Objects.requireNonNull(window);
        window.getDecorView().setSystemUiVisibility(5894);
        View decorView = getWindow().getDecorView();
        // Re-applies the flags through DecorVisibilityListener mode 6 whenever the system UI
        // visibility changes.
        decorView.setOnSystemUiVisibilityChangeListener(
                new DecorVisibilityListener(this, decorView, 6));

        // layoutInDisplayCutoutMode exists only from API 28 on, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 28) {
            getWindow().getAttributes().layoutInDisplayCutoutMode = 2;
        }

        // Coin store icon
        int s27 = scaledSize(27);
        LinearLayout.LayoutParams lpCoinStore = (LinearLayout.LayoutParams)
                findViewById(R.id.wl_iv_coin_store).getLayoutParams();
        lpCoinStore.height = s27;
        // Multiplying before dividing keeps precision. With s27 = 54 the width is 54*122/27 = 244,
        // the right margin 10 and the left and top margins 20. Dividing first would truncate
        // s27/27 to 0 for any s27 under 27.
        lpCoinStore.width = s27 * 122 / 27;
        lpCoinStore.rightMargin = s27 * 5 / 27;
        lpCoinStore.leftMargin = lpCoinStore.topMargin = s27 * 10 / 27;

        // Coin value text
        FrameLayout.LayoutParams lpCoinVal = (FrameLayout.LayoutParams)
                findViewById(R.id.wl_tv_coin_value).getLayoutParams();
        // This width comes from ScaleUtil.scaleWidth rather than scaledSize. The left margin is
        // 2/60 of it, so 120 px gives 4.
        lpCoinVal.width = ScaleUtil.scaleWidth(60, 719);
        lpCoinVal.leftMargin = lpCoinVal.width * 2 / 60;

        // Diamond store icon
        int s26 = scaledSize(26);
        LinearLayout.LayoutParams lpDiamStore = (LinearLayout.LayoutParams)
                findViewById(R.id.wl_iv_diam_store).getLayoutParams();
        lpDiamStore.height = s26;
        lpDiamStore.width = s26 * 123 / 26;
        lpDiamStore.leftMargin = s26 * 5 / 26;
        lpDiamStore.rightMargin = lpDiamStore.topMargin = s26 * 10 / 26;

        // Diamond value text
        FrameLayout.LayoutParams lpDiamVal = (FrameLayout.LayoutParams)
                findViewById(R.id.wl_tv_diam_value).getLayoutParams();
        lpDiamVal.width = ScaleUtil.scaleWidth(55, 719);
        // The left margin is 5/55 of the width, so 110 px gives 10.
        lpDiamVal.leftMargin = lpDiamVal.width * 5 / 55;

        // Autofit texts inside labels
        AutofitTextView coinNum = findViewById(R.id.wl_tv_coin_value);
        coinNum.getAutofitHelper().setMaxTextSize(0, scaledSize(13));
        coinNum.setTypeface(GamePreferences.boldTypeface);
        AutofitTextView diamNum = findViewById(R.id.wl_tv_diam_value);
        diamNum.getAutofitHelper().setMaxTextSize(0, scaledSize(13));
        diamNum.setTypeface(GamePreferences.boldTypeface);

        // Dummy coin image
        int s50 = scaledSize(50);
        FrameLayout.LayoutParams lpDummyCoin = (FrameLayout.LayoutParams)
                findViewById(R.id.wl_iv_dummy_coin).getLayoutParams();
        lpDummyCoin.width = s50;
        lpDummyCoin.height = s50;

        // Main frame
        int mainH = scaledSize(243);
        FrameLayout.LayoutParams lpMain = (FrameLayout.LayoutParams)
                findViewById(R.id.wl_frm_main).getLayoutParams();
        lpMain.height = mainH;
        // The width keeps the 419:243 ratio, so a height of 486 gives 838.
        lpMain.width = mainH * 419 / 243;

        // Inner frame
        int innerH = scaledSize(210);
        FrameLayout.LayoutParams lpInner = (FrameLayout.LayoutParams)
                findViewById(R.id.wl_frm_inner).getLayoutParams();
        lpInner.height = innerH;
        lpInner.width = innerH * 380 / 210;
        // The width keeps 380:210 and the bottom margin is 4/210 of the height, so 420 gives 760
        // and 8.
        lpInner.bottomMargin = innerH * 4 / 210;

        // Header
        int headerH = scaledSize(30);
        FrameLayout.LayoutParams lpHeader = (FrameLayout.LayoutParams)
                findViewById(R.id.wl_lin_header).getLayoutParams();
        lpHeader.height = headerH;
        lpHeader.topMargin = headerH * 5 / 30;
        lpHeader.bottomMargin = headerH * 7 / 30;

        // "You won/lost" text
        TextView tvTitle = findViewById(R.id.wl_tv_you);
        // The size is set in px because scaledSize returns pixels, not sp.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(17));
        tvTitle.setTypeface(GamePreferences.boldTypeface);

        // Coin value text
        TextView tvCoinVal = findViewById(R.id.wl_tv_coin_value_pop);
        tvCoinVal.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(17));
        tvCoinVal.setTypeface(GamePreferences.boldTypeface);

        // Coin label
        TextView tvCoinLabel = findViewById(R.id.wl_tv_coin);
        tvCoinLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(17));
        tvCoinLabel.setTypeface(GamePreferences.boldTypeface);

        // Rectangle image
        int rectH = scaledSize(93);
        FrameLayout.LayoutParams lpRect = (FrameLayout.LayoutParams)
                findViewById(R.id.wl_iv_rect).getLayoutParams();
        lpRect.height = rectH;
        lpRect.width = rectH * 272 / 93;
        // The bottom margin is 20/93 of the height, so 186 gives 40.
        lpRect.bottomMargin = rectH * 20 / 93;

        // Center frame
        int centerH = scaledSize(93);
        FrameLayout.LayoutParams lpCenter = (FrameLayout.LayoutParams)
                findViewById(R.id.wl_frm_center).getLayoutParams();
        lpCenter.height = centerH;
        lpCenter.bottomMargin = centerH * 20 / 93;

        // Dummy icon
        int dummySize = scaledSize(105);
        LinearLayout.LayoutParams lpDummy = (LinearLayout.LayoutParams)
                findViewById(R.id.wl_iv_dummy).getLayoutParams();
        lpDummy.width = dummySize;

        // "Missed" text
        TextView tvMissed = findViewById(R.id.wl_tv_missed);
        ((LinearLayout.LayoutParams) tvMissed.getLayoutParams()).bottomMargin = scaledSize(4);
        tvMissed.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(15));
        tvMissed.setTypeface(GamePreferences.boldTypeface);

        // "Get" text
        TextView tvGet = findViewById(R.id.wl_tv_get);
        tvGet.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(18));
        tvGet.setTypeface(GamePreferences.boldTypeface);

        // "Extra" text
        TextView tvExtra = findViewById(R.id.wl_tv_extra);
        tvExtra.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(18));
        tvExtra.setTypeface(GamePreferences.boldTypeface);

        // "Back" text
        TextView tvBack = findViewById(R.id.wl_tv_back);
        tvBack.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(18));
        tvBack.setTypeface(GamePreferences.boldTypeface);

        // "Just" text
        TextView tvJust = findViewById(R.id.wl_tv_just);
        ((LinearLayout.LayoutParams) tvJust.getLayoutParams()).topMargin = scaledSize(4);
        tvJust.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(15));
        tvJust.setTypeface(GamePreferences.boldTypeface);

        // Timer frame
        int tfH = scaledSize(121);
        FrameLayout.LayoutParams lpTimer = (FrameLayout.LayoutParams)
                findViewById(R.id.wl_frm_timer).getLayoutParams();
        lpTimer.height = tfH;
        // The timer frame is nearly square at 119:121, with the left and bottom margins in the
        // same units.
        lpTimer.width = tfH * 119 / 121;
        lpTimer.leftMargin = tfH * 12 / 121;
        lpTimer.bottomMargin = tfH * 15 / 121;

        // Ray icon
        int raySize = scaledSize(117);
        FrameLayout.LayoutParams lpRay = (FrameLayout.LayoutParams)
                findViewById(R.id.wl_iv_ray).getLayoutParams();
        // Chained assignment makes the ray square.
        lpRay.width = lpRay.height = raySize;

        // Timer text
        TextView tvTimer = findViewById(R.id.wl_tv_timer);
        tvTimer.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(23));
        tvTimer.setTypeface(GamePreferences.boldTypeface);
        tvTimer.setPadding(0, scaledSize(6), 0, 0);

        // "Claim" button
        int claimH = scaledSize(45);
        LinearLayout.LayoutParams lpClaim = (LinearLayout.LayoutParams)
                findViewById(R.id.wl_btn_claim).getLayoutParams();
        lpClaim.height = claimH;
        lpClaim.width = claimH * 133 / 45;
        // Bottom padding only, which nudges the label above the button's centre.
        findViewById(R.id.wl_btn_claim).setPadding(0, 0, 0, scaledSize(2));

        // Watch button left padding
        findViewById(R.id.wl_lin_watch_btn).setPadding(scaledSize(7), 0, 0, 0);

        // "Get" button content text
        TextView tvGet2 = findViewById(R.id.wl_tv_get_2);
        tvGet2.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(13));
        tvGet2.setTypeface(GamePreferences.boldTypeface);

        // Value-doubled text
        TextView tvDouble = findViewById(R.id.wl_tv_value_double);
        tvDouble.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(13));
        tvDouble.setTypeface(GamePreferences.boldTypeface);

        // "Coins" text
        TextView tvCoins = findViewById(R.id.wl_tv_coins);
        tvCoins.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(13));
        tvCoins.setTypeface(GamePreferences.boldTypeface);

        // Ads icon
        int adsSize = scaledSize(27);
        FrameLayout.LayoutParams lpAds = (FrameLayout.LayoutParams)
                findViewById(R.id.wl_iv_ads_icn).getLayoutParams();
        lpAds.width = adsSize * 32 / 27;
        lpAds.height = adsSize;
        // A negative left margin of -8/27 of the height shifts the icon left; a height of 54 gives
        // -16.
        lpAds.leftMargin = adsSize * -8 / 27;

        // Dont-button frame
        int dontH = scaledSize(20);
        LinearLayout.LayoutParams lpDont = (LinearLayout.LayoutParams)
                findViewById(R.id.wl_frm_dont).getLayoutParams();
        lpDont.height = dontH;
        lpDont.topMargin = dontH * 4 / 20;

        // "Don't" text
        TextView tvDont = findViewById(R.id.wl_tv_dont);
        tvDont.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(11));
        tvDont.setTypeface(GamePreferences.boldTypeface);

        // Two underline bars
        int ul1H = scaledSize(1), ul2H = scaledSize(1);
        FrameLayout.LayoutParams lpUl1 = (FrameLayout.LayoutParams)
                findViewById(R.id.wl_iv_underline).getLayoutParams();
        lpUl1.height = ul1H;
        // The first underline sits three bar heights up, the second one bar height.
        lpUl1.bottomMargin = ul1H * 3;
        FrameLayout.LayoutParams lpUl2 = (FrameLayout.LayoutParams)
                findViewById(R.id.wl_iv_underline1).getLayoutParams();
        lpUl2.height = ul2H;
        lpUl2.bottomMargin = ul2H;
        // Texts are filled only after all views are sized; refreshContent needs extraBonus and
        // amount, which are set above.
        refreshContent();

        // runOnUiThread runs UiUpdateRunnable mode 1 at once if the constructor is already on the
        // UI thread, otherwise it posts it.
        activity.runOnUiThread(new UiUpdateRunnable(this, 1));

        // Hidden by alpha rather than visibility, so it keeps its layout space. UiUpdateRunnable
        // mode 0 is queued to run 2 s later.
        findViewById(R.id.wl_frm_dont).setAlpha(0.0F);
        (new Handler()).postDelayed(new UiUpdateRunnable(this, 0), 2000L);
        findViewById(R.id.wl_frm_dont).setOnClickListener(new DismissClickListener3(this));
        // Started before show(), so the timer is already counting when the dialog appears.
        startProgressAnimation();

        findViewById(R.id.wl_frm_disable_view).setVisibility(View.GONE);
        // A no-op listener that lets the overlay consume taps whenever it is made visible.
        findViewById(R.id.wl_frm_disable_view).setOnClickListener(new NoOpClickListener());
        if (!activity.isFinishing() && !isShowing()) {
            // Showing unfocusable and copying the activity's UI flags
            // stops the system bars from flashing; the flag is cleared afterwards so the dialog
            // can take input.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            show();
            getWindow().getDecorView()
                    .setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
            View decor = getWindow().getDecorView();
            decor.setOnSystemUiVisibilityChangeListener(
                    new UiVisibilityListener(decor, activity, 3));
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            // Swaps the activity's transition for the fadeout animation.
            activity.overridePendingTransition(R.anim.fadeout, 0);
        }

    }

    /**
     * Multiplies the screen height by i and lets ScaleUtil.scale, with factor 1.0, turn the
     * product into a pixel size. Every size in this class goes through it.
     */
    public static int scaledSize(int i) {
        int scaled = GamePreferences.getScreenHeight() * i;
        return ScaleUtil.scale(GameUtils.instance, 1.0f, scaled);
    }

    /**
     * Restarts the progress run. Any timer still running is cancelled first, so two never step the
     * frames at once. A CountdownAnimTimer then starts over progressDurationMs with the ten frame
     * drawables and a fresh counter.
     */
    public final void startProgressAnimation() {
        int[] frameIds = new int[]{
                R.drawable.wl_iv_prog_1,
                R.drawable.wl_iv_prog_2,
                R.drawable.wl_iv_prog_3,
                R.drawable.wl_iv_prog_4,
                R.drawable.wl_iv_prog_5,
                R.drawable.wl_iv_prog_6,
                R.drawable.wl_iv_prog_7,
                R.drawable.wl_iv_prog_8,
                R.drawable.wl_iv_prog_9,
                R.drawable.wl_iv_prog_10};
        CountDownTimer timer = this.countdown;
        if (timer != null) {
            timer.cancel();
        }
        // The one-element array gives the timer a mutable frame index; a new array on each run
        // starts it back at 0.
        int[] counter = new int[]{0};
        this.countdown = (new CountdownAnimTimer(this, this.progressDurationMs, counter, frameIds)).start();
        // Cleared after start, so every run begins as unfinished.
        this.progressFinished = false;
    }

    /**
     * Sets which of the missed text, timer and dummy icon show, then writes the title, extra label
     * and both amounts. For example, amount -3000 with extraBonus false and outOfCoins true shows
     * the missed text, a doubled value of 1500, 'Out of coins, You lost', '50%' and ' 3000' as
     * GameUtils.formatAmount formats it.
     */
    public final void refreshContent() {
        boolean extraBonus = this.extraBonus;
        long amount = this.amount;
        if (extraBonus) {
            this.findViewById(R.id.wl_tv_missed).setVisibility(View.GONE);
            this.findViewById(R.id.wl_frm_timer).setVisibility(View.VISIBLE);
            this.findViewById(R.id.wl_iv_dummy).setVisibility(View.VISIBLE);
            this.displayedAmount = Math.abs(amount);
        } else {
            this.findViewById(R.id.wl_tv_missed).setVisibility(View.VISIBLE);
            this.findViewById(R.id.wl_frm_timer).setVisibility(View.GONE);
            this.findViewById(R.id.wl_iv_dummy).setVisibility(View.GONE);
            // Integer division on the absolute value truncates, so 15 gives 7.
            this.displayedAmount = Math.abs(amount) / 2L;
        }

        TextView doubleValueView = this.findViewById(R.id.wl_tv_value_double);
        doubleValueView.setText(GameUtils.formatAmount(this.displayedAmount, false));
        String msgTitle;
        String msgExtra;
        // Zero takes the loss branch.
        if (amount > 0L) {
            boolean outOfCoins = this.outOfCoins;
            msgTitle = outOfCoins ? "Out of coins, You Won" : "You Won";
            msgExtra = extraBonus ? "Extra 100%" : "Extra 50%";
        } else {
            boolean outOfCoins = this.outOfCoins;
            msgTitle = outOfCoins ? "Out of coins, You lost" : "You lost";
            // The loss texts carry no 'Extra' prefix, only the percentage.
            msgExtra = extraBonus ? "100%" : "50%";
        }

        TextView titleView = this.findViewById(R.id.wl_tv_you);
        titleView.setText(msgTitle);
        TextView extraView = this.findViewById(R.id.wl_tv_extra);
        extraView.setText(msgExtra);
        TextView coinValueView = this.findViewById(R.id.wl_tv_coin_value_pop);
        // The leading space separates the number from whatever precedes it in the layout.
        coinValueView.setText(" " + GameUtils.formatAmount(Math.abs(amount), false));
    }

}
