// Stand-in for androidx ViewCompat's insets support (used by DispatchHolder).
package insets;

import android.view.View;
import android.view.WindowInsets;
import java.util.WeakHashMap;

public class ViewInsetsSupport {
    public static WeakHashMap viewMap;

    /** Lets the view apply the insets itself and returns what it leaves. */
    public static SystemInsets dispatchApplyWindowInsets(View view, SystemInsets insets) {
        // This calls onApplyWindowInsets, which skips any set listener and the children, unlike
        // ViewCompat, which calls dispatchApplyWindowInsets.
        WindowInsets result = view.onApplyWindowInsets(insets.insets);
        return result == null ? null : new SystemInsets(result);
    }
}
