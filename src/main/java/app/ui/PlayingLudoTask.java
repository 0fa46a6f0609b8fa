/*
 * Runs a turn step for the Ludo game held by a TurnCheckTask. Mode 0 advances to the next seat and
 * then sends the turn message. Any other mode lets an AiPlayer pick a piece for the host's seat
 * and clicks that piece.
 */
package app.ui;

import com.dorlario.pellatix.PlayingLudo;

import app.ludo.KukariView;
import app.ludo.Player;
import app.ludo.ai.AiPlayer;

public final class PlayingLudoTask implements Runnable {

    public final TurnCheckTask host;
    public final int mode;
    public PlayingLudoTask(TurnCheckTask host, int mode) {

        this.mode =mode;
        this.host = host;
    }

    @Override
    public void run() {
        switch (mode){
            case 0:
                final PlayingLudo game = host.game;
                final PlayingLudo game1 = PlayingLudo.instance;
                game.advanceSeat();
                game.sendTurnMessage(false);
                break;
            default:
                final PlayingLudo activeGame = host.game;
                AiPlayer helper = new AiPlayer();
                helper.steps = 0;
                final int seatIndex = host.playerIndex;
                helper.owner = activeGame;
                helper.playerIndex = seatIndex;
                // chooseMove() must return a valid index into that seat's pieces. Clicking the
                // view sends the move through the same path as a player's tap.
                int selectedKukariIndex = helper.chooseMove();
                Player activeSeat = PlayingLudo.seats.get(seatIndex);
                KukariView seatKukari = (KukariView) activeSeat.pieces.get(selectedKukariIndex);
                seatKukari.performClick();
                break;
        }
    }
}
