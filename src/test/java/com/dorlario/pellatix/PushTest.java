package com.dorlario.pellatix;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import utility.MyFirebaseMessagingService;

/**
 * Push: a message reaching the messaging service (through the Firebase stand-in) has its
 * notification read; the token the home screen fetches at start is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void messageNotificationIsRead() {
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("from", "1234567890")
                .putExtra("gcm.n.e", "1")
                .putExtra("gcm.n.body", "Your daily bonus is ready");
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        assertTrue(logged("MyFirebaseMsgService", "Notification Body: Your daily bonus is ready"));
    }

    @Test
    public void tokenFetchedAtStartIsStored() {
        Robolectric.buildActivity(HomeScreen.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        String token = RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).getString("token", null);
        assertNotNull(token);
        assertTrue(logged("__FCM__", "token: " + token));
    }

    static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(text)) {
                return true;
            }
        }
        return false;
    }
}
