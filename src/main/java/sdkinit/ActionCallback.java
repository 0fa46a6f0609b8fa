package sdkinit;

import com.unity3d.mediation.LevelPlayConfiguration;
import com.unity3d.mediation.LevelPlayInitError;
import com.unity3d.mediation.LevelPlayInitListener;

import adsdk.SdkCallback;

import app.core.AdManager;

/**
 * LevelPlay init listener of AdManager.initIronSource: tells the callback whether the IronSource
 * SDK started.
 */
public final class ActionCallback implements LevelPlayInitListener {
    /**
     * owner is not read in this listener.
     */
    public final AdManager owner;
    public final SdkCallback callback;

    public ActionCallback(AdManager owner, SdkCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onInitSuccess(LevelPlayConfiguration configuration) {
        // The configuration is not passed on; the callback only learns that the SDK started.
        callback.onSuccess();
    }

    @Override
    public final void onInitFailed(LevelPlayInitError error) {
        // The error details are dropped; the callback only learns that init failed.
        callback.onFail();
    }
}
