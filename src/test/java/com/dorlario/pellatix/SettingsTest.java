package com.dorlario.pellatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;

import com.google.android.gms.internal.ads.x4_2;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

import app.achievement.GameUtils;
import utility.GameNotification;
import utility.GamePreferences;

/**
 * Home screen's settings button opens HomeScreenSetting: its switches are stored, read back by a
 * new screen and obeyed by the sound manager and the reminders; its links fire their intents.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private HomeScreen home;

    @Before
    public void startHome() {
        // A returning player, so the home screen does not open the edit screen by itself.
        GamePreferences.editor.putInt("bcvc", 46).apply();
        home = Robolectric.buildActivity(HomeScreen.class).setup().get();
    }

    @After
    public void releaseMusic() {
        // The music player belongs to this test's application: a later test must not play it.
        if (x4_2.music != null) {
            x4_2.music.release();
            x4_2.music = null;
        }
    }

    // The home screen's settings button opens the settings screen.
    private HomeScreenSetting openSettings() {
        // Runs the clock on by 1.1 s first, as the tap helper below does for the links.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        home.findViewById(R.id.btnSettings).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeScreenSetting.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(HomeScreenSetting.class, intent).setup().get();
    }

    // The switch image a settings screen shows.
    private static int shownSwitch(HomeScreenSetting screen, int id) {
        View view = screen.findViewById(id);
        // Compares by drawable resource id, which tells the on and off switch images apart.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void switchesAreStoredAndObeyed() {
        HomeScreenSetting screen = openSettings();
        x4_2 sounds = x4_2.f(screen);
        ShadowSoundPool pool = shadowOf(sounds.soundPool);
        // The raw resource id of the click sound, used to check whether it was played.
        int click = screen.getResources().getIdentifier("click", "raw", screen.getPackageName());
        // Drops the sounds played while the screen opened.
        pool.clearPlayed();

        // Sound is on at first, so this tap still clicks; the taps after it are silent.
        screen.findViewById(R.id.iv_soundFX).performClick();
        // This switch plays the click before it turns sound off.
        assertTrue(pool.wasResourcePlayed(click));
        pool.clearPlayed();
        screen.findViewById(R.id.iv_vibrate).performClick();
        screen.findViewById(R.id.iv_music).performClick();
        screen.findViewById(R.id.iv_notifications).performClick();
        // With sound off, none of the three later switches clicks.
        assertFalse(pool.wasResourcePlayed(click));

        // Opened again, the settings screen shows what was stored.
        screen.finish();
        HomeScreenSetting again = openSettings();
        for (int id : new int[] {R.id.iv_soundFX, R.id.iv_vibrate, R.id.iv_music, R.id.iv_notifications}) {
            // All four switches started on, so one tap each leaves them all off.
            assertEquals(R.drawable.new_re_switch_off, shownSwitch(again, id));
        }

        // Vibration off: the sound manager does not vibrate.
        sounds.q();
        // 0 ms means no vibration was started.
        assertEquals(0, shadowOf((Vibrator) screen.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        // Notifications off: the daily reminder posts nothing; switched on again, it posts.
        GameUtils.activity = null;
        NotificationManager notifications = (NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE);
        // Called directly with an empty intent.
        new GameNotification().onReceive(screen, new Intent());
        assertEquals(0, shadowOf(notifications).size());
        // The switch on the second screen changes the stored setting that the reminder reads.
        again.findViewById(R.id.iv_notifications).performClick();
        new GameNotification().onReceive(screen, new Intent());
        assertEquals(1, shadowOf(notifications).size());
    }

    @Test
    public void soundsLoadAndMusicSwitchStartsTheMusic() {
        // The media player here only plays sources it is told about: each is taken as 2 s long.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        HomeScreenSetting screen = openSettings();
        x4_2 sounds = x4_2.f(screen);
        for (int i = 0; i < x4_2.SOUND_NAMES.length; i++) {
            // A load that returns 0 means the sound did not load.
            assertTrue(x4_2.SOUND_NAMES[i] + " loads", sounds.soundIds[i] != 0);
        }

        // Music is on at first: the first tap turns it off, the second on again, and it plays.
        screen.findViewById(R.id.iv_music).performClick();
        screen.findViewById(R.id.iv_music).performClick();
        // music is a static field shared by the screens, and @After releases it.
        assertTrue(x4_2.music != null && x4_2.music.isPlaying());
        screen.findViewById(R.id.iv_music).performClick();
        assertFalse(x4_2.music.isPlaying());
    }

    @Test
    public void linksFireTheirIntents() {
        HomeScreenSetting screen = openSettings();

        tap(screen, R.id.frm_share);
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text links to this app's store page.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + screen.getPackageName()));

        tap(screen, R.id.frm_rateUs);
        assertEquals("market://details?id=" + screen.getPackageName(), shadowOf(screen).getNextStartedActivity().getDataString());

        tap(screen, R.id.frm_feedback);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // The mail intent is wrapped inside a chooser.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mailto: Uri carries no address.
        assertEquals("mailto:", mail.getDataString());

        tap(screen, R.id.frm_privacy_policy);
        assertEquals("https://www.studio.example/privacypolicy", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    // The links drop taps within a second of the last one, so each tap comes a second later.
    private static void tap(HomeScreenSetting screen, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        screen.findViewById(id).performClick();
    }
}
