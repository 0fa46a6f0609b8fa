// Stand-in for okio (Buffer, ByteString, Options) as ServiceHelper builds JSON name options (used by ServiceHelper).
package buffers;

public class Options {
    /**
     * Returns null, unlike okio, which builds the options.
     */
    public static Object of(ByteString[] byteStrings) {
        return null;
    }
}
