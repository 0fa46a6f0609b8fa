package com.google.android.gms.internal.ads;

import android.widget.FrameLayout;
import android.widget.TextView;

import animation.CoinLabelBuilder;

import com.dorlario.pellatix.AchivementClass;
import com.dorlario.pellatix.R;

import app.popup.CollectCallback;
import app.popup.UiActionTask;
import app.ui.AchivementAdapter;

import utility.GamePreferences;

/**
 * Collect button of the achievement reward dialog (kind 4, built by AchivementAdapter): the
 * reward is already in the balances, so a label with the coins rises onto the coin balance, which
 * then shows the new totals (UiActionTask kind 11).
 */
public final class x6_2 implements CollectCallback {
    public final Object target;
    public final long coins;
    public final int diamonds;
    public final int kind;

    public x6_2(Object target, long coins, int diamonds, int kind) {
        this.target = target;
        this.coins = coins;
        this.diamonds = diamonds;
        this.kind = kind;
    }

    @Override
    public void onCollect() {
        // The target must be an AchivementAdapter; the dialog's other kinds are not handled here.
        AchivementAdapter adapter = (AchivementAdapter) this.target;
        AchivementClass screen = adapter.activity;
        CoinLabelBuilder label = new CoinLabelBuilder(screen, true);
        ((FrameLayout) screen.findViewById(R.id.frmMain)).addView(label.buildLabel(this.coins, (TextView) screen.findViewById(R.id.tvUserCoin)));
        // Counts toward the current balance, which already holds the reward. UiActionTask 11 then
        // refreshes the shown totals.
        label.animateLabel(GamePreferences.getCoins(), new UiActionTask(adapter, 11));
    }
}
