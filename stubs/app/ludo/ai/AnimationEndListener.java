// Stand-in for firebase-iid Metadata's snapshot: player index, steps and owner as they were when taken.
package app.ludo.ai;

import app.util.HelperHolder;

public class AnimationEndListener extends ClickCallback {
    public final int playerIndex;
    public final int steps;
    public final HelperHolder owner;

    public AnimationEndListener(int playerIndex, int steps, HelperHolder owner) {
        this.playerIndex = playerIndex;
        this.steps = steps;
        this.owner = owner;
    }
}
