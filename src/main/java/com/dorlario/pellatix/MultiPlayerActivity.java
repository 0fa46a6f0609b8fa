package com.dorlario.pellatix;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.internal.ads.x4_2;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.achievement.GameUtils;
import app.achievement.PrefKeys;
import app.compat.DispatchHolder;
import app.pellatix.callback.TaskRunnable;
import app.pellatix.task.SwitchRunnable;
import app.pellatix.ui.RoundCountDownTimer;
import app.popup.MenuDialog;
import app.ui.BetSeekBarListener;
import app.ui.DispatchRunnable;
import app.ui.FirstCardClickListener;
import app.ui.GroupingSwitchListener;
import app.ui.HideAdClickListener;
import app.ui.ModeToggleClickListener;
import app.ui.MultiPlayerHideClickListener;
import app.ui.MultiPlayerRadioListener;
import app.ui.ProfileSlotClickListener;
import app.ui.RadioSelectionListener;
import app.ui.RoomOptionsClickListener;
import app.ui.SecondCardClickListener;
import app.ui.ShowAdClickListener;
import app.ui.ShowCardListener;
import app.ui.SpeedFastListener;
import app.ui.SpeedSlowListener;
import app.ui.TableSizeClickListener;
import discovery.RoomDiscovery;
import model.PlayerInfo;
import multiplayer.BotSession;
import network.ApiClient;
import popup.ProgressPopup;
import scaling.ScaleUtil;
import scheduling.Scheduler;
import session.SessionManager;
import ui.GameHolder;
import utility.GamePreferences;
import utility.MyImageView;

/**
 * The Wi-Fi multiplayer lobby. A phone either creates a room (bet, grouping, points or rounds and
 * the target), which it then hosts and advertises on the local network, or joins a room from the
 * list of rooms found. The host starts a five-second countdown once another player is in; empty
 * seats get robots and every phone opens Playing_MultiPlayer with the room's settings.
 */
public class MultiPlayerActivity extends Activity implements View.OnClickListener {
    // The room's players in seat order: the host first, joined phones, then robots.
    public static ArrayList<PlayerInfo> players = new ArrayList<>();
    // True on the phone that hosts the room.
    public static boolean isGrouping = false;
    // The local player's index in players (its seat in the room).
    public static int selectedBet = 0;
    /**
     * Created only by createRoom; closeActivity releases and clears it.
     */
    public static SessionManager gameSession;
    /**
     * closeActivity releases and clears it.
     */
    public static BotSession botSession;
    // Handler of the screen showing the room (this lobby, then the table) for arriving messages.
    public static Scheduler roomTimer;
    public static MultiPlayerActivity instance;
    // True on the host while its table runs the rounds.
    public static boolean isGameRunning = false;
    /**
     * True while the countdown to the table runs. It is cleared when the countdown is stopped or
     * finished, or when the lobby closes.
     */
    public static boolean isCountdownRunning = false;
    // The rooms browsed by this phone, and the room it advertises as host.
    public static RoomDiscovery dueCards;
    public static RoomDiscovery dueObjectCards;

    // The how-to-connect steps shown by the help overlay.
    public static final String[] HELP_STEPS = {
            "Connect all phones to the same Wi-Fi network.",
            "One player taps CREATE ROOM and picks the bet, the grouping and points or rounds.",
            "The other players open Multiplayer and tap JOIN on that room.",
            "When everyone is in the room, the host taps CREATE NOW.",
            "Empty seats are filled with robots and the table opens on every phone.",
            "Tap a step to read it again, or close this help."};
    /**
     * Four seats are on screen, and updatePlayerViews fills them in player order; a fifth player
     * would not be shown.
     */
    private static final int[] SLOT_NAMES = {R.id.tv_player_name_1, R.id.tv_player_name_2, R.id.tv_player_name_3, R.id.tv_player_name_4};
    private static final int[] SLOT_COINS = {R.id.tv_player_coins_1, R.id.tv_player_coins_2, R.id.tv_player_coins_3, R.id.tv_player_coins_4};
    private static final int[] SLOT_PICTURES = {R.id.iv_player_1, R.id.iv_player_2, R.id.iv_player_3, R.id.iv_player_4};

    public ProgressPopup progressPopup;
    public CountDownTimer countDownTimer;
    public String statusText = "";
    public long lastClickTime = 0;
    public View tutorialLayout;
    public Animation fadeInAnimation;
    public boolean inBackground = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.layout_multiplayer);
        // Other classes reach this lobby through instance until closeActivity clears it.
        instance = this;
        // The lobby tells the local player apart in the room's list by this id.
        if (GameUtils.userId == 0) {
            // Zero means no id yet; once chosen, the id is kept for the rest of the process, so
            // rejoining keeps the same id.
            GameUtils.userId = ScaleUtil.randomInt(1000000) + 1;
        }
        // These statics outlive an earlier lobby, so each new one starts with no room, no seat and
        // no countdown.
        players.clear();
        isGrouping = false;
        selectedBet = 0;
        isGameRunning = false;
        isCountdownRunning = false;
        // Messages for the room arrive through this handler until the table takes over or the
        // lobby closes.
        roomTimer = new GameHolder(this, this, 1);
        progressPopup = new ProgressPopup(this);
        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fadein);

        // Room settings for creating a room
        SeekBar betBar = findViewById(R.id.sb_bet);
        // There is one seek step per entry of betAmounts, and the progress is an index into it.
        betBar.setMax(HomeScreen.betAmounts.length - 1);
        betBar.setOnSeekBarChangeListener(new BetSeekBarListener(this));
        int betIndex = 0;
        // The saved bet is looked up here; with equal amounts the last match wins. Without a match
        // the first amount is taken and stored as the new default.
        for (int i = 0; i < HomeScreen.betAmounts.length; i++) {
            if (HomeScreen.betAmounts[i] == GameUtils.DEFAULT_BET) {
                betIndex = i;
            }
        }
        betBar.setProgress(betIndex);
        GameUtils.DEFAULT_BET = HomeScreen.betAmounts[betIndex];
        ((TextView) findViewById(R.id.tv_betValue)).setText(GameUtils.abbreviateAmount(GameUtils.DEFAULT_BET));
        ((SwitchCompat) findViewById(R.id.btn_grouping)).setChecked(GameUtils.isTestMode);
        findViewById(R.id.btn_grouping).setOnClickListener(new GroupingSwitchListener(this));
        RadioGroup gameTypeGroup = findViewById(R.id.rg_GameType);
        gameTypeGroup.setOnCheckedChangeListener(new RadioSelectionListener(this, 1));
        findViewById(R.id.rb_Points).setOnClickListener(new MultiPlayerRadioListener(this));
        findViewById(R.id.rb_Rounds).setOnClickListener(new RoomOptionsClickListener(this));
        findViewById(R.id.rb_1).setOnClickListener(new TableSizeClickListener(this));
        findViewById(R.id.rb_2).setOnClickListener(new SpeedSlowListener(this));
        findViewById(R.id.rb_3).setOnClickListener(new SpeedFastListener(this));
        findViewById(R.id.rb_4).setOnClickListener(new ModeToggleClickListener(this));
        // Checking the saved game type labels the four target choices and checks the saved target.
        gameTypeGroup.clearCheck();
        gameTypeGroup.check(GameUtils.gameType == GameUtils.GAME_TYPE_1 ? R.id.rb_Points : R.id.rb_Rounds);

        findViewById(R.id.btn_CreateRoom).setOnClickListener(this);
        findViewById(R.id.btn_PlayNow).setOnClickListener(this);
        findViewById(R.id.btn_close_playnow).setOnClickListener(this);
        findViewById(R.id.btn_close).setOnClickListener(this);
        findViewById(R.id.btn_htc).setOnClickListener(this);

        // The how-to-connect overlay: one button per step, and its close button
        tutorialLayout = findViewById(R.id.frm_tutorial);
        FrameLayout stepFrame = findViewById(R.id.frm_htc);
        findViewById(R.id.btn_htc_1).setOnClickListener(new FirstCardClickListener(this, stepFrame, HELP_STEPS));
        findViewById(R.id.btn_htc_2).setOnClickListener(new SecondCardClickListener(this, stepFrame, HELP_STEPS));
        findViewById(R.id.btn_htc_3).setOnClickListener(new ProfileSlotClickListener(this, stepFrame, HELP_STEPS));
        findViewById(R.id.btn_htc_4).setOnClickListener(new ShowCardListener(this, stepFrame, HELP_STEPS));
        findViewById(R.id.btn_htc_5).setOnClickListener(new ShowAdClickListener(this, stepFrame, HELP_STEPS));
        findViewById(R.id.btn_htc_6).setOnClickListener(new HideAdClickListener(this, stepFrame, HELP_STEPS));
        findViewById(R.id.btn_htc_close).setOnClickListener(new MultiPlayerHideClickListener(this));
        tutorialLayout.setVisibility(View.GONE);

        // Rooms on the network are listed as they are found
        dueCards = new RoomDiscovery(this);
        dueCards.discover();
        updatePlayerViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        inBackground = false;
    }

    @Override
    public void onStop() {
        inBackground = true;
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (progressPopup != null) {
            progressPopup.hide();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        closeActivity();
    }

    @Override
    public void onClick(View view) {
        // Taps within one second of the last accepted one are dropped; elapsedRealtime is not
        // moved by changes to the clock.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        x4_2.f(this).r(x4_2.m);
        int id = view.getId();
        if (id == R.id.btn_CreateRoom) {
            // A room can be created only with at least the bet in coins.
            if (GamePreferences.getCoins() < GameUtils.DEFAULT_BET) {
                handleInsufficientCoins(GameUtils.DEFAULT_BET);
            } else {
                createRoom();
            }
        } else if (id == R.id.btn_PlayNow) {
            // The host starts the countdown, or stops it when it is running; a joined phone leaves.
            if (!isGrouping) {
                closeActivity();
            } else if (isCountdownRunning || countDownTimer != null) {
                stopCountdown();
            } else if (players.size() < 2) {
                GameUtils.showPopup(this, "MINIMUM 2 PLAYER NEEDED TO PLAY MULTIPLAYER");
            } else {
                startCountdown();
            }
        } else if (id == R.id.btn_close_playnow || id == R.id.btn_close) {
            closeActivity();
        } else if (id == R.id.btn_htc) {
            findViewById(R.id.btn_htc_close).setEnabled(true);
            tutorialLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens a room hosted by this phone with the chosen settings and advertises it; the local player
     * takes seat 0.
     */
    public final void createRoom() {
        try {
            // If the session cannot open, nothing of the room is set up and the lobby stays as it
            // was.
            gameSession = new SessionManager();
        } catch (IOException e) {
            e.printStackTrace();
            GameUtils.showPopup(this, "Unable to create the room");
            return;
        }
        // From here this phone is the host and holds seat 0 alone.
        isGrouping = true;
        selectedBet = 0;
        players.clear();
        players.add(localPlayer());
        // The advertised record is split on '/', so the name may contain none, and it is cut to 16
        // characters. For example, the name "abc", a bet of 1000 and grouping off give
        // "Pellatix/abc/1000/OFF/", followed by the game type, a '/' and its target.
        String roomName = GamePreferences.getSoundPreferenceValue().replace('/', ' ');
        if (roomName.length() > 16) {
            roomName = roomName.substring(0, 16);
        }
        GamePreferences.editor.putString(PrefKeys.roomName, roomName);
        GamePreferences.editor.apply();
        statusText = roomName;
        // Browsing stops and the rooms found are cleared before this phone advertises its own
        // room.
        if (dueCards != null) {
            dueCards.close();
            dueCards = null;
        }
        RoomDiscovery.services.clear();
        dueObjectCards = new RoomDiscovery(this);
        dueObjectCards.register("Pellatix/" + roomName + "/" + GameUtils.DEFAULT_BET + "/" + (GameUtils.isTestMode ? "ON" : "OFF")
                + "/" + GameUtils.gameType + "/" + (GameUtils.gameType == GameUtils.GAME_TYPE_1 ? GameUtils.targetPoint : GameUtils.targetRound),
                SessionManager.PORT);
        runOnUiThread(new DispatchRunnable(this, 2));
        updatePlayerViews();
    }

    /** Host: the joined phones start their countdown with this one. */
    public final void startCountdown() {
        // The joined phones are told first; the local timer starts even if building the message
        // fails.
        try {
            JSONObject data = new JSONObject();
            data.put("EDATA", true);
            ApiClient.send(204, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        countDownTimer = new RoundCountDownTimer(this).start();
    }

    /** Stops the countdown; on the host the joined phones stop theirs too. */
    public final void stopCountdown() {
        // Only the host tells the others, and only when a countdown was running.
        if (isGrouping && (isCountdownRunning || countDownTimer != null)) {
            try {
                JSONObject data = new JSONObject();
                data.put("EDATA", false);
                ApiClient.send(204, data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The buttons are enabled again whether or not a countdown ran.
        isCountdownRunning = false;
        setPlayNowEnabled(true);
        runOnUiThread(new SwitchRunnable(this, isGrouping, 7));
    }

    public final void setPlayNowEnabled(boolean enabled) {
        findViewById(R.id.btn_PlayNow).setEnabled(enabled);
        findViewById(R.id.btn_close_playnow).setEnabled(enabled);
    }

    /** Shows the room's seats, or the list of rooms while this phone is in no room. */
    public final void updatePlayerViews() {
        // Being in a room is judged only by a non-empty players list.
        boolean inRoom = players.size() > 0;
        findViewById(R.id.frm_SelectRoom).setVisibility(inRoom ? View.GONE : View.VISIBLE);
        findViewById(R.id.frm_Room).setVisibility(inRoom ? View.VISIBLE : View.GONE);
        for (int i = 0; i < 4; i++) {
            TextView name = findViewById(SLOT_NAMES[i]);
            TextView coins = findViewById(SLOT_COINS[i]);
            MyImageView picture = findViewById(SLOT_PICTURES[i]);
            if (i < players.size()) {
                name.setText(players.get(i).name);
                coins.setText(GameUtils.abbreviateAmount(players.get(i).coins));
                picture.loadBase64Image(this, players.get(i).picture);
            } else {
                name.setText("Waiting...");
                coins.setText("");
                picture.setImageResource(R.drawable.robot);
            }
        }
        if (inRoom) {
            runOnUiThread(new SwitchRunnable(this, isGrouping, 7));
        }
    }

    /** Leaves the lobby for the home screen, closing this phone's room or connection. */
    public final void closeActivity() {
        // The timer is cancelled first, so the countdown cannot end and open the table while the
        // lobby closes.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        isCountdownRunning = false;
        if (progressPopup != null) {
            progressPopup.hide();
        }
        stopDiscovery();
        if (gameSession != null) {
            gameSession.release();
            gameSession = null;
        }
        if (botSession != null) {
            botSession.release();
            botSession = null;
        }
        players.clear();
        isGrouping = false;
        selectedBet = 0;
        // The handler is marked released and its queued messages are dropped, so nothing arriving
        // later reaches the closed lobby.
        if (roomTimer != null) {
            roomTimer.released = true;
            roomTimer.removeCallbacksAndMessages(null);
            roomTimer = null;
        }
        instance = null;
        finish();
        overridePendingTransition(0, R.anim.fadein);
    }

    /** Offers diamonds for the missing coins, or the coin store when no diamonds can cover them. */
    public final void handleInsufficientCoins(long requiredAmount) {
        // With a diamond cost of zero or less the dialog is skipped, and the same DispatchHolder
        // action runs at once.
        int diamondCost = GameUtils.countPointSteps(requiredAmount);
        if (diamondCost > 0) {
            MenuDialog dialog = new MenuDialog(this);
            dialog.setDiamonds(diamondCost);
            dialog.setOnCloseListener(new DispatchHolder(this, 14));
        } else {
            new DispatchHolder(this, 14).onAction();
        }
    }

    /** The local player as the room lists it. */
    public static PlayerInfo localPlayer() {
        // The local player is never marked as a robot.
        return new PlayerInfo(GamePreferences.getCoins(), GamePreferences.getSoundPreferenceName(),
                GamePreferences.getSoundPreferenceValue(), GameUtils.userId, false);
    }

    public static JSONArray playersToJson() throws JSONException {
        JSONArray array = new JSONArray();
        for (int i = 0; i < players.size(); i++) {
            array.put(players.get(i).toJson());
        }
        return array;
    }

    /**
     * UCOIN, UIMG, UNAME and UUID must be present or this throws JSONException; UROBOT is false
     * when absent.
     */
    public static PlayerInfo readPlayer(JSONObject json) throws JSONException {
        return new PlayerInfo(json.getLong("UCOIN"), json.getString("UIMG"), json.getString("UNAME"),
                json.getInt("UUID"), json.optBoolean("UROBOT", false));
    }

    /** Replaces the room's players with the host's list; the local player's index follows its id. */
    public static void loadPlayers(JSONArray array) throws JSONException {
        // The seat follows the local id; if the id is not in the list, selectedBet keeps its
        // earlier value.
        players.clear();
        for (int i = 0; i < array.length(); i++) {
            players.add(readPlayer(array.getJSONObject(i)));
            if (players.get(i).id == GameUtils.userId) {
                selectedBet = i;
            }
        }
    }

    /**
     * The countdown is over: the room's settings are taken (the host's, on a joined phone), the room
     * is no longer advertised and the table opens.
     */
    public static void resetRoomState(MultiPlayerActivity activity, JSONObject data) {
        // Missing keys keep the local values, so the host's own settings stand when the data lacks
        // them.
        GameUtils.targetRound = data.optInt("TRD", GameUtils.targetRound);
        GameUtils.targetPoint = data.optInt("TPS", GameUtils.targetPoint);
        GameUtils.gameType = data.optInt("GTP", GameUtils.gameType);
        GameUtils.DEFAULT_BET = data.optLong("BVE", GameUtils.DEFAULT_BET);
        GameUtils.isTestMode = data.optBoolean("IGP", GameUtils.isTestMode);
        isCountdownRunning = false;
        // Only the host is marked as running the rounds.
        isGameRunning = isGrouping;
        stopDiscovery();
        // Seat numbers follow the players' order, which the table keeps.
        if (gameSession != null) {
            // Seats are numbered from 1 in list order: the first player gets 1 and the fourth gets
            // 4.
            for (int k = 0; k < gameSession.seats.size(); k++) {
                gameSession.seats.get(k).seatNumber = k + 1;
            }
        }
        if (activity.progressPopup != null) {
            activity.progressPopup.hide();
        }
        activity.runOnUiThread(new TaskRunnable(22, data, activity));
    }

    public static boolean isAppInBackground(MultiPlayerActivity activity) {
        return activity.inBackground;
    }

    /** The lobby closes while the app is away: the host closes the room on the joined phones. */
    public static void sendBetRequest(MultiPlayerActivity activity, boolean countdownOver) {
        // Only the host sends; on a joined phone nothing happens.
        if (isGrouping) {
            ApiClient.send(104, selectedBet);
        }
    }

    /** Design units of a 404-high landscape screen, in pixels. */
    public static int scaleToDesign404(int value) {
        // For example, a height of 808 and a value of 16 give 32; the division truncates.
        return GamePreferences.getScreenHeight() * value / 404;
    }

    /** Design units of a 719-wide landscape screen, in pixels. */
    public static int scaleToDesign719(int value) {
        // For example, a width of 1438 and a value of 10 give 20; the division truncates.
        return GamePreferences.getScreenWidth() * value / 719;
    }

    /** Stops looking for rooms and stops offering this phone's room. */
    static void stopDiscovery() {
        // Each field is cleared after closing, so calling this more than once never closes
        // anything twice.
        if (dueCards != null) {
            dueCards.close();
            dueCards = null;
        }
        if (dueObjectCards != null) {
            dueObjectCards.close();
            dueObjectCards = null;
        }
    }
}
