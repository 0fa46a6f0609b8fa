/*
 * Describes each achievement with parallel arrays: 22 main achievements indexed like titles, and
 * 10 streak achievements indexed like streakTitles. Static helpers read progress counters from
 * GamePreferences.prefs and turn them into "(X of Y)" labels and progress percents. An entry's
 * array index is what ties its title, reward, keys and target together. Adding or reordering an
 * achievement therefore means editing every parallel array and also the hard-coded index positions
 * in the helper methods. The helpers repeat the targets as literals rather than reading extraGoals
 * or streakGoals. They are static and need no instance, but they dereference
 * GamePreferences.prefs, so it must be set before any of them is called.
 */
package app.achievement;

import com.dorlario.pellatix.HomeScreen;

import utility.GamePreferences;

/**
 * Static catalogue of the achievements shown on the Achievement popup, plus
 * helpers for the dynamic "(X of Y)" labels and progress percentages.
 */
public final class AchievementCatalog {

    /** Coin reward per achievement. */
    public final long[] rewards = {100, 3000, 5000, 10000, 30000, 40000, 2000, 5000,
            10000, 20000, 20000, 20000, 20000, 40000, 40000, 20000,
            30000, 10000, 40000, 20000, 25000, 50000};
    /** Achievement titles. */
    public final String[] titles = {
            "Welcome to Pellatix", "Win 3 Consecutive Games", "Win 5 Consecutive Games",
            "Win 10 Consecutive Games", "Win the Game in 15-Rounds Mode",
            "Win the Game in 1500-Points Mode", "Reach Level 7", "Reach Level 25",
            "Reach Level 50", "Pellatix Master: 100 Wins", "29 Cards Master: 100 Wins",
            "Ludo Expert: 100 Wins", "Kitti Champion: 100 Wins", "100 Auto wins in kitti",
            "Win 3 Consecutive Hands (kitti)", "Collect coins from magic coins",
            "Unlock All Themes", "Play Mini Games", "Complete Free Coin Streak",
            "Spin The Wheel", "Purchase Any 5 Luxury Items", "Remove Ads"};
    /**
     * Diamond reward per achievement (the targets are extraGoals, as buildLabels and
     * getProgressPercents count them).
     */
    public final int[] goals = {1, 3, 5, 7, 5, 5, 1, 3, 5, 5, 5, 5, 5, 10, 10, 3, 3, 5, 5, 5, 5, 1};
    /** Whether an unfinished achievement offers the +Progress (ad) button; none does. */
    public final boolean[] completed = new boolean[22];
    /** Preference keys of the progress counters, parallel to {@link #titles}. */
    public final String[] progressKeys = {
            PrefKeys.WELCOME_PROGRESS, PrefKeys.WIN_3_IN_A_ROW_PROGRESS, PrefKeys.WIN_5_IN_A_ROW_PROGRESS,
            PrefKeys.WIN_10_IN_A_ROW_PROGRESS, PrefKeys.ROUNDS_MODE_WIN_PROGRESS,
            PrefKeys.POINTS_MODE_WIN_PROGRESS, PrefKeys.LEVEL_7_PROGRESS, PrefKeys.LEVEL_25_PROGRESS,
            PrefKeys.LEVEL_50_PROGRESS, PrefKeys.PELLATIX_WINS_PROGRESS,
            PrefKeys.CARDS_29_WINS_PROGRESS, PrefKeys.LUDO_WINS_PROGRESS, PrefKeys.KITTI_WINS_PROGRESS,
            PrefKeys.KITTI_AUTO_WINS_PROGRESS, PrefKeys.KITTI_HANDS_IN_A_ROW_PROGRESS,
            PrefKeys.MAGIC_COINS_PROGRESS, PrefKeys.THEMES_PROGRESS, PrefKeys.MINI_GAMES_PROGRESS,
            PrefKeys.FREE_COIN_STREAK_PROGRESS, PrefKeys.SPIN_WHEEL_PROGRESS,
            PrefKeys.LUXURY_ITEMS_PROGRESS, PrefKeys.REMOVE_ADS_PROGRESS};

    // ===== Streak achievements =====
    /** Preference keys of the streak progress counters, parallel to {@link #streakTitles}. */
    public final String[] streakKeys = {
            PrefKeys.PELLATIX_5_WINS_STREAK, PrefKeys.ROUNDS_MODE_STREAK, PrefKeys.POINTS_MODE_STREAK,
            PrefKeys.KITTI_5_WINS_STREAK, PrefKeys.KITTI_2_AUTO_WINS_STREAK, PrefKeys.KITTI_3_HANDS_STREAK,
            PrefKeys.CARDS_29_5_WINS_STREAK, PrefKeys.LUDO_5_WINS_STREAK,
            PrefKeys.MINI_GAMES_STREAK, PrefKeys.SPIN_WHEEL_STREAK};
    /** Titles of the streak achievements. */
    public final String[] streakTitles = {
            "Pellatix Master: 5 Wins", "Win the Game in 15-Rounds Mode",
            "Win the Game in 1500-Points Mode", "Kitti Champion: 5 Wins",
            "2 Auto wins in kitti", "Win 3 Consecutive Hands (kitti)",
            "29 Cards Master: 5 Wins", "Ludo Expert: 5 Wins",
            "Play Mini Games", "Spin The Wheel"};
    /** Coin reward per streak achievement. */
    public final long[] streakRewards = {1000, 1000, 1000, 1000, 1500, 1500, 1000, 1000, 500, 500};
    /**
     * Diamond reward per streak achievement: 2 for the fifth, 1 for the others.
     */
    public final int[] streakStep = {1, 1, 1, 1, 2, 1, 1, 1, 1, 1};
    /** Whether an unfinished quest offers the +Progress (ad) button; all do. */
    public final boolean[] streakDone = {true, true, true, true, true, true, true, true, true, true};
    /** Targets of the streak achievements. */
    public final int[] streakGoals = {5, 3, 3, 5, 2, 3, 5, 5, 5, 5};

    /** Further preference keys, parallel to {@link #streakTitles}. */
    public final String[] secondaryKeys = {
            PrefKeys.PELLATIX_5_WINS_SECONDARY, PrefKeys.ROUNDS_MODE_SECONDARY, PrefKeys.POINTS_MODE_SECONDARY,
            PrefKeys.KITTI_5_WINS_SECONDARY, PrefKeys.KITTI_2_AUTO_WINS_SECONDARY,
            PrefKeys.KITTI_3_HANDS_SECONDARY, PrefKeys.CARDS_29_5_WINS_SECONDARY,
            PrefKeys.LUDO_5_WINS_SECONDARY, PrefKeys.MINI_GAMES_SECONDARY, PrefKeys.SPIN_WHEEL_SECONDARY};

    /** Further preference keys, parallel to {@link #titles}. */
    public final String[] extraKeys = {
            PrefKeys.WELCOME_EXTRA, PrefKeys.WIN_3_IN_A_ROW_EXTRA, PrefKeys.WIN_5_IN_A_ROW_EXTRA,
            PrefKeys.WIN_10_IN_A_ROW_EXTRA, PrefKeys.ROUNDS_MODE_WIN_EXTRA,
            PrefKeys.POINTS_MODE_WIN_EXTRA, PrefKeys.LEVEL_7_EXTRA, PrefKeys.LEVEL_25_EXTRA,
            PrefKeys.LEVEL_50_EXTRA, PrefKeys.PELLATIX_WINS_EXTRA,
            PrefKeys.CARDS_29_WINS_EXTRA, PrefKeys.LUDO_WINS_EXTRA, PrefKeys.KITTI_WINS_EXTRA,
            PrefKeys.KITTI_AUTO_WINS_EXTRA, PrefKeys.KITTI_HANDS_IN_A_ROW_EXTRA,
            PrefKeys.MAGIC_COINS_EXTRA, PrefKeys.THEMES_EXTRA, PrefKeys.MINI_GAMES_EXTRA,
            PrefKeys.FREE_COIN_STREAK_EXTRA, PrefKeys.SPIN_WHEEL_EXTRA,
            PrefKeys.LUXURY_ITEMS_EXTRA, PrefKeys.REMOVE_ADS_EXTRA};
    /** Targets of the achievements, parallel to {@link #titles}. */
    public final int[] extraGoals = {
            1, 3, 5, 10, 100, 100, 7, 25, 50, 100,
            100, 100, 100, 100, 100, 100000, 27, 100, 25, 100, 5, 1};

    /** Further preference keys, parallel to {@link #streakTitles}. */
    public final String[] secondaryStatKeys = {
            PrefKeys.PELLATIX_5_WINS_SECONDARY_STAT, PrefKeys.ROUNDS_MODE_SECONDARY_STAT,
            PrefKeys.POINTS_MODE_SECONDARY_STAT, PrefKeys.KITTI_5_WINS_SECONDARY_STAT,
            PrefKeys.KITTI_2_AUTO_WINS_SECONDARY_STAT, PrefKeys.KITTI_3_HANDS_SECONDARY_STAT,
            PrefKeys.CARDS_29_5_WINS_SECONDARY_STAT, PrefKeys.LUDO_5_WINS_SECONDARY_STAT,
            PrefKeys.MINI_GAMES_SECONDARY_STAT, PrefKeys.SPIN_WHEEL_SECONDARY_STAT};
    /** Further preference keys, parallel to {@link #titles}. */
    public final String[] extraLabelKeys = {
            PrefKeys.WELCOME_LABEL, PrefKeys.WIN_3_IN_A_ROW_LABEL, PrefKeys.WIN_5_IN_A_ROW_LABEL,
            PrefKeys.WIN_10_IN_A_ROW_LABEL, PrefKeys.ROUNDS_MODE_WIN_LABEL,
            PrefKeys.POINTS_MODE_WIN_LABEL, PrefKeys.LEVEL_7_LABEL, PrefKeys.LEVEL_25_LABEL,
            PrefKeys.LEVEL_50_LABEL, PrefKeys.PELLATIX_WINS_LABEL,
            PrefKeys.CARDS_29_WINS_LABEL, PrefKeys.LUDO_WINS_LABEL, PrefKeys.KITTI_WINS_LABEL,
            PrefKeys.KITTI_AUTO_WINS_LABEL, PrefKeys.KITTI_HANDS_IN_A_ROW_LABEL,
            PrefKeys.MAGIC_COINS_LABEL, PrefKeys.THEMES_LABEL, PrefKeys.MINI_GAMES_LABEL,
            PrefKeys.FREE_COIN_STREAK_LABEL, PrefKeys.SPIN_WHEEL_LABEL,
            PrefKeys.LUXURY_ITEMS_LABEL, PrefKeys.REMOVE_ADS_LABEL};

    /**
     * Build the progress-percent array for the 22 achievements from the
     * counters stored in {@link GamePreferences#prefs}.
     */
    public static float[] getProgressPercents() {
        // Each entry is counter / target * 100. The float literal (3f, 27f and so on) keeps the
        // fraction: integer division would turn 2 of 3 into 0, while here it gives about 66.7.
        // Rows whose target is 100 return the raw counter, because count / 100 * 100 is the count
        // itself, so 40 Pellatix wins gives 40. 9 themes give 9 / 27 * 100 ≈ 33.3, and 25000 magic
        // coins give 25. No cap is applied, so 4 wins toward a target of 3 give about 133.3. The
        // three level rows use GamePreferences getters instead of preference keys.
        return new float[]{
                1 * (GamePreferences.prefs.getInt(PrefKeys.WELCOME_PROGRESS, 0)) * 100,
                GamePreferences.prefs.getInt(PrefKeys.WIN_3_IN_A_ROW_PROGRESS, 0) / 3f *100,
                GamePreferences.prefs.getInt(PrefKeys.WIN_5_IN_A_ROW_PROGRESS, 0) / 5f *100,
                GamePreferences.prefs.getInt(PrefKeys.WIN_10_IN_A_ROW_PROGRESS, 0) /10f *100,
                GamePreferences.prefs.getInt(PrefKeys.ROUNDS_MODE_WIN_PROGRESS, 0),
                GamePreferences.prefs.getInt(PrefKeys.POINTS_MODE_WIN_PROGRESS, 0),
                GamePreferences.getLevel7Progress() /7f *100,
                GamePreferences.getLevel25Progress() /25f *100, GamePreferences.getLevel50Progress()  /50f *100,
                GamePreferences.prefs.getInt(PrefKeys.PELLATIX_WINS_PROGRESS, 0),
                GamePreferences.prefs.getInt(PrefKeys.CARDS_29_WINS_PROGRESS, 0),
                GamePreferences.prefs.getInt(PrefKeys.LUDO_WINS_PROGRESS, 0),
                GamePreferences.prefs.getInt(PrefKeys.KITTI_WINS_PROGRESS, 0),
                GamePreferences.prefs.getInt(PrefKeys.KITTI_AUTO_WINS_PROGRESS, 0),
                GamePreferences.prefs.getInt(PrefKeys.KITTI_HANDS_IN_A_ROW_PROGRESS, 0),
                GamePreferences.prefs.getInt(PrefKeys.MAGIC_COINS_PROGRESS, 0) / 100000f *100,
                GamePreferences.prefs.getInt(PrefKeys.THEMES_PROGRESS, 0) / 27f *100,
                GamePreferences.prefs.getInt(PrefKeys.MINI_GAMES_PROGRESS, 0),
                GamePreferences.prefs.getInt(PrefKeys.FREE_COIN_STREAK_PROGRESS, 0)/ 25f * 100,
                GamePreferences.prefs.getInt(PrefKeys.SPIN_WHEEL_PROGRESS, 0),
                GamePreferences.prefs.getInt(PrefKeys.LUXURY_ITEMS_PROGRESS, 0)/5f * 100,
                GamePreferences.prefs.getInt(PrefKeys.REMOVE_ADS_PROGRESS, 0)*100,
        };
    }

    /**
     * Assigned when the class is initialized. The field is public and non-final, so getInstance
     * returns whatever it holds at the time of the call.
     */
    public static AchievementCatalog instance = new AchievementCatalog();

    /**
     * Reads HomeScreen.coinValues into a local and keeps nothing; every catalogue array is set by
     * its field initializer.
     */
    public AchievementCatalog() {
        int[] coinValues = HomeScreen.coinValues;
    }

    public static AchievementCatalog getInstance() {
        return instance;
    }

    /**
     * Build the "(X of Y)" status labels for all 22 achievements from the
     * stored counters.
     */
    public static String[] buildLabels() {
        // The 22 slots follow the index order of titles. Each slot is filled at a literal index
        // below, so a new achievement needs its own line here.
        String[] achievements = new String[22];

        // The welcome counter is shown uncapped; every other row in this method is passed through
        // Math.min with its target.
        achievements[0] = "(Completed " + GamePreferences.prefs.getInt(PrefKeys.WELCOME_PROGRESS, 0) + " of 1)";
        // Math.min caps the shown count at the target, so 4 stored wins display as "(Won 3 of 3)".
        // Rows 4, 5 and 9 to 14 are capped at 100, matching extraGoals.
        achievements[1] = "(Won " + Math.min(GamePreferences.prefs.getInt(PrefKeys.WIN_3_IN_A_ROW_PROGRESS, 0), 3) + " of 3)";
        achievements[2] = "(Won " + Math.min(GamePreferences.prefs.getInt(PrefKeys.WIN_5_IN_A_ROW_PROGRESS, 0), 5) + " of 5)";
        achievements[3] = "(Won " + Math.min(GamePreferences.prefs.getInt(PrefKeys.WIN_10_IN_A_ROW_PROGRESS, 0), 10) + " of 10)";
        achievements[4] = "(Won " + Math.min(GamePreferences.prefs.getInt(PrefKeys.ROUNDS_MODE_WIN_PROGRESS, 0), 100) + " of 100)";
        achievements[5] = "(Won " + Math.min(GamePreferences.prefs.getInt(PrefKeys.POINTS_MODE_WIN_PROGRESS, 0), 100) + " of 100)";
        // The level rows take their count from GamePreferences getters, capped at 7, 25 and 50 in
        // line with extraGoals[6..8].
        achievements[6] = "(Reached " + Math.min(GamePreferences.getLevel7Progress(), 7) + " of 7)";
        achievements[7] = "(Reached " + Math.min(GamePreferences.getLevel25Progress(), 25) + " of 25)";
        achievements[8] = "(Reached " + Math.min(GamePreferences.getLevel50Progress(), 50) + " of 50)";
        achievements[9] = "(Won " + Math.min(GamePreferences.prefs.getInt(PrefKeys.PELLATIX_WINS_PROGRESS, 0), 100) + " of 100)";
        achievements[10] = "(Won " + Math.min(GamePreferences.prefs.getInt(PrefKeys.CARDS_29_WINS_PROGRESS, 0), 100) + " of 100)";
        achievements[11] = "(Won " + Math.min(GamePreferences.prefs.getInt(PrefKeys.LUDO_WINS_PROGRESS, 0), 100) + " of 100)";
        achievements[12] = "(Won " + Math.min(GamePreferences.prefs.getInt(PrefKeys.KITTI_WINS_PROGRESS, 0), 100) + " of 100)";
        achievements[13] = "(Won " + Math.min(GamePreferences.prefs.getInt(PrefKeys.KITTI_AUTO_WINS_PROGRESS, 0), 100) + " of 100)";
        achievements[14] = "(Won " + Math.min(GamePreferences.prefs.getInt(PrefKeys.KITTI_HANDS_IN_A_ROW_PROGRESS, 0), 100) + " of 100)";

        // Row 16 (Magic Coins): cumulative coins collected
        achievements[15] = "(Collected "
                + GameUtils.formatAmount(Math.min(GamePreferences.prefs.getInt(PrefKeys.MAGIC_COINS_PROGRESS, 0), 100000), false) + " of 1L)";
        // The cap of 27 is the same target as extraGoals[16] and the 27f divisor in
        // getProgressPercents.
        achievements[16] = "(Unlocked " + Math.min(GamePreferences.prefs.getInt(PrefKeys.THEMES_PROGRESS, 0), 27) + " of 27)";

        // Rows 17 to 21 are capped at 100, 25, 100, 5 and 1, the last five values of extraGoals.
        achievements[17] = "(Played " + Math.min(GamePreferences.prefs.getInt(PrefKeys.MINI_GAMES_PROGRESS, 0), 100) + " of 100)";
        achievements[18] = "(Completed " + Math.min(GamePreferences.prefs.getInt(PrefKeys.FREE_COIN_STREAK_PROGRESS, 0), 25) + " of 25)";
        achievements[19] = "(Completed " + Math.min(GamePreferences.prefs.getInt(PrefKeys.SPIN_WHEEL_PROGRESS, 0), 100) + " of 100)";
        achievements[20] = "(Purchased " + Math.min(GamePreferences.prefs.getInt(PrefKeys.LUXURY_ITEMS_PROGRESS, 0), 5) + " of 5)";
        achievements[21] = "(Removed " + Math.min(GamePreferences.prefs.getInt(PrefKeys.REMOVE_ADS_PROGRESS, 0), 1) + " of 1)";
        // A new array is built on each call and nothing is cached, so prefs is read again every
        // time.
        return achievements;
    }

    /** "(X of Y)" labels for the streak achievements (10 steps). */
    public static String[] buildStreakLabels() {
        int[] coinValues = HomeScreen.coinValues;
        // Ten slots follow the order of streakTitles and streakKeys. These counters are not
        // capped, so the text can show a count above its target.
        String[] labels = new String[10];
        // The targets concatenated into these labels repeat streakGoals (5, 3, 3, 5, 2, 3, 5, 5,
        // 5, 5) and must be changed together with it.
        labels[0] = "(Won " + GamePreferences.prefs.getInt(PrefKeys.PELLATIX_5_WINS_STREAK, 0) + " of " + 5 + ")";
        labels[1] = "(Completed " + GamePreferences.prefs.getInt(PrefKeys.ROUNDS_MODE_STREAK, 0) + " of " + 3 + ")";
        labels[2] = "(Completed " + GamePreferences.prefs.getInt(PrefKeys.POINTS_MODE_STREAK, 0) + " of " + 3 + ")";
        labels[3] = "(Won " + GamePreferences.prefs.getInt(PrefKeys.KITTI_5_WINS_STREAK, 0) + " of " + 5 + ")";
        labels[4] = "(Won " + GamePreferences.prefs.getInt(PrefKeys.KITTI_2_AUTO_WINS_STREAK, 0) + " of " + 2 + ")";
        labels[5] = "(Won " + GamePreferences.prefs.getInt(PrefKeys.KITTI_3_HANDS_STREAK, 0) + " of " + 3 + ")";
        labels[6] = "(Won " + GamePreferences.prefs.getInt(PrefKeys.CARDS_29_5_WINS_STREAK, 0) + " of " + 5 + ")";
        labels[7] = "(Won " + GamePreferences.prefs.getInt(PrefKeys.LUDO_5_WINS_STREAK, 0) + " of " + 5 + ")";
        labels[8] = "(Played " + GamePreferences.prefs.getInt(PrefKeys.MINI_GAMES_STREAK, 0) + " of " + 5 + ")";
        labels[9] = "(Completed " + GamePreferences.prefs.getInt(PrefKeys.SPIN_WHEEL_STREAK, 0) + " of " + 5 + ")";
        return labels;
    }

    /** Progress percents for the streak achievements (10 steps). */
    public static float[] getStreakProgressPercents() {
        int[] coinValues = HomeScreen.coinValues;
        // These local constants repeat streakGoals in the same order; the method does not read
        // that array.
        final int PELLATIX_WINS = 5, ROUNDS_MODE = 3, POINTS_MODE = 3, KITTI_WINS = 5, KITTI_AUTO_WINS = 2,
                KITTI_HANDS = 3, CARDS_29_WINS = 5, LUDO_WINS = 5, MINI_GAMES = 5, SPIN_WHEEL = 5;
        // Multiplying by 100f before dividing makes the arithmetic float. For example, 2 of 3
        // rounds-mode completions give 200 / 3 ≈ 66.7, and 1 of 2 auto wins gives 50. No cap is
        // applied, so a counter past its target yields more than 100.
        return new float[]{
                GamePreferences.prefs.getInt(PrefKeys.PELLATIX_5_WINS_STREAK, 0) * 100f / PELLATIX_WINS,
                GamePreferences.prefs.getInt(PrefKeys.ROUNDS_MODE_STREAK, 0) * 100f / ROUNDS_MODE,
                GamePreferences.prefs.getInt(PrefKeys.POINTS_MODE_STREAK, 0) * 100f / POINTS_MODE,
                GamePreferences.prefs.getInt(PrefKeys.KITTI_5_WINS_STREAK, 0) * 100f / KITTI_WINS,
                GamePreferences.prefs.getInt(PrefKeys.KITTI_2_AUTO_WINS_STREAK, 0) * 100f / KITTI_AUTO_WINS,
                GamePreferences.prefs.getInt(PrefKeys.KITTI_3_HANDS_STREAK, 0) * 100f / KITTI_HANDS,
                GamePreferences.prefs.getInt(PrefKeys.CARDS_29_5_WINS_STREAK, 0) * 100f / CARDS_29_WINS,
                GamePreferences.prefs.getInt(PrefKeys.LUDO_5_WINS_STREAK, 0) * 100f / LUDO_WINS,
                GamePreferences.prefs.getInt(PrefKeys.MINI_GAMES_STREAK, 0) * 100f / MINI_GAMES,
                GamePreferences.prefs.getInt(PrefKeys.SPIN_WHEEL_STREAK, 0) * 100f / SPIN_WHEEL,
        };
    }
}
