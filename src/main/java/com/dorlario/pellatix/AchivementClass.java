package com.dorlario.pellatix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.achievement.GameUtils;
import app.pellatix.ui.ImmersiveModeListener;
import app.ui.AchievementBackClickListener;
import app.ui.AchivementAdapter;

import scaling.ScaleUtil;

import utility.GamePreferences;

/**
 * The daily quests (extra "isAchievements" false) or the achievements (true) of
 * AchievementCatalog, one AchivementAdapter row each, with the coin and diamond balances above.
 */
public class AchivementClass extends Activity {
    // Zero, read by the rows' callbacks before they redraw the balances.
    public static final int initialZero = 0;

    public boolean isAchievements;
    // Time of the last accepted tap; shared by every row's buttons and the back button.
    public long lastTime = 0L;
    // The reward dialog now showing, if any.
    public Dialog dialog;

    /**
     * Scales a design size by the screen height, as the profile screen does.
     */
    public static int scaleWidth(int size) {
        return ScaleUtil.scaleCapped(GameUtils.instance, 1.5f, size * GamePreferences.getScreenHeight());
    }

    /**
     * Scales a vertical design size against a 719-unit reference.
     */
    public static int scaleHeight(int size) {
        return ScaleUtil.scaleByBase(size, 719);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The style is applied before super.onCreate and setContentView, so the window and layout
        // are built with it; older systems keep their theme unchanged.
        if (Build.VERSION.SDK_INT >= 26) {
            getTheme().applyStyle(R.style.Transparent11, true);
        }
        super.onCreate(savedInstanceState);
        // On a stale process finishAffinity has already run, and nothing else is set up.
        if (redirectIfStaleProcess()) {
            return;
        }
        getWindow().addFlags(128);
        setContentView(R.layout.layout_achievements);
        getWindow().getDecorView().setSystemUiVisibility(5894);
        View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new ImmersiveModeListener(decorView, 0));

        // Without the extra, the screen shows the daily quests.
        isAchievements = getIntent().getBooleanExtra("isAchievements", false);
        TextView title = findViewById(R.id.tv_title);
        title.setText(getResources().getString(isAchievements ? R.string._TextAchievements : R.string._TextDailyQuests));
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(24));
        title.setTypeface(GamePreferences.boldTypeface);
        findViewById(R.id.btnClose).setOnClickListener(new AchievementBackClickListener(this));

        RecyclerView recyclerView = findViewById(R.id.rv_achievements);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with an empty list, and refreshItems is called only after the adapter
        // is attached to the list view.
        AchivementAdapter adapter = new AchivementAdapter(this, this, new ArrayList(), isAchievements);
        recyclerView.setAdapter(adapter);
        adapter.refreshItems();
    }

    public final void updateCurrencyText() {
        ((TextView) findViewById(R.id.tvUserCoin)).setText(GameUtils.formatAmount(GamePreferences.getCoins(), true));
        ((TextView) findViewById(R.id.tvUserDiam)).setText(GameUtils.formatAmount(GamePreferences.getDiamonds(), true));
    }

    // Restarts from the splash screen when the stored process id belongs to another process.
    public final boolean redirectIfStaleProcess() {
        // A stored pid of 0 means none was recorded, and the screen stays.
        if (GamePreferences.getPid() != 0 && GamePreferences.getPid() != android.os.Process.myPid()) {
            Log.d("MyPID__" + getClass().getSimpleName(), "GamePreferences.getPid() != android.os.Process.myPid(): -------->   " + android.os.Process.myPid());
            finishAffinity();
            startActivity(new Intent(this, Splash.class));
            return true;
        }
        return false;
    }

    /**
     * Back does nothing here; the close button is the way out.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The check runs on every resume too; the balances are read only when the screen stays.
        if (redirectIfStaleProcess()) {
            return;
        }
        // Balances are read afresh each time the screen returns, so coins or diamonds changed
        // elsewhere show here.
        updateCurrencyText();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The same UI flags as in onCreate are set again each time the window regains focus.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }
}
