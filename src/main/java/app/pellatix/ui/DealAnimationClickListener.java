/*
 * Handles the click that closes the bid-result dialog. After a one-second guard it sets bidRound
 * and bidCount from the seat whose bid equals currentBid. It then sorts the right, left and top
 * hands in GameUtils.cacheMap with CardComparator(3). Unless playerCount is 4, it starts a staged
 * trump-card animation: the card slides to the pile, flips, then moves and shrinks onto the trump
 * frame. With 4 it posts DispatchRunnable code 19 instead. The dialog is cancelled last in either
 * case.
 */
package app.pellatix.ui;

import Playing29.Playing29Card;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import app.achievement.GameUtils;
import app.core.DispatchRunnable;
import app.pellatix.anim.AnimationStepListener;
import sorting.CardComparator;

import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

import java.util.Collections;

/** Runs after the bid is finalized: sets the turn order, sorts the other hands and animates the trump card. */
public final class DealAnimationClickListener implements View.OnClickListener {
    public final Playing29Card card;
    public final Dialog dialog;

    public DealAnimationClickListener(Playing29Card card, Dialog dialog) {
        this.card = card;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // frameStartTime holds the time of the last accepted click here, and any click within 1000
        // ms of it is ignored.
        if (SystemClock.elapsedRealtime() - card.frameStartTime < 1000L) return;
        card.frameStartTime = SystemClock.elapsedRealtime();
        x4_2.f(card).r(x4_2.m);

        // The checks do not exclude each other. On equal bids the later match wins, so bottom
        // beats top, top beats right and right beats left.
        if (card.currentBid == card.leftBid) {
            card.bidRound = card.SEAT_LEFT;
            card.bidCount = card.SEAT_TOP;
        }
        if (card.currentBid == card.rightBid) {
            card.bidRound = card.SEAT_RIGHT;
            card.bidCount = 0;
        }
        if (card.currentBid == card.topBid) {
            card.bidRound = card.SEAT_TOP;
            card.bidCount = card.SEAT_RIGHT;
        }
        if (card.currentBid == card.bottomBid) {
            card.bidRound = 0;
            card.bidCount = card.SEAT_LEFT;
        }
        Collections.sort(GameUtils.cacheMap.get(card.SEAT_RIGHT).cards, new CardComparator(3));
        Collections.sort(GameUtils.cacheMap.get(card.SEAT_LEFT).cards, new CardComparator(3));
        Collections.sort(GameUtils.cacheMap.get(card.SEAT_TOP).cards, new CardComparator(3));
        Log.d("LOG_USESRCARD", "rightUserCards" + GameUtils.cacheMap.get(card.SEAT_RIGHT).cards);
        Log.d("LOG_USERCARDS", "leftUserCards" + GameUtils.cacheMap.get(card.SEAT_LEFT).cards);
        Log.d("LOG_USERCARDS", "topUserCards" + GameUtils.cacheMap.get(card.SEAT_TOP).cards);
        if (card.playerCount != 4) {
            // With playerCount 0 the trump card is the seventh card (index 6) of the hand at key
            // 0. Other counts rely on currentCard being set already.
            if (card.playerCount == 0) {
                card.currentCard = GameUtils.cacheMap.get(0).cards.get(6);
                card.cardSuitIndex = card.currentCard.getSuitInt();
            }

            AnimatorSet korangPileTrumcardHide = new AnimatorSet();
            korangPileTrumcardHide.setDuration(1200);
            korangPileTrumcardHide.playTogether(
                    ObjectAnimator.ofFloat(card.currentCard, View.X, card.findViewById(R.id.ivPile).getX()),
                    ObjectAnimator.ofFloat(card.currentCard, View.Y, card.findViewById(R.id.ivPile).getY())
                    , ObjectAnimator.ofFloat(card.currentCard, View.ROTATION, 0)


            );
            korangPileTrumcardHide.setInterpolator(new app.interpolators.EaseInterpolator(2));

            if (android.os.Build.VERSION.SDK_INT == 33) {
                card.currentCard.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }

            Animator flipOut = ObjectAnimator.ofFloat(card.currentCard, View.ROTATION_Y, 0f, 90f).setDuration(200);
            Animator flipIn = ObjectAnimator.ofFloat(card.currentCard, View.ROTATION_Y, 180f).setDuration(200);
            AnimatorSet flipCard = new AnimatorSet();
            // AnimatorSet.setDuration overrides each child's 200 ms, so each half takes 500 ms:
            // first 0 to 90 degrees, then on to 180.
            flipCard.setDuration(500);
            flipCard.play(flipOut).before(flipIn);
            flipOut.addListener(new CardAnimListener(card, 3));

            // Final stage: the card moves to the trump frame, offset scaleSize(10) left and
            // scaleSize(12) up, and is scaled to 64%.
            AnimatorSet cardMoveToTrump = new AnimatorSet();
            cardMoveToTrump.setDuration(1000);
            cardMoveToTrump.playTogether(
                    ObjectAnimator.ofFloat(card.currentCard, View.X, card.findViewById(R.id.frmTrump).getX() - Playing29Card.scaleSize(10)),
                    ObjectAnimator.ofFloat(card.currentCard, View.Y, card.findViewById(R.id.frmTrump).getY() - Playing29Card.scaleSize(12)),
                    ObjectAnimator.ofFloat(card.currentCard, View.SCALE_X, 0.64f),
                    ObjectAnimator.ofFloat(card.currentCard, View.SCALE_Y, 0.64f)

            );
            cardMoveToTrump.setInterpolator(new app.interpolators.EaseInterpolator(2));
            cardMoveToTrump.addListener(new AnimationStepListener(card, 5));
            // Only korangPileTrumcardHide is started here. GameAnimatorListener code 0 receives
            // flipCard and AnimatorEndCallback code 0 receives cardMoveToTrump, so the later
            // stages are left to those listeners.
            flipCard.addListener(new AnimatorEndCallback(cardMoveToTrump, 0));

            korangPileTrumcardHide.addListener(new GameAnimatorListener(0, card, flipCard));
            korangPileTrumcardHide.start();
        } else {
            card.handler.postDelayed(new DispatchRunnable(this, 19), 1500);
        }
        // Cancelling the dialog does not stop the running animations or the posted runnable.
        dialog.cancel();
    }
}
