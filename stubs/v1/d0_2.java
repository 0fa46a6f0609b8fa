// Stand-in for media3 MimeTypes under its obfuscated name (d0_2): the audio encoding of a MIME type (used by
// HelperHolder).
package v1;

import android.media.AudioFormat;

public class d0_2 {
    /** The AudioFormat encoding for the MIME type; AAC needs its codecs string ("mp4a.40.N"). 0 when unknown. */
    public static int b(String mimeType, String codecs) {
        switch (mimeType) {
            case "audio/mpeg":
                return AudioFormat.ENCODING_MP3;
            case "audio/mp4a-latm":
                if (codecs == null || !codecs.startsWith("mp4a.40.")) {
                    return AudioFormat.ENCODING_INVALID;
                }
                // Only these exact suffixes match here; media3 parses the number, so "mp4a.40.02"
                // also gives AAC LC there.
                switch (codecs.substring(8)) {
                    case "2":
                        return AudioFormat.ENCODING_AAC_LC;
                    case "5":
                        return AudioFormat.ENCODING_AAC_HE_V1;
                    case "29":
                        return AudioFormat.ENCODING_AAC_HE_V2;
                    case "23":
                        return AudioFormat.ENCODING_AAC_ELD;
                    case "42":
                        return AudioFormat.ENCODING_AAC_XHE;
                    default:
                        return AudioFormat.ENCODING_INVALID;
                }
            case "audio/ac3":
                return AudioFormat.ENCODING_AC3;
            case "audio/eac3":
                return AudioFormat.ENCODING_E_AC3;
            case "audio/eac3-joc":
                return AudioFormat.ENCODING_E_AC3_JOC;
            case "audio/ac4":
                return AudioFormat.ENCODING_AC4;
            case "audio/vnd.dts":
                return AudioFormat.ENCODING_DTS;
            case "audio/vnd.dts.hd":
                return AudioFormat.ENCODING_DTS_HD;
            case "audio/true-hd":
                return AudioFormat.ENCODING_DOLBY_TRUEHD;
            case "audio/opus":
                return AudioFormat.ENCODING_OPUS;
            default:
                return AudioFormat.ENCODING_INVALID;
        }
    }
}
