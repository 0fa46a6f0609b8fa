package common;

/**
 * Close action of the home screen's resume dialog: closing the dialog is all it does, so it only
 * carries its kind.
 */
public final class NoOpAction {
    public final int kind;

    /**
     * Holds only its kind; creating one has no other effect.
     */
    public NoOpAction(int kind) {
        this.kind = kind;
    }
}
