// Stand-in for WorkManager WorkGenerationalId (used by ServiceHelper).
package workspec;

public class WorkId {
}
