// Stand-in for Crashlytics AnalyticsEventReceiver: takes analytics events as breadcrumbs.
package kb;

import android.os.Bundle;

public interface a_2 {
    void i(String str, Bundle bundle);
}
