/*
 * Runs when an achievement row's progress animation ends. It reaches the original
 * AchievementClaimListener through the RewardTask and stores the new text, ratio and highlight in
 * the adapter's item. It then updates the row's bar and description. At 100 or more it builds a
 * one-entry code list and passes it with the activity to a new object. It then shrinks the Go and
 * skip buttons, after which AnimationStepListener step 23 continues. Below 100 the adapter simply
 * refreshes.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import app.pellatix.anim.AnimationStepListener;
import app.pellatix.ui.RewardTask;

import java.util.ArrayList;

public final class ProgressEndListener extends AnimatorListenerAdapter {
    public final RewardTask parent;
    public final float targetProgress;
    public final String text;
    public final boolean highlight;

    public ProgressEndListener(RewardTask parent, float targetProgress, String text, boolean highlight) {
        super();
        this.parent = parent;
        this.targetProgress = targetProgress;
        this.text = text;
        this.highlight = highlight;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        // The cast requires the RewardTask's target to be an AchievementClaimListener, as
        // AchievementClaimListener.onClick creates it; any other target throws ClassCastException.
        AchievementClaimListener child = (AchievementClaimListener) parent.target;
        AchivementViewHolder holder = child.rowHolder;

        // The int cast truncates, so a ratio of 99.9 shows as 99 on the bar.
        holder.progressBar.setProgress((int) targetProgress);
        child.screen.items.get(child.index).text = text;
        child.screen.items.get(child.index).ratio = targetProgress;
        child.screen.items.get(child.index).selected = highlight;

        holder.descriptionText.setText(child.screen.items.get(child.index).text);
        ProgressBar progressBar = holder.progressBar;
        float totalProgress = child.screen.items.get(child.index).ratio;
        progressBar.setProgress((int) totalProgress);

        // The check reads the stored float, so 99.9 goes to refreshItems while 100 or more starts
        // the completion path.
        if (totalProgress >= 100) {
            ArrayList<String> dataList = new ArrayList<>();
            // The two checks on enabled are exclusive, so exactly one entry is added. For code 7
            // with enabled true the list is ["a-7"], and with enabled false it is ["q-7"].
            if (child.screen.enabled) {
                dataList.add("a-" + child.screen.items.get(child.index).code);
            }

            if (!child.screen.enabled) {
                dataList.add("q-" + child.screen.items.get(child.index).code);
            }

            new com.bumptech.glide.manager.t_2(child.screen.activity, null, dataList, false);

            AnimatorSet animatorSet = new AnimatorSet();
            // The Go and +Progress buttons shrink to zero together over 250 ms before the next
            // step swaps in the collect buttons.
            animatorSet.playTogether(ObjectAnimator.ofFloat(
                            holder.goButton, View.SCALE_X,
                            1.0f, 0.0f
                    ),
                    ObjectAnimator.ofFloat(
                            holder.goButton, View.SCALE_Y,
                            1.0f, 0.0f
                    ),
                    ObjectAnimator.ofFloat(
                            holder.skipButton, View.SCALE_X,
                            1.0f, 0.0f
                    ),
                    ObjectAnimator.ofFloat(
                            holder.skipButton, View.SCALE_Y,
                            1.0f, 0.0f
                    ));
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.setDuration(250);
            // The step listener receives this object, so the work that follows the 250 ms shrink
            // can read parent, text and highlight from it.
            animatorSet.addListener(new AnimationStepListener(this, 23));
            animatorSet.start();
        } else {
            child.screen.refreshItems();
        }
    }
}
