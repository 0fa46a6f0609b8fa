package chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlario.pellatix.R;

import app.chat.MagicBoxHelper;
import app.ui.StoreListAdapter;
import me.grantland.widget.AutofitTextView;

/**
 * A quick message in the chat; tapping it sends it.
 */
public final class ChatHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final StoreListAdapter adapter;
    public final AutofitTextView text;

    /**
     * The adapter's host must be a MagicBoxHelper and its data a String[]; onClick casts both.
     */
    public ChatHolder(StoreListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.text = view.findViewById(R.id.tv_Message);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A tap during a change to the list can find no position; it then sends nothing rather
        // than index the messages.
        int position = getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            ((MagicBoxHelper) adapter.host).sendMessage(((String[]) adapter.data)[position]);
        }
    }
}
