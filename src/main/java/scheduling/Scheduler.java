package scheduling;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

/**
 * Handler on the owner activity's main thread that runs the game's delayed steps. While paused it
 * holds back every message and runnable that comes due and delivers them on resume(); once released
 * nothing more is delivered.
 */
public class Scheduler extends Handler {

    public boolean paused;
    public boolean released;
    private final ArrayList<Message> heldMessages = new ArrayList<>();

    public Scheduler(Activity activity) {
        // Activities build it in a field initializer, before their base context exists.
        super(Looper.getMainLooper());
    }

    @Override
    public void dispatchMessage(Message msg) {
        // Once released, due messages are dropped, not held; nothing shown clears the flag.
        if (released) {
            return;
        }
        // A message that comes due while paused is kept as a copy, since the original is recycled.
        if (paused) {
            // The copy keeps the target and the callback, so a held runnable still runs on resume.
            heldMessages.add(Message.obtain(msg));
            return;
        }
        super.dispatchMessage(msg);
    }

    /** Runs the task on the main thread as soon as possible. */
    public final void schedule(Runnable task) {
        post(task);
    }

    /** Runs the task on the main thread after delayMillis. */
    public final void schedule(Runnable task, long delayMillis) {
        postDelayed(task, delayMillis);
    }

    public final void d(Runnable task, long delayMillis) {
        postDelayed(task, delayMillis);
    }

    public final void runDelayed(Runnable task, long delayMillis) {
        postDelayed(task, delayMillis);
    }

    public final void postWithDelay(Runnable task, long delayMillis) {
        postDelayed(task, delayMillis);
    }

    /** Queues the message for handleMessage. */
    public final void send(Message msg) {
        sendMessage(msg);
    }

    public final void dispatch(Message msg) {
        sendMessage(msg);
    }

    /** Clears the pause and delivers, in order, everything held back while paused. */
    public final void resume() {
        paused = false;
        ArrayList<Message> held = new ArrayList<>(heldMessages);
        heldMessages.clear();
        for (Message msg : held) {
            // Held messages are queued again at the current time, behind any already due; their
            // original delays are not applied again.
            sendMessage(msg);
        }
    }

    /** Drops every queued and held message and runnable. */
    public final void cancelAll() {
        // A null token removes every callback and message of this handler.
        removeCallbacksAndMessages(null);
        heldMessages.clear();
    }

    /** Drops all pending work and clears the pause, so the next message runs at once. */
    public final void reset() {
        cancelAll();
        // Comes after cancelAll, so nothing held back can slip through the cleared pause.
        paused = false;
    }
}
