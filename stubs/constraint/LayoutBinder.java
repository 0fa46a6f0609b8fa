// Stand-in for ConstraintLayout's layout attribute reader (used by AiPlayer).
package constraint;

import androidx.constraintlayout.widget.ConstraintLayout;

public class LayoutBinder {
    public void bind(ConstraintLayout constraintLayout) {
    }
}
