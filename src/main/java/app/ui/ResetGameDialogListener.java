/*
 * Handles a home screen dialog button, chosen by mode. Both paths turn off GameUtils.isVibrateOn,
 * dismiss the dialog and then show the event dialog with a HomeScreenAction tagged 12. Any mode
 * other than 0 first calls rateApp. Mode 0 instead sets the pending transition to no enter
 * animation and the fadein exit.
 */
package app.ui;

import android.content.DialogInterface;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;

import app.achievement.GameUtils;

public final class ResetGameDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final HomeScreen screen;

    public ResetGameDialogListener(HomeScreen screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (mode) {
            default: {
                int[] coinValues = HomeScreen.coinValues;

                screen.rateApp();

                GameUtils.isVibrateOn = false;

                dialogInterface.dismiss();

                // The event dialog is shown only after the current dialog is dismissed, so the two
                // are never on screen together from this path.
                screen.showEventDialog(true, new HomeScreenAction(screen, 12));
                break;
            }
            case 0: {
                GameUtils.isVibrateOn = false;

                dialogInterface.dismiss();

                screen.overridePendingTransition(0, R.anim.fadein);

                screen.showEventDialog(true, new HomeScreenAction(screen, 12));

                break;
            }
        }
    }
}
