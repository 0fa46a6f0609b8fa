package androidx.fragment.app;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.dialogs.RewardAdDialog;
import app.pellatix.ui.ScorecardDialog;

/**
 * Receives the in-app review request and, when it succeeded, launches the review flow over the
 * dialog's activity. Kind 13 is the 29 Card scorecard, kind 17 the Ludo reward dialog; a failed
 * request shows nothing.
 */
public final class x0_2 implements OnCompleteListener {
    public final Object dialog;
    public final int kind;

    public x0_2(Object dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        // A failed request shows nothing, and the dialog stays as it is.
        if (!task.isSuccessful()) {
            return;
        }
        // Kinds other than 13 take the default branch and need a RewardAdDialog.
        switch (kind) {
            case 13: {
                ScorecardDialog scorecard = (ScorecardDialog) dialog;
                // The scorecard launches the flow through its adHelper; the Ludo dialog uses its
                // reviewManager.
                scorecard.adHelper.launchReviewFlow(scorecard.activity, (review.ReviewInfo) task.getResult());
                return;
            }
            default: {
                RewardAdDialog rewardDialog = (RewardAdDialog) dialog;
                rewardDialog.reviewManager.launchReviewFlow(rewardDialog.activity, (review.ReviewInfo) task.getResult());
                return;
            }
        }
    }
}
