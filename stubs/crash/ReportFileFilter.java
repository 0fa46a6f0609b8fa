// Stand-in for Firebase Crashlytics controller internals (used by ReviewManager).
package crash;

import java.io.File;
import java.io.FilenameFilter;

public class ReportFileFilter implements FilenameFilter {
    public boolean accept(File file, String str) {
        return false;
    }
}
