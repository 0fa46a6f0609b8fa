package Playing29;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.PorterDuff;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;
import com.google.android.gms.internal.measurement.z3;
import app.pellatix.ui.ButtonAnimationListener;
import app.pellatix.ui.DebouncedClickListener;
import app.pellatix.ui.GameAction;
import app.pellatix.ui.PlayingTask;
import app.pellatix.ui.RateAppClickListener;
import app.pellatix.ui.GameMessageHandler;
import app.pellatix.ui.DismissDialogClickListener;
import app.pellatix.ui.BalanceCheckClickListener;
import app.pellatix.ui.GameRoundTask;
import app.pellatix.ui.ScorecardDialog;
import app.pellatix.ui.ViewHelpers;
import app.pellatix.ui.ConfirmClickListener;
import app.pellatix.ui.CancelClickListener;

import d2.AnimationPanel;

import app.cards.CardView;
import app.cards.CardColor;
import app.cards.PlayerData;

import app.popup.GameComponent;

import h9.ReviewManager;

import animation.AnimValueUpdater;
import animation.LongEvaluator;

import app.achievement.GameUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import jg.RoundScore;
import rd.Scheduler;
import utility.GamePreferences;

/**
 * Game screen for the four-seat card game. Seats are numbered 0 (bottom, the local player),
 * SEAT_RIGHT 1, SEAT_TOP 2 and SEAT_LEFT 3. Most state is public and read or written by helper
 * listeners and tasks outside this class.
 */
public class Playing29Card extends Activity implements View.OnClickListener {

    // ============ CARD HOLDERS ============
    public final ArrayList cards = new ArrayList<>();
    public final LinkedHashMap seatCards = new LinkedHashMap<>();
    public final ArrayList trickCards = new ArrayList<>();
    public final LinkedHashMap cardViews = new LinkedHashMap<>();
    // ============ ACTIVITY STATE ============
    public boolean isActive = true;
    public boolean animating = false;

    public boolean canTap = true;
    public boolean isProcessing = false;
    // ============ BIDDING STATE ============
    public int rightBid = 0, leftBid = 0, topBid = 0, bottomBid = 0;

    public boolean bidPlaced;
    public boolean bidDone;
    public boolean doubleAllowed;

    public int currentSeat;
    public int roundCount;

    public final boolean[] playerPassed;
    public boolean dealDone;

    public int dealerSeat;
    public boolean hasWinner;
    public boolean handsShown;

    public int bidRound;
    public int currentBid;
    public int highestBidSeat;

    public long jackpotAmount;
    public boolean declared;

    public final boolean[] seatFlags;

    public static ArrayList adItems = new ArrayList<>();

    public CountDownTimer roundTimer;
    public TextView bottomBidView;
    public TextView bottomBidText;
    public TextView leftBidText;
    public TextView bidValueText;
    public TextView bidAmountView;
    public ImageView bottomAvatar;
    public ImageView bottomPlayerIcon;
    public ImageView deckIcon;
    public ImageView[] seatImageViews;
    public ImageView handImage;
    public GameComponent gameComponent;
    public static GameMessageHandler activeDialog;
    public Scheduler handler;
    public Animation alphaAnimation;
    public AnimationPanel animationPanel;

    public TextView bottomPointsLabel;

    /**
     * Builds and shows a non-cancelable, single-button dialog for the royal pair. It adjusts the
     * highest bid and then updates the bid banner. Only the OK button is visible, because NO is
     * hidden further down.
     */
    public static void showBidDialog(final Playing29Card instance, String bidLabel, final int seatId) {
        x4_2.f(instance).r(x4_2.m);

        final Dialog dialog = new Dialog(instance, R.style.Theme_Transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.singlehandplaying);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.getAttributes().windowAnimations = R.style.ScalePopupAnimation;

        // Every size comes from a scaled base value, and the width keeps the layout's aspect
        // ratio. For example, scaleSize(220)=440 gives a width of 361*440/220=722.
        int size = scaleSize(220);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) dialog.findViewById(R.id.MainDialog).getLayoutParams();
        params.width = (361 * size) / 220;
        params.height = size;
        params.bottomMargin = (40 * size) / 220;
        int innerSize = scaleSize(200);
        FrameLayout.LayoutParams innerParams = (FrameLayout.LayoutParams) dialog.findViewById(R.id.frm_main).getLayoutParams();
        innerParams.width = (345 * innerSize) / 200;
        innerParams.height = innerSize;

        TextView titleTextView = dialog.findViewById(R.id.tv_title);
        titleTextView.setTextSize(0, scaleSize(17));
        titleTextView.setTypeface(GamePreferences.boldTypeface);
        titleTextView.setText("ROYAL PAIR");

        int contentSize = scaleSize(100);
        FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) dialog.findViewById(R.id.DialogContent).getLayoutParams();
        contentParams.width = (260 * contentSize) / 100;
        contentParams.height = contentSize;
        contentParams.bottomMargin = (contentSize * 25) / 100;
        final TextView messageTextView = dialog.findViewById(R.id.DialogtMessage);
        messageTextView.setTextSize(0, scaleSize(17));
        messageTextView.setTypeface(GamePreferences.boldTypeface);
        messageTextView.setText(bidLabel);
        int headerSize = scaleSize(46);
        FrameLayout.LayoutParams headerParams = (FrameLayout.LayoutParams) dialog.findViewById(R.id.frm_haderTitle).getLayoutParams();
        headerParams.width = (240 * headerSize) / 46;
        headerParams.height = headerSize;
        ((FrameLayout.LayoutParams) dialog.findViewById(R.id.linbtn).getLayoutParams()).bottomMargin = scaleSize(17);
        int buttonSize = scaleSize(52);
        LinearLayout.LayoutParams yesButtonParams = (LinearLayout.LayoutParams) dialog.findViewById(R.id.YES).getLayoutParams();
        yesButtonParams.width = (125 * buttonSize) / 52;
        yesButtonParams.height = buttonSize;
        LinearLayout.LayoutParams noButtonParams = (LinearLayout.LayoutParams) dialog.findViewById(R.id.NO).getLayoutParams();
        noButtonParams.width = (125 * buttonSize) / 52;
        noButtonParams.height = buttonSize;

        Button noButton = dialog.findViewById(R.id.NO);
        noButton.setTextSize(0, scaleSize(15));
        noButton.setTypeface(GamePreferences.boldTypeface);
        noButton.setText("NO");
        Button yesButton = dialog.findViewById(R.id.YES);
        yesButton.setTextSize(0, scaleSize(15));
        yesButton.setTypeface(GamePreferences.boldTypeface);
        yesButton.setVisibility(View.VISIBLE);
        yesButton.setText("OK");

        noButton.setVisibility(View.GONE);
        // The bottom-seat bid labels are hidden while the dialog is up.
        instance.bottomPointsLabel.setVisibility(View.GONE);
        instance.bottomBidView.setVisibility(View.GONE);
        instance.bottomBidText.setVisibility(View.GONE);
        instance.leftBidText.setVisibility(View.GONE);

        Log.d("LOG", "HighestBidSeatIndex" + instance.highestBidSeat);

        // This clears the label that was set earlier. The final text comes only from the branch
        // below, so a highestBidSeat outside 0..3 leaves the message empty.
        messageTextView.setText("");

        // The highest bid moves by 4 points, kept within 16..28
        if (seatId == SEAT_RIGHT || seatId == SEAT_LEFT) {
            if (instance.highestBidSeat == SEAT_RIGHT) {
                // Any value of 20 or less lands on 16, not on value minus 4. So 17 becomes 16, not
                // 13.
                if (instance.rightBid > 20) {
                    instance.rightBid -= 4;
                    ViewHelpers.appendAndSetText(ViewHelpers.concat(bidLabel, ",\n OPPONENT BID DECREASE TO "), instance.rightBid, messageTextView);
                } else {
                    instance.rightBid = 16;
                    ViewHelpers.appendAndSetText(ViewHelpers.concat(bidLabel, ",\n OPPONENT BID DECREASE TO "), instance.rightBid, messageTextView);
                }
                // currentBid always follows the adjusted bid of the highest bidder. If
                // highestBidSeat matches no seat, neither the bid nor the message changes, and
                // currentBid keeps its old value.
                instance.currentBid = instance.rightBid;
            } else if (instance.highestBidSeat == SEAT_LEFT) {
                if (instance.leftBid > 20) {
                    instance.leftBid -= 4;
                    ViewHelpers.appendAndSetText(ViewHelpers.concat(bidLabel, ",\n OPPONENT BID DECREASE TO "), instance.leftBid, messageTextView);
                } else {
                    instance.leftBid = 16;
                    ViewHelpers.appendAndSetText(ViewHelpers.concat(bidLabel, ",\n OPPONENT BID DECREASE TO "), instance.leftBid, messageTextView);
                }
                instance.currentBid = instance.leftBid;
            } else if (instance.highestBidSeat == 0) {
                // Any value of 24 or more is set to 28, not value plus 4. So 26 becomes 28, not
                // 30.
                if (instance.bottomBid < 24) {
                    instance.bottomBid += 4;
                    ViewHelpers.appendAndSetText(ViewHelpers.concat(bidLabel, ",\n YOUR BID INCREASE TO "), instance.bottomBid, messageTextView);
                } else {
                    instance.bottomBid = 28;
                    ViewHelpers.appendAndSetText(ViewHelpers.concat(bidLabel, ",\n YOUR BID INCREASE TO "), instance.bottomBid, messageTextView);
                }
                instance.currentBid = instance.bottomBid;
            } else if (instance.highestBidSeat == SEAT_TOP) {
                if (instance.topBid < 24) {
                    instance.topBid += 4;
                    // The wording here differs from the bottom-seat branch: there is no space
                    // after the newline, and it says YOUR although the top seat is being adjusted.
                    ViewHelpers.appendAndSetText(ViewHelpers.concat(bidLabel, ",\nYOUR BID INCREASE TO "), instance.topBid, messageTextView);
                } else {
                    instance.topBid = 28;
                    ViewHelpers.appendAndSetText(ViewHelpers.concat(bidLabel, ",\nYOUR BID INCREASE TO "), instance.topBid, messageTextView);
                }
                instance.currentBid = instance.topBid;
            }
        }
        else if (seatId == SEAT_TOP || seatId == 0) {
            if (instance.highestBidSeat == SEAT_TOP) {
                if (instance.topBid > 20) {
                    instance.topBid -= 4;
                    ViewHelpers.appendAndSetText(ViewHelpers.concat(bidLabel, ",\n YOUR BID DECREASE TO "), instance.topBid, messageTextView);
                } else {
                    instance.topBid = 16;
                    ViewHelpers.appendAndSetText(ViewHelpers.concat(bidLabel, ",\n YOUR BID DECREASE TO "), instance.topBid, messageTextView);
                }
                instance.currentBid = instance.topBid;
            } else if (instance.highestBidSeat == 0) {
                if (instance.bottomBid > 20) {
                    instance.bottomBid -= 4;
                    ViewHelpers.appendAndSetText(ViewHelpers.concat(bidLabel, ",\n YOUR BID DECREASE TO "), instance.bottomBid, messageTextView);
                } else {
                    instance.bottomBid = 16;
                    ViewHelpers.appendAndSetText(ViewHelpers.concat(bidLabel, ",\n YOUR BID DECREASE TO "), instance.bottomBid, messageTextView);
                }
                instance.currentBid = instance.bottomBid;
            } else if (instance.highestBidSeat == SEAT_RIGHT) {
                if (instance.rightBid < 24) {
                    instance.rightBid += 4;
                    ViewHelpers.appendAndSetText(ViewHelpers.concat(bidLabel, ",\n OPPONENT BID INCREASE TO "), instance.rightBid, messageTextView);
                } else {
                    instance.rightBid = 28;
                    ViewHelpers.appendAndSetText(ViewHelpers.concat(bidLabel, ",\n OPPONENT BID INCREASE TO "), instance.rightBid, messageTextView);
                }
                instance.currentBid = instance.rightBid;
            } else if (instance.highestBidSeat == SEAT_LEFT) {
                if (instance.leftBid < 24) {
                    instance.leftBid += 4;
                    ViewHelpers.appendAndSetText(ViewHelpers.concat(bidLabel, ",\n OPPONENT BID INCREASE TO "), instance.leftBid, messageTextView);
                } else {
                    instance.leftBid = 28;
                    ViewHelpers.appendAndSetText(ViewHelpers.concat(bidLabel, ",\n OPPONENT BID INCREASE TO "), instance.leftBid, messageTextView);
                }
                instance.currentBid = instance.leftBid;
            }

        }

        ViewHelpers.appendAndSetText(new StringBuilder("BID : "), instance.currentBid, instance.bidAmountView);

if(instance.highestBidSeat ==0)
{
    // The name is looked up in GameUtils.cacheMap under the seat number. A missing entry makes the
    // cast result null, and the getName call then throws.
    instance.bidValueText.setText(((PlayerData) GameUtils.cacheMap.get(Integer.valueOf(0))).getName());
}

        else if(instance.highestBidSeat ==SEAT_RIGHT)
{
    instance.bidValueText.setText(((PlayerData) GameUtils.cacheMap.get(Integer.valueOf(SEAT_RIGHT))).getName());
}


        else if(instance.highestBidSeat ==SEAT_LEFT)
{
    instance.bidValueText.setText(((PlayerData) GameUtils.cacheMap.get(Integer.valueOf(SEAT_LEFT))).getName());
}

else if(instance.highestBidSeat ==SEAT_TOP)
{
    instance.bidValueText.setText(((PlayerData) GameUtils.cacheMap.get(Integer.valueOf(SEAT_TOP))).getName());
}

        Log.d("LOG","RightUserDeclaredBid="+instance.rightBid);
        Log.d("LOG","LeftUserDeclaredBid="+instance.leftBid);
        Log.d("LOG","BottomUserDeclaredBid="+instance.bottomBid);
        Log.d("LOG","TopUserDeclaredBid="+instance.topBid);


        // Both listeners receive the dialog, so they can dismiss it. The NO listener is still
        // wired even though its button is GONE.
        yesButton.setOnClickListener(new ConfirmClickListener(instance,dialog));
        noButton.setOnClickListener(new CancelClickListener(instance,dialog));

        // The dialog is shown only while the activity is alive and the dialog is not already on
        // screen.
        if (!instance.isFinishing() && !dialog.isShowing()) {
            Window window2 = dialog.getWindow();
            // Flag 8 is FLAG_NOT_FOCUSABLE. It is set before show and cleared after, so the
            // activity's system UI visibility (immersive mode) can be copied onto the dialog's
            // decor view without the dialog taking focus first.
            window2.setFlags(8, 8);
            dialog.show();
            dialog.getWindow().getDecorView().setSystemUiVisibility(instance.getWindow().getDecorView().getSystemUiVisibility());
            dialog.getWindow().clearFlags(8);
            instance.overridePendingTransition(R.anim.scale_alpha_in, 0);
        }
    }

    /**
     * Counts a TextView from startValue to endValue over one second, with the value interpolated
     * as a Long.
     */
    public static void animateCounter(long startValue, long endValue, TextView textView) {
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new LongEvaluator(2), Long.valueOf(startValue), Long.valueOf(endValue));
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(new AnimValueUpdater( textView,1));
        valueAnimator.start();
    }


    /**
     * Shows the scorecard. dealDone marks the bottom and top seats as winners, and bidDone marks
     * the left and right seats. When both are true, dealDone takes precedence. The flag z adds the
     * jackpot tray to the winning side.
     */
    public static void showResultDialog(Playing29Card i, boolean z) {
        ScorecardDialog d = new ScorecardDialog(i);
        boolean a = i.dealDone;
        boolean b = i.bidDone;
        if (a) {
            d.findViewById(R.id.ivwinnertagBottom).setVisibility(View.VISIBLE);
            d.findViewById(R.id.ivwinnertagTop).setVisibility(View.VISIBLE);
            if (z) {
                d.findViewById(R.id.frmJackpot1).setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams frmjackpotray = (FrameLayout.LayoutParams) d.findViewById(R.id.imgjackpotray1).getLayoutParams();
                frmjackpotray.height = ScorecardDialog.scaleDp( 43);
                // The tray keeps a 50:43 aspect ratio. A height of 86 gives a width of 100.
                frmjackpotray.width = 50 * frmjackpotray.height / 43;
            }
        } else if (b) {
            d.findViewById(R.id.ivwinnertagLeft).setVisibility(View.VISIBLE);
            d.findViewById(R.id.ivwinnertagRight).setVisibility(View.VISIBLE);
            if (z) {
                d.findViewById(R.id.frmJackpot2).setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams frmjackpotray = (FrameLayout.LayoutParams) d.findViewById(R.id.imgjackpotray2).getLayoutParams();
                frmjackpotray.height = ScorecardDialog.scaleDp(43);
                frmjackpotray.width = 50 * frmjackpotray.height / 43;
            }
        }

        // GameRoundTask mode 1 goes with Exit and mode 0 goes with Continue. Continue's listener
        // checks the balance before it runs its task.
        GameRoundTask GTask = new GameRoundTask(i,1);
        d.findViewById(R.id.btnExitGame).setVisibility(View.VISIBLE);
        d.findViewById(R.id.btnExitGame).setOnClickListener(new DismissDialogClickListener( d,GTask));

        GameRoundTask CTask = new GameRoundTask(i,0);
        d.findViewById(R.id.btnContinueGame).setVisibility(View.VISIBLE);
        d.findViewById(R.id.btnContinueGame).setOnClickListener(new BalanceCheckClickListener( d,CTask));

    // The reward amount is the absolute size of the jackpot, so a negative jackpot still shows as
    // a positive coin amount.
    long coinAmount = Math.abs(i.jackpotAmount);
          GameAction action = new GameAction(i,12);


        // The reward button appears only when the most recent RoundScore is a loss. It starts
        // invisible and disabled, then fades in after 600 ms. ButtonAnimationListener handles what
        // happens when the fade ends.
        if (adItems.size() > 0 && !((RoundScore) ViewHelpers.getFromEnd(adItems, 1)).isWin) {
            d.findViewById(R.id.s29_sc_frm_reward_ads_btn).setVisibility(View.VISIBLE);
            d.findViewById(R.id.s29_sc_frm_reward_ads_btn).setAlpha(0.0f);
            d.findViewById(R.id.s29_sc_frm_reward_ads_btn).setEnabled(false);
            ObjectAnimator animation = ObjectAnimator.ofFloat(d.findViewById(R.id.s29_sc_frm_reward_ads_btn), "alpha", 1.0f);
            animation.setDuration(150);
            animation.setStartDelay(600);
            animation.start();

            animation.addListener(new ButtonAnimationListener(d,0));

            ((TextView) d.findViewById(R.id.s29_sc_tv_coin_amount)).setText( GameUtils.abbreviateAmount(coinAmount));



            d.findViewById(R.id.s29_sc_frm_reward_ads_btn).setOnClickListener(new DebouncedClickListener(d, coinAmount, action));
        } else {
            d.findViewById(R.id.s29_sc_frm_reward_ads_btn).setVisibility(View.GONE);
        }

        // After a win, the play count decides which prompt appears. The review flow runs on play 3
        // and on every 30th play. The rate dialog shows on play 15 and whenever the count is 15
        // more than a multiple of 30, such as 45 or 75.
        if (adItems.size() > 0 && ((RoundScore) ViewHelpers.getFromEnd(adItems, 1)).isWin) {
            int play=  GamePreferences.getPlayCount();
            int rate = play%30;
            Activity activity = d.activity;

            if(rate==0||play==3)
            {
                d.adHelper = z3.e(activity);
                d.adHelper.p().addOnCompleteListener(new androidx.fragment.app.x0_2(d, 13));
            }


            if (rate == 15||play==15) {
                GameUtils.isVibrateOn = true;
                AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.Theme_AppCompat_Light_Dialog));
                builder.setMessage(activity.getResources().getString(R.string.hs_TextRATEGame)).setCancelable(false).setNegativeButton(activity.getResources().getString(R.string.hs_TextLater), new RateAppClickListener(d,1)).setPositiveButton(activity.getResources().getString(R.string.hs_TextRateNow), new RateAppClickListener(d,0));
                builder.setIcon((int) R.mipmap.ic_launcher);
                AlertDialog rateDialog = builder.create();
                rateDialog.setTitle(activity.getResources().getString(R.string.hs_TextRATE));
                // The rate dialog is shown only when the activity still has an intent.
                if (activity.getIntent() != null) {
                    rateDialog.show();
                }
            }
        }
    }


    /**
     * Stores the index as bidRound and posts it as {"si": index} with what=19 to the static
     * activeDialog. This throws if activeDialog is null.
     */
    public static void sendSelectedIndex(Playing29Card instance, int index) {
        instance.bidRound = index;
        JSONObject json = new JSONObject();
        try {
            json.put("si", instance.bidRound);
            Message message = new Message();
            message.obj = json;
            message.what = 19;
            activeDialog.sendMessage(message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static int SEAT_RIGHT = 1;
    public static int SEAT_TOP = 2;
    public static int SEAT_LEFT = 3;
    /**
     * If hands are already shown, task 7 runs after 1 s. Otherwise, cards are dealt, the next seat
     * is stored in bidRound, and task 8 runs after 1 s. If handler is null, nothing is scheduled
     * in either case.
     */
    public static void advanceTurn(Playing29Card i) {
        if (i.handsShown) {
            Handler handler = i.handler;
            if (handler != null) {
                handler.postDelayed(new PlayingTask(i,7), 1000L);
            }
        } else {
            i.animateDealCards(300);
            // next seat in turn order: 0 -> 1 -> 2 -> 3 -> 0
            int t = i.currentSeat;
            if (t == SEAT_RIGHT) {
                i.bidRound = SEAT_TOP;
            } else if (t == SEAT_LEFT) {
                i.bidRound = 0;
            } else if (t == 0) {
                i.bidRound = SEAT_RIGHT;
            } else if (t == SEAT_TOP) {
                i.bidRound = SEAT_LEFT;
            }
            if (i.handler != null) {
                i.handler.postWithDelay(new PlayingTask(i,8), 1000L);
            }
        }
    }

    /**
     * Writes the played ranks as labels joined by "-". Codes 1..8 map to J, 9, A, 10, K, Q, 8 and
     * 7. Any other value is written as it stands. An empty list shows "--".
     */
    public static void showPlayedCards(ReviewManager r, TextView tv) {
        tv.setText("");
        // getRankList is called again on every pass and for every element, so the list it returns
        // has to stay the same throughout the loop.
        for (int i = 0; i < r.getRankList(getPlayedRanks()).size(); i++) {
            String str = (String) r.getRankList(getPlayedRanks()).get(i);
            if (str.contentEquals("1")) {
                tv.setText(tv.getText() + "J-");
            } else if (str.contentEquals("2")) {
                tv.setText(tv.getText() + "9-");
            } else if (str.contentEquals("3")) {
                tv.setText(tv.getText() + "A-");
            } else if (str.contentEquals("4")) {
                tv.setText(tv.getText() + "10-");
            } else if (str.contentEquals("5")) {
                tv.setText(tv.getText() + "k-");
            } else if (str.contentEquals("6")) {
                tv.setText(tv.getText() + "Q-");
            } else if (str.contentEquals("7")) {
                tv.setText(tv.getText() + "8-");
            } else if (str.contentEquals("8")) {
                tv.setText(tv.getText() + "7-");
            } else {
                tv.setText(tv.getText() + str + "-");
            }
        }
        String temStr = tv.getText().toString();
        int sLen = temStr.length();
        // Removes the trailing "-". For example, "J-A-" becomes "J-A".
        if (sLen > 0) {
            tv.setText(temStr.substring(0, sLen - 1));
        } else {
            tv.setText("--");
        }
    }

    /**
     * Resets the card's tint and tag. When doubleAllowed is set, trump-suit cards are tinted green
     * and tagged "GREEN", and other code can detect them by that tag.
     */
    public final void refreshCard(CardView v) {
        v.clearColor();
        v.setTag(null);
        if (doubleAllowed && v.getSuit().equals(GamePreferences.getTrumpSuit()) ) {
            PorterDuff.Mode mode = PorterDuff.Mode.MULTIPLY;
            v.setBitmapColor(CardColor.Green);
            v.setTag("GREEN");
        }
    }



}
