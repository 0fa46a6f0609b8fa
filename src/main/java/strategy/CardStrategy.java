/*
 * Picks the next card for one seat from its hand, the cards already laid in the current trick
 * (game.seatCards), the finished tricks in game.trickCards and the per-suit played flags in
 * game.cardViews. The constructor sorts the hand in place and, for the bidder or the dealer,
 * copies its trump-suit cards into trumpHand. chooseCard then branches on how many cards lie on
 * the table (zero to three) and uses the helper queries to test whether a card can still be
 * beaten, whether a seat has shown out of a suit, and which seat is winning. In getWinningIndex a
 * lower rank value beats a higher one within a suit, and trumps override other suits only when
 * isBid is true. findLowerCard stores what it finds in fallbackCard, and callers read that field
 * straight after a true result.
 */
package strategy;

import Playing29.Playing29Card;

import sorting.CardComparator;

import app.cards.CardView;
import app.cards.Trick;
import app.pellatix.ui.ViewHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;

import utility.GamePreferences;

/**
 * Holds references to the caller's hand list and to game.seatCards rather than copies, so every
 * in-place sort here reorders the caller's hand, and table changes made after construction show up
 * in later calls.
 */
public final class CardStrategy {
    /**
     * Trump-suit cards of the hand, in the order left by sortHand. The constructor fills this list
     * once, and only for the bidder or the dealer, so it stays empty for every other seat and is
     * not updated when cards leave the hand.
     */
    public final ArrayList trumpHand;

    public final Playing29Card game;

    public final int seat;
    /**
     * Boxed flag that is unboxed in every test, so it must not be null. It also switches
     * getWinningIndex and the winner scan in chooseCard between the plain-suit and trump-aware
     * rules.
     */
    public final Boolean isBid;

    public final int dealerSeat;
    public final ArrayList hand;
    /**
     * Same map object as game.seatCards: each seat number maps to the card that seat has laid in
     * the current trick. chooseCard takes its first entry in insertion order as the led card whose
     * suit must be followed.
     */
    public final LinkedHashMap tableCards;
    /**
     * Written only by findLowerCard when it returns true, so it holds a same-suit card of lower
     * rank value than the tested card. When findLowerCard returns false the field keeps its
     * previous value.
     */
    public CardView fallbackCard;

    /**
     * The hand is sorted before trumps are copied, so trumpHand inherits the comparator's order.
     * The trump suit is read from GamePreferences at this moment, so trumpHand does not follow a
     * later change to it.
     */
    public CardStrategy(Playing29Card game, int seat, ArrayList hand, Boolean isBid, int dealerSeat) {
        this.game = game;
        this.seat = seat;
        this.dealerSeat = dealerSeat;
        this.isBid = isBid;
        this.hand = hand;
        this.tableCards = game.seatCards;
        this.trumpHand = new ArrayList();
        if (isBid || dealerSeat == seat) {
            sortHand(hand);
            for (int i2 = 0; i2 < hand.size(); i2++) {
                if (((CardView) hand.get(i2)).getSuit().equals(GamePreferences.getTrumpSuit())) {
                    this.trumpHand.add((CardView) hand.get(i2));
                }
            }
        }
    }

    /**
     * Sorts the list in place with CardComparator(28). Any exception is printed and swallowed,
     * which leaves the list in whatever order the sort reached; callers therefore never see a
     * failure.
     */
    public static void sortHand(ArrayList arrayList) {
        try {
            Collections.sort(arrayList, new CardComparator(28));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the bidder or the dealer can get true. The result is true when trumps already played
     * plus trumps in hand equal exactly 8: with 3 played and 5 held the sum is 8 and the result is
     * true, while 3 played and 4 held gives false.
     */
    public final boolean hasAllTrumps() {
        if (this.isBid || this.seat == this.dealerSeat) {
            int countSuitTricks = countSuitTricks(GamePreferences.getTrumpSuit());
            if (countSuitCards(GamePreferences.getTrumpSuit()) + countSuitTricks == 8) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the card to play, or null when the table holds four or more cards. The hand is
     * sorted in place first, so index 0 of the hand, and of every list from getCardsOfSuit,
     * follows CardComparator(28) order.
     */
    public final CardView chooseCard() {
        ArrayList<CardView> arrayList = this.hand;
        sortHand(arrayList);
        CardView cardView;
        // Leading, with nothing on the table. Trumps played and trumps held are counted once here
        // for the tests below.
        if (this.tableCards.size() == 0) {
            int countSuitTricks = countSuitTricks(GamePreferences.getTrumpSuit());
            int countSuitCards = countSuitCards(GamePreferences.getTrumpSuit());
            // Once game.anyEliminated is set, the seat leads the first card in sorted order that
            // isSafeToPlay approves. If no card qualifies, control drops to pickHighestCard at the
            // end of this branch.
            if (this.game.anyEliminated) {
                for (int i = 0; i < arrayList.size(); i++) {
                    cardView = arrayList.get(i);
                    if (isSafeToPlay(cardView)) {
                        return cardView;
                    }
                }
            } else if (this.isBid) {
                // The bidder first leads the earliest trump in trumpHand that no unplayed stronger
                // trump outside this hand can beat.
                for (int i2 = 0; i2 < this.trumpHand.size(); i2++) {
                    cardView = (CardView) this.trumpHand.get(i2);
                    if (isSafeToPlay(cardView)) {
                        return cardView;
                    }
                }
                // Next the bidder tries any safe card. If a seat other than the partner has shown
                // out of that suit, the card is led only when all 8 trumps are accounted for.
                // Otherwise the suit must total under 5 held plus played, or the trumps must be
                // accounted for.
                for (int i3 = 0; i3 < arrayList.size(); i3++) {
                    cardView = arrayList.get(i3);
                    if (isSafeToPlay(cardView)) {
                        if (isExposedToTrump(cardView)) {
                            if (countSuitTricks + countSuitCards == 8) {
                                if (countSuitInHand(((CardView) cardView).getSuit()) + countSuitTricks(((CardView) cardView).getSuit()) < 5 || countSuitTricks + countSuitCards == 8) {
                                    String suit = ((CardView) cardView).getSuit();
                                    int countSuitTricks2 = countSuitTricks(suit);
                                    int countSuitCards2 = countSuitCards(suit);
                                    // Both paths also need fewer than 3 cards of the suit in hand,
                                    // or fewer than 4 held plus played. Holding 2 of the suit
                                    // passes at once, while holding 3 with 1 played gives 4 and
                                    // fails.
                                    if (countSuitInHand(suit) < 3 || countSuitTricks2 + countSuitCards2 < 4) {
                                        return cardView;
                                    }
                                }
                            }
                        } else if (countSuitInHand(((CardView) cardView).getSuit()) + countSuitTricks(((CardView) cardView).getSuit()) < 5 || countSuitTricks + countSuitCards == 8) {
                            String suit = ((CardView) cardView).getSuit();
                            int countSuitTricks2 = countSuitTricks(suit);
                            int countSuitCards2 = countSuitCards(suit);
                            if (countSuitInHand(suit) < 3 || countSuitTricks2 + countSuitCards2 < 4) {
                                return cardView;
                            }
                        }
                    }
                }
                // When the bidder finds no such lead it falls back to pickSafeCard, and reaches
                // pickHighestCard below only if that call yields null.
                cardView = pickSafeCard(arrayList);
                if (cardView != null) {
                    return cardView;
                }
            } else {
                // A non-bidding dealer with a long trump holding leads the first card of trumpHand
                // if it is safe. A long holding means 5 or more trumps in trumpHand, or 6 or more
                // trumps held plus played.
                if (this.seat == this.dealerSeat && this.trumpHand != null && this.trumpHand.size() > 0) {
                    if (this.trumpHand.size() >= 5 || countSuitTricks + countSuitCards >= 6) {
                        if (isSafeToPlay((CardView) this.trumpHand.get(0))) {
                            return (CardView) this.trumpHand.get(0);
                        }
                    }
                }
                // Otherwise the seat leads a safe card from a suit it holds fewer than 3 times,
                // and the dealer skips trumps. The suit must also total fewer than 5 held plus
                // played: 2 held and 2 played gives 4 and qualifies.
                for (int i4 = 0; i4 < arrayList.size(); i4++) {
                    cardView = arrayList.get(i4);
                    if (countSuitInHand(((CardView) cardView).getSuit()) < 3 && isSafeToPlay(cardView)) {
                        String suit2 = ((CardView) arrayList.get(i4)).getSuit();
                        if (this.seat != this.dealerSeat || !suit2.equals(GamePreferences.getTrumpSuit())) {
                            if (countSuitTricks(((CardView) cardView).getSuit()) + countSuitCards(((CardView) cardView).getSuit()) < 5) {
                                return cardView;
                            }
                        }
                    }
                }
                cardView = pickSafeCard(arrayList);
                if (cardView != null) {
                    return cardView;
                }
            }
            // Shared last resort for every leading path that returned nothing above.
            cardView = pickHighestCard(arrayList);
            return cardView;
        } else if (this.tableCards.size() == 1) {
            int countSuitTricks3 = countSuitTricks(GamePreferences.getTrumpSuit());
            int countSuitCards3 = countSuitCards(GamePreferences.getTrumpSuit());
            Iterator it = this.tableCards.keySet().iterator();
            CardView cardView2 = null;
            while (it.hasNext()) {
                cardView2 = (CardView) this.tableCards.get((Integer) it.next());
            }
            // Cards this seat holds in the led suit, in sorted order. An empty list means the seat
            // cannot follow.
            ArrayList cardsOfSuit = getCardsOfSuit(cardView2.getSuit());
            if (this.isBid) {
                // A bidder that can follow plays its first card of the suit when that card is safe
                // and, in addition, either no seat but the partner has shown out of the suit or
                // all trumps are accounted for. Otherwise it beats the led card with the card
                // findLowerCard finds, or else plays the card at the end of the suit list.
                if (cardsOfSuit.size() > 0) {
                    cardView = (CardView) cardsOfSuit.get(0);
                    if (isSafeToPlay(cardView)) {
                        if (isExposedToTrump(cardView)) {
                            if (countSuitTricks3 + countSuitCards3 == 8) {
                                return cardView;
                            }
                        } else {
                            return cardView;
                        }
                    }
                    if (findLowerCard(cardView2)) {
                        return this.fallbackCard;
                    }
                    return (CardView) ViewHelpers.getFromEnd(cardsOfSuit, 1);
                }
                // A bidder that cannot follow but holds trumps plays its first trump at once if
                // that trump is safe. Otherwise the choice depends on whether the led card has a
                // rank value of 4 or less.
                if (this.trumpHand.size() > 0) {
                    cardView = (CardView) this.trumpHand.get(0);
                    if (isSafeToPlay(cardView)) {
                        return cardView;
                    }
                    // For a led card of rank value 1 to 4, the result depends on the seat that
                    // isExposedFromLeft checks. If that seat has not shown out of the suit, the
                    // bidder plays the first trump with rank value above 4, otherwise the last
                    // such trump. Failing both, it plays the last trump above rank value 2; if
                    // there is none, pickHighestCard runs after the branch.
                    if (cardView2.getRank() <= 4) {
                        if (!isExposedFromLeft(cardView2)) {
                            for (int i5 = 0; i5 < this.trumpHand.size(); i5++) {
                                if (((CardView) this.trumpHand.get(i5)).getRank() > 4) {
                                    return (CardView) this.trumpHand.get(i5);
                                }
                            }
                        } else {
                            for (int size = this.trumpHand.size() - 1; size >= 0; size--) {
                                if (((CardView) this.trumpHand.get(size)).getRank() > 4) {
                                    return (CardView) this.trumpHand.get(size);
                                }
                            }
                        }
                        for (int size2 = this.trumpHand.size() - 1; size2 >= 0; size2--) {
                            if (((CardView) this.trumpHand.get(size2)).getRank() > 2) {
                                return (CardView) this.trumpHand.get(size2);
                            }
                        }
                    } else {
                        // For a led card of rank value above 4, arrayList2 is the led suit's
                        // played-state list from game.cardViews.
                        ArrayList arrayList2 = (ArrayList) this.game.cardViews.get(cardView2.getSuit());
                        // Unless exactly the two cards below the top of the led suit are gone,
                        // trump high only if the partner has already shown out of this suit.
                        boolean checkPartner = true;
                        if (arrayList2.size() > 0) {
                            int playedCount = 0;
                            for (int i8 = 1; i8 <= arrayList2.size() - 1; i8++) {
                                if (((CardState) arrayList2.get(i8)).played && (i8 == 1 || i8 == 2)) {
                                    playedCount++;
                                }
                            }
                            // checkPartner becomes true when the list is empty, or when the
                            // entries at indices 1 and 2 are both marked played. With only index 1
                            // played, playedCount stays at 1 and checkPartner is false.
                            checkPartner = playedCount == 2;
                        }
                        // Searches finished tricks that were led in this suit, skipping trump
                        // leads, for one where the partner seat played a different suit. If no
                        // such trick exists, the seat discards through pickHighestCard instead of
                        // trumping.
                        if (checkPartner) {
                            boolean partnerShowedOut = false;
                            Iterator it2 = this.game.trickCards.iterator();
                            while (!partnerShowedOut && it2.hasNext()) {
                                Trick trick = (Trick) it2.next();
                                LinkedHashMap linkedHashMap2 = trick.playedCards;
                                Iterator it3 = linkedHashMap2.keySet().iterator();
                                if (cardView2.getSuit().contentEquals(((CardView) linkedHashMap2.get(trick.leadSeat)).getSuit())) {
                                    while (it3.hasNext()) {
                                        int intValue = ((Integer) it3.next()).intValue();
                                        if (!((CardView) linkedHashMap2.get(Integer.valueOf(intValue))).getSuit().contentEquals(((CardView) linkedHashMap2.get(trick.leadSeat)).getSuit())
                                                && intValue == getPartnerSeat()
                                                && !((CardView) linkedHashMap2.get(trick.leadSeat)).getSuit().contentEquals(GamePreferences.getTrumpSuit())) {
                                            partnerShowedOut = true;
                                            break;
                                        }
                                    }
                                }
                            }
                            if (!partnerShowedOut) {
                                return pickHighestCard(arrayList);
                            }
                        }
                        // Otherwise the seat trumps with the last card in trumpHand whose rank
                        // value is above 4. If there is none, pickHighestCard runs after the
                        // branch.
                        for (int size4 = this.trumpHand.size() - 1; size4 >= 0; size4--) {
                            if (((CardView) this.trumpHand.get(size4)).getRank() > 4) {
                                return (CardView) this.trumpHand.get(size4);
                            }
                        }
                    }
                }
            } else if (cardsOfSuit.size() > 0) {
                // A non-bidder that can follow plays its first card if it is safe, otherwise a
                // card that beats the led one through findLowerCard. Failing both, the choice
                // depends on hasTrumpSequence, which can only be true for a dealer's trump-suit
                // card.
                cardView = (CardView) cardsOfSuit.get(0);
                if (isSafeToPlay(cardView)) {
                    return cardView;
                }
                if (findLowerCard(cardView2)) {
                    return this.fallbackCard;
                }
                if (cardView2.getRank() == 1) {
                    // Without a rank-5/rank-6 trump pair, or with fewer than 3 cards of the suit,
                    // the seat plays the end of the suit list.
                    if (!hasTrumpSequence(cardView) || cardsOfSuit.size() < 3) {
                        return (CardView) ViewHelpers.getFromEnd(cardsOfSuit, 1);
                    }
                    // The scan returns the list's last card at its first step whenever the first
                    // card in the list has a rank value of 3 or more. Otherwise the code falls to
                    // the end-of-list return below.
                    for (int size5 = cardsOfSuit.size() - 1; size5 >= 0; size5--) {
                        if ((((CardView) cardsOfSuit.get(size5)).getRank() != 5 || ((CardView) cardsOfSuit.get(size5)).getRank() != 6) && ((CardView) cardsOfSuit.get(0)).getRank() >= 3) {
                            return (CardView) cardsOfSuit.get(size5);
                        }
                    }
                    return (CardView) ViewHelpers.getFromEnd(cardsOfSuit, 1);
                } else if (!hasTrumpSequence(cardView) || cardsOfSuit.size() < 3) {
                    return (CardView) ViewHelpers.getFromEnd(cardsOfSuit, 1);
                } else {
                    for (int size6 = cardsOfSuit.size() - 1; size6 >= 0; size6--) {
                        if ((((CardView) cardsOfSuit.get(size6)).getRank() != 5 || ((CardView) cardsOfSuit.get(size6)).getRank() != 6) && ((CardView) cardsOfSuit.get(0)).getRank() >= 3) {
                            return (CardView) cardsOfSuit.get(size6);
                        }
                    }
                    return (CardView) ViewHelpers.getFromEnd(cardsOfSuit, 1);
                }
            }
            // Also reached by a non-bidder that cannot follow, and by the bidder's trump paths
            // that found no card.
            cardView = pickHighestCard(arrayList);
            return cardView;
        } else if (this.tableCards.size() == 2) {
            Iterator it4 = this.tableCards.keySet().iterator();
            CardView cardView3 = null;
            CardView cardView4 = null;
            while (it4.hasNext()) {
                int intValue2 = ((Integer) it4.next()).intValue();
                if (cardView3 == null) {
                    cardView3 = (CardView) this.tableCards.get(Integer.valueOf(intValue2));
                } else if (cardView4 == null) {
                    cardView4 = (CardView) this.tableCards.get(Integer.valueOf(intValue2));
                }
            }
            // Cards held in the led suit. Everything up to the matching else applies only when the
            // seat can follow.
            ArrayList cardsOfSuit2 = getCardsOfSuit(cardView3.getSuit());
            if (cardsOfSuit2.size() > 0) {
                // fromEnd starts as the end of the suit list and is the default answer at the
                // bottom of the partner-winning path. The block below may replace it with the
                // suit's first card.
                CardView fromEnd = (CardView) ViewHelpers.getFromEnd(cardsOfSuit2, 1);
                // Applies to a dealer who is not the bidder, following in trumps with a
                // rank-5/rank-6 trump pair and 3 or more trumps. The seat plays its first card if
                // the led card has rank value 1. If the second card has rank value 1, the scan
                // runs. Otherwise the first card is played when safe, else the scan runs.
                if (hasTrumpSequence(fromEnd) && cardsOfSuit2.size() >= 3) {
                    if (cardView3.getRank() == 1) {
                        return (CardView) cardsOfSuit2.get(0);
                    }
                    if (cardView4.getRank() == 1) {
                        for (int size8 = cardsOfSuit2.size() - 1; size8 >= 0; size8--) {
                            if ((((CardView) cardsOfSuit2.get(size8)).getRank() != 5 || ((CardView) cardsOfSuit2.get(size8)).getRank() != 6) && ((CardView) cardsOfSuit2.get(size8)).getRank() >= 3) {
                                return (CardView) cardsOfSuit2.get(size8);
                            }
                        }
                    } else {
                        fromEnd = (CardView) cardsOfSuit2.get(0);
                        if (isSafeToPlay(fromEnd)) {
                            return fromEnd;
                        }
                        if (cardsOfSuit2.size() >= 3) {
                            for (int size9 = cardsOfSuit2.size() - 1; size9 >= 0; size9--) {
                                if ((((CardView) cardsOfSuit2.get(size9)).getRank() != 5 || ((CardView) cardsOfSuit2.get(size9)).getRank() != 6) && ((CardView) cardsOfSuit2.get(size9)).getRank() >= 3) {
                                    return (CardView) cardsOfSuit2.get(size9);
                                }
                            }
                        }
                    }
                }
                // For the bidder or the dealer, when this suit is fully accounted for (held plus
                // played equals 8) but trumps are not, the seat plays the end of the suit list
                // straight away.
                int countSuitTricks4 = countSuitTricks(fromEnd.getSuit());
                if (countSuitInHand(fromEnd.getSuit()) + countSuitTricks4 == 8 && (this.isBid || this.seat == this.dealerSeat)) {
                    int countTrumpTricks = countSuitTricks(GamePreferences.getTrumpSuit());
                    if (countSuitInHand(GamePreferences.getTrumpSuit()) + countTrumpTricks != 8) {
                        return (CardView) ViewHelpers.getFromEnd(cardsOfSuit2, 1);
                    }
                }
                // The partner's card currently wins, as judged by getWinningIndex under this
                // seat's isBid.
                if (getWinningIndex() == getPartnerSeat()) {
                    // With exactly two cards of the suit, a led card no unplayed card can beat,
                    // all trumps accounted for and an unsafe first card, the seat plays that first
                    // card.
                    if (cardsOfSuit2.size() == 2 && isTopCard(cardView3) && hasAllTrumps() && !isSafeToPlay((CardView) cardsOfSuit2.get(0))) {
                        return (CardView) cardsOfSuit2.get(0);
                    }
                    // If the led card has rank value 5 or more and an unplayed card can still beat
                    // it, the seat plays its first card when safe, else the end of the list. If
                    // the led card has rank value under 5 and is top, the seat plays a rank 3 or 4
                    // card, searched from the end.
                    if (cardView3.getRank() >= 5) {
                        if (!isTopCard(cardView3)) {
                            CardView cardView5 = (CardView) cardsOfSuit2.get(0);
                            if (isSafeToPlay(cardView5)) {
                                return cardView5;
                            }
                            return (CardView) ViewHelpers.getFromEnd(cardsOfSuit2, 1);
                        }
                    } else if (isTopCard(cardView3)) {
                        for (int size7 = cardsOfSuit2.size() - 1; size7 >= 0; size7--) {
                            if (((CardView) cardsOfSuit2.get(size7)).getRank() == 3 || ((CardView) cardsOfSuit2.get(size7)).getRank() == 4) {
                                return (CardView) cardsOfSuit2.get(size7);
                            }
                        }
                    }
                    // Every other partner-winning case plays fromEnd.
                    return fromEnd;
                }
                // When an opponent is winning and the second card followed the led suit, the seat
                // tries its first card if it is safe. Every other case plays the end of the suit
                // list.
                if (cardView3.getSuit().equals(cardView4.getSuit())) {
                    CardView cardView6 = (CardView) cardsOfSuit2.get(0);
                    if (isSafeToPlay(cardView6)) {
                        return cardView6;
                    }
                    return (CardView) ViewHelpers.getFromEnd(cardsOfSuit2, 1);
                }
                return (CardView) ViewHelpers.getFromEnd(cardsOfSuit2, 1);
            } else if (this.isBid) {
                if (getWinningIndex() == getPartnerSeat()) {
                    // Same exception as when following: with two cards in hand, a top led card,
                    // all trumps accounted for and an unsafe first card, the seat plays that first
                    // card.
                    if (arrayList.size() == 2 && isTopCard(cardView3) && hasAllTrumps() && !isSafeToPlay((CardView) arrayList.get(0))) {
                        return (CardView) arrayList.get(0);
                    }
                    // With no trumps, the seat plays a rank 3 or 4 card from the end only when the
                    // led card is a top trump. Otherwise both the loop and the final return give
                    // the end of the hand.
                    if (this.trumpHand.size() <= 0) {
                        for (int size10 = arrayList.size() - 1; size10 >= 0; size10--) {
                            if (cardView3.getSuit().equals(GamePreferences.getTrumpSuit()) && isTopCard(cardView3) && (((CardView) arrayList.get(size10)).getRank() == 4 || ((CardView) arrayList.get(size10)).getRank() == 3)) {
                                return (CardView) arrayList.get(size10);
                            }
                        }
                        for (int size11 = arrayList.size() - 1; size11 >= 0; size11--) {
                            if (!((CardView) arrayList.get(size11)).getSuit().equals(GamePreferences.getTrumpSuit()) && ((CardView) arrayList.get(size11)).getRank() > 4) {
                                return (CardView) ViewHelpers.getFromEnd(arrayList, 1);
                            }
                        }
                        return (CardView) ViewHelpers.getFromEnd(arrayList, 1);
                    } else if (cardView3.getRank() < 5) {
                        if (isTopCard(cardView3)) {
                            for (int size12 = this.trumpHand.size() - 1; size12 >= 0; size12--) {
                                if (isSafeToPlay((CardView) this.trumpHand.get(size12))) {
                                    return (CardView) this.trumpHand.get(size12);
                                }
                            }
                            if (countHighCards() >= 2) {
                                if (!isExposedFromLeft(cardView3)) {
                                    for (int i6 = 0; i6 < this.trumpHand.size(); i6++) {
                                        if (((CardView) this.trumpHand.get(i6)).getRank() > 4) {
                                            return (CardView) this.trumpHand.get(i6);
                                        }
                                    }
                                } else {
                                    for (int size13 = this.trumpHand.size() - 1; size13 >= 0; size13--) {
                                        if (((CardView) this.trumpHand.get(size13)).getRank() > 4) {
                                            return (CardView) this.trumpHand.get(size13);
                                        }
                                    }
                                }
                            }
                            if (this.trumpHand.size() == 1 && !isSafeToPlay((CardView) this.trumpHand.get(0))) {
                                return (CardView) this.trumpHand.get(0);
                            }
                            if (cardView3.getRank() == 1) {
                                return (CardView) ViewHelpers.getFromEnd(this.trumpHand, 1);
                            }
                            return pickHighestCard(arrayList);
                        } else if (countHighCards() >= 2) {
                            return (CardView) ViewHelpers.getFromEnd(this.trumpHand, 1);
                        } else {
                            return pickHighestCard(arrayList);
                        }
                    } else if (countHighCards() == 0) {
                        for (int i7 = 0; i7 < arrayList.size(); i7++) {
                            if (((CardView) arrayList.get(i7)).getRank() > 4) {
                                return (CardView) arrayList.get(i7);
                            }
                        }
                    } else {
                        // Otherwise the seat plays the last safe trump, then the last trump above
                        // rank value 4, then pickHighestCard.
                        for (int size14 = this.trumpHand.size() - 1; size14 >= 0; size14--) {
                            if (isSafeToPlay((CardView) this.trumpHand.get(size14))) {
                                return (CardView) this.trumpHand.get(size14);
                            }
                        }
                        for (int size15 = this.trumpHand.size() - 1; size15 >= 0; size15--) {
                            if (((CardView) this.trumpHand.get(size15)).getRank() > 4) {
                                return (CardView) this.trumpHand.get(size15);
                            }
                        }
                        return pickHighestCard(arrayList);
                    }
                } else if (this.trumpHand.size() <= 0) {
                    return pickHighestCard(arrayList);
                } else {
                    // The second card decides here, not the current winner. A top trump there
                    // cannot be beaten, so the seat discards. A lower trump is beaten through
                    // findLowerCard if possible. A non-trump second card gets the end of
                    // trumpHand.
                    if (cardView4.getSuit().equals(GamePreferences.getTrumpSuit()) && isTopCard(cardView4)) {
                        return pickHighestCard(arrayList);
                    }
                    if (cardView4.getSuit().equals(GamePreferences.getTrumpSuit())) {
                        if (findLowerCard(cardView4)) {
                            return this.fallbackCard;
                        }
                        return pickHighestCard(arrayList);
                    }
                    return (CardView) ViewHelpers.getFromEnd(this.trumpHand, 1);
                }
            }
            return pickHighestCard(arrayList);
        } else if (this.tableCards.size() != 3) {
            return null;
        } else {
            // Fourth to play: cardView8 is the led card, and cardView9 and cardView10 are the next
            // two in insertion order.
            Iterator it5 = this.tableCards.keySet().iterator();
            CardView cardView8 = null;
            CardView cardView9 = null;
            CardView cardView10 = null;
            while (it5.hasNext()) {
                int intValue3 = ((Integer) it5.next()).intValue();
                if (cardView8 == null) {
                    cardView8 = (CardView) this.tableCards.get(Integer.valueOf(intValue3));
                } else if (cardView9 == null) {
                    cardView9 = (CardView) this.tableCards.get(Integer.valueOf(intValue3));
                } else if (cardView10 == null) {
                    cardView10 = (CardView) this.tableCards.get(Integer.valueOf(intValue3));
                }
            }
            // Recomputes the winning card with the same rules as getWinningIndex, so cardView11 is
            // the card at the seat that method would return.
            LinkedHashMap linkedHashMap3 = this.game.seatCards;
            Iterator it6 = linkedHashMap3.keySet().iterator();
            CardView cardView11 = null;
            if (!this.isBid) {
                while (it6.hasNext()) {
                    int intValue4 = ((Integer) it6.next()).intValue();
                    if ((cardView11 != null && ((CardView) linkedHashMap3.get(Integer.valueOf(intValue4))).getRank() < cardView11.getRank() && ((CardView) linkedHashMap3.get(Integer.valueOf(intValue4))).getSuit().contentEquals(cardView11.getSuit())) || cardView11 == null) {
                        cardView11 = (CardView) linkedHashMap3.get(Integer.valueOf(intValue4));
                    }
                }
            } else {
                while (it6.hasNext()) {
                    int intValue5 = ((Integer) it6.next()).intValue();
                    if ((cardView11 != null && ((((CardView) linkedHashMap3.get(Integer.valueOf(intValue5))).getRank() < cardView11.getRank() && ((CardView) linkedHashMap3.get(Integer.valueOf(intValue5))).getSuit().contentEquals(cardView11.getSuit())) || (((CardView) linkedHashMap3.get(Integer.valueOf(intValue5))).getRank() < cardView11.getRank() && ((CardView) linkedHashMap3.get(Integer.valueOf(intValue5))).getSuit().contentEquals(GamePreferences.getTrumpSuit())) || (((CardView) linkedHashMap3.get(Integer.valueOf(intValue5))).getSuit().contentEquals(GamePreferences.getTrumpSuit()) && !cardView11.getSuit().contentEquals(GamePreferences.getTrumpSuit())))) || cardView11 == null) {
                        cardView11 = (CardView) linkedHashMap3.get(Integer.valueOf(intValue5));
                    }
                }
            }
            // Cards held in the led suit, in sorted order.
            ArrayList cardsOfSuit3 = getCardsOfSuit(cardView8.getSuit());
            if (cardsOfSuit3.size() > 0) {
                // Applies to a dealer who is not the bidder, following trumps with a rank-5/rank-6
                // pair and 3 or more trumps. When the partner is winning, the seat plays its first
                // card. When neither the second nor the third card has rank value 1, it tries the
                // first card if safe and then the scan. Otherwise only the scan runs.
                if (hasTrumpSequence((CardView) cardsOfSuit3.get(0)) && cardsOfSuit3.size() >= 3) {
                    if (getWinningIndex() == getPartnerSeat()) {
                        return (CardView) cardsOfSuit3.get(0);
                    }
                    if (cardView10.getRank() != 1 && cardView9.getRank() != 1) {
                        CardView cardView12 = (CardView) cardsOfSuit3.get(0);
                        if (isSafeToPlay(cardView12)) {
                            return cardView12;
                        }
                        for (int size17 = cardsOfSuit3.size() - 1; size17 >= 0; size17--) {
                            if (((CardView) cardsOfSuit3.get(size17)).getRank() != 5 || ((CardView) cardsOfSuit3.get(size17)).getRank() != 6) {
                                if (((CardView) cardsOfSuit3.get(0)).getRank() >= 3) {
                                    return (CardView) cardsOfSuit3.get(size17);
                                }
                            }
                        }
                    } else {
                        for (int size18 = cardsOfSuit3.size() - 1; size18 >= 0; size18--) {
                            if (((CardView) cardsOfSuit3.get(size18)).getRank() != 5 || ((CardView) cardsOfSuit3.get(size18)).getRank() != 6) {
                                if (((CardView) cardsOfSuit3.get(0)).getRank() >= 3) {
                                    return (CardView) cardsOfSuit3.get(size18);
                                }
                            }
                        }
                    }
                }
                // With the partner winning in a non-trump suit, the seat plays the first card with
                // rank value 4 or less. In trumps it plays a rank 3 or 4 card searched from the
                // end, and otherwise the end of the list.
                if (getWinningIndex() == getPartnerSeat()) {
                    if (!((CardView) cardsOfSuit3.get(0)).getSuit().equals(GamePreferences.getTrumpSuit())) {
                        for (int i8 = 0; i8 < cardsOfSuit3.size(); i8++) {
                            if (((CardView) cardsOfSuit3.get(i8)).getRank() <= 4) {
                                return (CardView) cardsOfSuit3.get(i8);
                            }
                        }
                    } else {
                        for (int size16 = cardsOfSuit3.size() - 1; size16 >= 0; size16--) {
                            if (((CardView) cardsOfSuit3.get(size16)).getRank() == 3 || ((CardView) cardsOfSuit3.get(size16)).getRank() == 4) {
                                return (CardView) cardsOfSuit3.get(size16);
                            }
                        }
                    }
                    return (CardView) ViewHelpers.getFromEnd(cardsOfSuit3, 1);
                } else if (!findLowerCard(cardView11) || !cardView11.getSuit().equals(cardView8.getSuit())) {
                    return (CardView) ViewHelpers.getFromEnd(cardsOfSuit3, 1);
                } else {
                    return this.fallbackCard;
                }
            } else if (this.isBid) {
                // With the partner winning, the seat plays the first non-trump card with rank
                // value 4 or less, then the first trump of rank 3 or 4, and otherwise discards.
                if (getWinningIndex() == getPartnerSeat()) {
                    int i11 = 0;
                    while (i11 < this.hand.size()) {
                        if (!((CardView) this.hand.get(i11)).getSuit().equals(GamePreferences.getTrumpSuit()) && ((CardView) this.hand.get(i11)).getRank() <= 4) {
                            return (CardView) this.hand.get(i11);
                        }
                        i11++;
                    }
                    for (int i12 = 0; i12 < this.hand.size(); i12++) {
                        if (((CardView) this.hand.get(i12)).getSuit().equals(GamePreferences.getTrumpSuit()) && (((CardView) this.hand.get(i12)).getRank() == 3 || ((CardView) this.hand.get(i12)).getRank() == 4)) {
                            return (CardView) this.hand.get(i12);
                        }
                    }
                    cardView = pickHighestCard(arrayList);
                    return cardView;
                } else if (this.trumpHand.size() > 0) {
                    for (int size19 = this.hand.size() - 1; size19 >= 0; size19--) {
                        if (cardView11.getSuit().equals(GamePreferences.getTrumpSuit()) && ((CardView) this.hand.get(size19)).getRank() < cardView11.getRank() && ((CardView) this.hand.get(size19)).getSuit().equals(cardView11.getSuit())) {
                            return (CardView) this.hand.get(size19);
                        }
                    }
                    // Against a winning trump that nothing here beats, the seat discards. Against
                    // a non-trump winner, it trumps with the end of trumpHand.
                    if (countHighCards() < 0 || cardView11.getSuit().equals(GamePreferences.getTrumpSuit())) {
                        cardView = pickHighestCard(arrayList);
                        return cardView;
                    }
                    return (CardView) ViewHelpers.getFromEnd(this.trumpHand, 1);
                } else {
                    cardView = pickHighestCard(arrayList);
                    return cardView;
                }
            } else if (getWinningIndex() == getPartnerSeat()) {
                String trumpSuit = GamePreferences.getTrumpSuit();
                ArrayList<ArrayList> suitGroups = new ArrayList<>();
                ArrayList arrayList3 = new ArrayList();
                ArrayList arrayList4 = new ArrayList();
                ArrayList arrayList5 = new ArrayList();
                ArrayList arrayList6 = new ArrayList();
                // isBid is false in this branch, so only the dealer leaves the trump suit out of
                // the groups. Cards whose suit matches none of the four letters never land in a
                // group.
                if (!this.isBid && this.seat != this.dealerSeat) {
                    for (int i13 = 0; i13 < arrayList.size(); i13++) {
                        if (((CardView) arrayList.get(i13)).getSuit().equals("k")) {
                            arrayList3.add((CardView) arrayList.get(i13));
                        } else if (((CardView) arrayList.get(i13)).getSuit().equals("l")) {
                            arrayList4.add((CardView) arrayList.get(i13));
                        } else if (((CardView) arrayList.get(i13)).getSuit().equals("f")) {
                            arrayList5.add((CardView) arrayList.get(i13));
                        } else if (((CardView) arrayList.get(i13)).getSuit().equals("c")) {
                            arrayList6.add((CardView) arrayList.get(i13));
                        }
                    }
                } else {
                    for (int i14 = 0; i14 < arrayList.size(); i14++) {
                        if (((CardView) arrayList.get(i14)).getSuit().equals("k") && !trumpSuit.equals("k")) {
                            arrayList3.add((CardView) arrayList.get(i14));
                        } else if (((CardView) arrayList.get(i14)).getSuit().equals("l") && !trumpSuit.equals("l")) {
                            arrayList4.add((CardView) arrayList.get(i14));
                        } else if (((CardView) arrayList.get(i14)).getSuit().equals("f") && !trumpSuit.equals("f")) {
                            arrayList5.add((CardView) arrayList.get(i14));
                        } else if (((CardView) arrayList.get(i14)).getSuit().equals("c") && !trumpSuit.equals("c")) {
                            arrayList6.add((CardView) arrayList.get(i14));
                        }
                    }
                }
                if (!arrayList3.isEmpty()) {
                    suitGroups.add(arrayList3);
                }
                if (!arrayList4.isEmpty()) {
                    suitGroups.add(arrayList4);
                }
                if (!arrayList5.isEmpty()) {
                    suitGroups.add(arrayList5);
                }
                if (!arrayList6.isEmpty()) {
                    suitGroups.add(arrayList6);
                }
                Collections.sort(suitGroups, new CardComparator(29));
                // First rank-1 card found across the sorted suit groups.
                CardView aceCard = null;
                // The labeled break exits both loops at the first rank-1 card. Each group is first
                // sorted in place by CardView's natural order.
                aceSearch:
                for (int i16 = 0; i16 < suitGroups.size(); i16++) {
                    ArrayList arrayList8 = suitGroups.get(i16);
                    Collections.sort(arrayList8);
                    for (int i17 = 0; i17 < arrayList8.size(); i17++) {
                        if (((CardView) arrayList8.get(i17)).getRank() == 1) {
                            aceCard = (CardView) arrayList8.get(i17);
                            break aceSearch;
                        }
                    }
                }
                if (aceCard != null) {
                    return aceCard;
                }
                // With no rank-1 card, the seat plays the first hand card of rank value 4 or less,
                // and the dealer skips trumps. Otherwise it discards.
                for (int i15 = 0; i15 < arrayList.size(); i15++) {
                    String suit5 = ((CardView) arrayList.get(i15)).getSuit();
                    if ((this.seat != this.dealerSeat || !suit5.equals(GamePreferences.getTrumpSuit())) && ((CardView) arrayList.get(i15)).getRank() <= 4) {
                        return (CardView) arrayList.get(i15);
                    }
                }
                return pickHighestCard(arrayList);
            } else {
                // A non-bidder that cannot follow while an opponent is winning discards.
                return pickHighestCard(arrayList);
            }
        }
    }

    /**
     * Returns a new list of the hand's cards in the given suit. Because the hand is sorted in
     * place first, the result follows CardComparator(28) order. An unknown suit gives an empty
     * list.
     */
    public final ArrayList getCardsOfSuit(String str) {
        ArrayList<CardView> arrayList = this.hand;
        sortHand(arrayList);
        ArrayList arrayList2 = new ArrayList();
        for (int i = 0; i < arrayList.size(); i++) {
            CardView cardView = arrayList.get(i);
            if (((CardView) cardView).getSuit().equals(str)) {
                arrayList2.add(cardView);
            }
        }
        return arrayList2;
    }

    /**
     * Maps SEAT_TOP to 0, SEAT_LEFT to SEAT_RIGHT, and every other seat value to SEAT_LEFT.
     */
    public final int getPartnerSeat() {
        int i = this.seat;
        int i2 = Playing29Card.SEAT_TOP;
        if (i != i2) {
            int i3 = Playing29Card.SEAT_LEFT;
            return i == i3 ? Playing29Card.SEAT_RIGHT : i3;
        }
        return 0;
    }

    /**
     * Walks the table in insertion order, starting with the first card as the winner, and returns
     * the seat of the final winner, or -1 when the table is empty. As an example, take a
     * plain-suit card of rank value 3 followed by a trump of rank value 7. In bid mode the trump
     * takes over because the holder is not trump. Without bid mode the first card stays the winner
     * because the suits differ.
     */
    public final int getWinningIndex() {
        LinkedHashMap linkedHashMap2 = this.game.seatCards;
        Iterator it = linkedHashMap2.keySet().iterator();
        int i = -1;
        CardView cardView = null;
        // Without bid mode, only a same-suit card with a lower rank value takes over, so trumps
        // get no special treatment.
        if (!this.isBid) {
            while (it.hasNext()) {
                int intValue = ((Integer) it.next()).intValue();
                if ((cardView != null && ((CardView) linkedHashMap2.get(Integer.valueOf(intValue))).getRank() < cardView.getRank() && ((CardView) linkedHashMap2.get(Integer.valueOf(intValue))).getSuit().contentEquals(cardView.getSuit())) || cardView == null) {
                    i = intValue;
                    cardView = (CardView) linkedHashMap2.get(Integer.valueOf(intValue));
                }
            }
        } else {
            while (it.hasNext()) {
                int intValue2 = ((Integer) it.next()).intValue();
                // In bid mode, a card takes over when it has a lower rank value in the winner's
                // suit, when it is a trump with a lower rank value, or when it is any trump and
                // the current winner is not.
                if ((cardView != null && ((((CardView) linkedHashMap2.get(Integer.valueOf(intValue2))).getRank() < cardView.getRank() && ((CardView) linkedHashMap2.get(Integer.valueOf(intValue2))).getSuit().contentEquals(cardView.getSuit())) || (((CardView) linkedHashMap2.get(Integer.valueOf(intValue2))).getRank() < cardView.getRank() && ((CardView) linkedHashMap2.get(Integer.valueOf(intValue2))).getSuit().contentEquals(GamePreferences.getTrumpSuit())) || (((CardView) linkedHashMap2.get(Integer.valueOf(intValue2))).getSuit().contentEquals(GamePreferences.getTrumpSuit()) && !cardView.getSuit().contentEquals(GamePreferences.getTrumpSuit())))) || cardView == null) {
                    i = intValue2;
                    cardView = (CardView) linkedHashMap2.get(Integer.valueOf(intValue2));
                }
            }
        }
        return i;
    }

    /**
     * Returns true once any finished trick shows that a seat other than the partner played a
     * different suit on a non-trump lead of this card's suit. That seat may be this one. The
     * tricks are read from game.trickCards, and each trick's lead card is found through its
     * leadSeat.
     */
    public final boolean isExposedToTrump(CardView cardView) {
        Iterator it = this.game.trickCards.iterator();
        while (it.hasNext()) {
            Trick trick = (Trick) it.next();
            LinkedHashMap linkedHashMap2 = trick.playedCards;
            Iterator it2 = linkedHashMap2.keySet().iterator();
            if (cardView.getSuit().contentEquals(((CardView) linkedHashMap2.get(trick.leadSeat)).getSuit())) {
                while (it2.hasNext()) {
                    int intValue = ((Integer) it2.next()).intValue();
                    if (!((CardView) linkedHashMap2.get(Integer.valueOf(intValue))).getSuit().contentEquals(((CardView) linkedHashMap2.get(trick.leadSeat)).getSuit()) && intValue != getPartnerSeat() && !((CardView) linkedHashMap2.get(trick.leadSeat)).getSuit().contentEquals(GamePreferences.getTrumpSuit())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Applies the same show-out test as isExposedToTrump, but to one fixed seat only. That seat is
     * SEAT_LEFT when this seat is SEAT_TOP, 0 when this seat is SEAT_LEFT, and SEAT_TOP otherwise.
     */
    public final boolean isExposedFromLeft(CardView cardView) {
        int i;
        int i2 = this.seat;
        int i3 = Playing29Card.SEAT_TOP;
        if (i2 == i3) {
            i = Playing29Card.SEAT_LEFT;
        } else {
            i = i2 == Playing29Card.SEAT_LEFT ? 0 : i3;
        }
        Iterator it = this.game.trickCards.iterator();
        while (it.hasNext()) {
            Trick trick = (Trick) it.next();
            LinkedHashMap linkedHashMap2 = trick.playedCards;
            Iterator it2 = linkedHashMap2.keySet().iterator();
            if (cardView.getSuit().contentEquals(((CardView) linkedHashMap2.get(trick.leadSeat)).getSuit())) {
                while (it2.hasNext()) {
                    int intValue = ((Integer) it2.next()).intValue();
                    if (!((CardView) linkedHashMap2.get(Integer.valueOf(intValue))).getSuit().contentEquals(((CardView) linkedHashMap2.get(trick.leadSeat)).getSuit()) && intValue == i && !((CardView) linkedHashMap2.get(trick.leadSeat)).getSuit().contentEquals(GamePreferences.getTrumpSuit())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Can only return true for a dealer who is not the bidder, asked about a trump-suit card. It
     * sorts a copy, so the hand's own order is untouched, and it looks for a trump of rank value 5
     * directly followed by a same-suit card of rank value 6. The test relies on CardView's natural
     * ordering to place those two cards side by side.
     */
    public final boolean hasTrumpSequence(CardView cardView) {
        if (this.seat == this.dealerSeat && !this.isBid && cardView.getSuit().equals(GamePreferences.getTrumpSuit())) {
            ArrayList arrayList = new ArrayList(this.hand);
            Collections.sort(arrayList);
            for (int i = 0; i < arrayList.size() - 1; i++) {
                if (((CardView) arrayList.get(i)).getSuit().equals(GamePreferences.getTrumpSuit()) && ((CardView) arrayList.get(i)).getRank() == 5 && ((CardView) arrayList.get(i + 1)).getRank() == 6 && ((CardView) arrayList.get(i)).getSuit().equals(((CardView) arrayList.get(i + 1)).getSuit())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Counts entries marked played in game.cardViews for the suit, and returns 0 when the suit has
     * no list. The count covers cards played by every seat, not tricks won.
     */
    public final int countSuitTricks(String str) {
        ArrayList<CardState> arrayList = (ArrayList) this.game.cardViews.get(str);
        if (arrayList == null) {
            return 0;
        }
        int i = 0;
        for (int i2 = 0; i2 < arrayList.size(); i2++) {
            if (arrayList.get(i2).played) {
                i++;
            }
        }
        return i;
    }

    /**
     * Picks a discard and favours high rank values, which getWinningIndex treats as weaker. The
     * card groups are built per suit for four fixed suit letters, and the bidder and the dealer
     * leave out the trump suit. The passes run in order until one finds a card, and the final
     * fallback is the end of a sorted copy.
     */
    public final CardView pickHighestCard(ArrayList arrayList) {
        String trumpSuit = GamePreferences.getTrumpSuit();
        ArrayList<ArrayList> arrayList2 = new ArrayList<>();
        ArrayList arrayList3 = new ArrayList();
        ArrayList arrayList4 = new ArrayList();
        ArrayList arrayList5 = new ArrayList();
        ArrayList arrayList6 = new ArrayList();
        // Grouping is split by role: any seat that is neither bidder nor dealer keeps every suit,
        // while the bidder or the dealer skips the suit that matches the trump.
        if (!this.isBid && this.seat != this.dealerSeat) {
            for (int i = 0; i < arrayList.size(); i++) {
                if (((CardView) arrayList.get(i)).getSuit().equals("k")) {
                    arrayList3.add((CardView) arrayList.get(i));
                } else if (((CardView) arrayList.get(i)).getSuit().equals("l")) {
                    arrayList4.add((CardView) arrayList.get(i));
                } else if (((CardView) arrayList.get(i)).getSuit().equals("f")) {
                    arrayList5.add((CardView) arrayList.get(i));
                } else if (((CardView) arrayList.get(i)).getSuit().equals("c")) {
                    arrayList6.add((CardView) arrayList.get(i));
                }
            }
        } else {
            for (int i2 = 0; i2 < arrayList.size(); i2++) {
                if (((CardView) arrayList.get(i2)).getSuit().equals("k") && !trumpSuit.equals("k")) {
                    arrayList3.add((CardView) arrayList.get(i2));
                } else if (((CardView) arrayList.get(i2)).getSuit().equals("l") && !trumpSuit.equals("l")) {
                    arrayList4.add((CardView) arrayList.get(i2));
                } else if (((CardView) arrayList.get(i2)).getSuit().equals("f") && !trumpSuit.equals("f")) {
                    arrayList5.add((CardView) arrayList.get(i2));
                } else if (((CardView) arrayList.get(i2)).getSuit().equals("c") && !trumpSuit.equals("c")) {
                    arrayList6.add((CardView) arrayList.get(i2));
                }
            }
        }
        if (!arrayList3.isEmpty()) {
            arrayList2.add(arrayList3);
        }
        if (!arrayList4.isEmpty()) {
            arrayList2.add(arrayList4);
        }
        if (!arrayList5.isEmpty()) {
            arrayList2.add(arrayList5);
        }
        if (!arrayList6.isEmpty()) {
            arrayList2.add(arrayList6);
        }
        // Groups are ordered by CardComparator(29), and that order decides which suit is searched
        // first in every pass below.
        Collections.sort(arrayList2, new CardComparator(29));
        int i3 = 0;
        // If every card was filtered out, as for a bidder holding only trumps, the whole list
        // becomes the single group so that the passes still have cards to scan.
        if (arrayList2.isEmpty()) {
            arrayList2.add(new ArrayList(arrayList));
            Collections.sort(arrayList2.get(0));
        }
        // Pass 1 scans each group from its end after a natural-order sort and takes the first card
        // with rank value above 4.
        for (int i4 = 0; i4 < arrayList2.size(); i4++) {
            ArrayList arrayList7 = arrayList2.get(i4);
            Collections.sort(arrayList7);
            for (int size = arrayList7.size() - 1; size >= 0; size--) {
                CardView cardView2 = (CardView) arrayList7.get(size);
                if (cardView2.getRank() > 4) {
                    return cardView2;
                }
            }
        }
        // Pass 2 is reached only when no grouped card qualified. It scans a sorted copy of the
        // whole list for a card above rank value 4 that is safe and not part of a dealer's
        // rank-5/rank-6 trump pair.
        ArrayList arrayList8 = new ArrayList(arrayList);
        sortHand(arrayList8);
        for (int size2 = arrayList8.size() - 1; size2 >= 0; size2--) {
            CardView cardView3 = (CardView) arrayList8.get(size2);
            if (cardView3.getRank() > 4 && isSafeToPlay(cardView3)) {
                if (!hasTrumpSequence(cardView3)) {
                    return cardView3;
                }
            }
        }
        // Pass 3 scans the groups again, relaxing the limit to rank values above 2.
        while (i3 < arrayList2.size()) {
            ArrayList arrayList9 = arrayList2.get(i3);
            Collections.sort(arrayList9);
            for (int size3 = arrayList9.size() - 1; size3 >= 0; size3--) {
                CardView cardView4 = (CardView) arrayList9.get(size3);
                if (cardView4.getRank() > 2) {
                    return cardView4;
                }
            }
            i3++;
        }
        // Pass 4 drops the safety test of pass 2 and keeps only the trump-pair exclusion.
        ArrayList arrayList10 = new ArrayList(arrayList);
        sortHand(arrayList10);
        for (int size4 = arrayList10.size() - 1; size4 >= 0; size4--) {
            CardView cardView5 = (CardView) arrayList10.get(size4);
            if (cardView5.getRank() > 4 && !hasTrumpSequence(cardView5)) {
                return cardView5;
            }
        }
        // Final fallback: the end of a freshly sorted copy of the whole list.
        ArrayList arrayList11 = new ArrayList(arrayList);
        sortHand(arrayList11);
        return (CardView) ViewHelpers.getFromEnd(arrayList11, 1);
    }

    /**
     * Built like pickHighestCard, with the same suit grouping and the same CardComparator(29)
     * group order. The difference is that the early passes also reject any card whose suit a seat
     * other than the partner has shown out of, according to isExposedToTrump.
     */
    public final CardView pickSafeCard(ArrayList arrayList) {
        String trumpSuit = GamePreferences.getTrumpSuit();
        ArrayList<ArrayList> arrayList2 = new ArrayList<>();
        ArrayList arrayList3 = new ArrayList();
        ArrayList arrayList4 = new ArrayList();
        ArrayList arrayList5 = new ArrayList();
        ArrayList arrayList6 = new ArrayList();
        if (!this.isBid && this.seat != this.dealerSeat) {
            for (int i = 0; i < arrayList.size(); i++) {
                if (((CardView) arrayList.get(i)).getSuit().equals("k")) {
                    arrayList3.add((CardView) arrayList.get(i));
                } else if (((CardView) arrayList.get(i)).getSuit().equals("l")) {
                    arrayList4.add((CardView) arrayList.get(i));
                } else if (((CardView) arrayList.get(i)).getSuit().equals("f")) {
                    arrayList5.add((CardView) arrayList.get(i));
                } else if (((CardView) arrayList.get(i)).getSuit().equals("c")) {
                    arrayList6.add((CardView) arrayList.get(i));
                }
            }
        } else {
            for (int i2 = 0; i2 < arrayList.size(); i2++) {
                if (((CardView) arrayList.get(i2)).getSuit().equals("k") && !trumpSuit.equals("k")) {
                    arrayList3.add((CardView) arrayList.get(i2));
                } else if (((CardView) arrayList.get(i2)).getSuit().equals("l") && !trumpSuit.equals("l")) {
                    arrayList4.add((CardView) arrayList.get(i2));
                } else if (((CardView) arrayList.get(i2)).getSuit().equals("f") && !trumpSuit.equals("f")) {
                    arrayList5.add((CardView) arrayList.get(i2));
                } else if (((CardView) arrayList.get(i2)).getSuit().equals("c") && !trumpSuit.equals("c")) {
                    arrayList6.add((CardView) arrayList.get(i2));
                }
            }
        }
        if (!arrayList3.isEmpty()) {
            arrayList2.add(arrayList3);
        }
        if (!arrayList4.isEmpty()) {
            arrayList2.add(arrayList4);
        }
        if (!arrayList5.isEmpty()) {
            arrayList2.add(arrayList5);
        }
        if (!arrayList6.isEmpty()) {
            arrayList2.add(arrayList6);
        }
        Collections.sort(arrayList2, new CardComparator(29));
        int i3 = 0;
        if (arrayList2.isEmpty()) {
            arrayList2.add(new ArrayList(arrayList));
            Collections.sort(arrayList2.get(0));
        }
        for (int i4 = 0; i4 < arrayList2.size(); i4++) {
            ArrayList arrayList7 = arrayList2.get(i4);
            Collections.sort(arrayList7);
            for (int size = arrayList7.size() - 1; size >= 0; size--) {
                CardView cardView2 = (CardView) arrayList7.get(size);
                // Pass 1 takes the first card found from a group's end with rank value above 4
                // whose suit is not exposed.
                if (cardView2.getRank() > 4 && !isExposedToTrump(cardView2)) {
                    return cardView2;
                }
            }
        }
        // Pass 2 lowers the rank limit to values above 2 and still needs an unexposed suit.
        while (i3 < arrayList2.size()) {
            ArrayList arrayList8 = arrayList2.get(i3);
            Collections.sort(arrayList8);
            for (int size2 = arrayList8.size() - 1; size2 >= 0; size2--) {
                CardView cardView3 = (CardView) arrayList8.get(size2);
                if (cardView3.getRank() > 2 && !isExposedToTrump(cardView3)) {
                    return cardView3;
                }
            }
            i3++;
        }
        // Pass 3 drops the exposure test and takes a non-trump card above rank value 4 from a
        // sorted copy of the whole list.
        ArrayList arrayList9 = new ArrayList(arrayList);
        sortHand(arrayList9);
        for (int size3 = arrayList9.size() - 1; size3 >= 0; size3--) {
            CardView cardView4 = (CardView) arrayList9.get(size3);
            if (cardView4.getRank() > 4 && !((CardView) cardView4).getSuit().equals(GamePreferences.getTrumpSuit())) {
                return cardView4;
            }
        }
        // Pass 4 allows trumps above rank value 4 unless they belong to a dealer's rank-5/rank-6
        // trump pair.
        ArrayList arrayList10 = new ArrayList(arrayList);
        sortHand(arrayList10);
        for (int size4 = arrayList10.size() - 1; size4 >= 0; size4--) {
            CardView cardView5 = (CardView) arrayList10.get(size4);
            if (cardView5.getRank() > 4 && !hasTrumpSequence(cardView5)) {
                return cardView5;
            }
        }
        // Pass 5 repeats the non-trump test of pass 3 on a new copy before the final end-of-list
        // return.
        ArrayList arrayList11 = new ArrayList(arrayList);
        sortHand(arrayList11);
        for (int size5 = arrayList11.size() - 1; size5 >= 0; size5--) {
            CardView cardView6 = (CardView) arrayList11.get(size5);
            if (cardView6.getRank() > 4 && !((CardView) cardView6).getSuit().equals(GamePreferences.getTrumpSuit())) {
                return cardView6;
            }
        }
        return (CardView) ViewHelpers.getFromEnd(arrayList11, 1);
    }

    /**
     * Number of hand cards whose suit string equals the argument. The result is 0 for an empty
     * hand or an unknown suit.
     */
    public final int countSuitInHand(String str) {
        int i = 0;
        for (int i2 = 0; i2 < this.hand.size(); i2++) {
            if (((CardView) this.hand.get(i2)).getSuit().equals(str)) {
                i++;
            }
        }
        return i;
    }

    /**
     * Scores the cards currently on the table: rank value 1 counts 3, rank value 2 counts 2, rank
     * values 3 and 4 count 1, and anything else counts 0. For example, a rank 1 card plus a rank 4
     * card scores 4.
     */
    public final int countHighCards() {
        Iterator it = this.tableCards.keySet().iterator();
        int i = 0;
        while (it.hasNext()) {
            CardView cardView = (CardView) this.tableCards.get((Integer) it.next());
            if (cardView.getRank() == 1) {
                i += 3;
            } else if (cardView.getRank() == 2) {
                i += 2;
            } else if (cardView.getRank() == 3 || cardView.getRank() == 4) {
                i++;
            }
        }
        return i;
    }

    /**
     * Returns the same count as countSuitInHand, using the same loop over the hand.
     */
    public final int countSuitCards(String str) {
        int i = 0;
        for (int i2 = 0; i2 < this.hand.size(); i2++) {
            if (((CardView) this.hand.get(i2)).getSuit().equals(str)) {
                i++;
            }
        }
        return i;
    }

    /**
     * A rank-1 card can never be beaten, so the method returns false for it. Otherwise the first
     * hand card in the card's suit with a lower rank value is stored in fallbackCard and the
     * method returns true. Against a card of rank value 4, a held rank 2 of that suit is found.
     */
    public final boolean findLowerCard(CardView cardView) {
        if (cardView.getRank() == 1) {
            return false;
        }
        for (int i = 0; i < this.hand.size(); i++) {
            CardView cardView2 = (CardView) this.hand.get(i);
            // The scan follows the hand's current order, which chooseCard has already sorted with
            // CardComparator(28).
            if (((CardView) cardView2).getRank() < cardView.getRank() && ((CardView) cardView2).getSuit().equals(cardView.getSuit())) {
                this.fallbackCard = cardView2;
                return true;
            }
        }
        return false;
    }

    /**
     * Decides whether every stronger card of the suit is already played or sits in this hand. The
     * game.cardViews list for the suit is indexed by rank value, and a rank-1 card passes without
     * any lookup. An empty suit list gives false, and the suit must have a list in cardViews.
     */
    public final boolean isSafeToPlay(CardView cardView) {
        if (cardView.getRank() != 1) {
            ArrayList arrayList = (ArrayList) this.game.cardViews.get(cardView.getSuit());
            if (arrayList.size() <= 0) {
                return false;
            }
            // Walks down from rank value minus 1 and reaches rank 1 only if each entry is played
            // or its name appears in the text of hand.toString(). For a rank 3 card, entries 2 and
            // 1 must both pass.
            for (int rank = cardView.getRank() - 1; rank > 0 && (((CardState) arrayList.get(rank)).played || this.hand.toString().contains(((CardState) arrayList.get(rank)).name)); rank--) {
                if (rank == 1) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Stricter form of isSafeToPlay: only cards already played count, so stronger cards held by
     * this seat do not help. A rank-1 card is always top, and an empty suit list gives false.
     */
    public final boolean isTopCard(CardView cardView) {
        if (cardView.getRank() != 1) {
            ArrayList arrayList = (ArrayList) this.game.cardViews.get(cardView.getSuit());
            if (arrayList.size() <= 0) {
                return false;
            }
            // For a rank 4 card, entries 3, 2 and 1 must all be marked played before the method
            // returns true.
            for (int rank = cardView.getRank() - 1; rank > 0 && ((CardState) arrayList.get(rank)).played; rank--) {
                if (rank == 1) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
