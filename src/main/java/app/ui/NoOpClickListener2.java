/*
 * Ignores every tap; setting it as a click listener still makes the view clickable.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener2 implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // no-op
    }
}
