/*
 * Closes the spin-wheel screen on tap unless auto-spin is on. It calls x4_2.f(...).r(x4_2.m),
 * dismisses any showing level-up dialog, flags a home-screen dialog to open next, and finishes
 * with a fade.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.MySpinnerClass;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;
import app.achievement.PrefKeys;
import utility.GamePreferences;

public final class SpinnerCloseListener implements View.OnClickListener {
    public final MySpinnerClass spinner;

    public SpinnerCloseListener(MySpinnerClass mySpinnerClass) {
        this.spinner = mySpinnerClass;
    }

    @Override
    public void onClick(View view) {
        MySpinnerClass spinner2 = this.spinner;
        // While autoSpin is true, the tap does nothing.
        if (!spinner2.autoSpin) {
            x4_2.f(spinner2).r(x4_2.m);
            Dialog dialog = spinner2.mLevelUpDialog;
            if (dialog != null && dialog.isShowing()) {
                spinner2.mLevelUpDialog.dismiss();
            }
            if (spinner2.openedFromHomeScreen) {
                // From the home screen, the first close sets introShownKey and flags the bonus
                // dialog. Every later close, and any close from elsewhere, flags the reward dialog
                // instead.
                boolean introPrefValue = GamePreferences.prefs.getBoolean(PrefKeys.introShownKey, false);
                if (!introPrefValue) {
                    GamePreferences.editor.putBoolean(PrefKeys.introShownKey, true);
                    GamePreferences.editor.apply();
                    HomeScreen.pendingBonusDialog = true;
                } else {
                    HomeScreen.pendingRewardDialog = true;
                }
            } else {
                HomeScreen.pendingRewardDialog = true;
            }
            spinner2.finish();
            spinner2.overridePendingTransition(0, R.anim.fadein);
        }
    }
}
