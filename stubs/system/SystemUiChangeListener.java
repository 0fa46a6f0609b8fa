// Stand-in for a library null-check reporter: throws with the message.
package system;

public class SystemUiChangeListener {
    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }
}
