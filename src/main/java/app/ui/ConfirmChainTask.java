/*
 * Acts as a SaveManager whose clear() leads back to an UpDownController, taking a path chosen by
 * kind. Each kind reaches the controller through a different chain of owner objects, so owner must
 * have the matching type or the casts fail. Kind 0 only refreshes the balance texts. Kind 2 and
 * the default kind first check the sort flag: if it is set, they clear it, show ads and play the
 * flip animation with a follow-up task of kind 1 or 3, which later calls restoreAfterAd. If it is
 * not set, they restore at once.
 */
package app.ui;

import app.achievement.SaveManager;

import app.pellatix.ui.AnimatorEndCallback;
import app.pellatix.ui.ThrowAnimationListener;

import app.popup.CoinRewardTask;

import utility.GamePreferences;

public final class ConfirmChainTask extends SaveManager {
    public final int kind;
    public final Object owner;

    public ConfirmChainTask(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void clear() {
        switch (kind) {
            case 0:
                UpDownController controller = (UpDownController) ((CoinRewardTask) owner).target;
                controller.updateBalanceTexts();
                return;
            case 1:
                ((UpDownController) ((ThrowAnimationListener) ((AnimatorEndCallback) ((ConfirmChainTask) owner).owner).target)
                        .target).restoreAfterAd();
                return;
            case 2: {
                ThrowAnimationListener listener = (ThrowAnimationListener) ((AnimatorEndCallback) owner).target;
                if (GamePreferences.isSortEnabled()) {
                    GamePreferences.setSortEnabled(false);
                    ((UpDownController) listener.target).updateAdsVisibility(true);
                    // The new task's owner is this task, so kind 1 walks back through this.owner
                    // to reach the controller.
                    UpDownController.playFlipAnimation((UpDownController) listener.target, new ConfirmChainTask(this, 1));
                } else {
                    ((UpDownController) listener.target).restoreAfterAd();
                }
                return;
            }
            case 3:
                ((UpDownController) ((ConfirmChainTask) owner).owner).restoreAfterAd();
                return;
            default:
                UpDownController current = (UpDownController) owner;
                if (GamePreferences.isSortEnabled()) {
                    GamePreferences.setSortEnabled(false);
                    current.updateAdsVisibility(true);
                    UpDownController.playFlipAnimation(current, new ConfirmChainTask(this, 3));
                    return;
                }
                current.restoreAfterAd();
                return;
        }
    }
}
