/*
 * Click handler that stores an empty trump suit in GamePreferences and then cancels the given
 * dialog.
 */
package app.pellatix.ui;

import Playing29.Playing29Card;

import android.app.Dialog;
import android.view.View;

import com.google.android.gms.internal.ads.x4_2;

import utility.GamePreferences;

public final class ChoiceClearListener implements View.OnClickListener {
    public final Playing29Card card;
    public final Dialog dialog;

    public ChoiceClearListener(Playing29Card playing29Card, Dialog dialog) {
        this.card = playing29Card;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        x4_2.f(this.card).r(x4_2.h);
        GamePreferences.setTrumpSuit("");
        // cancel() rather than dismiss(), so any cancel listener set on the dialog also runs, and
        // it runs after the suit has been saved.
        this.dialog.cancel();
    }
}
