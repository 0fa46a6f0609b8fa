/*
 * Closes the achievement screen when an entry is clicked and tells the home screen which entry it
 * was. A click is ignored if it comes less than a second after the time stored in the activity's
 * shared lastTime field. Otherwise the activity finishes with a fade transition. A message with
 * what 40 is then sent to the static HomeScreen handler, if one exists. Its JSON payload holds the
 * inverted isAchievements flag as "iqg" and the entry index as "qno".
 */
package app.ui;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;

import com.dorlario.pellatix.AchivementClass;
import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

import org.json.JSONObject;

public final class AchievementCloseListener implements View.OnClickListener {
    public final int option;
    public final AchivementAdapter holder;

    public AchievementCloseListener(AchivementAdapter holder, int option) {
        this.holder = holder;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        // 1. Setup Context
        AchivementClass activity = holder.activity;

        // 2. Anti-Spam Check (1 second)
        long now = SystemClock.elapsedRealtime();
        long oldTime = activity.lastTime;
        // elapsedRealtime is monotonic, so clock changes don't affect the gap; e.g. a click 700 ms
        // after the last one returns here and the screen stays open.
        if (now - oldTime < 1000) {
            return;
        }

        // 3. Update Time & Close
        activity.lastTime = SystemClock.elapsedRealtime();

        x4_2.f(activity).r(x4_2.m);
        activity.finish();
        // The activity is finished first; the transition then gets no enter animation and uses the
        // fadein resource as the exit animation.
        activity.overridePendingTransition(0, R.anim.fadein);

        // 4. Notify the home screen
        Message msg = new Message();
        try {
            JSONObject values = new JSONObject();
            values.put("iqg", !activity.isAchievements);

            // Map the index through the adapter when not showing achievements
            int finalNo = option;
            if (!activity.isAchievements) {
                // When isAchievements is false, the option index goes through getSortedPoint, so
                // the home screen gets the mapped index rather than the raw list position.
                finalNo = AchivementAdapter.getSortedPoint(finalNo);
            }

            values.put("qno", finalNo);

            msg.obj = values;
            msg.what = 40;

            Handler handler = HomeScreen.localBroadcastManager;
            // When the handler is null the message is dropped, but the activity has already
            // finished.
            if (handler != null) {
                handler.sendMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
