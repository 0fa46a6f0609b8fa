// Stand-in for an obfuscated media3 class (track format) bundled in the app under a renamed package; only the members the library branches read (ProxyHandler track labels, HelperHolder audio sink).
package v1;

public class p_2 {
    public String b;
    public String d_4;
    public int f_2;
    public String k;
    public String n;
    public int F = -1;
    public int G = -1;
}
