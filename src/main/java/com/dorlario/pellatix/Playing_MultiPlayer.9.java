package com.dorlario.pellatix;

import app.achievement.GameUtils;
import app.cards.CardView;
import app.cards.PlayerData;
import app.pellatix.ui.RoundCountDownTimer;
import app.ui.DispatchRunnable;
import app.popup.LevelUpDialog;
import app.ui.MultiPlayerRoundTask;
import app.ui.ScoreboardDialog;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.internal.ads.es;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import magicbox.MagicBoxHelper;

import network.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.PlayerInfo;
import scheduler.Scheduler;
import util.ScaleUtil;
import utility.MyImageView;

@SuppressWarnings("deprecation")
public class Playing_MultiPlayer extends Activity {
    public View[] cardViews;
    public View[] cardViews2;
    public boolean cardsShown = false;
    public boolean cardsDealt2 = false;
    public float cardScale2, cardScale;

    public int cardWidth, cardHeight;

    public int bottomMargin;
    public MagicBoxHelper adHelper;
    public boolean adEnabled = false;
    public es interstitialAd, appOpenAd, nativeAd, rewardedAd;
    public ScoreboardDialog gameDialog;
    public LevelUpDialog levelUpDialog;
    public Animation animation;
    public int chatCount = 0;

    public int selectedIndex = -1;
    public final ArrayList tableCards = new ArrayList<>();
    public final ArrayList<Integer> availableRobotIndices = new ArrayList<>();
    public int bidCount = 0;

    public Scheduler handler = new Scheduler(this);

    public int turnIndex = 0;
    public int phase = -2;

    @SuppressLint("SetTextI18n")
    public final void loadCards(JSONArray jp) {
        String[] cardCodes = CardView.CODES;

        // Hands are keyed by absolute seat when grouping and by seat relative to this device
        // otherwise, so slot 0 is always the local player's hand.
        for (int currentPlayer = 0; currentPlayer < GameUtils.cacheMap.size(); currentPlayer++) {
            (GameUtils.cacheMap.get(MultiPlayerActivity.isGrouping ? currentPlayer : toRelativeSeat(currentPlayer))).cards.clear();

            JSONArray userCards;
            try {
                userCards = jp.getJSONArray(currentPlayer);
                ArrayList<CardView> tempList = new ArrayList<>();
                // Each player row must hold at least 13 card codes; a shorter row throws
                // JSONException, which is logged and leaves that player's hand empty because it
                // was cleared above.
                for (int j = 0; j < 13; j++) {
                    CardView card = new CardView(this);

                    String cc = userCards.getString(j); // card code

                    card.setup(cardHeight, cardWidth, cc);

                    tempList.add(card);
                }

                (GameUtils.cacheMap.get(MultiPlayerActivity.isGrouping  ? currentPlayer : toRelativeSeat(currentPlayer))).cards = tempList;


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Positions four seats; slot 0 (the local player) starts at the seventh hand card, the
        // others start at their avatar.
        for (int i = 0; i < 4; i++) {

            int l = 0, t = 0;

            Activity activity = GameUtils.activity;
            {
                if (i == 0) {
                    l = (int) findViewById(R.id.ivMyCard7).getX();
                    t = (int) findViewById(R.id.ivMyCard7).getY();

                } else {
                    int[] location = new int[2];
                    (GameUtils.cacheMap.get(i)).avatar.getLocationInWindow(location);

                    l = location[0];

                    // Window coordinates include the banner above the layout, so its height is
                    // subtracted to get a y inside the card frame.
                    t = location[1] - adBannerHeight();

                }

            }

            for (int card = 0; card < (GameUtils.cacheMap.get(i)).cards.size(); card++) {
                if (i == 0) {
                    (GameUtils.cacheMap.get(i)).cards.get(card).setScaleX(cardScale);
                    (GameUtils.cacheMap.get(i)).cards.get(card).setScaleY(cardScale);
                    (GameUtils.cacheMap.get(i)).cards.get(card).setX(l);
                    (GameUtils.cacheMap.get(i)).cards.get(card).setY(t);
                    (GameUtils.cacheMap.get(i)).cards.get(card).setVisibility(View.VISIBLE);

                } else {

                    (GameUtils.cacheMap.get(i)).cards.get(card).setScaleX(cardScale2);
                    (GameUtils.cacheMap.get(i)).cards.get(card).setScaleY(cardScale2);
                    (GameUtils.cacheMap.get(i)).cards.get(card).setX(l);
                    (GameUtils.cacheMap.get(i)).cards.get(card).setY(t);

                    // Hardware layers are set only on exactly this API level, not on later ones.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                        (GameUtils.cacheMap.get(i)).cards.get(card).setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    }

                    (GameUtils.cacheMap.get(i)).cards.get(card).setRotationX(30);

                }


                (GameUtils.cacheMap.get(i)).cards.get(card).setVisibility(View.GONE);


                // Only detached views are added, so calling this again with views still attached
                // does not add them twice.
                if ((GameUtils.cacheMap.get(i)).cards.get(card).getParent() == null) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(cardWidth, cardHeight);
                    FrameLayout rl = findViewById(R.id.frmUserCards);
                    rl.addView((GameUtils.cacheMap.get(i)).cards.get(card), params);
                }

            }
        }

        // Set only after every hand is built and placed, so code reading this flag sees complete
        // hands.
        cardsDealt2 = true;


    }


    public final void updateAdView() {
        if (adEnabled) {
            ((LinearLayout.LayoutParams) findViewById(R.id.ll_adView).getLayoutParams()).height = adBannerHeight();
            findViewById(R.id.ll_adView).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.ll_adView).setVisibility(View.GONE);
        }
    }


    @SuppressLint("SetTextI18n")
    public final void showMessage(int seat, String message) {

        // Incoming seats are absolute; without grouping they are mapped to the local view so seat
        // 0 is the bottom label.
        if (!MultiPlayerActivity.isGrouping) {
            seat = toRelativeSeat(seat);

        }
        Activity activity = GameUtils.activity;

        TextView textView;

        if (seat == 0) {

            textView = findViewById(R.id.tv_msg_Bottom);

        } else if (seat == GameUtils.PHASE_2) {

            textView = findViewById(R.id.tv_msg_Top);

        } else if (seat == GameUtils.PHASE_1) {

            textView = findViewById(R.id.tv_msg_Left);
        } else if (seat == GameUtils.PHASE_3) {

            textView = findViewById(R.id.tv_msg_Right);

        } else {


            // Seats outside the four known positions show nothing.
            return;
        }

        textView.setText(String.valueOf(message));
        textView.setVisibility(View.VISIBLE);

        // hide the message again after three seconds
        if (this.handler != null)
            this.handler.postDelayed(new DispatchRunnable(textView, 29), 3000L);
    }


    /**
     * All four are first sent a(), then only the one for the given seat gets d(); unknown seats
     * get a() only.
     */
    public final void showSeatBadge(int seatIndex) {
        interstitialAd.a();
        rewardedAd.a();
        nativeAd.a();
        appOpenAd.a();

        Activity activity = GameUtils.activity;

        if (seatIndex == 0) {
            interstitialAd.d(Playing_MultiPlayer.this);
            return;

        } else if (seatIndex == GameUtils.PHASE_1) {
            rewardedAd.d(Playing_MultiPlayer.this);
            return;

        } else if (seatIndex == GameUtils.PHASE_2) {
            nativeAd.d(Playing_MultiPlayer.this);
            return;

        } else if (seatIndex == GameUtils.PHASE_3) {
            appOpenAd.d(Playing_MultiPlayer.this);
            return;
        }
    }

    public CountDownTimer countDownTimer;

    public final void startTimer(long milli) {

        // Cancelling first keeps at most one timer running; otherwise an old timer could still
        // fire for a finished turn.
        if (countDownTimer != null) countDownTimer.cancel();

        runOnUiThread(new MultiPlayerRoundTask(this, 3));

        // The timer is kept so the next call can cancel it.
        countDownTimer = new RoundCountDownTimer(this, milli, 5).start();


    }


    /**
     * With become_eligi a named robot with random coins replaces the seat; without it a hidden
     * placeholder with zero coins and id 111 is used.
     */
    public final void addRobot(int index, boolean become_eligi) {
        PlayerInfo playerInfo;
        String robotName = "ROBOT";

        if (GameUtils.cacheMap == null) return;
        if (become_eligi) {

            // The pool is refilled with every index once it runs dry, so names repeat only after
            // all have been used.
            if (availableRobotIndices.size() <= 0) {
                // add all
                for (int i = 0; i < GameUtils.cardImageIds.length; i++) {
                    availableRobotIndices.add(i);
                }
            }

            // Shuffling then taking the first entry gives a random pick without repeats until the
            // refill.
            Collections.shuffle(availableRobotIndices);
            int value = availableRobotIndices.get(0).intValue();
            availableRobotIndices.remove(0);
            // nextInt(20) yields 0..19, so the factor is 31..50; with DEFAULT_BET of 100 the coins
            // fall between 3100 and 5000.
            long val = (50 - new Random().nextInt(20)) * GameUtils.DEFAULT_BET;

            robotName = GameUtils.playerNames[value];

            int playerImageId = GameUtils.cardImageIds[value];

            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), playerImageId);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // The avatar travels as base64 PNG text so it can go in the player's JSON sent to the
            // server.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();

            String base64Code = Base64.encodeToString(byteArray, Base64.DEFAULT);

            int oppId = ScaleUtil.randomInt(1000000);
            playerInfo = new PlayerInfo(val, base64Code, robotName, oppId, true);
            // The players list must already hold an entry at index, since set replaces rather than
            // appends.
            MultiPlayerActivity.players.set(index, playerInfo);

            GameUtils.cacheMap.get(index).hidden = false;
        } else {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.robot);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();

            String base64Code2 = Base64.encodeToString(byteArray, Base64.DEFAULT);
            playerInfo = new PlayerInfo(0L, base64Code2, robotName, 111, true);

            MultiPlayerActivity.players.set(index, playerInfo);
            // Hidden marks the placeholder so its seat is not shown as a real opponent.
            GameUtils.cacheMap.get(index).hidden = true;
        }

        GameUtils.cacheMap.get(index).setName(playerInfo.name);
        GameUtils.cacheMap.get(index).updateCoins(playerInfo.coins);
        GameUtils.cacheMap.get(index).title = playerInfo.picture;
        ((MyImageView) GameUtils.cacheMap.get(index).avatar).loadBase64Image(this, playerInfo.picture);
        GameUtils.cacheMap.get(index).active = playerInfo.active;


        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("USEAT", index);
            jsonObject.put("UDATA", playerInfo.toJson());

            Log.d("__CHECK_DATA__", "AddExtraRobot: " + jsonObject.toString());


            // Other clients learn of the new seat occupant only through this event; a JSON failure
            // is logged and nothing is sent.
            ApiClient.getInstance().emit(310, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Follow-up only for the placeholder case: the game may have been waiting on this seat.
        if (!become_eligi) {

            // In phase 0, filling the last seat can complete the table and start the ready
            // countdown.
            if (phase == 0 && allPlayersReady()) {
                startReadyTimer();

            } else if (phase == 21 && turnIndex == index) {

                if (index == GameUtils.PHASE_1) {
                    rewardedAd.b();

                } else if (index == GameUtils.PHASE_2) {
                    nativeAd.b();
                } else if (index == GameUtils.PHASE_3) {
                    appOpenAd.b();

                }
            }
        }


    }


}
