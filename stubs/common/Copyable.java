// Stand-in for firebase-iid Metadata's version view: player index, steps, position and a snapshot.
package common;

import app.ludo.ai.ClickCallback;

public interface Copyable {
    int getPlayerIndex();

    int getSteps();

    int getPosition();

    ClickCallback snapshot();
}
