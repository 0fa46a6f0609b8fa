package androidx.recyclerview.widget;

/**
 * One round of the score sheet: the round number e and the points of the four seats, read with
 * b(seat). The recyclerview library's bounds check uses the same class as its flags (a) and edges
 * (b to e), tested by a().
 */
public final class r1_2 {
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;
    public int[] points;

    public r1_2() {
    }

    public r1_2(int roundNo, int[] points) {
        this.e = roundNo;
        this.points = points;
    }

    /** The points of one seat in this round. */
    public int b(int seat) {
        // points must have an entry for every seat asked for; the no-argument constructor leaves
        // it null.
        return points[seat];
    }

    // Each 4-bit group of the flags lists the allowed outcomes (less, equal, greater) of one
    // comparison: child start with parent start, child start with parent end, child end with
    // parent start, child end with parent end.
    public boolean a() {
        // An empty group sets no rule. Example: a = 2 needs d == b; with d = 5 and b = 3 compare
        // gives 1, and 1 & 2 = 0 fails.
        if ((a & 7) != 0 && (a & compare(d, b)) == 0) {
            return false;
        }
        if ((a & 112) != 0 && (a & (compare(d, c) << 4)) == 0) {
            return false;
        }
        if ((a & 1792) != 0 && (a & (compare(e, b) << 8)) == 0) {
            return false;
        }
        // Masks 7, 112, 1792 and 28672 take the three low bits of groups 0, 4, 8 and 12.
        return (a & 28672) == 0 || (a & (compare(e, c) << 12)) != 0;
    }

    /**
     * 1 for greater, 2 for equal, 4 for less, so each outcome is one bit of a group.
     */
    private static int compare(int x, int y) {
        if (x > y) {
            return 1;
        }
        return x == y ? 2 : 4;
    }
}
