// Stand-in for an obfuscated emoji2 class bundled in the app under a renamed package; only the members the library branches call (used by HelperHolder).
package cc;

public class e_2 {
}
