// Stand-in for Play Core's ReviewException as the review code names it: a review failure carrying its status.
package errors;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class InstallException extends ApiException {
    public InstallException(Status status) {
        super(status);
    }
}
