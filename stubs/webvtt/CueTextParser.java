// Stand-in for media3 WebvttCueParser (used by MultiPurposeCallback).
package webvtt;

import com.google.android.gms.internal.ads.e8_2;
import java.util.List;
import java.util.regex.Pattern;

public class CueTextParser {
    public static Pattern headerPattern;

    public static void parseSettings(String str, e8_2 e8) {
    }

    public static CharSequence parseText(Object obj, String str, List list) {
        return null;
    }
}
