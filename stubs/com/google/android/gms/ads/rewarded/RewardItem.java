// Stand-in for the Google Mobile Ads SDK's RewardItem: the amount and type a rewarded ad grants.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
