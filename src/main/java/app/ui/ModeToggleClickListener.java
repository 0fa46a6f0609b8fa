/*
 * Tap handler for the multiplayer activity. It calls x4_2 with m and then writes a static
 * GameUtils target. GAME_TYPE_1 gets targetPoint 1500 and any other game type gets targetRound 15.
 * There is no debounce, and other screens see the new value.
 */
package app.ui;

import android.view.View;

import app.achievement.GameUtils;
import com.dorlario.pellatix.MultiPlayerActivity;
import com.google.android.gms.internal.ads.x4_2;

public final class ModeToggleClickListener implements View.OnClickListener {

    public final MultiPlayerActivity activity;

    public ModeToggleClickListener(MultiPlayerActivity multiPlayerActivity) {
        this.activity = multiPlayerActivity;
    }

    @Override
    public void onClick(View view) {

		x4_2.f(activity).r(x4_2.m);

		if (GameUtils.gameType == GameUtils.GAME_TYPE_1) {
			GameUtils.targetPoint = 1500;
		} else {
			GameUtils.targetRound = 15;
		}

    }
}
