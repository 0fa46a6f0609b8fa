// Stand-in for Volley NoConnectionError.
package g6;

public class g_2 extends h_2 {
    public g_2(Throwable throwable) {
        initCause(throwable);
    }
}
