// Stand-in for Unity Ads' IUnityAdsLoadListener: told that a placement's ad loaded.
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);
}
