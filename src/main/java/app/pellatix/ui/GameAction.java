/*
 * Carries out one table action on a Playing29Card screen when clear() is called, chosen by the
 * action code given at construction. Codes 1 to 8 call static Playing29Card helpers, 9 refreshes
 * card images, 10 rebinds the history pager, 11 applies the theme, and unmatched codes add the
 * jackpot to GameUtils.INITIAL_AMOUNT. Code 0 undoes the trick at the end of the history by
 * rewinding state spread over the table and GameUtils.cacheMap: PlayerData hands, center cards,
 * CardState played flags, scores, bid and the double. It then sends message 19 to reset the bid
 * round. Because it edits views directly, it must run on the UI thread.
 */
package app.pellatix.ui;

import Playing29.Playing29Card;

import android.animation.ObjectAnimator;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.achievement.GameUtils;
import app.achievement.SaveManager;
import app.cards.CardView;
import app.cards.PlayerData;
import app.cards.Trick;
import strategy.CardState;

import com.dorlario.pellatix.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import utility.GamePreferences;

public final class GameAction extends SaveManager {
    /**
     * The screen whose views, hands, history and scores every action reads or changes.
     */
    public final Playing29Card table;
    /**
     * Set once at construction. clear() switches on it, and any value not matched runs the default
     * jackpot branch.
     */
    public final int action;

    public GameAction(Playing29Card table, int action) {
        this.action = action;
        this.table = table;
    }

    @Override
    public final void clear() {
        switch (this.action) {
            // Undo the last trick stored in the history
            case 0 -> {
                // The entry at the end of trickCards is the step being undone, and each call
                // removes one entry.
                ArrayList trickCards = this.table.trickCards;
                // Undo runs only while table.animating is true; otherwise code 0 does nothing. If
                // it is true but the history is empty, the user gets the "YOU ARE AT LAST" popup
                // instead.
                if (this.table.animating) {
                    if (trickCards.size() > 0) {
                        ArrayList selectedSuits = this.table.selectedSuits;
                        LinkedHashMap cardViews = this.table.cardViews;
                        ArrayList cards = this.table.cards;
                        int[] seatPoints = this.table.seatPoints;
                        LinkedHashMap seatCards = this.table.seatCards;
                        // Cards currently on the table go back to their owners
                        for (Integer seat : (Set<Integer>) seatCards.keySet()) {
                            ((CardState) ((ArrayList) cardViews.get(((CardView) seatCards.get(seat)).getSuit()))
                                    .get(((CardView) seatCards.get(seat)).getRank())).played = false;
                            // CardState entries are found by suit in cardViews and then indexed by
                            // rank, so rank serves as a list index. Seat 0 is the user, whose card
                            // goes back through addCardToHand using its card string. The other
                            // seats get the CardView itself back in their PlayerData hand, and the
                            // view is hidden.
                            if (seat.intValue() == 0) {
                                this.table.addCardToHand(((CardView) seatCards.get(0)).getCardsParam());
                                continue;
                            }
                            if (seat.intValue() == Playing29Card.SEAT_RIGHT) {
                                ((PlayerData) GameUtils.cacheMap.get(Playing29Card.SEAT_RIGHT)).cards
                                        .add((CardView) seatCards.get(Integer.valueOf(Playing29Card.SEAT_RIGHT)));
                                ((CardView) seatCards.get(Playing29Card.SEAT_RIGHT)).setVisibility(View.GONE);
                                continue;
                            }
                            if (seat.intValue() == Playing29Card.SEAT_LEFT) {
                                ((PlayerData) GameUtils.cacheMap.get(Playing29Card.SEAT_LEFT)).cards
                                        .add((CardView) seatCards.get(Integer.valueOf(Playing29Card.SEAT_LEFT)));
                                ((CardView) seatCards.get(Playing29Card.SEAT_LEFT)).setVisibility(View.GONE);
                                continue;
                            }
                            if (seat.intValue() == Playing29Card.SEAT_TOP) {
                                ((PlayerData) GameUtils.cacheMap.get(Playing29Card.SEAT_TOP)).cards
                                        .add((CardView) seatCards.get(Integer.valueOf(Playing29Card.SEAT_TOP)));
                                ((CardView) seatCards.get(Playing29Card.SEAT_TOP)).setVisibility(View.GONE);
                            }
                        }

                        // Emptied after the loop rather than inside it, so the key set being
                        // iterated is left unchanged.
                        seatCards.clear();
                        // Read before the trick is removed; it sets bidCount further down.
                        int turn = ((Trick) trickCards.get(trickCards.size() - 1)).leadSeat;
                        // getFromEnd is read here before the removal and again for the scores
                        // after it, so the two groups of reads can see different entries.
                        this.table.currentBid = ((Trick) ViewHelpers.getFromEnd(trickCards, 1)).currentBid;
                        TextView bidAmountView = this.table.bidAmountView;
                        ViewHelpers.appendAndSetText(new StringBuilder("BID : "), this.table.currentBid, bidAmountView);
                        // The bidder's name is shown only for seats 0, right, left and top. Any
                        // other seat value leaves the label as it was.
                        int bidSeat = this.table.highestBidSeat;
                        if (bidSeat == 0) {
                            this.table.bidValueText.setText(((PlayerData) GameUtils.cacheMap.get(0)).getName());
                        } else if (bidSeat == Playing29Card.SEAT_RIGHT) {
                            this.table.bidValueText.setText(((PlayerData) GameUtils.cacheMap.get(Integer.valueOf(Playing29Card.SEAT_RIGHT))).getName());
                        } else if (bidSeat == Playing29Card.SEAT_LEFT) {
                            this.table.bidValueText.setText(((PlayerData) GameUtils.cacheMap.get(Integer.valueOf(Playing29Card.SEAT_LEFT))).getName());
                        } else if (bidSeat == Playing29Card.SEAT_TOP) {
                            this.table.bidValueText.setText(((PlayerData) GameUtils.cacheMap.get(Integer.valueOf(Playing29Card.SEAT_TOP))).getName());
                        }

                        // These are copies of the trick's maps, so the removals below do not alter
                        // the stored Trick. Each copy iterates in the order its source map yields
                        // entries.
                        LinkedHashMap playedCards = new LinkedHashMap<>();
                        LinkedHashMap seatActive = new LinkedHashMap<>();
                        playedCards.putAll(((Trick) ViewHelpers.getFromEnd(trickCards, 1)).playedCards);
                        seatActive.putAll(((Trick) trickCards.get(trickCards.size() - 1)).seatFlags);
                        selectedSuits.clear();
                        // Selected suits are refilled only when the trick had played cards;
                        // otherwise the list stays empty.
                        if (playedCards.size() > 0) {
                            selectedSuits.addAll(((Trick) ViewHelpers.getFromEnd(trickCards, 1)).selectedSuits);
                        }

                        // Drops the undone trick and notifies the history pager adapter so its
                        // pages match the shorter list.
                        trickCards.remove(trickCards.size() - 1);
                        this.table.historyPager.getAdapter().notifyDataSetChanged();
                        boolean finished;
                        // With no history left, the per-seat points, team scores, scoreC and
                        // dealer seat all go back to zero. Otherwise they are restored from the
                        // history entry, and finished takes that entry's firstTimeEnter.
                        if (trickCards.size() == 0) {
                            for (int i = 0; i < seatPoints.length; i++) {
                                seatPoints[i] = 0;
                            }
                            this.table.opponentTeamPoints = 0;
                            this.table.scoreA = 0;
                            this.table.dealerSeat = 0;
                            this.table.scoreC = 0;
                            finished = false;
                        } else {
                            seatPoints[0] = ((Trick) ViewHelpers.getFromEnd(trickCards, 1)).bottomPoints;
                            seatPoints[Playing29Card.SEAT_RIGHT] = ((Trick) ViewHelpers.getFromEnd(trickCards, 1)).rightPoints;
                            seatPoints[Playing29Card.SEAT_TOP] = ((Trick) ViewHelpers.getFromEnd(trickCards, 1)).topPoints;
                            seatPoints[Playing29Card.SEAT_LEFT] = ((Trick) ViewHelpers.getFromEnd(trickCards, 1)).leftPoints;
                            this.table.scoreC = ((Trick) ViewHelpers.getFromEnd(trickCards, 1)).scoreC;
                            this.table.dealerSeat = ((Trick) ViewHelpers.getFromEnd(trickCards, 1)).dealerSeat;
                            this.table.scoreA = ((Trick) ViewHelpers.getFromEnd(trickCards, 1)).scoreA;
                            this.table.opponentTeamPoints = ((Trick) ViewHelpers.getFromEnd(trickCards, 1)).opponentTeamPoints;
                            finished = ((Trick) ViewHelpers.getFromEnd(trickCards, 1)).firstTimeEnter;
                        }
                        ((TextView) this.table.findViewById(R.id.tvUserTeamPointsValue)).setText(String.valueOf(this.table.scoreA));
                        ((TextView) this.table.findViewById(R.id.tvOpponentsTeamPointsValue)).setText(String.valueOf(this.table.opponentTeamPoints));

                        // Cards played before the user's turn stay in the center
                        ArrayList restoredSeats = new ArrayList<>();
                        // Walks the played cards in map order and stops at seat 0; each seat
                        // before it is copied into seatCards and shown thrown. For example, with
                        // the order right, top, 0, left, right and top stay put, while left falls
                        // to the loop that returns cards.
                        for (Integer seat : (Set<Integer>) playedCards.keySet()) {
                            if (seat.intValue() == 0) {
                                break;
                            }
                            if (seat.intValue() == Playing29Card.SEAT_RIGHT) {
                                seatCards.put(Playing29Card.SEAT_RIGHT, (CardView) playedCards.get(Playing29Card.SEAT_RIGHT));
                                restoredSeats.add(Integer.valueOf(Playing29Card.SEAT_RIGHT));
                                this.table.showThrownCenterCard(Playing29Card.SEAT_RIGHT);
                                continue;
                            }
                            if (seat.intValue() == Playing29Card.SEAT_LEFT) {
                                seatCards.put(Playing29Card.SEAT_LEFT, (CardView) playedCards.get(Playing29Card.SEAT_LEFT));
                                restoredSeats.add(Integer.valueOf(Playing29Card.SEAT_LEFT));
                                this.table.showThrownCenterCard(Playing29Card.SEAT_LEFT);
                                continue;
                            }
                            if (seat.intValue() == Playing29Card.SEAT_TOP) {
                                seatCards.put(Playing29Card.SEAT_TOP, (CardView) playedCards.get(Playing29Card.SEAT_TOP));
                                restoredSeats.add(Integer.valueOf(Playing29Card.SEAT_TOP));
                                this.table.showThrownCenterCard(Playing29Card.SEAT_TOP);
                            }
                        }

                        // Keys are removed after the loop rather than during it, because removing
                        // from a LinkedHashMap while iterating its key set throws
                        // ConcurrentModificationException.
                        for (int i = 0; i < restoredSeats.size(); i++) {
                            playedCards.remove(restoredSeats.get(i));
                        }

                        // The remaining played cards return to their owners' hands
                        for (Integer seat : (Set<Integer>) playedCards.keySet()) {
                            // Each returned card is taken out of the cards list, marked unplayed
                            // in cardViews, and added back to its owner. Only the user's card also
                            // starts a 300 ms deal animation.
                            cards.remove(playedCards.get(seat));
                            ((CardState) ((ArrayList) cardViews.get(((CardView) playedCards.get(seat)).getSuit()))
                                    .get(((CardView) playedCards.get(seat)).getRank())).played = false;
                            if (seat.intValue() == 0) {
                                this.table.addCardToHand(((CardView) playedCards.get(0)).getCardsParam());
                                this.table.animateDealCards(300);
                                continue;
                            }
                            if (seat.intValue() == Playing29Card.SEAT_RIGHT) {
                                ((PlayerData) GameUtils.cacheMap.get(Playing29Card.SEAT_RIGHT)).cards
                                        .add((CardView) playedCards.get(Integer.valueOf(Playing29Card.SEAT_RIGHT)));
                                continue;
                            }
                            if (seat.intValue() == Playing29Card.SEAT_LEFT) {
                                ((PlayerData) GameUtils.cacheMap.get(Playing29Card.SEAT_LEFT)).cards
                                        .add((CardView) playedCards.get(Integer.valueOf(Playing29Card.SEAT_LEFT)));
                                continue;
                            }
                            if (seat.intValue() == Playing29Card.SEAT_TOP) {
                                ((PlayerData) GameUtils.cacheMap.get(Playing29Card.SEAT_TOP)).cards
                                        .add((CardView) playedCards.get(Integer.valueOf(Playing29Card.SEAT_TOP)));
                            }
                        }

                        // After these four calls, cards holds none of the CardViews now sitting in
                        // any of the four hands.
                        cards.removeAll(((PlayerData) GameUtils.cacheMap.get(0)).cards);
                        cards.removeAll(((PlayerData) GameUtils.cacheMap.get(Playing29Card.SEAT_LEFT)).cards);
                        cards.removeAll(((PlayerData) GameUtils.cacheMap.get(Playing29Card.SEAT_RIGHT)).cards);
                        cards.removeAll(((PlayerData) GameUtils.cacheMap.get(Playing29Card.SEAT_TOP)).cards);

                        // A lead seat of 0 maps to bidCount 3, and any other lead seat maps to one
                        // less; for example, lead seat 2 gives 1.
                        if (turn == 0) {
                            this.table.bidCount = 3;
                        } else {
                            turn--;
                            this.table.bidCount = turn;
                        }

                        // The history-back button is hidden once no trick is left to undo.
                        if (trickCards.size() == 0) {
                            this.table.findViewById(R.id.frmBtnPriviousHistory).setVisibility(View.GONE);
                        }

                        // Decide whether the double has to be taken back
                        boolean revertDouble;
                        // The double is reconsidered only when it is allowed and the restored
                        // entry was not flagged firstTimeEnter. It is taken back when all four
                        // seat flags are false, or when any seat from the user onward, in map
                        // order, is still true. For example, with the order right, top, 0, left,
                        // only left true reverts the double, but only right true does not.
                        if (this.table.doubleAllowed && !finished) {
                            int inactiveCount = 0;
                            for (Integer seat : (Set<Integer>) seatActive.keySet()) {
                                if (!(Boolean) seatActive.get(seat)) {
                                    inactiveCount++;
                                }
                            }
                            if (inactiveCount == 4) {
                                revertDouble = true;
                            } else {
                                revertDouble = false;
                                boolean userReached = false;
                                for (Integer seat : (Set<Integer>) seatActive.keySet()) {
                                    if (seat.intValue() == 0) {
                                        userReached = true;
                                    }
                                    if (userReached && (Boolean) seatActive.get(seat)) {
                                        revertDouble = true;
                                    }
                                }
                            }
                        } else {
                            revertDouble = false;
                        }

                        if (revertDouble) {
                            // Reverting clears the double, sets firstTimeEnter again, resets
                            // dealStep and puts the bid back to the highest bidder's rank; that
                            // seat's own bid field gets the same rank.
                            this.table.doubleAllowed = false;
                            this.table.firstTimeEnter = true;
                            this.table.dealStep = 0;
                            this.table.currentBid = ((PlayerData) GameUtils.cacheMap.get(this.table.highestBidSeat)).rank;
                            // highestBidSeat is re-read before each check, but only the branch
                            // that matches its value assigns anything.
                            int seat = this.table.highestBidSeat;
                            if (seat == Playing29Card.SEAT_RIGHT) {
                                this.table.rightBid = ((PlayerData) GameUtils.cacheMap.get(seat)).rank;
                            }
                            seat = this.table.highestBidSeat;
                            if (seat == Playing29Card.SEAT_LEFT) {
                                this.table.leftBid = ((PlayerData) GameUtils.cacheMap.get(seat)).rank;
                            }
                            seat = this.table.highestBidSeat;
                            if (seat == Playing29Card.SEAT_TOP) {
                                this.table.topBid = ((PlayerData) GameUtils.cacheMap.get(seat)).rank;
                            }
                            seat = this.table.highestBidSeat;
                            if (seat == 0) {
                                this.table.bottomBid = ((PlayerData) GameUtils.cacheMap.get(seat)).rank;
                            }

                            // The label is rewritten here because currentBid changed above.
                            this.table.bidAmountView.setText("BID : " + this.table.currentBid);
                            this.table.resetSeatFlags();
                            ImageView animatedTrumpCard = this.table.animatedTrumpCard;
                            // The trump animation is cancelled and its view detached. Any failure
                            // here is only logged so the undo still completes.
                            if (animatedTrumpCard != null) {
                                try {
                                    animatedTrumpCard.setVisibility(View.INVISIBLE);
                                    ((ObjectAnimator) this.table.animatedTrumpCard.getTag()).cancel();
                                    if (this.table.animatedTrumpCard.getParent() != null) {
                                        ((ViewGroup) this.table.animatedTrumpCard.getParent()).removeView(this.table.animatedTrumpCard);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // The trump frame and both badge views are hidden before either branch
                            // below runs.
                            this.table.findViewById(R.id.frmTrump).setVisibility(View.INVISIBLE);
                            this.table.rightBadge.setVisibility(View.GONE);
                            this.table.badgeImage.setVisibility(View.GONE);
                            // With playerCount 0, a face-up trump CardView is rebuilt from
                            // selectedCard, offset from the trump frame by scaleSize(10) and
                            // scaleSize(12) and drawn at 64 percent scale. Otherwise, a face-down
                            // ImageView takes that same place.
                            if (this.table.playerCount == 0) {
                                View oldCard = this.table.currentCard;
                                // The previous card is detached before its replacement is added to
                                // the layout.
                                if (oldCard != null && oldCard.getParent() != null) {
                                    ((ViewGroup) this.table.currentCard.getParent()).removeView(this.table.currentCard);
                                }

                                CardView trumpCard = this.table.currentCard = new CardView(this.table);
                                String selectedCard = this.table.selectedCard;
                                trumpCard.setup(this.table.cardHeight, this.table.cardWidth, selectedCard);
                                this.table.currentCard.setLayoutParams(new FrameLayout.LayoutParams(this.table.cardWidth, this.table.cardHeight));
                                this.table.currentCard.setX(this.table.findViewById(R.id.frmTrump).getX() - Playing29Card.scaleSize(10));
                                this.table.currentCard.setY(this.table.findViewById(R.id.frmTrump).getY() - Playing29Card.scaleSize(12));
                                this.table.currentCard.revealFace();
                                this.table.currentCard.setScaleX(0.64F);
                                this.table.currentCard.setScaleY(0.64F);
                                this.table.currentCard.setVisibility(View.VISIBLE);
                                ((FrameLayout) this.table.findViewById(R.id.frmUserCards)).addView(this.table.currentCard);
                                // Searches the user's hand linearly for the card whose string
                                // equals selectedCard; index ends as -1 when nothing matches.
                                int index = 0;

                                while (true) {
                                    if (index >= ((PlayerData) GameUtils.cacheMap.get(0)).cards.size()) {
                                        index = -1;
                                        break;
                                    }

                                    if (((CardView) ((PlayerData) GameUtils.cacheMap.get(0)).cards.get(index)).getCardsParam()
                                            .contentEquals(this.table.selectedCard)) {
                                        break;
                                    }

                                    index++;
                                }

                                // When a match is found, that hand card is hidden and passed to
                                // insertSortedCard along with the hand it came from.
                                if (index != -1) {
                                    ((CardView) ((PlayerData) GameUtils.cacheMap.get(0)).cards.get(index)).setVisibility(View.GONE);
                                    Playing29Card.insertSortedCard((CardView) ((PlayerData) GameUtils.cacheMap.get(0)).cards.get(index),
                                            ((PlayerData) GameUtils.cacheMap.get(0)).cards);
                                }

                                // selectedCard is split on '-': part 0 becomes the suit, and part
                                // 1 must parse as an int rank, or parseInt throws
                                // NumberFormatException.
                                String[] cardParts = this.table.selectedCard.split("-");
                                CardView handCard = new CardView(this.table);
                                handCard.setSuit(cardParts[0]);
                                handCard.setRank(Integer.parseInt(cardParts[1]));
                                // A new CardView with that suit and rank is also inserted in
                                // sorted position. The user's container is then raised, and the
                                // hand animates over 300 ms.
                                Playing29Card.insertSortedCard(handCard, ((PlayerData) GameUtils.cacheMap.get(0)).cards);
                                this.table.bottomUserContainer.bringToFront();
                                this.table.animateDealCards(300);
                            } else {
                                View trumpView = this.table.animatedTrumpCard;
                                if (trumpView != null) {
                                    try {
                                        ((ObjectAnimator) trumpView.getTag()).cancel();
                                        if (this.table.animatedTrumpCard.getParent() != null) {
                                            ((ViewGroup) this.table.animatedTrumpCard.getParent()).removeView(this.table.animatedTrumpCard);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                View oldCenterCard = this.table.centerCardView;
                                if (oldCenterCard != null && oldCenterCard.getParent() != null) {
                                    ((ViewGroup) this.table.centerCardView.getParent()).removeView(this.table.centerCardView);
                                }

                                (this.table.centerCardView = new ImageView(this.table)).setLayoutParams(new FrameLayout.LayoutParams(this.table.cardWidth, this.table.cardHeight));
                                this.table.centerCardView.setX(this.table.findViewById(R.id.frmTrump).getX() - Playing29Card.scaleSize(10));
                                this.table.centerCardView.setY(this.table.findViewById(R.id.frmTrump).getY() - Playing29Card.scaleSize(12));
                                this.table.centerCardView.setScaleX(0.64F);
                                this.table.centerCardView.setScaleY(0.64F);
                                ((FrameLayout) this.table.findViewById(R.id.frmUserCards)).addView(this.table.centerCardView);
                                // The new center view shows the card back chosen by
                                // getCardBackResource(false), so the trump stays face down.
                                this.table.centerCardView.setImageResource(Playing29Card.getCardBackResource(false));
                                this.table.centerCardView.setVisibility(View.VISIBLE);
                                // Raises the bidder's seat container above the new card; for the
                                // left, right and top seats, the container is also invalidated so
                                // it redraws.
                                int frontSeat = this.table.highestBidSeat;
                                if (frontSeat == 0) {
                                    this.table.bottomUserContainer.bringToFront();
                                } else if (frontSeat == Playing29Card.SEAT_LEFT) {
                                    this.table.leftUserContainer.bringToFront();
                                    this.table.leftUserContainer.invalidate();
                                } else if (frontSeat == Playing29Card.SEAT_RIGHT) {
                                    this.table.rightUserContainer.bringToFront();
                                    this.table.rightUserContainer.invalidate();
                                } else if (frontSeat == Playing29Card.SEAT_TOP) {
                                    this.table.topUserContainer.bringToFront();
                                    this.table.topUserContainer.invalidate();
                                }
                            }
                        }

                        // Resets the bid round to 0 and sends it as {"si": 0} in a message with
                        // what 19 through Playing29Card.activeDialog. A JSONException from put is
                        // only logged.
                        this.table.bidRound = 0;
                        JSONObject object = new JSONObject();

                        try {
                            object.put("si", this.table.bidRound);
                            Message message = new Message();
                            message.obj = object;
                            message.what = 19;
                            Playing29Card.activeDialog.sendMessage(message);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Returning here skips the popup that is meant for an empty history.
                        return;
                    }
                    GameUtils.showPopup(this.table, "YOU ARE AT LAST");
                }
            }

            // Codes 1 to 4 and 5 to 8 map to the same four helpers in the same order: the second
            // exit dialog, help, the coin store, then the exit dialog.
            case 1 -> Playing29Card.showExitDialog2(this.table);

            case 2 -> Playing29Card.openHelp(this.table);

            case 3 -> Playing29Card.openCoinsStore(this.table);

            case 4 -> Playing29Card.showExitDialog(this.table);

            case 5 -> Playing29Card.showExitDialog2(this.table);

            case 6 -> Playing29Card.openHelp(this.table);

            case 7 -> Playing29Card.openCoinsStore(this.table);

            case 8 -> Playing29Card.showExitDialog(this.table);

            // Refresh the face and back images of the visible cards
            case 9 -> {
                // Only a visible card that is still showing its blind image gets turned face up.
                View currentCard = this.table.currentCard;
                if (currentCard != null && currentCard.getVisibility() == View.VISIBLE
                        && this.table.currentCard.getIsCardImageBlind()) {
                    this.table.currentCard.revealFace();
                }

                ImageView bottomCardView = this.table.bottomCardView;
                // The bottom card gets the card back as its background, using
                // getCardBackResource(true). The views listed below get it as their image, using
                // false.
                if (bottomCardView != null && bottomCardView.getDrawable() != null
                        && this.table.bottomCardView.getVisibility() == View.VISIBLE) {
                    this.table.bottomCardView.setBackgroundResource(Playing29Card.getCardBackResource(true));
                }

                ArrayList cardImages = new ArrayList<>();
                cardImages.add(this.table.centerCardView);
                cardImages.add(this.table.bottomSeatImage);
                cardImages.add(this.table.leftThrowCard);
                cardImages.add(this.table.handImage);
                cardImages.add(this.table.ivOverlay);

                // Null, empty or non-visible views are skipped, so only cards already on screen
                // change.
                for (int i = 0; i < cardImages.size(); i++) {
                    if (cardImages.get(i) != null && ((ImageView) cardImages.get(i)).getDrawable() != null
                            && ((ImageView) cardImages.get(i)).getVisibility() == View.VISIBLE) {
                        ((ImageView) cardImages.get(i)).setImageResource(Playing29Card.getCardBackResource(false));
                    }
                }

                cardImages.clear();
            }

            case 10 -> {
                // The pager is looked up again and stored back on the table before the refresh. An
                // exception from the adapter, such as a null adapter, is logged and the step still
                // continues.
                ViewPager pager = this.table.historyPager = (ViewPager) this.table.findViewById(R.id.viewpagerHistory);

                try {
                    pager.getAdapter().notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // onResume is then called directly on the activity.
                this.table.onResume();
            }

            case 11 -> this.table.applyTableTheme();

            default -> {
                // Adds the jackpot's magnitude whatever its sign: for example, a jackpot of -500
                // with INITIAL_AMOUNT 1000 gives 1500.
                GameUtils.INITIAL_AMOUNT = Math.abs(this.table.jackpotAmount) + GameUtils.INITIAL_AMOUNT;
                LinkedHashMap cacheMap = GameUtils.cacheMap;
                // The user's coin count is refreshed from preferences only when the player cache
                // exists.
                if (cacheMap != null) {
                    ((PlayerData) cacheMap.get(0)).updateCoins(GamePreferences.getCoins());
                }
            }
        }

    }
}
