/*
 * Saves one menu checkbox setting whenever it changes, chosen by toggleId: 0 for sound, 1 for
 * vibration, 2 for AutoThrow and any other value for AutoHand. After each write it reads the
 * stored value back through GamePreferences. It then sets the matching checkbox to that value, so
 * the box reflects what was saved.
 */
package app.popup;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.dorlario.pellatix.R;

import utility.GamePreferences;

public final class SettingToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int toggleId;
    public final MenuDialog panel;

    public SettingToggleListener(MenuDialog panel, int toggleId) {
        this.toggleId = toggleId;
        this.panel = panel;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        CheckBox cb;
        switch (toggleId) {
            case 0:
                GamePreferences.setSoundOn(isChecked);
                cb = panel.findViewById(R.id.m_cb_sound);
                // When the read-back equals isChecked, setChecked sees no change and fires no
                // further callback, so there is no loop.
                cb.setChecked(GamePreferences.isSoundOn());
                return;
            case 1:
                GamePreferences.setVibrationEnabled(isChecked);
                cb = panel.findViewById(R.id.m_cb_vibrate);
                cb.setChecked(GamePreferences.isVibrationEnabled());
                return;
            case 2:
                // apply() writes to disk asynchronously, but in-memory preferences change at once,
                // so a getter on the same key reads the new value right away.
                GamePreferences.editor.putBoolean("AutoThrow", isChecked);
                GamePreferences.editor.apply();
                cb = panel.findViewById(R.id.m_cb_auto_throw);
                cb.setChecked(GamePreferences.isAutoThrowEnabled());
                return;
            default:
                // Every toggleId other than 0, 1 or 2 lands here and writes AutoHand.
                GamePreferences.editor.putBoolean("AutoHand", isChecked);
                GamePreferences.editor.apply();
                cb = panel.findViewById(R.id.m_cb_auto_deposit);
                cb.setChecked(GamePreferences.isAutoHandEnabled());
                return;
        }
    }
}
