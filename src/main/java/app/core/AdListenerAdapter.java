/*
 * Routes Google Mobile Ads banner and native-ad events to one owner, chosen by an integer kind
 * fixed at construction, and casts the stored target to the type that kind expects. Kind 0 is the
 * NativeAdHolder used by NativeAdLoader, and kind 1 wraps an aj0 instance. Kinds 2 to 5 are game
 * screens whose banner view gets a Boolean tag recording the last load result. Kinds 6 and 7
 * forward to the listener of a BannerListener from the adapters or mediation package. The kind and
 * the target must match, or the cast in a callback throws ClassCastException.
 */
package app.core;

import android.util.Log;
import android.view.ViewGroup;

import com.dorlario.pellatix.MiniGames;
import com.dorlario.pellatix.Playing;
import com.dorlario.pellatix.PlayingLudo;
import com.dorlario.pellatix.Playing_MultiPlayer;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.aj0;

import java.util.Objects;

public final class AdListenerAdapter extends AdListener {
    /**
     * Values outside 0 to 7 fall to the default branches, which only call super, except in
     * onAdFailedToLoad, where they are cast and handled like kind 7.
     */
    public final int kind;
    public final Object target;

    public AdListenerAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind is fixed at 1; requireNonNull throws NullPointerException for a null target here at
     * construction instead of on the first failed load.
     */
    public AdListenerAdapter(aj0 target) {
        this.kind = 1;
        Objects.requireNonNull(target);
        this.target = target;
    }

    /**
     * Impression, opened, closed and clicked events reach an owner only for kinds 6 and 7; the
     * native, aj0 and game-screen kinds stop after super.
     */
    public void onAdImpression() {
        switch(this.kind) {
            case 6:
                super.onAdImpression();
                ((adapters.BannerListener) this.target).listener.onAdImpression();
                return;

            case 7:
                super.onAdImpression();
                ((mediation.BannerListener) this.target).listener.onAdImpression();
                return;
            default:
                super.onAdImpression();
        }
    }

    public void onAdOpened() {
        switch(this.kind) {
            case 6:
                super.onAdOpened();
                ((adapters.BannerListener) this.target).listener.onAdOpened();
                return;
            case 7:
                super.onAdOpened();
                ((mediation.BannerListener) this.target).listener.onAdOpened();
                return;
            default:
                super.onAdOpened();
        }

    }

    public void onAdClosed() {
        switch(this.kind) {
            case 6:
                super.onAdClosed();
                ((adapters.BannerListener) this.target).listener.onAdClosed();
                return;
            case 7:
                super.onAdClosed();
                ((mediation.BannerListener) this.target).listener.onAdClosed();
                return;
            default:
                super.onAdClosed();
        }

    }

    public void onAdClicked() {
        switch(this.kind) {
            case 6:
                super.onAdClicked();
                ((adapters.BannerListener) this.target).listener.onAdClicked();
                return;
            case 7:
                super.onAdClicked();
                ((mediation.BannerListener) this.target).listener.onAdClicked();
                return;
            default:
                super.onAdClicked();
        }

    }

    @Override
    public final void onAdLoaded() {
        switch(kind) {
            case 2:
                super.onAdLoaded();
                MiniGames miniGames = (MiniGames)this.target;
                // A true tag marks this screen's banner as loaded; the failure branch below resets
                // it to false for the same screen type.
                miniGames.adBanner.setTag(true);

                // The banner is only used while the screen has focus; otherwise it is paused so it
                // stays off-screen.
                if (miniGames.hasWindowFocus()) {
                    miniGames.loadBannerAd();
                } else {
                    miniGames.pauseAd();
                }
                return;

            // Kinds 3 to 5 follow the kind 2 pattern, each calling its own screen's method when
            // the window has focus and pauseAd otherwise.
            case 3:
                super.onAdLoaded();
                Playing playing = (Playing)this.target;
                playing.adView.setTag(true);

                if (playing.hasWindowFocus()) {
                    playing.refreshAd();
                } else {
                    playing.pauseAd();
                }
                return;
            case 4:
                super.onAdLoaded();
                PlayingLudo ludo = (PlayingLudo)this.target;
                ludo.adView.setTag(true);

                if (ludo.hasWindowFocus()) {
                    ludo.loadAd();
                } else {
                    ludo.pauseAd();
                }
                return;
            case 5:
                super.onAdLoaded();
                Playing_MultiPlayer mp = (Playing_MultiPlayer)this.target;
                mp.adView.setTag(true);

                if (mp.hasWindowFocus()) {
                    mp.showBannerAd();
                } else {
                    mp.pauseAd();
                }
                return;

            // Kinds 6 and 7 only relay the event, so the wrapped listener decides what happens to
            // the loaded banner.
            case 6:
                super.onAdLoaded();
                ((adapters.BannerListener) this.target).listener.onAdLoaded();
                return;
            case 7:
                super.onAdLoaded();
                ((mediation.BannerListener) this.target).listener.onAdLoaded();
                return;
            default:
                super.onAdLoaded();
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        int kind = this.kind;
        Object target = this.target;
        switch(kind) {
            // Native-ad failure: clearing holder.loading lets NativeAdHolder.loadNativeAd start a
            // new attempt, since it returns early while the flag is true.
            case 0:
                String formatted = String.format("domain: %s, code: %d, message: %s",
                        loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                NativeAdHolder holder = (NativeAdHolder)target;
                Log.d("__ShowLoadGoogleNativeAd__", "onAdFailedToLoad: ".concat(formatted));
                Log.d("NOVA_ADS__", "onAdFailedToLoad 1 : google native --> ".concat(formatted));
                holder.loading = false;
                return;

            // Unlike the other kinds, super.onAdFailedToLoad is not called; the error goes through
            // aj0.D1 and the result is handed to A1 on the delegate.
            case 1:
                aj0 delegate = (aj0)target;
                delegate.A1(aj0.D1(loadAdError));
                return;

            // A false tag records that this screen's banner has no loaded ad.
            case 2:
                super.onAdFailedToLoad(loadAdError);
                MiniGames miniGames = (MiniGames)target;
                miniGames.adBanner.setTag(false);
                return;
            case 3:
                super.onAdFailedToLoad(loadAdError);
                Playing playing = (Playing)target;
                playing.adView.setTag(false);
                return;
            case 4:
                super.onAdFailedToLoad(loadAdError);
                PlayingLudo ludo = (PlayingLudo)target;
                ludo.adView.setTag(false);
                return;
            case 5:
                super.onAdFailedToLoad(loadAdError);
                Playing_MultiPlayer multiplayer = (Playing_MultiPlayer)target;
                multiplayer.adView.setTag(false);
                return;

            // The failed banner view is detached from its container before the listener is told,
            // so it no longer sits in the layout; if either the container or the view is null,
            // nothing is removed.
            case 6:
                super.onAdFailedToLoad(loadAdError);
                adapters.BannerListener bannerListener = (adapters.BannerListener)target;
                ViewGroup bannerContainer = bannerListener.adapter.container;

                if (bannerContainer != null) {
                    AdView bannerView = bannerListener.adapter.adView;
                    if (bannerView != null) {
                        bannerContainer.removeView(bannerView);
                    }
                }

                // Only the numeric code and the message reach the listener; the domain is dropped.
                bannerListener.listener.onAdFailedToLoad(loadAdError.getCode(), loadAdError.getMessage());
                return;
            default:
                super.onAdFailedToLoad(loadAdError);
                mediation.BannerListener mediationListener = (mediation.BannerListener)target;
                ViewGroup mediationContainer = mediationListener.adapter.container;

                if (mediationContainer != null) {
                    AdView mediationView = mediationListener.adapter.adView;
                    if (mediationView != null) {
                        mediationContainer.removeView(mediationView);
                    }
                }

                mediationListener.listener.onAdFailedToLoad(loadAdError.getCode(), loadAdError.getMessage());
                return;
        }
    }
}
