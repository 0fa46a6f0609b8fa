// Stand-in for an obfuscated Material progress-indicator class bundled in the app under a renamed package; only the members the library branches call (used by TextAlphaUpdater).
package ja;

public class k_2 extends o_2 {
}
