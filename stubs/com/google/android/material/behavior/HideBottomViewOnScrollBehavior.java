// Stand-in for material's HideBottomViewOnScrollBehavior (material is not on the class path): the running slide animation.
package com.google.android.material.behavior;

import android.view.ViewPropertyAnimator;

public class HideBottomViewOnScrollBehavior {
    public ViewPropertyAnimator currentAnimator;
}
