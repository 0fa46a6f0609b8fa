// Stand-in for androidx.loader LoaderManager internals / Glide model loaders (used by MultiPurposeCallback).
package loader;

import android.content.res.AssetManager;
import app.moregame.MultiPurposeCallback;

public class AssetPathLoader extends DataLoader {
    public AssetPathLoader(int i, AssetManager assetManager, MultiPurposeCallback multiPurposeCallback) {
    }
}
