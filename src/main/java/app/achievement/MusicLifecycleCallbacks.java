/*
 * Counts started non-Splash activities so that app-wide calls happen only at the edges: x4_2.s
 * when the count rises to one and x4_2.m when it falls to zero. Each call is skipped while the
 * last stopped activity was changing configuration. Works as application-wide activity lifecycle
 * callbacks; a resumed HomeScreen also consumes the GameUtils.isVibrateOn flag once.
 */
package app.achievement;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.Splash;
import com.google.android.gms.internal.ads.x4_2;

public final class MusicLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Only onActivityStarted and onActivityStopped change it, both skipping Splash, so it stays
     * balanced as long as each start is paired with its stop.
     */
    public int startedCount = 0;
    /**
     * Written by each stop and read by the next start. A rotation's stop sets it true as the count
     * drops from 1 to 0, so x4_2.m is skipped, and the recreated activity's start back to 1 skips
     * x4_2.s.
     */
    public boolean changingConfig = false;

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Log.d("MusicLifeCycle", "onActivityCreated: " + activity);

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Log.d("MusicLifeCycle", "onActivityDestroyed: " + activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Log.d("MusicLifeCycle", "onActivityPaused: " + activity);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Log.d("MusicLifeCycle", "onActivityResumed: " + activity);
        if (activity instanceof HomeScreen)
            if (GameUtils.isVibrateOn) {
                // Cleared before the call so that later resumes do not repeat it.
                GameUtils.isVibrateOn = false;
                x4_2.p(activity.getApplicationContext(), true);
            }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Log.d("MusicLifeCycle", "onActivitySaveInstanceState: " + activity);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Log.d("MusicLifeCycle", "onActivityStarted: " + activity);
        if (activity instanceof Splash) {
            return;
        }
        Activity appContext = GameUtils.activity;

        startedCount++;

        boolean appInForeground = startedCount == 1;

        if (appInForeground && !changingConfig) {
            x4_2.s(activity.getApplicationContext());
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Log.d("MusicLifeCycle", "onActivityStopped: " + activity);
        if (activity instanceof Splash) {
            return;
        }
        changingConfig = activity.isChangingConfigurations();

        Activity appContext = GameUtils.activity;
        startedCount--;

        boolean appInBackground = startedCount == 0;

        if (appInBackground && !changingConfig) {
            x4_2.m();
        }
    }
}
