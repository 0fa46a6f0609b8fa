// Stand-in for WorkManager WorkGenerationalId (used by TaskRunner).
package workmodel;

public class WorkId {
}
