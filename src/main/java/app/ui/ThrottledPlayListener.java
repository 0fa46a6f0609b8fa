/*
 * Resets the round when clicked, ignoring clicks that come within 800 ms of playing.startTime.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;

import com.dorlario.pellatix.Playing;
import com.google.android.gms.internal.ads.x4_2;

public final class ThrottledPlayListener implements View.OnClickListener {
    public final Playing playing;

    public ThrottledPlayListener(Playing playing) {
        this.playing = playing;
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();

        if (now - playing.startTime >= 800) {
            x4_2.f(playing).r(x4_2.m);

            // Moved back by 300 ms, as DebouncedPlayListener also does, so the next reset is
            // allowed 500 ms after this one.
            playing.startTime = SystemClock.elapsedRealtime() - 300;

            Playing.resetRound(playing);
        }
    }
}
