package com.dorlario.pellatix;

import app.core.AdListenerAdapter;
import android.app.Activity;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.manager.t_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.api.internal.l0_2;
import com.google.android.gms.internal.ads.es;
import com.makeramen.roundedimageview.RoundedImageView;

import app.cards.CardView;
import app.cards.CardGroupView;
import app.cards.PlayerData;
import app.popup.LevelUpDialog;
import app.popup.MenuDialog;
import app.popup.ThemeDialog;

import app.ui.TurnCountdownTimer;
import app.ui.ScoreboardDialog;
import app.ui.MultiPlayerRoundTask;
import java.util.ArrayList;
import java.util.Arrays;
import app.achievement.GameUtils;
import app.achievement.PrefKeys;

import me.grantland.widget.AutofitTextView;

import online.PlayerInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timing.Scheduler;

import utility.GamePreferences;
import utility.MyImageView;

import scaling.ScaleUtil;

public class Playing_MultiPlayer extends Activity {

    public final ArrayList cardList = new ArrayList();
    public final ArrayList deck = new ArrayList();
    public final ArrayList scoreList = new ArrayList();
    public final ArrayList discardPile2 = new ArrayList();
    public int count = 0;
    public int prevScoreLeft = 0, prevScoreTop =  0;
    public long lastUpdateTime = 0L;
    public int cardsDealt = 0, cardsPlayed = 0;
    public int gameType = 2;
    public int animDuration = 0, firstSeat = 0;
    public boolean isDealing = false, isAnimating = false, cardsDealt2 = false, adEnabled = false, isPaused2 = false, isGameOver = false, isStarted = false;

    public int activeSeat = -2;
    public static final ArrayList pendingItems = new ArrayList();
    public View[] bottomCardViews;
    public int cardWidth, cardHeight, cardGap;

    public boolean isAnimating2 = false;
    public ImageView dealerIcon, deckView;
    public Scheduler handler = new Scheduler(this);
    public es interstitialAd, appOpenAd;
    public LevelUpDialog cardAdapter;
    public AdView adView;


    @Override
    public final void onBackPressed() {

    }

    public static boolean gameEnded = false;
    public ScoreboardDialog gameDialog;
    public MenuDialog dialogHelper;
    public ThemeDialog connectionDialog;
    public float cardScale;
    public CountDownTimer backupTimer;
    public NotificationManager notificationManager;

    /**
     * Each call moves the banner one step along. The first call with no adView only binds the view
     * and tags it FALSE, and the ad request is sent on a later call. A view tagged TRUE is resumed
     * and shown without a new request.
     */
    public final void refreshAdVisibility() {
        if (!adEnabled || GamePreferences.isAdsRemoved()) {
            return;
        }
        if (adView == null || adView.getVisibility() != View.VISIBLE) {
            // When offline, an existing banner is destroyed rather than just hidden.
            if (!GamePreferences.isNetworkAvailable(this)) {
                if (adView != null) {
                    adView.destroy();
                    return;
                }
                return;
            }
            if (adView != null && (Boolean) adView.getTag()) {
                adView.resume();
                adView.setVisibility(View.VISIBLE);
                return;
            }
            // Network and ad-removal are checked again here because this branch is also reached
            // when adView is already bound.
            if (isFinishing() || GamePreferences.isAdsRemoved() || !GamePreferences.isNetworkAvailable(this)) {
                findViewById(R.id.adView).setVisibility(View.GONE);
            } else if (adView == null) {
                adView = findViewById(R.id.adView);
                adView.setTag(Boolean.FALSE);
                adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            } else {
                adView.loadAd(new AdRequest.Builder().build());
                adView.setAdListener(new AdListenerAdapter(this, 5));
            }
        }
    }

    /**
     * The overlay is added before the progress bar, so the bar draws above the semi-transparent
     * black layer. Both are left in place until the posted task runs after delayMs. If the handler
     * is null, nothing is scheduled.
     */
    public final void showLoadingOverlay(long delayMs) {
        ImageView blockingOverlay = new ImageView(Playing_MultiPlayer.this);
        ProgressBar progressBar = new ProgressBar(Playing_MultiPlayer.this);
        progressBar.bringToFront();
        blockingOverlay.bringToFront();
        blockingOverlay.setBackgroundColor(Color.parseColor("#8c000000"));
        ((FrameLayout) Playing_MultiPlayer.this.findViewById(R.id.frmMain))
                .addView(blockingOverlay, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((FrameLayout) Playing_MultiPlayer.this.findViewById(R.id.frmMain))
                .addView(progressBar, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (handler != null) {
            handler.postDelayed(new l0_2(Playing_MultiPlayer.this, blockingOverlay, progressBar, 7), delayMs);
        }
    }

    public Animation answer;

    /**
     * The countdown is given in seconds and converted to milliseconds for the timer, so 15 becomes
     * 15000.
     */
    public final void showNotificationCountdown(int gravity, long seconds, String message) {
        TextView notificationText = findViewById(R.id.tvNotification);
        notificationText.setVisibility(View.VISIBLE);
        backupTimer = new TurnCountdownTimer(Playing_MultiPlayer.this, seconds * 1000, message, gravity).start();
    }

    /**
     * Eligibility is checked against the stored count plus delta, but the new count is not saved
     * here. With no eligibility the notice is built from an empty list.
     */
    public final void showMagicCoinNotice(int delta) {
        int newCount = GamePreferences.prefs.getInt(PrefKeys.MAGIC_COUNT_KEY, 0) + delta;
        ArrayList<String> noticeParts = new ArrayList();
        if (GamePreferences.isMagicCoinEligible(newCount)) {
            noticeParts.add("a-Collect coins from magic coins");
        }
        new t_2(this, null, noticeParts, false);
    }

    /**
     * Removing and re-adding every view keeps each child of frm_GroupLayout at the same index as
     * its group in cardList, which removeCardFromGroup relies on when it calls removeViewAt.
     */
    public final void addCardGroup(double toX, double fromX, int groupIndex) {
        // The group width is the distance between the two x positions, whichever is larger, so the
        // arguments may come in either order.
        int groupWidth = (int) Math.abs(fromX - toX);
        FrameLayout container = (FrameLayout) findViewById(R.id.frm_GroupLayout);
        container.removeAllViews();
        CardGroupView groupView = new CardGroupView(this, groupWidth, groupIndex);
        cardList.add(groupView);
        for (int i = 0; i < cardList.size(); i++) {
            container.addView((View) cardList.get(i));
        }
    }

    /**
     * Thirty views are created in advance for scoreList, and the round task runs one second later.
     */
    public final void initRound() {

        gameEnded = false;

        deckView = createCardView(true);
        for (int i = 0; i < 30; i++) {
            scoreList.add(createCardView(false));
        }

        if (handler != null) {
            handler.postDelayed(new MultiPlayerRoundTask(this, 1), 1000);
        }
    }


    /**
     * Text starting with '-' is drawn with the red glyph set, anything else with the green set.
     * Empty text returns null, as does a failure while creating the combined bitmap.
     */
    public final Bitmap renderCardString(String text) {
        ArrayList<Bitmap> glyphs = new ArrayList();
        Bitmap combined = null;
        int[] glyphSet = GameUtils.amountGreenGlyphIds;
        if (!text.equals("")) {
            char[] chars = text.toCharArray();
            if (chars[0] == '-') {
                glyphSet = GameUtils.amountRedGlyphIds;
            }
            // Each character must appear in glyphChars, because its index selects the glyph
            // resource.
            for (char c : chars) {
                int glyphIndex = -1;
                for (int j = 0; j < GameUtils.glyphChars.length; j++) {
                    if (c == GameUtils.glyphChars[j]) {
                        glyphIndex = j;
                        break;
                    }
                }
                Bitmap glyph = BitmapFactory.decodeResource(getResources(), glyphSet[glyphIndex]);
                int glyphWidth = glyph.getWidth();
                int glyphHeight = glyph.getHeight();
                // fit the glyph into a 38x32 box, keeping its aspect ratio
                int scaledWidth = 38;
                int scaledHeight;
                // Worked example: a 76x40 glyph is wider than tall and becomes 38 x (40 / (76 /
                // 38)) = 38x20. A 40x80 glyph becomes (40 / (80 / 32)) x 32 = 16x32. A square
                // glyph keeps the full 38x32.
                if (glyphWidth > glyphHeight) {
                    scaledHeight = (int) (glyphHeight / (glyphWidth / 38.0f));
                } else {
                    if (glyphHeight > glyphWidth) {
                        scaledWidth = (int) (glyphWidth / (glyphHeight / 32.0f));
                    }
                    scaledHeight = 32;
                }
                glyphs.add(Bitmap.createScaledBitmap(glyph, scaleToLayout((int) (scaledWidth * 1.0f)), scaleToLayout((int) (scaledHeight * 1.0f)), true));
            }
            // Each glyph reserves its width plus 10 scaled units. The height comes from the last
            // glyph plus 10.
            int totalWidth = 0;
            int maxHeight = 0;
            for (int i2 = 0; i2 < glyphs.size(); i2++) {
                totalWidth += glyphs.get(i2).getWidth() + GameUtils.scaleByDensity(10);
                maxHeight = glyphs.get(i2).getHeight() + GameUtils.scaleByDensity(10);
            }
            try {
                combined = Bitmap.createBitmap(totalWidth, maxHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(combined);
                int xOffset = 0;
                for (int i3 = 0; i3 < glyphs.size(); i3++) {
                    canvas.drawBitmap(glyphs.get(i3), xOffset, 0, null);
                    // While drawing, glyphs are advanced by their width plus 3 scaled units.
                    xOffset += glyphs.get(i3).getWidth() + GameUtils.scaleByDensity(3);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return combined;
    }

    
    public int tableSeatCount = 0, dealCount = 0, roundCount = 0;

    /**
     * The result is cached in tableSeatCount, where zero means not yet computed. On screens up to
     * 400 dp tall the base is 35, otherwise 53, passed through scaleToLayout. When ads are
     * disabled it is always 0.
     */
    public final int getTableSeatSize() {
        if (!adEnabled) return 0;
        if (tableSeatCount == 0) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            float dp = dm.heightPixels / dm.density;
            tableSeatCount = scaleToLayout(dp <= 400 ? 32 + 3 : 50 + 3);
        }
        return tableSeatCount;
    }

    /**
     * Same 35 or 53 dp choice, converted to pixels. At density 2.0 a tall screen gives 53 * 2 =
     * 106. It returns 0 when ads are disabled, so no space is reserved for the banner.
     */
    public final int getDealSize() {
        if (!adEnabled) return 0;
        if (dealCount == 0) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            float dp = dm.heightPixels / dm.density;
            dealCount = (int) ((dp <= 400 ? 32 + 3 : 50 + 3) * dm.density);
        }
        return dealCount;
    }

    /**
     * Same choice, but returned in dp without any conversion.
     */
    public final int getRoundSize() {
        if (!adEnabled) return 0;
        if (roundCount == 0) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            float dp = dm.heightPixels / dm.density;
            roundCount = dp <= 400 ? 32 + 3 : 50 + 3;
        }
        return roundCount;
    }

    /**
     * Groups are searched in order for a card that compares equal. If none matches, group 0 is
     * used.
     */
    public final void removeCardFromGroup(CardView card) {
        int groupIndex = -1;
        for (int i = 0; i < cardList.size(); i++) {
            ArrayList<CardView> groupCards = ((CardGroupView) cardList.get(i)).getGroupCards();
            for (CardView c : groupCards) {
                if (card.compareTo(c) == 0) {
                    groupIndex = i;
                    break;
                }
            }
            if (groupIndex != -1) break;
        }
        if (groupIndex == -1) {
            groupIndex = 0;
        }
        // When the matched group holds four cards, the group before it is dropped and rebuilt
        // across the last four card positions, then the hand is re-dealt before the matched group
        // itself is removed.
        if (cardList.size() != 0 && ((CardGroupView) cardList.get(groupIndex)).getGroupCards().size() == 4) {
            cardList.remove(groupIndex - 1);
            ((FrameLayout) findViewById(R.id.frm_GroupLayout)).removeViewAt(groupIndex - 1);
            float totalWidth = cardWidth * cardScale;
            float[] positions = computeCardPositions(((PlayerData) GameUtils.cacheMap.get(0)).cards.size());
            addCardGroup(positions[positions.length - 4], positions[positions.length - 1] + totalWidth, groupIndex - 1);
            animateDealCards(0, false);
        }
        cardList.remove(groupIndex);
        ((FrameLayout) findViewById(R.id.frm_GroupLayout)).removeViewAt(groupIndex);
    }

    /**
     * The deal size is subtracted from the screen height first, so scaled values leave room for
     * the ad banner when ads are enabled.
     */
    public final int scaleToLayout(int value) {
        int referenceSize = ((GamePreferences.getScreenHeight() - getDealSize()) * value);
        return ScaleUtil.scaleValue(GameUtils.context, 1f, referenceSize);
    }

    

    /**
     * The keys are the field names sent for the local player. If a put fails, the partly filled
     * object is still returned.
     */
    public final JSONObject buildUserInfoJson() {
        JSONObject userInfo = new JSONObject();
        try {
            userInfo.put("UNAME", GamePreferences.getSoundPreferenceValue());
            userInfo.put("UIMG", GamePreferences.getSoundPreferenceName());
            userInfo.put("UCOIN", GamePreferences.getAdIntervalMillis());
            userInfo.put("UDIAM", GamePreferences.getDiamonds());
            userInfo.put("ULEVEL", GamePreferences.getLevel());
            userInfo.put("UCTY", getResources().getConfiguration().locale.getDisplayCountry());
            userInfo.put("UGPD", GamePreferences.getGamesPlayed());
            userInfo.put("UGW", GamePreferences.getGamesWon());
            userInfo.put("UHC", GamePreferences.prefs.getLong(PrefKeys.COIN_LIMIT_KEY, 25000L));
            userInfo.put("UBHW", GamePreferences.prefs.getLong(PrefKeys.BONUS_KEY, 0L));
            userInfo.put("UGPDK", GamePreferences.prefs.getInt("gpmk", 0));
            userInfo.put("UGWK", GamePreferences.getKingGamesWon());
            userInfo.put("UGPD29", GamePreferences.prefs.getInt("gp29c", 0));
            userInfo.put("UGW29", GamePreferences.get29GamesWon());
            userInfo.put("UGPDL", GamePreferences.prefs.getInt("gpld", 0));
            userInfo.put("UGWL", GamePreferences.prefs.getInt("gwld", 0));
            JSONArray collection = new JSONArray();
            // Only items with a positive count are listed. gindex is the item's position in
            // itemNamesNew, so that array's order must stay fixed.
            for (int i = 0; i < GameUtils.itemNamesNew.length; i++) {
                if (GamePreferences.getCollectionCount(GameUtils.itemNamesNew[i]) > 0) {
                    JSONObject item = new JSONObject();
                    item.put("gindex", i);
                    item.put("gcount", GamePreferences.getCollectionCount(GameUtils.itemNamesNew[i]));
                    collection.put(item);
                }
            }
            userInfo.put("ucoll", collection);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return userInfo;
    }

    /**
     * One CardView is created for each name in CARD_NAMES, in that order. The deck is cleared
     * first, so repeated calls do not duplicate cards.
     */
    public final void loadDeckCards() {
        deck.clear();
        ArrayList<String> cardNames = new ArrayList(Arrays.asList(CardView.CARD_NAMES));
        for (String name : cardNames) {
            CardView card = new CardView(this);
            card.init(cardHeight, cardWidth, name);
            deck.add(card);
        }
    }

    /**
     * cacheMap key 0 is the bottom (local) seat. The other keys are the LEFT, TOP and RIGHT seat
     * constants.
     */
    public final void setupPlayerViews() {
        isAnimating2 = false;
        pendingItems.clear();
        GameUtils.cacheMap.put(0, new PlayerData(0, (RoundedImageView) findViewById(R.id.ivUserBottomPic),
                (TextView) findViewById(R.id.txtUserBottomCoins), (TextView) findViewById(R.id.tvUserBottomName),
                (FrameLayout) findViewById(R.id.frmUserBottomContainer), (ImageView) findViewById(R.id.iv_userBottom_coin)));
        GameUtils.cacheMap.put(GameUtils.LEFT_USER, new PlayerData(GameUtils.LEFT_USER, (RoundedImageView) findViewById(R.id.ivUserLeftPic),
                (TextView) findViewById(R.id.tvUserLeftCoinsValue), (TextView) findViewById(R.id.tvUserLeftName),
                (FrameLayout) findViewById(R.id.frmUserLeftContainer), (ImageView) findViewById(R.id.iv_userLeft_coin)));
        GameUtils.cacheMap.put(GameUtils.TOP_USER, new PlayerData(GameUtils.TOP_USER, (RoundedImageView) findViewById(R.id.ivUserTopPic),
                (TextView) findViewById(R.id.tvUserTopCoinsValue), (TextView) findViewById(R.id.tvUserTopName),
                (FrameLayout) findViewById(R.id.frmUserTopContainer), (ImageView) findViewById(R.id.iv_userTop_coin)));
        GameUtils.cacheMap.put(GameUtils.RIGHT_USER, new PlayerData(GameUtils.RIGHT_USER, (RoundedImageView) findViewById(R.id.ivUserRightPic),
                (TextView) findViewById(R.id.tvUserRightCoinsValue), (TextView) findViewById(R.id.tvUserRightName),
                (FrameLayout) findViewById(R.id.frmUserRightContainer), (ImageView) findViewById(R.id.iv_userRight_coin)));
        int seatOffset = 0;
        if (MultiPlayerActivity.players.size() != 4) {
            exitGame();
        }
        // seats are filled clockwise, starting from the local player's position
        int seat = MultiPlayerActivity.selectedBet;
        // Worked example: with 4 players and selectedBet 2, seats 0..3 receive players 2, 3, 0, 1,
        // wrapping after the last index.
        while (seatOffset < MultiPlayerActivity.players.size()) {
            ((PlayerData) GameUtils.cacheMap.get(seatOffset)).updateCoins(((PlayerInfo) MultiPlayerActivity.players.get(seat)).coins);
            ((PlayerData) GameUtils.cacheMap.get(seatOffset)).setName(((PlayerInfo) MultiPlayerActivity.players.get(seat)).name);
            PlayerData playerData = (PlayerData) GameUtils.cacheMap.get(seatOffset);
            String title = playerData.title = ((PlayerInfo) MultiPlayerActivity.players.get(seat)).title;
            ((MyImageView) playerData.avatarView).loadAvatar(this, title);
            ((PlayerData) GameUtils.cacheMap.get(seatOffset)).active = ((PlayerInfo) MultiPlayerActivity.players.get(seat)).active;
            seat = seat == MultiPlayerActivity.players.size() - 1 ? 0 : seat + 1;
            seatOffset++;
        }

        if (MultiPlayerActivity.isGrouping) {
            for (int i = MultiPlayerActivity.players.size(); i < 4; i++) {
                addRobot(i, true);
            }
        }

        // Inserting by index needs the list to already be at least that long, so these adds must
        // stay in seat order starting from 0.
        discardPile2.add(0, new ArrayList());
        discardPile2.add(GameUtils.LEFT_USER, new ArrayList());
        discardPile2.add(GameUtils.TOP_USER, new ArrayList());
        discardPile2.add(GameUtils.RIGHT_USER, new ArrayList());
        findViewById(R.id.btnArrow).setClickable(false);
        findViewById(R.id.btnArrow).setEnabled(false);
        findViewById(R.id.btn_g_ready).setVisibility(View.GONE);
        if (GamePreferences.isGroupingEnabled()) {
            findViewById(R.id.btn_chat_grouping).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_chat).setVisibility(View.GONE);
        } else {
            findViewById(R.id.btn_chat).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_chat_grouping).setVisibility(View.GONE);
        }
        ImageView dealerBg = new ImageView(this);
        dealerBg.setX(scaleToLayout(GamePreferences.getScreenWidth() / 2));
        dealerBg.setY(scaleToLayout(GamePreferences.getScreenHeight() / 2));
        dealerBg.setImageResource(R.drawable.new_playing_dealer_bg);
        dealerBg.setVisibility(View.INVISIBLE);
        ((FrameLayout) findViewById(R.id.frm_dealer)).addView(dealerBg);
        dealerIcon = dealerBg;
        loadDeckCards();
        GameUtils.INITIAL_AMOUNT = 0L;
        firstSeat = 0;
        // The turn timer takes seconds from diamondValues and converts them to milliseconds. The
        // round task then runs two seconds later.
        GameUtils.lastTimestamp = HomeScreen.diamondValues[0] * 1000;
        startTimer(GameUtils.lastTimestamp);
        if (handler == null) {
            return;
        }
        handler.postDelayed(new MultiPlayerRoundTask(this, 5), 2000);
    }

    public final void updateTargetText() {
        AutofitTextView targetText = findViewById(R.id.tv_target_details);
        if (gameType == 1) {
            // The round shown is capped at cardsDealt. With 5 pending items and cardsDealt 5 it
            // reads "5/5", not "6/5".
            targetText.setText("Rounds : " + Math.min(pendingItems.size() + 1, cardsDealt) + "/" + cardsDealt);
        } else {
            targetText.setText("Points : " + cardsPlayed);
        }
    }

    /**
     * Nothing happens when grouping is off or the local hand is empty.
     */
    public final void distributeCardsToGroups() {
        if (!GamePreferences.isGroupingEnabled() || ((PlayerData) GameUtils.cacheMap.get(0)).cards.size() <= 0) {
            return;
        }
        ArrayList<CardView> holder = new ArrayList();
        holder.addAll(((PlayerData) GameUtils.cacheMap.get(0)).cards);
        for (int i = 0; i < cardList.size(); i++) {
            ArrayList<CardView> groupCards = new ArrayList();
            // the last four cards form one group, all others go in threes
            int cardsPerGroup = holder.size() == 4 ? 4 : 3;
            for (int j = 0; j < cardsPerGroup; j++) {
                groupCards.add(holder.get(0));
                holder.remove(0);
            }
            ((CardGroupView) cardList.get(i)).setGroupCards(groupCards);
            ((CardGroupView) cardList.get(i)).setTvGroupTag(CardView.buildTag(groupCards));
        }
    }

    /**
     * The first seat cycles 0, 1, 2, 3, 0, and the timer restarts with that seat's duration.
     */
    public final void nextFirstSeat() {
        if (firstSeat == 3) {
            firstSeat = 0;
        } else {
            firstSeat++;
        }
        GameUtils.lastTimestamp = HomeScreen.diamondValues[firstSeat] * 1000;
        startTimer(GameUtils.lastTimestamp);
    }

    /**
     * The stored table index selects the background from tableImageIds. It defaults to 0 when
     * unset.
     */
    public final void applyTableBackground() {
        ((ImageView) findViewById(R.id.iv_table_bg)).setImageResource(GameUtils.tableImageIds[GamePreferences.prefs.getInt(PrefKeys.TABLE_IMAGE_KEY, 0)]);
    }
}
