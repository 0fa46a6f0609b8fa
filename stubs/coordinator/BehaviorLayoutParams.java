// Stand-in for CoordinatorLayout.LayoutParams (used by DispatchHolder).
package coordinator;

import android.view.ViewGroup.MarginLayoutParams;

public class BehaviorLayoutParams extends MarginLayoutParams {
    public Object behavior;

    public BehaviorLayoutParams(int i, int i2) {
        super(i, i2);
    }
}
