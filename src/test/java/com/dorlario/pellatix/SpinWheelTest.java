package com.dorlario.pellatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.achievement.GameUtils;
import app.achievement.PrefKeys;
import app.popup.LevelUpDialog;
import utility.GamePreferences;

/**
 * The home screen's round spinner opens MySpinnerClass: one free spin, the wheel pays the segment
 * it stops on, a second free spin is refused and a rewarded ad buys another spin.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h450dp-land")
public class SpinWheelTest {

    /**
     * These statics would otherwise keep this test's screen and popup for the next test.
     */
    @After
    public void tearDown() {
        GameUtils.activity = null;
        GameUtils.activePopup = null;
    }

    @Test
    public void freeSpinPaysItsSegmentOnceThenSpinsCostAnAd() {
        // Opened as if from the home screen's spinner button.
        Intent intent = new Intent().putExtra("isSpinOpenHomeScreenButtonClick", true);
        MySpinnerClass spinner = Robolectric.buildActivity(MySpinnerClass.class, intent).setup().get();
        long coins = GamePreferences.getCoins(), diamonds = GamePreferences.getDiamonds();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        spinner.findViewById(R.id.btn_free_spin).performClick();
        // Six seconds let the wheel stop and the prize dialog open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // The wheel stands on a segment; its prize (diamonds on 0, 3 and 8) is collected.
        int segment = Math.round(spinner.iv_Spinner.getRotation()) / 30;
        int prize = spinner.countercrercal[segment];
        boolean gems = segment == 0 || segment == 3 || segment == 8;
        spinner.mLevelUpDialog.findViewById(R.id.btn_Collect).performClick();
        // Three seconds let the collect finish and the balances refresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(coins + (gems ? 0 : prize), GamePreferences.getCoins());
        assertEquals(diamonds + (gems ? prize : 0), GamePreferences.getDiamonds());
        assertEquals(GameUtils.formatAmount(GamePreferences.getCoins(), true),
                ((TextView) spinner.findViewById(R.id.tv_coinsValues)).getText().toString());
        assertEquals(GameUtils.formatAmount(GamePreferences.getDiamonds(), true),
                ((TextView) spinner.findViewById(R.id.tv_diamondValue)).getText().toString());

        // The free spin is used up: only the ad button shows, and a free spin is refused.
        assertEquals(View.GONE, spinner.findViewById(R.id.btn_spin_free).getVisibility());
        assertEquals(View.VISIBLE, spinner.findViewById(R.id.btn_spin_ad).getVisibility());
        LevelUpDialog first = spinner.mLevelUpDialog;
        spinner.findViewById(R.id.btn_free_spin).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("NO FREE SPIN AVAILABLE", ShadowToast.getTextOfLatestToast());
        // A refused spin opens no new prize dialog.
        assertSame(first, spinner.mLevelUpDialog);
        // The default of 1 makes a missing key fail this check.
        assertEquals(0, GamePreferences.prefs.getInt(PrefKeys.FREE_SPINS, 1));

        // A rewarded ad spins the wheel again: a new prize is offered.
        spinner.findViewById(R.id.btn_watch_spin).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // The ad's spin shows a new prize dialog instead of reusing the first one.
        assertNotSame(first, spinner.mLevelUpDialog);
        assertTrue(spinner.mLevelUpDialog.isShowing());
    }
}
