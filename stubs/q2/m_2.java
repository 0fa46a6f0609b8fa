// Stand-in for an obfuscated media3 class bundled in the app under a renamed package; only the members the library branches call (used by AnimationCallback).
package q2;

public interface m_2 {
    z_2 z(int i, int i2);

    void i(s_2 s);

    void o();
}
