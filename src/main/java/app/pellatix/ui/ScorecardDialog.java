package app.pellatix.ui;

import Playing29.Playing29Card;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorlario.pellatix.R;

import app.achievement.GameUtils;
import app.cards.PlayerData;
import app.pellatix.billing.ReviewManager;
import score.RoundScore;

/**
 * The 29 table's scorecard: one page per finished round of Playing29Card.adItems, with each seat's
 * name, bid, points taken and coins won or lost. It shows itself at the end of the constructor;
 * the callers then add the winner tags and the exit, continue or close buttons they need.
 */
public final class ScorecardDialog extends Dialog {
    public final Activity activity;
    public final String rateUsTag = "Scorecard29";
    /** Last accepted tap on the dialog's buttons, for their debounce. */
    public long timestamp;
    /** The pulse of the reward button; stopRewardAnimation() cancels it. */
    public AnimatorSet animatorSet;
    /** The reward dialog opened over the scorecard, dismissed before a new one is made. */
    public Dialog callback;
    public ReviewManager adHelper;
    /** Index in adItems of the round on show. */
    public int currentRound;

    public ScorecardDialog(Playing29Card game) {
        super(game, R.style.Theme_Transparent);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.scorecard_29);
        // Back and outside taps do not close the dialog; only the buttons the callers add do.
        setCancelable(false);
        getWindow().getAttributes().windowAnimations = R.style.FadeAnimation;
        this.activity = game;

        // Rows are in seat order: bottom (the user), right, top, left.
        int[] nameIds = {R.id.s29_sc_tv_name_bottom, R.id.s29_sc_tv_name_right, R.id.s29_sc_tv_name_top, R.id.s29_sc_tv_name_left};
        // cacheMap must hold a PlayerData for seats 0 to 3, or the cast or getName() throws.
        for (int seat = 0; seat < 4; seat++) {
            ((TextView) findViewById(nameIds[seat])).setText(((PlayerData) GameUtils.cacheMap.get(seat)).getName());
        }
        findViewById(R.id.btnPriviousRound).setOnClickListener(new DecrementClickListener(this));
        findViewById(R.id.btnNextRound).setOnClickListener(new IncrementClickListener(this));
        // Opens on the latest round. When adItems is empty, showRound changes nothing and the
        // round texts keep the layout's values.
        showRound(Playing29Card.adItems.size() - 1);

        // A finishing table's window may already be gone, and show() on it can throw.
        if (!game.isFinishing() && !isShowing()) {
            // The dialog takes the table's immersive flags before it
            // takes focus, so the system bars stay hidden.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            show();
            // The decor view exists only after show(), so the table's flags are copied here.
            getWindow().getDecorView().setSystemUiVisibility(game.getWindow().getDecorView().getSystemUiVisibility());
            // Focus is given back once the flags are in place, so the dialog receives key input
            // such as back.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    /**
     * Shows the round at that index of adItems; an index outside the list changes nothing.
     */
    public final void showRound(int round) {
        // This guard also covers Previous and Next taps at either end of the list.
        if (round < 0 || round >= Playing29Card.adItems.size()) {
            return;
        }
        this.currentRound = round;
        RoundScore score = (RoundScore) Playing29Card.adItems.get(round);
        ((TextView) findViewById(R.id.s29_sc_tv_round)).setText("ROUND " + (round + 1));
        int[] bidIds = {R.id.s29_sc_tv_bid_bottom, R.id.s29_sc_tv_bid_right, R.id.s29_sc_tv_bid_top, R.id.s29_sc_tv_bid_left};
        int[] pointIds = {R.id.s29_sc_tv_points_bottom, R.id.s29_sc_tv_points_right, R.id.s29_sc_tv_points_top, R.id.s29_sc_tv_points_left};
        int[] coinIds = {R.id.s29_sc_tv_coins_bottom, R.id.s29_sc_tv_coins_right, R.id.s29_sc_tv_coins_top, R.id.s29_sc_tv_coins_left};
        for (int seat = 0; seat < 4; seat++) {
            // Only the bidder has a bid; the others show a dash.
            ((TextView) findViewById(bidIds[seat])).setText(score.bids[seat] > 0 ? String.valueOf(score.bids[seat]) : "-");
            ((TextView) findViewById(pointIds[seat])).setText(String.valueOf(score.points[seat]));
            // Bottom and top are the user's team; the winning team's seats are paid, the others
            // lost their stake.
            boolean userTeam = seat == 0 || seat == Playing29Card.SEAT_TOP;
            // A seat shows + when its team won. For example, with userWon false, bottom and top
            // show - while right and left show +.
            String sign = userTeam == score.userWon ? "+" : "-";
            ((TextView) findViewById(coinIds[seat])).setText(sign + GameUtils.abbreviateAmount(score.coins[seat]));
        }
        // Previous is disabled on the first round and Next on the last; when there is a single
        // round, both are disabled.
        findViewById(R.id.btnPriviousRound).setEnabled(round > 0);
        findViewById(R.id.btnNextRound).setEnabled(round < Playing29Card.adItems.size() - 1);
    }

    /**
     * Scales a design size to the screen the way the 29 table does.
     */
    public static int scaleDp(int value) {
        return Playing29Card.scaleSize(value);
    }

    /**
     * Stops the reward button's pulse, if one runs.
     */
    public static void stopRewardAnimation(ScorecardDialog dialog) {
        // The null check makes repeated calls do nothing. Setting null after the cancel records
        // that no pulse is running.
        if (dialog.animatorSet != null) {
            dialog.animatorSet.cancel();
            dialog.animatorSet = null;
        }
    }
}
