package app.ludo;

import android.animation.AnimatorSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.dorlario.pellatix.PlayingLudo;

import java.util.ArrayList;

import app.achievement.GameUtils;
import utility.GamePreferences;

/**
 * One Ludo seat as PlayingLudo keeps it in its seats map: its four pieces, the cells of its path,
 * its roll, its coins and the views of its place at the table. PlayingLudo fills it in.
 */
public final class Player {
    public String name;
    /** The avatar drawable of a bot (seat 0 shows the user's default picture). */
    public int avatarId;
    /** Coins shown for the seat. */
    public long score;

    /** The four pieces, by kukariIndex. */
    public ArrayList<KukariView> pieces = new ArrayList<>();
    /** The user's pieces that can take the current roll, when there is a choice. */
    public ArrayList<KukariView> stackedPieces = new ArrayList<>();
    /** The rolls of the current turn, to spot three sixes. */
    public ArrayList<Integer> rolls = new ArrayList<>();

    /** Board cells of the seat's path, by position: the start cell first, the centre last. */
    public ArrayList<Integer> boardPath = new ArrayList<>();
    /** Home yard cells, one per piece. */
    public int[] homeCells;

    /** The dice value being played. */
    public int steps;
    /** A bot with no piece out is given a six on its rollSeed-th roll; rollCount counts them. */
    public int rollSeed;
    public int rollCount;
    /** True once a piece has left home, until all four are sent back. */
    public boolean released;
    /** The turn message said the seat plays again. */
    public boolean turn;
    /** Reset with the seat for a new game. */
    public boolean canRoll;
    public boolean turnActive;
    public int lastPos = -1;
    public int startCount;

    /** The views of the seat's place at the table. */
    public SeatViews panel;

    /** Views of a seat's place at the table, and the animators of its turn. */
    public static final class SeatViews {
        /** The dice box; tapping it rolls, and its background shows the last face. */
        public View view;
        public ImageView avatarView;
        public TextView tvCoins;
        /** The looping turn timer around the avatar. */
        public LottieAnimationView lottieView;
        /** The glow behind the dice box while the seat has to roll, and its pulse. */
        public LottieAnimationView glowView;
        public AnimatorSet turnAnimator;
        /** The user's seat only: a hand pointing at the dice, and its bounce. */
        public ImageView dealCoin;
        public AnimatorSet dealAnimator;
    }

    public final ArrayList<KukariView> getPieces() {
        return pieces;
    }

    public final int getRoll() {
        return steps;
    }

    /** Sets the seat's coins and shows them. */
    public final void setBalance(long coins) {
        this.score = coins;
        // panel must be set before this is called, or this line throws a NullPointerException.
        panel.tvCoins.setText(GameUtils.formatAmount(coins, false));
    }

    /** Adds amount to the seat's coins (negative for the boot value); the user's seat also keeps it in the stored balance. */
    public final void addWinnings(long amount) {
        this.score += amount;
        // This is an identity check: only the Player object at key 0 of seats changes the stored
        // balance.
        if (PlayingLudo.seats.get(0) == this) {
            // The stored balance is read and then written. A negative amount lowers it by the same
            // sum as the seat.
            GamePreferences.setCoins(GamePreferences.getCoins() + amount);
        }
    }
}
