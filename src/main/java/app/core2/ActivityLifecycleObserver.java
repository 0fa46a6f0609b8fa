/*
 * Forwards activity pause and resume events to a GameState through its onPaused and onResumed. The
 * remaining callbacks only check their arguments for null, so every callback fails fast on a null
 * activity.
 */
package app.core2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {
    public final GameState tracker;

    public ActivityLifecycleObserver(GameState tracker) {
        // getClass serves as a null check, so a null tracker fails at construction rather than on
        // the first pause.
        tracker.getClass();
        this.tracker = tracker;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        activity.getClass();
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        activity.getClass();
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        activity.getClass();
        // Each activity pause reaches the tracker, whichever activity it is.
        this.tracker.onPaused();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        activity.getClass();
        this.tracker.onResumed();
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        activity.getClass();
        bundle.getClass();
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        activity.getClass();
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        activity.getClass();
    }
}
