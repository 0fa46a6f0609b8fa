// Stand-in for an obfuscated Glide class bundled in the app under a renamed package; only the members the library branches call (used by TaskRunnable).
package m6;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class b_2 extends WeakReference {
    public b_2(Object obj, ReferenceQueue referenceQueue) {
        super(obj, referenceQueue);
    }
}
