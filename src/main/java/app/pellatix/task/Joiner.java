/*
 * Joins the string forms of an iterator's items into a StringBuilder, with a fixed separator
 * between neighbours and never before the first item or after the last.
 */
package app.pellatix.task;

import java.util.Objects;

import java.io.IOException;
import java.util.Iterator;

public class Joiner {
    public final String separator;

    public Joiner(String s, int mode) {
        switch(mode) {
            case 1: {
                // getClass throws on a null separator, so mode 1 fails at construction rather than
                // later inside appendTo.
                s.getClass();
                this.separator = s;
                return;
            }
            default: {
                this.separator = s;
                return;
            }
        }
    }

    public void appendTo(StringBuilder builder, Iterator parts) {
        try {
            if(parts.hasNext()) {
                ((Appendable) builder).append(Joiner.toCharSequence(parts.next()));
                // Items a, b, c with separator "\n" give "a\nb\nc"; an empty iterator appends
                // nothing.
                while(parts.hasNext()) {
                    ((Appendable) builder).append(this.separator);
                    ((Appendable) builder).append(Joiner.toCharSequence(parts.next()));
                }
            }
        }
        catch(IOException e) {
            throw new AssertionError(e);
        }
    }

    public static CharSequence toCharSequence(Object part) {
        Objects.requireNonNull(part);
        return part instanceof CharSequence ? ((CharSequence)part) : part.toString();
    }
}
