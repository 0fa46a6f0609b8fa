/*
 * Plays a reward-count animation on one of four screens, picked by kind when clear() runs. The
 * constructor only stores the target, amount and kind, and clear() casts target to the screen type
 * that kind names. Each branch builds a floating label for amount with CoinLabelBuilder and adds
 * it to a frame on that screen. The hi-lo branch also counts the payout display up to the current
 * payout. The two dialog branches slide the label upward and shrink the reward-ads button to
 * nothing.
 */
package app.pellatix.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlario.pellatix.R;

import animation.AnimValueUpdater;
import animation.CoinLabelBuilder;
import animation.LongEvaluator;

import app.achievement.GameUtils;
import app.achievement.SaveManager;
import app.dialogs.RewardAdDialog;
import app.popup.HomeSwipePopup;
import app.popup.UiActionTask;
import app.ui.CoinTextAnimatorListener;
import app.ui.HiLoGame;

import utility.GamePreferences;

// kind selects the target: 0 scorecard dialog, 1 home swipe popup, 2 reward ad dialog, otherwise hi-lo game
public final class CoinAnimTask extends SaveManager {
    /**
     * Values 0, 1 and 2 pick the matching case, and any other value falls through to the hi-lo
     * default branch.
     */
    public final int kind;
    public final long amount;
    /**
     * Held as Object and cast in clear(), so its runtime type must match kind or the cast throws
     * ClassCastException.
     */
    public final Object target;

    public CoinAnimTask(final Object object, final long n, final int kind) {
        super();
        this.kind = kind;
        this.target = object;
        this.amount = n;
    }

    /**
     * All of the animation work happens here, and the constructor does none of it.
     */
    @Override
    public final void clear() {
        switch (this.kind) {
            default: {
                final HiLoGame game = (HiLoGame) this.target;
                final CoinLabelBuilder coinLabelBuilder = new CoinLabelBuilder(game.game, true);
                final LinearLayout label = coinLabelBuilder.buildLabel(this.amount, (TextView) game.game.findViewById(R.id.tv_coinsValues));
                ((FrameLayout) game.game.findViewById(R.id.frmMain)).addView(label);
                // The label animates against the stored coin total from GamePreferences, with no
                // follow-up action.
                coinLabelBuilder.animateLabel(GamePreferences.getCoins(), null);
                final int[] payouts = game.payouts;
                final int payoutIndex = game.payoutIndex;
                // Reads the previous and current payouts, so payoutIndex must be at least 1. For
                // example, payoutIndex 2 counts from payouts[1] to payouts[2].
                final long n = payouts[payoutIndex - 1];
                final long n2 = payouts[payoutIndex];
                if (payoutIndex - 1 != payouts.length - 1) {
                    // Counts the value from n to n2 over 1000 ms. The listener receives n2 as the
                    // end value.
                    final ValueAnimator ofObject = ValueAnimator.ofObject(new LongEvaluator(3), n, n2);
                    ofObject.addUpdateListener(new AnimValueUpdater(game, 3));
                    ofObject.addListener(new CoinTextAnimatorListener(game, n2));
                    ofObject.setDuration(1000L);
                    ofObject.start();
                } else {
                    ((TextView) game.game.findViewById(R.id.tv_hilo_coinsValues)).setText(GameUtils.formatAmount(n2, true));
                }
                // Hides the input-blocking overlay.
                game.game.findViewById(R.id.mi_frm_disable).setVisibility(View.GONE);
                return;
            }
            case 1: {
                final CoinLabelBuilder coinLabelBuilder2 = new CoinLabelBuilder(((HomeSwipePopup) this.target).homeScreen, true);
                final LinearLayout label2 = coinLabelBuilder2.buildLabel(this.amount, (TextView) ((HomeSwipePopup) this.target).findViewById(R.id.hsa_tv_diam_value));
                ((FrameLayout) ((HomeSwipePopup) this.target).findViewById(R.id.hsa_frm_main_parent)).addView(label2);
                // This branch uses the diamond total rather than coins and runs a UiActionTask on
                // this task as its follow-up action.
                coinLabelBuilder2.animateLabel(GamePreferences.getDiamonds(), new UiActionTask(this, 5));
                return;
            }
            case 2: {
                final RewardAdDialog rewardAdDialog = (RewardAdDialog) this.target;
                // The overlay is hidden before the label is added.
                rewardAdDialog.findViewById(R.id.ld_sc_frm_disable).setVisibility(View.GONE);
                final LinearLayout label3 = new CoinLabelBuilder(rewardAdDialog.activity, false).buildLabel(this.amount, (TextView) rewardAdDialog.findViewById(R.id.txt_user_nm_lose2));
                ((FrameLayout) rewardAdDialog.findViewById(R.id.ld_sc_frm_coin_anim)).addView(label3);
                // The label starts fully opaque at 1.4x scale and keeps that scale while it moves.
                label3.setAlpha(1.0f);
                label3.setScaleX(1.4f);
                label3.setScaleY(1.4f);
                final int[] array = new int[2];
                // Window coordinates of the bottom frame are applied directly as the label's X and
                // Y within its parent frame.
                rewardAdDialog.findViewById(R.id.ld_sc_frm_bottom1).getLocationInWindow(array);
                final int n3 = array[0];
                final int n4 = rewardAdDialog.findViewById(R.id.ld_sc_frm_bottom1).getWidth() / 4;
                // X is the frame's left edge plus a quarter of its width plus computeItemWidth(4).
                // A frame at x=100 with width 400 gives 200 + computeItemWidth(4).
                label3.setX(GameUtils.computeItemWidth(4) + (n4 + n3));
                label3.setY(array[1]);
                final int[] array2 = new int[2];
                rewardAdDialog.findViewById(R.id.txt_user_nm_lose2).getLocationInWindow(array2);
                // The label moves only vertically, to computeItemWidth(13) above the name text's
                // window Y.
                final ObjectAnimator ofFloat = ObjectAnimator.ofFloat(label3, View.Y, new float[] { array2[1] - GameUtils.computeItemWidth(13) });
                final AnimatorSet set = new AnimatorSet();
                set.playTogether(ofFloat);
                set.setDuration(1000L);
                // Motion starts after 200 ms and runs linearly for 1000 ms.
                set.setStartDelay(200L);
                set.setInterpolator(new LinearInterpolator());
                set.start();
                // The listener is attached after start(), so it hears only callbacks that fire
                // after this point.
                set.addListener(new RemoveViewAnimatorListener(label3, 1));
                // Both axes go 1.0 to 1.2 to 0.0 together over 500 ms, leaving the button at zero
                // scale rather than GONE.
                final ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(rewardAdDialog.findViewById(R.id.ld_sc_frm_reward_ads_btn), View.SCALE_X, new float[] { 1.0f, 1.2f, 0.0f });
                final ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(rewardAdDialog.findViewById(R.id.ld_sc_frm_reward_ads_btn), View.SCALE_Y, new float[] { 1.0f, 1.2f, 0.0f });
                final AnimatorSet set2 = new AnimatorSet();
                set2.playTogether(ofFloat2, ofFloat3);
                set2.setDuration(500L);
                set2.setInterpolator(new LinearInterpolator());
                set2.start();
                return;
            }
            // This case mirrors case 2 with the scorecard dialog's views. The label starts
            // scaleDp(8) right of the profile frame's left edge and rises to scaleDp(10) above the
            // name text.
            case 0: {
                final ScorecardDialog scorecardDialog = (ScorecardDialog) this.target;
                scorecardDialog.findViewById(R.id.s29_sc_frm_disable).setVisibility(View.GONE);
                final LinearLayout label4 = new CoinLabelBuilder(scorecardDialog.activity, false).buildLabel(this.amount, (TextView) scorecardDialog.findViewById(R.id.tvUserNameBottom));
                ((FrameLayout) scorecardDialog.findViewById(R.id.s29_sc_frm_coin_anim)).addView(label4);
                label4.setAlpha(1.0f);
                label4.setScaleX(1.4f);
                label4.setScaleY(1.4f);
                final int[] array3 = new int[2];
                scorecardDialog.findViewById(R.id.FrameProfileBackGroundBottom).getLocationInWindow(array3);
                final int n5 = array3[0];
                label4.setX(ScorecardDialog.scaleDp(8) + n5);
                label4.setY(array3[1]);
                final int[] array4 = new int[2];
                scorecardDialog.findViewById(R.id.tvUserNameBottom).getLocationInWindow(array4);
                final ObjectAnimator ofFloat4 = ObjectAnimator.ofFloat(label4, View.Y, new float[] { array4[1] - ScorecardDialog.scaleDp(10) });
                final AnimatorSet set3 = new AnimatorSet();
                set3.playTogether(ofFloat4);
                set3.setDuration(1000L);
                set3.setStartDelay(200L);
                set3.setInterpolator(new LinearInterpolator());
                set3.start();
                // The label is passed with mode 0 here, while case 2 passes 1.
                set3.addListener(new RemoveViewAnimatorListener(label4, 0));
                final ObjectAnimator ofFloat5 = ObjectAnimator.ofFloat(scorecardDialog.findViewById(R.id.s29_sc_frm_reward_ads_btn), View.SCALE_X, new float[] { 1.0f, 1.2f, 0.0f });
                final ObjectAnimator ofFloat6 = ObjectAnimator.ofFloat(scorecardDialog.findViewById(R.id.s29_sc_frm_reward_ads_btn), View.SCALE_Y, new float[] { 1.0f, 1.2f, 0.0f });
                final AnimatorSet set4 = new AnimatorSet();
                set4.playTogether(ofFloat5, ofFloat6);
                set4.setDuration(500L);
                set4.setInterpolator(new LinearInterpolator());
                // As the last case, it ends without a return.
                set4.start();
            }
        }
    }
}
