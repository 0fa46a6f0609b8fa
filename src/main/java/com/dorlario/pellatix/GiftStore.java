/*
 * Shows the gift store screen: a header with the player's coin and diamond balances, a title, note
 * and close buttons, and a horizontal list of gift items. onCreate first checks through
 * restartIfPidChanged whether the app's process has changed, and if so relaunches from Splash and
 * stops. Otherwise it sizes the header views from scaleWidth and scaleHeight, wires the buttons,
 * builds giftItems from GameUtils' parallel item arrays and attaches a RecyclerView. onResume
 * repeats the process check before re-reading the balances, and full-screen flags are reapplied
 * whenever the window regains focus.
 */
package com.dorlario.pellatix;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.h_2;
import com.google.protobuf.m4_2;

import app.pellatix.ui.ImmersiveModeListener;

import scaling.ScaleUtil;

import app.ui.GiftListAdapter;
import app.ui.GiftStoreCloseListener;
import app.ui.GiftNoteOpener;
import app.ui.ProfileData;

import java.util.ArrayList;

import app.achievement.GameUtils;

import me.grantland.widget.AutofitTextView;

import utility.GamePreferences;

public class GiftStore extends Activity {
    /**
     * Used both as a plain zero for padding and as the unit argument of setTextSize and
     * setMaxTextSize; 0 equals TypedValue.COMPLEX_UNIT_PX, so those sizes are in pixels.
     */
    public static final int NONE = 0;

    /**
     * Scales a design size by the short side of the screen through ScaleUtil; every header size
     * below is derived from this one result so the proportions hold on any screen.
     */
    public static int scaleWidth(int size) {
        // The portrait width is multiplied by size before ScaleUtil is called; for a width of 1080
        // and size 27 the value passed on is 29160, with the other two arguments fixed.
        int size2 = ScaleUtil
                .scaleValue(
                        GameUtils.instance, 2.0f, GamePreferences.getPortraitWidth() * size);
        return size2;
    }

    /**
     * Passes the design size and 719 to ScaleUtil.scaleTo; onCreate uses it for the horizontal
     * text paddings and the center panel's side margins.
     */
    public static int scaleHeight(int size) {
        int size2 = ScaleUtil
                .scaleTo(
                size, 719);
        return size2;
    }

    public long lastActionTime = 0L;

    /**
     * Read from the "IsProfile" extra in onCreate, defaulting to false; only when it is false does
     * the shared helper preload a reward.
     */
    public boolean isProfile;
    public boolean isLuxuryShopOpen;

    /**
     * A stored pid that is non-zero and differs from this process's id was written by another
     * process, so every activity in the task is finished and Splash is started again; true tells
     * the caller to stop its own setup.
     */
    public final boolean restartIfPidChanged() {
        if (GamePreferences.getPid() != 0 && GamePreferences.getPid() != android.os.Process.myPid()) {
            Log.d("MyPID__" + getClass().getSimpleName(), "GamePreferences.getPid() != android.os.Process.myPid(): -------->   " + android.os.Process.myPid());
            finishAffinity();
            startActivity(new Intent(this, Splash.class));
            return true;
        }
        return false;
    }

    /**
     * Called from onCreate and again from onResume, so balances changed on other screens while
     * this one was paused are shown when it returns.
     */
    public final void refreshBalances() {
        ((TextView) findViewById(R.id.tvUserCoin)).setText(GameUtils.formatAmount(GamePreferences.getCoins(), true));
        ((TextView) findViewById(R.id.tvUserDiam)).setText(GameUtils.formatAmount(GamePreferences.getDiamonds(), true));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme style is applied before super.onCreate and setContentView, so the window and
        // the inflated views are built with it.
        if (Build.VERSION.SDK_INT >= 26) {
            getTheme().applyStyle(R.style.Transparent11, true);
        }
        super.onCreate(savedInstanceState);
        // Returning here skips setContentView, so none of the view lookups below run on an
        // activity that is already being finished.
        if (restartIfPidChanged()) {
            return;
        }
        // keep the screen on
        getWindow().addFlags(128);
        // hide system bars (immersive sticky fullscreen)
        this.getWindow()
                .getDecorView()
                .setSystemUiVisibility(5894);
        final View decorView = this.getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new ImmersiveModeListener(decorView, 10));
        if (Build.VERSION.SDK_INT >= 28) {
            m4_2.c(this.getWindow().getAttributes(), 2);
        }
        // Every findViewById below depends on this layout being set first.
        setContentView(R.layout.activity_gift_store);
        isProfile = getIntent().getBooleanExtra("IsProfile", false);
        isLuxuryShopOpen = getIntent().getBooleanExtra("isLuxuryShopOpenHomeScreenButtonClick", false);
        // Reward preloading is skipped when the screen is opened with IsProfile set to true.
        if (!isProfile) {
            GameUtils.getSharedHelper(this, getApplicationContext()).preloadReward();
        }
        ((FrameLayout.LayoutParams) findViewById(R.id.frm_coinValue).getLayoutParams()).height = scaleWidth(27);
        ((FrameLayout.LayoutParams) findViewById(R.id.frm_coinValue).getLayoutParams()).width = (scaleWidth(27) * 118) / 27;
        ((FrameLayout.LayoutParams) findViewById(R.id.frm_coinValue).getLayoutParams()).rightMargin = (scaleWidth(27) * 170) / 27;
        ((FrameLayout.LayoutParams) findViewById(R.id.frm_coinValue).getLayoutParams()).topMargin = (scaleWidth(27) * 10) / 27;
        // The coin frame above is sized from scaleWidth(27) by its 118:27 design ratio, with
        // margins of 170 and 10 in the same units; if scaleWidth(27) returned 54, the width is
        // 236, the right margin 340 and the top margin 20, integer division rounding down.
        findViewById(R.id.tvUserCoin).setPadding(scaleHeight(30), NONE, scaleHeight(10), 0);
        ((AutofitTextView) findViewById(R.id.tvUserCoin)).getAutofitHelper().setMaxTextSize(NONE, scaleWidth(12));
        ((AutofitTextView) findViewById(R.id.tvUserCoin)).setTypeface(GamePreferences.boldTypeface);
        ((FrameLayout.LayoutParams) findViewById(R.id.frm_diamValue).getLayoutParams()).height = scaleWidth(27);
        ((FrameLayout.LayoutParams) findViewById(R.id.frm_diamValue).getLayoutParams()).width = (scaleWidth(27) * 118) / 27;
        ((FrameLayout.LayoutParams) findViewById(R.id.frm_diamValue).getLayoutParams()).leftMargin = (scaleWidth(27) * 170) / 27;
        ((FrameLayout.LayoutParams) findViewById(R.id.frm_diamValue).getLayoutParams()).topMargin = (scaleWidth(27) * 10) / 27;
        // The diamond frame repeats the coin frame's sizes but takes a left margin where the coin
        // frame takes a right one.
        findViewById(R.id.tvUserDiam).setPadding(scaleHeight(30), NONE, scaleHeight(10), 0);
        ((AutofitTextView) findViewById(R.id.tvUserDiam)).getAutofitHelper().setMaxTextSize(NONE, scaleWidth(12));
        ((AutofitTextView) findViewById(R.id.tvUserDiam)).setTypeface(GamePreferences.boldTypeface);
        ((FrameLayout.LayoutParams) findViewById(R.id.frm_haderTitle).getLayoutParams()).height = scaleWidth(60);
        ((FrameLayout.LayoutParams) findViewById(R.id.frm_haderTitle).getLayoutParams()).width = (scaleWidth(60) * 187) / 60;
        ((TextView) findViewById(R.id.tv_title)).setPadding(NONE, NONE, NONE, scaleWidth(5));
        ((TextView) findViewById(R.id.tv_title)).setTextSize(NONE, (float) scaleWidth(25));
        ((TextView) findViewById(R.id.tv_title)).setTypeface(GamePreferences.boldTypeface);
        ((FrameLayout.LayoutParams) findViewById(R.id.btn_note).getLayoutParams()).height = scaleWidth(68);
        ((FrameLayout.LayoutParams) findViewById(R.id.btn_note).getLayoutParams()).width = (scaleWidth(68) * 132) / 68;
        ((FrameLayout.LayoutParams) findViewById(R.id.btn_close).getLayoutParams()).height = scaleWidth(70);
        ((FrameLayout.LayoutParams) findViewById(R.id.btn_close).getLayoutParams()).width = (scaleWidth(70) * 129) / 70;
        ((LinearLayout.LayoutParams) findViewById(R.id.gs_lin_center).getLayoutParams()).leftMargin = scaleHeight(61);
        ((LinearLayout.LayoutParams) findViewById(R.id.gs_lin_center).getLayoutParams()).topMargin = scaleWidth(20);
        ((LinearLayout.LayoutParams) findViewById(R.id.gs_lin_center).getLayoutParams()).rightMargin = scaleHeight(57);
        ((LinearLayout.LayoutParams) findViewById(R.id.gs_lin_center).getLayoutParams()).bottomMargin = scaleWidth(10);
        // The list gets a small horizontal inset from scaleHeight(3) and no vertical padding.
        findViewById(R.id.gs_recycler_view).setPadding(scaleHeight(3), NONE, scaleHeight(3), NONE);
        // Fills both balance texts once the autofit sizes and typefaces above are in place.
        refreshBalances();
        ((Button) findViewById(R.id.btn_close)).setOnClickListener(
                new GiftStoreCloseListener(this));
        ((Button) findViewById(R.id.btn_note)).setOnClickListener(
                new GiftNoteOpener(this));
        // One entry per index of itemNamesNew; itemIconIds, itemPriceValues, betSteps, itemTitles
        // and itemAdImageNames are read at the same index and must be at least as long, or the
        // loop throws ArrayIndexOutOfBoundsException.
        for (int i2 = GiftStore.NONE; i2 < GameUtils.itemNamesNew.length; i2++) {
            int tImage = GameUtils.itemIconIds[i2];
            long tAmount = GameUtils.itemPriceValues[i2];
            int tAmountOriginal = GameUtils.betSteps[i2];
            String tTitle = GameUtils.itemTitles[i2];
            String tDescription = GameUtils.itemNamesNew[i2];
            String adImageName = GameUtils.itemAdImageNames[i2];
            // The icon id, price, bet step, title, name and ad image name go into the ProfileData
            // fields level, timestamp, rank, title, subtitle and iconName respectively.
            ProfileData forward = new ProfileData();
            forward.level = tImage;
            forward.timestamp = tAmount;
            forward.rank = tAmountOriginal;
            forward.title = tTitle;
            forward.subtitle = tDescription;
            forward.iconName = adImageName;
            giftItems.add(forward);
        }
        // The list is filled before the RecyclerView gets its adapter.
        recyclerView = (RecyclerView) findViewById(R.id.gs_recycler_view);
        // Items scroll horizontally, in normal (not reversed) order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new h_2(this, 3));
        recyclerView.setAdapter(new GiftListAdapter(this));
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // System bars can come back while focus is elsewhere, so the full-screen flags are set
        // again each time focus returns; losing focus changes nothing.
        if (hasFocus) {
            this.getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(5894);
        }
    }

    /**
     * Back presses are swallowed, so this screen is left only through the close button's listener.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The process check runs again because the process can be replaced while this screen is in
        // the background; on a restart the balances are not refreshed.
        if (restartIfPidChanged()) {
            return;
        }
        refreshBalances();
    }

    /**
     * Filled once in onCreate from GameUtils' item arrays, one ProfileData per item, in array
     * order.
     */
    public final ArrayList giftItems = new ArrayList<>();
    public RecyclerView recyclerView;
}
