/*
 * Tap handler with an empty body. Set on the purchase overlay, it makes the overlay take taps, so
 * views beneath it do not get them.
 */
package purchase;

import android.view.View;

public final class BackdropClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    }
}
