/*
 * Applies the result of a progress animation on HomeSwipePopup's selected task when that animation
 * ends. It sets the given image's level, copies text, progress and done into dialog.selectedTask,
 * then refreshes the description and progress bar from that task. At 100 or more it builds a t_2
 * from the task's "q-" key and shrinks the go and skip buttons, chaining an AnimationStepListener.
 * Below 100 it hides the disable view instead.
 */
package app.popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.manager.t_2;
import com.dorlario.pellatix.R;

import app.pellatix.anim.AnimationStepListener;

import java.util.ArrayList;

/**
 * All fields are fixed at construction, so one instance applies exactly one result.
 */
public final class ProgressAnimListener extends AnimatorListenerAdapter {

    public final HomeSwipePopup dialog;
    public final ImageView progressImage;
    public final float progress;
    public final String text;
    public final boolean done;

    public ProgressAnimListener(final HomeSwipePopup dialog, final ImageView progressImage, final float progress, final String text, final boolean done) {
        this.dialog = dialog;
        this.progressImage = progressImage;
        this.progress = progress;
        this.text = text;
        this.done = done;
    }

    /**
     * Writes the selected task before reading it back, so the progress bar shows the value just
     * stored.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);

        progressImage.setImageLevel((int) progress * 100);

        dialog.selectedTask.text = text;
        dialog.selectedTask.progress = progress;
        dialog.selectedTask.done = done;

        ((TextView) dialog.findViewById(R.id.hsac_tv_desc)).setText(dialog.selectedTask.text);

        // The threshold of 100 below means progress is compared on a 0 to 100 scale.
        float progressLevel = dialog.selectedTask.progress;
        ((ImageView) dialog.findViewById(R.id.hsac_iv_progress_bar)).setImageLevel((int) progressLevel * 100);

        if (progressLevel >= 100) {

            final var list = new ArrayList<String>();
            // The key is "q-" followed by the quest index.
            list.add("q-" + dialog.selectedTask.index);
            new t_2(dialog.homeScreen, dialog.getWindow(), list, false);

            // Both buttons shrink from full size to zero on both axes together, linearly over 250
            // ms.
            AnimatorSet AN = new AnimatorSet();
            AN.playTogether(ObjectAnimator.ofFloat(dialog.findViewById(R.id.hsac_tv_go_btn), View.SCALE_X, 1.0f, 0),
                    ObjectAnimator.ofFloat(dialog.findViewById(R.id.hsac_tv_go_btn), View.SCALE_Y, 1.0f, 0),
                    ObjectAnimator.ofFloat(dialog.findViewById(R.id.hsac_frm_skip_progress_btn), View.SCALE_X, 1.0f, 0),
                    ObjectAnimator.ofFloat(dialog.findViewById(R.id.hsac_frm_skip_progress_btn), View.SCALE_Y, 1.0f, 0));
            AN.setInterpolator(new LinearInterpolator());
            AN.setDuration(250);
            AN.addListener(new AnimationStepListener(this, 19));
            AN.start();

        } else {
            // Below 100 no completion animation runs, so the disable view is hidden right away.
            dialog.findViewById(R.id.hsa_frm_disable_view).setVisibility(View.GONE);
        }
    }

}
