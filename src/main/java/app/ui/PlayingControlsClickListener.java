/*
 * Handles taps on the playing screen's controls by view id: menu, help, coin store, scorecard,
 * ready, arrow, magic box and user picture. Every tap first passes the shared guards on the
 * Playing activity and stamps startTime, so all controls share one 800 ms throttle. The menu
 * button builds one of two dialog variants and stores it in playing.exitDialog or
 * GameUtils.tableSession. Later menu taps check those fields so dialogs don't stack. The magic box
 * either adds a reward to the stored coin balance or starts a reward flow through GameUtils'
 * shared helper.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import app.achievement.GameUtils;
import app.pellatix.ui.AdListener2;
import app.pellatix.ui.GameActionTask;
import app.popup.DebouncedCloseListener;
import app.popup.DebouncedDismissClick;
import app.popup.DebouncedExitListener;
import app.popup.DelayedDismissClick;
import app.popup.DialogButtonClickListener;
import app.popup.DialogDismissClickListener;
import app.popup.DialogDismissListener2;
import app.popup.LevelUpDialog;
import app.popup.MenuDialog;
import app.popup.SettingsDialog;
import app.popup.ThrottledCloseListener;
import app.popup.ThrottledDismissListener;
import app.popup.ThrottledDismissListener2;
import app.popup.ThrottledHideListener;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.Playing;
import com.dorlario.pellatix.R;
import com.dorlario.pellatix.UserProfile;
import com.google.android.gms.internal.ads.x4_2;

import utility.GamePreferences;

/**
 * Click Listener Class
 * Handles View click.
 */
public final class PlayingControlsClickListener implements View.OnClickListener {
    public final Playing playing;

    public PlayingControlsClickListener(Playing playing) {
        this.playing = playing;
    }

    @Override
    public void onClick(View v) {
        // ignore clicks while the overlay view is shown, within 800 ms of the last one, or when input is locked
        if (playing.frameLayout != null && playing.frameLayout.getVisibility() == View.VISIBLE) return;
        if (SystemClock.elapsedRealtime() - playing.startTime < 800) return;
        if (Playing.autoWinActive) return;
        // isDoubleTap must be true for any control to respond; while it is false, every tap here
        // is ignored.
        if (!playing.isDoubleTap) return;
        // startTime is refreshed only after all four guards pass, so dropped taps don't extend the
        // window.
        playing.startTime = SystemClock.elapsedRealtime();
        x4_2.f(playing).r(x4_2.m);
        // An id that matches no branch still stamps startTime and runs the x4_2 call, but does
        // nothing else.
        int id = v.getId();

        // ── Menu dialog ───────────────────────────────────────────────────────────
        if (id == R.id.btn_Menu) {
            // Returns if a menu dialog built earlier is still showing, whichever of the two
            // variants it is.
            if (playing.exitDialog != null && playing.exitDialog.isShowing()) return;
            if (GameUtils.tableSession != null && GameUtils.tableSession.isShowing()) return;
            // The MenuDialog variant is used when the network is unavailable or the game is
            // ad-free. Otherwise the SettingsDialog variant is built, after
            // GameUtils.dismissPopup().
            if (!GamePreferences.isNetworkAvailable(playing) || GamePreferences.isAdFree()) {
                MenuDialog dialog = new MenuDialog(playing,
                        playing.gameMode == 3 ? GameUtils.TIER_3 : 0);
                // Each button gets its own listener class wrapping a task. The integer given to
                // each DismissListener2 differs per button (0, 12, 11, 10, 9 here; 5 down to 1 in
                // the other variant), and the close task uses AdListener2 with 4 here or 5 there.
                AdListener2 closeTask = new AdListener2(4);
                dialog.findViewById(R.id.m_iv_close)
                        .setOnClickListener(new ThrottledDismissListener(dialog, closeTask));
                DismissListener2 leaveTask = new DismissListener2(playing, 0);
                dialog.findViewById(R.id.m_frm_leave)
                        .setOnClickListener(new DialogButtonClickListener(dialog, leaveTask));
                DismissListener2 scorecardTask = new DismissListener2(playing, 12);
                dialog.findViewById(R.id.m_frm_scorecard)
                        .setOnClickListener(new DebouncedCloseListener(dialog, scorecardTask));
                DismissListener2 helpTask = new DismissListener2(playing, 11);
                dialog.findViewById(R.id.m_frm_help)
                        .setOnClickListener(new DialogDismissListener2(dialog, helpTask));
                DismissListener2 themeTask = new DismissListener2(playing, 10);
                dialog.findViewById(R.id.m_frm_theme)
                        .setOnClickListener(new DialogDismissClickListener(dialog, themeTask));
                DismissListener2 storeTask = new DismissListener2(playing, 9);
                dialog.findViewById(R.id.m_frm_store)
                        .setOnClickListener(new DebouncedExitListener(dialog, storeTask));
                // Storing the dialog here is what lets the check above return early on the next
                // menu tap.
                playing.exitDialog = dialog;
            } else {
                // Clears any popup held by GameUtils before the settings variant is built and
                // stored in tableSession.
                GameUtils.dismissPopup();
                SettingsDialog dialog = new SettingsDialog(playing,
                        playing.gameMode == 3 ? GameUtils.TIER_3 : 0);
                AdListener2 closeTask = new AdListener2(5);
                dialog.findViewById(R.id.m_na_iv_close)
                        .setOnClickListener(new DebouncedDismissClick(dialog, closeTask));
                DismissListener2 leaveTask = new DismissListener2(playing, 5);
                dialog.findViewById(R.id.m_na_frm_leave)
                        .setOnClickListener(new DelayedDismissClick(dialog, leaveTask));
                DismissListener2 scorecardTask = new DismissListener2(playing, 4);
                dialog.findViewById(R.id.m_na_frm_scorecard)
                        .setOnClickListener(new DebouncedDismissClick(dialog, scorecardTask));
                DismissListener2 helpTask = new DismissListener2(playing, 3);
                dialog.findViewById(R.id.m_na_frm_help)
                        .setOnClickListener(new ThrottledCloseListener(dialog, helpTask));
                DismissListener2 themeTask = new DismissListener2(playing, 2);
                dialog.findViewById(R.id.m_na_frm_theme)
                        .setOnClickListener(new ThrottledHideListener(dialog, themeTask));
                DismissListener2 storeTask = new DismissListener2(playing, 1);
                dialog.findViewById(R.id.m_na_frm_store)
                        .setOnClickListener(new ThrottledDismissListener2(dialog, storeTask));
                // Lets the tableSession check above block another menu until this dialog closes.
                GameUtils.tableSession = dialog;
            }
        }

        else if (id == R.id.btn_Help) {
            Playing.showMenuDialog(playing);

        } else if (id == R.id.btn_BuyCoins) {
            Playing.openCoinsStore(playing);

        } else if (id == R.id.btn_Scorecard) {
            Playing.showScorecard(playing);

        } else if (id == R.id.btnReady) {
            Playing.resetRound(playing);
        } else if (id == R.id.btnArrow) {
            playing.startDealing();

        } else if (id == R.id.ll_magicBox || id == R.id.ll_magicBox_9card) {
            // Mode 3 uses the 9-card layout's collect label; every other mode uses the standard
            // label.
            TextView tv = (playing.gameMode == 3)
                    ? playing.findViewById(R.id.mc_tv_Collect_9card)
                    : playing.findViewById(R.id.mc_tv_Collect);
            // The reward is the coin value at the current bet index, so betIndex 2 gives
            // coinValues[2]. An index past the end of the array throws.
            int rewardCoins = HomeScreen.coinValues[playing.betIndex];

            // If the collect label is not visible, the reward flow runs instead, with a
            // GameActionTask carrying the coins and code 5, and the tap ends there.
            if (tv.getVisibility() != View.VISIBLE) {
                GameUtils.getSharedHelper(playing, playing.getApplicationContext())
                        .showReward(playing, null, new GameActionTask(rewardCoins, 5, playing));
                return;
            }
            // The reward is added to the coins, and the sum is written with setCoins.
            long newCooldownStart = GamePreferences.getCoins()
                    + rewardCoins;
            GamePreferences.setCoins(newCooldownStart);
            // Once the balance is saved, the activity is told the reward amount, its timer option
            // moves on, and a LevelUpDialog shows the amount. That dialog's collect listener is an
            // x4_2 carrying the coins and code 11.
            playing.checkMagicCoins(rewardCoins);
            playing.cycleTimerOption();
            LevelUpDialog popup = new LevelUpDialog(playing, false,
                    (long) rewardCoins, 0L, 1);
            popup.setCollectListener(new x4_2(rewardCoins, 11, playing));
            // Kept on activeDialog so the activity holds a reference to the open popup.
            playing.activeDialog = popup;

        } else if (id == R.id.ivUserBottomPic) {
            // Opens the profile screen with FromPlaying set and the fadeout enter animation.
            Intent intent = new Intent(playing, UserProfile.class);
            intent.putExtra("FromPlaying", true);
            playing.startActivity(intent);
            playing.overridePendingTransition(R.anim.fadeout, 0);
        }
    }
}
