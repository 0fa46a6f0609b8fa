package app.tasks;

import android.content.Context;
import android.util.TypedValue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/**
 * Task handed to AdManager when it shows an ad. An interstitial ends with onVisibilityChanged:
 * true once it was dismissed, false when it could not be shown. A rewarded ad ends with runAction
 * when the reward was earned, and with onFinish when no ad could be shown or it closed without a
 * reward. A hook a task does not override does nothing.
 */
public abstract class BaseCardTask {

    public void onVisibilityChanged(boolean visible) {
    }

    public void onFinish() {
    }

    public void runAction() {
    }

    /**
     * The colour the context's theme gives attr, or defaultColor when the theme does not set it.
     */
    public static int resolveColor(Context context, int attr, int defaultColor) {
        TypedValue value = new TypedValue();
        // With resolveRefs true, references are followed, so value ends as the final colour or a
        // colour resource.
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return defaultColor;
        }
        // A colour resource is looked up; an inline colour is used as it is.
        if (value.resourceId != 0) {
            // Context.getColor needs API 23, and it throws if the resource id does not exist.
            return context.getColor(value.resourceId);
        }
        // For an inline colour, data holds the packed ARGB int, e.g. 0xFF000000 for opaque black.
        return value.data;
    }

    /**
     * Wraps handler in a proxy implementing the given boundary interface, so its calls go to
     * handler.
     */
    public static <T> T createProxy(Class<T> boundaryInterface, InvocationHandler handler) {
        // The proxy is defined in this class's loader; boundaryInterface must be an interface
        // visible from it, or newProxyInstance throws IllegalArgumentException.
        return boundaryInterface.cast(Proxy.newProxyInstance(BaseCardTask.class.getClassLoader(),
                new Class[]{boundaryInterface}, handler));
    }
}
