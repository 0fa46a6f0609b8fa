// Stand-in for a library thrower for collection misuse: an iterator read past its end.
package app.errors;

import java.util.NoSuchElementException;

public class ErrorLogger {
    public static void noSuchElement() {
        throw new NoSuchElementException();
    }
}
