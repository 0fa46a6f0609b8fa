// Stand-in for the Google Mobile Ads SDK's internal w80 (a signals bundle), only as far as library branches call it.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public final class w80 {
    public Bundle a = new Bundle();
}
