package app.popup;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import animation.CoinLabelBuilder;
import app.achievement.GameUtils;
import app.achievement.PrefKeys;
import app.pellatix.ui.RoundCountDownTimer;
import app.pellatix.ui.UiTaskRunner;
import scaling.ScaleUtil;
import utility.GamePreferences;

/**
 * The free-coins list: ten reward tiers claimed one after another, each for a rewarded ad. The
 * dialog opens after an ad was watched for tier mode, and pays that tier at once; the next tier is
 * then claimed from its row (RewardTierClickListener). The first claim opens a three-hour window
 * for the ten tiers; once all ten are claimed the list shows the time left, and when the window
 * ends the tiers start over.
 */
public final class FreeCoinsDialog extends Dialog {
    /**
     * Reward per tier, in claim order. A value below 10 is paid in diamonds (tiers 2 and 7), any
     * other in coins. coinStackIcons holds the matching artwork.
     */
    public static final int[] coinAmounts = {100, 200, 1, 300, 500, 750, 1000, 2, 1500, 2000};
    /**
     * Same order and length as coinAmounts: entry i is the picture for tier i, so both arrays
     * change together.
     */
    public final int[] coinStackIcons = {
            R.drawable.iv_coin_stack_1,
            R.drawable.iv_coin_stack_2,
            R.drawable.iv_diam_stack_1,
            R.drawable.iv_coin_stack_3,
            R.drawable.iv_coin_stack_4,
            R.drawable.iv_coin_stack_5,
            R.drawable.iv_coin_stack_6,
            R.drawable.iv_diam_stack_2,
            R.drawable.iv_coin_stack_7,
            R.drawable.iv_coin_stack_8
    };
    /** Three hours, the window that the first claim opens for the ten tiers. */
    public static final long COOLDOWN_MILLIS = 10800000L;

    public final HomeScreen activity;
    /** The tier being claimed: set before its ad is shown and paid by claimFreeCoins. */
    public int mode;
    /** Time of the last accepted tap; taps within a second of it are ignored. */
    public long lastTick = 0L;
    public CountDownTimer timer;
    public RecyclerView recyclerView;

    public FreeCoinsDialog(HomeScreen activity, int mode) {
        super(activity, R.style.Theme_Transparent);
        // 1 is Window.FEATURE_NO_TITLE; it has to be requested before setContentView.
        requestWindowFeature(1);
        setContentView(R.layout.popup_free_coins);
        setCancelable(false);
        getWindow().getAttributes().windowAnimations = R.style.ScalePopupAnimation;
        this.activity = activity;
        this.mode = mode;

        FrameLayout.LayoutParams mainParams = (FrameLayout.LayoutParams) findViewById(R.id.fc_frm_main).getLayoutParams();
        mainParams.height = scaledHeight(300);
        // Width keeps a 600:300 aspect, twice the scaled height.
        mainParams.width = mainParams.height * 600 / 300;
        FrameLayout.LayoutParams closeParams = (FrameLayout.LayoutParams) findViewById(R.id.fc_iv_close).getLayoutParams();
        closeParams.width = closeParams.height = scaledHeight(50);
        ((TextView) findViewById(R.id.fc_tv_coin_value)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledHeight(14));
        ((TextView) findViewById(R.id.fc_tv_coin_value)).setTypeface(GamePreferences.boldTypeface);
        ((TextView) findViewById(R.id.fc_tv_diam_value)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledHeight(14));
        ((TextView) findViewById(R.id.fc_tv_diam_value)).setTypeface(GamePreferences.boldTypeface);
        ((TextView) findViewById(R.id.tv_timer)).setTypeface(GamePreferences.boldTypeface);
        ((TextView) findViewById(R.id.tv_reset)).setTypeface(GamePreferences.boldTypeface);

        recyclerView = findViewById(R.id.fc_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new MixedItemAdapter(this));
        findViewById(R.id.fc_iv_close).setOnClickListener(new TimedDismissClickListener(this));

        updateCoinLabels();
        // Not shown over a finishing activity or a second time; the payout below runs either way.
        if (!activity.isFinishing() && !isShowing()) {
            // The activity's immersive flags are copied before focus is
            // taken, so the system bars stay hidden.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            show();
            getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        // The ad for this tier has been watched: it is paid now. A tier that is already claimed
        // (or locked) pays nothing.
        if (mode == GamePreferences.getFreeCoinsCount() && mode < coinAmounts.length) {
            // Example: with a stored count of 3, mode 3 pays coinAmounts[3], 300 coins; mode 2
            // only refreshes.
            claimFreeCoins(this, coinAmounts[mode]);
        } else {
            updateState();
        }
    }

    /** Scales a design size to the screen height. */
    public static int scaledHeight(int value) {
        return ScaleUtil.scaleInt(GameUtils.instance, 2.0f, GamePreferences.getScreenHeight() * value);
    }

    /**
     * Pays the tier saved in dialog.mode: amount coins, or amount diamonds when below 10. The next
     * tier opens. The first claim stores the end of the three-hour window (as HomeScreen's
     * updateFreeCoinsTimer reads it); the tenth counts one finished free-coins streak.
     */
    public static void claimFreeCoins(FreeCoinsDialog dialog, int amount) {
        x4_2.f(dialog.activity).r(x4_2.k);
        // Below 10 means diamonds: tier 2 pays 1 diamond, tier 7 pays 2.
        boolean isCoins = amount >= 10;
        if (isCoins) {
            GamePreferences.setCoins(GamePreferences.getCoins() + amount);
        } else {
            GamePreferences.setDiamonds(GamePreferences.getDiamonds() + amount);
        }
        // The count is set to mode + 1, not incremented from the stored value.
        GamePreferences.setFreeCoinsCount(dialog.mode + 1);
        // The window end is written only when none is stored, so later claims never push it back.
        if (GamePreferences.getFreeCoinsTime().isEmpty()) {
            Calendar windowEnd = Calendar.getInstance();
            windowEnd.setTimeInMillis(windowEnd.getTimeInMillis() + COOLDOWN_MILLIS);
            // Locale.ENGLISH keeps the digits Latin whatever the device locale.
            GamePreferences.setFreeCoinsTime(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH).format(windowEnd.getTime()));
        }
        // Reached on the tenth claim, when mode 9 stores a count of 10.
        if (GamePreferences.getFreeCoinsCount() >= 10) {
            GamePreferences.editor.putInt(PrefKeys.FREE_COIN_STREAK_PROGRESS, GamePreferences.prefs.getInt(PrefKeys.FREE_COIN_STREAK_PROGRESS, 0) + 1);
            // apply writes to disk in the background; the new value is readable at once.
            GamePreferences.editor.apply();
        }
        dialog.activity.updateHeaderStats();
        // The home screen reads the stored window end, so it is refreshed after the time was
        // written above.
        dialog.activity.updateFreeCoinsTimer();
        dialog.updateState();
        dialog.activity.runOnUiThread(new UiTaskRunner(dialog, 9));

        // The paid amount flies up to its balance; the labels are refreshed when it lands.
        TextView anchor = dialog.findViewById(isCoins ? R.id.fc_tv_coin_value : R.id.fc_tv_diam_value);
        CoinLabelBuilder builder = new CoinLabelBuilder(dialog.activity, true);
        LinearLayout label = builder.buildLabel(amount, anchor);
        ((FrameLayout) dialog.findViewById(R.id.fc_frm_main)).addView(label);
        // The target total is read after the payment is stored, so the label counts up to the new
        // balance.
        builder.animateLabel(isCoins ? GamePreferences.getCoins() : GamePreferences.getDiamonds(), new DelegatingTask(dialog, 0));
    }

    /** Shows the stored coin and diamond balances. */
    public final void updateCoinLabels() {
        ((TextView) findViewById(R.id.fc_tv_coin_value)).setText(GameUtils.formatAmount(GamePreferences.getCoins(), true));
        ((TextView) findViewById(R.id.fc_tv_diam_value)).setText(GameUtils.formatAmount(GamePreferences.getDiamonds(), true));
    }

    /**
     * With all ten tiers claimed, shows the time left until they start over (RoundCountDownTimer
     * mode 1 restarts them when it ends); otherwise hides the countdown.
     */
    public final void updateState() {
        updateCoinLabels();
        // The old countdown is stopped first, so repeated refreshes never leave two timers
        // running.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        long timeLeft = GameUtils.getRemainingMillis(GamePreferences.getFreeCoinsTime());
        // A stored end more than three hours ahead shows no countdown, nor does one already
        // passed.
        if (GamePreferences.getFreeCoinsCount() >= 10 && timeLeft > 0 && timeLeft <= COOLDOWN_MILLIS) {
            findViewById(R.id.tv_timer).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_reset).setVisibility(View.VISIBLE);
            timer = new RoundCountDownTimer(this, timeLeft, 1).start();
        } else {
            findViewById(R.id.tv_timer).setVisibility(View.GONE);
            findViewById(R.id.tv_reset).setVisibility(View.GONE);
        }
    }
}
