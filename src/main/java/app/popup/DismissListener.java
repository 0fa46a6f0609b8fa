package app.popup;

/**
 * Forwards a dialog dismissal to the target; every mode value, including 0, ends in onClose.
 */
public final class DismissListener implements android.content.DialogInterface.OnDismissListener {
    public final int mode;
    public final DialogCallback target;

    public DismissListener(DialogCallback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onDismiss(android.content.DialogInterface dialog) {
        switch (mode) {
            case 0:
                target.onClose();
                break;

            default:
                target.onClose();
                break;
        }
    }
}
