/*
 * Runs a one-second countdown whose behaviour depends on mode: it can count down on one of two
 * game screens or on a reward-ad prompt. On the game screens, each tick and the finish are posted
 * to the activity's UI thread through helper runnables, and the finish also clears
 * GameUtils.lastTimestamp. On the ad prompt, the timer writes the remaining seconds into the
 * dialog itself. When the prompt's countdown finishes, the timer shows a loaded rewarded
 * interstitial, starts a new load, or does neither, and then dismisses the dialog.
 */
package app.pellatix.ui;

import Playing29.Playing29Card;

import android.app.Activity;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

import app.achievement.GameUtils;
import app.core.AdManager;
import app.core.DispatchRunnable;
import app.core.RewardedDisplayCallback;
import app.core.RewardedInterstitialState;
import app.handler.ChildHolder;
import app.popup.RewardAdDialog;
import app.ui.HomeScreenCallback2;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.Playing;
import com.dorlario.pellatix.R;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.ads.m20;
import com.google.android.gms.internal.ads.x4_2;

import utility.GamePreferences;

/**
 * mode selects the behaviour: 0 drives a Playing29Card activity, 1 drives a RewardAdDialog, and
 * any other value drives a Playing activity.
 */
public final class AdCountdownTimer extends CountDownTimer {
    /**
     * Fixed at construction. Both callbacks cast target to the class this value implies, so the
     * caller must pair the mode with a matching target.
     */
    public final int mode;
    public final Object target;
    /**
     * Holds a TextView from the first constructor or a HomeScreenCallback2 from the second. It is
     * kept for the runnables and tasks that receive this timer; onTick and onFinish do not read it
     * themselves.
     */
    public final Object extra;
    /**
     * Ticks every 1000 ms for durationMs. The mode is stored exactly as given.
     */
    public AdCountdownTimer(Activity activity, long durationMs, TextView mTextField, int mode) {
        super(durationMs, 1000);
        this.mode = mode;
        this.target = activity;
        this.extra = mTextField;
    }
    /**
     * Always uses mode 1, with a fixed five-second countdown on one-second ticks, for the
     * reward-ad prompt.
     */
    public AdCountdownTimer(RewardAdDialog dialog, HomeScreenCallback2 callback) {
        super(5000, 1000);
        this.mode = 1;
        this.target = dialog;
        this.extra = callback;
    }

    @Override
    public final void onFinish() {
        switch (this.mode) {
            case 0 -> {
                // Both game-screen modes clear lastTimestamp before posting their UI work.
                GameUtils.lastTimestamp = 0L;
                Activity activity = (Playing29Card) this.target;
                x4_2.f(activity).r(x4_2.i);
                activity.runOnUiThread(new DispatchRunnable(this, 21));
            }
            case 1 -> {
                RewardAdDialog dialog = (RewardAdDialog) this.target;
                HomeScreen homeScreen = dialog.homeScreen;
                // If the home screen is finishing or the dialog is no longer showing, nothing
                // happens here, not even the dismiss.
                if (!homeScreen.isFinishing() && dialog.isShowing()) {
                    // The close button is disabled before the ad decision so it cannot be pressed
                    // during it.
                    dialog.findViewById(R.id.ria_btn_close).setEnabled(false);
                    // While isCardsDealt is true, the ad branch is skipped and the finish goes
                    // straight to the dismiss.
                    if (!GameUtils.isCardsDealt) {
                        AdManager helper = GameUtils.getSharedHelper(homeScreen, homeScreen.getApplicationContext());
                        RewardTask callback = new RewardTask(this, 15);
                        // No ad is shown or requested for ad-free users or when GamePreferences
                        // reports no network.
                        if (!GamePreferences.isAdFree() && GamePreferences.isNetworkAvailable(helper.context)) {
                            RewardedInterstitialState loader = helper.googleRewardedInterstitial;
                            if (loader != null && loader.ad != null) {
                                Log.d("__ShowLoadGoogleRewardInterstitialAd__", "ShowRewardedInterstitialAd: ");
                                // Set before the show, so a later finish sees the guard above and
                                // does not show the ad a second time.
                                GameUtils.isCardsDealt = true;
                                GameUtils.dismissPopup();
                                // The same one-slot array is handed to both callbacks below,
                                // giving them one shared slot for a RewardItem.
                                RewardItem[] rewardItems = {null};
                                // Immersive mode is requested only on API level 35 and above.
                                if (Build.VERSION.SDK_INT >= 35) {
                                    loader.ad.setImmersiveMode(true);
                                }

                                loader.ad.show(loader.activity, new ChildHolder(rewardItems, 1));
                                loader.ad.setFullScreenContentCallback(new RewardedDisplayCallback(loader, callback, rewardItems));
                            } else {
                                // With no loaded ad, a load is started instead. This finish does
                                // not wait for the load, and the dialog is still dismissed.
                                helper.loadRewardedInterstitial();
                            }
                        }
                    }

                    dialog.dismiss();
                }
            }
            default -> {
                GameUtils.lastTimestamp = 0L;
                Activity activity = (Playing) this.target;
                x4_2.f(activity).r(x4_2.i);
                activity.runOnUiThread(new app.ui.DispatchRunnable(this, 8));
            }
        }

    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (this.mode) {
            case 0 -> ((Playing29Card) this.target).runOnUiThread(new m20(this, millisUntilFinished, 1));
            case 1 -> {
                // Takes whole seconds left, kept below 60, and shows them one higher and
                // zero-padded. For example, 4300 ms left gives 4, which is shown as "05".
                int seconds = (int) (millisUntilFinished / 1000L % 60L);
                ((TextView) ((RewardAdDialog) this.target).findViewById(R.id.ria_tv_timer)).setText(String.format("%02d", seconds + 1));
            }
            default -> ((Playing) this.target).runOnUiThread(new m20(this, millisUntilFinished, 2));
        }

    }
}
