/*
 * Tap handler with an empty body, so the view it is set on takes taps and does nothing.
 */
package app.dialogs;

import android.view.View;

public final class IgnoreClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
