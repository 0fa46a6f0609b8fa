package network;

import android.os.Handler;
import android.os.Message;

import com.dorlario.pellatix.MultiPlayerActivity;

import multiplayer.BotSession;
import session.SessionManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Wi-Fi room's messages. Each one travels as a line of JSON text {"ENAME": code, "EDATA": data};
 * the host sends to the phones that joined it (gameSession), a joined phone sends to the host
 * (botSession), and the host passes a phone's message on to the others. Messages that arrive are
 * handed to the screen's handler (roomTimer) as what 101 with the line as obj.
 */
public final class ApiClient {
    private static final ApiClient instance = new ApiClient();

    public static ApiClient getInstance() {
        return instance;
    }

    /** The line for one message; a null data is sent as JSON null. */
    public static String build(int code, Object data) {
        try {
            JSONObject message = new JSONObject();
            message.put("ENAME", code);
            // org.json drops a key put with a null value, so JSONObject.NULL keeps EDATA present.
            message.put("EDATA", data == null ? JSONObject.NULL : data);
            return message.toString();
        } catch (JSONException e) {
            // put only rejects values it cannot encode, such as NaN or an infinite double.
            throw new IllegalArgumentException(e);
        }
    }

    /** Host: to every joined phone. Does nothing on a joined phone. */
    public static void send(int code, Object data) {
        SessionManager session = MultiPlayerActivity.gameSession;
        if (session != null) {
            // Seat numbers start at 1, so -1 excludes no one.
            session.broadcast(build(code, data), -1);
        }
    }

    /** To everyone else: the host sends to all phones, a joined phone to the host, which passes it on. */
    public static void sendEvent(int code, Object data) {
        // isGrouping selects the host path; any other phone goes through its botSession.
        if (MultiPlayerActivity.isGrouping) {
            send(code, data);
        } else {
            sendToHost(code, data);
        }
    }

    /** Joined phone: to the host. */
    public static void sendToHost(int code, Object data) {
        BotSession session = MultiPlayerActivity.botSession;
        if (session != null) {
            session.send(build(code, data));
        }
    }

    /** Host: to the joined phone at index (seat index + 1, the host being seat 0). */
    public static void sendTo(int code, Object data, int index) {
        SessionManager session = MultiPlayerActivity.gameSession;
        // index is a position in seats, where position 0 holds seatNumber 1; an index out of range
        // sends nothing.
        if (session != null && index >= 0 && index < session.seats.size()) {
            session.seats.get(index).send(build(code, data));
        }
    }

    /** Host: to every joined phone except the one in seat. */
    public static void broadcastExcept(int code, int seat, Object data) {
        SessionManager session = MultiPlayerActivity.gameSession;
        if (session != null) {
            // seat is compared with seatNumber, not with a list position.
            session.broadcast(build(code, data), seat);
        }
    }

    /** Hands what arrived (or happened to a connection) to the current screen's handler. */
    public static void deliver(int what, Object obj) {
        Handler handler = MultiPlayerActivity.roomTimer;
        if (handler != null) {
            // Safe to call from socket threads: the handler runs the message on its own looper.
            // With no handler the message is dropped.
            handler.sendMessage(Message.obtain(handler, what, obj));
        }
    }
}
