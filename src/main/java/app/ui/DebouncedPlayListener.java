/*
 * Auto-sorts the cards when clicked, ignoring clicks that come within 600 ms of playing.endTime.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;

import com.dorlario.pellatix.Playing;
import com.google.android.gms.internal.ads.x4_2;

import app.popup.UiActionTask;

public final class DebouncedPlayListener implements View.OnClickListener {
    public final Playing playing;

    public DebouncedPlayListener(Playing playing) {
        this.playing = playing;
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();

        if (now - playing.endTime >= 600) {
            x4_2.f(playing).r(x4_2.m);

            playing.endTime = SystemClock.elapsedRealtime();
            // startTime is moved back by 300 ms. ThrottledPlayListener checks 800 ms against this
            // same field, so its check passes 500 ms after this click.
            playing.startTime = SystemClock.elapsedRealtime() - 300;

            Playing.autoSortCards(playing, new UiActionTask(this, 22));
        }
    }
}
