// Stand-in for a library event queued for batched upload.
package batchevents;

public class BatchEvent {
}
