// Stand-in for AppSet's IAppSetIdCallback binder: completes the task source with the service's answer.
package appsetclient;

import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ServiceCallback extends Binder {
    public final TaskCompletionSource source;

    public ServiceCallback(TaskCompletionSource source) {
        this.source = source;
    }
}
