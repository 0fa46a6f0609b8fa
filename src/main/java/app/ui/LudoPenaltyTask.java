/*
 * Deducts the bonus from one seat's player. If that seat is the last one, the turn goes back to
 * seat 0 and a turn message is sent.
 */
package app.ui;

import app.achievement.SaveManager;
import app.ludo.Player;
import com.dorlario.pellatix.PlayingLudo;

import java.util.HashMap;

public final class LudoPenaltyTask extends SaveManager {

    public final PlayingLudo ludo;
    public final int playerIndex;

    public LudoPenaltyTask(PlayingLudo ludo , int index) {
        this.ludo = ludo;
        this.playerIndex = index;
    }

    @Override
    public final void clear() {
        final HashMap seats = PlayingLudo.seats;
        final Player foundPlayer = (Player) seats.get(this.playerIndex);
        final PlayingLudo la = this.ludo;
        // Math.abs makes this always a deduction: a bonusValue of 50 or of -50 both remove 50.
        foundPlayer.addWinnings(-Math.abs(la.bonusValue.longValue()));
        // With four entries in seats, only playerIndex 3 triggers this reset.
        if (PlayingLudo.seats.size() - 1 == this.playerIndex) {
            la.currentSeat = 0;
            if (PlayingLudo.playerCount == 2) {
                la.lastSeat = 1;
            } else {
                la.lastSeat = 3;
            }
            la.sendTurnMessage(false);
        }
    }
}
