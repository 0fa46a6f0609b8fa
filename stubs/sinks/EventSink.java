// Stand-in for a library event sink (used by ServiceHelper).
package sinks;

public class EventSink {
}
