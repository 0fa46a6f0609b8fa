// Stand-in for androidx WindowInsetsCompat.Impl (used by DispatchHolder): whether the insets were consumed.
package insets;

import android.view.WindowInsets;

public class InsetsImpl {
    public final WindowInsets insets;

    public InsetsImpl(WindowInsets insets) {
        this.insets = insets;
    }

    public boolean isConsumed() {
        return insets.isConsumed();
    }
}
