package com.dorlario.pellatix;

import android.app.Activity;
import android.app.NotificationManager;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.es;
import scheduler.Scheduler;
import tasks.GameHelper;
import app.ui.MultiPlayerRoundTask;
import app.achievement.GameUtils;

public class Playing_MultiPlayer extends Activity {
	public AdView adView;
	public NotificationManager notificationManager;
	public es interstitialAd;
	public es rewardedAd;
	public es nativeAd;
	public es appOpenAd;
	public View[] arrPlayerTypeFrame;
	public GameHelper gameHelper;
	public CountDownTimer countDownTimer;
	public CountDownTimer backupTimer;
	public int dealCount3 = 0;
	public int prevScoreRight = 0;
	public long elapsedTime = 0L;
	public int animDuration = 0;
	// Set when the activity stops so the turn timer is restarted on resume
	public boolean isAnimating = false;
	public Scheduler handler = new Scheduler(this);

	@Override
	public final void onDestroy() {
		Activity activity = GameUtils.activity;
		Log.d("MultiPlayer__", "  Playing_Multi_Player (onDestroy)");
		if (notificationManager != null) {
			notificationManager.cancelAll();
		}
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		if (backupTimer != null) {
			backupTimer.cancel();
		}
		if (interstitialAd != null) {
			interstitialAd.a();
		}
		if (rewardedAd != null) {
			rewardedAd.a();
		}
		if (nativeAd != null) {
			nativeAd.a();
		}
		if (appOpenAd != null) {
			appOpenAd.a();
		}
		// Round state is reset only when no MultiPlayerActivity instance is left.
		if (MultiPlayerActivity.instance == null) {
			resetRoundState();
		}
		if (adView != null) {
			adView.setVisibility(View.INVISIBLE);
			adView.setTag(Boolean.FALSE);
			adView.destroy();
			// Cleared after destroy so later null checks skip the destroyed banner.
			adView = null;
		}

		releaseVideoView();

		super.onDestroy();

	}

	@Override
	public final void onPause() {
		super.onPause();
		releaseVideoView();
	}

	@Override
	public final void onResume() {
		super.onResume();
		// When checkProcessRestart reports true, none of the resume work below runs.
		if (checkProcessRestart()) {
			return;
		}
		Activity activity = GameUtils.activity;
		Log.d("MultiPlayer__", "  Playing_Multi_Player (onResume)");
		// The table background is loaded only when the image view has no drawable yet.
		if (((ImageView) findViewById(R.id.iv_table_bg)).getDrawable() == null) {
			loadTableBackground();
		}
		refreshViews();
		if (handler != null) {
			handler.schedule(new MultiPlayerRoundTask(Playing_MultiPlayer.this, 11), 700L);
		}
		// Restart the turn timer only if onStop cancelled it, so a resume after a pause alone
		// leaves a running timer untouched.
		if (countDownTimer != null && isAnimating) {
			startTimer(GameUtils.lastTimestamp);
		}
		// Clear the flag so a later resume without an intervening stop does not restart the timer
		// again.
		isAnimating = false;
		if (notificationManager != null) {
			notificationManager.cancelAll();
		}
	}

	@Override
	public final void onStart() {
		super.onStart();
		GameUtils.tableReady = true;
		com.google.android.gms.internal.ads.x4_2.p(getApplicationContext(), false);

	}

	@Override
	public final void onStop() {
		Activity activity = GameUtils.activity;
		Log.d("MultiPlayer__", "  Playing_Multi_Player (onStop)");
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		// Set after cancelling so onResume knows the countdown was cut short and must be
		// restarted.
		isAnimating = true;
		super.onStop();
	}

	@Override
	public final void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			// 5894 is 0x1706, the platform's immersive-sticky fullscreen flags, re-applied on
			// every focus gain.
			getWindow().getDecorView().setSystemUiVisibility(5894);
		}
		if (hasFocus) {
			resumeOnFocus();
		} else {
			// Losing focus releases the video view, the same as onPause.
			releaseVideoView();
		}
	}
}
