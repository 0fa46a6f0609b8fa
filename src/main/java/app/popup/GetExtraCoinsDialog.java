/*
 * Builds and shows a non-cancelable popup that offers extra coins or diamonds, sizing its views
 * from design values through scaleToScreen. The constructor lays out the views and calls
 * refreshButtons, then shows the dialog itself. refreshButtons chooses by the stored free-coins
 * count. Below 10, it shows the claim and no-thanks buttons and fills the reward text through
 * updateRewardLabels. Otherwise it shows the OK button and a countdown built from the saved time.
 * The click listeners read homeScreen and the lastClickTime field that this class inherits from
 * TimedDialog.
 */
package app.popup;

import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.achievement.GameUtils;
import app.pellatix.ui.ImmersiveModeListener;
import app.pellatix.ui.RoundCountDownTimer;
import app.pellatix.ui.ViewHelpers;
import scaling.ScaleUtil;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;

import utility.GamePreferences;

public final class GetExtraCoinsDialog extends TimedDialog {
    public static final int DEFAULT_STATE = 0;

    /**
     * Kept so that refreshButtons can cancel a running countdown before it starts another; it
     * stays null until the first countdown starts.
     */
    public android.os.CountDownTimer countDownTimer;
    public final HomeScreen homeScreen;

    /**
     * Index into FreeCoinsDialog.coinAmounts that updateRewardLabels reads; refreshButtons resets
     * it to 0 when the saved time is out of range.
     */
    public int coinIndex;

    public GetExtraCoinsDialog(HomeScreen activity, int coinIndex) {
        super(activity, R.style.Theme_Transparent);
        this.coinIndex = coinIndex;
        requestWindowFeature(1);
        setContentView(R.layout.popup_get_extra_coins);
        // Back presses and outside taps don't close the popup, so it closes only through its own
        // buttons, such as ClaimCloseClickListener and OkClickListener.
        setCancelable(false);
        getWindow().getAttributes().windowAnimations = R.style.ScalePopupAnimation;
        homeScreen = activity;
        getWindow().getDecorView().setSystemUiVisibility(5894);
        // This listener covers the time before show(); once the dialog is shown it is replaced by
        // a SystemUiVisibilityKeeper.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new ImmersiveModeListener(getWindow().getDecorView(), 4));
        // layoutInDisplayCutoutMode exists only from API 28, so older versions skip it.
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            getWindow().getAttributes().layoutInDisplayCutoutMode = 2;
        }

        // Example: if scaleToScreen(268) returns 536, the main frame is 536 tall and 536*419/268 =
        // 838 wide, which keeps the 419:268 design ratio; integer division truncates.
        int targetHeight = scaleToScreen(268);

        android.view.View gecMainFrame = findViewById(R.id.gec_frm_main);
        FrameLayout.LayoutParams mainParams = (FrameLayout.LayoutParams) gecMainFrame.getLayoutParams();
        mainParams.height = targetHeight;
        mainParams.width = targetHeight * 419 / 268;

        // text title
        android.widget.TextView gecTitle = (android.widget.TextView) findViewById(R.id.gec_tv_title);
        FrameLayout.LayoutParams titleParams = (FrameLayout.LayoutParams) gecTitle.getLayoutParams();
        targetHeight = scaleToScreen(36);
        titleParams.height = targetHeight;
        // Long arithmetic keeps the 140:36 design ratio; for a height of 72, the title is 280 wide
        // with a top margin of 12.
        titleParams.width = (int) (140L * targetHeight / 36L);
        titleParams.topMargin = (int) (6L * targetHeight / 36L);

        gecTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToScreen(16));
        gecTitle.setTypeface(GamePreferences.boldTypeface);

        // inner main frame
        int innerHeight = scaleToScreen(202);
        android.view.View gecInnerMain = findViewById(R.id.gec_frm_inner_main);
        FrameLayout.LayoutParams innerParams = (FrameLayout.LayoutParams) gecInnerMain.getLayoutParams();
        innerParams.height = innerHeight;
        // The side margins scale by width through ScaleUtil.scaleByWidth, while the other sizes
        // use the height-based scaleToScreen.
        innerParams.leftMargin = ScaleUtil.scaleByWidth(20, 719);
        innerParams.topMargin = scaleToScreen(20);
        innerParams.rightMargin = ScaleUtil.scaleByWidth(20, 719);

        android.widget.TextView coinValueTv = (android.widget.TextView) findViewById(R.id.gec_tv_coin_value);
        coinValueTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToScreen(17));
        coinValueTv.setTypeface(GamePreferences.boldTypeface);

        android.widget.TextView coinLabelTv = (android.widget.TextView) findViewById(R.id.gec_tv_coins);
        coinLabelTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToScreen(17));
        coinLabelTv.setTypeface(GamePreferences.boldTypeface);

        android.widget.TextView coinValueTv2 = (android.widget.TextView) findViewById(R.id.gec_tv_diam_value);
        coinValueTv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToScreen(17));
        coinValueTv2.setTypeface(GamePreferences.boldTypeface);

        android.widget.TextView coinLabelTv2 = (android.widget.TextView) findViewById(R.id.gec_tv_diam);
        coinLabelTv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToScreen(17));
        coinLabelTv2.setTypeface(GamePreferences.boldTypeface);

        android.widget.TextView desc1 = (android.widget.TextView) findViewById(R.id.gec_tv_desc_1_eng);
        desc1.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToScreen(17));
        desc1.setTypeface(GamePreferences.boldTypeface);

        android.widget.TextView timerTv = (android.widget.TextView) findViewById(R.id.gec_tv_timer);
        int timerLeftMargin = scaleToScreen(5);
        LinearLayout.LayoutParams timerParams = (LinearLayout.LayoutParams) timerTv.getLayoutParams();
        timerParams.leftMargin = timerLeftMargin;
        timerTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToScreen(17));
        timerTv.setTypeface(GamePreferences.boldTypeface);

        // icon frame
        int iconHeight = scaleToScreen(93);
        android.view.View iconLayout = findViewById(R.id.gec_frm_icon);
        LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) iconLayout.getLayoutParams();
        iconParams.height = iconHeight;
        iconParams.width = (int) (272L * iconHeight / 93L); // 272 * h / 93
        // The margins keep their design proportions; for h = 186, the top margin is 4 and the
        // bottom margin is 6.
        iconParams.topMargin = (int) (2L * iconHeight / 93L);
        iconParams.bottomMargin = (int) (3L * iconHeight / 93L);

        int iconSizePx = scaleToScreen(86);
        android.view.View iconView = findViewById(R.id.gec_iv_icon);
        FrameLayout.LayoutParams iconViewParams = (FrameLayout.LayoutParams) iconView.getLayoutParams();
        iconViewParams.height = iconSizePx;
        iconViewParams.width = (int) (224L * iconSizePx / 86L);

        // linear buttons
        int linButtonsHeight = scaleToScreen(70);
        android.view.View btnLin = findViewById(R.id.gec_lin_buttons);
        LinearLayout.LayoutParams btnLayoutParams = (LinearLayout.LayoutParams) btnLin.getLayoutParams();
        btnLayoutParams.height = linButtonsHeight;

        int claimFrameHeight = scaleToScreen(45);
        android.view.View gecBtnClaim = findViewById(R.id.gec_frm_btn_claim);
        LinearLayout.LayoutParams claimParams = (LinearLayout.LayoutParams) gecBtnClaim.getLayoutParams();
        claimParams.height = claimFrameHeight;
        // For a height of 90, the claim frame is 104*90/45 = 208 wide.
        claimParams.width = (int) (104L * claimFrameHeight / 45L);

        android.view.View gecBtnClaimPadOwner = findViewById(R.id.gec_frm_btn_claim);
        gecBtnClaimPadOwner.setPadding(0, 0, 0, scaleToScreen(5));

        android.view.View gecTvBtnClaim = findViewById(R.id.gec_tv_btn_claim);
        android.widget.TextView claimTv = (android.widget.TextView) gecTvBtnClaim;
        claimTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToScreen(14));
        claimTv.setTypeface(GamePreferences.boldTypeface);
        claimTv.setPadding(scaleToScreen(7), 0, 0, 0);

        int adIconSizePx = scaleToScreen(28);
        android.view.View gecTvBtnClaimTv2 = findViewById(R.id.gec_iv_ad_icon);
        FrameLayout.LayoutParams adIconParams = (FrameLayout.LayoutParams) gecTvBtnClaimTv2.getLayoutParams();
        adIconParams.height = adIconSizePx;
        adIconParams.width = (int) (24L * adIconSizePx / 28L);
        // The negative margin pulls the ad icon left, over the claim text; for h = 56 it is -10.
        // Long division truncates toward zero, so h = 30 gives -150/28 = -5.
        adIconParams.leftMargin = (int) (-5L * adIconSizePx / 28L);

        // frm_no_thanks
        int frmNoThanksHeight = scaleToScreen(20);
        android.view.View gecFrmNoThanks = findViewById(R.id.gec_frm_no_thanks);
        LinearLayout.LayoutParams frmNoThanksParams = (LinearLayout.LayoutParams) gecFrmNoThanks.getLayoutParams();
        frmNoThanksParams.height = frmNoThanksHeight;
        // The top margin is a quarter of the height; for example, a height of 40 gives 10.
        frmNoThanksParams.topMargin = (int) (5L * frmNoThanksHeight / 20L);

        findViewById(R.id.gec_frm_no_thanks).setPadding(scaleToScreen(10), 0, scaleToScreen(10), 0);

        android.widget.TextView noThanksTv = (android.widget.TextView) findViewById(R.id.gec_tv_no_thanks);
        noThanksTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToScreen(12));
        noThanksTv.setTypeface(GamePreferences.boldTypeface);

        int underlineHeight = scaleToScreen(1);
        android.view.View gecIvUnderline = findViewById(R.id.gec_iv_underline);
        FrameLayout.LayoutParams underlineParams = (FrameLayout.LayoutParams) gecIvUnderline.getLayoutParams();
        underlineParams.height = underlineHeight;
        // The bottom margin is three times the scaled line height; for example, 2 gives 6.
        underlineParams.bottomMargin = (3 * underlineHeight);

        android.widget.TextView btnOkTv = (android.widget.TextView) findViewById(R.id.gec_tv_btn_ok);
        int okHeight = scaleToScreen(45);
        LinearLayout.LayoutParams okParams = (LinearLayout.LayoutParams) btnOkTv.getLayoutParams();
        okParams.height = okHeight;
        // Uses the same 104:45 ratio as the claim frame, so the OK and claim buttons have the same
        // size.
        okParams.width = (int) (104L * okHeight / 45L);
        btnOkTv.setPadding(0, 0, 0, scaleToScreen(5));
        btnOkTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToScreen(14));
        btnOkTv.setTypeface(GamePreferences.boldTypeface);

        // Runs before the no-thanks alpha is set below. In the claim layout, refreshButtons makes
        // the no-thanks view visible, but it is then held fully transparent.
        refreshButtons();

        // The blocking overlay starts hidden and swallows clicks whenever it is shown.
        findViewById(R.id.gec_frm_disable).setVisibility(View.GONE);
        findViewById(R.id.gec_frm_disable).setOnClickListener(new EmptyClickListener());
        // ClaimCloseClickListener ignores taps until this alpha is exactly 1, so the button does
        // nothing while it is transparent.
        findViewById(R.id.gec_frm_no_thanks).setAlpha(0.0f); // hide no_thanks

        // new Handler() binds to the constructing thread's looper, so the task runs on that thread
        // 2000 ms after construction.
        new android.os.Handler().postDelayed(new app.pellatix.ui.UiTaskRunner(this, 10), 2000L);

        // The dialog shows itself from its constructor, and only while the activity is not
        // finishing and the dialog is not already visible.
        if (!activity.isFinishing()) {
            if (!isShowing()) {
                // Showing the dialog unfocusable and copying the
                // activity's UI flags keeps the system bars from briefly appearing.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                show();
                getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
                // Replaces the earlier immersive listener with one that also holds the activity.
                getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityKeeper(getWindow().getDecorView(), activity, 1));
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        }
    }

    /**
     * Scales a design size to the current screen.
     */
    public static int scaleToScreen(int valuePx) {
        // Multiplies the screen height by the design size and passes the product to
        // ScaleUtil.scaleInt together with 2.0F; for example, a height of 1080 and a size of 17
        // give 18360 before scaling.
        int device = GamePreferences.getScreenHeight();
        int temp = device * valuePx;
        return ScaleUtil.scaleInt(GameUtils.instance, 2.0F, temp);
    }

    public final void updateRewardLabels() {
        // Fills the claim layout; refreshButtons calls it only when the count is below 10, so the
        // timer is hidden here.
        findViewById(R.id.gec_tv_timer).setVisibility(View.GONE); // timer hidden

        android.widget.TextView tvDesc = (android.widget.TextView) findViewById(R.id.gec_tv_desc_1_eng);
        ViewHelpers.setTextFromResource(homeScreen, R.string._TextGECdesc1, tvDesc);

        // compute amount from FreeCoinsDialog.coinAmounts[coinIndex]
        long amount = FreeCoinsDialog.coinAmounts[coinIndex];

        // Amounts under 10 use the diamond row and 10 or more use the coin row; an amount of 5,
        // for example, shows the diamond row with a space followed by formatAmount(5, true).
        if (amount < 10L) {
            // show diamond UI
            findViewById(R.id.gec_lin_coin).setVisibility(View.GONE); // lin_coin
            findViewById(R.id.gec_lin_diam).setVisibility(View.VISIBLE); // lin_diam

            // diam value text
            android.widget.TextView tvDiamValue = (android.widget.TextView) findViewById(R.id.gec_tv_diam_value);
            String text = " " + GameUtils.formatAmount(amount, true);
            tvDiamValue.setText(text);
        } else {
            // show coin UI
            findViewById(R.id.gec_lin_coin).setVisibility(View.VISIBLE);
            findViewById(R.id.gec_lin_diam).setVisibility(View.GONE);

            android.widget.TextView tvCoinValue = (android.widget.TextView) findViewById(R.id.gec_tv_coin_value);
            String text = " " + GameUtils.formatAmount(amount, true);
            tvCoinValue.setText(text);
        }

        // suffix text chooses plural by equality to 1L
        String suffixText = " ".concat((amount == 1L ? "DIAMOND" : "DIAMONDS"));
        android.widget.TextView tvDiam = (android.widget.TextView) findViewById(R.id.gec_tv_diam);
        // This label is set in both branches, including while the coin row is showing; an amount
        // of 1 gives " DIAMOND", while 0 or 2 give " DIAMONDS".
        tvDiam.setText(suffixText);

        android.widget.TextView tvBtnClaim = (android.widget.TextView) findViewById(R.id.gec_tv_btn_claim);
        ViewHelpers.setTextFromResource(homeScreen, R.string._TextGetFreeCoins, tvBtnClaim);
    }

    public final void refreshButtons() {
        // A count below 10 gives the claim layout; 10 or more gives the OK layout, and
        // OkClickListener reacts only while that layout's OK button is visible.
        if (GamePreferences.getFreeCoinsCount() < 10) {
            // show claim buttons
            findViewById(R.id.gec_frm_no_thanks).setVisibility(View.VISIBLE); // no_thanks
            findViewById(R.id.gec_frm_btn_claim).setVisibility(View.VISIBLE); // claim button
            findViewById(R.id.gec_tv_btn_ok).setVisibility(View.GONE);
            updateRewardLabels();
            return;
        }

        // show timer / completed UI
        findViewById(R.id.gec_tv_btn_ok).setVisibility(View.VISIBLE); // tv_btn_ok visible
        findViewById(R.id.gec_frm_no_thanks).setVisibility(View.GONE); // no_thanks hidden
        findViewById(R.id.gec_frm_btn_claim).setVisibility(View.GONE); // claim button hidden
        findViewById(R.id.gec_lin_coin).setVisibility(View.GONE); // coin row hidden
        findViewById(R.id.gec_lin_diam).setVisibility(View.GONE); // diamond row hidden
        findViewById(R.id.gec_tv_timer).setVisibility(View.VISIBLE); // timer shown

        // set description to completed string
        android.widget.TextView tvDesc = (android.widget.TextView) findViewById(R.id.gec_tv_desc_1_eng);
        tvDesc.setText(homeScreen.getResources().getString(R.string._TextGECdesc4));

        // start the countdown if the saved time is still valid
        String freeCoinsTime = GamePreferences.getFreeCoinsTime();
        // An empty saved time leaves the OK layout on screen with no countdown running.
        if (freeCoinsTime.equals("") || freeCoinsTime.isEmpty()) {
            return;
        } else {
            long parsedValue = GameUtils.getRemainingMillis(GamePreferences.getFreeCoinsTime());
            // The valid range is 1 to 10800000 ms, which is three hours; a remaining time of zero
            // or less, or longer than three hours, is treated as invalid.
            if (parsedValue > 0L && parsedValue <= 10800000L) {
                if (countDownTimer != null) {
                    // Cancelling the old timer first means that, of the timers started here, only
                    // the newest one keeps running.
                    countDownTimer.cancel();
                }
                // CountDownTimer.start() returns the timer itself, so the field holds the running
                // instance.
                countDownTimer = new RoundCountDownTimer(this, parsedValue, 2).start();
                return;
            } else {
                // clear saved value when invalid
                GamePreferences.setFreeCoinsTime("");
                GamePreferences.setFreeCoinsCount(0);
                coinIndex = 0;
                refreshButtons();
                return;
            }
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Re-applies the same UI visibility value the constructor sets, every time the window
            // regains focus.
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }
}
