// Stand-in for Crashlytics' fatal-exception task: writes the crash for a thread.
package lb;

import com.google.android.gms.internal.ads.dl;
import java.util.concurrent.Callable;

public class k_2 implements Callable {
    public k_2(m_2 m, long j, Throwable throwable, Thread thread, dl dl) {
    }

    public Object call() {
        return null;
    }
}
