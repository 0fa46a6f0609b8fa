/*
 * Handles the buttons of the rate prompt on the scoreboard dialog. Action 0 records that the
 * prompt was shown and opens the app's store page, falling back to the web page. Any other action
 * only calls x4_2 and dismisses the dialog. Both paths clear GameUtils.isVibrateOn.
 */
package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.achievement.GameUtils;
import com.google.android.gms.internal.ads.x4_2;
import utility.GamePreferences;

public final class RateAppClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final ScoreboardDialog host;

    public RateAppClickListener(ScoreboardDialog dialog, int action) {
        this.action = action;
        this.host = dialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int positive) {
        switch (this.action) {
            case 0:
                Activity activity = this.host.activity;
                x4_2.f(activity).r(x4_2.m);
                // The prompt is marked as shown before any launch is tried, so it counts as shown
                // even when neither page opens.
                GamePreferences.setRatingShown();
                try {
                    // isGameOver is set before leaving the app and is reset only when both the
                    // market link and the web link fail to find an activity.
                    GameUtils.isGameOver = true;
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getPackageName())));
                } catch (ActivityNotFoundException ex) {
                    try {
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        GameUtils.isGameOver = false;
                    }
                }
                GameUtils.isVibrateOn = false;
                // The dialog interface can be null, so dismissal is guarded, and both branches
                // return the same way either way.
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
            default:
                x4_2.f(this.host.activity).r(x4_2.m);
                GameUtils.isVibrateOn = false;
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
        }
    }
}
