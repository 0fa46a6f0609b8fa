/*
 * Moves a KukariView along a path while a ValueAnimator runs, placing the view at the point that
 * matches the animation's progress.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.PathMeasure;

import app.ludo.KukariView;

public final class PathAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final PathMeasure pathMeasure;
    public final float[] position;
    public final float[] tangent;
    public final KukariView target;

    public PathAnimatorUpdateListener(PathMeasure pathMeasure, float[] position, float[] tangent, KukariView target) {
        this.pathMeasure = pathMeasure;
        this.position = position;
        this.tangent = tangent;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        PathMeasure pathMeasure = this.pathMeasure;
        float[] position = this.position;
        float[] tangent = this.tangent;
        KukariView target = this.target;
        // The distance along the path is its length times the animated fraction. For example, a
        // 400 px path at fraction 0.25 puts the view 100 px along it. The tangent is filled in but
        // not read here.
        pathMeasure.getPosTan(pathMeasure.getLength() * animation.getAnimatedFraction(), position, tangent);
        // setX and setY place the view's top-left corner, not its centre, on the path point.
        target.setX(position[0]);
        target.setY(position[1]);
    }
}
