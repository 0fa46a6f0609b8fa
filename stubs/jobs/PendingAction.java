// Stand-in for a library asynchronous computation (used by TaskRunner).
package jobs;

public class PendingAction {
    public void execute() {
    }
}
