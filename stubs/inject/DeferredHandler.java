// Stand-in for Firebase components Provider/Deferred (used by TaskRunner).
package inject;

public class DeferredHandler {
    public void handle(ValueProvider valueProvider) {
    }
}
