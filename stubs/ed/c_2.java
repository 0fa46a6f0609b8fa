// Stand-in for an obfuscated library key holder.
package ed;

public class c_2 {
    public Object a;
}
