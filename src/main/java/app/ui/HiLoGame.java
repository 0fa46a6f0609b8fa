/*
 * Runs a higher-or-lower card mini game on the views of the MiniGames activity held in game.
 * setupLayout sizes every view from design units through scale, registers this class as the click
 * listener, charges one diamond and queues a task once layout has run. dealCards builds a shuffled
 * deck of CardView objects and turns the first one face up. Each High or Low click draws the next
 * card, skipping ties, compares ranks, pays payouts[payoutIndex] on a correct guess and starts a
 * flip animation whose listeners are told the outcome by a numeric code. The dialog from
 * showDialog offers btn_start, which spends a diamond and redeals, or btn_over, which asks for a
 * reward; the three card lists, payoutIndex and game.lastClickTime carry state between these
 * calls.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.manager.t_2;
import com.dorlario.pellatix.MiniGames;
import com.dorlario.pellatix.R;
import com.dorlario.pellatix.SuperMarket;
import com.google.android.gms.internal.ads.x4_2;

import app.achievement.GameUtils;
import app.achievement.PrefKeys;
import app.achievement.SaveManager;
import app.cards.CardView;
import app.pellatix.callback.TaskRunnable;
import app.pellatix.ui.CoinAnimTask;
import app.pellatix.ui.RewardTask;
import app.pellatix.ui.ViewHelpers;
import animation.CoinAnimator;
import animation.DiamondBadge;
import scaling.ScaleUtil;
import scheduling.Scheduler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import utility.GamePreferences;

    /**
     * Registered in setupLayout as the listener for the High, Low, over and both start buttons.
     * game, payouts, baseHeight and cardAspect are read by setupLayout and must be assigned before
     * it runs.
     */
    public final class HiLoGame implements View.OnClickListener {
        /**
         * Activity that owns every view looked up here; its lastClickTime field is the shared
         * debounce timestamp used by onClick.
         */
        public MiniGames game;
        public Scheduler helper;
        /**
         * Chooses which dialog variant showDialog builds: true shows the continue panel with
         * btn_over and btn_start, false shows the new-game panel with btn_start_without_ad;
         * setupLayout and a paid restart both set it to true.
         */
        public boolean hasContinue;

        /**
         * cardHeight is scale(baseHeight) and cardWidth follows from cardAspect; baseHeight is
         * also the design height that the throw and bunch margins are divided by.
         */
        public int cardWidth, cardHeight, baseHeight;
        public float cardAspect;
        /**
         * thrownCards holds card views that have left the deck and are detached by
         * clearThrownCards; deckCards holds undrawn cards with index 0 drawn next; revealedCards
         * holds the face-up card the next guess is compared with.
         */
        public ArrayList<CardView> thrownCards,
                deckCards, revealedCards;
        public ArrayList<String> cardNames;
        /**
         * Reward ladder for consecutive correct guesses; payoutIndex points at the amount the next
         * correct guess pays and stops at the last index.
         */
        public int[] payouts;

        public int payoutIndex;

        // Shakes the card endlessly; after two seconds the animator is handed to a delayed task.
        public static void shakeCard(HiLoGame hiLoGame, CardView card, SaveManager saveManager) {
            x4_2.f(hiLoGame.game).r(x4_2.v);
            ObjectAnimator shake = ObjectAnimator.ofFloat(card, View.ROTATION, 0f, 10f, 0f, -10f, 0f);
            shake.setDuration(200);
            // With an infinite repeat count the shake keeps going until something cancels the
            // animator, and the only reference to it is passed to the TaskRunnable posted below.
            shake.setRepeatCount(ObjectAnimator.INFINITE);
            shake.setInterpolator(new LinearInterpolator());
            shake.start();
            new Handler().postDelayed(new TaskRunnable(28, shake, saveManager), 2000);
        }

        // Scales a design size to the current screen.
        public static int scale(int value) {
            // The screen height is multiplied by the design value before ScaleUtil.scaleToBase
            // with factor 2.0, so every size in setupLayout grows in proportion to screen height.
            int scaled = GamePreferences.getScreenHeight() * value;
            return ScaleUtil.scaleToBase(GameUtils.instance, 2.0F, scaled);
        }

        public final void setupLayout() {

            // All three lists are recreated; cardNames is copied into a new ArrayList, so changes
            // to it leave CardView.CARD_NAMES untouched.
            thrownCards = new ArrayList<>();
            cardNames = new ArrayList<>(Arrays.asList(CardView.CARD_NAMES));
            deckCards = new ArrayList<>();
            revealedCards = new ArrayList<>();
            payoutIndex = 0;

            // Alpha is reset to 1 because a paid restart fades frm_dialog to 0, and showDialog
            // later starts its own fade from 0.
            game.findViewById(R.id.frm_dialog).setVisibility(View.GONE);
            game.findViewById(R.id.frm_dialog).setAlpha(1);

            hasContinue = true;
            cardHeight = scale(baseHeight);
            // Width is truncated to an int; with cardHeight 140 and cardAspect 0.7 it is 98.
            cardWidth = (int) (cardHeight * cardAspect);

            ((TextView) game.findViewById(R.id.tv_title)).setText(game.getResources().getString(R.string._Texthilo));

            TextView tv = ((TextView) game.findViewById(R.id.tv_discription));
            FrameLayout.LayoutParams lparam = (FrameLayout.LayoutParams) tv.getLayoutParams();
            // Group mode lifts the description slightly higher, 105 design units instead of 98.
            lparam.bottomMargin = scale(GamePreferences.isGroupMode() ? 105 : 98);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(16));
            tv.setTypeface(GamePreferences.boldTypeface);

            lparam = (FrameLayout.LayoutParams) game.findViewById(R.id.mi_hl_frm_center).getLayoutParams();
            int height = scale(197);
            lparam.height = height;
            // Multiplying before dividing keeps integer precision and the 385:197 ratio; with
            // height 394 the width is 394*385/197 = 770 and topMargin is 40.
            lparam.width = lparam.height * 385 / 197;
            lparam.topMargin = height * 20 / 197;

            lparam = (FrameLayout.LayoutParams) game.findViewById(R.id.mi_hl_iv_glow).getLayoutParams();
            height = scale(321);
            lparam.height = height;
            // Same pattern for the glow at 355:321; height 642 gives width 710 and topMargin 40.
            lparam.width = lparam.height * 355 / 321;
            lparam.topMargin = height * 20 / 321;

            lparam = (FrameLayout.LayoutParams) game.findViewById(R.id.ll_centerLayout).getLayoutParams();
            lparam.topMargin = scale(20);

            tv = ((TextView) game.findViewById(R.id.tv_high));
            LinearLayout.LayoutParams lparamLinear = (LinearLayout.LayoutParams) tv.getLayoutParams();
            lparamLinear.bottomMargin = scale(3);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(14));
            tv.setTypeface(GamePreferences.boldTypeface);

            lparamLinear = (LinearLayout.LayoutParams) game.findViewById(R.id.btn_high).getLayoutParams();
            lparamLinear.height = scale(55);
            // High and Low buttons keep a 50:55 ratio; height 110 gives width 100.
            lparamLinear.width = lparamLinear.height * 50 / 55;

            lparamLinear = (LinearLayout.LayoutParams) game.findViewById(R.id.btn_low).getLayoutParams();
            lparamLinear.height = scale(55);
            lparamLinear.width = lparamLinear.height * 50 / 55;

            tv = ((TextView) game.findViewById(R.id.tv_low));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(14));
            tv.setTypeface(GamePreferences.boldTypeface);

            lparamLinear = (LinearLayout.LayoutParams) game.findViewById(R.id.lin_coin_highlo).getLayoutParams();
            height = scale(32);
            int margin;
            lparamLinear.height = height;
            // The coin box is 112:32 with a margin of 5/32 of its height on every side; height 64
            // gives width 224 and margin 10.
            lparamLinear.width = lparamLinear.height * 112 / 32;
            margin = lparamLinear.height * 5 / 32;
            lparamLinear.setMargins(margin, margin, margin, margin);


            lparamLinear = (LinearLayout.LayoutParams) game.findViewById(R.id.iv_coin_icon).getLayoutParams();
            lparamLinear.height = scale(18);
            // Square coin icon whose right margin is 5/18 of its size.
            lparamLinear.width = lparamLinear.height;
            lparamLinear.rightMargin = lparamLinear.height * 5 / 18;


            tv = ((TextView) game.findViewById(R.id.tv_hilo_coinsValues));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(14));
            tv.setTypeface(GamePreferences.boldTypeface);
            // Shows the first rung of the payout ladder as the amount currently at stake.
            tv.setText(GameUtils.formatAmount(payouts[0], true));

            lparam = (FrameLayout.LayoutParams) game.findViewById(R.id.iv_throwCard).getLayoutParams();
            height = cardHeight;
            lparam.height = height;
            lparam.width = cardWidth;
            // Margins are divided by baseHeight so they scale with the card; with baseHeight 100
            // and cardHeight 200 the throw spot gets rightMargin 240 and topMargin 40, and the
            // bunch below gets the same value as its left margin.
            lparam.rightMargin = height * 120 / baseHeight;
            lparam.topMargin = height * 20 / baseHeight;

            lparam = (FrameLayout.LayoutParams) game.findViewById(R.id.btn_card_bunch).getLayoutParams();
            height = cardHeight;
            lparam.height = height;
            lparam.width = cardWidth;
            lparam.leftMargin = height * 120 / baseHeight;
            lparam.topMargin = height * 20 / baseHeight;

            lparamLinear = (LinearLayout.LayoutParams) game.findViewById(R.id.frm_stover).getLayoutParams();
            height = scale(176);
            lparamLinear.height = height;
            // Top margin is 80/176 of the scaled height; height 352 gives 160.
            lparamLinear.topMargin = height * 80 / 176;

            lparam = (FrameLayout.LayoutParams) game.findViewById(R.id.mi_hl_iv_icn).getLayoutParams();
            // Square icon of 218 design units, with margins at 140/218 and 27/218 of its size.
            lparam.height = lparam.width = scale(218);
            lparam.rightMargin = lparam.height * 140 / 218;
            lparam.bottomMargin = lparam.height * 27 / 218;

            lparam = (FrameLayout.LayoutParams) game.findViewById(R.id.mi_hl_iv_hand_icn).getLayoutParams();
            lparam.height = scale(53);
            lparam.width = lparam.height * 59 / 53;
            lparam.topMargin = lparam.height * 20 / 53;

            lparamLinear = (LinearLayout.LayoutParams) game.findViewById(R.id.mi_hl_iv_ad_icn_big).getLayoutParams();
            lparamLinear.height = scale(108);
            lparamLinear.width = lparamLinear.height * 91 / 108;
            lparamLinear.topMargin = lparamLinear.height * 7 / 108;

            lparamLinear = (LinearLayout.LayoutParams) game.findViewById(R.id.mi_iv_game_icn_hl).getLayoutParams();
            lparamLinear.height = scale(108);
            lparamLinear.width = scale(108);
            lparamLinear.topMargin = lparamLinear.height * 7 / 108;

            lparam = (FrameLayout.LayoutParams) game.findViewById(R.id.mi_hl_lin_desc).getLayoutParams();
            // This margin is scaled by screen width through ScaleUtil.scaleWidth rather than by
            // scale.
            lparam.leftMargin = ScaleUtil.scaleWidth(140, 719);

            ((TextView) game.findViewById(R.id.mi_hl_tv_alert_desc1)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(16));
            ((TextView) game.findViewById(R.id.mi_hl_tv_alert_desc1)).setTypeface(GamePreferences.boldTypeface);

            ((TextView) game.findViewById(R.id.mi_hl_tv_alert_desc2)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(16));
            ((TextView) game.findViewById(R.id.mi_hl_tv_alert_desc2)).setTypeface(GamePreferences.boldTypeface);

            ((TextView) game.findViewById(R.id.mi_hl_tv_alert_desc3)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(16));
            ((TextView) game.findViewById(R.id.mi_hl_tv_alert_desc3)).setTypeface(GamePreferences.boldTypeface);

            ((TextView) game.findViewById(R.id.mi_hl_tv_alert_desc4)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(16));
            ((TextView) game.findViewById(R.id.mi_hl_tv_alert_desc4)).setTypeface(GamePreferences.boldTypeface);

            ((TextView) game.findViewById(R.id.mi_hl_tv_alert_desc5)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(16));
            ((TextView) game.findViewById(R.id.mi_hl_tv_alert_desc5)).setTypeface(GamePreferences.boldTypeface);

            ((TextView) game.findViewById(R.id.tv_playfor)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(12));
            ((TextView) game.findViewById(R.id.tv_playfor)).setTypeface(GamePreferences.boldTypeface);

            ((TextView) game.findViewById(R.id.tv_playfor_without_ad)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(12));
            ((TextView) game.findViewById(R.id.tv_playfor_without_ad)).setTypeface(GamePreferences.boldTypeface);

            lparamLinear = (LinearLayout.LayoutParams) game.findViewById(R.id.iv_dimaond_play).getLayoutParams();
            lparamLinear.height = scale(18);
            // Both diamond icons keep a 24:18 ratio; height 36 gives width 48.
            lparamLinear.width = lparamLinear.height * 24 / 18;

            lparamLinear = (LinearLayout.LayoutParams) game.findViewById(R.id.iv_dimaond_play_without_ad).getLayoutParams();
            lparamLinear.height = scale(18);
            lparamLinear.width = lparamLinear.height * 24 / 18;

            lparamLinear = (LinearLayout.LayoutParams) game.findViewById(R.id.btn_start_without_ad).getLayoutParams();
            lparamLinear.height = scale(45);
            // The start button without the ad keeps the same 113:45 ratio as btn_over below.
            lparamLinear.width = lparamLinear.height * 113 / 45;
            lparamLinear.topMargin = lparamLinear.height * 5 / 45;

            lparam = (FrameLayout.LayoutParams) game.findViewById(R.id.mi_hl_iv_separator).getLayoutParams();
            lparam.height = scale(1);
            lparam.rightMargin = ScaleUtil.scaleWidth(5, 719);
            lparam.leftMargin = GamePreferences.getScreenWidth() / 719;

            lparamLinear = (LinearLayout.LayoutParams) game.findViewById(R.id.btn_over).getLayoutParams();
            lparamLinear.height = scale(45);
            lparamLinear.width = lparamLinear.height * 113 / 45;
            lparamLinear.rightMargin = lparamLinear.height * 5 / 45;
            lparamLinear.topMargin = lparamLinear.height * 5 / 45;
            lparamLinear.bottomMargin = lparamLinear.height * 3 / 45;

            game.findViewById(R.id.btn_over).setPadding(0, 0, 0, scale(3));

            game.findViewById(R.id.tv_btn_over).setPadding(ScaleUtil.scaleWidth(3, 719), 0, 0, 0);

            ((TextView) game.findViewById(R.id.tv_btn_over)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(13));
            ((TextView) game.findViewById(R.id.tv_btn_over)).setTypeface(GamePreferences.boldTypeface);

            lparam = (FrameLayout.LayoutParams) game.findViewById(R.id.iv_ad_btn_over).getLayoutParams();
            lparam.height = scale(31);
            lparam.width = lparam.height * 27 / 31;
            // The negative margin shifts the ad icon left by 6/31 of its height; Java integer
            // division truncates toward zero, so height 62 gives -12.
            lparam.leftMargin = lparam.height * -6 / 31;

            lparam = (FrameLayout.LayoutParams) game.findViewById(R.id.mi_hl_coin_view_dummy).getLayoutParams();
            height = scale(50);
            lparam.height = height;
            lparam.width = lparam.height * 50 / 50;
            lparam.topMargin = lparam.height * 30 / 50;

            lparamLinear = (LinearLayout.LayoutParams) game.findViewById(R.id.btn_start).getLayoutParams();
            lparamLinear.height = scale(25);
            lparamLinear.topMargin = lparamLinear.height * 5 / 25;
            // Bottom padding is 5/25 of the button height, matching its top margin.
            game.findViewById(R.id.btn_start).setPadding(0, 0, 0, lparamLinear.height * 5 / 25);

            // Every click from these five buttons goes through onClick, which dispatches on the
            // view id.
            game.findViewById(R.id.btn_high).setOnClickListener(this);
            game.findViewById(R.id.btn_low).setOnClickListener(this);
            game.findViewById(R.id.btn_over).setOnClickListener(this);

            game.findViewById(R.id.btn_start).setOnClickListener(this);
            game.findViewById(R.id.btn_start_without_ad).setOnClickListener(this);

            helper = new Scheduler(game);

            ((ImageView) game.findViewById(R.id.btn_card_bunch)).setImageResource(R.drawable.iv_bunch_1);

            ((TextView) game.findViewById(R.id.tv_coinsValues)).setText(GameUtils.formatAmount(GamePreferences.getCoins(), true));
            ((TextView) game.findViewById(R.id.tv_diamondValue)).setText(GameUtils.formatAmount(GamePreferences.getDiamonds(), true));

            // tv_diamondValue was filled before this deduction, and showDiamonds is then given the
            // balance after it.
            GamePreferences.setDiamonds(GamePreferences.getDiamonds()-1);
            showDiamonds();
            showMiniGamePromo();

            // This view is made visible before dealing; each guess and the restart and over paths
            // make it visible again while their work runs.
            game.findViewById(R.id.mi_frm_disable).setVisibility(View.VISIBLE);

            // Posting to the view queues DispatchRunnable behind the pending layout pass, so the
            // positions of iv_throwCard and btn_card_bunch that dealCards reads have been
            // measured.
            game.findViewById(R.id.iv_throwCard).post(new DispatchRunnable(this, 18));
        }

        public final void showDiamonds() {
            // A new badge view is created and added to frmMain on each call, so repeated calls add
            // more views to that frame.
            DiamondBadge diamondBadge = new DiamondBadge(game);
            LinearLayout diamondLayout = diamondBadge.createView(-1, ((TextView) game.findViewById(R.id.tv_diamondValue)));
            ((FrameLayout) game.findViewById(R.id.frmMain)).addView(diamondLayout);
            diamondBadge.animateValue(GamePreferences.getDiamonds(), null);
        }

        public final void dealCards() {
            // One face-down, invisible CardView is created per entry in cardNames, placed at the
            // bunch position and added both to frmHiLo and to deckCards.
            for (int x = 0; x < cardNames.size(); x++) {
                String cardName = cardNames.get(x);
                CardView cardView = new CardView(game);
                cardView.setCard(cardHeight, cardWidth, cardName);
                cardView.setVisibility(View.INVISIBLE);

                cardView.setX(game.findViewById(R.id.btn_card_bunch).getX());
                cardView.setY(game.findViewById(R.id.btn_card_bunch).getY());
                cardView.showBack();
                FrameLayout.LayoutParams lparam = new FrameLayout.LayoutParams(cardWidth, cardHeight);
                ((FrameLayout) game.findViewById(R.id.frmHiLo)).addView(cardView, lparam);

                deckCards.add(cardView);
            }
            // Shuffling after all views exist makes the draw order random, while the order of
            // views in frmHiLo stays the order of cardNames.
            Collections.shuffle(deckCards);

            // Starts the deal: the top card becomes the reference the first guess compares
            // against, so after this call deckCards holds one card fewer than cardNames.
            revealedCards.add(deckCards.get(0));

            CardView card = deckCards.get(0);
            CardView cardView = card;
            deckCards.remove(deckCards.get(0));

            cardView.setX(game.findViewById(R.id.iv_throwCard).getX());
            cardView.setY(game.findViewById(R.id.iv_throwCard).getY());
            cardView.showFront();
            cardView.setVisibility(View.VISIBLE);
            // bringToFront reorders it above the other card views that share frmHiLo, which were
            // added later and would otherwise draw over it.
            cardView.bringToFront();
            thrownCards.add(cardView);
        }

        @Override
        public void onClick(View v) {
            // Debounce: a click within 600 ms of the last accepted click is dropped, and only
            // accepted clicks move the timestamp; last 10000 and now 10500 gives 500, which is
            // ignored, while now 10700 is accepted.
            if (SystemClock.elapsedRealtime() - game.lastClickTime <= 600) {

                return;
            }

            game.lastClickTime = SystemClock.elapsedRealtime();

            // Clicks are ignored while the Hi-Lo frame itself is not shown.
            if (game.findViewById(R.id.frmHiLo).getVisibility() != View.VISIBLE)
                return;

            if (v.getId() == R.id.btn_high) {
                // Guesses are taken only while the dialog is hidden; the over and start buttons
                // below require the opposite.
                if (game.findViewById(R.id.frm_dialog).getVisibility() != View.VISIBLE) {
                    game.findViewById(R.id.mi_frm_disable).setVisibility(View.VISIBLE);
                    // If the deck or the reference card is missing, both lists are emptied and a
                    // fresh deck is dealt, so the lookups below have data.
                    if (deckCards.size() == 0 || revealedCards.size() == 0) {
                        deckCards.clear();
                        revealedCards.clear();
                        dealCards();
                    }

                    // Cards equal in rank to the last revealed card are moved to thrownCards so a
                    // guess never lands on a tie; with 7 revealed and the deck 7, 7, 9, two sevens
                    // are discarded and the 9 is compared.
                    while (deckCards.get(0).getRank() == ((CardView) ViewHelpers.getFromEnd(revealedCards, 1)).getRank()) {
                        thrownCards.add(deckCards.remove(0));

                        if (deckCards.size() == 0)
                            break;

                    }
                    // If skipping ties emptied the deck, a new one is dealt so deckCards.get(0)
                    // below has a card.
                    if (deckCards.size() == 0) {
                        deckCards.clear();
                        dealCards();
                    }
                    // A strictly higher rank wins; coins are credited at once from the current
                    // rung, and with payouts {10, 20, 50} successive wins pay 10, 20, 50, 50.
                    if (deckCards.get(0).getRank() > revealedCards.get(0).getRank()) {
                        GamePreferences.setCoins(GamePreferences.getCoins() + payouts[payoutIndex]);

                        if (payoutIndex != payouts.length - 1)
                            payoutIndex++;

                        // The drawn card replaces the reference card and leaves the deck, then
                        // starts face down at the bunch so the flip plays from there.
                        revealedCards.clear();
                        CardView card = deckCards.get(0);
                        CardView cardView = card;
                        revealedCards.add(card);

                        deckCards.remove(card);

                        cardView.setVisibility(View.VISIBLE);
                        cardView.setX(game.findViewById(R.id.btn_card_bunch).getX());
                        cardView.setY(game.findViewById(R.id.btn_card_bunch).getY());
                        cardView.showBack();
                        thrownCards.add(cardView);
                        x4_2.f(game).r(x4_2.t);
                        // The flip turns rotationY from -180 to -90 and then to 0;
                        // AnimatorSet.setDuration applies 500 ms to each child, overriding the 200
                        // ms set on each one.
                        ObjectAnimator rotate1 = ObjectAnimator.ofFloat(cardView, View.ROTATION_Y, -180, -90).setDuration(200);
                        ObjectAnimator rotate2 = ObjectAnimator.ofFloat(cardView, View.ROTATION_Y, 0).setDuration(200);

                        AnimatorSet cardWobble = new AnimatorSet();
                        cardWobble.setDuration(500);
                        cardWobble.play(rotate1).before(rotate2);

                        final CardView cardView_final = card;

                        // The outcome reaches the listeners as a code: 1 for a correct High guess,
                        // 2 for a wrong High guess, 3 for a correct Low guess, 0 for a wrong Low
                        // guess.
                        rotate1.addListener(new CardFlipListener(cardView_final, 1));
                        cardWobble.addListener(new CardAnimationListener2(HiLoGame.this, cardView_final, 1));
                        cardWobble.start();

                    } else {
                        // Wrong guess: no coins are credited and payoutIndex is not changed here,
                        // but the drawn card still becomes the new reference and is flipped the
                        // same way.
                        revealedCards.clear();
                        CardView card = deckCards.get(0);
                        CardView cardView = card;
                        revealedCards.add(card);

                        deckCards.remove(card);

                        cardView.setVisibility(View.VISIBLE);
                        cardView.setX(game.findViewById(R.id.btn_card_bunch).getX());
                        cardView.setY(game.findViewById(R.id.btn_card_bunch).getY());
                        cardView.showBack();
                        thrownCards.add(cardView);
                        x4_2.f(game).r(x4_2.t);
                        ObjectAnimator rotate1 = ObjectAnimator.ofFloat(cardView, View.ROTATION_Y, -180, -90).setDuration(200);
                        ObjectAnimator rotate2 = ObjectAnimator.ofFloat(cardView, View.ROTATION_Y, 0).setDuration(200);

                        AnimatorSet cardWobble = new AnimatorSet();
                        cardWobble.setDuration(500);
                        cardWobble.play(rotate1).before(rotate2);

                        final CardView cardView_final = card;

                        rotate1.addListener(new CardFlipListener(cardView_final, 2));
                        cardWobble.addListener(new CardAnimationListener2(HiLoGame.this, cardView_final, 2));
                        cardWobble.start();

                    }


                }
            } else if (v.getId() == R.id.btn_low) {
                // The Low branch mirrors the High branch, with the deck refill and tie skipping in
                // the same order.
                if (game.findViewById(R.id.frm_dialog).getVisibility() != View.VISIBLE) {
                    game.findViewById(R.id.mi_frm_disable).setVisibility(View.VISIBLE);

                    if (deckCards.size() == 0 || revealedCards.size() == 0) {
                        deckCards.clear();
                        revealedCards.clear();
                        dealCards();
                    }

                    while (deckCards.get(0).getRank() == ((CardView) ViewHelpers.getFromEnd(revealedCards, 1)).getRank()) {
                        thrownCards.add(deckCards.remove(0));

                        if (deckCards.size() == 0)
                            break;

                    }
                    if (deckCards.size() == 0) {
                        deckCards.clear();
                        dealCards();
                    }
                    // A strictly lower rank wins; with 9 revealed and 4 drawn the guess pays
                    // payouts[payoutIndex].
                    if (deckCards.get(0).getRank() < revealedCards.get(0).getRank()) {
                        GamePreferences.setCoins(GamePreferences.getCoins() + payouts[payoutIndex]);

                        if (payoutIndex != payouts.length - 1)
                            payoutIndex++;

                        revealedCards.clear();
                        CardView card = deckCards.get(0);
                        CardView cardView = card;
                        revealedCards.add(card);

                        deckCards.remove(card);

                        cardView.setVisibility(View.VISIBLE);
                        cardView.setX(game.findViewById(R.id.btn_card_bunch).getX());
                        cardView.setY(game.findViewById(R.id.btn_card_bunch).getY());
                        cardView.showBack();
                        thrownCards.add(cardView);
                        x4_2.f(game).r(x4_2.t);
                        ObjectAnimator rotate1 = ObjectAnimator.ofFloat(cardView, View.ROTATION_Y, -180, -90).setDuration(200);
                        ObjectAnimator rotate2 = ObjectAnimator.ofFloat(cardView, View.ROTATION_Y, 0).setDuration(200);

                        AnimatorSet cardWobble = new AnimatorSet();
                        cardWobble.setDuration(500);
                        cardWobble.play(rotate1).before(rotate2);

                        final CardView cardView_final = card;

                        rotate1.addListener(new CardFlipListener(cardView_final, 3));
                        cardWobble.addListener(new CardAnimationListener2(HiLoGame.this, cardView_final, 3));
                        cardWobble.start();

                    } else {
                        revealedCards.clear();
                        CardView card = deckCards.get(0);
                        CardView cardView = card;
                        revealedCards.add(card);

                        deckCards.remove(card);

                        cardView.setVisibility(View.VISIBLE);
                        cardView.setX(game.findViewById(R.id.btn_card_bunch).getX());
                        cardView.setY(game.findViewById(R.id.btn_card_bunch).getY());
                        cardView.showBack();
                        thrownCards.add(cardView);
                        x4_2.f(game).r(x4_2.t);
                        ObjectAnimator rotate1 = ObjectAnimator.ofFloat(cardView, View.ROTATION_Y, -180, -90).setDuration(200);
                        ObjectAnimator rotate2 = ObjectAnimator.ofFloat(cardView, View.ROTATION_Y, 0).setDuration(200);

                        AnimatorSet cardWobble = new AnimatorSet();
                        cardWobble.setDuration(500);
                        cardWobble.play(rotate1).before(rotate2);

                        final CardView cardView_final = card;

                        // Code 0 marks a wrong Low guess for both listeners.
                        rotate1.addListener(new CardFlipListener(cardView_final, 0));
                        cardWobble.addListener(new CardAnimationListener2(HiLoGame.this, cardView_final, 0));
                        cardWobble.start();

                    }


                }
            } else if (v.getId() == R.id.btn_over) {
                // Only acts while the dialog is shown; the result of showReward reaches
                // RewardTask, created with this instance and code 28.
                if (game.findViewById(R.id.frm_dialog).getVisibility() == View.VISIBLE) {
                    x4_2.f(game).r(x4_2.m);
                    game.findViewById(R.id.mi_frm_disable).setVisibility(View.VISIBLE);

                     GameUtils.getSharedHelper(game, game.getApplicationContext()).showReward(game, null, new RewardTask(this, 28));
                }
            } else if (v.getId() == R.id.btn_start || v.getId() == R.id.btn_start_without_ad) {
                if (game.findViewById(R.id.frm_dialog).getVisibility() == View.VISIBLE) {
                    x4_2.f(game).r(x4_2.m);
                    // A restart costs one diamond; without one the store activity opens instead,
                    // with IsCoinsStore set to false.
                    if (GamePreferences.getDiamonds() >= 1) {

                        game.findViewById(R.id.mi_frm_disable).setVisibility(View.VISIBLE);
                        GamePreferences.setDiamonds(GamePreferences.getDiamonds() - 1);
                        showDiamonds();
                        // The game state is reset before redealing: the continue option returns,
                        // the payout ladder goes back to its first rung, and the stake label is
                        // updated to match.
                        hasContinue = true;
                        payoutIndex = 0;
                        ((TextView) game.findViewById(R.id.tv_hilo_coinsValues)).setText(GameUtils.formatAmount(payouts[payoutIndex], true));
                        // Undrawn cards join thrownCards so clearThrownCards detaches every old
                        // card view; revealedCards is emptied first so the new deal leaves exactly
                        // one reference card.
                        thrownCards.addAll(deckCards);
                        deckCards.clear();
                        revealedCards.clear();
                        clearThrownCards();
                        showMiniGamePromo();
                        dealCards();

                        // Fades the dialog out over 300 ms; the listener is created with code 1,
                        // while showDialog uses code 0 for the fade-in.
                        ObjectAnimator alpha = ObjectAnimator.ofFloat(game.findViewById(R.id.frm_dialog), View.ALPHA, 0f);
                        final AnimatorSet alphaAnimSet = new AnimatorSet();
                        alphaAnimSet.playTogether(alpha);
                        alphaAnimSet.setInterpolator(new LinearInterpolator());
                        alphaAnimSet.addListener(new HideOnAnimationEndListener(this, 1));
                        alphaAnimSet.setDuration(300);
                        alphaAnimSet.start();
                    } else {
                        game.startActivity(new Intent(game, SuperMarket.class).putExtra("IsCoinsStore", false));
                        game.overridePendingTransition(R.anim.fadeout, 0);
                    }
                }
            }


        }

        public final void clearThrownCards() {
            // Each card is hidden and detached from its parent when it has one; a card already
            // detached is only hidden, and the list is then emptied.
            for (int x = 0; x < thrownCards.size(); x++) {
                thrownCards.get(x).setVisibility(View.INVISIBLE);

                if (thrownCards.get(x).getParent() != null)
                    ((ViewGroup) thrownCards.get(x).getParent()).removeView(thrownCards.get(x));
            }
            thrownCards.clear();
        }

        public final void animateCoins(long coinsToAdd) {
            // Coins fly from the animation frame toward the coin store frame, using the dummy coin
            // view; coinsToAdd and code 3 are handed to the CoinAnimTask that runs when the
            // animation finishes.
            CoinAnimator coinAnimator = new CoinAnimator(game,
                    (FrameLayout) game.findViewById(R.id.mi_frm_coin_animation),
                    (FrameLayout) game.findViewById(R.id.frm_chipsStore),
                    (ImageView) game.findViewById(R.id.mi_hl_coin_view_dummy));
            coinAnimator.animate(400, false, new CoinAnimTask(this, coinsToAdd, 3));
        }

        public final void showDialog() {
            // Nothing is shown while the Hi-Lo frame is hidden.
            if (game.findViewById(R.id.frmHiLo).getVisibility() != View.VISIBLE)
                return;

            // Exactly one of the two panels and one set of buttons is visible, chosen by
            // hasContinue.
            if (hasContinue) {
                game.findViewById(R.id.mi_hl_lin_alert_continue).setVisibility(View.VISIBLE);
                game.findViewById(R.id.mi_hl_lin_new_game).setVisibility(View.GONE);
                game.findViewById(R.id.btn_over).setVisibility(View.VISIBLE);
                game.findViewById(R.id.btn_start).setVisibility(View.VISIBLE);
                game.findViewById(R.id.btn_start_without_ad).setVisibility(View.GONE);
            } else {
                game.findViewById(R.id.mi_hl_lin_alert_continue).setVisibility(View.GONE);
                game.findViewById(R.id.mi_hl_lin_new_game).setVisibility(View.VISIBLE);
                game.findViewById(R.id.btn_over).setVisibility(View.GONE);
                game.findViewById(R.id.btn_start).setVisibility(View.GONE);
                game.findViewById(R.id.btn_start_without_ad).setVisibility(View.VISIBLE);
            }
            game.findViewById(R.id.frm_dialog).setVisibility(View.VISIBLE);
            // The dialog is made visible at alpha 0 and faded to 1 over 300 ms.
            game.findViewById(R.id.frm_dialog).setAlpha(0);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(game.findViewById(R.id.frm_dialog), View.ALPHA, 0f, 1.0f);
            final AnimatorSet alphaAnimSet = new AnimatorSet();
            alphaAnimSet.playTogether(alpha);
            alphaAnimSet.setInterpolator(new LinearInterpolator());
            alphaAnimSet.addListener(new HideOnAnimationEndListener(this, 0));
            alphaAnimSet.setDuration(300);
            alphaAnimSet.start();

        }

        public final void showMiniGamePromo() {
            ArrayList<String> miniGames = new ArrayList<>();

            // The stored counter plus one goes to updateAchievementProgress, and when that returns
            // true an entry tagged "a-" is added to the list.
            int numberOfTimesCardsGamePlayed = (int) GamePreferences.prefs.getInt(PrefKeys.MINI_GAMES_PROGRESS, 0) + 1;
            if (GamePreferences.updateAchievementProgress(numberOfTimesCardsGamePlayed)) {
                miniGames.add("a-Play Mini Games");
            }

            // Same for the streak counter through updateQuestProgress, with entries tagged "q-".
            int numberOfTimesSevenUpDownPlayed = (int) GamePreferences.prefs.getInt(PrefKeys.MINI_GAMES_STREAK, 0) + 1;
            if (GamePreferences.updateQuestProgress(numberOfTimesSevenUpDownPlayed)) {
                miniGames.add("q-Play Mini Games");
            }
            // The collected list, empty when neither update returned true, is passed to a new t_2
            // along with the activity; this runs from setupLayout and on every paid restart.
            new t_2(game, null,
                    miniGames, false);

        }

    }
