// Stand-in for WorkManager internals (used by GameTaskHandler).
package work;

public class QueuedTask {
    public void run() {
    }
}
