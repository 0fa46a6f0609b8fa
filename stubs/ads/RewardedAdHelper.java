// Stand-in for an AdMob mediation rewarded adapter: its callback gets the reward (used by ChildHolder).
package ads;

public class RewardedAdHelper {
    public Callback listener;

    /** The rewarded ad callback. */
    public interface Callback {
        void onUserEarnedReward();
    }
}
