// Stand-in for Glide decode internals (used by ReviewManager).
package decode;

public class BufferedStream {
    public byte[] buffer;
    public int markLimit;
}
