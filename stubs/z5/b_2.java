// Stand-in for an obfuscated Lottie class bundled in the app under a renamed package; only the members the library branches call (used by TextAlphaUpdater).
package z5;

public class b_2 {
    public void r(Object obj) {
    }
}
