// Stand-in for a library event source (used by ServiceHelper).
package sources;

import callbacks.SourceCallback;

public class EventSource {
    public void addListener(SourceCallback sourceCallback) {
    }
}
