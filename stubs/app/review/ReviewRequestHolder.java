// Stand-in for Play Core review's launch-flow callback stub (RemoteStub version 4): the manager, logger and task it completes.
package app.review;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.reviewservice.ReviewSessionState;
import app.rpc.RemoteStub;

public abstract class ReviewRequestHolder extends RemoteStub {
    public final Manager manager;
    public final Logger logger;
    public final TaskCompletionSource completionSource;

    public ReviewRequestHolder(Manager manager, Logger logger, TaskCompletionSource completionSource) {
        super("com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback", 4);
        this.manager = manager;
        this.logger = logger;
        this.completionSource = completionSource;
    }

    /** The review manager side: its service session, null when not bound. */
    public static class Manager {
        public ReviewSessionState session;
    }

    /** Play Core's tagged logger. */
    public static class Logger {
        public final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void log(String message) {
            android.util.Log.i(tag, message);
        }
    }
}
