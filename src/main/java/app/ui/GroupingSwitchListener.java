/*
 * On each click, copies the state of the multiplayer grouping switch into the shared
 * GameUtils.isTestMode flag.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.dorlario.pellatix.MultiPlayerActivity;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

import app.achievement.GameUtils;

public final class GroupingSwitchListener implements View.OnClickListener {
    public final MultiPlayerActivity activity;

    public GroupingSwitchListener(MultiPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        x4_2.f(activity).r(x4_2.m);
        // A CompoundButton toggles before its click listener runs, so the flag takes the switch's
        // new checked state.
        GameUtils.isTestMode = ((SwitchCompat) activity.findViewById(R.id.btn_grouping)).isChecked();
    }
}
