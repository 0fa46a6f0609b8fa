package com.dorlario.pellatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.achievement.GameUtils;
import app.achievement.PrefKeys;
import app.popup.AlertPopup;
import app.popup.DailyBonusDialog;
import app.popup.EventPopupDialog;
import app.popup.FreeCoinsDialog;
import app.popup.GetExtraCoinsDialog;
import app.popup.HomeSwipePopup;
import app.popup.LevelUpDialog;
import app.popup.MenuDialog;
import app.popup.ThemeDialog;
import utility.GamePreferences;

/**
 * The start (Splash → HomeScreen) and the home screen's own jobs, driven through its views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h450dp-land")
public class HomeScreenTest {

    @Before
    public void setUp() {
        // Frames run only as the clock is moved, so endless animations (the pulsing day, the
        // spinning wheel) do not keep idle() busy.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        // The pause is static, so it is lifted here; otherwise later test classes in the same run
        // would get no frames.
        ShadowChoreographer.setPaused(false);
        // Static fields outlive the activity, and clearing them keeps one test's home screen from
        // leaking into the next.
        HomeScreen.localBroadcastManager = null;
        HomeScreen.hasRoundSpinner = false;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the main looper for the time given, a frame at a time so animations move. */
    static void idleFor(long millis) {
        // Steps of 20 ms, about one frame each; the time is rounded up to a multiple of 20, so 30
        // runs 40 ms.
        for (long t = 0; t < millis; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** A returning player: HomeScreen's once-per-install setup ("bcvc") has already run. */
    static void returningPlayer() {
        GamePreferences.editor.putInt("bcvc", 46).apply();
    }

    static HomeScreen start() {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        idle();
        return home;
    }

    static String text(HomeScreen home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** Starts as a user does: Splash stores the screen size; returns the home screen it opens. */
    static Intent splash() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        idle();
        // The intent Splash started, or null if it started none.
        return shadowOf(splash).getNextStartedActivity();
    }

    /** The view lies whole inside its window and a tap at its middle reaches it. */
    static void assertOnScreen(View view) {
        float[] box = assertReachable(view);
        View window = view.getRootView();
        // Edges count as inside: a view ending exactly at the window's right edge passes.
        assertTrue(view + " inside the window", box[0] >= 0 && box[1] >= 0 && box[2] <= window.getWidth() && box[3] <= window.getHeight());
    }

    /**
     * A tap at the view's middle reaches it: the middle lies inside the window and every parent.
     * Returns the view's box in the window (left, top, right, bottom), scaled as it is drawn.
     */
    static float[] assertReachable(View view) {
        assertTrue(view + " shown", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Only the view's own scale is used: a 200-wide view at scale 0.5 whose top left is at x
        // 100 spans 100 to 200.
        float[] box = {at[0], at[1], at[0] + view.getWidth() * view.getScaleX(), at[1] + view.getHeight() * view.getScaleY()};
        float x = (box[0] + box[2]) / 2, y = (box[1] + box[3]) / 2;
        // Walks up while the parent is a View; a parent that clips would hide a middle that falls
        // outside it.
        for (View parent = (View) view.getParent(); parent != null; parent = parent.getParent() instanceof View ? (View) parent.getParent() : null) {
            parent.getLocationInWindow(at);
            assertTrue(view + " inside " + parent, x >= at[0] && y >= at[1] && x <= at[0] + parent.getWidth() && y <= at[1] + parent.getHeight());
        }
        return box;
    }

    /**
     * A user's touch at the middle of a view that lies inside its window, sent through the window:
     * the view, not whatever lies on top of it, takes the press, and the release clicks it.
     */
    static void touch(View view) {
        touch(view, MotionEvent.ACTION_UP);
    }

    /** As touch, but the touch is cancelled instead of released, so the view is not clicked. */
    static void assertTouchReaches(View view) {
        touch(view, MotionEvent.ACTION_CANCEL);
    }

    private static void touch(View view, int end) {
        assertOnScreen(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Sent to the root, not to the view, so the window's own hit testing picks who gets the
        // press.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A view under a layout that may scroll shows its press once the tap timeout has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout()));
        // Fails if a dialog or view on top took the press, or if the view takes no presses at all.
        assertTrue(view + " takes the touch at its middle", view.isPressed());
        now = SystemClock.uptimeMillis();
        // Same point as the press; ACTION_UP clicks, and ACTION_CANCEL lets go without a click.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, end, x, y, 0));
    }

    @Test
    public void splashRecordsPidStoresScreenSizeAndOpensTheHomeScreen() {
        // The player's profile: a name and a picture stored as Base64 PNG.
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        // A fixed seed gives the same picture and the same PNG bytes on every run.
        java.util.Random random = new java.util.Random(7);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 48; y++) {
                // 0xFF000000 sets full alpha, so every pixel is opaque.
                picture.setPixel(x, y, 0xFF000000 | random.nextInt(0xFFFFFF));
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        GamePreferences.setSoundEnabledAndName(Base64.encodeToString(png.toByteArray(), Base64.DEFAULT), false);
        GamePreferences.editor.putString(PrefKeys.SOUND_VALUE, "Dora").apply();
        // A multiplier of 3.5 is shown below as Lv. 3, and 12345 coins as 12,345.
        GamePreferences.editor.putLong(PrefKeys.BALANCE, 12345).putFloat(PrefKeys.MULTIPLIER, 3.5f).apply();
        GamePreferences.setDiamonds(42);

        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        idle();
        assertEquals(Process.myPid(), GamePreferences.getPid());
        assertTrue(GamePreferences.getScreenWidth() > GamePreferences.getScreenHeight());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeScreen.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        HomeScreen home = Robolectric.buildActivity(HomeScreen.class, next).setup().get();
        idle();
        assertEquals("Dora", text(home, R.id.tvUsername));
        Drawable shown = ((ImageView) home.findViewById(R.id.ivuserProfile)).getDrawable();
        assertEquals(64, shown.getIntrinsicWidth());
        assertEquals(48, shown.getIntrinsicHeight());
        assertEquals("12,345", text(home, R.id.tvUserCoin));
        assertEquals("42", text(home, R.id.tvUserDiamond));
        assertEquals("Lv. 3", text(home, R.id.tvUserLevel));
        // The daily reset stored today; the four daily reminders are set; the push token is fetched.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), GamePreferences.prefs.getInt(PrefKeys.LAST_DAY_OF_YEAR, 0));
        AlarmManager alarms = (AlarmManager) home.getSystemService(Context.ALARM_SERVICE);
        assertEquals(4, shadowOf(alarms).getScheduledAlarms().size());
        assertNotNull(home.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).getString("token", null));
    }

    @Test
    public void aNewDayShowsTheDailyBonusAndCollectAddsTheDaysCoins() {
        returningPlayer();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        // Yesterday's date, split as the keys hold it; Calendar.MONTH is 0-based, and add() rolls
        // back across a year end, so the fields agree on 1 January.
        GamePreferences.editor.putInt(PrefKeys.LAST_DAY, yesterday.get(Calendar.DAY_OF_MONTH))
                .putInt(PrefKeys.LAST_MONTH, yesterday.get(Calendar.MONTH))
                .putInt(PrefKeys.LAST_YEAR, yesterday.get(Calendar.YEAR))
                .putInt(PrefKeys.LAST_DAY_OF_YEAR, yesterday.get(Calendar.DAY_OF_YEAR))
                .putBoolean(PrefKeys.FIRST_STREAK_DAY, false)
                .putInt(PrefKeys.DAILY_BONUS_DAY, 1).apply();
        long before = GamePreferences.getCoins();
        // Started from Splash's intent, as a user's start would be.
        Robolectric.buildActivity(HomeScreen.class, splash()).setup();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DailyBonusDialog);
        // The Collect button fades in after two seconds.
        idleFor(3000);
        // Checked on screen after the fade, so the tap below is one a user could make.
        assertOnScreen(dialog.findViewById(R.id.btn_Collect));
        dialog.findViewById(R.id.btn_Collect).performClick();
        idle();
        // Day 1 of the streak pays 2000 and moves the streak to day 2.
        assertEquals(before + 2000, GamePreferences.getCoins());
        assertEquals(2, GamePreferences.prefs.getInt(PrefKeys.DAILY_BONUS_DAY, 0));
        assertFalse(dialog.isShowing());
    }

    /** The ad stand-ins start on a background thread and answer on the main looper: wait for the rewarded ad. */
    static void waitForRewardedAd() throws InterruptedException {
        // At most 300 rounds of a 10 ms sleep plus 100 ms of looper time; the null checks run in
        // order, so none of them reaches into a missing object.
        for (int i = 0; i < 300 && (GamePreferences.adManager == null || GamePreferences.adManager.googleReward == null
                || GamePreferences.adManager.googleReward.ad == null); i++) {
            Thread.sleep(10);
            idle();
        }
        assertNotNull(GamePreferences.adManager.googleReward.ad);
    }

    @Test
    public void freeCoinsPayAfterTheRewardedAdTenPerCooldownThenCountDown() throws InterruptedException {
        returningPlayer();
        // Nine tiers already claimed in a window that ends in an hour.
        GamePreferences.setFreeCoinsCount(9);
        Calendar windowEnd = Calendar.getInstance();
        windowEnd.add(Calendar.HOUR_OF_DAY, 1);
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale.
        GamePreferences.setFreeCoinsTime(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH).format(windowEnd.getTime()));
        HomeScreen home = start();
        waitForRewardedAd();
        long before = GamePreferences.getCoins();
        idleFor(1000);
        home.findViewById(R.id.btnFreeCoins).performClick();
        idleFor(1000);
        assertEquals(before + FreeCoinsDialog.coinAmounts[9], GamePreferences.getCoins());
        assertEquals(10, GamePreferences.getFreeCoinsCount());
        assertTrue(home.popupHolder.isShowing());
        // The tenth claim ends the round: the countdown shows and a further tap pays nothing.
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_timer).getVisibility());
        // Only seconds of the hour-long window have passed, so over 50 minutes remain and the
        // countdown begins 00:5.
        assertTrue(text(home, R.id.tv_timer).startsWith("00:5"));
        home.popupHolder.dismiss();
        idleFor(1000);
        home.findViewById(R.id.btnFreeCoins).performClick();
        idleFor(1000);
        assertEquals(before + FreeCoinsDialog.coinAmounts[9], GamePreferences.getCoins());
        assertEquals(home.getString(R.string.txt_Coinsunlockedshortly), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backFromTheStoreTheFreeCoinsOfferPaysTheNextTierForAnAd() throws InterruptedException {
        returningPlayer();
        ActivityController<HomeScreen> controller = Robolectric.buildActivity(HomeScreen.class).setup();
        HomeScreen home = controller.get();
        idle();
        waitForRewardedAd();
        closeEventAndOffer();
        long before = GamePreferences.getCoins();
        // The flag is set while the screen is stopped, so the return through restart and resume is
        // what finds it.
        controller.pause().stop();
        // The coin store, opened with ads, leaves this flag when it closes.
        HomeScreen.pendingFreeCoinsDialog = true;
        controller.restart().start().resume();
        idle();
        GetExtraCoinsDialog offer = (GetExtraCoinsDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        idleFor(1000);
        offer.findViewById(R.id.gec_frm_btn_claim).performClick();
        idleFor(2000);
        // The count was 0 before, so the first tier, coinAmounts[0], is paid and the count becomes
        // 1.
        assertEquals(before + FreeCoinsDialog.coinAmounts[0], GamePreferences.getCoins());
        assertEquals(1, GamePreferences.getFreeCoinsCount());
        assertTrue(home.popupHolder.isShowing());
        assertFalse(offer.isShowing());
    }

    @Test
    public void theEventPopupAtStartLeadsToTheDailyOfferAndBtnEventOpensItAgain() throws InterruptedException {
        returningPlayer();
        HomeScreen home = start();
        waitForRewardedAd();
        Dialog event = ShadowDialog.getLatestDialog();
        assertTrue(event instanceof EventPopupDialog);
        idleFor(1000);
        event.findViewById(R.id.btnClose).performClick();
        idleFor(500);
        assertFalse(event.isShowing());
        HomeSwipePopup offer = (HomeSwipePopup) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        // The first diamond stack of the offer is paid for one rewarded ad.
        long diamonds = GamePreferences.getDiamonds();
        idleFor(1000);
        offer.findViewById(R.id.hsd_frm_claim_1).performClick();
        idleFor(1000);
        assertEquals(diamonds + 2, GamePreferences.getDiamonds());
        offer.findViewById(R.id.hsa_iv_close_btn).performClick();
        idleFor(1000);
        assertFalse(offer.isShowing());

        home.findViewById(R.id.btnEvent).performClick();
        idle();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again instanceof EventPopupDialog);
        assertTrue(again.isShowing());
    }

    /** The newest dialog of the kind given that is on screen. */
    static <T extends Dialog> T showing(Class<T> kind) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Newest first, skipping dialogs of the kind that were already dismissed.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (kind.isInstance(shown.get(i)) && shown.get(i).isShowing()) {
                return kind.cast(shown.get(i));
            }
        }
        // On failure, lists every dialog shown, with + for showing and - for dismissed, to tell
        // which popup was in the way.
        StringBuilder all = new StringBuilder();
        for (Dialog d : shown) {
            all.append(d.getClass().getSimpleName()).append(d.isShowing() ? "+ " : "- ");
        }
        throw new AssertionError("no " + kind.getSimpleName() + " showing: " + all);
    }

    /** Closes the event popup the start shows, then the daily offer it leads to. */
    static void closeEventAndOffer() {
        // The event popup's close button fades in after a second and a half.
        idleFor(3000);
        showing(EventPopupDialog.class).findViewById(R.id.btnClose).performClick();
        idleFor(1000);
        showing(HomeSwipePopup.class).findViewById(R.id.hsa_iv_close_btn).performClick();
        idleFor(3000);
    }

    @Test
    public void aLevelUpLeavesAChestAfterTheStartPopupsAndCollectPaysIt() throws InterruptedException {
        returningPlayer();
        // A game took the player from level 1 to level 4.
        GamePreferences.updateMultiplier(4.2f);
        HomeScreen home = start();
        waitForRewardedAd();
        long before = GamePreferences.getCoins();
        closeEventAndOffer();
        // The chest is the dialog shown next, once the event popup and the daily offer close.
        Dialog chest = ShadowDialog.getLatestDialog();
        assertTrue(chest instanceof LevelUpDialog);
        assertEquals("400", ((TextView) chest.findViewById(R.id.tv_coinsValues)).getText().toString());
        chest.findViewById(R.id.btn_Collect).performClick();
        // The coins are paid when they land on the balance.
        idleFor(3000);
        assertFalse(chest.isShowing());
        assertEquals(before + 400, GamePreferences.getCoins());
        assertFalse(GamePreferences.isSlpEnabled());
        assertFalse(HomeScreen.hasRoundSpinner);
    }

    @Test
    public void resultCode2222OpensTheRewardChestOnceAndCollectPaysAThousand() {
        returningPlayer();
        HomeScreen home = start();
        long before = GamePreferences.getCoins();
        home.onActivityResult(2222, Activity.RESULT_OK, null);
        idle();
        Dialog chest = ShadowDialog.getLatestDialog();
        assertTrue(chest instanceof LevelUpDialog && chest.isShowing());
        chest.findViewById(R.id.btn_Collect).performClick();
        idleFor(3000);
        assertEquals(before + 1000, GamePreferences.getCoins());
        // A second result shows nothing new: the latest dialog is still the dismissed chest.
        home.onActivityResult(2222, Activity.RESULT_OK, null);
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void btnThemeOpensThePickerAndTheChosenTableIsStoredAndDrawnByTheTable() {
        returningPlayer();
        HomeScreen home = start();
        closeEventAndOffer();
        home.findViewById(R.id.btnTheme).performClick();
        idle();
        ThemeDialog themes = (ThemeDialog) ShadowDialog.getLatestDialog();
        assertTrue(themes.isShowing());
        idleFor(1000);
        themes.tableClaimButtons[2].performClick();
        idle();
        // The picker's button index is the stored table index.
        assertEquals(2, GamePreferences.prefs.getInt(PrefKeys.SELECTED_TABLE, 0));
        idleFor(1000);
        themes.faceClaimButtons[1].performClick();
        idleFor(1000);
        themes.backClaimButtons[2].performClick();
        idle();
        assertEquals(1, GamePreferences.prefs.getInt(PrefKeys.faceTheme, 0));
        assertEquals(2, GamePreferences.getCardBackIndex());
        themes.findViewById(R.id.th_btnClose).performClick();
        idleFor(1000);

        // The table the player then opens is drawn on the chosen cloth.
        home.findViewById(R.id.ffplaynow).performClick();
        idleFor(1000);
        home.findViewById(R.id.playroom).performClick();
        idleFor(1000);
        Intent game = shadowOf(home).getNextStartedActivity();
        Playing table = Robolectric.buildActivity(Playing.class, game).setup().get();
        idle();
        ImageView cloth = table.findViewById(R.id.iv_table_bg);
        // Index 2 of tableImageIds matches the table stored above.
        assertEquals(GameUtils.tableImageIds[2], shadowOf(cloth.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aRoomAboveTheBalanceOffersTheDiamondConverterOrElseTheStore() {
        returningPlayer();
        // 50 coins fall below the room's entry; one diamond converts to 3000, so 50 coins become
        // 3050 and 2 diamonds become 1.
        GamePreferences.setCoins(50);
        GamePreferences.setDiamonds(2);
        HomeScreen home = start();
        closeEventAndOffer();
        home.findViewById(R.id.ffplaynow).performClick();
        idleFor(1000);
        home.findViewById(R.id.playroom).performClick();
        idle();
        MenuDialog converter = (MenuDialog) ShadowDialog.getLatestDialog();
        assertTrue(converter.isShowing());
        converter.findViewById(R.id.btn_Convert).performClick();
        idle();
        assertEquals(1, GamePreferences.getDiamonds());
        assertEquals(3050, GamePreferences.getCoins());
        assertFalse(converter.isShowing());

        // Without diamonds to cover the boot, the coin store opens.
        GamePreferences.setCoins(50);
        GamePreferences.setDiamonds(0);
        idleFor(4000);
        home.findViewById(R.id.playroom).performClick();
        idle();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(SuperMarket.class.getName(), store.getComponent().getClassName());
        assertTrue(store.getBooleanExtra("IsCoinsStore", false));
    }

    @Test
    public void rateUsAndTheFifthLaunchPromptOpenTheStorePage() {
        returningPlayer();
        HomeScreen home = start();
        closeEventAndOffer();
        idleFor(1000);
        home.findViewById(R.id.btnRateUs).performClick();
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
        home.finish();

        // The prompt comes on the launch whose counter reached 5.
        GamePreferences.editor.putInt(PrefKeys.RATE_PROMPT_COUNT, 5).apply();
        HomeScreen again = start();
        android.app.AlertDialog prompt = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=" + again.getPackageName(), shadowOf(again).getNextStartedActivity().getDataString());
        // The default of -1 tells a cleared counter (0) from a missing key.
        assertEquals(0, GamePreferences.prefs.getInt(PrefKeys.RATE_PROMPT_COUNT, -1));
    }

    @Test
    public void backAsksToExitAndYesFinishesTheApp() {
        returningPlayer();
        HomeScreen home = start();
        closeEventAndOffer();
        // Offline, Back always asks (online it may offer more games first).
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        home.onBackPressed();
        idle();
        AlertPopup exit = (AlertPopup) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // btnleft is the button that confirms the exit.
        exit.findViewById(R.id.btnleft).performClick();
        idle();
        assertTrue(home.isFinishing());
        assertFalse(exit.isShowing());
    }

    @Test
    public void theDailyRemindersPostANotificationThatOpensSplashOnceTheGameIsClosed() throws Exception {
        returningPlayer();
        ActivityController<HomeScreen> controller = Robolectric.buildActivity(HomeScreen.class).setup();
        idle();
        AlarmManager alarms = (AlarmManager) controller.get().getSystemService(Context.ALARM_SERVICE);
        NotificationManager notifications = (NotificationManager) controller.get().getSystemService(Context.NOTIFICATION_SERVICE);
        // The earliest of the scheduled reminders.
        PendingIntent reminder = shadowOf(alarms).getNextScheduledAlarm().operation;
        // While the game is open the reminder stays quiet.
        reminder.send();
        idle();
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());

        // Destroying the screen counts as the game being closed, so the same reminder now posts.
        controller.pause().stop().destroy();
        reminder.send();
        idle();
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        // Tapping the notification goes through Splash, the normal start.
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(Splash.class.getName(), opens.getComponent().getClassName());
    }
}
