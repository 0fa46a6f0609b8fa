/*
 * Ties the multiplayer bet seek bar to the bet. Each progress change indexes
 * HomeScreen.betAmounts, stores that amount in the shared GameUtils.DEFAULT_BET and shows it
 * abbreviated in the bet label. Touch start and stop do nothing.
 */
package app.ui;

import android.widget.SeekBar;
import android.widget.TextView;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.MultiPlayerActivity;
import com.dorlario.pellatix.R;

import app.achievement.GameUtils;

public final class BetSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MultiPlayerActivity activity;

    public BetSeekBarListener(MultiPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The seek bar's max must not exceed the last index of betAmounts; progress 0 picks the
        // first amount.
        GameUtils.DEFAULT_BET = HomeScreen.betAmounts[progress];

        ((TextView) activity.findViewById(R.id.tv_betValue))
                .setText(GameUtils.abbreviateAmount(GameUtils.DEFAULT_BET));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
