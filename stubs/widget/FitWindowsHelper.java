// Stand-in for AppCompat widget helpers (used by DispatchHolder).
package widget;

import java.lang.reflect.Method;

public class FitWindowsHelper {
    public static Method computeMethod;
    public static boolean lookedUp;
}
