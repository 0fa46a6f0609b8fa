package Playing29;
import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import anim.AnimationPanel;

import app.cards.CardView;
import app.cards.PlayerData;

import app.popup.AlertPopup;
import app.popup.LevelUpDialog;
import app.popup.MenuDialog;
import app.popup.ScaledDialog;
import app.popup.ThemeDialog;

import review.ReviewManager;

import strategy.CardStrategy;

import timing.Scheduler;

import ui.ActivityTask;
import ui.AmountAnimationRunnable;
import app.pellatix.ui.BidButtonClickListener;
import app.pellatix.ui.GameMessageHandler;
import app.pellatix.ui.MainMenuClickListener;

import app.achievement.GameUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;

public class Playing29Card extends Activity implements View.OnClickListener {

    public static GameMessageHandler activeDialog;
    public static Playing29Card activeInstance;
    public static long sessionStartMillis;
    /**
     * Row n holds n + 1 entries, one per card, for hands of 1 to 13 cards; the row is picked by
     * the card count, and sequenceSpacings below uses the same shape.
     */
    public static final int[][] sequenceOffsets = {
        {-25},
        {-26, -26},
        {-29, -25, -29},
        {-34, -26, -26, -34},
        {-41, -29, -25, -28, -39},
        {-46, -33, -26, -26, -33, -46},
        {-52, -38, -28, -25, -29, -39, -53},
        {-58, -42, -31, -25, -25, -32, -43, -58},
        {-53, -41, -32, -26, -24, -26, -33, -44, -56},
        {-62, -48, -38, -30, -25, -25, -30, -38, -49, -63},
        {-62, -49, -38, -30, -25, -23, -25, -31, -40, -51, -64},
        {-67, -54, -44, -35, -28, -25, -25, -28, -35, -44, -54, -67},
        {-67, -54, -44, -35, -28, -25, -23, -24, -28, -35, -44, -54, -67}
    };
    /**
     * Values are spread around zero so a fanned hand stays centered; for example, the three card
     * row places cards at -9, 1 and 9.
     */
    public static final float[][] sequenceSpacings = {
        {0f},
        {-5f, 5f},
        {-9f, 1f, 9f},
        {-12f, -5f, 6f, 12f},
        {-17f, -8.5f, 0f, 9f, 16f},
        {-18f, -11f, -4f, 4.5f, 12f, 18f},
        {-18f, -13f, -8f, 2f, 9f, 13.5f, 19f},
        {-20f, -15f, -9f, -4f, 5.5f, 11f, 14f, 20f},
        {-17f, -13f, -10f, -5f, 0f, 6f, 12f, 15f, 18f},
        {-21f, -14f, -11f, -8f, -4f, 4f, 9f, 12f, 16f, 19f},
        {-18f, -14f, -11f, -8f, -4f, 0f, 5f, 10f, 13f, 15f, 18f},
        {-18f, -14f, -12f, -10f, -6f, -3f, 3f, 7f, 10f, 12f, 14f, 18f},
        {-18f, -14f, -12f, -10f, -6f, -3f, 0f, 3f, 7f, 10f, 12f, 14f, 18f}
    };

    public static ArrayList adItems = new ArrayList<>();

    public static int SEAT_RIGHT = 1;
    public static int SEAT_TOP = 2;
    public static int SEAT_LEFT = 3;
    public MenuDialog menuDialog;
    public FrameLayout topUserContainer;
    public FrameLayout rightUserContainer;
    public FrameLayout leftUserContainer;
    public FrameLayout bidDisplayContainer;
    public FrameLayout tableAreaFrame;
    public TextView bottomUserText;
    public TextView leftUserText;
    public TextView rightUserNoticeText;
    public TextView bottomUserNoticeText;
    public TextView leftUserNoticeText;
    public int screenWidth;
    public TextView placeText;
    public int screenHeight;
    public TextView rightBidText;
    public ImageView handIndicator;
    public TextView passBidText;
    public TextView leftBidText;
    public TextView bidValueText;
    public Animation introLeftAnim;
    public TextView counterBidText;
    public CardView currentCard;
    public TextView bidAmountText;
    public TextView validBidText;
    public TextView passText;
    public TextView topUserText;
    public ImageView bottomUserPic;
    public ImageView leftUserImage;
    public ImageView rightAvatar;
    public ImageView topAvatar;
    public ImageView bottomStatusIcon;
    public ViewPager historyPager;
    public ThemeDialog themeDialog;
    public AlertPopup alertPopup;
    public AnimationPanel bottomPlayerPanel;
    public Animation cardFlipAnim;
    public AnimationPanel topPlayerPanel;
    public Animation fadeInAnim;
    public AnimationPanel coinPaymentPanel;
    public AnimationPanel coinReceivePanel;
    public ImageView rightPileMarker;
    public ImageView topPileMarker;
    public ImageView leftPileMarker;
    public int cardWidth;
    public ImageView bottomDealerMarker;
    public int cardHeight;
    public CardStrategy cardStrategy;
    public ImageView leftDealerMarker;
    public int cardPadding;
    public Dialog currentDialog;
    public ImageView rightDealerMarker;
    public double scaleFactor;
    public ImageView[] badgeViews;
    public ReviewManager adMessage;
    public ImageView topDealerMarker;
    public ReviewManager adMessageTwo;
    public ImageView drawCardImage;
    public View[] userViews;
    public ReviewManager adMessageThree;
    public ImageView middleCardIv;
    public View[] avatarViews;
    public ReviewManager adMessageFour;
    public View[] starViews;
    public View[] markerViews;
    public ImageView deckIv;
    public CountDownTimer messageTimer;
    public ImageView playPickImage;
    public ImageView actCardImage;
    public Animation fadeOutAnim;
    public Animation scaleAlphaAnim;
    public LevelUpDialog levelUpDialog;
    public FrameLayout trumpCardContainer;
    public ScaledDialog scaledDialog;
    public FrameLayout bottomUserContainer;
    public boolean isActive = true;
    public final Button[] numberPanel = new Button[14];
    public boolean bidPlaced = false;
    public boolean bidPassed = false;
    public final ArrayList handCards = new ArrayList<>();
    public final LinkedHashMap seatCards = new LinkedHashMap<>();
    public final ArrayList trickCards = new ArrayList<>();
    public final LinkedHashMap cardViews = new LinkedHashMap<>();
    public boolean cardsReady = true;
    public boolean firstTimeEnter = true;
    public boolean firstTrick = true;
    public boolean animateEnabled = true;
    public boolean hasWinner = false;
    public boolean trickEnded = false;
    public boolean hasSingleBet = false;
    public int currentBid = 0;
    public int passCount = 0;
    public int scoreA = 0;
    public int opponentTeamPoints = 0;
    public int scoreC = 0;
    public int trickCounter = 0;
    public int dealCounter = 0;
    public final int bidDelay;
    public boolean doubleCalled;
    public boolean hasTripleBet;
    public boolean hasQuadBet;
    public boolean declared;
    public int leadSeat;
    public int highestBidSeat;
    public boolean bottomHasPoints;
    public boolean gameEnded;
    public boolean cardsDealt;
    public boolean bidWon;
    public boolean bidsComplete;
    public boolean wasStopped;
    public boolean canPlay;
    public boolean isWaiting;
    public boolean dealDone;
    public boolean bidDone;
    public boolean isDealing;
    public boolean historyAvailable;
    public boolean dealingDone;
    public boolean wentSet;
    public boolean dealPlayerPassCheck;
    public int bidPhase;
    public int animationSpeed;
    public int dealSpeed;
    public final float cardOffset;
    public Scheduler scheduler;
    public final ArrayList deck;
    public final ArrayList fullDeck;
    public final String prefsName;
    public int roundCount;
    public long lastClickTime;
    public long bidStartTime;
    public long turnStartTime;
    public long dealStartTime;
    public long animStartTime;
    public final ActivityTask activityTask;
    public boolean doubleAllowedFlag;
    public final ArrayList animList;
    public boolean pointCardCovered;
    public final int[] seatBidPoints;
    public final int[] seatTrickPoints;
    public int highestBid;
    public boolean bidsEnabled;
    public int playerCount;
    public String selectedCard;
    public int delayMillis;
    public int currentBidType;
    public boolean playerDeclared;
    public final int messageDuration;
    public String lastMessage;
    public boolean dealStarted;
    public boolean roundOver;
    public int tricksWon;
    public int opponentRoundScore;
    public int teamRoundScore;
    public int rightInitialBid;
    public int topInitialBid;
    public final int[] seatPoints;
    public boolean secondSelected;
    public int selectedIndex;
    public int dealStep;
    public final boolean[] playerPassed;
    public final ArrayList pendingCards;
    public final boolean[] seatFlags;
    public final boolean[] playableFlags;
    public int nextBidType;
    public int dealerIndex;
    public int turnIndex;
    public boolean trumpRevealed;
    public final float cardScale;  // Scale factor for card size
    public final ArrayList animatedCardList;
    public String separator;
    public final BidButtonClickListener bidClickListener;
    public long lastBidTime;
    public long lastPlayTime;
    public long lastTapTime;
    public final MainMenuClickListener menuClickListener;
    public boolean firstDeal;
    public boolean exitRequested;
    public boolean resumed;

    public Playing29Card() {
        this.bidDelay = 1000;
        this.doubleCalled = false;
        this.hasTripleBet = false;
        this.hasQuadBet = false;
        this.declared = false;
        this.leadSeat = 0;
        // Seat 4 lies outside seats 0 to 3, so no seat holds the highest bid before bidding
        // starts.
        this.highestBidSeat = 4;
        this.bottomHasPoints = false;
        this.gameEnded = false;
        this.cardsDealt = false;
        this.bidWon = false;
        this.bidsComplete = false;
        this.wasStopped = false;
        this.canPlay = true;
        this.isWaiting = false;
        this.dealDone = false;
        this.bidDone = false;
        this.isDealing = false;
        this.historyAvailable = false;
        this.dealingDone = false;
        this.wentSet = false;
        this.dealPlayerPassCheck = false;
        this.bidPhase = 0;
        this.animationSpeed = 3;
        this.dealSpeed = 3;
        this.cardOffset = 40.0f;
        // Scheduler and the listeners below take this activity at construction, so they are
        // created here rather than in field initializers that run before the constructor body.
        this.scheduler = new Scheduler(this);
        this.deck = new ArrayList<>(Arrays.asList(CardView.ALL_CARDS));
        this.fullDeck = new ArrayList<>(Arrays.asList(CardView.ALL_CARDS));
        this.prefsName = "PLAYING29CRADS";
        this.roundCount = 0;
        this.lastClickTime = 0L;
        this.bidStartTime = 0L;
        this.turnStartTime = 0L;
        this.dealStartTime = 0L;
        this.animStartTime = 0L;
        this.activityTask = new ActivityTask(this, 0);
        this.doubleAllowedFlag = false;
        this.animList = new ArrayList<>();
        this.pointCardCovered = false;
        this.seatBidPoints = new int[]{0, 0, 0, 0};
        this.seatTrickPoints = new int[]{0, 0, 0, 0};
        this.highestBid = 0;
        this.bidsEnabled = true;
        this.playerCount = 4;
        this.selectedCard = "";
        this.delayMillis = 800;
        this.currentBidType = 0;
        this.playerDeclared = false;
        this.messageDuration = 1500;
        this.lastMessage = "";
        this.dealStarted = false;
        this.roundOver = false;
        this.tricksWon = 0;
        this.opponentRoundScore = 0;
        this.teamRoundScore = 0;
        this.rightInitialBid = 0;
        this.topInitialBid = 0;
        this.seatPoints = new int[]{0, 0, 0, 0};
        this.secondSelected = false;
        // 300 lies outside any hand index, so no card counts as selected at the start.
        this.selectedIndex = 300;
        this.dealStep = 0;
        this.playerPassed = new boolean[]{false, false, false, false};
        this.pendingCards = new ArrayList<>();
        this.seatFlags = new boolean[4];
        this.playableFlags = new boolean[4];
        this.nextBidType = 0;
        this.dealerIndex = 0;
        this.turnIndex = 0;
        this.trumpRevealed = false;
        this.cardScale = 1.1f;
        this.animatedCardList = new ArrayList<>();
        this.separator = " ";
        this.bidClickListener = new BidButtonClickListener(this);
        this.lastBidTime = 0L;
        this.lastPlayTime = 0L;
        this.lastTapTime = 0L;
        this.menuClickListener = new MainMenuClickListener(this);
        this.firstDeal = true;
        this.exitRequested = false;
        this.resumed = false;
    }

    // mode 0: rank 1 and rank 2 present; mode 1: rank 1 present
    public static boolean hasTopCards(ArrayList list, int mode) {
        if (mode == 0) {
            for (int first = 0; first < list.size(); first++) {
                if (((CardView) list.get(first)).getRank() == 1) {
                    for (int second = 0; second < list.size(); second++) {
                        if (((CardView) list.get(second)).getRank() == 2) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        if (mode == 1) {
            for (int index = 0; index < list.size(); index++) {
                if (((CardView) list.get(index)).getRank() == 1) {
                    return true;
                }
            }
            return false;
        }
        // This branch repeats the mode 1 test above, which always returns first, so the rank 1
        // plus rank 3 search below is never reached and any mode other than 0 or 1 returns false.
        if (mode == 1) {
            for (int first = 0; first < list.size(); first++) {
                if (((CardView) list.get(first)).getRank() == 1) {
                    for (int second = 0; second < list.size(); second++) {
                        if (((CardView) list.get(second)).getRank() == 3) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    // True when the list holds no card of rank 1 to 4
    public static boolean hasNoPointCards(ArrayList list) {
        int rankOneCount = 0;
        int rankTwoCount = 0;
        int rankThreeOrFourCount = 0;
        for (int index = 0; index < list.size(); index++) {
            CardView card = (CardView) list.get(index);
            if (card.getRank() == 1) {
                rankOneCount++;
            }
            if (card.getRank() == 2) {
                rankTwoCount++;
            }
            if (card.getRank() == 3 || card.getRank() == 4) {
                rankThreeOrFourCount++;
            }
        }
        // An empty list has no such cards and so returns true.
        return rankOneCount == 0 && rankTwoCount == 0 && rankThreeOrFourCount == 0;
    }

    /**
     * True only with exactly four rank 1 cards; an empty list returns false.
     */
    public static boolean hasFourOfTopRank(ArrayList list) {
        int rankOneCount = 0;
        for (int index = 0; index < list.size(); index++) {
            if (((CardView) list.get(index)).getRank() == 1) {
                rankOneCount++;
            }
        }
        return rankOneCount == 4;
    }

    /**
     * Gathers the hands of all four seats into one new list; the players' own hand lists are not
     * changed.
     */
    public static ArrayList collectAllCards() {
        ArrayList list = new ArrayList<>();
        // Seat 0 is added as a literal; the other seats use the seat constants, so the order is
        // bottom, top, right, left before sorting.
        list.addAll(((PlayerData) GameUtils.players.get(Integer.valueOf(0))).hand);
        list.addAll(((PlayerData) GameUtils.players.get(Integer.valueOf(SEAT_TOP))).hand);
        list.addAll(((PlayerData) GameUtils.players.get(Integer.valueOf(SEAT_RIGHT))).hand);
        list.addAll(((PlayerData) GameUtils.players.get(Integer.valueOf(SEAT_LEFT))).hand);
        // Sorting relies on CardView's natural ordering, so the returned list order does not
        // depend on the seat order above.
        Collections.sort(list);
        return list;
    }

    // Judges whether the seat's hand is strong enough
    public static boolean isStrongHand(int seat) {
        int rankOneCount = 0;
        int rankTwoCount = 0;
        int rankThreeCount = 0;
        for (int index = 0; index < ((PlayerData) GameUtils.players.get(seat)).hand.size(); index++) {
            CardView card = (CardView) ((PlayerData) GameUtils.players.get(seat)).hand.get(index);
            if (card.getRank() == 1) {
                rankOneCount++;
            }
            if (card.getRank() == 2) {
                rankTwoCount++;
            }
            if (card.getRank() == 3) {
                rankThreeCount++;
            }
            if (card.getRank() != 5) {
                card.getRank();
            }
        }
        int topCount = rankOneCount + rankTwoCount;
        // Each clause holds while the hand misses one of the direct strong patterns: seven or more
        // rank 1 and 2 cards, three rank 1s with two rank 2s and two rank 3s, three rank 1s with
        // four rank 2s and a rank 3, or three rank 1s with three rank 2s and two rank 3s. Only
        // then are sequences and suits examined; otherwise the hand is strong at once.
        if (topCount < 7 && (rankOneCount < 3 || rankTwoCount < 2 || rankThreeCount < 2 && topCount <= 6)
                && (rankOneCount < 3 || rankTwoCount < 4 || rankThreeCount < 1 && topCount <= 7)
                && (rankOneCount < 3 || rankTwoCount < 3 || rankThreeCount < 2)) {
            ArrayList remaining = new ArrayList<>(((PlayerData) GameUtils.players.get(Integer.valueOf(seat))).hand);
            ArrayList sequences = new ArrayList<>();
            // Pull out every sequence until none is left
            for (ArrayList sequence = findSequence(remaining); sequence != null; sequence = findSequence(remaining)) {
                remaining.removeAll(sequence);
                sequences.add(sequence);
            }
            if (sequences.size() > 0) {
                for (int index = 0; index < sequences.size(); index++) {
                    ArrayList sequence = (ArrayList) sequences.get(index);
                    // Counts below subtract one because a sequence is taken to hold one of the
                    // rank 1 or rank 2 cards already counted. For example, a six card sequence
                    // with two rank 1s and two rank 2s gives 1 and 1 and passes.
                    if (sequence.size() >= 8
                            || sequence.size() >= 6 && rankOneCount - 1 >= 1 && rankTwoCount - 1 >= 1) {
                        return true;
                    }
                    int size = sequence.size();
                    int rankOneLeft = rankOneCount - 1;
                    // A sequence plus the remaining rank 1 cards covering all eight cards is
                    // strong; for example a five card sequence with four rank 1s gives 5 + 3 = 8.
                    if (size + rankOneLeft == 8) {
                        return true;
                    }
                    // Here "remaining" counts are again reduced by one for the card shared with
                    // the sequence, so three rank 2s give rankTwoLeft = 2.
                    if (sequence.size() >= 4 && rankOneLeft >= 1) {
                        int rankTwoLeft = rankTwoCount - 1;
                        if (rankTwoLeft >= 2 && (rankThreeCount >= 1 || rankThreeCount - 1 + sequence.size() >= 5)) {
                            return true;
                        }
                        if (rankTwoLeft >= 1) {
                            int rankThreeLeft = rankThreeCount - 1;
                            // Strong only when the sequence and the extra rank 3 cards add up to
                            // exactly six, not six or more.
                            if (rankThreeLeft >= 1 && sequence.size() + rankThreeLeft == 6) {
                                return true;
                            }
                        }
                    }
                }
            }
            ArrayList suitGroups = new ArrayList<>();
            ArrayList kSuitCards = new ArrayList<>();
            ArrayList cSuitCards = new ArrayList<>();
            ArrayList lSuitCards = new ArrayList<>();
            ArrayList fSuitCards = new ArrayList<>();
            for (int index = 0; index < ((PlayerData) GameUtils.players.get(seat)).hand.size(); index++) {
                CardView card = (CardView) ((PlayerData) GameUtils.players.get(seat)).hand.get(index);
                if (card.getSuit().equals("k")) {
                    kSuitCards.add(card);
                } else if (card.getSuit().equals("l")) {
                    lSuitCards.add(card);
                } else if (card.getSuit().equals("f")) {
                    fSuitCards.add(card);
                } else if (card.getSuit().equals("c")) {
                    cSuitCards.add(card);
                }
            }
            if (!kSuitCards.isEmpty()) {
                suitGroups.add(kSuitCards);
            }
            if (!lSuitCards.isEmpty()) {
                suitGroups.add(lSuitCards);
            }
            if (!fSuitCards.isEmpty()) {
                suitGroups.add(fSuitCards);
            }
            if (!cSuitCards.isEmpty()) {
                suitGroups.add(cSuitCards);
            }
            // Suits are checked one at a time; the first suit group meeting any rule returns true.
            // A single suit of eight cards, meaning the whole hand, always counts as strong.
            if (!suitGroups.isEmpty()) {
                for (int index = 0; index < suitGroups.size(); index++) {
                    ArrayList suitCards = (ArrayList) suitGroups.get(index);
                    // Sorting happens in place on the per-suit lists, which are fresh copies, so
                    // the player's hand order is left as it was.
                    Collections.sort(suitCards);
                    // topCount - 2 removes the rank 1 and rank 2 cards already in this suit from
                    // the total. For example, a four card suit with both ranks and six top cards
                    // overall leaves 4 and passes.
                    if (hasTopCards(suitCards, 0) && suitCards.size() >= 4 && topCount - 2 >= 4
                            || hasTopCards(suitCards, 1) && suitCards.size() >= 6 && topCount - 2 >= 2
                            || hasTopCards(suitCards, 1) && suitCards.size() >= 7 && topCount + rankThreeCount - 2 >= 1
                            || suitCards.size() == 8) {
                        return true;
                    }
                }
                // With at least one suit group but no group meeting a rule, the hand is judged
                // weak.
                return false;
            }
            return false;
        }
        return true;
    }

    // Shows the signed amount as an image next to the bottom user's picture
    public static void showAmountAnimation(Playing29Card card, long amount, boolean flag) {
        int[] location = new int[2];
        card.findViewById(com.dorlario.pellatix.R.id.ivUserBottomPic).getLocationInWindow(location);
        int left = location[0];
        int centerX = card.findViewById(com.dorlario.pellatix.R.id.ivUserBottomPic).getWidth() / 2 + left;
        int top = location[1];
        // If the picture has no width or position yet the center comes out non-positive, so the
        // left edge is used instead.
        int x = centerX <= 0 ? location[0] : centerX;
        ImageView view = new ImageView(card);
        // The sign is written separately and the absolute value is formatted, so a negative amount
        // shows as "-" followed by the formatted magnitude.
        view.setImageBitmap(card.createTextBitmap((amount < 0L ? "-" : "+")
                + GameUtils.formatAmount(amount < 0L ? -amount : amount)));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        ((FrameLayout) card.findViewById(com.dorlario.pellatix.R.id.frmuserFrameLayout)).addView(view, params);
        // The view stays hidden until the posted runnable runs after layout, so it does not flash
        // at its default position before the animation places it.
        view.setVisibility(View.INVISIBLE);
        view.post(new AmountAnimationRunnable(card, view, x, top, flag, amount));
    }
}
