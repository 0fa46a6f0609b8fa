/*
 * A click listener whose onClick does nothing, so clicks on its view have no effect.
 */
package app.pellatix.ui;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // Intentionally empty.
    }
}
