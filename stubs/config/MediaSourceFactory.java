// Stand-in for a library configuration object (used by ServiceHelper).
package config;

import android.content.Context;
import android.os.Handler;
import media.RendererFactory;
import selector.ContextCache;

public class MediaSourceFactory {
    public MediaSourceFactory(Context context, ContextCache contextCache, Handler handler, RendererFactory rendererFactory, ConfigFactory configFactory) {
    }
}
