// Stand-in for the Measurement SDK's future callback: its two values and its completion.
package consent;

public final class ConsentTask {
    public Object value;
    public Object extra;

    public void fail(Throwable error) {
    }

    public void completeWhenApplied() {
    }
}
