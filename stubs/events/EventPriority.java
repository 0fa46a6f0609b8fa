// Stand-in for datatransport Event and Priority (used by GameTaskHandler).
package events;

public enum EventPriority {
    DEFAULT;
}
