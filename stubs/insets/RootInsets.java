// Stand-in for androidx ViewCompat.getRootWindowInsets (used by DispatchHolder): the insets dispatched to the view's
// hierarchy, or null when it is not attached.
package insets;

import android.view.View;
import android.view.WindowInsets;

public class RootInsets {
    public static SystemInsets get(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : new SystemInsets(insets);
    }
}
