// Stand-in for an obfuscated library value stored in gd.a_2.
package id;

public class e_2 {
}
