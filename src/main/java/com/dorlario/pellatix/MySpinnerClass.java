/*
 * Runs a wheel-spin screen. It sizes views to the screen and shows coin, diamond and free-spin
 * counts from GamePreferences. When the free-spin button is clicked, it spins two stacked wheel
 * images to a randomly chosen angle. onClick filters and debounces clicks, uses up a stored free
 * spin, refreshes the counters and calls startSpinAnimation, which gives the chosen index to a
 * SpinnerAnimationListener. onCreate and onResume both call restartIfProcessChanged first and stop
 * if it returns true. The outer ring frame animation runs between onResume and onPause.
 */
package com.dorlario.pellatix;

import app.achievement.GameUtils;
import app.achievement.PrefKeys;
import app.pellatix.task.SwitchRunnable;
import app.pellatix.ui.ImmersiveModeListener;
import app.pellatix.ui.RewardTask;
import app.popup.LevelUpDialog;
import app.ui.SpinnerAnimationListener;
import app.ui.SpinnerCloseListener;
import app.ui.SpinnerRefreshTask;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.internal.ads.x4_2;
import com.google.protobuf.m4_2;

import scaling.ScaleUtil;

import java.util.Random;

import me.grantland.widget.AutofitTextView;

import utility.GamePreferences;

import static android.view.View.SYSTEM_UI_FLAG_FULLSCREEN;
import static android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
import static android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
import static android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
import static android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
import static android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

public class MySpinnerClass extends Activity implements View.OnClickListener {

    /**
     * Frame animation of the outer ring; it is rebuilt in each onResume and stopped in onPause if
     * it is still running.
     */
    public AnimationDrawable ranimation = null;
    /**
     * Time of the last accepted click, from SystemClock.elapsedRealtime, used for the 1500 ms
     * debounce in onClick.
     */
    public long lastClickTime = 0;

    public ImageView iv_Spinner, iv_AlphaSpinner;
    public LevelUpDialog mLevelUpDialog;

    /**
     * Thirteen landing angles in 30-degree steps. onCreate picks from all thirteen, but a spin
     * picks only from the first twelve, because its index is bounded by countercrercal.length.
     */
    public final int[] angle = {0, 30, 60, 90, 120, 150, 180, 210, 240, 270, 300, 330, 360};

    /**
     * Twelve values whose length bounds the spin index; that same index is what
     * SpinnerAnimationListener receives.
     */
    public final int[] countercrercal = {1, 3000, 100, 2, 5000, 1000, 200, 4000, 3, 10000, 2000, 500};

    /**
     * Set from the launch intent. While true, onClick ignores every click; onCreate clears it once
     * the delayed refresh task is queued.
     */
    public boolean autoSpin = false;

    /**
     * Replaced with a new set on each spin, so it always refers to the latest spin.
     */
    public AnimatorSet spinAnimSet = new AnimatorSet();
    public boolean openedFromHomeScreen;

    /**
     * Scales by screen height over a 404 base, multiplying before dividing so the integer result
     * keeps precision, e.g. 10 on an 808-pixel-high screen gives 20.
     */
    public static int scaleToBaseWidth(int Value) {
        return (Value * GamePreferences.getScreenHeight() / 404);
    }

    public static int scaleToBaseHeight(int Value) {
        return ScaleUtil.scaleToWidth(Value, 719);
    }

    public static final int DEFAULT_FLAG = 0;

    /**
     * A stored pid of 0 counts as "not recorded" and never triggers a restart. Any other stored
     * pid that differs from the running process closes every activity in the task and starts
     * Splash. Callers must return at once when this gives true.
     */
    public boolean restartIfProcessChanged() {
        boolean processChanged = GamePreferences.getPid() != 0 &&
                GamePreferences.getPid() != android.os.Process.myPid();

        if (processChanged) {
            Log.d("MyPID__" + getClass().getSimpleName(), "GamePreferences.getPid() != android.os.Process.myPid(): --------> " + "  " + android.os.Process.myPid());

            finishAffinity();
            startActivity(new Intent(this, Splash.class));
            return true;
        }
        return false;
    }

    public void startSpinAnimation() {
        runOnUiThread(new SwitchRunnable(this, false, 8));

        Random rand = new Random();
        // The index range is 0 to 11, e.g. 3 selects angle 90.
        int index = rand.nextInt(countercrercal.length);
        int rotation = 3600;

        // Ten full turns plus the landing angle, e.g. 90 + 3600 = 3690 degrees as the end value.
        int totalAngleToRotate = angle[index] + rotation;

        Log.d("__Spinner__", "   ");
        Log.d("__Spinner__", "Angle: " + angle[index]);
        Log.d("__Spinner__", "totalAngleToRotate: " + totalAngleToRotate);
        Log.d("__Spinner__", "iv_Spinner.getRotation: " + iv_Spinner.getRotation());

        // Create ObjectAnimator for each View
        ObjectAnimator animROTSpinner = ObjectAnimator.ofFloat(iv_Spinner, View.ROTATION,
                iv_Spinner.getRotation(), totalAngleToRotate);
        ObjectAnimator animROTAlphaSpinner = ObjectAnimator.ofFloat(iv_AlphaSpinner, View.ROTATION,
                iv_AlphaSpinner.getRotation(), totalAngleToRotate);
        // The ten alpha keyframes are spread evenly over the set's 5 seconds, about 555 ms per
        // step: the overlay fades in, holds fully opaque, then fades out.
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(iv_AlphaSpinner, View.ALPHA,
                0f, 0.5f, 1f, 1f, 1f, 1f, 1f, 0.8f, 0.5f, 0f);

        // Play animations together
        spinAnimSet = new AnimatorSet();
        spinAnimSet.playTogether(animROTSpinner, animROTAlphaSpinner, alphaAnim);
        spinAnimSet.setDuration(5 * 1000);
        // The set's interpolator applies to all three child animators, so both wheels pull back
        // slightly at the start and overshoot the target before settling.
        spinAnimSet.setInterpolator(new AnticipateOvershootInterpolator(0.25f));
        spinAnimSet.addListener(new SpinnerAnimationListener(MySpinnerClass.this, index));
        spinAnimSet.start();
    }

    public void updateCounters() {
        // ::::::: Manage Views
        ((TextView) findViewById(R.id.tv_coinsValues)).setText(GameUtils.formatAmount(GamePreferences.getCoins(), true));
        ((TextView) findViewById(R.id.tv_diamondValue)).setText(GameUtils.formatAmount(GamePreferences.getDiamonds(), true));
        ((TextView) findViewById(R.id.tv_freeSpinValue)).setText(GameUtils.formatAmount(GamePreferences.prefs.getInt(PrefKeys.FREE_SPINS, 1), true));
    }

    /**
     * Shows exactly one of the free and ad spin buttons, depending on whether any free spins
     * remain.
     */
    public void updateSpinButtons() {
        if(GamePreferences.prefs.getInt(PrefKeys.FREE_SPINS, 1) > 0) {
            findViewById(R.id.btn_spin_free).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_spin_ad).setVisibility(View.GONE);
        } else {
            findViewById(R.id.btn_spin_free).setVisibility(View.GONE);
            findViewById(R.id.btn_spin_ad).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onClick(View v) {
        // Drops a click on one spin button while the other is held down, so one gesture cannot
        // fire both actions.
        if ((v.getId() == R.id.btn_watch_spin && ((Button) findViewById(R.id.btn_free_spin)).isPressed())
                || (v.getId() == R.id.btn_free_spin && ((Button) findViewById(R.id.btn_watch_spin)).isPressed()))
            return;

        // elapsedRealtime is monotonic, so changing the wall clock cannot bypass the 1500 ms gap.
        if (autoSpin || SystemClock.elapsedRealtime() - lastClickTime < 1500)
            return;
        lastClickTime = SystemClock.elapsedRealtime();

        x4_2.f(this).r(x4_2.m);

        if (v.getId() == R.id.btn_free_spin) {
            if(GamePreferences.prefs.getInt(PrefKeys.FREE_SPINS, 1) <= 0) {
                GameUtils.showPopup(this, "NO FREE SPIN AVAILABLE");
                return;
            }

            // Example: with 2 stored spins, 1 is written back. apply updates the in-memory value
            // at once, so updateCounters on the next lines already shows it.
            int remainingSpins = GamePreferences.prefs.getInt(PrefKeys.FREE_SPINS, 1) - 1;
            if(remainingSpins >= 0) {
                GamePreferences.editor.putInt(PrefKeys.FREE_SPINS, remainingSpins);
                GamePreferences.editor.apply();
            }

            updateCounters();
            startSpinAnimation();

        } else if (v.getId() == R.id.btn_watch_spin) {
            // No spin starts and no counter changes here; the work is left to the RewardTask
            // passed to showReward.
            GameUtils.getSharedHelper(this, getApplicationContext()).showReward(MySpinnerClass.this, null, new RewardTask(this, 27));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be applied before super.onCreate and setContentView for it to affect the
        // window.
        if(Build.VERSION.SDK_INT >= 26)
            getTheme().applyStyle(R.style.Transparent11, true);
        super.onCreate(savedInstanceState);

        if(restartIfProcessChanged()) return;

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.layout_spinner);

        autoSpin = getIntent().getBooleanExtra(PrefKeys.AUTO_SPIN, false);

        openedFromHomeScreen = getIntent().getBooleanExtra("isSpinOpenHomeScreenButtonClick",false);

        // Loads a rewarded ad ahead of time so the watch button has one ready.
        GameUtils.getSharedHelper(this, getApplicationContext()).preloadReward();

        updateSpinButtons();

        //region Set Views Size
        LinearLayout.LayoutParams lp = ((LinearLayout.LayoutParams) findViewById(R.id.frm_coin).getLayoutParams());
        lp.width = scaleToBaseHeight(118);
        // Keeps the 118:27 artwork ratio, e.g. a width of 236 gives a height of 54.
        lp.height = lp.width * 27 / 118;
        lp.leftMargin = scaleToBaseHeight(10);
        lp.topMargin = scaleToBaseWidth(10);

        FrameLayout.LayoutParams fllp = ((FrameLayout.LayoutParams) findViewById(R.id.tv_coinsValues).getLayoutParams());
        fllp.width = scaleToBaseHeight(70);
        fllp.rightMargin = scaleToBaseWidth(10);
        AutofitTextView atvf = findViewById(R.id.tv_coinsValues);
        atvf.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToBaseHeight(12));
        atvf.a(scaleToBaseHeight(10));
        atvf.setTypeface(GamePreferences.boldTypeface);

        lp = ((LinearLayout.LayoutParams) findViewById(R.id.frm_diamond).getLayoutParams());
        lp.width = scaleToBaseHeight(118);
        // Unlike the coin frame, this height is scaled on its own instead of being derived from
        // the width.
        lp.height = scaleToBaseWidth(27);
        lp.leftMargin = scaleToBaseHeight(10);
        lp.topMargin = scaleToBaseWidth(10);

        fllp = ((FrameLayout.LayoutParams) findViewById(R.id.tv_diamondValue).getLayoutParams());
        fllp.width = scaleToBaseHeight(70);
        fllp.rightMargin = scaleToBaseWidth(10);
        atvf = findViewById(R.id.tv_diamondValue);
        atvf.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToBaseHeight(12));
        atvf.a(scaleToBaseHeight(10));
        atvf.setTypeface(GamePreferences.boldTypeface);

        lp = ((LinearLayout.LayoutParams) findViewById(R.id.frm_freespin).getLayoutParams());
        lp.width = scaleToBaseHeight(120);
        lp.leftMargin = scaleToBaseHeight(10);
        lp.topMargin = scaleToBaseWidth(8);

        fllp = ((FrameLayout.LayoutParams) findViewById(R.id.iv_freeSpin_icon).getLayoutParams());
        fllp.width = scaleToBaseHeight(31);
        fllp.height = scaleToBaseWidth(36);

        atvf = findViewById(R.id.tv_freeSpinValue);
        fllp = ((FrameLayout.LayoutParams) atvf.getLayoutParams());
        fllp.height = scaleToBaseHeight(25);
        // Margin and padding are tied to the height, e.g. a height of 50 gives a right margin of
        // 6, a left padding of 80 and a right padding of 20.
        fllp.rightMargin = fllp.height * 3 / 25;
        atvf.setPadding(fllp.height * 40 / 25, 0, fllp.height * 10 / 25, 0);
        atvf.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToBaseHeight(12));
        atvf.a(scaleToBaseHeight(10));
        atvf.setTypeface(GamePreferences.boldTypeface);

        fllp = ((FrameLayout.LayoutParams) findViewById(R.id.iv_text_1).getLayoutParams());
        fllp.width = scaleToBaseHeight(171);
        fllp.height = fllp.width * 47 / 171;
        fllp.leftMargin = fllp.width * 20 / 171;
        fllp.bottomMargin = fllp.width * 80 / 171;

        fllp = ((FrameLayout.LayoutParams) findViewById(R.id.sp_iv_coin_dummy).getLayoutParams());
        fllp.width = scaleToBaseHeight(200);
        fllp.height = scaleToBaseHeight(200);
        fllp.bottomMargin = fllp.width * 20 / 200;

        fllp = ((FrameLayout.LayoutParams) findViewById(R.id.iv_text_2).getLayoutParams());
        fllp.width = scaleToBaseHeight(193);
        fllp.height = scaleToBaseWidth(94);
        fllp.rightMargin = scaleToBaseHeight(10);
        fllp.topMargin = scaleToBaseWidth(60);

        fllp = ((FrameLayout.LayoutParams) findViewById(R.id.btn_close).getLayoutParams());
        fllp.width = fllp.height = scaleToBaseHeight(61);
        fllp.setMargins(scaleToBaseHeight(5), scaleToBaseHeight(5), scaleToBaseHeight(5), scaleToBaseHeight(5));

        fllp = ((FrameLayout.LayoutParams) findViewById(R.id.frm_bottomLayout).getLayoutParams());
        fllp.width = scaleToBaseHeight(491);
        fllp.height = scaleToBaseWidth(81);

        lp = ((LinearLayout.LayoutParams) findViewById(R.id.btn_spin_free).getLayoutParams());
        lp.width = scaleToBaseHeight(170);
        lp.height = lp.width * 53 / 170;

        lp = ((LinearLayout.LayoutParams) findViewById(R.id.btn_spin_ad).getLayoutParams());
        lp.width = scaleToBaseHeight(170);
        lp.height = lp.width * 53 / 170;

        fllp = ((FrameLayout.LayoutParams) findViewById(R.id.frm_spin_main).getLayoutParams());
        fllp.width = fllp.height = scaleToBaseWidth(371);
        // Starts as a square, then the width is trimmed to 362/371 of the side, e.g. 371 becomes
        // 362.
        fllp.width = fllp.width * 362 / 371;

        // ::::::: Manage Views
        iv_Spinner = (ImageView) findViewById(R.id.roundspinner);

        Random rand = new Random();
        // The starting angle is chosen from all thirteen entries, so the wheel can open showing
        // 360.
        int index = rand.nextInt(angle.length);

        ViewGroup.MarginLayoutParams vmlp = (FrameLayout.LayoutParams) iv_Spinner.getLayoutParams();
        vmlp.setMargins(0, scaleToBaseHeight(5), scaleToBaseHeight(2), 0);
        iv_Spinner.setPadding(scaleToBaseHeight(16),
                scaleToBaseHeight(16),
                scaleToBaseHeight(16),
                scaleToBaseHeight(16));

        iv_Spinner.setRotation(angle[index]);

        iv_AlphaSpinner = (ImageView) findViewById(R.id.alpha_spinner);
        // Both wheels share one LayoutParams object and the same rotation, so the overlay stays
        // aligned with the wheel under it.
        iv_AlphaSpinner.setLayoutParams(vmlp);
        iv_AlphaSpinner.setPadding(scaleToBaseHeight(16),
                scaleToBaseHeight(16),
                scaleToBaseHeight(16),
                scaleToBaseHeight(16));

        iv_AlphaSpinner.setRotation(angle[index]);

        fllp = ((FrameLayout.LayoutParams) findViewById(R.id.iv_spin).getLayoutParams());
        fllp.width = fllp.height = scaleToBaseWidth(181);
        //endregion

        ((Button) findViewById(R.id.btn_free_spin)).setOnClickListener(this);
        ((Button) findViewById(R.id.btn_watch_spin)).setOnClickListener(this);

        ((Button) findViewById(R.id.btn_close)).setOnClickListener(new SpinnerCloseListener(this));

        getWindow().getDecorView().setSystemUiVisibility(
                SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        | SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        View decorView = getWindow().getDecorView();
        // The listener is attached so the visibility flags set above can be handled again after
        // the system changes them.
        decorView.setOnSystemUiVisibilityChangeListener(new ImmersiveModeListener(decorView, 17));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            m4_2.c(getWindow().getAttributes(), 2);
        }

        updateCounters();

        findViewById(R.id.btn_close).setClickable(true);

        if (autoSpin) {
            // Cleared at once, so later clicks are not rejected by the autoSpin guard in onClick.
            autoSpin = false;
            runOnUiThread(new SwitchRunnable(this, false, 8));
            // Close is blocked while the delayed task is pending. The no-argument Handler posts to
            // this thread's looper, the main thread here.
            findViewById(R.id.btn_close).setClickable(false);
            new Handler().postDelayed(new SpinnerRefreshTask(this, 0), 1000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (ranimation != null && ranimation.isRunning()) {
            ranimation.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if(restartIfProcessChanged()) return;

        // Points GameUtils.activity at this screen each time it comes to the front.
        GameUtils.activity = this;

        ImageView imageView = (ImageView) findViewById(R.id.iv_outerimg);
        imageView.setVisibility(View.VISIBLE);
        imageView.setBackgroundResource(R.drawable.outerring);
        // The background is fetched again after setBackgroundResource, so the animation started is
        // the one now drawn.
        ranimation = (AnimationDrawable) imageView.getBackground();
        ranimation.setVisible(true, false);
        ranimation.start();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Reapplied on regaining focus, because the system can clear these flags while focus
            // is elsewhere, e.g. under a dialog.
            getWindow().getDecorView().setSystemUiVisibility(
                    SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            | SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                            | SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
