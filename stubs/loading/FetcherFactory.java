// Stand-in for Glide AssetUriLoader.AssetFetcherFactory.
package loading;

import android.content.res.AssetManager;
import com.bumptech.glide.load.data.d_2;

public interface FetcherFactory {
    d_2 createFetcher(AssetManager assetManager, String str);
}
