/*
 * Click handler for one row of a gift list. It ignores the click when the stored integer keyed by
 * that row's subtitle is already positive, or when the store's last action was under 700 ms ago.
 * Otherwise it stamps the time and asks the shared helper to show a reward, with a RewardTask as
 * the callback.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;

import com.dorlario.pellatix.GiftStore;
import com.google.android.gms.internal.ads.x4_2;

import app.achievement.GameUtils;
import app.pellatix.ui.RewardTask;
import utility.GamePreferences;

public final class GiftClickListener implements View.OnClickListener {
    public final GiftListAdapter owner;
    public final int position;

    public GiftClickListener(GiftListAdapter adapter, int i) {
        this.owner = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        GiftStore activity = this.owner.store;
        // A click 500 ms after the last accepted one returns here, and the time is not updated, so
        // the 700 ms window always counts from the last accepted click.
        if (GamePreferences.getIntByKey(this.owner.getItem(this.position).subtitle) > 0 || SystemClock.elapsedRealtime() - activity.lastActionTime < 700) {
            return;
        }
        activity.lastActionTime = SystemClock.elapsedRealtime();
        x4_2.f(activity).r(x4_2.m);
        // The RewardTask holds this listener, which carries the adapter and the row position, plus
        // mode 26; the second argument to showReward is passed as null.
        GameUtils.getSharedHelper(activity, activity.getApplicationContext()).showReward(activity, null, new RewardTask(this, 26));
    }
}
