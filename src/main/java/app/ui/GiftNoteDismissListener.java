/*
 * Close-button handler for the gift-store note dialog: it makes the x4_2 call on the store
 * activity, then dismisses the dialog it was given.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.dorlario.pellatix.GiftStore;
import com.google.android.gms.internal.ads.x4_2;

public final class GiftNoteDismissListener implements View.OnClickListener {

    public final Dialog dialog;
    public final GiftStore store;
    public GiftNoteDismissListener(GiftStore store, Dialog dialog) {
        this.store = store;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        x4_2.f(store).r(x4_2.m);
        dialog.dismiss();
    }
}
