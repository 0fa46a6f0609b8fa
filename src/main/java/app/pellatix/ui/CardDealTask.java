/*
 * Runs one step of a deal on a Playing29Card, chosen by action. Action 0 reveals the trump card
 * for a seat, leaves only that seat flagged and posts a DispatchRunnable after 600 ms. Action 1
 * sweeps every card in seatCards toward the seat's container and hangs a CardAnimatorListener on
 * the last animator. Any other action clears seatCards, then either queues the next bidding step
 * on the game handler or sends message 37 to the active dialog. State is shared through the
 * Playing29Card fields and GameUtils.cacheMap.
 */
package app.pellatix.ui;

import Playing29.Playing29Card;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.achievement.GameUtils;
import app.core.DispatchRunnable;

import java.util.ArrayList;
import java.util.List;

import utility.GamePreferences;

public final class CardDealTask implements Runnable {
    public final Playing29Card card;
    public final int seat;
    public final int action;

    public CardDealTask(Playing29Card card, int seat, int action) {
        this.action = action;
        this.card = card;
        this.seat = seat;
    }

    @Override
    public final void run() {
        int s = this.action;
        int seat = this.seat;
        Playing29Card instance = this.card;
        switch (s) {

            case 0: {
                // new Handler() binds to the calling thread's Looper, so this branch must run on a
                // thread that has one. The DispatchRunnable is posted first but runs 600 ms later,
                // after the fields below are set.
                Handler handler = new Handler();
                handler.postDelayed(new DispatchRunnable(this, 12), 600);
                instance.firstTimeEnter = false;
                instance.delayMillis = Playing29Card.revealTrumpCard(instance, seat);
                instance.doubleAllowed = true;
                // resetSeatFlags followed by this assignment leaves exactly one seat flagged, the
                // given one.
                instance.resetSeatFlags();
                instance.seatFlags[seat] = true;
                break;
            }

            case 1: {
                instance.resetTurn(-1);
                final int[] flatmatePosition = new int[2];
                // The seat container's window location is read once and used as the shared target.
                // Every card slides from its own x and y to that point and shrinks to 30% on the
                // way.
                GameUtils.cacheMap.get(seat).container.getLocationInWindow(flatmatePosition);
                List<Animator> list = new ArrayList<>();

                for (Integer cards : instance.seatCards.keySet()) {
                    PropertyValuesHolder holder = PropertyValuesHolder.ofFloat(View.X, instance.seatCards.get(cards).getX(), flatmatePosition[0]);

                    PropertyValuesHolder holder2 = PropertyValuesHolder.ofFloat(View.Y, instance.seatCards.get(cards).getY(), flatmatePosition[1]);

                    PropertyValuesHolder holder4 = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.3f);
                    PropertyValuesHolder holder5 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.3f);
                    PropertyValuesHolder holder6;

                    // Fade timing depends on the seat. For seat 3 the seven alpha keyframes stay
                    // at 1 up to four sixths of the duration, then drop to 0 by five sixths. Seat
                    // 0 holds full opacity for the first half. Other seats fade evenly.
                    if (seat == 3) {
                        holder6 = PropertyValuesHolder.ofFloat(View.ALPHA, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 0f, 0.0F);
                    } else if (seat == 0) {
                        holder6 = PropertyValuesHolder.ofFloat(View.ALPHA, 1.0F, 1.0F, 0.0F);
                    } else {
                        holder6 = PropertyValuesHolder.ofFloat(View.ALPHA, 1.0F, 0.0F);
                    }

                    // The default rotation turns back to 0 and is replaced per seat and card key.
                    // Within each seat the end angles agree modulo 360 (180 and -180, -270 and 90,
                    // 270 and -90), so cards land the same way up while spinning in different
                    // directions. For seat 1 key 2, a start rotation of 45 becomes -315 and turns
                    // to 90. A seat outside 0 to 3 keeps the default.
                    PropertyValuesHolder holder3 = PropertyValuesHolder.ofFloat(View.ROTATION, instance.seatCards.get(cards).getRotation(), 0.0F);
                    if (seat == 0 || seat == 2) {
                        if (cards != 0 && cards != 3) {
                            holder3 = PropertyValuesHolder.ofFloat(View.ROTATION, instance.seatCards.get(cards).getRotation(), 180);
                        } else {
                            holder3 = PropertyValuesHolder.ofFloat(View.ROTATION, instance.seatCards.get(cards).getRotation(), -180);
                        }
                    } else if (seat == 1) {

                        if (cards == 0) {
                            holder3 = PropertyValuesHolder.ofFloat(View.ROTATION, instance.seatCards.get(cards).getRotation(), -270);
                        } else if (cards == 2) {
                            holder3 = PropertyValuesHolder.ofFloat(View.ROTATION, instance.seatCards.get(cards).getRotation() - 360, 90f);
                        } else {
                            holder3 = PropertyValuesHolder.ofFloat(View.ROTATION, instance.seatCards.get(cards).getRotation(), 90);
                        }
                    } else if (seat == 3) {
                        if (cards == 2) {
                            holder3 = PropertyValuesHolder.ofFloat(View.ROTATION, instance.seatCards.get(cards).getRotation(), 270);
                        } else {
                            holder3 = PropertyValuesHolder.ofFloat(View.ROTATION, instance.seatCards.get(cards).getRotation(), -90);
                        }
                    }

                    ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(instance.seatCards.get(cards), holder, holder2, holder3, holder6, holder4, holder5);
                    // Duration scales with the speed setting: 600 ms times the factor.
                    animator.setDuration((long) (600 * GamePreferences.getSpeed()));
                    list.add(animator);
                }

                // All animators share one duration and start together, so the last one ending
                // marks the end of the sweep. Only it gets the listener, so the follow-up fires
                // once. With an empty seatCards nothing animates and no listener runs.
                if (list.size() > 0) {
                    ((ObjectAnimator) list.get(
                            (list.size() - 1)))
                            .addListener(new CardAnimatorListener(instance,
                                    seat,
                                    0));

                }

                for (Animator animator : list) {
                    ((ObjectAnimator) animator).start();

                }
                break;
            }

            default: {
                instance.seatCards.clear();
                // Play goes on only if three things hold. The deck must not hold all 52 cards. At
                // least one seat hand must be non-empty or a seat must be eliminated. And it must
                // not be the case of an eliminated seat together with dealerSeat 1.
                if (instance.cards.size() != 52 && (GameUtils.cacheMap.get(0).cards.size() != 0 || GameUtils.cacheMap.get(Playing29Card.SEAT_TOP).cards.size() != 0 || instance.anyEliminated || GameUtils.cacheMap.get(Playing29Card.SEAT_LEFT).cards.size()
                        != 0 || GameUtils.cacheMap.get(Playing29Card.SEAT_RIGHT).cards.size() != 0) && (!instance.anyEliminated || instance.dealerSeat != 1)) {

                    // bidCount becomes the seat before seat, wrapping 0 to 3. For example, seat 2
                    // gives 1 and seat 0 gives 3.
                    instance.bidRound = seat;
                    if (seat == 0) {
                        instance.bidCount = 3;
                    } else {
                        instance.bidCount = seat - 1;
                    }
                    // The next bidding step runs 100 ms later. With no handler nothing is
                    // scheduled.
                    if (instance.handler != null) {
                        instance.handler.d(new UiTaskRunner(this, 0),
                                100);
                    }

                } else {

                    // When play cannot go on, message 37 goes to the active dialog in place of the
                    // next step.
                    Message aMessage = new Message();
                    aMessage.what = 37;
                    Playing29Card.activeDialog.sendMessage(aMessage);
                }
                break;
            }
        }
    }
}
