// Stand-in for material's HideViewOnScrollBehavior (material is not on the class path): the running slide animation.
package com.google.android.material.behavior;

import android.view.ViewPropertyAnimator;

public class HideViewOnScrollBehavior {
    public ViewPropertyAnimator currentAnimator;
}
