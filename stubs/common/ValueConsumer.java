// Stand-in for a library helper type (used by TaskRunner).
package common;

public class ValueConsumer {
    public void accept(Object obj) {
    }
}
