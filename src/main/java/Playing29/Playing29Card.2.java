package Playing29;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;
import app.pellatix.ui.PlayingTask;
import app.pellatix.ui.CardDealTask;
import app.pellatix.ui.YesClickListener;
import app.pellatix.ui.NoClickListener;
import game.MathUtil;

import app.cards.CardView;
import app.cards.PlayerData;
import app.popup.LevelUpDialog;
import app.popup.AlertPopup;

import java.util.ArrayList;
import java.util.Collections;

import scheduling.Scheduler;
import utility.GamePreferences;
import app.achievement.GameUtils;
import animation.CoinAnimListener;
import helpers.ScaleUtil;

public class Playing29Card extends Activity implements View.OnClickListener {
    public static int SEAT_RIGHT = 1;
    public static int SEAT_TOP = 2;
    public static int SEAT_LEFT = 3;
    public final boolean[] playerPassed;
    public final boolean[] seatFlags;
    public final ArrayList cards = new ArrayList<>();
    public final ArrayList selectedSuits;
    public Scheduler handler;
    public Animation alphaAnimation;
    public long currentBet;
    public long coinAmount;
    public long jackpotAmount;
    public long jackpotShare;
    public static long baseBet;
    public int currentSeat;
    public int bidCount;
    public int bidRound;
    public String trumpSuit;
    public long frameStartTime;
    public boolean isFinished;
    public boolean animateEnabled = true;
    public boolean isActive = true;
    public boolean bidsComplete;
    public boolean hasSingleBet;
    public boolean hasTripleBet;
    public boolean hasQuadBet;
    public boolean gameEnded;
    public boolean declared;
    public boolean bidWon;
    public boolean firstTimeEnter;
    public boolean doubleCalled;
    public boolean doubleAllowed;
    public boolean dealingDone;
    public boolean bidPassed;
    public boolean resultShown;
    public int dealStep;
    public int playerCount;
    public AlertPopup adsRequest;
    public LevelUpDialog rewardDialog;
    public ImageView bottomPlayerIcon;
    public ImageView bottomAvatar;
    public ImageView bottomSeatImage;
    public ImageView badgeImage;
    public ImageView handImage;
    public ImageView animatedTrumpCard;

    // Estimates an opening bid for a hand; returns -1 when the estimate stays below 16.
    public static int calculateBidScore(ArrayList list) {
        // Ranks 1 and 2 are counted as the strongest cards, worth 3 and 2 points, and ranks 3 and
        // 4 are worth 1 point each.
        int jacks = 0, aces = 0, tens = 0, kings = 0, queens = 0;
        int spadesCount = 0, spadesFive = 0, spadesSix = 0, spadesUlta = 0;
        int diamondsCount = 0, diamondsFive = 0, diamondsSix = 0, diamondsUlta = 0;
        int clubsCount = 0, clubsFive = 0, clubsSix = 0, clubsUlta = 0;
        int heartsCount = 0, heartsFive = 0, heartsSix = 0, heartsUlta = 0;
        int totalScore;
        int spadeConHazar = 0;
        int diamondConHazar = 0;
        int basePoints = 0;
        for (int i = 0; i < list.size(); i++) {
            CardView card = (CardView) list.get(i);
            if (card.getRank() == 1) {
                jacks++;
                basePoints += 3;
            }
            if (card.getRank() == 2) {
                aces++;
                basePoints += 2;
            }
            if (card.getRank() == 3 || card.getRank() == 4) {
                tens++;
                basePoints += 1;
            }
        }
        // basePoints is reused here: the rank tally only chooses the starting value of 5 or 7, and
        // a random 3 to 6 is then added, giving 8 to 13.
        if ((jacks + aces) < 1 && basePoints < 3)
            basePoints = 5;
        else
            basePoints = 7;
        basePoints += ScaleUtil.randomBetween(3, 6);
        for (int i = 0; i < list.size(); i++) {
            if (((CardView) list.get(i)).getSuit().contentEquals("k")) {
                spadesCount++;
                if (((CardView) list.get(i)).getRank() == 1) {
                    spadesFive++;
                } else if (((CardView) list.get(i)).getRank() == 2) {
                    spadesSix++;
                } else if (((CardView) list.get(i)).getRank() == 3
                        || ((CardView) list.get(i)).getRank() == 4) {
                    spadesUlta++;
                }
                else {
                    if (((CardView) list.get(i)).getRank() <= 6) {
                        kings++;
                    }
                }
            } else if (((CardView) list.get(i)).getSuit().contentEquals("l")) {
                heartsCount++;
                if (((CardView) list.get(i)).getRank() == 1) {
                    heartsFive++;
                } else if (((CardView) list.get(i)).getRank() == 2) {
                    heartsSix++;
                } else if (((CardView) list.get(i)).getRank() == 3
                        || ((CardView) list.get(i)).getRank() == 4) {
                    heartsUlta++;
                }
                else {
                    if (((CardView) list.get(i)).getRank() <= 6) {
                        queens++;
                    }

                }
            } else if (((CardView) list.get(i)).getSuit().contentEquals("f")) {
                clubsCount++;
                if (((CardView) list.get(i)).getRank() == 1) {
                    clubsFive++;
                } else if (((CardView) list.get(i)).getRank() == 2) {
                    clubsSix++;
                } else if (((CardView) list.get(i)).getRank() == 3
                        || ((CardView) list.get(i)).getRank() == 4) {
                    clubsUlta++;
                }
                else {
                    if (((CardView) list.get(i)).getRank() <= 6) {
                        spadeConHazar++;
                    }

                }

            } else if (((CardView) list.get(i)).getSuit().contentEquals("c")) {
                diamondsCount++;
                if (((CardView) list.get(i)).getRank() == 1) {
                    diamondsFive++;
                } else if (((CardView) list.get(i)).getRank() == 2) {
                    diamondsSix++;
                } else if (((CardView) list.get(i)).getRank() == 3
                        || ((CardView) list.get(i)).getRank() == 4) {
                    diamondsUlta++;
                }
                else {
                    if (((CardView) list.get(i)).getRank() <= 6) {
                        diamondConHazar++;
                    }

                }

            }
        }
        // Branches on the longest suit: any suit with 4 or more cards takes the outer else, a
        // longest suit of 3 takes the middle else, and a longest suit of 2 takes the inner else.
        if (diamondsCount < 4 && clubsCount < 4 && spadesCount < 4 && heartsCount < 4) {
            if (diamondsCount < 3 && clubsCount < 3 && spadesCount < 3 && heartsCount < 3) {
                if (diamondsCount < 2 && clubsCount < 2 && spadesCount < 2 && heartsCount < 2) {
                    if ((jacks >= 2 && aces >= 1) || (jacks >= 3)) {
                        totalScore = ScaleUtil.randomBetween(2, 4);
                    } else if (jacks >= 2) {
                        totalScore = ScaleUtil.randomBetween(1, 3);
                    } else if (aces >= 3) {
                        totalScore = ScaleUtil.randomBetween(1, 3);
                    } else if (aces >= 2) {
                        totalScore = ScaleUtil.randomBetween(2, 2);
                    } else if ((jacks + aces) >= 2) {
                        totalScore = ScaleUtil.randomBetween(2, 2);
                    } else if (jacks >= 1) {
                        if (basePoints >= 14)
                            totalScore = 3;
                        else
                            totalScore = 4;
                    } else {

                        // Counts low side cards of rank 5 or 6 across all suits; only hands with
                        // no rank 1 or 2 card reach this branch.
                        int spadesClubsDiamondsHearts = MathUtil.sum(kings, queens, diamondConHazar, spadeConHazar);
                        if (spadesClubsDiamondsHearts >= 3) {
                            totalScore = 2;
                        } else {
                            totalScore = 0;
                        }

                    }
                } else {
                    if ((spadesFive + spadesSix) == 2 || (diamondsFive + diamondsSix) == 2
                            || (clubsFive + clubsSix) == 2 || (heartsFive + heartsSix) == 2) {
                        totalScore = 5;
                    } else if (spadesFive == 1 || diamondsFive == 1 || clubsFive == 1
                            || heartsFive == 1) {
                        totalScore = ScaleUtil.randomBetween(1, 3);
                    } else if (spadesSix == 1 || diamondsSix == 1 || clubsSix == 1
                            || heartsSix == 1) {
                        totalScore = ScaleUtil.randomBetween(1, 2);
                    } else {
                        // randomBetween is called here with its lower bound above its upper bound;
                        // the result depends on how ScaleUtil handles that order.
                        totalScore = ScaleUtil.randomBetween(3, 2);
                    }
                }

            } else {
                if ((spadesFive + spadesSix) == 2 && spadesUlta >= 1) {
                    totalScore = ScaleUtil.randomBetween(2, 7);
                } else if ((diamondsFive + diamondsSix) == 2 && diamondsUlta >= 1) {
                    totalScore = ScaleUtil.randomBetween(2, 7);
                } else if ((clubsFive + clubsSix) == 2 && clubsUlta >= 1) {
                    totalScore = ScaleUtil.randomBetween(2, 7);
                } else if ((heartsFive + heartsSix) == 2 && heartsUlta >= 1) {
                    totalScore = ScaleUtil.randomBetween(2, 7);
                } else {
                    if ((spadesFive + spadesSix) >= 1 && spadesUlta >= 1
                            || (diamondsFive + diamondsSix) >= 1 && diamondsUlta >= 1
                            || (clubsFive + clubsSix) >= 1 && clubsUlta >= 1
                            || (heartsFive + heartsSix) >= 1 && heartsUlta >= 1) {
                        totalScore = ScaleUtil.randomBetween(2, 5);
                    } else if ((spadesFive + spadesSix + spadesUlta) < 2
                            && (diamondsFive + diamondsSix + diamondsUlta) < 2
                            && (clubsFive + clubsSix + clubsUlta) < 2
                            && (heartsFive + heartsSix + heartsUlta) < 2) {
                        totalScore = ScaleUtil.randomBetween(1, 2);
                    } else
                        totalScore = ScaleUtil.randomBetween(1, 4);
                }

            }
        } else {
            if ((jacks + aces) == 2 && tens >= 2) {
                totalScore = ScaleUtil.randomBetween(2, 7);
            } else if (((jacks + aces) >= 1 && tens >= 2)
                    || ((jacks + aces) >= 2 && tens >= 1)
                    || ((jacks + aces) >= 1 && tens >= 1)) {
                totalScore = ScaleUtil.randomBetween(2, 5);

            } else if ((jacks + aces + tens) >= 2) {
                totalScore = ScaleUtil.randomBetween(1, 4);
            } else {
                totalScore = ScaleUtil.randomBetween(1, 2);
            }

        }

        int totalHazar = basePoints + totalScore;
        boolean hasFiveSix = false;
        // Detects a 5 immediately followed by a 6 of the same suit, so it relies on the list
        // already being ordered with those ranks adjacent; unsorted hands can miss the pair.
        for(int  i=0;i<list.size()-1; i++) {
            if(((CardView)list.get(i)).getRank() == 5 && ((CardView)list.get(i+1)).getRank() == 6 )
                if(((CardView)list.get(i)).getSuit().equals(((CardView)list.get(i+1)).getSuit())){
                    hasFiveSix = true;
                }
        }
        if( totalHazar < 20 && hasFiveSix ){
            // Both bumps can apply: a total of 14 or less gets +5, and if it is still 18 or less
            // it gets +3 more. Example: 12 becomes 17, then 20.
            if( totalHazar <= 14)
                totalHazar += 5;
            if( totalHazar <= 18)
                totalHazar += 3;
            else
                totalHazar += 2;

        }
        // The bid is capped at 28, and anything under 16 is reported as -1 so callers can treat it
        // as a pass.
        if (totalHazar > 28)
            totalHazar = 28;
        if (totalHazar >= 16) {
            return totalHazar;
        }
        return -1;
    }
    public static void settleBets(final Playing29Card activity) {
        long baseAmount = 0;
        // The triple or quad flags take precedence over the single or double flags. With baseBet
        // 100, a triple bet costs each seat 300.
        if (activity.hasTripleBet || activity.hasQuadBet)
            baseAmount = 3 * baseBet;

        else if (activity.doubleCalled || activity.hasSingleBet)
            baseAmount = baseBet;

        // Seat 0 is passed true and the other three false, so the local player's popup is handled
        // differently from the opponents'.
        activity.showSeatAmountPopup(-1 * baseAmount, 0, true);
        activity.showSeatAmountPopup(-1 * baseAmount, SEAT_LEFT, false);
        activity.showSeatAmountPopup(-1 * baseAmount, SEAT_TOP, false);
        activity.showSeatAmountPopup(-1 * baseAmount, SEAT_RIGHT, false);

        // The global balance and this table's jackpot drop by the same stake, so the two stay in
        // step.
        GameUtils.INITIAL_AMOUNT -= baseAmount;
        activity.jackpotAmount -= baseAmount;

        if (activity.hasTripleBet || activity.hasQuadBet) {

            // The pot is four seats' stake minus the share already paid out. Example: baseBet 100
            // with jackpotShare 80 gives 1600 - 80 = 1520.
            activity.coinAmount = (16 * baseBet) - (activity.jackpotShare);
            activity.currentBet = 4 * baseBet;
            ((TextView) activity.findViewById(R.id.tvBet)).setText(""
                    + GameUtils.abbreviateAmount(activity.currentBet));
            ((TextView) activity.findViewById(R.id.tvTotalBetVal))
                    .setText(GameUtils.abbreviateAmount(activity.coinAmount));
        }
        else if(activity.doubleCalled || activity.hasSingleBet) {
            activity.coinAmount = (8 * baseBet) - (activity.jackpotShare);
            activity.currentBet = 2 * baseBet;
            ((TextView) activity.findViewById(R.id.tvBet)).setText(""
                    + GameUtils.abbreviateAmount(activity.currentBet));
            ((TextView) activity.findViewById(R.id.tvTotalBetVal))
                    .setText(GameUtils.abbreviateAmount(activity.coinAmount));
        }
    }

    public static int getCardBackResource(boolean isBunch) {
        if (isBunch) {
            if (GamePreferences.getCardStyle() == 0)
                return R.drawable.iv_bunch_29;
            return CardView.BUNCH_IMAGE_IDS[GamePreferences.getCardStyle()];
        } else {
            if (GamePreferences.getCardStyle() == 0)
                return R.drawable.iv_blind_card_29;

            return CardView.BLIND_IMAGE_IDS[GamePreferences.getCardStyle()];
        }
    }

    // Returns the delay before the next turn; longer when the seat has to call for the trump.
    public static int getTrumpDelay(final Playing29Card activity, int i, final ArrayList list) {
        final ArrayList trumpCards = activity.selectedSuits;
        // dealingDone ends up true only if some card's suit contains the first letter of the first
        // selected suit. An empty list leaves it unchanged, and an empty selectedSuits throws at
        // get(0).
        for (int j = 0; j < list.size(); j++) {
            if (((CardView) list.get(j)).getSuit().contains(
                    ((String) trumpCards.get(0)).substring(0, 1))) {
                activity.dealingDone = true;
                break;
            }
            else
                activity.dealingDone = false;
        }

        // Only the first entry, for a seat that does not hold the chosen suit, waits long enough
        // for the trump prompt and the deal task posted 1000 ms later.
        if (activity.firstTimeEnter && !activity.dealingDone) {
            if (!activity.doubleAllowed && (trumpCards.size() > 0)) {
                if (i == SEAT_RIGHT) {
                    activity.findViewById(R.id.tvMyBidRight).setVisibility(0);
                    ((TextView) activity.findViewById(R.id.tvMyBidRight)).setText("IT's TIME FOR TRUMP");
                } else if (i == SEAT_TOP) {
                    activity.findViewById(R.id.tvMyBidTop).setVisibility(0);
                    ((TextView) activity.findViewById(R.id.tvMyBidTop)).setText("IT's TIME FOR TRUMP");
                } else if (i == SEAT_LEFT) {
                    activity.findViewById(R.id.tvMyBidLeft).setVisibility(0);
                    ((TextView) activity.findViewById(R.id.tvMyBidLeft)).setText("IT's TIME FOR TRUMP");
                }
                if (activity.handler != null)
                    activity.handler.postDelayed(new CardDealTask(activity, i, 0), 1000);

            }
            // A table with a player count other than 4 waits 1000 ms longer, and the exact 0.4
            // volume setting shortens either wait by 1000 ms.
            return activity.playerCount != 4 ? GamePreferences.getVolume() == 0.4f ? 6500 : 7500 : (GamePreferences.getVolume() == 0.4f ? 5500 : 6500);
        } else {
            return 300;
        }
    }

    public static void showJackpotWin(Playing29Card activity) {


        // Example of the share: baseBet 100 gives 400 / 5 = 80. This integer division truncates.
        activity.jackpotShare = 4 * baseBet / 5;
        final View view = activity.findViewById(R.id.tvJackPotCoinValue);
        final long share = activity.jackpotShare;
        final int[] location = new int[2];
        view.getLocationInWindow(location);
        ImageView flyingAmountView = new ImageView(activity);
        Bitmap bitmap = activity.buildAmountBitmap("+" + GameUtils.abbreviateAmount(share));
        flyingAmountView.setImageBitmap(bitmap);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        ((FrameLayout) activity.findViewById(R.id.frmMain)).addView(flyingAmountView, layoutParams);
        // Starts the amount view half a width left of the jackpot label and 15 scaled units below
        // it, then animates its translation to the label's window Y.
        flyingAmountView.setX((location[0] - view.getWidth() / 2));
        flyingAmountView.setY((location[1] + scaleSize(15)));
        ObjectAnimator animator = ObjectAnimator.ofFloat(flyingAmountView, View.TRANSLATION_Y, location[1]);
        animator.setDuration(2000).start();
        // The listener is attached after start(); the animation starts on the next frame, so it
        // still receives the end callback.
        animator.addListener(new CoinAnimListener(activity, flyingAmountView, share));

        activity.findViewById(R.id.tv_BU_Points).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.tv_TU_Points).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.tv_RU_Points).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.tv_LU_Points).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.txt_eliminateL).setVisibility(View.GONE);
        // Keeps a persisted running count in preferences, read and written back with apply().
        int uresCount = GamePreferences.prefs.getInt("gp29c", 0);
        // increment it
        uresCount += 1;
        GamePreferences.editor.putInt("gp29c", uresCount);
        GamePreferences.editor.apply();
        x4_2.f(activity).r(x4_2.k);


        GameUtils.INITIAL_AMOUNT -= baseBet;
        activity.jackpotAmount -= baseBet;
        // Here the pot is based on a single stake per seat: 4 x baseBet minus the jackpot share.
        activity.coinAmount = 4 * baseBet - activity.jackpotShare;
        activity.currentBet = baseBet;

        ((TextView) activity.findViewById(R.id.tvTotalBetVal))
                .setText(GameUtils.abbreviateAmount(activity.coinAmount));
        ((TextView) activity.findViewById(R.id.tvBet)).setText(""
                + GameUtils.abbreviateAmount(activity.currentBet));

        // Charges seats 3 down to 0, and only seat 0 is flagged as the local player.
        for (int i = 3; i >= 0; --i) {
            activity.showSeatAmountPopup(-1 * baseBet, i, i == 0);
        }

    }

    public static void showExitDialog(Playing29Card activity) {
        // Pauses the game before the exit prompt, and cancels any popup already showing so that
        // only one is visible.
        activity.onPause();
        if (activity.adsRequest != null && activity.adsRequest.isShowing())
            activity.adsRequest.cancel();

        activity.adsRequest = new AlertPopup(
                activity,
                activity.getResources()
                        .getString(R.string.titleAlert),
                activity.getString(R.string.LEAVETABLE_dialog_Text_exit),
                "Exit ", "Cancel", 39);

    }


    /**
     * Converts a design-size value into the device's scaled pixels, using the global scale factor.
     */
    public static int scaleSize(int i) {

        return ScaleUtil.scaleValue(GameUtils.instance, 1.0f, GamePreferences.getScaleFactor() * i);

    }

    public static void showDeclareTrumpDialog(Playing29Card activity) {
        x4_2.f(activity).r(x4_2.m);
        final Dialog dialog = new Dialog(activity,
                R.style.Theme_Transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.singlehandplaying);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.ScalePopupAnimation;

        int iSize = scaleSize(220);
        FrameLayout.LayoutParams parms = (FrameLayout.LayoutParams) dialog
                .findViewById(R.id.MainDialog).getLayoutParams();
        // Each size keeps the artwork's aspect ratio. Example: a height of 220 gives a width of
        // 361, so scaled heights keep that 361:220 proportion.
        parms.width = iSize * 361 / 220;
        parms.height = iSize;
        parms.bottomMargin = iSize * 40 / 220;

        iSize = scaleSize(200);
        parms = (FrameLayout.LayoutParams) dialog
                .findViewById(R.id.frm_main).getLayoutParams();
        parms.width = iSize * 345 / 200;
        parms.height = iSize;

        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(15));
        tvTitle.setTypeface(GamePreferences.boldTypeface);
        tvTitle.setText("DECLARE TRUMP");

        iSize = scaleSize(100);
        parms = (FrameLayout.LayoutParams) dialog.findViewById(R.id.DialogContent)
                .getLayoutParams();
        parms.width = iSize * 255 / 100;
        parms.height = iSize;
        parms.bottomMargin = iSize * 25 / 100;

        TextView DialoContentTxt = (TextView) dialog
                .findViewById(R.id.DialogtMessage);
        DialoContentTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(17));
        DialoContentTxt.setTypeface(GamePreferences.boldTypeface);
        DialoContentTxt.setText(R.string.TRUMPOOPENDIALOText);

        iSize = scaleSize(46);
        parms = (FrameLayout.LayoutParams) dialog.findViewById(R.id.frm_haderTitle)
                .getLayoutParams();
        parms.width = iSize * 240 / 46;
        parms.height = iSize;


        parms = (FrameLayout.LayoutParams) dialog.findViewById(R.id.linbtn)
                .getLayoutParams();
        parms.bottomMargin = scaleSize(17);

        iSize = scaleSize(52);
        LinearLayout.LayoutParams llParms = (LinearLayout.LayoutParams) dialog
                .findViewById(R.id.YES).getLayoutParams();
        llParms.width = iSize * 125 / 52;
        llParms.height = iSize;
        llParms = (LinearLayout.LayoutParams) dialog
                .findViewById(R.id.NO).getLayoutParams();
        llParms.width = iSize * 125 / 52;
        llParms.height = iSize;

        Button NOButton = (Button) dialog.findViewById(R.id.NO);
        NOButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(15));
        NOButton.setTypeface(GamePreferences.boldTypeface);
        NOButton.setText("NO");

        Button YESButton = (Button) dialog.findViewById(R.id.YES);
        YESButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(15));
        YESButton.setTypeface(GamePreferences.boldTypeface);
        YESButton.setText("YES");

        YESButton.setVisibility(View.VISIBLE);
        NOButton.setVisibility(View.VISIBLE);

        YESButton.setOnClickListener(new YesClickListener(activity, dialog));

        NOButton.setOnClickListener(new NoClickListener(activity, dialog));

        // Showing a dialog on a finishing activity can throw, so it is skipped in that case.
        if (!activity.isFinishing()) {
            if (!dialog.isShowing()) {
                // The window is made non-focusable while it is shown so that it copies the
                // activity's system UI flags without bringing back the system bars, and focus is
                // restored afterwards.
                dialog.getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                dialog.show();
                dialog.getWindow()
                        .getDecorView()
                        .setSystemUiVisibility(
                                activity.getWindow().getDecorView()
                                        .getSystemUiVisibility());
                dialog.getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                activity.overridePendingTransition(R.anim.scale_alpha_in, 0);
            }
        }

    }


    // --- CHECK FOR CONSECUTIVE CARDS ---
    public static ArrayList findConsecutiveRun(ArrayList list) {

        // Sorts the caller's list in place, which the run scan depends on; the caller sees the new
        // order.
        Collections.sort(list);
        final ArrayList results = new ArrayList<>();
        int count = 0;
        String suit = "";
        int lastRank = -1;
        for (int i = 0; i < list.size(); i++) {
            CardView card = (CardView) list.get(i);
            if (lastRank == -1) {
                lastRank = card.getRank();
                count++;
                suit = card.getSuit();
                results.add(card);

            } else if (card.getSuit().contentEquals(suit) && card.getRank() == (lastRank + 1)) {
                lastRank = card.getRank();
                count++;
                results.add(card);
            } else {
                // A run is kept only when it has at least 4 cards and starts at rank 1. The scan
                // stops at the first such run, and any other break restarts counting from the
                // current card.
                if (count >= 4 && ((CardView) results.get(0)).getRank() == 1) {
                    break;
                } else {
                    lastRank = card.getRank();
                    suit = card.getSuit();
                    results.clear();
                    results.add(card);
                    count = 1;
                }
            }

        }
        // Returns null when no qualifying run exists, including when the list is empty.
        if (count >= 4 && ((CardView) results.get(0)).getRank() == 1)
            return results;
        else
            return null;
    }


    public static void revealTrump(final Playing29Card gameActivity) {
        final boolean[] passed = gameActivity.playerPassed;
        gameActivity.trumpSuit = GamePreferences.getTrumpSuit();
        if (gameActivity.doubleAllowed) {
            // dealStep ensures the double-pair check runs once per deal, even if this method is
            // entered again.
            if (gameActivity.dealStep == 0) {
                gameActivity.dealStep++;
                // Each seat's pass flag is set from its own cached hand. This needs cacheMap to
                // hold entries for seats 0 to 3.
                passed[SEAT_TOP] = gameActivity.hasDoubleTrumpPair(((PlayerData) GameUtils.cacheMap.get(SEAT_TOP)).cards);
                passed[0] = gameActivity.hasDoubleTrumpPair(((PlayerData) GameUtils.cacheMap.get(0)).cards);
                passed[SEAT_LEFT] = gameActivity.hasDoubleTrumpPair(((PlayerData) GameUtils.cacheMap.get(SEAT_LEFT)).cards);
                passed[SEAT_RIGHT] = gameActivity.hasDoubleTrumpPair(((PlayerData) GameUtils.cacheMap.get(SEAT_RIGHT)).cards);

            }
        }
        gameActivity.findViewById(R.id.frmTrump).setVisibility(0);
        gameActivity.animatedTrumpCard = new ImageView(gameActivity);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) gameActivity.badgeImage.getLayoutParams();
        gameActivity.animatedTrumpCard.setLayoutParams(params);
        gameActivity.animatedTrumpCard.setScaleX(2.0f);
        gameActivity.animatedTrumpCard.setScaleY(2.0f);
        gameActivity.animatedTrumpCard.setVisibility(View.INVISIBLE);
        ((FrameLayout) gameActivity.findViewById(R.id.frmMain)).addView(
                gameActivity.animatedTrumpCard, params);
        // Any suit code other than the four known ones falls back to the joker image.
        gameActivity.animatedTrumpCard.setImageResource(gameActivity.trumpSuit.contentEquals("k") ? R.drawable.spade
                : gameActivity.trumpSuit.contentEquals("l") ? R.drawable.heart
                : gameActivity.trumpSuit.contentEquals("f") ? R.drawable.club
                : gameActivity.trumpSuit.contentEquals("c") ? R.drawable.diamond
                : R.drawable.joker);
        // Play resumes with step 4 after a 300 ms delay, only while a scheduler exists.
        if (gameActivity.handler != null)
            gameActivity.handler.postDelayed(new PlayingTask(gameActivity, 4), 300);

    }

}
