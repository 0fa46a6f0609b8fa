/*
 * Leave button for the Ludo game. It applies the same tap debounce as the close control, animates
 * the close buttons, then shows a non-cancelable alert. The alert's keep-playing button uses
 * DialogButtonListener action 1 and its exit button uses action 0.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.WindowManager;

import com.dorlario.pellatix.PlayingLudo;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

public final class LeaveClickListener implements View.OnClickListener {
    public final PlayingLudo game;

    public LeaveClickListener(PlayingLudo game) {
        this.game = game;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - this.game.lastClickTime < 300) {
            return;
        }
        this.game.lastClickTime = SystemClock.elapsedRealtime();
        x4_2.f(this.game).r(x4_2.m);
        PlayingLudo.animateCloseButtons(this.game);
        Dialog alert = new AlertDialog.Builder(new ContextThemeWrapper(this.game, R.style.Theme_AppCompat_Light_Dialog)).setTitle(this.game.getResources().getString(R.string._TextALERT)).setCancelable(false).setMessage(this.game.getResources().getString(R.string.LEAVETABLE_dialog_Text_exit)).setIcon(R.drawable.pl_ld_iv_alert_icon).setPositiveButton(this.game.getResources().getString(R.string.keepplaying), new DialogButtonListener(this.game, 1)).setNegativeButton(this.game.getResources().getString(R.string.exitTEXT), new DialogButtonListener(this.game, 0)).create();
        // The alert was just created, so in practice this check rests on isFinishing and avoids
        // showing a dialog over an activity that is closing.
        if (!this.game.isFinishing() && !alert.isShowing()) {
            // The window is shown while not focusable, given the game's system-UI visibility
            // flags, and only then made focusable, so the game's system-bar setup carries over to
            // the dialog.
            alert.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            alert.show();
            alert.getWindow().getDecorView().setSystemUiVisibility(this.game.getWindow().getDecorView().getSystemUiVisibility());
            alert.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            this.game.overridePendingTransition(R.anim.fadeout, R.anim.fadein);
        }
    }
}
