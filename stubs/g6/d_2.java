// Stand-in for Volley ClientError.
package g6;

public class d_2 extends h_2 {
}
