/*
 * Offers a rewarded ad to unlock a feature from a dialog owned by the Playing29Card screen. After
 * a 700 ms debounce on lastClickTime, which NoThanksClickListener also writes on the same dialog,
 * it disables its button. It then asks the shared helper to show the reward, passing a RewardTask
 * tagged 19.
 */
package app.popup;

import Playing29.Playing29Card;

import android.os.SystemClock;
import android.view.View;

import app.achievement.GameUtils;
import app.pellatix.ui.RewardTask;
import app.pellatix.ui.UiCallback;

import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

public final class UnlockFeatureClickListener implements View.OnClickListener {
  public final UiCallback callback;
  public final ScaledDialog dialog;

  public UnlockFeatureClickListener(ScaledDialog dialog, UiCallback callback) {
    this.dialog = dialog;
    this.callback = callback;
  }

  @Override
  public void onClick(View v) {
    // ownerActivity must be a Playing29Card, or this cast throws.
    Playing29Card a = (Playing29Card) dialog.ownerActivity;

    if (SystemClock.elapsedRealtime() - dialog.lastClickTime < 700) return;
    dialog.lastClickTime = SystemClock.elapsedRealtime();

    x4_2 helper= x4_2.f(a);
    helper.r(x4_2.m);
    // Disabled before the request so the button takes no further taps while the ad is pending;
    // nothing here enables it again.
    dialog.findViewById(R.id.uf_frm_unlock_feature_btn).setEnabled(false);

    GameUtils.getSharedHelper(a, a.getApplicationContext()).showReward(
        a,
        dialog.getWindow(),
        new RewardTask(this, 19)

    );
  }
}
