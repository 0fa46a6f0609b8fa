// Stand-in for Glide ModelLoader types (used by ServiceHelper).
package loading;

import android.os.Looper;
import media.RendererFactory;

public class LoaderHelper {
    public LoaderHelper(RendererFactory rendererFactory, Looper looper) {
    }
}
