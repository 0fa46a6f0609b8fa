/*
 * Holds one item's values. code, timeMillis, count, enabled and note are fixed at construction,
 * while text, ratio and selected are non-final and can be changed later by any holder.
 */
package app.ui;

public final class ItemData {
    public final String code;
    public String text;
    public final long timeMillis;
    public final int count;
    public float ratio;
    public boolean selected;
    public final boolean enabled;
    public final String note;

    public ItemData(final String code, final String text, final long timeMillis, final int count, final float ratio, final boolean selected, final boolean enabled, final String note) {

        this.code = code;
        this.text = text;
        this.timeMillis = timeMillis;
        this.count = count;
        this.ratio = ratio;
        this.selected = selected;
        this.enabled = enabled;
        this.note = note;
    }
}
