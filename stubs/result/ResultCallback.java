// Stand-in for androidx activity result types (used by ChildHolder).
package result;

public interface ResultCallback {
    void onActivityResult(Object obj);
}
