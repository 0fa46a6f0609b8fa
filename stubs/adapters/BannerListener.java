// Stand-in for an AdMob mediation adapter (network adapter) as AdListenerAdapter and FullScreenCallback drive it (used by AdListenerAdapter).
package adapters;

import android.view.ViewGroup;
import com.google.android.gms.ads.AdView;

public class BannerListener {
    public Adapter adapter;
    public Callback listener;

    /** The adapter that owns the banner view. */
    public static class Adapter {
        public AdView adView;
        public ViewGroup container;
    }

    /** The mediation banner ad callback. */
    public interface Callback {
        void onAdImpression();

        void onAdOpened();

        void onAdClosed();

        void onAdClicked();

        void onAdLoaded();

        void onAdFailedToLoad(int i, String str);
    }
}
