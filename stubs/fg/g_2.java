// Stand-in for a load-completion callback: onAdLoaded is called once the value is ready.
package fg;

public interface g_2 {
    void onAdLoaded();
}
