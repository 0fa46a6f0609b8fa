// Stand-in for DataStore's preferences file producer for a context.
package app.core2;

import android.content.Context;

public class FileProducer {
    public FileProducer(Context context, int i) {
    }
}
