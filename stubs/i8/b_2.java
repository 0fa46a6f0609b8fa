// Stand-in for an obfuscated GMS class bundled in the app under a renamed package; only the members the library branches call (used by TaskRunnable).
package i8;

public class b_2 {
}
