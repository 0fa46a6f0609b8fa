/*
 * Shares an encoded line feed, an encoded CRLF and a Joiner that puts "\n" between parts.
 */
package app.pellatix.task;

import encoding.EncodedString;

public abstract class Newlines {
    public static final EncodedString crLf;
    public static final Joiner lineJoiner;
    public static final EncodedString lineFeed;

    static {
        lineFeed = EncodedString.of("\n");
        crLf = EncodedString.of("\r\n");
        lineJoiner = new Joiner("\n", 1);
    }
}
