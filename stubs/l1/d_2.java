// Stand-in for an obfuscated androidx.collection class bundled in the app under a renamed package; only the members the library branches call (used by AnimationCallback).
package l1;

public class d_2 {
    public d_2(int i) {
    }
}
