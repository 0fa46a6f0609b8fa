/*
 * Animation end handler with two roles, chosen by kind. Kind 0 follows a firework: it moves the
 * dialog's index through the paired position lists and launches the next firework at the new spot.
 * Any other kind restores the reward button to full opacity, enables it, and starts a scale pulse.
 * The pulse is stored in dialog.pulseAnimator so stopRewardAnimation can cancel it.
 */
package app.dialogs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.n_2;

import com.dorlario.pellatix.R;

public final class RewardAnimationListener extends AnimatorListenerAdapter {
    public final RewardAdDialog dialog;
    public final int kind;

    public RewardAnimationListener(RewardAdDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0:
                super.onAnimationEnd(animation);
                Log.d("ANIMATION", "onAnimationEnd: " + dialog.index);
                Log.d("ANIMATION", "onAnimationEnd: " + dialog.xPositions.size());
                Log.d("ANIMATION", "onAnimationEnd: " + dialog.yPositions.size());
                // move on to the next firework position, wrapping at the end of the shorter list
                int arraySize = dialog.xPositions.size();
                int yArraySize = dialog.yPositions.size();
                if (arraySize > yArraySize) {
                    arraySize = yArraySize;
                }
                // The last usable index is the shorter list's size minus one. With 4 x and 3 y
                // entries that is 2. Starting from 0, the index runs 1, 2, 1, 2, so entry 0 is
                // never chosen here. Each list needs at least two entries, or get is called with
                // an index past the end.
                arraySize -= 1;
                if (dialog.index == arraySize) {
                    dialog.index = 0;
                }
                dialog.index++;
                // The lists are cast to Integer on read, so they must hold Integer values.
                int positionX = (Integer) dialog.xPositions.get(dialog.index);
                int positionY = (Integer) dialog.yPositions.get(dialog.index);
                dialog.launchFirework(positionX, positionY);


                break;

            default:
                super.onAnimationEnd(animation);
                dialog.findViewById(R.id.ld_sc_frm_reward_ads_btn).setAlpha(1.0f);
                dialog.findViewById(R.id.ld_sc_frm_reward_ads_btn).setEnabled(true);
                // Each axis runs 1, 1.1, 1, 1.1, 1, which is two pulses that end at normal size,
                // over the 800 ms set below.
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(dialog.findViewById(R.id.ld_sc_frm_reward_ads_btn), View.SCALE_X, 1f, 1.1f, 1f, 1.1f, 1f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(dialog.findViewById(R.id.ld_sc_frm_reward_ads_btn), View.SCALE_Y, 1f, 1.1f, 1f, 1.1f, 1f);
                dialog.pulseAnimator = new AnimatorSet();
                dialog.pulseAnimator.playTogether(scaleX, scaleY);
                dialog.pulseAnimator.setDuration(800);

                dialog.pulseAnimator.addListener(new n_2(dialog, 2));

                dialog.pulseAnimator.start();
                break;
        }

    }
}
