// Stand-in for a library listener (used by GameTaskHandler).
package listeners;

import com.google.android.gms.tasks.OnFailureListener;

public class TaskFailureListener implements OnFailureListener {
    public TaskFailureListener(int i) {
    }

    public void onFailure(Exception exception) {
    }
}
