// Stand-in for media3 Util: the device description it logs with.
package common;

import android.os.Build;

public class Util {
    public static final String DEVICE_INFO = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;
}
