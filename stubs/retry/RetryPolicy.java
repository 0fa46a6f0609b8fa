// Stand-in for a retry-delay policy (datatransport style): delay for a request and timestamp normalising.
package retry;

import worker.Request;

public interface RetryPolicy {
    long getDelay(Request request);

    long normalizeTimestamp(long j);
}
