/*
 * Picks which piece a computer-controlled seat moves, by reading the static board state in
 * PlayingLudo: seats with their pieces, paths and rolls, and cells holding placed pieces.
 * chooseMove tries a long ordered series of passes built from helper predicates that scan cells
 * ahead of or behind a piece along the seat's path, or across cell ids that wrap at 51; the first
 * pass to select a piece decides. The same class also reads styled XML attributes and caches
 * version data for the com.google.android.gms package. All roles share three public fields, and
 * findThreat overwrites steps, which getSteps and the registration cache also use.
 */
package app.ludo.ai;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorlario.pellatix.PlayingLudo;

import java.util.Objects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.achievement.GameUtils;
import app.ludo.KukariBox;
import app.ludo.KukariPaths;
import app.ludo.KukariView;
import app.util.HelperHolder;
import app.ludo.Player;
import constraint.Attrs;
import constraint.LayoutBinder;
import device.DeviceChecks;
import common.Copyable;
import packages.PackageHolder;
import host.GameHost;

/**
 * Each role reads the three public fields differently, so the constructor that built an instance
 * decides which methods can run on it. The board methods need playerIndex to be a key of
 * PlayingLudo.seats, and each method that casts owner needs it to hold the matching type.
 */
public final class AiPlayer implements DialogCallback, Copyable {
    /**
     * Key into PlayingLudo.seats for every board method. getGmsVersionCode reuses it as its cached
     * version code, with 0 meaning not yet found, and getPosition treats -1 as a signal to ask the
     * GameHost owner instead.
     */
    public int playerIndex;
    /**
     * Loosely typed collaborator: chooseMove casts it to PlayingLudo, the two version methods to
     * Context, getPosition to GameHost and snapshot to HelperHolder, so a wrong runtime type fails
     * with ClassCastException at that cast.
     */
    public Object owner;
    /**
     * Holds a resource id after XML construction, the cached registration version (0 means not
     * computed), or the cell count left by the last findThreat call. Each writer overwrites the
     * others' value, and chooseMove's flee pass reads the findThreat count.
     */
    public int steps;


    /**
     * Reads the attributes of the parser's current tag against Attrs.styleableIds. owner starts as
     * an empty list and steps at -1, which is also the default getResourceId returns if attribute
     * 1 carries no resource value.
     */
    public AiPlayer(Context context, XmlResourceParser xmlResourceParser) {
        this.owner = new ArrayList();
        this.steps = -1;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlResourceParser), Attrs.styleableIds);
        // getIndexCount counts only the attributes actually present, and getIndex maps each one to
        // its slot in the styleable array, so slots 0 and 1 are handled only when the XML sets
        // them, in the order they come.
        for (int indexCount = obtainStyledAttributes.getIndexCount(), i = 0; i < indexCount; ++i) {
            final int index = obtainStyledAttributes.getIndex(i);
            if (index == 0) {
                // Attribute 0 becomes playerIndex; with no resource value the previous value, 0,
                // is kept.
                this.playerIndex = obtainStyledAttributes.getResourceId(index, this.playerIndex);
            } else if (index == 1) {
                final int resourceId2 = obtainStyledAttributes.getResourceId(index, this.steps);
                this.steps = resourceId2;
                // getResourceTypeName throws Resources.NotFoundException for an id that does not
                // exist, such as the -1 default, so attribute 1 must name a real resource.
                final String resourceTypeName = context.getResources().getResourceTypeName(resourceId2);
                context.getResources().getResourceName(resourceId2);
                // Only a layout reference is inflated. Its root view must be a ConstraintLayout or
                // the cast throws ClassCastException, and inflating with a null parent gives the
                // root no layout params from a container.
                if ("layout".equals(resourceTypeName)) {
                    final LayoutBinder layoutBinder = new LayoutBinder();
                    layoutBinder.bind((ConstraintLayout) LayoutInflater.from(context).inflate(resourceId2, null));
                }
            }
        }
        // The TypedArray must be recycled once the loop is done and must not be read afterwards.
        obtainStyledAttributes.recycle();
    }


    /**
     * Returns false when start + length passes 56. Otherwise it returns false as soon as any cell
     * in [start, end) on this seat's path holds one of its own pieces. That scan only runs while
     * the loop finds some i other than id and the piece at id, plus the seat's roll, is beyond 13.
     */
    public boolean isRouteClear(int id, int length, int start) {
        int userIndex = playerIndex;
        // end is exclusive: start 14 with length 8 gives end 22, so path indices 14 through 21 are
        // checked.
        int end = start + length;
        if (end <= 56) {
            for (int i = 0; i < PlayingLudo.seats.get(userIndex).pieces.size(); i++) {
                // The test reads piece id, not piece i, so every pass of the outer loop makes the
                // same decision and i only skips the pass where it equals id. When the scan runs
                // and finds no own piece it repeats with the same result, and the method falls
                // through to true.
                if (i != id && PlayingLudo.seats.get(userIndex).pieces.get(id).getKukariPos() + PlayingLudo.seats.get(userIndex).steps > 13) {
                    ArrayList<KukariView> placedKukaris;
                    for (int j = start; j < end; j++) {
                        // Path index j is turned into a cell id through this seat's boardPath
                        // before that cell's pieces are read.
                        placedKukaris = PlayingLudo.cells.get(PlayingLudo.seats.get(userIndex).boardPath.get(j)).placedKukaris;
                        if (placedKukaris.size() > 0) {
                            for (int k = 0; k < placedKukaris.size(); k++) {
                                if (placedKukaris.get(k).getUserIndex() == userIndex) {
                                    return false;
                                }
                            }
                        }
                    }
                }
            }
            // Reached when no own piece sits in the range, when the piece's position plus the seat
            // steps is 13 or less, or when the seat has only one piece.
            return true;
        }
        return false;
    }

    /**
     * Counts pieces still at -1 plus pieces whose position appears in safeSpots at an even index
     * of that list, and returns true only for a count of exactly four. Positions -1, -1,
     * safeSpots[0] and safeSpots[2] give 4 and true; a piece at safeSpots[1] is not counted.
     */
    public boolean allPiecesSafe() {
        int userIndex = playerIndex;
        int count = 0;
        for (int i = 0; i < PlayingLudo.seats.get(userIndex).pieces.size(); i++) {
            if ((KukariPaths.safeSpots.contains(PlayingLudo.seats.get(userIndex).pieces.get(i).getKukariPos())
                    && KukariPaths.safeSpots.indexOf(PlayingLudo.seats.get(Integer.valueOf(userIndex)).pieces.get(i).getKukariPos()) % 2 == 0)
                    || PlayingLudo.seats.get(Integer.valueOf(userIndex)).pieces.get(i).getKukariPos() == -1) {
                count++;
            }
        }
        return count == 4;
    }

    /**
     * Picks the index of the piece to move by trying a fixed sequence of strategies;
     * the first strategy that finds a piece wins. Returns 0 when none applies.
     */
    public int chooseMove() {
        // The cast runs first, so chooseMove requires owner to be a PlayingLudo even when no pass
        // reaches fragment.canMove.
        PlayingLudo fragment = (PlayingLudo) this.owner;
        int userIndex = playerIndex;
        Activity activity = GameUtils.activity;
        for (int seat = 0; seat < PlayingLudo.seats.size(); seat++) {
            activity = GameUtils.activity;
            for (int piece = 0; piece < PlayingLudo.seats.get(seat).getPieces().size(); piece++) {
                PlayingLudo.seats.get(seat).getPieces().get(piece).getKukariPos();
                activity = GameUtils.activity;
            }
        }
        activity = GameUtils.activity;
        // choice is a piece index and bestPos the value a pass ranks by, a position in most
        // passes; -1 in both means nothing is picked yet. Later passes reset both before they
        // start, but the capture pass relies on the first pass leaving them at -1 when it picks
        // nothing.
        int choice = -1;
        int bestPos = -1;
        // move into the home stretch, preferring the piece furthest behind
        for (int i = 0; i < PlayingLudo.seats.get(userIndex).getPieces().size(); i++) {
            PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
            activity = GameUtils.activity;
            if (isPieceActive(i)) {
                int kukariPos = PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                // A piece qualifies when roll plus position reaches 51 or more. With a 6 it also
                // needs a findThreat hit within 7 cells behind; with any other roll it must be at
                // 50 or below. Position 47 with a roll of 4 gives 51 and qualifies.
                if (PlayingLudo.seats.get(userIndex).getRoll() + kukariPos >= 51
                        && (PlayingLudo.seats.get(userIndex).getRoll() == 6 && findThreat(7, i)
                        || PlayingLudo.seats.get(userIndex).getRoll() != 6
                        && PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos() <= 50)) {
                    // Lowest-position rule shared by many passes: the first match sets bestPos, a
                    // later one replaces it only when strictly lower, and ties keep the earlier
                    // index. Qualifying pieces at 48 and then 46 end with bestPos 46 and that
                    // piece chosen.
                    if (bestPos > PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos()) {
                        bestPos = PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                    } else {
                        if (bestPos != -1) {
                            continue;
                        }
                        bestPos = PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                    }
                    choice = i;
                }
            }
        }
        if (choice != -1) {
            activity = GameUtils.activity;
            return choice;
        }
        // capture an opponent piece, preferring the furthest advanced target
        for (int i = 0; i < PlayingLudo.seats.get(userIndex).getPieces().size(); i++) {
            // getCaptureTarget already excludes inactive pieces and returns the opponent's
            // position on its own path, so bestPos here ranks targets, not this seat's pieces.
            // Targets 20 and 35 choose the piece that lands on 35; ties keep the first.
            int target = getCaptureTarget(i);
            if (target != -1) {
                PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                activity = GameUtils.activity;
                if (bestPos < target) {
                    choice = i;
                    bestPos = target;
                }
            }
        }
        activity = GameUtils.activity;
        if (choice != -1) {
            return choice;
        }
        // With a 6, when canEnterHome holds and no piece stands at position 0, the first piece
        // flagged getInUserHome is chosen.
        if (PlayingLudo.seats.get(Integer.valueOf(userIndex)).getRoll() == 6 && canEnterHome() && !hasPieceOnStart()) {
            for (int i = 0; i < PlayingLudo.seats.get(userIndex).getPieces().size(); i++) {
                if (PlayingLudo.seats.get(userIndex).getPieces().get(i).getInUserHome()) {
                    activity = GameUtils.activity;
                    return i;
                }
            }
        }
        for (int i = 0; i < PlayingLudo.seats.get(userIndex).getPieces().size(); i++) {
            // countAtHome is recounted on every pass; with three or more pieces at -1 and a 6, the
            // lowest-index piece at -1 is chosen.
            if (countAtHome() >= 3 && PlayingLudo.seats.get(Integer.valueOf(userIndex)).getRoll() == 6
                    && PlayingLudo.seats.get(Integer.valueOf(userIndex)).getPieces().get(i).getKukariPos() == -1) {
                PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                activity = GameUtils.activity;
                return i;
            }
        }
        for (int i = 0; i < PlayingLudo.seats.get(userIndex).getPieces().size(); i++) {
            if (isPieceActive(i)) {
                // Pieces are tested in index order and the first to pass either test returns: at
                // 44 or beyond with a 6, a findThreat hit within 6 and no isProtected hit; or at
                // 50 or below with a roll other than 6 that takes it past 50.
                if (PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos() >= 44
                        && PlayingLudo.seats.get(Integer.valueOf(userIndex)).getRoll() == 6 && findThreat(6, i) && !isProtected(i)) {
                    PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                    activity = GameUtils.activity;
                    return i;
                }
                if (PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos() <= 50) {
                    int kukariPos = PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                    if (PlayingLudo.seats.get(userIndex).getRoll() + kukariPos > 50
                            && PlayingLudo.seats.get(Integer.valueOf(userIndex)).getRoll() != 6) {
                        PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                        activity = GameUtils.activity;
                        return i;
                    }
                }
            }
        }
        choice = -1;
        bestPos = -1;
        for (int i = 0; i < PlayingLudo.seats.get(userIndex).getPieces().size(); i++) {
            // isPieceActive is tested first, so isBlockedCell only sees pieces whose position is
            // not -1. Among the rest, a piece that lands on a safe spot and has a findThreat hit
            // within 6 is ranked by highest position.
            if (isPieceActive(i) && !isBlockedCell(PlayingLudo.seats.get(userIndex).getPieces().get(i))) {
                int kukariPos = PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                // safeSpots is compared against path positions here and in every other method,
                // never against cell ids, so the landing test adds the roll to the position.
                if (KukariPaths.safeSpots.contains(PlayingLudo.seats.get(userIndex).getRoll() + kukariPos) && findThreat(6, i)
                        && bestPos < PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos()) {
                    bestPos = PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                    activity = GameUtils.activity;
                    choice = i;
                }
            }
        }
        if (choice != -1) {
            activity = GameUtils.activity;
            return choice;
        }
        for (int i = 0; i < PlayingLudo.seats.get(userIndex).getPieces().size(); i++) {
            // With a 6, the first piece still at -1 is brought out.
            if (PlayingLudo.seats.get(Integer.valueOf(userIndex)).getRoll() == 6
                    && PlayingLudo.seats.get(Integer.valueOf(userIndex)).getPieces().get(i).getKukariPos() == -1) {
                PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                activity = GameUtils.activity;
                return i;
            }
        }
        choice = -1;
        bestPos = -1;
        for (int i = 0; i < PlayingLudo.seats.get(userIndex).getPieces().size(); i++) {
            // Highest position wins among active pieces at 50 or below that are not on a safe spot
            // by isSafeCell, have a findThreat hit within 6, and have no isProtected hit.
            if (isPieceActive(i) && PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos() <= 50
                    && !isSafeCell(PlayingLudo.seats.get(userIndex).getPieces().get(i)) && findThreat(6, i) && !isProtected(i)
                    && bestPos < PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos()) {
                bestPos = PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                activity = GameUtils.activity;
                choice = i;
            }
        }
        if (choice != -1) {
            activity = GameUtils.activity;
            return choice;
        }
        choice = -1;
        bestPos = -1;
        for (int i = 0; i < PlayingLudo.seats.get(userIndex).getPieces().size(); i++) {
            PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
            activity = GameUtils.activity;
            if (isPieceActive(i)) {
                int kukariPos = PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                if (PlayingLudo.seats.get(userIndex).getRoll() + kukariPos >= 51
                        && (PlayingLudo.seats.get(userIndex).getRoll() == 6 && findThreat(7, i)
                        || PlayingLudo.seats.get(userIndex).getRoll() != 6
                        && PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos() <= 50)) {
                    if (bestPos > PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos()) {
                        bestPos = PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                    } else {
                        if (bestPos != -1) {
                            continue;
                        }
                        bestPos = PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                    }
                    choice = i;
                }
            }
        }
        if (choice != -1) {
            activity = GameUtils.activity;
            return choice;
        }
        choice = -1;
        bestPos = -1;
        for (int i = 0; i < PlayingLudo.seats.get(userIndex).getPieces().size(); i++) {
            // findThreat runs before the landing test, so this.steps is rewritten for each active
            // piece even when it is not chosen.
            if (isPieceActive(i) && findThreat(6, i)) {
                int kukariPos = PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                if (KukariPaths.safeSpots.contains(PlayingLudo.seats.get(userIndex).getRoll() + kukariPos)
                        && bestPos < PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos()) {
                    bestPos = PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                    activity = GameUtils.activity;
                    choice = i;
                }
            }
        }
        if (choice != -1) {
            activity = GameUtils.activity;
            return choice;
        }
        choice = -1;
        for (int i = 0; i < PlayingLudo.seats.get(userIndex).getPieces().size(); i++) {
            // No break and no ranking: each match overwrites choice, so the highest-index piece
            // that qualifies is returned. Pieces 1 and 3 both qualifying return 3.
            if (isPieceActive(i) && PlayingLudo.seats.get(Integer.valueOf(userIndex)).getRoll() == 6 && hasOpponentNear(i) && !isProtected(i)
                    && !PlayingLudo.seats.get(userIndex).getPieces().get(i).getSafePlace()) {
                activity = GameUtils.activity;
                choice = i;
            }
        }
        if (choice != -1) {
            activity = GameUtils.activity;
            return choice;
        }
        for (int i = 0; i < PlayingLudo.seats.get(userIndex).getPieces().size(); i++) {
            if (PlayingLudo.seats.get(Integer.valueOf(userIndex)).getRoll() == 6
                    && PlayingLudo.seats.get(Integer.valueOf(userIndex)).getPieces().get(i).getKukariPos() == -1) {
                PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                activity = GameUtils.activity;
                return i;
            }
        }
        for (int i = 0; i < PlayingLudo.seats.get(userIndex).getPieces().size(); i++) {
            // With a roll of 1 or 2, the first piece whose position plus roll is exactly 56 is
            // chosen; no isPieceActive test is applied.
            if (PlayingLudo.seats.get(userIndex).getRoll() <= 2) {
                int kukariPos = PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                if (PlayingLudo.seats.get(Integer.valueOf(userIndex)).getRoll() + kukariPos == 56) {
                    PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                    activity = GameUtils.activity;
                    return i;
                }
            }
        }
        choice = -1;
        bestPos = -1;
        for (int i = 0; i < PlayingLudo.seats.get(userIndex).getPieces().size(); i++) {
            if (isPieceActive(i)) {
                int kukariPos = PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                // Highest-position active piece whose position plus roll is in safeSpots.
                if (KukariPaths.safeSpots.contains(PlayingLudo.seats.get(userIndex).getRoll() + kukariPos)
                        && bestPos < PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos()) {
                    bestPos = PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                    activity = GameUtils.activity;
                    choice = i;
                }
            }
        }
        if (choice != -1) {
            activity = GameUtils.activity;
            return choice;
        }
        choice = -1;
        bestPos = -1;
        for (int i = 0; i < PlayingLudo.seats.get(userIndex).getPieces().size(); i++) {
            // Lowest-position active piece with a 6 that is not at 0, not on a safe spot, and has
            // no isThreatened hit within 12, which is what isBlockedAhead with true checks.
            if (isPieceActive(i) && PlayingLudo.seats.get(Integer.valueOf(userIndex)).getRoll() == 6
                    && PlayingLudo.seats.get(Integer.valueOf(userIndex)).getPieces().get(i).getKukariPos() != 0
                    && !KukariPaths.safeSpots.contains(PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos())
                    && !isBlockedAhead(i, true)) {
                if (bestPos > PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos()) {
                    bestPos = PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                    activity = GameUtils.activity;
                } else {
                    if (bestPos != -1) {
                        continue;
                    }
                    bestPos = PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                    activity = GameUtils.activity;
                }
                choice = i;
            }
        }
        if (choice != -1) {
            activity = GameUtils.activity;
            return choice;
        }
        choice = -1;
        bestPos = -1;
        for (int i = 0; i < PlayingLudo.seats.get(userIndex).getPieces().size(); i++) {
            // Same as the pass above, but a piece on a safe spot may also be chosen.
            if (isPieceActive(i) && PlayingLudo.seats.get(Integer.valueOf(userIndex)).getRoll() == 6
                    && PlayingLudo.seats.get(Integer.valueOf(userIndex)).getPieces().get(i).getKukariPos() != 0
                    && !isBlockedAhead(i, true)) {
                if (bestPos > PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos()) {
                    bestPos = PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                    activity = GameUtils.activity;
                } else {
                    if (bestPos != -1) {
                        continue;
                    }
                    bestPos = PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                    activity = GameUtils.activity;
                }
                choice = i;
            }
        }
        if (choice != -1) {
            activity = GameUtils.activity;
            return choice;
        }
        choice = -1;
        bestPos = -1;
        for (int i = 0; i < PlayingLudo.seats.get(userIndex).getPieces().size(); i++) {
            // With a 6, isRouteClear checks the 12 path positions after the piece, so position 30
            // scans indices 31 to 42. isBlockedAhead with false then scans up to 11 cells forward
            // for an enemy. Lowest position wins.
            if (isPieceActive(i) && PlayingLudo.seats.get(Integer.valueOf(userIndex)).getRoll() == 6
                    && PlayingLudo.seats.get(Integer.valueOf(userIndex)).getPieces().get(i).getKukariPos() != 0
                    && isRouteClear(i, 12, PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos() + 1)
                    && !isBlockedAhead(i, false)) {
                if (bestPos > PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos()) {
                    bestPos = PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                    activity = GameUtils.activity;
                } else {
                    if (bestPos != -1) {
                        continue;
                    }
                    bestPos = PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                    activity = GameUtils.activity;
                }
                choice = i;
            }
        }
        if (choice != -1) {
            activity = GameUtils.activity;
            return choice;
        }
        choice = -1;
        bestPos = -1;
        // Runs only when exactly two pieces sit between 1 and 13. Such a piece qualifies if it is
        // off the safe spots or all other pieces report getSafePlace, an enemy sits ahead before
        // index 19, and isRouteClear accepts path indices 14 through 21.
        if (hasTwoPiecesNearStart()) {
            for (int i = 0; i < PlayingLudo.seats.get(userIndex).getPieces().size(); i++) {
                if (isPieceActive(i) && PlayingLudo.seats.get(Integer.valueOf(userIndex)).getPieces().get(i).getKukariPos() != 0
                        && PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos() <= 13
                        && (!KukariPaths.safeSpots.contains(PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos())
                        || allOthersSafe(i)) && hasOpponentAhead(i) && isRouteClear(i, 8, 14)) {
                    if (bestPos > PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos()) {
                        bestPos = PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                        activity = GameUtils.activity;
                    } else {
                        if (bestPos != -1) {
                            continue;
                        }
                        bestPos = PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                        activity = GameUtils.activity;
                    }
                    choice = i;
                }
            }
        }
        if (choice != -1) {
            activity = GameUtils.activity;
            return choice;
        }
        // run from the threat that findThreat counted the most steps for
        choice = -1;
        bestPos = -1;
        for (int i = 0; i < PlayingLudo.seats.get(userIndex).getPieces().size(); i++) {
            if (isPieceActive(i) && !PlayingLudo.seats.get(userIndex).getPieces().get(i).getSafePlace() && findThreat(8, i) && !isProtected(i)) {
                // this.steps still holds the count from findThreat(8, i), because isProtected and
                // isThreatened do not write it; a findThreat call placed after it in the condition
                // would change the ranking. Counts of 2 and 5 choose the piece with 5, and ties
                // keep the earlier piece.
                int threatSteps = this.steps;
                if (threatSteps > bestPos) {
                    choice = i;
                    bestPos = threatSteps;
                }
            }
        }
        if (choice != -1) {
            activity = GameUtils.activity;
            return choice;
        }
        for (int i = 0; i < PlayingLudo.seats.get(userIndex).getPieces().size(); i++) {
            int kukariPos = PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
            // Any roll: the first piece whose position plus roll is exactly 56, with no activity
            // test.
            if (PlayingLudo.seats.get(Integer.valueOf(userIndex)).getRoll() + kukariPos == 56) {
                PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                activity = GameUtils.activity;
                return i;
            }
        }
        choice = -1;
        for (int i = 0; i < PlayingLudo.seats.get(userIndex).getPieces().size(); i++) {
            // Like the earlier near-opponent pass but without needing a 6; again the highest
            // qualifying index wins.
            if (isPieceActive(i) && hasOpponentNear(i) && !isProtected(i) && !PlayingLudo.seats.get(userIndex).getPieces().get(i).getSafePlace()) {
                activity = GameUtils.activity;
                choice = i;
            }
        }
        if (choice != -1) {
            activity = GameUtils.activity;
            return choice;
        }
        choice = -1;
        bestPos = -1;
        for (int i = 0; i < PlayingLudo.seats.get(userIndex).getPieces().size(); i++) {
            // allPiecesSafe does not depend on i, so this pass either considers every active piece
            // with no isProtected hit or none of them; lowest position wins.
            if (isPieceActive(i) && allPiecesSafe() && !isProtected(i)) {
                PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                activity = GameUtils.activity;
                if (bestPos > PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos()) {
                    bestPos = PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                } else {
                    if (bestPos != -1) {
                        continue;
                    }
                    bestPos = PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                }
                choice = i;
            }
        }
        if (choice != -1) {
            activity = GameUtils.activity;
            return choice;
        }
        choice = -1;
        bestPos = -1;
        for (int i = 0; i < PlayingLudo.seats.get(userIndex).getPieces().size(); i++) {
            // Highest-position active piece off position 0 that is not flagged getSafePlace, not
            // on a shared or safe cell by isProtectedCell, and has no isProtected hit.
            if (isPieceActive(i) && PlayingLudo.seats.get(Integer.valueOf(userIndex)).getPieces().get(i).getKukariPos() != 0
                    && !PlayingLudo.seats.get(userIndex).getPieces().get(i).getSafePlace()
                    && !isProtectedCell(PlayingLudo.seats.get(userIndex).getPieces().get(i)) && !isProtected(i)
                    && bestPos < PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos()) {
                bestPos = PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                activity = GameUtils.activity;
                choice = i;
            }
        }
        if (choice != -1) {
            activity = GameUtils.activity;
            return choice;
        }
        choice = -1;
        bestPos = -1;
        for (int i = 0; i < PlayingLudo.seats.get(userIndex).getPieces().size(); i++) {
            // Lowest-position active piece with a findThreat hit within 6 whose cell isBlockedCell
            // rejects.
            if (isPieceActive(i) && !isBlockedCell(PlayingLudo.seats.get(userIndex).getPieces().get(i)) && findThreat(6, i)) {
                if (bestPos > PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos()) {
                    bestPos = PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                    activity = GameUtils.activity;
                } else {
                    if (bestPos != -1) {
                        continue;
                    }
                    bestPos = PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                    activity = GameUtils.activity;
                }
                choice = i;
            }
        }
        if (choice != -1) {
            activity = GameUtils.activity;
            return choice;
        }
        choice = -1;
        bestPos = -1;
        for (int i = 0; i < PlayingLudo.seats.get(userIndex).getPieces().size(); i++) {
            // Highest position among active pieces with no isProtected hit whose landing
            // isLandingSafe accepts; a later piece replaces the best only when strictly higher.
            if (isPieceActive(i) && !isProtected(i) && isLandingSafe(PlayingLudo.seats.get(userIndex).getPieces().get(i))) {
                if (bestPos < PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos()) {
                    bestPos = PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                    activity = GameUtils.activity;
                } else {
                    if (bestPos != -1) {
                        continue;
                    }
                    bestPos = PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                    activity = GameUtils.activity;
                }
                choice = i;
            }
        }
        if (choice != -1) {
            activity = GameUtils.activity;
            return choice;
        }
        choice = -1;
        bestPos = -1;
        for (int i = 0; i < PlayingLudo.seats.get(userIndex).getPieces().size(); i++) {
            // From here the passes rely on fragment.canMove from the PlayingLudo owner, and each
            // later pass drops one more requirement. This one picks the lowest position among
            // movable pieces off 0 that are not flagged getSafePlace and have no isProtected hit.
            if (isPieceActive(i) && !PlayingLudo.seats.get(userIndex).getPieces().get(i).getSafePlace()
                    && fragment.canMove(PlayingLudo.seats.get(userIndex).getPieces().get(i), userIndex)
                    && PlayingLudo.seats.get(Integer.valueOf(userIndex)).getPieces().get(i).getKukariPos() != 0
                    && !isProtected(i)) {
                PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                activity = GameUtils.activity;
                if (bestPos > PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos()) {
                    bestPos = PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                } else {
                    if (bestPos != -1) {
                        continue;
                    }
                    bestPos = PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                }
                choice = i;
            }
        }
        if (choice != -1) {
            activity = GameUtils.activity;
            return choice;
        }
        choice = -1;
        bestPos = -1;
        for (int i = 0; i < PlayingLudo.seats.get(userIndex).getPieces().size(); i++) {
            if (isPieceActive(i) && !PlayingLudo.seats.get(userIndex).getPieces().get(i).getSafePlace()
                    && fragment.canMove(PlayingLudo.seats.get(userIndex).getPieces().get(i), userIndex)
                    && PlayingLudo.seats.get(Integer.valueOf(userIndex)).getPieces().get(i).getKukariPos() != 0
                    && !isProtected(i)) {
                PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                activity = GameUtils.activity;
                if (bestPos < PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos()) {
                    bestPos = PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                } else {
                    if (bestPos != -1) {
                        continue;
                    }
                    bestPos = PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                }
                choice = i;
            }
        }
        if (choice != -1) {
            activity = GameUtils.activity;
            return choice;
        }
        choice = -1;
        bestPos = -1;
        for (int i = 0; i < PlayingLudo.seats.get(userIndex).getPieces().size(); i++) {
            // Lowest-position movable active piece off 0 with no isProtected hit.
            if (isPieceActive(i) && fragment.canMove(PlayingLudo.seats.get(userIndex).getPieces().get(i), userIndex)
                    && PlayingLudo.seats.get(Integer.valueOf(userIndex)).getPieces().get(i).getKukariPos() != 0
                    && !isProtected(i)) {
                PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                activity = GameUtils.activity;
                if (bestPos > PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos()) {
                    bestPos = PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                } else {
                    if (bestPos != -1) {
                        continue;
                    }
                    bestPos = PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                }
                choice = i;
            }
        }
        if (choice != -1) {
            activity = GameUtils.activity;
            return choice;
        }
        choice = -1;
        bestPos = -1;
        for (int i = 0; i < PlayingLudo.seats.get(userIndex).getPieces().size(); i++) {
            // Lowest-position movable active piece with no isProtected hit; position 0 is allowed.
            if (isPieceActive(i) && fragment.canMove(PlayingLudo.seats.get(userIndex).getPieces().get(i), userIndex) && !isProtected(i)) {
                PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                activity = GameUtils.activity;
                if (bestPos > PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos()) {
                    bestPos = PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                } else {
                    if (bestPos != -1) {
                        continue;
                    }
                    bestPos = PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                }
                choice = i;
            }
        }
        if (choice != -1) {
            activity = GameUtils.activity;
            return choice;
        }
        choice = -1;
        bestPos = -1;
        for (int i = 0; i < PlayingLudo.seats.get(userIndex).getPieces().size(); i++) {
            // Lowest-position movable active piece with no further condition.
            if (isPieceActive(i) && fragment.canMove(PlayingLudo.seats.get(userIndex).getPieces().get(i), userIndex)) {
                PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                activity = GameUtils.activity;
                if (bestPos > PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos()) {
                    bestPos = PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                } else {
                    if (bestPos != -1) {
                        continue;
                    }
                    bestPos = PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                }
                choice = i;
            }
        }
        if (choice != -1) {
            activity = GameUtils.activity;
            return choice;
        }
        choice = -1;
        bestPos = -1;
        for (int i = 0; i < PlayingLudo.seats.get(userIndex).getPieces().size(); i++) {
            if (isPieceActive(i) && fragment.canMove(PlayingLudo.seats.get(userIndex).getPieces().get(i), userIndex)) {
                PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                activity = GameUtils.activity;
                if (bestPos < PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos()) {
                    bestPos = PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                } else {
                    if (bestPos != -1) {
                        continue;
                    }
                    bestPos = PlayingLudo.seats.get(userIndex).getPieces().get(i).getKukariPos();
                }
                choice = i;
            }
        }
        if (choice != -1) {
            activity = GameUtils.activity;
            return choice;
        }
        activity = GameUtils.activity;
        // Index 0 is returned when no pass picks anything, whether or not piece 0 can move.
        return 0;
    }



    /**
     * Caches the version code of com.google.android.gms in playerIndex, so it only suits instances
     * whose owner is a Context. While playerIndex is 0, each call tries the lookup again; once a
     * code is found it is returned without another query. A missing package logs a warning and
     * returns 0.
     */
    public synchronized int getGmsVersionCode() {
        if (this.playerIndex == 0) {
            PackageInfo packageInfo = null;
            try {
                packageInfo = PackageHolder.forContext((Context) this.owner).getPackageInfo(0, "com.google.android.gms");
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("Metadata", "Failed to find package ".concat(e.toString()));
            }
            if (packageInfo != null) {
                this.playerIndex = packageInfo.versionCode;
            }
        }
        return this.playerIndex;
    }

    /**
     * Returns 1 or 2 and caches it in steps, or returns 0 without caching when the gms package
     * lacks the SEND permission, so a later call checks again. Any non-zero steps is returned as
     * it is, including -1 from the XML constructor or a count left by findThreat.
     */
    public synchronized int getRegistrationVersion() {
        int i = this.steps;
        if (i != 0) {
            return i;
        }
        Context context = (Context) this.owner;
        PackageManager packageManager = context.getPackageManager();
        Context context2 = PackageHolder.forContext(context).context;
        // -1 is PackageManager.PERMISSION_DENIED. The permission is checked against the context
        // from PackageHolder, while the intent queries below use the owner's own PackageManager.
        if (context2.getPackageManager().checkPermission("com.google.android.c2dm.permission.SEND", "com.google.android.gms") == -1) {
            Log.e("Metadata", "Google Play services missing or without correct permission.");
            return 0;
        }
        // When DeviceChecks.isFlagSet() is false, a service that resolves REGISTER gives 1;
        // otherwise, or if none resolves, a receiver for TOKEN_REQUEST gives 2.
        if (!DeviceChecks.isFlagSet()) {
            Intent intent = new Intent("com.google.android.c2dm.intent.REGISTER");
            intent.setPackage("com.google.android.gms");
            List<ResolveInfo> queryIntentServices = packageManager.queryIntentServices(intent, 0);
            if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                this.steps = 1;
                return 1;
            }
        }
        Intent intent2 = new Intent("com.google.iid.TOKEN_REQUEST");
        intent2.setPackage("com.google.android.gms");
        List<ResolveInfo> queryBroadcastReceivers = packageManager.queryBroadcastReceivers(intent2, 0);
        if (queryBroadcastReceivers != null && !queryBroadcastReceivers.isEmpty()) {
            this.steps = 2;
            return 2;
        }
        Log.w("Metadata", "Failed to resolve IID implementation package, falling back");
        // Neither query resolved, so the flag alone decides: 2 when set, 1 when clear.
        if (true == DeviceChecks.isFlagSet()) {
            this.steps = 2;
            return 2;
        }
        this.steps = 1;
        return 1;
    }

    @Override
    public int getPlayerIndex() {
        return this.playerIndex;
    }

    @Override
    public int getSteps() {
        return this.steps;
    }

    @Override
    public int getPosition() {
        // A playerIndex of -1 defers to the GameHost owner; any other value, 0 included, is
        // returned directly.
        if (playerIndex == -1) return ((GameHost) this.owner).getHostVersion();
        else return this.playerIndex;
    }

    @Override
    public ClickCallback snapshot() {
        // Builds a new AnimationEndListener from the current field values; owner must be a
        // HelperHolder, which the default branch of the int constructor provides.
        return new AnimationEndListener(this.playerIndex, this.steps, (HelperHolder) this.owner);
    }
    /**
     * Counts pieces at position -1; positions -1, 5, -1 and 56 give 2.
     */
    public int countAtHome() {
        int userIndex = playerIndex;
        int count = 0;
        for (int i = 0; i < PlayingLudo.seats.get(userIndex).pieces.size(); i++) {
            if (PlayingLudo.seats.get(userIndex).pieces.get(i).getKukariPos() == -1) count++;
        }
        return count;
    }

    /**
     * True when every piece except excludeIndex reports getSafePlace; a one-piece seat whose only
     * piece is excluded gives true.
     */
    public boolean allOthersSafe(int excludeIndex) {
        int userIndex = playerIndex;
        for (int i = 0; i < PlayingLudo.seats.get(userIndex).pieces.size(); i++) {
            if (excludeIndex == i) continue;
            if (!PlayingLudo.seats.get(userIndex).pieces.get(i).getSafePlace())
                return false;
        }
        return true;
    }
    /**
     * The result is isThreatened with distance 7: true when an enemy is found behind the piece's
     * landing cell within that range on a cell isDangerFrom does not flag. Callers require
     * !isProtected(i), so true here removes the piece from those passes.
     */
    public boolean isProtected(int pieceIndex) {
        if (isThreatened(7, pieceIndex)) return true;
        return false;
    }
    /**
     * With behind set, this is isThreatened over 12 cells behind the landing cell. Otherwise it
     * scans forward from the current position without adding the roll.
     */
    public boolean isBlockedAhead(int pieceIndex, boolean behind) {
        if (behind) {
            if (isThreatened(12, pieceIndex)) return true;
            return false;
        }
        int userIndex = playerIndex;
        KukariView piece = PlayingLudo.seats.get(userIndex).pieces.get(pieceIndex);
        int target = piece.getKukariPos() + 12;
        piece.getKukariPos();
        Activity activity = GameUtils.activity;
        // The forward scan runs only when position plus 12 lies from 1 to 43, so position 31 scans
        // path indices 32 to 42 while 32 returns false at once. The bound keeps position plus 11
        // at or below 42.
        if (target <= 0 || target >= 44) return false;

        for (int step = 1; step < 12; step++) {
            int cell = PlayingLudo.seats.get(userIndex).boardPath
                    .get(piece.getKukariPos() + step);
            // A cell counts when it holds pieces, isDangerFrom flags none of them for this piece,
            // and at least one belongs to another seat.
            if (!isDangerFrom(piece, PlayingLudo.cells.get(cell).placedKukaris)
                    && PlayingLudo.cells.get(cell).placedKukaris.size() > 0
                    && hasEnemyAt(PlayingLudo.seats.get(userIndex).boardPath
                    .get(piece.getKukariPos() + step))) return true;
        }
        return false;
    }
    /**
     * The landing cell is taken at position + seat's roll on this seat's path. isPathBlocked then
     * checks every cell between the piece's cell and there.
     */
    public boolean isLandingSafe(KukariView piece) {
        return !isPathBlocked(piece,
                PlayingLudo.seats.get(playerIndex).boardPath
                        .get(piece.getKukariPos() + PlayingLudo.seats.get(playerIndex).steps));
    }
    /**
     * True as soon as any piece is at position 0; false for a seat with no pieces.
     */
    public boolean hasPieceOnStart() {
        int userIndex = playerIndex;
        for (int i = 0; i < PlayingLudo.seats.get(userIndex).pieces.size(); i++)
            if (PlayingLudo.seats.get(userIndex).pieces.get(i).getKukariPos() == 0) return true;
        return false;
    }
    /**
     * Scans the path cells from just past the piece while pos < 19 and returns true on the first
     * cell that holds an enemy.
     */
    public boolean hasOpponentAhead(int pieceIndex) {
        int userIndex = playerIndex;
        int pos = PlayingLudo.seats.get(userIndex).pieces.get(pieceIndex).getKukariPos() + 1;
        // Position 10 scans path indices 11 through 18; at 18 or beyond the loop never runs and
        // the result is false.
        while (pos < 19) {
            if (hasEnemyAt(PlayingLudo.seats.get(userIndex).boardPath.get(pos))) return true;
            pos++;
        }
        return false;
    }
    /**
     * Looks 1 to 3 cells ahead only when position + roll is at most 47, so that index + 3 stays
     * at or below 50.
     */
    public boolean hasOpponentNear(int pieceIndex) {
        int userIndex = playerIndex;
        KukariView piece = PlayingLudo.seats.get(userIndex).pieces.get(pieceIndex);
        if (piece.getKukariPos() + PlayingLudo.seats.get(userIndex).steps <= 47) {
            for (int step = 1; step < 4; step++) {
                // Position 20 with seat steps 4 looks at path indices 25, 26 and 27. A hit counts
                // only if isPathBlocked finds no own-only cell from the piece's cell up to that
                // one.
                int cell = PlayingLudo.seats.get(userIndex).boardPath
                        .get(piece.getKukariPos() + step + PlayingLudo.seats.get(userIndex).steps);
                if (hasEnemyAt(cell) && PlayingLudo.cells.get(cell).placedKukaris.size() > 0 && !isPathBlocked(piece, cell)) return true;
            }
        }
        return false;
    }
    /**
     * True only for exactly two pieces with positions 1 through 13; one or three such pieces give
     * false.
     */
    public boolean hasTwoPiecesNearStart() {
        int userIndex = playerIndex;
        int count = 0;
        for (int i = 0; i < PlayingLudo.seats.get(userIndex).pieces.size(); i++)
            if (PlayingLudo.seats.get(userIndex).pieces.get(i).getKukariPos() <= 13
                    && PlayingLudo.seats.get(userIndex).pieces.get(i).getKukariPos() > 0) count++;
        return count == 2;
    }
    /**
     * Looks up to distance cells behind the piece's landing cell, its position plus the seat
     * steps, for an enemy on a cell whose pieces isDangerFrom does not flag. It reads board state
     * only and leaves this.steps unchanged, unlike findThreat.
     */
    public boolean isThreatened(int distance, int pieceIndex) {
        int userIndex = playerIndex;
        KukariView piece = PlayingLudo.seats.get(userIndex).pieces.get(pieceIndex);
        int candidate = piece.getKukariPos() - distance;
        piece.getKukariPos();
        Activity activity = GameUtils.activity;
        // Far enough along, it walks back along this seat's path from the landing index: position
        // 20, steps 3 and distance 7 check indices 22 down to 17.
        if (candidate > 0) {
            for (int step = 1; step < distance; step++) {
                int cell = PlayingLudo.seats.get(userIndex).boardPath
                        .get(piece.getKukariPos() + PlayingLudo.seats.get(userIndex).steps - step);
                if (!isDangerFrom(piece, PlayingLudo.cells.get(cell).placedKukaris)
                        && PlayingLudo.cells.get(cell).placedKukaris.size() > 0
                        && hasEnemyAt(PlayingLudo.seats.get(userIndex).boardPath
                        .get(piece.getKukariPos() + PlayingLudo.seats.get(userIndex).steps - step))) return true;
            }
            return false;
        } else {
            int cell = PlayingLudo.seats.get(userIndex).boardPath
                    .get(piece.getKukariPos() + PlayingLudo.seats.get(userIndex).steps);
            // Near the start it works with cell ids instead of path indices. If the landing cell
            // id is above that cell's position field minus distance and id minus distance stays
            // above 0, it steps back over ids cell-1 to cell-(distance-1).
            if (cell > PlayingLudo.cells.get(cell).position - distance && cell - distance > 0) {
                for (int step = 1; step < distance; step++) {
                    if (!isDangerFrom(piece, PlayingLudo.cells.get(cell - step).placedKukaris)
                            && PlayingLudo.cells.get(cell - step).placedKukaris.size() > 0
                            && hasEnemyAt(cell - step)) return true;
                }
                return false;
            } else {
                // Otherwise it scans every lower id down to 0, then goes on from 51 downward for
                // distance minus cell more cells: cell 3 with distance 7 checks 2, 1 and 0, then
                // 51, 50, 49 and 48.
                int index = 1;
                while (index <= cell) {
                    if (!isDangerFrom(piece, PlayingLudo.cells.get(cell - index).placedKukaris)
                            && PlayingLudo.cells.get(cell - index).placedKukaris.size() > 0
                            && hasEnemyAt(cell - index)) {
                        return true;
                    }
                    index++;
                }
                // wrap around past the start of the track
                for (int step = 0; step < distance - cell; step++) {
                    if (!isDangerFrom(piece, PlayingLudo.cells.get(51 - step).placedKukaris)
                            && PlayingLudo.cells.get(51 - step).placedKukaris.size() > 0
                            && hasEnemyAt(51 - step)) return true;
                }
                return false;
            }
        }
    }

    /**
     * Like isThreatened but measured from the piece's current cell instead of its landing cell,
     * with isThreatFrom as the filter. It resets this.steps to 0 and adds one per cell inspected,
     * so steps ends as the number of cells looked at up to and including the hit, or the whole
     * range when nothing is found.
     */
    public boolean findThreat(int distance, int pieceIndex) {
        this.steps = 0;
        int userIndex = playerIndex;
        KukariView piece = PlayingLudo.seats.get(userIndex).pieces.get(pieceIndex);
        int candidate = piece.getKukariPos() - distance;
        piece.getKukariPos();
        Activity activity = GameUtils.activity;
        if (candidate > 0) {
            // Position 20 with distance 6 inspects path indices 19 down to 15; an enemy at index
            // 17 returns true with steps 3, and no enemy returns false with steps 5.
            for (int step = 1; step < distance; step++) {
                steps++;
                int cell = PlayingLudo.seats.get(userIndex).boardPath.get(piece.getKukariPos() - step);
                if (!isThreatFrom(piece, PlayingLudo.cells.get(cell).placedKukaris)
                        && PlayingLudo.cells.get(cell).placedKukaris.size() > 0
                        && hasEnemyAt(PlayingLudo.seats.get(userIndex).boardPath.get(piece.getKukariPos() - step))) return true;
            }
            return false;
        } else {
            // A piece on cell 2 with distance 7 fails the id test because 2 minus 7 is not above
            // 0, so it inspects 1 and 0, then 51 down to 47, leaving steps at 7 when nothing is
            // found.
            int cell = PlayingLudo.seats.get(userIndex).boardPath.get(piece.getKukariPos());
            if (cell > PlayingLudo.cells.get(cell).position - distance && cell - distance > 0) {
                for (int step = 1; step < distance; step++) {
                    steps++;
                    if (!isThreatFrom(piece, PlayingLudo.cells.get(cell - step).placedKukaris)
                            && PlayingLudo.cells.get(cell - step).placedKukaris.size() > 0
                            && hasEnemyAt(cell - step)) return true;
                }
                return false;
            } else {
                // Same wrap as in isThreatened, but it uses isThreatFrom and the piece's own cell
                // without the seat's roll. steps keeps counting across both loops.
                for (int step = 1; step <= cell; step++) {
                    steps++;
                    if (!isThreatFrom(piece, PlayingLudo.cells.get(cell - step).placedKukaris)
                            && PlayingLudo.cells.get(cell - step).placedKukaris.size() > 0
                            && hasEnemyAt(cell - step)) return true;
                }
                // wrap around past the start of the track
                for (int step = 0; step < distance - cell; step++) {
                    steps++;
                    if (!isThreatFrom(piece, PlayingLudo.cells.get(51 - step).placedKukaris)
                            && PlayingLudo.cells.get(51 - step).placedKukaris.size() > 0
                            && hasEnemyAt(51 - step)) return true;
                }
                return false;
            }
        }
    }

    /**
     * Uses the same backward scan as findThreat's near-start branches, fixed on the cell at this
     * seat's path index 3 with a range of 7 and isPathClearOf as the filter; true means an enemy
     * was found. If that cell id is 5, it checks 4 down to 0, then 51 and 50.
     */
    public boolean canEnterHome() {
        int userIndex = playerIndex;
        Activity activity = GameUtils.activity;
        int cell = PlayingLudo.seats.get(userIndex).boardPath.get(3);
        if (cell > PlayingLudo.cells.get(cell).position - 7 && cell - 7 > 0) {
            for (int step = 1; step < 7; step++) {
                if (!isPathClearOf(PlayingLudo.cells.get(cell - step).placedKukaris)
                        && PlayingLudo.cells.get(cell - step).placedKukaris.size() > 0
                        && hasEnemyAt(cell - step)) return true;
            }
            return false;
        } else {
            for (int step = 1; step <= cell; step++) {
                if (!isPathClearOf(PlayingLudo.cells.get(cell - step).placedKukaris)
                        && PlayingLudo.cells.get(cell - step).placedKukaris.size() > 0
                        && hasEnemyAt(cell - step)) return true;
            }
            for (int step = 0; step < 7 - cell; step++) {
                if (!isPathClearOf(PlayingLudo.cells.get(51 - step).placedKukaris)
                        && PlayingLudo.cells.get(51 - step).placedKukaris.size() > 0
                        && hasEnemyAt(51 - step)) return true;
            }
            return false;
        }
    }

    /**
     * Returns the opponent's position only when exactly one piece occupies the cell at position +
     * roll, that piece belongs to another seat, and it is not on a safe spot. Otherwise it
     * returns -1, including for inactive pieces.
     */
    public int getCaptureTarget(int pieceIndex) {
        int userIndex = playerIndex;
        if (!isPieceActive(pieceIndex)) return -1;
        // isPieceActive above has ruled out position -1 and any position plus steps beyond 56, so
        // this lookup uses a path index of at most 56. Position 10 with steps 4 reads the cell at
        // path index 14; a lone piece of another seat there at its own position 27, not in
        // safeSpots, makes the result 27.
        int cell = PlayingLudo.seats.get(userIndex).boardPath
                .get(PlayingLudo.seats.get(userIndex).pieces.get(pieceIndex).getKukariPos() + PlayingLudo.seats.get(userIndex).steps);
        PlayingLudo.seats.get(userIndex).pieces.get(pieceIndex).getKukariPos();
        int offset = PlayingLudo.seats.get(userIndex).steps;
        Activity activity = GameUtils.activity;
        PlayingLudo.seats.get(userIndex).pieces.get(pieceIndex).getKukariPos();
        offset = PlayingLudo.seats.get(userIndex).steps;
        ArrayList<KukariView> pieces = PlayingLudo.cells.get(cell).placedKukaris;
        Objects.toString(pieces);
        if (pieces.size() == 1) {
            ArrayList<Integer> safe = KukariPaths.safeSpots;
            safe.contains(pieces.get(0).getKukariPos());
            // The safe-spot test uses the opponent's position on its own path, not this seat's
            // index or the cell id.
            if (pieces.get(0).getUserIndex() != userIndex && !safe.contains(pieces.get(0).getKukariPos())) {
                return pieces.get(0).getKukariPos();
            }
        }
        pieces.toString();
        return -1;
    }

    /**
     * True when the piece's cell holds two or more pieces that all belong to this seat, or when
     * the piece's position is in safeSpots; a mixed stack off the safe spots gives false. Two own
     * pieces off a safe spot give true, own plus enemy give false, a lone piece on a safe spot
     * gives true.
     */
    public boolean isBlockedCell(KukariView piece) {
        ArrayList<KukariBox> cells = PlayingLudo.cells;
        HashMap<Integer, Player> seats = PlayingLudo.seats;
        int userIndex = playerIndex;
        ArrayList<KukariView> spiece = cells.get(seats.get(userIndex).boardPath.get(piece.getKukariPos())).placedKukaris;
        if (spiece.size() >= 2) {
            for (int i = 0; i < spiece.size(); i++) {
                if (spiece.get(i).getUserIndex() != userIndex && !KukariPaths.safeSpots.contains(piece.getKukariPos())) return false;
            }
            return true;
        } else if (!KukariPaths.safeSpots.contains(piece.getKukariPos())) return false;
        return true;
    }
    /**
     * True when the piece shares its cell with at least one other piece of any seat, or its
     * position is in safeSpots.
     */
    public boolean isProtectedCell(KukariView piece) {
        if (PlayingLudo.cells.get(PlayingLudo.seats.get(playerIndex).boardPath.get(piece.getKukariPos())).placedKukaris.size() >= 2)
            return true;
        if (KukariPaths.safeSpots.contains(piece.getKukariPos())) return true;
        return false;
    }
    /**
     * Returns false as soon as a listed piece's seat path does not contain the cell under test.
     * Returns true when that cell lies within the first 51 steps of the other seat's path and the
     * listed piece is already past it. The bound of 57 keeps position + roll a valid path index.
     */
    public boolean isThreatFrom(KukariView piece, ArrayList<KukariView> list) {
        int userIndex = playerIndex;
        for (int i = 0; i < list.size(); i++) {
            if (piece.getKukariPos() + PlayingLudo.seats.get(userIndex).steps < 57
                    && PlayingLudo.seats.get(list.get(i).getUserIndex()).boardPath
                    .indexOf(PlayingLudo.seats.get(piece.getUserIndex()).boardPath
                            .get(piece.getKukariPos() + PlayingLudo.seats.get(userIndex).steps)) == -1) return false;
            else if (piece.getKukariPos() + PlayingLudo.seats.get(userIndex).steps < 57
                    && PlayingLudo.seats.get(list.get(i).getUserIndex()).boardPath
                    .indexOf(PlayingLudo.seats.get(piece.getUserIndex()).boardPath
                            .get(piece.getKukariPos() + PlayingLudo.seats.get(userIndex).steps)) <= 50
                    && list.get(i).getKukariPos() > PlayingLudo.seats.get(list.get(i).getUserIndex()).boardPath
                    .indexOf(PlayingLudo.seats.get(piece.getUserIndex()).boardPath
                            .get(piece.getKukariPos() + PlayingLudo.seats.get(userIndex).steps))) return true;
        }
        // Reached for an empty list, when the landing index is 57 or beyond, or when each listed
        // piece's path holds the cell but that piece is not past it or the cell lies beyond its
        // first 51 entries.
        return false;
    }
    /**
     * Returns false if any listed piece's path has the value 3 + roll within its first 51
     * entries, whichever piece it is. An empty list returns true.
     */
    public boolean isPathClearOf(ArrayList<KukariView> list) {
        int userIndex = playerIndex;
        for (int i = 0; i < list.size(); i++)
            if (PlayingLudo.seats.get(list.get(i).getUserIndex()).boardPath
                    .indexOf(3 + PlayingLudo.seats.get(userIndex).steps) <= 50) return false;
        return true;
    }
    /**
     * Applies the same tests as isThreatFrom, but returns true when a listed piece's path lacks
     * the landing cell, found at position plus this seat's steps on the piece's own seat path. An
     * empty list, or a landing index of 57 or more, gives false.
     */
    public boolean isDangerFrom(KukariView piece, ArrayList<KukariView> list) {
        int userIndex = playerIndex;
        for (int i = 0; i < list.size(); i++) {
            if (piece.getKukariPos() + PlayingLudo.seats.get(userIndex).steps < 57
                    && PlayingLudo.seats.get(list.get(i).getUserIndex()).boardPath
                    .indexOf(PlayingLudo.seats.get(piece.getUserIndex()).boardPath
                            .get(piece.getKukariPos() + PlayingLudo.seats.get(userIndex).steps)) == -1) return true;
            else if (piece.getKukariPos() + PlayingLudo.seats.get(userIndex).steps < 57
                    && PlayingLudo.seats.get(list.get(i).getUserIndex()).boardPath
                    .indexOf(PlayingLudo.seats.get(piece.getUserIndex()).boardPath
                            .get(piece.getKukariPos() + PlayingLudo.seats.get(userIndex).steps)) <= 50
                    && list.get(i).getKukariPos() > PlayingLudo.seats.get(list.get(i).getUserIndex()).boardPath
                    .indexOf(PlayingLudo.seats.get(piece.getUserIndex()).boardPath
                            .get(piece.getKukariPos() + PlayingLudo.seats.get(userIndex).steps))) return true;
        }
        return false;
    }
    /**
     * In both branches the result is whether the piece's position is in safeSpots; the number of
     * pieces on the cell only decides which branch runs. The cell lookup still needs a position
     * that is a valid path index.
     */
    public boolean isSafeCell(KukariView piece) {
        ArrayList<KukariView> list = PlayingLudo.cells
                .get(PlayingLudo.seats.get(playerIndex).boardPath.get(piece.getKukariPos())).placedKukaris;
        if (list.size() >= 2) {
            for (int i = 0; i < list.size(); i++)
                if (!KukariPaths.safeSpots.contains(piece.getKukariPos())) return false;
            return true;
        } else if (!KukariPaths.safeSpots.contains(piece.getKukariPos())) return false;
        return true;
    }
    /**
     * True when any piece on the cell belongs to a seat other than playerIndex; an empty cell
     * gives false.
     */
    public boolean hasEnemyAt(int cellId) {
        ArrayList<KukariView> pieces = PlayingLudo.cells.get(cellId).placedKukaris;
        for (int i = 0; i < pieces.size(); i++)
            if (pieces.get(i).getUserIndex() != playerIndex) return true;
        return false;
    }
    /**
     * Inactive means position + roll is past 56, position is -1, or the piece is flagged as in
     * the center home.
     */
    public boolean isPieceActive(int pieceIndex) {
        int userIndex = playerIndex;
        // Tested first: position 53 with steps 4 gives 57 and is inactive, while 52 with 4 gives
        // 56 and stays active if nothing else rules it out.
        if (PlayingLudo.seats.get(userIndex).pieces.get(pieceIndex).getKukariPos() + PlayingLudo.seats.get(userIndex).steps > 56) return false;
        return PlayingLudo.seats.get(userIndex).pieces.get(pieceIndex).getKukariPos() != -1
                && !PlayingLudo.seats.get(userIndex).pieces.get(pieceIndex).getInCenterHome();
    }

    /**
     * Walks cell ids, not path indices, from the id after the piece's cell up to and including
     * myCell, and returns true at the first non-empty cell with no enemy on it. A piece on cell 10
     * with myCell 14 checks 11 to 14; when myCell is not above the piece's cell id, nothing is
     * checked and the result is false.
     */
    public boolean isPathBlocked(KukariView piece, int myCell) {
        for (int step = PlayingLudo.seats.get(playerIndex).boardPath
                .get(piece.getKukariPos()) + 1; step <= myCell; step++) {
            if (PlayingLudo.cells.get(step).placedKukaris.size() > 0 && !hasEnemyAt(step)) return true;
        }
        return false;
    }

    /**
     * Only kind 7 is singled out: it gives an owner array of 256 null slots with both int fields
     * at 0. Any other kind gives a HelperHolder owner, which snapshot needs, with both int fields
     * set to 8000.
     */
    public AiPlayer(int kind) {
        switch (kind) {
            case 7:
                this.owner = new AiPlayer[256];
                this.playerIndex = 0;
                this.steps = 0;
                return;
            default:
                this.owner = new HelperHolder(3);
                this.playerIndex = 8000;
                this.steps = 8000;
                return;
        }
    }

    /**
     * Leaves playerIndex and steps at 0 and owner null, so any method that uses owner needs it
     * assigned first.
     */
    public AiPlayer() {}

}
