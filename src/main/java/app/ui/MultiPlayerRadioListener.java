/*
 * Click handler on the multiplayer screen that switches the game type to GAME_TYPE_1 and relabels
 * the four target-point radio buttons as 750, 1000, 1250 and 1500.
 */
package app.ui;

import android.view.View;
import android.widget.RadioButton;

import com.dorlario.pellatix.MultiPlayerActivity;
import com.dorlario.pellatix.R;

import app.achievement.GameUtils;

public final class MultiPlayerRadioListener implements View.OnClickListener {
    public final MultiPlayerActivity activity;

    public MultiPlayerRadioListener(MultiPlayerActivity multiPlayerActivity) {
        this.activity = multiPlayerActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        MultiPlayerActivity multiPlayerActivity = activity;
        com.google.android.gms.internal.ads.x4_2.f(multiPlayerActivity).r(com.google.android.gms.internal.ads.x4_2.m);
        // gameType is a static field of GameUtils, so any code reading it after this click sees
        // the new type.
        GameUtils.gameType = GameUtils.GAME_TYPE_1;
        ((RadioButton) multiPlayerActivity.findViewById(R.id.rb_1)).setText("750");
        ((RadioButton) multiPlayerActivity.findViewById(R.id.rb_2)).setText("1000");
        ((RadioButton) multiPlayerActivity.findViewById(R.id.rb_3)).setText("1250");
        ((RadioButton) multiPlayerActivity.findViewById(R.id.rb_4)).setText("1500");
        // Checks the button whose label matches the stored targetPoint. Any other value, 750
        // included, checks rb_1, and targetPoint itself is left unchanged.
        if (GameUtils.targetPoint == 1000) {
            ((RadioButton) multiPlayerActivity.findViewById(R.id.rb_2)).setChecked(true);
        } else if (GameUtils.targetPoint == 1250) {
            ((RadioButton) multiPlayerActivity.findViewById(R.id.rb_3)).setChecked(true);
        } else if (GameUtils.targetPoint == 1500) {
            ((RadioButton) multiPlayerActivity.findViewById(R.id.rb_4)).setChecked(true);
        } else {
            ((RadioButton) multiPlayerActivity.findViewById(R.id.rb_1)).setChecked(true);
        }
    }
}
