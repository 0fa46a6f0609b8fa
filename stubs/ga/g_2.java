// Stand-in for an obfuscated Material class bundled in the app under a renamed package; only the members the library branches call (used by AnimValueUpdater).
package ga;

public class g_2 {
    public float j;
}
