package app.achievement;

/**
 * Names of the keys in the shared preferences file, one name for each preference.
 */
public final class PrefKeys {
    // Coin balance (long), starting at 25000.
    public static final String BALANCE = "balance";

    // Highest coin balance reached (long).
    public static final String MAX_BALANCE = "maxBalance";

    // Biggest single win (long).
    public static final String BIGGEST_HAND_WON = "biggestHandWon";

    // Diamond balance (long).
    public static final String STORED_LONG = "diamonds";

    // Player level with its fraction as progress (float).
    public static final String MULTIPLIER = "level";

    // Game speed factor (float): 0.8, 0.6 or 0.4.
    public static final String SPEED = "speed";

    // Settings switches.
    public static final String SOUND_ON = "sound";
    /**
     * The strings are what the preferences are saved under. A field may be renamed freely; a
     * changed string makes the value saved under the old one unreadable.
     */
    public static final String VIBRATION_ENABLED = "vibration";
    public static final String GAME_GROUPING = "grouping";
    /**
     * Two constants with one string would share a single preference, so every string here must
     * stay unique.
     */
    public static final String notificationsKey = "notifications";

    // True while a game is running or saved to resume.
    public static final String KEY_SAVED_GAME = "savedGame";

    // Selected card back, face and table themes (index).
    public static final String KEY_SELECTED_THEME = "backTheme";
    public static final String faceTheme = "faceTheme";
    /**
     * Themes are saved as indices, so reordering a theme list changes what a saved index selects.
     */
    public static final String SELECTED_TABLE = "tableTheme";

    // Auto sort bought with an ad.
    public static final String AUTO_SORT_UNLOCKED = "autoSortUnlocked";

    // Free coin claims made in the current cooldown (0 to 10), and the cooldown end time.
    public static final String STORED_COUNT = "freeCoinsCount";
    public static final String FREE_COINS_TIME = "freeCoinsTime";

    // Event: claimed block index and ads watched for the current block.
    public static final String CLAIM_PROGRESS_KEY = "eventLevel";
    public static final String EVENT_PROGRESS = "eventAds";
    public static final String EVENT_COMPLETED = "eventCompleted";

    // Index of the ad stack offered in the swipe popup.
    public static final String TASK_PROGRESS = "stackIndex";

    // Daily bonus.
    public static final String DAILY_BONUS_DAY = "dailyBonusDay";
    public static final String LAST_DAY = "lastDay";
    public static final String LAST_MONTH = "lastMonth";
    public static final String LAST_YEAR = "lastYear";
    public static final String FREE_SPINS = "freeSpins";

    // Remove-ads purchase.
    public static final String removeAds = "removeAds";

    // Screen size stored by Splash.
    public static final String SCREEN_WIDTH = "screenWidth";
    public static final String SCREEN_HEIGHT = "screenHeight";
    public static final String PORTRAIT_WIDTH = "portraitWidth";
    public static final String PORTRAIT_HEIGHT = "portraitHeight";

    // Profile: picture (Base64 or file path), custom-picture flag and name.
    public static final String SOUND_NAME = "profileImage";
    public static final String SOUND_ENABLED = "customProfileImage";
    public static final String SOUND_VALUE = "playerName";

    // The five daily quests, as streak indices joined by '-'.
    public static final String QUEST_SEQUENCE = "questSequence";

    // Custom room target points, also written as "TPoint".
    public static final String MAX_POINTS = "TPoint";

    // Intent extras.
    public static final String AUTO_SPIN = "autoSpin";
    /**
     * These two name intent extras, not preferences; the sending and receiving screens must use
     * the same string.
     */
    public static final String MINI_GAME_EXTRA_KEY = "selectedMiniGame";

    // Achievements: progress count, reward collected flag (EXTRA), reached flag (LABEL), read by
    // the catalogue and written by the game screens.
    public static final String WELCOME_PROGRESS = "welcome";
    /**
     * Each achievement takes three keys: its name, the name plus "Collected" and the name plus
     * "Reached". A new achievement needs all three.
     */
    public static final String WELCOME_EXTRA = "welcomeCollected";
    public static final String WELCOME_LABEL = "welcomeReached";
    public static final String WIN_3_IN_A_ROW_PROGRESS = "win3";
    public static final String WIN_3_IN_A_ROW_EXTRA = "win3Collected";
    public static final String WIN_3_IN_A_ROW_LABEL = "win3Reached";
    public static final String WIN_5_IN_A_ROW_PROGRESS = "win5";
    public static final String WIN_5_IN_A_ROW_EXTRA = "win5Collected";
    public static final String WIN_5_IN_A_ROW_LABEL = "win5Reached";
    public static final String WIN_10_IN_A_ROW_PROGRESS = "win10";
    public static final String WIN_10_IN_A_ROW_EXTRA = "win10Collected";
    public static final String WIN_10_IN_A_ROW_LABEL = "win10Reached";
    public static final String ROUNDS_MODE_WIN_PROGRESS = "rounds15";
    public static final String ROUNDS_MODE_WIN_EXTRA = "rounds15Collected";
    public static final String ROUNDS_MODE_WIN_LABEL = "rounds15Reached";
    public static final String POINTS_MODE_WIN_PROGRESS = "points1500";
    public static final String POINTS_MODE_WIN_EXTRA = "points1500Collected";
    public static final String POINTS_MODE_WIN_LABEL = "points1500Reached";
    public static final String LEVEL_7_PROGRESS = "level7";
    public static final String LEVEL_7_EXTRA = "level7Collected";
    public static final String LEVEL_7_LABEL = "level7Reached";
    public static final String LEVEL_25_PROGRESS = "level25";
    public static final String LEVEL_25_EXTRA = "level25Collected";
    public static final String LEVEL_25_LABEL = "level25Reached";
    public static final String LEVEL_50_PROGRESS = "level50";
    public static final String LEVEL_50_EXTRA = "level50Collected";
    public static final String LEVEL_50_LABEL = "level50Reached";
    public static final String PELLATIX_WINS_PROGRESS = "pellatixWins";
    public static final String PELLATIX_WINS_EXTRA = "pellatixWinsCollected";
    public static final String PELLATIX_WINS_LABEL = "pellatixWinsReached";
    public static final String CARDS_29_WINS_PROGRESS = "cards29Wins";
    public static final String CARDS_29_WINS_EXTRA = "cards29WinsCollected";
    public static final String CARDS_29_WINS_LABEL = "cards29WinsReached";
    public static final String LUDO_WINS_PROGRESS = "ludoWins";
    public static final String LUDO_WINS_EXTRA = "ludoWinsCollected";
    public static final String LUDO_WINS_LABEL = "ludoWinsReached";
    public static final String KITTI_WINS_PROGRESS = "kittiWins";
    public static final String KITTI_WINS_EXTRA = "kittiWinsCollected";
    public static final String KITTI_WINS_LABEL = "kittiWinsReached";
    public static final String KITTI_AUTO_WINS_PROGRESS = "kittiAutoWins";
    public static final String KITTI_AUTO_WINS_EXTRA = "kittiAutoWinsCollected";
    public static final String KITTI_AUTO_WINS_LABEL = "kittiAutoWinsReached";
    public static final String KITTI_HANDS_IN_A_ROW_PROGRESS = "kittiHands";
    public static final String KITTI_HANDS_IN_A_ROW_EXTRA = "kittiHandsCollected";
    public static final String KITTI_HANDS_IN_A_ROW_LABEL = "kittiHandsReached";
    public static final String MAGIC_COINS_PROGRESS = "magicCoins";
    public static final String MAGIC_COINS_EXTRA = "magicCoinsCollected";
    public static final String MAGIC_COINS_LABEL = "magicCoinsReached";
    public static final String THEMES_PROGRESS = "themes";
    public static final String THEMES_EXTRA = "themesCollected";
    public static final String THEMES_LABEL = "themesReached";
    public static final String MINI_GAMES_PROGRESS = "miniGames";
    public static final String MINI_GAMES_EXTRA = "miniGamesCollected";
    public static final String MINI_GAMES_LABEL = "miniGamesReached";
    public static final String FREE_COIN_STREAK_PROGRESS = "freeCoinStreak";
    public static final String FREE_COIN_STREAK_EXTRA = "freeCoinStreakCollected";
    public static final String FREE_COIN_STREAK_LABEL = "freeCoinStreakReached";
    public static final String SPIN_WHEEL_PROGRESS = "spinWheel";
    public static final String SPIN_WHEEL_EXTRA = "spinWheelCollected";
    public static final String SPIN_WHEEL_LABEL = "spinWheelReached";
    public static final String LUXURY_ITEMS_PROGRESS = "luxuryItems";
    public static final String LUXURY_ITEMS_EXTRA = "luxuryItemsCollected";
    public static final String LUXURY_ITEMS_LABEL = "luxuryItemsReached";
    /**
     * "removeAdsAch" and not "removeAds", which already holds the purchase.
     */
    public static final String REMOVE_ADS_PROGRESS = "removeAdsAch";
    public static final String REMOVE_ADS_EXTRA = "removeAdsAchCollected";
    public static final String REMOVE_ADS_LABEL = "removeAdsAchReached";

    // Daily quests: progress count, reward collected flag (SECONDARY), reached flag
    // (SECONDARY_STAT).
    public static final String PELLATIX_5_WINS_STREAK = "qPellatixWins5";
    /**
     * Quest keys start with "q", so a quest never shares a key with the achievement of the same
     * game, as with "qPellatixWins5" and "pellatixWins".
     */
    public static final String PELLATIX_5_WINS_SECONDARY = "qPellatixWins5Collected";
    public static final String PELLATIX_5_WINS_SECONDARY_STAT = "qPellatixWins5Reached";
    public static final String ROUNDS_MODE_STREAK = "qRounds15";
    public static final String ROUNDS_MODE_SECONDARY = "qRounds15Collected";
    public static final String ROUNDS_MODE_SECONDARY_STAT = "qRounds15Reached";
    public static final String POINTS_MODE_STREAK = "qPoints1500";
    public static final String POINTS_MODE_SECONDARY = "qPoints1500Collected";
    public static final String POINTS_MODE_SECONDARY_STAT = "qPoints1500Reached";
    public static final String KITTI_5_WINS_STREAK = "qKittiWins5";
    public static final String KITTI_5_WINS_SECONDARY = "qKittiWins5Collected";
    public static final String KITTI_5_WINS_SECONDARY_STAT = "qKittiWins5Reached";
    public static final String KITTI_2_AUTO_WINS_STREAK = "qKittiAutoWins2";
    public static final String KITTI_2_AUTO_WINS_SECONDARY = "qKittiAutoWins2Collected";
    public static final String KITTI_2_AUTO_WINS_SECONDARY_STAT = "qKittiAutoWins2Reached";
    public static final String KITTI_3_HANDS_STREAK = "qKittiHands3";
    public static final String KITTI_3_HANDS_SECONDARY = "qKittiHands3Collected";
    public static final String KITTI_3_HANDS_SECONDARY_STAT = "qKittiHands3Reached";
    public static final String CARDS_29_5_WINS_STREAK = "qCards29Wins5";
    public static final String CARDS_29_5_WINS_SECONDARY = "qCards29Wins5Collected";
    public static final String CARDS_29_5_WINS_SECONDARY_STAT = "qCards29Wins5Reached";
    public static final String LUDO_5_WINS_STREAK = "qLudoWins5";
    public static final String LUDO_5_WINS_SECONDARY = "qLudoWins5Collected";
    public static final String LUDO_5_WINS_SECONDARY_STAT = "qLudoWins5Reached";
    public static final String MINI_GAMES_STREAK = "qMiniGames";
    public static final String MINI_GAMES_SECONDARY = "qMiniGamesCollected";
    public static final String MINI_GAMES_SECONDARY_STAT = "qMiniGamesReached";
    public static final String SPIN_WHEEL_STREAK = "qSpinWheel";
    public static final String SPIN_WHEEL_SECONDARY = "qSpinWheelCollected";
    public static final String SPIN_WHEEL_SECONDARY_STAT = "qSpinWheelReached";

    // Defaults of the profile picture and name.
    public static final String DEFAULT_SOUND_NAME = "";
    /**
     * Default for SOUND_VALUE ("playerName").
     */
    public static final String DEFAULT_SOUND_VALUE = "You";

    // Other flags and counters.
    public static final String AD_PENDING = "AD_PENDING";
    /**
     * These strings match their constant names; keep each as it is, since installed apps saved
     * values under it.
     */
    public static final String CHEST_RIGHT_SIGN_SHOWN = "CHEST_RIGHT_SIGN_SHOWN";
    public static final String COINS_DONE = "COINS_DONE";
    public static final String D1 = "D1";
    public static final String DAILY_BONUS_COLLECTED = "DAILY_BONUS_COLLECTED";
    public static final String DAILY_BONUS_PENDING = "DAILY_BONUS_PENDING";
    public static final String DAILY_OFFER_SHOWN = "DAILY_OFFER_SHOWN";
    public static final String DAILY_REWARD_READY = "DAILY_REWARD_READY";
    public static final String FIRST_STREAK_DAY = "FIRST_STREAK_DAY";
    public static final String HINT_DISABLED = "HINT_DISABLED";
    public static final String KEY_FIRST_MATCH = "KEY_FIRST_MATCH";
    public static final String LAST_DAY_OF_YEAR = "LAST_DAY_OF_YEAR";
    public static final String LEVEL_COUNT = "LEVEL_COUNT";
    public static final String LUXURY_SHOP_CLOSED_KEY = "LUXURY_SHOP_CLOSED_KEY";
    public static final String MINI_GAME_CLOSED_ONCE = "MINI_GAME_CLOSED_ONCE";
    public static final String PENDING_SAVE_KEY = "PENDING_SAVE_KEY";
    public static final String PLAYED_NAMES = "PLAYED_NAMES";
    public static final String RATE_PROMPT_COUNT = "RATE_PROMPT_COUNT";
    public static final String RATING_SHOWN = "RATING_SHOWN";
    public static final String ROUND_LEVEL = "ROUND_LEVEL";
    public static final String SORT_ENABLED = "SORT_ENABLED";
    public static final String STREAK_COUNT = "STREAK_COUNT";
    public static final String TUTORIAL_DONE = "TUTORIAL_DONE";
    public static final String USER_CODE = "USER_CODE";
    public static final String introShownKey = "introShownKey";
    public static final String roomName = "roomName";
}
