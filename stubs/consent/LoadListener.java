// Stand-in for the Measurement SDK's upload-result listener.
package consent;

import java.util.Map;

public interface LoadListener {
    void onLoadFailed(String name, int status, Throwable error, byte[] body, Map headers);
}
