/*
 * Drives the AI turns and the end-of-deal step of a round, with the GameHolder's host cast to
 * Playing29Card. For each AI seat it checks that seat's hand in GameUtils.cacheMap and lets a
 * fresh CardStrategy choose a card. It records the card's param when it leads the trick, then
 * posts TaskRunnable 7, 8 or 9 to play it after a delay. Action 3 uses the round scores to choose
 * the next CardActionTask, then checks the balance against baseBet and moves the dealer on.
 */
package app.pellatix.ui;

import Playing29.Playing29Card;

import android.os.Message;
import android.view.View;

import app.achievement.GameUtils;
import app.cards.CardView;
import app.pellatix.callback.TaskRunnable;
import strategy.CardStrategy;
import ui.GameHolder;

import utility.GamePreferences;

/**
 * Runs one step of a 29 round on the handler's thread; action 0–2 plays a card for the right,
 * top and left seats, 3 closes a deal (a redeal, or the scorecard after the round), anything else
 * collects the boot for a new round.
 */
public final class CardPlayTask implements Runnable {
    public final GameHolder target;
    public final int action;

    public CardPlayTask(GameHolder target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        // d7 is the base delay in ms. It stays 200 unless a trump delay is looked up for the seat.
        int d7 = 200;
        switch (this.action) {
            case 0: {//for 2nd player
                Playing29Card i = ((Playing29Card) target.host);
                if (GameUtils.cacheMap.get(Playing29Card.SEAT_RIGHT).cards.size() > 0) {

                    // The trump-based delay is used only when doubling is off, a lead suit has
                    // been recorded and no seat is eliminated.
                    if (!i.doubleAllowed && i.selectedSuits.size() > 0 && !i.anyEliminated) {
                        d7 = Playing29Card.getTrumpDelay(i, Playing29Card.SEAT_RIGHT, GameUtils.cacheMap.get(Playing29Card.SEAT_RIGHT).cards);
                    }
                    // A new CardStrategy is built every turn from the seat's current hand, the
                    // doubling flag and the highest bidder, so it never works from an earlier
                    // hand.
                    i.cardStrategy = new CardStrategy(i,
                            Playing29Card.SEAT_RIGHT,
                            GameUtils.cacheMap.get(Playing29Card.SEAT_RIGHT).cards,
                            i.doubleAllowed,
                            i.highestBidSeat);

                    CardView cardView = i.cardStrategy.chooseCard();

                    String cards = cardView.getCardsParam();
                    // An empty seatCards means this card leads the trick, so its param goes to the
                    // front of selectedSuits.
                    if (i.seatCards.size() == 0) {
                        i.selectedSuits.add(0, cards);
                    }

                    if (i.handler != null) {
                        // The delay grows with selectedIndex times the speed setting, plus the
                        // base; for example index 2, factor 1.0 and base 200 give 402 ms.
                        i.handler.d(new TaskRunnable(7, this, cardView, false), (long) (i.selectedIndex
                                * GamePreferences.getSpeed() + d7));
                    }
                } else {
                    // When this seat has no cards left, message 37 to the active dialog takes the
                    // place of a play.
                    Message aMessage = new Message();
                    aMessage.what = 37;
                    Playing29Card.activeDialog.sendMessage(aMessage);
                }
                break;
            }

            case 1: {//for 3rd player
                Playing29Card i = ((Playing29Card) target.host);
                // Same steps as the right seat, using the top seat's hand and TaskRunnable code 8.
                if (GameUtils.cacheMap.get(Playing29Card.SEAT_TOP).cards.size() > 0) {

                    if (!i.doubleAllowed && i.selectedSuits.size() > 0 && !i.anyEliminated) {
                        d7 = Playing29Card.getTrumpDelay(i, Playing29Card.SEAT_TOP, GameUtils.cacheMap.get(Playing29Card.SEAT_TOP).cards);
                    }

                    i.cardStrategy = new CardStrategy(i,
                            Playing29Card.SEAT_TOP,
                            GameUtils.cacheMap.get(Playing29Card.SEAT_TOP).cards,
                            i.doubleAllowed,
                            i.highestBidSeat);

                    CardView cardView = i.cardStrategy.chooseCard();

                    String cards = cardView.getCardsParam();
                    if (i.seatCards.size() == 0) {
                        i.selectedSuits.add(0, cards);
                    }

                    if (i.handler != null) {
                        i.handler.d(new TaskRunnable(8, this, cardView, false), (long) (i.selectedIndex
                                * GamePreferences.getSpeed() + d7));
                    }
                } else {
                    Message aMessage = new Message();
                    aMessage.what = 37;
                    Playing29Card.activeDialog.sendMessage(aMessage);
                }
                break;
            }

            case 2: {//for 4th player
                Playing29Card i = ((Playing29Card) target.host);
                // Same steps again for the left seat, posting TaskRunnable code 9.
                if (GameUtils.cacheMap.get(Playing29Card.SEAT_LEFT).cards.size() > 0) {

                    if (!i.doubleAllowed && i.selectedSuits.size() > 0 && !i.anyEliminated) {
                        d7 = Playing29Card.getTrumpDelay(i, Playing29Card.SEAT_LEFT, GameUtils.cacheMap.get(Playing29Card.SEAT_LEFT).cards);
                    }

                    i.cardStrategy = new CardStrategy(i,
                            Playing29Card.SEAT_LEFT,
                            GameUtils.cacheMap.get(Playing29Card.SEAT_LEFT).cards,
                            i.doubleAllowed,
                            i.highestBidSeat);

                    CardView cardView = i.cardStrategy.chooseCard();

                    String cards = cardView.getCardsParam();
                    if (i.seatCards.size() == 0) {
                        i.selectedSuits.add(0, cards);
                    }

                    if (i.handler != null) {
                        i.handler.d(new TaskRunnable(9, this, cardView, false), (long) (i.selectedIndex
                                * GamePreferences.getSpeed() + d7));
                    }
                } else {
                    Message aMessage = new Message();
                    aMessage.what = 37;
                    Playing29Card.activeDialog.sendMessage(aMessage);
                }
                break;
            }

            case 3: {
                Playing29Card j = ((Playing29Card) target.host);
                Playing29Card pref = Playing29Card.activeInstance;
                j.resetTurn(-1);

                // redealPending is read before resetRound and the flag reset below, so the dealer
                // step at the end still knows whether this was a redeal.
                boolean isRestart = j.redealPending;
                // A score of 6 or more, or -6 or less, for either side takes this path. The point
                // cards are set up and marked covered, and CardActionTask 16 follows after 500 ms.
                // For example, scores 4 and -6 land here.
                if (j.userRoundScore >= 6 || j.userRoundScore <= -6
                        || j.opponentRoundScore >= 6 || j.opponentRoundScore <= -6) {

                    j.animating = false;
                    j.refreshOnUiThread();

                    j.setupPointCards();
                    j.pointCardCovered = true;
                    if (j.handler != null) {
                        j.handler.d(new CardActionTask(j, 16), 500);
                    }

                } else {

                    // Below that limit a redeal resets the round, clears the flag and schedules
                    // CardActionTask 17 after 3200 ms. A normal deal end schedules 18 after 500
                    // ms.
                    if (isRestart) {
                        j.resetRound();
                        j.redealPending = false;

                        if (j.handler != null) {
                            j.handler.d(new CardActionTask(j, 17), 3200);
                        }

                        // The countdown is shown on roundMessage only while the point card is not
                        // covered. The text is set empty before RoundCountDownTimer starts.
                        if (!j.pointCardCovered) {
                            j.roundMessage.bringToFront();
                            j.roundMessage.setVisibility(View.VISIBLE);

                            j.roundMessage.setText("");

                            new RoundCountDownTimer(j).start();
                        }

                    } else {

                        if (j.handler != null) {
                            j.handler.d(new CardActionTask(j, 18), 500);
                        }

                    }
                }

                long trumpX = GamePreferences.getCoins();
                // A balance below baseBet sends the player out through leaveTable with that
                // amount, and the dealer does not advance.
                if (trumpX < Playing29Card.baseBet) {
                    j.leaveTable(Playing29Card.baseBet);
                } else {
                    // The dealer, currentSeat, cycles through 0..3; bidRound is the seat after it,
                    // wrapping 3 to 0, and bidCount is the seat before bidRound. For example
                    // dealer 1 gives bidRound 2 and bidCount 1.
                    if (!isRestart) {
                        // A redeal keeps the same dealer and bidding seats.
                        if (j.currentSeat == 3) {
                            j.currentSeat = 0;
                        } else {
                            j.currentSeat += 1;
                        }

                        if (j.currentSeat == 3) {
                            j.bidRound = 0;
                        } else {
                            j.bidRound = j.currentSeat + 1;
                        }

                        if (j.bidRound == 0) {
                            j.bidCount = 3;
                        } else {
                            j.bidCount = j.bidRound - 1;
                        }
                    }

                }
                break;
            }
            // Any action above 3 shows the jackpot win.
            default: {
                Playing29Card j = ((Playing29Card) target.host);
                Playing29Card.showJackpotWin(j);
                break;
            }
        }
    }
}
