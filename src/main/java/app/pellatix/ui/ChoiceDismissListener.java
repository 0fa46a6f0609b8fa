/*
 * Click handler that stores "c" as the trump suit in GamePreferences and then cancels the given
 * dialog; only the stored value differs from ChoiceClearListener.
 */
package app.pellatix.ui;

import Playing29.Playing29Card;

import android.app.Dialog;
import android.view.View;

import com.google.android.gms.internal.ads.x4_2;

import utility.GamePreferences;

public final class ChoiceDismissListener implements View.OnClickListener {
    public final Playing29Card activity;
    public final Dialog dialog;

    public ChoiceDismissListener(Playing29Card playing29Card, Dialog dialog2) {
        this.activity = playing29Card;
        this.dialog = dialog2;
    }

    @Override
    public void onClick(View v) {
        x4_2.f(this.activity).r(x4_2.h);
        GamePreferences.setTrumpSuit("c");
        // The suit is written before cancel, so a cancel listener that reads GamePreferences would
        // already see "c".
        this.dialog.cancel();
    }
}
