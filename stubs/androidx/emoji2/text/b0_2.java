// Stand-in for the emoji2 library's SpannableBuilder (obfuscated b0_2): the text that receives emoji spans.
package androidx.emoji2.text;

import android.text.SpannableStringBuilder;

public class b0_2 extends SpannableStringBuilder {
    public b0_2(CharSequence text) {
        super(text);
    }
}
