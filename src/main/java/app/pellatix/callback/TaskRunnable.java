/*
 * Runs one of many small callbacks chosen by an integer kind, casting the stored payload and
 * target to whatever types that kind expects; a kind paired with the wrong objects fails with
 * ClassCastException only when run() is called. The callbacks include finishing a consent
 * registration, routing auth requests by state, placing cards at seats, fading dialog views in,
 * removing finished animation views, scheduling work and opening the multiplayer game. Kind 18
 * acts as the worker of a SequentialQueueExecutor: it drains that executor's queue, keeps the
 * runnable in progress in payload, and shares workerState with it under the queue lock. toString
 * describes the kind 0 and kind 18 instances.
 */
package app.pellatix.callback;

import Playing29.Playing29Card;

import app.cards.CardView;
import app.achievement.SaveManager;
import app.events.ProxyHandler;
import app.dialogs.RewardAdDialog;
import app.dialogs.RewardGranter;
import app.pellatix.ui.AdRewardCallback;
import app.pellatix.ui.AnimatorEndCallback;
import app.pellatix.ui.CardPlayTask;
import app.pellatix.ui.CardSlideAnimTask;
import app.pellatix.ui.GameAnimatorListener;
import app.pellatix.ui.ScorecardDialog;
import app.pellatix.ui.ThrowAnimationListener;
import app.popup.Collect2xClickListener2;
import app.popup.CollectClickListener2;
import app.popup.LevelUpDialog;
import app.popup.ScaledDialog;
import app.ui.DispatchRunnable;
import app.ui.LudoKukariAnimatorListener;
import app.ui.FlyAnimatorListener;

import listeners.ClickCallback;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import auth.AuthClient;
import auth.AuthState;
import auth.AuthStateManager;
import auth.ImmediateExecutor;
import auth.PendingAuthRequest;
import auth.TaskProvider;

import authapi.AuthToken;
import authapi.StatusException;

import batchevents.BatchEvent;
import batching.EventBatcher;

import checks.Checks;

import com.bumptech.glide.f;
import com.bumptech.glide.manager.d_2;
import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.MultiPlayerActivity;
import com.dorlario.pellatix.Playing;
import com.dorlario.pellatix.Playing_MultiPlayer;
import com.dorlario.pellatix.R;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.x4_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.soundcloud.android.crop.CropImageActivity;

import consent.ConsentHost;
import consent.ConsentInfo;
import consent.ConsentLogger;
import consent.ConsentManager;
import consent.ConsentTask;

import helpers.DoubleCollectClickListener;

import holders.LinkedValue;

import lifecycle.ActivityTracker;

import sequential.SequentialQueueExecutor;

import signals.SignalsCallback;

import startup.StartupTracker;

import threads.ThreadChecks;

import worklog.WorkLogger;

import workschedule.DelayedWorkRunner;

import workspec.WorkItem;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;

import org.json.JSONException;
import org.json.JSONObject;

import utility.GamePreferences;

public final class TaskRunnable implements Runnable {

        /**
         * Picks the branch in run() and toString(); values outside 0 to 28 fall through to the
         * default view-removal branch.
         */
        public final int kind;
        /**
         * Left mutable because the kind 18 worker reuses it to hold the queued runnable currently
         * executing, which toString then reports.
         */
        public Object payload;
        public final Object target;

        /**
         * Stores the payload before the target; the four-argument constructor takes them in the
         * opposite order.
         */
        public TaskRunnable(int kind, Object payload, Object target) {
            this.kind = kind;
            this.payload = payload;
            this.target = target;
        }

        @Override
        public final void run() {
            switch (kind) {
                case 0:
                    ConsentTask consentTask = (ConsentTask) target;
                    ListenableFuture future = (ListenableFuture) payload;
                    try {
                        // Whatever this call throws, success steps below are skipped: an
                        // ExecutionException is unwrapped so fail() gets its cause, and any other
                        // throwable is passed on as it is.
                        f.h(future);
                    } catch (ExecutionException e) {
                        consentTask.fail(e.getCause());
                        return;
                    } catch (Throwable t) {
                        consentTask.fail(t);
                        return;
                    }
                    // Success path: the consent state is initialised, the task completes, fetching
                    // stops, consent is flagged as required, the trigger registration is logged
                    // under the host's id and the state is persisted.
                    ConsentInfo consentInfo = (ConsentInfo) consentTask.extra;
                    consentInfo.ensureInitialized();
                    consentTask.completeWhenApplied();
                    consentInfo.isFetching = false;
                    consentInfo.isConsentRequired = 1;
                    ConsentLogger consentLogger = ((ConsentManager) consentInfo.cacheService).logger;
                    ConsentManager.checkInitialized(consentLogger);
                    consentLogger.isValid.log(((ConsentHost) consentTask.value).id, "Successfully registered trigger URI");
                    consentInfo.persistState();
                    break;
                case 1:
                    TaskProvider taskProvider = (TaskProvider) payload;
                    // Adds a completion listener that wraps the TaskCompletionSource held in
                    // target.
                    taskProvider.getTask().addOnCompleteListener(new ClickCallback((TaskCompletionSource) target, 3));
                    break;
                case 2:
                    AuthStateManager stateManager = (AuthStateManager) payload;
                    PendingAuthRequest request = (PendingAuthRequest) target;
                    // Authentication state must be read and acted on from the main thread only.
                    Checks.checkMainThread("Must be called on the main thread.");
                    AuthState state = (AuthState) stateManager.state.get();
                    // Three outcomes: authenticated requests exchange the token right away, with
                    // completion delivered on the immediate executor; a failed state fails the
                    // request's task with a StatusException; any other state parks the request in
                    // pendingRequests.
                    if (state == AuthState.AUTHENTICATED) {
                        AuthToken token = (AuthToken) stateManager.token.get();
                        ((AuthClient) request.owner.client).exchangeToken(token)
                                .addOnCompleteListener(ImmediateExecutor.INSTANCE, new ProxyHandler(request, 5));
                    } else if (state == AuthState.AUTHENTICATION_FAILED) {
                        StatusException exception = new StatusException(new Status(4, null, null));
                        request.taskSource.setException(exception);
                    } else {
                        stateManager.pendingRequests.add(request);
                    }
                    break;
                case 3:
                    StartupTracker startupTracker = StartupTracker.getInstance();
                    ThreadChecks.ensureMainThread();
                    // Marks the first draw as done before the draw listener in payload is detached
                    // from the root view, so the listener stops after one draw.
                    startupTracker.firstDrawDone.set(true);
                    ((d_2) target).b.b = true;
                    View rootView = ((d_2) target).a;
                    d_2 drawListener = (d_2) payload;
                    rootView.getViewTreeObserver().removeOnDrawListener(drawListener);
                    ((d_2) target).b.a.clear();
                    break;
                case 4:
                    CropImageActivity cropImageActivity =
                            (CropImageActivity) ((com.soundcloud.android.crop.e_2) target).b;
                    // The call to m.a() happens only when the scale equals exactly 1.0; the latch
                    // is counted down either way so a thread waiting on it is released.
                    if (cropImageActivity.m.getScale() == 1.0F) {
                        cropImageActivity.m.a();
                    }
                    ((CountDownLatch) payload).countDown();
                    break;
                case 5:
                    ((com.soundcloud.android.crop.j_2) target).e((x4_2) payload);
                    break;
                case 6:
                    ((ActivityTracker) target).listener.onActivity((Activity) payload);
                    break;
                case 7:
                    // Cases 7, 8 and 9 differ only in seat: the card view in payload goes to the
                    // right, top or left seat of the game screen owning the CardPlayTask.
                    Playing29Card playing29Card =(Playing29Card) ((CardPlayTask) target).target.host;
                    Playing29Card.addCardToSeat(playing29Card, Playing29Card.SEAT_RIGHT, ((CardView) payload));
                    break;
                case 8:
                    Playing29Card playing29Card2 =(Playing29Card) ((CardPlayTask) target).target.host;
                    Playing29Card.addCardToSeat(playing29Card2, Playing29Card.SEAT_TOP, ((CardView) payload));
                    break;
                case 9:
                    Playing29Card playing29Card3 =(Playing29Card) ((CardPlayTask) target).target.host;
                    Playing29Card.addCardToSeat(playing29Card3, Playing29Card.SEAT_LEFT, ((CardView) payload));
                    break;
                case 10:
                    // Removal failures are printed and swallowed so a view already detached does
                    // not crash the animation callback.
                    try {
                        ((ViewGroup) payload).removeView(((CardSlideAnimTask) ((AnimatorEndCallback) target).target).view);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    break;
                case 11:
                    ScorecardDialog scorecardDialog = (ScorecardDialog) target;
                    // Only runs while HomeScreen.hasRoundSpinner is set; otherwise the call does
                    // nothing.
                    if (HomeScreen.hasRoundSpinner) {
                        Dialog dialog = scorecardDialog.callback;
                        // Dismisses a dialog still showing from an earlier run so two reward
                        // dialogs never stack.
                        if (dialog != null && dialog.isShowing()) {
                            scorecardDialog.callback.dismiss();
                        }
                        // The reward is the coin count times 100; for example 37 coins gives 3700.
                        long j2 = ((int) GamePreferences.getCoins()) *100;
                        LevelUpDialog isFullScreen = new LevelUpDialog((Activity) payload, true, j2, 0L, 4);
                        // Both buttons get the same amount; the last argument, 1 for the plain
                        // collect button and 0 for the 2x one, tells the callback which button was
                        // used.
                        isFullScreen.setCollectListener(new AdRewardCallback(this, j2, 1));
                        isFullScreen.setCollect2xListener(new AdRewardCallback(this, j2, 0));

                        // Kept so the next run can dismiss this dialog.
                        scorecardDialog.callback = isFullScreen;
                    }
                    break;
                case 12:
                    SignalsCallback signalsCallback = (SignalsCallback) payload;

                    ConsentTask signalsTask = (ConsentTask) target;
                    HashMap map = (HashMap) signalsTask.value;
                    // A non-empty signal map is sent as a JSON string; with an empty map, a null
                    // error string counts as success with an empty result, while a non-null string
                    // is reported as the failure reason.
                    if (map.size() > 0) {
                        signalsCallback.onSignalsCollected(new JSONObject(map).toString());
                    } else {
                        String str = (String) signalsTask.extra;
                        if (str == null) {
                            signalsCallback.onSignalsCollected("");
                        } else {
                            signalsCallback.onSignalsCollectionFailed(str);
                        }
                    }
                    break;
                case 13:
                    LevelUpDialog isFullScreen1 =(LevelUpDialog) target;
                    // Fades the view in from fully transparent to opaque over 500 ms at constant
                    // speed, but only while the dialog is showing and its activity is not
                    // finishing, so no animation starts on a closing window.
                    if (!isFullScreen1.activity.isFinishing() && isFullScreen1.isShowing()) {
                        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat((FrameLayout) payload, View.ALPHA, new float[]{0.0f, 1.0f});
                        alphaAnim.setDuration(500);
                        alphaAnim.setInterpolator(new LinearInterpolator());
                        alphaAnim.start();
                    }
                    break;
                case 14:
                    LevelUpDialog LevelUpDialog =(LevelUpDialog) target;
                    if (!LevelUpDialog.activity.isFinishing() && LevelUpDialog.isShowing()) {
                        // Same fade-in as case 13, applied to the view passed in payload.
                        ObjectAnimator alphaAnim2 = ObjectAnimator.ofFloat((FrameLayout) payload, View.ALPHA, new float[]{0.0f, 1.0f});
                        alphaAnim2.setDuration(500);
                        alphaAnim2.setInterpolator(new LinearInterpolator());
                        alphaAnim2.start();
                    }
                    break;
                case 15:
                    Dialog scaledDialog = (ScaledDialog) target;
                    Playing29Card playing29Card4 = (Playing29Card) payload;
                    // Fades in the dialog's no-thanks frame, guarded the same way by the activity
                    // in payload and the dialog's visibility.
                    if (!playing29Card4.isFinishing() && scaledDialog.isShowing()) {
                        ObjectAnimator alphaAnim3 = ObjectAnimator.ofFloat(scaledDialog.findViewById(R.id.uf_frm_no_thanks), View.ALPHA, new float[]{0.0f, 1.0f});
                        alphaAnim3.setDuration(500);
                        alphaAnim3.setInterpolator(new LinearInterpolator());
                        alphaAnim3.start();
                    }
                    break;
                case 16:
                    Dialog scaledDialog2 = (ScaledDialog) target;
                    Playing playing2 = (Playing) payload;
                    // Fades in the tap-to-continue frame of the dialog, guarded by the Playing
                    // activity in payload.
                    if (!playing2.isFinishing() && scaledDialog2.isShowing()) {
                        ObjectAnimator alphaAnim4 = ObjectAnimator.ofFloat(scaledDialog2.findViewById(R.id.wtc_ha_frm_tap_to_continue), View.ALPHA, new float[]{0.0f, 1.0f});
                        alphaAnim4.setDuration(500);
                        alphaAnim4.setInterpolator(new LinearInterpolator());
                        alphaAnim4.start();
                    }

                    break;
                case 17:
                    try {
                        ((EventBatcher) target).queue.put((BatchEvent) payload);
                    } catch (InterruptedException e4) {
                        // On interruption the event is not queued and the thread's interrupt flag
                        // is restored so callers further up can still see it.
                        Thread.currentThread().interrupt();
                    }
                    break;
                case 18:
                    try {
                        // RuntimeExceptions from queued tasks are handled inside drainQueue; only
                        // an Error reaches this catch.
                        drainQueue();
                        break;
                    } catch (Error ex) {
                        // Resets the executor to IDLE under the queue lock before rethrowing, so a
                        // later worker is not turned away by a RUNNING state left behind.
                        synchronized (((SequentialQueueExecutor) target).queue) {
                            ((SequentialQueueExecutor) target).workerState = 1;
                        }
                        throw ex;
                    }

                case 19:
                    RewardAdDialog rewardAdDialog = (RewardAdDialog)target;
                    // Same flow as case 11, but the collect and collect-2x buttons are wired
                    // directly on the dialog's views.
                    if (HomeScreen.hasRoundSpinner) {
                        Dialog dialog2 = rewardAdDialog.resourceHelper;
                        if (dialog2 != null && dialog2.isShowing()) {
                            rewardAdDialog.resourceHelper.dismiss();
                        }

                        // Reward amount again is coins times 100, so 12 coins gives 1200.
                        long j = ((int) GamePreferences.getCoins()) *100;
                        LevelUpDialog levelUpDialog = new LevelUpDialog((Activity) payload, j);
                        levelUpDialog.findViewById(R.id.btn_Collect).setOnClickListener(new CollectClickListener2(levelUpDialog,new RewardGranter(this, j, 1)));
                        levelUpDialog.findViewById(R.id.btn_Collect2x).setOnClickListener(new Collect2xClickListener2(levelUpDialog,new RewardGranter(this, j, 0)));


                        // Stored so a later run can dismiss it before showing a new one.
                        rewardAdDialog.resourceHelper = levelUpDialog;
                    }
                    break;
                case 20:
                    WorkLogger d = WorkLogger.get();
                    String TAG = DelayedWorkRunner.TAG;
                    WorkItem workSpec = (WorkItem) payload;
                    // Logs the work id before handing the item to the runner's scheduler.
                    d.debug(TAG, "Scheduling work " + workSpec.id);
                    ((DelayedWorkRunner) target).scheduler.schedule(workSpec);
                    break;
                case 21:
                    ((ViewGroup) payload).removeView((LinearLayout) ((FlyAnimatorListener) target).view);
                    break;
                case 22:
                    JSONObject Data = (JSONObject) payload;
                    MultiPlayerActivity multiPlayerActivity = (MultiPlayerActivity) target;
                    try {
                        // If the app is in the background, the bet request is sent with true and
                        // the activity closes instead of opening the game screen.
                        if (MultiPlayerActivity.isAppInBackground(multiPlayerActivity)) {
                            MultiPlayerActivity.sendBetRequest(multiPlayerActivity, true);
                            multiPlayerActivity.closeActivity();
                        } else {
                            Intent intent2 = new Intent(multiPlayerActivity, (Class<?>) Playing_MultiPlayer.class);
                            // Each of the five extras must be present in the JSON; a missing key
                            // throws JSONException before startActivity, so the screen stays open
                            // and the error is only printed.
                            intent2.putExtra("TRD", Data.getInt("TRD"));
                            intent2.putExtra("TPS", Data.getInt("TPS"));
                            intent2.putExtra("GTP", Data.getInt("GTP"));
                            intent2.putExtra("BVE", Data.getLong("BVE"));
                            intent2.putExtra("IGP", Data.getBoolean("IGP"));
                            multiPlayerActivity.startActivity(intent2);
                            // The static instance is cleared before finishing so nothing keeps
                            // using the activity being closed.
                            MultiPlayerActivity.instance = null;
                            multiPlayerActivity.finish();
                            multiPlayerActivity.overridePendingTransition(R.anim.fadeout, R.anim.fadein);
                        }
                    } catch (JSONException e5) {
                        e5.printStackTrace();
                    }

                    break;
                case 23:
                    ViewGroup viewGroup = (ViewGroup) payload;
                    viewGroup.removeView((View) ((GameAnimatorListener) target).target);
                    break;
                case 24:
                    ((Playing) target).handler.post(new DispatchRunnable(this, 6));
                    break;
                case 25:
                    try {
                        ((ViewGroup) payload).removeView((ImageView) ((FlyAnimatorListener) target).view);
                    } catch (Exception e6) {
                        e6.printStackTrace();
                    }

                    break;
                case 26:
                    ProxyHandler ProxyHandler = (ProxyHandler) target;
                    Playing playing3 = (Playing) ProxyHandler.target;
                    int i2 = playing3.dealerSeat2;
                    // Any dealer seat outside 0 to 3 is reset to 0 before animating; for example
                    // -1 or 4 becomes 0, while 2 is kept.
                    if (i2 < 0 || i2 >= 4) {
                        playing3.dealerSeat2 = 0;
                    }
                    ArrayList cardList = (ArrayList) payload;
                    Playing.animateCardToSeat(playing3,playing3.dealerSeat2, playing3.backgroundImage,cardList);
                    break;
                case 27:
                    try {
                        ((ViewGroup) payload).removeView(((LudoKukariAnimatorListener) target).kukariView);
                    } catch (Exception e7) {
                        e7.printStackTrace();
                    }
                    break;
                case 28:
                    ((ObjectAnimator) payload).cancel();
                    ((SaveManager) target).clear();
                    break;
                default:
                    // Default branch, also reached by any kind above 28: removes the thrown view
                    // and swallows failures.
                    try {
                        ((ViewGroup) payload).removeView((ImageView) ((ThrowAnimationListener) target).view);
                    } catch (Exception e8) {
                        e8.printStackTrace();
                    }

                    break;
            }
        }

        /**
         * Runs queued runnables until the queue is empty, one at a time and outside the lock, so
         * tasks submitted meanwhile are picked up by this same loop.
         */
        public void drainQueue() {
            boolean hasSetRunning = false;
            boolean interrupted = false;
            try {
                while (true) {
                    ArrayDeque arrayDeque = ((SequentialQueueExecutor) target).queue;
                    synchronized (arrayDeque) {
                        // Claims the executor once per drain: it bumps runCount and sets
                        // workerState to 4, which toString reports as RUNNING.
                        if (!hasSetRunning) {
                            // Another worker is already draining the queue.
                            if (((SequentialQueueExecutor) target).workerState == 4) {
                                break;
                            }
                            ((SequentialQueueExecutor) target).runCount += 1;
                            ((SequentialQueueExecutor) target).workerState = 4;
                            hasSetRunning = true;
                        }
                        // Polling and the IDLE transition share one lock hold, so a submitter
                        // holding the same lock sees either a queued item being taken or an idle
                        // state, not a gap between them.
                        payload = (Runnable) ((SequentialQueueExecutor) target).queue.poll();
                        if (payload == null) {
                            ((SequentialQueueExecutor) target).workerState = 1;
                            break;
                        }
                    }
                     // Clears the interrupt flag before each task so one task's interrupt does not
                     // leak into the next, while remembering it to restore at the end.
                     interrupted |= Thread.interrupted();
                    try {
                        ((Runnable)payload).run();
                    } catch (RuntimeException e) {
                        // RuntimeExceptions are logged and the loop continues with the next
                        // runnable; Errors escape to run().
                        SequentialQueueExecutor.log.log(Level.SEVERE, "Exception while executing runnable " + payload, e);
                    } finally {
                        // Cleared so toString reports the executor state rather than a finished
                        // runnable.
                        payload = null;
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            } catch (Throwable th) {
                // The remembered interrupt is restored even when an Error is propagating.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }

        @Override
        public String toString() {
            switch (kind) {
                case 0:
                    // Builds a description by appending a holder that carries the consent task to
                    // the helper's chain and returning the helper's text.
                    DoubleCollectClickListener doubleCollectClickListener = new DoubleCollectClickListener(TaskRunnable.class.getSimpleName(), 17);
                    ConsentTask consentTask = (ConsentTask) target;
                    LinkedValue y = new LinkedValue(20, false);
                    ((LinkedValue) doubleCollectClickListener.lastHolder).next = y;
                    doubleCollectClickListener.lastHolder = y;
                    y.value = consentTask;
                    return doubleCollectClickListener.toString();
                case 18:
                    Runnable runnable = (Runnable) payload;
                    // While a runnable is executing it is shown; otherwise the state code maps 1
                    // to IDLE, 2 to QUEUING, 3 to QUEUED, 4 to RUNNING and any other value to
                    // "null".
                    if (runnable != null) {
                        return "SequentialExecutorWorker{running=" + ((Object) runnable) + "}";
                    }
                    StringBuilder sb = new StringBuilder("SequentialExecutorWorker{state=");
                    int i = ((SequentialQueueExecutor) target).workerState;
                    sb.append(i != 1 ? i != 2 ? i != 3 ? i != 4 ? "null" : "RUNNING" : "QUEUED" : "QUEUING" : "IDLE");
                    sb.append("}");
                    return sb.toString();
                default:
                    return super.toString();
            }
        }

        /**
         * Takes the target before the payload.
         */
        public TaskRunnable(int kind, Object target, Object payload, boolean targetFirst) {
            this.kind = kind;
            this.target = target;
            this.payload = payload;
        }

        /**
         * Creates the kind 18 worker for the executor; payload starts null until drainQueue takes
         * a runnable.
         */
        public TaskRunnable(SequentialQueueExecutor executor) {
            this.kind = 18;
            this.target = executor;
        }
    }
