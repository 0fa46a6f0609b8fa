// Stand-in for an obfuscated Glide class bundled in the app under a renamed package; only the members the library branches call (used by HelperHolder).
package n5;

public class g_2 {
}
