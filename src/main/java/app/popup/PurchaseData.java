/*
 * Holds one purchasable item; PurchaseClickListener2 reads its price, name and timestamp.
 */
package app.popup;

public final class PurchaseData {
    public long timestamp;
    public int quantity;
    public int index;
    public String currency;
    public String price;
    public String itemName;
}
