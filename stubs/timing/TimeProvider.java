// Stand-in for a media3 time provider (used by ServiceHelper).
package timing;

import android.os.Looper;
import media.RendererFactory;

public class TimeProvider {
    public TimeProvider(RendererFactory rendererFactory, Looper looper) {
    }
}
