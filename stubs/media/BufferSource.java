// Stand-in for Glide's ByteBuffer MediaDataSource: serves reads from the buffer.
package media;

import android.media.MediaDataSource;
import java.nio.ByteBuffer;

public class BufferSource extends MediaDataSource {
    public ByteBuffer buffer;

    public BufferSource(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    public int readAt(long j, byte[] bytes, int i, int i2) {
        // Copies up to size bytes from the given position; -1 once position is past the end.
        if (j >= buffer.limit()) {
            return -1;
        }
        ByteBuffer view = buffer.duplicate();
        view.position((int) j);
        int n = Math.min(i2, view.remaining());
        view.get(bytes, i, n);
        return n;
    }

    public long getSize() {
        return buffer.limit();
    }

    public void close() {
    }
}
