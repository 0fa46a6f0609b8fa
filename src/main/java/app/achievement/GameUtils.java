/*
 * Holds the game's shared static state and helpers. Coin amounts become strings, either
 * digit-grouped or shortened with K, L and C suffixes. Layout sizes come from the screen width and
 * height kept in GamePreferences, and one active popup and one ad helper are kept for reuse.
 * formatAmount feeds abbreviateAmount, which uses formatScaledValue for values that are not whole
 * multiples and formatWithSeparators below 1000. Static fields initialize in textual order when
 * the class loads, so GamePreferences.prefs and the stored screen size must be ready first,
 * because gameType and scaledFontSize read them.
 */
package app.achievement;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.widget.Toast;

import com.dorlario.pellatix.R;

import app.cards.PlayerData;
import app.popup.SettingsDialog;
import app.core.AdManager;
import scaling.ScaleUtil;
import ui.PopupHelper;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

import utility.GamePreferences;

public final class GameUtils {

    /**
     * Declared before scaledFontSize because static initializers run in textual order.
     * scaledFontSize calls scaleByDensity, which passes this object to ScaleUtil.scale, so it must
     * already be non-null at that point.
     */
    public static final GameUtils instance = new GameUtils();
    public static SettingsDialog tableSession;
    /**
     * Insertion-ordered map from Integer to PlayerData; it starts null and no method in this class
     * assigns it, so a reader must check for null before use.
     */
    public static LinkedHashMap<Integer, PlayerData> cacheMap;
    public static long lastTimestamp = -1;


    public static boolean isCardsDealt = false;
    /**
     * Game-wide flags that other classes read and write directly; all start false and no method
     * here resets them.
     */
    public static boolean isRoundOver = false, isGameOver = false, isPaused = false, isSoundOn = false, isVibrateOn = false;
    /**
     * Key strings shared by the classes that store and read round, score and user data; changing a
     * value changes the key every user of the constant reads.
     */
    public static final String roundScoreKey="RoundScore";
    public static final String roundCardsKey="RoundCards";
    public static final String gameListKey="score";
    public static final String winnerSeatKey="WinnerSeat";
    public static final String roundNoKey="roundNo";
    public static final String handKey="hand";
    public static final String keyName="key";
    public static final String cardsKey="cards";
    public static final String scoreDetailsKey="ScoreDetails";
    public static final String dataFileKey="DataFile";
    public static final String userCardsKey="UserCards";
    public static final String userPointsKey="UserPoints";
    public static final String userPointsTempKey="UserPointsTemp";


    public static final int GAME_TYPE_1=1;
    public static final int GAME_TYPE_2=2;
    /**
     * Used as the fallback for the stored TPoint value below when none is saved.
     */
    public static final int DEFAULT_POINT_LIMIT=1000;

    /**
     * Read once when the class loads, with defaults of GAME_TYPE_1, 1000 points and 5 rounds;
     * later writes to the preferences do not update these fields unless a caller assigns them too.
     */
    public static int gameType = GamePreferences.prefs.getInt("GameType", GAME_TYPE_1);
    public static int targetPoint = GamePreferences.prefs.getInt("TPoint", DEFAULT_POINT_LIMIT);
    public static int targetRound = GamePreferences.prefs.getInt("TRound", 5);

    public static String formatWithSeparators(long number) {
        if (number == 0) {
                    return "0";
        }
        // Locale.US fixes commas every three digits whatever the device locale, so 1234567 becomes
        // "1,234,567" and -5000 becomes "-5,000".
        return NumberFormat.getNumberInstance(Locale.US).format(number);
    }
    /**
     * Picks a suffix by threshold: from 10,000,000 it divides by ten million and adds C, from
     * 100,000 by a hundred thousand and adds L, from 1,000 by a thousand and adds K. A whole
     * quotient is printed as a double, so 30,000,000 gives "3.0C"; otherwise formatScaledValue
     * keeps one truncated decimal, so 25,000,000 gives "2.5C" and 1,550 gives "1.5K". Values below
     * 1,000, including every negative value, fail all thresholds and get plain separators.
     */
    public static String abbreviateAmount(long value) {
        try {
            double result;
            if (value >= 10000000) {
                result = (double) value / 10000000;
                // True only when the quotient has no fractional part, so 2.5 goes to
                // formatScaledValue while 2.0 is printed directly with its ".0".
                if (result * 10 % 10 == 0) {
                    return result * 10 / 10 + "C";
                }
                return formatScaledValue(2, value) + "C";
            } else if (value >= 100000) {
                result = (double) value / 100000;
                if (result * 10 % 10 == 0) {
                    return result * 10 / 10 + "L";
                }
                return formatScaledValue(3, value) + "L";
            } else if (value >= 1000) {
                result = (double) value / 1000;
                if (result * 10 % 10 == 0) {
                    return result * 10 / 10 + "K";
                }

                return formatScaledValue(4, value) + "K";
            } else {
                return formatWithSeparators(value);
            }
        }
        catch (Exception e){
           // Any exception falls back to the fully separated form, so the caller still gets a
           // string.
           e.printStackTrace();
           return formatWithSeparators(value);
        }
    }
    /**
     * Splits number into the whole part and hundredths of the chosen unit, then keeps only the
     * tenths digit without rounding. For type 2 and 30,500,000, before is 3 and after is 500000 /
     * 100000 = 5.0, and 5 / 10 is 0, so the result is "3.0". A type other than 2, 3 or 4 leaves
     * both parts at 0 and returns "0.0".
     */
    public static String formatScaledValue(int type, double number) {
        int before = 0;
        double after = 0;
        DecimalFormat df = new DecimalFormat("%.2f");
        if (type == 2) {
             before = (int) (number / 10000000);
             after = (number % 10000000) / 100000.00;

        } else if (type == 3) {
            before = (int) (number / 100000);
            after = (number % 100000) / 1000.00;

        } else if (type == 4) {
            before = (int) (number / 1000);
            after = (number % 1000) / 10.00;
        }
        // The cast applies to after before the integer division, so 55.0 gives 5 and 9.99 gives 0.
        return before + "." + ((int) after / 10);
    }
    /**
     * With add true and number at most 1,000,000,000, the full value is grouped by the
     * DecimalFormat pattern using the separator symbols of the default locale. Otherwise the value
     * is shortened as abbreviateAmount does, so 2,000,000,000 with add true still becomes
     * "200.0C".
     */
    public static String formatAmount(long number, boolean add) {

        if (add ==true && number<=1000000000){
            double d1 = Double.parseDouble(String.valueOf(number));
            DecimalFormat f = new DecimalFormat("#,##,##,##,###");
            return f.format(d1).toString();
        }else {
            try {
                // Each range hands off to abbreviateAmount and values below 1000 get plain
                // separators, so this branch returns the same string abbreviateAmount would for
                // any input.
                if (number >= 10000000) {
                    return abbreviateAmount(number);
                } else if (number >= 100000) {
                    return abbreviateAmount(number);
                } else if (number >= 1000) {

                    return abbreviateAmount(number);
                } else {
                    return formatWithSeparators(number);
                }
            }
            catch (Exception e){
                e.printStackTrace();
                return formatWithSeparators(number);
            }
        }

    }
    /**
     * Returns the number of 3000-coin steps between point and the coins, rounded up. It
     * returns 0 when that distance is more than stepCount * 3000. For example, a distance of 7000
     * gives 2.33, so it returns 3, and a distance of 6000 gives exactly 2.
     */
    public static int countPointSteps(long point) {
        float size;
        int s;

        // The L suffix keeps the product in long arithmetic. The distance is absolute, so a point
        // above or below the current coins is measured alike, and a distance of 0 returns 0.
        if (GamePreferences.getDiamonds() * 3000L >= Math.abs(GamePreferences.getCoins() - point)) {
            size = Math.abs(GamePreferences.getCoins() - point) / 3000f;
            // Exact float test for a whole number of steps; any fraction is rounded up by adding 1
            // before truncating.
            if (size == Math.round(size)) {
                s = (int) size;
            } else {
                s = (int) (size + 1);
            }
        } else {
            s = 0;
        }
        return s;
    }
    /**
     * Multiplies the stored screen height by value in int arithmetic and hands the product, with a
     * factor of 1f and the shared instance, to ScaleUtil.scale.
     */
    public static int scaleByDensity(int value) {
           // The result depends on the screen height stored in GamePreferences, so values computed
           // from it are only right once that height is stored.
           return ScaleUtil.scale(instance,1f,GamePreferences.getScreenHeight() * value);

    }

    /**
     * Picks a height from the stored width-to-height ratio. The ranges share their end values, so
     * the first branch that matches wins; a ratio of exactly 1.12, for example, gets 320 + 210.
     */
    public static int computeLayoutHeight(float density) {
        int layoutHeight = 0;
        // Despite its name this holds width divided by height as a float. If the stored height is
        // 0, a nonzero width gives Infinity, which lands in the last band, and a zero width gives
        // NaN, which matches no band.
        float screenHeight = (float) GamePreferences.getScreenWidth() / GamePreferences.getScreenHeight();


        if (screenHeight<1){
            layoutHeight = 320 + 231;
        }else if (screenHeight>=1&&screenHeight<=1.12){
            layoutHeight = 320 + 210;
        }else if (screenHeight>=1.12&&screenHeight<=1.23){
            layoutHeight = 320 + 189;
        }else if (screenHeight>=1.23&&screenHeight<=1.34){
            layoutHeight= 320 + 168;
        }else if (screenHeight>=1.34&&screenHeight<=1.45){
            layoutHeight = 320 + 147;
        }else if (screenHeight>=1.45&&screenHeight<=1.56) {
            layoutHeight = 320 + 126;
        }else if (screenHeight>=1.56&&screenHeight<=1.67) {
            layoutHeight = 320 + 105;
        } else if (screenHeight>=1.67&&screenHeight<=1.77){

            // From ratio 1.67 upward the offset scales with density instead of being fixed:
            // density 2.0 here gives 320 + 8 * 21 = 488, and the cast truncates any fraction.
            layoutHeight = (int) (320 + (density * 4) * 21);

        } else if (screenHeight>=1.77&&screenHeight<=1.89) {

            layoutHeight = (int) (320 + (density * 3) * 21);
        }else if (screenHeight>=1.89&&screenHeight<=2.00) {
            layoutHeight= (int) (320 + (density * 2) * 21);
        }else if (screenHeight>=2.00){

            // Ratios above 2.00 reuse the 1.89 to 2.00 formula, so the height stops shrinking
            // there.
            layoutHeight = (int) (320 + (density * 2) * 21);
        } else {

            // The bands above leave no gaps between their end values, so only a NaN ratio reaches
            // this default.
            layoutHeight = 320;
        }
        return layoutHeight;
    }


    //dimension calc as per device size
    public static final int scaledFontSize = GameUtils.scaleByDensity(72);


    //dimension calc of icon as per device size
    public static final int scaledIconSize = (int) (scaledFontSize * 50.4f / 72f);

    public static int screenDensity;


    /**
     * Divides stored screen height * screenHeightPx by 404 plus an offset. The offset shrinks by 21
     * per band as the ratio grows. For example, with a height of 720, 25 px and a ratio of 1.78,
     * the result is 18000 / 467 = 38 after integer division.
     */
    public static int computeItemWidth(int screenHeightPx) {
        int itemWidth = 0;

        // Stored height times the pixel value, computed in int before any division.
        int widthValue = GamePreferences.getScreenHeight() * screenHeightPx;
        float screenHeight = (float) GamePreferences.getScreenWidth() / GamePreferences.getScreenHeight();

        if (screenHeight<1){
            itemWidth = widthValue / (404 + 231);
        }else if (screenHeight>=1&&screenHeight<=1.12){
            itemWidth = widthValue / (404+210);
        }else if (screenHeight>=1.12&&screenHeight<=1.23){
            itemWidth = widthValue / (404 + 189);
        }else if (screenHeight>=1.23&&screenHeight<=1.34){
            itemWidth = widthValue / (404 + 168);
        }else if (screenHeight>=1.34&&screenHeight<=1.45){
            itemWidth = widthValue / (404+147);
        }else if (screenHeight>=1.45&&screenHeight<=1.56){
            itemWidth = widthValue / (404+126);
        }else if (screenHeight>=1.56&&screenHeight<=1.67){
            itemWidth = widthValue / (404+105);
        } else if (screenHeight>=1.67 && screenHeight<=1.77){
            itemWidth = widthValue / (404 + 84);
        } else if (screenHeight>=1.77&&screenHeight<=1.89){
            itemWidth = widthValue / (404+63);
        }else if (screenHeight>=1.89){
            // This band has no upper bound, so the offset stops at 42 for every wider screen.
            itemWidth = widthValue / (404+42);
        } else {
            // Reached only when the ratio is NaN, since the bands above cover every other value.
            itemWidth = widthValue / 404;
        }
        return itemWidth;
    }

    public static final int PHASE_1 = 1;
    public static final int PHASE_2 = 2;
    public static final int PHASE_3 = 3;


    public static boolean isTestMode = false;




    /**
     * Mutable statics, so any class can change the value every other reader sees.
     */
    public static long DEFAULT_BET = 100;
    public static long INITIAL_AMOUNT = 0;

    public static final int TIER_1 = 1;
    public static final int TIER_2 = 2;
    public static final int TIER_3 = 3;

    public static Activity activity;
    public static boolean tableReady;
    /**
     * The single popup currently held, or null; showPopup, showPopupWithWindow and dismissPopup
     * are the methods here that change it.
     */
    public static PopupHelper activePopup;

    /**
     * These seven item arrays are parallel, ten entries each. Index i in itemNames, itemNamesNew,
     * itemAdImageNames, itemTitles, itemPrices, itemIconIds and itemPriceValues describes the same
     * item, so adding or reordering an item means editing all of them together.
     */
    public static final String[] itemNames = {"itemGoggles", "itemRolex", "itemPendent", "itemLimo", "itemyacht", "itemMansion", "itemGolf", "itemJet", "itemisland", "itemShuttle"};
    public static final String[] itemNamesNew = {"itemGogglesNew", "itemRolexNew", "itemPendentNew", "itemLimoNew", "itemyachtNew", "itemMansionNew", "itemGolfNew", "itemJetNew", "itemislandNew", "itemShuttleNew"};
    public static final String[] itemAdImageNames={"luxury_item_ad_0","luxury_item_ad_1","luxury_item_ad_2","luxury_item_ad_3","luxury_item_ad_4","luxury_item_ad_5","luxury_item_ad_6","luxury_item_ad_7","luxury_item_ad_8","luxury_item_ad_9"};
    public static final String[] itemTitles = {"GOGGLES", "WATCH", "PENDANT", "LIMO", "YACHT", "MANSION", "GOLF COURSE", "JET", "ISLAND", "SHUTTLE"};
    /**
     * Display text for the prices; each entry must match the number at the same index in
     * itemPriceValues, for example "3 MILLION" and 3000000.
     */
    public static final String[] itemPrices={"100,000","200,000","400,000","500,000","3 MILLION","5 MILLION","15 MILLION","30 MILLION","50 MILLION","100 MILLION"};
    public static final int[] itemIconIds = {
            R.drawable.new_gs_icon_goggles,
            R.drawable.new_gs_icon_watch,
            R.drawable.new_gs_icon_pendant,
            R.drawable.new_gs_icon_limo,
            R.drawable.new_gs_icon_yacht,
            R.drawable.new_gs_icon_mansion,
            R.drawable.new_gs_icon_golfcourse,
            R.drawable.new_gs_icon_jet,
            R.drawable.new_gs_icon_island,
            R.drawable.new_gs_icon_shuttle
    };

    public static final long[] itemPriceValues = {
                                                    100000,
                                                    200000,
                                                    400000,
                                                    500000,
                                                    3000000,
                                                    5000000,
                                                    15000000,
                                                    30000000,
                                                    50000000,
                                                    100000000
                                                 };

    /**
     * Sixteen characters whose positions match the sixteen ids in amountGreenGlyphIds and
     * amountRedGlyphIds. The index of a character here selects its image, so 'K' at index 10 maps
     * to tx_k_g or tx_k_r. The set covers the digits, suffixes and decimal point that
     * abbreviateAmount produces, plus minus and plus signs.
     */
    public static final char[] amountChars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'K', 'L', 'C', '.', '-','+'};

    public static final int[] amountGreenGlyphIds = {
            R.drawable.tx_0_g,
            R.drawable.tx_1_g,
            R.drawable.tx_2_g,
            R.drawable.tx_3_g,
            R.drawable.tx_4_g,
            R.drawable.tx_5_g,
            R.drawable.tx_6_g,
            R.drawable.tx_7_g,
            R.drawable.tx_8_g,
            R.drawable.tx_9_g,
            R.drawable.tx_k_g,
            R.drawable.tx_l_g,
            R.drawable.tx_c_g,
            R.drawable.tx_dot_g,
            R.drawable.tx_mns_g,
            R.drawable.tx_pls_g
            };
    public static final int[] amountRedGlyphIds = {R.drawable.tx_0_r,
            R.drawable.tx_1_r,
            R.drawable.tx_2_r,
            R.drawable.tx_3_r,
            R.drawable.tx_4_r,
            R.drawable.tx_5_r,
            R.drawable.tx_6_r,
            R.drawable.tx_7_r,
            R.drawable.tx_8_r,
            R.drawable.tx_9_r,
            R.drawable.tx_k_r,
            R.drawable.tx_l_r,
            R.drawable.tx_c_r,
            R.drawable.tx_dot_r,
            R.drawable.tx_mns_r,
            R.drawable.tx_pls_r
           };

    /**
     * Ten steps from 5 to 50 in increments of 5.
     */
    public static final int[] betSteps = {5, 10, 15, 20, 25, 30, 35, 40, 45, 50};

    /**
     * 150 card images in order; index i holds u(i + 1), so valid indices run from 0 to 149.
     */
    public static final int[] cardImageIds = {R.drawable.u1,   // 1
            R.drawable.u2,
            R.drawable.u3,
            R.drawable.u4,
            R.drawable.u5,//5
            R.drawable.u6,
            R.drawable.u7,
            R.drawable.u8,
            R.drawable.u9,
            R.drawable.u10,//10
            R.drawable.u11,
            R.drawable.u12,
            R.drawable.u13,
            R.drawable.u14,
            R.drawable.u15,
            R.drawable.u16,
            R.drawable.u17,
            R.drawable.u18,
            R.drawable.u19,
            R.drawable.u20,
            R.drawable.u21,
            R.drawable.u22,
            R.drawable.u23,
            R.drawable.u24,
            R.drawable.u25,
            R.drawable.u26,
            R.drawable.u27,
            R.drawable.u28,
            R.drawable.u29,
            R.drawable.u30,
            R.drawable.u31,
            R.drawable.u32,
            R.drawable.u33,
            R.drawable.u34,
            R.drawable.u35,
            R.drawable.u36,
            R.drawable.u37,
            R.drawable.u38,
            R.drawable.u39,
            R.drawable.u40,
            R.drawable.u41,
            R.drawable.u42,
            R.drawable.u43,
            R.drawable.u44,
            R.drawable.u45,
            R.drawable.u46,
            R.drawable.u47,
            R.drawable.u48,
            R.drawable.u49,
            R.drawable.u50,
            R.drawable.u51,
            R.drawable.u52,
            R.drawable.u53,
            R.drawable.u54,
            R.drawable.u55,
            R.drawable.u56,
            R.drawable.u57,
            R.drawable.u58,
            R.drawable.u59,
            R.drawable.u60,
            R.drawable.u61,
            R.drawable.u62,
            R.drawable.u63,
            R.drawable.u64,
            R.drawable.u65,
            R.drawable.u66,
            R.drawable.u67,
            R.drawable.u68,
            R.drawable.u69,
            R.drawable.u70,
            R.drawable.u71,
            R.drawable.u72,
            R.drawable.u73,
            R.drawable.u74,
            R.drawable.u75,
            R.drawable.u76,
            R.drawable.u77,
            R.drawable.u78,
            R.drawable.u79,
            R.drawable.u80,
            R.drawable.u81,
            R.drawable.u82,
            R.drawable.u83,
            R.drawable.u84,
            R.drawable.u85,
            R.drawable.u86,
            R.drawable.u87,
            R.drawable.u88,
            R.drawable.u89,
            R.drawable.u90,
            R.drawable.u91,
            R.drawable.u92,
            R.drawable.u93,
            R.drawable.u94,
            R.drawable.u95,
            R.drawable.u96,
            R.drawable.u97,
            R.drawable.u98,
            R.drawable.u99,
            R.drawable.u100,
            R.drawable.u101,
            R.drawable.u102,
            R.drawable.u103,
            R.drawable.u104,
            R.drawable.u105,
            R.drawable.u106,
            R.drawable.u107,
            R.drawable.u108,
            R.drawable.u109,
            R.drawable.u110,
            R.drawable.u111,
            R.drawable.u112,
            R.drawable.u113,
            R.drawable.u114,
            R.drawable.u115,
            R.drawable.u116,
            R.drawable.u117,
            R.drawable.u118,
            R.drawable.u119,
            R.drawable.u120,
            R.drawable.u121,
            R.drawable.u122,
            R.drawable.u123,
            R.drawable.u124,
            R.drawable.u125,
            R.drawable.u126,
            R.drawable.u127,
            R.drawable.u128,
            R.drawable.u129,
            R.drawable.u130,
            R.drawable.u131,
            R.drawable.u132,
            R.drawable.u133,
            R.drawable.u134,
            R.drawable.u135,
            R.drawable.u136,
            R.drawable.u137,
            R.drawable.u138,
            R.drawable.u139,
            R.drawable.u140,
            R.drawable.u141,
            R.drawable.u142,
            R.drawable.u143,
            R.drawable.u144,
            R.drawable.u145,
            R.drawable.u146,
            R.drawable.u147,
            R.drawable.u148,
            R.drawable.u149,
            R.drawable.u150
    };

    public static final String[] playerNames = {
            "Aadi","Ahan","Ajay","Aman","Amol","Anil","Arun","Arya","Ayan",
            "Balu","Bhar","Bhav","Binu","Boby","Brij",
            "Chet","Deep","Dev",
            "Dhruv","Dinu","Divam","Ekans","Gagan",
            "Gautam","Gitesh","Harsh","Hitesh","Ishan","Imran",
            "Inder","Jatin","Jeet","Kartik","Kamal","Karan",
            "Kavir","Kavin","Ketan",
            "Krish","Laksh","Lalit","Lokesh","Mohan","Madan",
            "Manas","Manoj","Mayur","Milan",
            "Naish","Nakul","Naman","Naren","Nimit","Nirav",
            "Nitin","Omkar","Pavan","Prans","Prem",
            "Rahil","Rakesh","Raman","Ramesh","Rishit",
            "Rohan","Rohit","Sahil","Samir",
            "Sande","Sanoj","Sarth","Tarun","Tejas","Umesh","Vikas",
            "Aarohi","Aara","Aarti","Aashi","Amisha",
            "Aditi","Aisha","Akira","Alia","Alina","Amya","Anaya","Anika","Anita",
            "Anshi","Anu","Anvi","Aradha","Arati","Arika","Arya","Avani","Avanti","Avika",
            "Ayana","Ayesha","Baani","Bela","Bhavi","Chaya","Chiki",
            "Daisy","Daksha","Darsha","Deepa","Dhara","Disha","Divya","Diya",
            "Ekta","Elina","Gauri","Gehna","Hansa","Harsha","Heena","Hema","Hiral",
            "Ishani","Ishita","Janya","Jasna","Jiya","Kajal","Kamala","Kanika",
            "Kanvi","Kashi","Kavya","Kripa","Krupa","Lajni","Laxmi","Leena",
            "Madhu","Mohini","Mansi","Meena","Meera","Misha",
            "Naira","Namya","Navya","Nidhi","Nisha"
    };

    /**
     * Twelve table images; index i holds iv_table_i, so valid indices run from 0 to 11.
     */
    public static final int[] tableImageIds = {R.drawable.iv_table_0,
                                               R.drawable.iv_table_1,
                                               R.drawable.iv_table_2,
                                               R.drawable.iv_table_3,
                                               R.drawable.iv_table_4,
                                               R.drawable.iv_table_5,
                                               R.drawable.iv_table_6,
                                               R.drawable.iv_table_7,
                                               R.drawable.iv_table_8,
                                               R.drawable.iv_table_9,
                                               R.drawable.iv_table_10,
                                               R.drawable.iv_table_11
                                              };

    // Milliseconds from now until the given "dd/MM/yyyy HH:mm:ss" time; 0 if empty or unparsable
    public static long getRemainingMillis(String fDT) {
        long currentTimemills = 0, fileTimemills = 0, diffInMills = 0;
        // fDT must not be null, since isEmpty is called on it; an empty string skips the parse and
        // returns 0.
        if (!fDT.isEmpty() && !fDT.equals("")) {

            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH);
                // The current time is formatted and parsed back, so both sides carry whole seconds
                // only. At 10:00:00.750 with a target of 10:00:05 the result is 5000, not 4250.
                // Both strings are read in the default time zone.
                String currentDT = simpleDateFormat.format(Calendar.getInstance().getTime());
                SimpleDateFormat dateformat1 = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH);
                Date date1 = dateformat1.parse(currentDT);
                Date date2 = dateformat1.parse(fDT);
                currentTimemills = date1.getTime();
                fileTimemills = date2.getTime();

            } catch (ParseException e) {
                e.printStackTrace();
                return 0;
            }
            // A target in the past gives a negative value, which is returned as is.
            diffInMills = fileTimemills - currentTimemills;
        }
        return diffInMills;
    }

    /**
     * The reference is cleared after dismissal, so a later show with the same tag creates the
     * popup again.
     */
    public static void dismissPopup() {
        if (activePopup != null) {
            // dismiss runs before the reference is dropped, so the popup is closed even though the
            // field no longer points to it.
            activePopup.dismiss();
            activePopup = null;
        }
    }

    public static void showPopupWithWindow(final Activity activity, final Window window, final String dialogTag) {

        // A popup with the same tag is kept and nothing new is created; a different tag dismisses
        // the old one first, so at most one popup is held at a time. dialogTag must not be null
        // because equals is called on it.
        if (activePopup != null) {
            if (dialogTag.equals(activePopup.tag)) {
                return;
            } else {
                activePopup.dismiss();
            }
        }

        // The new helper takes the single activePopup slot that dismissPopup and later show calls
        // check.
        activePopup = new PopupHelper(activity, window, dialogTag);
    }

    /**
     * Same rules as showPopupWithWindow, but the popup is built with a null window.
     */
    public static void showPopup(final Activity activity, final String dialogTag) {

        if (activePopup != null) {
            if (dialogTag.equals(activePopup.tag)) {
                return;
            } else {
                activePopup.dismiss();
            }
        }

        activePopup = new PopupHelper(activity, null, dialogTag);
    }

    /**
     * Creates the AdManager on the first call and keeps it in GamePreferences. Later calls return
     * that same object and ignore the activity and context passed, so it stays built with the
     * first caller's activity.
     */
    public static AdManager getSharedHelper(final Activity activity, final Context context) {
        if (GamePreferences.adManager == null) {
            GamePreferences.adManager = new AdManager(activity, context, null);
        }
        return GamePreferences.adManager;
    }

    // Home screen state between screens.
    public static boolean returnedFromGame, returnedFromMiniGame;
    public static Object pendingSession;

    // Multiplayer table: the local player's id in the lobby.
    public static int userId;

    /**
     * Shows a short toast; Toast.makeText needs a thread with a Looper, normally the main thread.
     */
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
