/*
 * Runnable built with a ThrowAnimationListener whose target is a Playing29Card. It sets that
 * game's bidRound and reports seat SEAT_RIGHT under key "si" in a message with what 19 to
 * Playing29Card.activeDialog.
 */
package app.pellatix.ui;

import Playing29.Playing29Card;

import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlayerIndexSender implements Runnable {
    public final int mode;
    public final ThrowAnimationListener owner;

    public PlayerIndexSender(ThrowAnimationListener throwListener, int i) {
        this.mode = i;
        this.owner = throwListener;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Mode 0 starts at SEAT_RIGHT but moves on to SEAT_TOP when playableFlags marks
                // SEAT_RIGHT. The message still carries SEAT_RIGHT, not the resulting bidRound.
                Playing29Card playing29Card = (Playing29Card) this.owner.target;
                playing29Card.bidRound = Playing29Card.SEAT_RIGHT;
                if (playing29Card.playableFlags[Playing29Card.SEAT_RIGHT]) {
                    playing29Card.bidRound = Playing29Card.SEAT_TOP;
                }
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("si", Playing29Card.SEAT_RIGHT);
                    Message message = new Message();
                    message.obj = jSONObject;
                    message.what = 19;
                    Playing29Card.activeDialog.sendMessage(message);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            default:
                ((Playing29Card) this.owner.target).bidRound = Playing29Card.SEAT_RIGHT;
                JSONObject jSONObject2 = new JSONObject();
                try {
                    jSONObject2.put("si", Playing29Card.SEAT_RIGHT);
                    Message message2 = new Message();
                    message2.obj = jSONObject2;
                    message2.what = 19;
                    Playing29Card.activeDialog.sendMessage(message2);
                    return;
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }
}
