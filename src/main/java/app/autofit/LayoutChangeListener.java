/*
 * Layout listener whose kind picks the action: kind 0 re-runs resizeText on the AutofitHelper held
 * in target.
 */
package app.autofit;

import android.view.View;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 0:
                ((AutofitHelper) this.target).resizeText();
                return;
            default:
                // Any other kind throws a NullPointerException, since throwing null raises one.
                throw null;
        }
    }
}
