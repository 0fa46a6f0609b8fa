/*
 * Cycles the stored speed from 0.8 to 0.6 to 0.4 and back to 0.8 on each click, then has the
 * MenuDialog refresh its speed icon.
 */
package app.popup;

import android.view.View;

import com.google.android.gms.internal.ads.x4_2;

import utility.GamePreferences;

/**
 * Click handler that steps the stored speed through a fixed cycle and then refreshes the dialog's
 * icon.
 */
public final class SoundLevelClickListener implements View.OnClickListener {
    public final MenuDialog menuDialog;

    public SoundLevelClickListener(MenuDialog menuDialog) {
        this.menuDialog = menuDialog;
    }

    @Override
    public void onClick(View view) {
        MenuDialog menuDialogVar = this.menuDialog;
        x4_2.f(menuDialogVar.host).r(x4_2.m);
        float speed = GamePreferences.getSpeed();
        // These are exact float comparisons. A stored speed other than these three values matches
        // no branch and stays unchanged, but the icon is still refreshed.
        if (speed == 0.8f) {
            GamePreferences.setSpeed(0.6f);
        } else if (speed == 0.6f) {
            GamePreferences.setSpeed(0.4f);
        } else if (speed == 0.4f) {
            GamePreferences.setSpeed(0.8f);
        }
        menuDialogVar.updateSpeedIcon();
    }
}
