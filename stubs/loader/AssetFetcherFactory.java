// Stand-in for androidx.loader LoaderManager internals / Glide model loaders (used by MultiPurposeCallback).
package loader;

import android.content.res.AssetManager;
import com.bumptech.glide.load.data.d_2;

public interface AssetFetcherFactory {
    d_2 buildFetcher(AssetManager assetManager, String str);
}
