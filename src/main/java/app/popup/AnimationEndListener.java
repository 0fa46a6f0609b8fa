/*
 * Runs the follow-up step when a popup animation ends, with the integer kind choosing which popup
 * to update and how. Kind 0 unlocks one slot of an EventPopupDialog and clears the SaveManager
 * passed as callback. Kinds 1 to 3 work on one slot of a HomeSwipePopup: each shows a view and
 * starts a 300 ms pop-in scale that reports to an AnimationStepListener with its own code (10, 11
 * or 12) and this listener. Any other kind treats the target as an UpDownController. The index
 * picks the slot in each popup's parallel view arrays.
 */
package app.popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import app.pellatix.anim.AnimationStepListener;
import app.pellatix.ui.ViewHelpers;

import app.ui.UpDownController;

import com.dorlario.pellatix.R;

import utility.GamePreferences;
import app.achievement.SaveManager;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    /**
     * Chooses the branch in onAnimationEnd and, through it, the type that target and callback are
     * cast to.
     */
    public final int kind;
    /**
     * Cast per kind to EventPopupDialog, HomeSwipePopup or UpDownController; a mismatched kind and
     * target throws ClassCastException at the cast.
     */
    public final Object target;
    /**
     * Slot position used in the owner's parallel arrays, so it must be below the length of every
     * array that branch touches.
     */
    public final int index;
    /**
     * Only the kind 0 branch reads this, and casts it to SaveManager.
     */
    public final Object callback;

    public AnimationEndListener(int index, int kind, Object target, Object callback) {
        super();
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final void onAnimationEnd(Animator anim) {
        switch (kind) {
            // The disabled and lock overlays are hidden, then their alpha (and the lock's scale)
            // are set back to 1, so a later showing starts from full opacity and normal size
            // rather than the end state of the fade.
            case 0: {
                super.onAnimationEnd(anim);
                EventPopupDialog dialog = (EventPopupDialog) target;
                int idx = index;

                dialog.claimButtons[idx].setEnabled(true);
                dialog.blockDisabledImages[idx].setVisibility(View.GONE);
                dialog.blockDisabledImages[idx].setAlpha(1f);
                dialog.claimDisabledImages[idx].setVisibility(View.GONE);
                dialog.claimDisabledImages[idx].setAlpha(1f);
                dialog.adsIconsDisabled[idx].setVisibility(View.GONE);
                dialog.adsIconsDisabled[idx].setAlpha(1f);
                dialog.lockImages[idx].setVisibility(View.GONE);
                dialog.lockImages[idx].setAlpha(1f);
                dialog.lockImages[idx].setScaleX(1f);
                dialog.lockImages[idx].setScaleY(1f);

                ((SaveManager) callback).clear();
                break;
            }
            case 1: {
                super.onAnimationEnd(anim);
                HomeSwipePopup owner = (HomeSwipePopup) target;
                int idx = index;
                owner.claimButtons[idx].setVisibility(View.VISIBLE);

                // The keyframes 0, 1.2 and 1 grow the button from nothing, overshoot by 20% and
                // settle at full size over the 300 ms below.
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(owner.claimButtons[idx], View.SCALE_X, (float) 0, (float) 1.2, (float) 1);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(owner.claimButtons[idx], View.SCALE_Y, (float) 0, (float) 1.2, (float) 1);
                AnimatorSet as = new AnimatorSet();
                as.playTogether(scaleX, scaleY);
                as.setInterpolator(new LinearInterpolator());
                as.setDuration(300);
                as.addListener(new AnimationStepListener(this, 10));
                as.start();
                break;
            }
            // Before the pop-in, the claim button and ad icon are restyled and the text gets the
            // stored count for the slot's ad key, then "/", then the slot's threshold; for example
            // a count of 3 gives a builder holding "3/" that is passed with the threshold.
            case 2: {
                super.onAnimationEnd(anim);
                HomeSwipePopup owner = (HomeSwipePopup) target;
                int idx = index;

                owner.claimButtons[idx].setBackgroundResource(R.drawable.new_re_btn_green_mi);
                owner.adIcons[idx].setImageResource(R.drawable.mi_iv_ad_icn);
                TextView p = owner.claimTexts[idx];
                StringBuilder sb = new StringBuilder();
                ViewHelpers.appendAndSetText(sb.append(GamePreferences.getIntByKey(owner.adKeys[idx])).append("/"), owner.claimThresholds[idx], p);
                owner.claimButtons[idx].setVisibility(View.VISIBLE);

                ObjectAnimator scaleX = ObjectAnimator.ofFloat(owner.claimButtons[idx], View.SCALE_X, (float) 0, (float) 1.2, (float) 1);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(owner.claimButtons[idx], View.SCALE_Y, (float) 0, (float) 1.2, (float) 1);
                AnimatorSet as = new AnimatorSet();
                as.playTogether(scaleX, scaleY);
                as.setInterpolator(new LinearInterpolator());
                as.setDuration(300);
                as.addListener(new AnimationStepListener(this, 11));
                as.start();
                break;
            }
            case 3: {
                super.onAnimationEnd(anim);
                HomeSwipePopup owner = (HomeSwipePopup) target;
                int idx = index;
                // Scale is reset to 1 before the button is hidden, so a later reveal of the button
                // does not start from a leftover scale.
                owner.claimButtons[idx].setScaleX(1f);
                owner.claimButtons[idx].setScaleY(1f);
                owner.claimButtons[idx].setVisibility(View.GONE);
                owner.collectedTexts[idx].setVisibility(View.VISIBLE);

                // The pop-in now runs on the collected text, which takes the button's place in the
                // slot.
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(owner.collectedTexts[idx], View.SCALE_X, (float) 0, (float) 1.2, (float) 1);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(owner.collectedTexts[idx], View.SCALE_Y, (float) 0, (float) 1.2, (float) 1);
                AnimatorSet as = new AnimatorSet();
                as.playTogether(scaleX, scaleY);
                as.setInterpolator(new LinearInterpolator());
                as.setDuration(300);
                as.addListener(new AnimationStepListener(this, 12));
                as.start();
                break;
            }
            // Every other kind expects an UpDownController; only index 2 refreshes the bet, double-up
            // and multiplier views.
            default: {
                UpDownController owner = (UpDownController) target;
                int idx = index;
                // In this branch the cast to UpDownController comes before the superclass call, so
                // a wrong target throws before that call.
                super.onAnimationEnd(anim);

                if (idx == 2) {
                    owner.updateBetTexts();
                    owner.updateDoubleUpButton();
                    owner.updateMultiplierImages();
                }
            }
        }
    }
}
