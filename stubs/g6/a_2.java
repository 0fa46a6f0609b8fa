// Stand-in for Volley AuthFailureError.
package g6;

public class a_2 extends h_2 {
}
