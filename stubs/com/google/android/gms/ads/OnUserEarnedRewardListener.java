// Stand-in for the Google Mobile Ads SDK's OnUserEarnedRewardListener: told the reward of a watched rewarded ad.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
