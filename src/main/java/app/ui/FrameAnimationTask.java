/*
 * A task shared by three click listeners, chosen by kind. Kind 0 is for ScratchCardController,
 * kind 1 for UpDownController, and any other value for FrameClickListener. The listener must match
 * its kind, or the casts throw ClassCastException. In runAction, kind 0 disables the scratch card
 * buttons and fades the dialog out over 300 ms. Kind 1 posts a DispatchRunnable after 200 ms, and
 * the default kind pays the reward and posts a TaskRunnable after 200 ms. onFinish hides the
 * disable overlay for kinds 0 and 1, or the reward frame otherwise.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.dorlario.pellatix.R;

import app.pellatix.anim.AnimationStepListener;
import app.tasks.BaseCardTask;
import utility.GamePreferences;

public final class FrameAnimationTask extends BaseCardTask {
    public final View.OnClickListener listener;
    public final int kind;

    public FrameAnimationTask(View.OnClickListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onFinish() {
        switch (kind) {
            case 0: {
                ((ScratchCardController) listener).activity.findViewById(R.id.mi_frm_disable)
                        .setVisibility(View.GONE);
                break;
            }
            case 1: {
                ((UpDownController) listener).activity.findViewById(R.id.mi_frm_disable)
                        .setVisibility(View.GONE);
                break;
            }
            default: {
                ((FrameClickListener) listener).frame.setVisibility(View.GONE);
                break;
            }
        }
    }

    @Override
    public final void runAction() {
        int kind = this.kind;
        View.OnClickListener listener = this.listener;

        switch (kind) {
            case 0: {
                Activity activity = ((ScratchCardController) listener).activity;

                // Both scratch card buttons are disabled before the fade starts, so they can't be
                // pressed while it runs.
                activity.findViewById(R.id.btn_one_more_sc).setEnabled(false);
                activity.findViewById(R.id.btn_start_sc).setEnabled(false);

                // Animation
                ObjectAnimator fadeOut = ObjectAnimator.ofFloat(activity.findViewById(R.id.frm_dialog_sc),
                        View.ALPHA, 0f);
                AnimatorSet set = new AnimatorSet();

                set.playTogether(fadeOut);
                set.setInterpolator(new LinearInterpolator());
                set.addListener(new AnimationStepListener(this, 28));
                set.setDuration(300L);
                set.start();
                break;
            }
            case 1: {
                // Task Creation + Delay
                new Handler().postDelayed(new DispatchRunnable(this, 21), 200L);
                break;
            }
            default: {
                FrameClickListener frameListener = (FrameClickListener) listener;

                // UI Updates
                frameListener.container.setEnabled(false);

                // Logic Calls
                frameListener.owner.stopRewardAnimation();
                // The reward is added onto the stored coins.
                GamePreferences.setCoins(GamePreferences.getCoins() + frameListener.rewardAmount);

                // Task Execution (Delayed)
                new Handler().postDelayed(new TaskRunnable(this, 4), 200L);

                // item is cleared right after the delayed task is posted, so this happens before
                // that task runs 200 ms later.
                frameListener.item.clear();
                break;
            }
        }
    }

}
