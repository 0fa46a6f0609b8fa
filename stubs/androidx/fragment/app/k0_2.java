// Stand-in for the fragment library's FragmentManager internals (obfuscated k0_2) that the merged callback classes read.
package androidx.fragment.app;

import app.util.HelperHolder;

import java.util.ArrayDeque;
import java.util.HashMap;

public class k0_2 {
    /** The parent fragment, null for an activity's own manager. */
    public t_2 v;
    /** The host that holds the activity. */
    public k_2 t;
    /** The active fragments by their who-id. */
    public final Store c = new Store();
    /** Launched intent-sender and permission requests, oldest first. */
    public final ArrayDeque<h0_2> C = new ArrayDeque<>();
    /** The lifecycle callbacks dispatcher. */
    public final HelperHolder l = new HelperHolder(this);

    /** Runs the pending transactions; this stand-in has none. */
    public void y(boolean allowStateLoss) {
    }

    /** Asks the menu to be rebuilt; this stand-in has no menu. */
    public void s() {
    }

    public static final class Store {
        public final HashMap<String, t_2> active = new HashMap<>();

        public t_2 m(String who) {
            return active.get(who);
        }
    }
}
