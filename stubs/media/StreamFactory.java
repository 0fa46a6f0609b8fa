// Stand-in for a media data-source setter (Glide video decoder style): points an extractor or retriever at a source.
package media;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import java.io.IOException;

public interface StreamFactory {
    void setDataSource(MediaExtractor mediaExtractor, Object obj) throws IOException;

    void setRetrieverSource(MediaMetadataRetriever mediaMetadataRetriever, Object obj);
}
