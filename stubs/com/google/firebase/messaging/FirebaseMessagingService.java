// Stand-in for Firebase Messaging's FirebaseMessagingService: a message intent started at the service reaches c(message), a new-token intent reaches d(token).
// As in the library, a notification message ("gcm.n.e" = "1") that comes while the app is not in the foreground is
// posted as a notification by the service itself instead of reaching c(message).
package com.google.firebase.messaging;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Process;
import android.os.SystemClock;

import java.util.List;

import app.messaging.ActionCallback;

import app.events.CloseCallbackListener;

public abstract class FirebaseMessagingService extends Service {

    // onMessageReceived
    public void c(CloseCallbackListener remoteMessage) {
    }

    // onNewToken
    public void d(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            if ("com.google.firebase.messaging.NEW_TOKEN".equals(action)) {
                d(intent.getStringExtra("token"));
            } else if ("com.google.android.c2dm.intent.RECEIVE".equals(action)
                    || "com.google.firebase.MESSAGING_EVENT".equals(action)) {
                Bundle extras = intent.getExtras();
                if (extras != null && ActionCallback.isNotification(extras) && !isAppForeground()) {
                    showNotification(extras);
                } else {
                    c(new CloseCallbackListener(extras == null ? new Bundle() : extras));
                }
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    // The library's test: this process is the foreground one.
    public boolean isAppForeground() {
        List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == Process.myPid()) {
                    return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }

    // Posts the message's title ("gcm.n.title", else the app's name) and body ("gcm.n.body") on the library's fallback
    // channel with the app's icon; a tap opens the app's launcher activity with the message's data.
    public void showNotification(Bundle extras) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        String channelId = "fcm_fallback_notification_channel";
        if (manager.getNotificationChannel(channelId) == null) {
            manager.createNotificationChannel(new NotificationChannel(channelId, "Misc", NotificationManager.IMPORTANCE_DEFAULT));
        }
        String title = extras.getString("gcm.n.title");
        if (title == null) {
            title = getApplicationInfo().loadLabel(getPackageManager()).toString();
        }
        Notification.Builder builder = new Notification.Builder(this, channelId)
                .setSmallIcon(getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(extras.getString("gcm.n.body"))
                .setAutoCancel(true);
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtras(extras);
            builder.setContentIntent(PendingIntent.getActivity(this, 0, launch, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify("FCM-Notification:" + SystemClock.uptimeMillis(), 0, builder.build());
    }

    @Override
    public IBinder onBind(Intent intent) {
        // No binder is given here, whereas the library's service returns one for binding within
        // the app.
        return null;
    }
}
