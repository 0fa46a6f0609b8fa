/*
 * Calls the target's onAction when the dialog it listens to is dismissed.
 */
package app.popup;

public final class DismissListener implements android.content.DialogInterface.OnDismissListener {
    public final int mode;
    public final ActionCallback target;

    public DismissListener(ActionCallback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onDismiss(android.content.DialogInterface dialog) {
        // Mode 0 and every other mode take the same path, so the mode value does not change the
        // outcome.
        switch (mode) {
            case 0:
                target.onAction();
                break;

            default:
                target.onAction();
                break;
        }
    }
}
