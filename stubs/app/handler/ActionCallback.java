// Stand-in for Lottie's NetworkCache: animation files downloaded from a URL, kept in a cache directory.
package app.handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ActionCallback {
    public final File cacheDir;

    public ActionCallback(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    /** The directory, created when missing. */
    public File getCacheDir() {
        cacheDir.mkdirs();
        return cacheDir;
    }

    /** "lottie_cache_" + the URL without non-word characters + the ending; temporary files end in ".temp" + the ending. */
    public static String cacheFileName(String url, CacheFormat format, boolean temp) {
        return "lottie_cache_" + url.replaceAll("\\W+", "") + (temp ? ".temp" + format.extension : format.extension);
    }

    /** Copies the stream into the temporary cache file for the URL. */
    public File writeTempFile(String url, InputStream stream, CacheFormat format) throws IOException {
        File file = new File(getCacheDir(), cacheFileName(url, format, true));
        try (OutputStream output = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
        } finally {
            stream.close();
        }
        return file;
    }
}
