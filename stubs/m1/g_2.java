// Stand-in for an obfuscated media3 UI helper built on the track title view.
package m1;

import android.widget.TextView;

public class g_2 {
    public g_2(TextView textView) {
    }
}
