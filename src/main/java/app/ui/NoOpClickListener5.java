/*
 * Click listener that does nothing with any click it receives.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener5 implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
