package app.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.x4_2;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.rewarded.LevelPlayReward;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener;

import app.achievement.AnimatorEndListener;
import app.achievement.GameUtils;
import app.achievement.SaveManager;
import app.core.AnimationCallback;
import app.core.ViewCallbackAdapter;

/**
 * Kind 0: a Lottie animation on view b (the Ludo dice, the centre win animation); saveManager
 * runs when it ends.
 * Kind 1: listener of an IronSource rewarded ad while AdManager.showReward shows it. The reward
 * event sets watched[0]; on close the task runs its reward action if it was set and finishes
 * otherwise.
 */
public final class DiceAnimator implements LevelPlayRewardedAdListener {
    public final int kind;
    public final AnimationCallback holder;
    public final boolean[] watched;
    public final ViewCallbackAdapter adapter;
    public final LottieAnimationView b;
    public SaveManager saveManager;

    /**
     * The activity is not stored, and the ad fields stay null, so only setAnimation is meant for
     * this kind.
     */
    public DiceAnimator(Activity activity, LottieAnimationView view) {
        this.kind = 0;
        this.holder = null;
        this.watched = null;
        this.adapter = null;
        this.b = view;
    }

    /**
     * b stays null here, so setAnimation is not meant for this instance.
     */
    public DiceAnimator(AnimationCallback holder, boolean[] watched, ViewCallbackAdapter adapter, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.watched = watched;
        this.adapter = adapter;
        this.b = null;
    }

    /**
     * Loads the asset into b at the given speed, with images from imageFolder when one is named;
     * index (the seat or face it is for) is the caller's own. The end of each run starts
     * saveManager, if one is set by then.
     */
    public final void setAnimation(int index, String asset, String imageFolder, float speed) {
        b.setAnimation(asset);
        // An empty folder means the animation has no image assets; a null folder would throw here.
        if (!imageFolder.isEmpty()) {
            b.setImageAssetsFolder(imageFolder);
        }
        b.setSpeed(speed);
        // Each call adds one more listener, so two calls on the same view run saveManager twice
        // per end.
        b.addAnimatorListener(new AnimatorEndListener(this, 0));
    }

    // Loading is reported to the load listener set before the show; nothing to do here.
    @Override
    public void onAdLoaded(LevelPlayAdInfo info) {
    }

    @Override
    public void onAdLoadFailed(LevelPlayAdError error) {
    }

    @Override
    public void onAdDisplayed(LevelPlayAdInfo info) {
        Log.d("__ShowLoadIronSourceRewardAd__", "onAdDisplayed: (R)");
        x4_2.p((Context) holder.cache, false);
        // Set while the ad covers the screen, so no other full-screen ad is shown over it.
        GameUtils.isCardsDealt = true;
    }

    @Override
    public void onAdRewarded(LevelPlayReward reward, LevelPlayAdInfo info) {
        Log.d("__ShowLoadIronSourceRewardAd__", "onAdRewarded: (R)");
        // Only records the reward; the action waits for onAdClosed, so it runs after the ad is
        // gone.
        watched[0] = true;
    }

    @Override
    public void onAdDisplayFailed(LevelPlayAdError error, LevelPlayAdInfo info) {
        Log.d("__ShowLoadIronSourceRewardAd__", "onAdDisplayFailed: (R)");
        // Dropped just as after a close, so the next load makes a new ad.
        holder.holder = null;
        GameUtils.isCardsDealt = false;
        // A failed show counts as no reward, so the task finishes.
        adapter.onFinish();
    }

    @Override
    public void onAdClosed(LevelPlayAdInfo info) {
        Log.d("__ShowLoadIronSourceRewardAd__", "onAdClosed: (R)");
        // The shown ad is used up; the next load makes a new one.
        holder.holder = null;
        // Cleared before the action runs, so a step the action starts may show another full-screen
        // ad.
        GameUtils.isCardsDealt = false;
        x4_2.p((Context) holder.cache, true);
        if (watched[0]) {
            adapter.runAction();
        } else {
            adapter.onFinish();
        }
        // Cleared after use so the same reward cannot run its action twice.
        watched[0] = false;
    }
}
