package app.ui;

import android.os.SystemClock;
import android.view.View;

import com.dorlario.pellatix.AchivementClass;
import com.dorlario.pellatix.R;

import app.achievement.GameUtils;

/**
 * Goes back from the achievements screen, but only once per 600ms — any faster and the second tap is
 * ignored.
 */
public final class AchievementBackClickListener implements View.OnClickListener {
   public final AchivementClass activity;

   public AchievementBackClickListener(AchivementClass activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      // Taps within 600 ms of the last accepted one are dropped, covering the finish transition.
      if (SystemClock.elapsedRealtime() - activity.lastTime <= 600L) {
         return;
      }
      // Stamped before finishing so a second fast tap is rejected.
      activity.lastTime = SystemClock.elapsedRealtime();
      com.google.android.gms.internal.ads.x4_2.f(activity).r(com.google.android.gms.internal.ads.x4_2.m);
      activity.finish();
      activity.overridePendingTransition(0, R.anim.fadein);
      GameUtils.getSharedHelper(activity, activity.getApplicationContext()).showInterstitial(null);
   }
}
