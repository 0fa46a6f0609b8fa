// Stand-in for a library reporter: settings built from JSON and init/stop/destroy hooks.
package reporting;

import app.service.MultiServiceAdapter;
import org.json.JSONObject;
import settings.Config;

public interface Reporter {
    Config createFromJson(MultiServiceAdapter multiServiceAdapter, JSONObject jSONObject);

    void onInit();

    void onStop();

    void onDestroy();
}
