// Stand-in for the emoji2 library's TypefaceEmojiRasterizer (obfuscated y_2): an emoji's metadata flags.
package androidx.emoji2.text;

public class y_2 {
    /** Flags; bit 4 marks an emoji the font already has. */
    public int c;
}
