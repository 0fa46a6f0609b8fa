package app.pellatix.ui;

import android.view.View;
import android.view.animation.Animation;

import com.dorlario.pellatix.R;

import app.pellatix.anim.AnimationStepListener;
import app.popup.WinLossDialog;

/**
 * View-animation listener; kind 2 (target: the AnimationStepListener holding a WinLossDialog) lifts the dialog's
 * touch block once the refreshed content has scaled in.
 */
public final class ToggleAnimationListener implements Animation.AnimationListener {
    public final Object target;
    public final int kind;

    public ToggleAnimationListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * target must be an AnimationStepListener whose own target is a WinLossDialog. Any other
     * pairing throws ClassCastException.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        ((WinLossDialog) ((AnimationStepListener) this.target).target).findViewById(R.id.wl_frm_disable_view).setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
