// Stand-in for Glide's resource and asset ModelLoaders.
package loading;

import android.content.res.AssetManager;
import android.content.res.Resources;

public class ResourceLoader extends Loader {
    public ResourceLoader(int i, AssetManager assetManager, FetcherFactory fetcherFactory) {
    }

    public ResourceLoader(Resources resources, Loader loader) {
    }
}
