// Stand-in for an obfuscated Glide class bundled in the app under a renamed package; only the members the library branches call (used by HelperHolder).
package a7;

public class d_2 {
    public Class a;
    public Class b;
}
