/*
 * Reacts to a toggle according to its mode. Modes 0 and 1 make the x4_2 call on the PlayingLudo
 * activity and then store the new checked state as the vibration or sound setting. Any other mode
 * unlocks or locks the EditProfile name field and shows or hides the soft keyboard to match. The
 * activity must be of the type that its mode casts to.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import com.dorlario.pellatix.EditProfile;
import com.dorlario.pellatix.PlayingLudo;
import com.google.android.gms.internal.ads.x4_2;

import utility.GamePreferences;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final Activity activity;
    public final int mode;
    public CheckChangeListener(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode){
            case 0:
                x4_2.f((PlayingLudo)activity).r(x4_2.m);
                GamePreferences.setVibrationEnabled(isChecked);
                break;
            case 1:
                x4_2.f((PlayingLudo)activity).r(x4_2.m);
                GamePreferences.setSoundOn(isChecked);
                break;
            default:
                View view = ((EditProfile) activity).nameInput;
                if (isChecked) {
                    view.setEnabled(true);
                    ((EditProfile) activity).nameInput.requestFocus();
                    ((EditProfile) activity).nameInput.setSelection(((EditProfile) activity).nameInput.length());
                    InputMethodManager imm = (InputMethodManager) ((EditProfile) activity).getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(((EditProfile) activity).nameInput, 0);
                }
                else {
                    view.setEnabled(false);
                    InputMethodManager imm = (InputMethodManager) ((EditProfile) activity).getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Uses the name field's window token, so the keyboard is closed for the window
                    // that holds that field.
                    imm.hideSoftInputFromWindow( ((EditProfile) activity).nameInput.getWindowToken(), 0);
                }
                break;
        }
    }
}
