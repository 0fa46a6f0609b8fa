// Stand-in for the Google Mobile Ads SDK's AbstractAdViewAdapter (AdMob's own mediation adapter); only its type is used.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
