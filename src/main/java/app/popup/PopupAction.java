package app.popup;

/**
 * Simple data holder with a numeric {@code kind}, a text {@code label} and an
 * integer {@code amount}.
 *
 * <p><strong>Thread safety:</strong> This class is not synchronized or immutable; if an instance
 * must be shared across threads, external synchronization is required.
 */
public final class PopupAction {
    /**
     * Meaning of each value is left to the code that reads it.
     */
    public int kind;
    public String label;
    public int amount;
}
