/*
 * Runs one deferred step of the Ludo screen on a PlayingLudo activity, chosen by the action code
 * given at construction. Code 0 builds the glow views, the board cells and each seat's pieces,
 * places the pieces on their home cells and then calls postDelayedTask. Code 1 counts the coins of
 * the first queued seat up, and code 2 puts pieces that are still at home back on their home cells
 * and re-arranges every cell. Any other code charges the entry amount or exits the game. The cells
 * and seats lists are static on PlayingLudo, so the steps share them.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.achievement.GameUtils;
import app.ludo.KukariBox;
import app.ludo.KukariClickListener;
import app.ludo.KukariPaths;
import app.ludo.KukariView;
import app.ludo.LoopAnimatorListener;
import app.popup.UiActionTask;

import com.dorlario.pellatix.PlayingLudo;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

import callbacks.ActionCallback;

import app.ludo.Player;

import java.util.ArrayList;

import utility.GamePreferences;

/**
 * The target and the action code are fixed at construction, and run picks its branch from the
 * code. One class therefore serves several posted UI steps.
 */
public final class LudoActionTask implements Runnable {
  public final int action;
  public final PlayingLudo ludo;

  public LudoActionTask(PlayingLudo target, int action) {
    this.action = action;
    this.ludo = target;
  }

  @Override
  public final void run() {
    int action = this.action;
    PlayingLudo ludo = this.ludo;
    switch (action) {
      case 0:
        // Six hidden square glow views are sized to view0's width and kept in selectedPieces. The
        // width is read when this runs, so view0 must already be laid out, or getWidth returns 0.
        for (int i = 0; i < 6; i++) {
          ImageView ivGlow = new ImageView(ludo);
          FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(ludo.findViewById(R.id.view0).getWidth(), ludo.findViewById(R.id.view0).getWidth());
          ivGlow.setLayoutParams(param);
          ivGlow.setVisibility(View.GONE);
          ((FrameLayout) ludo.findViewById(R.id.frmGlow)).addView(ivGlow);
          ludo.selectedPieces.add(ivGlow);
        }
        // One empty KukariBox is made for each index from 0 to logoSize-1. The boxes are appended
        // to the static cells list, so running case 0 again would add a second set.
        for (int seat = 0; seat < ludo.logoSize; seat++) {
          KukariBox cell = new KukariBox();
          cell.position = seat;
          cell.placedKukaris = new ArrayList<KukariView>();
          PlayingLudo.cells.add(cell);
        }
        for (int seat = 0; seat < PlayingLudo.seats.size(); seat++) {
          for (int p = 0; p < PlayingLudo.SEAT_COUNT_4; p++) {
            KukariView kukari = new KukariView(ludo);
            kukari.activity = ludo;
            int kukariWidth = ludo.getPieceSize()[0];
            int kukariHeight = ludo.getPieceSize()[1];
            kukari.kukariIndex = p;
            // A position of -1 marks a piece that is still in its home yard; case 2 finds pieces
            // to reset by this value.
            kukari.kukariPos = -1;
            kukari.inUserHome = kukari.safePlace = Boolean.valueOf(true);
            kukari.inCenterHome = Boolean.valueOf(false);
            kukari.userIndex = seat;
            kukari.kukariWidth = kukariWidth;
            kukari.kukariHeight = kukariHeight;
            FrameLayout kukariRoot = (FrameLayout) LayoutInflater.from(ludo).inflate(R.layout.item_kukari_ld, null);
            kukari.frmMainKukari = (FrameLayout) kukariRoot.findViewById(R.id.frmMainKukari);
            kukari.iv_kukari = (ImageView) kukariRoot.findViewById(R.id.iv_kukari);
            kukari.ivKukariBase = (ImageView) kukariRoot.findViewById(R.id.ivKukariBase);
            kukari.getIvKukariBase().setVisibility(View.GONE);
            kukari.setClipToPadding(false);
            kukari.setClipChildren(false);
            kukari.addView(kukariRoot);
            Log.d("__KUKARI_CLASS__", "setupLayout: WIDTH " + kukari.kukariWidth + " HEIGHT " + kukari.kukariHeight);
            FrameLayout.LayoutParams mainKukariLayoutParams = (FrameLayout.LayoutParams) kukari.getFrmMainKukari().getLayoutParams();
            mainKukariLayoutParams.height = kukari.kukariHeight;
            mainKukariLayoutParams.width = kukari.kukariWidth;
            GameUtils.computeItemWidth(15);
            FrameLayout.LayoutParams baseParams = (FrameLayout.LayoutParams) kukari.getIvKukariBase().getLayoutParams();
            // The spinning base image is 70% of the piece width: a 100 px piece gets a 70 px
            // square base.
            baseParams.width = baseParams.height = (int) (kukari.kukariWidth * 0.7f);
            kukari.requestLayout();
            if (kukari.userIndex == 0) {
              kukari.getIv_kukari().setImageResource(R.drawable.img_kuki_green_ld);
              kukari.getIvKukariBase().setImageResource(R.drawable.img_kuki_green_base_ld);
            } else if (kukari.userIndex == PlayingLudo.SEAT_COUNT_2) {
              kukari.getIv_kukari().setImageResource(R.drawable.img_kuki_yellow_ld);
              kukari.getIvKukariBase().setImageResource(R.drawable.img_kuki_yellow_base_ld);
            } else if (kukari.userIndex == PlayingLudo.SEAT_COUNT_1) {
              if (PlayingLudo.playerCount == 2) {
                kukari.getIv_kukari().setImageResource(R.drawable.img_kuki_yellow_ld);
                kukari.getIvKukariBase().setImageResource(R.drawable.img_kuki_yellow_base_ld);
              } else {
                kukari.getIv_kukari().setImageResource(R.drawable.img_kuki_red_ld);
                kukari.getIvKukariBase().setImageResource(R.drawable.img_kuki_red_base_ld);
              }
            } else if (kukari.userIndex == PlayingLudo.SEAT_COUNT_3) {
              kukari.getIv_kukari().setImageResource(R.drawable.img_kuki_blue_ld);
              kukari.getIvKukariBase().setImageResource(R.drawable.img_kuki_blue_base_ld);
            }
            // The base is turned one full rotation to 360 degrees, linearly over 1500 ms, with a
            // LoopAnimatorListener(0) attached. The set is only built here, not started.
            ObjectAnimator rotation = ObjectAnimator.ofFloat(kukari.getIvKukariBase(), View.ROTATION, new float[]{360.0f});
            kukari.animatorSet = new AnimatorSet();
            kukari.animatorSet.playTogether(rotation);
            kukari.animatorSet.setDuration(1500L);
            kukari.animatorSet.setInterpolator(new LinearInterpolator());
            kukari.animatorSet.addListener(new LoopAnimatorListener(0));
            ((Player) PlayingLudo.seats.get(seat)).pieces.add(kukari);
          }
          // With two players the second seat uses the path across the board
          int pathIndex = seat;
          // For example, with two players seat 0 keeps path 0 and seat 1 takes path and entry
          // cells 2.
          if (PlayingLudo.playerCount == 2 && seat != 0) {
            pathIndex = seat + 1;
          }
          ((Player) PlayingLudo.seats.get(seat)).boardPath = (ArrayList) KukariPaths.playerPaths.get(pathIndex);
          ((Player) PlayingLudo.seats.get(seat)).homeCells = (int[]) KukariPaths.entryCells.get(pathIndex);
        }
        // This is a second pass so that every seat already has its homeCells; piece p is placed on
        // homeCells[p].
        for (int seat = 0; seat < PlayingLudo.seats.size(); seat++) {
          for (int p = 0; p < ((Player) PlayingLudo.seats.get(seat)).pieces.size(); p++) {
            KukariView kukari = (KukariView) ((Player) PlayingLudo.seats.get(seat)).pieces.get(p);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ludo.getPieceSize()[0], ludo.getPieceSize()[1]);
            int[] loc = ludo.getCellLocation(((Player) PlayingLudo.seats.get(seat)).homeCells[p]);
            // For example, a cell at x 200 with view0 width 40 and piece width 30 gives x = 200 +
            // 40 - 15 = 225. Y rises by view0 height times spacingRatio, less half the piece
            // height.
            kukari.setX(loc[0] + ludo.findViewById(R.id.view0).getWidth() - ludo.getPieceSize()[0] / 2);
            kukari.setY(loc[1] - (ludo.findViewById(R.id.view0).getHeight() * ludo.spacingRatio) - ludo.getPieceSize()[1] / 2);
            kukari.setScaleX(1.0f);
            kukari.setScaleY(1.0f);
            // The piece is detached from any current parent first, because addView throws if the
            // view already has a parent.
            if (kukari.getParent() != null) {
              ((ViewManager) kukari.getParent()).removeView(kukari);
            }
            ((FrameLayout) ludo.findViewById(R.id.frmMainDots)).addView(kukari, lp);
            kukari.setVisibility(View.VISIBLE);
            kukari.setOnClickListener(new KukariClickListener(kukari));
            // Every piece starts disabled, and only seat 0's pieces stay clickable.
            kukari.setEnabled(false);
            if (seat != 0) {
              kukari.setClickable(false);
            }
          }
        }
        FrameLayout.LayoutParams centerLayoutParams = (FrameLayout.LayoutParams) ludo.findViewById(R.id.frmLottieCenter).getLayoutParams();
        // The centre frame is made square, three view0 widths on each side.
        centerLayoutParams.width = centerLayoutParams.height = ludo.findViewById(R.id.view0).getWidth() * 3;
        PlayingLudo.postDelayedTask(ludo);
        return;
      case 1:
        // The panel of the seat at the head of moveQueue counts up by four times bonusValue (a
        // bonus of 50 shows 200). UiActionTask 27 then runs.
        new ActionCallback(ludo, 23).animateCount((TextView) ((Player) PlayingLudo.seats.get(ludo.moveQueue.get(0))).panel.tvCoins, ludo.bonusValue * 4L, new UiActionTask(this, 27));
        return;
      case 2:
        for (int seat = 0; seat < PlayingLudo.seats.size(); seat++) {
          for (int p = 0; p < ((Player) PlayingLudo.seats.get(seat)).pieces.size(); p++) {
            KukariView kukari = (KukariView) ((Player) PlayingLudo.seats.get(seat)).pieces.get(p);
            // Only pieces still at home are placed again. Unlike case 0, a piece is added only
            // when it has no parent, and is never removed first.
            if (kukari.getKukariPos() == -1) {
              FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ludo.getPieceSize()[0], ludo.getPieceSize()[1]);
              int[] loc = ludo.getCellLocation(((Player) PlayingLudo.seats.get(seat)).homeCells[p]);
              kukari.setX(loc[0] + ludo.findViewById(R.id.view0).getWidth() - ludo.getPieceSize()[0] / 2);
              kukari.setY(loc[1] - (ludo.findViewById(R.id.view0).getHeight() * ludo.spacingRatio) - ludo.getPieceSize()[1] / 2);
              kukari.setScaleX(1.0f);
              kukari.setScaleY(1.0f);
              if (kukari.getParent() == null) {
                ((FrameLayout) ludo.findViewById(R.id.frmMainDots)).addView(kukari, lp);
              }
              kukari.setVisibility(View.VISIBLE);
            }
          }
        }
        // Every cell's pieces are re-arranged once the home pieces are back in place.
        for (int cellIndex = 0; cellIndex < PlayingLudo.cells.size(); cellIndex++) {
          ludo.arrangeCellPieces(null, cellIndex, false, false, 10);
        }
        return;
      default:
        // When the coins are below the bonus value the game exits without charging.
        if (GamePreferences.getCoins() < ludo.bonusValue) {
          ludo.exitGame();
        } else {
          // bonusValue is taken from INITIAL_AMOUNT, and the "gpld" counter is raised by one;
          // apply saves it without blocking.
          GameUtils.INITIAL_AMOUNT -= ludo.bonusValue;
          int sessionCount = GamePreferences.prefs.getInt("gpld", 0) + 1;
          GamePreferences.editor.putInt("gpld", sessionCount);
          GamePreferences.editor.apply();
          // bonusValues gets one entry per seat, each set to minus bonusValue. Each seat's panel
          // then counts down by that amount, and a LudoPenaltyTask for that seat follows.
          ludo.bonusValues = new Long[PlayingLudo.seats.size()];
          x4_2.f(ludo).r(x4_2.k);
          for (int seat = 0; seat < PlayingLudo.seats.size(); seat++) {
            ludo.bonusValues[seat] = Long.valueOf(-ludo.bonusValue);
            new ActionCallback(ludo, 23).animateCount((TextView) ((Player) PlayingLudo.seats.get(seat)).panel.tvCoins, -ludo.bonusValue, new LudoPenaltyTask(ludo, seat));
          }
        }
        return;
    }
  }
}
