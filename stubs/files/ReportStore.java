// Stand-in for Crashlytics FileStore (used by ReviewManager).
package files;

public class ReportStore {
    public FileStore fileStore;

    public static void deleteAll(Object obj) {
    }
}
