// Stand-in for a source that opens a FileChannel (Glide ParcelFileDescriptor rewinder style).
package channels;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface ChannelSource {
    FileChannel openChannel() throws IOException;
}
