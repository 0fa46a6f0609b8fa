// Stand-in for WorkManager's WorkSpec: one unit of work by id.
package workspec;

public class WorkItem {
    public final String id;

    public WorkItem(String id) {
        this.id = id;
    }
}
