// Stand-in for an obfuscated library helper that R8 left where it proved a call unreachable: reaching it throws.
package p;

public class r_2 {
    public static void p() {
        throw new IllegalStateException("Unreachable");
    }
}
