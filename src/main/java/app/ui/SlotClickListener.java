/*
 * Handles a tap on one slot of an AvatarStoreAdapter shown by EditProfile. Slot 0 opens an image
 * picker. Every other slot is checked in this order: already selected, owned, within its limit
 * (rewarded ad), affordable with coins, else sent to buy more. All slots share the adapter's
 * lastTapTime, so an accepted tap on any slot blocks the others for 500 ms.
 */
package app.ui;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import app.achievement.GameUtils;
import app.pellatix.ui.RewardTask;
import app.compat.DispatchHolder;
import media.MediaPicker;
import picker.PickerLauncher;
import picker.PickerRequest;
import pickertype.DefaultMediaType;
import pickertype.ImageMediaType;
import app.popup.MenuDialog;

import com.dorlario.pellatix.EditProfile;
import com.dorlario.pellatix.R;
import com.dorlario.pellatix.SuperMarket;
import com.google.android.gms.internal.ads.x4_2;

import utility.GamePreferences;

public final class SlotClickListener implements View.OnClickListener {
    public final AvatarStoreAdapter panel;
    public final int slot;

    public SlotClickListener(AvatarStoreAdapter panel, int slot) {
        this.panel = panel;
        this.slot = slot;
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        AvatarStoreAdapter p = panel;
        EditProfile host = p.profile;

        // Taps within 500 ms of the last accepted tap are dropped and do not move lastTapTime;
        // e.g. taps at 1000, 1400 and 1600 ms handle the first and third.
        if (now - p.lastTapTime <= 500L) return;
        p.lastTapTime = SystemClock.elapsedRealtime();

        x4_2.f(host).r(x4_2.m);

        final int position = slot;
        if (position == 0) {
            PickerLauncher launcher;

            host.findViewById(R.id.up_frm_progress).setVisibility(View.VISIBLE);

            // Both game flags are set and the progress overlay is shown before the picker opens.
            GameUtils.isGameOver = true;
            GameUtils.isPaused = true;

            x4_2.p(host.getApplicationContext(), false);

            launcher = host.cropLauncher;
            MediaPicker.checkAvailable();
            PickerRequest cropRequest = (new PickerRequest());
            // mediaType is assigned twice; the later ImageMediaType is the value the launched
            // request carries.
            cropRequest.mediaType = DefaultMediaType.INSTANCE;
            MediaPicker.checkAvailable();
            cropRequest.mediaType = ImageMediaType.INSTANCE;

            launcher.launch(cropRequest);
            return;
        }
        // A tap on the slot whose key is already stored under SCAV does nothing.
        if (GamePreferences.prefs.getString("SCAV", "").equals(p.getItem(position).key)) {
            return;
        }
        // An owned item is applied: its image resource is stored as Base64 with its key, then the
        // list and profile are refreshed.
        if (GamePreferences.getBooleanByKey(p.getItem(position).key)) {
            GamePreferences.setSoundEnabledAndName(p.encodeResourceToBase64(p.getItem(position).resId), true);
            GamePreferences.setScavengerName(p.getItem(position).key);
            p.refresh();
            EditProfile.notifyUserProfileUpdate();
            return;
        }

        // Items within their limit are unlocked through a rewarded ad, which is not shown while
        // cards are dealt; either way the tap ends here.
        if (p.getItem(position).isWithinLimit()) {
            if (!GameUtils.isCardsDealt) {
                GameUtils.getSharedHelper(host, host.getApplicationContext()).showReward(host, null,
                        new RewardTask(this, 25));
            }
            return;
        }

        // With enough coins, the item is claimed and its image applied at once, then the list and
        // profile are refreshed.
        if (GamePreferences.getCoins() >= p.getItem(position).cost) {
            p.getItem(position).tryClaim();
            GamePreferences.setSoundEnabledAndName(p.encodeResourceToBase64(p.getItem(position).resId), true);
            p.refresh();
            EditProfile.notifyUserProfileUpdate();
            return;
        }

        // Otherwise the cost becomes a count of steps. A positive count opens a menu dialog for
        // that many diamonds; zero or less opens the coin store with a fade.
        int shortfall = GameUtils.countPointSteps(p.getItem(position).cost);

        if (shortfall > 0) {
            MenuDialog dialog = new MenuDialog(host);
            dialog.setDiamonds(shortfall);
            dialog.setDismissCallback(new DispatchHolder(this, 12));
        } else {
            host.startActivity(new Intent(host, SuperMarket.class).putExtra("IsCoinsStore", true));
            host.overridePendingTransition(R.anim.fadeout, 0);
        }
    }
}
