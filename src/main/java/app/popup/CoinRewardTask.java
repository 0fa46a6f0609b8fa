/*
 * Runs a coin-reward animation on one of three screens when clear() is called. It builds a coin
 * label for the given amount from that screen's coin value view and adds it to the screen's root
 * frame. It then animates toward the current balance read from GamePreferences, with a completion
 * task that wraps this object. In mode 0 the next task is never used. In the other modes,
 * next.clear() is called as soon as animateLabel returns.
 */
package app.popup;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlario.pellatix.R;

import app.achievement.SaveManager;
import app.ui.ConfirmChainTask;
import app.ui.ScratchCardController;
import app.ui.UpDownController;
import animation.CoinLabelBuilder;

import utility.GamePreferences;

public final class CoinRewardTask extends SaveManager {
    /**
     * Typed only at runtime; the concrete class it must have depends on mode.
     */
    public final Object target;
    public final long coins;
    public final SaveManager next;
    public final int mode;

    public CoinRewardTask(Object target, long coins, SaveManager next, int mode) {
        this.mode = mode;
        this.target = target;
        this.coins = coins;
        this.next = next;
    }

    @Override
    public final void clear() {
        // Mode 0 expects a WinLossDialog, mode 1 a ScratchCardController whose next is a
        // UiActionTask, and any other mode an UpDownController whose next is a
        // ConfirmChainTask. A mismatched target throws ClassCastException.
        switch (mode) {
            case 0:
                {
                    WinLossDialog dialog = (WinLossDialog) target;
                    final CoinLabelBuilder anim = new CoinLabelBuilder(dialog.activity, true);
                    TextView coinValue = dialog.findViewById(R.id.wl_tv_coin_value);
                    LinearLayout coinLayout = anim.buildLabel(coins, coinValue);
                    ((FrameLayout) dialog.findViewById(R.id.wl_frm_main_parent)).addView(coinLayout);
                    // Mode 0 hands UiActionTask mode 10 to the animation and leaves next
                    // untouched.
                    anim.animateLabel(GamePreferences.getCoins(), new UiActionTask(this, 10));
                    return;
                }
            case 1:
                {
                    Activity activity = ((ScratchCardController) target).activity;
                    final CoinLabelBuilder anim = new CoinLabelBuilder(activity, true);
                    TextView coinValue = activity.findViewById(R.id.tv_coinsValues);
                    LinearLayout coinLayout = anim.buildLabel(coins, coinValue);
                    ((FrameLayout) activity.findViewById(R.id.frmMain)).addView(coinLayout);
                    // Completion here is UiActionTask mode 29, which is separate from next.
                    anim.animateLabel(GamePreferences.getCoins(), new UiActionTask(this, 29));
                    ((UiActionTask) next).clear();
                    return;
                }
            default:
                {
                    UpDownController controller = (UpDownController) target;
                    Activity activity = controller.activity;
                    final CoinLabelBuilder anim = new CoinLabelBuilder(activity, true);
                    TextView coinValue = activity.findViewById(R.id.tv_coinsValues);
                    LinearLayout coinLayout = anim.buildLabel(coins, coinValue);
                    ((FrameLayout) controller.activity.findViewById(R.id.frmMain)).addView(coinLayout);
                    // Completion is ConfirmChainTask mode 0; next below must also be a
                    // ConfirmChainTask.
                    anim.animateLabel(GamePreferences.getCoins(), new ConfirmChainTask(this, 0));
                    ((ConfirmChainTask) next).clear();
                    return;
                }
        }
    }
}
