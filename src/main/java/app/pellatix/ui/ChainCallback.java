/*
 * A SaveManager whose clear() passes control on, with the behavior set by the constructor used.
 * Built from a Playing29Card and another SaveManager, it turns the game's animating flag off,
 * refreshes the UI, then clears the wrapped SaveManager. Built from a ProxyHandler and a list, it
 * hands the list to scheduleListTask.
 */
package app.pellatix.ui;

import Playing29.Playing29Card;

import app.achievement.SaveManager;
import app.events.ProxyHandler;

import java.util.ArrayList;

public final class ChainCallback extends SaveManager {
    public final Object first;
    public final Object second;
    /**
     * kind is fixed by the constructor used, so first and second hold the types that the matching
     * branch in clear casts them to.
     */
    public final int kind;

    public ChainCallback(Playing29Card first, SaveManager second) {
        super();
        kind = 0;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void clear() {
        switch (kind) {
            case 0: {
                final Playing29Card instance = (Playing29Card) this.first;
                instance.animating = false;
                instance.refreshOnUiThread();
                ((SaveManager) this.second).clear();
                break;
            }
            default: {
                ((ProxyHandler) this.second).scheduleListTask((ArrayList) this.first);
                break;
            }
        }
    }

    public ChainCallback(final ProxyHandler second, ArrayList first) {
        super();
        kind = 1;
        this.second = second;
        this.first = first;
    }
}
