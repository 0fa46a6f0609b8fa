package app.pellatix.ui;

import android.view.View;

/**
 * Keeps a dialog or screen in sticky immersive mode: when the system bars come back over the
 * owner's window, they are hidden again on its decor view.
 */
public final class DecorVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final Object owner;
    public final View decorView;
    public final int kind;

    /**
     * owner and kind are stored but never read; only decorView is used.
     */
    public DecorVisibilityListener(Object owner, View decorView, int kind) {
        this.owner = owner;
        this.decorView = decorView;
        this.kind = kind;
    }

    /**
     * Setting the flags triggers another call. That call finds the fullscreen bit set and does
     * nothing, so this does not loop.
     */
    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        // A cleared fullscreen bit means the bars are showing; 5894 is the immersive-sticky set
        // the dialogs start with (layout-stable, hide-navigation, fullscreen and their layout flags).
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            decorView.setSystemUiVisibility(5894);
        }
    }
}
