package com.dorlario.pellatix;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.NotificationManager;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.r1_2;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.es;
import app.pellatix.ui.CardTouchListener;
import common.LogUtils;
import app.pellatix.ui.ThrowAnimationListener;

import app.cards.CardColor;
import app.cards.CardView;
import app.popup.AlertPopup;
import app.popup.LevelUpDialog;
import app.popup.MenuDialog;
import app.popup.ThemeDialog;
import app.ui.PlayingMultiPlayerClickListener;
import app.ui.SortClickListener;
import app.ui.FlyAnimatorListener;
import app.ui.PlayerActionTask;
import app.ui.ScoreboardDialog;
import app.ui.MultiPlayerRoundTask;
import listeners.SortAnimatorListener;
import app.ui.PlayingMessageHandler;

import holders.ResourceHolder;
import java.util.ArrayList;
import java.util.Collections;

import app.achievement.TitledList;
import app.achievement.GameUtils;
import app.achievement.GameState;
import gamedata.TrickRecord;

import helpers.MagicBoxHelper;

import network.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import scheduling.Scheduler;
import session.SessionManager;

import utility.GamePreferences;

public class Playing_MultiPlayer extends Activity {
    public static Playing_MultiPlayer instance;
    public static PlayingMessageHandler messageHandler;
    public Animation cardAnimation;
    public long betAmount;
    public ImageView dealerView;
    public ImageView deckView;
    public AdView adView;
    public LevelUpDialog levelUpDialog;
    public AlertPopup alertPopup;
    public double screenRatio;
    public int cardWidth;
    public int cardGap;
    public int handWidth;
    public int cardHeight;
    public MenuDialog menuDialog;
    public int bottomMargin;
    public ThemeDialog themeDialog;
    public int topMargin;
    public NotificationManager notificationManager;
    public int sideMargin;
    public es bottomAdTask;
    public es leftAdTask;
    public es topAdTask;
    public es rightAdTask;
    public View[] bottomSeatViews;
    public View[] leftSeatViews;
    public float startX;
    public View[] topSeatViews;
    public float startY;
    public View[] rightSeatViews;
    public MagicBoxHelper magicBoxHelper;
    public ScoreboardDialog scoreboardDialog;
    public CountDownTimer turnTimer;
    public CountDownTimer waitTimer;
    public int selectedIndex = -1;
    public int dealIndex = 0;
    public int lastSeat = -2;
    public int lastCardIndex = 12;
    public boolean isSorting = false;
    public final ArrayList selectedCards = new ArrayList<>();
    public final ArrayList<TitledList> discardPile = new ArrayList<>();
    public final ArrayList<String> deck = new ArrayList<>();
    public final ArrayList<ImageView> scoreList = new ArrayList<>();
    public final ArrayList playedCards = new ArrayList<>();
    public final ArrayList<TrickRecord> meldList = new ArrayList<>();
    public final ArrayList thrownViews = new ArrayList<>();
    public int bottomCount = 0;
    public int count = 0;
    public int bidCount = 0;
    public int dealCount2 = 0;
    public int dealCount3 = 0;
    public int prevScoreLeft = 0;
    public int prevScoreTop = 0;
    public int prevScoreRight = 0;
    public boolean isTrickEnded = false;
    public long startTime = 0L;
    public long lastActionTime = 0L;
    public long pauseTime = 0L;
    public int pendingCount = 0;
    public int passCount = 0;
    public int requestCode = 111;
    public int retryCount = 2;
    public int gameIndex = -1;
    public int turnIndex = 0;
    public int roundNumber = 0;
    public int trickNumber = 0;
    public boolean isDealing = false;
    public boolean isResumed = false;
    public boolean isLeaving = false;
    public boolean isChatOpen = false;
    public boolean isBackground = false;
    public boolean isGameOver = false;
    public boolean isDisconnected = false;
    public Scheduler handler = new Scheduler(this);
    public final PlayingMultiPlayerClickListener clickListener = new PlayingMultiPlayerClickListener(this);
    public final CardTouchListener cardTouchListener = new CardTouchListener(this, 2);
    public final SortClickListener sortClickListener = new SortClickListener(this);
    public int winCount = 0;
    public int lossCount = 0;
    public int streakCount = 0;

    public static boolean gameEnded = false;

    public boolean allReady = false;

    public int chatCount = 0;

    // True when every seat is active or has passed, and the local seat has passed.
    public static boolean allSeatsPassed() {
        for (int i = 0; i < GameUtils.cacheMap.size(); i++) {
            if (!GameUtils.cacheMap.get(i).active && !GameUtils.cacheMap.get(i).hasPassed) {
                return false;
            }
        }
        // The loop only rejects a seat that is inactive and has not passed, so active seats count
        // as done; the result then depends solely on whether local seat 0 has passed.
        return GameUtils.cacheMap.get(0).hasPassed;
    }

    public static void resetMultiplayerState() {
        MultiPlayerActivity.seatOffset = 0;
        MultiPlayerActivity.isGrouping = false;
        ArrayList<?> players = MultiPlayerActivity.playerList;
        if (players != null) {
            players.clear();
        }
        ResourceHolder holder = MultiPlayerActivity.resourceHolder;
        if (holder != null) {
            holder.release();
            MultiPlayerActivity.resourceHolder = null;
        }
        SessionManager session = MultiPlayerActivity.sessionManager;
        if (session != null) {
            session.close();
            MultiPlayerActivity.sessionManager = null;
        }
    }

    public static float[] getCardOffsets(int seat, boolean threeCards) {
        // This array is returned only when four cards are requested for a seat that matches none
        // of the known seats, so such a seat gets four zero offsets.
        float[] offsets = new float[threeCards ? 3 : 4];
        if (threeCards) {
            // Three cards ignore the seat and are always spread symmetrically around zero, 23
            // apart.
            return new float[]{-23.0F, 0.0F, 23.0F};
        }
        if (seat != 0 && seat != GameUtils.PHASE_2) {
            if (seat == GameUtils.PHASE_1) {
                return new float[]{-46.0F, -23.0F, 0.0F, 23.0F};
            }
            if (seat == GameUtils.PHASE_3) {
                return new float[]{-23.0F, 0.0F, 23.0F, 46.0F};
            }
            return offsets;
        }
        // Seat 0 and PHASE_2 use a symmetric spread; PHASE_1 is shifted left by one step and
        // PHASE_3 right by one step.
        return new float[]{-35.0F, -12.0F, 12.0F, 35.0F};
    }

    public static void showBottomCoinChange(Playing_MultiPlayer activity, long amount, boolean isLocalPlayer) {
        int[] location = new int[2];
        activity.findViewById(R.id.ivUserBottomPic).getLocationInWindow(location);
        int startX = location[0];
        int startY = location[1] - activity.getStatusBarHeight();
        ImageView amountView = new ImageView(activity);
        amountView.setImageBitmap(activity.createTextBitmap((amount < 0L ? "-" : "+")
                + GameUtils.formatAmount(amount < 0L ? -amount : amount)));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(activity.scaledSize(50), activity.scaledSize(16));
        ((FrameLayout) activity.findViewById(R.id.frmParentLayout)).addView(amountView, params);
        amountView.setX(startX);
        amountView.setY(startY);
        amountView.bringToFront();
        ObjectAnimator moveY = ObjectAnimator.ofFloat(amountView, View.TRANSLATION_Y, activity.scaledSize(30) + startY);
        ObjectAnimator fade = ObjectAnimator.ofFloat(amountView, View.ALPHA, 1.0F, 1.0F);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(moveY, fade);
        set.setDuration(2000L);
        set.addListener(new FlyAnimatorListener(activity, isLocalPlayer, amount, amountView, 2));
        set.start();
    }

    // Converts a server seat index into the seat index as seen on this device.
    public static int toLocalSeat(int seat) {
        // A server seat of -1 passes through unchanged so "no seat" keeps its meaning instead of
        // wrapping to 3.
        if (seat == -1) {
            return -1;
        }
        int localSeat = seat - MultiPlayerActivity.seatOffset;
        // Seats wrap modulo four: with seatOffset 2, server seat 1 becomes 1 - 2 = -1, then -1 + 4
        // = 3. Only one wrap is applied, so this assumes seat and seatOffset both lie in 0..3.
        return localSeat < 0 ? localSeat + 4 : localSeat;
    }

    public static void startNewRound(Playing_MultiPlayer activity) {
        activity.activeSeat = -1;
        activity.isDealing = false;

        ArrayList<String> fullDeck = activity.deck;
        // Dealing relies on a full 52-card deck; any other size triggers a rebuild before copying.
        if (fullDeck.size() != 52) {
            activity.rebuildDeck();
        }

        ArrayList<String> deck = new ArrayList<>();
        deck.addAll(fullDeck);
        // Shuffle a copy so the activity's deck keeps its original order for the next round.
        Collections.shuffle(deck);

        // With 52 cards each of the four hands gets 13; any remainder from a different size stays
        // undealt.
        int cardsPerPlayer = deck.size() / 4;
        JSONArray hands = new JSONArray();

        for (int seat = 0; seat < 4; seat++) {
            JSONArray hand = new JSONArray();
            for (int i = 0; i < cardsPerPlayer; i++) {
                // Taking from the front of the shuffled copy gives each seat a disjoint block of
                // cards.
                hand.put(deck.get(0));
                deck.remove(0);
            }
            hands.put(hand);
        }

        // Every seat's pass flag is cleared for the new round, including inactive seats; only
        // active seats with cards are re-sorted.
        for (int seat = 0; seat < GameUtils.cacheMap.size(); seat++) {
            if (GameUtils.cacheMap.get(seat).active) {
                if (GameUtils.cacheMap.get(seat).cards.size() > 0) {
                    GameUtils.cacheMap.get(seat).cards =
                            CardView.sortCards(GameUtils.cacheMap.get(seat).cards, seat);
                }
            }
            GameUtils.cacheMap.get(seat).hasPassed = false;
        }

        try {
            JSONObject data = new JSONObject();
            data.put("EDATA", hands);
            data.put("GDI", activity.gameIndex);
            data.put("TIND", activity.turnIndex);
            ApiClient.getInstance();
            // The hands are sent before being loaded locally, so the server sees the same deal
            // this device shows. A JSON failure is only printed, and the local deal still goes
            // ahead.
            ApiClient.send(303, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        activity.loadCards(hands);
        activity.startRoundAnimation();
    }

    public Animation animation;

    public static final ArrayList<Object> pendingItems = new ArrayList<>();
    public static void completeTrick(Playing_MultiPlayer activity) {
        ArrayList<TrickRecord> trickHistory = activity.meldList;
        activity.showSeatBadge(-1);

        ArrayList<TitledList> trickCards = activity.discardPile;

        int winnerSeat = -1;
        String winnerSuit = "";

        // The first entry wins by default; a later entry takes over whenever
        // isVersionGreaterOrEqual ranks its title at or above the current winner's, so on a tie
        // the later entry wins.
        for (int i = 0; i < trickCards.size(); i++) {
            if (winnerSeat == -1) {
                winnerSeat = trickCards.get(i).level;
                winnerSuit = trickCards.get(i).title;
            } else if (Playing.isVersionGreaterOrEqual(
                    trickCards.get(i).title, winnerSuit)) {
                winnerSeat = trickCards.get(i).level;
                winnerSuit = trickCards.get(i).title;
            }
        }

        if (winnerSeat == 0)
            ((ImageView) activity.findViewById(R.id.btnArrow)).setImageResource(R.drawable.new_re_btn_arrow_bottom);
        if (winnerSeat == GameUtils.PHASE_1)
            ((ImageView) activity.findViewById(R.id.btnArrow)).setImageResource(R.drawable.new_re_btn_arrow_left);
        if (winnerSeat == GameUtils.PHASE_3)
            ((ImageView) activity.findViewById(R.id.btnArrow)).setImageResource(R.drawable.new_re_btn_arrow_right);
        if (winnerSeat == GameUtils.PHASE_2)
            ((ImageView) activity.findViewById(R.id.btnArrow)).setImageResource(R.drawable.new_re_btn_arrow_top);

        for (int i = 0; i < trickCards.size(); i++) {
            if (winnerSeat == trickCards.get(i).level) {
                for (int j = 0; j < trickCards.get(i).items.size(); j++) {
                    trickCards.get(i).items.get(j).setHighlight(CardColor.Yellow);
                }
            }
        }

        activity.turnIndex = winnerSeat;
        activity.findViewById(R.id.btnArrow).setVisibility(View.VISIBLE);

        // Snapshot every seat's running score before this trick's points are added, so the
        // previous values stay available.
        activity.dealCount3 = activity.bottomCount;
        activity.prevScoreLeft = activity.count;
        activity.prevScoreRight = activity.dealCount2;
        activity.prevScoreTop = activity.bidCount;

        int trickScore = 0;
        for (int i = 0; i < trickCards.size(); i++) {
            int playerScore = 0;
            for (int j = 0; j < trickCards.get(i).items.size(); j++) {
                // Each card with rank 10 or higher is worth 10 and any other card 5; for example a
                // trick of 10, 3, 12 and 7 scores 10 + 5 + 10 + 5 = 30.
                if (trickCards.get(i).items.get(j).getRank() >= 10) {
                    playerScore += 10;
                } else {
                    playerScore += 5;
                }
            }
            trickScore += playerScore;
        }

        // If no entry was found, winnerSeat stays -1 and no score is credited.
        if (winnerSeat == 0) activity.bottomCount += trickScore;
        if (winnerSeat == GameUtils.PHASE_1) activity.count += trickScore;
        if (winnerSeat == GameUtils.PHASE_3) activity.dealCount2 += trickScore;
        if (winnerSeat == GameUtils.PHASE_2) activity.bidCount += trickScore;

        TrickRecord gm = new TrickRecord();
        for (int i = 0; i < trickCards.size(); i++) {
            gm.cardsBySeat.put(trickCards.get(i).level, trickCards.get(i).items);
        }
        gm.winner = winnerSeat;

        trickHistory.add(gm);

        // After the fourth recorded trick the scores are frozen into a result and the counters
        // reset. The result order is bottom, PHASE_1, PHASE_2, PHASE_3, which differs from the
        // order of the counter assignments above.
        if (trickHistory.size() == 4) {
            activity.showSeatBadge(-1);
            int[] result = {
                    activity.bottomCount,
                    activity.count,
                    activity.bidCount,
                    activity.dealCount2
            };

            // The first argument numbers the result one past the results already pending.
            r1_2 trickScoreObj = new r1_2(pendingItems.size() + 1, result);

            activity.bottomCount = 0;
            activity.dealCount2 = 0;
            activity.count = 0;
            activity.bidCount = 0;

            ArrayList<TrickRecord> gameRounds = new ArrayList<>();
            // The history is copied so the stored state does not change if trickHistory is
            // modified later.
            gameRounds.addAll(trickHistory);

            GameState g = new GameState(trickScoreObj, gameRounds);
            GameUtils.cacheMap.get(0).displayTag = null;

            pendingItems.add(g);
            activity.isTrickEnded = true;
        }

        if (MultiPlayerActivity.isGrouping && activity.handler != null) {
            activity.handler.schedule(new PlayerActionTask(activity, winnerSeat, 2), 2000L);
        }
    }

    public static void dealCardToSeat(Playing_MultiPlayer activity, int seatIndex) {
        ArrayList<ImageView> deckPile = activity.scoreList;
        final int targetSeat = seatIndex;

        // A negative seat means no seat resolved for this deal; it is logged and nothing is dealt.
        if (targetSeat < 0) {
            LogUtils.logValue(targetSeat, "   -----    CardDeal Seat index is ", "MultiPlayer__");
            return;
        }

        com.google.android.gms.internal.ads.x4_2.f(activity)
                .r(com.google.android.gms.internal.ads.x4_2.g);

        // Each call takes the top card of the pile, so repeated calls deal the pile one card at a
        // time.
        if (deckPile.size() > 0) {
            activity.deckView.setVisibility(View.VISIBLE);
            ImageView card = deckPile.get(deckPile.size() - 1);
            deckPile.remove(deckPile.size() - 1);
            final ImageView flyingCard = card;

            int[] avatarLoc = new int[2];
            GameUtils.cacheMap.get(targetSeat).avatar.getLocationInWindow(avatarLoc);
            float targetX = (float) avatarLoc[0];
            float targetY = avatarLoc[1] - activity.getStatusBarHeight();

            int animDur = 400;
            ObjectAnimator fade = ObjectAnimator.ofFloat(flyingCard, View.ALPHA, 0.4f).setDuration(animDur);
            ObjectAnimator rotate = ObjectAnimator.ofFloat(flyingCard, View.ROTATION, 180f).setDuration(animDur);
            ObjectAnimator moveX = ObjectAnimator.ofFloat(flyingCard, View.X, targetX).setDuration(animDur);
            ObjectAnimator moveY = ObjectAnimator.ofFloat(flyingCard, View.Y, targetY).setDuration(animDur);

            AnimatorSet animSet = new AnimatorSet();
            animSet.playTogether(fade, moveX, moveY, rotate);
            animSet.setInterpolator(new LinearInterpolator());
            animSet.addListener(new ThrowAnimationListener(4, activity, flyingCard));
            animSet.start();

            if (activity.handler != null) {
                // The next step is scheduled 80 ms later, while the 400 ms flight is still
                // running, so deals overlap.
                activity.handler.schedule(new PlayerActionTask(activity, seatIndex, 1), 80L);
            }
        } else {
            // An empty pile means dealing is done: the deck view is removed and the round task
            // follows 2 seconds later.
            activity.deckView.setVisibility(View.GONE);
            ViewGroup parent = (ViewGroup) activity.deckView.getParent();
            if (parent != null) parent.removeView(activity.deckView);

            if (activity.handler != null) {
                activity.handler.schedule(new MultiPlayerRoundTask(activity, 2), 2000L);
            }
        }
    }

    public static void finishGame(Playing_MultiPlayer activity) {
        activity.isGameOver = true;
        activity.hideNotification();

        int gamesPlayed = GamePreferences.getMultiplayerCount();
        gamesPlayed++;
        // The games-played count is stored under "gpm" and incremented once per finished game.
        GamePreferences.editor.putInt("gpm", gamesPlayed);
        GamePreferences.editor.apply();
        com.google.android.gms.internal.ads.x4_2.f(activity).r(com.google.android.gms.internal.ads.x4_2.k);

        // The bet is deducted from INITIAL_AMOUNT once, then each visible seat, checked from 3
        // down to 0, shows a loss popup.
        GameUtils.INITIAL_AMOUNT -= activity.betAmount;
        for (int j = 3; j >= 0; j--) {
            if (!GameUtils.cacheMap.get(j).hidden) {
                long losAmount = -activity.betAmount;

                activity.showAmountPopup(j, losAmount, j == 0, false);
            }
        }
    }

    public static void distributeWinnings(Playing_MultiPlayer playing_multiPlayer) {
        int activePlayerCount = 0;
        for (int i = 0; i < GameUtils.cacheMap.size(); i++) {
            if (!GameUtils.cacheMap.get(i).hidden) {
                activePlayerCount++;
            }
        }

        // The pot is four bets split among visible seats. With a bet of 100 and 3 visible seats,
        // each gets 400 / 3 = 133 because integer division discards the remainder. A count of zero
        // is replaced by 1 to avoid dividing by zero.
        long prize = (playing_multiPlayer.betAmount * 4) / (activePlayerCount==0? 1: activePlayerCount);

        // Credit winnings to active players
        for (int j = 0; j < GameUtils.cacheMap.size(); j++) {
            if (!GameUtils.cacheMap.get(j).hidden) {
                if(j==0){
                    // The local seat's total is written to preferences first and then read back
                    // into its seat record, so both hold the same value.
                    GamePreferences.setCoins(GamePreferences.getAdIntervalMillis() + prize);
                    GameUtils.cacheMap.get(j).updateCoins(GamePreferences.getAdIntervalMillis());
                } else{
                    GameUtils.cacheMap.get(j).addCoins(prize);
                }
            }
        }
    }

    public static void animateCardToSlot(Playing_MultiPlayer activity, int slot, int cardIndex) {
        final int index = cardIndex;
        final int fixedSlot = slot;

        final int height = GamePreferences.getScreenHeight();

        int size = GameUtils.cacheMap.get(0).cards.size();
        float[] positions = activity.computeCardPositions(GameUtils.cacheMap.get(0).cards.size());
        // Cards are placed so their bottom edge sits bottomMargin above the screen bottom.
        float targetY = height
                - (activity.cardHeight + activity.bottomMargin);

        CardView view = GameUtils.cacheMap.get(0).cards.get(index);

        ObjectAnimator xAnim = ObjectAnimator
                .ofFloat(view, View.X, positions[fixedSlot])
                .setDuration(200);

        ObjectAnimator yAnim = ObjectAnimator
                .ofFloat(view, View.Y, targetY)
                .setDuration(200);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(xAnim, yAnim);

        set.start();
    }
    public static void moveCardToPosition(Playing_MultiPlayer activity, int index) {
        CardView view = GameUtils.cacheMap.get(0).cards.get(index);
        view.bringToFront();
        view.invalidate();

        int height = GamePreferences.getScreenHeight();
        int size = GameUtils.cacheMap.get(0).cards.size();
        float[] positions = activity.computeCardPositions(GameUtils.cacheMap.get(0).cards.size());
        float targetY = height - (activity.cardHeight + activity.bottomMargin);

        ObjectAnimator xAnim = ObjectAnimator.ofFloat(view, View.X, positions[index])
                .setDuration(200);

        ObjectAnimator yAnim = ObjectAnimator.ofFloat(view, View.Y, targetY)
                .setDuration(200);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(xAnim, yAnim);
        set.start();
    }
    public static void arrangeHand(Playing_MultiPlayer playing_multiPlayer) {
        ArrayList<CardView> arrayList = new ArrayList<>();
        arrayList.addAll(GameUtils.cacheMap.get(0).cards);
        ArrayList<CardView> arrayList2 =
                CardView.sortCards(arrayList, 0);
        // This is the number of cards already played from a 13-card hand; the block below runs
        // whenever the hand is not empty.
        int size = 13 - GameUtils.cacheMap.get(0).cards.size();

        if (size < 13) {
            final int height = GamePreferences.getScreenHeight();

            float[] positions = playing_multiPlayer.computeCardPositions(GameUtils.cacheMap.get(0).cards.size());
            float targetY = height
                    - (playing_multiPlayer.cardHeight + playing_multiPlayer.bottomMargin);

            ArrayList<CardView> playerCards = GameUtils.cacheMap.get(0).cards;
            ArrayList<Integer> order = new ArrayList<>();

            for (int i = 0; i < arrayList2.size(); i++) {
                for (int j = 0; j < playerCards.size(); j++) {
                    // For each sorted card, find its current index by id, so order[i] is the
                    // existing card that moves to slot i.
                    if (arrayList2.get(i).getCardId().contentEquals(playerCards.get(j).getCardId())) {
                        order.add(j);
                        break;
                    }
                }
            }

            try {
                // If the ids do not match one-to-one, order is shorter than the hand; the
                // resulting IndexOutOfBoundsException is caught and the remaining cards are not
                // moved.
                for (int i = 0; i < GameUtils.cacheMap.get(0).cards.size(); i++) {
                    CardView view = GameUtils.cacheMap.get(0).cards.get(order.get(i));
                    view.bringToFront();

                    ObjectAnimator xAnim = ObjectAnimator.ofFloat(view, View.X, positions[i])
                            .setDuration(300);
                    float rotation = view.getRotation();
                    ObjectAnimator yAnim = ObjectAnimator.ofFloat(view, View.Y, targetY)
                            .setDuration(300);

                    AnimatorSet animSet = new AnimatorSet();
                    animSet.playTogether(xAnim, yAnim);
                    animSet.start();

                    animSet.addListener(new SortAnimatorListener());
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }

            if (GamePreferences.isFastDealEnabled()) {
                playing_multiPlayer.animateDealCards(350, false);
            }

            if (playing_multiPlayer.handler != null) {
                playing_multiPlayer.handler.schedule(new androidx.emoji2.text.o_2(5), 300);
            }
        }
    }

    public int activeSeat = -2;


}
