package app.ui;

import android.animation.Animator;
import android.app.Activity;
import android.widget.FrameLayout;

import app.cards.CardView;
import com.dorlario.pellatix.Playing;
import com.dorlario.pellatix.Playing_MultiPlayer;
import com.dorlario.pellatix.R;
import utility.GamePreferences;

import java.util.ArrayList;

/**
 * Card animation listener for {@code Playing} (kind 0) and {@code Playing_MultiPlayer} (other kinds).
 * When the first card's animation starts, a list of four cards clears the group layout, otherwise the
 * card is added to the group if the setting allows it; when the last card's animation ends, the turn
 * moves on.
 */
public final class CardAnimationListener implements Animator.AnimatorListener {
   public final int kind;
   public final Activity activity; // Playing or Playing_MultiPlayer
   public final int index;
   public final ArrayList list;
   public final CardView callback;

   public CardAnimationListener(Activity activity, int index, ArrayList list, CardView callback, int kind) {
      this.kind = kind;
      this.activity = activity;
      this.index = index;
      this.list = list;
      this.callback = callback;
   }

   /* ---- Playing's listener bodies ---- */

   private void runOnEndHelper(Animator animator) {
      Playing context = (Playing) activity;
      // Only the last card in the list moves the turn on, once the whole group has animated.
      if (index == list.size() - 1) {
         context.animateCardsIn(400);
         // Four or more cards in the seat finish the turn; fewer hand play on.
         if (context.bottomSeatCards.size() >= 4) {
            Playing.finishTurn(context);
         } else {
            context.postRefresh();
         }
      }
   }

   private void runOnStartHelper(Animator animator) {
      Playing context = (Playing) activity;
      if (index == 0) {
         try {
            // Exactly four cards clear the group; with grouping on, other sizes take the played
            // group off.
            if (list.size() == 4) {
               context.groupViews.clear();
               ((FrameLayout) context.findViewById(R.id.frm_GroupLayout)).removeAllViews();
            } else if (GamePreferences.isGroupMode()) {
               context.removeCardFromGroup(callback);
            }
         } catch (Exception ex) {
            ex.printStackTrace();
         }
      }
   }

   /* ---- Playing_MultiPlayer's listener bodies ---- */

   private void childrunOnEndHelper(Animator animator) {
      Playing_MultiPlayer context = (Playing_MultiPlayer) activity;
      if (index == list.size() - 1) {
         context.animateDealtCards(300);
         // Four or more discards complete the trick; otherwise the next seat's turn starts.
         if (context.discardPile.size() >= 4) {
            Playing_MultiPlayer.completeTrick(context);
         } else {
            context.refreshUi();
         }
      }
   }

   private void childrunOnStartHelper(Animator animator) {
      Playing_MultiPlayer context = (Playing_MultiPlayer) activity;
      if (index == 0) {
         try {
            if (list.size() == 4) {
               context.cardList.clear();
               ((FrameLayout) context.findViewById(R.id.frm_GroupLayout)).removeAllViews();
            } else if (GamePreferences.isGroupMode()) {
               context.removeCardFromGroup(callback);
            }
         } catch (Exception ex) {
            ex.printStackTrace();
         }
      }
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      if (kind == 0) {
         runOnEndHelper(animator);
      } else {
         childrunOnEndHelper(animator);
      }
   }

   @Override
   public void onAnimationStart(Animator animator) {
      if (kind == 0) {
         runOnStartHelper(animator);
      } else {
         childrunOnStartHelper(animator);
      }
   }

   @Override
   public void onAnimationCancel(Animator animator) {
   }

   @Override
   public void onAnimationRepeat(Animator animator) {
   }
}
