// Stand-in for ConstraintLayout ConstraintSet parsing (used by ReviewManager).
package constraints;

import android.content.Context;
import android.util.AttributeSet;

public class ConstraintEntry {
    public Object customAttributes;
    public Layout layout;
    public Motion motion;
    public PropertySet propertySet;
    public Transform transform;
    public Object viewId;

    /** The layout part of a constraint, filled from XML attributes. */
    public static class Layout {
        public int helperType;
        public boolean isGuideline;

        /**
         * Empty here; ConstraintSet reads the layout values from the attribute set.
         */
        public void fill(Context context, AttributeSet attributeSet) {
        }
    }

    /** The motion part of a constraint, filled from XML attributes. */
    public static class Motion {
        public void fill(Context context, AttributeSet attributeSet) {
        }
    }

    /** The propertySet part of a constraint, filled from XML attributes. */
    public static class PropertySet {
        public void fill(Context context, AttributeSet attributeSet) {
        }
    }

    /** The transform part of a constraint, filled from XML attributes. */
    public static class Transform {
        public void fill(Context context, AttributeSet attributeSet) {
        }
    }
}
