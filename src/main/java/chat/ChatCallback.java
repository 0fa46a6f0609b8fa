package chat;

/**
 * Sends a chat line written at the table to the other phones and shows it at the local seat.
 */
public interface ChatCallback {
    void reportEventData(String eventName);
}
