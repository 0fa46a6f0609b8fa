package app.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A chat line in the chat list: the sender's avatar on its seat colour, name and text.
 */
public final class ChatViewHolder extends RecyclerView.ViewHolder {
    public ImageView avatarView;
    public ImageView avatarBgView;
    public TextView messageText;
    public TextView nameText;

    /**
     * Only the row view is kept here; the four view fields stay null until something sets them.
     */
    public ChatViewHolder(View view) {
        super(view);
    }
}
