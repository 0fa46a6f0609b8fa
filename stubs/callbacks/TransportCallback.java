// Stand-in for a library callback as ServiceHelper and GameTaskHandler pass it on (used by GameTaskHandler).
package callbacks;

public class TransportCallback {
    public TransportCallback(int i) {
    }
}
