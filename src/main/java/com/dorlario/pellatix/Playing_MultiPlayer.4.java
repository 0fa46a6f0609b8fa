package com.dorlario.pellatix;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Process;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.es;
import com.makeramen.roundedimageview.RoundedImageView;

import app.cards.CardView;
import app.cards.PlayerData;
import app.popup.AlertPopup;
import app.popup.LevelUpDialog;
import app.ui.HandSortTask;
import app.ui.MultiPlayerRoundTask;
import app.ui.PlayingMessageHandler;
import app.ui.ScoreboardDialog;

import java.util.ArrayList;
import app.achievement.GameUtils;
import app.achievement.PrefKeys;

import notification.NotificationBuilder;

import network.ApiClient;
import org.json.JSONException;
import org.json.JSONObject;

import timing.Scheduler;

import utility.GamePreferences;

// Multiplayer table screen: layout setup, card placement, ready handshake, win-card
// selection and the turn notification shown while the app is in the background.
public class Playing_MultiPlayer extends Activity {

    public static Playing_MultiPlayer instance;
    public static PlayingMessageHandler gameHandler;
    public long lastActionTime;
    public AdView adView;
    public AlertPopup cardSlotA;
    public LevelUpDialog levelUpDialog;
    public double cardScaleBase;
    public int baseCardSize;
    public int baseCardWidth;
    public int cardWidth;
    public int cardHeight;
    public int bottomMargin;
    public int cardOffsetY;
    public NotificationManager notificationManager;
    public int cardIndex;
    public es interstitialAd;
    public es rewardedAd;
    public es nativeAd;
    public es appOpenAd;
    public View[] bottomCardViews;   // 4 iv_win_bg views
    public View[] applyLayoutSizes;  // 4 bottomWinAnim views
    public float cardScale;
    public View[] cardViews;         // 4 frm_win views
    public float cardScale2;
    public View[] cardViews2;        // 4 avatars
    public ScoreboardDialog gameDialog;
    public CountDownTimer backupTimer;
    public Animation animation;
    public final ArrayList<PlayerData> cardList = new ArrayList<>();
    public int roundCount = 0;
    public int turnCount = 0;
    public int passCount = 0;
    public int playCount = 0;
    public int missCount = 0;
    public int retryCount = 0;
    public boolean isPaused = false;
    public long startTime = 0L;
    public long pauseTime = 0L;
    public long resumeTime = 0L;
    public int waitCount = 0;
    public int timeoutCount = 0;
    public int defaultCode = 111;
    public int selectedSeat = -1;
    public int selectedIndex = 0;
    public boolean adEnabled = false;
    public boolean isGameOver = false;
    public boolean allReady = false;
    public boolean isLeaving = false;
    public Scheduler handler = new Scheduler(this);

    public final void exitGame() {
        // Reset stored game values before leaving the table.
        GamePreferences.setGameState(0);
        GamePreferences.setTableState(0);
        GamePreferences.setSeatState(0);

        // Captures isGameOver before resetRoundState runs, so the home screen decides on the lose
        // dialog from the state the table was left in.
        HomeScreen.pendingLoseDialog = isGameOver;
        resetRoundState();
        if (backupTimer != null) backupTimer.cancel();
        hideNotification();
        if (gameDialog != null && gameDialog.isShowing()) {
            gameDialog.dismiss();
        }
        // Stop and release the message handlers.
        if (MultiPlayerActivity.roomTimer != null) {
            MultiPlayerActivity.roomTimer.released = true;
            MultiPlayerActivity.roomTimer.removeCallbacksAndMessages(null);
            MultiPlayerActivity.roomTimer = null;
        }
        if (gameHandler != null) {
            gameHandler.released = true;
            gameHandler.removeCallbacksAndMessages(null);
            gameHandler = null;
        }
        if (handler != null) {
            handler.released = true;
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if (interstitialAd != null) interstitialAd.a();
        if (rewardedAd != null) rewardedAd.a();
        if (nativeAd != null) nativeAd.a();
        if (appOpenAd != null) appOpenAd.a();

        dismissAllDialogs();
        GameUtils.tableReady = false;
        com.google.android.gms.internal.ads.x4_2.p(this.getApplicationContext(), true);
        this.finish();
        this.overridePendingTransition(0, R.anim.fadein);
    }

    /**
     * Builds a card image centred in the root layout; is13Card gives a narrower visible card
     * lifted less from the bottom, otherwise a full-width card that stays invisible until shown.
     */
    public final ImageView createCardView(boolean is13Card) {
        ImageView cardImageView = new ImageView(Playing_MultiPlayer.this);
        FrameLayout.LayoutParams params;

        if (is13Card) {
            // Width is cardWidth scaled by 72 over baseCardWidth; while initLayout keeps
            // baseCardWidth at 72 this equals cardWidth, so the narrowing only appears if that
            // base changes.
            params = new FrameLayout.LayoutParams((cardWidth*72)/baseCardWidth, cardHeight);
            params.gravity = Gravity.CENTER;
            cardImageView.setVisibility(View.VISIBLE);
            if (GamePreferences.isGroupMode()) {
                params.bottomMargin = scaleDp(52);
            } else {
                params.bottomMargin = scaleDp(20);
            }
            setDealerIcon(cardImageView, true);
        } else {
            params = new FrameLayout.LayoutParams(cardWidth, cardHeight);
            params.gravity = Gravity.CENTER;
            cardImageView.setVisibility(View.INVISIBLE);
            if (GamePreferences.isGroupMode()) {
                params.bottomMargin = scaleDp(58);
            } else {
                params.bottomMargin = scaleDp(26);
            }
            setDealerIcon(cardImageView, false);
        }

        cardImageView.setLayoutParams(params);
        // cardScale2 is 1 divided by cardScale, so a zero cardScale yields infinity; the fallback
        // keeps setScaleX from receiving a non-finite value.
        if (Float.isInfinite(cardScale2) || Float.isNaN(cardScale2)) {
            cardScale2 = 1.01f;
        }
        cardImageView.setScaleX(cardScale2 * 1.5f);
        cardImageView.setScaleY(cardScale2 * 1.5f);

        if (android.os.Build.VERSION.SDK_INT == 33) {
            cardImageView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        cardImageView.setRotationX(30);
        FrameLayout rootLayout = findViewById(R.id.frmParentLayout);
        rootLayout.addView(cardImageView, params);
        return cardImageView;
    }

    public final void releaseVideoView() {
        if (adView != null && adView.getVisibility() == View.VISIBLE) {
            // The tag is read as a boolean, so releasing requires the tag to have been set to a
            // Boolean beforehand; a null or non-Boolean tag fails the cast. Setting it to false
            // afterwards makes a second call skip destroy.
            if ((boolean) adView.getTag()) {
                adView.pause();
                adView.setVisibility(View.INVISIBLE);
                adView.destroy();
                adView.setTag(false);
            }
        }
    }

    public final void initLayout() {
        cardScaleBase = 0.7f;
        baseCardSize=43;
        baseCardWidth=72;

        // Worked example at density 2: cardHeight is 144, cardWidth is 72 times 0.7 times 144 over
        // 72, which is about 100, cardIndex is 86, cardOffsetY is about 60, cardScale is 144 over
        // 86 times 0.9, about 1.51, and cardScale2 is about 0.99.
        cardHeight = scaleDp(baseCardWidth);
        cardWidth = (int) ((baseCardWidth*cardScaleBase* cardHeight)/baseCardWidth);
        bottomMargin = scaleDp(baseCardSize);


        cardIndex = scaleDp(baseCardSize);
        cardOffsetY = (int) ((baseCardSize*cardScaleBase* cardIndex)/baseCardSize);
        float heightRatio = (float) cardHeight / cardIndex;
        cardScale = heightRatio * 0.9f;
        cardScale2 = (1f/cardScale)*1.5f;

        this.bottomCardViews = new ImageView[4];
        this.bottomCardViews[0] = findViewById(R.id.iv_win_bg_bottomUser);
        this.bottomCardViews[GameUtils.leftSeat] = findViewById(R.id.iv_win_bg_leftUser);
        this.bottomCardViews[GameUtils.topSeat] = findViewById(R.id.iv_win_bg_topUser);
        this.bottomCardViews[GameUtils.rightSeat] = findViewById(R.id.iv_win_bg_rightUser);

        this.cardViews = new FrameLayout[4];
        this.cardViews[0] = findViewById(R.id.frm_win_bottomUser);
        this.cardViews[GameUtils.leftSeat] = findViewById(R.id.frm_win_leftUser);
        this.cardViews[GameUtils.topSeat] = findViewById(R.id.frm_win_topUser);
        this.cardViews[GameUtils.rightSeat] = findViewById(R.id.frm_win_rightUser);

        this.applyLayoutSizes = new LinearLayout[4];
        this.applyLayoutSizes[0] = findViewById(R.id.bottomWinAnim);
        this.applyLayoutSizes[GameUtils.leftSeat] = findViewById(R.id.leftWinAnim);
        this.applyLayoutSizes[GameUtils.topSeat] = findViewById(R.id.topWinAnim);
        this.applyLayoutSizes[GameUtils.rightSeat] = findViewById(R.id.rightWinAnim);

        this.cardViews2 = new RoundedImageView[4];
        this.cardViews2[0] = findViewById(R.id.ivUserBottomPic);
        this.cardViews2[GameUtils.leftSeat] = findViewById(R.id.ivUserLeftPic);
        this.cardViews2[GameUtils.topSeat] = findViewById(R.id.ivUserTopPic);
        this.cardViews2[GameUtils.rightSeat] = findViewById(R.id.ivUserRightPic);

        if (GamePreferences.isGroupMode()) {
            findViewById(R.id.ll_footerLayout).setVisibility(View.VISIBLE);
            findViewById(R.id.frm_GroupLayout).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.ll_footerLayout).setVisibility(View.GONE);
            findViewById(R.id.frm_GroupLayout).setVisibility(View.GONE);
        }

        // A zero cardHeight or cardIndex would make the height ratio infinite or NaN, so the sizes
        // are computed a second time before the scales are used.
        if (((cardHeight==0) || (cardIndex==0))) {
            cardHeight = scaleDp(baseCardWidth);
            cardWidth = (int) ((baseCardWidth*cardScaleBase* cardHeight)/baseCardWidth);
            bottomMargin = scaleDp(baseCardSize);

            cardIndex = scaleDp(baseCardSize);
            cardOffsetY = (int) ((baseCardSize*cardScaleBase* cardIndex)/baseCardSize);

            float heightRatio2 = (float) cardHeight / cardIndex;
            cardScale = heightRatio2 * 0.9f;
            cardScale2 = (1f/cardScale)*1.5f;
        }

        // The round task is queued on the UI thread here, while the bottom margin and scales below
        // are recomputed afterwards; the task may therefore run after those values change.
        runOnUiThread(new MultiPlayerRoundTask(this,4));

        if (GamePreferences.isGroupMode()) {
            if (adEnabled) {
                this.bottomMargin = (getSlotWidth() *2 * cardHeight) / baseCardWidth;
            } else {
                bottomMargin = scaleDp(baseCardSize);
            }

            // Group mode overrides the default scales with a 0.91 factor and a smaller 1.35
            // inverse factor.
            cardScale = (float) cardHeight / cardIndex * 0.91f;
            cardScale2 = (1f / cardScale) * 1.35f;

        } else {
            if (adEnabled) {
                this.bottomMargin = (cardHeight * getSlotWidth()) / baseCardWidth;
            } else {
                this.bottomMargin = 0;
            }
        }

        if (adEnabled) {
            findViewById(R.id.ll_footerLayout).setBackgroundResource(R.drawable.new_playing_footer_ad);
        } else {
            findViewById(R.id.ll_footerLayout).setBackgroundResource(R.drawable.new_playing_footer);
        }

        // Final guard so later scaling never receives infinity or NaN; the fallbacks 1.5 and 1.01
        // are fixed values, not computed from the layout.
        if (Float.isInfinite(cardScale) || Float.isNaN(cardScale)) cardScale = 1.5f;
        if (Float.isInfinite(cardScale2) || Float.isNaN(cardScale2)) cardScale2 = 1.01f;
    }

    /**
     * Returns one x position per card, symmetric around the seventh card slot's window x. Outside
     * group mode the spacing is the usable screen width divided by size, capped at 0.75 of the
     * scaled card width; above 13 cards the spacing becomes zero and the cards stack.
     */
    public final float[] computeCardPositions(int size) {
        float[] offsets = new float[size];
        int[] location = new int[2];
        findViewById(R.id.ivMyCard7).getLocationInWindow(location);

        ArrayList<Float> temp = new ArrayList<>();

        float centerDistance;
        if (GamePreferences.isGroupMode()) {
            // The inner test is always true inside this branch, so group mode always uses 0.75 of
            // cardWidth.
            centerDistance = GamePreferences.isGroupMode() ? cardWidth * 0.75f : cardWidth * 0.9f;
        } else {
            float totalWidth = GamePreferences.getScreenWidth() - scaleDp(30);
            float maxDistance = 0.75f * (cardWidth * cardScale);
            if (size <= 13)
                centerDistance = totalWidth / size;   // Space for cards
            else
                centerDistance = 0f;
            if (centerDistance > maxDistance) {
                centerDistance = maxDistance;
            }
        }

        // Even counts have no centre card: with spacing d, four cards sit at -1.5d, -0.5d, 0.5d
        // and 1.5d. Odd counts put one card at 0, so three cards sit at -d, 0 and d.
        if (size % 2 == 0) {
            int side = size / 2;
            for (int i = 0; i < side; i++) {
                float tempVal = ((i * centerDistance) + (centerDistance / 2));
                temp.add(tempVal);
                temp.add(0, -tempVal);
            }
        } else {
            temp.add(0f);
            for (int i = 0, side = size / 2; i < side; i++) {
                float tempVal = ((i + 1) * centerDistance);
                temp.add(tempVal);
                temp.add(0, -tempVal);
            }
        }

        int extraSpaceCard1 = (int) (cardWidth * 0.85);
        int extraSpaceCard2 = (int) (cardWidth * 0.48);
        int extraSpaceCard3 = (int) (cardWidth * 1.3);
        int moveSpaceNext3Cards;
        // Group mode starts from a left shift chosen by hand size, 13, 10 or 7; any other size
        // starts unshifted.
        if (GamePreferences.isGroupMode()) {
            if (size == 13)
                moveSpaceNext3Cards = -extraSpaceCard3;
            else if (size == 10)
                moveSpaceNext3Cards = -extraSpaceCard1;
            else if (size == 7)
                moveSpaceNext3Cards = -extraSpaceCard2;
            else moveSpaceNext3Cards = 0;
        } else moveSpaceNext3Cards = 0;

        for (int i = 0; i < size; i++) {
            // In group mode every following group of three cards is shifted right.
            if (GamePreferences.isGroupMode() && i != 0 && (i % 3 == 0) && i <= size - 4)
                moveSpaceNext3Cards += extraSpaceCard1;
            // intValue truncates the relative offset before the window origin is added, and 2dp
            // pulls every card slightly left.
            offsets[i] = temp.get(i).intValue() + location[0] + moveSpaceNext3Cards - scaleDp(2);
        }
        return offsets;
    }

    public final void refreshUi() {
        if (handler == null) return;
        handler.post(new MultiPlayerRoundTask(this, 0));
    }

    /**
     * A stored pid different from the current one means the process was recreated while the static
     * sessions were left behind, so they are released and the app restarts from Splash. A stored
     * pid of 0 counts as not yet recorded.
     */
    public final boolean checkProcessRestart() {
        if (GamePreferences.getPid() != 0
                && GamePreferences.getPid() != Process.myPid()) {
            Log.d("MyPID__" + getClass().getSimpleName(), "GamePreferences.getPid() != android.os.Process.myPid(): -------->   " + Process.myPid());
            if (MultiPlayerActivity.players != null) MultiPlayerActivity.players.clear();
            if (MultiPlayerActivity.gameSession != null) {
                MultiPlayerActivity.gameSession.release();
                MultiPlayerActivity.gameSession = null;
            }
            if (MultiPlayerActivity.botSession != null) {
                MultiPlayerActivity.botSession.release();
                MultiPlayerActivity.botSession = null;
            }
            instance = null;
            finishAffinity();
            startActivity(new Intent(Playing_MultiPlayer.this, Splash.class));
            return true;
        } else return false;
    }

    public final void animateDealtCards(int duration) {
        // Only seat 0 is dealt here; calling get(0) assumes the map already holds that entry.
        if (GameUtils.playersMap == null || GameUtils.playersMap.get(0).cards == null) return;
        int centerY = GamePreferences.getScreenHeight();
        int size = GameUtils.playersMap.get(0).cards.size();
        float[] offsets = computeCardPositions(size);
        // Cards land cardHeight plus bottomMargin above the screen bottom, so the footer margin
        // from initLayout moves the hand up.
        float baseY = centerY - (cardHeight + bottomMargin);

        for (int i = 0; i < size; i++) {
            CardView card = GameUtils.playersMap.get(0).cards.get(i);
            card.resetState();
            card.setVisibility(View.VISIBLE);
            card.showFace();
            card.bringToFront();
            card.setTag(card.getCardName());

            card.setScaleX(cardScale);
            card.setScaleY(cardScale);
            PropertyValuesHolder scaledX = PropertyValuesHolder.ofFloat(View.X, offsets[i]);
            PropertyValuesHolder scaledY = PropertyValuesHolder.ofFloat(View.Y, baseY);
            ObjectAnimator translation = ObjectAnimator.ofPropertyValuesHolder(
                    card,
                    scaledX,
                    scaledY
            );
            // Movement takes 80% of the given duration.
            translation.setDuration((long) (duration * 0.8f));
            translation.start();
        }
        if (GamePreferences.isGroupMode()) {
            animateDealCards(duration,true);
        }
    }

    public final void hideNotification() {
        findViewById(R.id.tvNotification).setVisibility(View.GONE);
    }

    public final void sendReady(int seat) {
        // hasPassed is reused as the already-sent-ready flag, so each seat sends the 312 ready
        // message once; after allReady is set, no seat sends again.
        if (GameUtils.playersMap.get(seat).hasPassed || allReady) return;
        GameUtils.playersMap.get(seat).hasPassed = true;
        try {
            JSONObject object = new JSONObject();
            object.put("EDATA", "I'M READY");
            object.put("USEAT", seat);
            object.put("ISRTP", true);
            ApiClient.getInstance().send(312, object);
            showMessage(seat, "I'M READY");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * For a hidden player whose turn it is, winning cards are searched and sorted at once with
     * mode 0; otherwise only their indexes are looked up. In both cases mode 1 runs 1200 ms later,
     * if the handler still exists.
     */
    public final void showWinCards(int seat) {
        ArrayList<CardView> winCards = new ArrayList<>(GameUtils.playersMap.get(seat).cards);
        ArrayList<Integer> winCardsList;

        if (GameUtils.playersMap.get(seat).isTurn
                && GameUtils.playersMap.get(seat).hidden) {
            ArrayList<CardView> candidates = CardView.getWinningCards(seat, new ArrayList<>(winCards), GameUtils.isTestMode);

            winCardsList = new ArrayList<>();
            boolean check = false;
            int win = 0;

            // Collect the hand positions of the winning cards until a full set is found.
            for (int j = 0; j < candidates.size(); j++) {
                for (int i = 0; i < winCards.size(); i++) {
                    if (candidates.get(j).compareCard(winCards.get(i)) == 0) {
                        winCardsList.add(i);
                        win = win + 1;
                    }
                    // A four-card hand needs 4 matches and any other size needs 3. If the count is
                    // not reached exactly, the list is cleared below, so a partial match yields no
                    // win cards.
                    if (winCards.size() == 4) {
                        if (win == 4) {
                            check = true;
                            break;
                        }
                    } else {
                        if (win == 3) {
                            check = true;
                            break;
                        }
                    }
                }
                if (check) break;

            }
            if (!check) {
                winCardsList = new ArrayList<>();
            }
            runOnUiThread(new HandSortTask(this, seat, winCardsList, 0));
        } else {
            winCardsList = CardView.getWinCardIndexes(seat, winCards, GamePreferences.isGroupMode());
        }
        if (handler != null)
            handler.schedule(new HandSortTask(this, seat, winCardsList, 1),
                    1200);
    }

    public final void showTurnNotification() {
        final ActivityManager am;
        am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

        // Only notify when the app is not in the foreground.
        for(final ActivityManager.RunningAppProcessInfo appProcess : am.getRunningAppProcesses()) {

            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (String name : appProcess.pkgList) {
                    if (name.equals(this.getPackageName())) {
                        return;
                    }
                }
            }
        }

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(this, Playing_MultiPlayer.class);
        // Android 12 and later require a mutability flag, hence IMMUTABLE with UPDATE_CURRENT
        // there and 0 on older versions.
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : 0);
        // Channels are required from Android 8; creating one with an existing id is allowed, so
        // this can run on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = getString(R.string.CHENNAL_ID);
            CharSequence name = "Pellatix Notification";
            String description = "General Notifications send by system";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
            mChannel.setDescription(description);
            notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(mChannel);
        }
        String chennelId = getString(R.string.CHENNAL_ID);
        NotificationBuilder builder = new NotificationBuilder(this, chennelId);
        builder.notification.icon = R.mipmap.ic_notification;
        builder.contentTitle = NotificationBuilder.limitLength(getString(R.string.app_name));
        builder.contentText = NotificationBuilder.limitLength("It's Your Turn");
        builder.contentIntent = pIntent;
        builder.priority = Notification.PRIORITY_HIGH;
        // Ongoing is set together with auto-cancel, so tapping the notification still clears it.
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);

        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        // Fixed id 0 replaces the earlier turn notification instead of stacking them; the
        // preference defaults to enabled.
        if (GamePreferences.prefs.getBoolean(PrefKeys.notificationKey, true))
            notificationManager.notify(0, builder.build());
    }

    /**
     * Sends ready for every active seat that has not sent it, then sets allReady so later
     * sendReady calls do nothing, and starts round task 10 after two seconds.
     */
    public final void startReadyTimer() {
        for (int i = 0; i < GameUtils.playersMap.size(); i++) {
            if (!GameUtils.playersMap.get(i).active || GameUtils.playersMap.get(i).hasPassed) continue;
            sendReady(i);
        }
        allReady = true;
        if (handler != null)
            handler.schedule(new MultiPlayerRoundTask(this, 10), 2000);
    }

}
