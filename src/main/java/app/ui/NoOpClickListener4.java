package app.ui;

import android.view.View;

/**
 * Click listener that performs no action.
 */
public final class NoOpClickListener4 implements View.OnClickListener {
    /**
     * Setting this listener still marks the view clickable, so taps stop here.
     */
    @Override
    public void onClick(View v) {
        // Intentionally empty
    }
}
