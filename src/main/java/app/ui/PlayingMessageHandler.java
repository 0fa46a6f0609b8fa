/*
 * Handler for the multiplayer play screen that, depending on mode, processes either network events
 * or timed game-flow messages. In mode 0, message 101 carries a JSON string whose ENAME picks an
 * event and whose EDATA holds its data; messages 102 and 104 report a player or the server
 * leaving. Any other mode handles codes 19, 23, 24, 13, 22 and 26, which drive turn hand-off,
 * round reset, new-game checks, coin display and exit. Both paths change the static
 * GameUtils.cacheMap and MultiPlayerActivity.players along with fields on the activity. Seats are
 * looked up without null checks, so entries must exist for every seat a message names.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;

import com.dorlario.pellatix.MultiPlayerActivity;
import com.dorlario.pellatix.Playing_MultiPlayer;
import com.dorlario.pellatix.R;
import com.dorlario.pellatix.UserProfile;
import com.google.android.gms.internal.ads.x4_2;

import app.achievement.GameUtils;
import app.cards.CardView;
import app.cards.PlayerData;
import scheduling.Scheduler;
import network.ApiClient;
import model.PlayerInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utility.GamePreferences;
import utility.MyImageView;

public final class PlayingMessageHandler extends Scheduler {

    /**
     * Fixed for the handler's lifetime: 0 routes every message to server handling, any other value
     * to timer handling.
     */
    public final int mode;
    public final Playing_MultiPlayer player;

    /**
     * All handling acts on player; context is only passed to the Scheduler superclass.
     */
    public PlayingMessageHandler(Playing_MultiPlayer player, Playing_MultiPlayer context, int mode) {
        super(context);
        this.mode = mode;
        this.player = player;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (mode) {
            case 0:
                processServerMessage(msg);
                break;

            default:
                processTimerMessage(msg);
                break;
        }
    }

    private void processTimerMessage(Message msg) {
        super.handleMessage(msg);
        int i = msg.what;
        Playing_MultiPlayer base = this.player;
        // Key of the local player's seat in cacheMap; the winner-seat comparison further down
        // unboxes it to 0.
        Integer iRawSeatIndex = 0;

        // Code 19: activeSeat becomes 21, the local hand stops taking touches, and the seat named
        // by si in the payload gets the badge and the next action.
        if (i == 19) {
            base.activeSeat = 21;

            // Clear touch listeners on the human player's hand cards
            try {
                // A missing cache entry or card list throws here and is only logged, so the rest
                // of code 19 still runs.
                List<CardView> hand = GameUtils.cacheMap.get(iRawSeatIndex).cards;
                for (int v = 0; v < hand.size(); v++) {
                    hand.get(v).setOnTouchListener(null);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Stays -1 when msg.obj is not JSON or has no si.
            int iWinnerSeat = -1;
            try {
                JSONObject jWinnerObj = new JSONObject(msg.obj.toString());
                iWinnerSeat = jWinnerObj.getInt("si");
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            if ((GameUtils.cacheMap != null && GameUtils.cacheMap.containsKey(iWinnerSeat)) || iWinnerSeat != -1) {
                GameUtils.cacheMap.get(iWinnerSeat).finished = false;
            }

            // Local seat: with more than 4 cards and auto-throw off, the user picks cards, with a
            // 100 ms vibration if enabled and the play button shown. With 1 to 4 cards, say 3, or
            // with auto-throw on, TaskRunnable code 2 is scheduled after 1200 ms, but only if the
            // handler exists. An empty hand clears the badge with -1.
            if (iWinnerSeat == iRawSeatIndex) {
                base.showSeatBadge(iWinnerSeat);
                List<CardView> hand = GameUtils.cacheMap.get(iRawSeatIndex).cards;
                if (hand.size() > 0) {
                    if (hand.size() > 4 && !GamePreferences.isAutoThrowEnabled()) {
                        Vibrator vibrator = (Vibrator) base.getSystemService(Context.VIBRATOR_SERVICE);
                        base.enableCardSelection();
                        if (GamePreferences.isVibrationEnabled()) {
                            vibrator.vibrate(100);
                        }
                        base.findViewById(R.id.btnPlayPLaying).setVisibility(View.VISIBLE);
                    } else {
                        if (base.handler != null) {
                            base.handler.schedule(new TaskRunnable(this, 2), 1200);
                        }
                    }
                } else {
                    base.showSeatBadge(-1);
                }
            } else if (iWinnerSeat == GameUtils.PHASE_3) {
                base.showSeatBadge(iWinnerSeat);
                if (GameUtils.cacheMap.get(GameUtils.PHASE_3).cards.size() > 0) {
                    if (MultiPlayerActivity.isGrouping) {
                        if (MultiPlayerActivity.players.get(GameUtils.PHASE_3).isRobot) {
                            base.showWinCards(GameUtils.PHASE_3);
                        }
                    }
                } else {
                    base.showSeatBadge(-1);
                }
            } else if (iWinnerSeat == GameUtils.PHASE_1) {
                base.showSeatBadge(iWinnerSeat);
                if (GameUtils.cacheMap.get(GameUtils.PHASE_1).cards.size() > 0) {
                    if (MultiPlayerActivity.isGrouping) {
                        if (MultiPlayerActivity.players.get(GameUtils.PHASE_1).isRobot) {
                            base.showWinCards(GameUtils.PHASE_1);
                        }
                    }
                } else {
                    base.showSeatBadge(-1);
                }
            } else if (iWinnerSeat == GameUtils.PHASE_2) {
                base.showSeatBadge(iWinnerSeat);
                if (GameUtils.cacheMap.get(GameUtils.PHASE_2).cards.size() > 0) {
                    if (MultiPlayerActivity.isGrouping) {
                        if (MultiPlayerActivity.players.get(GameUtils.PHASE_2).isRobot) {
                            base.showWinCards(GameUtils.PHASE_2);
                        }
                    }
                } else {
                    base.showSeatBadge(-1);
                }
            }

        } else if (i == 23) {
            // Code 23 readies another round: the UI task code 7 is posted before resetBoard, and
            // onResume is called directly only when no animation is running.
            base.activeSeat = 22;
            base.showSeatBadge(-1);

            base.runOnUiThread(new MultiPlayerRoundTask(base, 7));

            base.resetBoard();

            Playing_MultiPlayer.gameEnded = false;

            base.allReady = false;

            if (!base.isAnimating) {
                base.onResume();
            }
        } else if (i == 24) {
            // The ad view changes only when its state disagrees with the conditions. It turns on
            // when off, not ad-free and online, and turns off when on and either offline or
            // ad-free; each change calls refreshLayout with 500.
            if (!base.adEnabled && !GamePreferences.isAdFree()
                    && GamePreferences.isNetworkAvailable(base)) {
                base.adEnabled = true;
                base.updateAdView();
                base.refreshLayout(500L);
            } else if (base.adEnabled && (!GamePreferences.isNetworkAvailable(base)
                    || GamePreferences.isAdFree())) {
                base.adEnabled = false;
                base.updateAdView();
                base.refreshLayout(500L);
            }

            base.activeSeat = 20;
            Playing_MultiPlayer.gameEnded = false;
            base.allReady = false;

            // For example, 300 coins against a betAmount of 500 shows the popup, marks the round
            // over and exits, skipping onResume. Equal amounts pass, since the test is strictly
            // less-than.
            if (GamePreferences.getCoins() < base.betAmount) {
                GameUtils.showPopup(base, "You don't have enough coins to Play New Game");
                GameUtils.isRoundOver = true;
                base.exitGame();
                return;
            }

            if (!base.isAnimating) {
                base.onResume();
            }
        } else if (i == 13) {
            x4_2.f(base).r(x4_2.k);

            // If parsing fails, lCoins stays 0 and 0 is still shown as the score change.
            long lCoins = 0;
            try {
                JSONObject jData = new JSONObject(msg.obj.toString());
                lCoins = jData.getLong("coins");
            } catch (JSONException ex) {
                ex.printStackTrace();
            }

            Playing_MultiPlayer.showScoreChange(base, lCoins, true);

        } else if (i == 22) {
            base.exitGame();
        } else if (i == 26) {
            base.onResume();
        }
    }

    private void processServerMessage(Message msg) {
        // Both paths call the Scheduler's own handleMessage first, before any event-specific work.
        super.handleMessage(msg);
        int i = msg.what;
        Playing_MultiPlayer base = this.player;

        // Every JSON error below is caught once at the end, so a malformed event stops partway and
        // keeps the state changes already made.
        try {
            if (i == 101) {
                // For what 101, msg.obj must be a JSON String; the catch covers only JSON errors.
                JSONObject obj = new JSONObject((String) msg.obj);
                int i1 = obj.getInt("ENAME");
                if (i1 == 301) {
                    JSONObject jsonObject = obj.getJSONObject("EDATA");
                    // GDI and TIND go through toRelativeSeat before being stored; IBC then picks
                    // resetTable over resetGameState.
                    base.dealerSeat = Playing_MultiPlayer.toRelativeSeat(jsonObject.getInt("GDI"));
                    base.turnIndex = Playing_MultiPlayer.toRelativeSeat(jsonObject.getInt("TIND"));
                    if (jsonObject.getBoolean("IBC")) {
                        Playing_MultiPlayer.resetTable(base);
                    } else {
                        Playing_MultiPlayer.resetGameState(base);
                    }
                } else if (i1 == 303) {
                    JSONObject jsonObject = obj.getJSONObject("EDATA");
                    base.dealerSeat = Playing_MultiPlayer.toRelativeSeat(jsonObject.getInt("GDI"));
                    base.turnIndex = Playing_MultiPlayer.toRelativeSeat(jsonObject.getInt("TIND"));
                    // Event 303 reads the card array from an EDATA key nested inside EDATA and
                    // loads it before initRound.
                    base.loadCards(jsonObject.getJSONArray("EDATA"));
                    base.initRound();
                } else if (i1 == 304) {
                    JSONObject jsonObject = obj.getJSONObject("EDATA");
                    JSONArray cardsToUserSeat = jsonObject.getJSONArray("ACD");
                    // USEAT is used as the cacheMap key without conversion. Once allPlayersReady
                    // reports true after this seat passes, the ready timer starts.
                    int iSeatIndex = jsonObject.getInt("USEAT");
                    GameUtils.cacheMap.get(iSeatIndex).hasPassed = true;
                    Playing_MultiPlayer.reorderCards(base, cardsToUserSeat, iSeatIndex);

                    if (Playing_MultiPlayer.allPlayersReady()) {
                        base.startReadyTimer();
                    }
                } else if (i1 == 305) {
                    JSONObject jsonObject = obj.getJSONObject("EDATA");
                    base.turnIndex = Playing_MultiPlayer.toRelativeSeat(jsonObject.getInt("TIND"));
                    Playing_MultiPlayer.resetRoundState(base);
                } else if (i1 == 306) {
                } else if (i1 == 307) {
                    JSONObject jsonObject = obj.getJSONObject("EDATA");
                    int iUserSeat = jsonObject.getInt("USEAT");
                    // USEAT is converted only when not grouping; while grouping the raw seat is
                    // the key.
                    if (!MultiPlayerActivity.isGrouping) {
                        iUserSeat = Playing_MultiPlayer.toRelativeSeat(iUserSeat);
                    }

                    JSONArray cards = jsonObject.getJSONArray("TCDIN");
                    ArrayList<Integer> indices = new ArrayList<>();

                    // An absent or null UCS1 or UCS2 leaves -1, which keeps that seat's trickCount
                    // or tricks unchanged below.
                    int tricks = -1;
                    if (!jsonObject.isNull("UCS1")) {
                        tricks = jsonObject.getInt("UCS1");
                    }
                    int tc = -1;
                    if (!jsonObject.isNull("UCS2")) {
                        tc = jsonObject.getInt("UCS2");
                    }
                    String botCard = "";
                    if (!jsonObject.isNull("UBCI")) {
                        botCard = jsonObject.getString("UBCI");
                    }

                    String c2 = "";
                    if (!jsonObject.isNull("UCCI")) {
                        c2 = jsonObject.getString("UCCI");
                    }

                    // discards is always replaced, with the UNOM values when present and otherwise
                    // with an empty list.
                    if (!jsonObject.isNull("UNOM")) {
                        JSONArray discards = jsonObject.getJSONArray("UNOM");
                        ArrayList<Integer> dint = new ArrayList<>();
                        for (int k = 0; k < discards.length(); k++) {
                            dint.add(discards.getInt(k));
                        }
                        indices = dint;
                    }

                    GameUtils.cacheMap.get(iUserSeat).discards = (ArrayList) indices;

                    if (tricks != -1) {
                        GameUtils.cacheMap.get(iUserSeat).trickCount = tricks;
                    }
                    if (tc != -1) {
                        GameUtils.cacheMap.get(iUserSeat).tricks = tc;
                    }

                    // Each TCDIN string is compared by toString with every card in the seat's
                    // hand, collecting hand positions. For example, TCDIN ["A","B"] against hand
                    // [B, C, A] gives [2, 0]. The same scan sets selectedCard from UBCI and
                    // lastCard from UCCI when they are non-empty.
                    ArrayList<Integer> list = new ArrayList<>();
                    for (int j = 0; j < cards.length(); j++) {
                        for (int k = 0; k < GameUtils.cacheMap.get(iUserSeat).cards.size(); k++) {
                            if (cards.getString(j)
                                    .equals(GameUtils.cacheMap.get(iUserSeat).cards.get(k).toString())) {
                                list.add(k);
                            }
                            if (!botCard.isEmpty()
                                    && botCard.equals(GameUtils.cacheMap.get(iUserSeat).cards.get(k).toString())) {
                                GameUtils.cacheMap.get(iUserSeat).selectedCard = GameUtils.cacheMap.get(iUserSeat).cards.get(k);
                            }
                            if (!c2.isEmpty()
                                    && c2.equals(GameUtils.cacheMap.get(iUserSeat).cards.get(k).toString())) {
                                GameUtils.cacheMap.get(iUserSeat).lastCard = GameUtils.cacheMap.get(iUserSeat).cards.get(k);
                            }
                        }
                    }
                    // While grouping, the event data goes to broadcastExcept with the sender's
                    // seat before the cards are played locally.
                    if (MultiPlayerActivity.isGrouping) {
                        ApiClient.getInstance().getClass();
                        ApiClient.broadcastExcept(307, iUserSeat, jsonObject);
                    }
                    Playing_MultiPlayer targetActivity = Playing_MultiPlayer.instance;
                    base.playCards(list, iUserSeat);
                } else if (i1 == 308) {
                    // Here EDATA is a bare seat number. PlayerActionTask code 3 is scheduled 100
                    // ms later only if the activity's handler exists.
                    base.turnIndex = Playing_MultiPlayer.toRelativeSeat(obj.getInt("EDATA"));
                    int iTurn = Playing_MultiPlayer.toRelativeSeat(obj.getInt("EDATA"));
                    if (base.handler != null) {
                        base.handler.schedule(new PlayerActionTask(base, iTurn, 3), 100);
                    }
                } else if (i1 == 309) {
                    boolean isLast = obj.getBoolean("EDATA");
                    Playing_MultiPlayer.beginRoundTransition(base, isLast);
                } else if (i1 == 310) {
                    Activity activity = GameUtils.activity;
                    Log.d("MultiPlayer__", " -------     ADD_EXTRA_ROBOT_AT_USER  ");
                    Log.d("MultiPlayer__", " -------      " + obj.getJSONObject("EDATA").toString());
                    JSONObject jsonObject = obj.getJSONObject("EDATA");
                    JSONObject userData = jsonObject.getJSONObject("UDATA");
                    Log.d("__CHECK_DATA__", "AddExtraRobot: " + jsonObject.toString());
                    PlayerInfo userObj = MultiPlayerActivity.readPlayer(userData); // User Data Object
                    int iUserStatus = userObj.id;
                    int userSeat = jsonObject.getInt("USEAT");
                    // players is indexed by the raw USEAT, while the cache entry uses the
                    // converted seat. The old name is read before the replacement so the popup can
                    // name who left.
                    int iRawIndex = Playing_MultiPlayer.toRelativeSeat(userSeat);
                    PlayerData cacheObj = GameUtils.cacheMap.get(iRawIndex);
                    String oldName = MultiPlayerActivity.players.get(userSeat).name;
                    MultiPlayerActivity.players.set(userSeat, userObj);

                    // An incoming id of 111 shows the leave popup and hides the seat; any other id
                    // shows the seat again.
                    if (iUserStatus == 111) {
                        GameUtils.showPopup(base, oldName + " left the game");
                        cacheObj.hidden = true;
                    } else {
                        cacheObj.hidden = false;
                    }
                    String name = userObj.name;
                    long coins = userObj.coins;
                    String imgUrl = userObj.picture;
                    boolean isActive = userObj.isRobot;
                    cacheObj.setName(name);
                    cacheObj.updateCoins(coins);
                    cacheObj.title = imgUrl;
                    ((MyImageView) cacheObj.avatar).loadBase64Image(base, imgUrl);
                    cacheObj.isActive = isActive;
                } else if (i1 == 311) {
                    JSONObject jObjEdata = obj.getJSONObject("EDATA");
                    int userSeat = jObjEdata.getInt("USEAT");
                    int color = jObjEdata.getInt("TCOLOR");
                    Playing_MultiPlayer instance = Playing_MultiPlayer.instance;
                    base.applyTableBackground();
                    GameUtils.showPopup(base, MultiPlayerActivity.players.get(userSeat).name + " Change The Table");
                    if (MultiPlayerActivity.isGrouping) {
                        ApiClient.getInstance().getClass();
                        ApiClient.broadcastExcept(311, userSeat, jObjEdata);
                    }
                } else if (i1 == 312) {
                    JSONObject jObjEdata = obj.getJSONObject("EDATA");
                    String str = jObjEdata.getString("EDATA");
                    int sIndex = jObjEdata.getInt("USEAT");

                    if (MultiPlayerActivity.isGrouping) {
                        ApiClient.getInstance().getClass();
                        ApiClient.broadcastExcept(312, sIndex, jObjEdata);
                    }

                    // With ISRTP true, str is shown as a seat message only while allReady is
                    // false. Otherwise it becomes a chat line: updateChatCounter gets 0 and the
                    // message is appended.
                    if (jObjEdata.getBoolean("ISRTP")) {
                        if (!base.allReady) {
                            base.showMessage(sIndex, str);
                        }
                    } else {
                        Playing_MultiPlayer.updateChatCounter(base, 0);
                        Playing_MultiPlayer.addChatMessage(base, str, sIndex);
                    }

                } else if (i1 == 313) {
                    JSONObject ctDat = obj.getJSONObject("EDATA");
                    int seat = ctDat.getInt("USEAT");
                    int priority = ctDat.getInt("PRI");
                    // The nested EDATA is optional; if it is absent, the error is logged and the
                    // null value selects the forwarding branch below.
                    JSONObject currTableDat = null;
                    try {
                        currTableDat = ctDat.getJSONObject("EDATA");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Not grouping: the local profile is wrapped with USEAT and PRI and sent to
                    // the host as 313. Grouping with PRI 0: the local profile goes back as 314 to
                    // seat - 1.
                    if (MultiPlayerActivity.isGrouping) {
                        if (priority == 0) {
                            ApiClient.getInstance().getClass();
                            ApiClient.sendTo(314, base.getProfileJson(), seat - 1);
                        } else {
                            // Seat 0 is answered in-process. Other seats get the nested data as
                            // 314, and without it the request is passed on as 313 to priority - 1.
                            if (seat == 0) {
                                // The reply is wrapped as a 101 message so roomTimer handles it
                                // like a network event; if roomTimer is null, nothing is sent.
                                Message m = new Message();
                                m.what = 101;
                                JSONObject json = new JSONObject();
                                json.put("ENAME", 314);
                                json.put("EDATA", currTableDat);
                                m.obj = json.toString();
                                if (MultiPlayerActivity.roomTimer != null) {
                                    MultiPlayerActivity.roomTimer.sendMessage(m);
                                }
                            } else if (currTableDat != null) {
                                ApiClient.getInstance().getClass();
                                ApiClient.sendTo(314, currTableDat, seat - 1);
                            } else {
                                ApiClient.getInstance().getClass();
                                ApiClient.sendTo(313, ctDat, priority - 1);
                            }
                        }
                    } else {
                        JSONObject jToSend = new JSONObject();
                        jToSend.put("EDATA", base.getProfileJson());
                        jToSend.put("USEAT", seat);
                        jToSend.put("PRI", priority);
                        ApiClient.getInstance().getClass();
                        ApiClient.sendToHost(313, jToSend);
                    }
                } else if (i1 == 314) {
                    JSONObject jObjEdata = obj.getJSONObject("EDATA");
                    // The profile screen gets the payload as a string extra, flagged as opened
                    // from play, with fadeout as its enter animation.
                    Intent intent = new Intent(base, UserProfile.class);
                    intent.putExtra("FromPlaying", true);
                    intent.putExtra("UserStringData", jObjEdata.toString());
                    base.startActivity(intent);
                    base.overridePendingTransition(R.anim.fadeout, 0);
                } else if (i1 == 315) {
                    JSONObject jObjEdata = obj.getJSONObject("EDATA");
                    int sIndex = jObjEdata.getInt("USEAT");
                    int iWinAmount = jObjEdata.getInt("UCOIN");
                    Activity activity = GameUtils.activity;

                    // Only relative seat 0 changes stored coins. For example, 1000 stored plus
                    // UCOIN 250 saves 1250, and the cache shows that total; other seats just add
                    // UCOIN to their cached coins.
                    if (Playing_MultiPlayer.toRelativeSeat(sIndex) == 0) {
                        GamePreferences.setCoins(GamePreferences.getCoins() + iWinAmount);
                        GameUtils.cacheMap.get(Playing_MultiPlayer.toRelativeSeat(sIndex)).updateCoins(GamePreferences.getCoins());
                    } else {
                        GameUtils.cacheMap.get(Playing_MultiPlayer.toRelativeSeat(sIndex)).addCoins(iWinAmount);
                    }

                    if (MultiPlayerActivity.isGrouping) {
                        ApiClient.getInstance().getClass();
                        ApiClient.broadcastExcept(315, sIndex, jObjEdata);
                    }
                } else if (i1 == 104 || i1 == 204) {
                    // While grouping, a non-null seat in EDATA is rebroadcast as 104 with the seat
                    // as the data; both 104 and 204 then exit.
                    if (MultiPlayerActivity.isGrouping) {
                        if (!obj.isNull("EDATA")) {
                            int sIndex = obj.getInt("EDATA");
                            ApiClient.getInstance().getClass();
                            ApiClient.broadcastExcept(104, sIndex, Integer.valueOf(sIndex));
                        }
                    }
                    base.exitGame();
                }

            } else if (i == 102) {
                // msg.obj is a boxed seat index, used as the players index and, boxed, as the
                // cacheMap key. The seat is hidden and marked active, and it gets the turn if
                // allReady.
                Integer sId = (Integer) msg.obj;
                int sIndex = sId.intValue();

                String name = MultiPlayerActivity.players.get(sIndex).name;
                GameUtils.showPopup(base, name + " left the game");
                GameUtils.cacheMap.get(sId).hidden = true;
                GameUtils.cacheMap.get(sId).isActive = true;

                if (base.allReady) {
                    GameUtils.cacheMap.get(sId).isTurn = true;
                }
                if (MultiPlayerActivity.isGrouping) {
                    // Session seats are renumbered from 1, then non-robots are counted across
                    // players as it stands. A count of 3 adds a robot at the seat; a count of 2
                    // shows the popup, distributes winnings unless dealing, and exits.
                    for (int i4 = 0; i4 < MultiPlayerActivity.gameSession.seats.size(); i4++) {
                        MultiPlayerActivity.gameSession.seats.get(i4).seatNumber = (i4 + 1);
                    }
                    int iAct = 0;
                    for (int i4 = 0; i4 < MultiPlayerActivity.players.size(); i4++) {
                        if (!MultiPlayerActivity.players.get(i4).isRobot) {
                            iAct += 1;
                        }
                    }
                    if (iAct > 2) {
                        base.addRobot(sIndex, false);
                    } else {
                        GameUtils.showPopup(base, "MINIMUM 2 PLAYER NEEDED TO PLAY MULTIPLAYER");
                        if (!base.isDealing) {
                            Playing_MultiPlayer.distributeWinnings(base);
                        }
                        base.exitGame();
                    }
                }
            } else if (i == 104) {
                // msg.obj is a Boolean here. When true, the seat at toRelativeSeat(0) is hidden
                // and winnings are distributed unless dealing; in every case multiplayer state is
                // reset and the game exits.
                boolean bIsSelf = (Boolean) msg.obj;
                if (bIsSelf) {
                    GameUtils.showPopup(base, "server left the game");
                    GameUtils.cacheMap.get(Playing_MultiPlayer.toRelativeSeat(0)).hidden = true;
                    if (!base.isDealing) {
                        Playing_MultiPlayer.distributeWinnings(base);
                    }
                }

                Playing_MultiPlayer.resetMultiplayerState();
                base.exitGame();

            }
        } catch (JSONException je) {
            je.printStackTrace();
        }
    }
}
