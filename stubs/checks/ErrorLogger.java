// Stand-in for a library null-check reporter: throws with the message.
package checks;

public class ErrorLogger {
    public static void report(String str) {
        throw new NullPointerException(str);
    }
}
