// Stand-in for media3 Matroska/WebM extractor internals (used by ChildHolder): reads EBML variable-length integers.
package container;

import extract.CloseClickListener;

public class VarintReader {
    public int lastLength;
    private final byte[] scratch = new byte[8];

    /**
     * The count of leading zero bits of the first byte gives the length (1 to 8 bytes); -2 when there is no marker
     * bit or the length is over maximumAllowedLength. With removeLengthMask the marker bit is cleared.
     */
    public long readUnsignedVarint(CloseClickListener input, boolean allowEndOfInput, boolean removeLengthMask, int maximumAllowedLength) {
        // allowEndOfInput is ignored here; media3 instead returns -1 when the input ends before
        // the first byte.
        input.readFully(scratch, 0, 1);
        int first = scratch[0] & 0xFF;
        int length = -1;
        for (int i = 0; i < 8; i++) {
            if ((first & (0x80 >> i)) != 0) {
                length = i + 1;
                break;
            }
        }
        if (length == -1 || length > maximumAllowedLength) {
            return -2;
        }
        if (length > 1) {
            input.readFully(scratch, 1, length - 1);
        }
        lastLength = length;
        long value = removeLengthMask ? first & ~(0x80 >> (length - 1)) : first;
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (scratch[i] & 0xFF);
        }
        return value;
    }
}
