/*
 * When an animation ends, writes the coins value given at construction into the
 * tv_hilo_coinsValues view of holder.game, formatted by GameUtils.formatAmount. The amount is
 * fixed when the listener is built, not read when the animation finishes.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

import com.dorlario.pellatix.R;

import app.achievement.GameUtils;

public final class CoinTextAnimatorListener extends AnimatorListenerAdapter {
    public final HiLoGame holder;
    public final long coins;

    public CoinTextAnimatorListener(HiLoGame holder, long coins) {
        this.holder = holder;
        this.coins = coins;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        ((TextView) holder.game.findViewById(R.id.tv_hilo_coinsValues))
                .setText(GameUtils.formatAmount(coins, true));
    }
}
