package app.ui;

import android.view.View;

/**
 * Click listener that does nothing.
 */
public final class EmptyClickListenerA implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // intentionally empty — consumes the tap
    }
}
