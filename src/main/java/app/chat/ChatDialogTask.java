package app.chat;

import android.view.View;

import com.dorlario.pellatix.Playing_MultiPlayer;

/**
 * Kind 0: the chat shows its newest line and the unread count goes away.
 */
public final class ChatDialogTask implements Runnable {
    public final MagicBoxHelper dialog;
    public final int kind;

    public ChatDialogTask(MagicBoxHelper dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        dialog.messageList.getAdapter().notifyDataSetChanged();
        // An empty list has no last position, so scrolling would get -1.
        if (dialog.messages.size() > 0) {
            dialog.messageList.scrollToPosition(dialog.messages.size() - 1);
        }
        // The chat is on screen, so the unread badge is hidden.
        Playing_MultiPlayer.updateChatCounter(dialog.activity, View.GONE);
    }
}
