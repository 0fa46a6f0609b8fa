/*
 * Animator callbacks shared by three game screens, with mode choosing which screen class the
 * activity is cast to. For the 29 game, the start of an animation shows every seat card and raises
 * it, and the end calls onDealAnimationEnd on the card at index. For the other screens, only the
 * listener whose index is the last position calls arrangeGroups when its animation ends. Cancel
 * and repeat do nothing in any mode.
 */
package app.pellatix.ui;

import Playing29.Playing29Card;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;

import app.cards.CardView;

import com.dorlario.pellatix.Playing;
import com.dorlario.pellatix.Playing_MultiPlayer;
import com.google.android.gms.internal.ads.x4_2;

import java.util.LinkedHashMap;

public final class CardAnimatorListener implements Animator.AnimatorListener {
    // 0: Playing29Card, 1: Playing, otherwise Playing_MultiPlayer
    public final int mode;
    /**
     * Must be the screen class that matches mode, or the cast throws ClassCastException.
     */
    public final Activity activity;
    /**
     * In mode 0 this is a seatCards key; in the other modes it is a list position.
     */
    public final int index;

    public CardAnimatorListener(Activity activity, int index, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (mode) {
            case 0: {
                Playing29Card playing29 = (Playing29Card) activity;
                x4_2.f(playing29).r(x4_2.g);
                LinkedHashMap<Integer, CardView> map = playing29.seatCards;
                // Cards are raised in the map's insertion order, so the card inserted last ends on
                // top.
                for (Integer i : map.keySet()) {
                    CardView cardAt = map.get(i);
                    cardAt.setVisibility(View.VISIBLE);
                    cardAt.bringToFront();
                }
                break;
            }
        }

    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (mode) {
            case 0: {
                Playing29Card playing29 = (Playing29Card) activity;
                LinkedHashMap<Integer, CardView> map = playing29.seatCards;
                // A null map or a missing key drops the end event silently.
                if (map == null || (map.get(index) == null)) {
                    return;
                }
                map.get(index).onDealAnimationEnd();
                break;
            }
            case 1: {
                Playing group = (Playing) activity;
                // Example: with five group views only index 4 rearranges; the default mode
                // compares with cardList instead.
                if (index == (group.groupViews.size() - 1)) {
                    group.arrangeGroups();
                }
                break;
            }
            default: {
                Playing_MultiPlayer playingMulti = (Playing_MultiPlayer) activity;
                if (index == (playingMulti.cardList.size() - 1)) {
                    playingMulti.arrangeGroups();
                }
                break;
            }
        }


    }


    @Override
    public final void onAnimationCancel(Animator animation) {
        switch (mode) {
            case 0: {
                break;
            }
            case 1: {
                break;
            }
            default: {
                break;
            }
        }
    }


    @Override
    public final void onAnimationRepeat(Animator animation) {
        switch (mode) {
            case 0: {
                break;
            }
            case 1: {
                break;
            }
            default: {
                break;
            }
        }
    }


}
