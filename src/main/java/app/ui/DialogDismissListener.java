/*
 * Dismisses a home screen dialog. While the screen's isLoading flag is set, it also opens the
 * daily offer dialog, but only the first time.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.dorlario.pellatix.HomeScreen;
import com.google.android.gms.internal.ads.x4_2;

import app.achievement.PrefKeys;
import utility.GamePreferences;

public final class DialogDismissListener implements View.OnClickListener {
    public final HomeScreen screen;
    public final Dialog dialog;

    public DialogDismissListener(HomeScreen screen, Dialog dialog) {
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        x4_2.f(screen).r(x4_2.m);

        // Show the daily offer dialog only once, while the flag is still unset
        if (screen.isLoading && !GamePreferences.prefs.getBoolean(PrefKeys.DAILY_OFFER_SHOWN, false)) {
            GamePreferences.editor.putBoolean(PrefKeys.DAILY_OFFER_SHOWN, true);
            GamePreferences.editor.apply();

            screen.showDailyOfferDialog(null);
        }

        // The dialog is dismissed in every case, whether or not the offer was shown.
        dialog.dismiss();
    }
}
