// Stand-in for an obfuscated media3 class bundled in the app under a renamed package; only the members the library branches call (used by HelperHolder).
package d2;

public class a_2 {
}
