package app.chat;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlario.pellatix.Playing_MultiPlayer;
import com.dorlario.pellatix.R;

import java.util.ArrayList;

import app.popup.MixedItemAdapter;
import app.ui.StoreListAdapter;
import chat.ChatMessage;
import utility.GamePreferences;

/**
 * The multiplayer table's chat: the lines of this game, quick messages to tap and a field to type
 * one. A line sent goes through the callback to the other phones and to the local seat.
 */
public final class MagicBoxHelper extends Dialog implements View.OnClickListener {
    public static final String[] QUICK_MESSAGES = {"Hello!", "Good luck!", "Well played!", "Hurry up!", "Nice cards!", "Thank you!", "Oops!", "Bye!"};

    public final Playing_MultiPlayer activity;
    public final na.c_2 callback;
    public final ArrayList<ChatMessage> messages = new ArrayList<>();
    public final RecyclerView messageList;
    public final EditText inputView;

    public MagicBoxHelper(Playing_MultiPlayer activity, na.c_2 callback) {
        super(activity, R.style.Theme_Transparent);
        this.activity = activity;
        this.callback = callback;
        // This must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_chat);
        messageList = findViewById(R.id.rv_chat_messages);
        messageList.setLayoutManager(new LinearLayoutManager(activity));
        messageList.setAdapter(new MixedItemAdapter(this, activity, messages));
        RecyclerView quickList = findViewById(R.id.rv_chat_templates);
        quickList.setLayoutManager(new LinearLayoutManager(activity));
        quickList.setAdapter(new StoreListAdapter(this, QUICK_MESSAGES));
        inputView = findViewById(R.id.et_chat_input);
        findViewById(R.id.btn_chat_send).setOnClickListener(this);
        findViewById(R.id.iv_chat_close).setOnClickListener(this);
    }

    /** Design units of a 404-high screen, in pixels of this screen. */
    public static int scale(int value) {
        // Multiplying before dividing keeps small values from rounding to 0. On a 1080-high
        // screen, scale(20) = 1080 * 20 / 404 = 53, since integer division drops the fraction.
        return GamePreferences.getScreenHeight() * value / 404;
    }

    /** Sends a typed or tapped line; an empty line is not sent. */
    public void sendMessage(String text) {
        // A line of only whitespace trims to empty and is dropped. The trimmed line is the one
        // sent.
        String line = text.trim();
        if (line.isEmpty()) {
            return;
        }
        // The field is cleared before the line goes out, even when the line came from a quick
        // message.
        inputView.setText("");
        callback.reportEventData(line);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_chat_send) {
            sendMessage(inputView.getText().toString());
        } else {
            dismiss();
        }
    }
}
