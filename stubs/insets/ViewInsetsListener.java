// Stand-in for androidx WindowInsetsCompat internals (used by ServiceHelper).
package insets;

import android.view.View;

public interface ViewInsetsListener {
    WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat windowInsetsCompat);
}
