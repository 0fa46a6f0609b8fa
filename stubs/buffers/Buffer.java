// Stand-in for okio (Buffer, ByteString, Options) as ServiceHelper builds JSON name options (used by ServiceHelper).
package buffers;

import java.io.EOFException;

public class Buffer {
    public long size;

    /**
     * These methods do nothing and size never changes, unlike okio's Buffer.
     */
    public void writeByte(int i) {
    }

    public void writeUtf8Range(int i, int i2, String str) {
    }

    public void writeUtf8(String str) {
    }

    public void readByte() {
    }

    public ByteString readByteString(long j) throws EOFException {
        return null;
    }
}
