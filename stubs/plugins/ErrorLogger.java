// Stand-in for media3 extension loader (used by ReviewManager).
package plugins;

import java.lang.reflect.Constructor;

public class ErrorLogger {
    public Constructor loadConstructor() throws ClassNotFoundException {
        return null;
    }
}
