// Stand-in for appcompat's AppCompatDelegateImpl: the fields its window-insets listener reads and writes.
package delegate;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class SystemUiListener2 {
    public Context context;
    /** The action mode bar whose top margin follows the insets. */
    public View actionModeView;
    public Rect tempRect1;
    public Rect tempRect2;
    public ViewGroup subDecor;
    /** The view drawn behind the status bar while the action mode bar is shown. */
    public View statusGuard;
    public boolean overlayActionMode;
}
