/*
 * Debounced click handler for a gift-list dialog. It runs the x4_2 call on the shared store,
 * clears the UiActionTask and closes the dialog if it is still showing.
 */
package app.ui;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.dorlario.pellatix.GiftStore;
import com.google.android.gms.internal.ads.x4_2;

import app.popup.UiActionTask;

public final class GiftClickListener2 implements View.OnClickListener {

    public final GiftListAdapter owner;
    public final UiActionTask action;
    public final Dialog dialog;

    public GiftClickListener2(GiftListAdapter owner, UiActionTask action, Dialog dialog) {
        this.owner = owner;
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        long currentTimeMillis = SystemClock.elapsedRealtime();
        // The store's lastActionTime is shared with other handlers. For example, a previous tap at
        // 10,000 ms and a new one at 10,150 ms gives 150 < 200, so the tap is ignored.
        if (currentTimeMillis - owner.store.lastActionTime >= 200) {
            owner.store.lastActionTime = SystemClock.elapsedRealtime();

            x4_2.f(owner.store).r(x4_2.m);

            action.clear();

            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
