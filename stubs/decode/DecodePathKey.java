// Stand-in for Glide decode internals (used by ServiceHelper).
package decode;

public class DecodePathKey {
    public DecodePathKey(Class cls, Class cls2, Class cls3) {
    }
}
