// Stand-in for a measurement event listener (internal event logging).
package h9;

import android.os.Bundle;

public interface l4_2 {
    void b(String str, Bundle bundle, String str2);
}
