/*
 * Acts as a SaveManager callback: when clear is called, it shows a reward label over the event
 * popup. The label is built for the stored amount against the counter's TextView, added to the
 * popup's main frame, and animated with the player's current total from GamePreferences.
 */
package app.popup;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import animation.CoinLabelBuilder;

import app.achievement.SaveManager;

import com.dorlario.pellatix.R;

import utility.GamePreferences;

public final class CurrencyRewardAnim extends SaveManager {
    /**
     * 0 selects the coin counter; any other value selects the diamond counter.
     */
    public final int kind;
    public final EventPopupDialog parent;
    /**
     * The amount shown on the label; despite the name, it is also used when kind picks diamonds.
     */
    public final long coins;

    public CurrencyRewardAnim(EventPopupDialog parent, long coins, int kind) {
        this.kind = kind;
        this.parent = parent;
        this.coins = coins;
    }

    @Override
    public final void clear() {
        // Arrow cases do not fall through, so exactly one branch runs.
        switch (kind) {
            case 0 -> {
                CoinLabelBuilder cl = new CoinLabelBuilder(parent.homeScreen, true);
                TextView userAmount = parent.findViewById(R.id.tvUserCoin);
                // buildLabel receives the amount and the counter view. tvUserCoin and tvUserDiam
                // must be in the popup's layout, or findViewById returns null here.
                LinearLayout rewardLabel = cl.buildLabel(coins, userAmount);
                ((FrameLayout)parent.findViewById(R.id.ev_frm_main)).
                        addView(rewardLabel);
                // The value passed to animateLabel comes from getCoins in the coin
                // branch and from getDiamonds in the diamond branch.
                cl.animateLabel(GamePreferences.getCoins(), null);
            }
            default -> {
                CoinLabelBuilder cl = new CoinLabelBuilder(parent.homeScreen, true);
                TextView userAmount = parent.findViewById(R.id.tvUserDiam);
                LinearLayout rewardLabel = cl.buildLabel(coins, userAmount);
                ((FrameLayout)parent.findViewById(R.id.ev_frm_main)).
                        addView(rewardLabel);
                cl.animateLabel(GamePreferences.getDiamonds(), null);
            }
        }
    }
}
