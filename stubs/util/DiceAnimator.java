// Stand-in for AppSet's per-process app set id store (util.AppSetIdProvider) under the name HelperHolder gives it:
// one instance per process, built from the application context.
package util;

import android.content.Context;

public class DiceAnimator extends AppSetIdProvider {
    public static DiceAnimator instance;
    public final Context context;

    public DiceAnimator(Context context) {
        this.context = context;
    }
}
