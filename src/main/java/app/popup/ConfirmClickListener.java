/*
 * Confirms an AlertPopup: the ActionCallback runs first and the popup is dismissed after, so the
 * action still runs while the dialog is showing.
 */
package app.popup;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final AlertPopup dialog;
    public final ActionCallback listener;

    public ConfirmClickListener(AlertPopup dialog, ActionCallback listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        this.listener.onAction();
        this.dialog.dismiss();
    }
}
