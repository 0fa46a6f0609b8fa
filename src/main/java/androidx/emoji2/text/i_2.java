package androidx.emoji2.text;

import android.view.View;
import android.widget.FrameLayout;

import com.dorlario.pellatix.MySpinnerClass;
import com.dorlario.pellatix.PlayingLudo;

import app.ludo.Player;
import app.popup.DelayedTask;
import app.popup.EventPopupDialog;
import app.popup.HomeSwipePopup;
import app.popup.RewardTaskRunnable;
import app.popup.UiActionTask;
import app.ui.RewardAnimTask;
import ui.GameHolder;
import utility.GamePreferences;

/**
 * A step that carries one number a for its owner c, chosen by kind:
 * <ul>
 * <li>11: the event popup moved to claim progress a; its slot labels are refreshed and the
 * progress bar grows to it (c is the RewardTaskRunnable).</li>
 * <li>13: the daily stacks moved to stack a; its claim button comes back with its ad count and
 * the popup takes touches again (c is the DelayedTask).</li>
 * <li>15: the spin wheel prize a is collected (c is the MySpinnerClass).</li>
 * <li>16: a bot's turn at the Ludo table: seat a rolls its dice (c is the Ludo GameHolder).</li>
 * <li>17: a font request failed with status a; the font callback c is not told (no job loads a
 * font this way).</li>
 * </ul>
 */
public final class i_2 implements Runnable {
    /**
     * Index of the popup slot (13), prize amount (15), seat (16) or request status (17).
     */
    public final int a;
    public final int kind;
    public final Object c;

    public i_2(int value, int kind, Object owner) {
        this.a = value;
        this.kind = kind;
        this.c = owner;
    }

    @Override
    public void run() {
        // Kind 17 and any unlisted kind do nothing.
        switch (kind) {
            case 11: {
                EventPopupDialog dialog = ((RewardTaskRunnable) c).dialog;
                // The labels are refreshed before the bar animates, so the bar grows under the new
                // values.
                new RewardTaskRunnable(dialog, 2).run();
                EventPopupDialog.animateProgress(dialog, new UiActionTask(this, 1));
                return;
            }
            case 13: {
                HomeSwipePopup popup = ((DelayedTask) c).owner;
                // a must be a valid index of claimButtons, claimTexts, adKeys and claimThresholds
                // alike.
                View button = popup.claimButtons[a];
                // Scale is reset to 1 before the button is shown again, so it never comes back at
                // a shrunken size.
                button.setScaleX(1.0f);
                button.setScaleY(1.0f);
                button.setVisibility(View.VISIBLE);
                button.setEnabled(true);
                // Ads watched over the stack's threshold, for example "2/5".
                popup.claimTexts[a].setText(GamePreferences.getIntByKey(popup.adKeys[a]) + "/" + popup.claimThresholds[a]);
                // Kind 4 makes the popup take touches again; until it runs, taps on the popup do
                // nothing.
                new UiActionTask(this, 4).clear();
                return;
            }
            case 15: {
                MySpinnerClass spinner = (MySpinnerClass) c;
                // The wheel's diamond prizes are single digits (1 to 3, 6 when doubled); its coin
                // prizes start at 100.
                if (a < 100) {
                    GamePreferences.setDiamonds(GamePreferences.getDiamonds() + a);
                    // The balance is saved before the animation starts; the last argument picks
                    // diamond (1) or coin (0) icons.
                    new RewardAnimTask(spinner, a, new UiActionTask(this, 18), 1).clear();
                } else {
                    GamePreferences.setCoins(GamePreferences.getCoins() + a);
                    new RewardAnimTask(spinner, a, new UiActionTask(this, 18), 0).clear();
                }
                return;
            }
            case 16: {
                // The roll is posted with a delay, so the table may already be closing when it
                // runs.
                PlayingLudo ludo = (PlayingLudo) ((GameHolder) c).host;
                // A bot rolls through its dice panel, the same way the user's tap rolls.
                if (!ludo.isFinishing()) {
                    ((FrameLayout) ((Player) PlayingLudo.seats.get(a)).panel.view).performClick();
                }
                return;
            }
            default:
                return;
        }
    }
}
