// Stand-in for the fragment library's launched-request record (obfuscated h0_2): the fragment's who-id and request code.
package androidx.fragment.app;

public class h0_2 {
    public String a;
    public int b;

    public h0_2(String who, int requestCode) {
        this.a = who;
        this.b = requestCode;
    }
}
