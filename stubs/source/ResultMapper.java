// Stand-in for a media3 source type (used by SignInTaskListener).
package source;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class ResultMapper implements Continuation {
    public ResultMapper(int i) {
    }

    public Object then(Task task) {
        return null;
    }
}
