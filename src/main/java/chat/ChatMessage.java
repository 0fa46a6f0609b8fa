package chat;

/**
 * One line of the table's chat: who sent it (name and seat) and the text.
 */
public final class ChatMessage {
    public final String name;
    // The sender's seat in the room; the local player's own lines have senderId == selectedBet.
    public final int senderId;
    public final int seat;
    public final String message;

    /**
     * Nothing is checked here: a null name or text is kept as given.
     */
    public ChatMessage(String name, int senderId, int seat, String message) {
        this.name = name;
        this.senderId = senderId;
        this.seat = seat;
        this.message = message;
    }
}
