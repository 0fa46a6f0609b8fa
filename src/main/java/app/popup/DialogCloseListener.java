package app.popup;

import android.os.SystemClock;
import android.view.View;

import app.ui.HomeScreenTask;
import com.google.android.gms.internal.ads.EventLogger;

/**
 * Closes an AlertPopup and then notifies the callback, ignoring taps within 800 ms of the last.
 */
public final class DialogCloseListener implements View.OnClickListener {
    public final AlertPopup dialog;
    public final HomeScreenTask closeCallback;

    public DialogCloseListener(AlertPopup dialog,HomeScreenTask cb) {
        this.dialog = dialog;
        closeCallback = cb;
    }

    @Override
    public void onClick(View v) {
        long currentTimeMillis = SystemClock.elapsedRealtime();
        AlertPopup alertPopup = this.dialog;
        // Ignore taps that come too soon after the previous one.
        if (currentTimeMillis - alertPopup.lastClickTime < 800) {
            return;
        }
        alertPopup.lastClickTime = SystemClock.elapsedRealtime();
        EventLogger.getInstance(alertPopup.activity).record(EventLogger.CLICK);
        // Dismiss runs before onClose, so the callback sees the popup already closed.
        alertPopup.dismiss();
        closeCallback.onClose();
    }
}
