// Stand-in for a library list of pending animators; an animator leaves it when it ends.
package app.collection;

import android.animation.Animator;

import java.util.ArrayList;

public class AnimatorList extends ArrayList<Animator> {
}
