// Stand-in for a measurement/analytics internal as ChildHolder's session branch and TaskRunner's player-analytics branch use it (used by TaskRunner).
package analytics;

public class ListenerInvocation {
    public ListenerInvocation(int i) {
    }
}
