/*
 * Runs after a dice roll for one seat of PlayingLudo.seats, a map keyed by Integer seat index. It
 * records the roll and decides whether that seat can move. It then posts the next step on
 * PlayingLudo.uiHandler. A passed turn posts PlayingLudoTask mode 0 after 500 ms. A movable seat
 * other than 0 posts mode 1 after 300 ms. Seat 0 gathers its movable pieces and posts o_2 variant
 * 2, 3 or 4 after 500 ms. Every post is skipped when uiHandler is null.
 */
package app.ui;

import android.app.Activity;

import androidx.emoji2.text.o_2;
import app.achievement.GameUtils;
import app.achievement.SaveManager;
import app.ludo.KukariView;
import com.dorlario.pellatix.PlayingLudo;
import app.ludo.Player;
import scheduling.Scheduler;

public final class TurnCheckTask extends SaveManager {

    public final PlayingLudo game;
    public final int playerIndex;
    public final int diceValue;

    public TurnCheckTask(PlayingLudo playingLudo, int playerIndex, int diceValue) {
        this.game = playingLudo;
        this.playerIndex = playerIndex;
        this.diceValue = diceValue;
    }

    @Override
    public final void clear() {
        // The roll is added to the seat's rolls list before the move condition below is evaluated.
        int steps = ((Player) PlayingLudo.seats.get(Integer.valueOf(this.playerIndex))).steps;
        Activity activity = GameUtils.activity;
        ((Player) PlayingLudo.seats.get(Integer.valueOf(this.playerIndex))).rolls.add(Integer.valueOf(this.diceValue));
        // A seat with a piece out, or a six, goes on to move, unless the seat already has three
        // sixes, which passes it.
        if ((((Player) PlayingLudo.seats.get(Integer.valueOf(this.playerIndex))).released || this.diceValue == 6) && !PlayingLudo.hasSixCount(this.playerIndex, 3)) {
            // Count the pieces that cannot move with the current steps
            int blockedCount = 0;
            // A piece counts as blocked when it is on the track (position not -1) and its position
            // plus the seat's steps field reaches maxTrackSteps or more. A piece at home (position
            // -1) counts as blocked when steps is not 6. For example, if maxTrackSteps were 57, a
            // piece at 54 with 3 steps gives 57, which is blocked.
            for (int pieceIndex = 0; pieceIndex < ((Player) PlayingLudo.seats.get(Integer.valueOf(this.playerIndex))).pieces.size(); pieceIndex++) {
                if (((KukariView) ((Player) PlayingLudo.seats.get(Integer.valueOf(this.playerIndex))).pieces.get(pieceIndex)).getKukariPos() != -1 && ((KukariView) ((Player) PlayingLudo.seats.get(Integer.valueOf(this.playerIndex))).pieces.get(pieceIndex)).getKukariPos() + ((Player) PlayingLudo.seats.get(Integer.valueOf(this.playerIndex))).steps >= this.game.maxTrackSteps
                        || ((KukariView) ((Player) PlayingLudo.seats.get(Integer.valueOf(this.playerIndex))).pieces.get(pieceIndex)).getKukariPos() == -1 && ((Player) PlayingLudo.seats.get(Integer.valueOf(this.playerIndex))).steps != 6) {
                    blockedCount++;
                }
            }
            Activity activity2 = GameUtils.activity;
            // Only a count of exactly four blocked pieces passes the turn, through the mode 0 task
            // below.
            if (blockedCount != 4) {
                if (this.playerIndex == 0) {
                    for (int seat = 0; seat < PlayingLudo.seats.size(); seat++) {
                        Activity activity3 = GameUtils.activity;
                        for (int piece = 0; piece < ((Player) PlayingLudo.seats.get(Integer.valueOf(seat))).pieces.size(); piece++) {
                            ((KukariView) ((Player) PlayingLudo.seats.get(Integer.valueOf(seat))).pieces.get(piece)).getKukariPos();
                            Activity activity4 = GameUtils.activity;
                        }
                    }
                    Activity activity5 = GameUtils.activity;
                    // Movable pieces of seat 0, as judged by game.canMove(piece, 0), are appended
                    // to stackedPieces. The list is not cleared here, so its size below includes
                    // anything it held before this call.
                    for (int pieceIndex = 0; pieceIndex < ((Player) PlayingLudo.seats.get(0)).pieces.size(); pieceIndex++) {
                        if (this.game.canMove((KukariView) ((Player) PlayingLudo.seats.get(0)).pieces.get(pieceIndex), 0)) {
                            KukariView movablePiece = (KukariView) ((Player) PlayingLudo.seats.get(0)).pieces.get(pieceIndex);
                            ((Player) PlayingLudo.seats.get(0)).stackedPieces.add(movablePiece);
                        }
                    }
                    // One movable piece, or all movable pieces on the same square
                    boolean singleSpot = ((Player) PlayingLudo.seats.get(0)).stackedPieces.size() == 1;
                    // Walks adjacent pairs from the start and stops at the first pair on different
                    // squares. For example, positions [12,12,12] give a count of 3, which equals
                    // the size, so singleSpot is true. Positions [12,12,20] stop with a count of
                    // 2, so it is false. Because only neighbours are compared, [12,20,12] is also
                    // false. An empty list leaves singleSpot false.
                    if (!singleSpot && ((Player) PlayingLudo.seats.get(0)).stackedPieces.size() >= 1) {
                        int index = 0;
                        int samePositionCount = 1;
                        while (index < ((Player) PlayingLudo.seats.get(0)).stackedPieces.size() - 1) {
                            int next = index + 1;
                            if (((KukariView) ((Player) PlayingLudo.seats.get(0)).stackedPieces.get(index)).getKukariPos() != ((KukariView) ((Player) PlayingLudo.seats.get(0)).stackedPieces.get(next)).getKukariPos()) {
                                break;
                            }
                            samePositionCount++;
                            index = next;
                        }
                        singleSpot = samePositionCount == ((Player) PlayingLudo.seats.get(0)).stackedPieces.size();
                    }
                    Scheduler scheduler = PlayingLudo.uiHandler;
                    // Variant 2 is for one spot. Variant 3 is for a six while the seat has not
                    // released a piece. Variant 4 covers everything else, including an empty
                    // stackedPieces list when the first two don't apply.
                    if (singleSpot) {
                        if (scheduler != null) {
                            scheduler.postDelayed(new o_2(2), 500L);
                        }
                    } else if (((Player) PlayingLudo.seats.get(0)).steps == 6 && !((Player) PlayingLudo.seats.get(0)).released) {
                        if (scheduler != null) {
                            scheduler.postDelayed(new o_2(3), 500L);
                        }
                    } else if (scheduler != null) {
                        scheduler.postDelayed(new o_2(4), 500L);
                    }
                } else {
                    // Any seat other than 0 that can move gets PlayingLudoTask mode 1, carrying
                    // this task, after a shorter 300 ms delay.
                    Scheduler scheduler = PlayingLudo.uiHandler;
                    if (scheduler != null) {
                        scheduler.postDelayed(new PlayingLudoTask(this, 1), 300L);
                    }
                }
            } else {
                // Four blocked pieces are handled the same way as the outer else branch: mode 0
                // after 500 ms.
                Scheduler scheduler = PlayingLudo.uiHandler;
                if (scheduler != null) {
                    scheduler.postDelayed(new PlayingLudoTask(this, 0), 500L);
                }
            }
        } else {
            // Reached when the seat has no piece released and did not roll a six, or when
            // hasSixCount(playerIndex, 3) is true.
            Scheduler scheduler = PlayingLudo.uiHandler;
            if (scheduler != null) {
                scheduler.postDelayed(new PlayingLudoTask(this, 0), 500L);
            }
        }
    }
}
