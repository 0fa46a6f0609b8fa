// Stand-in for Unity Ads' UnityAdsImplementation.
package com.unity3d.services.ads;

import com.unity3d.ads.IUnityAdsLoadListener;

/**
 * Its load-finished step, which tells the listener the placement loaded.
 */
public final class UnityAdsImplementation {

    public static void a(IUnityAdsLoadListener listener, String placementId) {
        listener.onUnityAdsAdLoaded(placementId);
    }
}
