/*
 * Handles the start and end of card animations on a Playing29Card table. Kind 0 resumes the
 * current card's animation. Kind 1 puts the picked card into seat 0's hand at its sorted place,
 * saves the trump suit letter, deals with 500 and reveals trump. Kind 2 raises the highest
 * bidder's container when the animation starts, then deals with 300 when it ends. Any other kind
 * completes the current card's animation. Cancel and repeat events are ignored.
 */
package app.pellatix.ui;

import Playing29.Playing29Card;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import app.achievement.GameUtils;
import app.cards.CardView;

import com.dorlario.pellatix.R;

import java.util.ArrayList;
import java.util.Collections;

import utility.GamePreferences;

public final class CardAnimListener implements Animator.AnimatorListener {
    public final Playing29Card card;
    /**
     * kind selects the branch in both callbacks. Only 0, 1 and 2 have their own end branches, and
     * only 2 acts on start.
     */
    public final int kind;

    public CardAnimListener(Playing29Card card, int kind) {
        this.kind = kind;
        this.card = card;
    }

    private void doNothingA(Animator animator) {
    }

    private void doNothingB(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    private void doNothingC(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Only kind 2 reacts to the start. Every other kind returns without changes.
        switch (this.kind) {


            case 2: {

                final Playing29Card j = this.card;
                // The center card is shown while the bottom card view and the animated icon are
                // hidden, so only the moving card is visible during the animation.
                j.centerCardView.setVisibility(View.VISIBLE);
                j.bottomCardView.setVisibility(View.INVISIBLE);
                j.animatedIcon.setVisibility(View.INVISIBLE);
                // highestBidSeat picks which seat container is raised above its siblings. The
                // left, right and top containers are also invalidated so they redraw. A value
                // matching none of the four seats leaves the z-order unchanged.
                int trumpSplitChar = j.highestBidSeat;
                Playing29Card pref = Playing29Card.activeInstance;
                if (trumpSplitChar == 0) {
                    j.bottomUserContainer.bringToFront();
                } else if (trumpSplitChar == Playing29Card.SEAT_LEFT) {
                    j.leftUserContainer.bringToFront();
                    j.leftUserContainer.invalidate();
                } else if (trumpSplitChar == Playing29Card.SEAT_RIGHT) {
                    j.rightUserContainer.bringToFront();
                    j.rightUserContainer.invalidate();
                } else if (trumpSplitChar == Playing29Card.SEAT_TOP) {
                    j.topUserContainer.bringToFront();
                    j.topUserContainer.invalidate();
                }
                return;
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        final Playing29Card playing29Card = this.card;

        switch (this.kind) {

            case 0:
                Integer systemCardSuit = 0;
                // Nothing happens on this end event unless playerCount is 0.
                if (playing29Card.playerCount == systemCardSuit) {
                    playing29Card.currentCard.continueAnimation();
                }
                return;

            case 1:
                Integer systemCardSuit1 = 0;
                if (playing29Card.playerCount == systemCardSuit1) {
                    // currentCard is taken out of its parent so it no longer shows. A null card,
                    // or one with no parent, is skipped.
                    if (playing29Card.currentCard != null && playing29Card.currentCard.getParent() != null) {
                        ((ViewGroup) playing29Card.currentCard.getParent()).removeView(playing29Card.currentCard);
                    }


                    // A fresh CardView for selectedCard gets the shared touch handler and starts
                    // at the pile's position.
                    CardView v = playing29Card.createCardView(playing29Card.selectedCard);
                    v.setOnTouchListener(playing29Card.cardTouchHandler);
                    v.setClickable(true);
                    v.setX((float) playing29Card.findViewById(R.id.ivPile).getX());
                    v.setY((float) playing29Card.findViewById(R.id.ivPile).getY());
                    // The insert index comes from sorting a copy of seat 0's hand with the new
                    // view added and reading the view's position. For example, if the copy sorts
                    // to [A, B, v, C], v goes in at index 2 of the real list. This needs the cards
                    // to be Comparable. The real list is not re-sorted, so its other cards keep
                    // their order.
                    ArrayList cardList = GameUtils.cacheMap.get(systemCardSuit1).cards;
                    ArrayList sorted = new ArrayList<>();
                    sorted.addAll(cardList);
                    Collections.sort(sorted);
                    sorted.add(v);
                    Collections.sort(sorted);
                    int i = sorted.indexOf(v);

                    GameUtils.cacheMap.get(systemCardSuit1).cards.add(i, v);



                }

                // cardSuitIndex 2, 1, 0 and 3 are stored as the letters l, f, c and k. Any other
                // index leaves the stored trump suit unchanged.
                int suitIndex = playing29Card.cardSuitIndex;
                if (suitIndex == 2) {
                    GamePreferences.setTrumpSuit("l");
                } else if (suitIndex == 1) {
                    GamePreferences.setTrumpSuit("f");
                } else if (suitIndex == 0) {
                    GamePreferences.setTrumpSuit("c");
                } else if (suitIndex == 3) {
                    GamePreferences.setTrumpSuit("k");
                }
                playing29Card.animateDealCards(500);

                playing29Card.bottomCardView.setBackgroundResource(Playing29Card.getCardBackResource(true));

                Playing29Card.revealTrump(playing29Card);
                return;


            case 2: {
                Playing29Card j = this.card;
                Playing29Card pref = Playing29Card.activeInstance;
                // Kind 2 deals with 300 instead of 500 and shows the bottom card back again,
                // undoing the hide done when the animation started.
                j.animateDealCards(300);

                j.bottomCardView.setVisibility(View.VISIBLE);

                j.bottomCardView.setBackgroundResource(Playing29Card.getCardBackResource(true));

                j.bottomUserContainer.bringToFront();
                break;
            }

            default:
                // Every kind other than 0, 1 and 2 completes the current card's animation, so
                // currentCard must be non-null here.
                playing29Card.currentCard.completeAnimation();
                break;
        }

    }

    private void doNothingK(Animator animator) {
    }

    private void doNothingJ(Animator animator) {
    }

    private void doNothingI(Animator animator) {
    }

    private void doNothingH(Animator animator) {
    }

    private void doNothingG(Animator animator) {
    }

    private void doNothingF(Animator animator) {
    }

    private void doNothingE(Animator animator) {
    }

    private void doNothingD(Animator animator) {
    }
}
