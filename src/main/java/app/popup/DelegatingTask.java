/*
 * Callback task that refreshes a FreeCoinsDialog's coin labels when clear() is called. Both
 * branches call updateCoinLabels, so mode has no effect on the result.
 */
package app.popup;

import app.achievement.SaveManager;

public final class DelegatingTask extends SaveManager {
    public final FreeCoinsDialog owner;
    public final int mode;

    public DelegatingTask(FreeCoinsDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void clear() {
        switch (mode) {
            case 0:
                owner.updateCoinLabels();
                return;
            default:
                owner.updateCoinLabels();
                return;
        }
    }
}
