// Stand-in for an obfuscated Volley class (as bundled and renamed): the members HelperHolder's network branch uses.
package g6;

public class b_2 {
    public static String b;
    public long d;
}
