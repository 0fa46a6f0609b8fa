package app.ui;

import java.util.ArrayList;

import com.dorlario.pellatix.Playing_MultiPlayer;

/**
 * The user's play from the play button (kind 0): the hand positions chosen are put in playing
 * order and then played and sent, the same two steps a robot's play takes.
 */
public final class MultiPlayerCardsTask implements Runnable {
    /**
     * Stored, but run does not read it.
     */
    public final int kind;
    public final Playing_MultiPlayer game;
    public final ArrayList positions;

    public MultiPlayerCardsTask(int kind, Playing_MultiPlayer game, ArrayList positions) {
        this.kind = kind;
        this.game = game;
        this.positions = positions;
    }

    @Override
    public void run() {
        // Order matters: step 0 puts the positions in playing order before step 1 plays and sends
        // them.
        new HandSortTask(game, 0, positions, 0).run();
        new HandSortTask(game, 0, positions, 1).run();
    }
}
