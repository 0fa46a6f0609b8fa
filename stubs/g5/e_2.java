// Stand-in for an obfuscated WorkManager class bundled in the app under a renamed package; only the members the library branches call (used by HelperHolder).
package g5;

public class e_2 {
}
