// Stand-in for androidx BidiFormatter text-direction helpers (used by ReviewManager).
package text;

public class StringPair {
}
