// Stand-in for an obfuscated media3 audio class bundled in the app under a renamed package; only the members the library branches call.
package e2;

public class b_2 {
    public static void l(String str, String str2, String str3, Object obj) {
        android.util.Log.e("Bundle", str + str2 + str3 + obj);
    }
}
