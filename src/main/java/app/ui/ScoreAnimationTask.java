/*
 * Plays a coin-gain effect on a scoreboard dialog when clear() runs. It hides the overlay, builds
 * a coin label for the points, and adds it to the container at the anchor's window position,
 * shifted right. The label then slides vertically toward the target label for 1000 ms after a 200
 * ms delay, and RemoveViewAnimatorListener receives it. Meanwhile the badge pops and shrinks away
 * over 500 ms.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import animation.CoinLabelBuilder;

import app.achievement.GameUtils;
import app.achievement.SaveManager;
import app.pellatix.ui.RemoveViewAnimatorListener;

import utility.GamePreferences;

public final class ScoreAnimationTask extends SaveManager {
    public final FrameLayout badge;
    public final ScoreboardDialog host;
    public final FrameLayout overlay;
    public final long points;
    public final TextView label;
    public final FrameLayout container;
    public final FrameLayout anchor;

    public ScoreAnimationTask(ScoreboardDialog parent, FrameLayout overlay, long points, TextView label, FrameLayout container, FrameLayout anchor, FrameLayout badge) {
        host = parent;
        this.overlay = overlay;
        this.points = points;
        this.label = label;
        this.container = container;
        this.anchor = anchor;
        this.badge = badge;
    }

    @Override
    public final void clear() {
        overlay.setVisibility(View.GONE);
        LinearLayout floatingLayout = new CoinLabelBuilder(host.activity, false).buildLabel(points, label);

        container.addView(floatingLayout);
        floatingLayout.setAlpha(1f);
        // Only Y is animated afterwards, so the label keeps this 1.4 scale and its starting X for
        // the whole slide.
        floatingLayout.setScaleX(1.4f);
        floatingLayout.setScaleY(1.4f);

        int[] fromPos = new int[2];
        anchor.getLocationInWindow(fromPos);

        // setX and setY are relative to the container, while the positions come from
        // getLocationInWindow. The label therefore lines up with the anchor only when the
        // container begins at the window origin.
        floatingLayout.setX(fromPos[0] + ScoreboardDialog.getAppropriateValue(13));
        floatingLayout.setY(fromPos[1]);

        int[] toPos = new int[2];
        label.getLocationInWindow(toPos);

        // The end Y is the target label's window top, raised by 13 units, where one unit is the
        // screen height divided by computeLayoutHeight(2.0F).
        ObjectAnimator scrollAnim = ObjectAnimator.ofFloat(floatingLayout, View.Y, toPos[1] - 13 * GamePreferences.getScreenHeight() / GameUtils.computeLayoutHeight(2.0F));
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(scrollAnim);
        animSet.setDuration(1000);
        animSet.setStartDelay(200);
        animSet.setInterpolator(new LinearInterpolator());
        animSet.start();
        // The listener is attached after start(). It still hears the end, which arrives about 1200
        // ms later once the delay and duration have run.
        animSet.addListener(new RemoveViewAnimatorListener(floatingLayout, 2));

        // The keyframes 1, 1.2 and 0 are spread evenly with a linear interpolator. Over 500 ms the
        // badge grows for 250 ms, then shrinks to nothing for 250 ms.
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(badge, View.SCALE_X, 1f, 1.2f, 0f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(badge, View.SCALE_Y, 1f, 1.2f, 0f);
        AnimatorSet setScale = new AnimatorSet();
        setScale.playTogether(scaleXAnim, scaleYAnim);
        setScale.setDuration(500);
        setScale.setInterpolator(new LinearInterpolator());
        setScale.start();
    }
}
