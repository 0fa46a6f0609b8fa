/*
 * Cancels the given dialog on click, unless the click comes within one second of the last accepted
 * one.
 */
package app.pellatix.ui;

import Playing29.Playing29Card;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.google.android.gms.internal.ads.x4_2;

public final class DismissDialogListener implements View.OnClickListener {
	public final Playing29Card game;
	public final Dialog dialog;

	public DismissDialogListener (Playing29Card game, Dialog dialog) {
		this.game = game;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The timestamp is on the game, so accepted clicks on other listeners sharing it also
		// block this one.
		if (SystemClock.elapsedRealtime() - game.frameStartTime < 1000L) return;
		game.frameStartTime = SystemClock.elapsedRealtime();

		x4_2.f(game).r(x4_2.m);
		dialog.cancel();
	}
}
