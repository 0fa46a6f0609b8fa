package app.text;

/**
 * Small message builders used by the bundled library code.
 */
public final class MessageFormat {

    /** The message followed by the value, e.g. ("unread size: ", 4) gives "unread size: 4". */
    public static String format(int value, String message) {
        // Concatenation turns a null message into the text "null" rather than throwing.
        return message + value;
    }

    /** The message followed by the builder's text. */
    public static String concat(String message, StringBuilder text) {
        return message + text;
    }

    /** media3's legacy subtitle: every cue group the parser reports for the first length bytes, in order. */
    public static captions.CaptionTrack toSubtitle(captions.CaptionParser parser, byte[] data, int length) {
        captions.CaptionTrack track = new captions.CaptionTrack();
        // Only bytes 0 to length-1 are parsed; anything after them in data is ignored.
        parser.parse(data, 0, length, new captions.ParseOptions(), new media.ResultConsumer() {
            @Override
            public void accept(captions.TimedCues timedCues) {
                // Groups are appended as the parser reports them, so the track keeps the parser's
                // order.
                track.cues.add(timedCues);
            }
        });
        return track;
    }

    /** Appends the text and the closing character and returns the whole string. */
    public static String appendClosing(StringBuilder builder, String text, char closing) {
        // The builder keeps text and closing after the call, so reusing it adds to its earlier
        // content.
        builder.append(text);
        builder.append(closing);
        return builder.toString();
    }
}
