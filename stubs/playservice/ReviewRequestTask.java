// Stand-in for Play Core's review request to the Play Store: the store answers that no review dialog is to be shown.
package playservice;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

import review.ReviewInfoCallback;

public final class ReviewRequestTask implements Runnable {
    public final ReviewSessionState service;
    public final TaskCompletionSource source;
    public final ReviewInfoCallback callback;

    public ReviewRequestTask(ReviewSessionState service, TaskCompletionSource source, TaskCompletionSource callbackSource, ReviewInfoCallback callback) {
        this.service = service;
        this.source = source;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Without confirmation_intent, the resulting pendingIntent is null.
        Bundle answer = new Bundle();
        answer.putBoolean("is_review_no_op", true);
        callback.onGetLaunchReviewFlowInfo(answer);
    }
}
