// Stand-in for media3 ParsableByteArray: reads big-endian values from a byte array up to a limit.
package media;

public class GameHost {
    public byte[] data = new byte[0];
    public int position;
    public int limit;

    /** Reads data from the start, up to limit. */
    public void reset(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    /** Reads from the start up to limit, growing the array when it is smaller than limit. */
    public void reset(int limit) {
        reset(limit, data.length < limit ? new byte[limit] : data);
    }

    /**
     * No bounds check here, unlike media3, whose setPosition throws outside 0 to limit.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readInt() {
        return (data[position++] & 0xFF) << 24 | (data[position++] & 0xFF) << 16 | (data[position++] & 0xFF) << 8 | data[position++] & 0xFF;
    }

    public long readUnsignedInt() {
        return (readInt() & 0xFFFFFFFFL);
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }
}
