package com.dorlario.pellatix;

import sorting.CardComparator;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.recyclerview.widget.r1_2;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.es;
import com.google.android.gms.internal.ads.x4_2;
import com.makeramen.roundedimageview.RoundedImageView;
import app.pellatix.ui.CardTouchListener;

import app.cards.CardView;
import app.cards.PlayerData;

import app.popup.LevelUpDialog;
import app.popup.AlertPopup;
import app.popup.MenuDialog;
import app.popup.ThemeDialog;
import tasks.CardFlyListener;
import tasks.SeatCardTask;
import app.ui.PlayingUpdater;
import app.ui.CardDealer;
import app.ui.PlayingActionTask2;
import app.ui.SortClickListener2;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

import app.achievement.TitledList;
import app.achievement.GameUtils;
import app.achievement.GameState;
import app.achievement.PrefKeys;

import org.json.JSONArray;

import scheduling.Scheduler;

import util.ScaleUtil;

import utility.GamePreferences;

public class Playing extends Activity implements View.OnClickListener {
    public static ArrayList playerList = new ArrayList<>();

    public int minPlayers = 0;
    public int handCount2 = 0;
    public int gameMode = 2;
    public final Scheduler handler = new Scheduler(this);
    public final ArrayList bottomSeatCards = new ArrayList<>();
    public final ArrayList bidHistory = new ArrayList<>();
    public final ArrayList discardViews = new ArrayList<>();
    public final ArrayList groupViews = new ArrayList<>();
    public final ArrayList extraViews = new ArrayList<>();
    public final ArrayList extraCards = new ArrayList<>();

    public final CardTouchListener clickHandler = new CardTouchListener(this, 1);
    public final SortClickListener2 layoutHelper = new SortClickListener2(this);
    public AdView adView;
    public es interstitialAd;
    public es adSecond;
    public es adThird;
    public MenuDialog menuDialog;
    public ThemeDialog themeDialog;
    public int leftSeat = 0;
    public int scoreEast = 0;
    public int rightSeat = 0;
    public int dealerSeat = 0;
    public int leadSeat = 0;
    public int roundScoreEast = 0;
    public int animDelay = 0;
    public int animIndex = 0;
    public boolean gameOver = false;
    public int handCount = 0;
    public int previousState = -2;
    public boolean cardsDealt = false;
    public long endTime = 0L;
    public Animation fadeAnimation;
    public boolean stateFlag;
    public CountDownTimer turnTimer;
    public LevelUpDialog activeDialog;
    public AlertPopup dialog;
    public ImageView backgroundImage;
    public boolean canPlay = false;
    public int currentState = -2;
    public View[] cardViews;
    public ImageView centerMarker;
    public int currentTurn = 0;
    public RoundedImageView[] avatarViews;
    public long lastActionTime;
    public boolean isDoubleTap = false;
    public int baseWidth, baseHeight;
    public float cardScale, cardScale2;
    public int cardWidth, cardHeight, cardHeight2, cardHeight3, cardMargin;

    /**
     * Moves one bottom seat card to the slot for its index in a hand of the current size, over 200
     * ms, drawn above the other cards.
     */
    public static void moveCardToSlot(Playing playing, int index) {
        LinkedHashMap players = GameUtils.cacheMap;
        Integer bottomSeat = 0;
        View card = (CardView) ((PlayerData) players.get(bottomSeat)).cards.get(index);
        card.bringToFront();
        card.invalidate();
        int screenHeight = GamePreferences.getScreenHeight();
        float[] positions = playing.computeCardPositions(((PlayerData) GameUtils.cacheMap.get(bottomSeat)).cards.size());
        // Cards rest one card height plus margin above the bottom edge of the screen.
        float y = screenHeight - (playing.cardHeight + playing.cardMargin);
        ObjectAnimator moveX = ObjectAnimator.ofFloat(card, View.X, new float[]{positions[index]}).setDuration(200L);
        ObjectAnimator moveY = ObjectAnimator.ofFloat(card, View.Y, new float[]{y}).setDuration(200L);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(moveX, moveY);
        set.start();
    }

    public static void updateHandDisplay(Playing playing, boolean force) {
        // Runs when play is allowed and cards are not yet dealt, or always when forced; canPlay is
        // cleared first so a second call before the deal finishes does nothing.
        if (playing.canPlay && !playing.cardsDealt || force) {
            playing.canPlay = false;
            // A forced call leaves the play button as it is; otherwise the button is hidden (8 is
            // GONE).
            if (!force) {
                playing.findViewById(R.id.btnPlayPLaying).bringToFront();
                playing.findViewById(R.id.btnPlayPLaying).setVisibility(8);
            }

            ArrayList hand = new ArrayList<>();
            hand.addAll(((PlayerData) GameUtils.cacheMap.get(Integer.valueOf(0))).cards);
            // Mode 3 sorts only by rank; other modes use the normal sort, which also honours the
            // auto sort setting.
            ArrayList sorted = playing.gameMode == 3
                    ? CardView.sortHandByRank(hand, 0)
                    : CardView.sortHand(0, hand, GamePreferences.isAutoSort());
            playing.runOnUiThread(new CardDealer(playing, sorted, 0));
        }
    }

    public static void arrangeHandCards(Playing playing) {
        ArrayList hand = new ArrayList<>();
        LinkedHashMap players = GameUtils.cacheMap;
        Integer bottomSeat = 0;
        hand.addAll(((PlayerData) players.get(bottomSeat)).cards);
        ArrayList arranged = CardView.arrangeHand(hand, 0);
        // A full hand is 13 cards, so this returns only when the bottom seat holds no cards at
        // all; an empty hand has nothing to animate.
        if (13 - ((PlayerData) GameUtils.cacheMap.get(bottomSeat)).cards.size() >= 13) {
            return;
        }
        int screenHeight = GamePreferences.getScreenHeight();
        float[] positions = playing.computeCardPositions(((PlayerData) GameUtils.cacheMap.get(bottomSeat)).cards.size());
        float y = screenHeight - (playing.cardHeight + playing.cardMargin);
        ArrayList cards = ((PlayerData) GameUtils.cacheMap.get(bottomSeat)).cards;
        ArrayList order = new ArrayList<>();

        // index in the current hand of each card, in arranged order
        for (int i = 0; i < arranged.size(); i++) {
            for (int j = 0; j < cards.size(); j++) {
                if (((CardView) arranged.get(i)).getCode().contentEquals(((CardView) cards.get(j)).getCode())) {
                    order.add(Integer.valueOf(j));
                    break;
                }
            }
        }

        int slot = 0;
        // If a card in arranged order has no code match in the hand, order is shorter than the
        // hand and order.get throws; the catch leaves the cards moved so far in place and skips
        // the rest.
        try {
            for (; slot < ((PlayerData) GameUtils.cacheMap.get(bottomSeat)).cards.size(); slot++) {
                View card = (CardView) ((PlayerData) GameUtils.cacheMap.get(bottomSeat)).cards.get((Integer) order.get(slot));
                card.bringToFront();
                long duration = 300;
                ObjectAnimator moveX = ObjectAnimator.ofFloat(card, View.X, new float[]{positions[slot]}).setDuration(duration);
                ObjectAnimator moveY = ObjectAnimator.ofFloat(card, View.Y, new float[]{y}).setDuration(duration);
                AnimatorSet set = new AnimatorSet();
                set.playTogether(moveX, moveY);
                set.start();
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        // With auto sort on, a deal animation is also started 350 ms in, after the 300 ms
        // rearrangement has finished.
        if (GamePreferences.isAutoSort()) {
            playing.animateCardDeal(350, false);
        }

        // Runs after the same 300 ms the card moves take, so the follow-up action starts once the
        // hand has settled.
        playing.handler.schedule(new PlayingActionTask2(playing, 1), 300);
    }

    /**
     * While discard views remain, the last one flies to the seat's avatar and this repeats through
     * SeatCardTask a fifth of the animation time later; once none remain, the view is removed and
     * the next deal step is scheduled.
     */
    public static void animateCardToSeat(Playing playing, int seat, ImageView view, ArrayList list) {
        Scheduler handler = playing.handler;
        x4_2.f(playing).r(x4_2.g);
        // Animation time scales with the speed setting; at speed 1.0 this is 500 ms and the next
        // flight starts 100 ms later.
        int duration = (int) (GamePreferences.getAnimSpeed() * 500.0F);
        ArrayList discardViews = playing.discardViews;
        if (discardViews.size() > 0) {
            view.setVisibility(0);
            ImageView flying = (ImageView) discardViews.get(discardViews.size() - 1);
            discardViews.remove(discardViews.size() - 1);
            int[] location = new int[2];
            ((PlayerData) GameUtils.cacheMap.get(seat)).avatar.getLocationInWindow(location);
            float x = location[0];
            // Window coordinates are shifted by the top offset so they match the parent layout
            // that the X and Y properties use.
            float y = location[1] - playing.getTopOffset();
            long length = duration;
            ObjectAnimator fade = ObjectAnimator.ofFloat(flying, View.ALPHA, new float[]{0.4F}).setDuration(length);
            ObjectAnimator rotate = ObjectAnimator.ofFloat(flying, View.ROTATION, new float[]{180.0F}).setDuration(length);
            ObjectAnimator moveX = ObjectAnimator.ofFloat(flying, View.X, new float[]{x}).setDuration(length);
            ObjectAnimator moveY = ObjectAnimator.ofFloat(flying, View.Y, new float[]{y}).setDuration(length);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(fade, moveX, moveY, rotate);
            set.setInterpolator(new LinearInterpolator());
            set.addListener(new CardFlyListener(playing, flying, duration));
            set.start();
            handler.schedule(new SeatCardTask(playing, seat, view, list), duration / 5);
            return;
        }

        playing.currentState = 4;
        playing.runAndWait();
        view.setVisibility(8);
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        handler.schedule(new CardDealer(playing, list, 2), (long) (GamePreferences.getAnimSpeed() * 500.0F));
    }

    /**
     * Hides and detaches every card view of every seat before clearing the lists, so no view is
     * left attached without a place in a hand.
     */
    public static void clearTableCards(Playing playing) {
        playing.destroyAd();

        for (int i = 0; i < GameUtils.cacheMap.size(); i++) {
            for (int j = 0; j < ((PlayerData) GameUtils.cacheMap.get(i)).cards.size(); j++) {
                ((CardView) ((PlayerData) GameUtils.cacheMap.get(i)).cards.get(j)).setVisibility(8);
                if (((CardView) ((PlayerData) GameUtils.cacheMap.get(i)).cards.get(j)).getParent() != null) {
                    ((ViewGroup) ((CardView) ((PlayerData) GameUtils.cacheMap.get(i)).cards.get(j)).getParent())
                            .removeView((View) ((PlayerData) GameUtils.cacheMap.get(i)).cards.get(j));
                }
            }

            ((PlayerData) GameUtils.cacheMap.get(i)).cards.clear();
        }

        playing.groupViews.clear();
        ((FrameLayout) playing.findViewById(R.id.frm_GroupLayout)).removeAllViews();
    }

    public static void beginRound(Playing playing) {
        playing.isDoubleTap = false;
        playing.currentState = 1;
        playing.runAndWait();
        ImageView marker = playing.centerMarker;
        if (marker != null) {
            marker.setVisibility(4);
        }

        playing.findViewById(R.id.tvUserBottomDealericon).setVisibility(4);
        x4_2.f(playing).r(x4_2.k);
        // The stake is taken once from the shared amount, then each seat shows the loss; seat 0 is
        // flagged separately in animateScoreChange.
        GameUtils.INITIAL_AMOUNT -= playing.lastActionTime;

        for (int seat = 3; seat >= 0; seat--) {
            long amount = -playing.lastActionTime;
            Activity activity = GameUtils.activity;
            playing.animateScoreChange(seat, amount, seat == 0, false);
        }
    }

    /**
     * Returns null only when no set could be picked at all, even after the last, unchecked
     * fallback.
     */
    public static ArrayList pickShuffledCards(ArrayList cards, boolean preferAlternate) {
        ArrayList shuffled = new ArrayList<>(cards);
        int attempts = 0;
        ArrayList picked;
        // reshuffle until the picked cards are worth at least 30 points, giving up after 20 tries
        while (true) {
            Collections.shuffle(shuffled);
            attempts++;
            // Without preferAlternate, about 80 percent of attempts use the plain picker and the
            // rest the preferred one; with it, the preferred picker is always used.
            if (!preferAlternate && ScaleUtil.randomInt(100) >= 20) {
                picked = CardView.pickCardSet(shuffled, true);
            } else {
                picked = CardView.pickPreferredCardSet(shuffled, true);
            }
            // The check comes after the pick, so on attempt 21 that pick is kept without its
            // points being counted.
            if (attempts > 20) {
                break;
            }
            if (picked == null) {
                continue;
            }
            int points = 0;
            for (int i = 0; i < picked.size(); i++) {
                // Card strings are split on "-" and the second part is read as the rank; ranks of
                // 10 or more count 10 points, lower ranks 5. Three cards of rank 10 or higher
                // reach the 30 needed.
                if (Integer.parseInt(((String) picked.get(i)).split("-")[1]) >= 10) {
                    points += 10;
                } else {
                    points += 5;
                }
            }
            if (points >= 30) {
                break;
            }
        }
        if (picked == null) {
            // Fallback pick with the second flag false, made only when the last attempt gave
            // nothing.
            picked = CardView.pickCardSet(shuffled, false);
        }
        if (attempts > 10) {
            Activity activity = GameUtils.activity;
        }
        if (picked != null && !picked.isEmpty()) {
            return picked;
        }
        return null;
    }

    public static void finishTurn(Playing playing) {
        ArrayList tricks = playing.bidHistory;
        ArrayList played = playing.bottomSeatCards;
        playing.showPanelFor(-1);
        playing.runAndWait();

        try {
            Activity activity = GameUtils.activity;
            for (int i = 0; i < played.size(); i++) {
                int seat = ((TitledList) played.get(i)).id;
                ((TitledList) played.get(i)).items.toString();
                Activity current = GameUtils.activity;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The trick winner leads next and has the turn marker shown.
        int winner = playing.findTrickWinner();
        playing.currentTurn = winner;
        playing.findViewById(R.id.btnArrow).setVisibility(0);
        // The arrow button is shown in both cases but accepts taps only when auto play is off.
        if (!GamePreferences.isAutoPlay()) {
            playing.findViewById(R.id.btnArrow).setClickable(true);
            playing.findViewById(R.id.btnArrow).setEnabled(true);
        } else {
            playing.findViewById(R.id.btnArrow).setClickable(false);
            playing.findViewById(R.id.btnArrow).setEnabled(false);
        }

        playing.highlightTurnSeat(winner);
        // The running totals are copied before this trick is added, so the previous values remain
        // for display.
        playing.rightSeat = playing.animDelay;
        playing.dealerSeat = playing.animIndex;
        playing.roundScoreEast = playing.scoreEast;
        playing.leadSeat = playing.leftSeat;
        int points;
        // Mode 3 counts one point per trick; other modes add 10 per card of rank 10 or higher and
        // 5 per lower card across all played cards.
        if (playing.gameMode == 3) {
            points = 1;
        } else {
            points = 0;
            for (int i = 0; i < played.size(); i++) {
                int handPoints = 0;
                for (int j = 0; j < ((TitledList) played.get(i)).items.size(); j++) {
                    if (((CardView) ((TitledList) played.get(i)).items.get(j)).getRank() >= 10) {
                        handPoints += 10;
                    } else {
                        handPoints += 5;
                    }
                }
                points += handPoints;
            }
        }

        Activity activity = GameUtils.activity;
        if (winner == 0) {
            playing.animDelay += points;
        }
        if (winner == GameUtils.PHASE_1) {
            playing.animIndex += points;
        }
        if (winner == GameUtils.PHASE_3) {
            playing.scoreEast += points;
        }
        if (winner == GameUtils.PHASE_2) {
            playing.leftSeat += points;
        }

        playing.currentState = 11;
        playing.addTrickRecord(winner);
        // After 4 tricks, or 3 in mode 3, the totals are saved into a new GameState and reset to
        // zero, and the game is marked over.
        if (tricks.size() == 4 || playing.gameMode == 3 && tricks.size() == 3) {
            int[] scores = {playing.animDelay, playing.animIndex, playing.leftSeat, playing.scoreEast};
            playing.animDelay = 0;
            playing.scoreEast = 0;
            playing.animIndex = 0;
            playing.leftSeat = 0;
            // The round number stored with the scores is one more than the rounds already
            // recorded.
            r1_2 score = new r1_2(playerList.size() + 1, scores);
            ArrayList tricksCopy = new ArrayList<>();
            // A copy is stored so later changes to bidHistory do not alter the saved round.
            tricksCopy.addAll(tricks);
            GameState state = new GameState(score, tricksCopy);
            ((PlayerData) GameUtils.cacheMap.get(0)).displayTag = null;
            playerList.add(state);
            playing.gameOver = true;
        }

        playing.currentState = 13;
        playing.runAndWait();
        if (GamePreferences.isAutoPlay()) {
            // With auto play the next step follows by itself; at speed 1.0 after 1500 ms.
            playing.handler.schedule(new PlayingActionTask2(playing, 14), (long) (GamePreferences.getAnimSpeed() * 1500.0F));
        }
    }

    /**
     * Returns hand positions, not sorted positions, of every card whose rank was chosen; with an
     * empty hand rank stays 0 and only rank 0 cards would match.
     */
    public static ArrayList findMatchingCardIndexes(int seat) {
        ArrayList indexes = new ArrayList<>();
        ArrayList group = new ArrayList<>();
        ArrayList sorted = new ArrayList<>();
        sorted.addAll(((PlayerData) GameUtils.cacheMap.get(Integer.valueOf(seat))).cards);
        // Cards of equal rank must be next to each other after this sort for the run count to
        // work.
        Collections.sort(sorted, new CardComparator(23));
        int index = 0;
        int rank = 0;
        int count = 0;

        // find the first rank held four times, otherwise the last rank in sorted order
        for (int i = 0; i < sorted.size(); i++) {
            if (i == 0) {
                rank = ((CardView) sorted.get(i)).getRank();
                count++;
                group.add((CardView) sorted.get(i));
            } else if (rank == ((CardView) sorted.get(i)).getRank()) {
                count++;
                group.add((CardView) sorted.get(i));
                // Stops at the first rank seen four times, so rank holds that rank; otherwise the
                // loop ends on the last run's rank.
                if (count == 4) {
                    break;
                }
            } else {
                rank = ((CardView) sorted.get(i)).getRank();
                group.clear();
                group.add((CardView) sorted.get(i));
                count = 1;
            }
        }

        for (; index < ((PlayerData) GameUtils.cacheMap.get(seat)).cards.size(); index++) {
            if (rank == ((CardView) ((PlayerData) GameUtils.cacheMap.get(Integer.valueOf(seat))).cards.get(index)).getRank()) {
                indexes.add(Integer.valueOf(index));
            }
        }

        return indexes;
    }

    public static void showExitDialog(Playing p) {
        // Pauses the game before the popup shows, and any open popup is cancelled first so only
        // one is shown.
        p.onPause();
        Dialog current = p.dialog;
        if (current != null && current.isShowing()) {p.dialog.cancel();}
        // The second button offers saving only when saving is enabled.
        if (GamePreferences.isSaveEnabled()) {
            p.dialog = new AlertPopup(p, p.getResources().getString(R.string.titleAlert),
                    p.getString(R.string.LEAVETABLE_dialog_Text), "Exit ", "Save & Exit", 0);
        } else {
            p.dialog = new AlertPopup(p, p.getResources().getString(R.string.titleAlert),
                    p.getString(R.string.LEAVETABLE_dialog_Text), "Exit ", "Cancel", 0);
        }
    }

    /**
     * Horizontal offsets of the cards a seat has in the centre pile, before scaling; three cards
     * spread evenly around the centre. Side seats lean away from the table edge.
     */
    public static float[] getCardOffsets(int seat, boolean three) {
        float[] offsets = new float[three ? 3 : 4];
        if (three) {
            return new float[]{-23f, 0f, 23f};
        }
        Activity activity = GameUtils.activity;
        if (seat == 0 || seat == GameUtils.PHASE_2) {
            return new float[]{-35f, -12f, 12f, 35f};
        }
        if (seat == GameUtils.PHASE_1) {
            return new float[]{-46f, -23f, 0f, 23f};
        }
        if (seat == GameUtils.PHASE_3) {
            return new float[]{-23f, 0f, 23f, 46f};
        }
        // An unknown seat gets all zero offsets, so the cards stack on one point.
        return offsets;
    }

    public static void beginMatch(Playing playing, boolean isFirstMatch) {
        playing.showPanelFor(-1);
        playing.currentState = 19;
        if (isFirstMatch) {
            playing.currentState = 20;
            GamePreferences.setHintShown(false);
            GamePreferences.editor.putBoolean(PrefKeys.KEY_FIRST_MATCH, false);
            GamePreferences.editor.apply();
            // On the first match the hint flag is reset, the first match key is cleared, and the
            // first-match task is run.
            playing.runOnUiThread(new PlayingActionTask2(playing, 16));
        }
        playing.runAndWait();
        playing.findViewById(R.id.btn_g_ready).setVisibility(View.GONE);
        playing.findViewById(R.id.btnautoSort).setVisibility(View.GONE);
        playing.findViewById(R.id.btnSort).setVisibility(View.GONE);
        // The first match starts after 200 ms at speed 1.0, later matches after 1500 ms.
        playing.handler.schedule(new PlayingUpdater(playing, isFirstMatch, 1),
                (long) (GamePreferences.getAnimSpeed() *
                        (isFirstMatch ? 200 : 1500)));
    }

    public static void animateCardsToCenter(Playing playing) {
        ArrayList played = playing.bottomSeatCards;
        for (int i = 0; i < played.size(); i++) {
            int size = ((TitledList) played.get(i)).items.size();
            for (int j = 0; j < size; j++) {
                int[] location = new int[2];
                int seat = ((TitledList) played.get(i)).id;
                if (seat == GameUtils.PHASE_2) {
                    playing.findViewById(R.id.ivCenterCardBaseTop).getLocationInWindow(location);
                } else if (seat == GameUtils.PHASE_3) {
                    playing.findViewById(R.id.ivCenterCardBaseRight).getLocationInWindow(location);
                } else if (seat == GameUtils.PHASE_1) {
                    playing.findViewById(R.id.ivCenterCardBaseLeft).getLocationInWindow(location);
                } else if (seat == 0) {
                    playing.findViewById(R.id.ivCenterCardBaseBottom).getLocationInWindow(location);
                }

                location[1] -= playing.getTopOffset();
                // Three cards use the three-card offsets; any other count uses four offsets, so a
                // trick of more than four cards would index past the array.
                float[] offsets = getCardOffsets(seat, size == 3);
                View card = (View) ((TitledList) played.get(i)).items.get(j);
                Property property = View.X;
                int x = location[0];
                ObjectAnimator moveX = ObjectAnimator.ofFloat(card, property,
                        new float[]{playing.getScaledOffset((int) offsets[j]) + x});
                ObjectAnimator moveY = ObjectAnimator.ofFloat((View) ((TitledList) played.get(i)).items.get(j),
                        View.Y, new float[]{location[1]});
                ObjectAnimator scaleX = ObjectAnimator.ofFloat((View) ((TitledList) played.get(i)).items.get(j),
                        View.SCALE_X, new float[]{playing.cardScale2});
                ObjectAnimator scaleY = ObjectAnimator.ofFloat((View) ((TitledList) played.get(i)).items.get(j),
                        View.SCALE_Y, new float[]{playing.cardScale2});
                // Only on API 33, each card is given a hardware layer (2) before the tilt.
                if (Build.VERSION.SDK_INT == 33) {
                    ((CardView) ((TitledList) played.get(i)).items.get(j)).setLayerType(2, null);
                }

                ObjectAnimator tilt = ObjectAnimator.ofFloat((View) ((TitledList) played.get(i)).items.get(j),
                        View.ROTATION_X, new float[]{30.0F});
                AnimatorSet set = new AnimatorSet();
                set.playTogether(moveX, moveY, tilt, scaleX, scaleY);
                // Duration 0 places cards at once, so the pile appears instantly at its centre
                // spot, already face up.
                set.setDuration(0L);
                ((CardView) ((TitledList) played.get(i)).items.get(j)).setVisibility(View.VISIBLE);
                set.start();
                ((CardView) ((TitledList) played.get(i)).items.get(j)).showFront();
                ((CardView) ((TitledList) played.get(i)).items.get(j)).invalidate();
            }
        }
    }

    /**
     * One entry per card in hand order, using each card's toString.
     */
    public static JSONArray handToJson(Playing playing, int seat) {
        JSONArray array = new JSONArray();
        for (int i = 0; i < ((PlayerData) GameUtils.cacheMap.get(seat)).cards.size(); i++) {
            array.put(((CardView) ((PlayerData) GameUtils.cacheMap.get(Integer.valueOf(seat))).cards.get(i)).toString());
        }
        return array;
    }
}
