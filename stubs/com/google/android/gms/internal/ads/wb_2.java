// Stand-in for the Google Mobile Ads SDK's internal wb_2 (the SDK's string decoder), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public final class wb_2 {

    // The app's strings are not decoded; the text is handed back as given.
    public static String a(String text) {
        return text;
    }
}
