/*
 * Chains the last stage of a claim animation in the home swipe popup, starting when the previous
 * animation ends. The step given at construction picks a view group: steps 0, 1, 3 and the default
 * share one pattern, and step 2 uses another. The animated claim view is reset and hidden, the
 * claim control is disabled, and a replacement view pops in. Each pop scales 0 to 1.2 to 1.0 on
 * both axes over 200 ms with a linear interpolator, so it overshoots in the first 100 ms and
 * settles in the second. An AnimationStepListener then takes over with a per-step code.
 */
package app.popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.pellatix.anim.AnimationStepListener;

import com.dorlario.pellatix.R;

public final class ClaimAnimEndListener extends AnimatorListenerAdapter {
    /**
     * Selects the branch in onAnimationEnd; any value other than 0 to 3 falls to the default
     * branch.
     */
    public final int step;
    public final HomeSwipePopup dialog;

    public ClaimAnimEndListener(HomeSwipePopup dialog, int step) {
        this.step = step;
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Every branch calls super first, resets and hides or disables views before showing the
        // next one, and starts a new AnimatorSet rather than reusing the one that just ended.
        switch (step) {
            case 0: {
                super.onAnimationEnd(animation);
                // Scale is set back to 1.0 before hiding so the view is not left at a leftover
                // scale if it is shown again.
                dialog.findViewById(R.id.hsa_frm_button_ad_claim_anim).setScaleX(1.0f);
                dialog.findViewById(R.id.hsa_frm_button_ad_claim_anim).setScaleY(1.0f);
                dialog.findViewById(R.id.hsa_frm_button_ad_claim_anim).setVisibility(View.GONE);
                // Disabled so the claim frame takes no further clicks once the in-use label
                // replaces the animation.
                dialog.findViewById(R.id.hsa_frm_button_ad_claim).setEnabled(false);
                // The label is made visible before its animation starts, and the first keyframe is
                // scale 0, so it grows from nothing rather than flashing at full size.
                dialog.findViewById(R.id.hsa_tv_in_use).setVisibility(View.VISIBLE);
                AnimatorSet animation1 = new AnimatorSet();
                animation1.playTogether(ObjectAnimator.ofFloat(dialog.findViewById(R.id.hsa_tv_in_use),
                        View.SCALE_X, 0.0f, 1.2f, 1.0f),
                        ObjectAnimator.ofFloat(dialog.findViewById(R.id.hsa_tv_in_use), View.SCALE_Y,
                                0.0f, 1.2f, 1.0f));
                animation1.setInterpolator(new LinearInterpolator());
                animation1.setDuration(200);
                // Code 8 tells AnimationStepListener which follow-up to run; each branch passes
                // its own code (8, 9, 15, 16, 17).
                animation1.addListener(new AnimationStepListener(this, 8));
                animation1.start();
                break;
            }
            // Same sequence as step 0 for the hst_bc views. Here the claim frame is disabled
            // before the animated frame is hidden, but both calls run back to back on the same
            // thread, so the order changes nothing visible.
            case 1: {
                super.onAnimationEnd(animation);
                dialog.findViewById(R.id.hst_bc_frm_button_ad_claim_anim).setScaleX(1.0f);
                dialog.findViewById(R.id.hst_bc_frm_button_ad_claim_anim).setScaleY(1.0f);
                dialog.findViewById(R.id.hst_bc_frm_button_ad_claim).setEnabled(false);
                dialog.findViewById(R.id.hst_bc_frm_button_ad_claim_anim).setVisibility(View.GONE);
                dialog.findViewById(R.id.hst_bc_tv_in_use).setVisibility(View.VISIBLE);
                AnimatorSet animation1 = new AnimatorSet();
                animation1.playTogether(ObjectAnimator.ofFloat(dialog.findViewById(R.id.hst_bc_tv_in_use),
                        View.SCALE_X, 0.0f, 1.2f, 1.0f),
                        ObjectAnimator.ofFloat(dialog.findViewById(R.id.hst_bc_tv_in_use), View.SCALE_Y,
                                0.0f, 1.2f, 1.0f));
                animation1.setInterpolator(new LinearInterpolator());
                animation1.setDuration(200);
                animation1.addListener(new AnimationStepListener(this, 9));
                animation1.start();
                break;
            }
            // Step 2 clears a whole row: the coin claim button, the hsl_tv_or view and the ad
            // claim frame are hidden and rescaled. The two buttons are also disabled, and the
            // purchased icon takes their place.
            case 2: {
                super.onAnimationEnd(animation);
                dialog.findViewById(R.id.hsl_lin_button_coin_claim).setVisibility(View.GONE);
                dialog.findViewById(R.id.hsl_lin_button_coin_claim).setEnabled(false);
                dialog.findViewById(R.id.hsl_lin_button_coin_claim).setScaleX(1.0f);
                dialog.findViewById(R.id.hsl_lin_button_coin_claim).setScaleY(1.0f);
                dialog.findViewById(R.id.hsl_tv_or).setVisibility(View.GONE);
                dialog.findViewById(R.id.hsl_tv_or).setScaleX(1.0f);
                dialog.findViewById(R.id.hsl_tv_or).setScaleY(1.0f);
                dialog.findViewById(R.id.hsl_frm_button_ad_claim).setVisibility(View.GONE);
                dialog.findViewById(R.id.hsl_frm_button_ad_claim).setEnabled(false);
                dialog.findViewById(R.id.hsl_frm_button_ad_claim).setScaleX(1.0f);
                dialog.findViewById(R.id.hsl_frm_button_ad_claim).setScaleY(1.0f);
                // The icon is made visible before its pop, which starts at scale 0 as in the other
                // branches.
                dialog.findViewById(R.id.hsl_iv_purchased_icon).setVisibility(View.VISIBLE);
                AnimatorSet animation1 = new AnimatorSet();
                animation1.playTogether(ObjectAnimator.ofFloat(dialog.findViewById(R.id.hsl_iv_purchased_icon),
                        View.SCALE_X, 0.0f, 1.2f, 1.0f),
                        ObjectAnimator.ofFloat(dialog.findViewById(R.id.hsl_iv_purchased_icon), View.SCALE_Y,
                                0.0f, 1.2f, 1.0f));
                animation1.setInterpolator(new LinearInterpolator());
                animation1.setDuration(200);
                // Code 15 hands this branch to its own follow-up step.
                animation1.addListener(new AnimationStepListener(this, 15));
                animation1.start();
                break;
            }
            // Step 3 repeats the step 0 pattern for the hst_fc views and hands off with code 16.
            case 3: {
                super.onAnimationEnd(animation);
                dialog.findViewById(R.id.hst_fc_frm_button_ad_claim_anim).setScaleX(1.0f);
                dialog.findViewById(R.id.hst_fc_frm_button_ad_claim_anim).setScaleY(1.0f);
                dialog.findViewById(R.id.hst_fc_frm_button_ad_claim_anim).setVisibility(View.GONE);
                dialog.findViewById(R.id.hst_fc_frm_button_ad_claim).setEnabled(false);
                dialog.findViewById(R.id.hst_fc_tv_in_use).setVisibility(View.VISIBLE);
                AnimatorSet animation1 = new AnimatorSet();
                animation1.playTogether(ObjectAnimator.ofFloat(dialog.findViewById(R.id.hst_fc_tv_in_use), View.SCALE_X,
                        0.0f, 1.2f, 1.0f),
                        ObjectAnimator.ofFloat(dialog.findViewById(R.id.hst_fc_tv_in_use), View.SCALE_Y,
                                0.0f, 1.2f, 1.0f));
                animation1.setInterpolator(new LinearInterpolator());
                animation1.setDuration(200);
                animation1.addListener(new AnimationStepListener(this, 16));
                animation1.start();
                break;
            }
            // The default branch covers any step not in 0 to 3, applying the same pattern to the
            // hst_tb views and handing off with code 17.
            default: {
                super.onAnimationEnd(animation);
                dialog.findViewById(R.id.hst_tb_frm_button_ad_claim_anim).setScaleX(1.0f);
                dialog.findViewById(R.id.hst_tb_frm_button_ad_claim_anim).setScaleY(1.0f);
                dialog.findViewById(R.id.hst_tb_frm_button_ad_claim_anim).setVisibility(View.GONE);
                dialog.findViewById(R.id.hst_tb_frm_button_ad_claim).setEnabled(false);
                dialog.findViewById(R.id.hst_tb_tv_in_use).setVisibility(View.VISIBLE);
                AnimatorSet animation1 = new AnimatorSet();
                animation1.playTogether(ObjectAnimator.ofFloat(dialog.findViewById(R.id.hst_tb_tv_in_use), View.SCALE_X,
                        0.0f, 1.2f, 1.0f),
                        ObjectAnimator.ofFloat(dialog.findViewById(R.id.hst_tb_tv_in_use), View.SCALE_Y,
                                0.0f, 1.2f, 1.0f));
                animation1.setInterpolator(new LinearInterpolator());
                animation1.setDuration(200);
                animation1.addListener(new AnimationStepListener(this, 17));
                animation1.start();
                break;
            }
        }
    }
}
