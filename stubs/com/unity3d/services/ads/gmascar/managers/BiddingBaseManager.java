// Stand-in for Unity Ads' BiddingBaseManager (GMA scar bidding): its signal callbacks; nothing in the app builds one.
package com.unity3d.services.ads.gmascar.managers;

import com.unity3d.services.ads.gmascar.models.BiddingSignals;

public class BiddingBaseManager {

    public static void a(BiddingBaseManager manager, BiddingSignals signals) {
    }

    public static void b(BiddingBaseManager manager, String error) {
    }
}
