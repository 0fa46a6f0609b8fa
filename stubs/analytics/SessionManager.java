// Stand-in for the measurement SDK's session tracker: the SDK object it belongs to (consent.ConsentManager).
package analytics;

public class SessionManager {
    public Object host;
    public boolean initialized;

    /** The stand-in SDK has no worker thread of its own, so any thread may call. */
    public void checkThread() {
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
