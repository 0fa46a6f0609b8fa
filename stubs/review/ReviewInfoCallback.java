// Stand-in for Play Core's review-service callback: turns the store's answer into the ReviewInfo of the request.
package review;

import android.app.PendingIntent;
import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReviewInfoCallback {
    public final ReviewRequester requester;
    public final TaskCompletionSource source;

    public ReviewInfoCallback(ReviewRequester requester, TaskCompletionSource source, TaskCompletionSource callbackSource) {
        this.requester = requester;
        this.source = source;
    }

    public void onGetLaunchReviewFlowInfo(Bundle bundle) {
        synchronized (requester.service.lock) {
            requester.service.pendingSources.remove(source);
        }
        ReviewRequester.logger.info("onGetLaunchReviewFlowInfo");
        source.trySetResult(new PendingReviewInfo((PendingIntent) bundle.get("confirmation_intent"), bundle.getBoolean("is_review_no_op")));
    }
}
