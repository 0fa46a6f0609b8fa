package com.dorlario.pellatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.achievement.GameUtils;
import app.moregame.MoreGameViewHolder;
import app.moregame.MoreGamesDialog;
import app.popup.MixedItemAdapter;
import catalog.CatalogServer;

/**
 * The home screen's more-games button asks the catalog (here the stand-in server on 127.0.0.1)
 * and lists its games; a tap opens the store page. With no server the dialog shows its error.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreGamesTest {
    private HttpServer server;

    @After
    public void tearDown() {
        // System properties are global to the JVM, so the catalog address must not outlive the
        // test.
        System.clearProperty("moregames.catalog");
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void listsTheCatalogAndOpensTheStorePage() throws Exception {
        // Port 0 lets the OS choose a free port, which is read back from getAddress.
        server = CatalogServer.start(0, Paths.get("stubs/catalog/moregame.json"));
        System.setProperty("moregames.catalog", "http://127.0.0.1:" + server.getAddress().getPort());
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();

        home.findViewById(R.id.btnMoreGames).performClick();
        RecyclerView list = MoreGamesDialog.dialog.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null);
        MixedItemAdapter games = (MixedItemAdapter) list.getAdapter();
        assertEquals(4, games.getItemCount());

        MoreGameViewHolder row = (MoreGameViewHolder) games.createViewHolder(list, 0);
        games.bindViewHolder(row, 1);
        assertEquals("Solitaire", row.nameText.getText().toString());
        // Clearing first makes the next started activity the one from this tap.
        shadowOf(home).clearNextStartedActivities();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.titleText.performClick();
        assertEquals("market://details?id=com.example.games.solitaire", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void showsTheErrorWithNoServer() throws Exception {
        // A port nothing listens on.
        HttpServer gone = CatalogServer.start(0, Paths.get("stubs/catalog/moregame.json"));
        // The port was just bound and is now closed, so connecting to it is refused.
        int port = gone.getAddress().getPort();
        gone.stop(0);
        System.setProperty("moregames.catalog", "http://127.0.0.1:" + port);
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();

        home.findViewById(R.id.btnMoreGames).performClick();
        View progress = MoreGamesDialog.dialog.findViewById(R.id.pro_moreGame);
        waitFor(() -> progress.getVisibility() == View.GONE);
        assertEquals(View.GONE, progress.getVisibility());
        assertNull(((RecyclerView) MoreGamesDialog.dialog.findViewById(R.id.recyclerView)).getAdapter());
        // The popup's tag holds the message it shows.
        assertEquals(home.getString(R.string._TextCrosscheckConnectivity), GameUtils.activePopup.tag);
    }

    // The answer comes on a Volley thread and is delivered through the main looper.
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 400 rounds of 25 ms, about 10 seconds of real time. It returns without failing,
        // and the callers assert the outcome.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }
}
