/*
 * Handles touches on card views and on a popup, with the behaviour chosen by mode. Mode 0 plays a
 * card in the Playing29Card game on release. Modes 1 and 2 let the local player drag a card along
 * the hand in Playing and Playing_MultiPlayer, swapping it with a neighbour whenever its centre
 * passes that neighbour's slot centre. Any other mode times a press on a popup. The drag modes
 * share state across events: ACTION_DOWN sets a flag and the last index, each ACTION_MOVE updates
 * the dragged index, and release resets the flag. The hand is the cards list of the PlayerData
 * under key 0 in GameUtils.cacheMap, which each drag step reads and reorders.
 */
package app.pellatix.ui;

import Playing29.Playing29Card;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import app.achievement.GameUtils;
import app.cards.CardView;
import app.cards.PlayerData;
import app.widget.DelayedDismissTask;
import app.widget.PopupHoldController;

import com.dorlario.pellatix.Playing;
import com.dorlario.pellatix.Playing_MultiPlayer;

import java.util.ArrayList;
import java.util.Collections;

public final class SystemUiListener2 implements View.OnTouchListener {
    /**
     * Picks the branch and fixes the type of target: Playing29Card for 0, Playing for 1,
     * Playing_MultiPlayer for 2 and PopupHoldController otherwise.
     */
    public final int mode;
    public final Object target;

    public SystemUiListener2(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0: {
                Playing29Card playing29Card = (Playing29Card) this.target;
                CardView cardView = (CardView) view;
                // When history is unavailable or the card is not clickable, the event is left
                // unconsumed for the view's own handling.
                if (!playing29Card.historyAvailable || !cardView.isClickable()) {
                    return false;
                }
                // Only ACTION_UP plays the card. Other actions are still consumed, so the view's
                // own onTouchEvent does not run for them.
                if (motionEvent.getActionMasked() == 1) {
                    // The card's toString() serves as its label. When no card is on the seats yet,
                    // the label is stored at the front of selectedSuits before the card is placed
                    // in seat 0.
                    String cardLabel = view.toString();
                    playing29Card.updatePlayableCards(3);
                    // This empty check runs after updatePlayableCards(3), so it sees seatCards as
                    // that call left it.
                    if (playing29Card.seatCards.size() == 0) {
                        playing29Card.selectedSuits.add(0, cardLabel);
                    }
                    Playing29Card.addCardToSeat(playing29Card, 0, cardView);
                }
                return true;
            }
            case 1: {
                Playing playing = (Playing) this.target;
                CardView touchedCard = (CardView) view;
                // The boxed key 0 is reused for every cacheMap lookup in this branch.
                Integer localPlayer = 0;
                // The value stays -1 when no card in the hand matches both the rank and the suit
                // of the touched view. Such a card still follows the finger but is never swapped,
                // because the swap step needs an index of 0 or more.
                int cardIndex = -1;
                int position = 0;
                // find the touched card in the local player's hand
                while (true) {
                    if (position >= ((PlayerData) GameUtils.cacheMap.get(localPlayer)).cards.size()) {
                        break;
                    } else if (touchedCard.getRank() == ((CardView) ((PlayerData) GameUtils.cacheMap.get(localPlayer)).cards.get(position)).getRank() && touchedCard.getSuitInt() == ((CardView) ((PlayerData) GameUtils.cacheMap.get(localPlayer)).cards.get(position)).getSuitInt()) {
                        cardIndex = position;
                        break;
                    } else {
                        position++;
                    }
                }
                playing.dragIndex = cardIndex;
                try {
                    switch (motionEvent.getActionMasked()) {
                        // ACTION_DOWN: the first press sets cardsDealt and records the last index
                        // of the hand. A down event while cardsDealt is already set returns false.
                        // After the break, the down event is also positioned like a move.
                        case 0:
                            if (!playing.cardsDealt) {
                                playing.cardsDealt = true;
                                playing.cardsPerHand = ((PlayerData) GameUtils.cacheMap.get(localPlayer)).cards.size() - 1;
                                break;
                            } else {
                                return false;
                            }
                        // Release, cancel and outside all end the drag. The flag clears,
                        // moveCardToSlot runs for each index in the list's new order, and
                        // runAndWait follows.
                        case 1:
                        case 3:
                        case 4:
                            playing.cardsDealt = false;
                            for (int slot = 0; slot < ((PlayerData) GameUtils.cacheMap.get(localPlayer)).cards.size(); slot++) {
                                Playing.moveCardToSlot(playing, slot);
                            }
                            playing.runAndWait();
                            return true;
                        // ACTION_MOVE falls through to the positioning code below, and any other
                        // action is consumed with no effect.
                        case 2:
                            break;
                        default:
                            return true;
                    }
                    // Slot positions for the current hand size. Each bound below adds half the
                    // card's width to one of these.
                    float[] computeCardPositions = playing.computeCardPositions(((PlayerData) GameUtils.cacheMap.get(localPlayer)).cards.size());
                    int selected = playing.dragIndex;
                    // Neighbours are fixed from dragIndex at the start of the event. A swap moves
                    // dragIndex by one, and the next move event recomputes the neighbours.
                    playing.handCount = selected + 1;
                    playing.lastSeat = selected - 1;
                    // From raw screen coordinates, the card is centred horizontally on the finger
                    // and its top is placed 90% of its height above the finger, less
                    // getTopOffset().
                    view.setX(motionEvent.getRawX() - (view.getWidth() / 2));
                    view.setY((motionEvent.getRawY() - playing.getTopOffset()) - (view.getHeight() * 0.9f));
                    view.bringToFront();
                    float centerX = view.getX() + (view.getWidth() / 2);
                    // centers of the neighbouring slots; crossing one swaps the cards
                    float leftBound = 0.0f;
                    float rightBound;
                    // The first card has no left neighbour, so leftBound stays 0 and only
                    // rightBound, taken from slot 1, is used.
                    if (playing.dragIndex == 0) {
                        rightBound = computeCardPositions[1] + (view.getWidth() / 2);
                    } else {
                        rightBound = 0.0f;
                    }
                    int lastSlot = playing.cardsPerHand;
                    // The last card has no right neighbour, so rightBound stays 0 and only
                    // leftBound, taken from slot cardsPerHand - 1, is used.
                    if (playing.dragIndex == lastSlot) {
                        leftBound = computeCardPositions[lastSlot - 1] + (view.getWidth() / 2);
                    }
                    int nextSlot = playing.handCount;
                    // Middle cards take both bounds, from slots dragIndex + 1 and dragIndex - 1.
                    // Example with 5 cards (cardsPerHand 4) and index 2 dragged: the bounds are
                    // positions[1] + w/2 and positions[3] + w/2. Once centerX passes the right
                    // one, cards 2 and 3 swap, dragIndex becomes 3, and the next move uses slots 2
                    // and 4.
                    if (nextSlot <= playing.cardsPerHand && playing.dragIndex != 0) {
                        rightBound = computeCardPositions[nextSlot] + (view.getWidth() / 2);
                    }
                    int previousSlot = playing.lastSeat;
                    if (previousSlot >= 0 && playing.dragIndex != playing.cardsPerHand) {
                        leftBound = computeCardPositions[previousSlot] + (view.getWidth() / 2);
                    }
                    int current = playing.dragIndex;
                    if (current >= 0) {
                        int last = playing.cardsPerHand;
                        if (current <= last) {
                            // End cards always take this branch, where only the bound toward their
                            // single neighbour is tested. A middle card enters it only while it
                            // lies between its bounds, and then nothing changes.
                            if ((centerX > leftBound && centerX < rightBound) || current == 0 || current == last) {
                                if (current == 0) {
                                    if (centerX > rightBound) {
                                        // Dragging the first card right past the slot 1 bound
                                        // animates and swaps the first two cards, and the drag
                                        // follows the card to index 1.
                                        Playing.animateCardToSlot(playing, 0, 1);
                                        Collections.swap(((PlayerData) GameUtils.cacheMap.get(localPlayer)).cards, 0, 1);
                                        playing.dragIndex++;
                                    }
                                } else if (current == last && centerX < leftBound) {
                                    view.bringToFront();
                                    int fromSlot = playing.cardsPerHand;
                                    Playing.animateCardToSlot(playing, fromSlot, fromSlot - 1);
                                    ArrayList cards = ((PlayerData) GameUtils.cacheMap.get(localPlayer)).cards;
                                    int swapFrom = playing.cardsPerHand;
                                    Collections.swap(cards, swapFrom, swapFrom - 1);
                                    playing.dragIndex--;
                                }
                            } else {
                                // Left of leftBound: the card swaps with the previous one and the
                                // drag follows it down one index.
                                if (centerX < leftBound) {
                                    view.bringToFront();
                                    Playing.animateCardToSlot(playing, playing.dragIndex, playing.lastSeat);
                                    ArrayList cards = ((PlayerData) GameUtils.cacheMap.get(localPlayer)).cards;
                                    int moved = playing.dragIndex;
                                    Collections.swap(cards, moved - 1, moved);
                                    playing.dragIndex--;
                                }
                                // Right of rightBound: the card swaps with the next one and the
                                // drag follows it up one index.
                                if (centerX > rightBound) {
                                    Playing.animateCardToSlot(playing, playing.dragIndex, playing.handCount);
                                    ArrayList cards = ((PlayerData) GameUtils.cacheMap.get(localPlayer)).cards;
                                    int moved = playing.dragIndex;
                                    Collections.swap(cards, moved, moved + 1);
                                    playing.dragIndex++;
                                }
                            }
                            // Runs after every event whose index is in range, whether or not a
                            // swap happened.
                            playing.arrangeGroups();
                        }
                    }
                } catch (Exception e) {
                    playing.animateCardsIn(300);
                    e.printStackTrace();
                }
                return true;
            }
            case 2: {
                // Differences from mode 1: the Y offset comes from getStatusBarHeight(), release
                // makes no runAndWait call, and failures call animateDealtCards(300).
                Playing_MultiPlayer playing_MultiPlayer = (Playing_MultiPlayer) this.target;
                CardView touchedCard = (CardView) view;
                Integer localPlayer = 0;
                int cardIndex = -1;
                int position = 0;
                // find the touched card in the local player's hand
                while (true) {
                    if (position >= ((PlayerData) GameUtils.cacheMap.get(localPlayer)).cards.size()) {
                        break;
                    } else if (touchedCard.getRank() == ((CardView) ((PlayerData) GameUtils.cacheMap.get(localPlayer)).cards.get(position)).getRank() && touchedCard.getSuitInt() == ((CardView) ((PlayerData) GameUtils.cacheMap.get(localPlayer)).cards.get(position)).getSuitInt()) {
                        cardIndex = position;
                        break;
                    } else {
                        position++;
                    }
                }
                // This branch mirrors mode 1 for Playing_MultiPlayer. Here selectedIndex is the
                // selected card index, sortPending is the drag flag, maxCards is the last index,
                // and dealIndex and lastSeat are the right and left neighbours.
                playing_MultiPlayer.selectedIndex = cardIndex;
                try {
                    switch (motionEvent.getActionMasked()) {
                        case 0:
                            if (!playing_MultiPlayer.sortPending) {
                                playing_MultiPlayer.sortPending = true;
                                playing_MultiPlayer.maxCards = ((PlayerData) GameUtils.cacheMap.get(localPlayer)).cards.size() - 1;
                                break;
                            } else {
                                return false;
                            }
                        case 1:
                        case 3:
                        case 4:
                            // Release moves each card to its position in the list's current order.
                            playing_MultiPlayer.sortPending = false;
                            for (int slot = 0; slot < ((PlayerData) GameUtils.cacheMap.get(localPlayer)).cards.size(); slot++) {
                                Playing_MultiPlayer.moveCardToPosition(playing_MultiPlayer, slot);
                            }
                            return true;
                        case 2:
                            break;
                        default:
                            return true;
                    }
                    float[] computeCardPositions = playing_MultiPlayer.computeCardPositions(((PlayerData) GameUtils.cacheMap.get(localPlayer)).cards.size());
                    int selected = playing_MultiPlayer.selectedIndex;
                    playing_MultiPlayer.dealIndex = selected + 1;
                    playing_MultiPlayer.lastSeat = selected - 1;
                    view.setX(motionEvent.getRawX() - (view.getWidth() / 2));
                    view.setY((motionEvent.getRawY() - playing_MultiPlayer.getStatusBarHeight()) - (view.getHeight() * 0.9f));
                    view.bringToFront();
                    float centerX = view.getX() + (view.getWidth() / 2);
                    // centers of the neighbouring slots; crossing one swaps the cards
                    float leftBound = 0.0f;
                    float rightBound;
                    if (playing_MultiPlayer.selectedIndex == 0) {
                        rightBound = computeCardPositions[1] + (view.getWidth() / 2);
                    } else {
                        rightBound = 0.0f;
                    }
                    int lastSlot = playing_MultiPlayer.maxCards;
                    if (playing_MultiPlayer.selectedIndex == lastSlot) {
                        leftBound = computeCardPositions[lastSlot - 1] + (view.getWidth() / 2);
                    }
                    int nextSlot = playing_MultiPlayer.dealIndex;
                    if (nextSlot <= playing_MultiPlayer.maxCards && playing_MultiPlayer.selectedIndex != 0) {
                        rightBound = computeCardPositions[nextSlot] + (view.getWidth() / 2);
                    }
                    int previousSlot = playing_MultiPlayer.lastSeat;
                    if (previousSlot >= 0 && playing_MultiPlayer.selectedIndex != playing_MultiPlayer.maxCards) {
                        leftBound = computeCardPositions[previousSlot] + (view.getWidth() / 2);
                    }
                    int current = playing_MultiPlayer.selectedIndex;
                    if (current >= 0) {
                        int last = playing_MultiPlayer.maxCards;
                        if (current <= last) {
                            // As in mode 1, end cards test only the bound toward their single
                            // neighbour, and a middle card between its bounds stays put.
                            if ((centerX > leftBound && centerX < rightBound) || current == 0 || current == last) {
                                if (current == 0) {
                                    if (centerX > rightBound) {
                                        Playing_MultiPlayer.animateCardToSlot(playing_MultiPlayer, 0, 1);
                                        Collections.swap(((PlayerData) GameUtils.cacheMap.get(localPlayer)).cards, 0, 1);
                                        playing_MultiPlayer.selectedIndex++;
                                    }
                                } else if (current == last && centerX < leftBound) {
                                    view.bringToFront();
                                    int fromSlot = playing_MultiPlayer.maxCards;
                                    Playing_MultiPlayer.animateCardToSlot(playing_MultiPlayer, fromSlot, fromSlot - 1);
                                    ArrayList cards = ((PlayerData) GameUtils.cacheMap.get(localPlayer)).cards;
                                    int swapFrom = playing_MultiPlayer.maxCards;
                                    Collections.swap(cards, swapFrom, swapFrom - 1);
                                    playing_MultiPlayer.selectedIndex--;
                                }
                            } else {
                                if (centerX < leftBound) {
                                    view.bringToFront();
                                    Playing_MultiPlayer.animateCardToSlot(playing_MultiPlayer, playing_MultiPlayer.selectedIndex, playing_MultiPlayer.lastSeat);
                                    ArrayList cards = ((PlayerData) GameUtils.cacheMap.get(localPlayer)).cards;
                                    int moved = playing_MultiPlayer.selectedIndex;
                                    Collections.swap(cards, moved - 1, moved);
                                    playing_MultiPlayer.selectedIndex--;
                                }
                                if (centerX > rightBound) {
                                    Playing_MultiPlayer.animateCardToSlot(playing_MultiPlayer, playing_MultiPlayer.selectedIndex, playing_MultiPlayer.dealIndex);
                                    ArrayList cards = ((PlayerData) GameUtils.cacheMap.get(localPlayer)).cards;
                                    int moved = playing_MultiPlayer.selectedIndex;
                                    Collections.swap(cards, moved, moved + 1);
                                    playing_MultiPlayer.selectedIndex++;
                                }
                            }
                            playing_MultiPlayer.arrangeGroups();
                        }
                    }
                } catch (Exception e) {
                    playing_MultiPlayer.animateDealtCards(300);
                    e.printStackTrace();
                }
                return true;
            }
            default: {
                // Default mode: the controller's task, handler and popup are read fresh on every
                // event.
                PopupHoldController controller = (PopupHoldController) this.target;
                DelayedDismissTask dismissTask = controller.dismissTask;
                Handler handler = controller.handler;
                PopupWindow popup = controller.popup;
                int action = motionEvent.getAction();
                // These coordinates are relative to the touched view but are compared with the
                // popup's size, so a press counts as inside when it falls within a popup-sized box
                // at the view's origin.
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                // a press inside the showing popup schedules the task, a release cancels it
                if (action == 0 && popup != null && popup.isShowing() && x >= 0 && x < popup.getWidth() && y >= 0
                        && y < popup.getHeight()) {
                    handler.postDelayed(dismissTask, 250L);
                } else if (action == 1) {
                    handler.removeCallbacks(dismissTask);
                }
                // Always returns false, so the view still handles the touch itself.
                return false;
            }
        }
    }
}
