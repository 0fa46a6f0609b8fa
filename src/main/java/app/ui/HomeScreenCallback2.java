/*
 * Reacts to home-screen popup and reward events, with mode choosing the response. clear()
 * refreshes or re-enables home-screen views and then forwards to the next SaveManager in the
 * chain. showPopup either opens the free-coins dialog (mode 1) or runs a rewarded ad whose
 * GameActionTask carries the amount and points back to this object.
 */
package app.ui;

import android.view.View;

import app.achievement.SaveManager;
import app.pellatix.ui.GameActionTask;
import app.popup.DismissListener;
import app.popup.FreeCoinsDialog;
import callbacks.ActionCallback;
import app.achievement.GameUtils;
import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;
import listeners.ClaimCallback;
import utility.GamePreferences;

public final class HomeScreenCallback2 extends SaveManager implements ClaimCallback {

    public final int mode;
    public final HomeScreen screen;
    /**
     * The SaveManager told to clear after this one's own step. Modes 0 and 4 skip it when it is
     * null, while modes 2 and 3 call it directly and so need one set.
     */
    public final SaveManager next;

    public HomeScreenCallback2(HomeScreen homeScreen, SaveManager saveManager, int i) {
        this.mode = i;
        this.screen = homeScreen;
        this.next = saveManager;
    }

    @Override
    public void clear() {
        switch (this.mode) {
            case 0:
                this.screen.updateHeaderStats();
                SaveManager saveManager = this.next;
                if (saveManager != null) {
                    saveManager.clear();
                    return;
                }
                return;
            case 2:
                this.screen.findViewById(R.id.btnFreeCoins).setEnabled(true);
                this.next.clear();
                return;
            case 3:
                this.screen.findViewById(R.id.btnFreeCoins).setEnabled(true);
                this.next.clear();
                return;
            case 4:
                // Hides hm_frm_enable_disable_view, the same view LaunchGameTask hides before
                // starting a game.
                this.screen.findViewById(R.id.hm_frm_enable_disable_view).setVisibility(View.GONE);
                SaveManager saveManager2 = this.next;
                if (saveManager2 != null) {
                    saveManager2.clear();
                    return;
                }
                return;
            case 6:
                // Mode 6 moves its work onto the UI thread through DispatchRunnable code 0 and
                // does not forward to next here.
                this.screen.runOnUiThread(new DispatchRunnable(this, 0));
                return;
            default:
                return;
        }
    }

    /**
     * The extra-coins popup's claim (mode 1), once the popup is closed: the free-coins button is
     * enabled again and a rewarded ad runs; watched, the free-coins list pays the next tier.
     */
    @Override
    public void onClaimed() {
        screen.findViewById(R.id.btnFreeCoins).setEnabled(true);
        GameUtils.getSharedHelper(screen, screen.getApplicationContext()).showReward(screen, null, new GameActionTask(GamePreferences.getFreeCoinsCount(), 3, this));
    }

    public void showPopup(int i) {
        switch (this.mode) {
            case 1:
                HomeScreen homeScreen = this.screen;
                homeScreen.findViewById(R.id.btnFreeCoins).setEnabled(true);
                // The reward is preloaded before the popup is built, ahead of the showReward call
                // that a claim leads to.
                GameUtils.getSharedHelper(homeScreen, homeScreen.getApplicationContext()).preloadReward();
                FreeCoinsDialog popup = new FreeCoinsDialog(homeScreen, i);
                ActionCallback actionCallback = new ActionCallback(this, 12);
                // Dismissing the popup runs ActionCallback code 12 on this object, wrapped in
                // DismissListener code 1.
                popup.setOnDismissListener(new DismissListener(actionCallback, 1));
                // Kept on popupHolder so the home screen holds a reference to the open popup.
                homeScreen.popupHolder = popup;
                return;
            default:
                HomeScreen homeScreen2 = this.screen;
                // Any mode other than 1 skips the dialog and passes i to GameActionTask with code
                // 3, the same code onClaimed uses.
                GameUtils.getSharedHelper(homeScreen2, homeScreen2.getApplicationContext()).showReward(homeScreen2, null, new GameActionTask(i, 3, this));
                return;
        }
    }
}
