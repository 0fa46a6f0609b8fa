// Stand-in for Play Core's InstallException: an in-app update failure with its error code.
package installerror;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import java.util.Locale;

public class InstallException extends ApiException {
    public InstallException(int errorCode) {
        super(new Status(errorCode, String.format(Locale.getDefault(), "Install Error(%d)", errorCode)));
    }
}
