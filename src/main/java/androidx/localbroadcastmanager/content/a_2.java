package androidx.localbroadcastmanager.content;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The message handler a screen keeps for other screens to reach it. Kind 3 is the home screen:
 * 7 (new highest balance), 26 (coins changed), 36 (reward collected) and 41 (ads removed) refresh
 * its header; 40 carries the achievement (iqg false) or quest (iqg true) whose Go button was
 * pressed, and opens the part of the home screen where it is played. Kind 4 (the profile screen)
 * receives nothing.
 */
public final class a_2 extends Handler {
    // Where each achievement of AchievementCatalog.titles is played, by index.
    public static final int[] achievementViews = {
            R.id.ffplaynow, R.id.ffplaynow, R.id.ffplaynow, R.id.ffplaynow, R.id.ffcustomroom,
            R.id.ffcustomroom, R.id.ffplaynow, R.id.ffplaynow, R.id.ffplaynow, R.id.ffplaynow,
            R.id.ff29Card, R.id.ffLudo, R.id.ffplayNineCardnow, R.id.ffplayNineCardnow,
            R.id.ffplayNineCardnow, R.id.ffplaynow, R.id.btnTheme, R.id.ffminigames,
            R.id.btnFreeCoins, R.id.roundspinner, R.id.ffLuxery, R.id.btn_RemoveAds};
    // Where each quest of AchievementCatalog.streakTitles is played, by index.
    public static final int[] questViews = {
            R.id.ffplaynow, R.id.ffcustomroom, R.id.ffcustomroom, R.id.ffplayNineCardnow,
            R.id.ffplayNineCardnow, R.id.ffplayNineCardnow, R.id.ff29Card, R.id.ffLudo,
            R.id.ffminigames, R.id.roundspinner};

    public final Activity activity;
    public final int kind;

    public a_2(Activity activity, int kind) {
        // The main looper makes handleMessage run on the UI thread, whatever thread sent the
        // message.
        super(Looper.getMainLooper());
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages to the profile screen (kind 4) or to a finishing home screen are dropped.
        if (kind != 3 || activity.isFinishing()) {
            return;
        }
        HomeScreen home = (HomeScreen) activity;
        switch (msg.what) {
            case 7:
            case 26:
            case 36:
            case 41:
                home.updateHeaderStats();
                return;
            case 40: {
                try {
                    JSONObject values = (JSONObject) msg.obj;
                    // msg.obj must be a JSONObject with iqg and qno; a missing key is logged and
                    // the message dropped.
                    int[] views = values.getBoolean("iqg") ? questViews : achievementViews;
                    int index = values.getInt("qno");
                    // qno indexes questViews (10 entries) or achievementViews (22 entries); a new
                    // achievement or quest needs its view at the same index. Out-of-range numbers
                    // open nothing.
                    if (index >= 0 && index < views.length) {
                        // performClick takes the same path as the user's tap on that button.
                        home.findViewById(views[index]).performClick();
                    }
                } catch (JSONException e) {
                    Log.w("HomeScreen", "Bad Go message", e);
                }
                return;
            }
            default:
                return;
        }
    }
}
