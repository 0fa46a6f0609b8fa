// Stand-in for androidx.webkit types (used by DispatchHolder).
package webkitcompat;

public class MessageData {
    public MessageData(byte[] bytes) {
    }

    public MessageData(String str) {
    }
}
