// Stand-in for datatransport's work request, passed to RetryPolicy.getDelay.
package worker;

public class Request {
}
