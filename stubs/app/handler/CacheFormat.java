// Stand-in for Lottie FileExtension: the kinds of cached animation file and their file name endings.
package app.handler;

public enum CacheFormat {
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz");

    public final String extension;

    CacheFormat(String extension) {
        this.extension = extension;
    }
}
