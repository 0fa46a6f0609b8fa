// Stand-in for an obfuscated GMS helper that checks a failed task has an exception.
package c9;

public class u_2 {
    public static void b(Exception exception) {
        if (exception == null) {
            throw new NullPointerException();
        }
    }
}
