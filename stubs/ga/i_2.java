// Stand-in for an obfuscated Material class bundled in the app under a renamed package; only the members the library branches call (used by AnimValueUpdater).
package ga;

public class i_2 {
    public g_2 b;
    public boolean f;
    public boolean g;

    public void invalidateSelf() {
    }
}
