package com.ironsource.sdk.controller;

import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * Scrolls a horizontal scroll view so the target view starts at its left edge; posted by the event
 * popup once layout has placed the target. The flag asks for a smooth scroll instead of a jump.
 */
public final class z_2 implements Runnable {
    public final HorizontalScrollView scrollView;
    public final View target;
    public final boolean smooth;

    public z_2(HorizontalScrollView scrollView, View target, boolean smooth) {
        this.scrollView = scrollView;
        this.target = target;
        this.smooth = smooth;
    }

    @Override
    public final void run() {
        // The target may sit inside the scroll view's content layout, so its offsets are summed up to
        // the scroll view.
        int x = 0;
        View view = this.target;
        while (view != null && view != this.scrollView) {
            // getLeft is relative to the parent, so the sum is the target's offset inside the
            // scroll view. A left of 120 inside a child at 8 gives 128.
            x += view.getLeft();
            // Stops at the root if the chain never meets the scroll view.
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (this.smooth) {
            // A y of 0 keeps the vertical position.
            this.scrollView.smoothScrollTo(x, 0);
        } else {
            this.scrollView.scrollTo(x, 0);
        }
    }
}
