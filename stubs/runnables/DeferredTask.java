// Stand-in for Play services' sign-out notice posted to an API connection's handler; the stand-in connections keep no
// signed-in state to drop.
package runnables;

public class DeferredTask implements Runnable {
    public final Object owner;
    public final int kind;

    public DeferredTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
