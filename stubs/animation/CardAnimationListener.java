// Stand-in for WindowInsetsControllerCompat's API 30 implementation, built on a view.
package animation;

import android.view.View;

public class CardAnimationListener {
    public View view;

    public CardAnimationListener(View view) {
        this.view = view;
    }
}
