// Stand-in for an obfuscated library class bundled in the app under a renamed package; only the members the library branches call (used by AnimationCallback).
package nb;

public class d_2 {
    public d_2(int i) {
    }
}
