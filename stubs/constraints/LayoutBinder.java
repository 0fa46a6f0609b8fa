// Stand-in for ConstraintLayout ConstraintSet parsing (used by ReviewManager).
package constraints;

import android.content.Context;
import android.util.AttributeSet;
import java.util.HashMap;

public class LayoutBinder {
    public HashMap entries;

    /**
     * Always null here; ConstraintSet returns a filled constraint.
     */
    public static ConstraintEntry readConstraint(Context context, AttributeSet attributeSet, boolean z) {
        return null;
    }
}
