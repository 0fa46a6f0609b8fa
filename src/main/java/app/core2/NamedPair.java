/*
 * Immutable pair of key and value strings, with a shared SharedInstance built from argument 2.
 */
package app.core2;

public final class NamedPair {
    public static final SharedInstance SHARED = new SharedInstance(2);
    public final String key;
    public final String value;

    public NamedPair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
