/*
 * A broadcast receiver that posts one reminder, chosen at random from a fixed list, but only when
 * the game is not open. If GameUtils.activity is set, it clears every posted notification and
 * stops. Otherwise it builds a PendingIntent that opens Splash and creates the notification
 * channel on Android O and later. It then fills a NotificationBuilder and posts the result, but
 * only if the notifications preference is on.
 */
package utility;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dorlario.pellatix.R;
import com.dorlario.pellatix.Splash;

import java.util.ArrayList;
import java.util.Random;

import app.achievement.GameUtils;
import app.achievement.PrefKeys;

import compat.NotificationBuilder;

public class GameNotification extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // No reminder while the game is open
        if (GameUtils.activity != null) {
            // cancelAll removes every notification this app has posted, not just reminders.
            notificationManager.cancelAll();
            return;
        }
        ArrayList<String> messages = new ArrayList<>();
        messages.add("Your Daily Bonus\ud83c\udf81is Ready\ud83d\udc4dClick here\ud83d\udc48to Claim now !");
        messages.add("Play\ud83c\udfaeNo .1 Hazari\ud83c\udccfCard Game now and make\ud83d\udca1your day filled with fun\ud83d\ude02.");
        messages.add("Are you smarter\ud83d\ude0ethan your Opponents\ud83d\ude44?let's check\u2611\ufe0f Play Now\ud83e\udd1d.");
        messages.add("Your opponents\ud83e\udd13are ready to beat\ud83d\udc4ayou in the game\ud83d\udd79\ufe0fare you ready to defeat\ud83d\udcaathem ?");
        messages.add("Every spin\ud83c\udfa1will give higher\u2197\ufe0fRewards.Spin Now\ud83d\udc48.");
        messages.add("Your Daily quest\ud83d\udcddis not completed yet\ud83d\ude32Complete them to get higher\u2197\ufe0frewards \ud83d\udcdd.");
        messages.add("This Awesome\ud83d\udc4chazari game can entertain\ud83d\ude06you, Play now\ud83d\udc4d.");
        Random rand_int = new Random();
        // With seven messages, nextInt returns 0 to 6, each about equally likely.
        int index = rand_int.nextInt(messages.size());
        String message = messages.get(index);
        Intent launchIntent = new Intent(context, Splash.class);
        // From Android S, a PendingIntent must state whether it is mutable. FLAG_UPDATE_CURRENT
        // reuses the existing intent for request code 0 and updates its extras; older versions
        // pass no flags.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, launchIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = context.getString(R.string.CHENNAL_ID);
            String NAME = "Pellatix Notification";
            String DESCRIPTION = "General Notifications send by system";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Creating the channel on each broadcast is allowed. If a channel with this id already
            // exists, it keeps its importance.
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, NAME, importance);
            mChannel.setDescription(DESCRIPTION);
            notificationManager = context.getSystemService(
                    NotificationManager.class);
            notificationManager.createNotificationChannel(mChannel);
        }
        // Read again because the earlier CHANNEL_ID is scoped to the version check.
        String CHANNEL_ID = context.getString(R.string.CHENNAL_ID);
        NotificationBuilder builder = new NotificationBuilder(context, CHANNEL_ID);
        builder.notification.icon = R.mipmap.ic_notification;
        builder.contentTitle = NotificationBuilder.limitCharSequenceLength(context.getString(R.string.app_name));
        builder.contentText = NotificationBuilder.limitCharSequenceLength(message);
        builder.contentIntent = contentIntent;
        // The priority matters only before Android O; from O on, the channel's importance decides.
        builder.priority = Notification.PRIORITY_HIGH;
        // Auto-cancel removes the notification once the user taps it.
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        // The missing-key default of true posts reminders until the user turns them off. The fixed
        // id 0 replaces any earlier reminder instead of stacking a new one.
        if (GamePreferences.prefs.getBoolean(PrefKeys.notificationsKey, true))
            notificationManager.notify(0, builder.build());
    }
}
