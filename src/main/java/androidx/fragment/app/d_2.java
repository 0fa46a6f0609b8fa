package androidx.fragment.app;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.pellatix.billing.ReviewManager;
import app.ui.ScoreboardDialog;

/**
 * Kind 6: receives the scoreboard's in-app review request and, when it succeeded, launches the
 * review flow over the scoreboard's activity (a is the scoreboard, b the review manager). Kind 14
 * is the Firebase components wrapper of a named component (a the name, b the component); it only
 * carries them.
 */
public final class d_2 implements OnCompleteListener {
    public final int kind;
    public final Object a;
    public final Object b;

    /**
     * a and b are untyped: kind 6 needs a ScoreboardDialog and a ReviewManager.
     */
    public d_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void onComplete(Task task) {
        // Other kinds and failed requests end here, so nothing is shown.
        if (kind != 6 || !task.isSuccessful()) {
            return;
        }
        ((ReviewManager) b).launchReviewFlow(((ScoreboardDialog) a).activity, (review.ReviewInfo) task.getResult());
    }
}
