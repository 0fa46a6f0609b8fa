/*
 * Keeps a view's system UI flags in step with the HomeScreen window. When a visibility change
 * leaves bit 4 clear, the home screen decor view's current flags are copied onto the view. Every
 * mode value runs the same code.
 */
package app.popup;

import android.view.View;

import com.dorlario.pellatix.HomeScreen;

public final class UiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    /**
     * Selects a switch branch; modes 0, 1, 2 and the default all act alike.
     */
    public final int mode;
    public final HomeScreen screen;
    public final View view;

    public UiVisibilityListener(View view, HomeScreen homeScreen, int i) {
        this.mode = i;
        this.view = view;
        this.screen = homeScreen;
    }

    @Override
    public final void onSystemUiVisibilityChange(int i) {
        switch (this.mode) {
            default:
                if ((i & 4) == 0) {
                    int systemUiVisibility = this.screen.getWindow().getDecorView().getSystemUiVisibility();
                    this.view.setSystemUiVisibility(systemUiVisibility);
                }
                return;
            case 0:
                if ((i & 4) == 0) {
                    int systemUiVisibility = this.screen.getWindow().getDecorView().getSystemUiVisibility();
                    this.view.setSystemUiVisibility(systemUiVisibility);
                }
                return;
            case 1:
                if ((i & 4) == 0) {
                    int systemUiVisibility = this.screen.getWindow().getDecorView().getSystemUiVisibility();
                    this.view.setSystemUiVisibility(systemUiVisibility);
                }
                return;
            case 2:
                if ((i & 4) == 0) {
                    int systemUiVisibility = this.screen.getWindow().getDecorView().getSystemUiVisibility();
                    this.view.setSystemUiVisibility(systemUiVisibility);
                }
                return;
        }
    }
}
