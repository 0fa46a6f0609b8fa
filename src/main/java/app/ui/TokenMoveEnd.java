package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dorlario.pellatix.PlayingLudo;
import com.google.android.gms.internal.ads.x4_2;

import app.ludo.Player;
import app.ludo.KukariBox;
import app.ludo.KukariView;

/**
 * An animation listener that runs when a Ludo token (a "kukari") has finished its animation.
 * <p>
 * It puts the token at the first position of its owner's path, marks it as safe and
 * out of the user's home, adds it to the cell at that position and continues the game.
 * </p>
 *
 * @see AnimatorListenerAdapter
 * @see PlayingLudo
 * @see KukariView
 */
public final class TokenMoveEnd extends AnimatorListenerAdapter {
    /** The Ludo activity that handles the board. */
    public final PlayingLudo ludo;
    /** The index of the player who owns the moving token. */
    public final int playerIndex;
    /** The index of the specific token that was just moved. */
    public final int tokenIndex;
    /** A reference to the {@link KukariView} instance that was moved. */
    public final KukariView token;

    /**
     * Constructs a new listener for a token's animation end.
     *
     * @param ludo The Ludo activity.
     * @param playerIndex The index of the player who owns the token.
     * @param tokenIndex The index of the specific token being moved.
     * @param token The {@link KukariView} instance being animated.
     */
    public TokenMoveEnd(PlayingLudo ludo, int playerIndex, int tokenIndex, KukariView token) {
        this.ludo = ludo;
        this.playerIndex = playerIndex;
        this.tokenIndex = tokenIndex;
        this.token = token;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // The board token lookup and the given token must be the same view, because the position
        // set on the former is read back through the latter.
        x4_2.f(this.ludo).q();
        ((KukariView) ((Player) PlayingLudo.seats.get(this.playerIndex)).pieces.get(this.tokenIndex)).setKukariPos(0);
        ((KukariView) ((Player) PlayingLudo.seats.get(this.playerIndex)).pieces.get(this.tokenIndex)).setSafePlace(true);
        ((KukariView) ((Player) PlayingLudo.seats.get(this.playerIndex)).pieces.get(this.tokenIndex)).setInUserHome(false);
        ((KukariBox) PlayingLudo.cells.get((Integer) ((Player) PlayingLudo.seats.get(this.playerIndex)).boardPath.get(this.token.getKukariPos()))).placedKukaris.add(this.token);
        int cellIndex = (Integer) ((Player) PlayingLudo.seats.get(this.playerIndex)).boardPath.get(this.token.getKukariPos());
        // The start cell's pieces are laid out again before the turn message is sent.
        this.ludo.arrangeCellPieces(null, cellIndex, true, false, 180);
        this.ludo.sendTurnMessage(true);
    }
}
