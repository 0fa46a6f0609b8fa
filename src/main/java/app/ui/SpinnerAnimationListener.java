/*
 * Finishes a spin of the wheel. On start, it calls x4_2.f(...).r(x4_2.o), posts SwitchRunnable
 * code 8 on the UI thread and makes the close button unclickable. On end, it snaps both spinner
 * images to the segment's angle, builds that segment's reward dialog and restores the close
 * button. It then advances two spin-achievement counters. index selects the same slot in
 * spinner.angle and spinner.countercrercal.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.util.Log;
import android.view.View;

import app.achievement.PrefKeys;
import app.pellatix.task.SwitchRunnable;
import app.popup.LevelUpDialog;
import com.bumptech.glide.manager.t_2;
import com.dorlario.pellatix.MySpinnerClass;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

import java.util.ArrayList;

import utility.GamePreferences;

public final class SpinnerAnimationListener extends AnimatorListenerAdapter {

    public final MySpinnerClass spinner;
    public final int index;

    public SpinnerAnimationListener(MySpinnerClass spinner, int index) {
        this.spinner = spinner;
        this.index = index;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        MySpinnerClass spinner = this.spinner;
        View spinnerImage = spinner.iv_Spinner;
        int[] spinAngles = spinner.angle;
        int angleIndex = this.index;

        int angle = spinAngles[angleIndex];

        // Both images get the stored angle, so they end aligned with each other.
        spinnerImage.setRotation(angle);
        spinner.iv_AlphaSpinner.setRotation(angle);
        Log.d("__Spinner__", "onAnimationEnd__Angle: " + angle);
        Log.d("__Spinner__", "onAnimationEnd__.getRotation: " + spinner.iv_Spinner.getRotation());

        int rewardAmount = spinner.countercrercal[angleIndex];
        // Segments 0, 3 and 8 pass the amount as the fourth dialog argument with type 2, and the
        // others as the third with type 1. Collect uses SpinnerUiTask codes 1 or 3, and the 2x
        // option uses 0 or 2.
        if (angleIndex == 0 || angleIndex == 3 || angleIndex == 8) {
            LevelUpDialog dialog = new LevelUpDialog(spinner, true, 0L, rewardAmount, 2);
            dialog.setCollectListener(new SpinnerUiTask(spinner, rewardAmount, 1));
            dialog.setCollect2xListener(new SpinnerUiTask(spinner, rewardAmount, 0));
            spinner.mLevelUpDialog = dialog;
        } else {
            LevelUpDialog dialog = new LevelUpDialog(spinner, true, rewardAmount, 0L, 1);
            dialog.setCollectListener(new SpinnerUiTask(spinner, rewardAmount, 3));
            dialog.setCollect2xListener(new SpinnerUiTask(spinner, rewardAmount, 2));
            spinner.mLevelUpDialog = dialog;
        }

        spinner.findViewById(R.id.btn_close).setClickable(true);

        ArrayList<String> achievements = new ArrayList<>();

        // The count caps at 100: once 100 is stored, later spins compute 101 and skip the write.
        int aCount = GamePreferences.prefs.getInt(PrefKeys.SPIN_WHEEL_PROGRESS, 0) + 1;
        if (aCount <= 100) {
            GamePreferences.editor.putInt(PrefKeys.SPIN_WHEEL_PROGRESS, aCount);
            GamePreferences.editor.apply();
        }
        // Fires only on the spin that makes the count exactly 100, and only if neither flag is
        // set; SPIN_WHEEL_LABEL is then set.
        boolean aSpinReached = aCount == 100
                && !GamePreferences.prefs.getBoolean(PrefKeys.SPIN_WHEEL_EXTRA, false)
                && !GamePreferences.prefs.getBoolean(PrefKeys.SPIN_WHEEL_LABEL, false);
        if (aSpinReached) {
            GamePreferences.editor.putBoolean(PrefKeys.SPIN_WHEEL_LABEL, true);
            GamePreferences.editor.apply();
            achievements.add("a-Spin The Wheel");
        }

        boolean qSpinReached;
        // This counter moves only once SPIN_WHEEL_STREAK is unlocked, and it caps at 5 in the same
        // way, setting SPIN_WHEEL_SECONDARY_STAT on the fifth spin.
        if (!GamePreferences.isUnlocked(PrefKeys.SPIN_WHEEL_STREAK)) {
            qSpinReached = false;
        } else {
            int qCount = GamePreferences.prefs.getInt(PrefKeys.SPIN_WHEEL_STREAK, 0) + 1;
            if (qCount <= 5) {
                GamePreferences.editor.putInt(PrefKeys.SPIN_WHEEL_STREAK, qCount);
                GamePreferences.editor.apply();
            }
            qSpinReached = qCount == 5
                    && !GamePreferences.prefs.getBoolean(PrefKeys.SPIN_WHEEL_SECONDARY, false)
                    && !GamePreferences.prefs.getBoolean(PrefKeys.SPIN_WHEEL_SECONDARY_STAT, false);
            if (qSpinReached) {
                GamePreferences.editor.putBoolean(PrefKeys.SPIN_WHEEL_SECONDARY_STAT, true);
                GamePreferences.editor.apply();
            }
        }
        if (qSpinReached) {
            achievements.add("q-Spin The Wheel");
        }

        // t_2 is built with the achievement list, which may be empty.
        new t_2(spinner, null, achievements, false);
        spinner.updateSpinButtons();
        // Removing spinAnimSet's listeners detaches this one, so that set will not call it again.
        spinner.spinAnimSet.removeAllListeners();
        animator.cancel();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        Activity activity = this.spinner;
        x4_2.f(activity).r(x4_2.o);
        activity.runOnUiThread(new SwitchRunnable(activity, false, 8));
        activity.findViewById(R.id.btn_close).setClickable(false);
    }
}
