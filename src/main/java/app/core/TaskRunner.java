/*
 * Runs one deferred action chosen by an integer kind, with two untyped slots (target, argument)
 * that each case casts to the types it expects. A kind can start ad SDK setup, forward to a static
 * method in an ads, metrics or audio component, or fold a batched player update into player state.
 * Other kinds run a callable into a future, apply thread priority and StrictMode before running a
 * wrapped task, or feed lazy dependency-injection containers and work listeners. The builder must
 * pair each kind with matching objects; a mismatch fails with a ClassCastException when run()
 * executes. Any kind that no case matches falls to the PeriodHandler branch.
 */
package app.core;

import android.media.AudioDeviceInfo;
import android.media.AudioRouting;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.os.StrictMode;
import android.view.View;

import androidx.fragment.app.w0_2;

import player.CoinAnimListener;
import player.ComponentListener;
import player.LockHolder;
import player.PlaybackSnapshot;
import player.PlayerImpl;
import player.PlayerUpdate;
import player.SourceHolder;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.l02;
import com.google.android.gms.internal.ads.o02;
import com.google.android.gms.internal.ads.qm0;
import com.google.android.gms.internal.measurement.e5_2;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.x5_2;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ironsourceads.internal.services.InlineStoreActivity;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;
import com.unity3d.services.ads.operation.show.ShowOperationState;

import app.util.HelperHolder;

import analytics.EventDispatcher;
import analytics.ListenerInvocation;
import analytics.MetricsReporter;
import audio.AudioAttrs;
import audio.AudioCaps;
import audio.AudioOutput;
import audio.RoutingHandler;
import callbacks.ClickCallback;
import check.Checks;
import common.Util;
import common.ValueConsumer;
import components.DeferredProvider;
import components.LazySet;
import extract.ExtractedData;
import futures.ResultFuture;
import inject.DeferredHandler;
import inject.ValueProvider;
import jobs.AsyncComputation;
import jobs.PendingAction;
import service.TaskDispatcher;
import threads.PriorityThreadFactory;
import threads.TaskFuture;
import scaling.ScaleUtil;
import work.ExecutionListener;
import work.WorkProcessor;
import work.WorkToken;
import workmodel.WorkId;

import holder.ValueHolder;

import source.PeriodHandler;
import source.PeriodId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import media.PeriodInfo;
import media.TimelineData;

/**
 * Each instance is one unit of work, and its fields never change after construction.
 */
public final class TaskRunner implements Runnable{

    /**
     * Picks the branch in run(); values 0 to 28 have their own cases.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskRunner(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
    /**
     * Builds a kind-1 task that takes the operation out of the list and applies its scaling.
     */
    public TaskRunner(ArrayList arrayList, w0_2 operation, androidx.fragment.app.k_2 FragmentActivity) {
        this.kind = 1;
        this.target = arrayList;
        this.argument = operation;
    }
    @Override
    public final void run() {
        switch (this.kind) {
            // Starts Mobile Ads with the manager's context; InitListener carries both the manager
            // and the callback into the completion handler.
            case 0:
                AdManager adManager = (AdManager) this.target;
                InitCallback2 initCallback = (InitCallback2) this.argument;
                MobileAds.initialize(adManager.context, new InitListener(adManager, initCallback));
                return;
            case 1:
                ArrayList arrayList = (ArrayList) this.target;
                w0_2 operation = (w0_2) this.argument;
                // The contains check makes the scaling happen only for an operation still in the
                // list, so a second run of the same task does nothing.
                boolean contains = arrayList.contains(operation);
                if (contains) {
                    arrayList.remove(operation);
                    View view = operation.c.E;
                    int i = operation.a;
                    ScaleUtil.apply(view, i);
                    return;
                }
                return;
            case 2:
                PlayerImpl exoPlayerImplInternal = (PlayerImpl) this.target;
                androidx.recyclerview.widget.v_2 update = (androidx.recyclerview.widget.v_2) this.argument;
                // Pending acknowledgements go down by the update's count, and the state is only
                // applied once they reach zero. For example, 3 pending minus an update of 2 leaves
                // 1, so nothing happens; the next update of 1 brings it to 0 and runs the block.
                int pending = exoPlayerImplInternal.pendingAcks -= update.c;
                boolean changed = true;
                // The discontinuity reason is kept on the player so a later update that brings the
                // count to zero can still report it.
                if (update.d) {
                    exoPlayerImplInternal.pendingDiscontinuityReason = update.e;
                    exoPlayerImplInternal.hasPendingDiscontinuity = true;
                }
                if (pending == 0) {
                    TimelineData newTimeline = ((PlaybackSnapshot) update.f).timeline;
                    boolean wasEmpty = exoPlayerImplInternal.playbackInfo.timeline.isEmpty();
                    int windowIndex = -1;
                    // Going from a non-empty to an empty timeline resets the masking window to -1
                    // and the masking position to 0.
                    if (!wasEmpty && newTimeline.isEmpty()) {
                        exoPlayerImplInternal.maskingWindowIndex = -1;
                        exoPlayerImplInternal.maskingPositionMs = 0L;
                    }
                    // The child timelines are given to the source holders pairwise by index, after
                    // their count is compared with the number of holders.
                    if (!newTimeline.isEmpty()) {
                        List timelines = Arrays.asList(((CoinAnimListener) newTimeline).timelines);
                        e5_2.x(timelines.size() == exoPlayerImplInternal.sourceHolders.size());
                        for (int index = 0; index < timelines.size(); index++) {
                            ((SourceHolder) exoPlayerImplInternal.sourceHolders.get(index)).timeline = (TimelineData) timelines.get(index);
                        }
                    }
                    // This value stays as the reported position unless a real discontinuity is
                    // found below.
                    long j = -9223372036854775807L;
                    if (exoPlayerImplInternal.hasPendingDiscontinuity) {
                        boolean bothEmpty = ((PlaybackSnapshot) update.f).timeline.isEmpty() && exoPlayerImplInternal.playbackInfo.timeline.isEmpty();
                        boolean samePeriod = ((PlaybackSnapshot) update.f).periodId.equals(exoPlayerImplInternal.playbackInfo.periodId);
                        boolean samePosition = ((PlaybackSnapshot) update.f).discontinuityStartPositionUs == exoPlayerImplInternal.playbackInfo.positionUs;
                        // There is no real change when both timelines are empty, or when the
                        // period and the start position both match the current playback info.
                        if (bothEmpty || samePeriod && samePosition) {
                            changed = false;
                        }
                        if (changed) {
                            windowIndex = exoPlayerImplInternal.currentWindowIndex();
                            // For a content period in a non-empty timeline, the position is moved
                            // from period time to window time. For example, a start of 2,000,000
                            // us in a period 500,000 us into its window gives 2,500,000 us.
                            if (!newTimeline.isEmpty() && !((PlaybackSnapshot) update.f).periodId.isAd()) {
                                PlaybackSnapshot snapshot = (PlaybackSnapshot) update.f;
                                PeriodId periodId = snapshot.periodId;
                                long startPosition = snapshot.discontinuityStartPositionUs;
                                Object periodUid = periodId.periodUid;
                                PeriodInfo period = exoPlayerImplInternal.period;
                                newTimeline.getPeriodByUid(periodUid, period);
                                j = startPosition + period.positionInWindowUs;
                            } else {
                                // Ad periods and empty timelines use the start position as given.
                                j = ((PlaybackSnapshot) update.f).discontinuityStartPositionUs;
                            }
                        }
                    } else {
                        changed = false;
                    }
                    // The flag is cleared before updatePlaybackInfo runs, so the next batch starts
                    // with no pending discontinuity.
                    exoPlayerImplInternal.hasPendingDiscontinuity = false;
                    exoPlayerImplInternal.updatePlaybackInfo((PlaybackSnapshot) update.f, 1, changed, exoPlayerImplInternal.pendingDiscontinuityReason, j, windowIndex);
                    return;
                }
                return;
            case 3:
                IronSourceThreadManager.b((Runnable) this.target, (CountDownLatch) this.argument);
                return;
            case 4:
                com.ironsource.sdk.controller.v_2.f((com.ironsource.sdk.controller.v_2) this.target, (String) this.argument);
                return;
            case 5:
                InlineStoreActivity.b((Map) this.target, (x5_2) this.argument);
                return;
            case 6:
                UnityAdsImplementation.a((IUnityAdsLoadListener) this.target, (String) this.argument);
                return;
            case 7:
                BiddingBaseManager.a((BiddingBaseManager) this.target, (BiddingSignals) this.argument);
                return;
            case 8:
                BiddingBaseManager.b((BiddingBaseManager) this.target, (String) this.argument);
                return;
            case 9:
                ShowOperationState.b((ShowOperationState) this.target, (String) this.argument);
                return;
            case 10:
                ShowOperationState.d((ShowOperationState) this.target, (UnityAds.UnityAdsShowCompletionState) this.argument);
                return;
            case 11:
                MetricsReporter.reportTrackChange((MetricsReporter) this.target, (TrackChangeEvent) this.argument);
                return;
            case 12:
                MetricsReporter.reportNetwork((MetricsReporter) this.target, (NetworkEvent) this.argument);
                return;
            case 13:
                MetricsReporter.reportPlaybackError((MetricsReporter) this.target, (PlaybackErrorEvent) this.argument);
                return;
            case 14:
                MetricsReporter.reportPlaybackMetrics((MetricsReporter) this.target, (PlaybackMetrics) this.argument);
                return;
            case 15:
                MetricsReporter.reportPlaybackState((MetricsReporter) this.target, (PlaybackStateEvent) this.argument);
                return;
            case 16:
                ValueHolder valueHolder = (ValueHolder) this.target;
                // waits until the lock is free before going on
                synchronized ((LockHolder) this.argument) {
                }
                ComponentListener listener = (ComponentListener) valueHolder.value;
                String info = Util.DEVICE_INFO;
                EventDispatcher dispatcher = listener.playerImpl.analytics;
                // The event time is built from the tracker's reading period, and the event is sent
                // with id 1013 and a ListenerInvocation of code 8.
                dispatcher.sendEvent(dispatcher.createEventTime((PeriodId) dispatcher.tracker.readingPeriodId), 1013, new ListenerInvocation(8));
                return;
            case 17:
                ValueHolder valueHolder2 = (ValueHolder) this.target;
                PlayerUpdate playerUpdate = (PlayerUpdate) this.argument;
                ComponentListener listener2 = (ComponentListener) valueHolder2.value;
                String info2 = Util.DEVICE_INFO;
                HelperHolder.applyConfigChange(listener2.playerImpl.listeners, playerUpdate);
                return;
            case 18:
                RoutingHandler.onRoutingChanged((RoutingHandler) this.target, (AudioRouting) this.argument);
                return;
            case 19:
                AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) this.argument;
                RoutingHandler routingHandler = (RoutingHandler) this.target;
                // Nothing happens unless a routing listener is set and the output has a
                // capabilities receiver.
                if (routingHandler.routingListener != null) {
                    qm0 receiver = ((AudioOutput) routingHandler.owner.output).capabilitiesReceiver;
                    // Capabilities are rebuilt only when the routed device differs from the one
                    // stored in the receiver, which avoids repeated work on duplicate routing
                    // callbacks.
                    if (receiver != null && !audioDeviceInfo.equals((AudioDeviceInfo) receiver.i)) {
                        receiver.i = audioDeviceInfo;
                        receiver.a(AudioCaps.fromDevice(receiver.a, (AudioAttrs) receiver.j, audioDeviceInfo));
                        return;
                    }
                    return;
                }
                return;
            case 20:
                provide();
                return;
            case 21:
                addValue();
                return;
            case 22:
                notifyExecuted();
                return;
            case 23:
                PriorityThreadFactory threadFactory = (PriorityThreadFactory) this.target;
                Runnable runnable = (Runnable) this.argument;
                // Priority and StrictMode policy are set on the current thread before the wrapped
                // runnable, so it runs under them; a null policy leaves the existing one in place.
                android.os.Process.setThreadPriority(threadFactory.priority);
                StrictMode.ThreadPolicy threadPolicy = threadFactory.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            case 24:
                Callable callable = (Callable) this.target;
                ResultFuture future = (TaskFuture) ((ClickCallback) this.argument).future;
                // Either the callable's value or its exception completes the future, so checked
                // exceptions never escape run(); an Error is not caught.
                try {
                    future.set(callable.call());
                    return;
                } catch (Exception e) {
                    future.setException(e);
                    return;
                }
            case 25:
                runLocked();
                return;
            case 26:
                AsyncComputation computation = (AsyncComputation) this.target;
                ValueHolder valueHolder3 = (ValueHolder) this.argument;
                // The computed value is stored in the computation's own result holder; the
                // trailing 0 is passed to compute unchanged.
                computation.result.set(computation.compute(valueHolder3, computation.input, 0));
                return;
            case 27:
                ((HelperHolder) ((TaskDispatcher) this.target).helper).postDelayedTask((WorkToken) this.argument, 3);
                return;
            case 28:
                ((ValueConsumer) this.target).accept(this.argument);
                return;
            // Every kind not matched above, including negative ones, ends up here and needs a
            // PeriodHandler target.
            default:
                ((PeriodHandler) this.target).apply((ExtractedData) this.argument);
                return;
        }
    }

    /**
     * Fills a deferred slot with its provider and hands the provider to the waiting handler.
     */
    private final void provide() {
        DeferredProvider state2 = (DeferredProvider) this.target;
        ValueProvider provider = (ValueProvider) this.argument;
        // EMPTY marks a slot that has never been provided; any other delegate means provide
        // already ran, so the call fails.
        if (state2.delegate == DeferredProvider.EMPTY) {
            DeferredHandler handler;
            // The handler is taken and cleared and the delegate is set under the lock, so later
            // readers see the provider. The handler is then called outside the lock.
            synchronized (state2) {
                handler = state2.handler;
                state2.handler = null;
                state2.delegate = provider;
            }
            handler.handle(provider);
            return;
        }
        Checks.fail("provide() can be called only once.");
    }

    /**
     * Adds a provider's value to a lazy set, or queues the provider if the set is not built yet.
     */
    private final void addValue() {
        LazySet state1 = (LazySet) this.target;
        ValueProvider provider = (ValueProvider) this.argument;
        synchronized (state1) {
            // While values is null, the provider is only queued and not called; once values
            // exists, get() runs right away and its value is stored.
            if (state1.values == null) {
                state1.pending.add(provider);
            } else {
                state1.values.add(provider.get());
            }
        }
    }

    /**
     * Tells every registered listener, while holding the processor's lock, that this work id
     * finished, passing false as the second argument.
     */
    private final void notifyExecuted() {
        WorkProcessor processor = (WorkProcessor) this.target;
        WorkId workId = (WorkId) this.argument;
        synchronized (processor.lock) {
            ArrayList arrayList = processor.listeners;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ((ExecutionListener) arrayList.get(i)).onExecuted(workId, false);
            }
        }
    }

    /**
     * Runs the owner's pending action, then runs the nested TaskRunner while holding the lock of
     * lockOwner.b.
     */
    private final void runLocked() {
        l02 owner = (l02) this.target;
        TaskRunner taskRunner = (TaskRunner) this.argument;
        ((PendingAction) owner.e).execute();
        o02 lockOwner = (o02) owner.d;
        synchronized (lockOwner.b) {
            // lockOwner.b() is called before the nested task in the same critical section, so both
            // happen with no other holder of that lock in between.
            lockOwner.b();
            taskRunner.run();
        }
    }
}
