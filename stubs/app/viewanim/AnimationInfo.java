// Stand-in for androidx core's insets-animation record (WindowInsetsAnimationCompat.Impl21): the animation whose
// progress the animator drives.
package app.viewanim;

import androidx.core.view.WindowInsetsAnimationCompat;

public class AnimationInfo {
    public WindowInsetsAnimationCompat animation;
}
