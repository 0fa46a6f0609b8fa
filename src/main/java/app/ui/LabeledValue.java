/*
 * Immutable pair of a label string and an integer count.
 */
package app.ui;

public final class LabeledValue {
    public final String label;
    public final int count;

    public LabeledValue(String quantityLabel, int quantity) {
        this.label = quantityLabel;
        this.count = quantity;
    }
}
