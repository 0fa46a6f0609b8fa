/*
 * A single CountDownTimer drives seven kinds of countdown, chosen by mode and applied to the
 * target cast to the matching screen. Modes 0 to 3, 5 and the default branch update a label on
 * each one-second tick and act on their screen when time runs out. Mode 4 runs the multiplayer
 * lobby's five-second start window, filling empty seats with generated players and sending them to
 * the server. Mode and target are fixed at construction, so the target must be of the type the
 * mode expects, or the cast fails on the first tick.
 */
package app.pellatix.ui;

import Playing29.Playing29Card;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.util.Base64;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.TextView;

import app.achievement.GameUtils;
import network.ApiClient;
import model.PlayerInfo;
import app.popup.FreeCoinsDialog;
import app.popup.GetExtraCoinsDialog;
import app.popup.UiActionTask;
import app.ui.ScoreboardDialog;
import app.ui.DispatchRunnable;
import scaling.ScaleUtil;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.MultiPlayerActivity;
import com.dorlario.pellatix.Playing_MultiPlayer;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import utility.GamePreferences;

public final class RoundCountDownTimer extends CountDownTimer {

    /**
     * Selects the branch in both onTick and onFinish; any value other than 0 to 5 falls to the
     * ScoreboardDialog branch.
     */
    public final int mode;
    /**
     * Cast per mode to Playing29Card, FreeCoinsDialog, GetExtraCoinsDialog, HomeScreen,
     * MultiPlayerActivity or Playing_MultiPlayer, and otherwise to ScoreboardDialog.
     */
    public final Object target;

    // ═══════════════════════ MODE 0 ═══════════════════════
    /** Shows the new-round countdown message and hides it when finished. */
    public RoundCountDownTimer(Playing29Card target) {
        // Three seconds in one-second steps; each tick shows the whole seconds left, rounded down
        // by the division in onTick.
        super(3000, 1000);
        mode   = 0;
        this.target = target;
    }

    // ═══════════════════════ ANY MODE ═══════════════════════
    /** Countdown for the given target; {@code type} selects the behaviour. */
    public RoundCountDownTimer(Object timerObj, long millisInFuture, int type) {
        // The caller picks both the length and the mode; the tick interval stays at one second.
        super(millisInFuture, 1000);
        this.mode   = type;
        this.target = timerObj;
    }

    // ═══════════════════════ MODE 4 ═══════════════════════
    /** Match-start decision timer for the multiplayer lobby. */
    public RoundCountDownTimer(MultiPlayerActivity target) {
        // Five seconds of one-second ticks; onTick reacts when its computed second count reaches
        // 2.
        super(5*1000, 1000);
        this.mode   = 4;
        this.target = target;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch (mode) {

            // ── MODE 0 ──
            case 0: {
                Playing29Card game = (Playing29Card) target;
                game.roundMessage.setText("\t\tNew Round Start In "
                        + (int) (millisUntilFinished / 1000) + " Seconds.\t\t");
                break;
            }

            // ── MODE 1 ──
            case 1: {
                FreeCoinsDialog dialog = (FreeCoinsDialog) target;
                // Splits the remaining time into hours, minutes and seconds; e.g. 3725000 ms is
                // 3725 s, giving 5 s, then 3725 % 3600 = 125 so 2 min, and 1 h, shown as 01:02:05.
                long totalSeconds = millisUntilFinished / 1000;
                int  remSeconds   = (int) (totalSeconds % 60);
                long totalMinutes = totalSeconds % 3600;
                long remMinutes   = totalMinutes / 60;
                int  remHours     = (int) (totalSeconds / 3600);

                ((TextView) dialog.findViewById(R.id.tv_timer))
                        .setText(String.format(
                                String.format("%02d:%02d:%02d", remHours, remMinutes, remSeconds)));
                String.format("%02d:%02d:%02d", remHours, remMinutes, remSeconds);
                break;
            }

            // ── MODE 2 ──
            case 2: {
                GetExtraCoinsDialog dialog = (GetExtraCoinsDialog) target;
                // Same hour, minute and second split as mode 1, written to the extra-coins
                // dialog's timer.
                long totalSeconds = millisUntilFinished / 1000;
                int  remSeconds   = (int) (totalSeconds % 60);
                long totalMinutes = totalSeconds % 3600;
                long remMinutes   = totalMinutes / 60;
                int  remHours     = (int) (totalSeconds / 3600);

                ((TextView) dialog.findViewById(R.id.gec_tv_timer))
                        .setText(String.format(
                                String.format("%02d:%02d:%02d", remHours, remMinutes, remSeconds)));
                String.format("%02d:%02d:%02d", remHours, remMinutes, remSeconds);
                break;
            }

            // ── MODE 3 ──
            case 3: {
                HomeScreen activity = (HomeScreen) target;
                // Same split again, shown on the home screen's timer label.
                long totalSeconds = millisUntilFinished / 1000;
                int  remSeconds   = (int) (totalSeconds % 60);
                long totalMinutes = totalSeconds % 3600;
                long remMinutes   = totalMinutes / 60;
                int  remHours     = (int) (totalSeconds / 3600);

                ((TextView) activity.findViewById(R.id.tv_timer))
                        .setText(String.format(
                                String.format("%02d:%02d:%02d", remHours, remMinutes, remSeconds)));
                String.format("%02d:%02d:%02d", remHours, remMinutes, remSeconds);
                break;
            }

            // ── MODE 4 ──
            case 4: {
                MultiPlayerActivity mpActivity = (MultiPlayerActivity) target;
                // Sets the shared static flag on every tick of the lobby countdown.
                MultiPlayerActivity.isCountdownRunning = true;
                // Adds one so the label never shows 0; e.g. 3400 ms left gives 3 + 1 = 4, shown as
                // (04).
                int secState = (int)((millisUntilFinished / 1000)%60)+1;
                if (MultiPlayerActivity.isGrouping)
                    ((Button) mpActivity.findViewById(R.id.btn_PlayNow))
                            .setText("Create Now(0"+secState+")");
                else
                    ((Button) mpActivity.findViewById(R.id.btn_PlayNow))
                            .setText("Leave(0"+secState+")");

                // Seat filling happens on the tick where secState is 2, that is with 1000 to 1999
                // ms left.
                if (secState == 2) {
                    // When the app is in the background, the lobby sends a bet request with false
                    // and closes instead of filling seats.
                    if (MultiPlayerActivity.isAppInBackground(mpActivity)) {
                        MultiPlayerActivity.sendBetRequest(mpActivity, false);
                        mpActivity.closeActivity();
                    } else {
                        mpActivity.setPlayNowEnabled(false);
                        if (mpActivity.progressPopup != null)
                            mpActivity.progressPopup.showFor(10000);
                        // Shuffling the indices into cardImageIds gives each added player a
                        // distinct name and picture, because each slot reads a different position
                        // of the shuffled list.
                        List<Integer> indices = new ArrayList<>();
                        for (int i = 0; i < GameUtils.cardImageIds.length; i++) indices.add(i);
                        Collections.shuffle(indices);
                        // Fills seats from the current player count up to 4; e.g. with 1 player
                        // present, slots 1, 2 and 3 are added, so cardImageIds needs at least 4
                        // entries.
                        for (int slot = MultiPlayerActivity.players.size(); slot < 4; slot++) {
                            // The balance is 31 to 50 times DEFAULT_BET, since nextInt(20) yields
                            // 0 to 19.
                            long   balance   = (50 - new Random().nextInt(20)) * GameUtils.DEFAULT_BET;
                            String name      = GameUtils.playerNames[indices.get(slot)];
                            int    imageRes  = GameUtils.cardImageIds[indices.get(slot)];
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            // The picture is decoded, compressed as PNG at quality 100 and
                            // Base64-encoded so it can be stored as text in PlayerInfo.
                            Bitmap bitmap = BitmapFactory.decodeResource(mpActivity.getResources(), imageRes);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            String base64Png = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);

                            final int PLAYER_DIVISOR = 1000000;
                            int playerId = ScaleUtil.randomInt(PLAYER_DIVISOR);
                            MultiPlayerActivity.players.add(new PlayerInfo(balance, base64Png, name, playerId, true));
                        }
                        try {
                            // Sends the full player list, real and generated, as message 310; a
                            // JSON error is only printed, and the generated seats stay in the
                            // local list.
                            ApiClient.getInstance().send(310, MultiPlayerActivity.playersToJson());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }

            // ── MODE 5 ──
            case 5: {
                Playing_MultiPlayer game = (Playing_MultiPlayer) target;
                // Keeps the remaining time in GameUtils.lastTimestamp on each tick; onFinish sets
                // it to 0.
                GameUtils.lastTimestamp = millisUntilFinished;
                // E.g. 125000 ms gives 2 minutes and 5 seconds, shown as 02:05; whole hours are
                // dropped by the % 60.
                int min = (int)((millisUntilFinished/60000)%60);
                int sec = (int)((millisUntilFinished/1000)%60);
                ((TextView) game.findViewById(R.id.tvChestTime))
                        .setText(String.format("%02d:%02d",min,sec));
                break;
            }

            // ── MODE 6 ──
            default: {
                ScoreboardDialog dialog = (ScoreboardDialog) target;
                // Shows only the seconds within the current minute, as two digits.
                int remSeconds = (int) ((millisUntilFinished / 1000) % 60);
                ((TextView) dialog.findViewById(R.id.tv_timer))
                        .setText(String.format("%02d", remSeconds));
                break;
            }
        }
    }

    @Override
    public void onFinish() {
        switch (mode) {

            // ── MODE 0 ──
            case 0: {
                Playing29Card game = (Playing29Card) target;
                game.roundMessage.setVisibility(View.INVISIBLE);
                break;
            }

            // ── MODE 1 ──
            case 1: {
                // Clears the stored free-coins wait and count before the dialog is updated.
                GamePreferences.setFreeCoinsTime("");
                GamePreferences.setFreeCoinsCount(0);

                FreeCoinsDialog dialog = (FreeCoinsDialog) target;
                ((TextView) dialog.findViewById(R.id.tv_timer)).setText("");
                dialog.findViewById(R.id.tv_timer).setVisibility(View.GONE);
                dialog.findViewById(R.id.tv_reset).setVisibility(View.GONE);

                // Only a showing dialog is refreshed, through UiTaskRunner code 9 on the UI
                // thread; the count is zeroed again when the stored time is empty, which it is
                // after the reset above.
                if (dialog.isShowing()) {
                    if (GamePreferences.getFreeCoinsTime().equals("")
                            || GamePreferences.getFreeCoinsTime().isEmpty())
                        GamePreferences.setFreeCoinsCount(0);
                    dialog.activity.runOnUiThread(new UiTaskRunner(dialog, 9));
                }
                break;
            }

            // ── MODE 2 ──
            case 2: {
                GamePreferences.setFreeCoinsTime("");
                GamePreferences.setFreeCoinsCount(0);

                GetExtraCoinsDialog dialog = (GetExtraCoinsDialog) target;
                ((TextView) dialog.findViewById(R.id.gec_tv_timer)).setText("");
                // coinIndex is read back after the count was set to 0 above.
                dialog.coinIndex = GamePreferences.getFreeCoinsCount();

                // UiActionTask code 2 is handed to the listener attached to the 300 ms fade of the
                // OK button.
                UiActionTask onAnimationComplete = new UiActionTask(this, 2);
                dialog.findViewById(R.id.gec_frm_disable).setVisibility(View.VISIBLE);
                dialog.updateRewardLabels();

                AnimatorSet fadeOut = new AnimatorSet();
                ObjectAnimator alphaFade = ObjectAnimator.ofFloat(
                        dialog.findViewById(R.id.gec_tv_btn_ok), View.ALPHA, 1f, 0f);
                fadeOut.playTogether(alphaFade);
                fadeOut.setInterpolator(new LinearInterpolator());
                fadeOut.setDuration(300);
                fadeOut.addListener(new GameAnimatorListener(1,
                        dialog, onAnimationComplete));
                fadeOut.start();
                break;
            }

            // ── MODE 3 ──
            case 3: {
                GamePreferences.setFreeCoinsTime("");
                GamePreferences.setFreeCoinsCount(0);

                HomeScreen activity = (HomeScreen) target;
                // The preferences are reset before updateFreeCoinsTimer runs.
                activity.updateFreeCoinsTimer();
                break;
            }

            // ── MODE 4 ──
            case 4: {
                MultiPlayerActivity mpActivity = (MultiPlayerActivity) target;
                // Play Now is disabled first. A backgrounded app then sends a bet request with
                // true and closes. Otherwise, a grouping player sends the room settings as message
                // 205 and resets the room with them.
                mpActivity.setPlayNowEnabled(false);
                if (MultiPlayerActivity.isAppInBackground(mpActivity)) {
                    MultiPlayerActivity.sendBetRequest(mpActivity, true);
                    mpActivity.closeActivity();
                } else if (MultiPlayerActivity.isGrouping) {
                    JSONObject resetObj = new JSONObject();
                    try {
                        final String KEY_ROUND    = "TRD";
                        final String KEY_POINTS   = "TPS";
                        final String KEY_GAMETYPE = "GTP";
                        final String KEY_BET      = "BVE";
                        final String KEY_TEST     = "IGP";
                        resetObj.put(KEY_ROUND,    GameUtils.targetRound);
                        resetObj.put(KEY_POINTS,   GameUtils.targetPoint);
                        resetObj.put(KEY_GAMETYPE, GameUtils.gameType);
                        resetObj.put(KEY_BET,      GameUtils.DEFAULT_BET);
                        resetObj.put(KEY_TEST,     GameUtils.isTestMode);
                        ApiClient.getInstance().send(205, resetObj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // resetRoomState runs even when building the JSON failed, receiving whatever
                    // keys were put before the exception.
                    MultiPlayerActivity.resetRoomState(mpActivity, resetObj);
                }
                break;
            }

            // ── MODE 5 ──
            case 5: {
                Playing_MultiPlayer game = (Playing_MultiPlayer) target;
                // Zeroes the remaining time that onTick keeps.
                GameUtils.lastTimestamp = 0;
                x4_2.f(game).r(x4_2.i);
                game.runOnUiThread(new DispatchRunnable(this, 22));
                break;
            }

            // ── MODE 6 ──
            default: {
                ScoreboardDialog dialog = (ScoreboardDialog) target;
                // Hides the timer background and ends the round with finishRound(true) once the
                // count reaches zero.
                dialog.findViewById(R.id.ll_timerBG).setVisibility(View.GONE);
                dialog.finishRound(true);
                break;
            }
        }
    }
}
