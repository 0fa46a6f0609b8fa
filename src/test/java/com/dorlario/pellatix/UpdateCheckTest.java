package com.dorlario.pellatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;

import appupdate.UpdateServiceClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The home screen's update check against the Play Core stand-in: with nothing offered the home
 * screen carries on; an offered update launches the store's confirmation, and once the update is
 * downloaded (state 11) it is completed.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    @After
    public void tearDown() {
        // The offered version is static. Resetting it keeps later tests from starting an update
        // flow.
        UpdateServiceClient.setOfferedVersionCode(0);
    }

    @Test
    public void noUpdateCarriesOn() {
        UpdateServiceClient.setOfferedVersionCode(0);
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        // Runs the update check the home screen posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.isFinishing());
        // No "inappupdate" lines means no update state was ever reported.
        assertTrue(ShadowLog.getLogsForTag("inappupdate").isEmpty());
    }

    @Test
    public void offeredUpdateStartsTheFlow() {
        // The last assertion reads a PlayCore INFO line, so that tag is made loggable at INFO.
        ShadowLog.setLoggable("PlayCore", Log.INFO);
        // No installed version code is above Integer.MAX_VALUE, so an update is always offered.
        UpdateServiceClient.setOfferedVersionCode(Integer.MAX_VALUE);
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The store's confirmation was launched for result 100, and accepting it downloaded the update.
        assertEquals(100, shadowOf(home).getLastIntentSenderRequest().requestCode);
        // Both states are checked, but not the order they came in.
        assertTrue(PushTest.logged("inappupdate", "onStateUpdate: 2"));
        assertTrue(PushTest.logged("inappupdate", "onStateUpdate: 11"));
        assertTrue(PushTest.logged("PlayCore", "AppUpdateService : completeUpdate(" + home.getPackageName() + ")"));
    }
}
