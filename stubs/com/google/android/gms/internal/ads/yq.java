// Stand-in for the Google Mobile Ads SDK's internal yq (a card task source), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public class yq {
}
