/*
 * Routes Android animator callbacks by an integer mode, so one listener class serves several
 * screens: card deal chains, the coin and swipe popups, the scoreboard reward button,
 * view-animation callbacks and a host's list of running animators. Each mode fixes what hostView
 * and target must hold, because every branch casts them without checks and a mismatch throws
 * ClassCastException. Start and end callbacks of the same mode work as pairs. Mode 9 adds the
 * animator to the host's running list on start, and the default end branch removes it again. Mode
 * 7 forwards start, cancel and end to a ViewAnimationListener.
 */
package app.pellatix.ui;

import Playing29.Playing29Card;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.n_2;

import app.animation.AnimatorHost;
import app.collection.AnimatorList;
import app.core.DispatchRunnable;
import app.pellatix.anim.AnimationStepListener;
import app.popup.GetExtraCoinsDialog;
import app.popup.HomeSwipePopup;
import scheduling.Scheduler;
import app.pellatix.callback.TaskRunnable;
import app.ui.CardMoveTask;
import app.ui.ConfirmChainTask;
import app.ui.MultiPlayerRoundTask;
import app.ui.PlayerActionTask;
import app.ui.PlayingDealTask;
import app.ui.ScoreboardDialog;
import app.viewanim.AnimationInfo;
import app.viewanim.ViewAnimationHelper;
import app.viewanim.ViewAnimationListener;

import com.dorlario.pellatix.R;

public final class GameAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Selects the branch in every callback. Values without a case fall back to the adapter's no-op
     * behaviour, except in onAnimationEnd, where the default branch does list cleanup.
     */
    public final int mode;
    public final Object hostView;
    public final Object target;

    public GameAnimatorListener(int i, Object obj, Object obj2) {
        this.mode = i;
        this.hostView = obj;
        this.target = obj2;
    }

    /**
     * Works like the other constructor but takes the target first and the host second. The boolean
     * is never read and only selects this overload.
     */
    public GameAnimatorListener(int i, Object obj, Object obj2, boolean targetFirst) {
        this.mode = i;
        this.target = obj;
        this.hostView = obj2;
    }

    @Override // android.animation.Animator.AnimatorListener, android.animation.AnimatorListenerAdapter
    public void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                super.onAnimationStart(animator);
                // Mode 0: hostView is a Playing29Card. With no scheduler nothing is posted here,
                // but the chained set in target still starts when this animation ends.
                Scheduler scheduler = ((Playing29Card) this.hostView).handler;
                if (scheduler != null) {
                    // The runnable is posted one second after the animation starts, whatever the
                    // animation's own duration is.
                    scheduler.postDelayed(new DispatchRunnable(this, 16), 1000L);
                    return;
                }
                return;
            case 9:
                ((AnimatorHost) this.hostView).runningAnimators.add(animator);
                return;
            case 7:
                ((ViewAnimationListener) this.target).onStart();
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener, android.animation.AnimatorListenerAdapter
    public void onAnimationCancel(Animator animator) {
        switch (this.mode) {
            case 7:
                ((ViewAnimationListener) this.target).onCancel();
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener, android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                super.onAnimationEnd(animator);
                ((AnimatorSet) this.target).start();
                return;
            case 1:
                super.onAnimationEnd(animator);
                GetExtraCoinsDialog getExtraCoinsDialog = (GetExtraCoinsDialog) this.hostView;
                // Swaps the single OK button for the no-thanks and claim buttons, then fades both
                // in together from alpha 0 to 1 over 300 ms at a constant rate.
                getExtraCoinsDialog.findViewById(R.id.gec_tv_btn_ok).setVisibility(View.GONE);
                getExtraCoinsDialog.findViewById(R.id.gec_frm_no_thanks).setVisibility(View.VISIBLE);
                getExtraCoinsDialog.findViewById(R.id.gec_frm_btn_claim).setVisibility(View.VISIBLE);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(ObjectAnimator.ofFloat(getExtraCoinsDialog.findViewById(R.id.gec_frm_no_thanks), View.ALPHA, 0.0f, 1.0f), ObjectAnimator.ofFloat(getExtraCoinsDialog.findViewById(R.id.gec_frm_btn_claim), View.ALPHA, 0.0f, 1.0f));
                animatorSet.setInterpolator(new LinearInterpolator());
                animatorSet.setDuration(300L);
                animatorSet.addListener(new AnimationStepListener(this, 7));
                animatorSet.start();
                return;
            case 2:
                super.onAnimationEnd(animator);
                ((FrameLayout) this.target).setAlpha(1.0f);
                ((HomeSwipePopup) this.hostView).findViewById(R.id.hsa_frm_disable_view).setVisibility(View.GONE);
                return;
            case 3:
                super.onAnimationEnd(animator);
                // Mode 3: the CardMoveTask's callback must be a PlayingDealTask, and its game is
                // refreshed before the moved card's parent is handed on.
                PlayingDealTask playingDealTask = (PlayingDealTask) ((CardMoveTask) this.hostView).callback;
                playingDealTask.playing.refreshOnUiThread(false);
                // The parent is captured now and passed to TaskRunnable mode 23, which runs 400 ms
                // later on the game's handler.
                ViewGroup viewGroup = (ViewGroup) ((View) this.target).getParent();
                try {
                    playingDealTask.playing.handler.postDelayed(new TaskRunnable(23, this, viewGroup, false), 400L);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 4:
                super.onAnimationEnd(animator);
                // Mode 4: resets the target frame's scale to 1 on both axes before
                // ConfirmChainTask.clear() runs.
                FrameLayout frameLayout = (FrameLayout) this.target;
                frameLayout.setScaleX(1.0f);
                frameLayout.setScaleY(1.0f);
                ((ConfirmChainTask) this.hostView).clear();
                return;
            case 5:
                super.onAnimationEnd(animator);
                // Mode 5 is the multiplayer twin of mode 3. A MultiPlayerRoundTask in mode 7 is
                // queued on the UI thread, then the same 400 ms TaskRunnable is posted. The post
                // is skipped when the player has no scheduler.
                PlayerActionTask playerActionTask = (PlayerActionTask) ((CardMoveTask) this.hostView).callback;
                playerActionTask.player.runOnUiThread(new MultiPlayerRoundTask(playerActionTask.player, 7));
                ViewGroup viewGroup2 = (ViewGroup) ((View) this.target).getParent();
                try {
                    Scheduler scheduler = playerActionTask.player.handler;
                    if (scheduler != null) {
                        scheduler.postDelayed(new TaskRunnable(23, this, viewGroup2, false), 400L);
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 6:
                super.onAnimationEnd(animator);
                // Mode 6: re-enables the target frame at full opacity, then pulses the reward-ads
                // button of whichever scoreboard layout isNineCardGame selects.
                FrameLayout frameLayout2 = (FrameLayout) this.target;
                frameLayout2.setAlpha(1.0f);
                frameLayout2.setEnabled(true);
                ScoreboardDialog scoreboardDialog = (ScoreboardDialog) this.hostView;
                FrameLayout frameLayout3 = scoreboardDialog.isNineCardGame ? (FrameLayout) scoreboardDialog.findViewById(R.id.s9_sc_frm_reward_ads_btn) : (FrameLayout) scoreboardDialog.findViewById(R.id.ha_sc_frm_reward_ads_btn);
                // Five keyframes give two pulses: scale goes 1, 1.1, 1, 1.1, 1 on both axes,
                // spread over four intervals of the 800 ms duration.
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(frameLayout3, View.SCALE_X, 1.0f, 1.1f, 1.0f, 1.1f, 1.0f);
                ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(frameLayout3, View.SCALE_Y, 1.0f, 1.1f, 1.0f, 1.1f, 1.0f);
                // The new set is stored on the dialog, replacing any set held there before, and
                // n_2 in mode 3 receives its callbacks.
                scoreboardDialog.animatorSet = new AnimatorSet();
                scoreboardDialog.animatorSet.playTogether(ofFloat, ofFloat2);
                scoreboardDialog.animatorSet.setDuration(800L);
                scoreboardDialog.animatorSet.addListener(new n_2(scoreboardDialog, 3));
                scoreboardDialog.animatorSet.start();
                return;
            case 7:
                ((ViewAnimationListener) this.target).onEnd();
                return;
            case 8:
                ((AnimationInfo) this.target).animation.setFraction(1.0f);
                ViewAnimationHelper.onAnimationFinished((View) this.hostView);
                return;
            default:
                ((AnimatorList) this.target).remove(animator);
                ((AnimatorHost) this.hostView).runningAnimators.remove(animator);
                return;
        }
    }
}
