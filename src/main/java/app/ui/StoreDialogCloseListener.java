/*
 * Closes a store dialog when tapped, after running the x4_2 call on the adapter's GiftStore.
 * PurchaseClickListener2 attaches it to the confirmation dialog's close button.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.google.android.gms.internal.ads.x4_2;

/**
 * Click Listener Class
 * Handles View click.
 */
public final class StoreDialogCloseListener implements View.OnClickListener {
    public final GiftListAdapter owner;
    public final Dialog dialog;

    public StoreDialogCloseListener(GiftListAdapter owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        x4_2.f(owner.store).r(x4_2.m);
        dialog.dismiss();
    }
}
