// Stand-in for a library value holder (used by TaskRunner).
package holder;

import player.ComponentListener;

public class ValueHolder {
    public ComponentListener value;
}
