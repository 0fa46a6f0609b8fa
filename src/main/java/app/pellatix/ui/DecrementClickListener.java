/*
 * A click handler that calls x4_2 with the scorecard dialog's activity, then asks the dialog to
 * show the round before currentRound. No lower bound is checked here, so round 0 asks for -1.
 */
package app.pellatix.ui;

import android.view.View;

import com.google.android.gms.internal.ads.x4_2;

public final class DecrementClickListener implements View.OnClickListener {
    public final ScorecardDialog dialog;

    public DecrementClickListener(ScorecardDialog dialog) {
        this.dialog = dialog;
    }



    @Override
    public void onClick(View v) {

        ScorecardDialog localDialog = this.dialog;
        x4_2.f(localDialog.activity).r(x4_2.m);
        localDialog.showRound(localDialog.currentRound - 1);

    }
}
