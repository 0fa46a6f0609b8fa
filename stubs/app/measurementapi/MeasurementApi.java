// Stand-in for the measurement SDK interface (AppMeasurementSdk) that MeasurementClient implements.
package app.measurementapi;

import android.os.Bundle;
import java.util.List;
import java.util.Map;

public interface MeasurementApi {
    void postEvent(String str, Bundle bundle, String str2);

    int getLimit(String str);

    void postDefaultEvent(String str, Bundle bundle, String str2);

    List getEntries(String str, String str2);

    Map getProperties(String str, String str2, boolean z);

    void beginAction(String str);

    String fetchSecondaryString();

    String fetchTertiaryString();

    String fetchStringFast();

    String fetchString();

    long generateId();

    void endAction(String str);

    void submitBundle(Bundle bundle);
}
