/*
 * Pairs a board position with the list of pieces placed on it; toString prints both.
 */
package app.ludo;

import java.util.ArrayList;

public final class KukariBox {
    public ArrayList<KukariView> placedKukaris;
    public int position;

    @Override // java.lang.Object
    public final String toString() {
        return "Box{Position=" + this.position + ", PlacedKukari=" + this.placedKukaris + '}';
    }
}
