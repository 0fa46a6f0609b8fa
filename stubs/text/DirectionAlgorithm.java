// Stand-in for androidx BidiFormatter text-direction helpers (used by GameTaskHandler).
package text;

public class DirectionAlgorithm {
}
