package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;
import android.view.Window;

import com.dorlario.pellatix.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.LevelPlayInitRequest;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAd;

import app.pellatix.billing.ServiceHelper;

import adsdk.SdkCallback;

import app.tasks.BaseCardTask;

import app.ui.HomeScreenAction;

import sdkinit.ActionCallback;

import app.achievement.GameUtils;

import app.util.DiceAnimator;

import utility.GamePreferences;

/**
 * Central coordinator for loading, initializing, and displaying ads
 * (Google, IronSource).
 *
 * <p>AdManager manages:</p>
 * <ul>
 *   <li>Initializing Ads SDKs on a background thread.</li>
 *   <li>Loading and showing various ad types (interstitial, reward, rewarded-interstitial).</li>
 *   <li>Loading native ads.</li>
 *   <li>Falling back from Google AdMob to IronSource when a Google ad is not ready.</li>
 * </ul>
 */
public final class AdManager {
    public final Activity activity;
    public final Context context;
    public InterstitialState googleInterstitial;
    public RewardedState googleReward;
    public RewardedInterstitialState googleRewardedInterstitial;
    public NativeAdHolder nativeAd;
    public AnimationCallback ironSourceReward;
    public AnimationCallback ironSourceInterstitial;

    /**
     * Creates an {@code AdManager} bound to a given {@link Activity} and {@link Context}.
     *
     * @param act The hosting Activity (used for UI callbacks).
     * @param ctx The application or activity context.
     * @param dataContext Handed to the initialization callback.
     */
    public AdManager(Activity act, Context ctx, HomeScreenAction dataContext) {
        this.activity = act;
        this.context = ctx;
        // The callback is built before the thread starts so the background init always has
        // somewhere to report.
        InitCallback2 callback = new InitCallback2(this, act, ctx, dataContext);
        TaskRunner initTask = new TaskRunner(0, this, callback);
        // SDK initialization runs off the UI thread; results come back through the callback, which
        // switches back to the UI thread itself.
        new Thread(initTask).start();
    }

    /**
     * Loads a rewarded-interstitial ad, if supported and available.
     */
    public final void loadRewardedInterstitial() {
        RewardedInterstitialState rewardedInt = this.googleRewardedInterstitial;
        if (rewardedInt != null) {
            Context ctx = rewardedInt.context;

            // A load starts only when online, no ad is held and none is in flight, so repeated
            // calls never stack requests.
            if (GamePreferences.isNetworkAvailable(ctx)
                    && rewardedInt.ad == null && !rewardedInt.loading) {

                if (!GamePreferences.isAdFree()) {
                    // Set before the asynchronous load so a second call arriving meanwhile sees
                    // the flag and returns.
                    rewardedInt.loading = true;
                    AdRequest adRequest = new AdRequest.Builder().build();
                    String adId = rewardedInt.activity.getResources()
                            .getString(R.string.id_google_reward_interstitial_ad);
                    RewardedInterstitialAd.load(
                            ctx,
                            adId,
                            adRequest,
                            new RewardedInterstitialLoadCallback(rewardedInt)
                    );
                }
            }
        }
    }

    /**
     * Shows a loaded interstitial ad to the user, if available.
     *
     * <p>Uses Google Mobile Ads SDK first; falls back to IronSource if needed.</p>
     *
     * @param callback The callback invoked when ad display ends or fails.
     */
    public final void showInterstitial(BaseCardTask callback) {
        // The isCardsDealt flag doubles as an "ad on screen" guard; while it is set no second
        // full-screen ad is shown.
        if (!GamePreferences.isAdFree()
                && GamePreferences.isNetworkAvailable(context)
                && !GameUtils.isCardsDealt) {
            InterstitialState interstitial = this.googleInterstitial;
            if (interstitial != null && interstitial.ad != null) {
                ViewCallbackAdapter adapter = new ViewCallbackAdapter(this,
                        callback, 2);
                Log.d("__ShowLoadGoogleInterstitialAd__", "ShowInterstitialAd: ");
                // Marked before show so a concurrent request is refused while this ad is up.
                GameUtils.isCardsDealt = true;
                GameUtils.dismissPopup();
                // Immersive mode is only requested on API 35 and above.
                if (Build.VERSION.SDK_INT >= 35) {
                    interstitial.ad.setImmersiveMode(true);
                }
                interstitial.ad.show(interstitial.activity);
                InterstitialDisplayCallback fullScreenCallback = new InterstitialDisplayCallback(interstitial,
                        adapter);
                interstitial.ad.setFullScreenContentCallback(fullScreenCallback);
                return;
            }
            // Fallback path, reached only when Google has no loaded interstitial.
            AnimationCallback ironSource = this.ironSourceInterstitial;
            if (ironSource != null) {
                LevelPlayInterstitialAd ad = (LevelPlayInterstitialAd) ironSource.holder;
                if (ad != null && ad.isAdReady()) {
                    AnimationCallback ironSource_i = this.ironSourceInterstitial;
                    ViewCallbackAdapter adapter = new ViewCallbackAdapter(this,
                            callback, 3);
                    // This call only throws NullPointerException if the holder is null; it has no
                    // other effect.
                    ironSource_i.getClass();
                    Log.d("__ShowLoadIronSourceInterstitialAd__", "showInterstitialAd: ");
                    GameUtils.isCardsDealt = true;
                    GameUtils.dismissPopup();
                    ((LevelPlayInterstitialAd) ironSource_i.holder).setListener(
                            new ServiceHelper(3, ironSource_i, adapter));

                    Object source = ironSource_i.source;
                    ((LevelPlayInterstitialAd) ironSource_i.holder).showAd((Activity) source);
                    return;
                }
            }
            // Neither network had an ad: the caller is told it finished without showing, and a new
            // Google load is started for next time.
            if (callback != null) {
                callback.onVisibilityChanged(false);
            }
            this.preloadInterstitial();
            return;
        }
        // Ads removed, offline or another ad already showing: report not shown right away.
        if (callback != null) {
            callback.onVisibilityChanged(false);
        }
    }

    /**
     * Displays a reward ad to the user.
     *
     * <p>If the Google Reward ad is not ready, it will fall back to IronSource.
     * If neither is available, a popup message is shown instead.</p>
     *
     * @param act The calling activity (used for context and popups).
     * @param view Optional window container for in-window popups.
     * @param callback Listener for ad display result (completed, dismissed, failed).
     */
    public final void showReward(Activity act, Window view, BaseCardTask callback) {
        Context ctx = this.context;
        boolean networkAvailable = GamePreferences.isNetworkAvailable(ctx);
        // Offline or an ad already up: the caller hears "unavailable" first, then a connectivity
        // popup is shown, in the window when one is given.
        if (!networkAvailable || GameUtils.isCardsDealt) {
            callback.onFinish();
            String popup;
            if (view != null) {
                Resources res = ctx.getResources();
                popup = res.getString(R.string._TextCrosscheckConnectivity);
                GameUtils.showPopupWithWindow(act, view, popup);
            } else {
                ctx = this.context;
                Resources res = ctx.getResources();
                popup = res.getString(R.string._TextCrosscheckConnectivity);
                GameUtils.showPopup(act, popup);
            }
        } else {
            RewardedState reward = this.googleReward;
            if (reward != null &&
                    reward.ad != null) {
                ViewCallbackAdapter viewCallbackAdapter = new ViewCallbackAdapter(this,
                        callback, 0);
                Log.d("__ShowLoadGoogleRewardAd__", "ShowRewardAd: ");
                GameUtils.isCardsDealt = true;
                GameUtils.dismissPopup();
                // One-element array so the earn-reward listener can hand the reward item to the
                // content callback that runs on dismissal.
                RewardItem[] rewardItemArray = new RewardItem[1];
                if (Build.VERSION.SDK_INT >= 35) {
                    reward.ad.setImmersiveMode(true);
                }
                OnUserEarnedRewardListener rewardListener = new ServiceHelper(2, reward, rewardItemArray);
                reward.ad.show(reward.activity, rewardListener);
                RewardedDisplayCallback fullScreenCallback = new RewardedDisplayCallback(reward,
                        rewardItemArray, viewCallbackAdapter);
                reward.ad.setFullScreenContentCallback(fullScreenCallback);
            } else {
                AnimationCallback ironSourceReward = this.ironSourceReward;
                if (ironSourceReward != null) {
                    LevelPlayRewardedAd ad = (LevelPlayRewardedAd) ironSourceReward.holder;
                    if (ad != null &&
                            ad.isAdReady()) {
                        AnimationCallback ironSource = this.ironSourceReward;
                        ViewCallbackAdapter adapter = new ViewCallbackAdapter(this,
                                callback, 1);
                        ironSource.getClass();
                        Log.d("__ShowLoadIronSourceRewardAd__", "ShowRewardAd: ");
                        // Shared mutable flag the IronSource listener sets when the video is
                        // watched through.
                        boolean[] watched = new boolean[]{false};
                        GameUtils.isCardsDealt = true;
                        GameUtils.dismissPopup();

                        ((LevelPlayRewardedAd) ironSource.holder).setListener(
                                new DiceAnimator(ironSource, watched, adapter, 1));
                        Object source = ironSource.source;
                        ((LevelPlayRewardedAd) ironSource.holder).showAd((Activity) source);
                        return;
                    }
                }
                // No ad from either network: show a "video not available" popup, tell the caller,
                // and start a Google reward load.
                String message;
                if (view != null) {
                    ctx = this.context;
                    Resources res = ctx.getResources();
                    message = res.getString(R.string._TextVideoNotAvailable);
                    GameUtils.showPopupWithWindow(act, view, message);
                } else {
                    ctx = this.context;
                    Resources res = ctx.getResources();
                    message = res.getString(R.string._TextVideoNotAvailable);
                    GameUtils.showPopup(act, message);
                }

                callback.onFinish();
                this.preloadReward();
            }
        }
    }

    /**
     * Initializes the IronSource SDK asynchronously.
     *
     * @param callback The callback triggered when SDK initialization is complete.
     */
    public final void initIronSource(SdkCallback callback) {
        Resources res = this.activity.getResources();
        String appKey = res.getString(R.string.id_Ironsource_App_key);
        LevelPlayInitRequest initRequest = new LevelPlayInitRequest.Builder(appKey)
                .build();
        ActionCallback initCallback = new ActionCallback(this, callback);
        Context ctx = this.context;
        LevelPlay.init(ctx, initRequest, initCallback);
    }

    /**
     * Loads a native ad unless ads are removed or the network is unavailable.
     */
    public final void showNativeAd() {
        // Does nothing when ads are removed or the device is offline.
        if (GamePreferences.isAdFree()) {
            return;
        }

        Context ctx = this.context;
        if (!GamePreferences.isNetworkAvailable(ctx)) {
            return;
        }

        // The holder is made on first use and reused afterwards; its own guards stop duplicate
        // loads.
        NativeAdHolder holder = this.nativeAd;
        if (holder != null) {
            holder.loadNativeAd();
        } else {
            Activity act = this.activity;
            this.nativeAd = new NativeAdHolder(act, ctx);
            holder = this.nativeAd;
            holder.loadNativeAd();
        }
    }

    /**
     * Loads the Google interstitial ad, if possible, and forwards it to the callback.
     *
     * @param callback The callback to notify of load success or failure.
     */
    public final void loadInterstitial(SdkCallback callback) {
        InterstitialState holderInterstitial = this.googleInterstitial;
        if (holderInterstitial != null) {
            DelegatingCallback delegatingCallback = new DelegatingCallback(callback, 2);

            boolean isLoading = holderInterstitial.loading;

            // While a load is running the call returns without notifying the callback at all; that
            // callback is never invoked.
            if (!isLoading) {
                Context ctx = holderInterstitial.context;
                boolean networkAvailable = GamePreferences.isNetworkAvailable(ctx);
                if (!networkAvailable || GamePreferences.isAdFree()
                ) {
                    Log.d("NOVA_INTERSTITIAL__", "onAdFailedToLoad: google interstitial");
                    delegatingCallback.onFail();
                } else if (holderInterstitial.ad != null) {
                    Log.d("NOVA_INTERSTITIAL__", "onAdLoaded: google interstitial");
                    delegatingCallback.onSuccess();
                } else {
                    // Set before the async request so overlapping calls see a load in flight.
                    holderInterstitial.loading = true;
                    AdRequest adRequest = new AdRequest.Builder().build();
                    String adId = ctx.getResources().getString(R.string.id_google_interstitial_ad);
                    InterstitialAd.load(
                            ctx,
                            adId,
                            adRequest,
                            new InterstitialLoadCallback(holderInterstitial, delegatingCallback)
                    );
                }
            }
        } else {
            // No holder yet: report failure right away.
            callback.onFail();
        }
    }

    /**
     * Loads the Google reward ad, if possible, and forwards it to the callback.
     *
     * @param callback The callback to notify of load success or failure.
     */
    public final void loadReward(SdkCallback callback) {

        RewardedState holder = this.googleReward;
        if (holder != null) {
            DelegatingCallback delegatingCallback = new DelegatingCallback(callback, 0);

            boolean isLoading = holder.loading;
            if (!isLoading) {
                Context ctx = holder.context;
                boolean networkAvailable = GamePreferences.isNetworkAvailable(ctx);
                // Unlike the interstitial path, ads-removed is not checked here; only the network
                // is.
                if (!networkAvailable) {
                    Log.d("NOVA_INTERSTITIAL__", "onAdFailedToLoad: google reward");
                    delegatingCallback.onFail();
                } else if (holder.ad != null) {
                    Log.d("NOVA_INTERSTITIAL__", "onAdLoaded: google reward");
                    delegatingCallback.onSuccess();
                } else {
                    holder.loading = true;
                    AdRequest adRequest = new AdRequest.Builder().build();
                    String adId = ctx.getResources().getString(R.string.id_google_reward_ad);
                    RewardedAd.load(
                            ctx,
                            adId,
                            adRequest,
                            new RewardedLoadCallback(holder, delegatingCallback)
                    );
                }
            }
        } else {
            callback.onFail();
        }
    }

    /**
     * Preloads a Google interstitial ad if ads are allowed and network is available.
     */
    public final void preloadInterstitial() {
        if (!GamePreferences.isAdFree()
                && GamePreferences.isNetworkAvailable(this.context)
        ) {
            BillingCallback listener = new BillingCallback(this, 1);
            this.loadInterstitial(listener);
        }
    }

    /**
     * Loads a rewarded ad from IronSource, or initializes SDK if not yet done.
     *
     * @param callback The callback to notify once an ad is loaded.
     */
    public final void loadIronSourceReward(SdkCallback callback) {
        AnimationCallback ironSourceReward = this.ironSourceReward;
        // The first call with no holder initializes the SDK; the init callback carries the
        // original callback through.
        if (ironSourceReward != null) {
            DelegatingCallback delegatingCallback = new DelegatingCallback(callback, 1);
            AnimationCallback ironSource = this.ironSourceReward;
            ironSource.loadRewardedAd(delegatingCallback);
        } else {
            InitCallback callback1 = new InitCallback(this, callback, 1);
            this.initIronSource(callback1);
        }
    }

    /**
     * Loads an interstitial ad from IronSource if available, or initializes the SDK.
     *
     * @param callback The callback to notify on load result.
     */
    public final void loadIronSourceInterstitial(SdkCallback callback) {
        AnimationCallback ironSourceInterstitial = this.ironSourceInterstitial;
        if (ironSourceInterstitial != null) {
            DelegatingCallback delegatingCallback = new DelegatingCallback(callback, 3);
            AnimationCallback ironSource = this.ironSourceInterstitial;
            ironSource.loadInterstitialAd(delegatingCallback);
        } else {
            InitCallback callback1 = new InitCallback(this, callback, 0);
            this.initIronSource(callback1);
        }
    }

    /**
     * Preloads a Google reward ad if the network is available.
     */
    public final void preloadReward() {
        // Preloading rewards ignores the ads-removed setting, since rewarded ads are user-chosen.
        boolean networkAvailable = GamePreferences.isNetworkAvailable(this.context);
        if (!networkAvailable) {
            return;
        }

        BillingCallback callback = new BillingCallback(this, 0);
        this.loadReward(callback);
    }
}
