/*
 * Positions a LinearLayout relative to an origin and slides it vertically over one second, then
 * hands the finished animation to an AnimatorEndCallback with kind 8. A positive delayMillis
 * places the layout computeItemWidth(30) above originY and animates TRANSLATION_Y to originY. Zero
 * or a negative value starts at originY and animates toward originY minus computeItemWidth(30).
 */
package app.achievement;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.LinearLayout;

import app.pellatix.ui.AnimatorEndCallback;

public final class ViewSlideTask implements Runnable {
    public final LinearLayout layout;
    public final int originX;
    public final int originY;
    public final long delayMillis;
    public final SaveManager owner;

    public ViewSlideTask(long delayMillis, LinearLayout layout, int originX, int originY, SaveManager owner) {
        this.delayMillis = delayMillis;
        this.layout = layout;
        this.originX = originX;
        this.originY = originY;
        this.owner = owner;
    }

    @Override
    public final void run() {
            long delayMillis = this.delayMillis;
            int originX = this.originX;
            int originY = this.originY;
            LinearLayout animationLayoutUpgrade = layout;
            // delayMillis is only compared with zero here; run does not wait on it.
            if (delayMillis > 0) {
                // The horizontal offset is computeItemWidth(7) in both branches, so only the
                // vertical start differs.
                animationLayoutUpgrade.setX(originX - GameUtils.computeItemWidth(7));
                animationLayoutUpgrade.setY(originY - GameUtils.computeItemWidth(30));
            } else {
                animationLayoutUpgrade.setX(originX - GameUtils.computeItemWidth(7));
                animationLayoutUpgrade.setY(originY);
            }
            ObjectAnimator trans;
            if (delayMillis > 0) {
                trans = ObjectAnimator.ofFloat(animationLayoutUpgrade, View.TRANSLATION_Y, new float[]{(float) originY});
            } else {
                trans = ObjectAnimator.ofFloat(animationLayoutUpgrade, View.TRANSLATION_Y, new float[]{(float) (originY - GameUtils.computeItemWidth(30))});
            }
            trans.setDuration(1000L);
            trans.addListener(new AnimatorEndCallback(this, 8));
            trans.start();
    }
}
