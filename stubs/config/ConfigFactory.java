// Stand-in for a library configuration object (used by ServiceHelper).
package config;

import com.google.android.gms.internal.ads.vz1;

public class ConfigFactory {
    public ConfigFactory(vz1 vz1) {
    }
}
