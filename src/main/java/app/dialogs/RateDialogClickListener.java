/*
 * Answers the buttons of a rating prompt, with kind picking the branch. Kind 0 records that the
 * rating was shown, then opens the app's store listing. It tries the market scheme first and falls
 * back to the web page when no activity handles that. Any other kind only closes the prompt. Both
 * branches call the x4_2 manager, clear GameUtils.isVibrateOn and dismiss the DialogInterface
 * passed in.
 */
package app.dialogs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.internal.ads.x4_2;

import app.achievement.GameUtils;

import utility.GamePreferences;

public final class RateDialogClickListener implements DialogInterface.OnClickListener {
    public final RewardAdDialog dialog;
    public final int kind;

    public RateDialogClickListener(RewardAdDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        switch (kind) {
            case 0:
                Activity activity = this.dialog.activity;
                x4_2 manager = x4_2.f(activity);
                manager.r(x4_2.m);
                GamePreferences.setRatingShown();
                try {
                    // Set true before launching and reset to false only when neither intent can be
                    // started, so a successful launch leaves it true.
                    GameUtils.isGameOver = true;
                    activity.startActivity(new Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("market://details?id="
                                    + activity.getPackageName())
                    ));
                } catch (ActivityNotFoundException anfe) {
                    try {
                        activity.startActivity(new Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("http://play.google.com/store/apps/details?id="
                                        + activity.getPackageName())
                        ));
                    } catch (ActivityNotFoundException anfe1) {
                        GameUtils.isGameOver = false;
                    }
                }
                GameUtils.isVibrateOn = false;
                // This dialog is the onClick parameter, which hides the field of the same name; it
                // is that DialogInterface that gets dismissed, not the RewardAdDialog.
                if (dialog != null) dialog.dismiss();


                break;

            default:

                x4_2.f(this.dialog.activity).r(x4_2.m);
                GameUtils.isVibrateOn = false;
                if (dialog != null) dialog.dismiss();

                break;
        }
    }
}
