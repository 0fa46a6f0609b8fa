// Stand-in for Unity Ads' BiddingSignals (GMA scar bidding signals); only its type is used.
package com.unity3d.services.ads.gmascar.models;

public class BiddingSignals {
}
