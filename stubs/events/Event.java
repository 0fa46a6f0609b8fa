// Stand-in for datatransport Event and Priority (used by GameTaskHandler).
package events;

import com.google.android.gms.internal.play_billing.j4_2;

public class Event {
    public Event(j4_2 j4, EventPriority eventPriority, Object obj) {
    }
}
