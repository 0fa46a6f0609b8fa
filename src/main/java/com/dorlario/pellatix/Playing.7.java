package com.dorlario.pellatix;

import app.core.AdListenerAdapter;

import sorting.CardComparator;
import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.internal.ads.es;
import app.pellatix.ui.GameMessageHandler;
import app.pellatix.ui.ChainCallback;
import app.pellatix.ui.ViewHelpers;

import app.cards.CardView;
import app.cards.CardGroupView;
import app.cards.PlayerData;

import app.popup.LevelUpDialog;
import app.popup.AlertPopup;
import app.popup.SystemUiVisibilityListener;
import app.popup.ScaledDialog;
import popup.GetMeldClickListener;
import app.popup.TapToContinueClickListener;
import app.ui.ShuffledCardsTask;
import app.ui.PlayingUpdater;
import app.ui.PlayingStartThread;
import app.ui.PlayingDealTask;

import app.pellatix.callback.TaskRunnable;

import j$.util.Objects;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;
import app.achievement.GameUtils;
import app.achievement.PrefKeys;

import scheduling.Scheduler;

import app.events.ProxyHandler;

import utility.GamePreferences;

public class Playing extends Activity implements View.OnClickListener {

    public static GameMessageHandler cardsHolder;
    public static ArrayList playerList = new ArrayList<>();
    public static boolean autoWinActive = false;
    public boolean roundStarted;
    public CountDownTimer turnTimer;
    public ImageView overlayImage;
    public AdView adView;
    public AlertPopup dialog;
    public LevelUpDialog activeDialog;
    public float cardScale;
    public int cardWidth;
    public es nativeAd;
    public int cardHeight;
    public long lastActionTime;
    public ImageView backgroundImage;
    public int turnIndex = 0;
    public int gameMode = 2;
    public final Scheduler handler = new Scheduler(this);
    public final ArrayList playingCardViews = new ArrayList<>();
    public final ArrayList discardViews = new ArrayList<>();
    public final ArrayList groupViews = new ArrayList<>();
    public int currentState = -2;
    public int roundCount = 0;
    public boolean gameOver = false;
    public boolean isDealing = false;
    public boolean adsEnabled = false;
    public boolean isAnimating = false;
    public boolean isLeaving = false;
    public long lastClickTime = 0L;
    public long pausedAt = 0L;
    public int selectedIndex = -1;
    public int dealerSeat = 0;
    public int roundScore = 0;
    public int requestCode = 111;
    public int handNumber = -1;
    public final ArrayList cardQueue = new ArrayList<>();

    /**
     * Creates a hidden, scaled card view and adds it to the parent layout.
     */
    public final CardView addCardView(String str) {
        CardView cardView = new CardView(this);
        cardView.setCard(cardHeight, cardWidth, str);

        // Card views are added hidden. Callers must make them visible when the card is played.
        cardView.setVisibility(View.GONE);
        cardView.bringToFront();

        // An infinite or NaN scale would make the view impossible to lay out, so it is replaced
        // with 1.01 and kept in the field for later cards.
        if (Float.isInfinite(cardScale) || Float.isNaN(cardScale)) {
            cardScale = 1.01f;
        }

        cardView.setScaleX(cardScale);
        cardView.setScaleY(cardScale);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                cardWidth,
                cardHeight
        );

        cardView.setLayoutParams(layoutParams);

        FrameLayout parent = findViewById(R.id.frmParentLayout);
        parent.addView(cardView, layoutParams);

        return cardView;
    }

    /**
     * Runs the start task synchronously.
     */
    public final void runStartTask() {
        PlayingStartThread playingStartThread = new PlayingStartThread(this, currentState);
        // run() is called directly, so the task runs on the calling thread. The join that follows
        // returns at once unless the thread was also started somewhere else.
        playingStartThread.run();

        try {
            playingStartThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pauses (true) or resumes (false) both schedulers.
     */
    public final void setSchedulersPaused(boolean z) {
        Scheduler tcHandler = this.handler;
        // Pausing only sets the flag, while resuming calls resume(), so any extra work is done by
        // the resume path alone.
        if (z) {
            if (tcHandler != null) {
                tcHandler.paused = true;
            }

            Scheduler tcHandler2 = cardsHolder;
            if (tcHandler2 != null) {
                tcHandler2.paused = true;
            }
            return;
        }

        if (tcHandler != null) {
            tcHandler.resume();
        }

        Scheduler tcHandler2 = cardsHolder;
        if (tcHandler2 != null) {
            tcHandler2.resume();
        }
    }

    /**
     * Posts an update to the UI thread, except in game mode 3.
     */
    public final void postUiUpdate(boolean z) {
        if (gameMode == 3) {
            return;
        }
        runOnUiThread(new PlayingUpdater(this, z, 0));
    }

    public final void loadBannerAd() {
        if (adsEnabled && !GamePreferences.isAdsRemoved()) {
            View view = this.adView;
            if (view == null || view.getVisibility() != View.VISIBLE) {
                boolean nv = GamePreferences.isNetworkAvailable(this);
                AdView adView2 = this.adView;

                // With no network, an existing ad view is destroyed and not hidden. The field
                // still points at it afterwards.
                if (!nv) {
                    if (adView2 != null) {
                        adView2.destroy();
                    }
                    return;
                }

                // A non-null tag is assumed whenever the ad view exists. The tag is set to FALSE
                // when the view is first looked up, so a view that has loaded is shown again
                // without a new request.
                if (adView2 != null && ((Boolean) adView2.getTag()).booleanValue()) {
                    this.adView.resume();
                    this.adView.setVisibility(View.VISIBLE);
                    return;
                }

                if (!isFinishing() && !GamePreferences.isAdsRemoved() && GamePreferences.isNetworkAvailable(this)) {
                    BaseAdView adView = this.adView;
                    // The first call only binds the view and marks it not loaded, and the ad
                    // request is made on a later call. 393216 is FOCUS_BLOCK_DESCENDANTS, which
                    // keeps the ad from taking focus.
                    if (adView == null) {
                        AdView adView3 = findViewById(R.id.adView);
                        this.adView = adView3;
                        adView3.setTag(Boolean.FALSE);
                        this.adView.setDescendantFocusability(393216);
                    } else {
                        adView.loadAd(new AdRequest.Builder().build());
                        adView.setAdListener(new AdListenerAdapter(this, 3));
                    }
                    return;
                }
                this.findViewById(R.id.adView).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows a dimmed overlay with a progress bar and hands both to a task
     * scheduled after the given delay.
     */
    public final void showLoadingOverlay(long j) {
        final ImageView imageView = new ImageView(this);

        final ProgressBar progressBar = new ProgressBar(this);
        ProgressBar progressBar2 = progressBar;

        progressBar2.bringToFront();
        imageView.bringToFront();

        // The overlay is black with an alpha of 0x8c, about 55 percent opaque. It covers the whole
        // of frmMain and sits under the centred spinner.
        imageView.setBackgroundColor(Color.parseColor("#8c000000"));

        ((FrameLayout) findViewById(R.id.frmMain))
                .addView(imageView, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                ));

        ((FrameLayout) findViewById(R.id.frmMain))
                .addView(progressBar2, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER
                ));

        Scheduler downloadHandler = this.handler;

        final com.google.android.gms.common.api.internal.l0_2 r = new com.google.android.gms.common.api.internal.l0_2(this,
                                                                               imageView, progressBar2, 5);

        // The overlay and spinner are handed to the scheduled task together, so that task is in
        // charge of taking them down after the delay.
        downloadHandler.schedule(r, j);
    }

    /**
     * Increments the games-played counter of the current mode.
     */
    public final void incrementGamesPlayed() {
        if (gameMode == 3) {
            // Mode 3 keeps its own games-played counter under a separate key from the other modes.
            int i2 = GamePreferences.prefs.getInt("gpmk", 0) + 1;
            GamePreferences.editor.putInt("gpmk", i2);
            GamePreferences.editor.apply();
        } else {
            int i2 = GamePreferences.getGamesPlayed() + 1;
            GamePreferences.editor.putInt("gpm", i2);
            GamePreferences.editor.apply();
        }
    }

    public final void checkMagicCoins(int  i) {
            ArrayList<String> magicCoinlist = new ArrayList<>();
            // Level-up is checked against the coin balance as it would be after adding i, before
            // the coins are stored.
            boolean isLevelUp = GamePreferences.isLevelUp(GamePreferences.prefs.getInt(PrefKeys.COINS, 0) + i);
            if (isLevelUp)
                magicCoinlist.add("a-Collect coins from magic coins");
            new com.bumptech.glide.manager.t_2(this, null, magicCoinlist, false);
    }

    /**
     * Clears the group layout, adds a new CardGroupView and re-adds all group views.
     */
    public final void showCardGroup(double d, double d2, int i) {
        // The fractional part of the difference is dropped. The difference between 3.0 and 7.9
        // becomes 4.
        int iAbs = (int) Math.abs(d2 - d);

        FrameLayout frm_GroupLayout = (FrameLayout) findViewById(R.id.frm_GroupLayout);

        // Views are cleared and all of them added again from groupViews, so the list is the only
        // record of groups and keeps growing until someone clears it.
        frm_GroupLayout.removeAllViews();

        CardGroupView cardGroupView = new CardGroupView(this, iAbs, i);

        this.groupViews.add(cardGroupView);

        for (int i2 = 0; i2 < this.groupViews.size(); i2++) {
            frm_GroupLayout.addView((View) this.groupViews.get(i2));
        }
    }

    /**
     * Hides the arrow and schedules the deal task.
     */
    public final void startDealing() {
        // The state goes to 14 and then straight to 15 with nothing in between that reads it, so
        // only 15 can be seen after the call.
        this.currentState = 14;

        findViewById(R.id.btnArrow).setVisibility(View.GONE);
        this.currentState = 15;

        Scheduler scheduler = this.handler;
        PlayingDealTask playingDealTask = new PlayingDealTask(this, this.dealerSeat, 0);

        scheduler.schedule(playingDealTask, 100);
        // gameOver is cleared after the deal is scheduled. The task runs 100 ms later, so it still
        // sees the cleared value.
        this.gameOver = false;
    }

    /**
     * Starts a round: prepares the card views, shuffles the deck and, when
     * bot cards could be picked, offers them in a popup before dealing.
     */
    public final void startRound() {
        autoWinActive = false;

        if (gameMode == 3) {
            // Only mode 3 starts each round with an empty player list. In the other modes the
            // static list carries over.
            playerList.clear();
        }

        this.currentState = 3;
        runStartTask();

        this.backgroundImage = createCardView(true);

        // 28 hidden card views are made for the round and added to discardViews, and any views
        // already in the list are kept.
        for (int i = 0; i < 28; i++) {
            discardViews.add(createCardView(false));
        }

        this.handNumber = -1;

        ProxyHandler proxyHandler = new ProxyHandler(this, 17);

        // Shuffle the deck
        ArrayList<String> shuffledDeck = new ArrayList<>();
        shuffledDeck = new ArrayList<>(Arrays.asList(CardView.ALL_CARDS));
        Collections.shuffle(shuffledDeck);

        // The bot cards are picked from a second shuffle of the deck
        ArrayList<String> botCards = new ArrayList<>();
        // The bot cards are picked from a copy of the deck, so the order of shuffledDeck, which is
        // the order that gets dealt, stays as it is.
        ArrayList<String> pickDeck = new ArrayList<>(shuffledDeck);
        Collections.shuffle(pickDeck);

        botCards = new ArrayList<>();

        // Four strategies are equally likely: 0 draws a meld, 1 draws a set, 2 builds a run and 3
        // takes cards of one set with ranks not next to the first card.
        int methodNo = new Random().nextInt(4);

        if (methodNo == 0) {
            botCards = CardView.drawMeld(pickDeck, false);
        } else if (methodNo == 1) {
            botCards = CardView.drawSet(pickDeck, false);
        } else if (methodNo == 2) {
            botCards = new ArrayList<>();
            int runCardRank = 0;
            // Cards are strings of the form "set-rank", and the rank part must parse as an integer
            // or this loop throws.
            for (int i = 0; i < pickDeck.size(); i++) {
                String selectedCard = pickDeck.get(i);
                String[] str_selectedCardDetails = selectedCard.split("-");
                String selectedCardSet = str_selectedCardDetails[0];
                int rankToCompare = Integer.parseInt(str_selectedCardDetails[1]);
                if (botCards.size() == 0) {
                    botCards.add(selectedCard);
                } else {
                    // The rank of the card at index 0 is read again on every pass, because cards
                    // can be inserted in front of it and the lowest rank of the run then changes.
                    runCardRank = Integer.parseInt(botCards.get(0).split("-")[1]);
                    if (botCards.size() == 1) {
                        // With one card the run grows by one rank in either direction, and only
                        // when CardView.canAdd accepts the card.
                        if (rankToCompare == runCardRank + 1 && CardView.canAdd(botCards, selectedCard)) {
                            botCards.add(selectedCard);
                        } else if (rankToCompare == runCardRank - 1 && CardView.canAdd(botCards, selectedCard)) {
                            botCards.add(0, selectedCard);
                        }
                    } else if (botCards.size() == 2) {
                        // With two cards the run is the first rank and the next one, so a third
                        // card is added only if it is two above the first or one below it. At this
                        // size canAdd is not checked.
                        if (rankToCompare == runCardRank + 2) {
                            botCards.add(selectedCard);
                        } else if (rankToCompare == runCardRank - 1) {
                            botCards.add(0, selectedCard);
                        }
                    } else {
                        // Once the run has three or more cards it may grow at the low end, or one
                        // above the rank of the card that getFromEnd returns.
                        int thirdRank = Integer.parseInt(((String) ViewHelpers.getFromEnd(botCards, 1)).split("-")[1]);
                        if (rankToCompare == runCardRank - 1) {
                            botCards.add(0, selectedCard);
                        } else if (rankToCompare == thirdRank + 1) {
                            botCards.add(selectedCard);
                        }
                    }
                    // The search ends as soon as three cards have been collected. Index 0 can grow
                    // before this check only on later passes.
                    if (botCards.size() >= 3) {
                        break;
                    }
                }
            }
            // Fewer than three cards found: no bot cards
            if (botCards.size() < 3) {
                botCards = null;
            }
        } else {
            botCards = new ArrayList<>();
            String cardSet = "";
            int firstRank = -1;
            for (int i = 0; i < pickDeck.size(); i++) {
                String selectedCard = pickDeck.get(i);
                String[] str_selectedCardDetails = selectedCard.split("-");
                String selectedCardSet = String.valueOf(str_selectedCardDetails[0]);
                int rankToCompare = Integer.parseInt(str_selectedCardDetails[1]);
                if (botCards.size() == 0) {
                    firstRank = rankToCompare;
                    cardSet = selectedCardSet;
                    botCards.add(selectedCard);
                } else {
                    // Same set as the first card, but not next to its rank
                    if (selectedCardSet.equals(cardSet) && !(firstRank == rankToCompare + 1 || firstRank == rankToCompare - 1)) {
                        botCards.add(selectedCard);
                    }
                    if (botCards.size() >= 3) {
                        break;
                    }
                }
            }
            // Fewer than three cards found: no bot cards
            if (botCards.size() < 3) {
                botCards = null;
            }
        }

        // When there are no bot cards the round deals the shuffled deck at once and no popup is
        // shown.
        if (botCards == null || botCards.size() == 0) {
            Activity activity = GameUtils.activity;

            // The result is thrown away, so this line has no effect.
            Objects.toString(botCards);

            proxyHandler.scheduleListTask(shuffledDeck);
        } else {
            final int themeResId = R.style.Theme_Transparent;

            final ScaledDialog dialogWantThisCard = new ScaledDialog(this,
                                                                     themeResId, 1);
            dialogWantThisCard.lastClickTime = 0;
            dialogWantThisCard.requestWindowFeature(1);
            dialogWantThisCard.setContentView(R.layout.popup_want_this_card_pellatix);
            dialogWantThisCard.setCancelable(false);
            dialogWantThisCard.getWindow().getAttributes().windowAnimations = R.style.ScalePopupAnimation;
            dialogWantThisCard.ownerActivity = this;
            int i = 268;
            int i2 = 419;
            int i3 = ScaledDialog.scaleSingle(i);
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) dialogWantThisCard.findViewById(R.id.wtc_ha_frm_main).getLayoutParams();
            layoutParams2.height = i3;
            // The popup's size is worked out from a reference size of 419 by 268. The height is
            // scaled, and the width keeps that ratio: a height of 536 gives a width of 838.
            layoutParams2.width = (i2 * i3) / i;
            int i4 = 36;
            int i5 = ScaledDialog.scaleSingle(i4);
            FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) dialogWantThisCard.findViewById(R.id.wtc_ha_tv_title).getLayoutParams();
            layoutParams3.height = i5;
            int i6 = 140;
            layoutParams3.width = (i6 * i5) / i4;
            layoutParams3.topMargin = (i5 * 6) / i4;
            TextView textView = (TextView) dialogWantThisCard.findViewById(R.id.wtc_ha_tv_title);
            textView.setTextSize(0, ScaledDialog.scaleSingle(13));
            textView.setTypeface(GamePreferences.boldTypeface);
            int i7 = ScaledDialog.scaleSingle(20);
            FrameLayout.LayoutParams layoutParams4 = (FrameLayout.LayoutParams) dialogWantThisCard.findViewById(R.id.wtc_ha_lin_center).getLayoutParams();
            layoutParams4.leftMargin = i7;
            layoutParams4.rightMargin = i7;
            layoutParams4.bottomMargin = i7;
            layoutParams4.topMargin = ScaledDialog.scaleSingle(52);
            TextView textView2 = (TextView) dialogWantThisCard.findViewById(R.id.wtc_ha_tv_desc1);
            textView2.setTextSize(0, ScaledDialog.scaleSingle(15));
            textView2.setTypeface(GamePreferences.boldTypeface);
            TextView textView3 = (TextView) dialogWantThisCard.findViewById(R.id.wtc_ha_tv_desc2);
            textView3.setTextSize(0, ScaledDialog.scaleSingle(15));
            textView3.setTypeface(GamePreferences.boldTypeface);
            TextView textView4 = (TextView) dialogWantThisCard.findViewById(R.id.wtc_ha_tv_desc3);
            textView4.setTextSize(0, ScaledDialog.scaleSingle(15));
            textView4.setTypeface(GamePreferences.boldTypeface);
            int i8 = 93;
            int i9 = ScaledDialog.scaleSingle(i8);
            LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) dialogWantThisCard.findViewById(R.id.wtc_ha_frm_card_main).getLayoutParams();
            layoutParams5.height = i9;
            layoutParams5.width = (i9 * 272) / i8;
            int i10 = (i9 * 5) / i8;
            layoutParams5.bottomMargin = i10;
            layoutParams5.topMargin = i10;
            FrameLayout.LayoutParams layoutParams6 = (FrameLayout.LayoutParams) dialogWantThisCard.findViewById(R.id.wtc_ha_frm_card_1).getLayoutParams();
            layoutParams6.height = ScaledDialog.computeButtonSize()[1];
            layoutParams6.width = ScaledDialog.computeButtonSize()[0];

            // When three cards are shown, the middle one loses its left margin and the outer two
            // get 35 units of space, so the row stays centred. Otherwise every card has a margin
            // of 17.
            if (botCards.size() == 3) {
                layoutParams6.rightMargin = ScaledDialog.scaleSingle(35);
            } else {
                layoutParams6.rightMargin = ScaledDialog.scaleSingle(17);
            }

            FrameLayout.LayoutParams layoutParams7 = (FrameLayout.LayoutParams) dialogWantThisCard.findViewById(R.id.wtc_ha_frm_card_2).getLayoutParams();
            layoutParams7.height = ScaledDialog.computeButtonSize()[1];
            layoutParams7.width = ScaledDialog.computeButtonSize()[0];

            if (botCards.size() == 3) {
                layoutParams7.leftMargin = 0;
            } else {
                layoutParams7.leftMargin = ScaledDialog.scaleSingle(17);
            }

            FrameLayout.LayoutParams layoutParams8 = (FrameLayout.LayoutParams) dialogWantThisCard.findViewById(R.id.wtc_ha_frm_card_3).getLayoutParams();
            layoutParams8.height = ScaledDialog.computeButtonSize()[1];
            layoutParams8.width = ScaledDialog.computeButtonSize()[0];
            if (botCards.size() == 3) {
                layoutParams8.leftMargin = ScaledDialog.scaleSingle(35);
            } else {
                layoutParams8.leftMargin = ScaledDialog.scaleSingle(17);
            }

            int i11 = 75;
            int i12 = ScaledDialog.scaleSingle(i11);
            ((LinearLayout.LayoutParams) dialogWantThisCard.findViewById(R.id.wtc_ha_lin_buttons).getLayoutParams()).height = i12;
            int i13 = 40;
            int i14 = ScaledDialog.scaleSingle(i13);
            LinearLayout.LayoutParams layoutParams9 = (LinearLayout.LayoutParams) dialogWantThisCard.findViewById(R.id.wtc_ha_frm_get_meld_btn).getLayoutParams();
            layoutParams9.height = i14;
            layoutParams9.width = (i14 * 101) / i13;
            TextView textView5 = (TextView) dialogWantThisCard.findViewById(R.id.wtc_ha_tv_get_meld);
            textView5.setTextSize(0, ScaledDialog.scaleSingle(13));
            textView5.setTypeface(GamePreferences.boldTypeface);
            int i15 = 28;
            int i16 = ScaledDialog.scaleSingle(i15);
            FrameLayout.LayoutParams layoutParams10 = (FrameLayout.LayoutParams) dialogWantThisCard.findViewById(R.id.wtc_ha_iv_ad_icon).getLayoutParams();
            layoutParams10.height = i16;
            layoutParams10.width = (i16 * 24) / i15;
            int i17 = 25;
            layoutParams10.leftMargin = (i16 * -5) / i15;
            int i18 = ScaledDialog.scaleSingle(i17);
            LinearLayout.LayoutParams layoutParams11 = (LinearLayout.LayoutParams) dialogWantThisCard.findViewById(R.id.wtc_ha_frm_tap_to_continue).getLayoutParams();
            layoutParams11.height = i18;
            layoutParams11.topMargin = (i18 * 7) / i17;
            dialogWantThisCard.findViewById(R.id.wtc_ha_frm_tap_to_continue).setPadding(ScaledDialog.scaleSingle(10), 0, ScaledDialog.scaleSingle(10), 0);
            TextView textView6 = (TextView) dialogWantThisCard.findViewById(R.id.wtc_ha_tv_tap_to_continue);
            textView6.setTextSize(0, ScaledDialog.scaleSingle(12));
            textView6.setTypeface(GamePreferences.boldTypeface);
            int i19 = ScaledDialog.scaleSingle(1);
            FrameLayout.LayoutParams layoutParams12 = (FrameLayout.LayoutParams) dialogWantThisCard.findViewById(R.id.wtc_iv_underline).getLayoutParams();
            layoutParams12.height = i19;
            layoutParams12.bottomMargin = i19 * 5;
            int popupCardHeight = ScaledDialog.computeButtonSize()[1];
            // Popup cards are 0.7 times as wide as they are tall. A height of 200 gives a width of
            // 140.
            int i20 = (int) (popupCardHeight * 0.699999988079071);

            FrameLayout wtc_ha_frm_card_1 = (FrameLayout) dialogWantThisCard.findViewById(R.id.wtc_ha_frm_card_1);
            FrameLayout wtc_ha_frm_card_2 = (FrameLayout) dialogWantThisCard.findViewById(R.id.wtc_ha_frm_card_2);
            FrameLayout wtc_ha_frm_card_3 = (FrameLayout) dialogWantThisCard.findViewById(R.id.wtc_ha_frm_card_3);
            FrameLayout[] frameLayoutsDefault = {wtc_ha_frm_card_1, wtc_ha_frm_card_2, wtc_ha_frm_card_3};

            // There are only three slots, so more than three bot cards would overrun
            // frameLayoutsDefault.
            for (int i_card = 0; i_card < botCards.size(); i_card++) {
                CardView cardView = new CardView((Playing) dialogWantThisCard.ownerActivity);
                cardView.setCard(popupCardHeight, i20, botCards.get(i_card));
                cardView.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(i20, popupCardHeight);
                cardView.setLayoutParams(layoutParams);
                ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER_VERTICAL;

                cardView.showFace();
                frameLayoutsDefault[i_card].addView(cardView, layoutParams);
            }

            // The tap-to-continue control starts fully transparent. A task posted on a delayed
            // Handler brings it in 1.5 seconds later.
            dialogWantThisCard.findViewById(R.id.wtc_ha_frm_tap_to_continue).setAlpha(0f);

            Runnable runnableBanner = new TaskRunnable(16, dialogWantThisCard,
                                                                    this, false);
            new Handler().postDelayed(runnableBanner, 1500);

            // Show without focus so the dialog takes over the activity's system UI visibility
            if (!(isFinishing() || dialogWantThisCard.isShowing())) {
                // The window is made not focusable while it is shown, and the activity's system UI
                // flags are copied to it before focus is allowed again, so showing the dialog does
                // not bring the system bars back.
                dialogWantThisCard.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                dialogWantThisCard.show();
                dialogWantThisCard.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
                View decorView = dialogWantThisCard.getWindow().getDecorView();
                decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(decorView, this, 4));
                dialogWantThisCard.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }

            // Both buttons continue with the same proxyHandler and shuffled deck. Only the
            // get-meld path also receives the bot cards.
            ShuffledCardsTask getMeldTCWantThis = new ShuffledCardsTask(this, proxyHandler, shuffledDeck, botCards);
            dialogWantThisCard.findViewById(R.id.wtc_ha_frm_get_meld_btn).setOnClickListener(new GetMeldClickListener(dialogWantThisCard, getMeldTCWantThis));

            ChainCallback dealWantThisCard = new ChainCallback(proxyHandler, shuffledDeck);
            dialogWantThisCard.findViewById(R.id.wtc_ha_frm_tap_to_continue).setOnClickListener(new TapToContinueClickListener(dialogWantThisCard, dealWantThisCard));
        }

    }

    /**
     * Refills the card queue with 0, 2 and, unless the flag is set, another 0,
     * in random order.
     */
    public final void fillCardQueue(boolean isNonTwoDiscardSuit) {
        this.cardQueue.clear();

        // The queue always holds one 0 and one 2, and a second 0 unless the flag is set, so it has
        // three entries or two.
        this.cardQueue.add(0);
        this.cardQueue.add(2);
        if (!isNonTwoDiscardSuit) {
            this.cardQueue.add(0);
        }

        Collections.shuffle(this.cardQueue);
    }


    /**
     * Returns the index of the player holding the highest four of a kind,
     * or -1 if none does or the game mode is not 3.
     **/
    public final int findFourOfAKindPlayer() {
        // Outside mode 3 the method returns -1 without looking at any hand.
        if (gameMode != 3) {
            return -1;
        }

        int lastReserveInsertPos = -1;
        int i_presentCard_weight = 0;
        int foFoAKindEverPresent = -1;

        // Players are looked up in the cache under the keys 0 to size minus 1, so the keys must be
        // consecutive from zero or the lookup fails.
        for (int index = 0; index < GameUtils.cacheMap.size(); index++) {
            ArrayList list = new ArrayList();
            list.addAll(((PlayerData) GameUtils.cacheMap.get(Integer.valueOf(index))).cards);
            // Sorting by rank puts equal ranks next to each other, so a single pass that counts a
            // run of four finds every four of a kind in the hand.
            Collections.sort(list, new CardComparator(24));

            int sameRankCardCnt = 0;
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    i_presentCard_weight = ((CardView) list.get(i)).getRank();
                    sameRankCardCnt += 1;
                } else if (i_presentCard_weight == ((CardView) list.get(i)).getRank()) {
                    sameRankCardCnt += 1;
                    // The count is tested only when it reaches exactly 4, so a run of five or more
                    // equal ranks is still recognised once.
                    if (sameRankCardCnt == 4) {
                        // Only a strictly higher rank replaces the current holder, so when two
                        // players hold four of a kind of the same rank the one with the lower
                        // index is kept.
                        if (foFoAKindEverPresent < i_presentCard_weight) {
                            lastReserveInsertPos = index;
                            foFoAKindEverPresent = i_presentCard_weight;
                        }
                    }
                } else {
                    // A new rank restarts the run at one, since the card that breaks the run is
                    // the first card of the next run.
                    i_presentCard_weight = ((CardView) list.get(i)).getRank();
                    sameRankCardCnt = 1;
                }
            }
        }

        return lastReserveInsertPos;
    }


}
