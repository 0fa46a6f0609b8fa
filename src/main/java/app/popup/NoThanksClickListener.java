/*
 * Handles a decline tap on a dialog owned by the Playing29Card screen. After a 700 ms debounce on
 * lastClickTime and a check that the button is fully opaque, it dismisses the dialog and runs the
 * chain callback.
 */
package app.popup;

import Playing29.Playing29Card;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import app.pellatix.ui.ChainCallback;

import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

public final class NoThanksClickListener implements View.OnClickListener {
  public final ChainCallback callback;
  public final ScaledDialog dialog;

  public NoThanksClickListener(ScaledDialog dialog, ChainCallback callback) {
    this.dialog = dialog;
    this.callback = callback;
  }

  @Override
  public void onClick(View v) {
      // ownerActivity must be a Playing29Card, or this cast throws.
      Activity a = (Playing29Card) dialog.ownerActivity;

      // The timestamp is written before the alpha check, so a tap during a fade still starts a new
      // 700 ms window.
      if (SystemClock.elapsedRealtime() - dialog.lastClickTime < 700) return;
      dialog.lastClickTime = SystemClock.elapsedRealtime();

      if (dialog.findViewById(R.id.uf_frm_no_thanks).getAlpha() != 1.0f) return;

      x4_2 helper= x4_2.f(a);
      helper.r(x4_2.m);

      // callback.clear runs even when the dialog is not dismissed.
      if (!a.isFinishing() && dialog.isShowing()) dialog.dismiss();
      callback.clear();

  }
}
