/*
 * Click listener whose onClick body is empty, so a click runs nothing.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener3 implements View.OnClickListener {
    @Override
    public void onClick(View view) {

    }
}
