// Stand-in for the emoji2 library's TypefaceEmojiSpan (obfuscated z_2): the span put over one emoji.
package androidx.emoji2.text;

public class z_2 {
    public final y_2 a;

    public z_2(y_2 metadata) {
        this.a = metadata;
    }
}
