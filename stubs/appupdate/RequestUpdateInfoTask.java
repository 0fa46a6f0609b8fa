// Stand-in for Play Core's update-service requests: kind 0 asks for the update info, kind 1 completes a downloaded update, kind 2 runs another request on the service connection.
package appupdate;

import com.google.android.gms.tasks.TaskCompletionSource;

import updatecore.BoundServiceConnection;

public final class RequestUpdateInfoTask implements Runnable {
    public final int kind;
    public final Object target;
    public final TaskCompletionSource source;
    public final String packageName;
    public final Runnable inner;

    public RequestUpdateInfoTask(UpdateServiceClient client, TaskCompletionSource source, String packageName, TaskCompletionSource callbackSource) {
        this.kind = 0;
        this.target = client;
        this.source = source;
        this.packageName = packageName;
        this.inner = null;
    }

    public RequestUpdateInfoTask(UpdateServiceClient client, TaskCompletionSource source, TaskCompletionSource callbackSource, String packageName, int kind) {
        this.kind = kind;
        this.target = client;
        this.source = source;
        this.packageName = packageName;
        this.inner = null;
    }

    public RequestUpdateInfoTask(BoundServiceConnection connection, TaskCompletionSource source, TaskCompletionSource callbackSource, Runnable inner, int kind) {
        this.kind = kind;
        this.target = connection;
        this.source = source;
        this.packageName = null;
        this.inner = inner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                source.trySetResult(((UpdateServiceClient) target).requestUpdateInfo(packageName));
                break;
            // Kind 1 only logs and completes with null; Play Core first sends the complete-update
            // request to the update service.
            case 1:
                UpdateServiceClient.logger.info("onCompleteUpdate(%s)", packageName);
                source.trySetResult(null);
                break;
            default:
                inner.run();
                break;
        }
    }
}
