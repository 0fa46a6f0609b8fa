// Stand-in for a media3 decoder factory (used by ServiceHelper).
package decoding;

public class DecoderFactory {
    public DecoderFactory(DecoderOptions decoderOptions) {
    }
}
