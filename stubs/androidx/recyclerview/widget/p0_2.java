// Stand-in for the recyclerview library's ViewBoundsCheck callback (obfuscated p0_2): parent and child edges of a layout manager.
package androidx.recyclerview.widget;

import android.view.View;

public class p0_2 {
    /** 0 for the horizontal edges, 1 for the vertical ones. */
    public final int a;
    /** The layout manager (r0_2). */
    public final Object b;

    public p0_2(Object layoutManager, int orientation) {
        this.b = layoutManager;
        this.a = orientation;
    }

    /** Child start edge. */
    public int b(View child) {
        // Raw view edges; RecyclerView's own bounds check also counts item decorations and
        // margins.
        return a == 0 ? child.getLeft() : child.getTop();
    }

    /** Child end edge. */
    public int a(View child) {
        return a == 0 ? child.getRight() : child.getBottom();
    }

    /** Parent start edge. */
    public int d() {
        r0_2 manager = (r0_2) b;
        return a == 0 ? manager.view.getPaddingLeft() : manager.view.getPaddingTop();
    }

    /** Parent end edge. */
    public int c() {
        r0_2 manager = (r0_2) b;
        return a == 0 ? manager.view.getWidth() - manager.view.getPaddingRight()
                : manager.view.getHeight() - manager.view.getPaddingBottom();
    }
}
