/*
 * Created by AdManager's constructor together with a TaskRunner started on a new thread; onSuccess
 * posts DispatchRunnable step 0 to the UI thread and keeps the manager, activity, context and
 * HomeScreenAction for that step.
 */
package app.core;

import android.app.Activity;
import android.content.Context;

import adsdk.SdkCallback;

import app.ui.HomeScreenAction;

public final class InitCallback2 extends SdkCallback {
    public final AdManager manager;
    public final Activity activity;
    public final Context context;
    public final HomeScreenAction callback;

    public InitCallback2(AdManager manager, Activity activity, Context context, HomeScreenAction callback) {
        this.manager = manager;
        this.activity = activity;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onSuccess() {
        Activity activity = this.activity;
        // With a null or finishing activity nothing is posted, and the success is dropped.
        if (activity != null && !activity.isFinishing()) {
            DispatchRunnable task = new DispatchRunnable(this, 0);
            activity.runOnUiThread(task);
        }
    }
}
