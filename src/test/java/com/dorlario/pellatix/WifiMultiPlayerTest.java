package com.dorlario.pellatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import app.achievement.GameUtils;
import app.cards.CardView;
import chat.ChatMessage;
import discovery.RoomDiscovery;
import model.PlayerInfo;
import multiplayer.BotSession;
import network.ApiClient;
import session.SessionManager;

/**
 * Wi-Fi multiplayer over real sockets on 127.0.0.1: this phone hosts a room (or joins one) and the
 * other phone is the project's own client connection, BotSession, run by the test.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiMultiPlayerTest {

    /** The second phone: the project's client connection; the lines the host sends are kept. */
    static final class Phone extends BotSession {
        /**
         * Filled from the socket thread and read from the test thread, so every access locks on
         * this list.
         */
        final ArrayList<JSONObject> got = new ArrayList<>();

        Phone() throws Exception {
            super(InetAddress.getByName("127.0.0.1"), null);
        }

        @Override
        public void receive(int what, Object obj) {
            synchronized (got) {
                try {
                    // What 101 carries a JSON line as text. Any other what is kept as an object
                    // holding only ENAME, so last() finds both kinds.
                    got.add(what == 101 ? new JSONObject(obj.toString()) : new JSONObject().put("ENAME", what));
                } catch (org.json.JSONException e) {
                    throw new AssertionError(e);
                }
            }
        }

        /** The last line with this code, or null. */
        JSONObject last(int code) {
            synchronized (got) {
                // Searched backwards, so when a code repeats the newest line wins.
                for (int i = got.size() - 1; i >= 0; i--) {
                    if (got.get(i).optInt("ENAME") == code) return got.get(i);
                }
            }
            return null;
        }
    }

    private Phone phone;
    private ServerSocket hostSocket;
    /**
     * Read when the instance is built. JUnit builds one instance per test, so these are the values
     * from before this test. tearDown writes them back so room settings do not leak into later
     * tests.
     */
    private final int[] savedInts = {GameUtils.gameType, GameUtils.targetPoint, GameUtils.targetRound, GameUtils.userId};
    private final long savedBet = GameUtils.DEFAULT_BET;
    private final boolean savedGrouping = GameUtils.isTestMode;

    // The room's port is fixed: test runs in other processes on this machine take turns on it.
    private static final java.io.File PORT_LOCK = new java.io.File(System.getProperty("java.io.tmpdir"), "pellatix-room-port.lock");
    /**
     * Held open for the whole test. Closing it in tearDown releases the lock.
     */
    private java.nio.channels.FileChannel portLockChannel;

    @Before
    public void setUp() throws Exception {
        // CREATE makes the lock file on first use. lock() then blocks until no other process holds
        // it.
        portLockChannel = java.nio.channels.FileChannel.open(PORT_LOCK.toPath(),
                java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.WRITE);
        portLockChannel.lock();
        // Frames run only as the clock moves, so the turn marker's endless pulse cannot hold the looper.
        ShadowChoreographer.setPaused(true);
        // A popup left over from an earlier test must not be taken for one this test opens.
        GameUtils.activePopup = null;
    }

    @After
    public void tearDown() throws Exception {
        // Sockets are closed before the lock is released, so the next holder of the lock finds the
        // fixed port free.
        if (phone != null) phone.release();
        if (hostSocket != null) hostSocket.close();
        // Lobby and table state is static and would carry players, seats and handlers into the
        // next test.
        Playing_MultiPlayer.resetMultiplayerState();
        if (MultiPlayerActivity.dueCards != null) MultiPlayerActivity.dueCards.close();
        if (MultiPlayerActivity.dueObjectCards != null) MultiPlayerActivity.dueObjectCards.close();
        MultiPlayerActivity.dueCards = null;
        MultiPlayerActivity.dueObjectCards = null;
        MultiPlayerActivity.roomTimer = null;
        MultiPlayerActivity.instance = null;
        Playing_MultiPlayer.instance = null;
        Playing_MultiPlayer.gameHandler = null;
        RoomDiscovery.services.clear();
        GameUtils.activePopup = null;
        GameUtils.gameType = savedInts[0];
        GameUtils.targetPoint = savedInts[1];
        GameUtils.targetRound = savedInts[2];
        GameUtils.userId = savedInts[3];
        GameUtils.DEFAULT_BET = savedBet;
        GameUtils.isTestMode = savedGrouping;
        // Released last, after the port has been freed.
        portLockChannel.close();
    }

    /** Runs the main looper in 100 ms steps of the clock, with short real pauses for the sockets, until done (30 s at most). */
    static void runUntil(BooleanSupplier done) throws Exception {
        // At most 300 steps of 100 ms, so 30 s of looper time. Real time is at least 300 × 10 ms =
        // 3 s.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            // The real pause gives the socket threads time to deliver lines. Moving the looper
            // clock does not move them.
            Thread.sleep(10);
            step();
        }
        // Fails if the condition is still false after the last step.
        assertTrue(done.getAsBoolean());
    }

    /** Runs the main looper for 100 ms of the clock. */
    static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static void tap(View view) {
        // Moving the clock 2 s first puts each tap past the tap debounce left by the one before.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        view.performClick();
        step();
    }

    static JSONObject joinLine(String name, int id) throws Exception {
        // ENAME 201 marks a join. The host reads the player fields from the same object.
        return new PlayerInfo(5000, "", name, id, false).toJson().put("ENAME", 201);
    }

    /** The lobby the home screen opens, with a room created on it. */
    MultiPlayerActivity openRoom() {
        MultiPlayerActivity lobby = Robolectric.buildActivity(MultiPlayerActivity.class).setup().get();
        tap(lobby.findViewById(R.id.btn_CreateRoom));
        return lobby;
    }

    /** The second phone connects to the room and sends its join. */
    void joinPhone() throws Exception {
        phone = new Phone();
        phone.start();
        // The join is sent only once the socket is connected.
        runUntil(() -> phone.connected);
        phone.send(joinLine("Phone", 4242).toString());
        // Waits both for the host to seat the phone and for the phone to receive 206, the room's
        // settings.
        runUntil(() -> MultiPlayerActivity.players.size() == 2 && phone.last(206) != null);
    }

    /** The host starts the countdown; when it is over the table opens. */
    Playing_MultiPlayer startTable(MultiPlayerActivity lobby) throws Exception {
        tap(lobby.findViewById(R.id.btn_PlayNow));
        // 205 arrives when the table opens. Only then has the lobby started the table screen.
        runUntil(() -> phone.last(205) != null);
        Intent table = shadowOf(lobby).getNextStartedActivity();
        return Robolectric.buildActivity(Playing_MultiPlayer.class, table).setup().get();
    }

    @Test
    public void hostOpensRoomFromHomeScreen() throws Exception {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Drains the screens the home screen started by itself, so the next intent read is the one
        // from the multiplayer tap.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // screens the home screen opened by itself
        }
        tap(home.findViewById(R.id.ffMultiPlay));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MultiPlayerActivity.class.getName(), next.getComponent().getClassName());
        // The last room's settings: a bet of 100, a game to 1000 points.
        GameUtils.DEFAULT_BET = 100;
        GameUtils.gameType = GameUtils.GAME_TYPE_1;
        GameUtils.targetPoint = 1000;
        MultiPlayerActivity lobby = Robolectric.buildActivity(MultiPlayerActivity.class, next).setup().get();

        tap(lobby.findViewById(R.id.btn_CreateRoom));

        // The room is advertised with its settings and this phone sits in its first seat.
        NsdServiceInfo advertised = new NsdServiceInfo();
        // The name carries the room's settings: player, bet 100, grouping OFF, game type and the
        // 1000-point target. The listener is looked up by an equal name and type, so any other
        // field value gives null.
        advertised.setServiceName("Pellatix/You/100/OFF/1/1000");
        advertised.setServiceType(RoomDiscovery.SERVICE_TYPE);
        NsdManager nsd = (NsdManager) lobby.getSystemService(Context.NSD_SERVICE);
        assertNotNull(shadowOf(nsd).getRegistrationListener(advertised));
        assertEquals(View.VISIBLE, lobby.findViewById(R.id.frm_Room).getVisibility());
        assertEquals("You", ((TextView) lobby.findViewById(R.id.tv_player_name_1)).getText().toString());
        assertEquals("1000", ((TextView) lobby.findViewById(R.id.tv_Points)).getText().toString());
        // It takes phones on the room's port.
        try (Socket s = new Socket("127.0.0.1", SessionManager.PORT)) {
            assertTrue(s.isConnected());
        }
    }

    @Test
    public void phoneJoinsRoom() throws Exception {
        MultiPlayerActivity lobby = openRoom();

        joinPhone();

        assertEquals("Phone", ((TextView) lobby.findViewById(R.id.tv_player_name_2)).getText().toString());
        assertTrue(ShadowToast.showedToast("Phone joined the room"));
        // The phone gets the room's players, itself second, and the room's settings.
        JSONArray players = phone.last(203).getJSONArray("EDATA");
        assertEquals(2, players.length());
        // The joined phone is second in the list, at index 1.
        assertEquals(4242, players.getJSONObject(1).getInt("UUID"));
        assertEquals(GameUtils.DEFAULT_BET, phone.last(206).getJSONObject("EDATA").getLong("BVE"));
    }

    @Test
    public void countdownStartsTableWithBots() throws Exception {
        MultiPlayerActivity lobby = openRoom();
        joinPhone();

        tap(lobby.findViewById(R.id.btn_PlayNow));
        // The phone counts down with the host.
        runUntil(() -> phone.last(204) != null);
        // The inner EDATA is true while the countdown runs. The joined-phone test shows a true
        // value starting the countdown.
        assertTrue(phone.last(204).getJSONObject("EDATA").getBoolean("EDATA"));
        runUntil(() -> phone.last(205) != null);

        // Two robots fill the empty seats, on the host and in the list the phone gets.
        assertEquals(4, MultiPlayerActivity.players.size());
        assertTrue(MultiPlayerActivity.players.get(2).isRobot && MultiPlayerActivity.players.get(3).isRobot);
        JSONArray seated = phone.last(310).getJSONArray("EDATA");
        assertEquals(4, seated.length());
        assertTrue(seated.getJSONObject(3).getBoolean("UROBOT"));
        // Both phones open the table with the room's settings.
        JSONObject settings = phone.last(205).getJSONObject("EDATA");
        Intent table = shadowOf(lobby).getNextStartedActivity();
        assertEquals(Playing_MultiPlayer.class.getName(), table.getComponent().getClassName());
        // The -1 defaults are no valid setting, so a missing extra fails these checks.
        assertEquals(settings.getInt("TRD"), table.getIntExtra("TRD", -1));
        assertEquals(settings.getInt("TPS"), table.getIntExtra("TPS", -1));
        assertEquals(settings.getInt("GTP"), table.getIntExtra("GTP", -1));
        assertEquals(settings.getLong("BVE"), table.getLongExtra("BVE", -1));
        assertEquals(settings.getBoolean("IGP"), table.getBooleanExtra("IGP", true));
        // The lobby closes itself once the table starts.
        assertTrue(lobby.isFinishing());
        // The host's table deals to the phone.
        Robolectric.buildActivity(Playing_MultiPlayer.class, table).setup();
        runUntil(() -> phone.last(303) != null);
        assertEquals(4, phone.last(303).getJSONObject("EDATA").getJSONArray("EDATA").length());
    }

    @Test
    @Config(qualifiers = "w800dp-h450dp-land")
    public void cardsPlayedReachTheOtherPhone() throws Exception {
        // Splash stores the screen size the table is scaled by.
        HomeScreenTest.splash();
        MultiPlayerActivity lobby = openRoom();
        joinPhone();
        Playing_MultiPlayer game = startTable(lobby);
        // Both phones get ready: the host taps READY, the phone sends its hand as it keeps it.
        runUntil(() -> phone.last(303) != null && game.findViewById(R.id.btnReady).getVisibility() == View.VISIBLE);
        JSONArray dealt = phone.last(303).getJSONObject("EDATA").getJSONArray("EDATA").getJSONArray(1);
        // 304 sends back at seat 1 the hand the phone keeps: the one it was dealt.
        phone.send(ApiClient.build(304, new JSONObject().put("ACD", dealt).put("USEAT", 1)));
        tap(game.findViewById(R.id.btnReady));
        runUntil(() -> phone.last(305) != null);
        // ACD holds one hand per seat. Index 1 is the phone's.
        JSONArray mine = phone.last(305).getJSONObject("EDATA").getJSONArray("ACD").getJSONArray(1);
        // The host's hand lies on its table where the user can touch it.
        for (CardView card : GameUtils.cacheMap.get(0).cards) {
            HomeScreenTest.assertReachable(card);
        }
        // The first three cards of the phone's hand, played as one meld.
        JSONArray meld = new JSONArray().put(mine.get(0)).put(mine.get(1)).put(mine.get(2));

        // Each phone plays on its turn (robots play theirs) until both have played once.
        boolean phonePlayed = false;
        // At most four turns. The loop ends early once the phone and the host have each played.
        for (int i = 0; i < 4 && !(phonePlayed && playOf(0) != null); i++) {
            runUntil(() -> game.turnIndex == 1 && game.activeSeat == 21 || game.findViewById(R.id.btnPlayPLaying).getVisibility() == View.VISIBLE);
            if (game.findViewById(R.id.btnPlayPLaying).getVisibility() == View.VISIBLE) {
                tap(game.findViewById(R.id.btnPlayPLaying));
                runUntil(() -> playOf(0) != null);
            } else if (!phonePlayed) {
                phone.send(ApiClient.build(307, new JSONObject().put("USEAT", 1).put("TCDIN", meld)));
                phonePlayed = true;
                // 13 cards dealt less 3 played leaves 10 at the phone's seat.
                runUntil(() -> GameUtils.cacheMap.get(1).cards.size() == 10);
            }
        }

        // The phone's cards lie on the host's table at the phone's seat.
        ArrayList<String> onTable = new ArrayList<>();
        for (CardView card : game.discardPile2.get(1)) {
            onTable.add(card.toString());
            HomeScreenTest.assertReachable(card);
        }
        // The played cards lie in the order they were sent.
        assertEquals(meld.toString(), new JSONArray(onTable).toString());
        // The host's cards reached the phone: three from the host's hand.
        JSONArray hostPlay = playOf(0).getJSONArray("TCDIN");
        assertEquals(3, hostPlay.length());
        // The host's first played card was in the host's hand as the phone received it.
        assertTrue(phone.last(305).getJSONObject("EDATA").getJSONArray("ACD").getJSONArray(0).toString().contains(hostPlay.getString(0)));
        // 13 dealt less 3 played.
        assertEquals(10, GameUtils.cacheMap.get(0).cards.size());
    }

    /** The first play the phone got from this seat, or null. */
    private JSONObject playOf(int seat) {
        // Locked, since the socket thread may still be adding lines.
        synchronized (phone.got) {
            for (JSONObject line : phone.got) {
                JSONObject data = line.optJSONObject("EDATA");
                if (line.optInt("ENAME") == 307 && data != null && data.optInt("USEAT") == seat) return data;
            }
        }
        return null;
    }

    @Test
    public void chatMessagesArrive() throws Exception {
        MultiPlayerActivity lobby = openRoom();
        joinPhone();
        Playing_MultiPlayer game = startTable(lobby);
        runUntil(() -> game.isAnimating2);

        // The phone's line shows in the host's chat, with the counter up.
        phone.send(ApiClient.build(312, new JSONObject().put("EDATA", "Good luck!").put("USEAT", 1).put("ISRTP", false)));
        runUntil(() -> game.adHelper.messages.size() == 1);
        ChatMessage line = game.adHelper.messages.get(0);
        assertEquals("Phone", line.name);
        assertEquals("Good luck!", line.message);
        assertEquals(View.VISIBLE, game.findViewById(R.id.tv_chat_Counter).getVisibility());

        // A line typed in the host's chat reaches the phone.
        tap(game.findViewById(R.id.btn_chat));
        assertTrue(game.adHelper.isShowing());
        ((EditText) game.adHelper.findViewById(R.id.et_chat_input)).setText("Well played!");
        tap(game.adHelper.findViewById(R.id.btn_chat_send));
        // Waits for a 312 whose ISRTP is false, skipping any other 312 line.
        runUntil(() -> phone.last(312) != null && !phone.last(312).optJSONObject("EDATA").optBoolean("ISRTP"));
        assertEquals("Well played!", phone.last(312).getJSONObject("EDATA").getString("EDATA"));
        // The host sits at seat 0.
        assertEquals(0, phone.last(312).getJSONObject("EDATA").getInt("USEAT"));
        // The host's own line is kept with the phone's.
        assertEquals(2, game.adHelper.messages.size());
    }

    @Test
    public void phoneLeavingEndsTwoPlayerTable() throws Exception {
        MultiPlayerActivity lobby = openRoom();
        joinPhone();
        Playing_MultiPlayer game = startTable(lobby);
        runUntil(() -> game.isAnimating2);
        long coins = utility.GamePreferences.getCoins();

        phone.release();

        // Only the host is left of the people: the table says so, shares the pot of four bets
        // among the three seats left and closes.
        runUntil(game::isFinishing);
        assertTrue(ShadowToast.showedToast("Phone left the game"));
        assertTrue(ShadowToast.showedToast("MINIMUM 2 PLAYER NEEDED TO PLAY MULTIPLAYER"));
        // The division truncates. A bet of 100 gives 400 / 3 = 133 coins.
        assertEquals(coins + 4 * game.betAmount / 3, utility.GamePreferences.getCoins());
        // The session is cleared once the table closes.
        assertEquals(null, MultiPlayerActivity.gameSession);
    }

    @Test
    public void leaverIsReplacedByRobotWhileTwoPeopleStay() throws Exception {
        MultiPlayerActivity lobby = openRoom();
        joinPhone();
        Phone second = connect("Second", 5252);
        // Both phones must be seated before the table opens, so two people remain after one
        // leaves.
        runUntil(() -> MultiPlayerActivity.players.size() == 3);
        Playing_MultiPlayer game = startTable(lobby);
        runUntil(() -> second.last(303) != null && game.isAnimating2);

        phone.release();

        // The leaver's seat gets a robot, and the phone still in the room is told.
        runUntil(() -> second.last(310) != null && second.last(310).optJSONObject("EDATA") != null);
        assertTrue(ShadowToast.showedToast("Phone left the game"));
        assertTrue(MultiPlayerActivity.players.get(1).isRobot);
        JSONObject robot = second.last(310).getJSONObject("EDATA");
        assertEquals(1, robot.getInt("USEAT"));
        // The robot gets its own id, not the leaver's.
        assertEquals(111, robot.getJSONObject("UDATA").getInt("UUID"));
        assertFalse(game.isFinishing());
        second.release();
    }

    @Test
    @Config(qualifiers = "w800dp-h450dp-land")
    public void joinedPhoneOpensTableAndSeesServerLeave() throws Exception {
        HomeScreenTest.splash();
        // The test plays the host: it listens on the room's port, so the lobby's JOIN connects
        // here.
        hostSocket = new ServerSocket(SessionManager.PORT);
        MultiPlayerActivity lobby = Robolectric.buildActivity(MultiPlayerActivity.class).setup().get();
        // The host's room is found on the network and listed.
        NsdManager nsd = (NsdManager) lobby.getSystemService(Context.NSD_SERVICE);
        NsdServiceInfo room = new NsdServiceInfo();
        room.setServiceName("Pellatix/Host/100/OFF/1/1000");
        room.setServiceType(RoomDiscovery.SERVICE_TYPE);
        // Hands the found room to the lobby's discovery listener, then the resolved room, at
        // loopback and the room's port, to its resolve listener.
        shadowOf(nsd).getDiscoveryListeners(RoomDiscovery.SERVICE_TYPE).get(0).onServiceFound(room);
        step();
        NsdServiceInfo resolved = new NsdServiceInfo();
        resolved.setServiceName(room.getServiceName());
        resolved.setServiceType(RoomDiscovery.SERVICE_TYPE);
        resolved.setHost(InetAddress.getByName("127.0.0.1"));
        resolved.setPort(SessionManager.PORT);
        shadowOf(nsd).getResolveListeners(room).get(0).onServiceResolved(resolved);
        step();
        assertEquals("Host", ((TextView) lobby.findViewById(R.id.tv_RoomID_SR)).getText().toString());

        // The listed room is laid out on the next frame; its JOIN lies on the screen.
        step();
        HomeScreenTest.assertOnScreen(lobby.findViewById(R.id.btn_joinRoom));
        tap(lobby.findViewById(R.id.btn_joinRoom));
        // Blocks until the JOIN tap connects.
        Socket host = hostSocket.accept();
        BufferedReader in = new BufferedReader(new InputStreamReader(host.getInputStream()));
        PrintWriter out = new PrintWriter(host.getOutputStream(), true);
        // The first line the phone sends is its join.
        JSONObject join = new JSONObject(in.readLine());
        assertEquals(201, join.getInt("ENAME"));
        assertEquals(GameUtils.userId, join.getInt("UUID"));

        // The host seats the phone second, then counts down and opens the table with two robots.
        PlayerInfo hostPlayer = new PlayerInfo(9000, "", "Host", 17, false);
        JSONArray two = new JSONArray().put(hostPlayer.toJson()).put(join);
        // Sent in the order the lobby expects: players, then settings, then the countdown start.
        out.println(ApiClient.build(203, two));
        out.println(ApiClient.build(206, new JSONObject().put("RID", "Host").put("BVE", 100).put("IGP", false).put("GTP", 1).put("TPS", 1000)));
        out.println(ApiClient.build(204, new JSONObject().put("EDATA", true)));
        runUntil(() -> MultiPlayerActivity.isCountdownRunning);
        assertEquals(1, MultiPlayerActivity.selectedBet);
        // Lets the countdown run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // A copy, so adding the robots leaves the two-player list untouched.
        JSONArray four = new JSONArray(two.toString())
                .put(new PlayerInfo(4000, "", "Bot A", 51, true).toJson())
                .put(new PlayerInfo(4000, "", "Bot B", 52, true).toJson());
        out.println(ApiClient.build(310, four));
        out.println(ApiClient.build(205, new JSONObject().put("TRD", 5).put("TPS", 1000).put("GTP", 1).put("BVE", 100).put("IGP", false)));
        runUntil(lobby::isFinishing);
        Intent next = shadowOf(lobby).getNextStartedActivity();
        assertEquals(Playing_MultiPlayer.class.getName(), next.getComponent().getClassName());
        assertEquals(1000, next.getIntExtra("TPS", -1));
        Playing_MultiPlayer game = Robolectric.buildActivity(Playing_MultiPlayer.class, next).setup().get();
        // On the joined phone the host shows in the right-hand name.
        assertEquals("Host", ((TextView) game.findViewById(R.id.tvUserRightName)).getText().toString());

        // The host goes away: the table says so and closes.
        host.close();
        runUntil(game::isFinishing);
        assertTrue(ShadowToast.showedToast("server left the game"));
        assertEquals(null, MultiPlayerActivity.botSession);
    }

    // ---- message rules ----

    /** A phone connected to the room, which sends its join. */
    Phone connect(String name, int id) throws Exception {
        Phone other = new Phone();
        other.start();
        runUntil(() -> other.connected);
        other.send(joinLine(name, id).toString());
        return other;
    }

    @Test
    public void joinRules() throws Exception {
        MultiPlayerActivity lobby = openRoom();
        joinPhone();

        // A join from a phone already listed does not seat it twice.
        phone.send(joinLine("Phone", 4242).toString());
        // Waits until the host has answered the repeated join before counting players.
        runUntil(() -> phone.got.size() >= 4);
        assertEquals(2, MultiPlayerActivity.players.size());

        // Three phones fill the room; a fourth is turned away.
        Phone second = connect("Second", 5252);
        Phone third = connect("Third", 6262);
        runUntil(() -> MultiPlayerActivity.players.size() == 4);
        // This phone sends no join. The room, already full, turns it away on connect with 104.
        Phone fourth = new Phone();
        fourth.start();
        runUntil(() -> fourth.last(104) != null);
        assertEquals(4, MultiPlayerActivity.players.size());
        // Seats count only the joined phones, so three seats against four players with the host.
        assertEquals(3, MultiPlayerActivity.gameSession.seats.size());

        // A phone leaving the lobby frees its seat; the others are told which seat went.
        second.release();
        runUntil(() -> MultiPlayerActivity.players.size() == 3);
        assertTrue(ShadowToast.showedToast("Second left the room"));
        // Third moves up into Second's place in the list.
        assertEquals("Third", MultiPlayerActivity.players.get(2).name);
        runUntil(() -> third.last(202) != null);
        // 202 carries the number of the seat that went.
        assertEquals(2, third.last(202).getInt("EDATA"));
        third.release();
        fourth.release();
    }

    @Test
    public void aPhoneGoneBeforeItsJoinLeavesTheSeatsAsTheyWere() throws Exception {
        openRoom();
        Phone early = new Phone();
        early.start();
        runUntil(() -> early.connected);
        early.release();
        // There is no condition to wait for, so a fixed ten steps give the host time to see the
        // drop.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(10);
            step();
        }
        assertEquals(0, MultiPlayerActivity.gameSession.seats.size());
        assertEquals(1, MultiPlayerActivity.players.size());

        // The next phone to join takes the first seat after the host, and the seat is its own.
        joinPhone();
        assertEquals(1, MultiPlayerActivity.gameSession.seats.size());
        // Seat 1, the first after the host's seat 0.
        assertEquals(1, MultiPlayerActivity.gameSession.seats.get(0).seatNumber);
        phone.release();
        runUntil(() -> MultiPlayerActivity.players.size() == 1);
        assertTrue(ShadowToast.showedToast("Phone left the room"));
    }

    @Test
    public void roomConfigRules() throws Exception {
        MultiPlayerActivity lobby = Robolectric.buildActivity(MultiPlayerActivity.class).setup().get();
        // No room was created here, so the host is listed by hand.
        MultiPlayerActivity.players.add(new PlayerInfo(9000, "", "Host", 17, false));

        // A points room: the target is a number of points.
        ApiClient.deliver(101, ApiClient.build(206, new JSONObject().put("RID", "Den").put("BVE", 500).put("IGP", true).put("GTP", GameUtils.GAME_TYPE_1).put("TPS", 750)));
        step();
        assertEquals(500, GameUtils.DEFAULT_BET);
        assertTrue(GameUtils.isTestMode);
        assertEquals(750, GameUtils.targetPoint);
        assertEquals("Den", ((TextView) lobby.findViewById(R.id.tv_RoomID)).getText().toString());
        assertEquals("ON", ((TextView) lobby.findViewById(R.id.tv_Grouping)).getText().toString());
        assertEquals("POINTS", ((TextView) lobby.findViewById(R.id.Points)).getText().toString());
        assertEquals("750", ((TextView) lobby.findViewById(R.id.tv_Points)).getText().toString());

        // A rounds room: the same field carries the number of rounds.
        ApiClient.deliver(101, ApiClient.build(206, new JSONObject().put("RID", "Den").put("BVE", 500).put("IGP", false).put("GTP", 2).put("TPS", 3)));
        step();
        // In a rounds room TPS goes to targetRound, and targetPoint keeps its 750 from the points
        // room.
        assertEquals(3, GameUtils.targetRound);
        assertEquals(750, GameUtils.targetPoint);
        assertEquals("ROUNDS", ((TextView) lobby.findViewById(R.id.Points)).getText().toString());
        assertEquals("3", ((TextView) lobby.findViewById(R.id.tv_Points)).getText().toString());
    }

    @Test
    public void playedCardIsPassedOnToTheOtherPhones() throws Exception {
        MultiPlayerActivity lobby = openRoom();
        joinPhone();
        Phone second = connect("Second", 5252);
        runUntil(() -> MultiPlayerActivity.players.size() == 3);
        Playing_MultiPlayer game = startTable(lobby);
        runUntil(() -> second.last(303) != null && game.isAnimating2);

        JSONArray hand = phone.last(303).getJSONObject("EDATA").getJSONArray("EDATA").getJSONArray(1);
        JSONArray meld = new JSONArray().put(hand.get(0)).put(hand.get(1)).put(hand.get(2));
        phone.send(ApiClient.build(307, new JSONObject().put("USEAT", 1).put("TCDIN", meld)));

        // The host plays it at the sender's seat and passes it on to the other phone only.
        runUntil(() -> second.last(307) != null);
        assertEquals(meld.toString(), second.last(307).getJSONObject("EDATA").getJSONArray("TCDIN").toString());
        assertEquals(10, GameUtils.cacheMap.get(1).cards.size());
        // The sender is not sent its own play back.
        assertEquals(null, phone.last(307));
        second.release();
    }

    @Test
    public void playedCardLandsAtTheSendersSeatOnAJoinedPhone() throws Exception {
        // A joined phone in the room's second seat; the host sits first.
        for (int i = 0; i < 4; i++) MultiPlayerActivity.players.add(new PlayerInfo(4000, "", "P" + i, 20 + i, i > 1));
        MultiPlayerActivity.selectedBet = 1;
        Playing_MultiPlayer game = Robolectric.buildActivity(Playing_MultiPlayer.class).setup().get();
        JSONArray hands = new JSONArray();
        String[] suits = {"c", "f", "k", "l"};
        for (String suit : suits) {
            JSONArray hand = new JSONArray();
            // Ranks 2 to 14 give 13 cards per hand, one suit each.
            for (int rank = 2; rank <= 14; rank++) hand.put(suit + "-" + rank);
            hands.put(hand);
        }
        ApiClient.deliver(101, ApiClient.build(303, new JSONObject().put("GDI", 0).put("TIND", 0).put("EDATA", hands)));
        step();
        // This phone's own hand shows at local seat 0. That is room seat 1's "f" cards.
        assertEquals("f-2", GameUtils.cacheMap.get(0).cards.get(0).toString());

        // The host's play (room seat 0) lands at this phone's right-hand seat.
        ApiClient.deliver(101, ApiClient.build(307, new JSONObject().put("USEAT", 0).put("TCDIN", new JSONArray().put("c-2").put("c-3").put("c-4"))));
        step();
        // 13 dealt less 3 played.
        assertEquals(10, GameUtils.cacheMap.get(GameUtils.PHASE_3).cards.size());
        assertEquals("c-2", game.discardPile2.get(GameUtils.PHASE_3).get(0).toString());

        // Cards that seat does not hold play nothing.
        ApiClient.deliver(101, ApiClient.build(307, new JSONObject().put("USEAT", 2).put("TCDIN", new JSONArray().put("c-5"))));
        step();
        assertEquals(13, GameUtils.cacheMap.get(GameUtils.PHASE_1).cards.size());
    }
}
