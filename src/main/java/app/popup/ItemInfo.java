/*
 * Plain holder for an item's type, title and value.
 */
package app.popup;

public final class ItemInfo {
    public int type;
    public String title;
    public int value;
}
