/*
 * Shows a non-cancelable daily-bonus popup over HomeScreen with a seven-slot reward calendar,
 * highlights the current slot and credits the reward when it is collected. The constructor does
 * all the setup in one pass. It records the claim date and sets a pending flag in GamePreferences,
 * picks the reward, sizes every view through dpToPx and dpToPx2, wires both collect buttons, shows
 * the window and then styles each day slot. pulseLayout keeps the running highlight animation in
 * the shared animator field. collectReward cancels that animation, advances the stored level,
 * clears the pending flag, credits the reward and posts a message to HomeScreen.
 */
package app.popup;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

import org.json.JSONObject;

import animation.CardAnimListener;
import app.achievement.GameUtils;
import app.achievement.PrefKeys;
import app.achievement.SaveManager;
import app.pellatix.ui.ImmersiveModeListener;
import app.pellatix.ui.UiTaskRunner;
import utility.GamePreferences;
import scaling.ScaleUtil;

public final class DailyBonusDialog extends Dialog {

    /**
     * Set to 0 in the constructor and not read anywhere else in this class.
     */
    public long lastTimestamp;
    /**
     * Holds the highlight animation that is currently running. It starts as an empty set so the
     * first cancel in pulseLayout or collectReward has an object to act on, and each pulseLayout
     * call replaces it.
     */
    public AnimatorSet animator;
    public final HomeScreen activity;
    /**
     * Zero-based index of today's bonus. It selects the reward and decides which slots look
     * unlocked, and collectReward stores it plus one as the last level.
     */
    public final int currentDay;
    /**
     * Base reward picked for currentDay. collectReward uses this undoubled value to choose between
     * free spins, gems and coins.
     */
    public final long reward;
    public final SaveManager callback;
    /**
     * Slot heights passed through dpToPx, indexed by slot 0 to 6. The length must stay 7 to match
     * the view arrays and the loop bound in the constructor.
     */
    public final int[] dayHeights = {94, 110, 116, 120, 125, 132, 140};


    /**
     * day must be 0 or more: for day 0 to 6, rewards[day] is used, and anything from 7 up falls
     * back to rewards[6]. lastDay, lastMonth and lastYear are only stored in preferences, and
     * saveManager is kept as callback.
     */
    public DailyBonusDialog(HomeScreen activity, int day, int lastDay, int lastMonth, int lastYear, SaveManager saveManager) {
        super(activity, R.style.Theme_Transparent);
        lastTimestamp = 0;
        animator = new AnimatorSet();
        // Reward per day slot. Values under 10 are counted as gems or free spins by collectReward.
        // For example, day 3 gives 2 gems, day 0 gives 1000 coins, and day 9 falls back to
        // rewards[6], which is 1 free spin.
        int[] rewards = {1000, 2000, 3000, 2, 8000, 10000, 1};
        requestWindowFeature(1);
        // Must come before every findViewById below, or those lookups find no views.
        setContentView(R.layout.layout_dailybonus);
        setCancelable(false);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.windowAnimations = R.style.FadeAnimation;
        this.activity = activity;
        currentDay = day;


        callback = saveManager;

        // Each put is followed by its own apply. The date is saved at the moment the popup is
        // built, before the user collects anything.
        GamePreferences.editor.putInt(PrefKeys.LAST_DAY, lastDay);
        GamePreferences.editor.apply();
        GamePreferences.editor.putInt(PrefKeys.LAST_MONTH, lastMonth);
        GamePreferences.editor.apply();
        GamePreferences.editor.putInt(PrefKeys.LAST_YEAR, lastYear);
        GamePreferences.editor.apply();

        GamePreferences.setLastLevel(day);
        // Stays true until collectReward sets it to false. If the popup is closed without
        // collecting, the bonus is still marked pending in preferences.
        GamePreferences.editor.putBoolean(PrefKeys.DAILY_BONUS_PENDING, true);
        GamePreferences.editor.apply();
        if (day >= 7) {
            reward = rewards[6];
        } else {
            reward = rewards[day];
        }
        // Copy of the reward that feeds the three coin labels and both click listeners.
        long i23 = reward;


        // The header keeps a 187:60 aspect ratio, and the multiply comes before the integer
        // divide. For example, if dpToPx(187) is 374, the height is 374 * 60 / 187 = 120 and the
        // top margin is 374 * 15 / 187 = 30.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) findViewById(R.id.frm_haderTitle).getLayoutParams();
        params.width = dpToPx(187);
        params.height = dpToPx(187) * 60 / 187;
        params.topMargin = dpToPx(187) * 15 / 187;

        ((TextView) findViewById(R.id.tv_title)).setPadding(0, 0, 0, dpToPx(5));
        ((TextView) findViewById(R.id.tv_title)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(23));
        ((TextView) findViewById(R.id.tv_title)).setTypeface(GamePreferences.boldTypeface);

        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) findViewById(R.id.tv_text).getLayoutParams();
        params1.width = dpToPx2(332);
        params1.height = dpToPx(32);
        params1.topMargin = dpToPx(30);

        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) findViewById(R.id.db_lin_center).getLayoutParams();
        params2.topMargin = dpToPx2(15);


        // Width and height are first set to the same value, then the width is widened to a 114:31
        // ratio. For example, a height of 31 gives a width of 114 and a margin of 114 * 5 / 114 =
        // 5 on every side.
        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) findViewById(R.id.ll_userCoin).getLayoutParams();
        params3.width = params3.height = dpToPx2(31);
        params3.width = params3.height * 114 / 31;
        params3.setMargins(params3.width * 5 / 114, params3.width * 5 / 114, params3.width * 5 / 114, params3.width * 5 / 114);

        LinearLayout.LayoutParams params3_ = (LinearLayout.LayoutParams) findViewById(R.id.iv_coin_img1).getLayoutParams();
        params3_.width = params3_.height = dpToPx2(16);
        params3_.rightMargin = dpToPx2(5);

        ((TextView) findViewById(R.id.tv_userCoin)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx2(10));
        ((TextView) findViewById(R.id.tv_userCoin)).setTypeface(GamePreferences.boldTypeface);
        ((TextView) findViewById(R.id.tv_userCoin_value)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx2(14));
        ((TextView) findViewById(R.id.tv_userCoin_value)).setTypeface(GamePreferences.boldTypeface);

        // Same 114:31 box as the user-coin row, but here the width is fixed first and the height
        // is derived from it.
        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) findViewById(R.id.ll_tv_yougot).getLayoutParams();
        params4.width = dpToPx2(114);
        params4.height = params4.width * 31 / 114;
        params4.setMargins(params4.width * 5 / 114, params4.width * 5 / 114, params4.width * 5 / 114, params4.width * 5 / 114);

        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) findViewById(R.id.iv_coin_img2).getLayoutParams();
        params5.width = params5.height = dpToPx2(16);
        params5.rightMargin = dpToPx2(5);

        ((TextView) findViewById(R.id.tv_yougot)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx2(10));
        ((TextView) findViewById(R.id.tv_yougot)).setTypeface(GamePreferences.boldTypeface);
        ((TextView) findViewById(R.id.tv_yougot_value)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx2(14));
        ((TextView) findViewById(R.id.tv_yougot_value)).setTypeface(GamePreferences.boldTypeface);

        LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams) findViewById(R.id.ll_collect).getLayoutParams();
        params6.width = dpToPx2(114);
        params6.height = params6.width * 31 / 114;
        params6.setMargins(params6.width * 5 / 114, params6.width * 5 / 114, params6.width * 5 / 114, params6.width * 5 / 114);

        LinearLayout.LayoutParams params7 = (LinearLayout.LayoutParams) findViewById(R.id.iv_coin_img4).getLayoutParams();
        params7.width = params7.height = dpToPx2(16);
        params7.rightMargin = dpToPx2(5);

        ((TextView) findViewById(R.id.tv_collect)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx2(10));
        ((TextView) findViewById(R.id.tv_collect)).setTypeface(GamePreferences.boldTypeface);
        ((TextView) findViewById(R.id.tv_collect_value)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx2(14));
        ((TextView) findViewById(R.id.tv_collect_value)).setTypeface(GamePreferences.boldTypeface);

        ((LinearLayout.LayoutParams) (findViewById(R.id.tv_plus_1).getLayoutParams())).bottomMargin = dpToPx(5);
        ((TextView) findViewById(R.id.tv_plus_1)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx2(25));
        ((TextView) findViewById(R.id.tv_plus_1)).setTypeface(GamePreferences.boldTypeface);
        ((TextView) findViewById(R.id.tv_plus_1)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx2(25));
        ((TextView) findViewById(R.id.tv_plus_1)).setTypeface(GamePreferences.boldTypeface);

        ((LinearLayout.LayoutParams) findViewById(R.id.tv_equal).getLayoutParams()).bottomMargin = dpToPx(5);
        ((TextView) findViewById(R.id.tv_equal)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx2(25));
        ((TextView) findViewById(R.id.tv_equal)).setTypeface(GamePreferences.boldTypeface);

        // The 2x button keeps a 121:45 width-to-height ratio. For example, a height of 90 gives a
        // width of 90 * 121 / 45 = 242.
        Button c2xButton = findViewById(R.id.btn_Collect2x);
        FrameLayout.LayoutParams c2xParams = (FrameLayout.LayoutParams) c2xButton.getLayoutParams();
        c2xParams.height = dpToPx(45);
        c2xParams.width = dpToPx(45) * 121 / 45;
        c2xButton.setPadding(dpToPx2(5), 0, 0, 0);
        c2xButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(15));
        c2xButton.setTypeface(GamePreferences.boldTypeface);

        // The negative left margin pulls the ad icon 7/32 of its height past the button's edge.
        // For example, dpToPx(32) = 64 gives a left margin of -14 and a bottom margin of 2.
        FrameLayout.LayoutParams c2xAdIconParams = (FrameLayout.LayoutParams) findViewById(R.id.db_iv_ad_icn).getLayoutParams();
        c2xAdIconParams.height = dpToPx(32);
        c2xAdIconParams.width = dpToPx(32) * 27 / 32;
        c2xAdIconParams.leftMargin = dpToPx(32) * -7 / 32;
        c2xAdIconParams.bottomMargin = dpToPx(32) / 32;

        // Horizontal padding is 20/25 of the button height, so the padding scales with the button.
        // For example, a height of 50 gives 40 on each side.
        LinearLayout.LayoutParams params8 = (LinearLayout.LayoutParams) findViewById(R.id.btn_Collect).getLayoutParams();
        params8.height = dpToPx(25);
        params8.topMargin = dpToPx(25) * 12 / 25;
        findViewById(R.id.btn_Collect).setPadding(params8.height * 20 / 25, 0, params8.height * 20 / 25, 0);
        ((TextView) findViewById(R.id.db_tv_collect)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(14));
        ((TextView) findViewById(R.id.db_tv_collect)).setTypeface(GamePreferences.boldTypeface);
        FrameLayout.LayoutParams params9 = (FrameLayout.LayoutParams) findViewById(R.id.db_iv_underline).getLayoutParams();
        params9.height = dpToPx(1);
        params9.bottomMargin = dpToPx(1) * 4;

        ((TextView) findViewById(R.id.tv_userCoin_value)).setText(GameUtils.abbreviateAmount(GamePreferences.getCoins()));
        ((TextView) findViewById(R.id.tv_yougot_value)).setText(GameUtils.abbreviateAmount(i23));

        ((TextView) findViewById(R.id.tv_collect_value)).setText(GameUtils.abbreviateAmount((i23 + GamePreferences.getCoins())));

        // Both buttons receive the same base reward. collectReward takes a separate flag that
        // doubles it, so the doubling is not baked into the value passed here.
        findViewById(R.id.btn_Collect).setOnClickListener(new CollectClickListener(this, i23));
        findViewById(R.id.btn_Collect2x).setOnClickListener(new AdClickListener4(this, i23));

        // The dialog is shown only while the activity is alive and not already showing. Setting
        // FLAG_NOT_FOCUSABLE before show and clearing it after, while the activity's system UI
        // visibility is copied, keeps the immersive bars from reappearing while the window opens.
        if (!activity.isFinishing() && !isShowing()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            show();
            View da = getWindow().getDecorView();
            getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
            // Attached after show, because the decor view used here belongs to the dialog's own
            // window.
            da.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this, da, 0));

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            activity.overridePendingTransition(R.anim.fadeout, 0);
        }


        ((LinearLayout.LayoutParams) (findViewById(R.id.ll_mainLayout).getLayoutParams())).bottomMargin = dpToPx(10);

        // Seven parallel arrays indexed by slot. Entry a in each array must belong to day slot a,
        // because the loop styles them together by index.
        FrameLayout[] vals = {findViewById(R.id.frm_day_0),
                findViewById(R.id.frm_day_1), findViewById(R.id.frm_day_2),
                findViewById(R.id.frm_day_3), findViewById(R.id.frm_day_4),
                findViewById(R.id.frm_day_5), findViewById(R.id.frm_day_6)};
        ImageView[] vals1 = {findViewById(R.id.iv_hader_bg_day_0),
                findViewById(R.id.iv_hader_bg_day_1), findViewById(R.id.iv_hader_bg_day_2),
                findViewById(R.id.iv_hader_bg_day_3), findViewById(R.id.iv_hader_bg_day_4),
                findViewById(R.id.iv_hader_bg_day_5), findViewById(R.id.iv_hader_bg_day_6)};
        LinearLayout[] vals2 = {findViewById(R.id.ll_hader_day_0),
                findViewById(R.id.ll_hader_day_1), findViewById(R.id.ll_hader_day_2),
                findViewById(R.id.ll_hader_day_3), findViewById(R.id.ll_hader_day_4),
                findViewById(R.id.ll_hader_day_5), findViewById(R.id.ll_hader_day_6)};
        ImageView[] vals3 = {findViewById(R.id.iv_coin_day_0),
                findViewById(R.id.iv_coin_day_1), findViewById(R.id.iv_coin_day_2),
                findViewById(R.id.iv_coin_day_3), findViewById(R.id.iv_coin_day_4),
                findViewById(R.id.iv_coin_day_5), findViewById(R.id.iv_coin_day_6)};
        TextView[] vals4 = {findViewById(R.id.tv_coinValue_day0),
                findViewById(R.id.tv_coinValue_day1), findViewById(R.id.tv_coinValue_day2),
                findViewById(R.id.tv_coinValue_day3), findViewById(R.id.tv_coinValue_day4),
                findViewById(R.id.tv_coinValue_day5), findViewById(R.id.tv_coinValue_day6)};
        ImageView[] vals5 = {findViewById(R.id.iv_lock_day_0),
                findViewById(R.id.iv_lock_day_1), findViewById(R.id.iv_lock_day_2),
                findViewById(R.id.iv_lock_day_3), findViewById(R.id.iv_lock_day_4),
                findViewById(R.id.iv_lock_day_5), findViewById(R.id.iv_lock_day_6)};
        TextView[] vals6 = {findViewById(R.id.tv_dis_day_0),
                findViewById(R.id.tv_dis_day_1), findViewById(R.id.tv_dis_day_2),
                findViewById(R.id.tv_dis_day_3), findViewById(R.id.tv_dis_day_4),
                findViewById(R.id.tv_dis_day_5), findViewById(R.id.tv_dis_day_6)};
        ImageView[] vals7 = {findViewById(R.id.iv_bg_day_0),
                findViewById(R.id.iv_bg_day_1), findViewById(R.id.iv_bg_day_2),
                findViewById(R.id.iv_bg_day_3), findViewById(R.id.iv_bg_day_4),
                findViewById(R.id.iv_bg_day_5), findViewById(R.id.iv_bg_day_6)};
        for (int a = 0; a < 7; a++) {
            FrameLayout layout = vals[a];
            ImageView imageView = vals1[a];
            View linearLayout = vals2[a];
            ImageView imageView1 = vals3[a];
            TextView textView = vals4[a];
            ImageView imageView2 = vals5[a];
            TextView textView1 = vals6[a];
            ImageView imageView3 = vals7[a];

            LinearLayout.LayoutParams dayParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
            dayParams.width = dpToPx2(94);
            dayParams.height = dpToPx(dayHeights[a]);

            // Only slots 4 to 6 get a bottom margin.
            if (a > 3) {
                dayParams.bottomMargin = dpToPx(3);
            }

            FrameLayout.LayoutParams params10 = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            params10.width = dpToPx2(92);
            params10.height = dpToPx(46);
            params10.topMargin = dpToPx(46) * -15 / 46;
            FrameLayout.LayoutParams params11 = (FrameLayout.LayoutParams) linearLayout.getLayoutParams();
            params11.topMargin = dpToPx(-8);

            LinearLayout.LayoutParams params12 = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
            // Slot 3 gets a 20-unit coin icon, and every other slot gets 16.
            params12.width = params12.height = dpToPx2(a == 3 ? 20 : 16);
            params12.topMargin = dpToPx(1);
            textView.setPadding(dpToPx2(3), 0, dpToPx2(3), 0);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx2(12));
            textView.setTypeface(GamePreferences.boldTypeface);

            // The lock image is square at 71 and then widened to 81:71.
            FrameLayout.LayoutParams params13 = (FrameLayout.LayoutParams) imageView2.getLayoutParams();
            params13.width = params13.height = dpToPx2(71);
            params13.width = params13.height * 81 / 71;
            FrameLayout.LayoutParams params14 = (FrameLayout.LayoutParams) textView1.getLayoutParams();
            params14.bottomMargin = dpToPx(a > 3 ? 4 : 6);
            textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx2(12));

            textView1.setTypeface(GamePreferences.boldTypeface);
            // Slots up to and including today lose the lock and keep normal colors. Later slots
            // are tinted with Checkcolor, get darker text colors and show the lock. With
            // currentDay at 7 or more, every slot counts as unlocked.
            if (currentDay >= a) {
                imageView2.setVisibility(View.GONE);
                textView1.setText("Day " + (a + 1));
                imageView.setImageResource(R.drawable.new_db_bg_green);
            } else {
                imageView.setImageResource(R.drawable.new_db_bg_green);
                imageView.setColorFilter(getContext().getResources().getColor(R.color.Checkcolor));
                imageView3.setColorFilter(getContext().getResources().getColor(R.color.Checkcolor));
                imageView1.setColorFilter(getContext().getResources().getColor(R.color.Checkcolor));
                textView.setTextColor(Color.parseColor("#925802"));
                textView1.setTextColor(Color.parseColor("#9A6964"));
                imageView2.setVisibility(View.VISIBLE);
                textView1.setText("Day " + (a + 1));
            }
            // pulseLayout cancels any earlier animation, so only one slot pulses at a time. When
            // currentDay is 7 or more, this branch never matches because a only reaches 6, and the
            // next block highlights slot 6 instead.
            if (currentDay == a) {
                imageView.setImageResource(R.drawable.new_db_bg_orange);
                textView1.setText("Today");
                pulseLayout(layout);
            }
            // Past the seventh day the last slot stays highlighted
            if (currentDay >= 7) {
                if (a == 6) {
                    imageView.setImageResource(R.drawable.new_db_bg_orange);
                    textView1.setText("Today");
                    pulseLayout(layout);
                }
            }
        }
        // Immersive full-screen flags
        activity.getWindow().getDecorView().setSystemUiVisibility(5894);
        activity.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new ImmersiveModeListener(activity.getWindow().getDecorView(), 3));

        // The cutout mode field exists only from API 28. It is written into the activity window's
        // attributes object.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
        }

        // The plain Collect button starts fully transparent. A UiTaskRunner with code 6 is posted
        // to run 2000 ms later on a Handler tied to the current thread's looper.
        findViewById(R.id.btn_Collect).setAlpha(0f);
        new Handler().postDelayed(new UiTaskRunner(this, 6), 2000);


    }
    @Override
    public final void onWindowFocusChanged(boolean z) {
        // Runs only when focus is gained, re-applying the same system UI flags that the
        // constructor sets on the activity window.
        if (z) {
            activity.getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    /**
     * Scales by the short side of the screen: the value is multiplied by getPortraitWidth before
     * scaling, so it follows the screen size rather than density.
     */
    public static int dpToPx(int i) {
        // The argument is multiplied by the stored portrait width before scaling, so large values
        // of i multiplied by a wide screen can overflow int before the call.
        return ScaleUtil.scaleForContext(GameUtils.instance, 2.0f, GamePreferences.getPortraitWidth() * i);
    }

    /**
     * Scales i against a base of 719 through ScaleUtil. It does not depend on GamePreferences.
     */
    public static int dpToPx2(int i) {
        return ScaleUtil.scaleToBase(i, 719);
    }

    /**
     * Animates scale on both axes through 1.0, 1.05, 1.0, 1.05, 1.0 over 800 ms with a linear
     * interpolator. The animation is nested in an outer set that carries a CardAnimListener for
     * this dialog and layout, and it is stored in animator so later calls and collectReward can
     * cancel it.
     */
    public final void pulseLayout(FrameLayout layout) {
        float[] f;
        if (animator != null) {
            animator.cancel();
        }
        f = new float[]{1.0f,1.05f,1.0f,1.05f,1.0f};
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(layout, View.SCALE_X, f);
        f = new float[]{1.0f, 1.05f, 1.0f, 1.05f, 1.0f};
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(layout, View.SCALE_Y, f);
        AnimatorSet s = new AnimatorSet();
        s.playTogether(objectAnimator1, objectAnimator2);
        s.setDuration(800);        
        animator = new AnimatorSet();
        animator.playTogether(s);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new CardAnimListener(this, layout));
        animator.start();
    }

    /**
     * j is the base reward and z doubles it. The type of reward is chosen from j, not the doubled
     * amount, so a doubled free spin still goes to FREE_SPINS. The order is: stop the pulse,
     * advance the level to currentDay + 1, clear the pending flag, credit, then notify HomeScreen.
     */
    public final void collectReward(long j, boolean z) {
        if (animator != null) {
            animator.cancel();
        }
        GamePreferences.setLastLevel(currentDay + 1);
        GamePreferences.editor.putBoolean(PrefKeys.DAILY_BONUS_PENDING, false);
        GamePreferences.editor.apply();
        x4_2.f(getContext()).r(x4_2.k);
        // For example, j = 2000 with z true credits 4000 coins, and j = 2 with z true credits 4
        // gems.
        long j1 = z ? 2 * j : j;
        // A reward of 1 goes to the item counter, rewards under 10 to gems, the rest to coins
        if (j == 1) {
            // An unset FREE_SPINS counts as 1, so a first single spin stores 2. The sum is cast to
            // int, and a negative result is not written.
            int first = (int) (GamePreferences.prefs.getInt(PrefKeys.FREE_SPINS, 1) + j1);
            if (first >= 0) {
                GamePreferences.editor.putInt(PrefKeys.FREE_SPINS, first);
                GamePreferences.editor.apply();
            }
        } else if (j < 10) {
            GamePreferences.setDiamonds(GamePreferences.getDiamonds() + j1);
        } else {
            // The coin balance is read through getCoins, the same getter used for the
            // coin labels in the constructor, so the new total is that value plus the reward.
            GamePreferences.setCoins(GamePreferences.getCoins() + j1);
        }
        // The message carries code 26 and a JSON object whose "coins" key holds the credited
        // amount, even when the reward was gems or free spins. If put throws, m.obj stays unset
        // but the message is still sent.
        Message m = new Message();
        JSONObject obj = new JSONObject();
        try {
            obj.put("coins", j1);
            m.obj = obj;
            m.what = 26;
        } catch (Exception e) {
            e.printStackTrace();
        }
        HomeScreen.localBroadcastManager.sendMessage(m);
    }

}
