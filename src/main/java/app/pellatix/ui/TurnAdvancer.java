/*
 * Advances the bidRound of the Playing29Card held in f of the i10 that is its host's target, then
 * reports the new value under key "si" in a message with what 19 to Playing29Card.activeDialog.
 * The next value depends on c of that i10: SEAT_RIGHT gives SEAT_TOP, SEAT_TOP gives SEAT_LEFT,
 * SEAT_LEFT gives 0, and any other value leaves bidRound unchanged.
 */
package app.pellatix.ui;

import Playing29.Playing29Card;

import android.os.Message;

import com.google.android.gms.internal.ads.i10;

import org.json.JSONException;
import org.json.JSONObject;

public final class TurnAdvancer implements Runnable {
    public final int mode;
    /**
     * Its target must be an i10 whose f is a Playing29Card; every step casts these without checks.
     */
    public final AnimatorEndCallback host;

    public TurnAdvancer(AnimatorEndCallback animatorEndCallback, int i) {
        this.mode = i;
        this.host = animatorEndCallback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                if (Playing29Card.SEAT_RIGHT == ((i10) this.host.target).c) {
                    i10 turnState = (i10) this.host.target;
                    ((Playing29Card) turnState.f).bidRound = Playing29Card.SEAT_TOP;
                } else if (Playing29Card.SEAT_TOP == ((i10) this.host.target).c) {
                    i10 turnState2 = (i10) this.host.target;
                    ((Playing29Card) turnState2.f).bidRound = Playing29Card.SEAT_LEFT;
                } else if (Playing29Card.SEAT_LEFT == ((i10) this.host.target).c) {
                    ((Playing29Card) ((i10) this.host.target).f).bidRound = 0;
                }
                // Mode 0 adds skips driven by playableFlags. With SEAT_TOP flagged, a move from
                // SEAT_RIGHT goes on to SEAT_LEFT. Otherwise, with SEAT_LEFT flagged, a move from
                // SEAT_TOP goes on to 0. The SEAT_LEFT flag is not checked when SEAT_TOP is
                // flagged. Example: c is SEAT_RIGHT and SEAT_TOP is flagged, so bidRound becomes
                // SEAT_TOP and then SEAT_LEFT, and SEAT_LEFT is sent.
                if (((Playing29Card) ((i10) this.host.target).f).playableFlags[Playing29Card.SEAT_TOP]) {
                    if (Playing29Card.SEAT_RIGHT == ((i10) this.host.target).c) {
                        ((Playing29Card) ((i10) this.host.target).f).bidRound = Playing29Card.SEAT_LEFT;
                    }
                } else if (((Playing29Card) ((i10) this.host.target).f).playableFlags[Playing29Card.SEAT_LEFT] && Playing29Card.SEAT_TOP == ((i10) this.host.target).c) {
                    ((Playing29Card) ((i10) this.host.target).f).bidRound = 0;
                }
                JSONObject jSONObject = new JSONObject();
                try {
                    // The value sent is bidRound after all changes. On a JSONException nothing is
                    // sent, but bidRound keeps its new value.
                    jSONObject.put("si", ((Playing29Card) ((i10) this.host.target).f).bidRound);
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
                // Other modes do only the plain rotation, without any playableFlags checks.
                if (Playing29Card.SEAT_RIGHT == ((i10) this.host.target).c) {
                    i10 turnState3 = (i10) this.host.target;
                    ((Playing29Card) turnState3.f).bidRound = Playing29Card.SEAT_TOP;
                } else if (Playing29Card.SEAT_TOP == ((i10) this.host.target).c) {
                    i10 turnState4 = (i10) this.host.target;
                    ((Playing29Card) turnState4.f).bidRound = Playing29Card.SEAT_LEFT;
                } else if (Playing29Card.SEAT_LEFT == ((i10) this.host.target).c) {
                    ((Playing29Card) ((i10) this.host.target).f).bidRound = 0;
                }
                JSONObject jSONObject2 = new JSONObject();
                try {
                    jSONObject2.put("si", ((Playing29Card) ((i10) this.host.target).f).bidRound);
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
