// Stand-in for androidx.loader LoaderManager internals / Glide model loaders (used by ReviewManager).
package loader;

import background.TaskLoader;
import observe.LoaderObserver;

public class LoaderInfo {
    public int c;
    public LoaderObserver callbacks;
    public Object e;
    public TaskLoader loader;
}
