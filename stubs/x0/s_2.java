// Stand-in for androidx.core OnApplyWindowInsetsListener under its obfuscated name (s_2).
package x0;

import android.view.View;

public interface s_2 {
    u1_2 h(View view, u1_2 insets);
}
