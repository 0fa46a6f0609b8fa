// Stand-in for the task appcompat ListPopupWindow runs a moment after a press inside the popup; here it closes the
// popup.
package app.widget;

import android.widget.PopupWindow;

public class DelayedDismissTask implements Runnable {
    public PopupWindow popup;

    @Override
    public void run() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }
}
