/*
 * Click listener with an empty handler; attached clicks have no effect.
 */
package app.ui;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    }
}
