// Stand-in for Glide ModelLoaderFactory.
package loading;

public interface LoaderFactory {
    Loader build(LoaderRegistry loaderRegistry);
}
