// Stand-in for WindowInsetsControllerCompat's pre-API-30 implementation, built on a view.
package settings;

import android.view.View;

public class ViewHelper {
    public ViewHelper(View view) {
    }
}
