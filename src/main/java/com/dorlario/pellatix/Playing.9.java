package com.dorlario.pellatix;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import app.pellatix.ui.GameMessageHandler;
import app.pellatix.ui.CardTouchListener;

import app.cards.CardView;
import app.ui.PlayingControlsClickListener;
import app.ui.PlayingActionTask2;
import app.ui.SortClickListener2;
import app.cards.PlayerData;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Random;

import app.achievement.TitledList;
import app.achievement.GameUtils;
import app.achievement.PrefKeys;
import app.achievement.SaveManager;
import app.achievement.TrickRecord;

import me.grantland.widget.AutofitTextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.timing.Scheduler;
import app.layout.ScaleUtil;

import utility.GamePreferences;

// Restores saved game state from JSON, rebuilds the player seats and their cards, and starts a new
// round. Also highlights the turn seat, updates the target text and sets card back images.
// Members used here, declared elsewhere in this class:
//   public final void initViews()
//   public final void closeDialogs()
//   public final void refreshPlayers(boolean z)
//   public final void initPlayerViews()
//   public final void setupDealer()
//   public final CardView createCard(String s)
//   public final void runAndWait()
//   public final void showLoadingOverlay(long l)
//   public final void incrementPlayCount()
//   public final GradientDrawable createBorderDrawable(int i)
//   public final int getTopInset()
//   public final int getSideInset()
//   public final CardView createLabel(String s)
public class Playing extends Activity implements View.OnClickListener {

    public View[] seatContainers;

    /**
     * z chooses the full deck image over a single card back. Only in mode 3 with the default card
     * back index 0 are the kitti-specific images used, and the preference index must be valid for
     * both image arrays.
     */
    public final void setCardBackImage(ImageView imageView, boolean z) {
        if (!z) {
            if (GamePreferences.getCardBackIndex() == 0 && gameMode == 3) {
                imageView.setImageResource(R.drawable.iv_blind_card_kitti);
                return;
            }
            imageView.setImageResource(CardView.cardBackImages[GamePreferences.getCardBackIndex()]);
            return;
        }
        if (GamePreferences.getCardBackIndex() == 0 && gameMode == 3) {
            imageView.setImageResource(R.drawable.iv_bunch_kitti);
        } else {
            imageView.setImageResource(CardView.deckImages[GamePreferences.getCardBackIndex()]);
        }
    }

    public static GameMessageHandler cardsHolder;
    public View[] cardViews;
    public RoundedImageView[] avatarViews;
    public RoundedImageView[] rightAvatars;
    public RoundedImageView[] bottomAvatars;
    public RoundedImageView[] avatarImages;

    public int handCount2 = 0;
    public int gameMode = 2;
    public int minPlayers = 0;

    public View[] rightCardViews;
    public static ArrayList playerList = new ArrayList();
    public int cardWidth;
    public int cardHeight;

    public final Scheduler handler = new Scheduler(this);
    public final ArrayList bottomSeatCards = new ArrayList();
    public final ArrayList bidHistory = new ArrayList();
    public final ArrayList availableIndices = new ArrayList();
    public final ArrayList centerCards = new ArrayList();

    public boolean isActive;
    public float cardScale2;
    public int currentState = -2;
    public long lastActionTime;
    public int animDelay = 0;

    public int animIndex = 0;
    public int leftSeat = 0;
    public int scoreEast = 0;
    public int rightSeat = 0;
    public int dealerSeat = 0;
    public int leadSeat = 0;
    public int roundScoreEast = 0;
    public boolean gameOver = false;
    public boolean cardsDealt = false;
    public long startTime = 0;
    public long endTime = 0;

    public int dealerSeat2 = -1;
    public int currentTurn = 0;

    public final CardTouchListener clickHandler = new CardTouchListener(this, 1);
    public final PlayingControlsClickListener bidListener = new PlayingControlsClickListener(this);
    public final SortClickListener2 layoutHelper = new SortClickListener2(this);
    public int handNumber = -1;
    public int normalRoundIndex = 0;
    public int fixedDiffSeat = -1;
    public int cardAnimationCount = 0;
    public ImageView backgroundImage;

    /**
     * Draws a random index without repeats from a pool holding one entry per image in
     * cardImageIds. Once the pool is empty it is refilled, so repeats start only after every index
     * has been handed out. For example, with 4 images, four calls return 0 to 3 in some order.
     */
    public final int takeShuffledSeatIndex() {
        ArrayList arrayList = this.availableIndices;
        if (arrayList.size() <= 0) {
            for (int i = 0; i < GameUtils.cardImageIds.length; i++) {
                arrayList.add(i);
            }
        }
        // The whole pool is reshuffled on every call and the first item removed. The result
        // matches picking one remaining element uniformly.
        Collections.shuffle(arrayList);
        int intValue = ((Integer) arrayList.get(0)).intValue();
        arrayList.remove(0);
        return intValue;
    }

    public final int getScaledOffset(int i) {
        // The offset grows with both i and the usable height. For example, with i = 2, a screen
        // height of 1080 and an inset of 80, the scaled value passed is 2000.
        return ScaleUtil.scale(GameUtils.instance, 1.0f, (i * (GamePreferences.getScreenHeight() - getSideInset())));
    }

    /**
     * The saved-game flag is cleared before the views are rebuilt. If the new round is
     * interrupted, it is not offered as a resume.
     */
    public final void startNewRound() {
        showLoadingOverlay(1000);
        playerList.clear();
        currentState = -1;

        GamePreferences.editor.putBoolean(PrefKeys.KEY_SAVED_GAME, false);
        GamePreferences.editor.apply();

        runAndWait();
        closeDialogs();
        initViews();
        initPlayerViews();
        refreshPlayers(false);
        setupDealer();

        cardsHolder = new GameMessageHandler(this, this, 2);
        incrementPlayCount();

        Random random = new Random();
        Activity b = GameUtils.activity;
        // Picks 1, 2 or 3 for this round.
        this.normalRoundIndex = random.nextInt(3) + 1;
        PlayingActionTask2 x2 = new PlayingActionTask2(this, 9);
        // The round's start is delayed by 3000 ms times the volume setting, so with volume 0 the
        // task runs with no delay.
        long volume = (long) (3000.0f * GamePreferences.getVolume());
        this.handler.schedule(x2, volume);
    }

    /**
     * Only mode 3 highlights a seat. i == -1 resets every avatar to a black border. Any other
     * value marks the current trick slot red on all four seats and then green on seat i.
     */
    public final void highlightTurnSeat(int i) {

        if (gameMode == 3) {

            if (i == -1) {

                GradientDrawable drawable = createBorderDrawable(Color.parseColor("#000000"));
                for (int i1 = 0; i1 < bottomAvatars.length; i1++) {

                    bottomAvatars[i1].setBackground(drawable);
                    avatarImages[i1].setBackground(drawable);
                    avatarViews[i1].setBackground(drawable);
                    rightAvatars[i1].setBackground(drawable);
                }
            } else {
                // The number of recorded tricks is used as the index into the avatar arrays. This
                // only stays in range while bidHistory has fewer entries than each array's length.
                bottomAvatars[bidHistory.size()].setBackground(createBorderDrawable(Color.RED));
                avatarImages[bidHistory.size()].setBackground(createBorderDrawable(Color.RED));
                avatarViews[bidHistory.size()].setBackground(createBorderDrawable(Color.RED));
                rightAvatars[bidHistory.size()].setBackground(createBorderDrawable(Color.RED));
                Activity b = GameUtils.activity;
                if (i == 0) {
                    bottomAvatars[bidHistory.size()].setBackground(createBorderDrawable(Color.GREEN));
                } else if (i == GameUtils.PHASE_1) {
                    avatarImages[bidHistory.size()].setBackground(createBorderDrawable(Color.GREEN));
                } else if (i == GameUtils.PHASE_2) {
                    avatarViews[bidHistory.size()].setBackground(createBorderDrawable(Color.GREEN));
                } else if (i == GameUtils.PHASE_3) {
                    rightAvatars[bidHistory.size()].setBackground(createBorderDrawable(Color.GREEN));
                }
            }
        }
    }

    /**
     * The card starts hidden, and the seat must already exist in cacheMap or the cast call fails.
     */
    public final void addCardToSeat(int i, String str) {
        CardView b = new CardView(this);
        b.setCard(this.cardHeight, this.cardWidth, str);
        b.setVisibility(View.GONE);
        ((PlayerData) GameUtils.cacheMap.get(i)).cards.add(b);
    }

    public final void updateTargetText() {
        if (gameMode == 3) {
            ((AutofitTextView) findViewById(R.id.tv_target_details)).setText("Pot : " + GameUtils.abbreviateAmount(lastActionTime * 4));
            return;
        }
        TextView tv_target_details = (AutofitTextView) findViewById(R.id.tv_target_details);
        StringBuilder sb;
        int max;
        if (gameMode == 1) {
            sb = new StringBuilder("Rounds : ");
            // The round shown is the count of finished rounds plus one, capped at the total, so
            // the display never goes past "n/n".
            max = Math.min(playerList.size() + 1, minPlayers);
            sb.append(max);
            sb.append("/");
            max = minPlayers;
        } else {
            sb = new StringBuilder("Points : ");
            max = handCount2;
        }
        sb.append(max);
        tv_target_details.setText(sb.toString());
    }

    /**
     * Takes a snapshot of the cards each seat has on the table, keyed by seat, together with the
     * trick winner. Lists are stored by reference, so later changes to them show in the record.
     */
    public final void addTrickRecord(int b1) {
        TrickRecord info = new TrickRecord();
        for (int i = 0; i < this.bottomSeatCards.size(); i++) {
            LinkedHashMap linkedHashMap = info.cardsBySeat;
            linkedHashMap.put(((TitledList) this.bottomSeatCards.get(i)).seat, ((TitledList) this.bottomSeatCards.get(i)).cards);
        }
        info.winnerSeat = b1;
        this.bidHistory.add(info);
    }

    /**
     * Each group of saved fields is read in its own try block. A missing or malformed key only
     * leaves that group at its previous value, and the later groups are still restored.
     */
    public final void restoreGameState(JSONObject jSONObject) {
        try {
            // The scalar fields share one try block. The first missing key stops the fields after
            // it, so with no "Dealer" key the phase, coins, flag and round fields keep their old
            // values.
            this.currentTurn = jSONObject.getInt("CurrentTurn");
            this.lastActionTime = jSONObject.getLong("bootValue");
            this.minPlayers = jSONObject.getInt("NoOfRounds");
            this.handCount2 = jSONObject.getInt("MaxPoints");
            this.dealerSeat2 = jSONObject.getInt("Dealer");
            this.currentState = jSONObject.getInt("GamePhase");
            GameUtils.INITIAL_AMOUNT = jSONObject.getLong("TWinCoins");
            this.gameOver = jSONObject.getBoolean("scDataAdded");
            this.fixedDiffSeat = jSONObject.getInt("fixDiffSeat");
            this.normalRoundIndex = jSONObject.getInt("norRound");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            JSONArray jSONArray = jSONObject.getJSONArray("UserDetails");
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                Activity b = GameUtils.activity;
                PlayerData player;
                // A saved entry's position in "UserDetails" decides its seat. Index 0 is the
                // bottom seat, PHASE_3 the right, PHASE_1 the left, and any other index falls
                // through to the top seat under PHASE_2.
                if (i == 0) {
                    player = new PlayerData(0, (RoundedImageView) findViewById(R.id.ivUserBottomPic), (TextView) findViewById(R.id.txtUserBottomCoins), (TextView) findViewById(R.id.tvUserBottomName), (FrameLayout) findViewById(R.id.frmUserBottomContainer));
                    GameUtils.cacheMap.put(0, player);
                } else {
                    int i2 = GameUtils.PHASE_3;
                    if (i == i2) {
                        player = new PlayerData(i2, (RoundedImageView) findViewById(R.id.ivUserRightPic), (TextView) findViewById(R.id.tvUserRightCoinsValue), (TextView) findViewById(R.id.tvUserRightName), (FrameLayout) findViewById(R.id.frmUserRightContainer));
                        GameUtils.cacheMap.put(i2, player);
                    } else {
                        int i3 = GameUtils.PHASE_1;
                        if (i == i3) {
                            player = new PlayerData(i3, (RoundedImageView) findViewById(R.id.ivUserLeftPic), (TextView) findViewById(R.id.tvUserLeftCoinsValue), (TextView) findViewById(R.id.tvUserLeftName), (FrameLayout) findViewById(R.id.frmUserLeftContainer));
                            GameUtils.cacheMap.put(i3, player);
                        } else {
                            player = new PlayerData(GameUtils.PHASE_2, (RoundedImageView) findViewById(R.id.ivUserTopPic), (TextView) findViewById(R.id.tvUserTopCoinsValue), (TextView) findViewById(R.id.tvUserTopName), (FrameLayout) findViewById(R.id.frmUserTopContainer));
                            GameUtils.cacheMap.put(GameUtils.PHASE_2, player);
                        }
                    }
                }

                // The bottom seat's coins come from preferences rather than the saved "U_Coins",
                // so coin changes made since the save still show. The other seats take their saved
                // coin values.
                if (i == 0) {
                    player.updateCoins(GamePreferences.getAdIntervalMillis());
                } else {
                    player.updateCoins(jSONObject2.getLong("U_Coins"));
                }
                player.setName(jSONObject2.getString("U_NAME"));
                // The saved "U_Image" value is a drawable resource id and is set directly on the
                // avatar. A saved id that no longer matches a resource breaks the rest of this
                // block.
                player.wins = jSONObject2.getInt("U_Image");
                player.picture.setImageResource(player.wins);
                player.setScore(jSONObject2.getInt("U_DIFF"));
                player.setAvatarIndex(jSONObject2.getInt("U_getImageIndexInArray"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONArray jSONArray2 = null;
        try {
            jSONArray2 = jSONObject.getJSONArray(GameUtils.userCardsKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every seat's card list is emptied before the saved cards are added, so a restore
        // replaces hands instead of appending to them. Seats are looked up by index 0 up to the
        // map size, so the seat keys must run without gaps from 0.
        for (int i = 0; i < GameUtils.cacheMap.size(); i++) {
            GameUtils.cacheMap.get(i).getCards().clear();
        }
        try {
            // If the saved hands array could not be read it is still null here. The first call on
            // it throws, and the catch below skips all card placement for every seat.
            for (int i = 0; i < jSONArray2.length(); i++) {
                JSONArray jSONArray = jSONArray2.getJSONArray(i);
                for (int j = 0; j < jSONArray.length(); j++) {
                    String string = jSONArray.getString(j);
                    addCardToSeat(i, string);
                }
            }
            // Only the bottom seat's cards are added at plain layout size. The other seats are
            // first reordered by arrangeForSeat, then stacked on their avatar's window position
            // and scaled.
            for (int i = 0; i < GameUtils.cacheMap.get(0).getCards().size(); i++) {
                FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(this.cardWidth, this.cardHeight);
                ((FrameLayout) findViewById(R.id.frmUserCards)).addView((View) GameUtils.cacheMap.get(0).getCards().get(i), imageParams);
            }
            // arrangeForSeat is only called when the seat holds cards, so an empty hand keeps its
            // current list object.
            if (GameUtils.cacheMap.get(GameUtils.PHASE_2).getCards().size() > 0) {
                GameUtils.cacheMap.get(GameUtils.PHASE_2).cards = CardView.arrangeForSeat(GameUtils.cacheMap.get(GameUtils.PHASE_2).getCards(), GameUtils.PHASE_2);
            }
            for (int i = 0; i < GameUtils.cacheMap.get(GameUtils.PHASE_2).getCards().size(); i++) {
                FrameLayout.LayoutParams imageParams2 = new FrameLayout.LayoutParams(this.cardWidth, this.cardHeight);
                ((FrameLayout) findViewById(R.id.frmUserCards)).addView((View) GameUtils.cacheMap.get(GameUtils.PHASE_2).getCards().get(i), imageParams2);
                int[] iArr = new int[2];
                GameUtils.cacheMap.get(GameUtils.PHASE_2).getAvatar().getLocationInWindow(iArr);
                int i2 = iArr[0];
                // The top inset is subtracted because getLocationInWindow includes it, while the
                // card's X and Y are measured inside frmUserCards.
                int i3 = iArr[1] - getTopInset();
                // cardScale2 can be infinite or NaN if it was derived with a zero divisor. A scale
                // like that would make the cards invisible or unplaceable, so it falls back to
                // 1.01.
                if (Float.isInfinite(this.cardScale2) || Float.isNaN(this.cardScale2)) {
                    this.cardScale2 = 1.01f;
                }
                GameUtils.cacheMap.get(GameUtils.PHASE_2).getCards().get(i).setScaleX(this.cardScale2);
                GameUtils.cacheMap.get(GameUtils.PHASE_2).getCards().get(i).setScaleY(this.cardScale2);
                GameUtils.cacheMap.get(GameUtils.PHASE_2).getCards().get(i).setX(i2);
                GameUtils.cacheMap.get(GameUtils.PHASE_2).getCards().get(i).setY(i3);
            }
            if (GameUtils.cacheMap.get(GameUtils.PHASE_3).getCards().size() > 0) {
                GameUtils.cacheMap.get(GameUtils.PHASE_3).cards = CardView.arrangeForSeat(GameUtils.cacheMap.get(GameUtils.PHASE_3).getCards(), GameUtils.PHASE_3);
            }
            for (int i = 0; i < GameUtils.cacheMap.get(GameUtils.PHASE_3).getCards().size(); i++) {
                FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(this.cardWidth, this.cardHeight);
                int[] iArr = new int[2];
                findViewById(R.id.ivUserRightPic).getLocationInWindow(iArr);
                ((FrameLayout) findViewById(R.id.frmUserCards)).addView((View) GameUtils.cacheMap.get(GameUtils.PHASE_3).getCards().get(i), imageParams);
                int[] iArr2 = new int[2];
                GameUtils.cacheMap.get(GameUtils.PHASE_3).getAvatar().getLocationInWindow(iArr2);
                int i2 = iArr2[0];
                int i3 = iArr2[1] - getTopInset();
                if (Float.isInfinite(this.cardScale2) || Float.isNaN(this.cardScale2)) {
                    this.cardScale2 = 1.01f;
                }
                GameUtils.cacheMap.get(GameUtils.PHASE_3).getCards().get(i).setScaleX(this.cardScale2);
                GameUtils.cacheMap.get(GameUtils.PHASE_3).getCards().get(i).setScaleY(this.cardScale2);
                GameUtils.cacheMap.get(GameUtils.PHASE_3).getCards().get(i).setX(i2);
                GameUtils.cacheMap.get(GameUtils.PHASE_3).getCards().get(i).setY(i3);
            }
            if (GameUtils.cacheMap.get(GameUtils.PHASE_1).getCards().size() > 0) {
                GameUtils.cacheMap.get(GameUtils.PHASE_1).cards = CardView.arrangeForSeat(GameUtils.cacheMap.get(GameUtils.PHASE_1).getCards(), GameUtils.PHASE_1);
            }
            for (int i = 0; i < GameUtils.cacheMap.get(GameUtils.PHASE_1).getCards().size(); i++) {
                FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(this.cardWidth, this.cardHeight);
                int[] iArr = new int[2];
                findViewById(R.id.ivUserLeftPic).getLocationInWindow(iArr);
                ((FrameLayout) findViewById(R.id.frmUserCards)).addView((View) GameUtils.cacheMap.get(GameUtils.PHASE_1).getCards().get(i), imageParams);
                int[] iArr2 = new int[2];
                GameUtils.cacheMap.get(GameUtils.PHASE_1).getAvatar().getLocationInWindow(iArr2);
                int i2 = iArr2[0];
                int i3 = iArr2[1] - getTopInset();
                if (Float.isInfinite(this.cardScale2) || Float.isNaN(this.cardScale2)) {
                    this.cardScale2 = 1.01f;
                }
                GameUtils.cacheMap.get(GameUtils.PHASE_1).getCards().get(i).setScaleX(this.cardScale2);
                GameUtils.cacheMap.get(GameUtils.PHASE_1).getCards().get(i).setScaleY(this.cardScale2);
                GameUtils.cacheMap.get(GameUtils.PHASE_1).getCards().get(i).setX(i2);
                GameUtils.cacheMap.get(GameUtils.PHASE_1).getCards().get(i).setY(i3);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONArray jSONArray3 = null;
        JSONArray jSONArray4 = null;
        try {
            jSONArray3 = jSONObject.getJSONArray(GameUtils.userPointsKey);
            jSONArray4 = jSONObject.getJSONArray(GameUtils.userPointsTempKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            for (int i = 0; i < jSONArray3.length(); i++) {
                Activity b = GameUtils.activity;
                if (i == 0) {
                    this.animDelay = jSONArray3.getInt(i);
                } else if (i == GameUtils.PHASE_1) {
                    this.animIndex = jSONArray3.getInt(i);
                } else if (i == GameUtils.PHASE_2) {
                    this.leftSeat = jSONArray3.getInt(i);
                } else if (i == GameUtils.PHASE_3) {
                    this.rightSeat = jSONArray3.getInt(i);
                }
            }
            // The temporary points array is optional. If the points key read above threw, both
            // arrays stay null, the loop over jSONArray3 throws, and none of the eight values are
            // restored.
            if (jSONArray4 != null) {
                for (int i = 0; i < jSONArray4.length(); i++) {
                    Activity b = GameUtils.activity;
                    if (i == 0) {
                        this.dealerSeat = jSONArray4.getInt(i);
                    } else if (i == GameUtils.PHASE_1) {
                        this.scoreEast = jSONArray4.getInt(i);
                    } else if (i == GameUtils.PHASE_2) {
                        this.leadSeat = jSONArray4.getInt(i);
                    } else if (i == GameUtils.PHASE_3) {
                        this.roundScoreEast = jSONArray4.getInt(i);
                    }
                }
            }
            Log.d("ABCCCC", "getResumeGameData: " + this.animDelay + " / " + this.rightSeat + " / " + this.leftSeat + " / " + this.animIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            JSONArray jSONArray5 = jSONObject.getJSONArray("CenterCards");
            for (int i = 0; i < jSONArray5.length(); i++) {
                JSONObject jSONObject3 = jSONArray5.getJSONObject(i);
                int i2 = jSONObject3.getInt("si");
                String string2 = jSONObject3.getString("value");
                JSONArray jSONArray6 = jSONObject3.getJSONArray("centercardsmain");
                ArrayList arrayList = new ArrayList();
                for (int i3 = 0; i3 < jSONArray6.length(); i3++) {
                    Object obj = jSONArray6.get(i3);
                    CardView b2 = createCard(obj.toString());
                    arrayList.add(b2);
                }
                // Each saved center entry holds a seat index, a value string and the card codes on
                // the table for that seat. Entries are appended without clearing first, so
                // restoring twice doubles them.
                this.bottomSeatCards.add(new TitledList(i2, string2, arrayList));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Trick history is cleared before it is read, unlike the center cards, so a failed read
        // leaves it empty rather than stale.
        this.bidHistory.clear();
        try {
            JSONArray jSONArray7 = jSONObject.getJSONObject("Tricks").getJSONArray("TrickList");
            for (int i = 0; i < jSONArray7.length(); i++) {
                TrickRecord info = new TrickRecord();
                JSONObject jSONObject4 = jSONArray7.getJSONObject(i);
                JSONArray jSONArray8 = jSONObject4.getJSONArray("tricks");
                int i2 = jSONObject4.getInt("winnerSeat");
                HashMap hashMap = new HashMap();
                for (int i3 = 0; i3 < jSONArray8.length(); i3++) {
                    JSONObject jSONObject5 = jSONArray8.getJSONObject(i3);
                    int i4 = jSONObject5.getInt("key");
                    JSONArray jSONArray9 = jSONObject5.getJSONArray("Cards");
                    ArrayList arrayList2 = new ArrayList();
                    for (int i5 = 0; i5 < jSONArray9.length(); i5++) {
                        Object obj = jSONArray9.get(i5);
                        CardView b3 = new CardView(this);
                        String obj2 = obj.toString();
                        b3.setCard(this.cardHeight, this.cardWidth, obj2);
                        arrayList2.add(b3);
                    }
                    // A repeated "key" inside one trick overwrites the earlier cards for that
                    // seat.
                    hashMap.put(i4, arrayList2);
                }
                info.setWinnerSeat(i2);
                info.setCardsBySeat(hashMap);
                this.bidHistory.add(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The bottom player's extra fields share one try block that only catches
            // JSONException. A missing seat 0 in cacheMap throws a NullPointerException here, and
            // that escapes this method.
            GameUtils.cacheMap.get(0).trickCount = jSONObject.getInt("_CS_1");
            GameUtils.cacheMap.get(0).tricks = jSONObject.getInt("_CS_2");
            JSONArray jSONArray10 = jSONObject.getJSONArray("_NOTM");
            for (int i = 0; i < jSONArray10.length(); i++) {
                int i2 = jSONArray10.getInt(i);
                GameUtils.cacheMap.get(0).discards.add(Integer.valueOf(i2));
            }
            GameUtils.cacheMap.get(0).lastCard = createLabel(jSONObject.getString("_UCC"));
            // createLabel can return null for the saved selected card. When it does, the selection
            // is cleared by setting null. Otherwise the card in hand that compares equal is
            // selected, and if none matches, the selection is left unchanged.
            CardView b3 = createLabel(jSONObject.getString("_UHSC"));
            if (b3 != null) {
                for (int j = 0; j < GameUtils.cacheMap.get(0).getCards().size(); j++) {
                    if (GameUtils.cacheMap.get(0).getCards().get(j).compareCard(b3) == 0) {
                        GameUtils.cacheMap.get(0).setSelectedCard(GameUtils.cacheMap.get(0).getCards().get(j));
                        break;
                    }
                }
            } else {
                GameUtils.cacheMap.get(0).setSelectedCard(b3);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        playerList.clear();
        // The saved results list replaces playerList outright after the clear, so earlier round
        // results are never merged in.
        playerList = SaveManager.loadSaved(this);
    }

}
