/*
 * Sets the bidding seat on the Playing29Card held in GameHolder.host and sends it as message 19,
 * with payload {"si": seat}, to Playing29Card.activeDialog. Action 0 picks SEAT_TOP, action 1
 * SEAT_LEFT, and any other value seat 0. The payload is written into objects[0], so the caller's
 * array holds the last one built.
 */
package app.pellatix.ui;

import Playing29.Playing29Card;

import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;
import ui.GameHolder;

public final class ResetTask implements Runnable {
   public ResetTask(GameHolder holder, JSONObject[] objects, int action) {
      this.action = action;
      this.holder = holder;
      this.objects = objects;
   }

   public final int action;
   public final GameHolder holder;
   /**
    * Caller-owned array that needs at least one slot; slot 0 is overwritten on every run.
    */
   public final JSONObject[] objects;

   @Override
   public void run() {
      switch (action) {
         case 0: {
            // host must be a Playing29Card or this cast throws ClassCastException.
            Playing29Card game = (Playing29Card) holder.host;
            game.bidRound = Playing29Card.SEAT_TOP;
            // bidRound is set before the payload is built, so it changes even if the send below
            // fails.
            this.objects[0] = new JSONObject();

            try {
               this.objects[0].put("si", Playing29Card.SEAT_TOP);
               Message message = new Message();
               message.obj = this.objects[0];
               message.what = 19;
               // activeDialog is used without a null check and must already be set; a JSON error
               // is printed and no message is sent.
               Playing29Card.activeDialog.sendMessage(message);
            } catch (JSONException e) {
               e.printStackTrace();
            }
            break;
         }
         case 1: {
            Playing29Card game = (Playing29Card) holder.host;
            game.bidRound = Playing29Card.SEAT_LEFT;
            this.objects[0] = new JSONObject();

            try {
               this.objects[0].put("si", Playing29Card.SEAT_LEFT);
               Message message = new Message();
               message.obj = this.objects[0];
               message.what = 19;
               Playing29Card.activeDialog.sendMessage(message);
            } catch (JSONException e) {
               e.printStackTrace();
            }
            break;
         }
         default: {
            Playing29Card game = (Playing29Card) holder.host;
            game.bidRound = 0;
            this.objects[0] = new JSONObject();

            try {
               this.objects[0].put("si", 0);
               Message message = new Message();
               message.obj = this.objects[0];
               message.what = 19;
               Playing29Card.activeDialog.sendMessage(message);
            } catch (JSONException e) {
               e.printStackTrace();
            }
         }
      }

   }
}
