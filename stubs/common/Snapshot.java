// Stand-in for a library helper type (used by ReviewManager).
package common;

public class Snapshot {
    public static Snapshot EMPTY;
}
