// Stand-in for appcompat ListPopupWindow as its touch interceptor reads it: the popup, the handler and the task a
// press inside the popup schedules.
package app.widget;

import android.os.Handler;
import android.widget.PopupWindow;

public class PopupHoldController {
    public PopupWindow popup;
    public Handler handler;
    public DelayedDismissTask dismissTask;
}
