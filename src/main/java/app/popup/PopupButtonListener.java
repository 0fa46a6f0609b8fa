/*
 * Turns a tap on an AlertPopup button into one action chosen by the popup's type code. Each tap
 * first runs the x4_2 call, then at most one branch of the if-chain runs. A type with no branch
 * leaves the popup open. Branches that leave the game clear shared static state, such as the
 * table-ready flag and game instances, before finishing the dialog's activity with a fade
 * transition.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.os.Process;
import android.view.View;

import app.achievement.GameUtils;
import app.achievement.PrefKeys;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.Playing;
import com.dorlario.pellatix.Playing_MultiPlayer;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

import Playing29.Playing29Card;

import utility.GamePreferences;

/**
 * Click handler for popup buttons that performs an action chosen by the popup type of the
 * owning {@link AlertPopup}.
 *
 * <p>Depending on the type it closes the popup, resets game state and finishes the activity,
 * kills the process, clears a saved preference, forwards a message to the game, or leaves a
 * multiplayer game.</p>
 */
public final class PopupButtonListener implements View.OnClickListener {
    /**
     * Activity passed to the constructor and used only for the x4_2 calls. Finishing and
     * transitions go through the dialog's own activity field instead.
     */
    public final Context context;
    public final AlertPopup dialog;

    public PopupButtonListener(AlertPopup dialog, Activity activity) {
        this.dialog = dialog;
        this.context = activity;
    }

    @Override
    public void onClick(View view) {
        // Runs before the type check, so it happens on every tap, including taps on types with no
        // branch.
        x4_2.f(context).r(x4_2.m);
        final Activity activity = this.dialog.activity;

        final int currentPopupType = dialog.popupType;

        // With a speed of 1.5 and 1000 coins, the new balance is 150 + 1000 = 1150. The sum is
        // computed as a float and truncated to long before it is saved.
        if (currentPopupType == 9) {
            // Adds the game speed scaled by 100 to the coin balance.
            GamePreferences.setCoins((long) ((100.0f * GamePreferences.getSpeed()) + GamePreferences.getCoins()));
            this.dialog.cancel();

        } else if (currentPopupType == 1 || currentPopupType == 5) {
            this.dialog.cancel();

        } else if (currentPopupType == 6) {
            this.dialog.cancel();
            Process.killProcess(Process.myPid());
            activity.finish();
            activity.overridePendingTransition(0, R.anim.fadein);

        } else if (currentPopupType == 0) {
            // Clears the players, flags a pending win dialog, zeroes the round and level counters
            // and drops the static Playing instance before the activity finishes.
            Playing.playerList.clear();

            HomeScreen.pendingWinDialog = true;
            GamePreferences.setHintShown(false);
            GamePreferences.setRoundCount(0);
            GamePreferences.setLevelCount(0);
            GamePreferences.setRoundLevel(0);
            GameUtils.tableReady = false;

            x4_2.p(context, true);
            this.dialog.dismiss();
            Playing.instance = null;
            activity.finish();
            activity.overridePendingTransition(0, R.anim.fadein);

        } else if (currentPopupType == 39) {
            HomeScreen.pendingWinDialog = true;
            GameUtils.tableReady = false;

            x4_2.p(context, true);

            this.dialog.dismiss();
            Playing29Card.activeInstance = null;
            activity.finish();
            activity.overridePendingTransition(0, R.anim.fadein);

        } else if (currentPopupType == 11) {
            this.dialog.dismiss();

        } else if (currentPopupType == 10 || currentPopupType == 29) {
            this.dialog.dismiss();

        } else if (currentPopupType == 27) {
            this.dialog.dismiss();

        } else if (currentPopupType == 18) {
            String leftButtonText = this.dialog.leftButtonText;
            // contentEquals is an exact, case-sensitive match. Only that label finishes the
            // activity, and it leaves the saved key untouched.
            String exitText = "Exit";

            if (leftButtonText.contentEquals(exitText)) {
                activity.finish();
                activity.overridePendingTransition(0, R.anim.fadein);
                return; // Early exit for this branch
            }

            // Putting null for a key through SharedPreferences.Editor removes the key, so the
            // pending save is discarded before the popup is cancelled.
            GamePreferences.editor.putString(PrefKeys.PENDING_SAVE_KEY, null);
            GamePreferences.editor.apply();
            this.dialog.cancel();

        } else if (currentPopupType == 28) {

            // Without a cards holder, the popup is neither dismissed nor signalled.
            if (Playing.cardsHolder != null) {
                this.dialog.dismiss();
                Message msg = new Message();
                msg.what = 28;
                Playing.cardsHolder.handleMessage(msg);
            }

        } else if (currentPopupType == 31) {
            // The popup is cancelled before the finishing check. Multiplayer games leave through
            // their static instance; other games reset the table flag and finish directly.
            this.dialog.cancel();
            if (!activity.isFinishing()) {
                if (activity instanceof Playing_MultiPlayer) {
                    Playing_MultiPlayer.instance.exitGame();
                } else {
                    GameUtils.tableReady = false;
                    x4_2.p(context, true);
                    activity.finish();
                }
                activity.overridePendingTransition(0, R.anim.fadein);
            }
        }
    }
}
