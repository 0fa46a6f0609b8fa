package app.popup;

import com.dorlario.pellatix.HomeScreen;

import app.ui.HomeScreenRefresher;

/**
 * Follow-up run after the home swipe popup has closed. Kind 0: its remove-ads offer was taken, so
 * the remove-ads purchase popup opens on the home screen, which refreshes itself when that closes
 * (as the home screen's own remove-ads button does).
 */
public final class ActionRunnable implements Runnable {
    public final HomeSwipePopup popup;
    public final int kind;

    public ActionRunnable(HomeSwipePopup popup, int kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public void run() {
        HomeScreen home = popup.homeScreen;
        // A dialog cannot be shown for a finishing activity, so nothing is built then.
        if (home.isFinishing()) {
            return;
        }
        PromoDialog removeDialog = new PromoDialog(home, 0);
        // The home screen refresh is tied to the dismiss of the purchase popup.
        removeDialog.setOnDismissListener(new DismissListener2(removeDialog, new HomeScreenRefresher(home, 0), 1));
    }
}
