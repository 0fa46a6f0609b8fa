// Stand-in for a media3 decoder factory (used by ServiceHelper).
package decoding;

import android.content.Context;

public class DecoderOptions {
    public DecoderOptions(Context context, int i) {
    }
}
