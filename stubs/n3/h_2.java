// Stand-in for an obfuscated media3 class bundled in the app under a renamed package; only the members the library branches call (used by AnimationCallback).
package n3;

public class h_2 {
}
