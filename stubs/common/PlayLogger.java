// Stand-in for Play Core's internal logger as the in-app review code inlines it: formats and writes "PlayCore" log lines.
package common;

import android.util.Log;

import java.util.Locale;

public final class PlayLogger {
    public final String tag;

    public PlayLogger(String tag) {
        this.tag = tag;
    }

    public static String format(String tag, String format, Object[] args) {
        if (args.length > 0) {
            try {
                format = String.format(Locale.US, format, args);
            } catch (java.util.IllegalFormatException e) {
                format = format + " [" + java.util.Arrays.toString(args) + "]";
            }
        }
        return tag + " : " + format;
    }

    public void info(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(tag, format, args));
        }
    }
}
