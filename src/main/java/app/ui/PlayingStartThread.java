package app.ui;

import com.dorlario.pellatix.Playing;

import app.achievement.PrefKeys;

import utility.GamePreferences;

import worker.HintThread;

/**
 * Saves the game at each step of the table (HintThread writes it) and marks in preferences that a
 * saved game can be resumed; a finished game (state 17 or 20) is marked as not resumable.
 */
public final class PlayingStartThread extends Thread {
    public final Playing playing;
    public final int mode;

    public PlayingStartThread(Playing playing, int mode) {
        super();
        this.playing = playing;
        this.mode = mode;
    }

    @Override
    public final void run() {
        Playing playing = this.playing;
        super.run();
        try {
            // The game is saved unless saving is disabled while mode is 1, and never once
            // currentState is 17 or 20, when the game is over.
            if (!GamePreferences.prefs.getBoolean(PrefKeys.HINT_DISABLED, false) || this.mode != 1) {
                int state = playing.currentState;
                if (state != 17 && state != 20) {
                    GamePreferences.setHintShown(true);
                    HintThread hintThread = new HintThread(playing);
                    try {
                        // run() writes the save on this thread, so join only returns at once for
                        // a thread that was never started.
                        hintThread.run();
                        hintThread.join();
                        return;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
            GamePreferences.setHintShown(false);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
