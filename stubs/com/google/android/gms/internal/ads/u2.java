// Stand-in for the Google Mobile Ads SDK's internal u2 (a bit reader over a byte array), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public final class u2 {
    public byte[] b;
    private int byteOffset;
    private int bitOffset;

    public u2(int limit, byte[] data) {
        this.b = data;
    }

    // Moves to the given bit position.
    public void q(int position) {
        byteOffset = position / 8;
        bitOffset = position % 8;
    }

    // Reads the next count bits, most significant first; bytes 00 01 read as 16 bits give 1.
    public int i(int count) {
        int value = 0;
        for (int n = 0; n < count; n++) {
            int bit = (b[byteOffset] >> (7 - bitOffset)) & 1;
            value = (value << 1) | bit;
            t(1);
        }
        return value;
    }

    public void t(int count) {
        int position = byteOffset * 8 + bitOffset + count;
        byteOffset = position / 8;
        bitOffset = position % 8;
    }
}
