// Stand-in for a library messaging helper (used by GameTaskHandler).
package messaging;

import android.os.Handler.Callback;
import android.os.Message;

public class MessageCallback implements Callback {
    public MessageCallback(int i) {
    }

    public boolean handleMessage(Message message) {
        return false;
    }
}
