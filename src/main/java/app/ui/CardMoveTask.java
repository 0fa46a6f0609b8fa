/*
 * Animates card views gathered from a list of TitledList groups toward one window point and fades
 * each of them out. Each card gets its own AnimatorSet and a GameAnimatorListener that receives
 * this task and the card. In mode 0 the duration follows the stored speed, and once every
 * animation has started, runAndWait() is called on the game held by the PlayingDealTask callback.
 * Any other mode uses a fixed 320 ms and never touches the callback.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import app.achievement.TitledList;
import app.pellatix.ui.GameAnimatorListener;

import java.util.ArrayList;

import utility.GamePreferences;

// moves every card view of the groups to the target point while fading it out.
public final class CardMoveTask implements Runnable {

    public final Runnable callback;
    /**
     * Raw list whose elements are cast to TitledList in run(), and each group's items must be
     * Views, or the cast fails.
     */
    public final ArrayList groups;
    public final float targetX;
    public final float targetY;

    /**
     * 0 selects the speed-scaled path, which needs a PlayingDealTask callback; every other value
     * selects the fixed 320 ms path.
     */
    public final int mode;
    public CardMoveTask(Runnable callback, ArrayList groups, float targetX, float targetY, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.groups = groups;
        this.targetX = targetX;
        this.targetY = targetY;
    }

    @Override
    public void run() {
        switch (mode){
            case 0:
                for (int i = 0; i < groups.size(); i++){
                    for (int j = 0; j < ((TitledList) groups.get(i)).items.size(); j++){
                        View card = (View) ((TitledList) groups.get(i)).items.get(j);
                        ObjectAnimator translationX = ObjectAnimator.ofFloat(card, View.X, targetX);
                        ObjectAnimator translationY = ObjectAnimator.ofFloat(card, View.Y, targetY);
                        ObjectAnimator alpha = ObjectAnimator.ofFloat(card, View.ALPHA, 0f);
                        final AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(translationX, translationY, alpha);
                        // The duration scales with the stored speed value, so a value of 0.5
                        // gives 200 ms and 0 makes the move instant.
                        animatorSet.setDuration((long) (GamePreferences.getSpeed() * 400f));
                        animatorSet.start();
                        animatorSet.addListener(new GameAnimatorListener(3,this ,card));
                    }
                }
                ((PlayingDealTask)callback).playing.runAndWait();
                break;
            default:
                for (int i = 0; i < groups.size(); i++){
                    for (int j = 0; j < ((TitledList) groups.get(i)).items.size(); j++){
                        View card = (View) ((TitledList) groups.get(i)).items.get(j);
                        ObjectAnimator translationX = ObjectAnimator.ofFloat(card, View.X, targetX);
                        ObjectAnimator translationY = ObjectAnimator.ofFloat(card, View.Y, targetY);
                        ObjectAnimator alpha = ObjectAnimator.ofFloat(card, View.ALPHA, 0f);
                        final AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(translationX, translationY, alpha);
                        // Fixed length that does not depend on the stored speed value.
                        animatorSet.setDuration(320);
                        animatorSet.start();
                        animatorSet.addListener(new GameAnimatorListener(5,this ,card));
                    }
                }
                break;
        }

    }
}
