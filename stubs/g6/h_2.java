// Stand-in for Volley VolleyError.
package g6;

public class h_2 extends Exception {
}
