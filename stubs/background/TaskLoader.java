// Stand-in for androidx.loader AsyncTaskLoader's task (used by ReviewManager).
package background;

public class TaskLoader {
    public boolean abandoned;
    public Object cancellingTask;
    public boolean contentChanged;
    public Object listener;
    public boolean reset;
    public boolean started;
    public Object task;
}
