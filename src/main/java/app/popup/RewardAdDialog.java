/*
 * Builds a non-cancelable reward popup over the home screen and shows it at once. The constructor
 * inflates the layout, then sizes each view from a design height passed through scaleSize. Widths
 * and margins are derived from that same scaled height, so each box keeps its design proportions.
 * The coin label is set to a fixed amount of 500. The dialog shows itself at the end of
 * construction, so creating one is enough to display it.
 */
package app.popup;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.achievement.GameUtils;
import scaling.ScaleUtil;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;

import utility.GamePreferences;

/**
 * Non-cancelable reward popup shown over the home screen.
 *
 * Sizes and styles its views with a shared scaling helper, shows a reward amount
 * (formatted via {@link app.achievement.GameUtils#formatAmount(long, boolean)}) and
 * shows itself right away unless the host activity is finishing or the dialog is
 * already showing.
 */
public final class RewardAdDialog extends Dialog {
    /**
     * Starts at 0. The constructor neither reads nor writes this field or the timer field.
     */
    public long lastClickTime = 0;
    public final HomeScreen homeScreen;
    public CountDownTimer countDownTimer;
    /**
     * Must run on the UI thread with a live HomeScreen, because it may show the window before it
     * returns. With setCancelable(false), back presses and taps outside the popup do not close it.
     */
    public RewardAdDialog(HomeScreen activity){
        super(activity, R.style.Theme_Transparent);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_reward_int_ad);
        setCancelable(false);
        getWindow().getAttributes().windowAnimations = R.style.ScalePopupAnimation;

        homeScreen=activity;
        {
            // The height is scaled first and the width follows by integer math. A scaled height of
            // 486 gives a width of 486 * 419 / 243 = 838, which keeps the 419:243 design ratio.
            int h = scaleSize(243);
            FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) findViewById(R.id.ria_frm_popup).getLayoutParams();
            p.height = h;
            p.width = h * 419 / 243;
        }
        {
            int h = scaleSize(195);
            FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) findViewById(R.id.ria_lin_main).getLayoutParams();
            p.height = h;
            p.width = h * 330 / 195;
            // Integer division can drop small margins to zero. A height of 97 gives 97 * 2 / 195 =
            // 0.
            p.bottomMargin = h * 2 / 195;
        }

        ((TextView)findViewById(R.id.ria_tv_desc_1)).setTextSize(TypedValue.COMPLEX_UNIT_PX,scaleSize(19));
        ((TextView)findViewById(R.id.ria_tv_desc_1)).setTypeface(GamePreferences.boldTypeface);
        ((TextView)findViewById(R.id.ria_tv_coin_value)).setTextSize(TypedValue.COMPLEX_UNIT_PX,scaleSize(20));
        ((TextView)findViewById(R.id.ria_tv_coin_value)).setTypeface(GamePreferences.boldTypeface);

        {
            int h = scaleSize(23);
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) findViewById(R.id.ria_iv_coin).getLayoutParams();
            p.height = h;
            p.width = h;
            // The margins scale with the icon. At a height of 46, the left margin is 46 * 5 / 23 =
            // 10 and the top margin is 46 / 23 = 2.
            p.leftMargin = h * 5 / 23;
            p.topMargin = h / 23;
        }

        {
            int h = scaleSize(93);
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) findViewById(R.id.ria_lin_center).getLayoutParams();
            p.height = h;
            p.width = h * 272 / 93;
        }

        {
            int h = scaleSize(89);
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) findViewById(R.id.ria_iv_icn).getLayoutParams();
            p.height = h;
            p.width = h * 138 / 89;
            p.rightMargin = h * 5 / 89;
        }

        ((TextView)findViewById(R.id.ria_tv_desc_3)).setTextSize(TypedValue.COMPLEX_UNIT_PX,scaleSize(14));
        ((TextView)findViewById(R.id.ria_tv_desc_3)).setTypeface(GamePreferences.boldTypeface);

        {
            int h = scaleSize(60);
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) findViewById(R.id.ria_tv_timer).getLayoutParams();
            p.height = h;
            p.width = h;
            p.topMargin = h * 2 / 60;
        }

        ((TextView)findViewById(R.id.ria_tv_timer)).setTextSize(TypedValue.COMPLEX_UNIT_PX,scaleSize(27));
        ((TextView)findViewById(R.id.ria_tv_timer)).setTypeface(GamePreferences.boldTypeface);

        {
            int h = scaleSize(30);
            FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) findViewById(R.id.ria_btn_close).getLayoutParams();
            // Only the height is set here. The width stays as the layout defines it, widened by
            // the scaled 10-unit horizontal padding.
            p.height = h;
            findViewById(R.id.ria_btn_close).setPadding(scaleSize(10),0,scaleSize(10),0);
        }

        ((TextView)findViewById(R.id.ria_tv_close)).setTextSize(TypedValue.COMPLEX_UNIT_PX,scaleSize(14));
        ((TextView)findViewById(R.id.ria_tv_close)).setTypeface(GamePreferences.boldTypeface);

        {
            int h = scaleSize(1);
            FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) findViewById(R.id.ria_iv_underline).getLayoutParams();
            p.height = h;
            // The bottom margin is six times the scaled one-unit line height, so it grows at the
            // same scale.
            p.bottomMargin = h*6;
        }

        ((TextView)findViewById(R.id.ria_tv_coin_value)).setText(" "+ GameUtils.formatAmount(500L,true));


        // Returning here leaves a fully laid-out dialog that is never shown.
        if (activity.isFinishing() || this.isShowing()) {
            return;
        }

        // Show without focus so the host's system UI visibility can be copied before focus is taken
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        this.show();
        // Copying the host's flags keeps the dialog window in the same system UI mode as the
        // screen beneath it. Clearing the flag afterwards lets the dialog take focus and receive
        // input.
        getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Turns a design size into pixels. The size is multiplied by the screen height stored in
     * preferences, then passed to ScaleUtil together with GameUtils.instance and a factor of 2.0.
     */
    public static int scaleSize(int pixel){
        return ScaleUtil.scaleForDensity(GameUtils.instance,2.0F,GamePreferences.getScreenHeight()*pixel);
    }
}
