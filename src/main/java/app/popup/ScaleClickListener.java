/*
 * On each click, reads the stored speed, writes the next value in the cycle and then has the
 * owning SettingsDialog redraw its speed icon.
 */
package app.popup;

import android.view.View;

import com.google.android.gms.internal.ads.x4_2;

import utility.GamePreferences;

//-- KEY: SPEED TOGGLE
//--     Cycles speed levels: 0.8 → 0.6 → 0.4 → 0.8
//-- APPLIED TO: SettingsDialog
public final class ScaleClickListener implements View.OnClickListener {

    // KEY: OWNER
    public final SettingsDialog owner;

    public ScaleClickListener(SettingsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        x4_2.f(owner.activity)
                .r(x4_2.m);

        // KEY: SPEED LOGIC
        float speed = GamePreferences.getSpeed();

        // These are exact float matches, so a stored speed other than the three listed values
        // changes nothing, while the icon refresh below still runs.
        if (speed == 0.8f) {
            GamePreferences.setSpeed(0.6f);
        } else if (speed == 0.6f) {
            GamePreferences.setSpeed(0.4f);
        } else if (speed == 0.4f) {
            GamePreferences.setSpeed(0.8f);
        }

        // KEY: UI UPDATE
        owner.updateSpeedIcon();
    }
}
