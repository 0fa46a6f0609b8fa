package androidx.recyclerview.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Dialog;

import app.dialogs.RewardAdDialog;
import app.pellatix.ui.ScorecardDialog;
import app.ui.ScoreboardDialog;

/**
 * Keeps a scorecard's reward-ad button pulsing: when one pulse ends and the dialog is still
 * showing, the same pulse starts again after a second. Kind 1 is the 29 Card scorecard, 2 the
 * Ludo reward dialog, 3 the Pellatix scoreboard.
 */
public final class n_2 extends AnimatorListenerAdapter {
    public final Dialog dialog;
    public final int kind;

    public n_2(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The loop stops here once the dialog is dismissed; otherwise the same set restarts.
        if (!dialog.isShowing()) {
            return;
        }
        AnimatorSet pulse;
        switch (kind) {
            case 1:
                pulse = ((ScorecardDialog) dialog).animatorSet;
                break;
            case 2:
                pulse = ((RewardAdDialog) dialog).pulseAnimator;
                break;
            default:
                pulse = ((ScoreboardDialog) dialog).animatorSet;
                break;
        }
        // The delay stays on the set, so every later restart also waits one second before it
        // pulses.
        pulse.setStartDelay(1000);
        pulse.start();
    }
}
