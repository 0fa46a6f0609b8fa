/*
 * Rearranges a player's card list against the cached hand in GameUtils.cacheMap. In mode 0, a
 * string from buildCardString is checked against the cached displayTag, and when it is newer and
 * group mode is off, its leading number reorders the cards. A cached hand of exactly four then
 * replaces the list with one index per cached card. Any other mode posts DispatchRunnable code 24
 * to the game's UI thread.
 */
package app.ui;

import com.dorlario.pellatix.Playing;
import com.dorlario.pellatix.Playing_MultiPlayer;

import app.achievement.GameUtils;
import app.cards.CardView;

import java.util.ArrayList;
import java.util.Collections;

import utility.GamePreferences;

public final class HandSortTask implements Runnable {

    public final Playing_MultiPlayer game;
    public final int playerIndex;
    /**
     * Raw list that is changed in place: it is reordered, and it may then be cleared and refilled
     * with Integer indices.
     */
    public final ArrayList cards;
    public final int mode;
    public HandSortTask(Playing_MultiPlayer game, int playerIndex, ArrayList cards, int mode) {
        this.mode = mode;
        this.game = game;
        this.playerIndex = playerIndex;
        this.cards = cards;
    }
    @Override
    public void run() {
        switch (mode){
            case 0:
                // Needs a cacheMap entry for playerIndex; an empty cached hand leaves cards
                // untouched.
                if (GameUtils.cacheMap.get(playerIndex).cards.size() > 0) {
                    String version = Playing_MultiPlayer.buildCardString(game, cards, GameUtils.cacheMap.get(playerIndex).cards);
                    if (!GamePreferences.isGroupMode() && GameUtils.cacheMap.get(playerIndex).displayTag != null && Playing.isVersionDifferent(version, GameUtils.cacheMap.get(playerIndex).displayTag) && Playing.isVersionGreater(version,GameUtils.cacheMap.get(playerIndex).displayTag)) {
                        // Reorder errors are caught and printed so that the four-card step still
                        // runs. For example, swapping positions 1 and 2 needs at least three
                        // cards, and a leading part that is not a number makes parseInt fail.
                        try {
                            // the leading number of the string picks how the cards are rearranged
                            switch (Integer.parseInt(version.split("-")[0])){
                                case 0:
                                    Collections.sort(cards);
                                    break;
                                case 1:
                                    Collections.swap(cards, 1, 2);
                                    break;
                                case 2:
                                    Collections.reverse(cards);
                                    break;
                                case 3:
                                    // For a leading number of 3, [a, b, c, d] is first reversed to
                                    // [d, c, b, a], then positions 1 and 2 are swapped, giving [d,
                                    // b, c, a].
                                    Collections.reverse(cards);
                                    Collections.swap(cards,1,2);
                                    break;
                                case 4:
                                    Collections.reverse(cards);
                                    Collections.swap(cards, 1, 2);
                                    break;
                                case 5:
                                    break;
                                default:
                                    Collections.reverse(cards);
                                    break;
                            }
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (GameUtils.cacheMap.get(playerIndex).cards.size() == 4){
                        cards.clear();
                        CardView.resetHandViews(game.discardPile2.get(playerIndex), playerIndex);
                        // The selected card goes back into the cached hand only when it is set and
                        // not already there, so it is never added twice.
                        if (GameUtils.cacheMap.get(playerIndex).selectedCard != null && !GameUtils.cacheMap.get(playerIndex).cards.contains(GameUtils.cacheMap.get(playerIndex).selectedCard)){
                            GameUtils.cacheMap.get(playerIndex).addCard(GameUtils.cacheMap.get(playerIndex).selectedCard);
                        }
                        CardView.setLastFourCard(playerIndex);
                        for (int i = 0; i < GameUtils.cacheMap.get(playerIndex).cards.size(); i++){
                            // cards now holds positions rather than card objects: with four cached
                            // cards it becomes [0, 1, 2, 3].
                            cards.add(i);
                        }
                    }

                }
                break;
            default:
                DispatchRunnable activityRunnable2 = new DispatchRunnable(this, 24);
                game.runOnUiThread(activityRunnable2);
                break;
        }
    }
}
