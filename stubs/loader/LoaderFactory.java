// Stand-in for androidx.loader LoaderManager internals / Glide model loaders (used by MultiPurposeCallback).
package loader;

public interface LoaderFactory {
    DataLoader build(SystemUiListener2 systemUiListener2);
}
