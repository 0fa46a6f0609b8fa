/*
 * Runs one of three routines picked by an integer code against the Playing activity and the
 * per-seat PlayerData held in GameUtils.cacheMap, keyed by seat with seat 0 as the user. Code 0
 * turns a list of indexes into the user's hand into an ordered play, then passes it to
 * Playing.animatePlayedCards. Code 1, given a null list, shows the seats, removes touch handling
 * from the user's cards and hides the sort buttons. Any other code deals a list of "suit-rank"
 * card strings into every seat's hand, creates and places a CardView for each card, and posts
 * follow-up tasks on the game's Scheduler. The deal moves game.currentState through 5, 6 and 7,
 * with a runAndWait call after each step.
 */
package app.ui;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorlario.pellatix.Playing;
import com.dorlario.pellatix.R;

import app.achievement.GameUtils;
import app.cards.CardView;
import app.cards.PlayerData;
import app.pellatix.ui.ViewHelpers;
import scheduling.Scheduler;
import sorting.CardComparator;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import utility.GamePreferences;

/**
 * A {@link Runnable} task whose work is selected by an integer {@link #action} code.
 * <p>
 * The action codes are:
 * <ul>
 *     <li>{@code 0}: Reorders the selected card indexes of the user's hand and passes them on to {@link Playing}.</li>
 *     <li>{@code 1}: When no cards are given, shows the players, disables touch on the user's cards and hides the sort buttons.</li>
 *     <li>any other value: Deals the given cards to all players and lays out the dealt cards.</li>
 * </ul>
 *
 * @see Runnable
 * @see Scheduler
 * @see Playing
 * @see CardView
 */
public final class CardDealer implements Runnable {

    /** The integer code that determines which part of the {@link #run()} method to execute. */
    public final int action;

    /** The main {@link Playing} activity instance, providing access to UI elements. */
    public final Playing game;

    /** Card indexes or card strings, depending on the action. */
    public final ArrayList cards;

    /**
     * Constructs a new CardDealer task.
     *
     * @param game   The main {@link Playing} activity instance.
     * @param cards  A list of cards relevant to the action.
     * @param action The integer code specifying which routine to perform.
     */
    public CardDealer(Playing game, ArrayList cards, int action) {
        // The list is stored by reference rather than copied, so code 0 sorts, swaps, clears and
        // refills the caller's own list.
        this.action = action;
        this.game = game;
        this.cards = cards;
    }

    /**
     * Executes the routine selected by the {@link #action} code.
     */
    @Override
    public final void run() {
        // Every case ends in a return, so no case falls through to the next one.
        switch (this.action) {
            case 0: { // Reorders the selected cards of the user's hand.
                // Each entry in this.cards is an index into the user's hand. An index outside the
                // hand throws here, and nothing in this case catches it.
                ArrayList handCards = ((PlayerData) GameUtils.cacheMap.get(0)).cards;
                Playing playing = Playing.instance;
                ArrayList selectedCards = new ArrayList();
                for (int i = 0; i < this.cards.size(); i++) {
                    selectedCards.add((CardView) handCards.get(((Integer) this.cards.get(i)).intValue()));
                }
                // The first "-"-separated field of this key is parsed as an integer below to
                // choose how the selection is reordered.
                String comboKey = CardView.getComboKey(selectedCards);
                // Reordering happens only when the game is not both in group mode and in gameMode
                // 3, when the user's displayTag is set, and when Playing's two version checks find
                // the key different from and greater than that tag. Otherwise the indexes keep the
                // order they came in.
                if ((!GamePreferences.isGroupMode() || this.game.gameMode != 3)
                        && ((PlayerData) GameUtils.cacheMap.get(0)).displayTag != null
                        && Playing.isVersionDifferent(comboKey, ((PlayerData) GameUtils.cacheMap.get(0)).displayTag)
                        && Playing.isVersionGreater(comboKey, ((PlayerData) GameUtils.cacheMap.get(0)).displayTag)) {
                    try {
                        // Worked case for code 1 with [4, 7, 2]: swapping positions 1 and 2 gives
                        // [4, 2, 7]. Codes 3 and 4 both reverse and then swap, code 5 leaves the
                        // list unchanged, and any other value, negatives included, reverses it. A
                        // key that does not parse, or a swap on fewer than three indexes, throws;
                        // the error is printed and the list keeps whatever order it had reached.
                        int parseInt = Integer.parseInt(comboKey.split("-")[0]);
                        if (parseInt == 0) {
                            // The entries are Integer objects, so this sort puts the indexes in
                            // ascending numeric order.
                            Collections.sort(this.cards);
                        } else if (parseInt == 1) {
                            Collections.swap(this.cards, 1, 2);
                        } else if (parseInt == 2) {
                            Collections.reverse(this.cards);
                        } else if (parseInt == 3) {
                            Collections.reverse(this.cards);
                            Collections.swap(this.cards, 1, 2);
                        } else if (parseInt == 4) {
                            Collections.reverse(this.cards);
                            Collections.swap(this.cards, 1, 2);
                        } else if (parseInt != 5) {
                            Collections.reverse(this.cards);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // When the user's hand holds exactly four cards, the selection is thrown away and
                // the whole hand is played instead.
                if (((PlayerData) GameUtils.cacheMap.get(0)).cards.size() == 4) {
                    this.cards.clear();
                    CardView.resetGroup(this.game.groupViews, 0);
                    // The selectedCard is put back into the hand only when it is not already
                    // there, so the hand can grow to five. The index list is built after this step
                    // so that the re-added card is included.
                    if (((PlayerData) GameUtils.cacheMap.get(0)).selectedCard != null
                            && !((PlayerData) GameUtils.cacheMap.get(0)).cards.contains(((PlayerData) GameUtils.cacheMap.get(0)).selectedCard)) {
                        ((PlayerData) GameUtils.cacheMap.get(0)).addCard(((PlayerData) GameUtils.cacheMap.get(0)).selectedCard);
                    }
                    CardView.setLastFourCard(0);
                    for (int i = 0; i < ((PlayerData) GameUtils.cacheMap.get(0)).cards.size(); i++) {
                        this.cards.add(Integer.valueOf(i));
                    }
                }
                // Seat 0 is passed because this case only ever handles the user's hand.
                Playing.animatePlayedCards(this.game, 0, this.cards, false);
                return;
            }

            case 1: { // Finalizes the player UI after dealing.
                // This routine does its work only for a null list. A non-null list returns at once
                // and leaves the UI unchanged.
                if (this.cards != null) {
                    return;
                }
                Playing playing = Playing.instance;
                this.game.showPlayers(true);
                try {
                    // A failure while clearing touch listeners is printed and skipped, so the sort
                    // buttons are still hidden and the refresh is still posted.
                    for (int i = 0; i < ((PlayerData) GameUtils.cacheMap.get(0)).cards.size(); i++) {
                        ((CardView) ((PlayerData) GameUtils.cacheMap.get(0)).cards.get(i)).setOnTouchListener(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Both group-mode and normal sort buttons are hidden, since sorting is no longer
                // allowed once this routine runs.
                ViewHelpers.setPlayingVisibilities(this.game, R.id.btn_g_sort, View.GONE, R.id.btnautoSort, View.GONE);
                this.game.findViewById(R.id.btnSort).setVisibility(View.GONE);

                this.game.postRefresh();
                return;
            }

            default: { // The main logic for dealing all player hands.
                // The scheduler is captured now so the delayed four-of-a-kind tasks can be posted
                // at the end of the deal.
                Scheduler scheduler = this.game.handler;
                // State 5 is set and run before any hand is touched. States 6 and 7 follow once
                // the cards are built and placed.
                this.game.currentState = 5;
                this.game.runAndWait();
                // Group mode shows only its own sort button. Normal mode shows the auto-sort and
                // sort buttons, changing their visibility only when they are not already visible.
                if (GamePreferences.isGroupMode()) {
                    ViewHelpers.setPlayingVisibilities(this.game, R.id.btn_g_sort, View.VISIBLE, R.id.btnautoSort, View.GONE);
                    this.game.findViewById(R.id.btnSort).setVisibility(View.GONE);
                } else {
                    if (this.game.findViewById(R.id.btnautoSort).getVisibility() != View.VISIBLE) {
                        this.game.findViewById(R.id.btnautoSort).setVisibility(View.VISIBLE);
                    }
                    if (this.game.findViewById(R.id.btnSort).getVisibility() != View.VISIBLE) {
                        this.game.findViewById(R.id.btnSort).setVisibility(View.VISIBLE);
                    }
                }
                // A working copy is made so that dealing by removing cards from the front leaves
                // the caller's list intact.
                ArrayList deck = new ArrayList(this.cards);
                // gameMode 3 deals 9 cards a seat and every other mode deals 13. For example, four
                // seats of 13 use up all 52 cards.
                int handSize = this.game.gameMode == 3 ? 9 : 13;
                // Hands are emptied first because the deal loop below fills each seat only until
                // its hand reaches handSize.
                for (int seat = 0; seat < GameUtils.cacheMap.size(); seat++) {
                    ((PlayerData) GameUtils.cacheMap.get(seat)).cards.clear();
                }
                // A rigged arrangement is built only for a full 52-card deck outside gameMode 3.
                // Any other deck is dealt in the order given.
                if (deck.size() == 52 && this.game.gameMode != 3) {
                    ArrayList remaining = new ArrayList(deck);
                    ArrayList<ArrayList> hands = new ArrayList<>();
                    deck = new ArrayList();
                    // The first handNumber cards become the front of the new deck, so they are the
                    // first cards dealt to seat 0. Seat 0's target below is cut by the same count:
                    // with handNumber 3 and handSize 13, seat 0 receives 10 more cards.
                    for (int i = 0; i < this.game.handNumber; i++) {
                        deck.add((String) remaining.remove(0));
                    }
                    for (int seat = 0; seat < GameUtils.cacheMap.size(); seat++) {
                        // The hands list is indexed by seat number, so this relies on the cacheMap
                        // keys running from 0 to size minus 1.
                        hands.add(new ArrayList());
                    }
                    // This branch runs only when normalRoundIndex equals the player count plus
                    // one. Every other round takes the seat-ordered picking path below.
                    if (this.game.normalRoundIndex == Playing.playerList.size() + 1) {
                        // The first player whose level is 2 gets two picked card groups.
                        for (int seat = 0; seat < GameUtils.cacheMap.size(); seat++) {
                            // Only the first seat with score 2 gets two picks, because of the
                            // break below. The first pick passes true and the second passes false.
                            if (((PlayerData) GameUtils.cacheMap.get(Integer.valueOf(seat))).score == 2) {
                                for (int pick = 0; pick < 2; pick++) {
                                    ArrayList pickedCards = Playing.pickShuffledCards(remaining, pick == 0);
                                    if (pickedCards != null) {
                                        hands.get(seat).addAll(pickedCards);
                                        // Picked cards are removed from the pool so they cannot be
                                        // dealt to a second seat.
                                        remaining.removeAll(pickedCards);
                                    }
                                }
                                Objects.toString(hands.get(seat));
                                Activity activity = GameUtils.activity;
                                break;
                            }
                        }
                        // Every seat, including the one that picked, is then topped up from the
                        // shuffled pool until it reaches its target.
                        Collections.shuffle(remaining);
                        for (int seat = 0; seat < GameUtils.cacheMap.size(); seat++) {
                            // Seat 0's target leaves room for the preset cards already at the
                            // front of the deck. Every other seat targets the full handSize.
                            int target = seat == 0 ? handSize - deck.size() : handSize;
                            while (hands.get(seat).size() < target) {
                                hands.get(seat).add((String) remaining.remove(0));
                            }
                        }
                        // Each hand is shuffled and then appended in seat order. The deal loop
                        // takes handSize cards per seat in that same order, so each seat receives
                        // exactly the hand built for it.
                        for (int seat = 0; seat < hands.size(); seat++) {
                            Collections.shuffle((List) hands.get(seat));
                            deck.addAll(hands.get(seat));
                            Objects.toString(hands.get(seat));
                            Activity activity = GameUtils.activity;
                        }
                        // Cards left in the pool go after all the hands and are only dealt if the
                        // hands above fall short.
                        deck.addAll(remaining);
                    } else {
                        ArrayList seatOrder = new ArrayList();
                        int lastSeat = -1;
                        for (int seat = 0; seat < GameUtils.cacheMap.size(); seat++) {
                            // Seats other than 0 with a nonzero score are held out of the shuffle;
                            // only the last such seat is kept and appended after shuffling, so
                            // earlier ones join the shuffled seats in seatOrder.
                            if (seat != 0 && ((PlayerData) GameUtils.cacheMap.get(Integer.valueOf(seat))).score != 0) {
                                if (lastSeat != -1) {
                                    seatOrder.add(Integer.valueOf(lastSeat));
                                }
                                lastSeat = seat;
                            } else {
                                seatOrder.add(Integer.valueOf(seat));
                            }
                            // On the last seat the collected seats are shuffled and the held-out
                            // seat is appended. Example with scores 0, 1, 0, 2: the list becomes
                            // [0, 2, 1] and lastSeat is 3; after shuffling, say [2, 0, 1], it
                            // becomes [2, 0, 1, 3].
                            if (seat == GameUtils.cacheMap.size() - 1) {
                                Collections.shuffle(seatOrder);
                                if (lastSeat != -1) {
                                    seatOrder.add(Integer.valueOf(lastSeat));
                                }
                            }
                        }
                        // In two rounds, each seat whose score is not 2 takes a pick in seatOrder.
                        // Earlier seats pick from a fuller pool, which is why the order is
                        // shuffled.
                        for (int round = 0; round < 2; round++) {
                            for (int j = 0; j < seatOrder.size(); j++) {
                                int seat = ((Integer) seatOrder.get(j)).intValue();
                                if (((PlayerData) GameUtils.cacheMap.get(Integer.valueOf(seat))).score != 2) {
                                    ArrayList pickedCards = Playing.pickShuffledCards(remaining, false);
                                    if (pickedCards != null) {
                                        hands.get(seat).addAll(pickedCards);
                                        remaining.removeAll(pickedCards);
                                    }
                                    Objects.toString(hands.get(seat));
                                }
                            }
                        }
                        // When no seat was held out, lastSeat is -1 and is not in the list, so the
                        // order is left unchanged. Otherwise the held-out seat moves to the front
                        // and fills first, for example [2, 0, 1, 3] becomes [3, then a shuffle of
                        // 2, 0, 1].
                        if (seatOrder.contains(Integer.valueOf(lastSeat))) {
                            seatOrder.remove(Integer.valueOf(lastSeat));
                            Collections.shuffle(seatOrder);
                            seatOrder.add(0, Integer.valueOf(lastSeat));
                        }
                        for (int j = 0; j < seatOrder.size(); j++) {
                            int seat = ((Integer) seatOrder.get(j)).intValue();
                            Activity activity = GameUtils.activity;
                            int target = seat == 0 ? handSize - deck.size() : handSize;
                            // Seats with score 2 are filled one card at a time, and each new card
                            // is checked against the hand built so far.
                            if (((PlayerData) GameUtils.cacheMap.get(Integer.valueOf(seat))).score == 2) {
                                ArrayList candidate = new ArrayList();
                                while (hands.get(seat).size() < target) {
                                    int attempts = 0;
                                    // Reshuffles until the next card makes no three of a rank and no run of three
                                    // in one suit, giving up after 20 attempts.
                                    attempt:
                                    while (true) {
                                        attempts++;
                                        Collections.shuffle(remaining);
                                        candidate.clear();
                                        candidate.addAll(hands.get(seat));
                                        candidate.add((String) remaining.get(0));
                                        // The candidate is built before this check, so after 20
                                        // failed attempts the last shuffled front card is taken
                                        // anyway. If the hand already holds three of a rank or a
                                        // suited run, every attempt fails and the limit is what
                                        // ends the loop.
                                        if (attempts > 20) {
                                            break;
                                        }
                                        String[] labels = CardView.LABELS;
                                        // The rank is the second "-"-separated field. The count
                                        // covers both the existing hand and the new card, and a
                                        // third copy of any rank restarts the attempt with a fresh
                                        // shuffle.
                                        if (candidate.size() >= 3) {
                                            HashMap rankCounts = new HashMap();
                                            for (int k = 0; k < candidate.size(); k++) {
                                                String rank = ((String) candidate.get(k)).split("-")[1];
                                                int count = (rankCounts.containsKey(rank) ? ((Integer) rankCounts.get(rank)).intValue() : 0) + 1;
                                                if (count >= 3) {
                                                    continue attempt;
                                                }
                                                rankCounts.put(rank, count);
                                            }
                                        }
                                        // With fewer than three cards neither pattern is possible,
                                        // so the card is accepted without any check.
                                        if (candidate.size() < 3) {
                                            break;
                                        }
                                        // The scan below treats each change of suit as a new group
                                        // and compares each rank with the previous card's rank. It
                                        // therefore only finds runs if the comparator keeps each
                                        // suit together in rising rank.
                                        Collections.sort(candidate, new CardComparator(13));
                                        ArrayList suitRanks = new ArrayList();
                                        // The empty starting suit never matches, so the first card
                                        // always opens a new group.
                                        String suit = "";
                                        int k = 0;
                                        int runLength = 0;
                                        int previousRank = -1;
                                        while (k < candidate.size()) {
                                            String[] parts = ((String) candidate.get(k)).split("-");
                                            String cardSuit = parts[0];
                                            int rank = Integer.parseInt(parts[1]);
                                            if (suit.contentEquals(cardSuit)) {
                                                // Example in one suit: ranks 5, 6, 7 give run
                                                // lengths 1, 2, 3 and the attempt is rejected. A
                                                // repeated rank such as 5 then 5 resets the length
                                                // to 1.
                                                runLength = previousRank == rank - 1 ? runLength + 1 : 1;
                                                suitRanks.add(Integer.valueOf(rank));
                                            } else {
                                                suitRanks.clear();
                                                suitRanks.add(Integer.valueOf(rank));
                                                suit = cardSuit;
                                                runLength = 1;
                                            }
                                            // Besides a run of three, a suit holding ranks 14, 2
                                            // and 3 together also rejects the attempt.
                                            if (runLength >= 3 || (suitRanks.contains(14) && suitRanks.contains(2) && suitRanks.contains(3))) {
                                                continue attempt;
                                            }
                                            // The index only moves forward after a card passes
                                            // both checks, and a rejection leaves the scan through
                                            // continue attempt.
                                            k++;
                                            previousRank = rank;
                                        }
                                        break;
                                    }
                                    // The card taken is the same front card that was just checked,
                                    // since the pool is not reshuffled between the check and this
                                    // removal.
                                    hands.get(seat).add((String) remaining.remove(0));
                                    if (attempts > 10) {
                                        Activity activity2 = GameUtils.activity;
                                    }
                                }
                            }
                            // For seats with score 2 the hand is already at its target, so this
                            // loop adds nothing. Other seats are topped up here with random cards
                            // after their two picks.
                            Collections.shuffle(remaining);
                            while (hands.get(seat).size() < target) {
                                hands.get(seat).add((String) remaining.remove(0));
                            }
                        }
                        for (int seat = 0; seat < hands.size(); seat++) {
                            Collections.shuffle((List) hands.get(seat));
                            deck.addAll(hands.get(seat));
                            Objects.toString(hands.get(seat));
                            Activity activity = GameUtils.activity;
                        }
                        // Leftover cards are shuffled before being appended, so any surplus dealt
                        // later comes out in random order.
                        Collections.shuffle(remaining);
                        deck.addAll(remaining);
                    }
                }
                // Each seat takes cards from the front of the deck until it holds handSize,
                // creating a hidden CardView for each one. A deck shorter than seats times
                // handSize throws at deck.get(0).
                for (int seat = 0; seat < GameUtils.cacheMap.size(); seat++) {
                    while (((PlayerData) GameUtils.cacheMap.get(seat)).cards.size() < handSize) {
                        CardView cardView = new CardView(this.game);
                        String card = (String) deck.get(0);
                        cardView.setup(this.game.cardHeight, this.game.cardWidth, card);
                        deck.remove(0);
                        cardView.setVisibility(View.GONE);
                        ((PlayerData) GameUtils.cacheMap.get(seat)).addCard(cardView);
                    }
                }
                // Layout always covers seats 0 to 3, so it expects cacheMap to hold at least four
                // seats.
                for (int seat = 0; seat < 4; seat++) {
                    Activity activity = GameUtils.activity;
                    int x;
                    int y;
                    if (seat == 0) {
                        // The user's cards all start stacked at the ivMyCard7 position. Other
                        // seats start at their avatar's window position, shifted up by the game's
                        // top offset.
                        x = (int) this.game.findViewById(R.id.ivMyCard7).getX();
                        y = (int) this.game.findViewById(R.id.ivMyCard7).getY();
                    } else {
                        int[] location = new int[2];
                        ((PlayerData) GameUtils.cacheMap.get(seat)).avatar.getLocationInWindow(location);
                        x = location[0];
                        y = location[1] - this.game.getTopOffset();
                    }
                    for (int j = 0; j < ((PlayerData) GameUtils.cacheMap.get(seat)).cards.size(); j++) {
                        if (seat == 0) {
                            ((CardView) ((PlayerData) GameUtils.cacheMap.get(seat)).cards.get(j)).setScaleX(this.game.cardScale);
                            ((CardView) ((PlayerData) GameUtils.cacheMap.get(seat)).cards.get(j)).setScaleY(this.game.cardScale);
                            ((CardView) ((PlayerData) GameUtils.cacheMap.get(seat)).cards.get(j)).setX(x);
                            ((CardView) ((PlayerData) GameUtils.cacheMap.get(seat)).cards.get(j)).setY(y);
                            ((CardView) ((PlayerData) GameUtils.cacheMap.get(seat)).cards.get(j)).setVisibility(View.VISIBLE);
                        } else {
                            // A non-finite scale is replaced before use, and the replacement is
                            // stored on the game so every later card uses the same value.
                            if (Float.isInfinite(this.game.cardScale2) || Float.isNaN(this.game.cardScale2)) {
                                this.game.cardScale2 = 1.01f;
                            }
                            ((CardView) ((PlayerData) GameUtils.cacheMap.get(seat)).cards.get(j)).setScaleX(this.game.cardScale2);
                            ((CardView) ((PlayerData) GameUtils.cacheMap.get(seat)).cards.get(j)).setScaleY(this.game.cardScale2);
                            ((CardView) ((PlayerData) GameUtils.cacheMap.get(seat)).cards.get(j)).setX(x);
                            ((CardView) ((PlayerData) GameUtils.cacheMap.get(seat)).cards.get(j)).setY(y);
                            // Only on API level 33, other seats' cards get layer type 2, which is
                            // View.LAYER_TYPE_HARDWARE.
                            if (Build.VERSION.SDK_INT == 33) {
                                ((CardView) ((PlayerData) GameUtils.cacheMap.get(seat)).cards.get(j)).setLayerType(2, null);
                            }
                            ((CardView) ((PlayerData) GameUtils.cacheMap.get(seat)).cards.get(j)).setRotationX(30.0f);
                        }
                        ((CardView) ((PlayerData) GameUtils.cacheMap.get(seat)).cards.get(j)).setVisibility(View.GONE);
                        // A card is added to the user-cards frame only when it has no parent.
                        // Adding a view that already has a parent would throw
                        // IllegalStateException.
                        if (((CardView) ((PlayerData) GameUtils.cacheMap.get(seat)).cards.get(j)).getParent() == null) {
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(this.game.cardWidth, this.game.cardHeight);
                            ((FrameLayout) this.game.findViewById(R.id.frmUserCards)).addView((View) ((PlayerData) GameUtils.cacheMap.get(Integer.valueOf(seat))).cards.get(j), params);
                        }
                    }
                }
                // State 6 runs once every card exists and has been placed, and before the turn is
                // set.
                this.game.currentState = 6;
                this.game.runAndWait();
                // The turn is the seat before dealerSeat2, wrapping from 0 to 3. For example,
                // dealerSeat2 2 gives turn 1.
                if (this.game.dealerSeat2 == 0) {
                    this.game.currentTurn = 3;
                } else {
                    this.game.currentTurn = this.game.dealerSeat2 - 1;
                }
                // A result of -1 means no seat holds four of a kind. Only in that case are the
                // seats shown with true.
                final int fourOfKindPlayer = this.game.findFourOfKindPlayer();
                this.game.showPlayers(fourOfKindPlayer == -1);
                this.game.currentState = 7;
                this.game.isDoubleTap = true;
                // When someone holds four of a kind, the ready prompt is skipped; a seat other
                // than the user plays its matching cards after a delay scaled by the speed
                // setting.
                if (fourOfKindPlayer != -1) {
                    // For a seat other than the user, the matching cards are played after speed
                    // times 300 ms, for example 600 ms at speed 2. The deal task follows after
                    // 1500 ms when the user holds the four of a kind and after 2000 ms otherwise.
                    Activity activity = GameUtils.activity;
                    if (fourOfKindPlayer != 0) {
                        ArrayList matchingCards = Playing.findMatchingCardIndexes(fourOfKindPlayer);
                        scheduler.postDelayed(new DelayedPlayRunnable(this.game, fourOfKindPlayer, matchingCards, 1), (long) (GamePreferences.getSpeed() * 300.0f));
                    }
                    this.game.findViewById(R.id.btn_g_sort).setVisibility(View.GONE);
                    scheduler.postDelayed(new PlayingDealTask(this.game, fourOfKindPlayer, 2), fourOfKindPlayer == 0 ? 1500L : 2000L);
                } else {
                    // Without a four of a kind, the user gets a ready button that matches the
                    // current mode, plus a prompt to rearrange cards.
                    if (GamePreferences.isGroupMode()) {
                        this.game.findViewById(R.id.btn_g_ready).setVisibility(View.VISIBLE);
                    } else {
                        this.game.findViewById(R.id.btnReady).setVisibility(View.VISIBLE);
                    }
                    this.game.findViewById(R.id.tvNotification).setVisibility(View.VISIBLE);
                    ((TextView) this.game.findViewById(R.id.tvNotification)).setText("Rearrange cards than click ready");
                    this.game.runAndWait();
                    try {
                        Activity activity = GameUtils.activity;
                        // Each seat's score indexes this array, so scores 0, 1 and 2 map to HARD,
                        // MEDIUM and EASY. Any other score throws, and the exception is caught and
                        // printed below.
                        String[] levels = {"HARD", "MEDIUM", "EASY"};
                        for (int seat = 0; seat < GameUtils.cacheMap.size(); seat++) {
                            String level = levels[((PlayerData) GameUtils.cacheMap.get(seat)).score];
                            ((PlayerData) GameUtils.cacheMap.get(seat)).cards.toString();
                        }
                    } catch (Exception e) {
                        e.toString();
                        Activity activity = GameUtils.activity;
                        e.printStackTrace();
                    }
                }
                return;
            }
        }
    }
}
