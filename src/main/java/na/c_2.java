package na;

/**
 * Sends a chat line written at the table to the other phones and shows it at the local seat.
 */
public interface c_2 {
    void reportEventData(String eventName);
}
