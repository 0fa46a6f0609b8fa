/*
 * A Runnable for the scoreboard dialog, chosen by mode. Mode 0 replaces any ad-helper dialog that
 * is showing with a level-up dialog worth the stored multiplier times 100 coins. It does this only
 * when the activity exists, the round spinner is on, the scoreboard is showing and the game is not
 * multiplayer. Any other mode scrolls the score list to its last row, if the activity is still
 * running and more than three players are listed.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;

import app.popup.LevelUpDialog;
import utility.GamePreferences;

public final class ScoreDialogTask implements Runnable {
    public final int mode;
    public final ScoreboardDialog dialog;

    public ScoreDialogTask(ScoreboardDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // Level Up Dialog Logic
                if (dialog.activity != null && HomeScreen.hasRoundSpinner && dialog.isShowing()
                        && !dialog.isMultiplayer) {
                    Dialog shownDialog = dialog.adHelper;
                    if (shownDialog != null && shownDialog.isShowing()) {
                        dialog.adHelper.dismiss();
                    }

                    // The multiplier is narrowed to int before multiplying; e.g. 3 yields 300
                    // coins.
                    long mainCoins = ((int) GamePreferences.getMultiplier()) * 100;
                    // Create Dialog
                    LevelUpDialog levelUpDialog = new LevelUpDialog(dialog.activity, true, mainCoins, 0, 4);

                    // Collect and collect-2x each get a CoinsUpdateCallback with the same base
                    // amount, told apart by codes 1 and 0.
                    levelUpDialog.setCollectListener(new CoinsUpdateCallback(this, mainCoins, 1));
                    levelUpDialog.setCollect2xListener(new CoinsUpdateCallback(this, mainCoins, 0));

                    // Kept as adHelper, so the next mode-0 run finds it and dismisses it before
                    // building another.
                    dialog.adHelper = levelUpDialog;
                }
                break;
            }

            default: {
                // Scroll to Bottom Logic
                Activity activity = dialog.activity;
                // With three players or fewer, no scroll happens; with five rows, setSelection(4)
                // brings the last row into view.
                if ((activity != null && !activity.isFinishing()) && dialog.playerCount > 3) {
                    ((ListView) dialog.findViewById(R.id.Score_listView)).setSelection(
                            ((ListView) dialog.findViewById(R.id.Score_listView)).getAdapter().getCount() - 1);
                }
                break;
            }
        }
    }
}
