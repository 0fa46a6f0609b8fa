// Stand-in for Crashlytics FileStore (used by ReviewManager).
package files;

import java.io.File;

public class FileStore {
    public File nativeReportsDir;
    public File priorityReportsDir;
    public File reportsDir;
    public File rootDir;

    public static Object toList(File[] files) {
        return null;
    }
}
