package com.dorlario.pellatix;

import actions.StaticAction;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import callbacks.ActionCallback;
import app.cards.CardView;
import app.cards.PlayerData;
import chat.ChatDialog;
import chat.ChatMessage;
import chat.ChatRefreshTask;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.es;
import app.popup.AlertPopup;
import app.popup.ConfirmClickListener;
import dialogs.CountdownDialog;
import dialogs.MenuDialog;
import app.achievement.GameUtils;
import java.util.ArrayList;
import network.ApiClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import play.DealerMoveListener;
import play.PlayingAction;
import play.PlayingTask;
import app.ui.ScoreboardDialog;
import play.WaitDialogAction;
import players.PlayerInfo;
import random.RandomUtil;
import scheduling.Scheduler;
import app.pellatix.task.SwitchRunnable;
import utility.GamePreferences;

/**
 * Multiplayer table screen of the Pellatix card game.
 */
public class Playing_MultiPlayer extends Activity {

    // ==================== Static Fields (Global State) ====================
    public static final ArrayList pendingItems = new ArrayList<>();
    public static boolean gameEnded = false;

    // ==================== Match Settings ====================
    public long betAmount;

    // ==================== UI Views ====================
    public ImageView dealerIcon;
    public AdView adView;

    // ==================== Dialogs ====================
    public AlertPopup cardSlotA;
    public CountdownDialog waitDialog;

    // ==================== Rendering & Layout ====================
    public int baseCardSize;
    public int cardHeight;
    public int cardWidth;
    public int bottomMargin;
    public MenuDialog menuDialog;
    public int cardOffsetY;
    public int cardGap;

    // ==================== Ad Components ====================
    public es interstitialAd;
    public es rewardedAd;

    public float cardScale;
    public float cardScale2;
    public ChatDialog chatDialog;
    public ScoreboardDialog scoreboardDialog;

    // ==================== Animation & Timer ====================
    public CountDownTimer readyTimer;
    public Animation animation2;

    public int selectedCardIndex = -1;
    public int roundCount = 0;
    public int previousSeat = -2;
    public int maxCards = 12;
    public boolean sortPending = false;

    // ==================== Card Lists ====================
    public final ArrayList cardList = new ArrayList<>();
    public final ArrayList discardPile = new ArrayList<>();
    public final ArrayList deck = new ArrayList<>();
    public final ArrayList scoreList = new ArrayList<>();
    public final ArrayList discardPile2 = new ArrayList<>();           // Per-player lists
    public final ArrayList meldList = new ArrayList<>();
    public final ArrayList availableRobotIndices = new ArrayList<>();

    // ==================== Counters ====================
    public int bottomCount = 0;
    public int count = 0;
    public int bidCount = 0;
    public int dealCount2 = 0;

    // ==================== Score Tracking ====================
    public int scoreBottom = 0;
    public int scoreLeft = 0;
    public int scoreTop = 0;
    public int scoreRight = 0;
    public boolean isMatchOver = false;

    // ==================== Timing ====================
    public long lastTimestamp = 0L;
    public long lastPingTime = 0L;

    // ==================== Card Management ====================
    public int cardIndex = 0;
    public int cardsDealt = 0;

    public int gameType = 2;
    public int dealerSeat = -1;
    public int turnSeat = 0;

    // ==================== Animation Settings ====================
    public int animDuration = 0;

    // ==================== State Flags ====================
    public boolean isDealing = false;
    public boolean isPaused = false;
    public boolean adEnabled = false;
    public boolean isAnimating = false;
    public boolean isRoundStopped = false;
    public int chatCount = 0;
    public int activeSeat = -2;
    public boolean isAnimating2 = false;

    // ==================== Utility ====================
    public Scheduler handler = new Scheduler(this);

    /**
     * Shows the leave-game confirmation.
     */
    public static void showExitDialog(Playing_MultiPlayer player) {
        Dialog current = player.cardSlotA;
        if (current != null && current.isShowing()) {
            player.cardSlotA.cancel();
        }
        AlertPopup objDialog = new AlertPopup(player, player.getResources().getString(R.string.titleAlert),
                player.getString(R.string.LEAVE_MultiPlayer_dialog_Text), "Exit ", "Cancel", 31);
        ActionCallback runnableYes = new ActionCallback(player, 15);
        // The old click listener is cleared before the confirm listener is attached.
        objDialog.findViewById(R.id.btnleft).setOnClickListener(null);
        objDialog.findViewById(R.id.btnleft).setVisibility(View.VISIBLE);
        objDialog.findViewById(R.id.btnleft).setOnClickListener(new ConfirmClickListener(objDialog, runnableYes));
        player.cardSlotA = objDialog;
    }

    /**
     * Setting activeSeat to 19 and gameEnded to true marks the round as over. The sort buttons are
     * hidden, and the scheduled switch runs after 1.2 seconds so the table stays visible briefly.
     */
    public static void beginRoundTransition(Playing_MultiPlayer player, boolean isWin) {
        player.activeSeat = 19;
        gameEnded = true;
        player.showSeatBadge(-1);
        player.dismissAllDialogs();
        player.findViewById(R.id.btnautoSort).setVisibility(View.GONE);
        player.findViewById(R.id.btnSort).setVisibility(View.GONE);
        Scheduler scheduler = player.handler;
        if (scheduler != null) {
            scheduler.postDelayed(new SwitchRunnable(player, isWin, 9), 1200L);
        }
    }

    /**
     * Reorders a player's cards to match the received card order.
     *
     * @param cardOrder   Received card array
     * @param playerIndex Player index
     */
    public static void reorderCards(Playing_MultiPlayer player, JSONArray cardOrder, int playerIndex) {
        try {
            for (int newIndex = 0; newIndex < cardOrder.length(); newIndex++) {
                String cardName = cardOrder.getString(newIndex);
                for (int oldIndex = 0; oldIndex < ((PlayerData) GameUtils.cacheMap.get(playerIndex)).cards.size(); oldIndex++) {
                    if (((CardView) ((PlayerData) GameUtils.cacheMap.get(playerIndex)).cards.get(oldIndex)).toString().equalsIgnoreCase(cardName)) {
                        CardView cardToMove = (CardView) ((PlayerData) GameUtils.cacheMap.get(playerIndex)).cards.get(oldIndex);
                        ((PlayerData) GameUtils.cacheMap.get(playerIndex)).cards.remove(oldIndex);
                        ((PlayerData) GameUtils.cacheMap.get(playerIndex)).cards.add(newIndex, cardToMove);
                        break;
                    }
                }
            }
            return;
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Both arrays of card backs are indexed by the chosen card-back style. A value of true selects
     * the highlighted back.
     */
    public static void setDealerIcon(ImageView imageView, boolean z) {
        if (z) {
            imageView.setImageResource(CardView.highlightedBacks[GamePreferences.getCardBackStyle()]);
            return;
        }
        imageView.setImageResource(CardView.normalBacks[GamePreferences.getCardBackStyle()]);
    }

    /**
     * Moves the dealer icon to the current dealer's seat.
     */
    public static void animateDealerIcon(Playing_MultiPlayer player, boolean visible) {
        gameEnded = false;
        int size = player.scaledSize(30);
        int[] seatPos = new int[2];
        player.findViewById(R.id.tvUserBottomDealericon).setVisibility(View.INVISIBLE);
        int dealer = player.dealerSeat;
        Activity activity = GameUtils.activity;
        if (dealer == 0) {
            player.findViewById(R.id.tvUserBottomDealericon).getLocationInWindow(seatPos);
        } else if (dealer == GameUtils.PHASE_1) {
            player.findViewById(R.id.tvUserLeftDealericon).getLocationInWindow(seatPos);
        } else if (dealer == GameUtils.PHASE_3) {
            player.findViewById(R.id.tvUserRightDealericon).getLocationInWindow(seatPos);
        } else if (dealer == GameUtils.PHASE_2) {
            player.findViewById(R.id.tvUserTopDealericon).getLocationInWindow(seatPos);
        }
        player.dealerIcon.setVisibility(View.VISIBLE);
        player.dealerIcon.setLayoutParams(new FrameLayout.LayoutParams(size, size));
        float iconX = seatPos[0];
        // When ads are enabled, the Y position is shifted up by the banner height.
        float iconY = player.adEnabled ? seatPos[1] - player.getBannerHeight() : seatPos[1];
        int seat = player.dealerSeat;
        ImageView view;
        float dstX;
        float dstY;
        // The left and top seats move the real dealer icon. The bottom and right seats animate a
        // temporary copy added to the main frame while the real icon is hidden. iconX and iconY go
        // to the listener together with the target position.
        if (seat != 0 && seat != GameUtils.PHASE_3) {
            player.dealerIcon.setVisibility(View.VISIBLE);
            view = player.dealerIcon;
            dstX = seatPos[0];
            dstY = player.adEnabled ? seatPos[1] - player.getBannerHeight() : seatPos[1];
        } else {
            // Bottom and right seats animate a temporary copy of the icon
            view = new ImageView(player);
            ((FrameLayout) player.findViewById(R.id.frmMain))
                    .addView(view, new FrameLayout.LayoutParams(size, size));
            int[] location = new int[2];
            player.dealerIcon.getLocationInWindow(location);
            view.setX(location[0]);
            view.setY(location[1]);
            view.setImageResource(R.drawable.new_playing_dealer_bg);
            player.dealerIcon.setVisibility(View.INVISIBLE);
            dstX = seatPos[0];
            dstY = seatPos[1];
        }
        // Passing visible=false still runs the move, but the animated view stays hidden.
        if (!visible) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        ObjectAnimator animatorX = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.X, dstX),
                PropertyValuesHolder.ofFloat(View.Y, dstY));
        animatorX.setDuration(player.animDuration);
        animatorX.addListener(new DealerMoveListener(player, view, dstX, dstY, iconX, iconY, visible));
        animatorX.start();
    }

    /**
     * Handles the "I'm Ready" button: notifies the others and locks the hand.
     */
    public static void onReadyClicked(Playing_MultiPlayer player) {
        Integer ownSeat = 0;
        // The enabled check, together with disabling the button at once, means a second tap cannot
        // send the ready event twice.
        if (player.findViewById(R.id.btnReady).isEnabled()) {
            player.findViewById(R.id.btnReady).setVisibility(View.GONE);
            player.findViewById(R.id.btnReady).setEnabled(false);
            try {
                JSONObject objData = new JSONObject();
                objData.put("EDATA", "I'M READY");
                // USEAT carries the user's own seat, which is read from selectedBet.
                objData.put("USEAT", MultiPlayerActivity.selectedBet);
                objData.put("ISRTP", true);
                ApiClient.getInstance().sendEvent(312, objData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The host records its own seat 0 as ready and may start the game right away. A client
            // instead reports its final card order to the host, which decides when everyone is
            // ready.
            if (MultiPlayerActivity.isHost) {
                ((PlayerData) GameUtils.cacheMap.get(ownSeat)).isReady = true;
                if (allPlayersReady()) {
                    player.onAllPlayersReady();
                }
            } else {
                // Send the current card order to the host
                try {
                    JSONObject objData = new JSONObject();
                    JSONArray cardNames = new JSONArray();
                    for (int i = 0; i < ((PlayerData) GameUtils.cacheMap.get(ownSeat)).cards.size(); i++) {
                        cardNames.put(((CardView) ((PlayerData) GameUtils.cacheMap.get(ownSeat)).cards.get(i)).toString());
                    }
                    objData.put("ACD", cardNames);
                    objData.put("USEAT", MultiPlayerActivity.selectedBet);
                    ApiClient.getInstance().sendToHost(304, objData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // A sort that was still pending is applied before the hand is locked.
            if (player.sortPending) {
                player.sortPending = false;
                player.applySort(0);
            }
            player.lockHand();
            // Removing the touch listeners stops the locked hand from being dragged or reordered.
            for (int i = 0; i < ((PlayerData) GameUtils.cacheMap.get(ownSeat)).cards.size(); i++) {
                ((CardView) ((PlayerData) GameUtils.cacheMap.get(ownSeat)).cards.get(i)).setOnTouchListener(null);
            }
            player.findViewById(R.id.btn_g_sort).setVisibility(View.INVISIBLE);
            player.findViewById(R.id.btnautoSort).setVisibility(View.GONE);
            player.findViewById(R.id.btnSort).setVisibility(View.GONE);
            CountDownTimer timer = player.readyTimer;
            if (timer != null) {
                timer.cancel();
            }
            player.clearTurnTimers();
            player.findViewById(R.id.tvNotification).setVisibility(View.VISIBLE);
            ((TextView) player.findViewById(R.id.tvNotification))
                    .setText("Please wait till other players get ready");
            if (HomeScreen.hasTimer) {
                // Any wait dialog that is still showing is dismissed first, so only one is ever on
                // screen.
                Dialog current = player.waitDialog;
                if (current != null && current.isShowing()) {
                    player.waitDialog.dismiss();
                }
                // The wait time is the turn-time preference multiplied by 100.
                long waitTime = (int) GamePreferences.getTurnTime() * 100;
                CountdownDialog dialog = new CountdownDialog(player, true, waitTime, 0L, 4);
                dialog.setOnConfirm(new WaitDialogAction(player, waitTime, 1));
                dialog.setOnDismiss(new WaitDialogAction(player, waitTime, 0));
                player.waitDialog = dialog;
            }
        }
    }

    public static void openCoinStore(Playing_MultiPlayer player) {
        player.startActivity(new Intent(player, SuperMarket.class).putExtra("IsCoinsStore", true)
                .putExtra("FromPlaying", true));
        player.overridePendingTransition(R.anim.fadeout, 0);
    }

    /**
     * The sender's name is looked up from playerInfos by seat. The chat list is refreshed on the
     * UI thread only while the dialog is showing, and the seat's chat bubble is always shown.
     */
    public static void addChatMessage(Playing_MultiPlayer player, String message, int seat) {
        ChatMessage chatMessage = new ChatMessage(((PlayerInfo) MultiPlayerActivity.playerInfos.get(seat)).name, seat, seat, message);
        player.chatDialog.messages.add(chatMessage);
        if (player.chatDialog.isShowing()) {
            ChatDialog dialog = player.chatDialog;
            if (dialog.isShowing()) {
                dialog.activity.runOnUiThread(new ChatRefreshTask(dialog, 0));
            }
        }
        player.showChatBubble(seat, message);
    }

    /**
     * Asks for the profile of the player at the given seat offset from the user.
     */
    public static void requestPlayerProfile(Playing_MultiPlayer player, int offset) {
        ArrayList infos = MultiPlayerActivity.playerInfos;
        int requestedSeat = -1;
        int seat;
        if (offset == -1) {
            seat = -1;
        } else {
            seat = MultiPlayerActivity.selectedBet + offset;
            if (seat >= 4) {
                seat -= 4;
            }
        }
        if (((PlayerInfo) infos.get(seat)).unavailable) {
            GameUtils.showToast(player, "Profile is not available");
            return;
        }
        try {
            JSONObject objData = new JSONObject();
            objData.put("USEAT", MultiPlayerActivity.selectedBet);
            // An offset of -1 leaves PRI at -1. Any other offset sends the same wrapped seat that
            // was computed above.
            if (offset != -1) {
                requestedSeat = MultiPlayerActivity.selectedBet + offset;
                if (requestedSeat >= 4) {
                    requestedSeat -= 4;
                }
            }
            objData.put("PRI", requestedSeat);
            objData.put("EDATA", null);
            // The host addresses the target directly, using the offset minus one as its index. A
            // client routes the request through the host.
            if (MultiPlayerActivity.isHost) {
                ApiClient.getInstance().sendToPlayer(313, objData, offset - 1);
                return;
            }
            ApiClient.getInstance().sendToHost(313, objData);
            return;
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Scores are passed in the order bottom, left, top, right. Game type 3 turns on the dialog's
     * extra mode.
     */
    public static void showScoreboard(Playing_MultiPlayer player) {
        player.dismissAllDialogs();
        int[] scores = {player.scoreBottom, player.scoreLeft, player.scoreTop, player.scoreRight};
        player.scoreboardDialog = new ScoreboardDialog(player, false, true, true, player.gameType == 3, player.isMatchOver, scores);
    }

    /**
     * Clears the table for the next round; the host also picks the next dealer.
     */
    public static void startNewRound(Playing_MultiPlayer player) {
        for (int i = 0; i < GameUtils.cacheMap.size(); i++) {
            if (GameUtils.cacheMap.get(i) != null) {
                PlayerData playerData = (PlayerData) GameUtils.cacheMap.get(i);
                playerData.cards.clear();
                playerData.playedCards = new ArrayList<>();
                ((PlayerData) GameUtils.cacheMap.get(i)).cards.clear();
                ((PlayerData) GameUtils.cacheMap.get(i)).currentCard = null;
                ((PlayerData) GameUtils.cacheMap.get(i)).resetState();
                ((PlayerData) GameUtils.cacheMap.get(i)).hasPlayed = false;
                ((PlayerData) GameUtils.cacheMap.get(i)).hasShown = false;
                ArrayList piles = player.discardPile2;
                if (piles != null) {
                    ((ArrayList) piles.get(i)).clear();
                }
            }
        }
        ArrayList cards = player.cardList;
        if (cards != null) {
            cards.clear();
        }
        ArrayList discards = player.discardPile;
        if (discards != null) {
            discards.clear();
        }
        ArrayList scores = player.scoreList;
        if (scores != null) {
            scores.clear();
        }
        ArrayList melds = player.meldList;
        if (melds != null) {
            melds.clear();
        }
        ArrayList pending = pendingItems;
        if (pending != null) {
            pending.clear();
        }
        // The dealer icon is hidden until the new dealer is animated in.
        player.dealerIcon.setVisibility(View.GONE);
        player.bottomCount = 0;
        player.dealCount2 = 0;
        player.count = 0;
        player.bidCount = 0;
        player.runOnUiThread(new PlayingTask(player, 7));
        player.resetBoard();
        player.showSeatBadge(-1);
        player.isDealing = false;
        gameEnded = false;
        if (MultiPlayerActivity.isHost) {
            // Drop players who left or can no longer cover the bet
            for (int i = 0; i < GameUtils.cacheMap.size(); i++) {
                if (((PlayerData) GameUtils.cacheMap.get(i)).hasLeft || ((PlayerData) GameUtils.cacheMap.get(i)).isRobot && ((PlayerData) GameUtils.cacheMap.get(i)).coins <= player.betAmount) {
                    player.removePlayer(i, true);
                }
            }
        }
        if (MultiPlayerActivity.isHost) {
            // The dealer is a random seat from 0 to 3. The first turn goes to the seat before the
            // dealer, with seat 0 wrapping to 3. For example, dealer 2 gives turn 1, and dealer 0
            // gives turn 3.
            int dealer = RandomUtil.nextInt(4);
            player.dealerSeat = dealer;
            player.turnSeat = dealer == 0 ? 3 : dealer - 1;
            JSONObject objData = new JSONObject();
            try {
                objData.put("GDI", player.dealerSeat);
                objData.put("TIND", player.turnSeat);
                objData.put("IBC", true);
                ApiClient.getInstance().broadcastEvent(301, objData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Scheduler scheduler = player.handler;
        if (scheduler != null) {
            // The next step runs 2 seconds later, after the cleared board has been redrawn.
            scheduler.postDelayed(new PlayingTask(player, 9), 2000L);
        }
    }

    /**
     * This clears the same per-player and table state as startNewRound. It does not clear
     * pendingItems, hide the dealer icon, reset the counters, remove players, or choose a new
     * dealer. The dealer and turn seats are left unchanged.
     */
    public static void resetRound(Playing_MultiPlayer player) {
        for (int i = 0; i < GameUtils.cacheMap.size(); i++) {
            if (GameUtils.cacheMap.get(i) != null) {
                PlayerData playerData = (PlayerData) GameUtils.cacheMap.get(i);
                playerData.cards.clear();
                playerData.playedCards = new ArrayList<>();
                ((PlayerData) GameUtils.cacheMap.get(i)).cards.clear();
                ((PlayerData) GameUtils.cacheMap.get(i)).currentCard = null;
                ((PlayerData) GameUtils.cacheMap.get(i)).resetState();
                ((PlayerData) GameUtils.cacheMap.get(i)).hasPlayed = false;
                ((PlayerData) GameUtils.cacheMap.get(i)).hasShown = false;
                ArrayList piles = player.discardPile2;
                if (piles != null) {
                    ((ArrayList) piles.get(i)).clear();
                }
            }
        }
        ArrayList cards = player.cardList;
        if (cards != null) {
            cards.clear();
        }
        ArrayList discards = player.discardPile;
        if (discards != null) {
            discards.clear();
        }
        ArrayList scores = player.scoreList;
        if (scores != null) {
            scores.clear();
        }
        ArrayList melds = player.meldList;
        if (melds != null) {
            melds.clear();
        }
        player.showSeatBadge(-1);
        player.isDealing = false;
        gameEnded = false;
        Scheduler scheduler = player.handler;
        if (scheduler != null) {
            scheduler.postDelayed(new PlayingTask(player, 8), 2000L);
        }
    }

    public static void showMenuDialog(Playing_MultiPlayer player) {
        Dialog current = player.menuDialog;
        if (current != null && current.isShowing()) {
            player.menuDialog.dismiss();
        }
        MenuDialog dialog = new MenuDialog(player);
        dialog.setOnClose(new StaticAction(9));
        dialog.setOnSettings(new PlayingAction(player, 12));
        dialog.setOnHelp(new PlayingAction(player, 11));
        dialog.setOnExit(new PlayingAction(player, 10));
        player.menuDialog = dialog;
    }

    /**
     * Sends the user's coin count, tagged with the user's own seat, as event 315.
     */
    public static void userCoinUpdate(Playing_MultiPlayer player, long coins) {
        JSONObject objData = new JSONObject();
        try {
            objData.put("UCOIN", coins);
            objData.put("USEAT", MultiPlayerActivity.selectedBet);
            ApiClient.getInstance().sendEvent(315, objData);
            return;
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Builds the text form of the cards picked by index from the given list.
     */
    public static String cardsToString(Playing_MultiPlayer player, ArrayList indices, ArrayList cards) {
        ArrayList selected = new ArrayList<>();
        for (int i = 0; i < indices.size(); i++) {
            selected.add((CardView) cards.get(((Integer) indices.get(i)).intValue()));
        }
        return CardView.joinCards(selected);
    }

    /**
     * Shows or hides the unread chat counter; hiding it also resets the count.
     */
    public static void updateChatCounter(Playing_MultiPlayer player, int visibility) {
        if (visibility == View.GONE) {
            player.chatCount = 0;
        } else {
            player.chatCount++;
        }
        // Grouping mode uses its own counter view. In that mode the regular counter is left
        // untouched.
        if (GameUtils.isGroupingMode) {
            ((TextView) player.findViewById(R.id.tv_chat_grouping_Counter))
                    .setText(String.valueOf(player.chatCount));
            ((TextView) player.findViewById(R.id.tv_chat_grouping_Counter)).setVisibility(visibility);
            return;
        }
        ((TextView) player.findViewById(R.id.tv_chat_Counter)).setText(String.valueOf(player.chatCount));
        ((TextView) player.findViewById(R.id.tv_chat_Counter)).setVisibility(visibility);
    }

    /**
     * Stops the current round. It clears each player's current card and played flag, hides the
     * seat messages and timers, resets the table, and finally marks every player as not ready.
     */
    public static void stopRound(Playing_MultiPlayer player) {
        player.isRoundStopped = true;
        for (int i = 0; i < GameUtils.cacheMap.size(); i++) {
            ((PlayerData) GameUtils.cacheMap.get(i)).currentCard = null;
            ((PlayerData) GameUtils.cacheMap.get(i)).resetState();
            ((PlayerData) GameUtils.cacheMap.get(i)).hasPlayed = false;
        }
        player.findViewById(R.id.tv_msg_Bottom).setVisibility(View.GONE);
        player.findViewById(R.id.tv_msg_Top).setVisibility(View.GONE);
        player.findViewById(R.id.tv_msg_Left).setVisibility(View.GONE);
        player.findViewById(R.id.tv_msg_Right).setVisibility(View.GONE);
        player.clearTurnTimers();
        CountDownTimer timer = player.readyTimer;
        if (timer != null) {
            timer.cancel();
        }
        player.clearTurnTimers();
        player.findViewById(R.id.btnReady).setVisibility(View.GONE);
        player.resetTable();
        // Ready flags are cleared last, so that no player carries readiness into the next round.
        for (int i = 0; i < GameUtils.cacheMap.size(); i++) {
            ((PlayerData) GameUtils.cacheMap.get(i)).isReady = false;
        }
    }
}
