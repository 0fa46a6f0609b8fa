// Stand-in for FontsContractCompat's font provider query (used by MultiPurposeCallback).
package fonts;

import android.database.Cursor;
import android.net.Uri;

public interface ContentQuery {
    Cursor query(Uri uri, String[] strings, String[] strings2);

    void close();
}
