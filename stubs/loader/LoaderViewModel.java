// Stand-in for androidx.loader LoaderManagerImpl.LoaderViewModel (used by ReviewManager): a ViewModel holding the loaders, and the factory that makes it.
package loader;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.mapviews.SparseMap;

public class LoaderViewModel extends ViewModel {
    public static ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new LoaderViewModel();
        }
    };
    public SparseMap loaders;
}
