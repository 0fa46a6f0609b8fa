/*
 * Runs the game's lobby screen. It sizes the lobby layout from the screen dimensions and keeps the
 * header (level, coins, diamonds and badge counts) in step with values stored in GamePreferences.
 * It routes taps to stores, dialogs, other activities and game launches. onCreate does the
 * one-time setup: first-run migration, the update check, the daily alarms and the daily bonus
 * check. onResume refreshes state and opens whatever dialogs the static pending flags ask for,
 * clearing each flag as it goes. animateGameSelection turns a tapped tile into the room panel with
 * its bet seek bar, and the static launch methods check the balance before starting a game,
 * falling back to showInsufficientCoinsDialog.
 */
package com.dorlario.pellatix;

import Playing29.Playing29Card;

import app.core.AdManager;
import app.core.RewardedInterstitialState;
import app.core.ChainedCallback;
import app.core.GameTaskHandler;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.m_2;

import animation.CoinLabelBuilder;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.ads.x4_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.protobuf.m4_2;
import com.makeramen.roundedimageview.RoundedImageView;

import app.pellatix.ui.AdCountdownTimer;
import app.pellatix.ui.AdListener2;
import app.pellatix.ui.GameActionTask;
import app.pellatix.ui.ImmersiveModeListener;
import app.pellatix.ui.RoundCountDownTimer;
import app.pellatix.ui.UiTaskRunner;
import app.pellatix.ui.ViewHelpers;

import app.popup.ClaimDismissListener;
import app.popup.AlertPopup;
import app.popup.ClaimCloseClickListener;
import app.popup.CloseAndNotifyClick;
import app.popup.CloseDialogClickListener;
import app.popup.ConfirmClickListener;
import app.popup.DailyBonusDialog;
import app.popup.DialogCloseListener;
import app.popup.DismissClickListener;
import app.popup.DismissClickListener2;
import app.popup.DismissDebounceListener;
import app.popup.DismissListener2;
import app.popup.EventPopupDialog;
import app.popup.FreeCoinsDialog;
import app.popup.GetExtraCoinsDialog;
import app.popup.HomeSwipePopup;
import app.popup.LevelUpDialog;
import app.popup.MenuDialog;
import app.popup.OkClickListener;
import app.popup.PromoDialog;
import app.popup.RewardAdDialog;
import app.popup.ThemeDialog;
import app.popup.TimedClickListener;
import app.popup.UiActionTask;
import app.popup.WinLossDialog;

import app.ui.BetClickListener;
import app.ui.BootValueSeekListener;
import app.ui.SaveSettingsListener;
import app.ui.BetSeekBarListener2;
import app.ui.DialogDismissListener;
import app.ui.HomeScreenRefresher;
import app.ui.EmptyClickListener;
import app.ui.EmptyClickListenerA;
import app.ui.HomeScreenSuccessListener;
import app.ui.GameSetupRadioListener;
import app.ui.HomeGiftStoreClickListener;
import app.ui.HomeMenuClickListener;
import app.ui.HomeMenuTapListener;
import app.ui.HomeMultiPlayerClickListener;
import app.ui.HomeRoomsClickListener;
import app.ui.HomeScreenAction;
import app.ui.HomeScreenAnimateClickListener;
import app.ui.HomeScreenCallback;
import app.ui.HomeScreenCallback2;
import app.ui.HomeScreenClickListener;
import app.ui.HomeScreenDelayedAction;
import app.ui.HomeScreenMiniGamesClickListener;
import app.ui.HomeScreenRoomsClickListener;
import app.ui.HomeScreenTask;
import app.ui.InAppUpdateListener;
import app.ui.LaunchGameTask;
import app.ui.DelayedGameStart;
import app.ui.NoOpClickListener4;
import app.ui.InterstitialAdListener;
import app.ui.RadioCheckListener;
import app.ui.ResetGameDialogListener;
import app.ui.FlyAnimatorListener;

import app.pellatix.billing.ServiceHelper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Objects;
import java.util.Random;

import app.achievement.AchievementCatalog;
import app.achievement.GameUtils;
import app.achievement.PrefKeys;
import app.achievement.SaveManager;

import me.grantland.widget.AutofitTextView;

import appupdate.RequestUpdateInfoTask;
import appupdate.UpdateManager;
import appupdate.UpdateManagerFactory;
import appupdate.UpdateModule;
import appupdate.UpdateServiceClient;

import updatecore.BoundServiceConnection;
import updatecore.Provider;
import updatecore.UpdateLogger;

import app.handler.ChildHolder;
import providers.LazyHolder;

import installerror.InstallException;

import handlers.FailureHandler;

import runnables.FirebaseTask;

import completions.CompleteListener;

import androidx.core.app.ActivityCompat;

import common.NoOpAction;

import actions.ClickCallback;

import app.moregame.MoreGamesDialog;

import scheduling.Scheduler;

import utility.GameNotification;
import utility.GamePreferences;
import utility.MyImageView;

import scaling.ScaleUtil;

/**
 * onCreate registers this activity as the click listener for the header and footer buttons, which
 * onClick then tells apart. The game tiles get their own listener objects instead.
 */
public class HomeScreen extends Activity implements View.OnClickListener {

    /**
     * Static, so it outlives the activity; onCreate replaces it with a new instance each time the
     * screen is created.
     */
    public static androidx.localbroadcastmanager.content.a_2 localBroadcastManager;
    public static final int[] coinValues = new int[]{100, 200, 500, 1000};
    public static final int[] diamondValues = {120, 240, 480, 900};
    // Flags for pending dialogs
    public static boolean pendingWinDialog = false;
    /**
     * onResume treats this the same as pendingWinDialog: either one, or GameUtils.isRoundOver,
     * opens the result dialog, and all three are cleared afterwards.
     */
    public static boolean pendingLoseDialog = false;
    /**
     * Written in onCreate from GamePreferences.isSlpEnabled() on every creation of the screen.
     */
    public static boolean hasRoundSpinner = false;
    /**
     * When true at onResume, it is cleared first and then the daily offer popup opens with
     * HomeScreenAction 4 as its callback.
     */
    public static boolean pendingOfferDialog = false;
    /**
     * onResume clears it and calls showRewardedAd(null), so no callback runs when the ad cannot be
     * shown.
     */
    public static boolean pendingRewardDialog = false; // Pending reward ad dialog flag
    /**
     * onResume clears it, then calls showFreeCoinsClaimDialog(false, ...), which still exits early
     * when offline or after ten claims.
     */
    public static boolean pendingFreeCoinsDialog = false; // Pending free coins dialog flag
    /**
     * Cleared in onResume before showDailyOfferDialog(null), so that popup's callbacks receive a
     * null SaveManager.
     */
    public static boolean pendingBonusDialog = false; // Pending bonus dialog flag
    // Predefined bet amounts for selection
    public static final long[] betAmounts = {
            100, 200, 300, 500, 600, 800, 1000, 1500, 1600, 1800,
            2000, 2500, 3000, 4000, 4500, 5000, 7000, 8000, 9000,
            10000, 15000, 20000, 22000, 25000, 30000, 40000, 45000,
            50000, 70000, 80000, 90000, 100000, 200000, 400000,
            500000, 1000000, 2000000, 3000000, 5000000, 10000000
    };
    /**
     * Holds the AlertPopup opened last, either the resume prompt or the exit prompt, so
     * onBackPressed can dismiss the old one before building a new exit prompt.
     */
    public AlertPopup confirmDialog; // Confirmation dialog instance
    /**
     * Shared by showBetDialog and onActivityResult. showBetDialog dismisses a still-showing one
     * before replacing it, while onActivityResult only overwrites the reference.
     */
    public LevelUpDialog rewardDialog; // Active reward dialog
    /**
     * Set to this in onCreate and cleared in restartIfProcessChanged. showCustomRoomDialog and
     * showRateDialog copy its system UI flags, so calling them while it is null throws.
     */
    public HomeScreen currentInstance; // Current HomeScreen instance
    /**
     * Created in onCreate. openLeaderboard reads its finished flag, and onActivityResult shows a
     * toast for request codes 1000 and 1004 when it is null.
     */
    public GameTaskHandler leaderboardHelper; // Helper for leaderboard
    /**
     * Used only to cancelAll() in onResume and onDestroy, so posted notifications are cleared
     * whenever the lobby comes back or closes.
     */
    public NotificationManager notificationManager; // Notification manager
    /**
     * The last popup built by showDailyOfferDialog; it is only stored here.
     */
    public HomeSwipePopup bonusPopup; // Bonus popup dialog instance
    /**
     * onClick checks this to ignore a second tap on the offer button while the first promo is
     * still showing.
     */
    public PromoDialog offerPopup; // Holder for promo offer popup
    /**
     * showThemeDialog dismisses a still-showing instance before it builds the next one.
     */
    public ThemeDialog themeDialog; // Theme selection dialog instance
    /**
     * Result of the latest showRateDialog call. onCreate reads it right after that call to skip
     * the event dialog when the rating prompt went up.
     */
    public boolean rateDialogShown; // Tracks if rate dialog is shown
    /**
     * Set by handleDailyReset whenever it opens a daily bonus dialog. onCreate then skips the
     * rating and event prompts so they do not stack on top of it.
     */
    public boolean dailyRewardPending; // Tracks if daily reward is pending
    /**
     * Stays null when onCreate ran offline, which also turns off the listener registration in
     * onRestart and the unregistration in onStop.
     */
    public UpdateManager appUpdateManager; // App update manager
    /**
     * Reset to betAmounts[0], which is 100, whenever the custom room dialog or the room panel
     * opens, matching the seek bar progress of 0 set at the same time.
     */
    public long selectedBet; // Selected bet amount
    /**
     * updateFreeCoinsTimer cancels the old countdown before starting another, and onDestroy and
     * restartIfProcessChanged cancel it on the way out.
     */
    public CountDownTimer freeCoinsTimer; // Timer for free coins claim
    /**
     * elapsedRealtime milliseconds of the last accepted tap; onClick ignores taps within 1000 ms
     * of it. The launch methods set it 3000 ms ahead, which blocks taps for about four seconds,
     * and animateGameSelection sets it to 0.
     */
    public long lastClickTime = 0;
    /**
     * Paused in onPause and releaseResources and resumed in onResume; releaseResources also drops
     * every queued message.
     */
    public final Scheduler refreshHandler = new Scheduler(this);
    /**
     * When it is showing at onResume, its state is refreshed and a UiTaskRunner is posted to its
     * activity's UI thread. claimFreeCoins dismisses it before asking for a new reward.
     */
    public FreeCoinsDialog popupHolder = null;
    public boolean isLoading = false;
    /**
     * A single instance for the activity's whole life, so the unregister in onStop removes exactly
     * the object registered in onCreate or onRestart.
     */
    public final InAppUpdateListener updateListener = new InAppUpdateListener(this);
    /**
     * Sent to the Ludo game as the TPlayer extra; animateGameSelection sets it to 4 when the Ludo
     * tile opens the room panel.
     */
    public int playerCount = 2;
    /**
     * The animated copy of the tapped tile; animateGameSelection creates a new one on each call
     * and adds it to frmMain.
     */
    public ImageView flyingImage = null;
    /**
     * Starts as 30 empty slots. layoutPlayRoomViews fills it with the card stack views, and
     * animateGameSelection reads indexes 0 to 2, so the layout step must run first.
     */
    public ImageView[] roomImages = new ImageView[30];

    /**
     * Shows a floating amount label next to the coin counter when b is true, or next to the
     * diamond counter when b is false. The label starts 20 scaled units to the right of that
     * counter and 40 scaled units above it, and its Y translation is animated toward the counter's
     * window y. FlyAnimatorListener is attached to the set with the label, b and the amount.
     */
    public static void animateRewardFlight(HomeScreen activity, long coinsAdded, boolean b) {
        x4_2.f(activity).r(x4_2.k);
        // getLocationInWindow fills the array with the counter's x and y in window pixels; those
        // numbers place the label inside frmMain.
        int[] camPIndxy = new int[2];
        if (b) {
            activity.findViewById(R.id.tvUserCoin).getLocationInWindow(camPIndxy);
        } else {
            activity.findViewById(R.id.tvUserDiamond).getLocationInWindow(camPIndxy);
        }

        int startX = camPIndxy[0];
        int startY = camPIndxy[1];

        // CoinLabelBuilder builds the label from the amount and the coin counter view, and the
        // label is attached to frmMain before it is positioned.
        LinearLayout amountLabel = new CoinLabelBuilder(activity, true).buildLabel(coinsAdded, (TextView) activity.findViewById(R.id.tvUserCoin));
        FrameLayout main = activity.findViewById(R.id.frmMain);
        main.addView(amountLabel);

        amountLabel.setX(scaleWidth(20) + startX);
        amountLabel.setY(startY - scaleToScreen(40));

        ObjectAnimator moveUp = ObjectAnimator.ofFloat(amountLabel, View.TRANSLATION_Y, startY);
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(amountLabel, View.ALPHA, 1f, 1f);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(moveUp, fadeOut);
        // The duration scales with the game speed setting: a getSpeed() of 0.75 gives (long)
        // 1500.0f, so the whole set runs for 1500 ms.
        set.setDuration((long) (GamePreferences.getSpeed() * 2000.0f));
        set.addListener(new FlyAnimatorListener(activity, amountLabel, b, coinsAdded));
        set.start();
    }

    /**
     * Static entry that starts the standard card game with a boot value. It queues LaunchGameTask
     * mode 0 only when no Playing activity is alive.
     */
    public static void launchPlayingGame(HomeScreen activity, long bootValue) {

        // GamePreferences.getCoins() is used everywhere in this class as the player's
        // coin balance (see updateHeaderStats). A boot value above the balance opens the top-up
        // flow instead of the game.
        if (bootValue > GamePreferences.getCoins()) {
            activity.showInsufficientCoinsDialog(bootValue);
            return;
        }
        // Setting lastClickTime 3000 ms into the future makes onClick's 1000 ms check reject taps
        // for about four seconds while the launch is queued.
        activity.lastClickTime = SystemClock.elapsedRealtime() + 3000;
        // Shows the overlay that onCreate gave a no-op click listener, so it absorbs the taps that
        // reach it while the launch is pending.
        activity.findViewById(R.id.hm_frm_enable_disable_view).setVisibility(View.VISIBLE);
        activity.lastClickTime = SystemClock.elapsedRealtime() + 3000;

        // A Playing instance that exists and is not finishing means a game is already running, so
        // the overlay is hidden again and nothing launches. postDelayed with 0 still defers the
        // task until the current click handling returns.
        if (Playing.instance == null || Playing.instance.isFinishing()) {
            new Handler().postDelayed(new LaunchGameTask(activity, bootValue, 0), 0);
        } else {
            activity.findViewById(R.id.hm_frm_enable_disable_view).setVisibility(View.GONE);
        }
    }

    /**
     * Same flow for the 29-card game, but the balance check uses four times the boot value. A boot
     * value of 500 needs 2000 coins, and the insufficient-coins dialog is asked about 2000, not
     * 500. The task itself still receives the plain boot value, with mode 1.
     */
    public static void launchPlaying29Game(HomeScreen activity, long bootValue) {
        long totalCost = bootValue * 4L;

        if (totalCost > GamePreferences.getCoins()) {
            activity.showInsufficientCoinsDialog(totalCost);
            return;
        }

        activity.lastClickTime = SystemClock.elapsedRealtime() + 3000;
        activity.findViewById(R.id.hm_frm_enable_disable_view).setVisibility(View.VISIBLE);
        activity.lastClickTime = SystemClock.elapsedRealtime() + 3000;

        // Launches only when Playing29Card.activeInstance is null or finishing.
        if (Playing29Card.activeInstance == null || Playing29Card.activeInstance.isFinishing()) {
            new Handler().postDelayed(new LaunchGameTask(activity, bootValue, 1), 0);
        } else {
            activity.findViewById(R.id.hm_frm_enable_disable_view).setVisibility(View.GONE);
        }
    }

    /**
     * Ludo launch: it checks the balance and returns silently while a PlayingLudo instance is
     * alive. Otherwise it starts PlayingLudo directly instead of going through LaunchGameTask.
     */
    public static void launchLudoGame(HomeScreen activity, long bootValue) {
        if (bootValue > GamePreferences.getCoins()) {
            activity.showInsufficientCoinsDialog(bootValue);
            return;
        }

        if (PlayingLudo.instance != null && !PlayingLudo.instance.isFinishing()) {
            return;
        }

        activity.findViewById(R.id.hm_frm_enable_disable_view).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.hm_frm_enable_disable_view).setVisibility(View.GONE);

        // Portrait is requested only on API 26 and above; onResume asks for sensor landscape again
        // when the lobby returns.
        if (Build.VERSION.SDK_INT >= 26) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }

        // BValue carries the boot value and TPlayer carries playerCount, which
        // animateGameSelection sets to 4 for the Ludo tile.
        Intent intent = new Intent(activity, PlayingLudo.class);
        intent.putExtra("BValue", bootValue);
        intent.putExtra("TPlayer", activity.playerCount);
        activity.startActivity(intent);
    }

    /**
     * Builds the continue-or-new-game prompt. The message names the saved game from the GameType
     * preference: GAME_TYPE_2 reads as 9 Card, and anything else, including the GAME_TYPE_1
     * default, reads as PELLATIX. Close runs a NoOpAction through a debounce listener, left
     * resumes through HomeScreenTask mode 1, and right starts over through ServiceHelper 29 with
     * the tapped game view.
     */
    public static void showResumeDialog(HomeScreen activity, View selectedGameView) {
        String titleAlert = activity.getResources().getString(R.string.titleAlert);
        String resumText = "Do you want to continue saved game \n(" +
                (GamePreferences.prefs.getInt("GameType", GameUtils.GAME_TYPE_1) == GameUtils.GAME_TYPE_2
                        ? "9 Card"
                        : "PELLATIX") +
                ") or start a new one?";
        // Empty button texts and -1 are passed here; the three buttons are made visible and
        // labelled right after.
        AlertPopup resumeDialog = new AlertPopup(activity, titleAlert, resumText, "", "", -1);
        NoOpAction onCloseClick = new NoOpAction(16);
        resumeDialog.findViewById(R.id.btnClose).setVisibility(View.VISIBLE);
        resumeDialog.findViewById(R.id.btnClose).setOnClickListener(
                new DismissDebounceListener(resumeDialog, onCloseClick)
        );
        String resumText2 = activity.getResources().getString(R.string.resumText);
        HomeScreenTask onResumeClick = new HomeScreenTask(activity, 1);
        resumeDialog.findViewById(R.id.btnleft).setVisibility(View.VISIBLE);
        ((TextView) resumeDialog.findViewById(R.id.btnleft)).setText(String.valueOf(resumText2));
        resumeDialog.findViewById(R.id.btnleft).setOnClickListener(
                new DialogCloseListener(resumeDialog, onResumeClick)
        );
        String newgameText = activity.getResources().getString(R.string.newgameTEXT);
        ServiceHelper onNewGameClick = new ServiceHelper(29, activity, selectedGameView);
        resumeDialog.findViewById(R.id.btnRight).setVisibility(View.VISIBLE);
        ((TextView) resumeDialog.findViewById(R.id.btnRight)).setText(String.valueOf(newgameText));
        resumeDialog.findViewById(R.id.btnRight).setOnClickListener(
                new DialogCloseListener(resumeDialog, onNewGameClick)
        );
        // Stored so onBackPressed can dismiss it before opening the exit prompt.
        activity.confirmDialog = resumeDialog;
    }

    /**
     * Loads a rewarded ad through the shared AdManager, with InterstitialAdListener mode 1
     * receiving the result. Offline, the listener's onFail runs at once and no load is tried. With
     * no AdManager set, nothing happens.
     */
    public static void refreshPurchases(HomeScreen activity) {
        AdManager adManager = GamePreferences.adManager;
        if (adManager != null) {
            InterstitialAdListener callback = new InterstitialAdListener(activity, 1);
            if (!GamePreferences.isNetworkAvailable(adManager.context)) {
                callback.onFail();
                return;
            }
            adManager.loadReward(new ChainedCallback(adManager, callback, 0));
        }
    }

    /**
     * Opens the level reward dialog, whose amount is the whole level times 100: a multiplier of
     * 7.6 gives 700. The collect button starts DelayedGameStart mode 1 and the double-collect
     * button mode 0, both with that amount.
     */
    public static void showBetDialog(HomeScreen activity) {
        if ((activity.rewardDialog != null && activity.rewardDialog.isShowing())) {
            activity.rewardDialog.dismiss();
        }
        // The cast binds to getMultiplier() before the multiplication, so the fraction is dropped
        // first; the int result is then widened to long.
        long currentLevel = (int) GamePreferences.getMultiplier() * 100;
        LevelUpDialog dialogBuilder = new LevelUpDialog(activity, true, currentLevel, 0, 4);
        dialogBuilder.setCollectListener(new DelayedGameStart(activity, currentLevel, 1));
        dialogBuilder.setCollect2xListener(new DelayedGameStart(activity, currentLevel, 0));
        activity.rewardDialog = dialogBuilder;

    }

    /**
     * Starts a fresh daily quest set. Every streak counter goes to 0 with both of its flags false.
     * Then five distinct indexes are drawn and saved under QUEST_SEQUENCE as a dash-joined string
     * such as 2-0-4-1-3, which updateHeaderStats splits again. streakKeys needs at least five
     * entries, because with fewer the later nextInt(0) call throws.
     */
    public static void shuffleSeatOrder() {

        for (String streakKey : AchievementCatalog.instance.streakKeys) {
            GamePreferences.setIntByKey(0, streakKey);
            // indexOf finds the first position of the key, so both flag arrays are written at the
            // same position as the streak key.
            int currentPosition = Arrays.asList(AchievementCatalog.instance.streakKeys).indexOf(streakKey);
            GamePreferences.editor.putBoolean(AchievementCatalog.instance.secondaryKeys[currentPosition], false);
            GamePreferences.editor.apply();

            currentPosition = Arrays.asList(AchievementCatalog.instance.streakKeys).indexOf(streakKey);
            GamePreferences.editor.putBoolean(AchievementCatalog.instance.secondaryStatKeys[currentPosition], false);
            GamePreferences.editor.apply();
        }

        ArrayList<Integer> numberList = new ArrayList<Integer>();
        for (int i = 0; i < AchievementCatalog.instance.streakKeys.length; i++) {
            numberList.add(i);
        }
        String seat = "";
        // Each draw picks a random slot among the indexes still left, so no index repeats in the
        // sequence.
        for (int i = 0; i < 5; i++) {
            int randomNumber = new Random().nextInt(numberList.size());
            if (i != 0) {
                seat += "-";
            }
            seat += (numberList.get(randomNumber));
            // get returns an Integer, so this calls remove(Object) and drops the drawn value, not
            // the element at position randomNumber.
            numberList.remove(numberList.get(randomNumber));
        }

        GamePreferences.editor.putString(PrefKeys.QUEST_SEQUENCE, seat);
        GamePreferences.editor.apply();
    }

    /**
     * Decodes new_slider_button on every call and returns it resized to width × height. Both seek
     * bars get their thumb from here as a square of 35 scaled units.
     */
    public static BitmapDrawable createScaledDrawable(Activity activity, int width, int height) {
        Bitmap original = BitmapFactory.decodeResource(activity.getResources(), R.drawable.new_slider_button);
        Bitmap scaled = Bitmap.createScaledBitmap(original, width, height, true);
        return new BitmapDrawable(activity.getResources(), scaled);
    }

    /**
     * The scale is based on screen height relative to GameUtils.instance.
     */
    public static int scaleWidth(int baseValue) {
        // The last argument is screen height times baseValue; for example, a base of 20 on a
        // 1080-pixel-tall screen passes 21600.
        return ScaleUtil.scaleRatio(GameUtils.instance, 1.0f, GamePreferences.getScreenHeight() * baseValue);
    }

    /**
     * Sizes against a fixed base of 719 through ScaleUtil. The results of both helpers are used
     * directly as pixel layout sizes and as text sizes in px.
     */
    public static int scaleToScreen(int baseValue) {
        return ScaleUtil.scaleFromBase(baseValue, 719);
    }

    /**
     * Builds and shows the custom room dialog. isPlayer preselects Rounds instead of Points, and
     * isBet preselects rb_4 instead of rb_1. These selections are made with performClick after the
     * listeners are attached, so they pass through the listeners like a tap. The play button saves
     * through SaveSettingsListener.
     */
    public final void showCustomRoomDialog(boolean isBet, boolean isPlayer) {
        final Dialog customRoom = new Dialog(HomeScreen.this, R.style.Theme_Transparent);
        customRoom.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customRoom.setContentView(R.layout.item_customroom);
        customRoom.setCancelable(true);
        customRoom.getWindow().getAttributes().windowAnimations = R.style.ScalePopupAnimation;

        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) customRoom.findViewById(R.id.frm_main).getLayoutParams();
        // Each box keeps its design ratio: the width is scaled and the height follows it. For
        // example, a width of 810 gives a height of 810 × 345 / 540 = 517 after integer division.
        layoutParams1.width = scaleToScreen(540);
        layoutParams1.height = (layoutParams1.width * 345) / 540;
        layoutParams1 = (FrameLayout.LayoutParams) customRoom.findViewById(R.id.frm_mainlayout).getLayoutParams();
        layoutParams1.width = scaleToScreen(500);
        layoutParams1.height = (layoutParams1.width * 320) / 500;
        layoutParams1 = (FrameLayout.LayoutParams) customRoom.findViewById(R.id.tv_title).getLayoutParams();
        layoutParams1.width = scaleToScreen(165);
        layoutParams1.height = (layoutParams1.width * 35) / 165;
        layoutParams1.topMargin = (layoutParams1.width * 12) / 165;
        ((TextView) customRoom.findViewById(R.id.tv_title)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(20));
        ((TextView) customRoom.findViewById(R.id.tv_title)).setTypeface(GamePreferences.boldTypeface);

        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) customRoom.findViewById(R.id.ll_centerLayout).getLayoutParams();
        layoutParams2.topMargin = (scaleToScreen(25));

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) customRoom.findViewById(R.id.iv_betValues_text).getLayoutParams();
        layoutParams3.width = scaleToScreen(70);
        layoutParams3.height = (layoutParams3.width * 22) / 70;
        ((TextView) customRoom.findViewById(R.id.iv_betValues_text)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(13));
        ((TextView) customRoom.findViewById(R.id.iv_betValues_text)).setTypeface(GamePreferences.boldTypeface);

        layoutParams3 = (LinearLayout.LayoutParams) customRoom.findViewById(R.id.tv_betValue).getLayoutParams();
        layoutParams3.width = scaleToScreen(121);
        layoutParams3.height = (layoutParams3.width * 30) / 121;
        ((TextView) customRoom.findViewById(R.id.tv_betValue)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToScreen(15));
        ((TextView) customRoom.findViewById(R.id.tv_betValue)).setTypeface(GamePreferences.boldTypeface);

        layoutParams3 = (LinearLayout.LayoutParams) customRoom.findViewById(R.id.cr_bootseek).getLayoutParams();
        layoutParams3.width = scaleToScreen(320);
        layoutParams3.height = (layoutParams3.width * 40) / 320;
        layoutParams3.bottomMargin = (layoutParams3.width * 20) / 320;


        SeekBar seekBar = customRoom.findViewById(R.id.cr_bootseek);

        // Padding on all four sides is 5/320 of the bar width; a bar 480 wide gets 7.
        int seekHeight = (layoutParams3.width * 5) / 320;
        seekBar.setPadding(seekHeight,
                seekHeight,
                seekHeight,
                seekHeight);
        seekBar.setThumb(createScaledDrawable(this, scaleToScreen(35), scaleToScreen(35)));

        // The radio button blocks below repeat the same sizing, reusing radioButton1 and
        // layoutParams11 for each view in turn.
        RadioButton radioButton1 = customRoom.findViewById(R.id.rb_Points);
        RadioGroup.LayoutParams layoutParams11 = (RadioGroup.LayoutParams) radioButton1.getLayoutParams();
        layoutParams11.width = scaleToScreen(214);
        layoutParams11.height = (layoutParams11.width * 33) / 214;

        radioButton1.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToScreen(17));
        radioButton1.setTypeface(GamePreferences.boldTypeface);

        radioButton1 = customRoom.findViewById(R.id.rb_Rounds);
        layoutParams11 = (RadioGroup.LayoutParams) radioButton1.getLayoutParams();
        layoutParams11.width = scaleToScreen(214);
        layoutParams11.height = (layoutParams11.width * 33) / 214;
        layoutParams11.rightMargin = (layoutParams11.width * 1) / 214;

        radioButton1.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToScreen(17));
        radioButton1.setTypeface(GamePreferences.boldTypeface);
        ((LinearLayout.LayoutParams) customRoom.findViewById(R.id.RG_selection).getLayoutParams()).topMargin = scaleWidth(5);

        radioButton1 = customRoom.findViewById(R.id.rb_1);
        layoutParams11 = (RadioGroup.LayoutParams) radioButton1.getLayoutParams();
        layoutParams11.width = (scaleToScreen(72));
        layoutParams11.height = (layoutParams11.width * 35) / 72;
        layoutParams11.setMargins(scaleToScreen(5), scaleToScreen(5), scaleToScreen(5), scaleToScreen(5));
        radioButton1.setPadding(scaleToScreen(25), 0, 0, 0);

        radioButton1.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToScreen(12));
        radioButton1.setTypeface(GamePreferences.boldTypeface);

        radioButton1 = customRoom.findViewById(R.id.rb_2);
        layoutParams11 = (RadioGroup.LayoutParams) radioButton1.getLayoutParams();
        layoutParams11.width = scaleToScreen(72);
        layoutParams11.height = (layoutParams11.width * 35) / 72;
        layoutParams11.setMargins(scaleToScreen(5), scaleToScreen(5), scaleToScreen(5), scaleToScreen(5));
        radioButton1.setPadding(scaleToScreen(25), 0, 0, 0);

        radioButton1.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToScreen(12));
        radioButton1.setTypeface(GamePreferences.boldTypeface);

        radioButton1 = customRoom.findViewById(R.id.rb_3);
        layoutParams11 = (RadioGroup.LayoutParams) radioButton1.getLayoutParams();
        layoutParams11.width = scaleToScreen(72);
        layoutParams11.height = (layoutParams11.width * 35) / 72;
        layoutParams11.setMargins(scaleToScreen(5), scaleToScreen(5), scaleToScreen(5), scaleToScreen(5));
        radioButton1.setPadding(scaleToScreen(25), 0, 0, 0);

        radioButton1.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToScreen(12));
        radioButton1.setTypeface(GamePreferences.boldTypeface);

        radioButton1 = customRoom.findViewById(R.id.rb_4);
        layoutParams11 = (RadioGroup.LayoutParams) radioButton1.getLayoutParams();
        layoutParams11.width = scaleToScreen(72);
        layoutParams11.height = (layoutParams11.width * 35) / 72;
        layoutParams11.setMargins(scaleToScreen(5), scaleToScreen(5), scaleToScreen(5), scaleToScreen(5));
        radioButton1.setPadding(scaleToScreen(25), 0, 0, 0);

        radioButton1.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToScreen(12));
        radioButton1.setTypeface(GamePreferences.boldTypeface);

        TextView playButton = customRoom.findViewById(R.id.playcustomroom);
        layoutParams3 = (LinearLayout.LayoutParams) playButton.getLayoutParams();
        layoutParams3.width = scaleToScreen(132);
        layoutParams3.height = (layoutParams3.width * 55) / 132;
        layoutParams3.bottomMargin = (layoutParams3.width * 15) / 132;
        playButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToScreen(12));
        playButton.setTypeface(GamePreferences.boldTypeface);

        // Sizes the grouping row and the close button and resets the grouping switch.
        rightGroupBottomLayout(customRoom);

        // Resets the custom room to 750 points, 5 rounds, Pellatix and the lowest bet before any
        // listener fires.
        GameUtils.targetPoint = 750;
        GameUtils.targetRound = 5;
        GameUtils.gameType = GameUtils.GAME_TYPE_1;
        ((RadioGroup) customRoom.findViewById(R.id.RG_GameType)).setOnCheckedChangeListener(new GameSetupRadioListener(this, customRoom));
        // Bet index 0 matches the progress of 0 set below. setMax uses length - 1 = 39, so each of
        // the 40 progress steps can index one entry of betAmounts.
        selectedBet = HomeScreen.betAmounts[0];

        ((SeekBar) customRoom.findViewById(R.id.cr_bootseek)).setProgress(0);
        ((SeekBar) customRoom.findViewById(R.id.cr_bootseek)).setMax(betAmounts.length - 1);
        ((TextView) customRoom.findViewById(R.id.tv_betValue)).setText(GameUtils.abbreviateAmount(selectedBet));
        ((SeekBar) customRoom.findViewById(R.id.cr_bootseek)).setOnSeekBarChangeListener(new BetSeekBarListener2(HomeScreen.this, customRoom));

        customRoom.findViewById(R.id.btn_popupClose).setOnClickListener(new DialogDismissListener(HomeScreen.this, customRoom));

        ((RadioGroup) customRoom.findViewById(R.id.RG_selection)).setOnCheckedChangeListener(new RadioCheckListener(this, 1));
        // RadioCheckListener mode 1 is attached just above, so this performClick reaches it:
        // Rounds when isPlayer is true, Points otherwise.
        if (isPlayer) {
            ((RadioButton) customRoom.findViewById(R.id.rb_Rounds)).performClick();
        } else {
            ((RadioButton) customRoom.findViewById(R.id.rb_Points)).performClick();
        }
        if (isBet) {
            ((RadioButton) customRoom.findViewById(R.id.rb_4)).performClick();
        } else {
            ((RadioButton) customRoom.findViewById(R.id.rb_1)).performClick();
        }

        ((TextView) customRoom.findViewById(R.id.playcustomroom)).setOnClickListener(new SaveSettingsListener(this, customRoom));

        // FLAG_NOT_FOCUSABLE is set before show() so the dialog does not take window focus while
        // it appears, which would bring the system bars back. The host's immersive UI flags are
        // then copied onto the dialog, and only after that is the flag cleared so the dialog can
        // take input.
        customRoom.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        customRoom.show();

        customRoom.getWindow().getDecorView().setSystemUiVisibility(currentInstance.getWindow().getDecorView().getSystemUiVisibility());
        customRoom.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        // Applied on currentInstance rather than this; after onCreate both refer to this activity.
        currentInstance.overridePendingTransition(R.anim.fadeout, 0);
    }

    /**
     * Sizes the custom room dialog's grouping row, its label, the grouping switch and the close
     * button, then turns the switch off and gives it a click listener that does nothing.
     */
    private void rightGroupBottomLayout(Dialog customRoom) {
        LinearLayout.LayoutParams layoutParams3;
        layoutParams3 = (LinearLayout.LayoutParams) customRoom.findViewById(R.id.ll_cr_grouping).getLayoutParams();
        // A negative scaled top margin pulls the row up into the space above it.
        layoutParams3.topMargin = (scaleWidth(-22));
        layoutParams3.bottomMargin = (scaleToScreen(5));

        TextView textView = (TextView) customRoom.findViewById(R.id.tv_cr_group_text);

        layoutParams3.rightMargin = (scaleToScreen(10));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToScreen(14));
        textView.setTypeface(GamePreferences.boldTypeface);

        layoutParams3 = (LinearLayout.LayoutParams) customRoom.findViewById(R.id.btn_cr_grouping).getLayoutParams();
        layoutParams3.width = scaleToScreen(103);
        layoutParams3.height = (layoutParams3.width * 32) / 103;

        FrameLayout.LayoutParams layoutParams39 = (FrameLayout.LayoutParams) customRoom.findViewById(R.id.btn_popupClose).getLayoutParams();
        layoutParams39.width = scaleToScreen(60);
        layoutParams39.height = (layoutParams39.width);
        // The close button is a square of 60 scaled units, and its top margin is a third of its
        // height.
        layoutParams39.topMargin = (layoutParams39.height * 20) / 60;

        ((SwitchCompat) customRoom.findViewById(R.id.btn_cr_grouping)).setChecked(false);
        ((SwitchCompat) customRoom.findViewById(R.id.btn_cr_grouping)).setOnClickListener(new EmptyClickListener());
    }

    /**
     * Rebuilds AchievementCatalog.instance before building the swipe bonus popup, so the popup and
     * later badge counts read a new catalog. The overlay is made visible. onClaimed is passed to
     * HomeScreenCallback2 mode 5 for the popup and mode 4 for its close button. A dismiss listener
     * wrapping HomeScreenAction 11 is set last.
     */
    public final void showDailyOfferDialog(SaveManager onClaimed) {
        AchievementCatalog.instance = null;
        AchievementCatalog.instance = new AchievementCatalog();
        findViewById(R.id.hm_frm_enable_disable_view).setVisibility(View.VISIBLE);
        HomeSwipePopup dbPopup = new HomeSwipePopup(this, new HomeScreenCallback2(this, onClaimed, 5));
        dbPopup.findViewById(R.id.hsa_iv_close_btn).setOnClickListener(new DismissClickListener(dbPopup,
                new HomeScreenCallback2(this, onClaimed, 4)));
        dbPopup.setOnDismissListener(new m_2(new HomeScreenAction(this, 11), 4));
        bonusPopup = dbPopup;
    }

    /**
     * Replaces any showing theme dialog with a new one; all four listener setters receive null.
     */
    public final void showThemeDialog() {
        if (this.themeDialog != null && this.themeDialog.isShowing()) {
            this.themeDialog.dismiss();
        }
        ThemeDialog tDialog = new ThemeDialog(this);
        tDialog.setFaceClaimListeners(null);
        tDialog.setTableClaimListeners(null);
        tDialog.setBackClaimListeners(null);
        tDialog.setCloseListener(null);
        this.themeDialog = tDialog;
    }

    /**
     * Restarts or clears the free coins cooldown and redraws the free coins button. The stored
     * time and the claim count are both reset when no time is stored, or when the remaining time
     * is zero or less or above 10,800,000 ms (three hours). The count going back to 0 makes all
     * ten claims available again. Otherwise a RoundCountDownTimer mode 3 runs for the remaining
     * time.
     */
    public final void updateFreeCoinsTimer() {
        if (GamePreferences.getFreeCoinsTime().equals("") || GamePreferences.getFreeCoinsTime().isEmpty()) {
            GamePreferences.setFreeCoinsTime("");
            GamePreferences.setFreeCoinsCount(0);
        } else {
            long timeLeft = GameUtils.getRemainingMillis(GamePreferences.getFreeCoinsTime());
            if (timeLeft <= 0 || timeLeft > 10800000) {
                GamePreferences.setFreeCoinsTime("");
                GamePreferences.setFreeCoinsCount(0);
            } else {
                // Cancelled first, so a resume while a countdown is running does not leave two
                // timers going.
                if (freeCoinsTimer != null) freeCoinsTimer.cancel();
                freeCoinsTimer = new RoundCountDownTimer(this, timeLeft, 3).start();

            }
        }


        // A count of 10 or more means the cooldown stage, where only the timer shows. Below 10 the
        // counter reads count + 1 out of 10, so 3 claims show 4/10. The next amount comes from
        // FreeCoinsDialog.coinAmounts[count], so that table needs at least ten entries.
        int pos = GamePreferences.getFreeCoinsCount();

        if (pos >= 10) {
            findViewById(R.id.tv_FreeCoins_counter).setVisibility(View.GONE);
            findViewById(R.id.hm_fc_lin_coin_value).setVisibility(View.GONE);
            findViewById(R.id.tv_timer).setVisibility(View.VISIBLE);
            ViewHelpers.setTextFromResource(this, R.string._TextFreeCoins, (TextView) findViewById(R.id.tv_FreeCoins));
        } else {
            findViewById(R.id.tv_FreeCoins_counter).setVisibility(View.VISIBLE);
            findViewById(R.id.hm_fc_lin_coin_value).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_timer).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tv_FreeCoins_counter)).setText((GamePreferences.getFreeCoinsCount() + 1) + "/10");
            ((TextView) findViewById(R.id.tv_FreeCoins)).setText(getResources().getString(R.string._TextCollectUPPER));
            int freeCoin = FreeCoinsDialog.coinAmounts[GamePreferences.getFreeCoinsCount()];

            // Amounts below 10 are shown with the diamond icon and larger ones with the coin icon;
            // the text is the same formatted amount in both cases.
            if (freeCoin < 10) {
                findViewById(R.id.iv_coin_freeCoins).setVisibility(View.GONE);
                findViewById(R.id.iv_diam_freeCoins).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tv_FreeCoins_value)).setText(GameUtils.formatAmount(freeCoin, true));
            } else {
                findViewById(R.id.iv_coin_freeCoins).setVisibility(View.VISIBLE);
                findViewById(R.id.iv_diam_freeCoins).setVisibility(View.GONE);
                ((TextView) findViewById(R.id.tv_FreeCoins_value)).setText(GameUtils.formatAmount(freeCoin, true));
            }
        }
    }

    /**
     * Encodes the bundled default user image as PNG, then as Base64 with DEFAULT flags, which
     * include line breaks. It stores the text through setSoundEnabledAndName with true and records
     * iv_default_user through setScavengerName. onCreate falls back to this whenever the stored
     * image cannot be used.
     */
    public final void saveDefaultAvatar() {

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Bitmap avator = BitmapFactory.decodeResource(getResources(), R.drawable.iv_default_user);

        // PNG is lossless, so the quality argument of 100 does not change the bytes.
        avator.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        String imageStringDefault = Base64.encodeToString(byteArray, Base64.DEFAULT);
        GamePreferences.setSoundEnabledAndName(imageStringDefault, true);
        GamePreferences.setScavengerName("iv_default_user");

    }

    /**
     * Lays out the hidden room panel: the bet seek bar, the grouping row, the boot value labels,
     * the player count radios, the card stacks and the back and play buttons. It ends by lifting
     * all 30 stack images by scaleWidth(-400) at once, so animateGameSelection can drop them into
     * view. Layout params are edited in place, which takes effect when this runs from onCreate
     * before the first layout pass.
     */
    public final void layoutPlayRoomViews() {
        findViewById(R.id.frmRoomsMain).setVisibility(View.GONE);
        SeekBar seekBar = findViewById(R.id.bootseek);
        seekBar.setProgress(0);
        seekBar.clearAnimation();

        ((LinearLayout.LayoutParams) findViewById(R.id.llbtn).getLayoutParams()).width = scaleToScreen(200);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) findViewById(R.id.bootseek).getLayoutParams();
        layoutParams3.width = scaleToScreen(320);
        layoutParams3.height = (layoutParams3.width * 50) / 320;

        seekBar = findViewById(R.id.bootseek);

        // Seek bar padding here is 8/320 of the width, larger than the custom room's 5/320; a bar
        // 480 wide gets 12.
        int seekHeight = (layoutParams3.width * 8) / 320;
        seekBar.setPadding(seekHeight,
                seekHeight,
                seekHeight,
                seekHeight);
        seekBar.setThumb(createScaledDrawable(this, scaleToScreen(35), scaleToScreen(35)));

        int imgSize = scaleToScreen(10);
        layoutParams3 = (LinearLayout.LayoutParams) findViewById(R.id.ll_grouping).getLayoutParams();
        layoutParams3.setMargins(imgSize, imgSize, imgSize, imgSize);

        TextView textView = (TextView) findViewById(R.id.tv_group_text);

        ((LinearLayout.LayoutParams) textView.getLayoutParams()).rightMargin = (scaleToScreen(10));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToScreen(12));
        textView.setTypeface(GamePreferences.boldTypeface);

        layoutParams3 = (LinearLayout.LayoutParams) findViewById(R.id.btn_grouping).getLayoutParams();
        layoutParams3.width = scaleToScreen(103);
        layoutParams3.height = (layoutParams3.width * 32) / 103;

        layoutParams3 = (LinearLayout.LayoutParams) findViewById(R.id.tv_bootvalue).getLayoutParams();
        layoutParams3.width = (scaleToScreen(75));
        layoutParams3.height = (layoutParams3.width * 20) / 75;
        layoutParams3.topMargin = (layoutParams3.width * 30) / 75;
        ((TextView) findViewById(R.id.tv_bootvalue)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(13));
        ((TextView) findViewById(R.id.tv_bootvalue)).setTypeface(GamePreferences.boldTypeface);

        layoutParams3 = (LinearLayout.LayoutParams) findViewById(R.id.tvbootvalue).getLayoutParams();
        layoutParams3.width = (scaleToScreen(134));
        layoutParams3.height = (layoutParams3.width * 34) / 134;

        imgSize = scaleToScreen(5);
        layoutParams3 = (LinearLayout.LayoutParams) findViewById(R.id.ll_players).getLayoutParams();
        layoutParams3.setMargins(imgSize, imgSize, imgSize, imgSize);

        ((TextView) findViewById(R.id.txtPlayers)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(20));
        ((TextView) findViewById(R.id.txtPlayers)).setTypeface(GamePreferences.boldTypeface);

        RadioGroup.LayoutParams layoutParams11 = (RadioGroup.LayoutParams) findViewById(R.id.rb_p1).getLayoutParams();
        layoutParams11.width = (scaleToScreen(76));
        layoutParams11.height = (layoutParams11.width * 37) / 76;
        layoutParams11.setMargins(scaleToScreen(5), scaleToScreen(5), scaleToScreen(5), scaleToScreen(5));
        findViewById(R.id.rb_p1).setPadding(scaleToScreen(25), 0, 0, 0);

        ((RadioButton) findViewById(R.id.rb_p1)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToScreen(12));
        ((RadioButton) findViewById(R.id.rb_p1)).setTypeface(GamePreferences.boldTypeface);

        layoutParams11 = (RadioGroup.LayoutParams) findViewById(R.id.rb_p2).getLayoutParams();
        layoutParams11.width = scaleToScreen(76);
        layoutParams11.height = (layoutParams11.width * 37) / 76;
        layoutParams11.setMargins(scaleToScreen(5), scaleToScreen(5), scaleToScreen(5), scaleToScreen(5));
        findViewById(R.id.rb_p2).setPadding(scaleToScreen(25), 0, 0, 0);

        ((RadioButton) findViewById(R.id.rb_p2)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToScreen(12));
        ((RadioButton) findViewById(R.id.rb_p2)).setTypeface(GamePreferences.boldTypeface);
        ((RadioGroup) findViewById(R.id.RG_Pselection)).setOnCheckedChangeListener(null);
        ((RadioButton) findViewById(R.id.rb_p2)).performClick();
        ((RadioGroup) findViewById(R.id.RG_Pselection)).setOnCheckedChangeListener(new RadioCheckListener(this, 0));

        // All card images share one size: 48 scaled units wide and scaleWidth(32) tall.
        int screenWidth = scaleToScreen(48);
        int screenHeightWoodline = scaleWidth(32);

        // Offsets are in a 32-unit design space: topMargin = offset × height / 32. With a height
        // of 48, the -20 entry becomes -30 px. Each card in a stack sits 6 units higher than the
        // one before.
        int[] yrow5 = new int[]{-20, -26, -32, -38, -44};
        ImageView[] cards5 = {findViewById(R.id.iv1), findViewById(R.id.iv2), findViewById(R.id.iv3), findViewById(R.id.iv4), findViewById(R.id.iv5)};
        for (int i = 0; i < cards5.length; i++) {
            FrameLayout.LayoutParams layoutParams23 = (FrameLayout.LayoutParams) cards5[i].getLayoutParams();
            layoutParams23.width = screenWidth;
            layoutParams23.height = screenHeightWoodline;
            layoutParams23.rightMargin = scaleToScreen(60);
            layoutParams23.topMargin = (yrow5[i] * screenHeightWoodline) / 32;
        }

        int[] yrow4 = new int[]{-20, -26, -32, -38};
        ImageView[] cards4 = {findViewById(R.id.iv6), findViewById(R.id.iv7), findViewById(R.id.iv8), findViewById(R.id.iv9)};
        for (int i = 0; i < cards4.length; i++) {
            FrameLayout.LayoutParams layoutParams23 = (FrameLayout.LayoutParams) cards4[i].getLayoutParams();
            layoutParams23.width = screenWidth;
            layoutParams23.height = screenHeightWoodline;
            layoutParams23.rightMargin = scaleToScreen(20);
            layoutParams23.topMargin = (yrow4[i] * screenHeightWoodline) / 32;
        }

        int[] yrow3a = new int[]{0, -6, -12, -18, -24};
        ImageView[] cards3a = {findViewById(R.id.iv10), findViewById(R.id.iv11), findViewById(R.id.iv12), findViewById(R.id.iv13), findViewById(R.id.iv14)};
        for (int i = 0; i < cards3a.length; i++) {
            FrameLayout.LayoutParams layoutParams23 = (FrameLayout.LayoutParams) cards3a[i].getLayoutParams();
            layoutParams23.width = screenWidth;
            layoutParams23.height = screenHeightWoodline;
            layoutParams23.topMargin = (yrow3a[i] * screenHeightWoodline) / 32;
        }

        int[] yrow3b = new int[]{0, -6, -12, -18, -24};
        ImageView[] cards3b = {findViewById(R.id.iv15), findViewById(R.id.iv16), findViewById(R.id.iv17), findViewById(R.id.iv18), findViewById(R.id.iv19)};
        for (int i = 0; i < cards3b.length; i++) {
            FrameLayout.LayoutParams layoutParams23 = (FrameLayout.LayoutParams) cards3b[i].getLayoutParams();
            layoutParams23.width = screenWidth;
            layoutParams23.height = screenHeightWoodline;
            layoutParams23.rightMargin = scaleToScreen(80);
            layoutParams23.topMargin = (yrow3b[i] * screenHeightWoodline) / 32;
        }
        int[] dot2 = new int[]{6, 0, -6, -12, -18};
        ImageView[] cards2 = {findViewById(R.id.iv20), findViewById(R.id.iv21), findViewById(R.id.iv22), findViewById(R.id.iv23), findViewById(R.id.iv24)};
        for (int i = 0; i < cards2.length; i++) {
            FrameLayout.LayoutParams layoutParams23 = (FrameLayout.LayoutParams) cards2[i].getLayoutParams();
            layoutParams23.width = screenWidth;
            layoutParams23.height = screenHeightWoodline;
            layoutParams23.rightMargin = scaleToScreen(40);
            layoutParams23.topMargin = (dot2[i] * screenHeightWoodline) / 32;
        }


        // This stack has six cards, starts lower at +20 and has the widest right margin, 100
        // scaled units.
        int[] twentynine = new int[]{20, 14, 8, 2, -4, -10};
        ImageView[] cards29 = {findViewById(R.id.iv25), findViewById(R.id.iv26), findViewById(R.id.iv27), findViewById(R.id.iv28), findViewById(R.id.iv29), findViewById(R.id.iv30)};
        for (int i = 0; i < cards29.length; i++) {
            FrameLayout.LayoutParams layoutParams23 = (FrameLayout.LayoutParams) cards29[i].getLayoutParams();
            layoutParams23.width = screenWidth;
            layoutParams23.height = screenHeightWoodline;
            layoutParams23.rightMargin = scaleToScreen(100);
            layoutParams23.topMargin = (twentynine[i] * screenHeightWoodline) / 32;
        }

        // Fixed order of the 30 stack views. The first three are the ones animateGameSelection
        // lowers, and the loops below treat the array as a whole.
        roomImages = new ImageView[]{
                findViewById(R.id.iv1), findViewById(R.id.iv10), findViewById(R.id.iv15),
                findViewById(R.id.iv2), findViewById(R.id.iv6), findViewById(R.id.iv16),
                findViewById(R.id.iv3), findViewById(R.id.iv7), findViewById(R.id.iv17),
                findViewById(R.id.iv20), findViewById(R.id.iv25), findViewById(R.id.iv21),
                findViewById(R.id.iv4), findViewById(R.id.iv8), findViewById(R.id.iv18),
                findViewById(R.id.iv26), findViewById(R.id.iv22), findViewById(R.id.iv23),
                findViewById(R.id.iv19), findViewById(R.id.iv5), findViewById(R.id.iv9),
                findViewById(R.id.iv11), findViewById(R.id.iv24), findViewById(R.id.iv27), findViewById(R.id.iv28), findViewById(R.id.iv29), findViewById(R.id.iv30),
                findViewById(R.id.iv12), findViewById(R.id.iv13), findViewById(R.id.iv14)
        };

        LinearLayout.LayoutParams layoutParams39 = (LinearLayout.LayoutParams) findViewById(R.id.llbottomroom).getLayoutParams();
        layoutParams39.bottomMargin = scaleWidth(10);


        layoutParams39 = (LinearLayout.LayoutParams) findViewById(R.id.backroom).getLayoutParams();
        layoutParams39.width = (scaleToScreen(140));
        layoutParams39.height = (layoutParams39.width * 59) / 140;
        layoutParams39.rightMargin = (scaleToScreen(10));

        layoutParams39 = (LinearLayout.LayoutParams) findViewById(R.id.iv_backroom).getLayoutParams();
        layoutParams39.width = (scaleToScreen(17));
        layoutParams39.height = (scaleToScreen(17));
        layoutParams39.rightMargin = (scaleToScreen(5));

        ((TextView) findViewById(R.id.tv_backroom)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToScreen(14));
        ((TextView) findViewById(R.id.tv_backroom)).setTypeface(GamePreferences.boldTypeface);


        layoutParams39 = (LinearLayout.LayoutParams) findViewById(R.id.playroom).getLayoutParams();
        layoutParams39.width = (scaleToScreen(140));
        layoutParams39.height = (layoutParams39.width * 59) / 140;
        layoutParams39.leftMargin = (scaleToScreen(10));

        layoutParams39 = (LinearLayout.LayoutParams) findViewById(R.id.iv_playroom).getLayoutParams();
        layoutParams39.width = (scaleToScreen(16));
        layoutParams39.height = (scaleToScreen(16));
        layoutParams39.rightMargin = (scaleToScreen(5));

        ((TextView) findViewById(R.id.tv_playroom)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToScreen(14));
        ((TextView) findViewById(R.id.tv_playroom)).setTypeface(GamePreferences.boldTypeface);


        // Each image gets a left margin of 70 scaled units; setLayoutParams is called so the
        // change also applies after a layout has already happened.
        for (int i = 0; i < roomImages.length; i++) {
            FrameLayout.LayoutParams layoutParams23 = (FrameLayout.LayoutParams) roomImages[i].getLayoutParams();
            layoutParams23.leftMargin = scaleToScreen(70);
            roomImages[i].setLayoutParams(layoutParams23);
        }

        ((TextView) findViewById(R.id.tvbootvalue)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToScreen(20));
        ((TextView) findViewById(R.id.tvbootvalue)).setTypeface(GamePreferences.boldTypeface);

        // A duration of 0 applies the -400 scaled offset at once, parking every stack image above
        // its resting place.
        for (int i = 0; i < roomImages.length; i++) {
            ObjectAnimator.ofFloat(roomImages[i], View.TRANSLATION_Y, scaleWidth(-400)).setDuration(0).start();
        }

    }

    /**
     * Opens the event popup unless triggeredByUser is true and EVENT_COMPLETED is set; in that
     * case sa is cleared instead, and a null sa is allowed. The close button passes sa to
     * HomeScreenCallback2 mode 0, and dismissal runs HomeScreenAction 8 through a wrapper
     * listener. The event button in onClick passes false and null, so it always opens the popup.
     */
    public final void showEventDialog(boolean triggeredByUser, SaveManager sa) {
        if (triggeredByUser && GamePreferences.prefs.getBoolean(PrefKeys.EVENT_COMPLETED, false)) {
            if (sa != null) {
                sa.clear();
            }
            return;
        }

        EventPopupDialog eventPopup = new EventPopupDialog(this);
        eventPopup.setOnDismissListener(new m_2(new HomeScreenAction(this, 8), 3));
        eventPopup.findViewById(R.id.btnClose).setOnClickListener(new CloseDialogClickListener(eventPopup, new HomeScreenCallback2(this, sa, 0)));
    }

    /**
     * Offers the extra free coins dialog. When not triggered by the user, it gives up offline or
     * after ten claims by calling sa.clear(), so sa must be non-null for those calls. A user
     * trigger opens it even offline. The free coins button is disabled here, and the ok, no-thanks
     * and claim buttons pass sa to HomeScreenCallback2 modes 3, 2 and 1.
     */
    public final void showFreeCoinsClaimDialog(boolean triggeredByUser, SaveManager sa) {
        if (!GamePreferences.isNetworkAvailable(this) && !triggeredByUser) {
            sa.clear();
            return;
        }
        if (!triggeredByUser && GamePreferences.getFreeCoinsCount() >= 10) {
            sa.clear();

        } else {
            findViewById(R.id.btnFreeCoins).setEnabled(false);
            int claimedCount = GamePreferences.getFreeCoinsCount();
            GetExtraCoinsDialog freeCoinsDialog = new GetExtraCoinsDialog(this, claimedCount);
            freeCoinsDialog.findViewById(R.id.gec_tv_btn_ok).setOnClickListener(new OkClickListener(freeCoinsDialog, new HomeScreenCallback2(this, sa, 3)));
            freeCoinsDialog.findViewById(R.id.gec_frm_no_thanks).setOnClickListener(new ClaimCloseClickListener(freeCoinsDialog, new HomeScreenCallback2(this, sa, 2)));
            freeCoinsDialog.findViewById(R.id.gec_frm_btn_claim).setOnClickListener(new ClaimDismissListener(freeCoinsDialog, new HomeScreenCallback2(this, sa, 1)));
        }
    }

    /**
     * Opens the leaderboard when online and otherwise shows the connectivity toast. Any exception,
     * a null helper included, is caught and only printed.
     */
    public final void openLeaderboard() {
        try {
            if (GamePreferences.isNetworkAvailable(this)) {
                Log.d("__LeaderBoardLogin__", "GetLeaderBoard: " + leaderboardHelper.finished);
                // finished is the helper's signed-in state: signed in, the board opens at once;
                // otherwise checkSignIn(true) signs in, submits the score and then opens it.
                if (leaderboardHelper.finished) {
                    leaderboardHelper.showLeaderboard();
                } else {
                    leaderboardHelper.checkSignIn(true);
                }
            } else {
                GameUtils.showToast(this, getResources().getString(R.string._TextCrosscheckConnectivity));
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Compares the process id stored in GamePreferences with the current one, where 0 means none
     * is stored. On a mismatch it cancels the timer, clears currentInstance, finishes the whole
     * task stack and starts Splash. Returning true tells onCreate and onResume to stop at once.
     */
    public final boolean restartIfProcessChanged() {
        if (GamePreferences.getPid() != 0 && GamePreferences.getPid() != android.os.Process.myPid()) {
            Log.d("MyPID__" + getClass().getSimpleName(), "GamePreferences.getPid() != android.os.Process.myPid(): -------->   " + android.os.Process.myPid());
            if (freeCoinsTimer != null) freeCoinsTimer.cancel();
            HomeScreen.this.currentInstance = null;
            finishAffinity();
            startActivity(new Intent(this, Splash.class));
            return true;
        }
        return false;
    }

    /**
     * Turns the tapped game tile into an animated copy and opens the room panel for it. The copy
     * takes the tile's layout params and window position. For 400 ms it then moves to x 100 and to
     * half the screen height minus 100, tilts on the Y axis and scales to 1.3, while the coin bar
     * fades in. The tile decides which rows show: 9 Card and 29 Card hide grouping and players,
     * Ludo shows players, and any other view shows grouping.
     */
    public final void animateGameSelection(View v) {

        // Setting the debounce timestamp to 0 lets onClick accept the next tap once the panel is
        // hidden again.
        lastClickTime = 0;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v.getLayoutParams();
        findViewById(R.id.frmRoomsMain).setVisibility(View.VISIBLE);
        flyingImage = new ImageView(this);
        // -1 is FrameLayout's unspecified gravity, so the copy is placed only by the x and y set
        // below.
        layoutParams.gravity = -1;
        ((FrameLayout) findViewById(R.id.frmMain)).addView(flyingImage, layoutParams);

        //setting position of button on initial animation
        int[] loc = new int[2];
        v.getLocationInWindow(loc);
        flyingImage.setX(loc[0]);
        flyingImage.setY(loc[1]);

        // Y rotation applied to the flying button
        int buttonTiltPosition = 10;

        // Code to animate the Play Nine Card button
        if (v == findViewById(R.id.ffplayNineCardnow)) {
            // Set margin for bootseek SeekBar
            ((LinearLayout.LayoutParams) findViewById(R.id.bootseek).getLayoutParams()).bottomMargin = (scaleToScreen(15));
            flyingImage.setImageResource(R.drawable.btn_9_card);
            findViewById(R.id.ll_grouping).setVisibility(View.GONE);
            findViewById(R.id.ll_players).setVisibility(View.GONE);
            buttonTiltPosition = 10;
        }

        // Code to animate the 29 Card button
        else if (v == findViewById(R.id.ff29Card)) {
            // Set margin for bootseek SeekBar
            ((LinearLayout.LayoutParams) findViewById(R.id.bootseek).getLayoutParams()).bottomMargin = (scaleToScreen(15));
            flyingImage.setImageResource(R.drawable.new_btn_29_cards);
            findViewById(R.id.ll_grouping).setVisibility(View.GONE);
            findViewById(R.id.ll_players).setVisibility(View.GONE);
            buttonTiltPosition = 10;
        }

        // Code to animate the Ludo button
        else if (v == findViewById(R.id.ffLudo)) {

            ((LinearLayout.LayoutParams) findViewById(R.id.bootseek).getLayoutParams()).bottomMargin = (scaleToScreen(0));
            flyingImage.setImageResource(R.drawable.new_btn_ludo);
            findViewById(R.id.ll_grouping).setVisibility(View.GONE);
            findViewById(R.id.ll_players).setVisibility(View.VISIBLE);
            // Ludo opens with playerCount 4 and rb_p2 checked.
            playerCount = 4;
            ((RadioButton) findViewById(R.id.rb_p2)).setChecked(true);

            buttonTiltPosition = 10;
        }

        // Default animation for Play Now button
        else {
            ((LinearLayout.LayoutParams) findViewById(R.id.bootseek).getLayoutParams()).bottomMargin = (0);
            flyingImage.setImageResource(R.drawable.new_btn_play_now);
            findViewById(R.id.ll_grouping).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_players).setVisibility(View.GONE);
            buttonTiltPosition = 15;
        }

        // Set position of the flying image
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.flyingImage, View.X, scaleToScreen(100));
        // The Y target is half the screen height minus 100 scaled units; on a 1080-tall screen
        // where scaleToScreen(100) is 150, that is 390.
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(this.flyingImage, View.Y, (((float) GamePreferences.getScreenHeight()) / 2.0f) - (scaleToScreen(100)));

        // Use a hardware layer on API 33
        if (Build.VERSION.SDK_INT == 33) {
            this.flyingImage.setLayerType(2, null);
        }

        ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(this.flyingImage, View.ROTATION_Y, buttonTiltPosition);
        ObjectAnimator ofFloat4 = ObjectAnimator.ofFloat(this.flyingImage, "scaleX", 1.3f);
        ObjectAnimator ofFloat5 = ObjectAnimator.ofFloat(this.flyingImage, "scaleY", 1.3f);
        Animator ofFloatCoins = ObjectAnimator.ofFloat(findViewById(R.id.frmcoins), View.ALPHA, 0.0f, 1.0f);

        ofFloatCoins.setStartDelay(100);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ofFloat4, ofFloat5, ofFloat, ofFloat2, ofFloat3, ofFloatCoins);

        animatorSet.setDuration(400);
        animatorSet.start();
        // The coin bar's alpha is set to 0 right after start, so it stays hidden during the 100 ms
        // start delay before its own fade from 0 to 1 begins.
        findViewById(R.id.frmcoins).setAlpha(0.0f);
        // The real tile is hidden so only the flying copy shows; both panel button listeners below
        // receive v.
        v.setVisibility(View.INVISIBLE);

        // The bet goes back to index 0 with a maximum of 39, the same as in the custom room.
        selectedBet = HomeScreen.betAmounts[0];
        ((SeekBar) findViewById(R.id.bootseek)).setProgress(0);
        ((SeekBar) findViewById(R.id.bootseek)).setMax(betAmounts.length - 1);

        // The first three stack images drop to scaleWidth(-30), and BootValueSeekListener receives
        // the same offset.
        int boxHeight = scaleWidth(-30);
        ObjectAnimator.ofFloat(roomImages[0], View.TRANSLATION_Y, boxHeight).start();
        ObjectAnimator.ofFloat(roomImages[1], View.TRANSLATION_Y, boxHeight).start();
        ObjectAnimator.ofFloat(roomImages[2], View.TRANSLATION_Y, boxHeight).start();

        ((SeekBar) findViewById(R.id.bootseek)).setOnSeekBarChangeListener(new BootValueSeekListener(this, boxHeight));

        // A one-element array, so both panel listeners share and can change the same flag.
        final boolean[] isFrmAdShowing = {false};
        findViewById(R.id.playroom).setOnClickListener(new BetClickListener(v, this, isFrmAdShowing));
        findViewById(R.id.backroom).setOnClickListener(new HomeScreenAnimateClickListener(v, this, isFrmAdShowing));

        ((SwitchCompat) findViewById(R.id.btn_grouping)).setChecked(false);
        ((SwitchCompat) findViewById(R.id.btn_grouping)).setOnClickListener(new EmptyClickListenerA());
    }

    /**
     * IsCoinsStore is true when onClick opens this from frmChipsStore, and showads is passed
     * through unchanged.
     */
    public final void openSuperMarket(boolean isChips, boolean isAds) {
        Intent superMarketIntent = new Intent(this, SuperMarket.class);
        superMarketIntent.putExtra("IsCoinsStore", isChips);
        superMarketIntent.putExtra("showads", isAds);
        startActivity(superMarketIntent);

        overridePendingTransition(R.anim.fadeout, 0);
    }

    /**
     * Decides once per launch whether a new daily bonus is due, using the date that onStop and
     * onDestroy saved. On the same day with a bonus still pending, it reopens the bonus dialog.
     * Otherwise it updates the streak flags and level. On a new day without a collected bonus, it
     * also resets the quests and event progress and opens the bonus dialog. dailyRewardPending
     * records whether a dialog opened.
     */
    public final void handleDailyReset() {
        // Get current date
        Calendar calendar = Calendar.getInstance();
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentYear = calendar.get(Calendar.YEAR);
        int currentDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);

        // Get last recorded date
        int lastDay = GamePreferences.prefs.getInt(PrefKeys.LAST_DAY, 0);
        int lastMonth = GamePreferences.prefs.getInt(PrefKeys.LAST_MONTH, 0);
        int lastYear = GamePreferences.prefs.getInt(PrefKeys.LAST_YEAR, 0);
        // The default is today's day of year, so a missing value reads as the same day as today.
        int lastDayOfYear = GamePreferences.prefs.getInt(PrefKeys.LAST_DAY_OF_YEAR, Calendar.getInstance().get(Calendar.DAY_OF_YEAR));

        // Update current day of year
        GamePreferences.editor.putInt(PrefKeys.LAST_DAY_OF_YEAR, currentDayOfYear);
        GamePreferences.editor.apply();

        // Determine if a new day has started
        boolean isNewDay = (currentDay > lastDay && currentMonth == lastMonth && currentYear == lastYear) ||
                ((currentDay <= lastDay || currentDay > lastDay) && (currentMonth > lastMonth) && (currentYear == lastYear)) ||
                ((currentDay <= lastDay || currentDay > lastDay) && (currentMonth < lastMonth || currentMonth >= lastMonth) && (currentYear > lastYear));

        // Same day with a bonus still pending: show the daily bonus dialog again
        if (!isNewDay && GamePreferences.prefs.getBoolean(PrefKeys.DAILY_BONUS_PENDING, false)) {
            // HomeScreenAction 0 handles this reopened dialog; the new-day dialog below uses 1.
            new DailyBonusDialog(HomeScreen.this,
                    GamePreferences.prefs.getInt(PrefKeys.DAILY_BONUS_DAY, 0),
                    currentDay, currentMonth, currentYear,
                    new HomeScreenAction(this, 0));
            dailyRewardPending = true;
        } else {
            // Consecutive day: clear the flag once
            if (currentDayOfYear == lastDayOfYear + 1) {
                if (GamePreferences.prefs.getBoolean(PrefKeys.FIRST_STREAK_DAY, true)) {
                    GamePreferences.editor.putBoolean(PrefKeys.FIRST_STREAK_DAY, false);
                    GamePreferences.editor.apply();
                }
            }

            // When today differs from the stored day of year, the first group already holds, so
            // the collected flag resets whenever FIRST_STREAK_DAY is already false.
            if ((currentDayOfYear != lastDayOfYear || calendar.getActualMaximum(Calendar.DAY_OF_YEAR) != lastDayOfYear || currentDayOfYear != 1) &&
                    !GamePreferences.prefs.getBoolean(PrefKeys.FIRST_STREAK_DAY, true)) {
                GamePreferences.editor.putBoolean(PrefKeys.DAILY_BONUS_COLLECTED, false);
                GamePreferences.editor.apply();
            }

            // Reset if the stored date lies in the future
            if (currentYear < lastYear || (currentYear == lastYear && currentDayOfYear < lastDayOfYear)) {
                GamePreferences.editor.putBoolean(PrefKeys.DAILY_BONUS_COLLECTED, false);
                GamePreferences.editor.apply();
                GamePreferences.setLastLevel(0);
                isNewDay = true;
            }

            // Handle new streak if user hasn't claimed today's bonus
            if (!GamePreferences.prefs.getBoolean(PrefKeys.DAILY_BONUS_COLLECTED, true) && isNewDay) {
                GamePreferences.editor.putBoolean(PrefKeys.DAILY_REWARD_READY, true);
                GamePreferences.editor.apply();

                // Reset streak if there is a break
                if ((currentDayOfYear != lastDayOfYear + 1) && (calendar.getActualMaximum(Calendar.DAY_OF_YEAR) != lastDayOfYear || currentDayOfYear != 1)) {
                    GamePreferences.setLastLevel(0);
                }

                // A nonzero bonus day with a bonus still marked pending also resets the level.
                if (GamePreferences.prefs.getInt(PrefKeys.DAILY_BONUS_DAY, 0) != 0 && GamePreferences.prefs.getBoolean(PrefKeys.DAILY_BONUS_PENDING, false)) {
                    GamePreferences.setLastLevel(0);
                }

                // Reset level if streak reached 7 days
                if (GamePreferences.prefs.getInt(PrefKeys.DAILY_BONUS_DAY, 0) >= 7) {
                    GamePreferences.setLastLevel(0);
                }

                // Mark that the user needs to claim a new reward
                GamePreferences.editor.putBoolean(PrefKeys.DAILY_BONUS_PENDING, true);
                GamePreferences.editor.apply();
                // The quest draw and the event resets happen only on this new-day path, together
                // with setting the bonus pending.
                shuffleSeatOrder();
                GamePreferences.editor.putInt(PrefKeys.EVENT_PROGRESS, 0);
                GamePreferences.editor.apply();
                GamePreferences.editor.putInt(PrefKeys.CLAIM_PROGRESS_KEY, 0);
                GamePreferences.editor.apply();
                GamePreferences.editor.putBoolean(PrefKeys.EVENT_COMPLETED, false);
                GamePreferences.editor.apply();

                // Show daily bonus dialog
                new DailyBonusDialog(HomeScreen.this,
                        GamePreferences.prefs.getInt(PrefKeys.DAILY_BONUS_DAY, 0),
                        currentDay, currentMonth, currentYear,
                        new HomeScreenAction(this, 1));
                dailyRewardPending = true;
            } else {
                dailyRewardPending = false;
            }
        }
    }

    /**
     * Refreshes the header labels and the two badge counters. The achievements badge counts
     * entries whose stored progress reached extraGoals at the same index and whose extra flag is
     * not done. The daily quests badge does the same for the indexes in QUEST_SEQUENCE, checked
     * against streakGoals. A count of 0 hides the badge. extraGoals must be at least as long as
     * progressKeys.
     */
    public final void updateHeaderStats() {

        ((TextView) findViewById(R.id.tvUserLevel)).setText("Lv. " + (int) GamePreferences.getMultiplier());
        ((TextView) findViewById(R.id.tvUserCoin)).setText(GameUtils.formatAmount(GamePreferences.getCoins(), true));
        ((TextView) findViewById(R.id.tvUserDiamond)).setText(GameUtils.formatAmount(GamePreferences.getDiamonds(), true));
        // Remove Ads shows only when ads are still on and the network is reachable.
        findViewById(R.id.btn_RemoveAds).setVisibility(GamePreferences.isAdFree() || !GamePreferences.isNetworkAvailable(this) ? View.GONE : View.VISIBLE);

        int achievementCompleted = 0;
        ArrayList<Integer> countList = new ArrayList<Integer>();
        for (String progressKey : AchievementCatalog.instance.progressKeys) {
            int currentPosition = Arrays.asList(AchievementCatalog.instance.progressKeys).indexOf(progressKey);
            countList.add(GamePreferences.prefs.getInt(AchievementCatalog.instance.progressKeys[currentPosition], 0));
        }
        Integer[] countIntegers = new Integer[countList.size()];
        for (int i = 0; i < countList.size(); i++) {
            countIntegers[i] = countList.get(i);
        }

        ArrayList<Boolean> findList = new ArrayList<Boolean>();
        for (String progressKey : AchievementCatalog.instance.progressKeys) {
            findList.add(GamePreferences.isExtraDone(progressKey));
        }
        Boolean[] findIntegers = new Boolean[findList.size()];
        for (int i = 0; i < findList.size(); i++) {
            findIntegers[i] = findList.get(i);
        }


        // The default 0-1-2-3-4 covers the case where no sequence is stored yet; sorting does not
        // change which indexes are counted.
        String[] sortedSequence = GamePreferences.prefs.getString(PrefKeys.QUEST_SEQUENCE, "0-1-2-3-4").split("-");
        ArrayList<Integer> numberList = new ArrayList<Integer>();
        for (int i = 0; i < sortedSequence.length; i++) {
            numberList.add(Integer.valueOf(sortedSequence[i]));
        }
        Collections.sort(numberList);
        for (int i = 0; i < countIntegers.length; i++) {
            // Example: progress 12 against a goal of 10, with the flag not done, adds one to the
            // badge.
            if (countIntegers[i] >= AchievementCatalog.instance.extraGoals[i] && !findIntegers[i]) {
                achievementCompleted++;
            }
        }

        if (achievementCompleted > 0) {
            ((TextView) findViewById(R.id.tvAchievements)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tvAchievements)).setText(String.valueOf(achievementCompleted));
        } else {
            ((TextView) findViewById(R.id.tvAchievements)).setVisibility(View.INVISIBLE);
        }
        // The counter is reused for the daily quests badge.
        achievementCompleted = 0;


        for (int i = 0; i < numberList.size(); i++) {
            if ((GamePreferences.getProgress(AchievementCatalog.instance.streakKeys[numberList.get(i)]) >= AchievementCatalog.instance.streakGoals[numberList.get(i)]) &&
                    !GamePreferences.isCompleted(AchievementCatalog.instance.streakKeys[numberList.get(i)])) {
                achievementCompleted++;
            }
        }

        if (achievementCompleted > 0) {
            ((TextView) findViewById(R.id.tvDailyQuests)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tvDailyQuests)).setText(String.valueOf(achievementCompleted));
        } else {
            ((TextView) findViewById(R.id.tvDailyQuests)).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Request 2222 with RESULT_OK and DAILY_REWARD_READY set (default true) clears the flag and
     * opens a 1000 reward dialog collected through ChildHolder 14. Requests 1000 and 1004 only
     * check that leaderboardHelper exists and show a toast when it does not.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2222) {
            if (resultCode == Activity.RESULT_OK && GamePreferences.prefs.getBoolean(PrefKeys.DAILY_REWARD_READY, true)) {
                GamePreferences.editor.putBoolean(PrefKeys.DAILY_REWARD_READY, false);
                GamePreferences.editor.apply();
                LevelUpDialog dialog3 = new LevelUpDialog(this, false, 1000, 0, 1);
                dialog3.setCollectListener(new ChildHolder(this, 14));
                rewardDialog = dialog3;

            }
        } else if (requestCode == 1000 || requestCode == 1004) {
            try {
                Objects.requireNonNull(leaderboardHelper);
            } catch (Exception ignored) {
                GameUtils.showToast(this, getResources().getString(R.string.hsLeaderBoardException));
            }
        }
    }

    /**
     * Back first closes the room panel by clicking its back button. Otherwise, when online and
     * ScaleUtil.randomInt(3) returns 0, the more games dialog replaces any open one. In every
     * other case an exit prompt replaces confirmDialog, and its left button confirms through
     * HomeScreenSuccessListener.
     */
    @Override
    public final void onBackPressed() {
        x4_2.f(this).r(x4_2.m);

        if (findViewById(R.id.frmRoomsMain).getVisibility() == View.VISIBLE) {
            ((LinearLayout) findViewById(R.id.backroom)).performClick();
        } else {
            if (GamePreferences.isNetworkAvailable(this) && ScaleUtil.randomInt(3) == 0) {
                if ((MoreGamesDialog.getDialog() != null) && (MoreGamesDialog.getDialog().isShowing())) {
                    MoreGamesDialog.getDialog().dismiss();
                }

                MoreGamesDialog moreGamesDialog = new MoreGamesDialog(this, true);

            } else {

                if (confirmDialog != null) {
                    if (confirmDialog.isShowing()) {
                        confirmDialog.dismiss();
                    }
                }

                AlertPopup alertPopup = new AlertPopup(this, getResources().getString(R.string.titleExit), getString(R.string._TextConfimationToCloseHomescreen), getString(R.string._TextYES), getString(R.string._TextNO), 6);
                confirmDialog = alertPopup;
                alertPopup.findViewById(R.id.btnleft).setOnClickListener(null);

                alertPopup.findViewById(R.id.btnleft).setVisibility(View.VISIBLE);
                alertPopup.findViewById(R.id.btnleft).setOnClickListener(new ConfirmClickListener(alertPopup, new HomeScreenSuccessListener(HomeScreen.this)));
            }
        }
    }

    /**
     * Routes taps from the buttons registered in onCreate by comparing v with each view. Taps
     * within 1000 ms of lastClickTime are ignored, and so is any tap while the room panel is
     * visible. A thrown exception hides the overlay so the lobby stays usable.
     */
    @Override
    public void onClick(View v) {

        try {
            // Example: with lastClickTime set 3000 ms ahead by a game launch, this difference
            // stays below 1000 for about four seconds.
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
            if (this.findViewById(R.id.frmRoomsMain).getVisibility() == View.VISIBLE) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            x4_2.f(this).r(x4_2.m);
            if (v == findViewById(R.id.roundspinner)) {
                Intent i = new Intent(HomeScreen.this, MySpinnerClass.class);
                i.putExtra("isSpinOpenHomeScreenButtonClick", true);
                startActivity(i);
                overridePendingTransition(R.anim.fadeout, 0);
            } else if (v == findViewById(R.id.btnRateUs)) {
                // Rating needs the network; offline, it shows the connectivity toast and stops.
                if (!GamePreferences.isNetworkAvailable(this)) {
                    GameUtils.showToast(this, getString(R.string._TextCrosscheckConnectivity));
                    return;
                }
                rateApp();
            } else if (v == findViewById(R.id.btnDailyQuests)) {
                Intent i = new Intent(HomeScreen.this, AchivementClass.class);
                i.putExtra("isAchievements", false);
                startActivity(i);
                overridePendingTransition(R.anim.fadeout, 0);
            } else if (v == findViewById(R.id.btnAchievements)) {
                Intent i = new Intent(HomeScreen.this, AchivementClass.class);
                i.putExtra("isAchievements", true);
                startActivity(i);
                overridePendingTransition(R.anim.fadeout, 0);
            } else if (v == findViewById(R.id.btnEvent)) {
                showEventDialog(false, null);
            } else if (v == findViewById(R.id.btnMoreGames)) {
                if (!GamePreferences.isNetworkAvailable(this)) {
                    GameUtils.showToast(this, "" + getString(R.string._TextCrosscheckConnectivity));
                } else {
                    MoreGamesDialog moreGamesDialog2 = new MoreGamesDialog(this, false);
                }
            } else if (v == findViewById(R.id.btnFreeCoins)) {
                claimFreeCoins();

            } else if (v == findViewById(R.id.btnsOffer)) {
                // A second tap while the promo is up is ignored, so no second promo is stacked on
                // it.
                if (offerPopup != null && offerPopup.isShowing()) {
                    return;
                }

                PromoDialog promoDialog = new PromoDialog(this, 1);
                promoDialog.findViewById(R.id.btnOfferClose).setOnClickListener(new CloseAndNotifyClick(promoDialog, new HomeScreenTask(this, 0)));
                offerPopup = promoDialog;
            } else if (v == findViewById(R.id.btnHelp)) {
                this.startActivity(new Intent(HomeScreen.this, Help.class));
                this.overridePendingTransition(R.anim.fadeout, 0);
            } else if (v == findViewById(R.id.btnLeaderboard)) {
                HomeScreen.this.openLeaderboard();
            } else if (v == findViewById(R.id.btnSettings)) {
                startActivity(new Intent(HomeScreen.this, HomeScreenSetting.class));
                this.overridePendingTransition(R.anim.scale_alpha_in, 0);
            } else if (v == findViewById(R.id.frmChipsStore) || v == findViewById(R.id.frmdiamondStore)) {
                // The chips frame opens the coin store and the diamond frame the other tab; ads
                // are allowed in both.
                openSuperMarket(v == findViewById(R.id.frmChipsStore) ? true : false, true);
                overridePendingTransition(R.anim.fadeout, R.anim.fadein);
            } else if (v == findViewById(R.id.ivuserProfile)) {
                this.startActivityWithFade(UserProfile.class);
                overridePendingTransition(R.anim.fadeout, R.anim.fadein);
            } else if (v == findViewById(R.id.btn_RemoveAds)) {
                // When this promo is dismissed, HomeScreenRefresher mode 0 runs through
                // DismissListener2.
                Dialog removeDialog = new PromoDialog(this, 0);
                removeDialog.setOnDismissListener(new DismissListener2(removeDialog, new HomeScreenRefresher(this, 0), 1));
            } else if (v == findViewById(R.id.btnTheme)) {
                showThemeDialog();
            }
        } catch (Exception e) {
            findViewById(R.id.hm_frm_enable_disable_view).setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    /**
     * Sets up the lobby once, in a fixed order. The theme is applied before super.onCreate and the
     * process check runs right after it. Typefaces are loaded before any sizing that reads them,
     * and the first-run block and update check come before layout and listeners. Alarms and
     * animations follow, then the AdManager and handleDailyReset, and finally the rate and event
     * prompts, which read flags set just before them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        int decorViewSetting = 0;

        // Applying the style before super.onCreate and setContentView lets the window pick it up.
        if (Build.VERSION.SDK_INT >= 26) {
            getTheme().applyStyle(R.style.Transparent11, true);
        }

        super.onCreate(savedInstanceState);

        // The check runs after super.onCreate because an activity must call through to it even
        // when it quits at once.
        if (restartIfProcessChanged()) {
            return;
        }

        // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, which keeps the display on while
        // the lobby is in front.
        getWindow().addFlags(128);
        setContentView(R.layout.layout_homescreen);
        // Immersive sticky full screen with a stable layout; onWindowFocusChanged applies the same
        // flags again.
        decorViewSetting = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | (android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
                | (android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                | (android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                | (android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        getWindow().getDecorView().setSystemUiVisibility(decorViewSetting);


        View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new ImmersiveModeListener(decorView, 13));
        if (Build.VERSION.SDK_INT >= 28) {
            m4_2.c(getWindow().getAttributes(), 2);
        }


        // These static typefaces are read by every sizing step below and by the dialogs, so they
        // must be set first.
        GamePreferences.boldTypeface = Typeface.createFromAsset(getAssets(), "fonts/arial_bold.otf");
        GamePreferences.regularTypeface = Typeface.createFromAsset(getAssets(), "fonts/font_card_char.TTF");
        notificationManager = (NotificationManager) getSystemService(
                android.content.Context.NOTIFICATION_SERVICE);

        // A bcvc below 46 triggers the one-time block; the block writes 46, so it runs once.
        int bcvc = GamePreferences.prefs.getInt("bcvc", 0);
        boolean isUpdated = false;

        if (bcvc < 46) {
            // Only a fresh install, with bcvc still 0, schedules HomeScreenDelayedAction 0 after
            // 300 ms and sets isUpdated, which suppresses the rate and event prompts at the end of
            // onCreate.
            if (GamePreferences.prefs.getInt("bcvc", 0) == 0) {
                new Handler(getMainLooper()).postDelayed(new HomeScreenDelayedAction(this, 0), 300);
                isUpdated = true;
            }

            GamePreferences.editor.putInt("bcvc", 46);
            GamePreferences.editor.apply();

            // Builds a five-character code. Each character is either ScaleUtil.randomBetween(26,
            // 97) cast to char or a digit from 0 to 9. The result is uppercased and stored under
            // USER_CODE.
            StringBuffer stringBuffer = new StringBuffer("");
            int targetStringLength = 5;

            for (int i = 0; i < targetStringLength; i++) {
                if (ScaleUtil.randomBoolean()) {
                    stringBuffer.append((char) ScaleUtil.randomBetween(26, 97));
                } else {
                    stringBuffer.append(new Random().nextInt(10));
                }
            }
            String changeAbleText = String.valueOf(stringBuffer).toUpperCase();
            GamePreferences.editor.putString(PrefKeys.USER_CODE, changeAbleText);
            GamePreferences.editor.apply();

            try {

                // A stored value that is not a URL and has at least 1000 characters is treated as
                // Base64 image data, and an empty decode falls back to the default avatar.
                // Anything else is treated as a file path, resized to 100 × 100 and stored as
                // Base64. A null bitmap or bad Base64 throws into the catch, which also falls back
                // to the default.
                if (!URLUtil.isValidUrl(GamePreferences.getSoundPreferenceName()) && GamePreferences.getSoundPreferenceName().length() >= 1000) {
                    byte[] decodedBytes = Base64.decode(GamePreferences.getSoundPreferenceName(), 0);
                    if (decodedBytes == null || decodedBytes.length == 0) {
                        saveDefaultAvatar();
                    }
                } else {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    Bitmap bitmap = BitmapFactory.decodeFile(GamePreferences.getSoundPreferenceName(), options);
                    bitmap = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    String imageStringDefault = Base64.encodeToString(byteArray, Base64.DEFAULT);
                    // This call passes false where saveDefaultAvatar passes true for the same
                    // setter.
                    GamePreferences.setSoundEnabledAndName(imageStringDefault, false);
                }

            } catch (Exception e) {
                e.printStackTrace();
                saveDefaultAvatar();
            }

            // Draws the first quest set, so the header has a QUEST_SEQUENCE to read.
            shuffleSeatOrder();

            GamePreferences.setCacheUpdated(false);

            try {
                // A versionCode above the stored one (default 12) clears the cache-updated flag
                // and records the new code; a failed package lookup clears the flag as well.
                int buildVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
                if (buildVersion > (GamePreferences.prefs.getInt("currentversion", 12))) {
                    GamePreferences.setCacheUpdated(false);
                    c_2.j(this);
                    GamePreferences.editor.putInt("currentversion", buildVersion);
                    GamePreferences.editor.apply();
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                GamePreferences.setCacheUpdated(false);
                c_2.j(this);
            }
            // Convert stored legacy items into coins
            {
                // Stored item counts are turned into coins: count × price is added, so 3 items
                // priced at 500 add 1500. The count is then set to 0 so each item converts only
                // once. itemPriceValues must be at least as long as itemNames.
                for (int i = 0; i < GameUtils.itemNames.length; i++) {
                    if (GamePreferences.getIntByKey(GameUtils.itemNames[i]) > 0) {
                        long reward = GamePreferences.getIntByKey(GameUtils.itemNames[i]) * GameUtils.itemPriceValues[i];
                        GamePreferences.setCoins(GamePreferences.getCoins() + reward);
                        GamePreferences.setIntByKey(0, GameUtils.itemNames[i]);
                    }
                }
                ((TextView) findViewById(R.id.tvUserCoin)).setText(GameUtils.formatAmount(GamePreferences.getCoins(), true));
            }

        }


        // The in-app update check runs only when online. The factory instance is created under a
        // lock on the factory class, so two threads cannot each build one. The application context
        // is preferred, with this activity as the fallback.
        if (GamePreferences.isNetworkAvailable(this)) {
            LazyHolder holder;
            synchronized (UpdateManagerFactory.class) {
                if (UpdateManagerFactory.instance == null) {
                    Context applicationContext = getApplicationContext();
                    UpdateModule module = new UpdateModule(applicationContext == null ? this : applicationContext, 0);
                    UpdateManagerFactory.instance = new LazyHolder(module);
                }
                holder = UpdateManagerFactory.instance;
            }
            UpdateManager manager = (UpdateManager) ((Provider) holder.provider).get();
            appUpdateManager = manager;
            UpdateServiceClient client = manager.service;
            String packageName = manager.context.getPackageName();
            BoundServiceConnection connection = client.connection;
            Task task;
            // Without a bound service connection, the task fails at once with
            // InstallException(-9), after logging at error level (6) when the PlayCore tag allows
            // it. Otherwise a request task is posted to the connection's handler and the task
            // completes from there.
            if (connection == null) {
                UpdateLogger logger = UpdateServiceClient.logger;
                Object[] args = {-9};
                if (Log.isLoggable("PlayCore", 6)) {
                    Log.e("PlayCore", UpdateLogger.format(logger.tag, "onError(%d)", args));
                }
                task = Tasks.forException(new InstallException(-9));
            } else {
                UpdateServiceClient.logger.info("requestUpdateInfo(%s)", packageName);
                TaskCompletionSource source = new TaskCompletionSource<>();
                RequestUpdateInfoTask requestTask = new RequestUpdateInfoTask(client, source, packageName, source);
                RequestUpdateInfoTask postedTask = new RequestUpdateInfoTask(connection, source, source, requestTask, 2);
                connection.getHandler().post(postedTask);
                task = source.getTask();
            }
            // Success goes to HomeScreenSuccessListener and failure to FailureHandler 16. The
            // listener registered here is removed in onStop and added again in onRestart.
            task.addOnSuccessListener(new HomeScreenSuccessListener(this)).addOnFailureListener(new FailureHandler(16));
            appUpdateManager.registerListener(updateListener);
        }


        // Publishes this activity to GameUtils and resets its return and vibrate flags for a fresh
        // lobby.
        GameUtils.activity = HomeScreen.this;
        this.currentInstance = HomeScreen.this;
        GameUtils.returnedFromGame = false;
        GameUtils.isVibrateOn = false;
        GameUtils.returnedFromMiniGame = false;
        x4_2.i(this);
        x4_2.f(this);

        //OnclickListener
        leaderboardHelper = new GameTaskHandler(HomeScreen.this);
        // These buttons all go through onClick and its shared debounce.
        findViewById(R.id.btnTheme).setOnClickListener(this);
        findViewById(R.id.btnLeaderboard).setOnClickListener(this);
        findViewById(R.id.btnSettings).setOnClickListener(this);
        findViewById(R.id.frmChipsStore).setOnClickListener(this);
        findViewById(R.id.frmdiamondStore).setOnClickListener(this);
        findViewById(R.id.ivuserProfile).setOnClickListener(this);
        findViewById(R.id.btn_RemoveAds).setOnClickListener(this);
        findViewById(R.id.btnFreeCoins).setOnClickListener(this);
        findViewById(R.id.btnRateUs).setOnClickListener(this);
        findViewById(R.id.btnDailyQuests).setOnClickListener(this);
        findViewById(R.id.btnsOffer).setOnClickListener(this);
        findViewById(R.id.btnHelp).setOnClickListener(this);
        findViewById(R.id.btnAchievements).setOnClickListener(this);
        findViewById(R.id.btnEvent).setOnClickListener(this);
        findViewById(R.id.btnMoreGames).setOnClickListener(this);


        // The background is kept at 16:9 and large enough to cover the screen: height × 1.7778
        // gives the width, and if that is narrower than the screen the screen width is used and
        // the height derived from it. Example: a 2400 × 1080 screen gives 1920, which is too
        // narrow, so the background becomes 2400 × 1349.
        int height = GamePreferences.getScreenHeight();
        int width = (int) (height * 1.7778f);

        if (width < GamePreferences.getScreenWidth()) {
            width = GamePreferences.getScreenWidth();
            height = (int) (width / 1.7778f);
        }

        if (height >= GamePreferences.getScreenHeight() && width >= GamePreferences.getScreenWidth()) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.iv_backGround).getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = width;
        }

        // Remove Ads keeps its 171:35 shape, with a top margin of 67/35 of its height.
        int removeAddsHeight = scaleWidth(35);
        FrameLayout.LayoutParams layoutParams39 = (FrameLayout.LayoutParams) findViewById(R.id.btn_RemoveAds).getLayoutParams();
        layoutParams39.height = removeAddsHeight;
        layoutParams39.width = (layoutParams39.height * 171) / 35;
        layoutParams39.topMargin = (layoutParams39.height * 67) / 35;

        layoutParams39 = (FrameLayout.LayoutParams) findViewById(R.id.lltoplayout).getLayoutParams();
        layoutParams39.height = scaleWidth(80);

        //Header Patti & Users
        layoutParams39 = (FrameLayout.LayoutParams) findViewById(R.id.hm_iv_header_patti).getLayoutParams();
        layoutParams39.height = scaleWidth(72);

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) findViewById(R.id.hm_iv_header_left).getLayoutParams();
        layoutParams1.height = scaleWidth(83);
        layoutParams1.width = (layoutParams1.height * 235) / 83;

        layoutParams1 = (LinearLayout.LayoutParams) findViewById(R.id.hm_iv_header_right).getLayoutParams();
        layoutParams1.height = scaleWidth(83);
        layoutParams1.width = (layoutParams1.height * 235) / 83;
        // User Image and Slot
        int margin = scaleToScreen(70);
        layoutParams39 = (FrameLayout.LayoutParams) findViewById(R.id.frmUserProfile).getLayoutParams();
        layoutParams39.width = (scaleToScreen(80));
        layoutParams39.leftMargin = (margin);
        int width1 = scaleWidth(50);
        layoutParams39 = (FrameLayout.LayoutParams) findViewById(R.id.ivuserBg).getLayoutParams();
        layoutParams39.width = (width1);
        layoutParams39.height = (width1);
        layoutParams39.leftMargin = (width1 * 10) / 50;

        layoutParams39 = (FrameLayout.LayoutParams) findViewById(R.id.ivuserProfile).getLayoutParams();
        layoutParams39.width = (width1);
        layoutParams39.height = (width1);
        layoutParams39.leftMargin = (layoutParams39.width * 10) / 50;


        int userImgPadding = (layoutParams39.width * 2) / 50;
        findViewById(R.id.ivuserProfile).setPadding(userImgPadding, userImgPadding, userImgPadding, userImgPadding);

        // An oval stroke set as the profile picture's background draws the ring around it; its
        // stroke width is scaleWidth(2).
        ShapeDrawable roundBg = new ShapeDrawable(new OvalShape());
        roundBg.getPaint().setColor(Color.parseColor("#EBAA03"));
        roundBg.getPaint().setStrokeWidth(scaleWidth(2)); // Border width
        roundBg.getPaint().setStyle(Paint.Style.STROKE);
        ((RoundedImageView) findViewById(R.id.ivuserProfile)).setBackground(roundBg);

        FrameLayout.LayoutParams layout = ((FrameLayout.LayoutParams) findViewById(R.id.processLv).getLayoutParams());
        layout.height = (scaleToScreen(10));
        layout.leftMargin = (scaleWidth(10));
        layout.topMargin = (scaleWidth(2));

        layout = ((FrameLayout.LayoutParams) findViewById(R.id.iv_level_start).getLayoutParams());
        layout.width = (scaleWidth(19));
        layout.height = (scaleWidth(19));
        layoutParams1 = (LinearLayout.LayoutParams) findViewById(R.id.tvUsername).getLayoutParams();
        layoutParams1.width = scaleToScreen(90);
        layoutParams1.leftMargin = (layoutParams1.width * 8) / 90;

        ((TextView) findViewById(R.id.tvUsername)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(12));
        ((TextView) findViewById(R.id.tvUsername)).setTypeface(GamePreferences.boldTypeface);
        ((TextView) findViewById(R.id.tvUsername)).setSelected(true);


        layoutParams1 = (LinearLayout.LayoutParams) findViewById(R.id.tvUserLevel).getLayoutParams();
        layoutParams1.width = scaleToScreen(90);
        layoutParams1.leftMargin = (layoutParams1.width * 8) / 90;

        findViewById(R.id.tvUserLevel).setPadding(0, 0, (layoutParams1.width * 15) / 90, 0);
        ((TextView) findViewById(R.id.tvUserLevel)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(10));
        ((TextView) findViewById(R.id.tvUserLevel)).setTypeface(GamePreferences.boldTypeface);


        //Coin and diamond store
        layoutParams1 = (LinearLayout.LayoutParams) findViewById(R.id.frmChipsStore).getLayoutParams();
        layoutParams1.height = scaleWidth(27);
        layoutParams1.width = (layoutParams1.height * 122) / 27;
        layoutParams1.rightMargin = (layoutParams1.height * 5) / 27;
        layoutParams1.topMargin = layoutParams1.leftMargin = ((layoutParams1.height * 10) / 27);

        layoutParams1 = (LinearLayout.LayoutParams) findViewById(R.id.frmdiamondStore).getLayoutParams();
        layoutParams1.height = scaleWidth(26);
        layoutParams1.width = (layoutParams1.height * 123) / 26;
        layoutParams1.leftMargin = (layoutParams1.height * 5) / 26;
        layoutParams1.rightMargin = layoutParams1.topMargin = ((layoutParams1.height * 10) / 26);


        FrameLayout.LayoutParams layoutParamsTemp = (FrameLayout.LayoutParams) findViewById(R.id.tvUserCoin).getLayoutParams();
        layoutParamsTemp.width = (scaleToScreen(60));
        layoutParamsTemp.leftMargin = (layoutParamsTemp.width * 2) / 60;


        layoutParamsTemp = (FrameLayout.LayoutParams) findViewById(R.id.tvUserDiamond).getLayoutParams();
        layoutParamsTemp.width = (scaleToScreen(55));
        layoutParamsTemp.leftMargin = (layoutParamsTemp.width * 5) / 55;


        // The eight tiles share one size: 176 design units high, with a width of 156/176 of that
        // and a left margin of 10/176. The loop bound of 8 matches the array length.
        ImageView[] selectGameImg = {findViewById(R.id.ffMultiPlay), findViewById(R.id.ffplaynow), findViewById(R.id.ffplayNineCardnow), findViewById(R.id.ffcustomroom)
                , findViewById(R.id.ffminigames), findViewById(R.id.ff29Card), findViewById(R.id.ffLudo), findViewById(R.id.ffLuxery)};

        LinearLayout.LayoutParams layoutParams;
        int gameHeight = scaleWidth(176);
        for (int i = 0; i < 8; i++) {
            layoutParams = (LinearLayout.LayoutParams) selectGameImg[i].getLayoutParams();
            layoutParams.height = gameHeight;
            layoutParams.width = ((layoutParams.height * 156) / 176);
            layoutParams.leftMargin = (layoutParams.height * 10) / 176;
        }

        // Only the last tile gets a right margin, which closes the row.
        layoutParams = (LinearLayout.LayoutParams) findViewById(R.id.ffLuxery).getLayoutParams();
        layoutParams.rightMargin = (gameHeight * 15) / 176;

        // For Native AD
        layoutParams = (LinearLayout.LayoutParams) findViewById(R.id.frm_adView).getLayoutParams();
        layoutParams.height = scaleWidth(176);
        layoutParams.width = ((layoutParams.height * 156) / 176);
        layoutParams.leftMargin = (layoutParams.height * 10) / 176;
        // The native ad slot gets the tile size but stays hidden here.
        findViewById(R.id.frm_adView).setVisibility(View.GONE);

        layoutParams39 = (FrameLayout.LayoutParams) findViewById(R.id.nativAdView).getLayoutParams();
        layoutParams39.height = scaleWidth(145);
        layoutParams39.width = ((layoutParams39.height * 112) / 145);


        //OnClickListener
        findViewById(R.id.ffMultiPlay).setOnClickListener(new HomeMultiPlayerClickListener(this));
        // Each tile has its own listener object instead of onClick, so onClick's debounce and
        // room-panel check do not apply to the tiles.
        findViewById(R.id.ffLuxery).setOnClickListener(new HomeGiftStoreClickListener(this));
        findViewById(R.id.ffplaynow).setOnClickListener(new HomeMenuClickListener(this));
        findViewById(R.id.ffplayNineCardnow).setOnClickListener(new HomeMenuTapListener(this));
        findViewById(R.id.ffcustomroom).setOnClickListener(new HomeScreenClickListener(this));
        findViewById(R.id.ff29Card).setOnClickListener(new HomeRoomsClickListener(this));
        findViewById(R.id.ffLudo).setOnClickListener(new HomeScreenRoomsClickListener(this));
        findViewById(R.id.ffminigames).setOnClickListener(new HomeScreenMiniGamesClickListener(this));

        ((AutofitTextView) findViewById(R.id.tvUserCoin)).getAutofitHelper().setMaxTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(13));
        ((AutofitTextView) findViewById(R.id.tvUserCoin)).setTypeface(GamePreferences.boldTypeface);

        ((AutofitTextView) findViewById(R.id.tvUserDiamond)).getAutofitHelper().setMaxTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(13));
        ((AutofitTextView) findViewById(R.id.tvUserDiamond)).setTypeface(GamePreferences.boldTypeface);

        layoutParams39 = (FrameLayout.LayoutParams) findViewById(R.id.llbuttonsLayer).getLayoutParams();
        layoutParams39.width = scaleToScreen(150);
        layoutParams39.rightMargin = (layoutParams39.width * 5) / 150;


        // From here on, gameHeight is reused as a scratch size for unrelated views.
        gameHeight = scaleWidth(35);
        layoutParams = (LinearLayout.LayoutParams) findViewById(R.id.btnLeaderboard).getLayoutParams();
        layoutParams.height = gameHeight;
        layoutParams.width = gameHeight;

        layoutParams = (LinearLayout.LayoutParams) findViewById(R.id.btnSettings).getLayoutParams();
        layoutParams.height = gameHeight;
        layoutParams.width = gameHeight;

        layoutParams = (LinearLayout.LayoutParams) findViewById(R.id.btnTheme).getLayoutParams();
        layoutParams.height = gameHeight;
        layoutParams.width = gameHeight;

        //roundspinner
        gameHeight = scaleWidth(120);
        layoutParams39 = (FrameLayout.LayoutParams) findViewById(R.id.spinner_main).getLayoutParams();
        layoutParams39.height = (gameHeight);
        // The spinner is square, and its negative bottom margin pushes 45/120 of it below the
        // edge.
        layoutParams39.width = (120 * gameHeight) / 120;
        layoutParams39.bottomMargin = (-45 * gameHeight) / 120;
        int pad = scaleWidth(4);
        findViewById(R.id.roundspinner).setPadding(pad,pad,pad,pad);

        layoutParams39 = (FrameLayout.LayoutParams) findViewById(R.id.roundspinner).getLayoutParams();
        int margins = scaleWidth(75);
        layoutParams39 = (FrameLayout.LayoutParams) findViewById(R.id.btn_spin).getLayoutParams();
        layoutParams39.height = (margins);
        layoutParams39.width = (margins);


        margins = scaleWidth(20);
        layoutParams39 = (FrameLayout.LayoutParams) findViewById(R.id.iv_pin).getLayoutParams();
        layoutParams39.height = (margins);
        layoutParams39.width = (13 * margins) / 20;

        // The spinner itself goes through onClick; btn_spin is made non-clickable so it does not
        // consume those taps.
        findViewById(R.id.roundspinner).setOnClickListener(this);
        findViewById(R.id.btn_spin).setClickable(false);


        LinearLayout.LayoutParams layoutParamsTemp1;
        View[] imgBtns = {
                findViewById(R.id.frmFreeCoins),
                findViewById(R.id.frmRateUs),
                findViewById(R.id.frmDailyQuests),
                findViewById(R.id.frmMoreGames),
                findViewById(R.id.frmAchievements),
                findViewById(R.id.frmEvent)
        };


        // Both badges start hidden; updateHeaderStats shows each one when its count is above 0.
        TextView[] txtvBadges = {findViewById(R.id.tvDailyQuests), findViewById(R.id.tvAchievements)};
        gameHeight = scaleToScreen(60);
        for (int i = 0; i < imgBtns.length; i++) {
            layoutParamsTemp1 = (LinearLayout.LayoutParams) imgBtns[i].getLayoutParams();
            layoutParamsTemp1.width = gameHeight;
        }
        margins = scaleWidth(22);
        for (int i = 0; i < txtvBadges.length; i++) {
            txtvBadges[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(10));
            txtvBadges[i].setTypeface(GamePreferences.boldTypeface);
            layoutParams39 = (FrameLayout.LayoutParams) txtvBadges[i].getLayoutParams();
            layoutParams39.height = (margins);
            layoutParams39.width = (25 * margins) / 22;
            layoutParams39.topMargin = (-15 * margins) / 22;
            txtvBadges[i].setPadding((5 * margins) / 22, 0, 0, 0);
            txtvBadges[i].setVisibility(View.INVISIBLE);
        }


        TextView[] txtvBottomBarText = new TextView[3];
        txtvBottomBarText[0] = findViewById(R.id.tv_Leaderboard);
        txtvBottomBarText[1] = findViewById(R.id.tv_Settings);
        txtvBottomBarText[2] = findViewById(R.id.tv_Theme);
        for (int i = 0; i < 3; i++) {
            txtvBottomBarText[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(7));
            txtvBottomBarText[i].setTypeface(GamePreferences.boldTypeface);
        }
        // For Free Coins Text
        TextView[] txtvBottomBarText2 = {
                findViewById(R.id.tv_FreeCoins),
                findViewById(R.id.tv_rateus),
                findViewById(R.id.tv_dailyquests),
                findViewById(R.id.tv_specialoffer),
                findViewById(R.id.tv_Help),
                findViewById(R.id.tv_achievements),
                findViewById(R.id.tv_event),
                findViewById(R.id.tv_moregame)
        };

        for (int i = 0; i < txtvBottomBarText2.length; i++) {
            layoutParamsTemp = (FrameLayout.LayoutParams) txtvBottomBarText2[i].getLayoutParams();
            layoutParamsTemp.bottomMargin = (scaleWidth(4));
            txtvBottomBarText2[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(7));
            txtvBottomBarText2[i].setTypeface(GamePreferences.boldTypeface);
        }

        layoutParams39 = (FrameLayout.LayoutParams) findViewById(R.id.tv_timer).getLayoutParams();
        layoutParams39.topMargin = (scaleWidth(9));

        ((TextView) findViewById(R.id.tv_timer)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(9));
        ((TextView) findViewById(R.id.tv_timer)).setTypeface(GamePreferences.boldTypeface);

        layoutParams39 = (FrameLayout.LayoutParams) findViewById(R.id.tv_FreeCoins_counter).getLayoutParams();
        layoutParams39.height = (scaleWidth(15));
        layoutParams39.width = ((layoutParams39.height * 24) / 15);
        layoutParams39.rightMargin = ((layoutParams39.height * 22) / 15);
        layoutParams39.bottomMargin = (layoutParams39.width);

        ((TextView) findViewById(R.id.tv_FreeCoins_counter)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(7));
        ((TextView) findViewById(R.id.tv_FreeCoins_counter)).setTypeface(GamePreferences.boldTypeface);


        layoutParams = (LinearLayout.LayoutParams) findViewById(R.id.iv_coin_freeCoins).getLayoutParams();
        layoutParams.height = scaleWidth(12);
        layoutParams.width = ((layoutParams.height * 12) / 12);
        layoutParams.rightMargin = ((layoutParams.height * 2) / 12);

        layoutParams = (LinearLayout.LayoutParams) findViewById(R.id.iv_diam_freeCoins).getLayoutParams();
        layoutParams.height = scaleWidth(10);
        layoutParams.width = ((layoutParams.height * 15) / 10);
        layoutParams.rightMargin = ((layoutParams.height * 2) / 10);

        ((FrameLayout.LayoutParams) findViewById(R.id.hm_fc_lin_coin_value).getLayoutParams()).topMargin = (scaleWidth(9));

        ((TextView) findViewById(R.id.tv_FreeCoins_value)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(9));
        ((TextView) findViewById(R.id.tv_FreeCoins_value)).setTypeface(GamePreferences.boldTypeface);

        ((FrameLayout.LayoutParams) findViewById(R.id.frm_footer).getLayoutParams()).height = scaleWidth(60);

        layoutParams39 = (FrameLayout.LayoutParams) findViewById(R.id.llBottomLeftLayer).getLayoutParams();
        layoutParams39.bottomMargin = (scaleWidth(2));
        layoutParams39.leftMargin = (scaleToScreen(3));

        layoutParams39 = (FrameLayout.LayoutParams) findViewById(R.id.llBottomRightLayer).getLayoutParams();
        layoutParams39.bottomMargin = (scaleWidth(2));
        layoutParams39.leftMargin = (scaleToScreen(3));

        int extraWidth = scaleToScreen(73);
        LinearLayout.LayoutParams layoutParams38 = (LinearLayout.LayoutParams) findViewById(R.id.frmFreeCoins).getLayoutParams();
        layoutParams38.width = (extraWidth);

        gameHeight = scaleWidth(60);
        layoutParams39 = (FrameLayout.LayoutParams) findViewById(R.id.btnFreeCoins).getLayoutParams();
        layoutParams39.height = (gameHeight);
        layoutParams39.width = ((gameHeight * 73) / 60);
        layoutParams39.bottomMargin = ((layoutParams39.height * 9) / 60);

        extraWidth = scaleToScreen(60);
        layoutParams38 = (LinearLayout.LayoutParams) findViewById(R.id.frmRateUs).getLayoutParams();
        layoutParams38.width = (extraWidth);

        gameHeight = scaleWidth(60);
        layoutParams39 = (FrameLayout.LayoutParams) findViewById(R.id.btnRateUs).getLayoutParams();
        layoutParams39.height = (gameHeight);
        layoutParams39.width = ((gameHeight * 42) / 60);
        layoutParams39.bottomMargin = ((layoutParams39.height * 9) / 60);

        extraWidth = scaleToScreen(60);
        layoutParams38 = (LinearLayout.LayoutParams) findViewById(R.id.frmDailyQuests).getLayoutParams();
        layoutParams38.width = (extraWidth);

        gameHeight = scaleWidth(60);
        layoutParams39 = (FrameLayout.LayoutParams) findViewById(R.id.btnDailyQuests).getLayoutParams();
        layoutParams39.height = (gameHeight);
        layoutParams39.width = ((gameHeight * 42) / 60);
        layoutParams39.bottomMargin = ((layoutParams39.height * 9) / 60);

        // The same params object is given to four buttons, so a later change to one of them
        // changes them all.
        findViewById(R.id.btnsOffer).setLayoutParams(layoutParams39);
        findViewById(R.id.btnAchievements).setLayoutParams(layoutParams39);
        findViewById(R.id.btnMoreGames).setLayoutParams(layoutParams39);
        findViewById(R.id.btnHelp).setLayoutParams(layoutParams39);

        extraWidth = scaleToScreen(60);
        layoutParams = (LinearLayout.LayoutParams) findViewById(R.id.frmbestoffer).getLayoutParams();
        layoutParams.width = (extraWidth);

        // Likewise, three frames share frmbestoffer's params object.
        findViewById(R.id.frmAchievements).setLayoutParams(layoutParams);
        findViewById(R.id.frmMoreGames).setLayoutParams(layoutParams);
        findViewById(R.id.frmHelp).setLayoutParams(layoutParams);


        extraWidth = scaleToScreen(73);
        layoutParams38 = (LinearLayout.LayoutParams) findViewById(R.id.frmEvent).getLayoutParams();
        layoutParams38.width = (extraWidth);

        gameHeight = scaleWidth(60);
        layoutParams39 = (FrameLayout.LayoutParams) findViewById(R.id.btnEvent).getLayoutParams();
        layoutParams39.height = (gameHeight);
        layoutParams39.width = ((gameHeight * 73) / 60);
        layoutParams39.bottomMargin = ((layoutParams39.height * 9) / 60);


        RoundedImageView imgvUser = findViewById(R.id.ivuserProfile);
        TextView txtvPlayerName = findViewById(R.id.tvUsername);

        ((MyImageView) imgvUser).loadBase64Image(this, GamePreferences.getSoundPreferenceName());

        // The name comes from getSoundPreferenceValue and the picture from getSoundPreferenceName,
        // the value the first-run avatar step writes.
        txtvPlayerName.setText(GamePreferences.getSoundPreferenceValue());


        // Builds the hidden room panel now, so roomImages is filled before any tile can be tapped.
        layoutPlayRoomViews();


        localBroadcastManager = new androidx.localbroadcastmanager.content.a_2(this, 3);

        // Online Notification
        FirebaseMessaging.c().g();


        FirebaseMessaging firebaseMessaging = FirebaseMessaging.c();

        final TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();
        firebaseMessaging.f.execute(new FirebaseTask(2, firebaseMessaging, taskCompletionSource));


        Task<Void> task2 = taskCompletionSource.getTask();
        // Completion goes to CompleteListener 15 whatever the outcome.
        task2.addOnCompleteListener(new CompleteListener(15));

        //LOCAL
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        // Notification hours
        int startTime = Integer.parseInt("9:0".split(":")[0]);
        // Only the hour before the colon is used: 9, 12, 16 and 21. Minutes and seconds are set to
        // 0 below.
        int endTime = Integer.parseInt("12:0".split(":")[0]);
        int noonTime = Integer.parseInt("16:0".split(":")[0]);
        int nightTime = Integer.parseInt("21:0".split(":")[0]);

        // Timer 1
        Calendar startCalendar = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        startCalendar.set(Calendar.HOUR_OF_DAY, startTime);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);
        long startTimeMillis = startCalendar.getTimeInMillis();
        long currentTimeMillis = calendar.getTimeInMillis();

        // The four daily alarms share the GameNotification target and differ only by request code,
        // 1001 to 1004, which keeps their PendingIntents apart. Running onCreate again replaces
        // each alarm instead of adding one, because AlarmManager cancels an alarm with an equal
        // PendingIntent first.
        Intent intent = new Intent(this, GameNotification.class);
        PendingIntent alarmIntent = null;
        // API 31 and above require a mutability flag, so FLAG_IMMUTABLE is added;
        // FLAG_UPDATE_CURRENT updates an existing matching intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            alarmIntent = PendingIntent.getBroadcast(
                    this,
                    1001, intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
            );
        } else {
            alarmIntent = PendingIntent.getBroadcast(
                    this,
                    1001, intent,
                    0
            );
        }
        // An hour that has already passed today moves the first trigger to tomorrow. At 10:30, for
        // example, the 9:00 alarm first fires the next morning while the 12:00 one still fires
        // today. Each alarm then repeats every INTERVAL_DAY.
        if (startTimeMillis >= currentTimeMillis) {
            if (alarmManager != null) {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, startTimeMillis, AlarmManager.INTERVAL_DAY, alarmIntent);
            }
        } else {
            startCalendar.add(Calendar.DAY_OF_MONTH, 1);
            startTimeMillis = startCalendar.getTimeInMillis();
            if (alarmManager != null) {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, startTimeMillis, AlarmManager.INTERVAL_DAY, alarmIntent);
            }
        }


        // Timer 2
        startCalendar = Calendar.getInstance();
        calendar = Calendar.getInstance();
        startCalendar.set(Calendar.HOUR_OF_DAY, endTime);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);
        startTimeMillis = startCalendar.getTimeInMillis();
        currentTimeMillis = calendar.getTimeInMillis();

        Intent intentNoon = new Intent(this, GameNotification.class);
        PendingIntent alarmIntentNoon = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            alarmIntentNoon = PendingIntent.getBroadcast(
                    this,
                    1002, intentNoon,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
            );
        } else {
            alarmIntentNoon = PendingIntent.getBroadcast(
                    this,
                    1002, intentNoon,
                    0
            );
        }
        if (startTimeMillis >= currentTimeMillis) {
            if (alarmManager != null) {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, startTimeMillis, AlarmManager.INTERVAL_DAY, alarmIntentNoon);
            }
        } else {
            startCalendar.add(Calendar.DAY_OF_MONTH, 1);
            startTimeMillis = startCalendar.getTimeInMillis();
            if (alarmManager != null) {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, startTimeMillis, AlarmManager.INTERVAL_DAY, alarmIntentNoon);
            }
        }


        // Timer 3
        startCalendar = Calendar.getInstance();
        calendar = Calendar.getInstance();
        startCalendar.set(Calendar.HOUR_OF_DAY, noonTime);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);
        startTimeMillis = startCalendar.getTimeInMillis();
        currentTimeMillis = calendar.getTimeInMillis();


        Intent intentNight = new Intent(this, GameNotification.class);
        PendingIntent alarmIntentNight = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            alarmIntentNight = PendingIntent.getBroadcast(
                    this,
                    1003, intentNight,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
            );
        } else {
            alarmIntentNight = PendingIntent.getBroadcast(
                    this,
                    1003, intentNight,
                    0
            );
        }
        if (startTimeMillis >= currentTimeMillis) {
            if (alarmManager != null) {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, startTimeMillis, AlarmManager.INTERVAL_DAY, alarmIntentNight);
            }
        } else {
            startCalendar.add(Calendar.DAY_OF_MONTH, 1);
            startTimeMillis = startCalendar.getTimeInMillis();
            if (alarmManager != null) {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, startTimeMillis, AlarmManager.INTERVAL_DAY, alarmIntentNight);
            }
        }


        // Timer 4
        startCalendar = Calendar.getInstance();
        calendar = Calendar.getInstance();
        startCalendar.set(Calendar.HOUR_OF_DAY, nightTime);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);
        startTimeMillis = startCalendar.getTimeInMillis();
        currentTimeMillis = calendar.getTimeInMillis();


        Intent intentWeek = new Intent(this, GameNotification.class);
        PendingIntent alarmIntentWeek = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            alarmIntentWeek = PendingIntent.getBroadcast(
                    this,
                    1004, intentWeek,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
            );
        } else {
            alarmIntentWeek = PendingIntent.getBroadcast(
                    this,
                    1004, intentWeek,
                    0
            );
        }
        if (startTimeMillis >= currentTimeMillis) {
            if (alarmManager != null) {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, startTimeMillis, AlarmManager.INTERVAL_DAY, alarmIntentWeek);
            }
        } else {
            startCalendar.add(Calendar.DAY_OF_MONTH, 1);
            startTimeMillis = startCalendar.getTimeInMillis();
            if (alarmManager != null) {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, startTimeMillis, AlarmManager.INTERVAL_DAY, alarmIntentWeek);
            }
        }

        ImageView roundSpinIV = findViewById(R.id.roundspinner);
        roundSpinIV.setVisibility(View.VISIBLE);

        // Spins the round spinner around its centre every 1500 ms, endlessly and at constant
        // speed.
        Animation a = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        a.setRepeatMode(Animation.RESTART);
        a.setDuration((long) (1500));
        a.setRepeatCount(Animation.INFINITE);
        a.setInterpolator(new LinearInterpolator());
        roundSpinIV.startAnimation(a);


        ImageView rndSpinOuter = findViewById(R.id.rndouter_main);

        rndSpinOuter.setImageResource(0);
        rndSpinOuter.setVisibility(View.VISIBLE);
        rndSpinOuter.setBackgroundResource(R.drawable.hsa_sp_outerring);
        // The background must be an animation-list drawable, or this cast throws.
        final AnimationDrawable animation = (AnimationDrawable) rndSpinOuter.getBackground();
        animation.setVisible(true, false);
        animation.start();


        // FOR AskPermission
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)) {
            // POST_NOTIFICATIONS is a runtime permission from API 33; it is requested here with
            // code 1 when not yet granted.
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS},
                        1);

            }
        }


        // HomeScreenDelayedAction 1 runs 200 ms later, and only when the network was reachable at
        // creation.
        if (GamePreferences.isNetworkAvailable(this)) {
            new Handler().postDelayed(new HomeScreenDelayedAction(this, 1), 200);
        }

        // A new AdManager replaces the shared one each time onCreate runs; refreshPurchases reads
        // it through GamePreferences.adManager.
        GamePreferences.adManager = new AdManager(HomeScreen.this, this, new HomeScreenAction(this, 9));

        hasRoundSpinner = GamePreferences.isSlpEnabled();

        // Must run before the prompts below, which read dailyRewardPending.
        handleDailyReset();

        // Apart from deciding whether to show, the rate check also counts launches, and only on
        // launches with no daily reward and no fresh install. rateDialogShown then keeps the event
        // dialog from opening on top of it.
        if (!dailyRewardPending && !isUpdated) {
            showRateDialog();
        }
        if (!rateDialogShown && !dailyRewardPending && !isUpdated) {
            showEventDialog(true, new HomeScreenAction(this, 12));
        }

        // The overlay is hidden once setup ends. Its no-op listener makes it clickable, so
        // whenever it is shown it absorbs the taps that reach it.
        findViewById(R.id.hm_frm_enable_disable_view).setVisibility(View.GONE);
        findViewById(R.id.hm_frm_enable_disable_view).setOnClickListener(new NoOpClickListener4());
    }

    /**
     * Cancels notifications, stores today's date for handleDailyReset, stops the free coins
     * countdown and clears GameUtils.activity.
     */
    @Override
    public final void onDestroy() {

        // Cancel all active notifications
        if (this.notificationManager != null) {
            this.notificationManager.cancelAll();
        }

        // Store the current day, month, and year for tracking purposes
        Calendar calendar = Calendar.getInstance();
        // Day, month and year are written the same way in onStop; handleDailyReset compares
        // against them on the next launch.
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        GamePreferences.editor.putInt(PrefKeys.LAST_DAY, day).apply();

        int month = calendar.get(Calendar.MONTH);
        GamePreferences.editor.putInt(PrefKeys.LAST_MONTH, month).apply();

        int year = calendar.get(Calendar.YEAR);
        GamePreferences.editor.putInt(PrefKeys.LAST_YEAR, year).apply();

        if (freeCoinsTimer != null) freeCoinsTimer.cancel();

        // The game is closed: the daily reminders (GameNotification) may post again.
        GameUtils.activity = null;
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Pause the refresh handler to prevent unwanted updates when the activity is not in the foreground
        if (this.refreshHandler != null) {
            this.refreshHandler.paused = true;
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();

        // Register the update listener again after onStop removed it
        if (appUpdateManager != null) {
            appUpdateManager.registerListener(updateListener);
        }
    }

    /**
     * Refreshes the lobby each time it returns. In order, it runs the process check, requests
     * landscape, clears notifications and resumes the scheduler. It then updates the header, free
     * coins state and level progress bar, and opens any dialogs the static pending flags ask for.
     * GameUtils.activity is set again at the end.
     */
    @Override
    public final void onResume() {
        super.onResume();

        if (this.restartIfProcessChanged()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }

        // Cancel all active notifications when the activity resumes
        if (this.notificationManager != null) {
            this.notificationManager.cancelAll();
        }

        // Resume the refresh handler to ensure scheduled updates continue
        if (this.refreshHandler != null) {
            this.refreshHandler.resume();
        }

        updateHeaderStats();

        updateFreeCoinsTimer();


        FreeCoinsDialog freeCoinsDialog = popupHolder;
        if (freeCoinsDialog != null && freeCoinsDialog.isShowing()) {
            popupHolder.updateState();
            popupHolder.activity.runOnUiThread(new UiTaskRunner(popupHolder, 9));
        }

        // The progress bar shows the fraction of the current level: a multiplier of 7.35 gives
        // level 7 and a progress of 35.
        int level = (int) Math.floor(GamePreferences.getMultiplier());
        ((ProgressBar) findViewById(R.id.processLv)).setProgress((int) ((GamePreferences.getMultiplier() - level) * 100.0f));

        // Check for pending dialog operations (Win/Lose dialogs, offers, etc.)
        if (pendingWinDialog || pendingLoseDialog || GameUtils.isRoundOver) {
            // A nonzero INITIAL_AMOUNT opens the win or loss dialog, with isRoundOver choosing a
            // win; zero opens the daily offer popup instead. In both cases the three result flags
            // are cleared below.
            long prize = GameUtils.INITIAL_AMOUNT;
            if (prize != 0) {
                boolean isWin = GameUtils.isRoundOver;

                HomeScreenAction listener = new HomeScreenAction(this, 2);

                WinLossDialog winLossDialog = new WinLossDialog(this, prize, isWin);
                // The claim button runs AdListener2 3 through a TimedClickListener, and dismissal
                // hands HomeScreenAction 2 to UiActionTask 14.
                winLossDialog.findViewById(R.id.wl_btn_claim).setOnClickListener(new TimedClickListener(winLossDialog, new AdListener2(3)));
                winLossDialog.setOnDismissListener(new DismissListener2(winLossDialog, new UiActionTask(listener, 14), 2));
            } else {
                showDailyOfferDialog(new HomeScreenAction(this, 3));
            }
            pendingWinDialog = false;
            pendingLoseDialog = false;
            GameUtils.isRoundOver = false;
        }
        if (pendingOfferDialog) {
            // Each flag is cleared before its dialog opens, so every request is served once.
            pendingOfferDialog = false;
            showDailyOfferDialog(new HomeScreenAction(this, 4));
        }
        if (pendingFreeCoinsDialog) {
            pendingFreeCoinsDialog = false;
            showFreeCoinsClaimDialog(false, new HomeScreenAction(this, 5));
        }
        if (pendingRewardDialog) {
            pendingRewardDialog = false;
            showRewardedAd(null);
        }
        if (pendingBonusDialog) {
            pendingBonusDialog = false;
            showDailyOfferDialog(null);
        }
        GameUtils.activity = HomeScreen.this;
    }

    /**
     * Unregisters the update listener under a lock on the manager and saves today's date, so
     * handleDailyReset sees it even if onDestroy never runs.
     */
    @Override
    public final void onStop() {
        super.onStop();

        // Unregister the update listener
        if (appUpdateManager != null) {
            InAppUpdateListener listener = updateListener;
            synchronized (appUpdateManager) {
                appUpdateManager.listenerRegistry.unregister(listener);
            }
        }
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        GamePreferences.editor.putInt(PrefKeys.LAST_DAY, day).apply();

        int month = calendar.get(Calendar.MONTH);
        GamePreferences.editor.putInt(PrefKeys.LAST_MONTH, month).apply();

        int year = calendar.get(Calendar.YEAR);
        GamePreferences.editor.putInt(PrefKeys.LAST_YEAR, year).apply();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // Dialogs and other windows can clear these flags, so they are set again every time focus
        // comes back.
        super.onWindowFocusChanged(hasFocus);

        // Reapply immersive mode when the window regains focus
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            );
        }
    }

    /**
     * Counts launches and shows the rating prompt when RATE_PROMPT_COUNT equals 5, then resets the
     * count to 0; any other value is incremented instead. Starting from 0, five calls raise it to
     * 5 and the sixth shows the prompt. The return value is also stored in rateDialogShown.
     */
    public final boolean showRateDialog() {

        // Check if app rating prompt should be shown
        int ratePrompt = GamePreferences.prefs.getInt(PrefKeys.RATE_PROMPT_COUNT, 0);

        if (ratePrompt == 5) { // Show rating prompt when the counter reaches 5
            GameUtils.isVibrateOn = true;

            // Create rating dialog
            AlertDialog.Builder rateDialogBuilder = new AlertDialog.Builder(
                    new ContextThemeWrapper(this, R.style.Theme_AppCompat_Light_Dialog)
            );

            rateDialogBuilder.setIcon(R.mipmap.ic_launcher)
                    .setCancelable(false)
                    .setTitle("RATE PELLATIX")
                    .setMessage(getString(R.string.RATEUS_dialogText))
                    .setPositiveButton("RATE", new ResetGameDialogListener(this, 1))
                    .setNegativeButton("LATER", new ResetGameDialogListener(this, 0));

            Dialog rateDialog = rateDialogBuilder.create();
            // Same focus sequence as the custom room dialog: not focusable while showing,
            // immersive flags copied from currentInstance, then focus allowed.
            rateDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            rateDialog.getWindow().getAttributes().windowAnimations = R.style.FadeAnimation;
            rateDialog.show();
            rateDialog.setCancelable(false);
            rateDialog.getWindow().getDecorView().setSystemUiVisibility(
                    currentInstance.getWindow().getDecorView().getSystemUiVisibility()
            );
            rateDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

            // Reset counter after showing the dialog
            GamePreferences.editor.putInt(PrefKeys.RATE_PROMPT_COUNT, 0).apply();
            rateDialogShown = true;
            return true;
        } else {
            // Increment launch count
            ratePrompt = GamePreferences.prefs.getInt(PrefKeys.RATE_PROMPT_COUNT, 0) + 1;
            GamePreferences.editor.putInt(PrefKeys.RATE_PROMPT_COUNT, ratePrompt).apply();
            rateDialogShown = false;
            return false;
        }
    }

    public final void startActivityWithFade(Class<?> cls) {

        // Create an intent to start the given activity
        Intent intent = new Intent(this, cls);

        // Start the activity
        startActivity(intent);

        // Apply fade animation during activity transition
        overridePendingTransition(R.anim.fadeout, R.anim.fadein);
    }


    /**
     * Offers a rewarded interstitial through RewardAdDialog. With no loaded ad, no network, or ads
     * removed, it only clears onAdWatched, which may be null. Otherwise the close button passes
     * onAdWatched to ClickCallback 11, and an AdCountdownTimer runs with HomeScreenCallback2 mode
     * 6.
     */
    public final void showRewardedAd(SaveManager onAdWatched) {
        RewardedInterstitialState wcs = GameUtils.getSharedHelper(this, getApplicationContext()).googleRewardedInterstitial;
        if (wcs == null || wcs.ad == null || !GamePreferences.isNetworkAvailable(this) || GamePreferences.isAdFree()) {
            if (onAdWatched != null) {
                onAdWatched.clear();
            }
        } else {
            RewardAdDialog dialog = new RewardAdDialog(this);
            dialog.findViewById(R.id.ria_btn_close).setOnClickListener(new DismissClickListener2(dialog, new ClickCallback(onAdWatched, 11)));
            dialog.countDownTimer = new AdCountdownTimer(dialog, new HomeScreenCallback2(this, onAdWatched, 6)).start();
        }
    }

    /**
     * Starts a free coins claim. Offline or after ten claims it shows a toast. Otherwise any open
     * free coins popup is closed, and the shared helper shows a reward, handing the current claim
     * count to GameActionTask 4.
     */
    public final void claimFreeCoins() {
        if (!GamePreferences.isNetworkAvailable(this)) {
            GameUtils.showToast(this, "" + getString(R.string._TextCrosscheckConnectivity));
            return;
        } else if (GamePreferences.getFreeCoinsCount() >= 10) {
            GameUtils.showToast(this, getResources().getString(R.string.txt_Coinsunlockedshortly));
            return;
        } else {
            if (popupHolder != null && popupHolder.isShowing()) {
                popupHolder.dismiss();
            }

            int currentClaim = GamePreferences.getFreeCoinsCount();
            GameUtils.getSharedHelper(this, getApplicationContext()).showReward(this, getWindow(), new GameActionTask(currentClaim, 4, this));
        }
    }

    /**
     * Stops and empties the refresh scheduler, closes the two multiplayer card stores and clears
     * GameUtils.pendingSession. Each static is set to null after closing, so a later call finds
     * nothing to close.
     */
    public final void releaseResources() {
        // Pause and remove all scheduled tasks in the refresh handler
        if (refreshHandler != null) {
            refreshHandler.paused = true;
            // removeCallbacksAndMessages(null) removes every queued runnable and message on this
            // handler.
            refreshHandler.removeCallbacksAndMessages(null);
            refreshHandler.removeCallbacks(null);
        }

        // Close the multiplayer connections and clear them
        if (MultiPlayerActivity.dueCards != null) {
            MultiPlayerActivity.dueCards.close();
            MultiPlayerActivity.dueCards = null;
        }

        if (MultiPlayerActivity.dueObjectCards != null) {
            MultiPlayerActivity.dueObjectCards.close();
            MultiPlayerActivity.dueObjectCards = null;
        }
        if (GameUtils.pendingSession != null) {
            GameUtils.pendingSession = null;
        }
    }

    /**
     * GameUtils.countPointSteps turns the required amount into a diamond price. A positive price
     * offers an exchange through MenuDialog, with HomeScreenCallback 1 on close and
     * HomeScreenRefresher 1 on dismiss. Zero or less opens the coin store without ads.
     */
    public final void showInsufficientCoinsDialog(long requiredAmount) {
        int diamondCost = GameUtils.countPointSteps(requiredAmount);

        // Offer a diamond exchange when possible, else open super market
        if (diamondCost > 0) {
            MenuDialog dialog = new MenuDialog(this);
            dialog.setDiamonds(diamondCost);
            dialog.setOnCloseListener(new HomeScreenCallback(this, 1));
            dialog.setDismissCallback(new HomeScreenRefresher(this, 1));
        } else {
            openSuperMarket(true, false);
        }
    }

    /**
     * Opens the app's Play Store page for rating.
     * If the Play Store app is not found, it redirects to the web version.
     */

    public final void rateApp() {
        // The rating is marked as shown before the store opens, even when neither intent can
        // start.
        GamePreferences.setRatingShown();
        try {
            // isGameOver is set before leaving and goes back to false only when both the store app
            // and the web page fail to open.
            GameUtils.isGameOver = true;
            Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + getPackageName()));
            startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            // If Play Store app is not found, open link in browser
            try {
                Intent webIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(webIntent);
            } catch (ActivityNotFoundException ex) {
                GameUtils.isGameOver = false;
            }
        }
    }

    /**
     * Shows promotional content or an ad based on the user's event status.
     * If the event is not completed and a random condition is met, an event dialog is shown;
     * otherwise, a rewarded ad is displayed.
     */

    public final void showPromoOrAd() {
        boolean eventCompleted = GamePreferences.prefs.getBoolean(PrefKeys.EVENT_COMPLETED, false);

        // Show event dialog only if the event is not completed and the random roll is 0
        if (!eventCompleted && ScaleUtil.randomInt(4) == 0) {
            // Because triggeredByUser is true here, showEventDialog still checks EVENT_COMPLETED
            // and clears HomeScreenAction 6 instead of opening when it is set.
            showEventDialog(true, new HomeScreenAction(this, 6));
        } else {
            showRewardedAd(new HomeScreenAction(this, 7));
        }
    }
}
