/*
 * Acts as a SaveManager whose clear() plays one reward or reset step, chosen by kind, and then
 * runs the next task. Kinds 0 and 1 work on MySpinnerClass: they add a label built by
 * CoinLabelBuilder from playerIndex, align it horizontally with the coins or diamond counter, and
 * animate it toward the stored balance. Any other kind works on PlayingLudo and resets seat
 * playerIndex: its animation view is hidden and stopped, the glow is hidden and the avatar image
 * is reset.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import animation.CoinLabelBuilder;

import com.airbnb.lottie.LottieAnimationView;
import com.dorlario.pellatix.MySpinnerClass;
import com.dorlario.pellatix.PlayingLudo;
import com.dorlario.pellatix.R;

import app.achievement.GameUtils;
import app.achievement.SaveManager;

import app.ludo.Player;

import app.popup.UiActionTask;

import utility.GamePreferences;

public final class RewardAnimTask extends SaveManager {
    public final int kind;
    public final Activity activity;
    public final int playerIndex;
    /**
     * next must be a UiActionTask for kinds 0 and 1 and a TurnCheckTask for any other kind, or the
     * cast in clear() fails.
     */
    public final SaveManager next;

    public RewardAnimTask(Activity activity, int i, SaveManager saveManager, int i2) {
        this.kind = i2;
        this.activity = activity;
        this.playerIndex = i;
        this.next = saveManager;
    }

    @Override
    public final void clear() {
        final int i = this.kind;
        final SaveManager saveManager = this.next;
        Activity activity = this.activity;
        final int i2 = this.playerIndex;
        switch (i) {
            case 0: {
                MySpinnerClass spinner = (MySpinnerClass) activity;
                CoinLabelBuilder manager = new CoinLabelBuilder(spinner, true);
                View label = manager.buildLabel(i2, (TextView) spinner.findViewById(R.id.tv_coinsValues));
                ((FrameLayout) spinner.findViewById(R.id.frmMain)).addView(label);
                // Only x is taken from the counter's position in the window; y is not changed
                // here.
                int[] location = new int[2];
                spinner.findViewById(R.id.tv_coinsValues).getLocationInWindow(location);
                label.setX(location[0]);
                manager.animateLabel(GamePreferences.getCoins(), new UiActionTask(this, 19));
                ((UiActionTask) saveManager).clear();
                return;
            }
            case 1: {
                MySpinnerClass spinner = (MySpinnerClass) activity;
                CoinLabelBuilder manager = new CoinLabelBuilder(spinner, true);
                View label = manager.buildLabel(i2, (TextView) spinner.findViewById(R.id.tv_diamondValue));
                ((FrameLayout) spinner.findViewById(R.id.frmMain)).addView(label);
                int[] location = new int[2];
                spinner.findViewById(R.id.tv_diamondValue).getLocationInWindow(location);
                label.setX(location[0]);
                manager.animateLabel(GamePreferences.getDiamonds(), new UiActionTask(this, 20));
                ((UiActionTask) saveManager).clear();
                return;
            }
            default: {
                // The seat comes from the static PlayingLudo.seats list at playerIndex, and its
                // animation is cancelled only if it is still running.
                LottieAnimationView animationView = (LottieAnimationView) ((Player) PlayingLudo.seats.get(i2)).panel.lottieView;
                animationView.setVisibility(View.GONE);
                if (animationView.isAnimating()) {
                    animationView.cancelAnimation();
                }
                ((LottieAnimationView) ((Player) PlayingLudo.seats.get(i2)).panel.glowView).setVisibility(View.INVISIBLE);
                ((ImageView) ((Player) PlayingLudo.seats.get(i2)).panel.avatarView).setImageResource(((PlayingLudo) activity).getAvatarResource(i2, ((Player) PlayingLudo.seats.get(i2)).avatarId));
                Activity unused = GameUtils.activity;
                ((TurnCheckTask) saveManager).clear();
                return;
            }
        }
    }
}
