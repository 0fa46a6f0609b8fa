/*
 * Reacts to the game-type radio group in a setup dialog. Choosing Points or Rounds writes
 * GameUtils.gameType and relabels the dialog's four option buttons, rb_1 to rb_4, with that mode's
 * targets. It then checks the button matching the target already stored in GameUtils. The same
 * four buttons serve both modes, so what a checked button means depends on the selected type. Any
 * other checkedId leaves the type and the buttons unchanged.
 */
package app.ui;

import android.app.Dialog;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

import app.achievement.GameUtils;

public final class GameSetupRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final HomeScreen screen;
    public final Dialog dialog;

    public GameSetupRadioListener(HomeScreen screen, Dialog dialog) {
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        x4_2.f(screen).r(x4_2.m);

        // Points targets are 750, 1000, 1250 and 1500. A stored targetPoint of 1250 checks rb_3,
        // and any value other than 1000, 1250 or 1500 falls back to rb_1, which shows 750.
        if (checkedId == R.id.rb_Points) {
            GameUtils.gameType = GameUtils.GAME_TYPE_1;
            ((RadioButton) dialog.findViewById(R.id.rb_1)).setText("750");
            ((RadioButton) dialog.findViewById(R.id.rb_2)).setText("1000");
            ((RadioButton) dialog.findViewById(R.id.rb_3)).setText("1250");
            ((RadioButton) dialog.findViewById(R.id.rb_4)).setText("1500");
            if (GameUtils.targetPoint == 1000) {
                ((RadioButton) dialog.findViewById(R.id.rb_2)).setChecked(true);
            } else if (GameUtils.targetPoint == 1250) {
                ((RadioButton) dialog.findViewById(R.id.rb_3)).setChecked(true);
            } else if (GameUtils.targetPoint == 1500) {
                ((RadioButton) dialog.findViewById(R.id.rb_4)).setChecked(true);
            } else {
                ((RadioButton) dialog.findViewById(R.id.rb_1)).setChecked(true);
            }
        } else if (checkedId == R.id.rb_Rounds) {
            // Rounds mode stores game type 0 and offers 5, 8, 10 and 15 rounds. A targetRound of
            // 10 checks rb_3, and any value other than 8, 10 or 15 falls back to rb_1.
            GameUtils.gameType = 0;
            ((RadioButton) dialog.findViewById(R.id.rb_1)).setText("5");
            ((RadioButton) dialog.findViewById(R.id.rb_2)).setText("8");
            ((RadioButton) dialog.findViewById(R.id.rb_3)).setText("10");
            ((RadioButton) dialog.findViewById(R.id.rb_4)).setText("15");
            if (GameUtils.targetRound == 8) {
                ((RadioButton) dialog.findViewById(R.id.rb_2)).setChecked(true);
            } else if (GameUtils.targetRound == 10) {
                ((RadioButton) dialog.findViewById(R.id.rb_3)).setChecked(true);
            } else if (GameUtils.targetRound == 15) {
                ((RadioButton) dialog.findViewById(R.id.rb_4)).setChecked(true);
            } else {
                ((RadioButton) dialog.findViewById(R.id.rb_1)).setChecked(true);
            }
        }
    }
}
