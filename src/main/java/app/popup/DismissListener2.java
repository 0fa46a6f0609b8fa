package app.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import app.achievement.GameUtils;
import app.core.AdManager;
import app.core.NativeAdHolder;
import purchase.BillingPurchaseHelper;
import utility.GamePreferences;

//-- KEY: POPUP DISMISS
//--     Fires when dialog closes and performs cleanup or refresh actions
//-- APPLIED TO: SettingsDialog, PromoDialog, WinLossDialog
public final class DismissListener2 implements DialogInterface.OnDismissListener {

    // KEY: TYPE ROUTER
    // Switches between dismiss behaviors based on popup type
    public final int kind;

    // KEY: HOST DIALOG
    // Dialog instance being dismissed
    public final Dialog dialog;

    // KEY: OWNER
    // Holds Activity or callback reference depending on type
    public final Object owner;

    /**
     * The kind value decides how owner and dialog are cast in onDismiss, so each caller must pass
     * the pair that matches its kind or a ClassCastException follows.
     */
    public DismissListener2(Dialog dialog, Object owner, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Every kind other than 0 and 1 is treated as the win/loss case, so an unexpected kind
        // still casts owner to UiActionTask.
        switch (kind) {

            // KEY: SETTINGS DISMISS
            // Reloads the native ad once when the settings dialog's flag is set
            case 0: {
                SettingsDialog dialog1 = (SettingsDialog) dialog;
                if (dialog1.dismissing
                        && GamePreferences.instance != null) {
                    // The flag is cleared before reloading so a repeated dismiss does not reload
                    // the native ad a second time.
                    dialog1.dismissing = false;
                    Activity activity = (Activity) owner;
                    AdManager adManagerHelper = GameUtils.getSharedHelper(activity, activity.getApplicationContext());
                    NativeAdHolder nativeAdHolder = adManagerHelper.nativeAd;
                    if (nativeAdHolder != null) {
                        if (nativeAdHolder.nativeAd != null) {
                            // The old ad is destroyed and its listener dropped before loading, so
                            // the holder never keeps two live ads.
                            nativeAdHolder.nativeAd.destroy();
                            nativeAdHolder.nativeAd = null;
                            nativeAdHolder.nativeListener = null;
                        }
                        nativeAdHolder.loadNativeAd();
                    } else {
                        // With no holder yet, a fresh one is built from the shared helper's own
                        // activity and context, not from this owner.
                        adManagerHelper.nativeAd = new NativeAdHolder(adManagerHelper.activity, adManagerHelper.context);
                        adManagerHelper.nativeAd.loadNativeAd();
                    }
                }
                break;
            }

            // KEY: REMOVE ADS DISMISS
            // Cleans up billing resources when purchase dialog closes
            case 1: {
                PromoDialog dialog1 = (PromoDialog) dialog;
                // Billing teardown errors are swallowed so the owner callback after this block
                // still runs.
                try {
                    BillingPurchaseHelper billingPurchaseHelper = dialog1.purchaseHelper;
                    if (billingPurchaseHelper != null) {
                        billingPurchaseHelper.destroyBillingClient();
                        // Clearing the field stops a later dismiss from destroying the same
                        // billing client twice.
                        dialog1.purchaseHelper = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((ActionCallback) owner).onAction();
                break;
            }

            // KEY: WIN LOSS DISMISS
            // Updates callback state when result dialog closes
            default: {
                ((UiActionTask) owner).setActive(((WinLossDialog) dialog).claimed);
            }
        }
    }
}
