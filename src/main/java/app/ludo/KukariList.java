/*
 * A named type for a list of integer lists, used for playerPaths in KukariPaths.
 */
package app.ludo;

import java.util.ArrayList;

public final class KukariList extends ArrayList<ArrayList<Integer>> {
}
