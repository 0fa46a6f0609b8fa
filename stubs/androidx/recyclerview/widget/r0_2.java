// Stand-in for the recyclerview library's LayoutManager internals (obfuscated r0_2): its children by index.
package androidx.recyclerview.widget;

import android.view.View;
import android.view.ViewGroup;

public class r0_2 {
    public ViewGroup view;

    public View u(int index) {
        return view == null ? null : view.getChildAt(index);
    }
}
