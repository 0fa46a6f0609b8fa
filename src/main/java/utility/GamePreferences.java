/*
 * Keeps the app's one SharedPreferences store and exposes static getters and setters over it, plus
 * achievement checks that screens call with a running count. onCreate must run before any static
 * method, because it fills the shared prefs and editor fields that every accessor uses. Setters
 * reuse one shared Editor and call apply after each put, so writes are saved asynchronously.
 * Achievement checks store progress up to a target and set a one-time flag when the target is hit
 * exactly. The quest checks first ask isUnlocked, which reads the quest sequence and the key
 * arrays of AchievementCatalog.instance.
 */
package utility;

import GarraLix.AppOpenManager;

import app.core.AdManager;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Message;

import com.dorlario.pellatix.HomeScreen;

import java.util.ArrayList;
import java.util.Arrays;

import app.achievement.AchievementCatalog;
import app.achievement.PrefKeys;
import app.achievement.MusicLifecycleCallbacks;
import app.startup.ContextInstaller;

public class GamePreferences extends Application {

    public static AdManager adManager;

    @Override
    public final void attachBaseContext(Context base) {
        // attachBaseContextCompat attaches the base context and calls ContextInstaller.install
        // itself, so install also runs a second time once that call returns.
        attachBaseContextCompat(base);
        ContextInstaller.install(this);
    }

    public final void attachBaseContextCompat(Context context) {
        super.attachBaseContext(context);
        ContextInstaller.install(this);
    }

    /**
     * Assigned only in onCreate, so a static accessor called before then dereferences null and
     * throws NullPointerException.
     */
    public static SharedPreferences prefs;
    /**
     * One editor is reused by every setter, so each put has to be followed by apply before the
     * value is saved.
     */
    public static SharedPreferences.Editor editor;
    public static GamePreferences instance;
    public static Typeface boldTypeface;
    public static Typeface regularTypeface;

    @Override
    public final void onCreate() {
        super.onCreate();
        // instance is set before the store is opened, so AppOpenManager and the lifecycle
        // registration below already see it.
        instance = this;
        // Every accessor reads this named private file, so renaming it would make all getters
        // return their defaults.
        prefs = getSharedPreferences("com.dorlario.pellatix_preferences", MODE_PRIVATE);
        editor = prefs.edit();
        editor.apply();
        new AppOpenManager(instance);

        MusicLifecycleCallbacks lifecycleCallbacks = new MusicLifecycleCallbacks();
        // Both fields are reset before registration, so the callbacks start counting from zero.
        lifecycleCallbacks.startedCount = 0;
        lifecycleCallbacks.changingConfig = false;
        instance.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * Returns 1.0 until updateMultiplier has stored a value.
     */
    public static float getMultiplier(){
        return prefs.getFloat(PrefKeys.MULTIPLIER, 1);
    }
    public static int getWinCount(){
        return prefs.getInt("gw",0);
    }
    public static int getKittiWinCount(){
        return prefs.getInt("gwk",0);
    }

    public static int getWins29Card(){
        return prefs.getInt("gw29c",0);
    }

    /**
     * getCountByKey, getCollectionCount and getIntByKey all read an int under the given key with
     * default 0, so they return the same value for the same key.
     */
    public static int getCountByKey(String name){
        return prefs.getInt(name, 0);
    }

    /**
     * The value comes first and the key second, the reverse of the Editor's own putInt order.
     */
    public static void setIntByKey(int value,String key){
        GamePreferences.editor.putInt(key, value);
        GamePreferences.editor.apply();
    }

    public static int getCollectionCount(String key){
        return prefs.getInt(key,0);
    }

    public static int getIntByKey(String key){
        return prefs.getInt(key,0);
    }

    public static boolean getBooleanByKey(String key){
        return prefs.getBoolean(key,false);
    }

    public static int getGamesPlayed(){
        return prefs.getInt("gpm",0);
    }

    public static void setSpeed(float speed) {
        editor.putFloat(PrefKeys.SPEED, speed);
        editor.apply();
    }

    /**
     * indexOf uses equals, so the key read is the name itself; a name missing from streakKeys
     * gives index -1 and an ArrayIndexOutOfBoundsException.
     */
    public static int getProgress(String name) {
        int index = Arrays.asList(AchievementCatalog.instance.streakKeys).indexOf(name);
        return prefs.getInt(AchievementCatalog.instance.streakKeys[index], 0);
    }

    /**
     * The position of name in streakKeys picks the entry in secondaryKeys, the flag
     * markStreakCollected sets, so the two arrays must stay index-aligned.
     */
    public static boolean isCompleted(String name) {
        int index = Arrays.asList(AchievementCatalog.instance.streakKeys).indexOf(name);
        return prefs.getBoolean(AchievementCatalog.instance.secondaryKeys[index], false);
    }

    public static void setSoundOn(boolean isSoundOn) {
        editor.putBoolean(PrefKeys.SOUND_ON, isSoundOn);
        editor.apply();
    }

    public static boolean isSoundOn() {
        return prefs.getBoolean(PrefKeys.SOUND_ON, true);
    }

    public static float getSpeed(){
        return prefs.getFloat(PrefKeys.SPEED, 0.6F);
    }

    public static boolean isVibrationEnabled() {
        return prefs.getBoolean(PrefKeys.VIBRATION_ENABLED, true);
    }

    public static void setVibrationEnabled(boolean isVibrationEnabled) {
        editor.putBoolean(PrefKeys.VIBRATION_ENABLED, isVibrationEnabled);
        editor.apply();
    }

    /**
     * Writes the enabled flag and the name in one apply, so both land together.
     */
    public static void setSoundEnabledAndName(String name,boolean isSoundEnabled){
        editor.putBoolean(PrefKeys.SOUND_ENABLED,isSoundEnabled);
        editor.putString(PrefKeys.SOUND_NAME,name);
        editor.apply();
    }

    public static String getSoundPreferenceName(){
        return prefs.getString(PrefKeys.SOUND_NAME, PrefKeys.DEFAULT_SOUND_NAME);
    }

    public static String getSoundPreferenceValue(){
        return prefs.getString(PrefKeys.SOUND_VALUE, PrefKeys.DEFAULT_SOUND_VALUE);
    }

    public static boolean isTutorialDone(){
        return prefs.getBoolean(PrefKeys.TUTORIAL_DONE, false);
    }


    public static String getFreeCoinsTime(){
        return prefs.getString(PrefKeys.FREE_COINS_TIME, "");
    }

    public static void setFreeCoinsTime(String time){
        editor.putString(PrefKeys.FREE_COINS_TIME, time);
        editor.apply();
    }

    /**
     * The hint flag is kept under the KEY_SAVED_GAME key.
     */
    public static boolean isHintShown() {
        return prefs.getBoolean(PrefKeys.KEY_SAVED_GAME, false);
    }

    public static void setHintShown(boolean isHintShown) {
        editor.putBoolean(PrefKeys.KEY_SAVED_GAME, isHintShown);
        editor.apply();
    }

    public static String getTrumpSuit(){
        // Returns null until a suit has been stored.
        return prefs.getString("trump", null);
    }

    public static void setTrumpSuit(String selectedSuit) {
        editor.putString("trump", selectedSuit);
        editor.apply();
    }

    /**
     * Defaults to 3 when nothing is stored. setDiamonds writes the same key.
     */
    public static long getDiamonds(){
        return prefs.getLong(PrefKeys.STORED_LONG, 3);
    }

    public static void setFreeCoinsCount(int value) {
        editor.putInt(PrefKeys.STORED_COUNT, value);
        editor.apply();
    }

    public static int getFreeCoinsCount(){
        return prefs.getInt(PrefKeys.STORED_COUNT, 0);
    }

    public static int getTopTrumpsIndex(){
        return prefs.getInt("setTopTrumpsIndex", 0);
    }

    /**
     * updateMultiplier also turns this flag on when the multiplier crosses a whole number.
     */
    public static void setSlpEnabled(boolean isEnabled){
        editor.putBoolean("slp", isEnabled);
        editor.apply();
    }

    public static boolean isSlpEnabled(){
        return prefs.getBoolean("slp", false);
    }

    public static int getRoundLevel(){
        return prefs.getInt(PrefKeys.ROUND_LEVEL, 0);
    }

    /**
     * Defaults to 1 rather than 0, so a fresh install reads 1 before reachLevel25 writes anything.
     */
    public static int getLevel25Progress(){
        return prefs.getInt(PrefKeys.LEVEL_25_PROGRESS, 1);
    }

    /**
     * The value is read from the BALANCE key, which setCoins also writes, with a default
     * of 25000.
     */
    public static long getCoins(){
        return prefs.getLong(PrefKeys.BALANCE,25000);
    }

    /**
     * Compares only the whole-number parts: going from 1.9 to 2.1 compares 1 with 2 and counts as
     * a level up, while 2.0 to 2.7 compares 2 with 2 and does not.
     */
    public static boolean updateMultiplier(float multiplier) {
        int previousLevel = (int) GamePreferences.getMultiplier();
        int newLevel = (int) multiplier;
        if (newLevel > previousLevel) {
            HomeScreen.hasRoundSpinner = true;
            GamePreferences.setSlpEnabled(true);
        }
        // The new multiplier is saved whether or not the level went up.
        editor.putFloat(PrefKeys.MULTIPLIER, multiplier).apply();
        return newLevel > previousLevel;
    }

    public static int getLevel7Progress(){
        return prefs.getInt(PrefKeys.LEVEL_7_PROGRESS, 1);
    }

    public static int getLevel50Progress(){
        return prefs.getInt(PrefKeys.LEVEL_50_PROGRESS, 1);
    }

    public static int getPid(){
        return prefs.getInt("pid", 0);
    }

    /**
     * Splash stores the process id here; the other screens restart from Splash when it differs
     * from the running process.
     */
    public static void setPid(int pid){
        editor.putInt("pid", pid);
        editor.apply();
    }

    public static void setCoins(long value){
        // A negative amount is stored as 0, so the balance never goes below zero.
        if(value<0)
            value=0;

        GamePreferences.editor.putLong(PrefKeys.BALANCE, value).apply();

        // The 25000 default matches getCoins, so with no stored maximum, setting 30000 stores a
        // new maximum of 30000, and a later 28000 leaves it unchanged.
        if (value > GamePreferences.prefs.getLong(PrefKeys.MAX_BALANCE, 25000)) {
            GamePreferences.editor.putLong(PrefKeys.MAX_BALANCE, value).apply();
            // Message code 7 goes out only when a new maximum was stored and the home screen's
            // handler exists.
            if (HomeScreen.localBroadcastManager != null) {
                Message msg = new Message();
                msg.what = 7;
                HomeScreen.localBroadcastManager.sendMessage(msg);
            }
        }
    }

    /**
     * Returns true once, on the call where currentVal is exactly 3, the extra flag is clear and
     * the label flag is not yet set. Setting the label makes every later call return false at the
     * first check. For example, calls with 1, 2, 3 store progress 1, 2, 3, and the third returns
     * true.
     */
    public static boolean reachStreak3(int currentVal) {
        if (GamePreferences.prefs.getBoolean(PrefKeys.WIN_3_IN_A_ROW_LABEL, false)) return false;
        final boolean shouldUnlock = currentVal == 3;
        int[] coinValues = HomeScreen.coinValues;
        // Progress is stored only up to the target, so a call with 4 leaves the last stored value
        // in place.
        if (currentVal <= 3) {
            editor.putInt(PrefKeys.WIN_3_IN_A_ROW_PROGRESS, currentVal);
            editor.apply();
        }
        // A set extra flag blocks the unlock even when the target is reached.
        boolean isThreeConditionMet = !GamePreferences.prefs.getBoolean(PrefKeys.WIN_3_IN_A_ROW_EXTRA, false);
        boolean shouldUnlockThree = shouldUnlock && isThreeConditionMet && !GamePreferences.prefs.getBoolean(PrefKeys.WIN_3_IN_A_ROW_LABEL, false);
        if (shouldUnlockThree) {
            editor.putBoolean(PrefKeys.WIN_3_IN_A_ROW_LABEL, true);
            editor.apply();
        }
        return shouldUnlockThree;
    }

    /**
     * Same steps as reachStreak3, with a target of 5 and the WIN_5 keys.
     */
    public static boolean reachStreak5(int currentVal) {
        if (GamePreferences.prefs.getBoolean(PrefKeys.WIN_5_IN_A_ROW_LABEL, false))
            return false;
        final boolean shouldUnlock = currentVal == 5;
        int[] coinValues = HomeScreen.coinValues;
        if (currentVal <= 5) {
            editor.putInt(PrefKeys.WIN_5_IN_A_ROW_PROGRESS, currentVal);
            editor.apply();
        }
        boolean isFiveConditionMet = !GamePreferences.prefs.getBoolean(PrefKeys.WIN_5_IN_A_ROW_EXTRA, false);
        boolean shouldUnlockFive = shouldUnlock && isFiveConditionMet && !GamePreferences.prefs.getBoolean(PrefKeys.WIN_5_IN_A_ROW_LABEL, false);
        if (shouldUnlockFive) {
            editor.putBoolean(PrefKeys.WIN_5_IN_A_ROW_LABEL, true);
            editor.apply();
        }
        return shouldUnlockFive;
    }

    /**
     * Same steps as reachStreak3, with a target of 10 and the WIN_10 keys.
     */
    public static boolean reachStreak10(int currentVal) {
        if (GamePreferences.prefs.getBoolean(PrefKeys.WIN_10_IN_A_ROW_LABEL, false)) return false;
        final boolean shouldUnlock = currentVal == 10;
        int[] coinValues = HomeScreen.coinValues;
        if (currentVal <= 10) {
            editor.putInt(PrefKeys.WIN_10_IN_A_ROW_PROGRESS, currentVal);
            editor.apply();
        }
        boolean isTenConditionMet = !GamePreferences.prefs.getBoolean(PrefKeys.WIN_10_IN_A_ROW_EXTRA, false);
        boolean shouldUnlockTen = shouldUnlock && isTenConditionMet && !GamePreferences.prefs.getBoolean(PrefKeys.WIN_10_IN_A_ROW_LABEL, false);
        if (shouldUnlockTen) {
            editor.putBoolean(PrefKeys.WIN_10_IN_A_ROW_LABEL, true);
            editor.apply();
        }
        return shouldUnlockTen;
    }

    /**
     * Unlike the variants above, this one has no early return, and its progress is stored under
     * the LEVEL_25_PROGRESS key, so getLevel25Progress reads this value.
     */
    public static boolean reachLevel25(int currentVal) {
        // Calls made after the unlock still overwrite progress up to 25, but the label check keeps
        // the result true only once.
        final boolean shouldUnlock = currentVal == 25;
        int[] coinValues = HomeScreen.coinValues;
        if (currentVal <= 25) {
            editor.putInt(PrefKeys.LEVEL_25_PROGRESS, currentVal);
            editor.apply();
        }
        boolean isTwentyFiveConditionMet = !GamePreferences.prefs.getBoolean(PrefKeys.LEVEL_25_EXTRA, false);
        boolean shouldUnlockTwentyFive = shouldUnlock && isTwentyFiveConditionMet && !GamePreferences.prefs.getBoolean(PrefKeys.LEVEL_25_LABEL, false);
        if (shouldUnlockTwentyFive) {
            editor.putBoolean(PrefKeys.LEVEL_25_LABEL, true);
            editor.apply();
        }

        // Return if the achievement should be unlocked
        return shouldUnlockTwentyFive;
    }

    /**
     * Target 27, with progress and flags kept under the THEMES keys, and no early return.
     */
    public static boolean shouldShowUnlock(int currentVal) {
        final boolean shouldUnlock = currentVal == 27;
        int[] coinValues = HomeScreen.coinValues;
        if (currentVal <= 27) {
            editor.putInt(PrefKeys.THEMES_PROGRESS, currentVal);
            editor.apply();
        }
        boolean isTwentySevenConditionMet = !GamePreferences.prefs.getBoolean(PrefKeys.THEMES_EXTRA, false);
        boolean shouldUnlockTwentySeven = shouldUnlock && isTwentySevenConditionMet && !GamePreferences.prefs.getBoolean(PrefKeys.THEMES_LABEL, false);
        if (shouldUnlockTwentySeven) {
            editor.putBoolean(PrefKeys.THEMES_LABEL, true);
            editor.apply();
        }
        return shouldUnlockTwentySeven;
    }

    /**
     * The target is 100, with progress under POINTS_MODE_WIN_PROGRESS.
     */
    public static boolean reachPoints1500(int currentVal) {
        final boolean shouldUnlock = currentVal == 100;
        int[] coinValues = HomeScreen.coinValues;
        if (currentVal <= 100) {
            editor.putInt(PrefKeys.POINTS_MODE_WIN_PROGRESS, currentVal);
            editor.apply();
        }
        boolean isPointsConditionMet = !GamePreferences.prefs.getBoolean(PrefKeys.POINTS_MODE_WIN_EXTRA, false);
        boolean shouldUnlockPoints = shouldUnlock && isPointsConditionMet && !GamePreferences.prefs.getBoolean(PrefKeys.POINTS_MODE_WIN_LABEL, false);
        if (shouldUnlockPoints) {
            editor.putBoolean(PrefKeys.POINTS_MODE_WIN_LABEL, true);
            editor.apply();
        }
        return shouldUnlockPoints;
    }

    /**
     * Target 100, with progress and flags kept under the PELLATIX_WINS keys.
     */
    public static boolean reachWins100(int currentVal) {
        final boolean shouldUnlock = currentVal == 100;
        int[] coinValues = HomeScreen.coinValues;
        if (currentVal <= 100) {
            editor.putInt(PrefKeys.PELLATIX_WINS_PROGRESS, currentVal);
            editor.apply();
        }
        boolean isCoinConditionMet = !GamePreferences.prefs.getBoolean(PrefKeys.PELLATIX_WINS_EXTRA, false);
        boolean shouldUnlockCoin = shouldUnlock && isCoinConditionMet && !GamePreferences.prefs.getBoolean(PrefKeys.PELLATIX_WINS_LABEL, false);
        if (shouldUnlockCoin) {
            editor.putBoolean(PrefKeys.PELLATIX_WINS_LABEL, true);
            editor.apply();
        }
        return shouldUnlockCoin;
    }

    /**
     * Target 100, with progress and flags kept under the MINI_GAMES keys.
     */
    public static boolean updateAchievementProgress(int currentVal) {
        final boolean shouldUnlock = currentVal == 100;
        int[] coinValues = HomeScreen.coinValues;
        if (currentVal <= 100) {
            editor.putInt(PrefKeys.MINI_GAMES_PROGRESS, currentVal);
            editor.apply();
        }
        boolean isGemConditionMet = !GamePreferences.prefs.getBoolean(PrefKeys.MINI_GAMES_EXTRA, false);
        boolean shouldUnlockGem = shouldUnlock && isGemConditionMet && !GamePreferences.prefs.getBoolean(PrefKeys.MINI_GAMES_LABEL, false);
        if (shouldUnlockGem) {
            editor.putBoolean(PrefKeys.MINI_GAMES_LABEL, true);
            editor.apply();
        }
        return shouldUnlockGem;
    }

    /**
     * Writes progress 1 on every call and returns true only on the first call where neither the
     * extra flag nor the label is set, then sets the label.
     */
    public static boolean shouldShowWelcome() {
        int[] coinValues = HomeScreen.coinValues;
        editor.putInt(PrefKeys.WELCOME_PROGRESS, 1);
        editor.apply();
        boolean isNotCelebrated = !GamePreferences.prefs.getBoolean(PrefKeys.WELCOME_EXTRA, false) && !GamePreferences.prefs.getBoolean(PrefKeys.WELCOME_LABEL, false);
        boolean shouldRecordLaunch = isNotCelebrated;
        if (shouldRecordLaunch) {
            editor.putBoolean(PrefKeys.WELCOME_LABEL, true);
            editor.apply();
        }
        return shouldRecordLaunch;
    }


    /**
     * The target is 100, with progress under ROUNDS_MODE_WIN_PROGRESS.
     */
    public static boolean reachRounds15(int currentVal) {
        final boolean shouldUnlock = currentVal == 100;
        int[] coinValues = HomeScreen.coinValues;
        if (currentVal <= 100) {
            editor.putInt(PrefKeys.ROUNDS_MODE_WIN_PROGRESS, currentVal);
            editor.apply();
        }
        boolean isScoreConditionMet = !GamePreferences.prefs.getBoolean(PrefKeys.ROUNDS_MODE_WIN_EXTRA, false);
        boolean shouldUnlockScore = shouldUnlock && isScoreConditionMet && !GamePreferences.prefs.getBoolean(PrefKeys.ROUNDS_MODE_WIN_LABEL, false);
        if (shouldUnlockScore) {
            editor.putBoolean(PrefKeys.ROUNDS_MODE_WIN_LABEL, true);
            editor.apply();
        }
        return shouldUnlockScore;
    }

    /**
     * Progress is stored under the LEVEL_7_PROGRESS key, which getLevel7Progress returns.
     */
    public static boolean reachLevel7(int currentVal) {
        final boolean shouldUnlock = currentVal == 7;
        int[] coinValues = HomeScreen.coinValues;
        if (currentVal <= 7) {
            editor.putInt(PrefKeys.LEVEL_7_PROGRESS, currentVal);
            editor.apply();
        }
        boolean isSevenConditionMet = !GamePreferences.prefs.getBoolean(PrefKeys.LEVEL_7_EXTRA, false);
        boolean shouldUnlockSeven = shouldUnlock && isSevenConditionMet && !GamePreferences.prefs.getBoolean(PrefKeys.LEVEL_7_LABEL, false);
        if (shouldUnlockSeven) {
            editor.putBoolean(PrefKeys.LEVEL_7_LABEL, true);
            editor.apply();
        }
        return shouldUnlockSeven;
    }

    /**
     * The target is 50, and progress is stored under the LEVEL_50_PROGRESS key, which
     * getLevel50Progress returns.
     */
    public static boolean reachLevel50(int currentVal) {
        final boolean shouldUnlock = currentVal == 50;
        int[] coinValues = HomeScreen.coinValues;
        if (currentVal <= 50) {
            editor.putInt(PrefKeys.LEVEL_50_PROGRESS, currentVal);
            editor.apply();
        }
        boolean isFirstConditionMet = !GamePreferences.prefs.getBoolean(PrefKeys.LEVEL_50_EXTRA, false);
        boolean shouldUnlockFirst = shouldUnlock && isFirstConditionMet && !GamePreferences.prefs.getBoolean(PrefKeys.LEVEL_50_LABEL, false);
        if (shouldUnlockFirst) {
            editor.putBoolean(PrefKeys.LEVEL_50_LABEL, true);
            editor.apply();
        }
        return shouldUnlockFirst;
    }

    public static int getStreakCount(){
        return prefs.getInt(PrefKeys.STREAK_COUNT, 0);
    }

    public static int getLevelCount(){
        return prefs.getInt(PrefKeys.LEVEL_COUNT, 0);
    }

    public static boolean isCoinsDone(){
        return prefs.getBoolean(PrefKeys.COINS_DONE, false);
    }

    /**
     * Writes STREAK_COUNT, the value getStreakCount reads.
     */
    public static void setRoundCount(int count){
        editor.putInt(PrefKeys.STREAK_COUNT, count);
        editor.apply();
    }

    /**
     * Here the index comes from progressKeys, not streakKeys, and selects the matching flag in
     * extraKeys.
     */
    public static boolean isExtraDone(String name) {
        int index = Arrays.asList(AchievementCatalog.instance.progressKeys).indexOf(name);
        return prefs.getBoolean(AchievementCatalog.instance.extraKeys[index], false);
    }

    /**
     * Takes an array index rather than a name, and sets the same secondaryKeys flag that
     * isCompleted reads.
     */
    public static void markStreakCollected(int key) {
        editor.putBoolean(AchievementCatalog.instance.secondaryKeys[key], true);
        editor.apply();
    }

    /**
     * Entries are read as cameraGalleryAvatar_0 up to size minus one, and a missing entry is added
     * as null.
     */
    public static ArrayList<String> getCameraGalleryAvatars(){
        int size = prefs.getInt("cameraGalleryAvatar_size", 0);
        ArrayList<String> arrayList = new ArrayList();
        for (int i = 0; i < size; i++) {
            arrayList.add(prefs.getString("cameraGalleryAvatar_" + i, null));
        }
        return arrayList;
    }

    public static void setRatingShown() {
        editor.putBoolean(PrefKeys.RATING_SHOWN, true);
        editor.apply();
    }

    public static boolean isSortEnabled(){
        return prefs.getBoolean(PrefKeys.SORT_ENABLED, false);
    }

    public static void setSortEnabled(boolean isEnabled){
        editor.putBoolean(PrefKeys.SORT_ENABLED, isEnabled);
        editor.apply();
    }

    public static boolean isMagicCoinEligible(int currentVal) {
        // Only an exact match unlocks, so a jump from 99000 to 101000 stores nothing and returns
        // false.
        final boolean shouldUnlock = currentVal == 100000;
        int[] coinValues = HomeScreen.coinValues;
        if (currentVal <= 100000) {
            editor.putInt(PrefKeys.MAGIC_COINS_PROGRESS, currentVal);
            editor.apply();
        }
        boolean isLargeCoinConditionMet = !GamePreferences.prefs.getBoolean(PrefKeys.MAGIC_COINS_EXTRA, false);
        boolean shouldUnlockLargeCoin = shouldUnlock && isLargeCoinConditionMet && !GamePreferences.prefs.getBoolean(PrefKeys.MAGIC_COINS_LABEL, false);

        if (shouldUnlockLargeCoin) {
            editor.putBoolean(PrefKeys.MAGIC_COINS_LABEL, true);
            editor.apply();
        }

        // Return if the achievement should be unlocked
        return shouldUnlockLargeCoin;
    }

    /**
     * Counts distinct player names in a comma-separated list and progress counter, and stops
     * changing both once the fifth name is recorded. A name already in the list returns false
     * before anything is written.
     */
    public static boolean checkLuxuryAchievement(String playerName) {
        SharedPreferences prefs = GamePreferences.prefs;
        // The stored list ends with a comma, and split drops the trailing empty piece, so "a,b,"
        // gives the two names a and b.
        boolean isPlayed = Arrays.asList(prefs.getString(PrefKeys.PLAYED_NAMES, "").split(",")).contains(playerName);

        if (isPlayed) {
            return false;
        }

        // An empty list counts as 0 names, because splitting an empty string would give one empty
        // element.
        int uniquePlayedCount = prefs.getString(PrefKeys.PLAYED_NAMES, "").isEmpty() ? 0 : prefs.getString(PrefKeys.PLAYED_NAMES, "").split(",").length;
        // The counter is the stored progress plus one, and it is written only while it is at most
        // 5.
        int totalPlayedNamesCount = prefs.getInt(PrefKeys.LUXURY_ITEMS_PROGRESS, 0) + 1;
        int[] coinValues = HomeScreen.coinValues;

        if (totalPlayedNamesCount <= 5) {
            GamePreferences.editor.putInt(PrefKeys.LUXURY_ITEMS_PROGRESS, totalPlayedNamesCount).apply();
        }
        // The label is set here when the counter reaches 5 and neither the extra flag nor the
        // label is already set.
        if (totalPlayedNamesCount == 5) {
            if (!GamePreferences.prefs.getBoolean(PrefKeys.LUXURY_ITEMS_EXTRA, false) && !GamePreferences.prefs.getBoolean(PrefKeys.LUXURY_ITEMS_LABEL, false)) {
                GamePreferences.editor.putBoolean(PrefKeys.LUXURY_ITEMS_LABEL, true).apply();
            }
        }

        String updatedPlayedNames = GamePreferences.prefs.getString(PrefKeys.PLAYED_NAMES, "") + playerName + ",";

        uniquePlayedCount++;
        // Past five names the list is no longer extended, so later new names are not remembered.
        if (uniquePlayedCount <= 5) {
            GamePreferences.editor.putString(PrefKeys.PLAYED_NAMES, updatedPlayedNames).apply();
        }

        // This needs the label already set, which the counter step above does on the same call.
        // For example, with 4 names stored and progress 4, a new name makes the counter 5, sets
        // the label and raises the name count to 5, so the call returns true.
        boolean shouldUnlockPlayedName = (uniquePlayedCount == 5) &&
                !GamePreferences.prefs.getBoolean(PrefKeys.LUXURY_ITEMS_EXTRA, false) &&
                GamePreferences.prefs.getBoolean(PrefKeys.LUXURY_ITEMS_LABEL, false);
        if (shouldUnlockPlayedName) {
            GamePreferences.editor.putBoolean(PrefKeys.LUXURY_ITEMS_LABEL, true).apply();
        }

        return shouldUnlockPlayedName;
    }


    /**
     * Does nothing unless isUnlocked accepts this streak key. Progress is written under the streak
     * key itself, and reaching 5 with both secondary flags clear sets SECONDARY_STAT.
     */
    public static boolean reachWins5(int currentVal) {
        boolean isEnabled = isUnlocked(PrefKeys.PELLATIX_5_WINS_STREAK);
        if (!isEnabled) return false;
        final boolean shouldUnlock = currentVal == 5;
        int[] coinValues = HomeScreen.coinValues;
        if (currentVal <= 5) {
            editor.putInt(PrefKeys.PELLATIX_5_WINS_STREAK, currentVal);
            editor.apply();
        }
        boolean isFourConditionMet = !GamePreferences.prefs.getBoolean(PrefKeys.PELLATIX_5_WINS_SECONDARY, false);
        boolean shouldUnlockFour = shouldUnlock && isFourConditionMet && !GamePreferences.prefs.getBoolean(PrefKeys.PELLATIX_5_WINS_SECONDARY_STAT, false);
        if (shouldUnlockFour) {
            editor.putBoolean(PrefKeys.PELLATIX_5_WINS_SECONDARY_STAT, true);
            editor.apply();
        }
        return shouldUnlockFour;
    }

    /**
     * Same quest steps as reachWins5, with target 5 and the MINI_GAMES keys.
     */
    public static boolean updateQuestProgress(int currentVal) {
        boolean isEnabled = isUnlocked(PrefKeys.MINI_GAMES_STREAK);
        if (!isEnabled) return false;
        final boolean shouldUnlock = currentVal == 5;
        int[] coinValues = HomeScreen.coinValues;
        if (currentVal <= 5) {
            editor.putInt(PrefKeys.MINI_GAMES_STREAK, currentVal);
            editor.apply();
        }
        boolean isFiveConditionMet = !GamePreferences.prefs.getBoolean(PrefKeys.MINI_GAMES_SECONDARY, false);
        boolean shouldUnlockFive = shouldUnlock && isFiveConditionMet && !GamePreferences.prefs.getBoolean(PrefKeys.MINI_GAMES_SECONDARY_STAT, false);
        if (shouldUnlockFive) {
            editor.putBoolean(PrefKeys.MINI_GAMES_SECONDARY_STAT, true);
            editor.apply();
        }
        return shouldUnlockFive;
    }

    /**
     * Same quest steps as reachWins5, with target 3 and the ROUNDS_MODE keys.
     */
    public static boolean reachQuestRounds15(int currentVal) {
        boolean isEnabled = isUnlocked(PrefKeys.ROUNDS_MODE_STREAK);
        if (!isEnabled) return false;
        final boolean shouldUnlock = currentVal == 3;
        int[] coinValues = HomeScreen.coinValues;
        if (currentVal <= 3) {
            editor.putInt(PrefKeys.ROUNDS_MODE_STREAK, currentVal);
            editor.apply();
        }
        boolean isThreeConditionMet = !GamePreferences.prefs.getBoolean(PrefKeys.ROUNDS_MODE_SECONDARY, false);
        boolean shouldUnlockThree = shouldUnlock && isThreeConditionMet && !GamePreferences.prefs.getBoolean(PrefKeys.ROUNDS_MODE_SECONDARY_STAT, false);
        if (shouldUnlockThree) {
            editor.putBoolean(PrefKeys.ROUNDS_MODE_SECONDARY_STAT, true);
            editor.apply();
        }
        return shouldUnlockThree;
    }

    /**
     * Same quest steps as reachWins5, with target 3 and the POINTS_MODE keys.
     */
    public static boolean reachQuestPoints1500(int currentVal) {
        boolean isEnabled = isUnlocked(PrefKeys.POINTS_MODE_STREAK);
        if (!isEnabled) return false;
        final boolean shouldUnlock = currentVal == 3;
        int[] coinValues = HomeScreen.coinValues;
        if (currentVal <= 3) {
            editor.putInt(PrefKeys.POINTS_MODE_STREAK, currentVal);
            editor.apply();
        }
        boolean isThreeConditionMet = !GamePreferences.prefs.getBoolean(PrefKeys.POINTS_MODE_SECONDARY, false);
        boolean shouldUnlockThree = shouldUnlock && isThreeConditionMet && !GamePreferences.prefs.getBoolean(PrefKeys.POINTS_MODE_SECONDARY_STAT, false);
        if (shouldUnlockThree) {
            editor.putBoolean(PrefKeys.POINTS_MODE_SECONDARY_STAT, true);
            editor.apply();
        }
        return shouldUnlockThree;
    }


    public static boolean isAutoHandEnabled(){
        return prefs.getBoolean("AutoHand", false);
    }

    public static boolean isAutoThrowEnabled(){
        return prefs.getBoolean("AutoThrow", false);
    }

    public static int getScreenWidth(){
        // Screen sizes default to 720 by 1280 until stored.
        return prefs.getInt(PrefKeys.SCREEN_WIDTH, 720);
    }
    public static int getScreenHeight(){
        return prefs.getInt(PrefKeys.SCREEN_HEIGHT, 1280);
    }
    public static int getPortraitWidth(){
        return prefs.getInt(PrefKeys.PORTRAIT_WIDTH, 720);
    }
    public static int getPortraitHeight(){
        return prefs.getInt(PrefKeys.PORTRAIT_HEIGHT, 1280);
    }

    /**
     * Reads the key formed by appending "ad" to the name, for example "redad" for "red".
     */
    public static int getAvatarAdCount(String name) {
        return prefs.getInt(name+"ad",0);
    }

    /**
     * Uses the same key as getAvatarAdCount, so setThemeAdCount changes what both return.
     */
    public static int getThemeAdCount(String name) {
        return prefs.getInt(name+"ad",0);
    }

    public static void setThemeAdCount(int count, String name) {
        GamePreferences.editor.putInt(name+"ad", count);
        GamePreferences.editor.apply();
    }

    /**
     * Progress is written only while it is at most the goal at the same index in streakGoals, so a
     * goal of 5 ignores a value of 6.
     */
    public static void setProgress(int progress, String name) {
        int index = Arrays.asList(AchievementCatalog.instance.streakKeys).indexOf(name);
        if(progress <= AchievementCatalog.instance.streakGoals[index])
            editor.putInt(AchievementCatalog.instance.streakKeys[index], progress).apply();
        // When the goal is hit, the collected flag is still clear and the reached flag is not yet
        // set, the reached flag in secondaryStatKeys is set once.
        if(progress == AchievementCatalog.instance.streakGoals[index] && !isCompleted(name)) {
            int index2 = Arrays.asList(AchievementCatalog.instance.streakKeys).indexOf(name);
            if(!prefs.getBoolean(AchievementCatalog.instance.secondaryStatKeys[index2], false)){
                int index1 = Arrays.asList(AchievementCatalog.instance.streakKeys).indexOf(name);
                editor.putBoolean(AchievementCatalog.instance.secondaryStatKeys[index1], true).apply();
            }

        }
    }

    /**
     * The default "0-1-2-3-4" unlocks the first five entries of streakKeys, and a stored "2-4"
     * unlocks only indices 2 and 4. A part that is not a number makes Integer.valueOf throw
     * NumberFormatException.
     */
    public static boolean isUnlocked(String name) {
        String string = prefs.getString(PrefKeys.QUEST_SEQUENCE, "0-1-2-3-4");
        String[] parts = string.split("-");
        ArrayList<Integer> integers = new ArrayList<>();
        for (String part : parts) {
            integers.add(Integer.valueOf(part));
        }
        int index = Arrays.asList(AchievementCatalog.instance.streakKeys).indexOf(name);
        // A name missing from streakKeys gives index -1, which no parsed part matches, so it is
        // reported as locked.
        if(integers.contains(index)) {
            return true;
        }
        return false;
    }


    public static boolean isAdFree(){
        return prefs.getBoolean(PrefKeys.removeAds, false);
    }

    public static void setScavengerName(String name) {
        editor.putString("SCAV", name);
        editor.apply();
    }

    public static void setDiamonds(long value){
        // A negative amount is stored as 0, as in setCoins.
        if(value<0){
            value = 0;
        }
        GamePreferences.editor.putLong(PrefKeys.STORED_LONG, value).apply();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        // With no active network, getActiveNetworkInfo returns null and the method returns false;
        // a connecting network also counts as available.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    // Games played per variant: "gpmk" counts 9 Card games, "gp29c" 29 Card games.
    public static int getNineCardGameCount(){
        return prefs.getInt("gpmk", 0);
    }

    public static int getPlayCount(){
        return prefs.getInt("gp29c", 0);
    }

    // Card grouping, chosen in the custom room.
    public static boolean isGroupMode(){
        return prefs.getBoolean(PrefKeys.GAME_GROUPING, false);
    }

    // Selected card back theme.
    public static int getCardBackIndex(){
        return prefs.getInt(PrefKeys.KEY_SELECTED_THEME, 0);
    }

    // Event blocks claimed, and the swipe popup's active ad stack.
    public static int getEventLevel(){
        return prefs.getInt(PrefKeys.CLAIM_PROGRESS_KEY, 0);
    }

    public static int getStackIndex(){
        return prefs.getInt(PrefKeys.TASK_PROGRESS, 0);
    }

    /**
     * Writes DAILY_BONUS_DAY.
     */
    public static void setLastLevel(int day){
        editor.putInt(PrefKeys.DAILY_BONUS_DAY, day);
        editor.apply();
    }

    // The other two counters cleared when a table is left, read by getLevelCount and getRoundLevel.
    public static void setLevelCount(int count){
        editor.putInt(PrefKeys.LEVEL_COUNT, count);
        editor.apply();
    }

    public static void setRoundLevel(int count){
        editor.putInt(PrefKeys.ROUND_LEVEL, count);
        editor.apply();
    }

    public static void setCacheUpdated(boolean updated){
        editor.putBoolean("cacheUpdated", updated);
        editor.apply();
    }
}
