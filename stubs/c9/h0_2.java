// Stand-in for an obfuscated GMS token result.
package c9;

public class h0_2 {
    public String a;
}
