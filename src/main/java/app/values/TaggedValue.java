/*
 * Wraps a tag whose stored form and printing depend on kind. Kind 1 keeps the tag and prints '<',
 * the text and '>'; any other kind adds a fixed prefix.
 */
package app.values;

import app.text.MessageFormat;
import strings.StringHelpers;

public final class TaggedValue {
    public final int kind;
    public final String text;

    public TaggedValue(String tag, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.text = tag;
                return;
            default:
                this.text = StringHelpers.concat("UnityScar", tag);
                return;
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 1:
                return MessageFormat.appendClosing(new StringBuilder("<"), this.text, '>');
            default:
                // Object's toString gives the class name and hash code, not the text.
                return super.toString();
        }
    }
}
