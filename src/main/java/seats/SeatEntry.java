package seats;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import network.ApiClient;
import session.SessionManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One phone on the host: its socket and the seat it sits in. From its join on, its lines are
 * handed to the screen's handler as message 101; when a joined phone goes away, message 102
 * carries its seat.
 */
public final class SeatEntry implements Runnable {
    public final Socket socket;
    public final SessionManager session;
    /**
     * 0 until the host seats the phone; after that 1 to 3.
     */
    public int seatNumber;
    public volatile boolean connected = true;
    // Set by the phone's join (message 201), read on the reader thread only.
    private boolean joined = false;
    private volatile boolean released = false;
    // Lines go out in order on one thread, off the main thread.
    private final ExecutorService writer = Executors.newSingleThreadExecutor();

    public SeatEntry(Socket socket, SessionManager session) {
        this.socket = socket;
        this.session = session;
    }

    public void start() {
        new Thread(this, "room-seat").start();
    }

    @Override
    public void run() {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines before the join have no seat to come from and are not passed on.
                if (!joined) {
                    try {
                        // A malformed line, or one without an int ENAME, throws and is skipped
                        // below.
                        if (new JSONObject(line).getInt("ENAME") != 201) {
                            continue;
                        }
                    } catch (JSONException e) {
                        continue;
                    }
                    // Set before the join is delivered, so later lines skip the check.
                    joined = true;
                    session.seat(this);
                }
                // The join line itself is also delivered to the table.
                ApiClient.deliver(101, line);
            }
        } catch (IOException e) {
            // Closing the socket here ends the read as well; only other failures are logged.
            if (!released) {
                e.printStackTrace();
            }
        }
        connected = false;
        // A seat the host let go of itself is not reported as a player who left, nor is a phone
        // that never joined.
        if (!joined) {
            // A phone that never joined is only taken out of the joining list and closed.
            session.drop(this);
            release();
        } else if (!released) {
            // The phone's seat reaches the table so it can free that seat.
            ApiClient.deliver(102, seatNumber);
        }
    }

    public void send(final String line) {
        // A released entry has a shut-down writer that would reject the task.
        if (released) {
            return;
        }
        writer.execute(() -> {
            try {
                OutputStream out = socket.getOutputStream();
                out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException e) {
                // The reader sees the broken connection and reports the phone as gone.
                e.printStackTrace();
            }
        });
    }

    public void release() {
        released = true;
        connected = false;
        // Lines already queued still run, but they write to the socket closed just below.
        writer.shutdown();
        try {
            socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
