// Stand-in for androidx.loader LoaderObserver (used by ReviewManager).
package observe;

public class LoaderObserver {
    public Object deliveredData;
}
