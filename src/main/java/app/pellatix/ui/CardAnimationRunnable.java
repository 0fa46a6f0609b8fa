/*
 * Shows the given image at a target point with an 1800 ms linear animation and charges the amount
 * to one player's coins. It then schedules DispatchRunnable code 26 on the game's handler for when
 * the animation has run its length. Seat 0's balance is kept in GamePreferences and mirrored to
 * its PlayerData; every other seat is changed only through its PlayerData in GameUtils.cacheMap.
 */
package app.pellatix.ui;

import Playing29.Playing29Card;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import app.achievement.GameUtils;
import app.cards.PlayerData;
import app.core.DispatchRunnable;

import utility.GamePreferences;

public final class CardAnimationRunnable implements Runnable {

    public final Playing29Card game;
    public final ImageView     image;
    public final int           targetX;
    public final int           targetY;
    public final int           playerIndex;
    public final long          amount;
    public final boolean       animated;

    public CardAnimationRunnable(Playing29Card game, ImageView image, int targetX, int targetY,
                                 int playerIndex, long amount, boolean animated) {
        this.game        = game;
        this.image       = image;
        this.targetX     = targetX;
        this.targetY     = targetY;
        this.playerIndex = playerIndex;
        this.amount      = amount;
        this.animated    = animated;
    }

    @Override
    public void run() {

            image.setVisibility(View.VISIBLE);
            int halfWidth = image.getWidth() / 2;
            // Centres the image horizontally on targetX; e.g. a 60-pixel-wide image at targetX 300
            // is placed at x 270.
            image.setX(targetX - halfWidth);
            // Places the image scaleSize(40) below targetY before the move animation starts.
            image.setY(Playing29Card.scaleSize(40) +targetY);
            ObjectAnimator moveAnim = ObjectAnimator.ofFloat(image, View.TRANSLATION_Y, targetY);
            ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(image, View.ALPHA, 1f, 1f);
            AnimatorSet    set      = new AnimatorSet();
            set.playTogether(moveAnim, fadeAnim);
            set.setInterpolator(new LinearInterpolator());
            set.setDuration(1800);
            set.start();

        if (playerIndex == 0) {
            // Math.abs makes the deduction independent of the sign of amount; e.g. amount 200 or
            // -200 both lower a balance of 1000 to 800.
            GamePreferences.setCoins(GamePreferences.getCoins() - Math.abs(amount));
            PlayerData bottomPlayer = (PlayerData) GameUtils.cacheMap.get(playerIndex);
            bottomPlayer.updateCoins(GamePreferences.getCoins());
        } else {
            ((PlayerData) GameUtils.cacheMap.get(playerIndex)).deductCoins(-amount);
        }

        // The 1800 ms delay equals the animation duration, so code 26 runs once the move has
        // ended; nothing is scheduled if the handler has already been set to null.
        if (game.handler!=null)game.handler.schedule(new DispatchRunnable(this, 26), 1800);

    }
}
