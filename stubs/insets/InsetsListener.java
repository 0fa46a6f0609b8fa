// Stand-in for androidx WindowInsetsCompat internals (used by DispatchHolder).
package insets;

import android.view.View;

public interface InsetsListener {
    SystemInsets onApplyWindowInsets(View view, SystemInsets systemInsets);
}
