package com.google.android.gms.internal.ads;

import android.widget.TextView;

import app.achievement.GameUtils;
import app.pellatix.ui.AdCountdownTimer;

/**
 * One tick of the magic-box chest countdown on a game screen, run on the UI thread: the remaining
 * time is kept so the countdown can resume after a pause, and written into the timer's text view.
 * mode 1 comes from a Playing29Card timer, mode 2 from a Playing timer; both show the same text.
 */
public final class m20 implements Runnable {
    public final AdCountdownTimer timer;
    public final long millisUntilFinished;
    public final int mode;

    public m20(AdCountdownTimer timer, long millisUntilFinished, int mode) {
        this.timer = timer;
        this.millisUntilFinished = millisUntilFinished;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // Stored on every tick, so a resumed countdown starts from the last time shown.
        GameUtils.lastTimestamp = this.millisUntilFinished;
        // Minutes wrap at 60, so one hour or more shows only the leftover minutes; 61 s shows "01:01".
        int min = (int) ((this.millisUntilFinished / 60000) % 60);
        // Seconds wrap the same way; 125000 ms shows "02:05".
        int sec = (int) ((this.millisUntilFinished / 1000) % 60);
        ((TextView) this.timer.extra).setText(String.format("%02d:%02d", min, sec));
    }
}
