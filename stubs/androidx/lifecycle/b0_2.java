// Stand-in for the lifecycle library's Observer (obfuscated b0_2).
package androidx.lifecycle;

public interface b0_2 {
    void i(Object value);
}
