/*
 * Handles every tap on the multiplayer playing screen's controls, choosing the action by view id
 * behind one gate: at least 800 ms since lastUpdateTime, the game not ended, and isAnimating2
 * true. The menu button builds one of two dialogs, chosen by network state and ad-free status, and
 * wires each row to a MenuActionTask carrying its own code. Other buttons call static helpers on
 * Playing_MultiPlayer, open the profile screen, collect or earn magic-box coins, or show the chat
 * dialog. SortClickListener also writes lastUpdateTime, so both listeners share this gate.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.achievement.GameUtils;
import app.chat.ChatDialogTask;
import app.chat.MagicBoxHelper;
import app.pellatix.ui.AdListener2;
import app.pellatix.ui.GameActionTask;
import app.popup.LevelUpDialog;
import app.popup.MenuDialog;
import app.popup.DebouncedCloseListener;
import app.popup.DebouncedDismissClick;
import app.popup.DebouncedExitListener;
import app.popup.DelayedDismissClick;
import app.popup.DialogButtonClickListener;
import app.popup.DialogDismissClickListener;
import app.popup.DialogDismissListener2;
import app.popup.SettingsDialog;
import app.popup.ThrottledCloseListener;
import app.popup.ThrottledDismissListener;
import app.popup.ThrottledDismissListener2;
import app.popup.ThrottledHideListener;
import app.popup.SystemUiVisibilityListener;
import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.Playing_MultiPlayer;
import com.dorlario.pellatix.R;
import com.dorlario.pellatix.UserProfile;
import com.google.android.gms.internal.ads.x4_2;
import utility.GamePreferences;

public final class PlayingMultiPlayerClickListener implements View.OnClickListener {

    public final Playing_MultiPlayer playing;

    public PlayingMultiPlayerClickListener(Playing_MultiPlayer ref) {
        this.playing = ref;
    }

    @Override
    public void onClick(View v) {
        final long t = SystemClock.elapsedRealtime();
        final Playing_MultiPlayer o = this.playing;
        // A tap that fails the gate is dropped entirely, including the x4_2 call and the
        // lastUpdateTime update. For example, a tap 799 ms after the last accepted one is ignored.
        if (t - o.lastUpdateTime >= 800 && !Playing_MultiPlayer.gameEnded && o.isAnimating2) {
            o.lastUpdateTime = SystemClock.elapsedRealtime();
            x4_2.f(o).r(x4_2.m);
            if (v.getId() == R.id.btn_Menu) {
                // A menu is built only if o.dialogHelper is absent or hidden and the dialog in
                // GameUtils.tableSession is not showing. A tap while either stored menu is up
                // therefore does nothing.
                if (o.dialogHelper == null || !o.dialogHelper.isShowing()) {
                    if (GameUtils.tableSession != null && GameUtils.tableSession.isShowing()) {
                        return;
                    }
                    // The SettingsDialog variant is used, after GameUtils.dismissPopup, only with
                    // a network and without ad-free status; otherwise the MenuDialog variant is
                    // built.
                    if (GamePreferences.isNetworkAvailable(o) && !GamePreferences.isAdFree()) {
                        GameUtils.dismissPopup();
                        final SettingsDialog settingsDialog = new SettingsDialog(o, GameUtils.TIER_1);
                        // In this dialog the row codes run from 9 for leave down to 5 for theme,
                        // and close uses AdListener2 code 8. The MenuDialog branch uses 4 down to
                        // 0 and code 7, so no two rows across both dialogs share a MenuActionTask
                        // code.
                        final AdListener2 closeAction = new AdListener2(8);
                        settingsDialog.findViewById(R.id.m_na_iv_close)
                                .setOnClickListener(new DebouncedDismissClick(settingsDialog, closeAction));
                        final MenuActionTask leaveAction = new MenuActionTask(o, 9);
                        settingsDialog.findViewById(R.id.m_na_frm_leave)
                                .setOnClickListener(new DelayedDismissClick(settingsDialog, leaveAction));
                        final MenuActionTask storeAction = new MenuActionTask(o, 8);
                        settingsDialog.findViewById(R.id.m_na_frm_store)
                                .setOnClickListener(new ThrottledDismissListener2(settingsDialog, storeAction));
                        final MenuActionTask scorecardAction = new MenuActionTask(o, 7);
                        settingsDialog.findViewById(R.id.m_na_frm_scorecard)
                                .setOnClickListener(new DebouncedDismissClick(settingsDialog, scorecardAction));
                        final MenuActionTask helpAction = new MenuActionTask(o, 6);
                        settingsDialog.findViewById(R.id.m_na_frm_help)
                                .setOnClickListener(new ThrottledCloseListener(settingsDialog, helpAction));
                        final MenuActionTask themeAction = new MenuActionTask(o, 5);
                        settingsDialog.findViewById(R.id.m_na_frm_theme)
                                .setOnClickListener(new ThrottledHideListener(settingsDialog, themeAction));
                        // This dialog is stored in the static GameUtils.tableSession, which the
                        // showing check above reads for it, not in o.dialogHelper.
                        GameUtils.tableSession = settingsDialog;
                    } else {
                        final MenuDialog menuDialog = new MenuDialog(o, GameUtils.TIER_1);
                        final AdListener2 closeAction = new AdListener2(7);
                        menuDialog.findViewById(R.id.m_iv_close)
                                .setOnClickListener(new ThrottledDismissListener(menuDialog, closeAction));
                        final MenuActionTask leaveAction = new MenuActionTask(o, 4);
                        menuDialog.findViewById(R.id.m_frm_leave)
                                .setOnClickListener(new DialogButtonClickListener(menuDialog, leaveAction));
                        final MenuActionTask storeAction = new MenuActionTask(o, 3);
                        menuDialog.findViewById(R.id.m_frm_store)
                                .setOnClickListener(new DebouncedExitListener(menuDialog, storeAction));
                        final MenuActionTask scorecardAction = new MenuActionTask(o, 2);
                        menuDialog.findViewById(R.id.m_frm_scorecard)
                                .setOnClickListener(new DebouncedCloseListener(menuDialog, scorecardAction));
                        final MenuActionTask helpAction = new MenuActionTask(o, 1);
                        menuDialog.findViewById(R.id.m_frm_help)
                                .setOnClickListener(new DialogDismissListener2(menuDialog, helpAction));
                        final MenuActionTask themeAction = new MenuActionTask(o, 0);
                        menuDialog.findViewById(R.id.m_frm_theme)
                                .setOnClickListener(new DialogDismissClickListener(menuDialog, themeAction));
                        // The MenuDialog is stored in o.dialogHelper, the other field the showing
                        // check reads.
                        o.dialogHelper = menuDialog;
                    }
                }
            } else if (v.getId() == R.id.btn_Help) {
                Playing_MultiPlayer.showConnectionDialog(o);
            } else if (v.getId() == R.id.btn_BuyCoins) {
                Playing_MultiPlayer.openCoinStore(o);
            } else if (v.getId() == R.id.btn_Scorecard) {
                Playing_MultiPlayer.showScoreboard(o);
            } else if (v.getId() == R.id.btnReady) {
                Playing_MultiPlayer.onReadyClicked(o);

            } else if (v.getId() == R.id.btnArrow) {
                // the arrow button has no action here
            } else if (v.getId() == R.id.ll_magicBox) {
                final TextView collectText = o.findViewById(R.id.mc_tv_Collect);
                // The reward is read for the current firstSeat before nextFirstSeat advances it,
                // so the coins added, the notice and the dialog all use the same amount.
                final int reward = HomeScreen.coinValues[o.firstSeat];
                if (collectText.getVisibility() == View.VISIBLE) {
                    // The new coin total is the value from getCoins plus the reward.
                    GamePreferences.setCoins(GamePreferences.getCoins() + reward);
                    // For example, 1000 stored coins and a reward of 50 leave 1050, and the notice
                    // is given 50.
                    o.showMagicCoinNotice(reward);
                    o.nextFirstSeat();
                    // The LevelUpDialog receives the reward as its long amount. Its collect
                    // listener is an x4_2 built with the same reward, and the dialog is kept in
                    // o.cardAdapter.
                    final LevelUpDialog levelUpDialog = new LevelUpDialog(o, false, (long) reward, 0L, 1);
                    levelUpDialog.setCollectListener(new x4_2(reward, 13, o));
                    o.cardAdapter = levelUpDialog;
                } else {
                    // When the Collect text is not visible, no coins are added here; the reward is
                    // instead passed to a GameActionTask given to the shared helper's showReward.
                    GameUtils.getSharedHelper(o, o.getApplicationContext())
                            .showReward(o, null, new GameActionTask(reward, 6, o));
                }
            } else if (v.getId() == R.id.ivUserBottomPic) {
                final Intent intent = new Intent(o, UserProfile.class);
                // The intent carries FromPlaying set to true. fadeout is the enter animation, with
                // no exit animation.
                intent.putExtra("FromPlaying", true);
                o.startActivity(intent);
                o.overridePendingTransition(R.anim.fadeout, 0);
            } else if (v.getId() == R.id.ivUserTopPic) {
                Playing_MultiPlayer.requestPlayerProfile(o, GameUtils.PHASE_2);
            } else if (v.getId() == R.id.ivUserLeftPic) {
                Playing_MultiPlayer.requestPlayerProfile(o, GameUtils.PHASE_1);
            } else if (v.getId() == R.id.ivUserRightPic) {
                Playing_MultiPlayer.requestPlayerProfile(o, GameUtils.PHASE_3);
            } else if (v.getId() == R.id.btn_chat || v.getId() == R.id.tv_chat_grouping) {
                // The chat button and tv_chat_grouping share this branch. The full setup runs only
                // when the dialog has an activity, and it stops if that activity is finishing or
                // the dialog is already showing.
                if (o.adHelper != null && o.adHelper.activity != null) {
                    final MagicBoxHelper help = o.adHelper;
                    final Activity activity = help.activity;
                    if (activity == null || activity.isFinishing() || help.isShowing()) {
                        return;
                    }
                    // FLAG_NOT_FOCUSABLE is set before show() so the system bars are
                    // not brought back, and cleared again afterwards so text can be typed.
                    help.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    // The dialog's decor copies the activity's current system UI visibility flags,
                    // so it opens with the same bar state as the screen behind it.
                    help.getWindow().getDecorView()
                            .setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
                    help.show();
                    // inputView loses focus right after show. ChatDialogTask is queued on the UI
                    // thread only if show left the dialog showing.
                    help.inputView.clearFocus();
                    if (help.isShowing()) {
                        activity.runOnUiThread(new ChatDialogTask(help, 0));
                    }
                    final View decorView = help.getWindow().getDecorView();
                    // The SystemUiVisibilityListener is attached only after show, so it reacts to
                    // bar changes from then on.
                    decorView.setOnSystemUiVisibilityChangeListener(
                            new SystemUiVisibilityListener(help, decorView, 5));
                    help.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                } else if (o.adHelper != null) {
                    o.adHelper.show();
                }
            }
        }
    }
}
