package listeners;

/**
 * Told when a popup's claim button was tapped and the popup closed.
 */
public interface ClaimCallback {
    /**
     * Runs once the popup is already closed, not when the button is tapped.
     */
    void onClaimed();
}
