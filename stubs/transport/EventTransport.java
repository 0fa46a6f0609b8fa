// Stand-in for datatransport / media3 TS transport types (used by GameTaskHandler).
package transport;

import callbacks.TransportCallback;
import events.Event;

public class EventTransport {
    public void send(Event event, TransportCallback transportCallback) {
    }
}
