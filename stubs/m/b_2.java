// Stand-in for androidx.activity.result.ActivityResultCallback.
package m;

public interface b_2<O> {
    void onActivityResult(O o);
}
