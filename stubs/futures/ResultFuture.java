// Stand-in for androidx.concurrent ResolvableFuture (used by TaskRunner).
package futures;

public class ResultFuture {
    /**
     * Does nothing in this stub, unlike ResolvableFuture, which completes the future with the
     * value.
     */
    public void set(Object obj) {
    }

    public void setException(Exception exception) {
    }
}
