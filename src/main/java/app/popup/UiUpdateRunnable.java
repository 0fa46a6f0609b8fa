package app.popup;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import app.achievement.GameUtils;

import com.dorlario.pellatix.R;

import utility.GamePreferences;

/**
 * A Runnable for a WinLossDialog whose mode picks one task. Mode 0 fades in the wl_frm_dont view
 * from alpha 0 to 1 over 500 ms with a linear curve. Any other mode writes the current coin and
 * diamond totals, formatted by GameUtils.formatAmount, into their text views.
 */
public final class UiUpdateRunnable implements Runnable {
    public final WinLossDialog dialog;

    public final int mode;

    public UiUpdateRunnable(WinLossDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                final Activity windowContext = dialog.activity;
                // The fade runs only when the activity is non-null, not finishing, and the dialog
                // is still showing; otherwise nothing happens.
                if (windowContext != null && !windowContext.isFinishing() && dialog.isShowing()) {
                    View promoButton = dialog.findViewById(R.id.wl_frm_dont);
                    ObjectAnimator anim = ObjectAnimator.ofFloat(promoButton, View.ALPHA, 0f, 1f);
                    anim.setDuration(500);
                    anim.setInterpolator(new LinearInterpolator());
                    anim.start();
                }
                break;
            }
            default: {
                ((TextView) dialog.findViewById(R.id.wl_tv_coin_value)).setText(GameUtils.formatAmount(GamePreferences.getCoins(), true));

                ((TextView) dialog.findViewById(R.id.wl_tv_diam_value)).setText(GameUtils.formatAmount(GamePreferences.getDiamonds(), true));
                break;
            }
        }
    }
}
