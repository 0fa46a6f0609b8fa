// Stand-in for the check box state the animated icon is tinted from: its tint list and current drawable state.
package tint;

import android.content.res.ColorStateList;

public class TintState {
    public ColorStateList tintList;
    public int[] drawableState;
}
