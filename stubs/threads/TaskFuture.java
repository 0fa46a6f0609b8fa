// Stand-in for a library thread helper (used by TaskRunner).
package threads;

import futures.ResultFuture;

public class TaskFuture extends ResultFuture {
}
