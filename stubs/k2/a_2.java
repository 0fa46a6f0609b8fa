// Stand-in for an obfuscated GMS provider interface (zza returns the provided client).
package k2;

public interface a_2 {
    Object zza();
}
