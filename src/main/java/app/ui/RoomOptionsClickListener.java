/*
 * Switches the multiplayer setup to game type 0 and relabels the four round buttons as 5, 8, 10
 * and 15. It then checks the button that matches GameUtils.targetRound.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;

import com.dorlario.pellatix.MultiPlayerActivity;
import com.dorlario.pellatix.R;

import app.achievement.GameUtils;
import com.google.android.gms.internal.ads.x4_2;

public final class RoomOptionsClickListener implements View.OnClickListener {
    public final MultiPlayerActivity activity;

    public RoomOptionsClickListener(MultiPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Calls x4_2.f(activity).r(x4_2.m) before changing the setup.
        x4_2.f(activity).r(x4_2.m);
        // Set before the buttons are relabelled, so any reader of gameType sees the round-based
        // mode.
        GameUtils.gameType = 0;
        ((RadioButton) activity.findViewById(R.id.rb_1)).setText("5");
        ((RadioButton) activity.findViewById(R.id.rb_2)).setText("8");
        ((RadioButton) activity.findViewById(R.id.rb_3)).setText("10");
        ((RadioButton) activity.findViewById(R.id.rb_4)).setText("15");

        // Any targetRound other than 8, 10 or 15 checks rb_1 without changing targetRound. For
        // example, 12 checks "5" while targetRound stays 12.
        if (GameUtils.targetRound == 8) {
            ((RadioButton) activity.findViewById(R.id.rb_2)).setChecked(true);
        } else if (GameUtils.targetRound == 10) {
            ((RadioButton) activity.findViewById(R.id.rb_3)).setChecked(true);
        } else if (GameUtils.targetRound == 15) {
            ((RadioButton) activity.findViewById(R.id.rb_4)).setChecked(true);
        } else {
            ((RadioButton) activity.findViewById(R.id.rb_1)).setChecked(true);
        }
    }
}
