// Stand-in for a library view that keeps the animators running on it (material's behaviour state), so they can be
// cancelled together.
package app.animation;

import android.animation.Animator;

import java.util.ArrayList;

public class AnimatorHost {
    public final ArrayList<Animator> runningAnimators = new ArrayList<>();
}
