package app.popup;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.dorlario.pellatix.R;

import utility.GamePreferences;

//-- KEY: SETTINGS CHECKED LISTENER
//--     Handles toggle updates for settings options (sound, vibration, auto features)
//-- APPLIED TO: SettingsDialog (checkbox listeners)
public final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {

    // KEY: TYPE ROUTER
    // Defines which setting behavior to execute
    public final int kind;

    // KEY: OWNER
    // Reference to SettingsDialog
    public final SettingsDialog owner;

    public SettingsCheckedListener(SettingsDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Every kind other than 0, 1 and 2 falls into the auto hand case.
        switch (kind) {

            // KEY: SOUND TOGGLE
            // Updates sound preference and UI checkbox
            case 0: {
                // The checkbox is then set from the stored value, so the UI shows what was saved
                // rather than the raw click state.
                GamePreferences.setSoundOn(isChecked);
                ((CheckBox) owner.findViewById(R.id.m_na_cb_sound))
                        .setChecked(GamePreferences.isSoundOn());
                break;
            }

            // KEY: VIBRATION TOGGLE
            // Updates vibration preference and UI checkbox
            case 1: {
                GamePreferences.setVibrationEnabled(isChecked);
                ((CheckBox) owner.findViewById(R.id.m_na_cb_vibrate))
                        .setChecked(GamePreferences.isVibrationEnabled());
                break;
            }

            // KEY: AUTO THROW TOGGLE
            // Saves preference and updates checkbox
            case 2: {
                // Writes go through the shared editor and apply() stores them asynchronously, so a
                // read right after may still depend on that editor's pending state.
                GamePreferences.editor.putBoolean("AutoThrow", isChecked);
                GamePreferences.editor.apply();
                ((CheckBox) owner.findViewById(R.id.m_na_cb_auto_throw))
                        .setChecked(GamePreferences.isAutoThrowEnabled());
                break;
            }

            // KEY: AUTO HAND TOGGLE
            // Saves preference and updates checkbox
            default: {
                GamePreferences.editor.putBoolean("AutoHand", isChecked);
                GamePreferences.editor.apply();
                ((CheckBox) owner.findViewById(R.id.m_na_cb_auto_deposit))
                        .setChecked(GamePreferences.isAutoHandEnabled());
                break;
            }
        }
    }
}
