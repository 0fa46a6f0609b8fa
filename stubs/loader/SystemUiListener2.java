// Stand-in for Glide MultiModelLoaderFactory, handed to a ModelLoaderFactory's build.
package loader;

public class SystemUiListener2 {
}
