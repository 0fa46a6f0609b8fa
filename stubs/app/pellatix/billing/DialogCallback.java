// Stand-in for the Measurement SDK's config (zzag-like): answers whether a boolean flag is on for an app.
package app.pellatix.billing;

public class DialogCallback {
    /** The flag's own value; the app id selects no override here. */
    public boolean isEnabled(String appId, EventChestDialog.Flag flag) {
        return (Boolean) flag.get(null);
    }
}
