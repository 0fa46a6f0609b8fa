// Stand-in for androidx BidiFormatter text-direction helpers (used by GameTaskHandler).
package text;

import app.core.GameTaskHandler;

public class DirectionHeuristics {
    public static GameTaskHandler defaultHeuristic;
}
