/*
 * Runs card.onCollectClicked for a click, but only while card.inputEnabled is true and at least
 * 2200 ms after the last accepted click.
 */
package app.pellatix.ui;

import Playing29.Playing29Card;

import android.os.SystemClock;
import android.view.View;

import com.google.android.gms.internal.ads.x4_2;

public final class ActionClickListener implements View.OnClickListener {
    public final Playing29Card card;

    public ActionClickListener(Playing29Card card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - card.lastActionTime < 2200) return;
        if (card.inputEnabled) {
            // Only accepted clicks reset the window, so rejected clicks do not extend it.
            card.lastActionTime = SystemClock.elapsedRealtime();
            x4_2.f(card).r(x4_2.m);
            card.onCollectClicked();
        }
    }
}
