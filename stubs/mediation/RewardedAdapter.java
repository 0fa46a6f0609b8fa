// Stand-in for an AdMob mediation adapter (network adapter) as AdListenerAdapter and FullScreenCallback drive it (used by FullScreenCallback).
package mediation;

public class RewardedAdapter {
    public Callback listener;

    /** The mediation rewarded ad callback. */
    public interface Callback {
        void onAdClosed();

        void onAdFailedToShow(int i, String str);

        void onAdOpened();

        void onAdClicked();

        void onAdImpression();
    }
}
