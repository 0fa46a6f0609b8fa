/*
 * Closes the reward dialog on a tap: first the pulse animation is stopped, then the dialog is
 * dismissed, then the given task runs.
 */
package app.dialogs;

import android.view.View;

import app.ui.GameStateTask;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final GameStateTask action;
    public final RewardAdDialog dialog;

    public DialogDismissClickListener(RewardAdDialog dialog, GameStateTask action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        RewardAdDialog.stopRewardAnimation(dialog);
        dialog.dismiss();
        // The task runs last, after the dialog is gone.
        action.run();
    }
}
