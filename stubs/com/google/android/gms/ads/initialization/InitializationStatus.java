// Stand-in for the Google Mobile Ads SDK's InitializationStatus.
package com.google.android.gms.ads.initialization;

/**
 * The result handed to the completion listener; no mediation adapters are present here.
 */
public class InitializationStatus {
}
