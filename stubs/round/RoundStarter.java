// Stand-in for the library owner of a start animator that AnimationStepListener's default kind prepares and then
// starts.
package round;

import android.animation.Animator;

public abstract class RoundStarter {
    public Animator startAnimator;

    public abstract void prepare();
}
