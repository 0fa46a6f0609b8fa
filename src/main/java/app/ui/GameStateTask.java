/*
 * Runs one of three Ludo game actions, chosen by mode, and reaches the PlayingLudo activity
 * through owner.target cast to LudoActionTask. Mode 0 adds the absolute bonus value to
 * GameUtils.INITIAL_AMOUNT and refreshes the first seat's coin label. Mode 1 checks stored coins
 * against the bonus value. When coins are short it offers diamonds or leaves the game; otherwise
 * it resets seats, pieces and board cells, places every piece on its home cell and shows an
 * interstitial. Any other mode exits the game.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.PlayingLudo;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

import app.achievement.GameUtils;
import app.achievement.SaveManager;
import app.pellatix.ui.RewardTask;
import app.ludo.KukariBox;
import app.ludo.KukariClickListener;
import app.ludo.KukariView;
import app.popup.MenuDialog;
import app.popup.UiActionTask;
import scaling.ScaleUtil;
import app.ludo.Player;
import utility.GamePreferences;

import java.util.ArrayList;
import java.util.Random;

/**
 * run() reads owner.target each time it runs, so that target must be a LudoActionTask at that
 * moment or the cast throws.
 */
public final class GameStateTask extends SaveManager {
    public final int mode;
    public final UiActionTask owner;

    public GameStateTask(UiActionTask owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    public final void run() {
        switch (mode) {
            case 0: {
                long boost = GameUtils.INITIAL_AMOUNT;
                // The absolute value is added, so a negative bonus still raises the amount:
                // INITIAL_AMOUNT 1000 with bonusValue -250 becomes 1250.
                GameUtils.INITIAL_AMOUNT = boost + Math.abs(((LudoActionTask) this.owner.target).ludo.bonusValue);
                // Seats may still be null, and then no label is touched; seat 0's coin text is
                // filled from its score, not from INITIAL_AMOUNT.
                if (PlayingLudo.seats != null) {
                    Player player = (Player) PlayingLudo.seats.get(0);
                    ((TextView) player.panel.tvCoins).setText(GameUtils.formatAmount(player.score, false));
                }
                break;
            }

            case 1: {
                PlayingLudo ludo = ((LudoActionTask) this.owner.target).ludo;
                long balance = GamePreferences.getCoins();
                LudoActionTask task = (LudoActionTask) this.owner.target;

                // not enough coins for another game
                if (balance < task.ludo.bonusValue) {
                    PlayingLudo activity = ludo;
                    long deficit = activity.bonusValue;
                    // A positive step count opens a diamond offer whose dismiss callback receives
                    // the activity and the bonus value; zero or less leaves the game instead.
                    int points = GameUtils.countPointSteps(deficit);
                    if (points > 0) {
                        MenuDialog menuDialog = new MenuDialog(activity);
                        menuDialog.setDiamonds(points);
                        menuDialog.setDismissCallback(new androidx.recyclerview.widget.c_2(activity, deficit, 7));
                    } else {
                        // The leaving path sets the round-over and pending-win flags, clears the
                        // static instance and finishes the activity with a fade-in exit
                        // transition.
                        GameUtils.isRoundOver = true;
                        HomeScreen.pendingWinDialog = true;
                        GameUtils.tableReady = false;
                        x4_2.p(activity.getApplicationContext(), true);
                        PlayingLudo.instance = null;
                        activity.finish();
                        activity.overridePendingTransition(0, R.anim.fadein);
                    }
                } else {
                    // reset players, pieces and board for a new game
                    PlayingLudo activity = ludo;
                    PlayingLudo.setAdsPaused(false);
                    // The starting seat is random in 0 to 3, and lastSeat is fixed at 3.
                    activity.currentSeat = new Random().nextInt(4);
                    activity.lastSeat = 3;
                    activity.canRoll = false;
                    // The old list is emptied before it is replaced, so any other reference to
                    // that list object also sees it empty.
                    activity.moveQueue.clear();
                    activity.moveQueue = new ArrayList<>();

                    for (int i = 0; i < PlayingLudo.seats.size(); i++) {
                        Player player = (Player) PlayingLudo.seats.get(i);
                        ArrayList kukaris = player.pieces;
                        for (int j = 0; j < kukaris.size(); j++) {
                            KukariView kukari = (KukariView) kukaris.get(j);
                            // Every piece goes back to its user home: position -1, index 0, not
                            // safe and not in the centre home.
                            kukari.kukariPos = -1;
                            kukari.inCenterHome = false;
                            kukari.inUserHome = true;
                            kukari.safePlace = false;
                            kukari.kukariIndex = 0;
                        }

                        kukaris.toString();
                        Activity main = GameUtils.activity;
                        // Stacked pieces and rolls get the same clear-then-replace treatment as
                        // the move queue.
                        player.stackedPieces.clear();
                        player.stackedPieces = new ArrayList<>();
                        player.rolls.clear();
                        player.rolls = new ArrayList<>();
                        // steps is zeroed here and then overwritten below with a new
                        // ScaleUtil.randomInRange(6, 1) draw; rollSeed is drawn from the same
                        // call.
                        player.rollSeed = ScaleUtil.randomInRange(6, 1);
                        player.released = false;
                        player.canRoll = true;
                        player.turnActive = true;
                        player.steps = 0;
                        player.rollCount = 0;
                        player.lastPos = -1;
                        player.startCount = 0;
                        ((Player) PlayingLudo.seats.get(i)).steps = ScaleUtil.randomInRange(6, 1);
                        ((Player) PlayingLudo.seats.get(i)).rollCount = 0;
                    }

                    // Every board cell drops its placed pieces, so no stacking is left over from
                    // the last game.
                    for (int i = 0; i < PlayingLudo.cells.size(); i++) {
                        KukariBox cell = (KukariBox) PlayingLudo.cells.get(i);
                        cell.placedKukaris.clear();
                        cell.placedKukaris = new ArrayList<>();
                    }

                    for (int i = 0; i < PlayingLudo.seats.size(); i++) {
                        for (int j = 0; j < ((Player) PlayingLudo.seats.get(i)).pieces.size(); j++) {
                            KukariView kukari = (KukariView) ((Player) PlayingLudo.seats.get(i)).pieces.get(j);
                            // x is view0's width plus the home cell's x minus half the piece
                            // width; y is the cell's y minus view0's height times spacingRatio
                            // minus half the piece height. Example: view0 width 40, cell x 100,
                            // piece width 30 gives x = 125.
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(activity.getPieceSize()[0], activity.getPieceSize()[1]);
                            int[] pos = activity.getCellLocation(((Player) PlayingLudo.seats.get(i)).homeCells[j]);
                            kukari.setX(activity.findViewById(R.id.view0).getWidth() + pos[0] - activity.getPieceSize()[0] / 2);
                            kukari.setY(pos[1] - activity.findViewById(R.id.view0).getHeight() * activity.spacingRatio - activity.getPieceSize()[1] / 2);
                            kukari.setScaleX(1.0f);
                            kukari.setScaleY(1.0f);

                            // Pieces already attached are only moved. Only detached pieces are
                            // added to frmMainDots, because Android throws if a view that already
                            // has a parent is added again.
                            if (kukari.getParent() == null) {
                                ((FrameLayout) activity.findViewById(R.id.frmMainDots)).addView(kukari, params);
                            }

                            kukari.setVisibility(View.VISIBLE);
                            kukari.setOnClickListener(new KukariClickListener(kukari));
                            // Every piece starts disabled, and pieces of seats other than 0 are
                            // also made non-clickable; only seat 0's pieces keep their clickable
                            // state.
                            kukari.setEnabled(false);
                            if (i != 0) {
                                kukari.setClickable(false);
                            }
                            kukari.setUserIndex(i);
                            kukari.setKukariIndex(j);
                        }
                    }

                    // Layout is requested once, after every piece is placed, and the board is
                    // refreshed before the interstitial is shown with a RewardTask of mode 29 as
                    // its callback.
                    activity.findViewById(R.id.frmMainDots).requestLayout();
                    PlayingLudo.updateBoard();

                    GameUtils.getSharedHelper(ludo, ludo.getApplicationContext()).showInterstitial(new RewardTask(this, 29));
                }

                break;
            }

            default:
                // Every mode other than 0 and 1 exits the game.
                PlayingLudo ludo = ((LudoActionTask) this.owner.target).ludo;
                ludo.exitGame();
                break;
        }
    }
}
