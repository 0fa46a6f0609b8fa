package app.popup;

import android.view.View;

import com.google.android.gms.internal.ads.x4_2;

import utility.GamePreferences;

/**
 * Click handler that steps the stored volume through a fixed cycle and then refreshes the dialog's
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
        float volume = GamePreferences.getVolume();
        // Cycle is 0.8 -> 0.6 -> 0.4 -> 0.8; exact float equality means any other stored value is
        // left unchanged.
        if (volume == 0.8f) {
            GamePreferences.setVolume(0.6f);
        } else if (volume == 0.6f) {
            GamePreferences.setVolume(0.4f);
        } else if (volume == 0.4f) {
            GamePreferences.setVolume(0.8f);
        }
        menuDialogVar.updateSpeedIcon();
    }
}
