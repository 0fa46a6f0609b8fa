// Stand-in for datatransport's clock value: a point in time a Worker creates.
package worker;

public interface TimeReference {
}
