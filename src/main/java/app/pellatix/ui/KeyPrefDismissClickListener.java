/*
 * Click handler for one choice of a dialog opened on card. It differs from
 * LeftPrefDismissClickListener and PrefDismissClickListener only in the letter it stores.
 */
package app.pellatix.ui;

import Playing29.Playing29Card;

import android.app.Dialog;
import android.view.View;

import com.google.android.gms.internal.ads.x4_2;

import utility.GamePreferences;

/** Sets 'k' as trump selection, dismisses dialog. */
public final class KeyPrefDismissClickListener implements View.OnClickListener {
    public final Playing29Card card;
    public final Dialog dialog;

    public KeyPrefDismissClickListener(Playing29Card card, Dialog dialog) {
        this.card = card;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        x4_2.f(card).r(x4_2.h);
        // The letter is stored before the cancel, so the dialog's cancel handling already sees the
        // new value.
        GamePreferences.setTrumpSuit("k");
        dialog.cancel();
    }
}
