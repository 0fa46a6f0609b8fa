// Stand-in for the lifecycle library's LifecycleOwner (obfuscated u_2).
package androidx.lifecycle;

public interface u_2 {
}
