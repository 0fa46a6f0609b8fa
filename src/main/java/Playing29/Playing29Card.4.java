package Playing29;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import com.dorlario.pellatix.Help29Card;
import com.dorlario.pellatix.R;
import com.dorlario.pellatix.SuperMarket;
import com.google.android.gms.internal.ads.x4_2;
import app.pellatix.ui.AdListener2;
import app.pellatix.ui.CardDealTask;
import app.pellatix.ui.ConfirmBidClickListener;
import app.pellatix.ui.GameAction;
import handlers.NoClickListener;

import panels.AnimationPanel;

import app.cards.CardColor;
import app.cards.CardView;
import app.cards.PlayerData;
import app.cards.Trick;
import app.popup.AlertPopup;
import app.popup.LevelUpDialog;
import app.popup.ThemeDialog;

import app.achievement.GameUtils;

import strategy.CardState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import sorting.CardComparator;
import timing.Scheduler;
import utility.GamePreferences;

public class Playing29Card extends Activity implements View.OnClickListener {

    public static int SEAT_TOP = 2;
    public static int SEAT_RIGHT = 1;
    public static int SEAT_LEFT = 3;
    public final boolean[] playableFlags;
    public final LinkedHashMap seatCards = new LinkedHashMap();
    public final LinkedHashMap cardViews = new LinkedHashMap();
    public final ArrayList cards = new ArrayList();
    public final int[] seatPoints;
    public final ArrayList trickCards = new ArrayList();
    public Animation alphaAnimation;
    public boolean isActive = true, firstTimeEnter, dealComplete, firstTrick;
    public boolean declared;
    public ViewPager historyPager;
    public int bidRound;
    public ImageView centerCardView;
    public ImageView ivOverlay;
    public int currentSeat;
    public long coinAmount;
    public int passCount;
    public boolean anyEliminated;
    public ThemeDialog exitDialog;
    public int scoreA;
    public Scheduler handler;
    public int opponentTeamPoints;
    public ImageView leftPlayerImage;
    public LevelUpDialog rewardDialog;
    public int scoreC;
    public int dealerSeat;
    public AnimationPanel bottomUserPanel;
    public ImageView bottomAvatar;
    public boolean doubleAllowed;
    public final ArrayList selectedSuits;
    public CardView currentCard;
    public ImageView handImage;
    public int bonusPoints;
    public boolean animating = false;
    public ImageView bottomPlayerIcon;
    public ImageView bottomSeatImage;
    public ImageView animatedIcon;
    public ImageView leftThrowCard;
    public ImageView deckIcon;
    public ImageView[] cardBadges;
    public int currentBid;
    public int bidCount;
    public boolean inputEnabled = false;

    public final boolean[] seatFlags;

    public AlertPopup adsRequest;
    public long frameStartTime;

    /**
     * Decides who won the trick just played, adds its points to that seat and team, saves a Trick
     * snapshot for the history pager, then schedules the follow-up tasks. seatCards must hold one
     * card per seat in play order, because LinkedHashMap keeps insertion order and the first key
     * is taken as the seat that led.
     */
    public static void finishTrick(Playing29Card playing29Card) {
        LinkedHashMap cardViews = playing29Card.cardViews;
        ArrayList selectedSuits = playing29Card.selectedSuits;
        int[] seatPoints = playing29Card.seatPoints;
        LinkedHashMap seatCards = playing29Card.seatCards;
        Iterator seatIterator = seatCards.keySet().iterator();
        CardView bestCard;
        int winnerSeat;
        // Without trump, the first card in play order becomes the best card and is replaced only
        // by a card of the same suit with a smaller rank value. Off-suit cards can never win, so
        // the led suit decides.
        if (!playing29Card.doubleAllowed) {
            winnerSeat = 0;
            bestCard = null;
            while (true) {
                if (!seatIterator.hasNext()) {
                    break;
                }
                int n = (Integer) seatIterator.next();
                ((CardState) ((ArrayList) cardViews.get(((CardView) seatCards.get(n)).getSuit())).get(((CardView) seatCards.get(n)).getRank())).revealed = true;
                if ((bestCard != null
                        && ((CardView) seatCards.get(n)).getRank() < bestCard.getRank()
                        && ((CardView) seatCards.get(n)).getSuit().contentEquals(bestCard.getSuit()))
                        || bestCard == null) {
                    winnerSeat = n;
                    bestCard = (CardView) seatCards.get(n);
                }
            }
        } else {
            winnerSeat = 0;
            bestCard = null;
            while (true) {
                if (!seatIterator.hasNext()) {
                    break;
                }
                int n = (Integer) seatIterator.next();
                ((CardState) ((ArrayList) cardViews.get(((CardView) seatCards.get(n)).getSuit())).get(((CardView) seatCards.get(n)).getRank())).revealed = true;
                // With trump, a card also takes over when it has a smaller rank in the trump suit,
                // or when it is a trump and the current best is not. A trump therefore beats any
                // non-trump, and between two trumps the smaller rank wins.
                if ((bestCard != null
                        && ((((CardView) seatCards.get(n)).getRank() < bestCard.getRank()
                        && ((CardView) seatCards.get(n)).getSuit().contentEquals(
                        bestCard.getSuit()))
                        || (((CardView) seatCards.get(n)).getRank() < bestCard.getRank()
                        && ((CardView) seatCards.get(n)).getSuit().contentEquals(
                        GamePreferences.getTrumpSuit()))
                        || ((CardView) seatCards.get(n)).getSuit().contentEquals(
                        GamePreferences.getTrumpSuit())
                        && !bestCard.getSuit().contentEquals(GamePreferences.getTrumpSuit())))
                        || bestCard == null) {
                    winnerSeat = n;
                    bestCard = (CardView) seatCards.get(n);
                }
            }
        }
        PorterDuff.Mode mode = PorterDuff.Mode.MULTIPLY;
        ((CardView) seatCards.get(winnerSeat)).setHighlightColor(CardColor.Yellow);
        if (playing29Card.handler != null) {
            playing29Card.handler.schedule(new CardDealTask(playing29Card, winnerSeat, 1), 1000L);
        }
        // the last trick of the hand is worth one extra point
        if (((PlayerData) GameUtils.cacheMap.get(0)).cards.size() == 0
                && ((PlayerData) GameUtils.cacheMap.get(SEAT_LEFT)).cards.size() == 0
                && ((PlayerData) GameUtils.cacheMap.get(SEAT_RIGHT)).cards.size() == 0
                && ((PlayerData) GameUtils.cacheMap.get(SEAT_TOP)).cards.size() == 0) {
            playing29Card.bonusPoints = 1;
        } else {
            playing29Card.bonusPoints = 0;
        }
        // Each seat's running total gets the same hand score plus the bonus that the team total
        // gets below. For example, a hand score of 3 on the last trick adds 4 to both.
        if (winnerSeat == 0) {
            seatPoints[0] = (seatPoints[0] + playing29Card.calculateHandScore() + playing29Card.bonusPoints);
        } else if (winnerSeat == SEAT_LEFT) {
            seatPoints[SEAT_LEFT] = (seatPoints[SEAT_LEFT] + playing29Card.calculateHandScore() + playing29Card.bonusPoints);
        } else if (winnerSeat == SEAT_RIGHT) {
            seatPoints[SEAT_RIGHT] = (seatPoints[SEAT_RIGHT] + playing29Card.calculateHandScore() + playing29Card.bonusPoints);
        } else if (winnerSeat == SEAT_TOP) {
            seatPoints[SEAT_TOP] = (seatPoints[SEAT_TOP] + playing29Card.calculateHandScore() + playing29Card.bonusPoints);
        }
        // Seat 0 and SEAT_TOP are one team, and SEAT_LEFT and SEAT_RIGHT are the other. When a
        // seat has been eliminated, scoreC and dealerSeat also go up by one for each trick that
        // team wins.
        if (playing29Card.anyEliminated) {
            if (winnerSeat == 0 || winnerSeat == SEAT_TOP) {
                playing29Card.scoreA = (playing29Card.scoreA + playing29Card.calculateHandScore() + playing29Card.bonusPoints);
                ((TextView) playing29Card.findViewById(R.id.tvUserTeamPointsValue)).setText(String.valueOf(playing29Card.scoreA));
                playing29Card.scoreC++;
            } else if (winnerSeat == SEAT_LEFT || winnerSeat == SEAT_RIGHT) {
                playing29Card.opponentTeamPoints = (playing29Card.opponentTeamPoints + playing29Card.calculateHandScore() + playing29Card.bonusPoints);
                ((TextView) playing29Card.findViewById(R.id.tvOpponentsTeamPointsValue)).setText(String.valueOf(playing29Card.opponentTeamPoints));
                playing29Card.dealerSeat++;
            }
        } else if (winnerSeat == 0 || winnerSeat == SEAT_TOP) {
            playing29Card.scoreA = (playing29Card.scoreA + playing29Card.calculateHandScore() + playing29Card.bonusPoints);
            ((TextView) playing29Card.findViewById(R.id.tvUserTeamPointsValue)).setText(String.valueOf(playing29Card.scoreA));
        } else if (winnerSeat == SEAT_LEFT || winnerSeat == SEAT_RIGHT) {
            playing29Card.opponentTeamPoints = (playing29Card.opponentTeamPoints + playing29Card.calculateHandScore() + playing29Card.bonusPoints);
            ((TextView) playing29Card.findViewById(R.id.tvOpponentsTeamPointsValue)).setText(String.valueOf(playing29Card.opponentTeamPoints));
        }
        boolean firstTrick = playing29Card.firstTrick;
        int scoreA = playing29Card.scoreA;
        int oppTeamPoints = playing29Card.opponentTeamPoints;
        int topPoints = playing29Card.seatPoints[SEAT_TOP];
        int rightPoints = playing29Card.seatPoints[SEAT_RIGHT];
        int leftPoints = playing29Card.seatPoints[SEAT_LEFT];
        int bottomPoints = playing29Card.seatPoints[0];
        int scoreC = playing29Card.scoreC;
        int dealerSeat = playing29Card.dealerSeat;
        boolean[] seatFlags = playing29Card.seatFlags;
        // Records, for each seat that played this trick, its seatFlags value. Following the
        // seatCards order keeps the snapshot in play order.
        LinkedHashMap map = new LinkedHashMap();
        map.clear();
        LinkedHashMap clone = new LinkedHashMap();
        clone.putAll(seatCards);
        Iterator cloneSuits = clone.keySet().iterator();
        while (cloneSuits.hasNext()) {
            int seat = (Integer) cloneSuits.next();
            if (seat == 0) {
                map.put(0, seatFlags[0]);
                Log.d("L!!___map_bsi", (new StringBuilder()).append("").append(map.toString()).toString());
            } else if (seat == SEAT_LEFT) {
                map.put(SEAT_LEFT, seatFlags[SEAT_LEFT]);
                Log.d("L!!___map_lsi", (new StringBuilder()).append("").append(map.toString()).toString());
            } else if (seat == SEAT_RIGHT) {
                map.put(SEAT_RIGHT, seatFlags[SEAT_RIGHT]);
                Log.d("L!!___map_rsi", (new StringBuilder()).append("").append(map.toString()).toString());
            } else if (seat == SEAT_TOP) {
                map.put(SEAT_TOP, seatFlags[SEAT_TOP]);
                Log.d("L!!___map_tsi", (new StringBuilder()).append("").append(map.toString()).toString());
            }
        }
        Log.d("L!!___map", (new StringBuilder()).append("").append(map.toString()).toString());
        boolean doubleAllowed = playing29Card.doubleAllowed;
        int currentBid = playing29Card.currentBid;
        Trick trick = new Trick();
        // seatCards is copied so the history entry does not change when the live map is refilled
        // for the next trick.
        LinkedHashMap cloneCards = new LinkedHashMap();
        cloneCards.putAll(seatCards);
        // The first key in insertion order is the seat that led this trick.
        List firstTurn = Arrays.asList(seatCards.keySet().iterator().next());
        trick.firstTurn = (int) firstTurn.get(0);
        trick.doubleAllowed = doubleAllowed;
        trick.seatCards = cloneCards;
        trick.seatFlags = map;
        trick.winnerSeat = winnerSeat;
        trick.firstTimeEnter = firstTrick;
        trick.scoreA = scoreA;
        trick.opponentPoints = oppTeamPoints;
        trick.topPoints = topPoints;
        trick.rightPoints = rightPoints;
        trick.leftPoints = leftPoints;
        trick.bottomPoints = bottomPoints;
        trick.scoreC = scoreC;
        trick.dealerSeat = dealerSeat;
        trick.selectedSuits = selectedSuits;
        trick.currentBid = currentBid;
        ArrayList trickCards = playing29Card.trickCards;
        // The trick just saved is always the last entry, so lastIndex points to it.
        trickCards.add(trick);
        int lastIndex = trickCards.size() - 1;
        Log.d("L!!getFirstTurn", (new StringBuilder()).append("").append(((Trick) trickCards.get(lastIndex)).firstTurn).toString());
        Log.d("L!!getCards", (new StringBuilder()).append("").append(((Trick) trickCards.get(lastIndex)).seatCards.toString()).toString());
        Log.d("L!!getWinnerSeatIndex", (new StringBuilder()).append("").append(((Trick) trickCards.get(lastIndex)).winnerSeat).toString());
        Log.d("L!!getFirstTimeEnter", (new StringBuilder()).append("").append(((Trick) trickCards.get(lastIndex)).firstTimeEnter).toString());
        Log.d("L!!getUSERTEAMPOINTS", (new StringBuilder()).append("").append(((Trick) trickCards.get(lastIndex)).scoreA).toString());
        Log.d("L!!getOPPOTEAMPOINTS", (new StringBuilder()).append("").append(((Trick) trickCards.get(lastIndex)).opponentPoints).toString());
        Log.d("L!!getTOPPOINTS", (new StringBuilder()).append("").append(((Trick) trickCards.get(lastIndex)).topPoints).toString());
        Log.d("L!!getRIGHTPOINTS", (new StringBuilder()).append("").append(((Trick) trickCards.get(lastIndex)).rightPoints).toString());
        Log.d("L!!getLEFTPOINTS", (new StringBuilder()).append("").append(((Trick) trickCards.get(lastIndex)).leftPoints).toString());
        Log.d("L!!getBOTTOMPOINTS", (new StringBuilder()).append("").append(((Trick) trickCards.get(lastIndex)).bottomPoints).toString());
        Log.d("L!!getSHU", (new StringBuilder()).append("").append(((Trick) trickCards.get(lastIndex)).scoreC).toString());
        Log.d("L!!getSHO", (new StringBuilder()).append("").append(((Trick) trickCards.get(lastIndex)).dealerSeat).toString());
        Log.d("L!!getFIRSTCARDSTRING", (new StringBuilder()).append("").append(((Trick) trickCards.get(lastIndex)).selectedSuits.toString()).toString());
        playing29Card.historyPager = ((ViewPager) playing29Card.findViewById(R.id.viewpagerHistory));
        // The pager may have no adapter yet, so the refresh is guarded and a failure here does not
        // stop the rest of the trick from finishing.
        try {
            playing29Card.historyPager.getAdapter().notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Leaves the suit list empty for the next trick.
        if (selectedSuits.size() > 0) {
            selectedSuits.clear();
        }
        if (playing29Card.handler != null) {
            playing29Card.handler.schedule(new CardDealTask(playing29Card, winnerSeat, 2), 1500L);
        }
    }

    public static void openCoinsStore(final Playing29Card playing29Card) {
        playing29Card.startActivity(new Intent(playing29Card, SuperMarket.class).putExtra("IsCoinsStore", true).putExtra("FromPlaying", true));
        playing29Card.overridePendingTransition(R.anim.fadeout, 0);
    }

    public static void openHelp(Playing29Card playing29Card) {
        Intent intent = new Intent(playing29Card, Help29Card.class);
        intent.putExtra("FromPlaying", true);
        playing29Card.startActivity(intent);
        playing29Card.overridePendingTransition(R.anim.fadeout, 0);
    }

    /**
     * Marks the given seat as out for this hand. It clears the trump suit, shows and animates that
     * seat's badge, removes the center card views and sets who bids next. It expects seat to be
     * SEAT_RIGHT, SEAT_LEFT or SEAT_TOP; another value changes only the shared state and the
     * badge.
     */
    public static void eliminateSeat(Playing29Card playing29Card, int seat) {
        playing29Card.anyEliminated = true;
        playing29Card.playableFlags[seat] = true;
        // With the trump suit empty, no card's suit matches it.
        GamePreferences.setTrumpSuit("");
        if (seat == SEAT_RIGHT) {
            playing29Card.deckIcon.setVisibility(View.GONE);
        } else if (seat == SEAT_LEFT) {
            playing29Card.leftPlayerImage.setVisibility(View.GONE);
        } else if (seat == SEAT_TOP) {
            playing29Card.leftPlayerImage.setVisibility(View.GONE);
        }

        playing29Card.cardBadges[seat].setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(playing29Card, R.anim.anim_text_eliminate);
        playing29Card.cardBadges[seat].startAnimation(animation);
        // The views are detached only when they are attached, so calling this twice does not fail.
        if (playing29Card.currentCard != null && playing29Card.currentCard.getParent() != null) {
            ((ViewGroup) playing29Card.currentCard.getParent()).removeView(playing29Card.currentCard);
        }

        if (playing29Card.centerCardView != null && playing29Card.centerCardView.getParent() != null) {
            ((ViewGroup) playing29Card.centerCardView.getParent()).removeView(playing29Card.centerCardView);
        }
        // The bidRound and bidCount pair depends on which seat dropped out. A seat outside the
        // three handled here leaves both unchanged.
        if (seat == SEAT_RIGHT) {
            playing29Card.bidRound = SEAT_LEFT;
            playing29Card.bidCount = SEAT_TOP;
        } else if (seat == SEAT_LEFT) {
            playing29Card.bidRound = SEAT_RIGHT;
            playing29Card.bidCount = 0;
        } else if (seat == SEAT_TOP) {
            playing29Card.bidRound = 0;
            playing29Card.bidCount = SEAT_LEFT;
        }
        // The three non-bottom hands are re-sorted with mode 3 so their order matches the new
        // state.
        Collections.sort(((PlayerData) GameUtils.cacheMap.get(SEAT_RIGHT)).cards, new CardComparator(3));
        Collections.sort(((PlayerData) GameUtils.cacheMap.get(SEAT_LEFT)).cards, new CardComparator(3));
        Collections.sort(((PlayerData) GameUtils.cacheMap.get(SEAT_TOP)).cards, new CardComparator(3));
    }

    /**
     * Any exit dialog already showing is closed first, so only one instance is kept in exitDialog.
     * This method only builds and wires the new dialog; it does not show it.
     */
    public static void showExitDialog2(final Playing29Card playing29Card) {
        if (playing29Card.exitDialog != null && playing29Card.exitDialog.isShowing()) {
            playing29Card.exitDialog.dismiss();
        }
        ThemeDialog themeDialog = new ThemeDialog(playing29Card);
        themeDialog.setCloseListener(new AdListener2(2));
        themeDialog.setTableClaimListeners(new GameAction(playing29Card, 11));
        themeDialog.setFaceClaimListeners(new GameAction(playing29Card, 10));
        themeDialog.setBackClaimListeners(new GameAction(playing29Card, 9));
        playing29Card.exitDialog = themeDialog;
    }

    /**
     * Shows a non-cancelable redouble prompt with message str. When i is SEAT_RIGHT it shows a
     * single OK button; when i is 0 it shows localized YES and NO. Any other value keeps both
     * buttons as they were laid out, labelled YES and NO.
     */
    public static void showRedoubleDialog(final Playing29Card playing29Card, String str, final int i) {
        x4_2.f(playing29Card).r(x4_2.m);
        final Dialog dialog = new Dialog(playing29Card, R.style.Theme_Transparent);
        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.singlehandplaying);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.ScalePopupAnimation;
        int remainSize = 220;
        // Each box is sized from one scaled base height and keeps its design aspect ratio. For
        // example, if scaleSize(220) returns 440, the width is 440*361/220 = 722 and the bottom
        // margin is 440*40/220 = 80.
        int itemSize = scaleSize(remainSize);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) dialog.findViewById(R.id.MainDialog).getLayoutParams();
        params.width = (itemSize * 361 / remainSize);
        params.height = itemSize;
        params.bottomMargin = (itemSize * 40 / remainSize);
        remainSize = 200;
        itemSize = scaleSize(remainSize);
        params = (FrameLayout.LayoutParams) dialog.findViewById(R.id.frm_main).getLayoutParams();
        params.width = (itemSize * 345 / remainSize);
        params.height = itemSize;
        TextView tv = (TextView) dialog.findViewById(R.id.tv_title);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the scaled value is used as raw pixels.
        tv.setTextSize(0, scaleSize(15));
        tv.setTypeface(GamePreferences.boldTypeface);
        tv.setText("CALL REDOUBLE");
        remainSize = 100;
        itemSize = scaleSize(remainSize);
        params = (FrameLayout.LayoutParams) dialog.findViewById(R.id.DialogContent).getLayoutParams();
        params.width = (itemSize * 260 / remainSize);
        params.height = itemSize;
        params.bottomMargin = (itemSize * 25 / remainSize);
        tv = (TextView) dialog.findViewById(R.id.DialogtMessage);
        tv.setTextSize(0, scaleSize(17));
        tv.setTypeface(GamePreferences.boldTypeface);
        tv.setText(str.concat(""));
        remainSize = 46;
        itemSize = scaleSize(remainSize);
        params = (FrameLayout.LayoutParams) dialog.findViewById(R.id.frm_haderTitle).getLayoutParams();
        params.width = (itemSize * 240 / remainSize);
        params.height = itemSize;
        params = (FrameLayout.LayoutParams) dialog.findViewById(R.id.linbtn).getLayoutParams();
        params.bottomMargin = scaleSize(17);
        remainSize = 52;
        itemSize = scaleSize(remainSize);
        LinearLayout.LayoutParams yesParams = (LinearLayout.LayoutParams) dialog.findViewById(R.id.YES).getLayoutParams();
        // NO is given the same width as YES so the two buttons match.
        yesParams.width = (itemSize * 125 / remainSize);
        yesParams.height = itemSize;
        LinearLayout.LayoutParams lParam = (LinearLayout.LayoutParams) dialog.findViewById(R.id.NO).getLayoutParams();
        lParam.width = yesParams.width;
        lParam.height = itemSize;
        Button Notnow = (Button) dialog.findViewById(R.id.NO);
        Notnow.setTextSize(0, scaleSize(15));
        Notnow.setTypeface(GamePreferences.boldTypeface);
        Notnow.setText("NO");
        Button okbtn = (Button) dialog.findViewById(R.id.YES);
        okbtn.setTextSize(0, scaleSize(15));
        okbtn.setTypeface(GamePreferences.boldTypeface);
        okbtn.setText("YES");
        if (i == SEAT_RIGHT) {
            okbtn.setText("OK");
            okbtn.setVisibility(View.VISIBLE);
            Notnow.setVisibility(View.GONE);
        } else if (i == 0) {
            okbtn.setText(R.string._TextYES);
            Notnow.setText(R.string._TextNO);
            okbtn.setVisibility(View.VISIBLE);
            Notnow.setVisibility(View.VISIBLE);
        }
        okbtn.setOnClickListener(new ConfirmBidClickListener(playing29Card, dialog));
        Notnow.setOnClickListener(new NoClickListener(playing29Card, dialog));
        // The dialog is never shown on a finishing activity, which would fail with a bad window
        // token.
        if (!playing29Card.isFinishing() && !dialog.isShowing()) {
            // Flag 8 is FLAG_NOT_FOCUSABLE. The dialog is shown without focus, takes the
            // activity's system UI visibility, and only then becomes focusable. This keeps the
            // system bars from reappearing when the dialog opens.
            dialog.getWindow().setFlags(8, 8);
            dialog.show();
            dialog.getWindow().getDecorView().setSystemUiVisibility(playing29Card.getWindow().getDecorView().getSystemUiVisibility());
            dialog.getWindow().clearFlags(8);
            playing29Card.overridePendingTransition(R.anim.scale_alpha_in, 0);
        }
    }

}
