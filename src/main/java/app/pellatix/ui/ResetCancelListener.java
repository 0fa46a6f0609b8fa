/*
 * Click handler that sets playerCount on the given Playing29Card to 0 and then cancels the given
 * dialog.
 */
package app.pellatix.ui;

import Playing29.Playing29Card;

import android.app.Dialog;
import android.view.View;

import com.google.android.gms.internal.ads.x4_2;

public final class ResetCancelListener implements View.OnClickListener {
    public final Playing29Card card;
    public final Dialog dialog;

    public ResetCancelListener(Playing29Card playing29Card, Dialog dialog2) {
        this.card = playing29Card;
        this.dialog = dialog2;
    }

    @Override
    public void onClick(View v) {
        Playing29Card current = Playing29Card.activeInstance;
        // The count is reset before cancel, so any cancel listener on the dialog sees playerCount
        // as 0.
        this.card.playerCount = 0;
        x4_2.f(this.card).r(x4_2.h);
        this.dialog.cancel();
    }
}
