// Stand-in for the Google Mobile Ads SDK's internal v81 (an immutable list iterator), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public final class v81 {
}
