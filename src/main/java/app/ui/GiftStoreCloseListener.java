/*
 * Closes the gift store screen with a fade and sets a HomeScreen flag that tells home what to show
 * next.
 */
package app.ui;

import android.view.View;

import com.dorlario.pellatix.GiftStore;
import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;

import app.achievement.PrefKeys;
import com.google.android.gms.internal.ads.x4_2;
import utility.GamePreferences;

public final class GiftStoreCloseListener implements View.OnClickListener {
    public final GiftStore store;

    public GiftStoreCloseListener(GiftStore store) {
        this.store = store;
    }

    @Override
    public void onClick(View view) {
        // Runs x4_2.f(store).r(x4_2.m) on every close, before any branch.
        x4_2.f(store).r(x4_2.m);
        // Only the first close of the luxury shop sets the pref flag and pendingBonusDialog. It
        // then returns early, so pendingRewardDialog is not set on that close; later closes fall
        // through.
        if (store.isLuxuryShopOpen) {

            if (!GamePreferences.prefs.getBoolean(PrefKeys.LUXURY_SHOP_CLOSED_KEY, false)) {
                GamePreferences.editor.putBoolean(PrefKeys.LUXURY_SHOP_CLOSED_KEY, true);
                GamePreferences.editor.apply();
                HomeScreen.pendingBonusDialog = true;
                store.finish();
                store.overridePendingTransition(0, R.anim.fadein);
                return;
            }
        }

        // pendingRewardDialog is set only when the store was not opened from the profile.
        if (!store.isProfile) {
            HomeScreen.pendingRewardDialog = true;
        }

        store.finish();
        store.overridePendingTransition(0, R.anim.fadein);
    }
}
