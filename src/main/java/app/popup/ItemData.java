/*
 * Plain holder for a labelled item with a type and count.
 */
package app.popup;

public final class ItemData {
    public String label;
    public int type;
    public int count;
}
