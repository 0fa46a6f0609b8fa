package com.dorlario.pellatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import utility.MyFirebaseMessagingService;

/**
 * Push: a notification message reaching the messaging service (through the Firebase stand-in)
 * is posted while the app is in the background and read by the app's service while it is in the
 * foreground; the token the home screen fetches at start is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Built as an incoming cloud message: the broadcast action the messaging service accepts, with
     * the body the notification has to show.
     */
    static Intent message() {
        return new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("from", "1234567890")
                .putExtra("gcm.n.e", "1")
                .putExtra("gcm.n.body", "Your daily bonus is ready");
    }

    static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void messageInTheBackgroundPostsItsNotification() {
        Context app = RuntimeEnvironment.getApplication();
        // Only this app's process is listed, and it is marked cached, so the app counts as being
        // in the background.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));

        // startCommand delivers the intent to the service as a received message.
        Robolectric.buildService(MyFirebaseMessagingService.class, message()).create().startCommand(0, 1);
        assertEquals(1, shadowOf(notifications()).size());
        Notification posted = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("Your daily bonus is ready", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void messageInTheForegroundIsReadByTheApp() {
        // No process list is set here, so the app is taken as being in the foreground: the service
        // logs the body and posts nothing.
        Robolectric.buildService(MyFirebaseMessagingService.class, message()).create().startCommand(0, 1);
        assertTrue(logged("MyFirebaseMsgService", "Notification Body: Your daily bonus is ready"));
        assertEquals(0, shadowOf(notifications()).size());
    }

    @Test
    public void tokenFetchedAtStartIsStored() {
        Robolectric.buildActivity(HomeScreen.class).setup();
        // The token arrives asynchronously, and idling lets its callback store it.
        shadowOf(Looper.getMainLooper()).idle();
        String token = RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).getString("token", null);
        assertNotNull(token);
        // The home screen logs the same token that it stored.
        assertTrue(logged("__FCM__", "token: " + token));
    }

    /**
     * Matches a whole log message under the tag, not a part of one.
     */
    static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(text)) {
                return true;
            }
        }
        return false;
    }
}
