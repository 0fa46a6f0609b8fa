/*
 * Keyboard action handler for the edit-profile screen that treats Done and Next as a click on the
 * btn_edit checkbox.
 */
package app.ui;

import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dorlario.pellatix.EditProfile;
import com.dorlario.pellatix.R;

public final class EditProfileEditorListener implements TextView.OnEditorActionListener {
    public final EditProfile activity;

    public EditProfileEditorListener(EditProfile editProfile) {
        this.activity = editProfile;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 6 and 5 are EditorInfo.IME_ACTION_DONE and IME_ACTION_NEXT. True is returned for every
        // action, so the default keyboard handling never runs.
        if (i == 6 || i == 5) {
            ((CheckBox) this.activity.findViewById(R.id.btn_edit)).performClick();
        }
        return true;
    }
}
