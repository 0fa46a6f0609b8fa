// Stand-in for a GMS service-binding type (used by SignInTaskListener).
package service;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.tasks.Task;

public class ServiceBinder {
    public static Task bind(Context context, Intent intent, boolean z) {
        return null;
    }
}
