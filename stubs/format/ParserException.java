// Stand-in for media3 ParserException.
package format;

import java.io.IOException;

public class ParserException extends IOException {
    public static ParserException createMalformed(String str, String str2) {
        // Both arguments are dropped in this stub, so the exception has no message, unlike media3,
        // which keeps the message.
        return new ParserException();
    }
}
