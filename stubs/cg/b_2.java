// Stand-in for androidx.webkit BoundaryInterfaceReflectionUtil: proxies a boundary object as the given interface.
package cg;

public class b_2 {
    public static Object d(Class cls, Object obj) {
        // Casts rather than proxies, so an object not of cls throws ClassCastException.
        return obj == null ? null : cls.cast(obj);
    }
}
