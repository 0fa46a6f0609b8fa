// Stand-in for a library's typed configuration flag (obfuscated n4_2): a name with its default value.
package com.google.android.gms.internal.measurement;

public final class n4_2 {
    public final Object source;
    public final String name;
    public final Object defaultValue;
    // 0 long, 1 boolean, 3 string
    public final int kind;

    public n4_2(Object source, String name, Object defaultValue, int kind) {
        this.source = source;
        this.name = name;
        this.defaultValue = defaultValue;
        this.kind = kind;
    }
}
