package com.dorlario.pellatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedDrawable;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.achievement.GameUtils;
import app.achievement.PrefKeys;
import app.achievement.SaveManager;
import app.ui.AchivementViewHolder;
import app.ui.WinAnimationTask;
import games.GamesClients;
import utility.GamePreferences;

/**
 * Issue 14 from the home screen: the profile shows the stored stats, the edit screen stores a new
 * name and avatar (bought, refused when short of coins, or picked from the gallery), a won game
 * moves a daily quest whose reward is paid once, and the leaderboard signs in, submits the stored
 * score and opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {
    /**
     * A new home screen is built before each test, and the tests reach every other screen through
     * its buttons.
     */
    private HomeScreen home;

    @After
    public void clearScreens() {
        // The screens are not destroyed here, so their statics would outlive the test; so would
        // the won games' table state.
        EditProfile.instance = null;
        UserProfile.instance = null;
        Playing.autoWinActive = false;
        GameUtils.INITIAL_AMOUNT = 0L;
    }

    @Before
    public void startHome() {
        // Not a first start, so the home screen does not open the edit screen by itself.
        GamePreferences.editor.putInt("bcvc", 46).apply();
        home = Robolectric.buildActivity(HomeScreen.class).setup().get();
    }

    @Test
    public void profileShowsStoredStats() {
        GamePreferences.editor.putString(PrefKeys.SOUND_VALUE, "Asha").putLong(PrefKeys.BALANCE, 43210L)
                .putLong(PrefKeys.STORED_LONG, 17L).putFloat(PrefKeys.MULTIPLIER, 6.4f)
                .putInt("gpm", 9).putInt("gw", 7).putInt("gpmk", 4).putInt("gwk", 1)
                .putInt("gp29c", 5).putInt("gw29c", 5).putInt("gpld", 2).putInt("gwld", 0)
                .putInt(GameUtils.itemNamesNew[3], 1).apply();

        UserProfile profile = open(home, R.id.ivuserProfile, UserProfile.class);

        assertEquals("Asha", text(profile, R.id.tvUserNameText));
        assertEquals(GameUtils.formatAmount(43210L, true), text(profile, R.id.tvUserCoinValue));
        assertEquals(GameUtils.formatAmount(17L, true), text(profile, R.id.tvDiamondValue));
        // The stored multiplier 6.4 is shown as level 6.
        assertEquals(GameUtils.formatAmount(6, true), text(profile, R.id.tvLevelValue));
        assertEquals("9", text(profile, R.id.tvGamePlayedValue));
        assertEquals("7", text(profile, R.id.tvGameWonValue));
        // The pairs set above give 7 of 9 won, which is 77.8 % and is shown as 77, so the rate is
        // cut rather than rounded. Likewise 1 of 4 gives 25, 5 of 5 gives 100 and 0 of 2 gives 0.
        assertEquals("77 %", text(profile, R.id.tvSuccessRateValue));
        assertEquals("25 %", text(profile, R.id.tvSuccessRateValue_kitti));
        assertEquals("100 %", text(profile, R.id.tvSuccessRateValue_29));
        assertEquals("0 %", text(profile, R.id.tvSuccessRateValue_ludo));

        // The collection tab lists the one owned gift and offers the gift shop.
        profile.findViewById(R.id.rb_2).performClick();
        // Only itemNamesNew[3] is set, to 1, so the collection holds exactly one row.
        RecyclerView gifts = profile.findViewById(R.id.mRecyclerView);
        assertEquals(1, gifts.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.btn_BuyNow).getVisibility());
        // tap returns the intent this click started.
        Intent shop = tap(profile, R.id.btn_BuyNow);
        assertEquals(GiftStore.class.getName(), shop.getComponent().getClassName());
        assertTrue(shop.getBooleanExtra("IsProfile", false));
    }

    @Test
    public void editedNameAndAvatarAreStoredAndShownOnHome() throws Exception {
        // With 12000 coins the 5000 avatar can be bought and the 10000 one then cannot.
        GamePreferences.setCoins(12000L);
        GamePreferences.setDiamonds(0L);
        UserProfile profile = open(home, R.id.ivuserProfile, UserProfile.class);
        EditProfile edit = open(profile, R.id.btneditprofile, EditProfile.class);

        // Name: the edit box unlocks the field, the second tap saves it.
        tap(edit, R.id.btn_edit);
        EditText name = edit.findViewById(R.id.et_username);
        assertTrue(name.isEnabled());
        // The spaces around the name are trimmed before it is stored.
        name.setText("  Ravi ");
        tap(edit, R.id.btn_edit);
        assertEquals("Ravi", GamePreferences.getSoundPreferenceValue());
        // The home screen behind shows the new name without being restarted.
        assertEquals("Ravi", text(home, R.id.tvUsername));

        // Slot 2 (manFace1) costs 5000 coins: bought, in use and shown on the home screen.
        RecyclerView avatars = edit.findViewById(R.id.rv_avatars);
        tapSlot(avatars, 2);
        // 12000 − 5000 leaves 7000.
        assertEquals(7000L, GamePreferences.getCoins());
        assertTrue(GamePreferences.getBooleanByKey("manFace1"));
        assertEquals("manFace1", GamePreferences.prefs.getString("SCAV", ""));
        Bitmap shown = avatarOf(home);
        // Slot 2 shows manFaceIds[1], the face stored as manFace1.
        Bitmap face = BitmapFactory.decodeResource(edit.getResources(), SaveManager.manFaceIds[1]);
        assertTrue(shown.sameAs(face));

        // Slot 3 (manFace2) costs 10000: refused, nothing changes, the coin store opens.
        shadowOf(edit).clearNextStartedActivities();
        // 10000 is more than the 7000 left.
        tapSlot(avatars, 3);
        assertEquals(7000L, GamePreferences.getCoins());
        assertFalse(GamePreferences.getBooleanByKey("manFace2"));
        assertEquals("manFace1", GamePreferences.prefs.getString("SCAV", ""));
        Intent store = shadowOf(edit).getNextStartedActivity();
        assertEquals(SuperMarket.class.getName(), store.getComponent().getClassName());
        assertTrue(store.getBooleanExtra("IsCoinsStore", false));

        // Slot 0 asks the gallery for an image; the picked one becomes the avatar.
        tapSlot(avatars, 0);
        // The picker is started for a result, so it sits in that queue and not in
        // getNextStartedActivity.
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // A solid red 300×300 image keeps a red middle pixel however it is scaled.
        Bitmap red = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        File file = File.createTempFile("picked", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The file's Uri is handed back as the gallery's answer.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals(EditProfile.GALLERY_KEY, GamePreferences.prefs.getString("SCAV", ""));
        // The picked image is stored as Base64 text under the value getSoundPreferenceName reads.
        byte[] stored = Base64.decode(GamePreferences.getSoundPreferenceName(), Base64.DEFAULT);
        Bitmap avatar = BitmapFactory.decodeByteArray(stored, 0, stored.length);
        // The 300 px image is stored 200 px wide.
        assertEquals(200, avatar.getWidth());
        assertEquals(Color.RED, avatar.getPixel(100, 100));
        // The home screen switches to the picked avatar as well.
        assertEquals(Color.RED, avatarOf(home).getPixel(100, 100));
    }

    @Test
    public void onlyTheFirstStartOpensTheEditScreen() {
        // Without this key the home screen treats its start as the first one.
        GamePreferences.editor.remove("bcvc").apply();
        HomeScreen first = Robolectric.buildActivity(HomeScreen.class).setup().get();
        // Runs the clock on, so whatever the start posted has run before the started screens are
        // read.
        later();
        assertTrue(opened(first, EditProfile.class));
        // The first start left the key behind, so this start counts as a returning one.
        HomeScreen next = Robolectric.buildActivity(HomeScreen.class).setup().get();
        later();
        assertFalse(opened(next, EditProfile.class));
    }

    @Test
    public void emptyNameAndCancelledPickKeepTheProfile() {
        GamePreferences.editor.putString(PrefKeys.SOUND_VALUE, "Asha").apply();
        UserProfile profile = open(home, R.id.ivuserProfile, UserProfile.class);
        EditProfile edit = open(profile, R.id.btneditprofile, EditProfile.class);
        // The avatar stored now must survive the cancelled pick.
        String avatar = GamePreferences.getSoundPreferenceName();

        tap(edit, R.id.btn_edit);
        ((EditText) edit.findViewById(R.id.et_username)).setText("   ");
        tap(edit, R.id.btn_edit);
        assertEquals("Asha", GamePreferences.getSoundPreferenceValue());
        // The field shows the stored name again.
        assertEquals("Asha", text(edit, R.id.et_username));

        tapSlot((RecyclerView) edit.findViewById(R.id.rv_avatars), 0);
        // The progress overlay stays up while the gallery is open.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.up_frm_progress).getVisibility());
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        // A cancelled pick comes back with no data.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertEquals(View.GONE, edit.findViewById(R.id.up_frm_progress).getVisibility());
        assertEquals(avatar, GamePreferences.getSoundPreferenceName());
    }

    @Test
    public void wonGameMovesTheQuestAndItsRewardIsPaidOnce() {
        // Today's quests include quest 0, "Pellatix Master: 5 Wins".
        GamePreferences.editor.putString(PrefKeys.QUEST_SEQUENCE, "0-2-4-6-8").apply();
        Playing playing = Robolectric.buildActivity(Playing.class, new Intent(home, Playing.class)
                .putExtra("TotalRound", 5).putExtra("MaxPoints", 750).putExtra("GT", GameUtils.GAME_TYPE_1)
                .putExtra("RESUME", false).putExtra("Boot", 100L)).setup().get();
        // Five wins reach the quest's target of 5.
        for (int won = 0; won < 5; won++) {
            // Each run, on the test thread, records one won game.
            new WinAnimationTask(playing, new ArrayList<>(Arrays.asList(0)), false, false).run();
        }
        assertEquals(5, GamePreferences.prefs.getInt(PrefKeys.PELLATIX_5_WINS_STREAK, 0));

        AchivementClass quests = open(home, R.id.btnDailyQuests, AchivementClass.class);
        RecyclerView list = quests.findViewById(R.id.rv_achievements);
        // Quest 0 is the first row.
        AchivementViewHolder row = row(list, 0);
        assertEquals("(Won 5 of 5)", row.descriptionText.getText().toString());
        assertEquals(View.VISIBLE, row.claimButton.getVisibility());
        // Clears the debounce before the claim tap.
        later();
        long coins = GamePreferences.getCoins();
        long diamonds = GamePreferences.getDiamonds();
        row.claimButton.performClick();
        // This quest pays 1000 coins and 1 diamond.
        assertEquals(coins + 1000L, GamePreferences.getCoins());
        assertEquals(diamonds + 1L, GamePreferences.getDiamonds());
        assertTrue(quests.dialog.isShowing());
        // Its collect button closes it and shows the new balance.
        later();
        quests.dialog.findViewById(R.id.btn_Collect).performClick();
        // Gives the collect tap's delayed work time to run before the dialog and the balance are
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(quests.dialog.isShowing());
        assertEquals(GameUtils.formatAmount(coins + 1000L, true), text(quests, R.id.tvUserCoin));

        // Claimed: no claim button here, nor on a new quest screen after another win.
        row = row(list, 0);
        assertEquals(View.GONE, row.claimButton.getVisibility());
        assertEquals(quests.getString(R.string.bCollected), row.completedText.getText().toString());
        // A sixth win after the claim must not offer the reward again.
        new WinAnimationTask(playing, new ArrayList<>(Arrays.asList(0)), false, false).run();
        AchivementClass again = open(home, R.id.btnDailyQuests, AchivementClass.class);
        row = row((RecyclerView) again.findViewById(R.id.rv_achievements), 0);
        assertEquals(View.GONE, row.claimButton.getVisibility());
        assertEquals(View.VISIBLE, row.completedText.getVisibility());

        // The achievements: "Win 3 Consecutive Games" is reached and paid the same way.
        AchivementClass achievements = open(home, R.id.btnAchievements, AchivementClass.class);
        list = achievements.findViewById(R.id.rv_achievements);
        // The five straight wins above have already reached this row's target of 3.
        row = row(list, 1);
        assertEquals("(Won 3 of 3)", row.descriptionText.getText().toString());
        later();
        coins = GamePreferences.getCoins();
        diamonds = GamePreferences.getDiamonds();
        row.claimButton.performClick();
        // This achievement pays 3000 coins and 3 diamonds.
        assertEquals(coins + 3000L, GamePreferences.getCoins());
        assertEquals(diamonds + 3L, GamePreferences.getDiamonds());
        assertEquals(View.GONE, row(list, 1).claimButton.getVisibility());
    }

    @Test
    public void leaderboardSignsInSubmitsTheStoredScoreAndOpens() {
        // MAX_BALANCE is the score that is expected on the leaderboard.
        GamePreferences.editor.putLong(PrefKeys.MAX_BALANCE, 987654L).apply();
        String board = home.getString(R.string.google_leaderboard_id);

        // The home screen signs in quietly at its start; no score is sent yet.
        later();
        assertTrue(GamesClients.client.isSignedIn());
        // No score is recorded for this board until the button is tapped.
        assertNull(GamesClients.client.scores.get(board));

        // Signed in: the stored score goes to the leaderboard, whose screen opens.
        tap(home, R.id.btnLeaderboard);
        // Lets the posted submit and the screen start run before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Long.valueOf(987654L), GamesClients.client.scores.get(board));
        ShadowActivity.IntentForResult shown = shadowOf(home).getNextStartedActivityForResult();
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES", shown.intent.getAction());
        assertEquals(board, shown.intent.getStringExtra("com.google.android.gms.games.LEADERBOARD_ID"));
        assertEquals(9004, shown.requestCode);

        // Offline: only the connectivity toast.
        shadowOf(home.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Null means the tap started no screen through startActivity.
        assertNull(tap(home, R.id.btnLeaderboard));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(home).getNextStartedActivityForResult());
        assertEquals(home.getString(R.string._TextCrosscheckConnectivity), ShadowToast.getTextOfLatestToast());
    }

    // Passes the debounce of the screens' buttons.
    private static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Clears the earlier started screens, so the result is the intent this tap started, or null if
     * it started none.
     */
    private static Intent tap(Activity screen, int id) {
        later();
        shadowOf(screen).clearNextStartedActivities();
        screen.findViewById(id).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    // Taps a button and starts the screen it opens, with the extras it passes.
    private static <T extends Activity> T open(Activity screen, int id, Class<T> next) {
        Intent intent = tap(screen, id);
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    private static boolean opened(Activity screen, Class<?> next) {
        // Drains the whole queue of started screens. Implicit intents have no component and are
        // skipped.
        for (Intent i; (i = shadowOf(screen).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(next.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scrolls the slot into view and lays it out, because findViewHolderForAdapterPosition gives
     * null for a row that is not laid out.
     */
    private static void tapSlot(RecyclerView list, int position) {
        later();
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static AchivementViewHolder row(RecyclerView list, int position) {
        // Lets pending adapter updates lay out first, so the holder shows the current state.
        shadowOf(Looper.getMainLooper()).idle();
        return (AchivementViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static Bitmap avatarOf(Activity screen) {
        // The home screen's avatar view holds a RoundedDrawable, and its source bitmap is what
        // gets compared.
        return ((RoundedDrawable) ((ImageView) screen.findViewById(R.id.ivuserProfile)).getDrawable()).getSourceBitmap();
    }
}
