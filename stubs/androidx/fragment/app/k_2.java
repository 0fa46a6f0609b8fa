// Stand-in for the fragment library's host callbacks (obfuscated k_2): the host activity.
package androidx.fragment.app;

public class k_2 {
    public FragmentActivity d;
}
