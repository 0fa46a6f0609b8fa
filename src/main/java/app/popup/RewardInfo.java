/*
 * Immutable value that pairs an int amount with a long timestamp and a label, all set once in the
 * constructor.
 */
package app.popup;

public final class RewardInfo {

    public final int amount;
    public final long timestamp;
    public final String label;

    public RewardInfo(int amount, long timestamp, String label) {
        this.label = label;
        this.amount = amount;
        this.timestamp = timestamp;
    }
}
