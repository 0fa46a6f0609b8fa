/*
 * Dialog that also holds shared state for the reward screen: its listeners read the activity, the
 * click timing and the fireworks positions, and write the pulse animator and index. launchFirework
 * adds a Lottie fireworks view to fireworksLayer and attaches a kind 0 RewardAnimationListener.
 * When that animation ends, the listener launches the next firework, so fireworks follow one after
 * another. stopRewardAnimation removes the button pulse, and setPlayerRing chooses ring and
 * background images by seat.
 */
package app.dialogs;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.dorlario.pellatix.PlayingLudo;
import com.dorlario.pellatix.R;

import app.pellatix.billing.ReviewManager;

import app.popup.LevelUpDialog;

import app.achievement.GameUtils;

import java.util.ArrayList;

public final class RewardAdDialog extends Dialog {
    /**
     * Pulse on the reward button, built by a RewardAnimationListener of a kind other than 0; null
     * while none is set.
     */
    public AnimatorSet pulseAnimator;
    public LevelUpDialog resourceHelper;
    public RelativeLayout fireworksLayer;
    public int layoutWidth;
    public int layoutHeight;
    public ArrayList pendingItems;
    /**
     * clickIntervalMs and lastClickTime are read and updated by DebouncedClickListener to drop
     * rapid taps.
     */
    public long clickIntervalMs;
    public Activity activity;
    public ReviewManager reviewManager;
    public long lastClickTime;
    /**
     * xPositions and yPositions are paired lists of Integer coordinates; index picks the current
     * pair and is advanced by RewardAnimationListener.
     */
    public ArrayList xPositions;
    public ArrayList yPositions;
    public int index;

    public RewardAdDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static void stopRewardAnimation(RewardAdDialog dialog) {
        // Listeners are removed before cancel, because AnimatorSet.cancel would otherwise call
        // their onAnimationEnd.
        if (dialog.pulseAnimator != null) {
            dialog.pulseAnimator.removeAllListeners();
            dialog.pulseAnimator.cancel();
            dialog.pulseAnimator = null;
        }
        // Clears any view animation on the button as well, so calling this with no pulse set is
        // allowed.
        dialog.findViewById(R.id.ld_sc_frm_reward_ads_btn).clearAnimation();
    }

    /**
     * Seat 0 always gets green with the bottom background. With two players, SEAT_COUNT_1 skips
     * the red branch, and the yellow, top branch takes player 1 or SEAT_COUNT_2. A player matching
     * no branch leaves both images unchanged.
     */
    public static void setPlayerRing(int player, ImageView iv_user, ImageView iv_user_bg) {
        PlayingLudo activity = PlayingLudo.instance;
        if (player == 0) {
            iv_user.setImageResource(R.drawable.img_green_ring_round_ld);
            iv_user_bg.setImageResource(R.drawable.ld_sc_iv_user_bg_bottom);
        } else if (player == PlayingLudo.SEAT_COUNT_1 && PlayingLudo.playerCount != 2) {
            iv_user.setImageResource(R.drawable.img_red_ring_round_ld);
            iv_user_bg.setImageResource(R.drawable.ld_sc_iv_user_bg_left);
        } else if (player == 1 && PlayingLudo.playerCount == 2 || player == PlayingLudo.SEAT_COUNT_2) {
            // in a two-player game the second player sits at the top
            iv_user.setImageResource(R.drawable.img_yellow_ring_round_ld);
            iv_user_bg.setImageResource(R.drawable.ld_sc_iv_user_bg_top);
        } else if (player == PlayingLudo.SEAT_COUNT_3) {
            iv_user.setImageResource(R.drawable.img_blue_ring_round_ld);
            iv_user_bg.setImageResource(R.drawable.ld_sc_iv_user_bg_right);

        }

    }

    public final void launchFirework(int x, int y) {

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(layoutWidth, layoutHeight);

        LottieAnimationView animationView = new LottieAnimationView(activity);

        animationView.setLayoutParams(params);
        animationView.setAnimation(R.raw.fireworks);
        // The size from computeItemWidth(250) replaces the width and height set from layoutWidth
        // and layoutHeight just above.
        animationView.getLayoutParams().height = GameUtils.computeItemWidth(250);
        animationView.getLayoutParams().width = GameUtils.computeItemWidth(250);
        animationView.setX(x);
        animationView.setY(y);
        fireworksLayer.addView(animationView);
        animationView.playAnimation();
        animationView.setSpeed(0.8f);
        // Kind 0 launches the next firework when this one ends, which keeps the chain going.
        RewardAnimationListener listener = new RewardAnimationListener(this, 0);
        animationView.addAnimatorListener(listener);

    }
}
