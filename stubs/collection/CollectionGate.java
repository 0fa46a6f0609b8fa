// Stand-in for Crashlytics DataCollectionArbiter (used by ReviewManager).
package collection;

import com.google.android.gms.tasks.TaskCompletionSource;

public class CollectionGate {
    public TaskCompletionSource dataCollectionSource;
}
