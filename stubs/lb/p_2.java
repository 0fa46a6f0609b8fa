// Stand-in for Crashlytics' breadcrumb-logging task.
package lb;

public class p_2 implements Runnable {
    public p_2(o_2.Core core, long j, String str, int i) {
    }

    public void run() {
    }
}
