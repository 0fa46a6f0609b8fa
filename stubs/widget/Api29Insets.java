// Stand-in for AppCompat widget helpers (used by DispatchHolder).
package widget;

import android.graphics.Rect;
import android.view.ViewGroup;

public class Api29Insets {
    public static void computeSystemWindowInsets(ViewGroup viewGroup, Rect rect, Rect rect2) {
    }
}
