/*
 * Seek-bar listener for a bet dialog: on each progress change it takes
 * HomeScreen.betAmounts[progress] as the selected bet, stores it on the screen and shows its
 * abbreviated form in the dialog's tv_betValue text.
 */
package app.ui;

import android.app.Dialog;
import android.widget.SeekBar;
import android.widget.TextView;

import app.achievement.GameUtils;
import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;

public final class BetSeekBarListener2 implements SeekBar.OnSeekBarChangeListener {
    public final Dialog dialog;
    public final HomeScreen screen;

    public BetSeekBarListener2(HomeScreen homeScreen, Dialog dialog) {
        this.screen = homeScreen;
        this.dialog = dialog;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is used directly as the array index, so the seek bar's range must stay within
        // 0..betAmounts.length - 1; for example, progress 3 selects betAmounts[3].
        this.screen.selectedBet = HomeScreen.betAmounts[progress];
        TextView textView = (TextView) this.dialog.findViewById(R.id.tv_betValue);
        textView.setText(GameUtils.abbreviateAmount(this.screen.selectedBet));
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
