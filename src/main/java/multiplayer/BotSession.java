package multiplayer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import network.ApiClient;
import popup.CompleteCallback;
import session.SessionManager;

/**
 * A joined phone's connection to the host's room at the host's address. Once connected the callback
 * runs (on the connection's thread); the host's lines are received as message 101, and a host that
 * goes away is received as message 104 with true.
 */
public class BotSession implements Runnable {
    public final InetAddress host;
    public final CompleteCallback onConnected;
    /**
     * Created unconnected, so release() can close it even while connect() is still waiting.
     */
    public final Socket socket = new Socket();
    public volatile boolean connected = false;
    private volatile boolean released = false;
    // Lines go out in order on one thread, off the main thread.
    private final ExecutorService writer = Executors.newSingleThreadExecutor();

    public BotSession(InetAddress host, CompleteCallback onConnected) {
        this.host = host;
        this.onConnected = onConnected;
    }

    public void start() {
        new Thread(this, "room-join").start();
    }

    // A phone that cannot reach the host stays in the lobby; only a lost connection counts as the
    // host leaving.
    @Override
    public void run() {
        try {
            // Gives up after 10000 ms; a failure returns without calling onConnected and without
            // message 104.
            socket.connect(new InetSocketAddress(host, SessionManager.PORT), 10000);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // Set before the callback runs, so the callback already sees the session as connected.
        connected = true;
        if (onConnected != null) {
            onConnected.onComplete();
        }
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                receive(101, line);
            }
        } catch (IOException e) {
            // Closing the socket here ends the read as well; only other failures are logged.
            if (!released) {
                e.printStackTrace();
            }
        }
        // Reached both when the host closes the stream and after a read error.
        connected = false;
        if (!released) {
            // After release() the phone left on its own, so no host-gone message is raised.
            receive(104, Boolean.TRUE);
        }
    }

    /** Hands a message from the host to the current screen's handler. */
    public void receive(int what, Object obj) {
        ApiClient.deliver(what, obj);
    }

    public void send(final String line) {
        // After release() the writer is shut down and would reject new work, so the line is
        // dropped here.
        if (released) {
            return;
        }
        writer.execute(() -> {
            try {
                OutputStream out = socket.getOutputStream();
                out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    /** Leaves the room; the host sees the phone go. */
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
