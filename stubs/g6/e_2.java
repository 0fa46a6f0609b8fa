// Stand-in for an obfuscated Volley class (as bundled and renamed): the members HelperHolder's network branch uses.
package g6;

public class e_2 {
    public String a;
    public String b;

    public e_2(String str, String str2) {
    }
}
