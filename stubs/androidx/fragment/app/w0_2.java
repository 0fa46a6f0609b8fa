// Stand-in for the fragment library's special-effects operation (obfuscated w0_2): the fragment and its final state.
package androidx.fragment.app;

public class w0_2 {
    public int a;
    public t_2 c;
}
