// Stand-in for the Google Mobile Ads SDK's MediaContent: a native ad's main media; the stand-in ads carry none.
package com.google.android.gms.ads;

public class MediaContent {
}
