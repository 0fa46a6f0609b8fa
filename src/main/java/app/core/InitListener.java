/*
 * Waits for Google Mobile Ads initialization to finish, then posts DispatchRunnable step 1 to the
 * manager's activity on the UI thread, ignoring the InitializationStatus; with a null or finishing
 * activity nothing is posted.
 */
package app.core;

import android.app.Activity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitListener implements OnInitializationCompleteListener {
    public final AdManager manager;
    public final InitCallback2 callback;

    public InitListener(AdManager manager, InitCallback2 callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Activity activity = this.manager.activity;
        if (activity != null && !activity.isFinishing()) {
            DispatchRunnable task = new DispatchRunnable(this, 1);
            activity.runOnUiThread(task);
        }
    }
}
