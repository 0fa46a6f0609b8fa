// Stand-in for Crashlytics Settings: expiry time, session and feature data, on-demand limits.
package settings;

import com.google.android.gms.internal.ads.l5_2;

public class Config {
    public Config(long j, Object obj, l5_2 l5, double d, double d2, int i) {
    }
}
