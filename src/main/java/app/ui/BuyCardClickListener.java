/*
 * Handles a tap on the buy-card button of the game run by UpDownController, and reads and changes
 * that controller's fields directly. A tap within one second of the last accepted tap is ignored.
 * If the balance is too low, the player goes to a MenuDialog or the coin store, and if no option
 * is selected, a popup appears. Otherwise the bet is charged, a badge animates the new balance,
 * progress counters are recorded, input is locked, and the first deck card is moved to the deck
 * position and flipped, with ThrowAnimationListener registered on the flip set.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import actions.ClickCallback;

import animation.DiamondBadge;

import app.cards.CardView;

import com.bumptech.glide.manager.t_2;
import com.dorlario.pellatix.R;
import com.dorlario.pellatix.SuperMarket;
import com.google.android.gms.internal.ads.x4_2;

import app.achievement.GameUtils;
import app.achievement.PrefKeys;

import app.compat.DispatchHolder;

import app.pellatix.ui.ThrowAnimationListener;
import app.pellatix.ui.ViewHelpers;

import java.util.ArrayList;

import app.popup.MenuDialog;

import utility.GamePreferences;

public final class BuyCardClickListener implements View.OnClickListener {
    /**
     * The controller supplies the click time, bet table, card lists and lock flag, so this
     * listener keeps no state of its own.
     */
    public final UpDownController owner;

    public BuyCardClickListener(UpDownController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        UpDownController controller = this.owner;
        final long lastClickTime = controller.lastClickTime;
        final int[] betAmounts = controller.BET_AMOUNTS;
        final Activity activity = controller.activity;
        // For example, with the last accepted tap at 5000 ms and this tap at 5600 ms, 600 < 1000,
        // so the tap is dropped and lastClickTime keeps 5000.
        if (elapsedRealtime - lastClickTime < 1000) {
            return;
        }
        controller.lastClickTime = SystemClock.elapsedRealtime();
        // The bet is the BET_AMOUNTS entry at betIndex, and it is checked before anything is
        // charged, so a short balance never changes coins.
        if (GamePreferences.getCoins() < betAmounts[controller.betIndex]) {
            x4_2.f(activity).r(x4_2.m);
            int countPointSteps = GameUtils.countPointSteps(betAmounts[controller.betIndex]);
            // A positive count from countPointSteps leads to the dialog. Zero or less opens
            // SuperMarket with the IsCoinsStore extra set to true.
            if (countPointSteps > 0) {
                MenuDialog menuDialog = new MenuDialog(activity);
                menuDialog.setDiamonds(countPointSteps);
                menuDialog.setOnCloseListener(new ClickCallback(controller, 13));
                menuDialog.setDismissCallback(new DispatchHolder(controller, 15));
                return;
            }
            activity.startActivity(new Intent(activity, SuperMarket.class).putExtra("IsCoinsStore", true));
            activity.overridePendingTransition(R.anim.fadeout, 0);
            return;
        }
        // A selectedOption of 0 means no choice has been made. Because this check comes after the
        // balance check, a player who is short of coins sees the store path first.
        if (controller.selectedOption == 0) {
            x4_2.f(activity).r(x4_2.m);
            GameUtils.showPopup(activity, "select option first");
            return;
        }
        // An empty deck is rebuilt here so that cardViews.get(0) below has a card to take.
        if (controller.cardViews.size() == 0) {
            controller.cardViews.clear();
            controller.resultCards.clear();
            controller.createCardViews();
        }
        // The bet is charged here and shown as a negative amount on the badge: a bet of 500 gives
        // j = -500.
        GamePreferences.setCoins(GamePreferences.getCoins() - betAmounts[controller.betIndex]);
        long j = -betAmounts[controller.betIndex];
        DiamondBadge badge = new DiamondBadge(activity);
        LinearLayout layout = badge.createView(j, (TextView) activity.findViewById(R.id.tv_coinsValues));
        ((FrameLayout) activity.findViewById(R.id.frmMain)).addView(layout);
        badge.animateValue(GamePreferences.getCoins(), null);
        ArrayList arrayList = new ArrayList();
        // Each update receives the stored counter plus one. A true result adds a name prefixed a-
        // or q- to the list handed to the t_2 constructor.
        if (GamePreferences.updateAchievementProgress(GamePreferences.prefs.getInt(PrefKeys.MINI_GAMES_PROGRESS, 0) + 1)) {
            arrayList.add("a-Play Mini Games");
        }
        if (GamePreferences.updateQuestProgress(GamePreferences.prefs.getInt(PrefKeys.MINI_GAMES_STREAK, 0) + 1)) {
            arrayList.add("q-Play Mini Games");
        }
        new t_2(activity, null, arrayList, false);
        // The disable overlay and isGameLocked block more input until the throw animation listener
        // runs.
        activity.findViewById(R.id.mi_frm_disable).setVisibility(View.VISIBLE);
        controller.isGameLocked = true;
        // When there is more than one earlier result view, every one except the last is hidden and
        // detached from its parent.
        if (controller.resultViews.size() > 1) {
            for (int i = 0; i < controller.resultViews.size() - 1; i++) {
                ((CardView) controller.resultViews.get(i)).setVisibility(View.INVISIBLE);
                if (((CardView) controller.resultViews.get(i)).getParent() != null) {
                    ((ViewGroup) ((CardView) controller.resultViews.get(i)).getParent()).removeView((View) controller.resultViews.get(i));
                }
            }
            CardView lastCard = (CardView) ViewHelpers.getFromEnd(controller.resultCards, 1);
            controller.resultCards.clear();
            controller.resultCards.add(lastCard);
        }
        // After this, resultCards holds only the card dealt now, which is taken out of cardViews.
        controller.resultCards.clear();
        CardView card = (CardView) controller.cardViews.get(0);
        controller.resultCards.add(card);
        controller.cardViews.remove(card);
        card.setVisibility(View.VISIBLE);
        // The card starts at the deck button's position, face down and drawn above its siblings.
        card.setX(activity.findViewById(R.id.btn_card_bunch7).getX());
        card.setY(activity.findViewById(R.id.btn_card_bunch7).getY());
        card.showBack();
        card.bringToFront();

        x4_2.f(activity).r(x4_2.t);

        // flipOut turns from -180 to -90 degrees. flipIn has a single value, so it starts from the
        // current rotation and ends at 0. The set's setDuration(300) replaces the 200 ms on both
        // children.
        ObjectAnimator flipOut = ObjectAnimator.ofFloat(card, View.ROTATION_Y, new float[]{-180.0f, -90.0f}).setDuration(200);
        ObjectAnimator flipIn = ObjectAnimator.ofFloat(card, View.ROTATION_Y, new float[]{0.0f}).setDuration(200);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);
        animatorSet.play(flipOut).before(flipIn);
        animatorSet.start();
        // CardFlipListener of kind 4 is attached to flipOut only, while ThrowAnimationListener of
        // kind 3 is attached to the whole set.
        flipOut.addListener(new CardFlipListener(card, 4));
        animatorSet.addListener(new ThrowAnimationListener(3, controller, card));
    }
}
