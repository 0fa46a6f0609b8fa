package androidx.emoji2.text;

import android.animation.ObjectAnimator;
import android.view.View;

import Playing29.Playing29Card;

import com.dorlario.pellatix.PlayingLudo;
import com.dorlario.pellatix.Playing_MultiPlayer;

import app.ludo.KukariView;
import app.ludo.Player;

/**
 * A delayed step of a table, chosen by kind:
 * <ul>
 * <li>1: the 29 Card round is recorded; the scorecard opens, with the jackpot tray when a score
 * reached 6 either way.</li>
 * <li>2: the user's roll has one possible move (one piece, or all movable pieces on one cell); it
 * is made for them unless they tapped the piece first.</li>
 * <li>3 and 4: the user chooses among several pieces; the movable pieces pulse three times to
 * show which can move (3 after a six, 4 otherwise).</li>
 * <li>5: the multiplayer hand is sorted; the cards are arranged into their groups again.</li>
 * </ul>
 */
public final class o_2 implements Runnable {
    public final int kind;

    public o_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            // The step is delayed, so the table may be gone or closing by the time it runs.
            case 1: {
                Playing29Card game = Playing29Card.activeInstance;
                if (game == null || game.isFinishing()) {
                    return;
                }
                // Scores of 6 or more and of -6 or less both open the jackpot tray; 5 and -5 do
                // not.
                boolean jackpot = game.userRoundScore >= 6 || game.userRoundScore <= -6
                        || game.opponentRoundScore >= 6 || game.opponentRoundScore <= -6;
                Playing29Card.showResultDialog(game, jackpot);
                return;
            }
            case 2: {
                // Seat 0 is the user.
                Player user = (Player) PlayingLudo.seats.get(0);
                // A tap on the piece in the meantime has made the move already.
                if (!user.stackedPieces.isEmpty()) {
                    ((KukariView) user.stackedPieces.get(0)).performClick();
                }
                return;
            }
            case 3:
            case 4: {
                Player user = (Player) PlayingLudo.seats.get(0);
                for (int i = 0; i < user.stackedPieces.size(); i++) {
                    View piece = (View) user.stackedPieces.get(i);
                    // Raised first so the pulse is drawn above any piece it overlaps.
                    piece.bringToFront();
                    // 1.0 to 1.2 and back in 500 ms; repeat count 2 gives three pulses, 1.5 s in
                    // all.
                    ObjectAnimator pulseX = ObjectAnimator.ofFloat(piece, View.SCALE_X, 1.0f, 1.2f, 1.0f);
                    ObjectAnimator pulseY = ObjectAnimator.ofFloat(piece, View.SCALE_Y, 1.0f, 1.2f, 1.0f);
                    pulseX.setDuration(500);
                    pulseY.setDuration(500);
                    pulseX.setRepeatCount(2);
                    pulseY.setRepeatCount(2);
                    pulseX.start();
                    pulseY.start();
                }
                return;
            }
            // Kind 5 and any other kind; the table may be gone or closing by the time this runs.
            default: {
                Playing_MultiPlayer table = Playing_MultiPlayer.instance;
                if (table != null && !table.isFinishing()) {
                    table.arrangeGroups();
                }
                return;
            }
        }
    }
}
