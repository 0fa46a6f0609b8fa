/*
 * Dialog that re-applies the 5894 system UI flag set each time it gains focus, with static helpers
 * that scale sizes from the screen height.
 */
package app.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import app.achievement.GameUtils;
import scaling.ScaleUtil;
import utility.GamePreferences;

public final class ScaledDialog extends Dialog {
	/**
	 * Set by callers; AdClickListener5 casts ownerActivity and uses lastClickTime for its 700 ms
	 * tap guard.
	 */
	public Activity ownerActivity;
	public long lastClickTime;
    public final int mode;

	public ScaledDialog(Context context, int i, int i2) {
        super(context, i);
        this.mode = i2;
    }

    /**
     * Same as scaleSingle, but with factor 2.0.
     */
    public static int scaleDouble(int i) {
		return ScaleUtil.scale(GameUtils.instance, 2.0f, GamePreferences.getScreenHeight() * i);
	}

	/**
	 * Returns {width, height}: the height is scaleSingle(72) and the width 0.7 of it, truncated,
	 * so 100 gives {69, 100} because the float product is just under 70.
	 */
	public static int[] computeButtonSize() {
		int size = scaleSingle(72);
		return new int[]{(int) (size * 0.699999988079071), size};
	}

    public static int scaleSingle(int i) {
        return ScaleUtil.scale(GameUtils.instance, 1.0f, GamePreferences.getScreenHeight() * i);
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        // Both branches are identical, so every mode behaves the same.
        switch (this.mode) {
            default:
                super.onWindowFocusChanged(z);
                if (z) {
                    getWindow().getDecorView().setSystemUiVisibility(5894);
                }
                return;
            case 0:
                super.onWindowFocusChanged(z);
                if (z) {
                    getWindow().getDecorView().setSystemUiVisibility(5894);
                }
                return;
        }
    }
}
