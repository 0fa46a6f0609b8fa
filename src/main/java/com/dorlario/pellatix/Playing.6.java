package com.dorlario.pellatix;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.cards.CardView;
import app.cards.PlayerData;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.es;
import com.makeramen.roundedimageview.RoundedImageView;
import app.achievement.GameUtils;
import java.util.ArrayList;
import java.util.Random;
import app.popup.ThemeDialog;
import scheduling.Scheduler;
import app.ui.PlayingActionTask2;
import app.pellatix.ui.AdCountdownTimer;
import app.pellatix.ui.CardTouchListener;
import ui.GameHolder;
import app.pellatix.ui.ViewHelpers;
import utility.GamePreferences;
import utility.MyImageView;

public class Playing extends Activity implements View.OnClickListener {
    public static Playing instance;
    public double scaleFactor;
    public CountDownTimer turnTimer;
    public ThemeDialog menuDialog;
    public float cardScale, cardScale2;
    public int baseWidth;
    public int baseHeight;
    public int cardWidth, cardHeight, cardHeight2, cardHeight3;
    public int cardMargin;

    public View[] bottomCardViews;
    public View[] avatarContainers;
    public View[] cardViews;
    public RoundedImageView[] rightCardViews;
    public RoundedImageView[] bottomAvatars;
    public long lastActionTime;
    public RoundedImageView[] avatarViews;
    public RoundedImageView[] rightAvatars;
    public int betIndex = 0;
    public int gameMode = 2;
    public com.makeramen.roundedimageview.RoundedImageView[] avatarImages;
    public ImageView centerMarker;
    public com.google.android.gms.ads.AdView adView;
    public es interstitialAd;
    public es bannerAd, adSecond, adThird;
    public final Scheduler handler = new Scheduler(this);
    public static GameHolder cardsHolder;
    public static ArrayList playerList = new ArrayList();
    public int animDelay = 0, animIndex = 0;
    public int scoreEast = 0;
    public int dealerSeat = 0;
    public int leadSeat = 0;
    public int roundScoreEast = 0;
    public boolean gameOver = false;
    public int handCount = 0;
    public int lastSeat = -2;
    public int cardsPerHand = 12;
    public static boolean autoWinActive = false;
    public boolean adsEnabled = false;
    public int animationDuration = 0;
    public final CardTouchListener clickHandler = new CardTouchListener(this, 1);
    public int normalRoundIndex = 0;

    public final ArrayList cardQueue = new ArrayList();

    public final void showPlayers(final boolean bool) {

        int countt = 0;
        // currentIndex stays 0, so only the bottom seat's cards are shown here.
        final int currentIndex = countt;
        while (countt < GameUtils.cacheMap.get(currentIndex).cards.size()) {
            GameUtils.cacheMap.get(currentIndex).cards.get(countt).setVisibility(View.VISIBLE);
            GameUtils.cacheMap.get(currentIndex).cards.get(countt).refreshState();
            // Cards take touches only when bool is true. Otherwise they remain display-only.
            if (bool) {
                GameUtils.cacheMap.get(currentIndex).cards.get(countt).setOnTouchListener(clickHandler);
            }
            countt++;
        }
        // Cards are laid out before the delayed action is queued. Both use the same 300 base
        // interval.
        animateCardsIn(300);
        queueDelayedAction(300);
    }

    public final void refreshPlayers(final boolean isGroupmode) {
        final int currentIndex = 0;
        GameUtils.cacheMap.get(currentIndex).updateCoins(GamePreferences.getAdIntervalMillis());
        GameUtils.cacheMap.get(currentIndex).setName(GamePreferences.getSoundPreferenceValue());
        com.makeramen.roundedimageview.RoundedImageView mAvatar = GameUtils.cacheMap.get(currentIndex).avatar;
        TextView mCoinsView = GameUtils.cacheMap.get(currentIndex).nameText;

        ((MyImageView) mAvatar).loadBase64Image(this, GamePreferences.getSoundPreferenceName());
        mCoinsView.setText(GamePreferences.getSoundPreferenceValue());
        GameUtils.cacheMap.get(currentIndex).avatarIndex = 0;
        int mNoOfPlayer = GameUtils.cacheMap.size();
        if (isGroupmode) {
            // Seat 0 is the local user, so loops over other players start at 1.
            for (int i = 1; i < mNoOfPlayer; i++) {
                GameUtils.cacheMap.get(i).coinsText.setText(GameUtils.abbreviateAmount(GameUtils.cacheMap.get(i).coins));
                GameUtils.cacheMap.get(i).nameText.setText(GameUtils.cacheMap.get(i).name);
                GameUtils.cacheMap.get(i).avatar.setImageResource(GameUtils.cardImageIds[GameUtils.cacheMap.get(i).getAvatarIndex()]);
                GameUtils.cacheMap.get(i).wins = GameUtils.cardImageIds[GameUtils.cacheMap.get(i).getAvatarIndex()];
            }
        } else {
            // The order list must be shuffled before takeShuffledSeatIndex is drawn from. Each AI
            // seat gets a different name and avatar index.
            shuffleOrderList(false);
            for (int i = 1; i < mNoOfPlayer; i++) {
                int index = takeShuffledSeatIndex();
                // nextInt(20) yields 0 to 19, so coins are 31 to 50 times lastActionTime. For
                // example, a roll of 5 with lastActionTime 1000 gives 45000.
                GameUtils.cacheMap.get(i).updateCoins((50 - new Random().nextInt(20)) * this.lastActionTime);
                GameUtils.cacheMap.get(i).setName(GameUtils.playerNames[index]);
                GameUtils.cacheMap.get(i).wins = GameUtils.cardImageIds[index];
                GameUtils.cacheMap.get(i).avatar.setImageResource(GameUtils.cardImageIds[index]);
                GameUtils.cacheMap.get(i).avatarIndex = index;
                // Scores are taken from the front of cardQueue in seat order. A seat gets 0 once
                // the queue is empty.
                GameUtils.cacheMap.get(i).score = cardQueue.size() > 0 ? (int) cardQueue.remove(0) : 0;
            }
            // findWinner runs only after every seat has its new values.
            findWinner();
        }
    }

    public final void initPlayerViews() {
        GameUtils.cacheMap.put(0, new PlayerData(0, (com.makeramen.roundedimageview.RoundedImageView) findViewById(R.id.ivUserBottomPic), (TextView) findViewById(R.id.txtUserBottomCoins), (TextView) findViewById(R.id.tvUserBottomName), (FrameLayout) findViewById(R.id.frmUserBottomContainer)));
        GameUtils.cacheMap.put(GameUtils.PHASE_1, new PlayerData(GameUtils.PHASE_1, (com.makeramen.roundedimageview.RoundedImageView) findViewById(R.id.ivUserLeftPic), (TextView) findViewById(R.id.tvUserLeftCoinsValue), (TextView) findViewById(R.id.tvUserLeftName), (FrameLayout) findViewById(R.id.frmUserLeftContainer)));
        GameUtils.cacheMap.put(GameUtils.PHASE_2, new PlayerData(GameUtils.PHASE_2, (com.makeramen.roundedimageview.RoundedImageView) findViewById(R.id.ivUserTopPic), (TextView) findViewById(R.id.tvUserTopCoinsValue), (TextView) findViewById(R.id.tvUserTopName), (FrameLayout) findViewById(R.id.frmUserTopContainer)));
        GameUtils.cacheMap.put(GameUtils.PHASE_3, new PlayerData(GameUtils.PHASE_3, (com.makeramen.roundedimageview.RoundedImageView) findViewById(R.id.ivUserRightPic), (TextView) findViewById(R.id.tvUserRightCoinsValue), (TextView) findViewById(R.id.tvUserRightName), (FrameLayout) findViewById(R.id.frmUserRightContainer)));
    }

    public final ImageView createCardView(boolean isMyCard) {
        FrameLayout.LayoutParams cardParams;
        ImageView img = new ImageView(this);
        if (isMyCard) {
            // Own-seat cards keep a 54:76 width to height ratio. For example, a scaled height of
            // 76 gives a width of 54.
            cardParams = new FrameLayout.LayoutParams(getScaledOffset(76) * 54 / 76, getScaledOffset(76));
            cardParams.gravity = Gravity.CENTER;
            if (GamePreferences.isLargeScreen()) {
                cardParams.bottomMargin = getScaledOffset(52);
            } else {
                cardParams.bottomMargin = getScaledOffset(20);
            }
            img.setVisibility(View.VISIBLE);
            setCardBackImage(img, true);
        } else {
            cardParams = new FrameLayout.LayoutParams(cardWidth, cardHeight);
            cardParams.gravity = Gravity.CENTER;
            if (GamePreferences.isLargeScreen()) {
                cardParams.bottomMargin = getScaledOffset(58);
            } else {
                cardParams.bottomMargin = getScaledOffset(26);
            }
            img.setVisibility(View.INVISIBLE);
            setCardBackImage(img, false);
        }
        img.setLayoutParams(cardParams);
        // cardScale2 may be infinite or NaN if sizes were computed before layout, so a fixed value
        // is substituted before scaling.
        if (Float.isInfinite(cardScale2) || Float.isNaN(cardScale2)) {
            cardScale2 = 1.01f;
        }

        img.setScaleX(cardScale2 * 1.5f);
        img.setScaleY(cardScale2 * 1.5f);
        // The hardware layer is applied only on API 33 exactly.
        if (Build.VERSION.SDK_INT == (Build.VERSION_CODES.TIRAMISU)) {
            img.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        // The 30 degree X rotation tilts the card back. The view is added to frmParentLayout as
        // well as returned.
        img.setRotationX(30.0f);
        ((FrameLayout) findViewById(R.id.frmParentLayout)).addView(img, cardParams);
        return img;
    }

    public final void updateAdLayout() {
        if (adsEnabled) {
            {
                LinearLayout.LayoutParams lp = ((LinearLayout.LayoutParams) findViewById(R.id.ll_adView).getLayoutParams());
                lp.height = getAdHeight();
                findViewById(R.id.ll_adView).setVisibility(View.VISIBLE);
            }
        } else {
            findViewById(R.id.ll_adView).setVisibility(View.GONE);
        }
    }

    /**
     * Hides all four seat panels and shows the one for the given seat.
     */
    public final void showPanelFor(int playerPos) {
        // All four panels are hidden first, so at most one is shown. A playerPos matching no seat
        // leaves all hidden.
        bannerAd.a();
        interstitialAd.a();
        adSecond.a();
        adThird.a();
        Activity activity = GameUtils.activity;
        if (playerPos == 0) {
            bannerAd.c();
            return;
        }
        if (playerPos == GameUtils.PHASE_1) {
            interstitialAd.c();
            return;
        }
        if (playerPos == GameUtils.PHASE_2) {
            adSecond.c();
            return;
        }
        if (playerPos == GameUtils.PHASE_3) {
            adThird.c();
        }
    }

    public final void destroyAd() {
        // The ad is torn down only when it is visible and its tag holds Boolean true. The tag is
        // then set to false, so a second call does nothing.
        if (adView != null && adView.getVisibility() == 0 && (boolean) adView.getTag()) {
            adView.pause();
            adView.setVisibility(View.INVISIBLE);
            adView.destroy();
            adView.setTag(false);
        }
    }


    public final void startTimer(final long diamond) {

        // The previous timer is cancelled so that only one countdown writes to the timer text.
        if (turnTimer != null) {
            turnTimer.cancel();
        }

        TextView tvTimer;
        // Mode 3 uses its own timer TextView.
        if (gameMode == 3) {
            tvTimer = (TextView) findViewById(R.id.tvChestTime_9card);
        } else {
            tvTimer = (TextView) findViewById(R.id.tvChestTime);
        }
        runOnUiThread(new PlayingActionTask2(this, 10));
        turnTimer = new AdCountdownTimer(this, diamond, tvTimer, 2).start();

    }


    public final void initLayoutSizes() {
        scaleFactor = 0.7f;
        baseWidth = 43;
        baseHeight = 72;
        this.cardHeight = getScaledOffset(72);
        // This reduces to scaleFactor * cardHeight, so cards are 0.7 of their height wide. For
        // example, a height of 100 gives a width of 70.
        this.cardWidth = (int) ((scaleFactor * baseHeight * this.cardHeight) / baseHeight);
        this.cardMargin = getScaledOffset(43);
        this.cardHeight3 = getScaledOffset(baseWidth);
        this.cardHeight2 = (int) ((scaleFactor * baseWidth * this.cardHeight3) / baseWidth);
        // The ratio of full to small card height, trimmed to 90%. For example, 100 / 60 * 0.9 =
        // 1.5.
        this.cardScale = ((float) this.cardHeight / (float) this.cardHeight3) * 0.9f;
        // This is 1.5 divided by cardScale, so createCardView's cardScale2 * 1.5 grows as the hand
        // cards get smaller.
        this.cardScale2 = 1.0f / cardScale * 1.5f;
        bottomCardViews = new ImageView[4];
        Activity activity = GameUtils.activity;
        bottomCardViews[0] = findViewById(R.id.iv_win_bg_bottomUser);
        bottomCardViews[GameUtils.PHASE_1] = findViewById(R.id.iv_win_bg_leftUser);
        bottomCardViews[GameUtils.PHASE_2] = findViewById(R.id.iv_win_bg_topUser);
        bottomCardViews[GameUtils.PHASE_3] = findViewById(R.id.iv_win_bg_rightUser);
        cardViews = new FrameLayout[4];
        cardViews[0] = findViewById(R.id.frm_win_bottomUser);
        cardViews[GameUtils.PHASE_1] = findViewById(R.id.frm_win_leftUser);
        cardViews[GameUtils.PHASE_2] = findViewById(R.id.frm_win_topUser);
        cardViews[GameUtils.PHASE_3] = findViewById(R.id.frm_win_rightUser);
        avatarContainers = new LinearLayout[4];
        avatarContainers[0] = findViewById(R.id.bottomWinAnim);
        avatarContainers[GameUtils.PHASE_1] = findViewById(R.id.leftWinAnim);
        avatarContainers[GameUtils.PHASE_2] = findViewById(R.id.topWinAnim);
        avatarContainers[GameUtils.PHASE_3] = findViewById(R.id.rightWinAnim);
        avatarImages = new com.makeramen.roundedimageview.RoundedImageView[4];
        avatarImages[0] = (com.makeramen.roundedimageview.RoundedImageView) findViewById(R.id.ivUserBottomPic);
        avatarImages[GameUtils.PHASE_1] = (com.makeramen.roundedimageview.RoundedImageView) findViewById(R.id.ivUserLeftPic);
        avatarImages[GameUtils.PHASE_2] = (com.makeramen.roundedimageview.RoundedImageView) findViewById(R.id.ivUserTopPic);
        avatarImages[GameUtils.PHASE_3] = (com.makeramen.roundedimageview.RoundedImageView) findViewById(R.id.ivUserRightPic);
        bottomAvatars = new com.makeramen.roundedimageview.RoundedImageView[3];
        bottomAvatars[0] = ((com.makeramen.roundedimageview.RoundedImageView) findViewById(R.id.bottom_trick_1));
        bottomAvatars[1] = ((com.makeramen.roundedimageview.RoundedImageView) findViewById(R.id.bottom_trick_2));
        bottomAvatars[2] = ((com.makeramen.roundedimageview.RoundedImageView) findViewById(R.id.bottom_trick_3));
        avatarViews = new com.makeramen.roundedimageview.RoundedImageView[3];
        avatarViews[0] = ((com.makeramen.roundedimageview.RoundedImageView) findViewById(R.id.left_trick_1));
        avatarViews[1] = ((com.makeramen.roundedimageview.RoundedImageView) findViewById(R.id.left_trick_2));
        avatarViews[2] = ((com.makeramen.roundedimageview.RoundedImageView) findViewById(R.id.left_trick_3));
        rightCardViews = new com.makeramen.roundedimageview.RoundedImageView[3];
        rightCardViews[0] = ((com.makeramen.roundedimageview.RoundedImageView) findViewById(R.id.top_trick_1));
        rightCardViews[1] = ((com.makeramen.roundedimageview.RoundedImageView) findViewById(R.id.top_trick_2));
        rightCardViews[2] = ((com.makeramen.roundedimageview.RoundedImageView) findViewById(R.id.top_trick_3));
        rightAvatars = new com.makeramen.roundedimageview.RoundedImageView[3];
        rightAvatars[0] = ((com.makeramen.roundedimageview.RoundedImageView) findViewById(R.id.right_trick_1));
        rightAvatars[1] = ((com.makeramen.roundedimageview.RoundedImageView) findViewById(R.id.right_trick_2));
        rightAvatars[2] = ((com.makeramen.roundedimageview.RoundedImageView) findViewById(R.id.right_trick_3));

        // The sizes are recomputed when getScaledOffset returned 0. Otherwise the divisions below
        // by cardHeight3 produce an infinite or NaN scale.
        if (this.cardHeight == 0 || this.cardHeight3 == 0) {
            this.cardHeight = getScaledOffset(baseHeight);
            this.cardWidth = (int) ((scaleFactor * baseHeight * this.cardHeight) / baseHeight);
            this.cardMargin = getScaledOffset(43);
            this.cardHeight3 = getScaledOffset(baseWidth);
            this.cardHeight2 = (int) ((scaleFactor * baseWidth * this.cardHeight3) / baseWidth);
            this.cardScale = ((float) this.cardHeight / (float) this.cardHeight3) * 0.9f;
            this.cardScale2 = 1.0f / cardScale * 1.5f;

        }

        runOnUiThread(new PlayingActionTask2(this, 2));
        // Large screens and shown ads change the bottom margin, which is proportional to
        // cardHeight / baseHeight. Small screens without ads use no margin at all.
        if (GamePreferences.isLargeScreen()) {
            if (adsEnabled) {
                this.cardMargin = getBaseDimension() * 2 * this.cardHeight / baseHeight;
            } else {
                this.cardMargin = getScaledOffset(43);
            }
            this.cardScale = ((float) this.cardHeight / (float) this.cardHeight3) * 0.91f;
            this.cardScale2 = 1.0f / cardScale * 1.35f;
        } else {
            if (adsEnabled) {
                this.cardMargin = getBaseDimension() * this.cardHeight / baseHeight;
            } else {
                this.cardMargin = 0;
            }
        }


        // This is a last guard, so a zero height can never leave setScaleX with an infinite or NaN
        // value.
        if (Float.isInfinite(cardScale) || Float.isNaN(cardScale)) {
            cardScale = 1.5f;
        }
        if (Float.isInfinite(cardScale2) || Float.isNaN(cardScale2)) {
            cardScale2 = 1.01f;
        }
        if (GamePreferences.isLargeScreen()) {
            ViewHelpers.setPlayingVisibilities(this, R.id.ll_footerLayout, View.VISIBLE, R.id.frm_GroupLayout, View.VISIBLE);
        } else {
            ViewHelpers.setPlayingVisibilities(this, R.id.ll_footerLayout, View.GONE, R.id.frm_GroupLayout, View.GONE);
        }
        if (adsEnabled) {
            findViewById(R.id.ll_footerLayout).setBackgroundResource(R.drawable.new_playing_footer_ad);
        } else {
            findViewById(R.id.ll_footerLayout).setBackgroundResource(R.drawable.new_playing_footer);
        }
        ViewHelpers.setPlayingVisibilities(this, R.id.btn_chat_grouping, View.GONE, R.id.tv_chat_grouping_Counter, View.GONE);
        findViewById(R.id.btn_chat).setVisibility(View.GONE);


    }

    public final void setupDealer() {

        final ImageView dealer = new ImageView(this);
        dealer.setX((getScaledOffset(GamePreferences.getScreenWidth() / 2)));
        dealer.setY((getScaledOffset(GamePreferences.getScreenHeight() / 2)));

        dealer.setImageResource(R.drawable.new_playing_dealer_bg);
        dealer.setVisibility(View.INVISIBLE);

        ((FrameLayout) findViewById(R.id.frm_dealer)).addView(dealer);

        this.centerMarker = dealer;
        // A stored "mbt" of -1 means no saved value. In that case betIndex resets to 0 and the
        // time starts from the first diamondValues entry times 1000.
        betIndex = GamePreferences.preferences.getInt("mbn", 0);
        GameUtils.lastTimestamp = GamePreferences.preferences.getLong("mbt", -1L);
        if (GameUtils.lastTimestamp == -1L) {
            betIndex = 0;
            GameUtils.lastTimestamp = HomeScreen.diamondValues[0] * 1000;
        }
        startTimer(GameUtils.lastTimestamp);
    }

    /**
     * Returns the x position of each card in the player's hand, laid out around ivMyCard7.
     */
    public final float[] computeCardPositions(int numCards) {
        // Each entry is the target x of the card at that index. The array length equals numCards.
        float[] positions = new float[numCards];
        int[] location = new int[2];

        findViewById(R.id.ivMyCard7).getLocationInWindow(location);

        ArrayList<Float> xOffsets = new ArrayList<>();
        float spacing;
        if (GamePreferences.isLargeScreen()) {
            if (this.gameMode == 3) {
                spacing = this.cardWidth;
            } else {
                spacing = this.cardWidth * 0.75f;
            }
            if (!GamePreferences.isLargeScreen()) {
                spacing = this.cardWidth * 0.9f;
            }
        } else {
            // On small screens the spacing comes from the screen width less a 30-unit scaled
            // margin, split evenly across the cards.
            float availableWidth = (float) (GamePreferences.getScreenWidth() - getScaledOffset(30));
            float maxSpacing = 0.75f * (this.cardWidth * this.cardScale);
            // Past 13 cards the spacing drops to 0, so every card stacks on the same x.
            if (numCards <= 13) {
                spacing = availableWidth / (float) numCards;
            } else {
                spacing = 0f;
            }

            // The cap keeps small hands from spreading wider than three quarters of a scaled card.
            // For example, cardWidth 70 and cardScale 1.2 cap the spacing at 63.
            if (spacing > maxSpacing) {
                spacing = maxSpacing;
            }

        }

        // Offsets are built symmetric around zero, so the hand is centred on ivMyCard7. For an
        // even count of 4 with spacing s they are -1.5s, -0.5s, 0.5s, 1.5s. For an odd count of 3
        // they are -s, 0, s. Inserting the negatives at index 0 keeps the list sorted left to
        // right.
        if (numCards % 2 == 0) {
            for (int i = 0; i < numCards / 2; i++) {
                float offset = (spacing / 2) + (i * spacing);
                xOffsets.add(offset);
                xOffsets.add(0, -offset);
            }
        } else {
            xOffsets.add(0f);
            for (int i = 0; i < numCards / 2; i++) {
                float offset = (i + 1) * spacing;
                xOffsets.add(offset);
                xOffsets.add(0, -offset);
            }
        }


        int extraGap = (int) (gameMode == 3 ? (cardWidth * 0.95) : (cardWidth * 0.85));

        int gapSum = 0;

        // On large screens gapSum starts negative so that the group gaps added below stay roughly
        // centred. Each count it handles has its own starting shift.
        if (GamePreferences.isLargeScreen()) {
            if (gameMode == 3) {
                if (numCards >= 9) {
                    gapSum -= (int) (cardWidth * 0.95);
                } else if (numCards >= 6) {
                    gapSum -= (int) (cardWidth * 0.55);
                }
            } else {
                if (numCards == 13) {
                    gapSum -= (int) (cardWidth * 1.3);
                } else if (numCards == 10) {
                    gapSum -= (int) (cardWidth * 0.85);
                } else if (numCards == 7) {
                    gapSum -= (int) (cardWidth * 0.48);
                }
            }

        }
        for (int index = 0; index < numCards; index++) {
            if (GamePreferences.isLargeScreen()) {
                if (this.gameMode == 3) {
                    // In mode 3 a gap of extraGap opens before every third card, so cards sit in
                    // groups of three. In other modes the last group of three gets no gap before
                    // it.
                    if (index != 0 && index % 3 == 0) {
                        gapSum += extraGap;
                    }
                } else if (index != 0 && index % 3 == 0 && index <= numCards - 4) {
                    gapSum += extraGap;

                }
            }
            // Positions are window x coordinates, nudged 2 scaled units left. The list has exactly
            // numCards entries, one per index.
            positions[index] = location[0] + xOffsets.get(index) + gapSum - getScaledOffset(2);
        }
        return positions;
    }

    public final void postRefresh() {
        final PlayingActionTask2 task = new PlayingActionTask2(this, 0);
        handler.post(task);
    }

    /**
     * Restarts from the splash screen when the stored process id differs from the current one.
     */
    public final boolean checkPidMismatch() {
        // A stored pid of 0 is ignored. Any other value differing from the current process clears
        // instance, finishes the whole task and restarts at Splash.
        if (GamePreferences.getStoredPid() != 0 && GamePreferences.getStoredPid() != android.os.Process.myPid()) {
            Log.d("MyPID__" + getClass().getSimpleName(), "GamePreferences.getPid() != android.os.Process.myPid(): -------->   " + android.os.Process.myPid());
            instance = null;
            finishAffinity();
            startActivity(new Intent(this, Splash.class));
            return true;
        }
        return false;
    }

    public final void animateCardsIn(final int playaniInterval) {
        int index = 0;
        if (GameUtils.cacheMap != null) {
            if (GameUtils.cacheMap.get(index).cards != null) {
                int centerY = GamePreferences.getScreenHeight();
                int noOfCards = GameUtils.cacheMap.get(index).cards.size();
                float[] cardPositions = computeCardPositions(noOfCards);
                // Cards end one card height plus cardMargin above the bottom of the screen. For
                // example, a screen of 1080, height 100 and margin 20 give y 960.
                float finalY = centerY - (this.cardHeight + this.cardMargin);
                for (int i = 0; i < noOfCards; i++) {
                    CardView mCardView = GameUtils.cacheMap.get(index).cards.get(i);
                    mCardView.clearState();
                    mCardView.setVisibility(View.VISIBLE);
                    mCardView.refreshState();
                    mCardView.bringToFront();
                    // The tag is reset to the card's own tag before animating, replacing any
                    // earlier tag.
                    mCardView.setTag(mCardView.getCardTag());
                    mCardView.setScaleX(cardScale);
                    mCardView.setScaleY(cardScale);
                    PropertyValuesHolder shiftX = PropertyValuesHolder.ofFloat(View.X, cardPositions[i]);
                    PropertyValuesHolder shiftY = PropertyValuesHolder.ofFloat(View.Y, finalY);

                    ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(mCardView, shiftX, shiftY);
                    // The animation length scales with the stored volume value. A value of 0 makes
                    // the move instant.
                    animator.setDuration((long) (GamePreferences.getVolume() * playaniInterval)); // Set the duration of the animation
                    animator.start();

                }
                // Only large screens run the extra deal animation after the hand is placed.
                if (GamePreferences.isLargeScreen()) {
                    animateCardDeal(playaniInterval, true);
                }
            }
        }
    }

}
