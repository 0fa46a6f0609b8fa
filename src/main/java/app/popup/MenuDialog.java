/*
 * Builds a popup in one of two forms, chosen by the constructor: a diamond-to-coin converter or a
 * settings menu. Each constructor inflates its own layout and hides the title bar. It sets fixed
 * system UI flags, sizes every child from design units through scaleSmall or scaleLarge, attaches
 * listeners and shows itself unless the host is finishing. The final field mode records which form
 * was built, and onWindowFocusChanged branches on it. Listeners receive this dialog, and
 * setDiamonds keeps the converter's two value labels in step with diamonds.
 */
package app.popup;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlario.pellatix.R;
import com.google.protobuf.m4_2;

import app.achievement.GameUtils;
import app.pellatix.ui.AdListener2;
import app.pellatix.ui.DecorVisibilityListener;
import app.pellatix.ui.ImmersiveModeListener;
import scaling.ScaleUtil;

import java.util.Objects;

import utility.GamePreferences;

/**
 * Final dialog whose constructors do all setup and display, so callers only construct it and may
 * then attach close or dismiss callbacks.
 */
public final class MenuDialog extends Dialog {
    /**
     * Activity that created the dialog; setDiamonds reads its resources for the coin label, and
     * both forms copy its decor system UI flags right after show.
     */
    public final Activity host;


    /**
     * Converter form; diamonds starts at 0 and is raised to 1 below only when the player owns at
     * least one diamond.
     */
    public MenuDialog(final Activity ctx) {
        super(ctx, R.style.Theme_Transparent);
        mode = 0;
        diamonds = 0;
        // requestWindowFeature has to come before setContentView, because the framework refuses
        // window features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_coinsconverter);
        setCancelable(false);
        // The popup animation is set on the window attributes before show, so it applies to the
        // first appearance.
        getWindow().getAttributes().windowAnimations = R.style.ScalePopupAnimation;
        host = ctx;
        // Fixed system UI flags are applied to the decor view before display; the menu form
        // reapplies the same value whenever it regains focus.
        Objects.requireNonNull(getWindow()).getDecorView().setSystemUiVisibility(5894);

        final View decorView1 = getWindow().getDecorView();
        // This listener is only in effect before show; once the dialog is shown it is replaced by
        // SystemUiVisibilityKeeper.
        decorView1.setOnSystemUiVisibilityChangeListener(new DecorVisibilityListener(this, decorView1, 1));


        // Applied only on API 28 and newer; older releases keep the window attributes the theme
        // gives.
        if (Build.VERSION.SDK_INT >= 28) {
            m4_2.c(getWindow().getAttributes(), 2);
        }

        FrameLayout.LayoutParams layoutParams;

        // Each block sets a height through scaleSmall and derives width and margins from it with
        // integer ratios, keeping the design's shape. If scaleSmall(301) returned 602, the width
        // would be 602*470/301 = 940; integer division truncates, so a height of 100 gives
        // 47000/301 = 156.
        layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.lin_main).getLayoutParams();
        layoutParams.height = scaleSmall(301);
        layoutParams.width = layoutParams.height * 470 / 301;
        // Padding is scaled on its own rather than from the panel height: 50 design units at the
        // top and 10 at the bottom.
        findViewById(R.id.lin_main).setPadding(0, scaleSmall(50), 0, scaleSmall(10));

        FrameLayout.LayoutParams LPTitle = (FrameLayout.LayoutParams) findViewById(R.id.tv_title).getLayoutParams();
        LPTitle.height = scaleSmall(32);
        LPTitle.width = LPTitle.height * 152 / 32;
        // The bottom margin is 112/32 of the title height, so a 64-pixel title gets a 224-pixel
        // margin.
        LPTitle.bottomMargin = LPTitle.height * 112 / 32;

        ((TextView) findViewById(R.id.tv_title)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) scaleSmall(21));
        ((TextView) findViewById(R.id.tv_title)).setTypeface(GamePreferences.boldTypeface);

        FrameLayout.LayoutParams layoutParamsClose = (FrameLayout.LayoutParams) findViewById(R.id.iv_close).getLayoutParams();
        layoutParamsClose.width = scaleSmall(61);
        layoutParamsClose.height = scaleSmall(61);
        // Both margins derive from the width, since the button is square; a width of 61 gives
        // leftMargin 205 and bottomMargin 105.
        layoutParamsClose.leftMargin = layoutParamsClose.width * 205 / 61;
        layoutParamsClose.bottomMargin = layoutParamsClose.width * 105 / 61;


        LinearLayout.LayoutParams layoutParamsLin = (LinearLayout.LayoutParams) findViewById(R.id.ll_centerLayout).getLayoutParams();
        layoutParamsLin.height = scaleSmall(120);
        layoutParamsLin.width = layoutParamsLin.height * 308 / 120;

        layoutParamsLin = (LinearLayout.LayoutParams) findViewById(R.id.iv_coin).getLayoutParams();
        layoutParamsLin.height = scaleSmall(18);
        // height*18/18 keeps the coin icon square.
        layoutParamsLin.width = layoutParamsLin.height * 18 / 18;

        ((TextView) findViewById(R.id.tv_desc)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) scaleSmall(18));
        ((TextView) findViewById(R.id.tv_desc)).setTypeface(GamePreferences.boldTypeface);

        ((TextView) findViewById(R.id.tv_coin_value)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) scaleSmall(18));
        ((TextView) findViewById(R.id.tv_coin_value)).setTypeface(GamePreferences.boldTypeface);

        layoutParamsLin = (LinearLayout.LayoutParams) findViewById(R.id.frm_center).getLayoutParams();
        // This width and the padding below come from ScaleUtil.scaleRelative with 719, not from
        // scaleSmall, so they do not follow the height-based scale the neighbouring views use.
        layoutParamsLin.width = ScaleUtil.scaleRelative(180, 719);

        layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.ll_diamValue).getLayoutParams();
        layoutParams.height = scaleSmall(27);
        layoutParams.width = layoutParams.height * 150 / 27;
        findViewById(R.id.ll_diamValue).setPadding(ScaleUtil.scaleRelative(20, 719), 0, ScaleUtil.scaleRelative(20, 719), 0);

        layoutParamsLin = (LinearLayout.LayoutParams) findViewById(R.id.iv_diam).getLayoutParams();
        layoutParamsLin.height = scaleSmall(14);
        layoutParamsLin.width = layoutParamsLin.height * 22 / 14;
        // Right margin between the diamond icon and its number; a height of 14 gives width 22 and
        // margin 5.
        layoutParamsLin.rightMargin = layoutParamsLin.height * 5 / 14;

        ((TextView) findViewById(R.id.tv_diam_value)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) scaleSmall(18));
        ((TextView) findViewById(R.id.tv_diam_value)).setTypeface(GamePreferences.boldTypeface);

        layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.iv_minus).getLayoutParams();
        layoutParams.height = scaleSmall(38);
        // Minus and plus buttons are both square, 38 design units on each side.
        layoutParams.width = layoutParams.height * 38 / 38;

        layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.iv_plus).getLayoutParams();
        layoutParams.height = scaleSmall(38);
        layoutParams.width = layoutParams.height * 38 / 38;

        ((TextView) findViewById(R.id.tv_details)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) scaleSmall(11));
        ((TextView) findViewById(R.id.tv_details)).setTypeface(GamePreferences.boldTypeface);

        LinearLayout.LayoutParams LPBtn = (LinearLayout.LayoutParams) findViewById(R.id.btn_Convert).getLayoutParams();
        LPBtn.height = scaleSmall(55);
        LPBtn.width = LPBtn.height * 132 / 55;
        // The convert button's top margin is 15/55 of its height.
        LPBtn.topMargin = LPBtn.height * 15 / 55;

        ((TextView) findViewById(R.id.btn_Convert)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) scaleSmall(16));
        ((TextView) findViewById(R.id.btn_Convert)).setTypeface(GamePreferences.boldTypeface);

        // Starts at one diamond only if the player holds at least one; with none, the converter
        // opens at 0 and the coin label reads 0 coins.
        if (GamePreferences.getDiamonds() >= 1L) {
            diamonds = 1;
        }

        ((TextView) findViewById(R.id.tv_coin_value)).setText(" " + GameUtils.formatAmount(diamonds * 3000L, true) + " " + ctx.getResources().getString(R.string.Txt_coins));
        ((TextView) findViewById(R.id.tv_diam_value)).setText(String.valueOf(diamonds));

        // Minus, plus and convert listeners all receive this dialog. The coin label is built from
        // diamonds*3000L, a long product, so 1 diamond shows 3000 coins.
        findViewById(R.id.iv_minus).setOnClickListener(new DiamondDecrementListener(this));

        findViewById(R.id.iv_plus).setOnClickListener(new PlusClickListener(this));
        findViewById(R.id.btn_Convert).setOnClickListener(new ConvertClickListener(this));
        // By default the close button only closes the converter; callers may replace it with
        // setOnCloseListener.
        findViewById(R.id.iv_close).setOnClickListener(new ThrottledDismissListener(this, new AdListener2(1)));

        if (!ctx.isFinishing() && !isShowing()) {
            // Showing the window unfocusable and copying the host's
            // system UI flags before clearing the flag keeps the system bars from flashing back
            // in.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            show();
            getWindow().getDecorView().setSystemUiVisibility(ctx.getWindow().getDecorView().getSystemUiVisibility());
            final View decorView = getWindow().getDecorView();
            decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityKeeper(decorView, ctx, 0));
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            // After the dialog is up, the host's pending transition is replaced with the fadeout
            // animation.
            ctx.overridePendingTransition(R.anim.fadeout, 0);

        }
    }


    // Diamond amount in the coin converter; in the menu it holds the screen type that decides which entries show
    public int diamonds = 0;
    public long coins = 0;
    /** Last accepted tap on the close button (ThrottledCancelClickListener). */
    public long lastClickTime = 0;


    /**
     * Menu form; the second argument goes into diamonds and picks below which entries stay
     * visible. Unlike the converter, no close listener is attached here.
     */
    public MenuDialog(final Activity ctx, int diamonds) {
        super(ctx, R.style.Theme_Transparent);
        mode = 1;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_menu);
        setCancelable(false);
        getWindow().getAttributes().windowAnimations = R.style.ScalePopupAnimation;
        host = ctx;
        this.diamonds = diamonds;

        getWindow().getDecorView().setSystemUiVisibility(5894);

        final View decorView = getWindow().getDecorView();
        // As in the converter, this listener is replaced by SystemUiVisibilityKeeper once the
        // dialog has been shown.
        decorView.setOnSystemUiVisibilityChangeListener(new ImmersiveModeListener(decorView, 5));

        if (Build.VERSION.SDK_INT >= 28) {
            m4_2.c(getWindow().getAttributes(), 2);
        }

        FrameLayout.LayoutParams layoutParams;
        LinearLayout.LayoutParams layoutParamsLin;

        // Same sizing scheme as the converter but through scaleLarge; outer and inner frames share
        // the 268 height and differ only in width, 460 versus 419 units.
        layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.m_frm_main_inner).getLayoutParams();
        layoutParams.height = scaleLarge(268);
        layoutParams.width = layoutParams.height * 460 / 268;

        layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.m_frm_inner).getLayoutParams();
        layoutParams.height = scaleLarge(268);
        layoutParams.width = layoutParams.height * 419 / 268;

        TextView title = findViewById(R.id.m_tv_title);

        layoutParams = (FrameLayout.LayoutParams) title.getLayoutParams();
        layoutParams.height = scaleLarge(32);
        layoutParams.width = layoutParams.height * 130 / 32;
        layoutParams.topMargin = layoutParams.height * 7 / 32;

        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) scaleLarge(22));
        title.setTypeface(GamePreferences.boldTypeface);


        // Top strip is 55 units high, 350 wide, with a 48-unit top margin; at a height of 110 that
        // gives width 700 and margin 96.
        layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.m_tv_top_buttons).getLayoutParams();
        layoutParams.height = scaleLarge(55);
        layoutParams.width = layoutParams.height * 350 / 55;
        layoutParams.topMargin = layoutParams.height * 48 / 55;


        // Label order matches the checkbox order below and the indexes 0 to 3 given to
        // SettingToggleListener: sound, vibrate, auto throw, auto deposit.
        TextView[] textList = {findViewById(R.id.m_tv_sound), findViewById(R.id.m_tv_vibrate), findViewById(R.id.m_tv_auto_throw), findViewById(R.id.m_tv_auto_deposit)};

        for (TextView tv : textList) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) scaleLarge(12));
            tv.setTypeface(GamePreferences.boldTypeface);
        }

        // Each checkbox is 50/22 as wide as it is tall.
        View[] ivList = {findViewById(R.id.m_cb_sound), findViewById(R.id.m_cb_vibrate), findViewById(R.id.m_cb_auto_throw), findViewById(R.id.m_cb_auto_deposit)};

        for (View iv : ivList) {
            layoutParams = (FrameLayout.LayoutParams) iv.getLayoutParams();
            layoutParams.height = scaleLarge(22);
            layoutParams.width = layoutParams.height * 50 / 22;
        }

        layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.m_tv_bottom_buttons).getLayoutParams();
        layoutParams.height = scaleLarge(142);
        layoutParams.width = layoutParams.height * 366 / 142;
        layoutParams.bottomMargin = layoutParams.height * 18 / 142;

        layoutParamsLin = (LinearLayout.LayoutParams) findViewById(R.id.m_lin_center_btn).getLayoutParams();
        layoutParamsLin.height = scaleLarge(95);
        layoutParamsLin.width = layoutParamsLin.height * 340 / 95;


        // The five menu buttons share one size, 104 by 37 units with a 5-unit gap above each, plus
        // one scaled unit of bottom padding.
        FrameLayout[] frmList = {findViewById(R.id.m_frm_speed), findViewById(R.id.m_frm_scorecard), findViewById(R.id.m_frm_help), findViewById(R.id.m_frm_store), findViewById(R.id.m_frm_theme)};

        for (View frm : frmList) {
            layoutParamsLin = (LinearLayout.LayoutParams) frm.getLayoutParams();
            layoutParamsLin.height = scaleLarge(37);
            layoutParamsLin.width = layoutParamsLin.height * 104 / 37;
            layoutParamsLin.topMargin = layoutParamsLin.height * 5 / 37;

            frm.setPadding(0, 0, 0, scaleLarge(1));
        }

        // Icons in the buttons are square with a left margin of 17/20 of their height; scorecard
        // is included here and changed just after.
        ivList = new View[]{findViewById(R.id.m_iv_speed), findViewById(R.id.m_iv_scorecard), findViewById(R.id.m_iv_help), findViewById(R.id.m_iv_store), findViewById(R.id.m_iv_theme)};
        for (View iv : ivList) {
            layoutParams = (FrameLayout.LayoutParams) iv.getLayoutParams();
            layoutParams.height = scaleLarge(20);
            layoutParams.width = layoutParams.height;
            layoutParams.leftMargin = layoutParams.height * 17 / 20;
        }

        // Runs after the loop, so the scorecard icon ends with a 14/20 left margin instead of
        // 17/20; moving it before the loop would lose that.
        layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.m_iv_scorecard).getLayoutParams();
        layoutParams.height = scaleLarge(20);
        layoutParams.width = layoutParams.height;
        layoutParams.leftMargin = layoutParams.height * 14 / 20;

        // Labels get a fixed scaled width of 85 units and no height change, so their height stays
        // as the layout defines it.
        textList = new TextView[]{findViewById(R.id.m_tv_speed), findViewById(R.id.m_tv_scorecard), findViewById(R.id.m_tv_help), findViewById(R.id.m_tv_store), findViewById(R.id.m_tv_theme)};
        for (TextView tv : textList) {
            layoutParams = (FrameLayout.LayoutParams) tv.getLayoutParams();
            layoutParams.width = scaleLarge(85);

            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) scaleLarge(11));
            tv.setTypeface(GamePreferences.boldTypeface);
        }

        layoutParamsLin = (LinearLayout.LayoutParams) findViewById(R.id.m_frm_leave).getLayoutParams();
        layoutParamsLin.height = scaleLarge(44);
        layoutParamsLin.width = layoutParamsLin.height * 160 / 44;

        findViewById(R.id.m_frm_leave).setPadding(0, 0, 0, scaleLarge(2));

        layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.m_iv_leave).getLayoutParams();
        layoutParams.height = scaleLarge(20);
        layoutParams.width = layoutParams.height;
        // The leave icon's left margin equals its own height.
        layoutParams.leftMargin = layoutParams.height;

        layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.m_tv_leave).getLayoutParams();
        layoutParams.width = scaleLarge(135);
        // Like the converter's relative sizes, this margin comes from scaleRelative with 719.
        layoutParams.rightMargin = ScaleUtil.scaleRelative(5, 719);

        ((TextView) findViewById(R.id.m_tv_leave)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) scaleLarge(14));
        ((TextView) findViewById(R.id.m_tv_leave)).setTypeface(GamePreferences.boldTypeface);

        layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.m_iv_close).getLayoutParams();
        layoutParams.height = scaleLarge(56);
        layoutParams.width = layoutParams.height;
        // The close icon is square, 56 units, with a 5-unit top margin.
        layoutParams.topMargin = layoutParams.height * 5 / 56;

        ivList = new View[]{findViewById(R.id.m_iv_sep_1), findViewById(R.id.m_iv_sep_2), findViewById(R.id.m_iv_sep_3)};
        for (View iv : ivList) {
            layoutParamsLin = (LinearLayout.LayoutParams) iv.getLayoutParams();
            layoutParamsLin.height = scaleLarge(52);
            // Separators are 2 units wide; the three between the top entries are 52 units high,
            // the bottom one 79.
            layoutParamsLin.width = layoutParamsLin.height * 2 / 52;
        }

        layoutParamsLin = (LinearLayout.LayoutParams) findViewById(R.id.m_iv_sep_bottom).getLayoutParams();
        layoutParamsLin.height = scaleLarge(79);
        layoutParamsLin.width = layoutParamsLin.height * 2 / 79;

        ((CheckBox) findViewById(R.id.m_cb_sound)).setChecked(GamePreferences.isSoundOn());
        ((CheckBox) findViewById(R.id.m_cb_vibrate)).setChecked(GamePreferences.isVibrationEnabled());
        ((CheckBox) findViewById(R.id.m_cb_auto_throw)).setChecked(GamePreferences.isAutoThrowEnabled());
        ((CheckBox) findViewById(R.id.m_cb_auto_deposit)).setChecked(GamePreferences.isAutoHandEnabled());

        // Checkboxes are set from GamePreferences before their change listeners are attached, so
        // setting them fires no SettingToggleListener; the speed icon is likewise set from the
        // stored speed.
        updateSpeedIcon();

        ((CheckBox) findViewById(R.id.m_cb_sound)).setOnCheckedChangeListener(new SettingToggleListener(this, 0));
        ((CheckBox) findViewById(R.id.m_cb_vibrate)).setOnCheckedChangeListener(new SettingToggleListener(this, 1));
        ((CheckBox) findViewById(R.id.m_cb_auto_throw)).setOnCheckedChangeListener(new SettingToggleListener(this, 2));
        ((CheckBox) findViewById(R.id.m_cb_auto_deposit)).setOnCheckedChangeListener(new SettingToggleListener(this, 3));
        findViewById(R.id.m_frm_speed).setOnClickListener(new SoundLevelClickListener(this));

        // Every optional entry is made visible first, so only the tier branch below decides what
        // is hidden, whatever the layout file's defaults are.
        findViewById(R.id.m_frm_auto_throw).setVisibility(View.VISIBLE);
        findViewById(R.id.m_frm_auto_deposit).setVisibility(View.VISIBLE);
        findViewById(R.id.m_iv_sep_2).setVisibility(View.VISIBLE);
        findViewById(R.id.m_iv_sep_3).setVisibility(View.VISIBLE);

        findViewById(R.id.m_frm_speed).setVisibility(View.VISIBLE);
        findViewById(R.id.m_frm_store).setVisibility(View.VISIBLE);
        findViewById(R.id.m_frm_scorecard).setVisibility(View.VISIBLE);


        // The first matching tier wins. TIER_2 hides auto throw, auto deposit, both their
        // separators and scorecard. TIER_1 hides auto deposit, its separator and speed. TIER_3
        // hides only scorecard, and any other value hides only store.
        if (this.diamonds == GameUtils.TIER_2) {
            findViewById(R.id.m_frm_auto_throw).setVisibility(View.GONE);
            findViewById(R.id.m_frm_auto_deposit).setVisibility(View.GONE);
            findViewById(R.id.m_iv_sep_2).setVisibility(View.GONE);
            findViewById(R.id.m_iv_sep_3).setVisibility(View.GONE);
            findViewById(R.id.m_frm_scorecard).setVisibility(View.GONE);
        } else if (this.diamonds == GameUtils.TIER_1) {
            findViewById(R.id.m_frm_auto_deposit).setVisibility(View.GONE);
            findViewById(R.id.m_iv_sep_3).setVisibility(View.GONE);

            findViewById(R.id.m_frm_speed).setVisibility(View.GONE);
        } else if (this.diamonds == GameUtils.TIER_3) {
            findViewById(R.id.m_frm_scorecard).setVisibility(View.GONE);
        }
        else {
            findViewById(R.id.m_frm_store).setVisibility(View.GONE);

        }

        // Same show sequence as the converter, except the keeper gets 2 instead of 0 and the host
        // transition is not overridden.
        if (!ctx.isFinishing() && !isShowing()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            show();
            getWindow().getDecorView().setSystemUiVisibility(ctx.getWindow().getDecorView().getSystemUiVisibility());
            final View decorView1 = getWindow().getDecorView();
            decorView1.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityKeeper(decorView1, ctx, 2));
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    /**
     * Passes screen height times the design size to ScaleUtil.scaleValue with factor 1.0f; the
     * converter form sizes its views through this.
     */
    public static int scaleSmall(final int input) {
        return ScaleUtil.scaleValue(GameUtils.instance, 1.0f, GamePreferences.getScreenHeight() * input);
    }

    /**
     * Same as scaleSmall but with factor 2.0f; the menu form sizes its views through this.
     */
    public static int scaleLarge(final int input) {
        return ScaleUtil.scaleValue(GameUtils.instance, 2.0f, GamePreferences.getScreenHeight() * input);
    }

    // 1 for the settings menu, 0 for the coin converter
    public final int mode;

    /**
     * Replaces the default close handler that the constructor put on iv_close, so it only takes
     * effect when called after construction.
     */
    public void setOnCloseListener(final ActionCallback callback) {
        findViewById(R.id.iv_close).setOnClickListener(new ThrottledCancelClickListener(this, callback));
    }

    /**
     * Wraps the callback in a DismissListener; Dialog keeps a single dismiss listener, so any
     * earlier one is replaced.
     */
    public void setDismissCallback(final ActionCallback callback) {
        setOnDismissListener(new DismissListener(callback, 0));
    }


    /**
     * Updates diamonds and both converter labels with the constructor's formula, so 4 diamonds
     * shows 4 and a coin amount built from 4*3000L = 12000.
     */
    public void setDiamonds(final int diamonds) {
        this.diamonds = diamonds;
        ((TextView) findViewById(R.id.tv_diam_value)).setText(String.valueOf(this.diamonds));
        ((TextView) findViewById(R.id.tv_coin_value)).setText(" " + GameUtils.formatAmount(this.diamonds * 3000L, true) + " " + host.getResources().getString(R.string.Txt_coins));
    }


    /**
     * Chooses the speed icon by exact float match on 0.8, 0.6 and 0.4; any other stored speed
     * leaves the current icon unchanged.
     */
    public void updateSpeedIcon() {

        if (GamePreferences.getSpeed() == 0.8f) {
            ((ImageView) findViewById(R.id.m_iv_speed)).setImageResource(R.drawable.new_icon_speed_1);
        } else if (GamePreferences.getSpeed() == 0.6f) {
            ((ImageView) findViewById(R.id.m_iv_speed)).setImageResource(R.drawable.new_icon_speed_2);
        } else if (GamePreferences.getSpeed() == 0.4f) {
            ((ImageView) findViewById(R.id.m_iv_speed)).setImageResource(R.drawable.new_icon_speed_3);
        }
    }


    /**
     * In the menu form (mode 1), gaining focus reapplies the fixed system UI flags after the
     * superclass call; the converter form only forwards to the superclass.
     */
    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        switch (mode) {
            case 1 -> {
                super.onWindowFocusChanged(hasFocus);
                if (hasFocus) {
                    getWindow().getDecorView().setSystemUiVisibility(5894);
                }
            }
            default -> super.onWindowFocusChanged(hasFocus);
        }

    }
}
