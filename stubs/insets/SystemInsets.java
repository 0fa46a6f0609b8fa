// Stand-in for androidx WindowInsetsCompat (used by DispatchHolder): the framework's window insets.
package insets;

import android.view.WindowInsets;

public class SystemInsets {
    public final WindowInsets insets;
    public final InsetsImpl impl;

    public SystemInsets(WindowInsets insets) {
        this.insets = insets;
        this.impl = new InsetsImpl(insets);
    }

    public int getTop() {
        return insets.getSystemWindowInsetTop();
    }

    public int getLeft() {
        return insets.getSystemWindowInsetLeft();
    }

    public int getRight() {
        return insets.getSystemWindowInsetRight();
    }

    public int getBottom() {
        return insets.getSystemWindowInsetBottom();
    }

    /** A copy with the system window insets replaced. */
    public SystemInsets replaceInsets(int left, int top, int right, int bottom) {
        return new SystemInsets(insets.replaceSystemWindowInsets(left, top, right, bottom));
    }
}
