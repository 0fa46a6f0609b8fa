package Playing29;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dorlario.pellatix.R;
import com.dorlario.pellatix.Splash;
import com.makeramen.roundedimageview.RoundedImageView;
import app.pellatix.ui.CardTouchListener;
import app.pellatix.ui.ViewHelpers;

import anim.AnimationPanel;

import app.cards.CardView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Random;
import java.util.Set;

import strategy.CardState;
import app.achievement.GameUtils;

import utility.Buttonstroke;
import utility.GamePreferences;

public class Playing29Card extends Activity implements View.OnClickListener {

    // ===== Fields =====

    public static Playing29Card activeInstance;
    public static long baseBet;
    public static int SEAT_RIGHT = 1;
    public static int SEAT_TOP = 2;
    public static int SEAT_LEFT = 3;
    public TextView leftBidText;
    public TextView bottomPointsLabel;
    public TextView bottomBidText;
    public TextView bottomBidView;
    public TextView bidValueText;
    public TextView bidAmountView;
    public CardView currentCard;
    public ImageView bottomCardView;
    public AnimationPanel primaryPanel;
    public AnimationPanel secondaryPanel;
    public ImageView cardImage;
    public int cardPadding;
    public int cardWidth;
    public int cardHeight;
    public ImageView ivOverlay;
    public ImageView[] cardBadges;
    public ImageView handImage;
    public ImageView leftThrowCard;
    public View[] playerLayouts;
    public ImageView animatedIcon;
    public View[] bannerLayouts;
    public View[] starFrames;
    public View[] avatarViews;
    public ImageView badgeImage;
    public ImageView rightBadge;
    public ImageView animatedTrumpCard;
    public final Button[] bidButtons = new Button[14];
    public final ArrayList<CardView> cards = new ArrayList<>();
    public final LinkedHashMap<Integer, ArrayList<CardView>> seatCards = new LinkedHashMap<>();
    public final LinkedHashMap<String, ArrayList<CardState>> cardViews = new LinkedHashMap<>();
    public boolean animateEnabled = true;
    public boolean gameActive = true;
    public boolean centerCardsShown = true;
    public boolean canTap = true;
    public boolean popupDismissed = false;
    public boolean isLocked = false;
    public boolean leftPassed = false;
    public int rightBid = 0;
    public int leftBid = 0;
    public int topBid = 0;
    public int bottomBid = 0;
    public int rightInitialBid = 0;
    public int bidIndex = 0;
    public final int bidDelay;
    public boolean bidPlaced;
    public boolean bidPassed;
    public boolean declared;
    public boolean isWaiting;
    public int currentBid;
    public boolean bidsComplete;
    public boolean hasTripleBet;
    public boolean hasDoubleBet;
    public boolean hasQuadBet;
    public boolean doubleCalled;
    public boolean firstTimeEnter;
    public boolean bottomHasPoints;
    public boolean cardsDealt;
    public boolean bidWon;
    public boolean moveMade;
    public boolean dealDone;
    public boolean bidDone;
    public boolean gameEnded;
    public int bidCount;
    public final CardTouchListener cardTouchHandler;
    public boolean handsShown;
    public final ArrayList<CardView> pendingCards;
    public final int[] seatBidPoints;
    public final int[] seatTrickPoints;
    public int passCount;
    public boolean bidEnabled;
    public int bidPhase;
    public int cardSuitIndex;
    public boolean anyEliminated;
    public String trumpSuit;
    public boolean hasWinner;
    public boolean ownTrickDefeated;
    public int scoreFive;
    public int scoreSix;
    public int scoreSeven;
    public int scoreEight;
    public final int[] seatPoints;
    public boolean doubleAllowed;
    public int trickCount;
    public final boolean[] playerPassed;
    public final boolean[] seatFlags;
    public final boolean[] playableFlags;
    public int userRoundScore;
    public int opponentRoundScore;
    public boolean pointCardCovered;
    public long frameStartTime;
    public boolean turnEnabled;
    public boolean dealingDone;

    public final void resetRound() {
        badgeImage.setVisibility(View.INVISIBLE);
        rightBadge.setVisibility(View.INVISIBLE);
        findViewById(R.id.frmTrump).setVisibility(View.INVISIBLE);
        setTimersPaused(false);
        Set<String> keys = cardViews.keySet();
        for (String key : keys) {
            ArrayList<CardState> value = cardViews.get(key);
            for (int ii = 0; ii < value.size(); ii++) {
                value.get(ii).selected = false;
            }
        }
        // A null check is needed because the animated trump card may not exist yet, for example
        // before the first deal.
        if (animatedTrumpCard != null) {
            try {
                animatedTrumpCard.setVisibility(View.INVISIBLE);
                ((ObjectAnimator) animatedTrumpCard.getTag()).cancel();
                if (animatedTrumpCard.getParent() != null)
                    ((ViewGroup) animatedTrumpCard.getParent()).removeView(animatedTrumpCard);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        currentCard = null;
        findViewById(R.id.trump_image).setVisibility(View.INVISIBLE);
        trumpSuit = "";
        cardSuitIndex = 0;
        findViewById(R.id.ivCenterTrumpCard).setBackgroundResource(
                getCardBackResource(false));
        findViewById(R.id.ivCenterTrumpCard).setVisibility(View.INVISIBLE);
        bidAmountView.setText("BID : ");
        bidValueText.setText("-");
        rightBadge.setVisibility(View.INVISIBLE);

        bottomCardView.setBackgroundResource(getCardBackResource(true));
        bottomCardView.invalidate();
        animatedIcon.setBackgroundResource(getCardBackResource(false));
        animatedIcon.invalidate();
        bidPhase = 4;
        // Seat numbers are static and shared by every instance, so any change made to them during
        // a round is undone here before the seat-indexed arrays are used.
        SEAT_RIGHT = 1;
        SEAT_TOP = 2;
        SEAT_LEFT = 3;
        bidCount = 3;
        anyEliminated = false;
        moveMade = false;
        bidWon=false;
        cardsDealt=false;

        bottomHasPoints=false;
        hasDoubleBet=false;
        doubleCalled=false;
        hasQuadBet=false;
        hasTripleBet=false;
        leftPassed=false;
        isLocked=false;
        popupDismissed=false;
        isWaiting=false;
        bidPassed=false;
        declared=false;
        bidPlaced=false;
        dealingDone=false;
        doubleAllowed=false;
        handsShown=false;
        bidsComplete=false;
        ownTrickDefeated=false;
        hasWinner=false;
        passCount=0;
        scoreSix=0;
        scoreFive=0;
        scoreEight=0;
        scoreSeven=0;
        leftBid=0;
        topBid=0;
        rightBid=0;
        bottomBid=0;
        trickCount=0;
        for (int i = 0; i < playableFlags.length; i++) {
            playableFlags[i] = false;
        }
        if(seatCards.size()>0){
            seatCards.clear();
        }
        if(cards.size() > 0){
            cards.clear();
        }
        if(pendingCards.size()>0){
            pendingCards.clear();
        }
        findViewById(R.id.tv_BU_Points).setVisibility(View.INVISIBLE);
        findViewById(R.id.tv_TU_Points).setVisibility(View.INVISIBLE);
        findViewById(R.id.tv_RU_Points).setVisibility(View.INVISIBLE);
        findViewById(R.id.tv_LU_Points).setVisibility(View.INVISIBLE);
        findViewById(R.id.txt_eliminateT).setVisibility(View.INVISIBLE);
        findViewById(R.id.txt_eliminateR).setVisibility(View.INVISIBLE);
        findViewById(R.id.txt_eliminateL).setVisibility(View.INVISIBLE);

        Button[] buttons = bidButtons;
        // Every bid button is reset to the green style and made clickable. The last button is then
        // restyled as the pink pass button, so the loop must run first.
        for (Button btn : buttons) {
            ((Buttonstroke) btn).setStrokeColor("GREEN");
            btn.setBackgroundResource(R.drawable.bidbutton);
            btn.setClickable(true);
        }
        ((Buttonstroke) buttons[13]).setStrokeColor("PINK");
        buttons[13].setBackgroundResource(R.drawable.bidbuttonpass);
        buttons[13].setText(R.string.PASSText);
        buttons[13].setVisibility(View.VISIBLE);
        if (ivOverlay.getAnimation() != null)
            ivOverlay.clearAnimation();
        if (handImage.getAnimation() != null)
            handImage.clearAnimation();
        if (leftThrowCard.getAnimation() != null)
            leftThrowCard.clearAnimation();

        bottomCardView.setVisibility(View.INVISIBLE);
        animatedIcon.setVisibility(View.INVISIBLE);

        firstTimeEnter = true;
        bidEnabled = true;
        canTap = true;
        centerCardsShown = true;
        gameActive = true;
        animateEnabled = true;
        turnEnabled = true;


        for (int j = 0; j < 4; j++) {
            seatBidPoints[j] = 0;
            seatTrickPoints[j] = 0;
            playerPassed[j] = false;
            seatFlags[j] = false;
        }

        // This line runs after the seat numbers are restored, so it clears slots 1, 2, 3 and 0 of
        // seatPoints.
        seatPoints[SEAT_RIGHT] = seatPoints[SEAT_LEFT] = seatPoints[SEAT_TOP] = seatPoints[0] = 0;

        ((TextView) findViewById(R.id.tvUserTeamPointsValue)).setText("0");
        ((TextView) findViewById(R.id.tvOpponentsTeamPointsValue)).setText("0");
        bottomBidText.setVisibility(View.INVISIBLE);
        bottomBidView.setVisibility(View.INVISIBLE);
        leftBidText.setVisibility(View.INVISIBLE);
        bottomPointsLabel.setVisibility(View.INVISIBLE);
        ((TextView) findViewById(R.id.tv_BU_Points)).setText("0");
        ((TextView) findViewById(R.id.tv_TU_Points)).setText("0");
        ((TextView) findViewById(R.id.tv_RU_Points)).setText("0");
        ((TextView) findViewById(R.id.tv_LU_Points)).setText("0");

        findWinViews();
        GamePreferences.setTrumpSuit("");
        // This first pass removes every dealt card from its parent view. Only then is each hand
        // list emptied, so no card view is left attached to the table.
        for (int i = 0; i < GameUtils.cacheMap.size(); i++) {
            for (int j = 0; j < GameUtils.cacheMap.get(i).cards.size(); j++) {
                GameUtils.cacheMap.get(i).cards.get(j).setVisibility(View.GONE);
                if (GameUtils.cacheMap.get(i).cards.get(j).getParent() != null)
                    ((ViewGroup) GameUtils.cacheMap.get(i).cards.get(j).getParent()).removeView(GameUtils.cacheMap.get(i).cards.get(j));
            }
            GameUtils.cacheMap.get(i).cards.clear();
        }
        ((FrameLayout) findViewById(R.id.frmUserCards)).removeAllViews();

        // This null check runs only after the loop above has already called cacheMap.size(). A
        // null cacheMap would throw before it is reached.
        if (GameUtils.cacheMap != null) {
            for (int i = 0; i < GameUtils.cacheMap.size(); i++) {
                if (GameUtils.cacheMap.get(i) != null)
                    GameUtils.cacheMap.get(i).cards.clear();
            }
            for (int i = 0; i < GameUtils.cacheMap.size(); i++) {
                GameUtils.cacheMap.get(i).cards.clear();
                // Computer players running low on coins get a fresh identity and bankroll
                if (i != 0) {
                    // Only seats 1 to 3 are refreshed; seat 0 keeps its coins. The threshold is
                    // four base bets, so with baseBet 100 a seat under 400 coins is reseeded.
                    if (GameUtils.cacheMap.get(i).coins < (baseBet * 4)) {
                        int nxt = drawRandomIndex();
                        // The new bankroll is between 31 and 50 base bets, because nextInt(20)
                        // returns 0 to 19. With baseBet 100 that is 3100 to 5000 coins.
                        GameUtils.cacheMap.get(i).updateCoins((50 - new Random().nextInt(20)) * baseBet);
                        GameUtils.cacheMap.get(i).setName(GameUtils.playerNames[nxt]);
                        // wins takes the same image id as the avatar, so both come from the index
                        // drawn just above.
                        GameUtils.cacheMap.get(i).wins = GameUtils.cardImageIds[nxt];
                        GameUtils.cacheMap.get(i).avatar.setImageResource(GameUtils.cardImageIds[nxt]);
                        GameUtils.cacheMap.get(i).avatarIndex = nxt;
                    }
                }
            }
            // The loop starts at 1, so the badge at index 0 keeps its current visibility.
            for (int i = 1; i < cardBadges.length; i++)
                cardBadges[i].setVisibility(View.INVISIBLE);
        }

    }

    public final void showSortedCards() {
        Log.d("LL__bottomUserCards",""+GameUtils.cacheMap.get(0).cards.toString());
        // All four hands are sorted in their natural order before the user's cards are shown and
        // dealt, so index k in a hand matches position k on screen.
        Collections.sort(GameUtils.cacheMap.get(0).cards);
        Collections.sort(GameUtils.cacheMap.get(SEAT_RIGHT).cards);
        Collections.sort(GameUtils.cacheMap.get(SEAT_TOP).cards);
        Collections.sort(GameUtils.cacheMap.get(SEAT_LEFT).cards);
        try {
            for (int i = 0; i < GameUtils.cacheMap.get(0).cards.size(); i++) {
                GameUtils.cacheMap.get(0).cards.get(i).setVisibility(View.VISIBLE);
                String reprasantID = GameUtils.cacheMap.get(0).cards.get(i).getCardsParam();
                GameUtils.cacheMap.get(0).cards.get(i).showFace();
                // The tag is set to the card's parameter string after showFace, and
                // animateDealCards later overwrites it with getCardKey.
                GameUtils.cacheMap.get(0).cards.get(i).setTag(reprasantID);
                GameUtils.cacheMap.get(0).cards.get(i).setOnTouchListener(cardTouchHandler);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The deal animation lasts 0.6 of this value, so 300 gives a 180 ms move.
        animateDealCards(300);

    }

    public final void findWinViews() {
        // Each array is recreated with four slots indexed by seat number, so this has to run while
        // SEAT_LEFT, SEAT_TOP and SEAT_RIGHT hold 1 to 3.
        playerLayouts = new ImageView[4];
        playerLayouts[0] = findViewById(R.id.iv_win_bg_bottomUser);
        playerLayouts[SEAT_LEFT] = findViewById(R.id.iv_win_bg_leftUser);
        playerLayouts[SEAT_TOP] = findViewById(R.id.iv_win_bg_topUser);
        playerLayouts[SEAT_RIGHT] = findViewById(R.id.iv_win_bg_rightUser);
        starFrames = new FrameLayout[4];
        starFrames[0] = findViewById(R.id.frm_win_bottomUser);
        starFrames[SEAT_LEFT] = findViewById(R.id.frm_win_leftUser);
        starFrames[SEAT_TOP] = findViewById(R.id.frm_win_topUser);
        starFrames[SEAT_RIGHT] = findViewById(R.id.frm_win_rightUser);
        bannerLayouts = new LinearLayout[4];
        bannerLayouts[0] = findViewById(R.id.bottomWinAnim);
        bannerLayouts[SEAT_LEFT] = findViewById(R.id.leftWinAnim);
        bannerLayouts[SEAT_TOP] = findViewById(R.id.topWinAnim);
        bannerLayouts[SEAT_RIGHT] = findViewById(R.id.rightWinAnim);
        avatarViews = new RoundedImageView[4];
        avatarViews[0] = findViewById(R.id.ivUserBottomPic);
        avatarViews[SEAT_LEFT] = findViewById(R.id.ivUserLeftPic);
        avatarViews[SEAT_TOP] = findViewById(R.id.ivUserTopPic);
        avatarViews[SEAT_RIGHT] = findViewById(R.id.ivUserRightPic);
    }

    // X positions of a hand of the given size, spread symmetrically around the seventh card slot
    public final float[] computeCardPositions(int count) {
        float[] positions = new float[count];

        int[] loc = new int[2];
        findViewById(R.id.ivMyCard7).getLocationInWindow(loc);
        ArrayList<Float> pos = new ArrayList<>();

        // Neighbouring cards overlap, each one showing three quarters of its width. With cardWidth
        // 80 the step is 60.
        float step = cardWidth * 0.75f;
        // An even count leaves no card on the centre. With 4 cards and step 60, the offsets are
        // -90, -30, 30 and 90.
        if (count % 2 == 0) {
            for (int i = 0; i < count / 2; i++) {
                float x = step / 2 + (i * step);
                pos.add(x);
                pos.add(0, -x);
            }
        } else {
            // An odd count puts one card on the centre. With 3 cards and step 60, the offsets are
            // -60, 0 and 60.
            pos.add(0f);
            for (int i = 0; i < count / 2; i++) {
                float x = (i + 1) * step;
                pos.add(x);
                pos.add(0, -x);
            }
        }

        for (int i = 0; i < count; i++) {
            // Offsets are cut to whole pixels before the slot's window X is added. An empty hand
            // gives an empty array.
            positions[i] = loc[0] + pos.get(i).intValue();
        }
        return positions;
    }

    // Restarts from the splash screen when the stored process id belongs to another process
    public final boolean checkProcessRestart() {
        // A stored pid of 0 means nothing was recorded. If the stored pid matches this process,
        // the activity carries on; a different pid means the process was recreated.
        if (GamePreferences.getPid() == 0 || GamePreferences.getPid() == android.os.Process.myPid()) {
            return false;
        }
        Log.d("MyPID__" + getClass().getSimpleName(), "GamePreferences.getPid() != android.os.Process.myPid(): -------->   " + android.os.Process.myPid());
        // The static instance is cleared before finishing, so nothing keeps pointing at this
        // activity after the task is closed.
        activeInstance = null;
        finishAffinity();
        startActivity(new Intent(this, Splash.class));
        return true;
    }

    public final void setupPointCards() {
        // Point cards keep a 36:48 width-to-height ratio. If scaleSize(48) is 96, the card is 72
        // by 96.
        int pointw = 36 * scaleSize(48) / 48;
        int pointh = scaleSize(48);
        findViewById(R.id.OpponentPointCardCover).setRotation(0);
        findViewById(R.id.UserPointCardCover).setRotation(0);
        findViewById(R.id.UserPointCardCover).setVisibility(View.VISIBLE);
        findViewById(R.id.UserPointCard).setVisibility(View.VISIBLE);
        findViewById(R.id.OpponentPointCardCover).setVisibility(View.VISIBLE);
        findViewById(R.id.OpponentPointCard).setVisibility(View.VISIBLE);
        opponentRoundScore = 0;
        userRoundScore = 0;

        FrameLayout.LayoutParams par = (FrameLayout.LayoutParams) findViewById(R.id.UserPointCard).getLayoutParams();
        par.setMargins(0, 0, 0, 0);
        par.width = pointw;
        par.height = pointh;
        findViewById(R.id.UserPointCard).setLayoutParams(par);

        par = (FrameLayout.LayoutParams) findViewById(R.id.UserPointCardCover).getLayoutParams();
        par.setMargins(0, 0, 0, 0);
        par.width = pointw;
        par.height = pointh;
        findViewById(R.id.UserPointCardCover).setLayoutParams(par);

        par = (FrameLayout.LayoutParams) findViewById(R.id.OpponentPointCard).getLayoutParams();
        par.setMargins(0, 0, 0, 0);
        par.width = pointw;
        par.height = pointh;
        findViewById(R.id.OpponentPointCard).setLayoutParams(par);

        par = (FrameLayout.LayoutParams) findViewById(R.id.OpponentPointCardCover).getLayoutParams();
        par.setMargins(0, 0, 0, 0);
        par.width = pointw;
        par.height = pointh;
        findViewById(R.id.OpponentPointCardCover).setLayoutParams(par);

        pointCardCovered = false;
        ((TextView) findViewById(R.id.tvTopUserPointCard)).setText("Your Score : "+userRoundScore);

        ViewHelpers.appendAndSetText(new StringBuilder("Oppo. Score : "),opponentRoundScore, findViewById(R.id.tvTopOpponentPointCard));
    }

    /*#region animateDealCardsOnFirstScreen */
    public final void animateDealCards(int delay) {
        // Returns early when no hand exists. Note that a null first seat entry still throws here.
        if (GameUtils.cacheMap == null || GameUtils.cacheMap.get(0).cards == null)
            return;

        int screenHeight = GamePreferences.getScreenHeight();
        // The row of the offset and rotation tables is picked by hand size minus one, so the
        // tables need a row for every hand size that can occur.
        int posIndex = GameUtils.cacheMap.get(0).cards.size() - 1;
        int size = GameUtils.cacheMap.get(0).cards.size();
        float[] xPos = computeCardPositions(size);

        for (int k = 0; k < size; k++) {
            CardView card = GameUtils.cacheMap.get(0).cards.get(k);
            refreshCard(card);
            card.setVisibility(View.VISIBLE);
            card.showFace();
            card.bringToFront();
            card.setTag(card.getCardKey());
            PropertyValuesHolder p1 = PropertyValuesHolder.ofFloat(View.X, xPos[k]);
            // The vertical lift from the table row is scaled by cardHeight/cardPadding. This means
            // cardPadding must not be 0, or the integer division throws.
            PropertyValuesHolder p2 = PropertyValuesHolder.ofFloat(View.Y, screenHeight - (1.36f * cardHeight + sequenceOffsets[posIndex][k] * cardHeight / cardPadding));
            PropertyValuesHolder p3 = PropertyValuesHolder.ofFloat(View.ROTATION, sequenceSpacings[posIndex][k]);

            ObjectAnimator cardAnim = ObjectAnimator.ofPropertyValuesHolder(card, p1, p2, p3);
            cardAnim.setDuration((long) (delay * 0.6f));
            cardAnim.start();
        }
    }

    /*#endregion*/
    public final boolean hasDoubleTrumpPair(ArrayList<CardView> cards) {
        // This always returns false unless doubles are allowed in the current round.
        if (!doubleAllowed)
            return false;

        int count = 0;
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).getSuit().contentEquals(GamePreferences.getTrumpSuit())) {
                // Only trump cards of rank 5 or 6 are counted. The pair is reported only when
                // exactly two of them are in the list.
                if (cards.get(i).getRank() == 5 || cards.get(i).getRank() == 6)
                    count++;
            }
        }
        return count == 2;
    }

}
