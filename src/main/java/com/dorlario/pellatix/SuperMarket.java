/*
 * Runs the in-app store screen, which lists coin or diamond packs in a three-column grid under two
 * radio tabs and shows the matching balance. onCreate applies the full-screen flags, opens two
 * billing connections (one through PurchaseListener, one through SuperMarketHolder with a dimmed
 * progress overlay) and sizes each view from the screen height. The static instance field points
 * at the live screen from onCreate until closeStore clears it. closeStore ends both billing
 * connections before finishing. restartIfStale runs at both create and resume, and it relaunches
 * Splash if the process is not the one that was recorded.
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
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;
import com.google.android.material.datepicker.h_2;
import com.google.protobuf.m4_2;

import app.pellatix.ui.DecorVisibilityListener;

import app.compat.DispatchHolder;

import purchase.PendingPurchase;
import purchase.NoOpClickListener;

import app.ui.RadioSelectionListener;
import app.ui.PurchaseListener;
import app.ui.SuperMarketHolder;
import app.ui.SuperMarketCloseListener;
import app.ui.SuperMarketClickListener;
import app.popup.ActionCallback;
import app.ui.StoreListAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import app.achievement.GameUtils;

import scaling.ScaleUtil;

import me.grantland.widget.AutofitTextView;

import utility.GamePreferences;

public class SuperMarket extends Activity
{
    /**
     * Set in onCreate and reset to null in closeStore, so a non-null value means a store screen
     * was opened and not yet closed through closeStore.
     */
    public static SuperMarket instance;
    public boolean showAds;
    /**
     * Chosen from the IsCoinsStore extra, which defaults to true; it picks the starting tab and
     * the balance shown first.
     */
    public boolean isCoinsStore;
    public ArrayList productDetails,productIds;
    public RecyclerView recyclerView;


    public long lastTapTime = 0;

    public SuperMarketHolder purchaseHelper;
    public PurchaseListener storeHelper;

    public PendingPurchase purchaseListener = null;
    public static ActionCallback sharedBillingHelper;

    /**
     * Six coin pack drawables, kept in the order listed.
     */
    public final int[] coinImages = {
            R.drawable.img_smallcoin,
            R.drawable.img_mediumcoin,
            R.drawable.img_largecoin,
            R.drawable.img_extra_largecoin,
            R.drawable.img_extra3_largecoin,
            R.drawable.img_extra4_largecoin
    };

    /**
     * Six diamond pack drawables, in the same fixed order as coinImages.
     */
    public final int[] diamondImages = {
            R.drawable.img_diamondpack1,
            R.drawable.img_diamondpack2,
            R.drawable.img_diamondpack3,
            R.drawable.img_diamondpack4,
            R.drawable.img_diamondpack5,
            R.drawable.img_diamondpack6
    };

    /**
     * Back presses are ignored because this override does not call super, so the back key does not
     * close the store.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Steps run in order: theme, then super.onCreate, then the stale check, then the layout, the
     * billing setup, the sizing, the listeners and finally the grid.
     */
    public void onCreate(Bundle savedInstanceState) {

        // The style is applied before super.onCreate and setContentView, so views inflated from
        // the layout already use it; on API levels below 26 this step is skipped.
        if (Build.VERSION.SDK_INT >= 26) {
            getTheme().applyStyle(R.style.Transparent11, true);
        }

        super.onCreate(savedInstanceState);
        // The check comes after super.onCreate, so the activity is fully created before
        // restartIfStale may call finishAffinity. Returning early skips the layout and the billing
        // setup.
        if (restartIfStale()) {
            return;
        }

        getWindow().addFlags(128);
        setContentView(R.layout.layout_super_market);

        getIntent().getBooleanExtra("FromPlaying", false);

        isCoinsStore = getIntent().getBooleanExtra("IsCoinsStore", true);

        showAds = getIntent().getBooleanExtra("showads", false);

        instance = SuperMarket.this;

        // The flags hide the status and navigation bars and lay content out behind them;
        // IMMERSIVE_STICKY lets a swipe reveal the bars only for a short time.
        int mUIFlag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(mUIFlag);

        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(
                new DecorVisibilityListener(SuperMarket.this, decorView, 8));
        if (Build.VERSION.SDK_INT >= 28) {
            m4_2.c(this.getWindow().getAttributes(), 2);
        }

        storeHelper = new PurchaseListener(SuperMarket.this);
        storeHelper.initPurchase(SuperMarket.this, storeHelper.skuIds);

        //Setting Diamond Billing Client
        purchaseHelper = new SuperMarketHolder(SuperMarket.this);
        purchaseHelper.activity = SuperMarket.this;
        // The diamond pack ids are copied into a resizable ArrayList, and purchaseHelper then
        // reads them from productIdList.
        purchaseHelper.productIdList = new ArrayList<>(Arrays.asList(purchaseHelper.diamondPackIds));
        // Dimmed overlay with a progress bar, shown while a purchase is in progress
        purchaseHelper.overlayView = new FrameLayout(purchaseHelper.activity);
        purchaseHelper.overlayView.setBackgroundColor(purchaseHelper.activity.getResources().getColor(R.color.black50));
        // The overlay is added on top of the inflated layout, so when shown it covers the whole
        // store.
        purchaseHelper.activity.addContentView(purchaseHelper.overlayView, new FrameLayout.LayoutParams(-1, -1));
        ProgressBar progressBar = new ProgressBar(purchaseHelper.activity);
        int progressSize = ScaleUtil.scaleValue(GameUtils.instance, 1.0F, GamePreferences.getScreenHeight() * 50);
        purchaseHelper.overlayView.addView(progressBar, new FrameLayout.LayoutParams(progressSize, progressSize, 17));
        // The overlay starts hidden. Its no-op click listener makes it swallow taps
        // while it is shown, so the store cannot be used during a purchase.
        purchaseHelper.overlayView.setVisibility(View.GONE);
        purchaseHelper.overlayView.setOnClickListener(new NoOpClickListener());
        Log.d("__PurchaseHelper__", "InitPurchase: " + purchaseHelper.productIdList.toString());
        // purchaseHelper is both the owner of this client and its purchase listener, so purchase
        // updates for this connection reach purchaseHelper. Pending one-time purchases are
        // allowed.
        purchaseHelper.billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .setListener(purchaseHelper).build();
        // startConnection is asynchronous; billingClient must be assigned before this call so the
        // connection callback can use it.
        purchaseHelper.billingClient.startConnection(new DispatchHolder(purchaseHelper, 11));

        // The tab is checked before the RadioSelectionListener is attached, so this first
        // selection does not fire the listener; SetCoinsUser is called by hand further down for
        // the same reason.
        if (!isCoinsStore) {
            ((RadioGroup) findViewById(R.id.rg_selection)).check(R.id.rb_2);

        } else {
            ((RadioGroup) findViewById(R.id.rg_selection)).check(R.id.rb_1);
        }

        View mFrmCoin_Value = findViewById(R.id.frm_coinValue);
        FrameLayout.LayoutParams frm_coinValue_params = (FrameLayout.LayoutParams) mFrmCoin_Value.getLayoutParams();
        frm_coinValue_params.height = scaleByDensity(27);
        // Each size keeps the artwork's aspect ratio using only integer math. For example, if
        // scaleByDensity(27) gives 54, the width is 54*118/27 = 236, the left margin is 50 and the
        // top margin is 30. Division truncates, so odd heights lose a fraction of a pixel.
        frm_coinValue_params.width = (frm_coinValue_params.height * 118) / 27;
        frm_coinValue_params.leftMargin = (frm_coinValue_params.height * 25) / 27;
        frm_coinValue_params.topMargin = (frm_coinValue_params.height * 15) / 27;
        TextView tvUserCoin = (TextView) findViewById(R.id.tvUserCoin);

        // scaleByHeight pads the text so it clears the icon at the left of the balance frame.
        tvUserCoin.setPadding(scaleByHeight(30), 0, scaleByHeight(10), 0);

        ((AutofitTextView) tvUserCoin).getAutofitHelper().setMaxTextSize(0, scaleByDensity(12));
        tvUserCoin.setTypeface(GamePreferences.boldTypeface);

        View frm_title_store = findViewById(R.id.frm_title_store);
        FrameLayout.LayoutParams frm_title_store_paras = (FrameLayout.LayoutParams) frm_title_store.getLayoutParams();
        frm_title_store_paras.height = scaleByDensity(60);
        frm_title_store_paras.width = (frm_title_store_paras.height * 187) / 60;
        View tv_title = findViewById(R.id.tv_title);
        tv_title.setPadding(0, 0, 0, scaleByDensity(5));
        ((TextView) findViewById(R.id.tv_title)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleByDensity(25));
        ((TextView) findViewById(R.id.tv_title)).setTypeface(GamePreferences.boldTypeface);

        View mBtnClose = findViewById(R.id.btnClose);
        FrameLayout.LayoutParams close_param = (FrameLayout.LayoutParams) mBtnClose.getLayoutParams();
        close_param.height = scaleByDensity(70);
        close_param.width = (close_param.height * 130) / 70;

        View mFrm_center = findViewById(R.id.frm_center);
        LinearLayout.LayoutParams frm_center_params = (LinearLayout.LayoutParams) mFrm_center.getLayoutParams();
        frm_center_params.height = scaleByDensity(314);
        // The height ratio 445:314 sets the width. The margin scales the same way, so a height of
        // 628 gives a width of 890 and a right margin of 20.
        frm_center_params.width = (frm_center_params.height * 445) / 314;
        frm_center_params.rightMargin = (frm_center_params.height * 10) / 314;
        findViewById(R.id.frm_center_bg).setPadding(0, scaleByDensity(20), 0, 0);
        findViewById(R.id.mRecyclerView).setPadding(0, scaleByDensity(38), 0, scaleByDensity(2));

        View mRg_selection = findViewById(R.id.rg_selection);
        FrameLayout.LayoutParams rg_selection_params = (FrameLayout.LayoutParams) mRg_selection.getLayoutParams();
        rg_selection_params.height = scaleByDensity(35);

        TextView mRb1 = (TextView) findViewById(R.id.rb_1);
        mRb1.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleByDensity(20));
        mRb1.setTypeface(GamePreferences.boldTypeface);
        TextView mRb2 = (TextView) findViewById(R.id.rb_2);
        mRb2.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleByDensity(20));
        mRb2.setTypeface(GamePreferences.boldTypeface);

        TextView mTv_special_offer_value = (TextView) findViewById(R.id.tv_special_offer_value);
        FrameLayout.LayoutParams tv_special_offer_value_params = (FrameLayout.LayoutParams) mTv_special_offer_value.getLayoutParams();
        tv_special_offer_value_params.height = scaleByDensity(55);
        tv_special_offer_value_params.width = (tv_special_offer_value_params.height * 132) / 55;
        // The bottom margin is larger than the view's own height (60/55), which lifts the special
        // offer label above the bottom edge of its container.
        tv_special_offer_value_params.bottomMargin = (tv_special_offer_value_params.height * 60) / 55;
        tv_special_offer_value_params.leftMargin = (tv_special_offer_value_params.height * 2) / 55;
        mTv_special_offer_value.setPadding(scaleByHeight(15), 0, scaleByHeight(15), 0);
        mTv_special_offer_value.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleByDensity(16));
        mTv_special_offer_value.setTypeface(GamePreferences.boldTypeface);
        View mFrm_Special_offer = findViewById(R.id.lin_special_offer);
        LinearLayout.LayoutParams frm_Special_offer_params = (LinearLayout.LayoutParams) mFrm_Special_offer.getLayoutParams();
        frm_Special_offer_params.height = scaleByDensity(314);
        // Same 314 base height as the center panel, so both columns line up at the same height.
        frm_Special_offer_params.width = (frm_Special_offer_params.height * 194) / 314;

        // Activity Controls Click Listener Method() -> Start
        findViewById(R.id.btnClose).setOnClickListener(new SuperMarketCloseListener(SuperMarket.this));
        findViewById(R.id.tv_special_offer_value).setOnClickListener(new SuperMarketClickListener(SuperMarket.this));
        ((RadioGroup) findViewById(R.id.rg_selection)).setOnCheckedChangeListener(new RadioSelectionListener(SuperMarket.this, 2));

        // Activity Controls Click Listener Method() -> End

        SetCoinsUser(isCoinsStore);

        findViewById(R.id.mProgressbar).setVisibility(View.VISIBLE);
        recyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        // The grid has three items to a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.addItemDecoration(new h_2(4)); // item gap set

        StoreListAdapter _cAdapter = new StoreListAdapter(SuperMarket.this);
        recyclerView.setAdapter(_cAdapter);
    }

    /**
     * A stored PID of 0 counts as not yet recorded and never triggers a restart. A nonzero PID
     * that differs from the running process clears the whole task and starts Splash, and the
     * method returns true so callers stop their own work.
     */
    public boolean restartIfStale() {
        if (GamePreferences.getPid() != 0 && GamePreferences.getPid() != android.os.Process.myPid()) {
            Log.d("MyPID__" + this.getClass().getSimpleName(), "GamePreferences.getPid() != android.os.Process.myPid(): -------->   " + android.os.Process.myPid());
            finishAffinity();
            startActivity(new Intent(this, Splash.class));
            return true;
        }
        return false;
    }

    public String getJsonDataFromAsset(String file) {
        String json = null;
        try {
            InputStream is = getAssets().open("json/" + file + ".json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * The two action labels are priced at 0. Any other text has its commas removed and is parsed
     * as a long, so "1,500" becomes 1500. Text that is still not a whole number throws
     * NumberFormatException, and a null price throws NullPointerException.
     */
    public static long parsePrice(SuperMarket superMarket, String price) {
        if (price.equalsIgnoreCase("Remove Ads") || price.equalsIgnoreCase("Watch & Earn")) {
            return 0;
        } else {
            return (long) Long.parseLong(price.replace(",", ""));
        }
    }

    /**
     * The coins balance is read from getCoins, and the diamond balance from
     * getDiamonds.
     */
    public void SetCoinsUser(boolean isCoins) {
        // The same TextView and frame serve both tabs, so only the text and the background change.
        // onCreate passes isCoinsStore, and onResume passes the current state of rb_1.
        if (isCoins) {
            ((TextView) findViewById(R.id.tvUserCoin)).setText(GameUtils.formatAmount(GamePreferences.getCoins(), true));
            ((FrameLayout) findViewById(R.id.frm_coinValue)).setBackgroundResource(R.drawable.new_bg_coin_store);
        } else {
            ((TextView) findViewById(R.id.tvUserCoin)).setText(GameUtils.formatAmount(GamePreferences.getDiamonds(), true));
            ((FrameLayout) findViewById(R.id.frm_coinValue)).setBackgroundResource(R.drawable.new_bg_diamond_store);
        }
    }

    public static int scaleByHeight(int i) {
        // Unlike scaleByDensity, this passes the value unchanged, together with the fixed number
        // 719, to ScaleUtil.scaleToHeight.
        return ScaleUtil.scaleToHeight(i, 719);
    }

    public static int scaleByDensity(int i) {
        int scaleFactor = GamePreferences.getScreenHeight();
        // The input is first multiplied by the screen height, and the product goes to
        // ScaleUtil.scaleValue with the factor 1.9f. The result depends on GamePreferences already
        // holding the screen height.
        return ScaleUtil.scaleValue(GameUtils.instance, 1.9f, scaleFactor * i);
    }

    public static void refreshItems(SuperMarket superMarket) {
        RecyclerView recyclerView = superMarket.recyclerView;
        // Does nothing when onCreate has not yet set the grid or its adapter. Otherwise it redraws
        // every item, for example after prices arrive.
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            superMarket.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    public void closeStore() {
        try {
            // Each helper is set to null after teardown, so a second call to closeStore skips the
            // billing step instead of ending a connection twice.
            if (storeHelper != null) {
                storeHelper.destroyBillingClient();
                storeHelper = null;
            }

            if (purchaseHelper != null) {
                Log.d("__PurchaseHelper__", "DestroyBillingClient: ");
                if (purchaseHelper.billingClient != null) {
                    Log.d("__PurchaseHelper__", "DestroyBillingClient: ---------------->   ");
                    purchaseHelper.billingClient.endConnection();
                    purchaseHelper.billingClient = null;
                }
                purchaseHelper = null;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        if (showAds) {
            // HomeScreen is told to show its free coins dialog once the store has closed; this
            // happens only when the screen was opened with the showads extra.
            HomeScreen.pendingFreeCoinsDialog = true;
        }
        instance = null;
        // overridePendingTransition must follow finish() to replace the closing animation.
        SuperMarket.this.finish();
        overridePendingTransition(0, R.anim.fadein);
    }

    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        if (z) {
            // Focus can return after a dialog or a system bar has appeared, so the full-screen
            // flags are applied again each time the window regains focus.
            getWindow().getDecorView().setSystemUiVisibility(5894);

            if (Build.VERSION.SDK_INT >= 28) {
                m4_2.c(this.getWindow().getAttributes(), 2);
            }
        }
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public void onResume() {
        super.onResume();
        // The stale check runs again because the process may have been replaced while the screen
        // was in the background. Otherwise the balance is reloaded for whichever tab rb_1 marks,
        // so changes made elsewhere show up.
        if (!restartIfStale()) {
            SetCoinsUser(((RadioButton) findViewById(R.id.rb_1)).isChecked());
        }
    }


    public void onStop() {
        super.onStop();
    }

    public void onPause() {
        super.onPause();
    }
}
