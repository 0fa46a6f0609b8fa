/*
 * Handles the button of an AlertPopup shown during play. For type 0 it stops Playing.cardsHolder,
 * and for type 39 it stops Playing29Card.activeDialog. In each case it calls cancelAll and then
 * sends message 26, but only when that scheduler is not null. The popup is dismissed for every
 * type, after the x4_2 call.
 */
package app.popup;

import Playing29.Playing29Card;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.view.View;

import com.dorlario.pellatix.Playing;
import com.google.android.gms.internal.ads.x4_2;

import scheduling.Scheduler;

public final class PlayingDialogListener implements View.OnClickListener {
    public final AlertPopup owner;

    public final Context context;

    public PlayingDialogListener(AlertPopup owner, Activity context) {
        this.owner = owner;

        this.context = context;
    }

    @Override
    public void onClick(View v) {
        x4_2.f(context).r(x4_2.m);
        AlertPopup dialog = this.owner;
        int type = dialog.popupType;

        if (type == 0) {
            Scheduler activePlaying = Playing.cardsHolder;
            // A missing scheduler skips the message, and the dismiss below still runs.
            if (activePlaying != null) {
                activePlaying.cancelAll();
                Message msg = new Message();
                msg.what = 26;
                Playing.cardsHolder.send(msg);
            }
        } else if (type == 39) {
            Scheduler activePlaying29 = Playing29Card.activeDialog;
            if (activePlaying29 != null) {
                activePlaying29.cancelAll();
                Message msg = new Message();
                msg.what = 26;
                Playing29Card.activeDialog.send(msg);
            }
        }

        // Reached for every popupType, including types other than 0 and 39.
        dialog.dismiss();
    }
}
