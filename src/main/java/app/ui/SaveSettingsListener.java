/*
 * Start button of the game settings dialog. If stored coins don't cover the selected bet, it shows
 * the insufficient-coins dialog, saves nothing and leaves this dialog open. Otherwise it saves the
 * game type, target points, target rounds and grouping choice to preferences. It then launches the
 * game with that bet and dismisses the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

import app.achievement.GameUtils;
import app.achievement.PrefKeys;
import utility.GamePreferences;

public final class SaveSettingsListener implements View.OnClickListener {
    public final Dialog dialog;
    public final HomeScreen screen;

    public SaveSettingsListener(HomeScreen screen, Dialog dialog) {
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        x4_2.f(screen).r(x4_2.m);

        // 1. Balance Check
        long currentCoins = GamePreferences.getCoins();
        long betCost = screen.selectedBet;
        // e.g. 400 coins against a 500 bet stops here, while exactly 500 passes, since only "less
        // than" fails.
        if (currentCoins < betCost) {
            screen.showInsufficientCoinsDialog(betCost);
            return;
        }

        // 2. Save Settings to Preferences
        screen.isLoading = false;
        GamePreferences.setHintShown(false);

        // Each value is applied right away; apply writes to disk asynchronously, so the click
        // doesn't block on storage.
        GamePreferences.editor.putInt("GameType", GameUtils.gameType);
        GamePreferences.editor.apply();

        GamePreferences.editor.putInt("TPoint", GameUtils.targetPoint);
        GamePreferences.editor.apply();

        GamePreferences.editor.putInt("TRound", GameUtils.targetRound);
        GamePreferences.editor.apply();

        // Grouping is read from this dialog's own switch, while the other three values come from
        // GameUtils.
        boolean isGrouped = ((SwitchCompat) dialog.findViewById(R.id.btn_cr_grouping)).isChecked();
        GamePreferences.editor.putBoolean(PrefKeys.GAME_GROUPING, isGrouped);
        GamePreferences.editor.apply();

        // 3. Start Game
        HomeScreen.launchPlayingGame(screen, screen.selectedBet);

        // 4. Close Dialog
        dialog.dismiss();
    }
}
