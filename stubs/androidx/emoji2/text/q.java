// Stand-in for the emoji2 library's EmojiProcessor callback (obfuscated q): handles each emoji found and gives the result.
package androidx.emoji2.text;

public interface q {
    Object a();

    boolean b(CharSequence text, int start, int end, y_2 metadata);
}
