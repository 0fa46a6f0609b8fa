package adsdk;

/**
 * Told how an ad SDK step ended: onSuccess when the SDK started or an ad is loaded and ready,
 * onFail otherwise (offline, ads removed, load or start failed). A hook a callback does not
 * override does nothing.
 */
public abstract class SdkCallback {

    /**
     * Both hooks are empty, so a callback overrides only the outcome it cares about.
     */
    public void onFail() {
    }

    public void onSuccess() {
    }
}
