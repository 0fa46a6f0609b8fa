// Stand-in for an obfuscated library value stored in gd.a_2.
package md;

public class c_2 {
}
