// Stand-in for a library callback as ServiceHelper and GameTaskHandler pass it on (used by ServiceHelper).
package callbacks;

import app.pellatix.billing.ServiceHelper;

public class SourceCallback {
    public SourceCallback(ServiceHelper serviceHelper, int i) {
    }
}
