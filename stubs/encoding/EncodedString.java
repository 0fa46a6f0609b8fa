// Stand-in for an encoded constant string (okio ByteString.encodeUtf8 style): holds its text.
package encoding;

public class EncodedString {
    public String text;

    public EncodedString(String str) {
        this.text = str;
    }

    public static EncodedString of(String str) {
        return new EncodedString(str);
    }
}
