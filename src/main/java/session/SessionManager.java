package session;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;

import seats.SeatEntry;

/**
 * The host's room: a server socket on the room's port that takes up to three joining phones, one
 * SeatEntry each, in the order they joined (seat 1, 2, 3; the host is seat 0). A phone takes its
 * seat when its join arrives; one that goes before its join never reaches the table.
 */
public final class SessionManager implements Runnable {
    // The room's port; a joining phone connects to the host's address on it.
    public static final int PORT = 52741;

    public final ServerSocket serverSocket;
    // Read and changed on the main thread only.
    public final ArrayList<SeatEntry> seats = new ArrayList<>();
    // Phones connected that have not sent their join yet: they hold a place in the room but no seat.
    private final ArrayList<SeatEntry> joining = new ArrayList<>();
    public volatile boolean released = false;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SessionManager() throws IOException {
        // Binding fails with IOException if the port is taken; the accept thread starts only once
        // it is bound.
        serverSocket = new ServerSocket(PORT);
        new Thread(this, "room-host").start();
    }

    // Accepts phones until released. A phone beyond the fourth seat is turned away at once.
    @Override
    public void run() {
        while (!released) {
            final Socket socket;
            try {
                // release() closes the server socket, which makes accept throw and ends this loop.
                socket = serverSocket.accept();
            } catch (IOException e) {
                return;
            }
            final SeatEntry entry = new SeatEntry(socket, this);
            // Decided on the main thread, because seats and joining are main-thread lists.
            mainHandler.post(() -> {
                // Phones still joining count too: 2 seated and 1 joining already fill the room. A
                // turned-away entry is released before its reader ever starts.
                if (released || seats.size() + joining.size() >= 3) {
                    entry.release();
                    return;
                }
                joining.add(entry);
                entry.start();
            });
        }
    }

    /**
     * The phone's join has arrived: it takes the next seat. Posted from its reader before the join
     * is handed to the table, so the join finds it listed.
     */
    public void seat(final SeatEntry entry) {
        mainHandler.post(() -> {
            // remove fails if the phone was dropped or the room released, so a late join takes no
            // seat.
            if (joining.remove(entry)) {
                seats.add(entry);
                // Numbered from the list size after adding, so the first seated phone is seat 1.
                entry.seatNumber = seats.size();
            }
        });
    }

    /** The phone went before its join: its place is freed and the table hears nothing of it. */
    public void drop(final SeatEntry entry) {
        mainHandler.post(() -> joining.remove(entry));
    }

    /** Sends the line to every seat except the one numbered exceptSeat (-1 sends to all). */
    public void broadcast(String line, int exceptSeat) {
        for (int i = 0; i < seats.size(); i++) {
            // Compares seat numbers, not list positions.
            if (seats.get(i).seatNumber != exceptSeat) {
                seats.get(i).send(line);
            }
        }
    }

    /** Closes the room: no more phones are taken and every joined phone is disconnected. */
    public void release() {
        // Set first, so accept callbacks still waiting on the main thread release their entries.
        released = true;
        try {
            serverSocket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Call on the main thread, where the seat and joining lists are kept.
        for (int i = 0; i < seats.size(); i++) {
            seats.get(i).release();
        }
        seats.clear();
        for (int i = 0; i < joining.size(); i++) {
            joining.get(i).release();
        }
        joining.clear();
    }
}
