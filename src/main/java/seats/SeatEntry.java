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

/**
 * One joined phone on the host: its socket and the seat it sits in. Its lines are handed to the
 * screen's handler as message 101; when the phone goes away, message 102 carries its seat.
 */
public final class SeatEntry implements Runnable {
    public final Socket socket;
    public int seatNumber;
    public volatile boolean connected = true;
    private volatile boolean released = false;
    // Lines go out in order on one thread, off the main thread.
    private final ExecutorService writer = Executors.newSingleThreadExecutor();

    public SeatEntry(Socket socket) {
        this.socket = socket;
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
                ApiClient.deliver(101, line);
            }
        } catch (IOException e) {
            // Closing the socket here ends the read as well; only other failures are logged.
            if (!released) {
                e.printStackTrace();
            }
        }
        connected = false;
        // A seat the host let go of itself is not reported as a player who left.
        if (!released) {
            ApiClient.deliver(102, seatNumber);
        }
    }

    public void send(final String line) {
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
        writer.shutdown();
        try {
            socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
