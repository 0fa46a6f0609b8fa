// Stand-in for the fragment library's menu provider (obfuscated d0_2) that tells its manager to rebuild the menu.
package androidx.fragment.app;

public class d0_2 {
    public k0_2 a;
}
