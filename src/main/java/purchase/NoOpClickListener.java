package purchase;

import android.view.View;

/**
 * Tap handler with an empty body; its view takes taps and nothing happens.
 */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    }
}
