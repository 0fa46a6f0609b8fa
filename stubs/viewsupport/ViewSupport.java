// Stand-in for ViewCompat support tables (used by DispatchRunnable).
package viewsupport;

import java.util.WeakHashMap;

public class ViewSupport {
    public static WeakHashMap viewMap;
}
