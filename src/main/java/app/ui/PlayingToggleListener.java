/*
 * Calls Playing.updateHandDisplay with false for the bound Playing screen on every tap, whichever
 * view was tapped.
 */
package app.ui;

import android.view.View;

import com.dorlario.pellatix.Playing;

public final class PlayingToggleListener implements View.OnClickListener {
    public final Playing playing;

    public PlayingToggleListener(Playing playing) {
        this.playing = playing;
    }

    @Override
    public void onClick(View view) {
        Playing.updateHandDisplay(playing, false);
    }
}
