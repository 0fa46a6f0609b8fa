/*
 * Animator listener with two modes chosen by the constructor. Mode 0, built from Playing, shows a
 * view when the animation starts, hides it at the end and schedules TaskRunnable 27 with the
 * view's parent. Mode 1, built from an i10 context, handles one step of a Ludo piece's move: it
 * reads the piece, seat, game and total step count from that context. On the first step it lifts
 * the piece off its cell. After each step it plays a colour glow, and only on the last step does
 * it commit the move, finish the player, capture a rival or pass the turn.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import animation.ImageFadeListener;
import app.achievement.GameUtils;
import app.achievement.PrefKeys;
import app.pellatix.callback.TaskRunnable;
import app.ludo.KukariBox;
import app.ludo.KukariPaths;
import app.ludo.KukariView;
import app.ludo.Player;
import app.popup.MultiAnimEndListener;
import app.popup.UiActionTask;
import scheduling.Scheduler;
import util.RandomUtil;
import com.bumptech.glide.manager.t_2;
import com.dorlario.pellatix.Playing;
import com.dorlario.pellatix.PlayingLudo;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.i10;
import com.google.android.gms.internal.ads.x4_2;

import java.util.Objects;

import java.util.ArrayList;

import utility.GamePreferences;

public final class LudoKukariAnimatorListener implements Animator.AnimatorListener {
    /**
     * The mode is 0 for the Playing constructor and 1 for the i10 constructor, and every callback
     * switches on it.
     */
    public final int mode;
    public final Object context;
    public final ImageView kukariView;
    /**
     * In mode 0 this is the delay given to handler.schedule. In mode 1 it is this step's number: 1
     * means the first step, and a value equal to the i10's b field means the last.
     */
    public final int steps;

    private void onPrepare(Animator animator) {
    }

    private void onFinish(Animator animator) {
    }

    private void onReset(Animator animator) {
    }

    private void onHide(Animator animator) {
    }

    public LudoKukariAnimatorListener(Playing context, ImageView kukariView, int steps) {
        this.mode = 0;
        this.context = context;
        this.kukariView = kukariView;
        this.steps = steps;
    }

    public LudoKukariAnimatorListener(i10 context, int steps, ImageView kukariView) {
        this.mode = 1;
        this.context = context;
        this.steps = steps;
        this.kukariView = kukariView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animation) {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        switch (this.mode) {
            case 0: {
                this.kukariView.setVisibility(View.GONE);
                ViewGroup parent = (ViewGroup) this.kukariView.getParent();
                ((Playing) this.context).handler.schedule(new TaskRunnable(27, this, parent, false), this.steps);
                return;
            }
            default: {
                PlayingLudo current = PlayingLudo.instance;
                Log.d("Playing_Log_Ludo", "onAnimationEnd: SOUND");
                i10 specialTask = (i10) this.context;
                int moveSteps = specialTask.b;
                KukariView piece = (KukariView) specialTask.e;
                PlayingLudo game = (PlayingLudo) specialTask.f;
                x4_2.f(game).r(x4_2.q);
                this.kukariView.setVisibility(View.VISIBLE);
                // The glow colour follows the seat. Seat 0 is green, SEAT_COUNT_1 is red except in
                // two-player games, and SEAT_COUNT_2 is yellow. In a two-player game seat 1 also
                // falls through to yellow, SEAT_COUNT_3 is blue, and any other seat keeps its
                // current image.
                int u = specialTask.c;
                if (u == 0) {
                    this.kukariView.setImageResource(R.drawable.img_kuki_green_glow_ld);
                } else if (u == PlayingLudo.SEAT_COUNT_1 && PlayingLudo.playerCount != 2) {
                    this.kukariView.setImageResource(R.drawable.img_kuki_red_glow_ld);
                } else if (u != PlayingLudo.SEAT_COUNT_2 && (PlayingLudo.playerCount != 2 || u != 1)) {
                    if (u == PlayingLudo.SEAT_COUNT_3) {
                        this.kukariView.setImageResource(R.drawable.img_kuki_blue_glow_ld);
                    }
                } else {
                    this.kukariView.setImageResource(R.drawable.img_kuki_yellow_glow_ld);
                }
                // The glow pops in by growing from zero scale and full transparency to normal over
                // 200 ms, with all three animators playing together.
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(this.kukariView, View.SCALE_Y, 0.0F, 1.0F);
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(this.kukariView, View.SCALE_X, 0.0F, 1.0F);
                ObjectAnimator alpha = ObjectAnimator.ofFloat(this.kukariView, View.ALPHA, 0.0F, 1.0F);
                AnimatorSet glowSet = new AnimatorSet();
                glowSet.playTogether(scaleX, scaleY, alpha);
                glowSet.setDuration(200L);
                glowSet.addListener(new ImageFadeListener(this.kukariView, 1));
                glowSet.start();
                // Intermediate steps change no game state. Only the step whose number equals the
                // total roll commits the move.
                if (this.steps == moveSteps) {
                    // The stored position jumps by the whole roll at once, so a piece at 10 moving
                    // 4 becomes 14, and all the lookups below use the new value.
                    piece.setKukariPos(piece.getKukariPos() + moveSteps);
                    piece.getKukariPos();
                    Activity activity = GameUtils.activity;
                    ((KukariBox) PlayingLudo.cells.get((Integer) ((Player) PlayingLudo.seats.get(u)).boardPath.get(piece.getKukariPos()))).placedKukaris
                            .add(piece);
                    // The safe spots are checked against the seat-relative position, not the
                    // global cell index.
                    if (KukariPaths.safeSpots.contains(piece.getKukariPos())) {
                        piece.setSafePlace(Boolean.TRUE);
                    } else {
                        piece.setSafePlace(Boolean.FALSE);
                    }
                    // maxTrackSteps - 1 is the last path index, so only a piece landing exactly there
                    // is marked as home.
                    if (piece.getKukariPos() == game.maxTrackSteps - 1) {
                        piece.setInCenterHome(Boolean.TRUE);
                        // A seat is queued when all its pieces are home, so moveQueue records the
                        // order in which seats finish.
                        if (PlayingLudo.hasAllPiecesHome(u)) {
                            game.moveQueue.add(Integer.valueOf(u));
                        }
                        // An auto-played seat that brings a piece home gets a new rollSeed and its
                        // rollCount reset to 0.
                        if (PlayingLudo.isAutoPlayer(u)) {
                            ((Player) PlayingLudo.seats.get(u)).rollSeed = RandomUtil.nextInt(6, 1);
                            ((Player) PlayingLudo.seats.get(u)).rollCount = 0;
                        }
                    }
                    // A finished seat settles the cell, updates the finished players, awards
                    // progress, and then schedules the follow-up task; turn passing below does not
                    // run.
                    if (PlayingLudo.hasAllPiecesHome(u)) {
                        game.arrangeCellPieces(null, (Integer) ((Player) PlayingLudo.seats.get(u)).boardPath.get(piece.getKukariPos()), true, false, 180);
                        PlayingLudo.refreshCell((Integer) ((Player) PlayingLudo.seats.get(u)).boardPath.get(piece.getKukariPos()));
                        PlayingLudo.updateFinishedPlayers();
                        game.moveQueue.toString();
                        ArrayList<String> achievements = new ArrayList<>();
                        // Experience depends on the first seat to finish: 0.2 when seat 0 finished
                        // first, otherwise 0.1.
                        float experience = ((Integer) game.moveQueue.get(0)).intValue() == 0 ? 0.2F : 0.1F;
                        // The level counters advance by one each, and only when updateMultiplier
                        // returns true for the raised multiplier.
                        if (GamePreferences.updateMultiplier(GamePreferences.getMultiplier() + experience)) {
                            if (GamePreferences.reachLevel7(GamePreferences.getLevel7Progress() + 1)) {
                                achievements.add("a-Reach Level 7");
                            }
                            if (GamePreferences.reachLevel25(GamePreferences.getLevel25Progress() + 1)) {
                                achievements.add("a-Reach Level 25");
                            }
                            if (GamePreferences.reachLevel50(GamePreferences.getLevel50Progress() + 1)) {
                                achievements.add("a-Reach Level 50");
                            }
                        }
                        // Win statistics are recorded only when seat 0 is first in the finishing
                        // order.
                        if (((Integer) game.moveQueue.get(0)).intValue() == 0) {
                            // The gwld count increases on every such win, with no cap.
                            int ludoWins = GamePreferences.prefs.getInt("gwld", 0) + 1;
                            GamePreferences.editor.putInt("gwld", ludoWins);
                            GamePreferences.editor.apply();
                            SharedPreferences prefs = GamePreferences.prefs;
                            String winsKey = PrefKeys.LUDO_WINS_PROGRESS;
                            int wins = prefs.getInt(winsKey, 0) + 1;
                            // Progress is capped at 100. A stored 99 becomes 100 and unlocks the
                            // achievement, provided neither flag is already set, while a stored
                            // 100 leaves the count unchanged and unlocks nothing.
                            if (wins <= 100) {
                                GamePreferences.editor.putInt(winsKey, wins);
                                GamePreferences.editor.apply();
                            }
                            boolean winsUnlocked = wins == 100
                                    && !GamePreferences.prefs.getBoolean(PrefKeys.LUDO_WINS_EXTRA, false)
                                    && !GamePreferences.prefs.getBoolean(PrefKeys.LUDO_WINS_LABEL, false);
                            if (winsUnlocked) {
                                GamePreferences.editor.putBoolean(PrefKeys.LUDO_WINS_LABEL, true);
                                GamePreferences.editor.apply();
                            }
                            if (winsUnlocked) {
                                achievements.add("a-Ludo Expert: 100 Wins");
                            }
                            SharedPreferences questPrefs = GamePreferences.prefs;
                            String questKey = PrefKeys.LUDO_5_WINS_STREAK;
                            int questWins = questPrefs.getInt(questKey, 0) + 1;
                            boolean questDone = false;
                            // The five-win quest counts only while its key is unlocked, with a cap
                            // of 5 and unlocked exactly at 5 under the same two-flag rule.
                            if (GamePreferences.isUnlocked(questKey)) {
                                if (questWins <= 5) {
                                    GamePreferences.editor.putInt(questKey, questWins);
                                    GamePreferences.editor.apply();
                                }
                                if (questWins == 5
                                        && !GamePreferences.prefs.getBoolean(PrefKeys.LUDO_5_WINS_SECONDARY, false)
                                        && !GamePreferences.prefs.getBoolean(PrefKeys.LUDO_5_WINS_SECONDARY_STAT, false)) {
                                    questDone = true;
                                }
                                if (questDone) {
                                    GamePreferences.editor.putBoolean(PrefKeys.LUDO_5_WINS_SECONDARY_STAT, true);
                                    GamePreferences.editor.apply();
                                }
                            }
                            if (questDone) {
                                achievements.add("q-Ludo Expert: 5 Wins");
                            }
                        }
                        // t_2 receives the collected strings even when the list is empty.
                        new t_2(game, null, achievements, true);
                        Scheduler scheduler = PlayingLudo.scheduler;
                        // The follow-up LudoActionTask runs after 600 ms, and only when a
                        // scheduler exists.
                        if (scheduler != null) {
                            scheduler.schedule(new LudoActionTask(game, 1), 600L);
                        }
                    } else {
                        int cellIndex = (Integer) ((Player) PlayingLudo.seats.get(u)).boardPath.get(piece.getKukariPos());
                        ArrayList cellPieces = ((KukariBox) PlayingLudo.cells.get(cellIndex)).placedKukaris;
                        Objects.toString(cellPieces);
                        // A cell shared with one rival piece that is not on a safe place allows a capture
                        boolean canCapture;
                        check: {
                            // A capture needs exactly two pieces on the cell, the arriving one
                            // plus one other. Three or more never capture, and each piece's safety
                            // is judged by its own seat-relative position.
                            if (cellPieces.size() == 2) {
                                for (int j = 0; j < cellPieces.size(); j++) {
                                    ArrayList safePositions = KukariPaths.safeSpots;
                                    safePositions.contains(((KukariView) cellPieces.get(j)).getKukariPos());
                                    activity = GameUtils.activity;
                                    if (((KukariView) cellPieces.get(j)).getUserIndex() != u
                                            && !safePositions.contains(((KukariView) cellPieces.get(j)).getKukariPos())) {
                                        canCapture = true;
                                        break check;
                                    }
                                }
                            }
                            cellPieces.toString();
                            activity = GameUtils.activity;
                            canCapture = false;
                        }
                        // Each rival on the cell is animated back home. The captured piece is
                        // looked up through its own seat's pieces list by its kukariIndex.
                        if (canCapture) {
                            int targetCell = (Integer) ((Player) PlayingLudo.seats.get(u)).boardPath.get(piece.getKukariPos());
                            ArrayList targetPieces = ((KukariBox) PlayingLudo.cells.get(targetCell)).placedKukaris;
                            if (targetPieces.size() == 2) {
                                for (int j = 0; j < targetPieces.size(); j++) {
                                    if (((KukariView) targetPieces.get(j)).getUserIndex() != u) {
                                        int userIndex = ((KukariView) targetPieces.get(j)).getUserIndex();
                                        int kukariIndex = ((KukariView) targetPieces.get(j)).getKukariIndex();
                                        UiActionTask onCaptured = new UiActionTask(game, 26);
                                        KukariView captured = (KukariView) ((Player) PlayingLudo.seats.get(userIndex)).pieces.get(kukariIndex);
                                        captured.getKukariPos();
                                        captured.toString();
                                        activity = GameUtils.activity;
                                        int[] start = game.getCellLocation((Integer) ((Player) PlayingLudo.seats.get(userIndex)).boardPath
                                                .get(captured.getKukariPos()));
                                        int startLeft = start[0];
                                        // A cell's screen point is its left edge plus half the
                                        // view0 width minus half the piece width. For example,
                                        // left 300, width 100 and piece 40 give 330. The y value
                                        // is the top plus view0 height times offsetRatio minus
                                        // half the piece height.
                                        float startX = game.findViewById(R.id.view0).getWidth() / 2 + startLeft - game.getPieceSize()[0] / 2;
                                        float startTop = start[1];
                                        float viewHeight = game.findViewById(R.id.view0).getHeight();
                                        float cellOffset = game.offsetRatio;
                                        float startY = viewHeight * cellOffset + startTop - game.getPieceSize()[1] / 2;
                                        Path movePath = game.movePath;
                                        // movePath belongs to the game and is reused, so it is
                                        // cleared before the new route starts at the captured
                                        // piece's cell.
                                        movePath.reset();
                                        movePath.moveTo(startX, startY);
                                        // Walk the captured piece back along its path to the start
                                        for (int pos = captured.getKukariPos(); pos >= 0; pos--) {
                                            activity = GameUtils.activity;
                                            int[] point = game.getCellLocation((Integer) ((Player) PlayingLudo.seats.get(userIndex)).boardPath
                                                    .get(pos));
                                            int pointLeft = point[0];
                                            float pointX = game.findViewById(R.id.view0).getWidth() / 2 + pointLeft
                                                    - game.getPieceSize()[0] / 2;
                                            float pointTop = point[1];
                                            movePath.lineTo(pointX,
                                                    game.findViewById(R.id.view0).getHeight() * cellOffset + pointTop
                                                    - game.getPieceSize()[1] / 2);
                                        }
                                        // The final segment goes to the captured piece's home
                                        // cell. This point uses the full view0 width and subtracts
                                        // spacingRatio times the height, unlike the per-cell
                                        // points.
                                        int[] home = game.getCellLocation(((Player) PlayingLudo.seats.get(userIndex)).homeCells[captured.getKukariIndex()]);
                                        int homeLeft = home[0];
                                        movePath.lineTo(game.findViewById(R.id.view0).getWidth() + homeLeft - game.getPieceSize()[0] / 2,
                                                home[1] - game.findViewById(R.id.view0).getHeight() * game.spacingRatio
                                                - game.getPieceSize()[1] / 2);
                                        // The duration keeps a speed of 1100 pixels per second: a
                                        // 550-pixel path lasts 500 ms.
                                        ValueAnimator returnAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
                                        returnAnimator.setDuration((long) (new PathMeasure(movePath, false).getLength()
                                                / 1100.0F * 1000.0F));
                                        returnAnimator.setInterpolator(new LinearInterpolator());
                                        PathMeasure measure = new PathMeasure(movePath, false);
                                        float[] position = new float[2];
                                        float[] tangent = new float[2];
                                        // When the animation ends, the end listener runs
                                        // UiActionTask 26 for the game, while the update listener
                                        // moves the captured piece along the measured path each
                                        // frame.
                                        returnAnimator.addListener(new MultiAnimEndListener(game, onCaptured, userIndex, captured, 2));
                                        returnAnimator.addUpdateListener(new PathAnimatorUpdateListener(measure, position, tangent, captured));
                                        returnAnimator.start();
                                    }
                                }
                            }
                            targetPieces.toString();
                            activity = GameUtils.activity;
                        } else if (!piece.getInCenterHome() && ((Player) PlayingLudo.seats.get(Integer.valueOf(u))).steps != 6
                                || PlayingLudo.hasAllPiecesHome(u)) {
                            game.arrangeCellPieces(null, (Integer) ((Player) PlayingLudo.seats.get(u)).boardPath.get(piece.getKukariPos()), true,
                                    false, 180);
                            PlayingLudo.refreshCell((Integer) ((Player) PlayingLudo.seats.get(u)).boardPath.get(piece.getKukariPos()));
                            game.advanceSeat();
                            game.sendTurnMessage(false);
                        } else {
                            game.arrangeCellPieces(null, (Integer) ((Player) PlayingLudo.seats.get(u)).boardPath.get(piece.getKukariPos()), true,
                                    false, 180);
                            PlayingLudo.refreshCell((Integer) ((Player) PlayingLudo.seats.get(u)).boardPath.get(piece.getKukariPos()));
                            game.sendTurnMessage(true);
                        }
                    }
                } else {
                    // For an intermediate step, WinAnimationTask2 mode 1 is posted with no delay,
                    // so it runs after this callback returns instead of inside it.
                    new Handler().postDelayed(new WinAnimationTask2(this, 1), 0L);
                }
                return;
            }
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animation) {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
        switch (this.mode) {
            case 0:
                this.kukariView.setVisibility(View.VISIBLE);
                return;
            default:
                i10 specialTask = (i10) this.context;
                PlayingLudo game = (PlayingLudo) specialTask.f;
                int u = specialTask.c;
                KukariView piece = (KukariView) specialTask.e;
                // Only the first step removes the piece from the cell it leaves and re-arranges
                // that cell, before the piece's position changes.
                if (this.steps == 1) {
                    KukariBox baseCell = (KukariBox) PlayingLudo.cells.get((Integer) ((Player) PlayingLudo.seats.get(u)).boardPath.get(piece.getKukariPos()));
                    ArrayList<KukariView> arrayList = baseCell.placedKukaris;
                    arrayList.remove(piece);
                    game.arrangeCellPieces((KukariView) specialTask.e, (Integer) ((Player) PlayingLudo.seats.get(u)).boardPath.get(piece.getKukariPos()), true, false, 180);
                    piece.getKukariPos();
                    Activity activity = GameUtils.activity;
                }
                piece.getKukariPos();
                Activity activity2 = GameUtils.activity;
                // The piece is raised in drawing order so the moving piece appears above the
                // pieces on the cells it crosses.
                piece.bringToFront();
                game.runOnUiThread(new WinAnimationTask2(this, 0));
                return;
        }
    }
}
