/*
 * Runs one of many unrelated UI, game and background jobs, chosen by the integer kind fixed at
 * construction. run() tests kind in a chain of ifs and casts target to the type that branch
 * expects, so a kind paired with the wrong target throws ClassCastException. Some kinds chain:
 * kind 6 schedules a new kind-5 runnable that wraps itself, and kind 23 delegates to
 * waitForDeadline. Most branches finish in one pass, but kind 22 never returns and kind 23 loops
 * until its target reports -1. Any kind matched by no branch, other than 11, falls through to the
 * final SearchAutoComplete handling.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.MultiPlayerActivity;
import com.dorlario.pellatix.Playing_MultiPlayer;
import com.dorlario.pellatix.R;
import com.dorlario.pellatix.Splash;
import com.google.android.gms.games.internal.v2.appshortcuts.PlayGamesAppShortcutsActivity;
import com.google.android.gms.internal.ads.i6_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import animation.CoinAnimator;
import app.achievement.AnimatorEndListener;
import app.achievement.GameUtils;
import app.achievement.PrefKeys;
import app.cards.PlayerData;
import app.pellatix.task.SwitchRunnable;
import multiplayer.BotSession;
import session.SessionManager;

import java.lang.ref.ReferenceQueue;
import java.util.LinkedHashMap;

import utility.GamePreferences;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch of run(). Values 0 to 28 have their own branches; every other value
     * reaches the final keyboard branch.
     */
    public final int kind;
    /**
     * Object the chosen branch casts and works on. Its required type differs per kind, and for
     * kind 5 it is the kind-6 runnable rather than the Splash itself.
     */
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always builds a kind-7 task, the branch that expects an h9.y0_2 target.
     */
    public TaskRunnable(h9.y0_2 source, boolean flag) {
        this.kind = 7;
        this.target = source;
    }

    public TaskRunnable(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
    }

    // Repeats the cleanup pass until it reports -1, sleeping for the returned nanoseconds in between.
    private final void waitForDeadline() {
        // Each pass gives the current System.nanoTime() to the target's a(). A result of -1 ends
        // the loop, a positive value is waited out, and 0 or any other non-positive value loops
        // again at once without waiting.
        while (true) {
            long waitNanos = ((qf.i_2) this.target).a(System.nanoTime());
            if (waitNanos == -1) {
                return;
            }
            if (waitNanos > 0) {
                // Object.wait takes milliseconds plus a nanosecond part below one million, so the
                // wait is split: 2,500,000 ns becomes 2 ms and 500,000 ns.
                long waitMillis = waitNanos / 1000000;
                long remainderNanos = waitNanos - (1000000 * waitMillis);
                qf.i_2 lock = (qf.i_2) this.target;
                // wait() must hold the target's monitor or it throws IllegalMonitorStateException.
                // An interrupt is swallowed, and the loop simply asks a() again.
                synchronized (lock) {
                    try {
                        ((qf.i_2) this.target).wait(waitMillis, (int) remainderNanos);
                    } catch (InterruptedException ignored) {
                    }
                }
            }
        }
    }

    @Override
    public final void run() {
        int kind = this.kind;
        if (kind == 0) {
            // Kind 0 passes the round task's game to Playing_MultiPlayer.startNewRound.
            Playing_MultiPlayer.startNewRound(((MultiPlayerRoundTask) this.target).game);
            return;
        }
        if (kind == 1) {
            final SwitchRunnable switchRunnable = (SwitchRunnable) this.target;
            boolean newGame = switchRunnable.flag;
            final Playing_MultiPlayer playing_MultiPlayer = (Playing_MultiPlayer) switchRunnable.target;
            // Player data is looked up under key 0; the hasPassed reset is skipped only when the
            // shared map is null.
            LinkedHashMap players = GameUtils.cacheMap;
            if (players != null) {
                ((PlayerData) players.get(0)).hasPassed = false;
            }

            playing_MultiPlayer.dismissAllDialogs();
            // A new game uses first countdown argument 3 and the NEW GAME text, while a new round
            // uses 2 and the NEW ROUND text. isDealing then mirrors the same flag.
            if (newGame) {
                playing_MultiPlayer.showCountdown(3, 11L, "NEW GAME WILL BE STARTED IN");
            } else {
                playing_MultiPlayer.showCountdown(2, 11L, "NEW ROUND WILL BE STARTED IN");
            }
            playing_MultiPlayer.isDealing = newGame;
            // The fifth constructor argument is true only when gameType is 3. The shown dialog is
            // then kept in gameDialog.
            ScoreboardDialog scoreboardDialog = new ScoreboardDialog(playing_MultiPlayer, switchRunnable.flag, false, true, playing_MultiPlayer.gameType == 3, false, null);
            scoreboardDialog.show();
            playing_MultiPlayer.gameDialog = scoreboardDialog;
            return;
        }
        if (kind == 2) {
            // Kind 2 presses the play button only while player 0 still holds at least one card. It
            // sets isPaused2 first, so the flag is already true when the synchronous performClick
            // runs the button's handler.
            if (((PlayerData) GameUtils.cacheMap.get(0)).cards.size() > 0) {
                PlayingMessageHandler playingMessageHandler = (PlayingMessageHandler) this.target;
                playingMessageHandler.player.isPaused2 = true;
                playingMessageHandler.player.findViewById(R.id.btnPlayPLaying).performClick();
            }
            return;
        }
        if (kind == 3) {
            TurnCountdownTimer turnCountdownTimer = (TurnCountdownTimer) this.target;
            Playing_MultiPlayer player = turnCountdownTimer.player;
            int mode = turnCountdownTimer.mode;
            // Mode 2 resets the game state and mode 3 resets the table, each only while
            // MultiPlayerActivity.isGameRunning is true. Any other mode, or a stopped game, does
            // nothing.
            if (mode == 2 && MultiPlayerActivity.isGameRunning) {
                Playing_MultiPlayer.resetGameState(player);
                return;
            } else {
                if (mode == 3 && MultiPlayerActivity.isGameRunning) {
                    Playing_MultiPlayer.resetTable(player);
                    return;
                }
                return;
            }
        }
        if (kind == 4) {
            FrameClickListener frameClickListener = (FrameClickListener) ((FrameAnimationTask) this.target).listener;
            ScoreboardDialog scoreboardDialog = frameClickListener.owner;
            long rewardAmount = frameClickListener.rewardAmount;
            FrameLayout coinAnimFrame;
            FrameLayout bottomFrame;
            FrameLayout disableFrame;
            FrameLayout rewardAdsFrame;
            ImageView revertView;
            TextView bottomUserText;
            // The nine-card layout uses the s9_ view ids and the other layout uses the ha_ ids;
            // tv_bottomUser is shared by both.
            if (scoreboardDialog.isNineCardGame) {
                coinAnimFrame = (FrameLayout) scoreboardDialog.findViewById(R.id.s9_sc_frm_coin_anim);
                bottomFrame = (FrameLayout) scoreboardDialog.findViewById(R.id.s9_sc_frm_bottom);
                disableFrame = (FrameLayout) scoreboardDialog.findViewById(R.id.s9_sc_frm_disable);
                rewardAdsFrame = (FrameLayout) scoreboardDialog.findViewById(R.id.s9_sc_frm_reward_ads_btn);
                revertView = (ImageView) scoreboardDialog.findViewById(R.id.s9_sc_iv_revert);
                bottomUserText = (TextView) scoreboardDialog.findViewById(R.id.tv_bottomUser);
            } else {
                coinAnimFrame = (FrameLayout) scoreboardDialog.findViewById(R.id.ha_sc_frm_coin_anim);
                bottomFrame = (FrameLayout) scoreboardDialog.findViewById(R.id.ha_sc_frm_bottom);
                disableFrame = (FrameLayout) scoreboardDialog.findViewById(R.id.ha_sc_frm_disable);
                rewardAdsFrame = (FrameLayout) scoreboardDialog.findViewById(R.id.ha_sc_frm_reward_ads_btn);
                revertView = (ImageView) scoreboardDialog.findViewById(R.id.ha_sc_iv_revert);
                bottomUserText = (TextView) scoreboardDialog.findViewById(R.id.tv_bottomUser);
            }
            Activity activity = scoreboardDialog.activity;
            // The animator plays with 400 and false. It also receives a ScoreAnimationTask
            // carrying the disable, reward-button, coin and bottom views plus the reward amount.
            new CoinAnimator(activity, coinAnimFrame, bottomFrame, revertView).play(400, false, new ScoreAnimationTask(scoreboardDialog, disableFrame, rewardAmount, bottomUserText, coinAnimFrame, bottomFrame, rewardAdsFrame));
            return;
        }
        if (kind == 5) {
            // Kind 5 is scheduled by kind 6 with that kind-6 runnable as its target, so the Splash
            // is reached through two target fields.
            Splash splash = (Splash) ((TaskRunnable) this.target).target;
            int width = splash.findViewById(R.id.frmSp).getWidth();
            int height = splash.findViewById(R.id.frmSp).getHeight();
            // A zero size means frmSp has not been laid out yet. Zero is therefore never written,
            // and the previously stored value stays.
            if (height != 0) {
                GamePreferences.editor.putInt(PrefKeys.SCREEN_HEIGHT, height);
                GamePreferences.editor.apply();
            }
            if (width != 0) {
                GamePreferences.editor.putInt(PrefKeys.SCREEN_WIDTH, width);
                GamePreferences.editor.apply();
            }
            if (GamePreferences.getScreenWidth() < GamePreferences.getScreenHeight()) {
                int screenWidth = GamePreferences.getScreenWidth();
                int screenHeight = GamePreferences.getScreenHeight();
                GamePreferences.editor.putInt(PrefKeys.SCREEN_HEIGHT, screenHeight);
                GamePreferences.editor.apply();
                GamePreferences.editor.putInt(PrefKeys.SCREEN_WIDTH, screenWidth);
                GamePreferences.editor.apply();
            }
            GamePreferences.getScreenHeight();
            Activity currentActivity = GameUtils.activity;
            GamePreferences.getScreenWidth();
            int portraitHeight = splash.findViewById(R.id.frmSp).getHeight();
            int portraitWidth = splash.findViewById(R.id.frmSp).getWidth();
            if (portraitWidth != 0) {
                GamePreferences.editor.putInt(PrefKeys.PORTRAIT_WIDTH, portraitWidth);
                GamePreferences.editor.apply();
            }
            if (portraitHeight != 0) {
                GamePreferences.editor.putInt(PrefKeys.PORTRAIT_HEIGHT, portraitHeight);
                GamePreferences.editor.apply();
            }
            // Keeps the stored portrait width no larger than the height: a stored width of 1920
            // and height of 1080 become width 1080 and height 1920.
            if (GamePreferences.getPortraitWidth() > GamePreferences.getPortraitHeight()) {
                int storedWidth = GamePreferences.getPortraitWidth();
                int storedHeight = GamePreferences.getPortraitHeight();
                GamePreferences.editor.putInt(PrefKeys.PORTRAIT_WIDTH, storedHeight);
                GamePreferences.editor.apply();
                GamePreferences.editor.putInt(PrefKeys.PORTRAIT_HEIGHT, storedWidth);
                GamePreferences.editor.apply();
            }
            GamePreferences.getPortraitHeight();
            GamePreferences.getPortraitWidth();
            Log.d("Splash___", "run: --->   Splash screen Width   " + GamePreferences.getScreenWidth());
            Log.d("Splash___", "run: --->   Splash screen Height   " + GamePreferences.getScreenHeight());
            // Once the sizes are stored, the splash opens HomeScreen with fadein as its exit
            // animation and finishes itself, so it leaves the back stack.
            Intent intent = new Intent(splash, (Class<?>) HomeScreen.class);
            splash.startActivity(intent);
            splash.overridePendingTransition(0, R.anim.fadein);
            splash.finish();
            return;
        }
        if (kind == 6) {
            ((Splash) this.target).scheduler.schedule(new TaskRunnable(this, 5));
            return;
        }
        if (kind == 7) {
            final h9.y0_2 source = (h9.y0_2) this.target;
            source.a.N();
            return;
        }
        if (kind == 8) {
            h9.j3_2 connection = (h9.j3_2) this.target;
            h9.k3_2 serviceClient = connection.c;
            Context context = ((h9.l1_2) serviceClient.b).a;
            // Kind 8 passes y() a ComponentName for
            // com.google.android.gms.measurement.AppMeasurementService, built from the context
            // held by the service client's scope.
            serviceClient.y(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
            return;
        }
        if (kind == 9) {
            h9.k3_2 serviceClient = ((h9.j3_2) ((TaskRunner) this.target).target).c;
            h9.j1_2 worker = ((h9.l1_2) serviceClient.b).g;
            h9.l1_2.m(worker);
            worker.w(new h9.i3_2(serviceClient, 0));
            return;
        }

        if (kind == 10) {
            h9.p3_2 backgroundTask = (h9.p3_2) this.target;
            h9.r3_2 service = (h9.r3_2) backgroundTask.c.c;
            service.m();
            h9.l1_2 scope = (h9.l1_2) service.b;
            h9.t0_2 logger = scope.f;
            Context context = scope.a;
            h9.l1_2.m(logger);
            // Kind 10 logs the background message, then sets storage.t and service.e to true
            // before touching the timer.
            logger.n.b("Application going to the background");
            h9.a1_2 storage = scope.e;
            h9.l1_2.k(storage);
            storage.t.b(true);
            service.m();
            service.e = true;
            h9.g_2 config = scope.d;
            // The timer receives backgroundTask.b only when config.B() returns false.
            if (!config.B()) {
                long elapsed = backgroundTask.b;
                i6_2 timer = service.g;
                timer.b(false, elapsed, false);
                ((h9.q3) timer.c).c();
            }
            long backgroundedAt = backgroundTask.a;
            h9.l1_2.m(logger);
            logger.m.c(Long.valueOf(backgroundedAt), "Application backgrounded at: timestamp_millis");
            h9.s2_2 host = scope.m;
            h9.l1_2.l(host);
            host.m();
            h9.l1_2 hostScope = (h9.l1_2) host.b;
            host.o();
            h9.k3_2 serviceClient = hostScope.p();
            serviceClient.m();
            serviceClient.o();
            // Breaking out of this labelled block skips the D(true) and B(...) step. That skip
            // happens only when serviceClient.u() is true and utils.U() is below 242600. With u()
            // true, a value of 242599 skips the step and 242600 runs it; with u() false the step
            // always runs.
            resetData:
            {
                if (serviceClient.u()) {
                    h9.m4_2 utils = ((h9.l1_2) serviceClient.b).i_3;
                    h9.l1_2.k(utils);
                    if (utils.U() < 242600) {
                        break resetData;
                    }
                }
                h9.k3_2 resetClient = hostScope.p();
                resetClient.m();
                resetClient.o();
                h9.o4_2 appInfo = resetClient.D(true);
                resetClient.B(new h9.f3_2(resetClient, appInfo, 2));
            }
            if (config.x(null, h9.d0_2.O0)) {
                h9.m4_2 utils = scope.i_3;
                h9.l1_2.k(utils);
                long latency;
                // The minimum latency is a fixed 1000 ms when utils.O matches the package name
                // against config.d. Otherwise it is the value config.u returns for the package and
                // h9.d0_2.E. Either way it is logged and passed to scope.u.r.
                if (utils.O(context.getPackageName(), config.d)) {
                    latency = 1000;
                } else {
                    latency = config.u(context.getPackageName(), h9.d0_2.E);
                }
                h9.l1_2.m(logger);
                logger.o.c(Long.valueOf(latency), "[sgtm] Scheduling batch upload with minimum latency in millis");
                h9.l1_2.j(scope.u);
                scope.u.r(Long.valueOf(latency));
            }
            return;
        }

        if (kind != 11) {
            if (kind == 12) {
                h9.l1_2 scope = (h9.l1_2) ((com.bumptech.glide.manager.q) this.target).b;
                h9.l1_2.j(scope.u);
                // Kind 12 passes scope.u.r the value h9.d0_2.D yields for a null argument.
                scope.u.r((Long) h9.d0_2.D.a(null));
                return;
            }

            if (kind == 13) {
                h9.l1_2 scope = (h9.l1_2) this.target;
                h9.m4_2 utils = scope.i_3;
                h9.s2_2 host = scope.m;
                h9.l1_2.k(utils);
                utils.m();
                // Kind 13 proceeds only when utils.J() is 1: it calls c() on any pending host.m,
                // then starts a new thread running h9.e2_2. Any other result only logs that the
                // app is not eligible.
                if (utils.J() == 1) {
                    h9.l1_2.l(host);
                    host.m();
                    h9.o_2 pending = host.m;
                    if (pending != null) {
                        pending.c();
                    }
                    h9.l1_2.l(host);
                    h9.e2_2 registerTask = new h9.e2_2(host, 3);
                    new Thread(registerTask).start();
                } else {
                    h9.t0_2 logger = scope.f;
                    h9.l1_2.m(logger);
                    logger.j.b("registerTrigger called but app not eligible");
                }
                return;
            }
            if (kind == 14) {
                View endIconView = ((TextInputLayout) this.target).c.g;
                // Calling jumpDrawablesToCurrentState right after the click makes the icon's
                // drawables show their new state at once instead of animating to it.
                endIconView.performClick();
                endIconView.jumpDrawablesToCurrentState();
                return;
            }
            if (kind == 15) {
                ((md.a_2) this.target).b(null);
                return;
            }
            if (kind == 16) {
                LottieAnimationView animationView = (LottieAnimationView) ((app.util.DiceAnimator) this.target).b;
                // The view is made visible before playAnimation so the animation starts on screen.
                animationView.setVisibility(View.VISIBLE);
                animationView.playAnimation();
                return;
            }
            if (kind == 17) {
                Log.d("TAG", "run: IN");
                app.overlay.OverlayHolder notifTextObjectPool = (app.overlay.OverlayHolder) this.target;
                ((ViewGroup) notifTextObjectPool.container).addView((ConstraintLayout) notifTextObjectPool.overlayView);
                TextView tvNotificationTitle = (TextView) ((ConstraintLayout) notifTextObjectPool.overlayView).findViewById(R.id.tvNotificationTitle);
                // Padding of 8, 3, 8 and 3 goes through kc.n_2.t. Text size unit 2 is
                // TypedValue.COMPLEX_UNIT_SP, so the upper-cased title is 15sp.
                tvNotificationTitle.setPadding(kc.n_2.t(8), kc.n_2.t(3), kc.n_2.t(8), kc.n_2.t(3));
                tvNotificationTitle.setText((String) notifTextObjectPool.message);
                tvNotificationTitle.setTextSize(2, 15.0f);
                tvNotificationTitle.setAllCaps(true);
                // Seven alpha keyframes are spread evenly across the animation's 2000 ms progress.
                // The overlay fades in over the first sixth, stays fully opaque for the next four
                // sixths and fades out over the last sixth.
                notifTextObjectPool.animator = ObjectAnimator.ofFloat((ConstraintLayout) notifTextObjectPool.overlayView, View.ALPHA, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.0f);
                ((ObjectAnimator) notifTextObjectPool.animator).setDuration(2000L);

                Log.d("TAG", "run: " + ((String) notifTextObjectPool.message));

                ((ObjectAnimator) notifTextObjectPool.animator).addListener(new AnimatorEndListener(this, 1));
                ((ObjectAnimator) notifTextObjectPool.animator).start();
                return;
            }
            if (kind == 18) {
                l9.a_2 wakeLock = (l9.a_2) this.target;
                // Kind 18 works while holding wakeLock.a. When b() is true it logs a forced
                // release on timeout and calls d(); if b() is still true after that, it sets c to
                // 1 and calls e().
                synchronized (wakeLock.a) {
                    if (wakeLock.b()) {
                        Log.e("WakeLock", wakeLock.j + " ** IS FORCE-RELEASED ON TIMEOUT **");
                        wakeLock.d();
                        if (wakeLock.b()) {
                            wakeLock.c = 1;
                            wakeLock.e();
                        }
                    }
                }
                return;
            }

            if (kind == 19) {
                Activity activity = (Activity) this.target;
                GameUtils.showPopup(activity, "Connection Success");
                return;
            }

            if (kind == 20) {
                SessionManager networkClient = (SessionManager) this.target;
                networkClient.release();
                // Kind 20 releases the session manager, then any static bot session. It also
                // clears that static field, so later reads see no session.
                BotSession botSession = MultiPlayerActivity.botSession;
                if (botSession != null) {
                    botSession.release();
                    MultiPlayerActivity.botSession = null;
                }
                return;
            }

            if (kind == 21) {
                final j2.s0 diceController = (j2.s0) this.target;
                j2.y0_2[] dieList = diceController.u;
                // Kind 21 calls q(true) on every die. A die with a non-null h passes its e to h.p
                // and then has h and g cleared. Afterwards the animator's c, when set, gets a()
                // and is cleared, and d is always cleared.
                for (j2.y0_2 die : dieList) {
                    die.q(true);
                    a1.g_2 cb = die.h;
                    if (cb != null) {
                        cb.p(die.e);
                        die.h = null;
                        die.g = null;
                    }
                }
                x8.e_2 animator = diceController.m;
                q2.k_2 extractor = (q2.k_2) animator.c;
                if (extractor != null) {
                    extractor.a();
                    animator.c = null;
                }
                animator.d = null;
                return;
            }
            if (kind == 22) {
                kc.n_2 notifTextObjectPool2 = (kc.n_2) this.target;
                // Drains the reference queue for as long as the thread runs.
                while (true) {
                    try {
                        // remove() blocks until a reference is queued, and each one goes to f().
                        // An interrupt restores the thread's interrupt status and the loop carries
                        // on, so this branch never returns.
                        m6.b_2 reference = (m6.b_2) ((ReferenceQueue) notifTextObjectPool2.d).remove();
                        notifTextObjectPool2.f(reference);
                    } catch (InterruptedException interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            } else {
                if (kind == 23) {
                    // Kind 23 blocks in waitForDeadline until the target's a() returns -1.
                    waitForDeadline();
                    return;
                }

                if (kind == 24) {
                    r.e_2 drawable = (r.e_2) this.target;
                    // Kind 24 calls a(true), then invalidateSelf so the drawable is redrawn.
                    drawable.a(true);
                    drawable.invalidateSelf();
                } else {
                    if (kind == 25) {
                        ((r8.c_2) this.target).P();
                        return;
                    }
                    if (kind == 26) {
                        PlayGamesAppShortcutsActivity playGamesAppShortcutsActivity = (PlayGamesAppShortcutsActivity) this.target;
                        // Kind 26 starts the activity's stored intent a with request code
                        // 1005000001 and finishes the activity. System.exit(0) then ends the whole
                        // process.
                        playGamesAppShortcutsActivity.startActivityForResult(playGamesAppShortcutsActivity.a, 1005000001);
                        playGamesAppShortcutsActivity.finish();
                        System.exit(0);
                    } else if (kind == 27) {
                        com.google.android.gms.common.api.internal.a0_2 settleTask = (com.google.android.gms.common.api.internal.a0_2) this.target;
                        // Kind 27 clears c first. While the drag helper exists and f() returns
                        // true, it calls b() again with the same value. Otherwise it calls C with
                        // that value, but only when the behavior's N is 2.
                        settleTask.c = false;
                        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) settleTask.e;
                        d1.d_2 dragHelper = bottomSheetBehavior.O;
                        if (dragHelper == null || !dragHelper.f()) {
                            if (bottomSheetBehavior.N == 2) {
                                bottomSheetBehavior.C(settleTask.b);
                            }
                        } else {
                            settleTask.b(settleTask.b);
                        }
                    } else {
                        if (kind == 28) {
                            w.r1_2 textView = (w.r1_2) this.target;
                            // Kind 28 clears l and calls drawableStateChanged so the view
                            // refreshes its drawable state.
                            textView.l = null;
                            textView.drawableStateChanged();
                            return;
                        }
                        // Every kind not matched above, other than 11, lands here and treats
                        // target as a SearchAutoComplete.
                        SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) this.target;
                        // The served class keeps its pending-request flag private; the keyboard is
                        // shown while the field still has focus.
                        if (searchAutoComplete.hasFocus()) {
                            ((InputMethodManager) searchAutoComplete.getContext().getSystemService("input_method")).showSoftInput(searchAutoComplete, 0);
                        }
                    }
                }
            }
        } else {
            // Kind 11 creates the uploader's parts in a fixed order, calling p() on each before
            // storing it. It logs a message when r differs from s.
            h9.h4_2 uploader = (h9.h4_2) this.target;
            uploader.b().m();
            uploader.k = new y7.i_2(uploader);
            h9.n_2 store = new h9.n_2(uploader);
            store.p();
            uploader.c = store;
            h9.f1_2 source = uploader.a;
            h9.g_2 config = uploader.e0();
            d8.c0_2.h(source);
            config.e = source;
            h9.m3_2 sessionState = new h9.m3_2(uploader);
            sessionState.p();
            uploader.i = sessionState;
            h9.c_2 configStore = new h9.c_2(uploader);
            configStore.p();
            uploader.f = configStore;
            h9.w0_2 networkChecker = new h9.w0_2(uploader, 1);
            networkChecker.p();
            uploader.h = networkChecker;
            h9.w3_2 uploadScheduler = new h9.w3_2(uploader);
            uploadScheduler.p();
            uploader.e = uploadScheduler;
            uploader.d = new h9.y0_2(uploader);
            if (uploader.r != uploader.s) {
                uploader.a().g.d(uploader.r, uploader.s, "Not all upload components initialized");
            }
            // m is set to true only after every part is assigned, just before the fully
            // initialized log.
            uploader.m.set(true);
            uploader.a().o.b("UploadController is now fully initialized");
            uploader.b().m();
            h9.n_2 currentStore = uploader.c;
            h9.h4_2.U(currentStore);
            currentStore.x();
            h9.n_2 cleanupStore = uploader.c;
            h9.h4_2.U(cleanupStore);
            cleanupStore.m();
            cleanupStore.o();
            // Stale trigger_uris rows are deleted only when U() is true and h9.d0_2.w0 is
            // non-zero. With w0 at 1000 and now at 5000, a row at 3500 differs by 1500 and is
            // deleted, while a row at 4200 differs by 800 and stays. Because of abs(), rows more
            // than w0 in the future are deleted too.
            if (cleanupStore.U() && ((Long) h9.d0_2.w0.a(null)).longValue() != 0) {
                SQLiteDatabase database = cleanupStore.c0();
                h9.l1_2 scope = (h9.l1_2) cleanupStore.b;
                scope.k.getClass();
                int delete = database.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(h9.d0_2.w0.a(null))});
                if (delete > 0) {
                    h9.t0_2 logger = scope.f;
                    h9.l1_2.m(logger);
                    logger.o.c(Integer.valueOf(delete), "Deleted stale trigger uris. rowsDeleted");
                }
            }
            c2.m1_2 firstRunTime = uploader.i.i;
            // Only a zero value is replaced with the current time, so an existing non-zero value
            // is never overwritten.
            if (firstRunTime.g() == 0) {
                ((i8.b_2) uploader.e()).getClass();
                firstRunTime.h(System.currentTimeMillis());
            }
            // N() runs last, after every part is assigned and the stale-row cleanup has run.
            uploader.N();
        }
    }
}
