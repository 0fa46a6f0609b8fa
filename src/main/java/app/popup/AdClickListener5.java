/*
 * Handles a tap on a dialog's get-meld button by asking the shared game helper to show a rewarded
 * ad, after a 700 ms guard against repeated taps.
 */
package app.popup;

import android.os.SystemClock;
import android.view.View;

import com.dorlario.pellatix.Playing;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

import app.achievement.GameUtils;
import app.pellatix.ui.RewardTask;
import app.ui.ShuffledCardsTask;

public final class AdClickListener5 implements View.OnClickListener {
    public final ShuffledCardsTask adCallback;
    public final ScaledDialog dialog;

    public AdClickListener5(ScaledDialog scaledDialog, ShuffledCardsTask shuffledCardsTask) {
        this.dialog = scaledDialog;
        this.adCallback = shuffledCardsTask;
    }

    @Override
    public void onClick(View view) {
        // The dialog's owner activity must be a Playing, or this cast throws ClassCastException.
        Playing playing = (Playing) this.dialog.ownerActivity;
        // Taps within 700 ms of the previous accepted tap are ignored.
        if (SystemClock.elapsedRealtime() - this.dialog.lastClickTime < 700) {
            return;
        }
        this.dialog.lastClickTime = SystemClock.elapsedRealtime();
        x4_2.f(playing).r(x4_2.m);
        // The button is disabled before the request, so more taps cannot start a second one.
        this.dialog.findViewById(R.id.wtc_ha_frm_get_meld_btn).setEnabled(false);
        GameUtils.getSharedHelper(playing, playing.getApplicationContext()).showReward(playing, this.dialog.getWindow(), new RewardTask(this, 20));
    }
}
