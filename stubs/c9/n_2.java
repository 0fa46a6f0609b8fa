// Stand-in for an obfuscated GMS result: a status and a token.
package c9;

import com.google.android.gms.common.api.Status;

public class n_2 {
    public Status a;
    public String b;

    public n_2(Status status, String str) {
        this.a = status;
        this.b = str;
    }
}
