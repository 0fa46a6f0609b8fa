// Stand-in for androidx.core HandlerCompat.Api28: an asynchronous handler on a looper.
package compat;

import android.os.Handler;
import android.os.Looper;

public class ConvertClickListener {
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
