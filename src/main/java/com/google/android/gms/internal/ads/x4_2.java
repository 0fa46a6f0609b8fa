package com.google.android.gms.internal.ads;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.View;

import com.dorlario.pellatix.Playing;
import com.dorlario.pellatix.Playing_MultiPlayer;
import com.dorlario.pellatix.R;

import java.util.Arrays;

import Playing29.Playing29Card;
import app.popup.CollectCallback;
import app.popup.UiActionTask;
import app.popup.CoinRewardTask;
import app.ui.ScratchCardController;
import utility.GamePreferences;

/**
 * The app's sound, music and vibration manager. f(context) gives the one instance, r(sound) plays
 * one of the sounds below when sound is on, q() vibrates when vibration is on. Background music
 * plays while the "Music" setting is on and the current screen wants it (p).
 * Built with (value, kind, target) it is also a reward collect callback (kinds 9, 11, 13), a
 * scratch card's reveal listener (kind 12) and a char buffer (b = length, c = char[]).
 */
public final class x4_2 implements CollectCallback {

    // Sounds, each an index into SOUND_NAMES, the raw resources they play.
    public static final int m = 0;   // button click
    public static final int k = 1;   // coins collected
    public static final int g = 2;   // cards dealt
    public static final int h = 3;   // card played or option chosen
    public static final int l = 4;   // cards collected
    public static final int t = 5;   // card flipped
    public static final int v = 6;   // card shaken
    public static final int n = 7;   // round won
    public static final int i = 8;   // turn time up
    public static final int p = 9;   // level up
    public static final int j = 10;  // chest reward
    public static final int s = 11;  // token moved
    public static final int q = 12;  // token reached its place
    public static final int o = 13;  // spinner started

    /**
     * The order must match the index constants above. A new sound needs its name at its constant's
     * index.
     */
    public static final String[] SOUND_NAMES = {"click", "coins", "card_deal", "card_play", "card_collect",
            "card_flip", "card_shake", "win", "time_up", "level_up", "reward", "token_move", "token_home", "spin"};
    public static final String MUSIC_NAME = "bg_music";

    public static x4_2 instance;
    public static MediaPlayer music;
    // False while a screen (a game table, an ad, a purchase) holds the music back.
    public static boolean musicWanted = true;

    public SoundPool soundPool;
    // Sample id per sound, 0 where the raw resource is missing.
    public int[] soundIds;
    public Context context;

    // Kind, value and target of the callback form; b and c are also the char buffer's length and array.
    public int a;
    public int b;
    public Object c;

    public x4_2(int value, int kind, Object target) {
        this.b = value;
        this.a = kind;
        this.c = target;
    }

    /**
     * Keeps only the application context, so the shared instance never holds a screen alive.
     */
    private x4_2(Context context) {
        this.context = context.getApplicationContext();
        // At most five sounds play at once.
        this.soundPool = new SoundPool.Builder().setMaxStreams(5)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build())
                .build();
        this.soundIds = new int[SOUND_NAMES.length];
        for (int idx = 0; idx < SOUND_NAMES.length; idx++) {
            int resId = rawId(this.context, SOUND_NAMES[idx]);
            if (resId != 0) {
                // Loading is asynchronous, so a sound played right after start-up may not be heard
                // yet.
                this.soundIds[idx] = this.soundPool.load(this.context, resId, 1);
            }
        }
    }

    /** The raw resource of that name, or 0 when the app has none. */
    private static int rawId(Context context, String name) {
        return context.getResources().getIdentifier(name, "raw", context.getPackageName());
    }

    /**
     * Synchronized so that two threads cannot build two pools. Later contexts are ignored once the
     * instance exists.
     */
    public static synchronized x4_2 f(Context context) {
        if (instance == null) {
            instance = new x4_2(context);
        }
        return instance;
    }

    /** Plays the sound when sound is on. */
    public final void r(int sound) {
        // sound must be 0 to 13; other values throw. A missing resource is skipped quietly.
        if (!GamePreferences.isSoundOn() || soundIds[sound] == 0) {
            return;
        }
        // Plays at full volume on both channels, priority 1, no loop, normal rate.
        soundPool.play(soundIds[sound], 1.0f, 1.0f, 1, 0, 1.0f);
    }

    /** Vibrates for 100 ms when vibration is on. */
    public final void q() {
        if (!GamePreferences.isVibrationEnabled()) {
            return;
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(100);
        }
    }

    /** Prepares the looping background music, if the app has it. */
    public static void i(Context context) {
        // Prepared once; later calls reuse the same player.
        if (music != null) {
            return;
        }
        int resId = rawId(context, MUSIC_NAME);
        if (resId != 0) {
            // If creation fails, music stays null and the next call tries again.
            music = MediaPlayer.create(context.getApplicationContext(), resId);
            if (music != null) {
                music.setLooping(true);
            }
        }
    }

    /** Starts the music when the "Music" setting is on and no screen holds it back. */
    public static void s(Context context) {
        // The "Music" setting counts as on until it is first saved.
        if (!musicWanted || !GamePreferences.prefs.getBoolean("Music", true)) {
            return;
        }
        i(context);
        // Resumes from where m() paused it, never restarting a player that is already playing.
        if (music != null && !music.isPlaying()) {
            music.start();
        }
    }

    /** Pauses the music. */
    public static void m() {
        if (music != null && music.isPlaying()) {
            music.pause();
        }
    }

    /** Lets the music play (true) or holds it back (false) from now on. */
    public static void p(Context context, boolean play) {
        // The flag is set first, so later calls to s() from anywhere also respect the hold.
        musicWanted = play;
        if (play) {
            s(context);
        } else {
            m();
        }
    }

    /** Grows the char array in c so that count more chars fit from position. */
    public final void c(int position, int count) {
        char[] buffer = (char[]) this.c;
        int needed = position + count;
        // Grows to at least double. With length 16, position 10 and count 10, it needs 20 and
        // becomes 32; with count 30 it becomes 40.
        if (buffer.length < needed) {
            this.c = Arrays.copyOf(buffer, Math.max(needed, buffer.length * 2));
        }
    }

    /** The level-up dialog's collect: the coins (b) were already added; sound and the amount shown. */
    @Override
    public final void onCollect() {
        // Kind 9 expects a Playing29Card, 11 a Playing, and every other kind a
        // Playing_MultiPlayer.
        switch (this.a) {
            case 9: {
                Playing29Card card = (Playing29Card) this.c;
                f(card).r(k);
                Playing29Card.showAmountAnimation(card, this.b, false);
                break;
            }
            case 11: {
                Playing playing = (Playing) this.c;
                f(playing).r(k);
                Playing.showAmountPopup(playing, this.b, false);
                break;
            }
            default: {
                Playing_MultiPlayer multiPlayer = (Playing_MultiPlayer) this.c;
                f(multiPlayer).r(k);
                Playing_MultiPlayer.showScoreChange(multiPlayer, this.b, false);
                break;
            }
        }
    }

    /**
     * Kind 12: scratch card b of the controller in c is uncovered. Once a round is finished the
     * cards are only shown; otherwise the first card uncovered for a ticket pays its amount and
     * uses the ticket, and any other card uncovered meanwhile is ignored.
     */
    public final void onRevealed() {
        ScratchCardController controller = (ScratchCardController) this.c;
        // viewTag holds the text "null" while no card has been taken for the ticket; any other
        // value means one already has.
        if (controller.finished || !ScratchCardController.viewTag.equals("null")) {
            return;
        }
        // b counts from 0 and the tags from 1, so b = 0 gives "mi_sc_1".
        ScratchCardController.viewTag = "mi_sc_" + (this.b + 1);
        controller.activity.findViewById(R.id.mi_frm_disable).setVisibility(View.VISIBLE);
        // Each card needs a Long at its index in rewardAmounts; a null entry would throw here.
        long amount = (Long) controller.rewardAmounts.get(this.b);
        if (amount > 0) {
            f(controller.activity).r(k);
            // The coins are added before the animation, so the balance is right even if the
            // animation never finishes.
            GamePreferences.setCoins(GamePreferences.getCoins() + amount);
            // The amount floats onto the coin counter, then the ticket is used (UiActionTask 28).
            new CoinRewardTask(controller, amount, new UiActionTask(this, 28), 1).clear();
            return;
        }
        // A zero amount uses the ticket with no sound and no coins.
        new UiActionTask(this, 28).clear();
    }
}
