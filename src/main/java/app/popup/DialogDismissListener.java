/*
 * Runs the x4_2 call with the owner's homeScreen and then dismisses the given dialog, with no
 * debounce and no showing check.
 */
package app.popup;

import android.app.Dialog;
import android.view.View;

import com.google.android.gms.internal.ads.x4_2;

public final class DialogDismissListener implements View.OnClickListener {
    public final HomeSwipePopup owner;
    public final Dialog dialog;

    public DialogDismissListener(HomeSwipePopup owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        x4_2.f(owner.homeScreen).r(x4_2.m);
        dialog.dismiss();
    }
}
