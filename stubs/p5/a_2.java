// Stand-in for an obfuscated WorkManager class bundled in the app under a renamed package; only the members the library branches call (used by HelperHolder).
package p5;

public class a_2 extends b_2 {
}
