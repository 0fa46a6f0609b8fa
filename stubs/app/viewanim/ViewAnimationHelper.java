// Stand-in for androidx core's insets-animation end dispatch (Impl21.dispatchOnEnd). The app registers no
// insets-animation callbacks, so no view has one to tell.
package app.viewanim;

import android.view.View;

public class ViewAnimationHelper {
    public static void onAnimationFinished(View view) {
    }
}
