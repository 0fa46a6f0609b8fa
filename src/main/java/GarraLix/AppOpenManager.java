package GarraLix;

import app.achievement.GameUtils;
import app.core.AppOpenLoadCallback;
import app.core.FullScreenCallback;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;
import com.dorlario.pellatix.Splash;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import utility.GamePreferences;

/**
 * Shows an app-open ad when the process returns to the foreground, tracking the started or resumed
 * activity so the ad has a host, and keeping at most one loaded ad that counts as fresh for 4
 * hours.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {


    public final GamePreferences preferences;

    public AppOpenAd appOpenAd = null;
    public Activity currentActivity = null;

    public boolean isLoading = false;
    public boolean isAdShowing = false;

    public long loadTime = 0;

    public AppOpenManager(GamePreferences preferences) {
        this.preferences =  preferences;
        // Registered for per-activity callbacks and, below, for process lifecycle events, so
        // onStart fires on process foreground, not per activity.
        preferences.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        appOpenAd = null;
        // The first load starts at construction, so an ad may be ready by the first return to the
        // foreground.
        loadAd();
    }

    public final void loadAd() {
        // isLoading guards against a second request while one is in flight; the load callback is
        // expected to clear it.
        if (!GameUtils.isCardsDealt && !isLoading) {

            // A loaded ad younger than 4 hours (14,400,000 ms) is kept; an older one is replaced
            // by a new request.
            if (appOpenAd != null && new Date().getTime() - loadTime < TimeUnit.HOURS.toMillis(4))
                return;
            if (GamePreferences.isNetworkAvailable(preferences.getApplicationContext()) && !GamePreferences.isAdFree()) {
                isLoading = true;
                AdRequest request = new AdRequest.Builder().build();
                AppOpenAd.load(
                        preferences,preferences.getResources().getString(R.string.id_google_app_open_ad), request, new AppOpenLoadCallback(this));
            }
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // The splash screen never shows the ad.
        if (currentActivity instanceof Splash)
            return;
        // Any open table session, or sound or vibration switched on, suppresses the ad entirely,
        // and no reload is started either.
        if ((GameUtils.tableSession != null && GameUtils.tableSession.isShowing())|| (GameUtils.isSoundOn|| GameUtils.isVibrateOn))
        {
            return;
        }

        Log.d("AppOpenManager__", "current activity: " + currentActivity);
        // A game-over or paused state consumes this foreground event without showing; only
        // isGameOver is reset here, so isPaused keeps blocking.
        if (GameUtils.isGameOver || GameUtils.isPaused) {
            GameUtils.isGameOver = false;
        } else {
            if (!GamePreferences.isAdFree()) {
                // Same 4-hour freshness rule as loadAd; at exactly 4 hours the ad counts as
                // expired.
                if (GameUtils.isCardsDealt || isAdShowing || appOpenAd == null || new Date().getTime() - loadTime >= TimeUnit.HOURS.toMillis(4)) {
                    Log.d("AppOpenManager__", "Can not show ad.");
                    // Load a new ad when the current one cannot be shown.
                    loadAd();
                } else {
                    Log.d("AppOpenManager__", "Will show ad.");
                    appOpenAd.setFullScreenContentCallback(new FullScreenCallback(this, 0));
                    // Immersive mode is requested only on API 35 and above.
                    if (Build.VERSION.SDK_INT >= 35) {
                        appOpenAd.setImmersiveMode(true);
                    }
                    // currentActivity comes from the activity callbacks and is cleared on any
                    // destroy, so it may be null here.
                    appOpenAd.show(currentActivity);
                }
            }
        }
        Log.d("AppOpenManager__", "onStart");
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Log.d("AppOpenManager__", "onActivityCreated: ");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Log.d("AppOpenManager__", "onActivityStarted: ");
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Log.d("AppOpenManager__", "onActivityResumed: ");
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Log.d("AppOpenManager__", "onActivityStopped: ");

    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Log.d("AppOpenManager__", "onActivityPaused: ");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Log.d("AppOpenManager__", "onActivitySaveInstanceState: ");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Log.d("AppOpenManager__", "onActivityDestroyed: ");
        // Leaving the home screen drops the loaded ad, so the next load fetches a fresh one.
        if (activity instanceof HomeScreen)
            appOpenAd = null;
        currentActivity = null;
    }
}
