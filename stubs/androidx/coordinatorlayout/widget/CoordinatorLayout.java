// Stand-in for coordinatorlayout's CoordinatorLayout (not on the class path): a frame that keeps the last window insets.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    /** The last insets applied. */
    public Object n;
    /** Whether those insets have a top part to draw behind. */
    public boolean o;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
