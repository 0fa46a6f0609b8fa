// Stand-in for the Google Mobile Ads SDK's internal y2_2 (a request retry policy.
package com.google.android.gms.internal.ads;

/**
 * The current timeout in ms and the attempts made); only what the app's library branches call (no job runs them).
 */
public final class y2_2 {
    public int a;
    public int b;
}
