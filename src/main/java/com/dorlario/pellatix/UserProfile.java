/*
 * Shows a player's profile screen. Its numbers come either from a JSON string passed in the
 * launching intent or, when none is given, from values kept in local preferences, and both paths
 * fill the same views. onCreate sizes each view from the screen height through scale(), picks the
 * data source, wires the click listeners, and hides the edit and buy buttons when the screen is
 * opened with the FromPlaying flag. onResume reads the chosen source again every time the screen
 * comes back. Both onCreate and onResume first compare the stored process id with the current one
 * and restart from the splash screen on a mismatch; the static instance field points at the live
 * screen until close, buy or destroy clears it.
 */
package com.dorlario.pellatix;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.a_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.x4_2;
import com.google.protobuf.m4_2;

import app.pellatix.ui.ImmersiveModeListener;

import app.ui.RadioSelectionListener;

import app.achievement.GameUtils;
import app.achievement.PrefKeys;

import scaling.ScaleUtil;

import me.grantland.widget.AutofitTextView;

import org.json.JSONException;
import org.json.JSONObject;

import utility.GamePreferences;
import utility.MyImageView;

/**
 * Handles its own button clicks: onClick tells the three buttons apart by comparing the clicked
 * view with each looked-up view.
 */
public class UserProfile extends Activity implements View.OnClickListener {

    /**
     * Read from the "FromPlaying" extra; when true, the edit and buy buttons are hidden and
     * closing does not request the interstitial.
     */
    public boolean fromPlaying = false;
    public RecyclerView recyclerView;
    /**
     * A new one is created on every onCreate and stored statically, replacing any left by an
     * earlier profile screen.
     */
    public static a_2 helper;
    /**
     * Set in onCreate after the process check, and set back to null on close, on buy and in
     * onDestroy, so any reader must expect null.
     */
    public static UserProfile instance;

    /**
     * JSON text from the "UserStringData" extra; null selects the preference-based fill, and
     * anything else selects the JSON fill, both here and in onResume.
     */
    public String userStringData;

    /**
     * Multiplies the design size by the screen height and hands it to ScaleUtil.scaleCapped with
     * 1.5f; every caller treats the result as pixels.
     */
    public static int scale(int i) {
        return ScaleUtil.scaleCapped(GameUtils.instance, 1.5f, i * GamePreferences.getScreenHeight());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The style is applied before super.onCreate, while the window is still being set up, and
        // only on API 26 or newer.
        if (Build.VERSION.SDK_INT >= 26) {
            getTheme().applyStyle(R.style.Transparent11, true);
        }
        super.onCreate(savedInstanceState);
        // When the process check redirects, setup stops here so none of the view work below runs
        // on an activity that is already finishing.
        if (redirectIfStaleProcess()) {
            return;
        }
        getWindow().addFlags(128);
        setContentView(R.layout.layout_userprofile);
        // onWindowFocusChanged sets these same flags again each time the window regains focus.
        getWindow().getDecorView().setSystemUiVisibility(5894);
        View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new ImmersiveModeListener(decorView, 22));
        if (Build.VERSION.SDK_INT >= 28) {
            m4_2.c(getWindow().getAttributes(), 2);
        }

        // Published only after the process check, so a redirected launch never becomes the shared
        // instance.
        instance = this;

        userStringData = getIntent().getStringExtra("UserStringData");
        fromPlaying = getIntent().getBooleanExtra("FromPlaying", false);

        recyclerView = findViewById(R.id.mRecyclerView);

        // Orientation 0 is the horizontal layout of LinearLayoutManager, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 0, false));
        helper = new a_2(this, 4);


        MyImageView imageView = findViewById(R.id.ivuserProfile);
        // Starts with the image from local preferences; populateFromJson replaces it with the
        // "UIMG" image when JSON data is present.
        imageView.loadBase64Image(this, GamePreferences.getSoundPreferenceName());

        // The same test runs again in onResume, which follows onCreate, so on first show the views
        // are filled twice from the same source.
        if (userStringData == null) populateFromPreferences();
        else populateFromJson();

        ((LinearLayout.LayoutParams) findViewById(R.id.tvUserNameText).getLayoutParams()).leftMargin = ScaleUtil.scaleByBase(20, 719);
        TextView userName = findViewById(R.id.tvUserNameText);
        // In pixels, as scale() returns.
        userName.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(14));
        userName.setTypeface(GamePreferences.boldTypeface);
        userName.setSelected(true);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) findViewById(R.id.btnClose).getLayoutParams();
        params.height = scale(70);
        // Width keeps the 129:70 shape of the button; a height of 140 px gives 140*129/70 = 258
        // px.
        params.width = (params.height * 129) / 70;

        FrameLayout.LayoutParams titleAreaParams = (FrameLayout.LayoutParams) findViewById(R.id.frm_haderlayout).getLayoutParams();
        titleAreaParams.height = scale(60);
        // Width and top margin both follow the height; a height of 120 px gives a width of 374 and
        // a top margin of 30, with integer division dropping any fraction.
        titleAreaParams.width = (titleAreaParams.height * 187) / 60;
        titleAreaParams.topMargin = (titleAreaParams.height * 15) / 60;

        findViewById(R.id.tv_title).setPadding(0, 0, 0, scale(5));
        ((TextView) findViewById(R.id.tv_title)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(24));
        ((TextView) findViewById(R.id.tv_title)).setTypeface(GamePreferences.boldTypeface);

        FrameLayout.LayoutParams imgParams = (FrameLayout.LayoutParams) findViewById(R.id.frmusercontainer).getLayoutParams();
        imgParams.width = scale(108);
        imgParams.height = scale(108);

        LinearLayout.LayoutParams coinNameParams = (LinearLayout.LayoutParams) findViewById(R.id.ll_coin_name).getLayoutParams();
        coinNameParams.height = scale(32);
        // Keeps a 341:32 shape; a height of 64 px gives 64*341/32 = 682 px.
        coinNameParams.width = (coinNameParams.height * 341) / 32;


        LinearLayout.LayoutParams goldCoinParams = (LinearLayout.LayoutParams) findViewById(R.id.iv_gold_coin).getLayoutParams();
        goldCoinParams.height = scale(20);
        goldCoinParams.width = scale(20);


        LinearLayout.LayoutParams dia_level_Params = (LinearLayout.LayoutParams) findViewById(R.id.ll_diamond_level).getLayoutParams();
        dia_level_Params.height = scale(32);
        // Same 410:32 shape as the highest-coin row below, so both rows end up the same size.
        dia_level_Params.width = (dia_level_Params.height * 410) / 32;

        LinearLayout.LayoutParams sepParams = (LinearLayout.LayoutParams) findViewById(R.id.sep1).getLayoutParams();
        sepParams.height = scale(32);
        sepParams.width = (sepParams.height * 110) / 32;

        LinearLayout.LayoutParams hCoinParams = (LinearLayout.LayoutParams) findViewById(R.id.ll_HighestCoin).getLayoutParams();
        hCoinParams.height = scale(32);
        hCoinParams.width = (hCoinParams.height * 410) / 32;


        FrameLayout.LayoutParams editLayParams = (FrameLayout.LayoutParams) findViewById(R.id.btneditprofile).getLayoutParams();
        editLayParams.height = scale(40);
        editLayParams.width = scale(40);

        LinearLayout.LayoutParams diaParams = (LinearLayout.LayoutParams) findViewById(R.id.iv_diamond).getLayoutParams();
        // Sized with ScaleUtil.scaleByBase against 719 instead of scale(), then widened to 26:16;
        // a height of 32 gives a width of 52.
        diaParams.height = ScaleUtil.scaleByBase(16, 719);
        diaParams.width = (diaParams.height * 26) / 16;

        ((LinearLayout.LayoutParams) findViewById(R.id.tvDiamondValue).getLayoutParams()).leftMargin = ScaleUtil.scaleByBase(5, 719);

        AutofitTextView diaVal = findViewById(R.id.tvDiamondValue);
        // The autofit view starts at scale(14) and may shrink the text down to scale(12) when a
        // long amount doesn't fit.
        diaVal.setMinTextSize(scale(12));
        diaVal.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(14));
        diaVal.setTypeface(GamePreferences.boldTypeface);

        ((LinearLayout.LayoutParams) findViewById(R.id.tvUserCoinValue).getLayoutParams()).leftMargin = ScaleUtil.scaleByBase(5, 719);

        AutofitTextView coinVal = findViewById(R.id.tvUserCoinValue);
        coinVal.setMinTextSize(scale(12));
        coinVal.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(14));
        coinVal.setTypeface(GamePreferences.boldTypeface);

        LinearLayout.LayoutParams ivStarParams = (LinearLayout.LayoutParams) findViewById(R.id.ivStarLevel).getLayoutParams();
        ivStarParams.height = scale(20);
        ivStarParams.width = scale(20);

        ((LinearLayout.LayoutParams) findViewById(R.id.tvLevelValue).getLayoutParams()).leftMargin = ScaleUtil.scaleByBase(10, 719);

        TextView levelVal = findViewById(R.id.tvLevelValue);
        levelVal.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(14));
        levelVal.setTypeface(GamePreferences.boldTypeface);

        int padding = scale(6);
        findViewById(R.id.ivuserProfile).setPadding(padding, padding, padding, padding);

        LinearLayout.LayoutParams statisticParams = (LinearLayout.LayoutParams) findViewById(R.id.lin_statistics).getLayoutParams();

        statisticParams.height = scale(171);
        // A height of 342 px gives a width of 342*513/171 = 1026 and a top margin of 20.
        statisticParams.width = (statisticParams.height * 513) / 171;
        statisticParams.topMargin = (statisticParams.height * 10) / 171;


        LinearLayout.LayoutParams rgParams = (LinearLayout.LayoutParams) findViewById(R.id.rg_selection).getLayoutParams();
        rgParams.height = (scale(35));

        ((TextView) findViewById(R.id.rb_1)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) scale(18));
        ((TextView) findViewById(R.id.rb_1)).setTypeface(GamePreferences.boldTypeface);

        ((TextView) findViewById(R.id.rb_2)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) scale(18));
        ((TextView) findViewById(R.id.rb_2)).setTypeface(GamePreferences.boldTypeface);


        LinearLayout.LayoutParams linNerParams = (LinearLayout.LayoutParams) findViewById(R.id.lin_inner).getLayoutParams();
        linNerParams.topMargin = scale(-3);

        ((TextView) findViewById(R.id.tv_pellatix_title)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) scale(15));
        ((TextView) findViewById(R.id.tv_pellatix_title)).setTypeface(GamePreferences.boldTypeface);

        ((TextView) findViewById(R.id.tv_kitti_title)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) scale(15));
        ((TextView) findViewById(R.id.tv_kitti_title)).setTypeface(GamePreferences.boldTypeface);

        ((TextView) findViewById(R.id.tv_29_title)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) scale(15));
        ((TextView) findViewById(R.id.tv_29_title)).setTypeface(GamePreferences.boldTypeface);

        ((TextView) findViewById(R.id.tv_ludo_title)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) scale(15));
        ((TextView) findViewById(R.id.tv_ludo_title)).setTypeface(GamePreferences.boldTypeface);

        // The three loops run in order and later ones override earlier sizes: all of these get 12,
        // the two highest-coin and biggest-hand labels then drop to 11, and the third loop puts
        // their two value views back to 12.
        TextView[] tvArray = new TextView[]{findViewById(R.id.tvGamePlayedText), findViewById(R.id.tvGamePlayedValue), findViewById(R.id.tvGameWonText), findViewById(R.id.tvGameWonValue), findViewById(R.id.tvSuccessRateText),
                findViewById(R.id.tvSuccessRateValue), findViewById(R.id.tvHighestCoinLevelText), findViewById(R.id.tvHighestCoinLevelValue), findViewById(R.id.tvBiggestHandWonText), findViewById(R.id.tvBiggestHandWonValue),
                findViewById(R.id.tvGamePlayedValue_kitti), findViewById(R.id.tvGamePlayedText_kitti), findViewById(R.id.tvGameWonValue_kitti), findViewById(R.id.tvGameWonText_kitti), findViewById(R.id.tvSuccessRateValue_kitti), findViewById(R.id.tvSuccessRateText_kitti),
                findViewById(R.id.tvGamePlayedText_29), findViewById(R.id.tvGamePlayedValue_29), findViewById(R.id.tvGameWonValue_29), findViewById(R.id.tvGameWonText_29), findViewById(R.id.tvSuccessRateValue_29), findViewById(R.id.tvSuccessRateText_29),
                findViewById(R.id.tvGamePlayedText_ludo), findViewById(R.id.tvGamePlayedValue_ludo), findViewById(R.id.tvGameWonValue_ludo), findViewById(R.id.tvGameWonText_ludo), findViewById(R.id.tvSuccessRateValue_ludo), findViewById(R.id.tvSuccessRateText_ludo)
        };

        for (int i = 0; i < tvArray.length; i++) {
            TextView tv = tvArray[i];
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(12));
            tv.setTypeface(GamePreferences.boldTypeface);
        }

        TextView[] mArray = new TextView[]{
                findViewById(R.id.tvHighestCoinLevelText), findViewById(R.id.tvHighestCoinLevelValue), findViewById(R.id.tvBiggestHandWonText), findViewById(R.id.tvBiggestHandWonValue)
        };

        for (int i = 0; i < mArray.length; i++) {
            TextView tv = mArray[i];
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(11));
            tv.setTypeface(GamePreferences.boldTypeface);
        }

        TextView[] tvArray2 = new TextView[]{
                findViewById(R.id.tvHighestCoinLevelValue), findViewById(R.id.tvBiggestHandWonValue)
        };

        for (int i = 0; i < tvArray2.length; i++) {
            TextView tv = tvArray2[i];

            LinearLayout.LayoutParams tempParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
            tempParams.height = scale(23);
            // Width comes from scale(22) while height uses scale(23); with scale(22) at 44 px the
            // width is 44*45/23 = 86.
            tempParams.width = (scale(22) * 45) / 23;

            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(12));
            tv.setTypeface(GamePreferences.boldTypeface);
        }

        findViewById(R.id.lin_luxuryCollections).setPadding(scale(3), scale(3), scale(3), scale(3));

        TextView tv = findViewById(R.id.tv_NoCollection);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(18));
        tv.setTypeface(GamePreferences.boldTypeface);

        TextView btnBuyNow = findViewById(R.id.btn_BuyNow);

        LinearLayout.LayoutParams tempParams = (LinearLayout.LayoutParams) btnBuyNow.getLayoutParams();
        tempParams.height = scale(45);
        // A height of 90 px gives a width of 220 and a top margin of 20.
        tempParams.width = (tempParams.height * 110) / 45;
        tempParams.topMargin = (tempParams.height * 10) / 45;

        btnBuyNow.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(12));
        btnBuyNow.setTypeface(GamePreferences.boldTypeface);

        // All three buttons route to onClick, which checks each one in turn.
        findViewById(R.id.btneditprofile).setOnClickListener(this);
        findViewById(R.id.btnClose).setOnClickListener(this);
        findViewById(R.id.btn_BuyNow).setOnClickListener(this);

        ((RadioGroup) findViewById(R.id.rg_selection)).setOnCheckedChangeListener(new RadioSelectionListener(this, 3));

        // Both branches set visibility explicitly, so the layout's default visibility never
        // decides it.
        if (fromPlaying) {
            findViewById(R.id.btneditprofile).setVisibility(View.GONE);
            findViewById(R.id.btn_BuyNow).setVisibility(View.GONE);
        } else {
            findViewById(R.id.btneditprofile).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_BuyNow).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Parses userStringData into views. Bad JSON logs and returns at once, leaving whatever
     * onCreate showed, including the preference image. A failed image load shows a popup but goes
     * on to the text fields. A missing key in the main block stops filling at that key, so views
     * after it keep their earlier text.
     */
    public final void populateFromJson() {
        JSONObject serverJsonData = null;
        try {
            serverJsonData = new JSONObject(userStringData);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        JSONObject finalServerJsonData = serverJsonData;

        try {
            // The "UIMG" string is handed straight to the base64 image loader; any exception from
            // the lookup or the load lands in the catch below.
            String imageUrl = finalServerJsonData.getString("UIMG");
            MyImageView imageView = findViewById(R.id.ivuserProfile);
            imageView.loadBase64Image(this, imageUrl);
        } catch (Exception e) {
            e.printStackTrace();
            GameUtils.showPopup(UserProfile.this, "Error To Load Profile");
        }

        try {
            ((TextView) findViewById(R.id.tvUserNameText)).setText(String.valueOf(finalServerJsonData.getString("UNAME")));
            ((TextView) findViewById(R.id.tvLevelValue)).setText(GameUtils.formatAmount((int) finalServerJsonData.getLong("ULEVEL"), true));
            ((TextView) findViewById(R.id.tvUserCoinValue)).setText(GameUtils.formatAmount(finalServerJsonData.getLong("UCOIN"), true));
            ((TextView) findViewById(R.id.tvDiamondValue)).setText(GameUtils.formatAmount(finalServerJsonData.getLong("UDIAM"), true));
            ((TextView) findViewById(R.id.tvHighestCoinLevelValue)).setText(String.valueOf(GameUtils.abbreviateAmount(finalServerJsonData.getLong("UHC"))));
            ((TextView) findViewById(R.id.tvBiggestHandWonValue)).setText(String.valueOf(GameUtils.abbreviateAmount(finalServerJsonData.getLong("UBHW"))));
            ((TextView) findViewById(R.id.tvGamePlayedValue)).setText(String.valueOf(GameUtils.abbreviateAmount(finalServerJsonData.getInt("UGPD"))));
            ((TextView) findViewById(R.id.tvGameWonValue)).setText(String.valueOf(GameUtils.abbreviateAmount(finalServerJsonData.getInt("UGW"))));

            try {
                // Zero games played skips the division and shows "0%". Otherwise the rate is an
                // integer percentage rounded down: 7 won of 9 played gives 700/9 = 77, shown as
                // "77 %".
                if (finalServerJsonData.getInt("UGPD") == 0) {
                    ((TextView) findViewById(R.id.tvSuccessRateValue)).setText("0%");
                } else {
                    int successRate = (finalServerJsonData.getInt("UGW") * 100) / finalServerJsonData.getInt("UGPD");
                    ((TextView) findViewById(R.id.tvSuccessRateValue)).setText(successRate + " %");
                }
            } catch (ArithmeticException e2) {
                ((TextView) findViewById(R.id.tvSuccessRateValue)).setText(" 0%");
                e2.printStackTrace();
            }

            // isNull is true for an absent key as well as an explicit null, so a per-game block is
            // skipped unless both counts are present, and its views keep their previous text.
            if (!finalServerJsonData.isNull("UGWK") && !finalServerJsonData.isNull("UGPDK")) {
                ((TextView) findViewById(R.id.tvGameWonValue_kitti)).setText(String.valueOf(GameUtils.abbreviateAmount(finalServerJsonData.getInt("UGWK"))));
                ((TextView) findViewById(R.id.tvGamePlayedValue_kitti)).setText(String.valueOf(GameUtils.abbreviateAmount(finalServerJsonData.getInt("UGPDK"))));

                try {
                    if (finalServerJsonData.getInt("UGPDK") == 0) {
                        ((TextView) findViewById(R.id.tvSuccessRateValue_kitti)).setText("0%");
                    } else {
                        // Same rate rule as the overall stats; 3 won of 4 played gives 75.
                        int successRate = (finalServerJsonData.getInt("UGWK") * 100) / finalServerJsonData.getInt("UGPDK");
                        ((TextView) findViewById(R.id.tvSuccessRateValue_kitti)).setText(successRate + " %");
                    }
                } catch (ArithmeticException e3) {
                    ((TextView) findViewById(R.id.tvSuccessRateValue_kitti)).setText(" 0%");
                    e3.printStackTrace();
                }
            }

            // Same pattern as the block above, for the keys ending in 29.
            if (!finalServerJsonData.isNull("UGW29") && !finalServerJsonData.isNull("UGPD29")) {
                ((TextView) findViewById(R.id.tvGameWonValue_29)).setText(String.valueOf(GameUtils.abbreviateAmount(finalServerJsonData.getInt("UGW29"))));
                ((TextView) findViewById(R.id.tvGamePlayedValue_29)).setText(String.valueOf(GameUtils.abbreviateAmount(finalServerJsonData.getInt("UGPD29"))));

                try {
                    if (finalServerJsonData.getInt("UGPD29") == 0) {
                        ((TextView) findViewById(R.id.tvSuccessRateValue_29)).setText("0%");
                    } else {
                        int successRate = (finalServerJsonData.getInt("UGW29") * 100) / finalServerJsonData.getInt("UGPD29");
                        ((TextView) findViewById(R.id.tvSuccessRateValue_29)).setText(successRate + " %");
                    }
                } catch (ArithmeticException e3) {
                    ((TextView) findViewById(R.id.tvSuccessRateValue_29)).setText(" 0%");
                    e3.printStackTrace();
                }
            }

            // Same pattern again, for the keys ending in L.
            if (!finalServerJsonData.isNull("UGWL") && !finalServerJsonData.isNull("UGPDL")) {
                ((TextView) findViewById(R.id.tvGameWonValue_ludo)).setText(String.valueOf(GameUtils.abbreviateAmount(finalServerJsonData.getInt("UGWL"))));
                ((TextView) findViewById(R.id.tvGamePlayedValue_ludo)).setText(String.valueOf(GameUtils.abbreviateAmount(finalServerJsonData.getInt("UGPDL"))));

                try {
                    if (finalServerJsonData.getInt("UGPDL") == 0) {
                        ((TextView) findViewById(R.id.tvSuccessRateValue_ludo)).setText("0%");
                    } else {
                        int successRate = (finalServerJsonData.getInt("UGWL") * 100) / finalServerJsonData.getInt("UGPDL");
                        ((TextView) findViewById(R.id.tvSuccessRateValue_ludo)).setText(successRate + " %");
                    }
                } catch (ArithmeticException e3) {
                    ((TextView) findViewById(R.id.tvSuccessRateValue_ludo)).setText(" 0%");
                    e3.printStackTrace();
                }
            }
        } catch (JSONException e4) {
            e4.printStackTrace();
        }
    }

    /**
     * Fills the views from local storage. The highest coin level falls back to 25000 and the
     * biggest hand to 0 when nothing has been stored.
     */
    public final void populateFromPreferences() {
        ((TextView) findViewById(R.id.tvUserNameText)).setText(GamePreferences.getSoundPreferenceValue());
        ((TextView) findViewById(R.id.tvUserCoinValue)).setText(GameUtils.formatAmount(GamePreferences.getCoins(), true));
        ((TextView) findViewById(R.id.tvDiamondValue)).setText(GameUtils.formatAmount(GamePreferences.getDiamonds(), true));
        ((TextView) findViewById(R.id.tvLevelValue)).setText(GameUtils.formatAmount((int) GamePreferences.getMultiplier(), true));
        ((TextView) findViewById(R.id.tvHighestCoinLevelValue)).setText(GameUtils.abbreviateAmount(GamePreferences.prefs.getLong(PrefKeys.MAX_BALANCE, 25000)));
        ((TextView) findViewById(R.id.tvBiggestHandWonValue)).setText(GameUtils.abbreviateAmount((long) GamePreferences.prefs.getLong(PrefKeys.BIGGEST_HAND_WON, 0)));
        ((TextView) findViewById(R.id.tvGamePlayedValue)).setText(GameUtils.abbreviateAmount(GamePreferences.getGamesPlayed()));
        ((TextView) findViewById(R.id.tvGameWonValue)).setText(GameUtils.abbreviateAmount(GamePreferences.getWinCount()));
        // Zero games played shows "0%"; otherwise wins*100/played rounded down, e.g. 1 of 3 gives
        // 33.
        try {
            if (GamePreferences.getGamesPlayed() == 0) {
                ((TextView) findViewById(R.id.tvSuccessRateValue)).setText("0%");
            } else {
                int successRate = (GamePreferences.getWinCount() * 100) / GamePreferences.getGamesPlayed();
                ((TextView) findViewById(R.id.tvSuccessRateValue)).setText(successRate + " %");
            }
        } catch (ArithmeticException e2) {
            ((TextView) findViewById(R.id.tvSuccessRateValue)).setText("0 %");
            e2.printStackTrace();
        }


        ((TextView) findViewById(R.id.tvGamePlayedValue_kitti)).setText(GameUtils.abbreviateAmount(GamePreferences.prefs.getInt("gpmk", 0)));
        ((TextView) findViewById(R.id.tvGameWonValue_kitti)).setText(GameUtils.abbreviateAmount(GamePreferences.getKittiWinCount()));
        try {
            // The key is read again for the test and again for the division, so all three reads
            // must agree for the rate to match the shown count.
            if (GamePreferences.prefs.getInt("gpmk", 0) == 0) {
                ((TextView) findViewById(R.id.tvSuccessRateValue_kitti)).setText("0%");
            } else {
                int successRate = (GamePreferences.getKittiWinCount() * 100) / GamePreferences.prefs.getInt("gpmk", 0);
                ((TextView) findViewById(R.id.tvSuccessRateValue_kitti)).setText(successRate + " %");
            }
        } catch (ArithmeticException e2) {
            ((TextView) findViewById(R.id.tvSuccessRateValue_kitti)).setText("0 %");
            e2.printStackTrace();
        }


        ((TextView) findViewById(R.id.tvGamePlayedValue_29)).setText(GameUtils.abbreviateAmount(GamePreferences.prefs.getInt("gp29c", 0)));
        ((TextView) findViewById(R.id.tvGameWonValue_29)).setText(GameUtils.abbreviateAmount(GamePreferences.getWins29Card()));
        try {
            if (GamePreferences.prefs.getInt("gp29c", 0) == 0) {
                ((TextView) findViewById(R.id.tvSuccessRateValue_29)).setText("0%");
            } else {
                int successRate = (GamePreferences.getWins29Card() * 100) / GamePreferences.prefs.getInt("gp29c", 0);
                ((TextView) findViewById(R.id.tvSuccessRateValue_29)).setText(successRate + " %");
            }
        } catch (ArithmeticException e2) {
            ((TextView) findViewById(R.id.tvSuccessRateValue_29)).setText("0 %");
            e2.printStackTrace();
        }


        ((TextView) findViewById(R.id.tvGamePlayedValue_ludo)).setText(GameUtils.abbreviateAmount(GamePreferences.prefs.getInt("gpld", 0)));
        ((TextView) findViewById(R.id.tvGameWonValue_ludo)).setText(GameUtils.abbreviateAmount(GamePreferences.prefs.getInt("gwld", 0)));
        try {
            if (GamePreferences.prefs.getInt("gpld", 0) == 0) {
                ((TextView) findViewById(R.id.tvSuccessRateValue_ludo)).setText("0%");
            } else {
                int successRate = (GamePreferences.prefs.getInt("gwld", 0) * 100) / GamePreferences.prefs.getInt("gpld", 0);
                ((TextView) findViewById(R.id.tvSuccessRateValue_ludo)).setText(successRate + " %");
            }
        } catch (ArithmeticException e2) {
            ((TextView) findViewById(R.id.tvSuccessRateValue_ludo)).setText("0 %");
            e2.printStackTrace();
        }
    }

    // Restarts from the splash screen when the stored process id belongs to another process.
    public final boolean redirectIfStaleProcess() {
        // A stored pid of 0 counts as not recorded and passes. Any other value that differs from
        // this process's id closes the task's activities and starts the splash screen.
        if (GamePreferences.getPid() != 0 && GamePreferences.getPid() != android.os.Process.myPid()) {
            Log.d("MyPID__" + getClass().getSimpleName(), "GamePreferences.getPid() != android.os.Process.myPid(): -------->   " + android.os.Process.myPid());
            finishAffinity();
            startActivity(new Intent(this, Splash.class));
            // True tells onCreate and onResume to stop their own work at once.
            return true;
        }
        return false;
    }

    /**
     * Back presses are ignored, so the close button is the only in-screen way out.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public void onClick(View v) {
        // Runs on every click before the button is identified.
        x4_2.f(this).r(x4_2.m);
        // Compares by identity with the views found in this layout, so only these exact three
        // buttons act.
        if (v == findViewById(R.id.btneditprofile)) {
            startActivity(new Intent(this, EditProfile.class));
            // This screen stays open underneath, so onResume refills its values when the edit
            // screen closes.
            overridePendingTransition(R.anim.scale_alpha_in, 0);
        } else if (v == findViewById(R.id.btnClose)) {
            finish();
            overridePendingTransition(R.anim.fadeout, R.anim.fadein);
            // Skipped when the screen was opened with the FromPlaying flag.
            if (!fromPlaying) GameUtils.getSharedHelper(this, this.getApplicationContext()).showInterstitial(null);
            // Cleared at once rather than waiting for onDestroy, so readers see null as soon as
            // closing begins.
            instance = null;
        } else if (v == findViewById(R.id.btn_BuyNow)) {
            Intent intent = new Intent(this, GiftStore.class);
            // Marks the store launch as coming from the profile; this screen then finishes instead
            // of staying underneath.
            intent.putExtra("IsProfile", true);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.fadeout, R.anim.fadein);
            instance = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Repeats the process check because a resume can follow a process restart that onCreate
        // never saw.
        if (redirectIfStaleProcess()) {
            return;
        }

        // Reads the chosen source again on every resume, so values changed while another screen
        // was in front appear here.
        if (userStringData == null)
            populateFromPreferences();
        else
            populateFromJson();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        // Cleared before the superclass teardown, so no reader picks up an activity that is being
        // destroyed.
        instance = null;
        super.onDestroy();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only on gaining focus; losing focus leaves the current flags alone.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }
}
