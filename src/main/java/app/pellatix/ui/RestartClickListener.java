/*
 * On click, past the one-second guard on game.frameStartTime, it clears hasTripleBet, runs
 * Playing29Card.settleBets and cancels the dialog.
 */
package app.pellatix.ui;

import Playing29.Playing29Card;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.google.android.gms.internal.ads.x4_2;

public final class RestartClickListener implements View.OnClickListener {
	public final Playing29Card game;
	public final Dialog dialog;

	public RestartClickListener (Playing29Card game, Dialog dialog) {
		this.game = game;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (SystemClock.elapsedRealtime() - game.frameStartTime < 1000L) return;
		game.frameStartTime = SystemClock.elapsedRealtime();

		x4_2.f(game).r(x4_2.m);
		// Cleared before settleBets runs, so that call sees hasTripleBet as false.
		game.hasTripleBet = false;
		Playing29Card.settleBets(this.game);
		dialog.cancel();
	}
}
