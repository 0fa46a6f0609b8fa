// Stand-in for Glide MultiModelLoaderFactory: builds the loader for a model and data class.
package loading;

public class LoaderRegistry {
    public Loader build(Class cls, Class cls2) {
        return null;
    }
}
