/*
 * Accepts on click: past the one-second guard, it resets seat flags, allows doubling, marks seat
 * 0, and schedules DispatchRunnable with code 28 to run 500 ms later, then cancels the dialog.
 */
package app.pellatix.ui;

import Playing29.Playing29Card;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.google.android.gms.internal.ads.x4_2;

import app.core.DispatchRunnable;
import scheduling.Scheduler;

public final class YesClickListener implements View.OnClickListener {
	public final Playing29Card game;
	public final Dialog dialog;

	public YesClickListener (Playing29Card game, Dialog dialog) {
		this.game = game;
		this.dialog = dialog;
	}

	@Override
	public void onClick (View v) {
		if (SystemClock.elapsedRealtime() - game.frameStartTime < 1000L) return;
		game.frameStartTime = SystemClock.elapsedRealtime();

		x4_2.f(game).r(x4_2.m);
		game.resetSeatFlags();
		game.doubleAllowed = true;
		// Set after the reset, so seat 0's entry ends up true whatever resetSeatFlags does.
		game.seatFlags[0] = true;
		Scheduler handler = game.handler;
		// With no handler, the follow-up step is skipped; the dialog closes either way, before the
		// delayed runnable runs.
		if (handler != null) handler.postDelayed(new DispatchRunnable(this, 28), 500L);
		dialog.cancel();
	}
}
