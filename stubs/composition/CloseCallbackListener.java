// Stand-in for Lottie's LottieCompositionFactory as the network fetch calls it: parses with the served Lottie library.
package composition;

import android.content.Context;

import com.airbnb.lottie.LottieCompositionFactory;

import java.io.InputStream;
import java.util.zip.ZipInputStream;

public class CloseCallbackListener {
    public static CompositionResult fromZipStream(Context context, ZipInputStream stream, String cacheKey) {
        CompositionResult result = new CompositionResult();
        // A failed parse leaves value null, and its exception is dropped.
        result.value = LottieCompositionFactory.fromZipStreamSync(context, stream, cacheKey).getValue();
        return result;
    }

    public static CompositionResult fromJsonStream(InputStream stream, String cacheKey) {
        CompositionResult result = new CompositionResult();
        result.value = LottieCompositionFactory.fromJsonInputStreamSync(stream, cacheKey).getValue();
        return result;
    }
}
