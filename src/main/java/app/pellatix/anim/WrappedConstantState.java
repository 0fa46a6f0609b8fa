/*
 * Drawable constant state that works in one of two modes fixed at construction. In mode 0 it wraps
 * another ConstantState: theme and configuration queries are forwarded, and each newDrawable
 * variant builds a DialogCallback whose delegate is a fresh drawable from the wrapped state, with
 * the delegate's callback set to the wrapper's callback field. Any other mode returns a
 * StateDrawable built around this state and reports no changing configurations.
 */
package app.pellatix.anim;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import drawables.StateDrawable;

public final class WrappedConstantState
extends Drawable.ConstantState {
    /**
     * 0 selects wrapping; any other value selects the StateDrawable path.
     */
    public final int mode;
    /**
     * In mode 0 this must be a Drawable.ConstantState, or the casts below throw.
     */
    public final Object wrapped;

    public WrappedConstantState(Object object, int n) {
        super();
        this.mode = n;
        this.wrapped = object;
    }

    @Override
    public boolean canApplyTheme() {
        switch (this.mode) {
            default: {
                return super.canApplyTheme();
            }
            case 0: 
        }
        return ((Drawable.ConstantState)this.wrapped).canApplyTheme();
    }

    @Override
    public final int getChangingConfigurations() {
        switch (this.mode) {
            default: {
                return 0;
            }
            case 0: 
        }
        return ((Drawable.ConstantState)this.wrapped).getChangingConfigurations();
    }

    @Override
    public final Drawable newDrawable() {
        int n = this.mode;
        if (n != 0) {
            return new StateDrawable(this);
        }
        // The delegate is attached after construction, and its callback is pointed at the wrapper
        // so the new drawable's updates reach the wrapper.
        DialogCallback drawable = new DialogCallback(null, 0);
        drawable.delegate = ((Drawable.ConstantState)this.wrapped).newDrawable();
        drawable.delegate.setCallback(drawable.callback);
        return drawable;
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        int n = this.mode;
        if (n != 0) {
            return new StateDrawable(this);
        }
        DialogCallback drawable = new DialogCallback(null, 0);
        drawable.delegate = ((Drawable.ConstantState)this.wrapped).newDrawable(resources);
        drawable.delegate.setCallback(drawable.callback);
        return drawable;
    }

    /**
     * For non-zero modes the platform default forwards to newDrawable(resources), which returns a
     * StateDrawable.
     */
    @Override
    public Drawable newDrawable(Resources resources, Resources.Theme theme) {
        switch (this.mode) {
            default: {
                return super.newDrawable(resources, theme);
            }
            case 0: 
        }
        DialogCallback dialogCallback = new DialogCallback(null, 0);
        dialogCallback.delegate = ((Drawable.ConstantState)this.wrapped).newDrawable(resources, theme);
        dialogCallback.delegate.setCallback(dialogCallback.callback);
        return dialogCallback;
    }
}
