// Stand-in for an obfuscated Lottie class bundled in the app under a renamed package; only the members the library branches call (used by TextAlphaUpdater).
package r5;

public enum a_2 {
    AUTOMATIC, ENABLED;
}
