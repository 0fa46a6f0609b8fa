/*
 * Handles a button on the rating prompt owned by a ScorecardDialog: action 0 marks the rating as
 * shown and opens the app's store page, and any other action just closes the prompt. Both paths
 * set GameUtils.isVibrateOn to false and dismiss the dialog when one is given.
 */
package app.pellatix.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.achievement.GameUtils;

import com.google.android.gms.internal.ads.x4_2;

import utility.GamePreferences;

public final class RateAppClickListener implements DialogInterface.OnClickListener {
   public RateAppClickListener(ScorecardDialog owner, int action) {
      this.action = action;
      this.owner = owner;
   }
   
   public final int action;
   public final ScorecardDialog owner;

   @Override
   public void onClick(DialogInterface dialog, int which) {
      switch (action) {
         case 0: {
            Activity activity = owner.activity;
            x4_2.f(activity).r(x4_2.m);
            // The rating is marked shown before any launch attempt, so it stays marked even when
            // no store or browser opens.
            GamePreferences.setRatingShown();

            try {
               // isGameOver becomes true before the launch and goes back to false only when
               // neither the market: URI nor the web URL finds an activity.
               GameUtils.isGameOver = true;
               Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getPackageName()));
               activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
               // no store app installed, fall back to the web page
               try {
                  Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName()));
                  activity.startActivity(intent);
               } catch (ActivityNotFoundException e1) {
                  GameUtils.isGameOver = false;
               }
            }

            GameUtils.isVibrateOn = false;
            if (dialog != null) {
               dialog.dismiss();
            }
            break;
         }
         default:
            x4_2.f(owner.activity).r(x4_2.m);
            GameUtils.isVibrateOn = false;
            if (dialog != null) {
               dialog.dismiss();
            }
      }
   }
}
