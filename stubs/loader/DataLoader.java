// Stand-in for androidx.loader LoaderManager internals / Glide model loaders (used by MultiPurposeCallback).
package loader;

public class DataLoader {
}
