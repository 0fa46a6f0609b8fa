// Stand-in for a library event sink (used by DispatchHolder).
package hub;

public class EventSink {
}
