/*
 * Click handler for a close control in the Ludo game: it ignores taps that come too soon after the
 * previous accepted one, then calls x4_2 with x4_2.m and runs the game's close-button animation.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;

import com.dorlario.pellatix.PlayingLudo;
import com.google.android.gms.internal.ads.x4_2;

public final class CloseClickListener implements View.OnClickListener {
    public final PlayingLudo game;

    public CloseClickListener(PlayingLudo game) {
        this.game = game;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // lastClickTime lives on the game and is shared with other listeners, so taps at 1000 ms
        // and 1250 ms on any of them keep only the first.
        if (now - this.game.lastClickTime < 300) {
            return;
        }
        this.game.lastClickTime = SystemClock.elapsedRealtime();
        x4_2.f(this.game).r(x4_2.m);
        PlayingLudo.animateCloseButtons(this.game);
    }
}
