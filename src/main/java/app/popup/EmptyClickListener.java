/*
 * Consumes taps without acting, as on the extra-coins blocking overlay.
 */
package app.popup;

public final class EmptyClickListener implements android.view.View.OnClickListener {
    @Override
    public void onClick(android.view.View view) {
        // no-op
    }
}
