/*
 * Pairs one game's r1_2 roll with its list of trick records; SaveManager reads and writes these.
 */
package app.achievement;

import androidx.recyclerview.widget.r1_2;

import java.util.ArrayList;

public final class GameState {
    public r1_2 roll;
    public ArrayList history;

    public GameState(r1_2 roll, ArrayList history) {
        this.roll = roll;
        this.history = history;
    }

    public GameState() {
    }
}
