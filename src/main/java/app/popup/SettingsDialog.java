/*
 * Builds a full-screen, non-cancelable settings popup over a game activity and sizes every view
 * from fixed design values through scale(), so the layout tracks screen height. The constructor
 * does all the work in order: window setup and immersive flags, view sizing, loading saved
 * preferences into the checkboxes, wiring listeners, hiding rows by mode, then showing the window.
 * Four checkboxes report through SettingsCheckedListener with indices 0 to 3, and updateSpeedIcon
 * maps the stored speed to an icon. onWindowFocusChanged reapplies the immersive flags whenever
 * focus comes back.
 */
package app.popup;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Handler;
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

import app.achievement.GameUtils;
import app.pellatix.ui.ImmersiveModeListener;
import app.pellatix.ui.UiTaskRunner;
import scaling.ScaleUtil;
import utility.GamePreferences;
import actions.ClickCallback;

/**
 * Constructing an instance lays out, wires and shows the dialog in one step, so it appears at once
 * unless the activity is finishing or the dialog is already showing.
 */
public final class SettingsDialog extends Dialog {
    public final Activity activity;

    /**
     * Compared against the GameUtils tiers in the constructor to choose which option rows are
     * hidden.
     */
    public final int mode;

    public SettingsDialog(final Activity activity, final int mode) {
        super(activity, R.style.Theme_Transparent);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_menu_native);
        // With cancel disabled, the back key and outside touches do not close the dialog; only an
        // explicit dismiss does.
        setCancelable(false);

        getWindow().getAttributes().windowAnimations = R.style.FadeAnimation;


        this.activity = activity;
        this.mode = mode;


        // Hides the status and navigation bars with sticky immersive mode so the popup matches a
        // full-screen game.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new ImmersiveModeListener(decorView, 6));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow()
                    .getAttributes().layoutInDisplayCutoutMode = 2;
        }
        // From here every size is a design value passed through scale(), and ratios such as 187/60
        // tie an element's other dimensions to its scaled height.
        final FrameLayout.LayoutParams par = (FrameLayout.LayoutParams) findViewById(R.id.m_na_iv_side_rect).getLayoutParams();
        par.width = (int) scale(220);
        par.topMargin = (int) scale(50);
        ((FrameLayout.LayoutParams) (findViewById(R.id.m_na_iv_header_bg_patti)).getLayoutParams()).height = (int) scale(54);
        ((LinearLayout.LayoutParams) (findViewById(R.id.m_na_frm_header)).getLayoutParams()).height = (int) scale(93);


        // Horizontal insets use ScaleUtil.scaledWidth rather than the height-based scale(), so
        // they follow screen width.
        final int headerMargin = ScaleUtil.scaledWidth(50, 719);
        final FrameLayout.LayoutParams lpl = (FrameLayout.LayoutParams) findViewById(R.id.m_na_lin_header_bg).getLayoutParams();
        lpl.leftMargin = headerMargin;
        lpl.rightMargin = headerMargin;

        ((LinearLayout.LayoutParams) (findViewById(R.id.m_na_iv_header_left)).getLayoutParams()).height = (int) scale(53);
        ((LinearLayout.LayoutParams) (findViewById(R.id.m_na_iv_header_right)).getLayoutParams()).height = (int) scale(53);

        final FrameLayout.LayoutParams lp66 = (FrameLayout.LayoutParams) findViewById(R.id.m_na_frm_title).getLayoutParams();
        lp66.height = (int) scale(60);
        // Width and margin follow the scaled height with integer division; if scale(60) gave 120,
        // width is 120*187/60 = 374 and bottomMargin 120*10/60 = 20.
        lp66.width = lp66.height * 187 / 60;
        lp66.bottomMargin = lp66.height * 10 / 60;

        TextView textView = (TextView) findViewById(R.id.m_na_tv_title);
        textView.setPadding(0, 0, 0, (int) scale(5));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(25));
        textView.setTypeface(GamePreferences.boldTypeface);


        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) findViewById(R.id.m_na_lin_details_main).getLayoutParams();
        lp.width = (int) scale(208);
        findViewById(R.id.m_na_lin_details_main).setPadding(0, 0, 0, (int) scale(5));

        findViewById(R.id.m_na_lin_top_buttons).setPadding(ScaleUtil.scaledWidth(20, 719), 0, ScaleUtil.scaledWidth(20, 719), 0);


        LinearLayout[] frm = new LinearLayout[]{(LinearLayout) findViewById(R.id.m_na_frm_sound),
                (LinearLayout) findViewById(R.id.m_na_frm_vibrate),
                (LinearLayout) findViewById(R.id.m_na_frm_auto_throw),
                (LinearLayout) findViewById(R.id.m_na_frm_auto_deposit),
        };
        // All four toggle rows share one scaled row height.
        for (View v : frm) {
            LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) v.getLayoutParams();
            lp2.height = (int) scale(35);
        }

        TextView[] tv = new TextView[]{(TextView) findViewById(R.id.m_na_tv_sound),
                (TextView) findViewById(R.id.m_na_tv_vibrate),
                (TextView) findViewById(R.id.m_na_tv_auto_throw),
                (TextView) findViewById(R.id.m_na_tv_auto_deposit),
        };

        for (TextView t : tv) {
            t.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(12));
            t.setTypeface(GamePreferences.boldTypeface);
        }

        CheckBox[] cb = new CheckBox[]{(CheckBox) findViewById(R.id.m_na_cb_sound),
                (CheckBox) findViewById(R.id.m_na_cb_vibrate),
                (CheckBox) findViewById(R.id.m_na_cb_auto_throw),
                (CheckBox) findViewById(R.id.m_na_cb_auto_deposit),
        };
        // Checkbox width is held at 50:22 of its height; a height of 44 gives a width of 44*50/22
        // = 100.
        for (View v : cb) {
            FrameLayout.LayoutParams lp3 = (FrameLayout.LayoutParams) v.getLayoutParams();
            lp3.height = (int) scale(22);
            lp3.width = lp3.height * 50 / 22;
        }

        ((LinearLayout.LayoutParams) findViewById(R.id.m_na_lin_center_btn).getLayoutParams()).height = (int) scale(100);

        FrameLayout[] rel = new FrameLayout[]{(FrameLayout) findViewById(R.id.m_na_frm_speed),
                (FrameLayout) findViewById(R.id.m_na_frm_scorecard),
                (FrameLayout) findViewById(R.id.m_na_frm_help),
                (FrameLayout) findViewById(R.id.m_na_frm_store),
                (FrameLayout) findViewById(R.id.m_na_frm_theme),
        };

        // For each of the five buttons, width and top gap derive from the height; a height of 76
        // gives width 76*89/38 = 178 and topMargin 76*10/38 = 20.
        for (View v : rel) {
            LinearLayout.LayoutParams lp4 = (LinearLayout.LayoutParams) v.getLayoutParams();
            lp4.height = (int) scale(38);
            lp4.width = lp4.height * 89 / 38;
            lp4.topMargin = lp4.height * 10 / 38;
            v.setPadding(0, 0, 0, (int) scale(1));
        }

        ImageView[] im = new ImageView[]{(ImageView) findViewById(R.id.m_na_iv_speed),
                (ImageView) findViewById(R.id.m_na_iv_scorecard),
                (ImageView) findViewById(R.id.m_na_iv_help),
                (ImageView) findViewById(R.id.m_na_iv_store),
                (ImageView) findViewById(R.id.m_na_iv_theme),
        };

        // Icons are square, with a left margin of three quarters of their side.
        for (View v : im) {
            FrameLayout.LayoutParams lp4 = (FrameLayout.LayoutParams) v.getLayoutParams();
            lp4.height = (int) scale(20);
            lp4.width = lp4.height;
            lp4.leftMargin = lp4.height * 15 / 20;
        }

        // Runs after the loop so it overrides only the scorecard icon's left margin, setting it to
        // 9/20 of the side; a 40-pixel icon then sits 18 pixels in instead of 30.
        FrameLayout.LayoutParams lp5 = (FrameLayout.LayoutParams) findViewById(R.id.m_na_iv_scorecard).getLayoutParams();
        lp5.height = (int) scale(20);
        lp5.width = lp5.height;
        lp5.leftMargin = lp5.height * 9 / 20;


        TextView[] tv2 = new TextView[]{(TextView) findViewById(R.id.m_na_tv_speed),
                (TextView) findViewById(R.id.m_na_tv_scorecard),
                (TextView) findViewById(R.id.m_na_tv_help),
                (TextView) findViewById(R.id.m_na_tv_store),
                (TextView) findViewById(R.id.m_na_tv_theme),
        };
        // Text sizes use COMPLEX_UNIT_PX because scale() already returns pixel values.
        for (TextView t : tv2) {
            FrameLayout.LayoutParams lp4 = (FrameLayout.LayoutParams) t.getLayoutParams();
            lp4.width = (int) scale(74);
            t.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(10));
            t.setTypeface(GamePreferences.boldTypeface);
        }


        LinearLayout.LayoutParams lp43 = (LinearLayout.LayoutParams) findViewById(R.id.m_na_frm_leave).getLayoutParams();
        lp43.height = (int) scale(44);
        lp43.width = lp43.height * 144 / 44;
        // The chained assignment sets the top and bottom margins both to 10/44 of the height.
        lp43.bottomMargin = lp43.topMargin = lp43.height * 10 / 44;
        findViewById(R.id.m_na_frm_leave).setPadding(0, 0, 0, (int) scale(2));
        FrameLayout.LayoutParams lp446 = (FrameLayout.LayoutParams) findViewById(R.id.m_na_iv_leave).getLayoutParams();
        lp446.height = (int) scale(20);
        lp446.width = lp446.height;
        lp446.leftMargin = lp446.height;

        TextView textView2 = (TextView) findViewById(R.id.m_na_tv_leave);
        ((FrameLayout.LayoutParams) textView2.getLayoutParams()).width = (int) scale(120);
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(13));
        textView2.setTypeface(GamePreferences.boldTypeface);

        FrameLayout.LayoutParams lp44 = (FrameLayout.LayoutParams) findViewById(R.id.m_na_iv_close).getLayoutParams();
        lp44.height = (int) scale(70);
        lp44.width = lp44.height * 129 / 70;

        LinearLayout.LayoutParams lp45 = (LinearLayout.LayoutParams) findViewById(R.id.m_na_sep_1).getLayoutParams();
        lp45.height = (int) scale(40);
        // Separators are thin vertical bars; with a height of 80, width is 80*2/40 = 4, side
        // margins 10 and top margin 20, and the second separator below repeats this.
        lp45.width = lp45.height * 2 / 40;
        lp45.rightMargin = lp45.leftMargin = lp45.height * 5 / 40;
        lp45.topMargin = lp45.height * 10 / 40;

        LinearLayout.LayoutParams lp451 = (LinearLayout.LayoutParams) findViewById(R.id.m_na_sep_2).getLayoutParams();
        lp451.height = (int) scale(40);
        lp451.width = lp451.height * 2 / 40;
        lp451.rightMargin = lp451.leftMargin = lp451.height * 5 / 40;
        lp451.topMargin = lp451.height * 10 / 40;

        FrameLayout.LayoutParams lp45123 = (FrameLayout.LayoutParams) findViewById(R.id.m_na_frm_advance_native_view).getLayoutParams();
        lp45123.height = (int) (scale(296));
        // The ad container keeps a 360:296 aspect, so a height of 592 gives a width of 720.
        lp45123.width = lp45123.height * 360 / 296;

        ((CheckBox) findViewById(R.id.m_na_cb_sound)).setChecked(GamePreferences.isSoundOn());
        ((CheckBox) findViewById(R.id.m_na_cb_vibrate)).setChecked(GamePreferences.isVibrationEnabled());
        ((CheckBox) findViewById(R.id.m_na_cb_auto_throw)).setChecked(GamePreferences.isAutoThrowEnabled());
        ((CheckBox) findViewById(R.id.m_na_cb_auto_deposit)).setChecked(GamePreferences.isAutoHandEnabled());

        // The checkboxes were loaded from GamePreferences before any change listener is attached,
        // so restoring the saved states does not fire the listeners.
        updateSpeedIcon();

        ((CheckBox) findViewById(R.id.m_na_cb_sound)).setOnCheckedChangeListener(new SettingsCheckedListener(this, 0));


        ((CheckBox) findViewById(R.id.m_na_cb_vibrate)).setOnCheckedChangeListener(new SettingsCheckedListener(this, 1));

        ((CheckBox) findViewById(R.id.m_na_cb_auto_throw)).setOnCheckedChangeListener(new SettingsCheckedListener(this, 2));

        ((CheckBox) findViewById(R.id.m_na_cb_auto_deposit)).setOnCheckedChangeListener(new SettingsCheckedListener(this, 3));

        findViewById(R.id.m_na_frm_speed).setOnClickListener(new ScaleClickListener(this));

        // Rows are reset to visible first so the mode branch below only has to hide what does not
        // apply.
        findViewById(R.id.m_na_frm_auto_throw).setVisibility(View.VISIBLE);
        findViewById(R.id.m_na_frm_auto_deposit).setVisibility(View.VISIBLE);
        findViewById(R.id.m_na_frm_speed).setVisibility(View.VISIBLE);
        findViewById(R.id.m_na_frm_store).setVisibility(View.VISIBLE);
        findViewById(R.id.m_na_frm_scorecard).setVisibility(View.VISIBLE);

        // Each mode hides the options that do not apply to it
        if (mode == GameUtils.TIER_2) {
            findViewById(R.id.m_na_frm_auto_throw).setVisibility(View.GONE);
            findViewById(R.id.m_na_frm_auto_deposit).setVisibility(View.GONE);
            findViewById(R.id.m_na_frm_scorecard).setVisibility(View.GONE);
        } else if (mode == GameUtils.TIER_1) {
            findViewById(R.id.m_na_frm_auto_deposit).setVisibility(View.GONE);
            findViewById(R.id.m_na_frm_speed).setVisibility(View.GONE);
        } else if (mode == GameUtils.TIER_3) {
            findViewById(R.id.m_na_frm_scorecard).setVisibility(View.GONE);
        } else {
            // Any mode other than the three tiers, including an unknown value, hides only the
            // store button.
            findViewById(R.id.m_na_frm_store).setVisibility(View.GONE);
        }

        // Handler() binds to the calling thread's Looper, so the constructor must run on a thread
        // that has one; the task runs 200 ms later.
        new Handler().postDelayed(new UiTaskRunner(this, 19), 200);

        // Registered before show() so that a dismissal right after showing is still reported.
        setOnDismissListener(new DismissListener2(this, activity, 0));
        // When the activity is finishing, showing is skipped and the dialog stays built but never
        // appears.
        if (!activity.isFinishing() && !isShowing()) {
            // The window is shown while not focusable and takes the activity's current system UI
            // flags; only then is it made focusable, so showing the dialog does not bring the
            // system bars back.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            show();
            getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
            final View decorView1 = getWindow().getDecorView();
            decorView1.setOnSystemUiVisibilityChangeListener(new ClickCallback(decorView1, activity, 3));
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);


        }
    }

    // Scales a design-size value to the current screen
    public static int scale(int i) {
        // The design value is multiplied by the screen height before ScaleUtil.scaledSize receives
        // it, so the result grows in proportion to screen height, and the product must fit in an
        // int.
        return ScaleUtil.scaledSize(GameUtils.instance, 2, i * GamePreferences.getScreenHeight());
    }

    public final void updateSpeedIcon() {
        // Speeds are compared as exact floats, so only the stored values 0.8, 0.6 and 0.4 change
        // the icon; any other speed leaves the current image in place.
        if (GamePreferences.getSpeed() == 0.8f) {
            ((ImageView) findViewById(R.id.m_na_iv_speed)).setImageResource(R.drawable.new_icon_speed_1);
        } else if (GamePreferences.getSpeed() == 0.6f) {
            ((ImageView) findViewById(R.id.m_na_iv_speed)).setImageResource(R.drawable.new_icon_speed_2);
        } else if (GamePreferences.getSpeed() == 0.4f) {
            ((ImageView) ((findViewById(R.id.m_na_iv_speed)))).setImageResource(R.drawable.new_icon_speed_3);
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // When focus returns, for example after the sticky bars were swiped in, the same immersive
        // flags set in the constructor are applied again.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    public long lastTapTime = 0;
    public boolean dismissing = false;
}
